/*
 * Shows a paged list of community notices fetched by a POST request, and opens a web-view detail
 * page when a row is tapped. Paging uses a cursor: noticeIdPass holds the notice id of the last
 * loaded item and is empty for the first page. The flow runs from onCreate through initViews and
 * gainDatas to getServerData, which sends request 607 with httpListener as its callback.
 * httpListener passes HTTP 200 replies to apiRequestListener, which appends rows to mDatas,
 * advances the cursor and disables load-more once a page comes back empty. Pull-to-refresh clears
 * both the list and the cursor before fetching again.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.CommunityBulletinBean;
import com.mimerel.dinggovern.response.CommunityBulletinTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//社区热点、社区公告列表，点击条目进入网页详情
public class CommunityBulletinActivity extends ErrorActivity {

    /**
     * Empty-state text shown when no notices exist; initToolBar and the row click handler rebuild
     * it from the category title passed in the intent.
     */
    private String messageNull = "还未发布社区动态，请您持续关注~";

    private SmartRefreshLayout refreshLayoutInBullet;

    /**
     * Backing list handed to the adapter in initViews; the code changes this list in place and
     * then calls notifyDataSetChanged so the rows follow it.
     */
    private ArrayList<CommunityBulletinBean> mDatas = new ArrayList<>();
    private CommunityBulletinAdapter communityBulletinAdapter;
    /**
     * Paging cursor sent as noticeId; the empty string asks for the first page, and onSuccess sets
     * it to the id of the last item received.
     */
    private String noticeIdPass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // initViews must run before gainDatas, because the request callbacks and the offline
        // branch use refreshLayoutInBullet and the adapter that initViews creates.
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Whenever the system font scale is not 1, a fresh default Configuration is applied, so
        // text ignores the user's font-size setting; this also resets the other fields that a
        // default Configuration holds.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        Bundle itemExt1 = getIntent().getExtras();
        if (!ObjectUtils.isEmpty(itemExt1)) {
            // The category title from the extras becomes the toolbar title and the empty-state
            // text; for example, a title of 社区公告 gives 还未发布社区公告,请您持续关注~.
            toolbarHelper.setTitle(itemExt1.getString("extra_category_id"));
            messageNull = "还未发布" + itemExt1.getString("extra_category_id") + ",请您持续关注~";
        } else {
            toolbarHelper.setTitle("社区动态");
        }

        // Only the left back button is enabled; the other toolbar slots are hidden.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);

    }

    @Override
    public void onClickNodata(View v) {
        // Retrying from the no-data view reuses the current cursor, so after a failed first load
        // it asks for the first page again.
        gainDatas();
    }

    @Override
    public void initViews() {
        refreshLayoutInBullet = findViewById(R.id.refreshLayoutinbullet);
        refreshLayoutInBullet.setEnableLoadMore(true);
        RecyclerView mRecyclerView = findViewById(R.id.recyclerviewincommunty);
        communityBulletinAdapter = new CommunityBulletinAdapter(R.layout.communitybulletinadapter, mDatas);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));

        communityBulletinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored so one tap opens only one detail page.
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                CommunityBulletinBean item = (CommunityBulletinBean) adapter.getItem(position);
                if (item != null) {
                    String noticeId = item.getNoticeId();
                    Bundle extras = new Bundle();
                    // The category title is forwarded so the detail page can show it, falling back
                    // to 社区动态 when there are no extras; flag 1 and the notice id tell
                    // WebViewNormalActivity which notice to load.
                    Bundle itemExt = getIntent().getExtras();
                    if (!ObjectUtils.isEmpty(itemExt)) {
                        extras.putString("extra_category_id", itemExt.getString("extra_category_id"));
                        messageNull = "还未发布" + itemExt.getString("extra_category_id") + ",请您持续关注~";
                    } else {
                        extras.putString("extra_category_id", "社区动态");
                    }
                    extras.putInt("extra_webview_flag", 1);
                    extras.putString("extra_webview_noticeid", noticeId);
                    ActivityUtils.startActivity(extras, WebViewNormalActivity.class);
                }
            }
        });
        refreshLayoutInBullet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Work is posted to the refresh layout's queue, and finishRefresh runs right after
                // the request is issued rather than when its response arrives.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the list and resetting the cursor to empty makes the refresh
                        // start again from the first page instead of appending duplicates.
                        if (!mDatas.isEmpty()) {
                            mDatas.clear();
                            communityBulletinAdapter.notifyDataSetChanged();
                        }
                        noticeIdPass = "";
                        getServerData(noticeIdPass);
                        refreshLayout.finishRefresh();
                    }
                });
            }
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more asks for the page after the last item received, using the
                        // cursor saved by onSuccess.
                        getServerData(noticeIdPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
        mRecyclerView.setAdapter(communityBulletinAdapter);
        communityBulletinAdapter.notifyDataSetChanged();
    }

    @Override
    public void gainDatas() {
        // When offline, no request is sent: the network-error view is shown and load-more is
        // disabled.
        boolean flag = NetworkUtils.isConnected();
        if (flag) {
            getServerData(noticeIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInBullet, false);
        }
    }

    private void getServerData(String noticeId){
        // The JSON body carries the session's communityId and shopInfoId plus the cursor; after a
        // page whose last notice id is X, the next request sends noticeId X.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getAPPNoticeShopInfoList(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("noticeId", noticeId);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // The number 607 tags this request, and each callback below acts only when it sees that
        // tag.
        startRequest(607, mRequest, map, httpListener, true, true);
    }

    /**
     * Handles the app-level result; it is reached only through httpListener.onSucceed after an
     * HTTP 200 reply.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String msg) {
            CommUtils.addLog(what, request, params, msg);
        }

        @Override
        public void onStart(int what) {
            // Re-enables load-more and hides the loading view. onSuccess calls it only on code
            // 20000, so an empty page can then turn load-more off again.
            switch (what) {
                case 607:
                    setEnableLoadmore(refreshLayoutInBullet, true);
                    loadingGone();
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 607:
                    // A null result means the body could not be turned into
                    // CommunityBulletinTools; that case shows a toast and the network-error view.
                    CommunityBulletinTools mMessage = CommunityBulletinTools.getCommunityBulletins(response.get().toString());
                    if (mMessage != null) {
                        if (mMessage.getCode() == 20000) {
                            onStart(what);
                            ArrayList<CommunityBulletinBean> navDatas = (ArrayList<CommunityBulletinBean>) mMessage.getData();
                            if (null != navDatas) {
                                // A non-empty page is appended and the cursor moves to its last
                                // item; with a 10-item page, the cursor becomes the 10th item's
                                // notice id.
                                if (!navDatas.isEmpty()) {
                                    mDatas.addAll(navDatas);
                                    noticeIdPass = navDatas.get(navDatas.size() - 1).getNoticeId();
                                    if (null != communityBulletinAdapter) {
                                        communityBulletinAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (null != communityBulletinAdapter) {
                                        communityBulletinAdapter.notifyDataSetChanged();
                                    }
                                    // An empty page marks the end of the list. The empty-state
                                    // view appears only if nothing was loaded before, and
                                    // load-more is switched off.
                                    if (mDatas.isEmpty()) {
                                        CommUtils.checkCurrently(CommunityBulletinActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                                    }
                                    setEnableLoadmore(refreshLayoutInBullet, false);

                                }
                            } else {
                                // A null data list is treated as no data: the empty state is shown
                                // even if rows are already listed, and load-more is disabled.
                                if (null != communityBulletinAdapter) {
                                    communityBulletinAdapter.notifyDataSetChanged();
                                }
                                CommUtils.checkCurrently(CommunityBulletinActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                                setEnableLoadmore(refreshLayoutInBullet, false);
                            }
                        } else {
                            // Any code other than 20000 goes to onError and is logged together
                            // with the server message.
                            this.onError(what, mMessage.getCode(), mMessage.getMessage());
                            addLog(what, request, params, CommUtils.addLogFormatCodeMessage(mMessage.getCode(), mMessage.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(CommunityBulletinActivity.this, "连接失败，请稍后重试");
                        netWorkError();
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onError(final int what, final int code, final String message) {
            // With nothing on screen, load-more is disabled and the empty state is shown before
            // the token or device check runs. When rows are already listed, they stay visible and
            // only the check runs; the two paths differ in the boolean passed to
            // CommUtils.onError.
            if (mDatas.isEmpty()) {
                setEnableLoadmore(refreshLayoutInBullet, false);
                CommUtils.checkCurrently(CommunityBulletinActivity.this, R.drawable.errornotice, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, CommunityBulletinActivity.this, code, message);
                    }
                });
            } else {
                //刷新、加载更多数据
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, CommunityBulletinActivity.this, code, message);
                    }
                });
            }
        }
    };


    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // A status other than 200 skips parsing entirely and stops the refresh indicator.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
                finishRefresh(refreshLayoutInBullet);
            }
        }

        @Override
        public void onFailed(final int what, Response<JSONObject> response, final Request<JSONObject> request, final Map<String, Object> params) {
            // On a transport failure for request 607, load-more is disabled and the refresh
            // indicator stopped before CommUtils.onFailed reports the failure.
            if (what == 607) {
                setEnableLoadmore(refreshLayoutInBullet, false);
                finishRefresh(refreshLayoutInBullet);
                CommUtils.onFailed(CommunityBulletinActivity.this, 201, response);
            }
        }
    };

    /**
     * Binds one CommunityBulletinBean to each row of the communitybulletinadapter layout, reading
     * from the shared mDatas list.
     */
    class CommunityBulletinAdapter extends BaseQuickAdapter<CommunityBulletinBean, BaseViewHolder> {


        public CommunityBulletinAdapter(int layoutResId, List<CommunityBulletinBean> dates) {
            super(layoutResId, dates);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityBulletinBean item) {
            String textviewtagname = item.getTypeName();
            String textviewtitle = item.getTitle();
            String textreadcount = item.getReadTotal();
            String textcreattime = item.getCreateTime();
            String textcommuntcontent = item.getSummary();

            helper.setText(R.id.textviewtagname, textviewtagname);
            helper.setText(R.id.textviewtitle, textviewtitle);
            // The read total is shown after the 阅读量： label; the other fields are set as they come.
            helper.setText(R.id.textreadcount, "阅读量：" + textreadcount);
            helper.setText(R.id.textcreattime, textcreattime);
            helper.setText(R.id.textcommuntcontent, textcommuntcontent);
        }
    }

    @Override
    public void methodBack() {
        // Finishes only while the activity is still alive, so a repeated back tap does not finish
        // it twice.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain refreshLayoutinbullet and recyclerviewincommunty, which
        // initViews looks up.
        return R.layout.activity_community_bulletin;
    }
}

/*
 * Shows a paged list of people for one community, fetched from the server, and hands the chosen
 * person back to the caller over RxBus. onCreate reads the community id from the intent, builds
 * the list and issues the first request with id 730. A response goes first through httpListener,
 * which checks the HTTP status. It then goes to apiRequestListener, which parses the body, appends
 * rows to the shared list and stores the server's next page number. Pull-to-refresh starts again
 * from page 1 with an empty list. Load-more asks for the stored page. Failures and empty results
 * go through onError, which shows the empty placeholder only when no rows have loaded.
 */
package com.mimerel.dinggovern.ui.face;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.FacePersonListAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.RxCheckButton;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ErrorParentListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.FacePersonBean;
import com.mimerel.dinggovern.response.FacePersonOutSide;
import com.mimerel.dinggovern.response.FacePersonTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FacePersonListActivity extends ErrorActivity implements ErrorParentListener {
    @BindView(R.id.refreshlayoutinfaceperson)
    SmartRefreshLayout refreshLayoutInFacePerson;
    @BindView(R.id.recyclerviewinfaceperson)
    RecyclerView recyclerViewInFacePerson;
    private FacePersonListAdapter facePersonListAdapter;
    private int jumpFromFlag;
    private String messageNull = "暂无信息";
    /**
     * The adapter receives this list at creation. The code changes it in place and then calls
     * notifyDataSetChanged, so the displayed rows follow these add and clear calls.
     */
    private ArrayList<FacePersonBean> mDatasResources = new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 on refresh and reload. After each successful page it is
     * replaced by the server's next pagination value, which load-more then sends.
     */
    private int paginationPass = 1;
    /**
     * Sent as communityId in every request. It is set from the intent extras in processExtraData.
     */
    private String extra_CommunityIdPass = "";

    //数据回调捕获
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(what, request, params, message);
        }

        @Override
        public void onStart(int what) {
            // For request 730 this hides the loading view and turns load-more back on. onSuccess
            // calls it before the empty-page check, so an empty page can still switch load-more
            // off afterwards.
            if (what == 730) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInFacePerson, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what == 730) {
                // The raw JSON body is parsed into FacePersonTools. A null result means the body
                // could not be parsed, which is handled by the last else branch.
                FacePersonTools facePersonTools = FacePersonTools.getFacePersonTools(response.get().toString());
                if (facePersonTools != null) {
                    // Only code 20000 is treated as success. Any other code reports the error and
                    // logs the request with the code and message.
                    if (facePersonTools.getCode() == 20000) {
                        onStart(what);
                        FacePersonOutSide facePersonOutSide = facePersonTools.getData();
                        if (facePersonOutSide != null) {
                            ArrayList<FacePersonBean> facePersonBeans = facePersonOutSide.getDataList();
                            // An empty page disables load-more, then goes through onError, which
                            // shows the empty state only when nothing has loaded and still handles
                            // token or device errors.
                            if (facePersonBeans == null || facePersonBeans.isEmpty()) {
                                setEnableLoadmore(refreshLayoutInFacePerson, false);
                                apiRequestListener.onError(what, facePersonTools.getCode(), facePersonTools.getMessage());
                            } else {
                                mDatasResources.addAll(facePersonBeans);
                            }
                            // The next page number is stored even when this page was empty.
                            paginationPass = facePersonOutSide.getNextPagination();
                        } else {
                            // With no data object at all, the empty placeholder is shown even when
                            // earlier pages did load, and load-more is disabled.
                            methodPageNull();
                            apiRequestListener.onError(what, facePersonTools.getCode(), facePersonTools.getMessage());
                        }
                        // Refreshes the list in every success-code branch, so appended rows or a
                        // cleared list become visible.
                        if (facePersonListAdapter != null) {
                            facePersonListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        apiRequestListener.onError(what, facePersonTools.getCode(), facePersonTools.getMessage());
                        apiRequestListener.addLog(what, request, params,
                                CommUtils.addLogFormatCodeMessage(facePersonTools.getCode(),
                                        facePersonTools.getMessage()));
                    }
                } else {
                    // response could not be parsed
                    apiRequestListener.onError(what, 0, messageNull);
                }
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // The empty placeholder and disabled load-more apply only when nothing has loaded.
            // Rows already shown are kept on a later page error. Both branches pass the status
            // code, message and a callback that forwards to CommUtils.onError into
            // CommTools.errorTokenOrEqument.
            if (mDatasResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInFacePerson, false);
                CommUtils.checkCurrently(FacePersonListActivity.this, R.drawable.errorfamily, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, FacePersonListActivity.this, statusCode, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, FacePersonListActivity.this, statusCode, message);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // 请求成功
            int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
            // The body is parsed only when the HTTP status is 200. For request 730, any other
            // status shows the network error view and stops load-more.
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else if (what == 730) {
                netWorkError();
                setEnableLoadmore(refreshLayoutInFacePerson, false);
            } else {
                CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only request 730 is handled here. The failed response is passed on with the value
            // 201.
            if (what == 730) {
                CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mActivityInstance = this;

        // processExtraData must run before gainDatas, because getServerDatas reads the community
        // id. initViews must also come first, because the offline path in gainDatas uses the
        // refresh layout.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1.0 replaces the configuration with defaults. For example, a
        // system font scale of 1.3 is reset to 1.0, so this screen's text ignores the user's font
        // size setting. The whole configuration is replaced, not only its font scale.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void initToolBar(com.mimerel.dinggovern.ui.ErrorActivity.ToolbarHelper helper) {
        // Only the left back button is shown, and it closes the screen through methodBack. The
        // scan, close and right buttons are hidden.
        helper.setLayoutSao(false, null);
        helper.setTitle("添加认证");
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(final View v) {
        // Tapping the no-data view runs a full reload from page 1.
        gainDatas();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewInFacePerson.setLayoutManager(linearLayoutManager);
        facePersonListAdapter = new FacePersonListAdapter(R.layout.facepersonlistadapter, mDatasResources);
        recyclerViewInFacePerson.setAdapter(facePersonListAdapter);
        facePersonListAdapter.notifyDataSetChanged();

        facePersonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap posts an RxCheckButton with message 731 carrying the person's customer id,
                // name, phone and house number, then closes this screen. A null item does nothing.
                FacePersonBean facePersonBean = (FacePersonBean) adapter.getItem(position);
                if (facePersonBean != null) {
                    RxCheckButton rxCheckButton = new RxCheckButton();
                    rxCheckButton.setMessage(731);
                    rxCheckButton.setPersonId(facePersonBean.getCustomerId());
                    rxCheckButton.setPersonName(facePersonBean.getTrueName());
                    rxCheckButton.setPersonPhone(facePersonBean.getPhone());
                    rxCheckButton.setPersonHouseNumber(facePersonBean.getHouseNo());
                    RxBus.getInstance().post(rxCheckButton);
                    methodBack();
                }
            }
        });

        refreshLayoutInFacePerson.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The work is posted to the layout's view queue, so it runs on the UI thread after
                // the listener returns.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets to page 1 and clears the rows first, so the response
                        // replaces the list instead of appending to it.
                        paginationPass = 1;
                        if (mDatasResources != null && !mDatasResources.isEmpty()) {
                            mDatasResources.clear();
                            if (facePersonListAdapter != null) {
                                facePersonListAdapter.notifyDataSetChanged();
                            }
                        }
                        getServerDatas(paginationPass);
                        // The refresh indicator stops as soon as the request is issued, without
                        // waiting for the response.
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Requests whatever page number the last successful response stored.
                        getServerDatas(paginationPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // Reloads from page 1 with an empty list. When offline, no request is sent; the network
        // error view is shown and load-more is disabled instead.
        paginationPass = 1;
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }
        if (NetworkUtils.isConnected()) {
            getServerDatas(paginationPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInFacePerson, false);
        }
    }

    /**
     * 服务器请求数据
     *
     * @param paginationPass 分页
     */
    private void getServerDatas(int paginationPass) {
        // Sends a POST request whose JSON body holds communityId and pagination. The id 730 is
        // what the listeners check to recognise this request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getHouseMembers(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", extra_CommunityIdPass);
        params.put("pagination", paginationPass);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(730, request, params, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        // Finishes the activity only if it is still alive, so repeated back taps or a tap during
        // teardown do nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the list and resets the page, then notifies and drops the adapter so it no
        // longer holds the list.
        super.onDestroy();
        paginationPass = 1;
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }
        if (facePersonListAdapter != null) {
            facePersonListAdapter.notifyDataSetChanged();
            facePersonListAdapter = null;
        }
    }

    @Override
    public void methodPageNull() {
        // Disables load-more and shows the empty-data placeholder unconditionally.
        setEnableLoadmore(refreshLayoutInFacePerson, false);
        CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorfamily, messageNull, "目前暂无数据");
    }

    @Override
    public void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the defaults stay. If the community key is absent, Bundle.getString
            // returns null, which replaces the empty-string default.
            jumpFromFlag = extras.getInt("extra_jumpfrom_where");
            extra_CommunityIdPass = extras.getString("extra_jumpfrom_where_communityid");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_person_list;
    }
}

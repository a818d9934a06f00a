/*
 * Shows the session's submitted suggestions as a pull-to-refresh, load-more list, fetched page by
 * page from the server for the session's community and shop. Paging uses a cursor:
 * suggestionIdPass holds the id of the last loaded item, is empty for a first page, and is sent as
 * suggestionId with each POST. Responses go from httpListener, which checks the HTTP status, to
 * apiRequestSubListener, which checks the business code and appends to mDatasResources, the same
 * list the adapter displays. An EventBus subscription marks a listed item as read, so the activity
 * registers on create and unregisters on destroy.
 */
package com.mimerel.dinggovern.ui.suggestion;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.SuggestionsListAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusSuggestions;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.SuggestionsBean;
import com.mimerel.dinggovern.response.SuggestionsDataTools;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SuggestionsListActivity extends ErrorActivity implements ErrorParentSingleListener {

    @BindView(R.id.recyclerviewinsuggestions)
    RecyclerView recyclerviewInSuggestions;
    @BindView(R.id.refreshlayoutinsuggestions)
    SmartRefreshLayout refreshLayoutInSuggestions;


    /**
     * Title of the no-data view shown when nothing is loaded.
     */
    private String messageNull = "暂无消息~";
    private SuggestionsListAdapter suggestionsListAdapter;
    /**
     * Paging cursor: the id of the last loaded item, or empty to request the first page; for
     * example, after a page ending in id "s20", load-more sends suggestionId "s20".
     */
    private String suggestionIdPass;

    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<SuggestionsBean> mDatasResources = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        // Views are set up before the first fetch so the adapter exists when the first page
        // arrives; EventBus registration comes last and is matched by unregister in onDestroy.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("我的提交");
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
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onClickNodata(View item) {
        // Tapping the no-data view restarts loading from the first page.
        gainDatas();
    }

    @Override
    protected void initViews() {
        suggestionsListAdapter = new SuggestionsListAdapter(R.layout.suggestionslistadapter, mDatasResources);
        recyclerviewInSuggestions.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewInSuggestions.setAdapter(suggestionsListAdapter);
        // Opens the detail screen with the tapped item's id and state as extras; a null item opens
        // nothing.
        suggestionsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestionsBean suggestionsBean = (SuggestionsBean) adapter.getItem(position);
                if (suggestionsBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_suggestions_suggestionid", suggestionsBean.getSuggestionId());
                    bundle.putInt("extra_suggestions_suggestion_state", suggestionsBean.getSuggestionState());
                    ActivityUtils.startActivity(bundle, SuggestionsDetailActivity.class);
                }
            }
        });

        refreshLayoutInSuggestions.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh drops everything loaded, redraws the empty list and restarts from the
                // first page with an empty cursor; the spinner is finished as soon as
                // getServerDatas returns, independent of the response handlers.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isConnected()) {
                            if (mDatasResources != null && !mDatasResources.isEmpty()) {
                                mDatasResources.clear();
                                if (suggestionsListAdapter != null) {
                                    suggestionsListAdapter.notifyDataSetChanged();
                                }
                            }
                            suggestionIdPass = "";
                            getServerDatas(suggestionIdPass);
                        } else {
                            netWorkError();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isConnected()) {
                            // Load-more is turned off before asking for the next page; it comes
                            // back on only through onStart after a 20000 response, or through
                            // onError while items are already loaded.
                            setEnableLoadmore(refreshLayoutInSuggestions, false);
                            getServerDatas(suggestionIdPass);
                        } else {
                            netWorkError();
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // Resets list and cursor for a fresh first-page load; when offline it reports the network
        // error and disables load-more instead of requesting.
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }
        suggestionIdPass = "";
        if (NetworkUtils.isConnected()) {
            getServerDatas(suggestionIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInSuggestions, false);
        }
    }

    private void getServerDatas(String mSuggestionId) {
        // Posts a JSON body of communityId and shopInfoId from the session plus the cursor;
        // request code 788 is what both response handlers check before acting, and the params map
        // is also handed to startRequest.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getCustomerSuggestionPageNew(), RequestMethod.POST);
        HashMap<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("suggestionId", mSuggestionId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(788, request, params, httpListener, true, true);
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramMap) {
            // Only HTTP 200 is parsed; any other status is shown as a network error and ends
            // load-more.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestSubListener.onSuccess(what, response, request, paramMap);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutInSuggestions, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramMap) {
            // Transport failures also stop load-more; reporting is left to CommUtils.onFailed.
            setEnableLoadmore(refreshLayoutInSuggestions, false);
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
        }
    };

    private ApiRequestSubListener apiRequestSubListener = new ApiRequestSubListener() {
        @Override
        public void onStart(int what) {
            if (what == 788) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInSuggestions, true);
            }
        }

        @Override
        public void onSuccess(int what, Response response, Request request, Map paramMap) {
            if (what == 788) {
                // A body that parses to null is dropped with no UI change; code 20000 counts as
                // success, and any other code goes to onError and is then logged with its code and
                // message.
                SuggestionsDataTools bean = SuggestionsDataTools.getSuggestionsDataTools(response.get().toString());
                if (bean != null) {
                    if (bean.getCode() == 20000) {
                        // onStart hides the loading view and re-enables load-more before the page
                        // is checked, so an empty page below can still turn load-more back off.
                        onStart(what);
                        ArrayList<SuggestionsBean> resultList = (ArrayList<SuggestionsBean>) bean.getData();
                        if (resultList != null && !resultList.isEmpty()) {
                            mDatasResources.addAll(resultList);
                            // The cursor moves to the last item of the whole list, which after
                            // addAll is the last item of this page.
                            suggestionIdPass = mDatasResources.get(mDatasResources.size() - 1).getSuggestionId();
                        } else {
                            // An empty page ends paging; the no-data message shows only when nothing is loaded.
                            setEnableLoadmore(refreshLayoutInSuggestions, false);
                            if (mDatasResources.isEmpty()) {
                                CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errormessage, messageNull, "目前暂无数据");
                            }
                        }
                        if (suggestionsListAdapter != null) {
                            suggestionsListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        apiRequestSubListener.onError(what, bean.getCode(), bean.getMessage());
                        apiRequestSubListener.addLog(what, request, paramMap, CommUtils.addLogFormatCodeMessage(bean.getCode(), bean.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(final int what, final int code, final String message) {
            // With nothing loaded, the error replaces the list with the no-data view and ends
            // paging; with items already shown, load-more stays on so another page request can be
            // made, and CommUtils.onError gets true instead of false. Both paths pass the error
            // report to CommTools.errorTokenOrEqument as a deferred callback.
            if (mDatasResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInSuggestions, false);
                CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errormessage, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, mActivityInstance, code, message);
                    }
                });
            } else {
                setEnableLoadmore(refreshLayoutInSuggestions, true);
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, mActivityInstance, code, message);
                    }
                });
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventSuggestionsCheck(EventBusSuggestions bus) {
        // Only events with message 790 and a non-empty id apply; the first list item with that id
        // is set to read and the scan stops, so a duplicate later in the list stays unchanged.
        if (bus != null && bus.getMessage() == 790 && !TextUtils.isEmpty(bus.getSuggestionId())) {
            for (SuggestionsBean suggestionsBean : mDatasResources) {
                if (TextUtils.equals(bus.getSuggestionId(), suggestionsBean.getSuggestionId())) {
                    suggestionsBean.setIsRead(1);
                    suggestionsListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears cursor and list before unregistering from EventBus.
        suggestionIdPass = "";
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestions_list;
    }

    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void processExtraData() {
        getIntent().getExtras();
    }
}

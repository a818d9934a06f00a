/*
 * Shows a paged list of membership cards fetched from a server, with pull-to-refresh and
 * load-more. onCreate reads the intent extras, sets up the loading view, the adapter and the
 * refresh callbacks, then calls gainDatas, which clears the list and posts a JSON request for the
 * current page; load-more requests nextPaginationPass instead. Responses first pass through
 * httpListener, which checks the HTTP status. They then reach apiRequestListener, which checks the
 * server code, appends the cards and switches load-more on or off from the next page number.
 * mDataResources is shared by the adapter and the callbacks, and whether it is empty decides how
 * errors are shown.
 */
package com.mimerel.dinggovern.ui.person;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PersonMallOutsideAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.PersonMallAllBean;
import com.mimerel.dinggovern.response.PersonMallOutBean;
import com.mimerel.dinggovern.response.PersonMallTools;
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

public class PersonMallActivity extends ErrorActivity {

    // 统一：提示
    private String messageNull = "暂无会员卡";
    /**
     * Pull-down refresh and pull-up load-more container; load-more is turned off before each
     * load-more request and turned back on or off by the response handlers.
     */
    @BindView(R.id.refreshlayoutinmall)
    SmartRefreshLayout refreshLayoutInMall;
    @BindView(R.id.recyclerviewinmall)
    RecyclerView recyclerViewInMall;
    /**
     * The same list instance is handed to the adapter, so the callbacks change it in place and
     * then call notifyDataSetChanged instead of swapping in a new list.
     */
    private ArrayList<PersonMallOutBean> mDataResources = new ArrayList<>();
    //从哪里跳转过来
    private int flag_jumpFrom_where;
    //分页
    private int paginationPass = 1;
    /**
     * Page to request on load-more: it stays -1 until a successful response replaces it with the
     * server's value, and a 0 from the server means there is no further page.
     */
    private int nextPaginationPass = -1;
    // 适配器
    private PersonMallOutsideAdapter personMallOutsideAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 初始化数据
        this.processExtraData();
        // 初始化配置
        initloading();
        // 初始化控件
        initViews();
        // 请求网络
        gainDatas();
    }

    /**
     * 初始化数据
     */
    private void processExtraData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a missing extra and an explicit 0 look
            // the same.
            flag_jumpFrom_where = bundle.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setTitle("会员卡商城");
        helper.setLayoutLeft(true, R.drawable.backicon,
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        methodBack();
                    }
                });
        // The close button and the right-hand action are hidden; only the back arrow is active,
        // and it routes to methodBack.
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    /**
     * 点击空数据
     */
    @Override
    protected void onClickNodata(final View v) {
        // Resets to the first page so a retry reloads from the start instead of from the last page
        // seen.
        this.paginationPass = 1;
        this.gainDatas();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // RecyclerView
        this.personMallOutsideAdapter = new PersonMallOutsideAdapter(R.layout.personmalloutsideadapter, this.mDataResources);
        recyclerViewInMall.setLayoutManager(new LinearLayoutManager(PersonMallActivity.this));
        recyclerViewInMall.setAdapter(personMallOutsideAdapter);
        // RefreshLayout
        refreshLayoutInMall.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The work is posted to the layout's message queue, so it runs on the main thread
                // after the listener callback has returned.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多查询服务器数据
                        setEnableLoadmore(refreshLayoutInMall, false);
                        // Load-more is disabled first so another pull cannot issue a second
                        // request for the same page. This path skips gainDatas, so the page is
                        // appended to the cards already shown.
                        getServerDatas(nextPaginationPass);
                        // This only hides the footer indicator; the list itself is changed only in
                        // the response callbacks.
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        //刷新：分页赋值成初始状态
                        paginationPass = 1;
                        //下拉刷新 先请求数据
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 请求网络数据
     */
    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            // Clearing before the request makes a refresh replace the list instead of appending
            // page 1 to the old data.
            if (!this.mDataResources.isEmpty()) {
                this.mDataResources.clear();
                this.personMallOutsideAdapter.notifyDataSetChanged();
            }
            // onClickNodata resets paginationPass before coming here, so a retry requests page 1.
            getServerDatas(this.paginationPass);
        } else {
            //网络不好
            this.netWorkError();
            //禁止上下拉
            this.setEnableLoadmore(refreshLayoutInMall, false);
        }
    }

    /**
     * 错误
     */
    private void networkErrorReplace(String msg) {
        //禁止上下拉
        this.setEnableLoadmore(refreshLayoutInMall, false);
        //提示语- 目前暂无
        CommUtils.checkCurrently(PersonMallActivity.this, R.drawable.errorjiaofei, msg, "目前暂无数据");
    }

    // 请求服务器数据
    private void getServerDatas(final int pagination) {
        // Builds a POST whose JSON body holds the session's community id and the page number; 694
        // is the request code that onSuccess matches to recognise this response.
        final Request<JSONObject> request = NoHttp.
                createJsonObjectRequest(Constants.getInstance().getVipCardMenuList(), RequestMethod.POST);
        final Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("pagination", pagination);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        this.startRequest(694, request, params, this.httpListener, true, true);
    }

    /**
     * 请求回调
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(final int what, final Request<JSONObject> request, final Map<String, Object> params, final String logResult) {
            CommUtils.addLog(what, request, params, logResult);
        }

        @Override
        public void onStart(final int what) {
            // Hides the loading view; onSuccess also calls this directly once the server code is
            // 20000.
            loadingGone();
        }

        @Override
        public void onSuccess(final int what, final Response<JSONObject> response, final Request<JSONObject> request, final Map<String, Object> params) {
            if (what == 694) {
                // The response body is turned back into a string and parsed into PersonMallTools;
                // an empty result is treated as a data error and shows the empty-state view.
                final PersonMallTools personMallTools = PersonMallTools.getPersonMallTools(response.get().toString());
                if (!ObjectUtils.isEmpty(personMallTools)) {
                    // Only server code 20000 counts as success; any other code is sent to onError
                    // with the server's message and then logged.
                    if (personMallTools.getCode() == 20000) {
                        this.onStart(what);
                        final PersonMallAllBean personMallAllBean = personMallTools.getData();
                        if (!ObjectUtils.isEmpty(personMallAllBean)) {
                            // 数据源
                            final ArrayList<PersonMallOutBean> personMallOutBeans = personMallAllBean.getDataList();
                            // 分页状态
                            paginationPass = personMallAllBean.getPagination();
                            // 下一次分页
                            nextPaginationPass = personMallAllBean.getNextPagination();
                            // Example: a response with pagination 1 and nextPagination 2 enables
                            // load-more, and the next pull requests page 2 and appends it. When a
                            // page comes back with nextPagination 0, load-more is switched off.
                            if (nextPaginationPass == 0) {
                                //禁止下拉
                                setEnableLoadmore(refreshLayoutInMall, false);
                            } else {
                                //可以下拉
                                setEnableLoadmore(refreshLayoutInMall, true);
                            }
                            // A missing or empty page shows the "no cards" empty state; this check
                            // looks only at the page just received, not at the cards already in
                            // the list.
                            if (personMallOutBeans != null && !personMallOutBeans.isEmpty()) {
                                //不为空
                                mDataResources.addAll(personMallOutBeans);
                            } else {
                                //空
                                networkErrorReplace(messageNull);
                            }
                        }
                        // 刷新数据
                        if (!ObjectUtils.isEmpty(personMallOutsideAdapter)) {
                            // The adapter is notified even when the data bean was empty, so the
                            // view shows whatever mDataResources now holds.
                            personMallOutsideAdapter.notifyDataSetChanged();
                        }
                    } else {
                        apiRequestListener.onError(what, personMallTools.getCode(), personMallTools.getMessage());
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(personMallTools.getCode(), personMallTools.getMessage()));
                    }
                } else {
                    //数据异常
                    networkErrorReplace(messageNull);
                }
            }
        }

        @Override
        public void onError(final int what, final int statusCode, final String message) {
            // With nothing shown yet, the failure replaces the screen with the empty state.
            // Otherwise the loaded cards stay and load-more is re-enabled so the user can pull
            // again. The boolean passed to CommUtils.onError marks which case applies.
            if (mDataResources.isEmpty()) {
                //网络不好
                networkErrorReplace(messageNull);
                // Each branch passes the status code and message to CommTools.errorTokenOrEqument,
                // together with a SequenceListener that reports the error through
                // CommUtils.onError.
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        //出错方法 不是上拉加载
                        CommUtils.onError(false, PersonMallActivity.this, statusCode, message);
                    }
                });
            } else {
                setEnableLoadmore(refreshLayoutInMall, true);
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        //出错方法  是上拉加载
                        CommUtils.onError(true, PersonMallActivity.this, statusCode, message);
                    }
                });
            }
        }
    };

    /**
     * 回调接口
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(final int what, final Response<JSONObject> response, final Request<JSONObject> request, final Map<String, Object> map) {
            // HTTP status 200 is required before the body is parsed; any other status shows the
            // empty state without going through onError.
            if (response.getHeaders().getResponseCode() == 200) {
                //成功
                apiRequestListener.onSuccess(what, response, request, map);
            } else {
                //显示错误界面
                networkErrorReplace(messageNull);
            }
        }

        @Override
        public void onFailed(final int what, final Response<JSONObject> response, final Request<JSONObject> request, final Map<String, Object> map) {
            //错误请求
            if (!mDataResources.isEmpty()) {
                // Loaded cards stay visible after a failed request, so load-more is re-enabled for
                // a retry; with an empty list its state is left as it was.
                setEnableLoadmore(refreshLayoutInMall, true);
            }
            // CommUtils.onFailed receives the fixed value 201 together with the failed response.
            CommUtils.onFailed(PersonMallActivity.this, 201, response);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空界面跳转数据
        flag_jumpFrom_where = 0;
        //数据源
        if (mDataResources != null && !mDataResources.isEmpty()) {
            // The list is cleared and nulled only when it holds items; an empty list keeps its
            // reference.
            mDataResources.clear();
            mDataResources = null;
        }
        // 适配器
        if (!ObjectUtils.isEmpty(personMallOutsideAdapter)) {
            personMallOutsideAdapter = null;
        }
    }

    /**
     * Back closes every open instance of this activity class through ActivityUtils instead of
     * calling finish on this one.
     */
    @Override
    protected void methodBack() {
        //点击返回
        ActivityUtils.finishActivity(PersonMallActivity.class);
    }

    @Override
    protected int getContentViewId() {
        // Layout that provides the refresh and recycler ids bound to the fields above.
        return R.layout.activity_person_mall;
    }
}

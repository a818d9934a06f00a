/*
 * Shows the user's decoration orders as a paged, pull-to-refresh list and opens an order's detail
 * screen on tap. gainDatas clears the list and requests the first page with an empty order id, and
 * each load-more request sends the id of the last loaded order, kept in orderIdPass. Responses
 * pass through httpListener, which hands HTTP 200 results to apiRequestListener. That listener
 * parses the page, appends it to mDataResources, which the adapter displays, and switches
 * load-more on or off. An empty result or an error shows a placeholder, and a SingleDecoration
 * event with message 301 reloads from the first page.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.Context;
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
import com.mimerel.dinggovern.adapter.DecorationAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.SingleDecoration;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.DecorationBean;
import com.mimerel.dinggovern.response.DecorationOrderTools;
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

/**
 * 装修订单列表
 */
public class DecorationActivity extends ErrorActivity {

    /**
     * Both views are assigned by DecorationActivity_ViewBinding, which looks them up under these
     * ids.
     */
    @BindView(R.id.refreshLayoutindecoration)
    SmartRefreshLayout refreshLayoutInDecoration;
    @BindView(R.id.recyclerviewindecoration)
    RecyclerView recyclerViewInDecoration;
    /**
     * Placeholder text used whenever there are no orders to display.
     */
    private String messageNull = "暂无订单，快去下单吧~";

    //数据源
    private ArrayList<DecorationBean> mDataResources = new ArrayList<>();
    /**
     * Built in initViews over mDataResources; the code calls notifyDataSetChanged after each
     * change to that list, and the null checks cover calls made before initViews has run.
     */
    private DecorationAdapter decorationAdapter;
    /**
     * Paging cursor: an empty string asks for the first page, otherwise it holds the id of the
     * last order loaded so far and is sent as decorationOrderId.
     */
    private String orderIdPass;

    /**
     * Handles parsed results of the list request; each branch checks for request code 676, the
     * code getServerDatas passes to startRequest.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> extra_Map, String addlogos) {
            CommUtils.addLog(what, request, extra_Map, addlogos);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view and re-enables load-more; onSuccess calls this directly once
            // a page is accepted, which undoes the disable done when load-more fired.
            if (what == 676) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInDecoration, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extra_Map) {
            if (what == 676) {
                // If parsing returns null, nothing further happens: no rows are added, no
                // placeholder is shown and load-more is left as it was.
                DecorationOrderTools decorationOrderTools = DecorationOrderTools.getDecorationOrderTools(response.get().toString());
                if (decorationOrderTools != null) {
                    // Only code 20000 leads to reading rows; any other code goes to onError with
                    // the server's code and message, and is then logged.
                    if (decorationOrderTools.getCode() == 20000) {
                        onStart(what);
                        ArrayList<DecorationBean> decorationBeans = (ArrayList<DecorationBean>) decorationOrderTools.getData();
                        if (decorationBeans != null) {
                            if (!decorationBeans.isEmpty()) {
                                // Example: a first page of 10 orders fills rows 0 to 9 and
                                // orderIdPass becomes row 9's id, so the next load-more posts that
                                // id to get the orders after it.
                                mDataResources.addAll(decorationBeans);
                                // 记录最后一条订单的id，用于加载下一页
                                orderIdPass = mDataResources.get(mDataResources.size() - 1).getDecorationOrderId();
                            } else {
                                // An empty page ends paging. It also shows the empty-order
                                // placeholder when no orders are loaded.
                                setEnableLoadmore(refreshLayoutInDecoration, false);
                                if (mDataResources.isEmpty()) {
                                    CommUtils.checkCurrently(DecorationActivity.this, R.drawable.errororder, messageNull, "目前暂无数据");
                                }
                            }
                        } else {
                            // A null data list also stops paging, and here the placeholder is
                            // shown even when rows are already listed.
                            setEnableLoadmore(refreshLayoutInDecoration, false);
                            CommUtils.checkCurrently(DecorationActivity.this, R.drawable.errororder, messageNull, "目前暂无数据");
                        }
                        // Runs for every accepted response, including empty ones, so the view
                        // keeps matching mDataResources.
                        if (decorationAdapter != null) {
                            decorationAdapter.notifyDataSetChanged();
                        }
                    } else {
                        onError(what, decorationOrderTools.getCode(), decorationOrderTools.getMessage());
                        addLog(what, request, extra_Map, CommUtils.addLogFormatCodeMessage(decorationOrderTools.getCode(), decorationOrderTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // With nothing loaded, paging is turned off and the placeholder shown; with rows
            // already loaded, load-more stays on so the next page can be retried. Either way the
            // status code and message go to CommTools.errorTokenOrEqument, whose callback reports
            // through CommUtils.onError, passing false in the first case and true in the second.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInDecoration, false);
                CommUtils.checkCurrently(DecorationActivity.this, R.drawable.errororder, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, DecorationActivity.this, statusCode, message);
                    }
                });
            } else {
                setEnableLoadmore(refreshLayoutInDecoration, true);
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, DecorationActivity.this, statusCode, message);
                    }
                });
            }
        }
    };

    /**
     * Network-level callbacks for the list request; only HTTP status 200 reaches the parser.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extra_Map) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, extra_Map);
            } else {
                // Any other status shows the network error view, ends a running refresh and stops
                // paging.
                netWorkError();
                finishRefresh(refreshLayoutInDecoration);
                setEnableLoadmore(refreshLayoutInDecoration, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extra_Map) {
            // A failed request stops paging and hands the response to CommUtils.onFailed with code
            // 201.
            setEnableLoadmore(refreshLayoutInDecoration, false);
            CommUtils.onFailed(DecorationActivity.this, 201, response);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_decoration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initloading();
        // initViews must run before gainDatas so the adapter and the refresh listeners exist when
        // the first response arrives.
        initViews();
        gainDatas();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: with a system font scale of 1.3 the configuration is reset to defaults, whose
        // font scale is 1, so text keeps its designed size; at scale 1 nothing is changed.
        float preFontScale = res.getConfiguration().fontScale;
        if (preFontScale != 1) {//fontScale是字体缩放比例，不等于1时不让字体缩放
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认值
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderIdPass = "";
        if (mDataResources != null && !mDataResources.isEmpty()) {
            mDataResources.clear();
        }

        // Pairs with the register in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventDecorList(SingleDecoration singleDecorationEventt) {
        if (null != singleDecorationEventt) {
            // Message 301 triggers a full reload from the first page; any other message is
            // ignored.
            if (singleDecorationEventt.getMessage() == 301) {
                gainDatas();
            }
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("装修订单");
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
    protected void onClickNodata(View noDataLayout) {
        // Tapping the no-data view retries the first page.
        gainDatas();
    }

    @Override
    protected void initViews() {
        // Every row gets the same divider, defined in DividerItemInDecoration.
        recyclerViewInDecoration.addItemDecoration(new DecorationActivity.DividerItemInDecoration(this));
        recyclerViewInDecoration.setLayoutManager(new LinearLayoutManager(this));
        decorationAdapter = new DecorationAdapter(R.layout.decorationadapter, mDataResources);
        recyclerViewInDecoration.setAdapter(decorationAdapter);
        decorationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips taps that DoubleClickListener reports as fast repeats, so one tap opens
                // the detail screen once.
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                DecorationBean decorationBean = (DecorationBean) adapter.getItem(position);
                if (decorationBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_order_id", decorationBean.getDecorationOrderId());
                    ActivityUtils.startActivity(bundle, DecorationDetailActivity.class);
                }
            }
        });
        refreshLayoutInDecoration.setEnableLoadMore(true);
        refreshLayoutInDecoration.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more is switched off before the request so it cannot fire again
                        // while this page is pending; onStart switches it back on when a page is
                        // accepted. finishLoadMore runs at once, before the response arrives.
                        setEnableLoadmore(refreshLayoutInDecoration, false);
                        getServerDatas(orderIdPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears rows and the cursor here; gainDatas repeats the reset and
                        // requests page one only when the network is connected, so offline the
                        // rows stay cleared and the network error view shows.
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                            if (decorationAdapter != null) {
                                decorationAdapter.notifyDataSetChanged();
                            }
                        }
                        orderIdPass = "";
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // Offline, nothing is requested: the network error view shows and paging stops. Online,
        // the list and cursor are reset so the response fills page one instead of appending to old
        // rows.
        if (NetworkUtils.isConnected()) {
            orderIdPass = "";
            if (!mDataResources.isEmpty()) {
                mDataResources.clear();
                if (decorationAdapter != null) {
                    decorationAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(orderIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInDecoration, false);
        }
    }

    /**
     * 获取界面数据
     *
     * @param stringorderId 上一页最后一条订单的id，首页为空
     */
    private void getServerDatas(String stringorderId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getDecorationOrderList(), RequestMethod.POST);
        Map<String, Object> confMap = new HashMap<>();
        // For the first page the body is {"decorationOrderId":""}; later pages carry the previous
        // page's last order id.
        confMap.put("decorationOrderId", stringorderId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(confMap));
        // httpListener is passed as the callback, and 676 is the request code apiRequestListener
        // checks for.
        startRequest(676, request, confMap, httpListener, true, true);
    }

    /**
     * 返回
     */
    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive, so a repeated back tap does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    class DividerItemInDecoration extends Y_DividerItemDecoration {

        public DividerItemInDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            return new Y_DividerBuilder()
                    .setTopSideLine(true, 0xF5F5F5, 6f, 0, 0)
                    .create();
        }
    }
}

/*
 * Shows one tab of the user's order list, filtered by an order-state code derived from the int
 * passed to newInstance, and pages through it from a server endpoint. Loads go through gainDatas,
 * which runs only once the view exists and the fragment is visible; it resets the list and cursor
 * and calls getServerDatas. The reply passes through httpListener to apiRequestListener, which
 * appends the orders and keeps the last orderId as the cursor for load-more. Pull-to-refresh, the
 * no-data click, EventOrder message 276 and RxBus EventPay message 283 all trigger a reload, and
 * tapping an order opens OrderDetailActivity.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.OrderTransAdapter;
import com.mimerel.dinggovern.constant.ConstantApi;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventOrder;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ClickJumpToOrderDetailListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.MyOrderBean;
import com.mimerel.dinggovern.response.MyOrderTools;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * <pre>
 *       | 订单
 * </pre>
 */
public class OrderFragment extends FragmentClamour {
    /**
     * 无订单的提示信息
     */
    private String messageNull = "暂无订单，快去下单吧~";
    /**
     * Set once in onCreateView after the views are built; gainDatas refuses to run until both this
     * and isVisible are true.
     */
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕
    /**
     * 标识fragment是否已经可见
     */
    protected boolean isVisible;

    /**
     * 订单号
     */
    private String orderIdPass;
    /***
     * 订单状态
     */
    private String orderStatePass = "";

    /**
     * Created in initViews, so it is null until the first onCreateView; the setEnableLoadmore
     * calls and the refresh-finish call that use it can run from request callbacks.
     */
    private SmartRefreshLayout refreshLayoutInFragment;
    private OrderTransAdapter orderTransAdapter;
    /**
     * Cleared and appended in place; the orderId of its last element becomes the paging cursor
     * orderIdPass.
     */
    private ArrayList<MyOrderBean> mDataResources = new ArrayList<>();
    /**
     * Cached root view: onCreateView inflates and initialises only while this is null, so a
     * recreated view hierarchy reuses these views and skips the initial load there.
     */
    private View view_orderfragment;
    /**
     * Holds the EventPay subscription made in onCreate; onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 跳转携带的参数
     *
     * @param param 请求的参数
     */
    public static OrderFragment newInstance(final int param) {
        // The tab code travels in the arguments under key "arg", where onCreate reads it back.
        OrderFragment orderFragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("arg", param);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Maps the tab code to the server orderState filter: ORDER_ALL and unknown codes give an
        // empty string, ORDER_PAYMENT gives "0", ORDER_RECEIVE "11" and ORDER_COMPLETED "20"; with
        // no arguments the empty default stays.
        if (arguments != null) {
            int orderTab = arguments.getInt("arg");
            if (orderTab == ConstantApi.ORDER_ALL) {
                orderStatePass = "";
            } else if (orderTab == ConstantApi.ORDER_PAYMENT) {
                orderStatePass = "0";
            } else if (orderTab == ConstantApi.ORDER_RECEIVE) {
                orderStatePass = "11";
            } else if (orderTab == ConstantApi.ORDER_COMPLETED) {
                orderStatePass = "20";
            } else {
                orderStatePass = "";
            }
        }

        // The check keeps a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Listens for EventPay on the main thread; only message 283 reloads, and only while the
        // fragment is attached to its activity.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(EventPay.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventPay>() {
                    @Override
                    public void accept(EventPay eventPay) throws Exception {
                        if (eventPay.getMessage() == 283) {
                            if (OrderFragment.this.isAdded()) {
                                gainDatas();
                            }
                        }
                    }
                }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible flips isVisible and requests a load; if the view does not exist yet,
        // gainDatas returns early and the load happens in onCreateView instead.
        if (getUserVisibleHint()) {
            isVisible = true;
            gainDatas();
        } else {
            isVisible = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation only: build the loading state and the list, mark the view prepared, then
        // load, which covers the case where the fragment was made visible before its view existed.
        if (view_orderfragment == null) {
            view_orderfragment = inflater.inflate(R.layout.orderfragment, container, false);
            initLoading(view_orderfragment);
            initViews(view_orderfragment);
            isViewPrepared = true;
            gainDatas();
        }
        Session.handlerFragment(view_orderfragment);
        return view_orderfragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the subscription but leaves the container usable, matching onCreate,
        // which adds to the same container.
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
        if (isAdded()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initViews(View inflaterView) {
        //------------------------------------ 获取布局对象 start------------------------------
        refreshLayoutInFragment = inflaterView.findViewById(R.id.refreshLayoutinorder);
        // The list is local to this method; it is reached afterwards only through
        // orderTransAdapter.
        RecyclerView recyclerViewInOrderlistout = inflaterView.findViewById(R.id.recyclerViewinorderlistout);
        recyclerViewInOrderlistout.clearAnimation();
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewInOrderlistout);
        //------------------------------------ 获取布局对象 end------------------------------

        //------------------------------------ 配置recyclerview数据 start------------------------------
        recyclerViewInOrderlistout.setLayoutManager(new LinearLayoutManager(getActivity())); // 布局管理器。
        // The adapter is built over mDataResources, the same list the response handler later
        // clears and appends to before calling notifyDataSetChanged.
        orderTransAdapter = new OrderTransAdapter(R.layout.ordertransadapter, mDataResources);
        // Both the adapter's own jump callback and the row click below go through
        // ClickJumpToOrderDetailListenerSub, so either path opens the detail screen the same way.
        orderTransAdapter.setOnClickJumpToOrderDetailListener(new ClickJumpToOrderDetailListenerSub());
        orderTransAdapter.closeLoadAnimation();
        recyclerViewInOrderlistout.setAdapter(orderTransAdapter); // 设置适配器
        orderTransAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderBean item = (MyOrderBean) adapter.getItem(position);
                if (item != null) {
                    new ClickJumpToOrderDetailListenerSub().clickJumpToOrderDetail(item);
                }
            }
        });
        //------------------------------------ 配置recyclerview数据 end------------------------------

        refreshLayoutInFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Posted to the layout's message queue so the request starts after this callback
                // returns; it reuses the saved cursor and state filter to fetch the next page, and
                // finishLoadMore runs at once rather than when the reply arrives.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        getServerDatas(orderIdPass, orderStatePass);
                        refreshLayout.finishLoadMore();
                    }
                });

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list and cursor before reloading; gainDatas repeats this reset, so
                // clearing here matters only when gainDatas returns early or finds no network.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                        }
                        orderIdPass = "";
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventLoginInOrder(EventOrder eventOrder) {
        // Only message 276 reloads; null events and other messages are ignored.
        if (eventOrder != null && eventOrder.getMessage() == 276) {
            gainDatas();
        }
    }

    @Override
    public void onClickNodata(View view) {
        // Same reset and reload as a pull-to-refresh, started from the empty or error placeholder.
        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
        }
        orderIdPass = "";
        gainDatas();
    }

    @Override
    protected void gainDatas() {
        // Both flags must be true: the adapter and refresh layout exist only after onCreateView,
        // and a tab that is not visible does not fetch.
        if (!isViewPrepared || !isVisible) {
            return;
        }
        if (NetworkUtils.isConnected()) { // 网络正常
            // A fresh load always starts with an empty cursor and a cleared list, and the adapter
            // is notified before the request so stale rows disappear right away.
            orderIdPass = "";
            if (!mDataResources.isEmpty()) {
                mDataResources.clear();
            }
            if (orderTransAdapter != null) {
                orderTransAdapter.notifyDataSetChanged();
            }
            getServerDatas(orderIdPass, orderStatePass);
        } else { // 无网络
            // Offline: shows the network error state and turns load-more off, because there is no
            // fetched page to continue from.
            netWorkError();
            setEnableLoadmore(refreshLayoutInFragment, false);
        }
    }

    /**
     * 获取网络数据的方法
     *
     * @param orderId    订单号
     * @param orderState 订单的状态
     */
    private void getServerDatas(String orderId, String orderState) {
        // Posts a JSON body holding the cursor orderId (empty for the first page), the state
        // filter, and fixed orderOrigin and orderSource values; request code 638 routes the reply
        // to the matching case in apiRequestListener.
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getOrderList(), RequestMethod.POST);
        Map<String, Object> httpParmas = new HashMap<>();
        httpParmas.put("orderId", orderId);
        httpParmas.put("orderState", orderState);
        httpParmas.put("orderOrigin", 2);
        httpParmas.put("orderSource", "4");
        objectRequest.setDefineRequestBodyForJson(JSON.toJSONString(httpParmas));
        startRequest(638, objectRequest, httpParmas, httpListener, true, true);
    }

    /**
     * 请求的监听回调
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches apiRequestListener; any other status shows the network error,
            // stops the refresh spinner and disables load-more.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
                if (refreshLayoutInFragment != null) {
                    refreshLayoutInFragment.finishRefresh();
                }
                setEnableLoadmore(refreshLayoutInFragment, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // On a failed request load-more is switched off, and CommUtils.onFailed handles the
            // display, given this fragment and code 201.
            setEnableLoadmore(refreshLayoutInFragment, false);
            CommUtils.onFailed(OrderFragment.this, 201, response);
        }
    };

    /**
     * 请求后续处理的监听器
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 638:
                    MyOrderTools myorderTools = MyOrderTools.getMyOrderTools(response.get().toString());
                    // Returning here leaves the loading view and the load-more setting as they
                    // were before the request.
                    if (null == myorderTools) { // 映射不成功
                        return;
                    }
                    // Business code 20000 is the only success path; onStart hides loading and
                    // turns load-more on before the page is handled, so the empty branches below
                    // can turn it off again.
                    if (myorderTools.getCode() == 20000) {
                        onStart(what);
                        ArrayList<MyOrderBean> data = (ArrayList<MyOrderBean>) myorderTools.getData();
                        if (data != null) {
                            if (!data.isEmpty()) { // 有数据
                                // Copies each order's isVipOrder value onto every one of its
                                // detail lines through setIsVipOrderSon; orders with null or empty
                                // details are skipped.
                                for (MyOrderBean myOrderBean : data) {
                                    if (myOrderBean.getOrderDetails() != null && !myOrderBean.getOrderDetails().isEmpty()) {
                                        for (ShopCartBean shopCartBean : myOrderBean.getOrderDetails()) {
                                            shopCartBean.setIsVipOrderSon(myOrderBean.getIsVipOrder());
                                        }
                                    }
                                }
                                // Appends after earlier pages and moves the cursor. Example: if
                                // the first page ends with the order whose orderId is X,
                                // orderIdPass becomes X and the next onLoadMore posts orderId X.
                                mDataResources.addAll(data);
                                // 获取最后一条数据的orderId
                                orderIdPass = mDataResources.get(mDataResources.size() - 1).getOrderId();
                            } else { // 无数据
                                // An empty page ends paging; the placeholder appears only when no
                                // earlier page filled the list, so reaching the end of a long list
                                // keeps its rows on screen.
                                setEnableLoadmore(refreshLayoutInFragment, false);
                                if (mDataResources.isEmpty()) {
                                    CommUtils.checkCurrently(OrderFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                                }
                            }
                        } else {
                            // A null data field is treated as having no orders: paging stops and
                            // the placeholder is shown even when earlier pages are loaded.
                            setEnableLoadmore(refreshLayoutInFragment, false);
                            CommUtils.checkCurrently(OrderFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                        }
                        if (orderTransAdapter != null) {
                            orderTransAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any other code goes to onError and is also logged together with the
                        // request and its params.
                        apiRequestListener.onError(what, myorderTools.getCode(), myorderTools.getMessage());
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(myorderTools.getCode(), myorderTools.getMessage()));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStart(int what) {
            switch (what) {
                case 638:
                    loadingGone();
                    setEnableLoadmore(refreshLayoutInFragment, true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(final int what, final int status, final String message) {
            // With nothing loaded, the placeholder replaces the list and CommUtils.onError gets
            // false; with rows already shown, they stay and it gets true. In both cases that call
            // is handed to errorTokenOrEqument as a SequenceListener rather than run directly.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInFragment, false);
                CommUtils.checkCurrently(OrderFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, status, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), status, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, status, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), status, message);
                    }
                });
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(what, request, params, message);
        }
    };

    /**
     * 跳转到订单详情
     */
    private class ClickJumpToOrderDetailListenerSub implements ClickJumpToOrderDetailListener {

        @Override
        public void clickJumpToOrderDetail(MyOrderBean myOrderBean) {
            // Passes the order number, not the orderId used as the paging cursor, to
            // OrderDetailActivity under the key extra_order_number.
            if (myOrderBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_order_number", myOrderBean.getOrderNo());
                ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
            }
        }
    }
}

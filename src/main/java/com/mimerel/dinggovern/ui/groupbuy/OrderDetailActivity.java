/*
 * Shows one order, fetched from the server by its order number. A header view holds the state,
 * receiver, address, delivery mode, logistics and tips, and the adapter holds the single order
 * bean for its item rows. The order number arrives in the launching intent. gainDatas checks the
 * network and requests the detail, and the response passes from httpListener to
 * apiRequestListener, which rebuilds the header. Building the header also decides which bottom
 * buttons show and what they do: cancel, pay, confirm receipt, or open an apply screen. A
 * successful cancel or receipt re-fetches the detail and posts an EventOrder, and an
 * EventApplySubmit with message 324 also re-fetches.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.OrderDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventApplySubmit;
import com.mimerel.dinggovern.event.EventOrder;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.MyOrderBean;
import com.mimerel.dinggovern.response.MyOrderDetailTools;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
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
 * Builds on ErrorActivity: it overrides that chain's hooks (content view, toolbar, no-data click,
 * initViews, gainDatas, methodBack) and calls startRequest, initloading, loadingGone, netWorkError
 * and bindUntilEvent, none of which it defines.
 */
public class OrderDetailActivity extends ErrorActivity {
    @BindView(R.id.refreshlayoutinorderdetail)
    SmartRefreshLayout refreshLayoutInDetail;
    @BindView(R.id.recyclerviewinorderdetail)
    RecyclerView recyclerViewInOrderdetail;
    /**
     * Created once in initViews over mDatasResources, so changes to that list show after
     * notifyDataSetChanged.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Passed to CommUtils.checkCurrently when a successful detail response carries no order.
     */
    private String messageNull = "暂无数据";
    /**
     * Holds at most one order. The success branch for the detail request clears it before adding,
     * and that is the only place that adds to it.
     */
    private ArrayList<MyOrderBean> mDatasResources = new ArrayList<>();
    @BindView(R.id.buttongopay)
    RoundTextView buttonGoPay;
    @BindView(R.id.buttoncancelorder)
    RoundTextView buttonCancelOrder;
    @BindView(R.id.layoutpayorapplybuttons)
    RelativeLayout layoutPayOrApplyButtons;
    @BindView(R.id.layouttwopaybutton)
    RelativeLayout layoutTwoPayButton;
    @BindView(R.id.buttonconfirmreceipt)
    RoundTextView buttonConfirmReceipt;
    @BindView(R.id.buttonapplyfororder)
    RoundTextView buttonApplyForOrder;
    @BindView(R.id.buttonapplyfordetail)
    RoundTextView buttonApplyForDetail;
    @BindView(R.id.layouttwoapplybutton)
    RelativeLayout layoutTwoApplyButton;
    /**
     * Values 1 to 3 pick a pay-button mode in layoutPayButtonLogic, and 4 to 8 pick an
     * apply-button mode in layoutApplyButtonLogic. They serve as switch case labels, so each must
     * stay a compile-time constant and differ from the others in its own switch.
     */
    private final int SHOW_CANCELORDER_ONLY_PAY = 1;//仅显示[取消订单]
    private final int SHOW_CANCEL_SUREPAY_TWO_PAY = 2;//显示[取消订单]和[去支付]两个按钮
    private final int SHOW_NO_TWO_PAY = 3;//两个支付按钮都隐藏
    private final int SHOW_NO_TWO_APPLY = 4;//隐藏两个按钮
    private final int SHOW_CONFIRM_APPLYFOR_APPLY = 5;//显示[确认收货] [申请赔付]
    private final int SHOW_CONFIRM_APPLYDETAIL_APPLY = 6;//显示[确认收货] [申请详情]
    private final int SHOW_CONFIRM_ONLY_APPLY = 7;//仅显示[确认收货]，隐藏[申请详情]和[申请退款]
    private final int SHOW_APPLYDETAIL_ONLY_APPLY = 8;//仅显示[申请详情]，隐藏[确认收货]和[申请退款]
    /**
     * Order number the detail request is made for. It comes from the intent extra, is rewritten
     * from each loaded order in getHeaderView and onSuccess, and is set to "" in onDestroy, so any
     * later gainDatas sends no request.
     */
    private String orderNoPass;
    /**
     * The one dialog at a time. Before replacing it, each new dialog hands the old one to
     * CommUtils.checkDialog, and onDestroy dismisses it if still showing.
     */
    private AlertView mAlertView;
    /**
     * Collects the post-success subscriptions for cancel and receipt. onDestroy clears it and sets
     * it to null.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order number before gainDatas needs it. Without this, gainDatas would see an
        // empty number and send nothing.
        processExtraData();
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        initloading();
        // Sets up the adapter and refresh listener before the first request, because the response
        // handler writes to orderDetailAdapter.
        initViews();
        gainDatas();
        // Guarded because EventBus refuses to register the same subscriber twice. The matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that processExtraData, which reads getIntent(), sees the
        // new extras. No fetch starts here; the new number is used by the next gainDatas from
        // refresh, retry or an event.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Leaves orderNoPass unchanged when the intent has no extras. If extras exist but lack the
     * key, getString gives null, and gainDatas then skips the request.
     */
    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNoPass = extras.getString("extra_order_number");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper _toolBarHelper) {
        _toolBarHelper.setLayoutSao(false, null);
        _toolBarHelper.setTitle("订单详情");
        _toolBarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        _toolBarHelper.setLayoutClose(false, "", null);
        _toolBarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void onClickNodata(View _v) {
        gainDatas();
    }

    @Override
    public void initViews() {
        recyclerViewInOrderdetail.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(R.layout.orderdetailadapter, mDatasResources);
        recyclerViewInOrderdetail.setAdapter(orderDetailAdapter);
        refreshLayoutInDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh work is posted to the layout's queue. finishRefresh runs right after
                // gainDatas returns, so the spinner stops without waiting for apiRequestListener.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * Builds a new header for the given order and, as a side effect, sets the activity's bottom
     * button bars through the two layout*ButtonLogic methods. Those bars are activity fields
     * reused on every rebuild, so every branch below sets them explicitly instead of relying on
     * the previous state.
     */
    private View getHeaderView(RecyclerView _recyclerView, final MyOrderBean _orderBean) {
        View headerView;
        // With a RecyclerView, its parent is passed as root with attachToRoot false, so layout
        // params come from that parent. Without one, inflation has no root.
        if (!ObjectUtils.isEmpty(_recyclerView)) {
            headerView = getLayoutInflater().inflate(R.layout.headerinorderdetail, (ViewGroup) _recyclerView.getParent(), false);
        } else {
            headerView = getLayoutInflater().inflate(R.layout.headerinorderdetail, null);
        }

        TextView textVieworderstate = headerView.findViewById(R.id.textvieworderstate);
        textVieworderstate.setText("订单状态");
        final TextView orderStateDesView = headerView.findViewById(R.id.textvieworderstatedes);
        ImageView stateImageView = headerView.findViewById(R.id.imageviewstate);
        // The state icon starts hidden; only the known states below show it again.
        CommUtils.setViewGone(stateImageView);
        TextView textviewOrderReceiver = headerView.findViewById(R.id.textvieworderreceiver);
        TextView textviewCreateTime = headerView.findViewById(R.id.textviewcreatetime);
        TextView textviewAddress = headerView.findViewById(R.id.textviewaddress);
        final TextView textviewDeliveryMethod = headerView.findViewById(R.id.textviewdeliverymethod);
        final LinearLayout logisticsStatusLayout = headerView.findViewById(R.id.layoutcontlogisticsstatus);
        final LinearLayout payTypeLayout = headerView.findViewById(R.id.layoutpaytype);
        final TextView payTypeDesView = headerView.findViewById(R.id.textviewpaytypedes);
        final LinearLayout deliveryTimeLayout = headerView.findViewById(R.id.layoutdeliverytime);
        final TextView deliveryTimeDesView = headerView.findViewById(R.id.textviewdeliverytimedes);
        final LinearLayout layoutContentTiCode = headerView.findViewById(R.id.layoutcontentticode);
        final TextView textviewAccountPickupCode = headerView.findViewById(R.id.textviewaccountpickupcode);
        final TextView accountMarkView = headerView.findViewById(R.id.textviewaccountmark);
        // Keeps the activity's order number in step with the order being shown, so later fetches
        // and actions use it.
        orderNoPass = _orderBean.getOrderNo();
        // Maps order state to UI. 0 shows cancel and pay. 10 shows cancel only. 11 to 19 show
        // receipt/apply buttons based on the return apply. 20 shows apply detail only when an
        // apply exists. 30, 31 and 32 share the fail icon and hide the bar. Any other value hides
        // everything.
        if (_orderBean.getOrderState() == 0) {//待支付
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderwaiting));
            CommUtils.setViewGone(payTypeLayout);
            CommUtils.setViewVisible(layoutPayOrApplyButtons);
            // Pending payment: the pay-type row stays hidden because nothing has been paid, and
            // both cancel and pay are offered.
            layoutPayButtonLogic(SHOW_CANCEL_SUREPAY_TWO_PAY, _orderBean.getOrderNo());
            layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
        } else if (_orderBean.getOrderState() == 10) {
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfahuo));
            CommUtils.setViewVisible(payTypeLayout);
            CommUtils.setText(payTypeDesView, _orderBean.getPayTypeInfo());
            CommUtils.setViewVisible(layoutPayOrApplyButtons);
            layoutPayButtonLogic(SHOW_CANCELORDER_ONLY_PAY, _orderBean.getOrderNo());
            layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
        } else if (_orderBean.getOrderState() > 10 && _orderBean.getOrderState() < 20) {
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfahuo));
            CommUtils.setViewVisible(payTypeLayout);
            CommUtils.setText(payTypeDesView, _orderBean.getPayTypeInfo());
            CommUtils.setViewVisible(layoutPayOrApplyButtons);
            layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
            // Apply states 0, 2 and 4 offer receipt plus apply detail. States 1 and 3 offer only
            // apply detail. Any other state hides the apply buttons.
            if (_orderBean.getReturnApply() != null) {//有申请或申请退款
                if (_orderBean.getReturnApply().getApplyState() == 0) {
                    layoutApplyButtonLogic(SHOW_CONFIRM_APPLYDETAIL_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 1) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 2) {
                    layoutApplyButtonLogic(SHOW_CONFIRM_APPLYDETAIL_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 3) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 4) {
                    layoutApplyButtonLogic(SHOW_CONFIRM_APPLYDETAIL_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else {//其它
                    layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
                }
            } else {//无申请（可以申请退款或申请赔付）
                // With no return apply, the user may confirm receipt or start a new apply.
                layoutApplyButtonLogic(SHOW_CONFIRM_APPLYFOR_APPLY, _orderBean, "");
            }
        } else if (_orderBean.getOrderState() == 20) {
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderyifu));
            CommUtils.setViewVisible(payTypeLayout);
            CommUtils.setText(payTypeDesView, _orderBean.getPayTypeInfo());
            // In state 20 every listed apply state (0 to 4) gives the same detail-only layout.
            // With no apply, the whole bar is hidden.
            if (_orderBean.getReturnApply() != null) {//有申请或申请退款
                CommUtils.setViewVisible(layoutPayOrApplyButtons);
                layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
                if (_orderBean.getReturnApply().getApplyState() == 0) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 1) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 2) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 3) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else if (_orderBean.getReturnApply().getApplyState() == 4) {
                    layoutApplyButtonLogic(SHOW_APPLYDETAIL_ONLY_APPLY, _orderBean, _orderBean.getReturnApply().getReturnApplyNo());
                } else {//其它
                    layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
                }
            } else {//无申请
                // The outer layout is hidden, yet both inner modes are still reset. This way, a
                // later rebuild that shows the layout does not bring back buttons left visible
                // from an earlier order state.
                CommUtils.setViewGone(layoutPayOrApplyButtons);
                layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
                layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
            }
        } else if (_orderBean.getOrderState() == 30) {
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfail));
            CommUtils.setViewGone(payTypeLayout);
            CommUtils.setViewGone(layoutPayOrApplyButtons);
            layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
            layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
        } else if (_orderBean.getOrderState() == 31) {
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfail));
            CommUtils.setViewGone(payTypeLayout);
            CommUtils.setViewGone(layoutPayOrApplyButtons);
            layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
            layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
        } else if (_orderBean.getOrderState() == 32) {
            CommUtils.setViewVisible(stateImageView);
            stateImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfail));
            CommUtils.setViewGone(payTypeLayout);
            CommUtils.setViewGone(layoutPayOrApplyButtons);
            layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
            layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
        } else {//未定义的状态
            CommUtils.setViewGone(stateImageView);
            CommUtils.setViewGone(payTypeLayout);
            CommUtils.setViewGone(layoutPayOrApplyButtons);
            layoutPayButtonLogic(SHOW_NO_TWO_PAY, _orderBean.getOrderNo());
            layoutApplyButtonLogic(SHOW_NO_TWO_APPLY, _orderBean, "");
        }
        // Each text is applied later, from the view's own message queue, using the final
        // _orderBean captured by the Runnable. Receiver name and phone are joined with two spaces.
        textviewOrderReceiver.post(new Runnable() {
            @Override
            public void run() {
                CommUtils.setText(textviewOrderReceiver, _orderBean.getConsignee() + "  " + _orderBean.getPhone());
            }
        });
        textviewCreateTime.post(new Runnable() {
            @Override
            public void run() {
                CommUtils.setText(textviewCreateTime, _orderBean.getCreateTime());
            }
        });
        textviewAddress.post(new Runnable() {
            @Override
            public void run() {
                CommUtils.setText(textviewAddress, _orderBean.getAddress());
            }
        });
        // Send type 1 shows the pick-up code block filled with the access code. Type 2 hides that
        // block. Any other value leaves the delivery text and code block as inflated.
        if (_orderBean.getSendType() == 1) {//上门自提
            layoutContentTiCode.post(new Runnable() {
                @Override
                public void run() {
                    textviewDeliveryMethod.post(new Runnable() {
                        @Override
                        public void run() {
                            textviewDeliveryMethod.setText("上门自提");
                        }
                    });
                    layoutContentTiCode.setVisibility(View.VISIBLE);
                    textviewAccountPickupCode.post(new Runnable() {
                        @Override
                        public void run() {
                            CommUtils.setText(textviewAccountPickupCode, _orderBean.getAccessCode());
                        }
                    });
                }
            });
        } else if (_orderBean.getSendType() == 2) {//送货上门
            layoutContentTiCode.post(new Runnable() {
                @Override
                public void run() {
                    textviewDeliveryMethod.post(new Runnable() {
                        @Override
                        public void run() {
                            textviewDeliveryMethod.setText("送货上门");
                        }
                    });
                    layoutContentTiCode.setVisibility(View.GONE);
                }
            });
        }
        // The logistics row appears only for non-empty text; both null and "" hide it.
        if (!TextUtils.isEmpty(_orderBean.getLogisticsInfo())) {//物流状态
            logisticsStatusLayout.setVisibility(View.VISIBLE);
            TextView textviewLogisticsStatus = headerView.findViewById(R.id.textviewlogisticsstatus);
            CommUtils.setText(textviewLogisticsStatus, _orderBean.getLogisticsInfo());
        } else {
            logisticsStatusLayout.setVisibility(View.GONE);
        }
        // Only isVipOrder == 1 shows the estimated-arrival row; any other value hides it.
        if (_orderBean.getIsVipOrder() == 1) {//会员订单
            CommUtils.setViewVisible(deliveryTimeLayout);
            deliveryTimeDesView.post(new Runnable() {
                @Override
                public void run() {
                    CommUtils.setText(deliveryTimeDesView, _orderBean.getEstimatedArrivalTime());
                }
            });
        } else {
            CommUtils.setViewGone(deliveryTimeLayout);
        }
        orderStateDesView.post(new Runnable() {
            @Override
            public void run() {
                CommUtils.setText(orderStateDesView, _orderBean.getOrderStateInfo());
            }
        });
        accountMarkView.post(new Runnable() {
            @Override
            public void run() {
                CommUtils.setText(accountMarkView, _orderBean.getTips());
            }
        });
        return headerView;
    }

    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {//有网络
            if (!TextUtils.isEmpty(orderNoPass)) {
                getServerDatas(orderNoPass);
            }
        } else {//无网络
            netWorkError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventApplyList(EventApplySubmit _event) {
        if (_event != null) {
            if (_event.getMessage() == 324) {
                gainDatas();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the number stops any later gainDatas, such as a queued refresh, from sending a
        // request.
        orderNoPass = "";
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (mCompositeDisposable != null) {
            // Clearing disposes pending cancel or receipt follow-ups. The field is then set to
            // null, so nothing may add to it after destroy.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the apply screen with the order number and the order's VIP flag under the keys that
     * screen reads.
     */
    private void methodToApplyForList(MyOrderBean _orderBean) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_orderno", _orderBean.getOrderNo());
        bundle.putInt("extra_order_returnapply_isviporder", _orderBean.getIsVipOrder());
        ActivityUtils.startActivity(bundle, ApplyForGoodsActivity.class);
    }

    /**
     * Opens an existing apply's detail by its return-apply number, with the order's VIP flag.
     */
    private void methodToApplyForDetail(MyOrderBean _orderBean, String _returnApplyNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_order_returnapply_isviporder", _orderBean.getIsVipOrder());
        bundle.putString("extra_order_returnapplyno", _returnApplyNo);
        ActivityUtils.startActivity(bundle, ApplyForDetailActivity.class);
    }

    /**
     * Sets the visibility of the apply container and its three buttons for one mode, then attaches
     * click handlers. setOnClickListener replaces any earlier handler, so after a rebuild each
     * button acts on the newest _orderBean. Mode values outside 4 to 8 change nothing.
     */
    public void layoutApplyButtonLogic(final int _buttonType, final MyOrderBean _orderBean, final String _returnApplyNo) {
        switch (_buttonType) {
            case SHOW_CONFIRM_APPLYFOR_APPLY:
                CommUtils.setViewVisible(layoutTwoApplyButton);
                CommUtils.setViewGone(buttonApplyForDetail);
                CommUtils.setViewVisible(buttonApplyForOrder);
                CommUtils.setViewVisible(buttonConfirmReceipt);
                buttonApplyForOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fast repeated tap is dropped, so only one apply screen is started.
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            methodToApplyForList(_orderBean);
                        }
                    }
                });
                buttonConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommUtils.checkDialog(mAlertView);
                        // A confirm dialog with a cancel button and one confirm item. The handler
                        // requests receipt for any position other than -1.
                        mAlertView = new AlertView("", "确认收货吗？", "取消", new String[]{"确定"}, null, OrderDetailActivity.this,
                                AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != -1) {
                                    methodOrderReceipt(_orderBean.getOrderNo());
                                }
                            }
                        });
                        mAlertView.setCancelable(true).show();
                    }
                });
                break;
            case SHOW_CONFIRM_APPLYDETAIL_APPLY:
                CommUtils.setViewVisible(layoutTwoApplyButton);
                CommUtils.setViewVisible(buttonConfirmReceipt);
                CommUtils.setViewVisible(buttonApplyForDetail);
                CommUtils.setViewGone(buttonApplyForOrder);
                // When the apply number is empty, a "data error" toast shows at once and no new
                // handler is set. The detail button still shows, keeping whatever handler it had
                // before.
                if (!TextUtils.isEmpty(_returnApplyNo)) {
                    buttonApplyForDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                methodToApplyForDetail(_orderBean, _returnApplyNo);
                            }
                        }
                    });
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("数据异常~");
                }
                buttonConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("", "确认收货吗？", "取消", new String[]{"确定"}, null, OrderDetailActivity.this,
                                AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != -1) {
                                    methodOrderReceipt(_orderBean.getOrderNo());
                                }
                            }
                        });
                        mAlertView.setCancelable(true).show();
                    }
                });
                break;
            // Receipt-only mode: detail and apply are hidden, and only the receipt dialog is
            // wired.
            case SHOW_CONFIRM_ONLY_APPLY:
                CommUtils.setViewVisible(layoutTwoApplyButton);
                CommUtils.setViewVisible(buttonConfirmReceipt);
                CommUtils.setViewGone(buttonApplyForDetail);
                CommUtils.setViewGone(buttonApplyForOrder);
                buttonConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("", "确认收货吗？", "取消", new String[]{"确定"}, null, OrderDetailActivity.this,
                                AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != -1) {
                                    methodOrderReceipt(_orderBean.getOrderNo());
                                }
                            }
                        });
                        mAlertView.setCancelable(true).show();
                    }
                });
                break;
            // Detail-only mode hides receipt and new-apply, so the order can't be confirmed while
            // an apply is pending here.
            case SHOW_APPLYDETAIL_ONLY_APPLY:
                CommUtils.setViewVisible(layoutTwoApplyButton);
                CommUtils.setViewGone(buttonConfirmReceipt);
                CommUtils.setViewVisible(buttonApplyForDetail);
                CommUtils.setViewGone(buttonApplyForOrder);
                if (!TextUtils.isEmpty(_returnApplyNo)) {
                    buttonApplyForDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                methodToApplyForDetail(_orderBean, _returnApplyNo);
                            }
                        }
                    });
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("数据异常~");
                }
                break;
            // Hides the container and each button too, so a later mode that shows the container
            // starts from hidden buttons.
            case SHOW_NO_TWO_APPLY:
                CommUtils.setViewGone(layoutTwoApplyButton);
                CommUtils.setViewGone(buttonApplyForDetail);
                CommUtils.setViewGone(buttonApplyForOrder);
                CommUtils.setViewGone(buttonConfirmReceipt);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the pay bar for one mode and wires cancel and pay for the given order number. Any mode
     * value outside 1 to 3 leaves the bar untouched.
     */
    private void layoutPayButtonLogic(final int _buttonType, final String _orderNumbmer) {
        switch (_buttonType) {
            case SHOW_CANCELORDER_ONLY_PAY:
                CommUtils.setViewVisible(layoutTwoPayButton);
                CommUtils.setViewGone(buttonGoPay);
                CommUtils.setViewVisible(buttonCancelOrder);
                // The button was made visible just above, so this check passes and the cancel
                // dialog is wired.
                if (buttonCancelOrder.getVisibility() == View.VISIBLE) {
                    buttonCancelOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderCancelDialog(_orderNumbmer);
                        }
                    });
                }
                break;
            case SHOW_CANCEL_SUREPAY_TWO_PAY:
                CommUtils.setViewVisible(layoutTwoPayButton);
                CommUtils.setViewVisible(buttonGoPay);
                CommUtils.setViewVisible(buttonCancelOrder);
                if (buttonCancelOrder.getVisibility() == View.VISIBLE) {
                    buttonCancelOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderCancelDialog(_orderNumbmer);
                        }
                    });
                }
                if (buttonGoPay.getVisibility() == View.VISIBLE) {
                    buttonGoPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                Bundle bundle = new Bundle();
                                // Opens the payment screen with the fixed value 274 under
                                // extra_jumpfrom_where and the order number. The fast-click guard
                                // stops it from opening twice.
                                bundle.putInt("extra_jumpfrom_where", 274);
                                bundle.putString("extra_orderno", _orderNumbmer);
                                ActivityUtils.startActivity(bundle, AccountPayTransActivity.class);
                            }
                        }
                    });
                }
                break;
            case SHOW_NO_TWO_PAY:
                // Only the container is hidden. The inner buttons keep their last visibility and
                // handlers until a visible mode sets them again.
                CommUtils.setViewGone(layoutTwoPayButton);
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling. Any item position other than -1 sends the cancel
     * request for this order number.
     */
    private void orderCancelDialog(final String _orderNumbmer) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", "确定取消该订单吗？", "取消", new String[]{"确定"}, null, OrderDetailActivity.this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    methodOrderCancel(_orderNumbmer);
                }
            }
        });
        mAlertView.setCancelable(true).show();
    }

    /**
     * POSTs a JSON body {"orderNo": ...} to the confirm-receipt URL under request code 643, which
     * onSuccess matches. The same map goes along as params, used when logging failures.
     */
    private void methodOrderReceipt(String _orderNo) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().confirmReceipt(), RequestMethod.POST);
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", _orderNo);
        request.setDefineRequestBodyForJson(JSON.toJSONString(order));
        startRequest(643, request, order, httpListener, true, true);
    }

    /**
     * Same shape as the receipt request, but sent to the cancel URL under code 642.
     */
    private void methodOrderCancel(String _orderNo) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().cancelOrder(), RequestMethod.POST);
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", _orderNo);
        request.setDefineRequestBodyForJson(JSON.toJSONString(order));
        startRequest(642, request, order, httpListener, true, true);
    }

    /**
     * GETs the detail with the order number appended as a path segment, under code 639. The map is
     * not sent as a body; it only travels as params for logging.
     */
    private void getServerDatas(String _orderNo) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getOrderDetail() + "/" + _orderNo, RequestMethod.GET);
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", _orderNo);
        startRequest(639, request, order, httpListener, true, true);
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(what, request, params, message);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view only when the detail request starts, not for cancel or
            // receipt.
            if (what == 639) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 639://订单详情
                    // Parses the raw JSON text. A null parse result is skipped with no message and
                    // no log.
                    MyOrderDetailTools myOrderDetailTools = MyOrderDetailTools.getMyOrderDetailTools(response.get().toString());
                    if (myOrderDetailTools != null) {
                        // 20000 is the code marked as success. Any other code is shown through
                        // onError and logged with its code and message.
                        if (myOrderDetailTools.getCode() == 20000) {//成功
                            // The list is emptied first, so a reload replaces the order instead of
                            // adding a second one.
                            if (!mDatasResources.isEmpty()) {
                                mDatasResources.clear();
                            }
                            MyOrderBean _orderbean = myOrderDetailTools.getData();
                            if (!ObjectUtils.isEmpty(_orderbean)) {//订单不为空
                                if (_orderbean.getOrderDetails() != null) {
                                    for (ShopCartBean shopbag : _orderbean.getOrderDetails()) {
                                        // Copies the order's VIP flag onto each line item, so the
                                        // item rows know which kind of order they belong to.
                                        shopbag.setIsVipOrderSon(_orderbean.getIsVipOrder());
                                    }
                                }
                                mDatasResources.add(_orderbean);
                                // Removing all headers before adding stops headers from piling up
                                // on each reload.
                                orderDetailAdapter.removeAllHeaderView();
                                orderDetailAdapter.addHeaderView(getHeaderView(recyclerViewInOrderdetail, _orderbean));
                                orderNoPass = _orderbean.getOrderNo();
                            } else {//没有订单
                                // With an empty order, the old header is removed and the no-data
                                // page is shown, while the list stays cleared.
                                orderDetailAdapter.removeAllHeaderView();
                                CommUtils.checkCurrently(OrderDetailActivity.this, R.drawable.errororder, messageNull, "目前暂无数据");
                            }
                            if (orderDetailAdapter != null) {
                                orderDetailAdapter.notifyDataSetChanged();
                            }
                        } else {//失败
                            apiRequestListener.onError(what, myOrderDetailTools.getCode(), myOrderDetailTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(myOrderDetailTools.getCode(), myOrderDetailTools.getMessage()));
                        }
                    }
                    break;
                case 643://确认收货
                    SingleObjectTools tools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (tools != null) {
                        if (tools.getCode() == 20000) {//成功
                            // just(1, 2) emits 1 then 2 on the main thread. It first re-fetches
                            // this order, then posts EventOrder(276) for other listeners.
                            // bindUntilEvent ends it at DESTROY, and the disposable sits in
                            // mCompositeDisposable, which onDestroy clears.
                            mCompositeDisposable.add(Observable.just(1, 2)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(OrderDetailActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 1) {
                                                gainDatas();
                                            } else if (integer == 2) {
                                                EventBus.getDefault().post(new EventOrder(276));
                                            }
                                        }
                                    }));
                        } else {//错误信息
                            apiRequestListener.onError(what, tools.getCode(), tools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(tools.getCode(), tools.getMessage()));
                        }
                    }
                    break;
                case 642://取消订单
                    SingleObjectTools tools1 = SingleObjectTools.getSingleObject(response.get().toString());
                    if (tools1 != null) {
                        if (tools1.getCode() == 20000) {//成功
                            // Same follow-up as for receipt: reload the order first, then post
                            // EventOrder(276).
                            mCompositeDisposable.add(Observable.just(1, 2)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(OrderDetailActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 1) {
                                                gainDatas();
                                            } else if (integer == 2) {
                                                EventBus.getDefault().post(new EventOrder(276));
                                            }
                                        }
                                    }));
                        } else {//错误信息
                            apiRequestListener.onError(what, tools1.getCode(), tools1.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(tools1.getCode(), tools1.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // Every API-level error goes to CommUtils.onError with this activity, the server code
            // and its message.
            CommUtils.onError(true, OrderDetailActivity.this, code, message);
        }
    };
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches the JSON handling. Any other status, such as 500, shows the
            // network error instead, so the body is never parsed.
            if (response.getHeaders().getResponseCode() == 200) {//响应码
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures for all three request codes go to CommUtils.onFailed with the
            // fixed value 201 and the raw response.
            CommUtils.onFailed(OrderDetailActivity.this, 201, response);
        }
    };

    @Override
    public void methodBack() {
        // Finishes only a live activity, so a back tap on one that is already finishing or
        // destroyed does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}

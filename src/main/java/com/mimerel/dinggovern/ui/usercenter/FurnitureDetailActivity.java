/*
 * Shows the details of one order and lets the user cancel it, pay for it or confirm its receipt.
 * onCreate reads the order number from the "extra_order_number" extra, builds the list and its
 * header in initViews, then gainDatas fetches the order with a GET request. Every request goes
 * through startRequest with httpListener, which passes HTTP 200 responses to apiRequestListener;
 * that listener picks its branch by request code: 639 for the detail, 642 for cancel, 643 for
 * receipt. orderNoPass, mDatasResources and mAlertView are shared across these steps, and a
 * successful cancel or receipt fetches the detail again and then posts an EventFurniture.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.FurnitureDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFurniture;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.MyOrderBean;
import com.mimerel.dinggovern.response.MyOrderDetailTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayActivity;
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
import org.json.JSONObject;

/**
 * 订单详情页面。
 */
public class FurnitureDetailActivity extends ErrorActivity {
    /**
     * Pay-type row in the header, shown only for order states 10, 11 to 19 and 20, where
     * method_paytype fills its text.
     */
    private LinearLayout layoutPayType;
    /**
     * State icon in the header; initViews hides it, and each detail response either shows it with
     * a state drawable or hides it again.
     */
    private ImageView imageViewState;
    /**
     * Action buttons: pay and cancel are toggled by layoutTwoButtonLogic, while confirm receipt is
     * shown or hidden directly in the 639 branch of onSuccess.
     */
    private RoundTextView buttonLiJiPayFurniture, buttonCancelOrderFurniture, buttonConfirmReceipt;
    /**
     * Mode values for layoutTwoButtonLogic: 1 shows only cancel, 2 shows cancel and pay, 3 hides
     * the two-button row.
     */
    private final int SHOW_CANCELORDER_ONLY = 1;
    private final int SHOW_CANCEL_SUREPAY_TWO = 2;
    private final int SHOW_NO_TWO = 3;
    /**
     * Outer button area, visible for states 0 to 19 and hidden for every other state.
     */
    private RelativeLayout layoutThreeButtonFurniture;
    private RelativeLayout layoutTwoButtonFurniture;
    private TextView textviewOrderStateDes, textviewOrderNumber, textviewCreateTime, textviewAddress, textviewPayTypeDes;
    private SmartRefreshLayout refreshLayoutInFurnitureDetail;
    private FurnitureDetailAdapter furnitureDetailAdapter;
    /**
     * Order number used for the detail request. It comes from the intent, is replaced by the
     * number in each successful detail response and is cleared in onDestroy. While it is empty,
     * gainDatas sends nothing.
     */
    private String orderNoPass;
    /**
     * Only confirmation dialog in use, for either cancel or receipt. A new dialog replaces it on
     * each click, and onDestroy dismisses it if it is still showing.
     */
    private AlertView mAlertView;
    @Override
    public void onClickNodata(View v) {
        // Retry from the no-data view runs the same fetch, with the same network and empty-number
        // checks.
        gainDatas();
    }

    @Override
    public Resources getResources() {
        // Keeps text at the default size. When the system font scale is anything but 1, for
        // example 1.3, the configuration is reset to defaults and written back into these
        // Resources. Later calls then see 1 and skip the update.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: processExtraData must set orderNoPass before gainDatas reads it, and
        // initViews must find the header views before any response tries to fill them.
        super.onCreate(savedInstanceState);
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes processExtraData read the new extras. No fetch happens here; the new
        // number is used on the next refresh or retry.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns null when the key is absent, and gainDatas then treats the number
            // as empty and sends no request.
            orderNoPass = extras.getString("extra_order_number");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        // The toolbar shows only the title and a back button; the other slots are turned off.
        helper.setLayoutSao(false, null);
        helper.setTitle("订单详情");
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
    protected int getContentViewId() {
        return R.layout.activity_furnitur_detail;
    }

    @Override
    public void initViews() {
        refreshLayoutInFurnitureDetail = this.findViewById(R.id.refreshlayoutinfurnituredetail);
        // Load-more is off, so pull-to-refresh is the only gesture and a single order is shown.
        refreshLayoutInFurnitureDetail.setEnableLoadMore(false);
        RecyclerView recyclerViewInOrderDetail = this.findViewById(R.id.recyclerviewinfurnituredetail);
        recyclerViewInOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to mDatasResources. Field initializers run before
        // onCreate, so the list already exists here even though it is declared further down. Later
        // responses change this same list and then call notifyDataSetChanged.
        furnitureDetailAdapter = new FurnitureDetailAdapter(R.layout.furnituredetailadapter, mDatasResources);
        //以上，基本布局完成
        //以下，头布局及脚布局
        layoutThreeButtonFurniture = this.findViewById(R.id.layoutthreebuttonfurniture);
        layoutTwoButtonFurniture = this.findViewById(R.id.layouttwobuttonfurniture);
        buttonLiJiPayFurniture = this.findViewById(R.id.buttonlijipayfurniture);
        buttonCancelOrderFurniture = this.findViewById(R.id.buttoncancelorderfurniture);
        buttonConfirmReceipt = this.findViewById(R.id.buttonconfirmreceiptfurniture);
        View headerViewInOrderDetail;
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // proper layout params without adding it to that parent; the adapter adds it as a header.
        if (!ObjectUtils.isEmpty(((ViewGroup) recyclerViewInOrderDetail.getParent()))) {
            headerViewInOrderDetail = getLayoutInflater().inflate(R.layout.headerinorderdetailfurniture, (ViewGroup) recyclerViewInOrderDetail.getParent(), false);
        } else {
            headerViewInOrderDetail = getLayoutInflater().inflate(R.layout.headerinorderdetailfurniture, null);
        }
        TextView textviewOrderState = headerViewInOrderDetail.findViewById(R.id.textvieworderstatefurniture);
        textviewOrderState.setText("订单状态");
        textviewOrderStateDes = headerViewInOrderDetail.findViewById(R.id.textvieworderstatedesfurniture);
        imageViewState = headerViewInOrderDetail.findViewById(R.id.imageviewstatefurniture);
        // Hidden until a detail response chooses a state drawable; the else branch for unknown
        // states keeps it hidden.
        CommUtils.setViewGone(imageViewState);
        textviewOrderNumber = headerViewInOrderDetail.findViewById(R.id.textviewordernumberfurniture);
        textviewCreateTime = headerViewInOrderDetail.findViewById(R.id.textviewcreatetimefurniture);
        textviewAddress = headerViewInOrderDetail.findViewById(R.id.textviewaddressfurniture);
        layoutPayType = headerViewInOrderDetail.findViewById(R.id.layoutpaytypefurniture);
        textviewPayTypeDes = headerViewInOrderDetail.findViewById(R.id.textviewpaytypedesfurniture);
        // The header is added before setAdapter, so it is in place on the first layout pass.
        furnitureDetailAdapter.addHeaderView(headerViewInOrderDetail);
        recyclerViewInOrderDetail.setAdapter(furnitureDetailAdapter);

        //以上，头布局及脚布局完成
        //以下，下拉刷新
        refreshLayoutInFurnitureDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The fetch is posted to the layout's queue, and finishRefresh runs right after
                // gainDatas starts the request, not when the response arrives. The spinner
                // therefore closes before the data updates.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
        //以上，下拉刷新完成
    }

    /**
     * After each successful detail response this list holds at most one bean, because it is
     * cleared before the new one is added.
     */
    private ArrayList<MyOrderBean> mDatasResources = new ArrayList<>();
    /**
     * Holds the subscriptions made after a successful cancel or receipt; onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void gainDatas() {
        // Offline, the network error view is shown. Online with an empty order number, nothing
        // happens and no error is shown.
        if (NetworkUtils.isConnected()) {
            if (!TextUtils.isEmpty(orderNoPass)) {
                getServerDatas(orderNoPass);
            }
        } else {
            netWorkError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void methodBack() {
        // Finishes the activity only while it is still alive, so a late back press after
        // destruction does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the number so a late gainDatas call sends no request.
        orderNoPass = "";
        // Dismisses a dialog left open so it does not outlive the activity.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (mCompositeDisposable != null) {
            // Disposes the pending two-step sequences; each sequence is also bound to the DESTROY
            // event.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * 按钮该显示和隐藏。
     */
    private void layoutTwoButtonLogic(int buttonType, String _orderNumbmer) {
        // Example: state 0 calls this with 2, so the row, the pay button and the cancel button are
        // all shown. State 10 calls it with 1, so pay is hidden and cancel is shown. Any other
        // value falls to default and changes nothing.
        switch (buttonType) {
            case SHOW_CANCELORDER_ONLY:
                CommUtils.setViewVisible(layoutTwoButtonFurniture);
                CommUtils.setViewGone(buttonLiJiPayFurniture);
                CommUtils.setViewVisible(buttonCancelOrderFurniture);
                // Visibility was set just above, so this check passes. The listener is installed
                // again on each response and captures the current order number.
                if (buttonCancelOrderFurniture.getVisibility() == View.VISIBLE) {
                    buttonCancelOrderFurniture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling first asks for confirmation; the request is sent only
                            // from the dialog.
                            orderCancelDialog(_orderNumbmer);
                        }
                    });
                }
                break;
            case SHOW_CANCEL_SUREPAY_TWO:
                CommUtils.setViewVisible(layoutTwoButtonFurniture);
                CommUtils.setViewVisible(buttonLiJiPayFurniture);
                CommUtils.setViewVisible(buttonCancelOrderFurniture);
                if (buttonCancelOrderFurniture.getVisibility() == View.VISIBLE) {
                    buttonCancelOrderFurniture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderCancelDialog(_orderNumbmer);
                        }
                    });
                }
                if (buttonLiJiPayFurniture.getVisibility() == View.VISIBLE) {
                    buttonLiJiPayFurniture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isFastDoubleClick blocks repeated quick taps, so only one payment
                            // screen opens.
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                Bundle bundle = new Bundle();
                                // Passes the fixed source code 308 and the order number to the
                                // payment screen.
                                bundle.putInt("extra_jumpfrom_where", 308);
                                bundle.putString("extra_orderno", _orderNumbmer);
                                ActivityUtils.startActivity(bundle, AccountPayActivity.class);
                            }
                        }
                    });
                }
                break;
            case SHOW_NO_TWO:
                // Only the row is hidden; the pay and cancel buttons keep their visibility and
                // listeners from the last call.
                CommUtils.setViewGone(layoutTwoButtonFurniture);
                break;
            default:
                break;
        }
    }

    private void orderCancelDialog(String _orderNumbmer) {
        // The previous dialog is handed to checkDialog before the field is pointed at a new one.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", "确定取消该订单吗？", "取消",
                new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position -1 does nothing. Any other position, here only the single "确定" button,
                // sends the cancel request.
                switch (position) {
                    case -1:
                        break;
                    default:
                        methodOrderCancel(_orderNumbmer);
                        break;
                }
            }
        });
        // Cancelable, so tapping outside the dialog closes it without sending a request.
        mAlertView.setCancelable(true).show();
    }

    /**
     * Maps the server's pay-mode string to a label. A null or unknown mode leaves the text as it
     * was, which may be the label from an earlier response.
     */
    private void method_paytype(String payType) {
        if (TextUtils.equals(payType, "WECHAT_APP")) {
            CommUtils.setText(textviewPayTypeDes, "微信支付");
        } else if (TextUtils.equals(payType, "ALIPAY_APP")) {
            CommUtils.setText(textviewPayTypeDes, "支付宝支付");
        } else if (TextUtils.equals(payType, "91DGJ")) {
            CommUtils.setText(textviewPayTypeDes, "大管家支付");
        }
    }

    /**
     * 确认收货的请求。
     */
    private void methodOrderReceipt(String orderNo) {
        // POST with a JSON body such as {"orderNo":"123"}. Request code 643 sends the response to
        // the receipt branch of onSuccess.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().confirmReceipt(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(643, mRequest, params, httpListener, true, true);
    }

    /**
     * 取消订单的请求。
     */
    private void methodOrderCancel(String orderno) {
        // Same shape as the receipt request, but to the cancel endpoint, with request code 642.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().cancelOrder(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderno);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(642, mRequest, params, httpListener, true, true);
    }

    private void getServerDatas(String orderno) {
        // The order number is added to the URL path, for example ".../123", so no body or params
        // are sent and null is passed for params.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getOrderDetail() + "/" + orderno, RequestMethod.GET);
        startRequest(639, mRequest, null, httpListener, true, true);
    }

    /**
     * 处理请求响应数据。
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String e) {
            // Logs the request code, the request, the params and the error text through CommUtils.
            CommUtils.addLog(what, request, params, e);
        }

        @Override
        public void onStart(int what) {
            // Only the detail request hides the loading view when it starts; cancel and receipt
            // leave it as it is.
            if (what == 639) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 639:
                    // If parsing gives null, the response is dropped with no error shown and no
                    // log written.
                    MyOrderDetailTools mMyOrderDetailTools = MyOrderDetailTools.getMyOrderDetailTools(response.get().toString());
                    if (mMyOrderDetailTools != null) {
                        int code = mMyOrderDetailTools.getCode();
                        if (code == 20000) {
                            // The list is cleared before the bean check, so a 20000 response with
                            // no data leaves the list empty.
                            if (!mDatasResources.isEmpty()) {
                                mDatasResources.clear();
                            }
                            MyOrderBean mOrderBean = mMyOrderDetailTools.getData();
                            if (mOrderBean != null) {
                                final int orderState = mOrderBean.getOrderState();
                                final String orderStateDes = mOrderBean.getOrderStateInfo();
                                final String orderNumbmer = mOrderBean.getOrderNo();
                                // Later refreshes use the number the server returned, not the one
                                // from the intent.
                                orderNoPass = orderNumbmer;
                                final String time = mOrderBean.getCreateTime();

                                final String address = mOrderBean.getAddress();
                                final String payMode = mOrderBean.getPayMode();

                                // Text updates are posted to each view's message queue, so they
                                // run after the current call returns, on the main thread.
                                textviewOrderStateDes.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommUtils.setText(textviewOrderStateDes, orderStateDes);
                                    }
                                });
                                // Branches by order state: 0 shows the pay and cancel buttons
                                // without a pay type; 10 shows the pay type with cancel only; 11
                                // to 19 show confirm receipt; 20 shows the pay type with no
                                // buttons; 30 to 32 use the orderfail drawable with no buttons;
                                // any other value hides the icon, the pay type and all buttons.
                                if (orderState == 0) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderwaiting));
                                    CommUtils.setViewGone(layoutPayType);
                                    CommUtils.setViewVisible(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_CANCEL_SUREPAY_TWO, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                } else if (orderState == 10) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfahuo));
                                    CommUtils.setViewVisible(layoutPayType);
                                    method_paytype(payMode);
                                    CommUtils.setViewVisible(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_CANCELORDER_ONLY, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                } else if (orderState > 10 && orderState < 20) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfahuo));
                                    CommUtils.setViewVisible(layoutPayType);
                                    method_paytype(payMode);
                                    CommUtils.setViewVisible(layoutThreeButtonFurniture);
                                    CommUtils.setViewVisible(buttonConfirmReceipt);
                                    layoutTwoButtonLogic(SHOW_NO_TWO, orderNumbmer);
                                    // Reset on every response in this range, so the click always
                                    // confirms the most recently loaded order number.
                                    buttonConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same dialog handling as orderCancelDialog: -1 does
                                            // nothing and any other position sends the receipt
                                            // request.
                                            CommUtils.checkDialog(mAlertView);
                                            mAlertView = new AlertView("", "确认收货吗？", "取消",
                                                    new String[]{"确定"}, null, FurnitureDetailActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    switch (position) {
                                                        case -1:
                                                            break;
                                                        default:
                                                            methodOrderReceipt(orderNumbmer);
                                                            break;
                                                    }
                                                }
                                            });
                                            mAlertView.setCancelable(true).show();
                                        }
                                    });

                                } else if (orderState == 20) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderyifu));
                                    CommUtils.setViewVisible(layoutPayType);
                                    method_paytype(payMode);
                                    CommUtils.setViewGone(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_NO_TWO, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                } else if (orderState == 30) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfail));
                                    CommUtils.setViewGone(layoutPayType);
                                    CommUtils.setViewGone(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_NO_TWO, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                } else if (orderState == 31) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfail));
                                    CommUtils.setViewGone(layoutPayType);
                                    CommUtils.setViewGone(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_NO_TWO, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                } else if (orderState == 32) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderfail));
                                    CommUtils.setViewGone(layoutPayType);
                                    CommUtils.setViewGone(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_NO_TWO, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                } else {
                                    // Unknown states, for example 25, hide the icon, the pay type
                                    // and every button, but still fill the text fields below.
                                    CommUtils.setViewGone(imageViewState);
                                    CommUtils.setViewGone(layoutPayType);
                                    CommUtils.setViewGone(layoutThreeButtonFurniture);
                                    layoutTwoButtonLogic(SHOW_NO_TWO, orderNumbmer);
                                    CommUtils.setViewGone(buttonConfirmReceipt);
                                }
                                // The number, time and address are posted the same way as the
                                // state text, so they appear on a later frame.
                                textviewOrderNumber.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommUtils.setText(textviewOrderNumber, orderNumbmer);
                                    }
                                });
                                textviewCreateTime.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommUtils.setText(textviewCreateTime, time);
                                    }
                                });
                                textviewAddress.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommUtils.setText(textviewAddress, address);
                                    }
                                });
                            }
                            // The bean, when present, is added and the adapter notified whenever
                            // the code is 20000, so the row list always reflects the latest
                            // successful response.
                            if (mOrderBean != null) {
                                mDatasResources.add(mOrderBean);
                            }
                            if (furnitureDetailAdapter != null) {
                                furnitureDetailAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A code other than 20000 shows the error and logs it with the code
                            // and the message.
                            onError(what, mMyOrderDetailTools.getCode(), mMyOrderDetailTools.getMessage());
                            addLog(what, request, params, CommUtils.addLogFormatCodeMessage(mMyOrderDetailTools.getCode(), mMyOrderDetailTools.getMessage()));
                        }
                    }
                    break;
                case 642://取消订单
                    SingleObjectTools singleObjectTools642 = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools642 != null) {
                        int code = singleObjectTools642.getCode();
                        if (code == 20000) {
                            // just(1, 2) emits 1 and then 2, in that order, on the main thread. 1
                            // fetches the detail again and 2 posts the event. The sequence ends
                            // early if the activity reaches DESTROY.
                            mCompositeDisposable.add(Observable.just(1, 2).subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer code) throws Exception {
                                            if (code == 1) {
                                                gainDatas();
                                            } else if (code == 2) {
                                                // Posts EventFurniture with code 311 on the default
                                                // EventBus.
                                                EventBus.getDefault().post(new EventFurniture(311));
                                            }
                                        }
                                    }));
                        } else {
                            onError(what, singleObjectTools642.getCode(), singleObjectTools642.getMessage());
                            addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectTools642.getCode(), singleObjectTools642.getMessage()));
                        }
                    }
                    break;
                case 643://确认收货
                    // Receipt success follows the same two steps as cancel: fetch the detail
                    // again, then post the event.
                    SingleObjectTools singleObjectTools643 = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools643 != null) {
                        int code = singleObjectTools643.getCode();
                        if (code == 20000) {
                            mCompositeDisposable.add(Observable.just(1, 2).subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer code) throws Exception {
                                            if (code == 1) {
                                                gainDatas();
                                            } else if (code == 2) {
                                                //刷新本页后，发事件通知其他页面刷新
                                                EventBus.getDefault().post(new EventFurniture(311));
                                            }
                                        }
                                    }));
                        } else {
                            onError(what, singleObjectTools643.getCode(), singleObjectTools643.getMessage());
                            addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectTools643.getCode(), singleObjectTools643.getMessage()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, int relCode, String relMsg) {
            // Every business error, from any request code, is shown through CommUtils.onError with
            // this activity.
            CommUtils.onError(true, FurnitureDetailActivity.this, relCode, relMsg);
        }
    };
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches apiRequestListener. Any other status shows the network error
            // view, whatever the request code.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Failed requests of every code are passed to CommUtils.onFailed with the fixed value
            // 201 and the raw response.
            CommUtils.onFailed(FurnitureDetailActivity.this, 201, response);
        }
    };
}

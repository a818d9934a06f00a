/*
 * Drives an order checkout screen: it asks the server for a confirm-order page through one of four
 * request builders, picked by flag_jumpFrom_where. It fills the fields and a list of shops, with a
 * header and a footer, from the reply. Changing the delivery mode, pickup point, coupon or address
 * re-requests the page through getServerDatas. Paying runs in a fixed order: method_paySure checks
 * the pay type, stock and area limits, wallet payments pass a wallet check (660) and a password
 * pad, then a pay token is fetched (634), the order is submitted (635), the SDK or wallet result
 * is handled, and the order state is queried (641). Replies to 634, 635, 641 and 660 all pass
 * through httpListener and apiRequestListener keyed by that number, while the page load uses its
 * own listener under 633.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.balysv.materialripple.MaterialRippleLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.AccountPayOutSideAdapter;
import com.mimerel.dinggovern.adapter.AccountPayResourceDialogAdapter;
import com.mimerel.dinggovern.adapter.CouponTabAccountAdapter;
import com.mimerel.dinggovern.adapter.DelieryTopAdapter;
import com.mimerel.dinggovern.adapter.DeliveryBottomAdapter;
import com.mimerel.dinggovern.adapter.PayTypeAdapter;
import com.mimerel.dinggovern.constant.ConstantApi;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusAddressKill;
import com.mimerel.dinggovern.event.EventBusAddressNotice;
import com.mimerel.dinggovern.event.EventBusPickUp;
import com.mimerel.dinggovern.event.EventBusPickUpAddress;
import com.mimerel.dinggovern.event.EventCouponMessage;
import com.mimerel.dinggovern.event.EventOrder;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.event.RxCouponMessage;
import com.mimerel.dinggovern.event.SingleHomeBuyEvent;
import com.mimerel.dinggovern.event.SingleShopEvent;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.ResourcesListAndDeliveryListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.pay.PayResult;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.AccountPayShopTransTools;
import com.mimerel.dinggovern.response.AccountPaySubmitBean;
import com.mimerel.dinggovern.response.AccountPaySubmitTools;
import com.mimerel.dinggovern.response.AccountPayTransBean;
import com.mimerel.dinggovern.response.AlipayPayBean;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.response.DeliveryDesBottomBean;
import com.mimerel.dinggovern.response.DeliveryDesOutBean;
import com.mimerel.dinggovern.response.DeliveryTypeTopBean;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.response.ShopCartOutSideBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.TabsEntity;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewWalletActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.OnPasswordInputFinish;
import com.mimerel.dinggovern.views.PasswordView;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * startRequest, sendMsg, _sessionErrorActivity, mActivityInstance and the loading and error-view
 * helpers are not declared here, so they come from the ErrorActivity chain. The FragmentEvent
 * callback onEvent is implemented with an empty body.
 */
public class AccountPayTransActivity extends ErrorActivity implements FragmentEvent.OnEventListener {
    /**
     * Codes for mHandler messages. SDK_PAY_FLAG carries the Alipay result map, HANDLER_BUTTON_FLAG
     * the submit flag that switches the pay button, and HANDLER_ALERTADDRESS_FLAG the consignee
     * address id. RXBUS_COUPONCONTENT is not a handler code; it tags RxCouponMessage posts that
     * the footer subscription reacts to.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int HANDLER_BUTTON_FLAG = 2;
    private static final int RXBUS_COUPONCONTENT = 3;
    private static final int HANDLER_ALERTADDRESS_FLAG = 4;
    /**
     * Used only when an Alipay permission is always denied, to open the settings screen with
     * request code 681; onDestroy sets it to null.
     */
    private PermissionSetting mSetting;
    /***
     * 这个是提交嘎哈的时候 服务端最先解析出来的结果当中会包含的一个参数
     */
    private String beforeOrderNoPass;
    /***
     * 这个是提交嘎哈的时候 服务端最先解析出来的结果当中会包含的一个参数
     */
    private String consigneeAddressId;
    /***
     * 钱包支付的时候需要一个密码
     */
    private String passwordStringPass;
    /***
     * 获取钱包支付令牌是否成功的Dialog
     */
    private MaterialDialog materialDialogSendPayToken;
    /***
     * 钱包检测和支付是否成功的Dialog
     */
    private MaterialDialog materialDialogSendPayWallet;
    /***
     * 支付令牌，支付完成之后用它查询订单状态
     */
    private String payTokenForPay;
    /**
     * Each show method first closes its own previous dialog and then stores the new one here, so
     * only the newest instance of each kind is kept and can later be closed by
     * closeBaseBottomDialog.
     */
    private BaseBottomDialog payDialogListSelect;
    private BaseBottomDialog payDialogPanelKeyboard;
    private BaseBottomDialog resourceListDialog;
    private BaseBottomDialog deliveryListDialog;
    private BaseBottomDialog couponListDialog;
    /***
     * 服务端返回的是否可以支付、是否可以提交订单的标志
     */
    private int isToPay = -1;
    /**
     * Starts at -1 and is set from the first page reply. ClickInPayment opens the pay list only
     * when this is exactly 1, so -1 (no reply yet) and 0 both show the "not payable" alert.
     */
    private int isSubmitOrder = -1;
    /****
     * 从服务端获取的当前用户选中的是哪个支付方式
     */
    private String payTypeCodeFromServer;
    /**
     * Stays null until PayTypeAdapter reports a choice through one of its two callbacks;
     * method_paySure stops with a "choose a pay method" alert while it is null, and the 634 reply
     * reads its pay type code.
     */
    private PayTypeList curCheckPayTypeBean = null;
    /**
     * Rebuilt by method_sendTypeParamList from mDataResoureces before every page request and
     * before paying, with one map per shop; the same list object is sent with the cart and product
     * requests and with the final submit.
     */
    private ArrayList<HashMap<String, Object>> sendTypeParamList = new ArrayList<>();
    /**
     * Entry code read from the extras. Its values are only compared: 273 picks the cart request,
     * 275, 2751 and 2630 the single-product request, 274 and 308 the order-number request, and 305
     * the product-list request. It also changes result extras, refresh events and some header and
     * footer behaviour.
     */
    private int flag_jumpFrom_where;
    /**
     * Request inputs copied from the extras in processExtraData. A missing int key reads as 0 and
     * a missing list or string as null, and getServerDatas passes them on unchanged.
     */
    private ArrayList<Integer> productIdsPass;
    private int productIdPass;
    private int productCountPass;
    private ArrayList<GoodsBean> productList;
    private String orderNoPass;
    /**
     * Backing list of accountPayOutSideAdapter, so it is cleared and refilled in place by
     * fillAccountCartInfo rather than replaced. Delivery dialogs index into it by the adapter
     * position they were opened from.
     */
    private ArrayList<ShopCartOutSideBean> mDataResoureces = new ArrayList<>();
    /**
     * Placeholder texts for the footer coupon row: the first when usable coupons exist but none is
     * applied, the second when there are none and the entry code is not 274.
     */
    private String messageCouponSelect = "请选择优惠券";
    private String messageNoCoupon = "没有可用优惠券";
    /**
     * Taken from each page reply and sent back unchanged as receiptAddress in the submit request.
     */
    private String receiptAddress;
    private AccountPayOutSideAdapter accountPayOutSideAdapter;
    /**
     * Reset to zero when each page-reply subscription starts and set again in step 4, so it
     * matches the latest reply. The pay-list dialog shows it and the submit sends it as
     * finalAmount.
     */
    private BigDecimal theResultFinalAmount;
    /**
     * Selected coupon id. The server sets it in step 1 of every reply, coupon events set or clear
     * it, and it travels with the cart, product and submit requests.
     */
    private String couponCustomerIdPass;
    /***
     * 存放可用的优惠券列表
     */
    private ArrayList<CouponBean> couponUsableList = new ArrayList<>();
    /***
     * 支付方式的列表需要实例，刷新列表也需要刷新这个集合的数据
     */
    private ArrayList<PayTypeList> payTypeListFromServer;
    /**
     * 微信支付API
     */
    private IWXAPI mWinXinApi;
    private AlertView mAlertView;
    /**
     * A Handler built with no arguments binds to the looper of the thread creating the activity,
     * the main thread. Work posted from the Alipay thread or from the reply steps therefore runs
     * on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only status "9000" counts as paid: it shows a toast and queries the order
                    // state with payTokenForPay. Any other status with entry code 2630 shows an
                    // alert and stays on this screen, while every other entry code toasts and goes
                    // to the order list through gainOrderStateFail.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommUtils.displayToastShort(AccountPayTransActivity.this, "支付成功");
                        gainOrderState(payTokenForPay, 1);
                    } else if (flag_jumpFrom_where == 2630) {
                        // The old alert is handed to CommUtils.checkDialog before mAlertView is
                        // replaced. The same pattern appears before every new alert in this class,
                        // so only one alert is referenced at a time.
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "订单支付失败~", false);
                        mAlertView.show();
                    } else {
                        CommUtils.displayToastShort(AccountPayTransActivity.this, "支付失败");
                        gainOrderStateFail();
                    }
                    break;
                }
                case HANDLER_BUTTON_FLAG: {
                    /****
                     * 服务端的返回值判断支付按钮是否可以点击
                     * 0 不可以支付
                     * 1 可以支付
                     */
                    if ((int) msg.obj == 0) {
                        buttonNextRoundInPaymentTrans.setEnabled(false);
                        buttonNextRoundInPaymentTrans.setFocusable(false);
                        buttonNextRoundInPaymentTrans.setClickable(false);
                        buttonNextRoundInPaymentTrans.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.result_minor_text));
                        buttonNextRoundInPaymentTrans.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.graycontent));
                        buttonNextRoundInPaymentTrans.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.result_minor_text));
                    } else if ((int) msg.obj == 1) {
                        buttonNextRoundInPaymentTrans.setEnabled(true);
                        buttonNextRoundInPaymentTrans.setFocusable(true);
                        buttonNextRoundInPaymentTrans.setClickable(true);
                        buttonNextRoundInPaymentTrans.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.buttonnomcolor));
                        buttonNextRoundInPaymentTrans.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.colorgreenbg));
                        buttonNextRoundInPaymentTrans.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.buttonpress));
                    }
                    break;
                }
                /***
                 * 没有收货地址时提示去设置
                 */
                case HANDLER_ALERTADDRESS_FLAG: {
                    // An empty id or the string "0" both mean no consignee address, so the user is
                    // prompted to set one; any other id passes without a prompt.
                    if (TextUtils.isEmpty((String) msg.obj) || TextUtils.equals((String) msg.obj, "0")) {
                        methodSetAddress("");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Holds the page-reply, result, delivery and RxBus subscriptions. onDestroy clears it and sets
     * it to null, so all of them stop with the activity.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 方法描述：OnCreate方法
     */
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        // The order matters: the loading view and the list adapter exist before processExtraData,
        // because that call already starts the first page request through gainDatas. EventBus
        // registration comes after that request has been started.
        super.onCreate(_savedInstanceState);
        mActivityInstance = this;
        initloading();
        initViews();
        processExtraData();
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mSetting = new PermissionSetting(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps onCreate from
        // failing if registration already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getContentViewId() {
        // Creates and registers the WeChat API object at the point where the superclass asks for
        // the layout. method_paySure later uses it to check that the WeChat client is installed,
        // and method_paymentWeChatSDK uses it to send the pay request.
        mWinXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return R.layout.activity_account_pay_trans;
    }

    @Override
    protected void initToolBar(ToolbarHelper _toolbarHelper) {
        // Only the left back button is enabled, and it closes the screen through methodBack like
        // the hardware back key; the other toolbar slots are turned off.
        _toolbarHelper.setLayoutSao(false, null);
        _toolbarHelper.setTitle("订单结算");
        _toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                methodBack();
            }
        });
        _toolbarHelper.setLayoutClose(false, "", null);
        _toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void onClickNodata(View _view) {
        // The no-data view's retry goes through gainDatas, which clears the stored pay token and
        // reloads the page with the loading view.
        gainDatas();
    }

    @Override
    public void onEvent(int _eventCode, Bundle _bundle, Object _holder) {

    }

    private void getServerDatasFromCart(ArrayList<Integer> productIds,
                                        String _beforeOrderNo,
                                        String _consigneeAddressId,
                                        String _couponId,
                                        ArrayList<HashMap<String, Object>> _sendTypeParamList, boolean _showloading) {
        // Cart variant: posts a JSON body with the product ids, the current pre-order number,
        // address id, coupon id and per-shop delivery list. This lets the server recompute the
        // page for the user's current choices.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().cartConfirmOrderPage(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("productIds", productIds);
        params.put("beforeOrderNo", _beforeOrderNo);
        params.put("consigneeAddressId", _consigneeAddressId);
        params.put("couponCustomerId", _couponId);
        params.put("sendTypeParamList", _sendTypeParamList);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(request, params, _showloading);
    }

    private void getServerDatasUseOrderNo(String orderNo, boolean _showloading) {
        // Order-number variant: only the community, shop and order number are sent, so address,
        // coupon and delivery choices made on screen are not part of this request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().orderDetailConfirmOrderPage(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("orderNo", orderNo);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(request, params, _showloading);
    }

    /***
     * 向服务端拉取数据
     */
    private void getServerDatasFromProduct(int _productId,
                                           int _quantity,
                                           String _beforeOrderNo,
                                           String _consigneeAddressId, String _couponId, ArrayList<HashMap<String, Object>> _sendTypeParamList, boolean _showloading) {
        // Single-product variant: the same fields as the cart request, but with one productId and
        // productCount instead of a list of ids.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().productConfirmOrderPage(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("productId", _productId);
        params.put("productCount", _quantity);
        params.put("beforeOrderNo", _beforeOrderNo);
        params.put("consigneeAddressId", _consigneeAddressId);
        params.put("couponCustomerId", _couponId);
        params.put("sendTypeParamList", _sendTypeParamList);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(request, params, _showloading);
    }

    private void getServerDatasFurnitureFromWebview(ArrayList<GoodsBean> _list, boolean _showloading) {
        // Each GoodsBean becomes a map of productId and productCount; two goods, for example, give
        // a products array of two maps. The list must not be null, since the loop reads it
        // directly.
        ArrayList<HashMap<String, Object>> productParam = new ArrayList<>();
        for (GoodsBean _bean : _list) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("productId", _bean.getProductId());
            map.put("productCount", _bean.getProductCount());
            productParam.add(map);
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().batchProductConfirmOrder(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("products", productParam);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(request, params, _showloading);
    }

    /**
     * 向服务端发送网络请求：那就是确认订单，进入支付界面
     */
    private void startRequest(Request<JSONObject> _request, Map<String, Object> _params, boolean _showloading) {
        // All four page requests go through here under request number 633 with a listener of their
        // own. An HTTP 200 reply goes to fillDatas; any other status, or a failed request, shows
        // the error state and hides the pay panel.
        startRequest(633, _request, _params, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                if (response.getHeaders().getResponseCode() == 200) {
                    fillDatas(what, response, request, params);
                } else {
                    netWorkError();
                    CommUtils.setViewGone(layoutpaysurePanel);
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
                CommUtils.onFailed(AccountPayTransActivity.this, 201, response);
                CommUtils.setViewGone(layoutpaysurePanel);
            }
        }, true, _showloading);
    }

    private void getPayToken(String _beforeOrderNo) {
        // Closes any earlier token dialog and opens a new "requesting" dialog, then GETs the pay
        // token with the pre-order number appended to the path. The reply is handled as 634, and
        // the dialog is closed when the 635 reply or an error arrives.
        CommUtils.checkMaterialDialog(materialDialogSendPayToken);
        materialDialogSendPayToken = CommUtils.createMaterialDialog(mActivityInstance, "请求中");
        Request<JSONObject> _request = NoHttp.createJsonObjectRequest(Constants.getInstance().payToken() + "/" + _beforeOrderNo, RequestMethod.GET);
        HashMap<String, Object> map = new HashMap<>();
        map.put("beforeOrderNo", _beforeOrderNo);
        startRequest(634, _request, map, httpListener, true, true);
    }

    private void fillDatas(int _what, Response<JSONObject> response, Request<JSONObject> _request, Map<String, Object> _params) {
        // The pay panel is shown before parsing; the error branches below hide it again.
        loadingGone();
        CommUtils.setViewVisible(layoutpaysurePanel);
        AccountPayShopTransTools _accountPayShopTransTools = AccountPayShopTransTools.getAccountPayShopTransTools(response.get().toString());
        if (_accountPayShopTransTools != null) {
            // 20000 is the success code this class checks on every reply. Any other code shows the
            // error view with the server message, hides the pay panel and logs the request under
            // the same request number.
            if (_accountPayShopTransTools.getCode() == 20000) {
                final AccountPayTransBean accountPayTransBean = _accountPayShopTransTools.getData();
                if (accountPayTransBean != null) {
                    // Emitting 1 to 7 on the main thread runs the seven blocks below one after
                    // another in one pass, so step 7, which builds the list, sees the flags, ids
                    // and amount set by steps 1 to 5. The subscription is bound to DESTROY, and
                    // doOnSubscribe zeroes the amount before step 1.
                    mCompositeDisposable.add(Observable.just(1, 2, 3, 4, 5, 6, 7).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    theResultFinalAmount = CommUtils.valueOf(0.0);
                                }
                            }).subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    if (integer == 1) {
                                        // Step 1 stores the payable and submit flags, the address
                                        // text and the server-chosen coupon id, then asks mHandler
                                        // to switch the pay button from isSubmitOrder.
                                        isToPay = accountPayTransBean.getIsToPay();
                                        isSubmitOrder = accountPayTransBean.getIsSubmitOrder();
                                        /****
                                         * 收货地址从服务端拉取到全局
                                         */
                                        receiptAddress = accountPayTransBean.getReceiptAddress();
                                        /***
                                         * 优惠券ID从服务端拉取到全局
                                         */
                                        couponCustomerIdPass = accountPayTransBean.getCouponCustomerId();
                                        sendMsg(mHandler, HANDLER_BUTTON_FLAG, accountPayTransBean.getIsSubmitOrder());
                                    } else if (integer == 2) {
                                        /***
                                         * 从服务端拉取订单服务端拼接的主键，以后的操作都要靠这个参数了。
                                         */
                                        beforeOrderNoPass = accountPayTransBean.getBeforeOrderNo();
                                    } else if (integer == 3) {
                                        // Step 3 stores the address id for later requests and the
                                        // pickup screen, and sends it to mHandler, which prompts
                                        // for an address when the id is empty or "0".
                                        consigneeAddressId = accountPayTransBean.getConsigneeAddressId();
                                        sendMsg(mHandler, HANDLER_ALERTADDRESS_FLAG, accountPayTransBean.getConsigneeAddressId());
                                    } else if (integer == 4) {
                                        /***
                                         * 合计的总价格
                                         * */
                                        if (accountPayTransBean.getFinalAmount() != null) {
                                            // Step 4 treats a null final amount as zero, both for
                                            // the stored amount and for the total shown at the
                                            // bottom.
                                            theResultFinalAmount = accountPayTransBean.getFinalAmount();
                                            fillHejiAmount(accountPayTransBean.getFinalAmount());
                                        } else {
                                            theResultFinalAmount = CommUtils.valueOf(0.0);
                                            fillHejiAmount(CommUtils.valueOf(0.0));
                                        }
                                    } else if (integer == 5) {
                                        /****
                                         * 服务端返回的当前的支付TYPECODE和支付列表
                                         */
                                        payTypeCodeFromServer = accountPayTransBean.getPayTypeCode();
                                        // Step 5 keeps the server's pay list and its selected
                                        // code; PayTypeAdapter receives both when the pay-list
                                        // dialog opens.
                                        payTypeListFromServer = accountPayTransBean.getPayTypes();
                                    } else if (integer == 6) {
                                        /****
                                         * 标记每个店铺选中的配送方式，并为每种配送方式生成底部的信息列表
                                         */
                                        if (accountPayTransBean.getShopList() != null && !accountPayTransBean.getShopList().isEmpty()) {
                                            // Step 6 runs for each shop. It writes the shop's
                                            // current mode into its delivery map and checks only
                                            // the option whose mode equals it, copying that
                                            // option's pickup id into the map. For each option
                                            // with point data it builds a bottom list of at most
                                            // two rows, pickup point and time, adding a row only
                                            // when both its key and value are non-empty.
                                            for (ShopCartOutSideBean _butSideBean : accountPayTransBean.getShopList()) {
                                                if (_butSideBean != null) {
                                                    if (_butSideBean.getHashMapCurOutSideDeliery() != null) {
                                                        _butSideBean.getHashMapCurOutSideDeliery().put("distributionMode", _butSideBean.getDistributionMode());
                                                    }
                                                    if (_butSideBean.getDistributionModeVoList() != null && !_butSideBean.getDistributionModeVoList().isEmpty()) {
                                                        for (final DeliveryTypeTopBean _deliveryTypeTopBean : _butSideBean.getDistributionModeVoList()) {
                                                            if (_deliveryTypeTopBean != null) {
                                                                if (_deliveryTypeTopBean.getDistributionMode() == _butSideBean.getDistributionMode()) {
                                                                    _deliveryTypeTopBean.setChecked(true);
                                                                    if (_butSideBean.getHashMapCurOutSideDeliery() != null && _deliveryTypeTopBean.getSendAndSelfPoint() != null) {
                                                                        _butSideBean.getHashMapCurOutSideDeliery().put("selfMentionId", _deliveryTypeTopBean.getSendAndSelfPoint().getSelfMentionId());
                                                                    }
                                                                } else {
                                                                    _deliveryTypeTopBean.setChecked(false);
                                                                }
                                                                DeliveryDesOutBean _deliveryDesOutBean = _deliveryTypeTopBean.getSendAndSelfPoint();
                                                                if (_deliveryDesOutBean != null) {
                                                                    final ArrayList<DeliveryDesBottomBean> _bottomList = new ArrayList<>();
                                                                    DeliveryDesBottomBean _deliveryDesBottomBean_one = new DeliveryDesBottomBean();
                                                                    _deliveryDesBottomBean_one.setSelfMentionId(String.valueOf(_deliveryDesOutBean.getSelfMentionId()));
                                                                    _deliveryDesBottomBean_one.setTitleName(_deliveryDesOutBean.getSelfMentionKey());
                                                                    _deliveryDesBottomBean_one.setInfo(_deliveryDesOutBean.getSelfMentionValue());
                                                                    // Mode 2 rows get no "more" button and mode 1 rows
                                                                    // get one; rows of any other mode keep the bean's
                                                                    // default. Only rows with the button open the pickup
                                                                    // screen when tapped.
                                                                    if (_deliveryTypeTopBean.getDistributionMode() == 2) {
                                                                        _deliveryDesBottomBean_one.setShowMoreButton(false);
                                                                    } else if (_deliveryTypeTopBean.getDistributionMode() == 1) {
                                                                        _deliveryDesBottomBean_one.setShowMoreButton(true);
                                                                    }
                                                                    if (!TextUtils.isEmpty(_deliveryDesOutBean.getSelfMentionKey()) && !TextUtils.isEmpty(_deliveryDesOutBean.getSelfMentionValue())) {
                                                                        _bottomList.add(_deliveryDesBottomBean_one);
                                                                    }
                                                                    DeliveryDesBottomBean _deliveryDesBottomBean_two = new DeliveryDesBottomBean();
                                                                    _deliveryDesBottomBean_two.setSelfMentionId(String.valueOf(_deliveryDesOutBean.getSelfMentionId()));
                                                                    _deliveryDesBottomBean_two.setTitleName(_deliveryDesOutBean.getTimeKey());
                                                                    _deliveryDesBottomBean_two.setInfo(_deliveryDesOutBean.getTimeValue());
                                                                    _deliveryDesBottomBean_two.setShowMoreButton(false);
                                                                    // For example, a mode-1 option with a pickup key and
                                                                    // value but an empty time value yields a single row,
                                                                    // the pickup row with its "more" button.
                                                                    if (!TextUtils.isEmpty(_deliveryDesOutBean.getTimeKey()) && !TextUtils.isEmpty(_deliveryDesOutBean.getTimeValue())) {
                                                                        _bottomList.add(_deliveryDesBottomBean_two);
                                                                    }
                                                                    // The adapter is stored on the option itself, so the
                                                                    // delivery dialog can show the checked option's rows
                                                                    // by swapping adapters instead of rebuilding them.
                                                                    DeliveryBottomAdapter deliveryBottomAdapter = new DeliveryBottomAdapter(R.layout.deliverydialogadapter, _bottomList);
                                                                    _deliveryTypeTopBean.setDelieryBottomAdapter(deliveryBottomAdapter);
                                                                    deliveryBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                        @Override
                                                                        public void onItemClick(BaseQuickAdapter _adapter, View _view, int _position) {
                                                                            DeliveryDesBottomBean _curBottomDeliveryBean = (DeliveryDesBottomBean) _adapter.getItem(_position);
                                                                            if (_curBottomDeliveryBean != null) {
                                                                                // Only a row with the "more" button opens
                                                                                // PickUpAddressActivity, passing the current address
                                                                                // id, the shop id and the row's pickup id.
                                                                                // methodDelieryLastTimeType listens for the
                                                                                // EventBusPickUp event that carries a chosen point.
                                                                                if (_curBottomDeliveryBean.isShowMoreButton()) {
                                                                                    Bundle bundle = new Bundle();
                                                                                    bundle.putString("extra_consigneeaddressid", consigneeAddressId);
                                                                                    bundle.putString("extra_productshopinfoid", _butSideBean.getShopInfoId());
                                                                                    bundle.putString("extra_pickupidreceive", _curBottomDeliveryBean.getSelfMentionId());
                                                                                    ActivityUtils.startActivity(bundle, PickUpAddressActivity.class);
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (integer == 7) {
                                        // Step 7 runs last. It replaces the shop list and rebuilds
                                        // the header and footer from this reply, passing the reply
                                        // message for the empty-list case.
                                        fillAccountCartInfo(accountPayTransBean, _accountPayShopTransTools.getMessage());
                                    }
                                }
                            }));
                } else {
                    netWorkError();
                }
            } else {
                CommUtils.checkCurrently(this, R.drawable.errorwork, _accountPayShopTransTools.getMessage(), "目前暂无数据");
                CommUtils.onError(true, AccountPayTransActivity.this, _accountPayShopTransTools.getCode(), _accountPayShopTransTools.getMessage());
                CommUtils.setViewGone(layoutpaysurePanel);
                apiRequestListener.addLog(_what, _request, _params, CommUtils.addLogFormatCodeMessage(_accountPayShopTransTools.getCode(), _accountPayShopTransTools.getMessage()));
            }
        } else {
            // A reply that cannot be parsed into the tools object gets the same network-error view
            // as a non-200 status.
            netWorkError();
            CommUtils.setViewGone(layoutpaysurePanel);
        }
    }

    private void initPayView(View view) {
        // The pad is cleared each time the view is bound, so a reopened pad starts empty.
        final PasswordView pwd_view = view.findViewById(R.id.pwd_view);
        deletePassword(pwd_view);
        pwd_view.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String str = pwd_view.getStrPassword();
                /***
                 * 密码做BASE64编码之后传递到服务端。
                 * */
                passwordStringPass = EncodeUtils.base64Encode2String(str.getBytes(Charset.defaultCharset()));
                closeBaseBottomDialog(payDialogPanelKeyboard);
                getPayToken(beforeOrderNoPass);
            }
        });
        pwd_view.getLayoutCloseCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                // Cancelling clears the entry and closes only the pad; the order is not submitted
                // and the screen stays open.
                CommUtils.displayToastShort(AccountPayTransActivity.this, "支付取消");
                deletePassword(pwd_view);
                closeBaseBottomDialog(payDialogPanelKeyboard);
            }
        });
        pwd_view.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Forget password" opens the wallet page with flag 5 and closes this screen
                // through method_toWallet.
                method_toWallet(5, "wallet_password");
            }
        });
    }

    private void deletePassword(PasswordView pwd_view) {
        // Calls method_delete(11) on the pad six times; a null view makes the loop do nothing.
        for (int i = 0; i < 6; i++) {
            if (pwd_view != null) {
                pwd_view.method_delete(11);
            }
        }
    }

    /**
     * Opens WebViewWalletActivity with the given flag and a tag (3 with "wallet", 4 with
     * "wallet_recharge", 5 with "wallet_password"), then finishes this screen, so the checkout
     * must be opened again afterwards.
     */
    private void method_toWallet(int _flag, String _jumPayment) {
        Intent _intent = new Intent();
        _intent.putExtra("extra_webview_flag", _flag);
        _intent.putExtra("jumpfrom_payment", _jumPayment);
        _intent.setClass(this, WebViewWalletActivity.class);
        startActivity(_intent);
        methodBack();
    }

    private void closeBaseBottomDialog(BaseBottomDialog _dialog) {
        // Dismisses only a dialog whose inner Dialog exists and is showing; a null or already
        // hidden dialog is left alone, so every caller can use this without checks.
        if (_dialog != null && _dialog.getDialog() != null && _dialog.getDialog().isShowing()) {
            _dialog.dismissBottomDialog();
        }
    }

    @OnClick({R.id.buttonnextroundinpaymenttrans})
    public void ClickInPayment(View _view) {
        // Fast repeat taps are ignored. The pay list opens only when the last reply set
        // isSubmitOrder to 1; otherwise an alert is shown.
        int _vId = _view.getId();
        if (_vId == R.id.buttonnextroundinpaymenttrans) {
            if (!DoubleClickListener.isFastDoubleClick()) {
                if (isSubmitOrder == 1) {
                    showPayDialogListSelectDialog();
                } else {
                    CommUtils.method_showAlertViewSingle(mActivityInstance, "提示", "isSubmitOrder是0,暂不可支付~", true);
                }
            }
        }
    }

    private void showPayDialogListSelectDialog() {
        // Closes the previous pay list, then shows a dimmed list that can be closed by tapping
        // outside; its content is bound in initPayListSelectView.
        closeBaseBottomDialog(payDialogListSelect);
        payDialogListSelect = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        AccountPayTransActivity.this.initPayListSelectView(view);
                    }
                })
                .setLayoutRes(R.layout.paydialog_paylistselect)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("paymentlistselect")
                .show();
    }

    private void initPayListSelectView(View view) {
        RelativeLayout layoutclosepayselect = view.findViewById(R.id.layoutclosepayselect);
        RoundTextView textviewpaylijiselect = view.findViewById(R.id.textviewpaylijiselect);
        TextView textviewamountselect = view.findViewById(R.id.textviewamountselect);
        // The currency symbol comes from MMKV key p_currencysymbol, with a string resource as
        // fallback, followed by the formatted final amount from the latest reply.
        textviewamountselect.setText(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(theResultFinalAmount).toString());
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(mActivityInstance, mActivityInstance, payTypeListFromServer, payTypeCodeFromServer);
        // Both adapter callbacks store the same two values: the chosen bean, which method_paySure
        // requires, and its code, which is passed back into the adapter the next time the list
        // opens.
        payTypeAdapter.setPayTypeListener(new PayTypeAdapter.PayTypeListener() {
            @Override
            public void payType(PayTypeList _payTypeList) {
                curCheckPayTypeBean = _payTypeList;
                payTypeCodeFromServer = _payTypeList.getPayTypeCode();
            }

            @Override
            public void setPayTypeList(PayTypeList _payTypeList) {
                curCheckPayTypeBean = _payTypeList;
                payTypeCodeFromServer = _payTypeList.getPayTypeCode();
            }
        });
        ListView listviewpaylistselect = view.findViewById(R.id.listviewpaylistselect);
        listviewpaylistselect.setAdapter(payTypeAdapter);
        payTypeAdapter.notifyDataSetChanged();
        // The pay button closes the list before method_paySure runs its checks, so a failed check
        // shows its alert without the list behind it.
        textviewpaylijiselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                closeBaseBottomDialog(payDialogListSelect);
                method_paySure();
            }
        });
        layoutclosepayselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the list also hands the current alert to checkDialog.
                CommUtils.checkDialog(mAlertView);
                closeBaseBottomDialog(payDialogListSelect);
            }
        });
    }

    /**
     * One map per non-null shop holds shopInfoId, tips, sendType (the shop's distribution mode)
     * and the selfMentionId of its checked option when that option has point data. For example, a
     * shop in mode 1 whose checked option has pickup id 7 gives {shopInfoId, tips, sendType: 1,
     * selfMentionId: 7}. Each shop's option list must not be null, since the inner loop reads it
     * directly.
     */
    private void method_sendTypeParamList() {
        if (sendTypeParamList != null && !sendTypeParamList.isEmpty()) {
            sendTypeParamList.clear();
        }
        if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
            for (ShopCartOutSideBean _shopCartOutSideBean : mDataResoureces) {
                if (_shopCartOutSideBean != null) {
                    HashMap<String, Object> _shopMapParam = new HashMap<>();
                    _shopMapParam.put("shopInfoId", _shopCartOutSideBean.getShopInfoId());
                    _shopMapParam.put("tips", _shopCartOutSideBean.getTips());
                    _shopMapParam.put("sendType", _shopCartOutSideBean.getDistributionMode());
                    for (DeliveryTypeTopBean _deliveryTypeTopBean : _shopCartOutSideBean.getDistributionModeVoList()) {
                        if (_deliveryTypeTopBean != null) {
                            if (_deliveryTypeTopBean.isChecked()) {
                                if (_deliveryTypeTopBean.getSendAndSelfPoint() != null) {
                                    _shopMapParam.put("selfMentionId", _deliveryTypeTopBean.getSendAndSelfPoint().getSelfMentionId());
                                }
                            }
                        }
                    }
                    sendTypeParamList.add(_shopMapParam);
                }
            }
        }
    }

    /**
     * The checks run in a fixed order, and each failing one shows an alert and stops: login, pay
     * type chosen, WeChat client installed, stock (isToPay 0), then per-shop area limits. Only
     * after all pass does the flow split into the wallet check or a direct pay-token request. The
     * delivery list is rebuilt first so the later submit carries the current choices.
     */
    private void method_paySure() {
        if (_sessionErrorActivity.isLogin()) {
            method_sendTypeParamList();
            if (curCheckPayTypeBean == null) {
                method_showAlert("请选择支付方式");
                return;
            }
            // The installed-client check applies only to WECHAT_APP and only when the WeChat API
            // object exists.
            if (curCheckPayTypeBean != null && TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "WECHAT_APP")) {
                if (mWinXinApi != null && !mWinXinApi.isWXAppInstalled()) {
                    method_showAlert("您还没有安装微信客户端~");
                    return;
                }
            }
            if (isToPay == 0) {
                StringBuffer _str = new StringBuffer("有商品库存不足或已下架").append(System.getProperty("line.separator")).append("请到购物车修改");
                CommUtils.checkDialog(mAlertView);
                mAlertView = new AlertView("", _str.toString(), null, new String[]{"返回购物车"},
                        null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        // Any position other than -1 closes the screen for entry codes 273, 275,
                        // 274 and 2630; with other entry codes the alert closes and the screen
                        // stays.
                        if (position != -1) {
                            if (flag_jumpFrom_where == 273) {
                                methodBack();
                            } else if (flag_jumpFrom_where == 275) {
                                methodBack();
                            } else if (flag_jumpFrom_where == 274) {
                                methodBack();
                            } else if (flag_jumpFrom_where == 2630) {
                                methodBack();
                            }
                        }
                    }
                });
                mAlertView.setCancelable(false).show();
                return;
            } else {
                // The first shop with isAreaLimited equal to 1 shows its own limit text and stops
                // the payment; later shops are not checked.
                for (ShopCartOutSideBean _shopCartOutSideBean : mDataResoureces) {
                    if (_shopCartOutSideBean.getIsAreaLimited() == 1) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("", _shopCartOutSideBean.getAreaLimitedInfo(), null, new String[]{"关    闭"},
                                null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                            }
                        });
                        mAlertView.setCancelable(false).show();
                        return;
                    }
                }
                // For the wallet code 91DGJ the wallet state is checked first, and its success
                // (660) opens the password pad. Every other code asks for the pay token directly
                // with an empty password.
                if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                    passwordStringPass = "";
                    /***
                     * 钱包支付之前去检测钱包的状态
                     */
                    method_checkWallet(beforeOrderNoPass);
                } else {
                    passwordStringPass = "";
                    getPayToken(beforeOrderNoPass);
                }
            }
        } else {
            CommUtils.displayToastLong(this, "登录信息失效~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPay(EventPay _eventPay) {
        if (_eventPay != null) {
            int _weChatPayStates = _eventPay.getMessage();
            if (_weChatPayStates == 0) {
                // 支付成功后，通知服务器改变订单状态。
                gainOrderState(payTokenForPay, 1);
            } else if (_weChatPayStates == -2) {
                CommUtils.displayToastShort(AccountPayTransActivity.this, "支付取消");
                gainOrderStateFail();
            } else if (_weChatPayStates == -4) {
                CommUtils.displayToastShort(AccountPayTransActivity.this, "支付失败");
                gainOrderStateFail();
            } else if (_weChatPayStates == -1) {
                CommUtils.displayToastShort(AccountPayTransActivity.this, "支付错误");
                gainOrderStateFail();
            } else if (_weChatPayStates == -3) {
                CommUtils.displayToastShort(AccountPayTransActivity.this, "支付发送失败");
                gainOrderStateFail();
            } else if (_weChatPayStates == -5) {
                CommUtils.displayToastShort(AccountPayTransActivity.this, "不支持错误");
                gainOrderStateFail();
            }
        } else {
            CommUtils.displayToastShort(AccountPayTransActivity.this, "支付错误");
            gainOrderStateFail();
        }
    }

    /***
     * 方法功能：发送EventBus消息
     */
    private void sendLocalMessage() {
        // Posts the refresh event for the screen that opened checkout: SingleHomeBuyEvent(307) for
        // 2751, SingleShopEvent(272) for 273 and EventOrder(276) for 274. Other entry codes post
        // nothing.
        if (flag_jumpFrom_where == 2751) {
            EventBus.getDefault().post(new SingleHomeBuyEvent(307));
        } else if (flag_jumpFrom_where == 273) {
            EventBus.getDefault().post(new SingleShopEvent(272));
        } else if (flag_jumpFrom_where == 274) {
            EventBus.getDefault().post(new EventOrder(276));
        }
    }

    /***
     * 方法功能：支付失败时跳转到订单界面并关闭当前界面
     */
    private void gainOrderStateFail() {
        // Opens OrderTransActivity with order state 223 and entry code 404, then finishes this
        // screen if it is still alive.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_order_state", 223);
        bundle.putInt("extra_jumpfrom_where", 404);
        ActivityUtils.startActivity(bundle, this, OrderTransActivity.class);
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    private void methodOrderStateFailure(final String message_extra) {
        /***
         * 先刷新其他界面，再跳转到支付结果的页面
         * */
        mCompositeDisposable.add(
                Observable.just(1, 2)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (integer == 1) {
                                    sendLocalMessage();
                                } else if (integer == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("extra_pay_resultflag", 2);
                                    bundle.putString("extra_pay_resultmessage", message_extra);
                                    if (flag_jumpFrom_where == 305) {
                                        bundle.putInt("extra_jumpfrom_where", 305);
                                    } else if (flag_jumpFrom_where == 308) {
                                        bundle.putInt("extra_jumpfrom_where", 308);
                                    }
                                    ActivityUtils.startActivity(bundle, AccountPayTransActivity.this, AccountPayResultActivity.class);
                                    methodBack();
                                }
                            }
                        })
        );
    }

    /***
     * 方法功能：支付结果对于成功的这个地方做两件事情：
     * 1.刷新界面，发送EventBus消息
     * 2.做跳转，跳转到支付结果的页面
     */
    private void methodOrderStateSuccess() {
        // Same two-step order as the failure path, but with result flag 1 and no message; entry
        // codes 305, 308 and 2630 are passed on to the result screen.
        mCompositeDisposable.add(
                Observable.just(1, 2)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (integer == 1) {
                                    sendLocalMessage();
                                } else if (integer == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("extra_pay_resultflag", 1);
                                    if (flag_jumpFrom_where == 305) {
                                        bundle.putInt("extra_jumpfrom_where", 305);
                                    } else if (flag_jumpFrom_where == 308) {
                                        bundle.putInt("extra_jumpfrom_where", 308);
                                    } else if (flag_jumpFrom_where == 2630) {
                                        bundle.putInt("extra_jumpfrom_where", 2630);
                                    }
                                    ActivityUtils.startActivity(bundle, AccountPayTransActivity.this, AccountPayResultActivity.class);
                                    methodBack();
                                }
                            }
                        })
        );
    }

    /**
     * 方法描述：进入时传入的数据
     */
    private void processExtraData() {
        // Without extras all inputs keep their defaults, but gainDatas still runs; with
        // flag_jumpFrom_where at 0 getServerDatas then sends no request. onNewIntent also calls
        // this method, so a reused activity reloads with the new extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag_jumpFrom_where = bundle.getInt("extra_jumpfrom_where");
            productIdsPass = bundle.getIntegerArrayList("extra_productids");
            productIdPass = bundle.getInt("extra_productid");
            productCountPass = bundle.getInt("extra_productcount");
            orderNoPass = bundle.getString("extra_orderno");
            productList = bundle.getParcelableArrayList("extra_productlist");
        }
        gainDatas();
    }

    private void method_checkWallet(String _beforeOrderNo) {
        // Offline, only a toast is shown. Otherwise a "requesting" dialog opens and the pre-order
        // number is POSTed as request 660; the dialog is closed by the 660 reply or error.
        if (NetworkUtils.isConnected()) {
            CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
            materialDialogSendPayWallet = CommUtils.createMaterialDialog(mActivityInstance, "请求中");
            Request<JSONObject> _request = NoHttp.createJsonObjectRequest(Constants.getInstance().walletCheck(), RequestMethod.POST);
            HashMap<String, Object> map = new HashMap<>();
            map.put("beforeOrderNo", _beforeOrderNo);
            _request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(660, _request, map, httpListener, true, true);
        } else {
            CommUtils.displayToastShort(AccountPayTransActivity.this, "网络未连接");
        }
    }

    /**
     * Closes the pay list and any older pad before opening a new one. Tapping outside does not
     * close it, so only the cancel button, a finished entry or a later close leaves it.
     */
    private void popKeyboard() {
        closeBaseBottomDialog(payDialogListSelect);
        closeBaseBottomDialog(payDialogPanelKeyboard);
        payDialogPanelKeyboard = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        AccountPayTransActivity.this.initPayView(view);
                    }
                })
                .setLayoutRes(R.layout.paydialog_daguanjia)
                .setDimAmount(0.5f)
                .setCancelOutside(false)
                .setTag("paymentkeyboardaccount")
                .show();
    }

    private HomeWatcherReceiver mHomeWatcherReceiver;

    /**
     * Finishes the checkout when the system closes its dialogs with reason "homekey". It is
     * registered only after an Alipay or WeChat payment has been started.
     */
    private class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String action = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, action)) {
                    if (ActivityUtils.isActivityAlive(AccountPayTransActivity.this)) {
                        ActivityUtils.finishActivity(AccountPayTransActivity.this);
                    }
                }
            }
        }
    }

    private void registerReceiver() {
        // Registers at most once per activity, because the second and later calls see the stored
        // receiver and return early.
        if (mHomeWatcherReceiver != null) {
            return;
        }
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeWatcherReceiver, homeFilter);
    }

    /***
     * 字体大小不随系统设置变化
     */
    @Override
    public Resources getResources() {
        // Whenever the font scale is not 1, the resources are updated with a default
        // Configuration, whose fontScale is 1. With a system scale of 1.3, for example, text is
        // still laid out at scale 1.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 支付宝支付
     */
    private void method_paymentAlipaySDK(final AlipayPayBean _alipayPayBean) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is sent to mHandler as SDK_PAY_FLAG and handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AccountPayTransActivity.this);
                Map<String, String> result = alipay.payV2(_alipayPayBean.getPayInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        registerReceiver();
    }

    /***
     * 微信支付
     */
    private void method_paymentWeChatSDK(final WechatPayBean _wechatPayBean) {
        // The PayReq fields come straight from the server's WeChat data. Any exception while
        // building or sending it shows a "WeChat pay error" toast instead of failing the screen.
        // The result arrives later as an EventPay event.
        try {
            PayReq mPayInfo = new PayReq();
            mPayInfo.appId = _wechatPayBean.getAppid();
            mPayInfo.partnerId = _wechatPayBean.getPartnerid();
            mPayInfo.prepayId = _wechatPayBean.getPrepayid();
            mPayInfo.nonceStr = _wechatPayBean.getNoncestr();
            mPayInfo.timeStamp = _wechatPayBean.getTimestamp();
            mPayInfo.packageValue = _wechatPayBean.getPkg();
            mPayInfo.sign = _wechatPayBean.getSign();
            if (mWinXinApi != null) {
                mWinXinApi.sendReq(mPayInfo);
            }
            registerReceiver();
        } catch (Exception e) {
            CommUtils.displayToastShort(AccountPayTransActivity.this, "微信支付异常");
        }
    }

    /***
     * 方法功能：展开优惠券列表
     */
    private void showCouponListDialog(final ArrayList<CouponBean> _couponUsableList, final ArrayList<CouponBean> _couponDisableList) {
        // Both coupon lists are captured for bindView, which builds the tab pages from them when
        // the dialog's view is created.
        closeBaseBottomDialog(couponListDialog);
        couponListDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        initCouponListDialog(view, _couponUsableList, _couponDisableList);
                    }
                })
                .setLayoutRes(R.layout.couponlistdialog)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("couponlistdialog")
                .show();
    }

    /***
     * 方法功能：展开到资源列表，列表会向资源列表传递一个集合数据。
     */
    private void showResourceListDialog(final ShopCartOutSideBean _shopCartOutSideBean) {
        // Shows the product list of one shop; the dialog only displays data and changes no state.
        closeBaseBottomDialog(resourceListDialog);
        resourceListDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        initResourceListDialog(view, _shopCartOutSideBean);
                    }
                })
                .setLayoutRes(R.layout.resourcelistdialog)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("resourcelistdialog")
                .show();
    }

    /***
     * 方法功能：展开配送方式列表，关闭时配送方式有变化就重新拉取数据。
     */
    private void showDeliveryListDialog(final ShopCartOutSideBean _shopCartBean, final int _indexOutSide) {
        // The dismiss listener is set on the dialog right after it is shown, and _indexOutSide
        // must still be a valid position in mDataResoureces when the dialog is dismissed.
        closeBaseBottomDialog(deliveryListDialog);
        deliveryListDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        initDeliveryListDialog(view, _shopCartBean, _indexOutSide);
                    }
                })
                .setLayoutRes(R.layout.deliverylistdialog)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("deliverylistdialog")
                .show();
        ((BottomDialog) deliveryListDialog).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Compares the mode and pickup id saved in hashMapOutSide when the panel opened
                // with the shop's current map, and re-requests the page without a loading view
                // when the check reports a change, so prices and freight follow the new delivery
                // choice.
                HashMap _map = mDataResoureces.get(_indexOutSide).getHashMapCurOutSideDeliery();
                if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
                    if (hashMapOutSide.get("distributionMode") != _map.get("distributionMode") || hashMapOutSide.get("selfMentionId") != _map.get("selfMentionId")) {
                        getServerDatas(false);
                    }
                }
            }
        });
    }

    /**
     * Snapshot of the shop's mode and pickup id, written by the delivery-row click in initViews
     * just before the delivery dialog opens and read back on dismiss.
     */
    private HashMap<String, Integer> hashMapOutSide = new HashMap<>();

    private void initDeliveryListDialog(View view, final ShopCartOutSideBean _shopCartOutSideBean, final int _indexOutSide) {
        RelativeLayout layoutclosepaydelivery = view.findViewById(R.id.layoutclosepaydelivery);
        layoutclosepaydelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                closeBaseBottomDialog(deliveryListDialog);
            }
        });
        RecyclerView recyclerviewdeliverytop = view.findViewById(R.id.recyclerviewdeliverytop);
        // Options are laid out four per row. The bottom list gets a fixed height of two fifths of
        // the screen, for example 960 px on a 2400 px screen.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerviewdeliverytop.setLayoutManager(manager);
        final DelieryTopAdapter delieryTypeTopAdapter = new DelieryTopAdapter(R.layout.delierytopadapter, _shopCartOutSideBean.getDistributionModeVoList());
        recyclerviewdeliverytop.setAdapter(delieryTypeTopAdapter);
        delieryTypeTopAdapter.notifyDataSetChanged();
        final RecyclerView recyclerViewBottom = view.findViewById(R.id.recyclerviewindeliverydialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Utils.getApp());
        recyclerViewBottom.setLayoutManager(linearLayoutManager);
        LinearLayout.LayoutParams layoutParamsRe = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 5);
        recyclerViewBottom.setLayoutParams(layoutParamsRe);
        for (DeliveryTypeTopBean _deliveryTypeTopBean : _shopCartOutSideBean.getDistributionModeVoList()) {
            // The checked option's stored bottom adapter becomes the visible row list.
            // methodDelieryLastTimeType is called once per option in this loop.
            if (_deliveryTypeTopBean.isChecked()) {
                recyclerViewBottom.setAdapter(_deliveryTypeTopBean.getDelieryBottomAdapter());
            }
            methodDelieryLastTimeType(_indexOutSide, _shopCartOutSideBean, 673);
        }
        delieryTypeTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int positionTop) {
                // Tapping the already checked option does nothing. Otherwise four steps run in
                // order: 0 checks the option and shows its rows, 1 unchecks every other option, 2
                // writes the mode, name and pickup id into the shop and refreshes its outer row,
                // and 3 starts listening for a pickup-point choice.
                final DeliveryTypeTopBean deliveryTypeTopBeanCurItem = (DeliveryTypeTopBean) adapter.getItem(positionTop);
                if (deliveryTypeTopBeanCurItem != null) {
                    if (deliveryTypeTopBeanCurItem.isChecked()) {
                        return;
                    }
                    mCompositeDisposable.add(Observable.just(0, 1, 2, 3)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    if (integer == 0) {
                                        deliveryTypeTopBeanCurItem.setChecked(true);
                                        if (_shopCartOutSideBean.getDistributionModeVoList() != null) {
                                            _shopCartOutSideBean.getDistributionModeVoList().set(positionTop, deliveryTypeTopBeanCurItem);
                                        }
                                        if (deliveryTypeTopBeanCurItem.getDelieryBottomAdapter() != null) {
                                            recyclerViewBottom.setAdapter(deliveryTypeTopBeanCurItem.getDelieryBottomAdapter());
                                        }
                                        if (delieryTypeTopAdapter != null) {
                                            delieryTypeTopAdapter.notifyItemChanged(positionTop);
                                        }
                                    } else if (integer == 1) {
                                        if (_shopCartOutSideBean.getDistributionModeVoList() != null && !_shopCartOutSideBean.getDistributionModeVoList().isEmpty()) {
                                            for (int _i = 0; _i < _shopCartOutSideBean.getDistributionModeVoList().size(); _i++) {
                                                if (_i != positionTop) {
                                                    // After this step exactly one option in the list is
                                                    // checked, the tapped one at positionTop.
                                                    _shopCartOutSideBean.getDistributionModeVoList().get(_i).setChecked(false);
                                                }
                                            }
                                        }
                                        if (delieryTypeTopAdapter != null) {
                                            delieryTypeTopAdapter.notifyDataSetChanged();
                                        }
                                    } else if (integer == 2) {
                                        if (_shopCartOutSideBean.getHashMapCurOutSideDeliery() != null) {
                                            _shopCartOutSideBean.getHashMapCurOutSideDeliery().put("distributionMode", deliveryTypeTopBeanCurItem.getDistributionMode());
                                            if (deliveryTypeTopBeanCurItem.getSendAndSelfPoint() != null) {
                                                _shopCartOutSideBean.getHashMapCurOutSideDeliery().put("selfMentionId", deliveryTypeTopBeanCurItem.getSendAndSelfPoint().getSelfMentionId());
                                            }
                                        }
                                        // Only the shop bean and its outer row change here. The
                                        // server hears of the new mode only through the dismiss
                                        // listener's re-request, and sendTypeParamList reads it
                                        // later from the checked option.
                                        _shopCartOutSideBean.setDistributionMode(deliveryTypeTopBeanCurItem.getDistributionMode());
                                        _shopCartOutSideBean.setDistributionModeInfo(deliveryTypeTopBeanCurItem.getDistributionModeName());
                                        if (accountPayOutSideAdapter != null) {
                                            accountPayOutSideAdapter.setData(_indexOutSide, _shopCartOutSideBean);
                                        }
                                    } else if (integer == 3) {
                                        methodDelieryLastTimeType(_indexOutSide, _shopCartOutSideBean, 673);
                                    }
                                }
                            }));
                }
            }
        });
    }

    /**
     * For each checked mode-1 option it subscribes to EventBusPickUp on the RxBus. It ignores
     * empty events and events whose action flag differs from rxbus_flag (673 at both call sites).
     * Each subscription lives in mCompositeDisposable until the activity clears it.
     */
    private void methodDelieryLastTimeType(final int _indexOutSide, final ShopCartOutSideBean _shopCartOutSideBean, final int rxbus_flag) {
        for (final DeliveryTypeTopBean deliveryTypeTopBean : _shopCartOutSideBean.getDistributionModeVoList()) {
            if (deliveryTypeTopBean.getDistributionMode() == 1) {
                if (deliveryTypeTopBean.isChecked()) {
                    mCompositeDisposable.add(RxBus.getInstance().toObserverable(EventBusPickUp.class)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<EventBusPickUp>() {
                                @Override
                                public void accept(final EventBusPickUp _eventBusPickUp) throws Exception {
                                    if (ObjectUtils.isEmpty(_eventBusPickUp)) {
                                        return;
                                    }
                                    if (_eventBusPickUp.getActionFlag() != rxbus_flag) {
                                        return;
                                    }
                                    // Only the first row with a "more" button is updated, and
                                    // break stops the scan there. The row takes the chosen point's
                                    // id and name.
                                    for (int _k = 0; _k < deliveryTypeTopBean.getDelieryBottomAdapter().getData().size(); _k++) {
                                        final DeliveryDesBottomBean deliveryDesBottomBeanItem = (DeliveryDesBottomBean) deliveryTypeTopBean.getDelieryBottomAdapter().getData().get(_k);
                                        if (deliveryDesBottomBeanItem != null) {
                                            final int finalIndexInsideAdapter = _k;
                                            if (deliveryDesBottomBeanItem.isShowMoreButton()) {
                                                deliveryDesBottomBeanItem.setSelfMentionId(_eventBusPickUp.getSelfMentionId());
                                                deliveryDesBottomBeanItem.setInfo(_eventBusPickUp.getSelfMentionName());
                                                if (mHandler != null) {
                                                    // The adapter and model updates run on the main
                                                    // looper. The pickup id must be a decimal integer
                                                    // string because Integer.parseInt converts it for
                                                    // the option's point data and for the shop map that
                                                    // later fills selfMentionId in the requests.
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (deliveryTypeTopBean.getDelieryBottomAdapter() != null) {
                                                                deliveryTypeTopBean.getDelieryBottomAdapter().setData(finalIndexInsideAdapter, deliveryDesBottomBeanItem);
                                                            }
                                                            if (deliveryTypeTopBean.getSendAndSelfPoint() != null) {
                                                                deliveryTypeTopBean.getSendAndSelfPoint().setSelfMentionId(Integer.parseInt(_eventBusPickUp.getSelfMentionId()));
                                                            }
                                                            if (_shopCartOutSideBean.getHashMapCurOutSideDeliery() != null) {
                                                                _shopCartOutSideBean.getHashMapCurOutSideDeliery().put("selfMentionId", Integer.parseInt(_eventBusPickUp.getSelfMentionId()));
                                                            }
                                                            if (accountPayOutSideAdapter != null) {
                                                                accountPayOutSideAdapter.setData(_indexOutSide, _shopCartOutSideBean);
                                                            }
                                                        }
                                                    });
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }));
                }

            }
        }
    }

    /***
     * 方法功能：初始化优惠券弹窗，标记可用和不可用的优惠券以及当前选中的优惠券
     */
    private void initCouponListDialog(View view, final ArrayList<CouponBean> usableList, final ArrayList<CouponBean> disableList) {
        // Usable coupons are marked 1, and only the one whose id equals couponCustomerIdPass is
        // checked; disabled coupons are marked 0. The marks change the beans themselves, so they
        // persist between dialog openings.
        for (CouponBean _bean : usableList) {
            _bean.setIsUsableOrDisable(1);
            if (TextUtils.equals(couponCustomerIdPass, _bean.getCouponCustomerId())) {
                _bean.setChecked(true);
            } else {
                _bean.setChecked(false);
            }
        }
        for (CouponBean _bean : disableList) {
            _bean.setIsUsableOrDisable(0);
        }
        RelativeLayout layoutclosepaycoupontrans = view.findViewById(R.id.layoutclosepaycoupontrans);
        layoutclosepaycoupontrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                closeBaseBottomDialog(couponListDialog);
            }
        });
        final ArrayList<TabsEntity> tabsEntity = new ArrayList<>();
        // Tab titles carry the list sizes; 3 usable and 2 unusable coupons give "可使用优惠券(3)" and
        // "不可使用优惠券(2)". The tab ids 225 and 216 are passed to the page adapter as given.
        tabsEntity.add(new TabsEntity(225, "可使用优惠券(" + usableList.size() + ")"));
        tabsEntity.add(new TabsEntity(216, "不可使用优惠券(" + disableList.size() + ")"));
        final ViewPager mViewPager = view.findViewById(R.id.viewpagercouponin);
        // The pager gets a fixed height of three fifths of the screen, and its fragments use the
        // dialog's child fragment manager so they belong to the bottom dialog.
        LinearLayout.LayoutParams layoutParamsRe = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);
        mViewPager.setLayoutParams(layoutParamsRe);
        mViewPager.setAdapter(new CouponTabAccountAdapter(couponListDialog.getChildFragmentManager(), this,
                this, tabsEntity, usableList, disableList));
        MagicIndicator magicIndicatorCoupon = view.findViewById(R.id.magicindicatorcoupon);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // The tab bar fits both titles across the width. Tapping a title moves the pager to that
        // index, and a 40 dp line marks the current tab 6 dp from the bottom edge.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabsEntity == null ? 0 : tabsEntity.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabsEntity.get(index).getText());
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#787878"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setColors(Color.parseColor("#D7010E"));
                return indicator;
            }
        });
        if (magicIndicatorCoupon != null) {
            magicIndicatorCoupon.setNavigator(commonNavigator);
        }
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding keeps the indicator and the pager in step in both directions, and the dialog
        // always opens on the usable tab at index 0.
        ViewPagerHelper.bind(magicIndicatorCoupon, mViewPager);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0);
        }
    }

    private void initResourceListDialog(View view, ShopCartOutSideBean _shopCartOutSideBean) {
        RelativeLayout layoutclosepayresources = view.findViewById(R.id.layoutclosepayresources);
        layoutclosepayresources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                closeBaseBottomDialog(resourceListDialog);
            }
        });
        TextView textviewcountrightdialog = view.findViewById(R.id.textviewcountrightdialog);
        if (_shopCartOutSideBean.getProducts() != null && !_shopCartOutSideBean.getProducts().isEmpty()) {
            // The count is the number of product entries, not the sum of quantities, so two
            // entries of five items each show "共2件".
            textviewcountrightdialog.setText("共" + _shopCartOutSideBean.getProducts().size() + "件");
        } else {
            textviewcountrightdialog.setText("共0件");
        }
        RecyclerView recyclerviewinredialog = view.findViewById(R.id.recyclerviewinredialog);
        LinearLayout.LayoutParams layoutParamsRe = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);
        recyclerviewinredialog.setLayoutParams(layoutParamsRe);
        recyclerviewinredialog.setLayoutManager(new LinearLayoutManager(this));
        AccountPayResourceDialogAdapter accountPayResourceDialogAdapter = new AccountPayResourceDialogAdapter(R.layout.accountpayadaptertrans, _shopCartOutSideBean.getProducts());
        recyclerviewinredialog.setAdapter(accountPayResourceDialogAdapter);
        accountPayResourceDialogAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // The adapter wraps mDataResoureces itself, so fillAccountCartInfo only has to refill that
        // list and notify the adapter.
        accountPayOutSideAdapter = new AccountPayOutSideAdapter(R.layout.accountpayadaptertwo, mDataResoureces);
        recyclerviewInAccountPay.setLayoutManager(new LinearLayoutManager(this));
        accountPayOutSideAdapter.setResourcesListAndDeliveryListener(resourcesListAndDeliveryListener);
        recyclerviewInAccountPay.setAdapter(accountPayOutSideAdapter);
        accountPayOutSideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter _adapter, View _view, int _position) {
                ShopCartOutSideBean _shopCartOutSideBean = (ShopCartOutSideBean) _adapter.getItem(_position);
                if (_shopCartOutSideBean != null) {
                    KeyboardUtils.hideSoftInput(AccountPayTransActivity.this);
                    int _id = _view.getId();
                    // Before the delivery dialog opens, the shop's current mode and pickup id are
                    // copied into hashMapOutSide; the dismiss listener compares against them. The
                    // map values are cast to Integer, so they must be Integer or null.
                    if (_id == R.id.layoutdeliverymethod) {
                        hashMapOutSide.put("distributionMode", (Integer) _shopCartOutSideBean.getHashMapCurOutSideDeliery().get("distributionMode"));
                        hashMapOutSide.put("selfMentionId", (Integer) _shopCartOutSideBean.getHashMapCurOutSideDeliery().get("selfMentionId"));
                        if (resourcesListAndDeliveryListener != null) {
                            resourcesListAndDeliveryListener.showDeliveryListPanel(_shopCartOutSideBean, _position);
                        }
                    } else if (_id == R.id.supertextviewcountmore) {
                        if (resourcesListAndDeliveryListener != null) {
                            resourcesListAndDeliveryListener.showResourceListPanel(_shopCartOutSideBean);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the stored ids, amounts and flags, closes open dialogs and progress dialogs, and
        // clears the subscriptions. Removing all handler messages keeps a late Alipay result or
        // button update from running after destroy. Errors from unregistering the home-key
        // receiver are caught and printed.
        super.onDestroy();
        flag_jumpFrom_where = 0;
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }
        payTokenForPay = "";
        isToPay = -1;
        beforeOrderNoPass = "";
        consigneeAddressId = "";
        passwordStringPass = "";
        payTypeCodeFromServer = "";
        if (payTypeListFromServer != null && !payTypeListFromServer.isEmpty()) {
            payTypeListFromServer.clear();
            payTypeListFromServer = null;
        }
        if (curCheckPayTypeBean != null) {
            curCheckPayTypeBean = null;
        }
        closeBaseBottomDialog(payDialogListSelect);
        closeBaseBottomDialog(payDialogPanelKeyboard);
        closeBaseBottomDialog(couponListDialog);
        CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
        CommUtils.checkMaterialDialog(materialDialogSendPayToken);
        productIdPass = 0;
        productCountPass = 0;
        orderNoPass = "";
        receiptAddress = "";
        if (!mDataResoureces.isEmpty()) {
            mDataResoureces.clear();
        }
        theResultFinalAmount = null;
        couponCustomerIdPass = "";
        if (!couponUsableList.isEmpty()) {
            couponUsableList.clear();
        }
        if (mSetting != null) {
            mSetting = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (hashMapOutSide != null) {
            hashMapOutSide = null;
        }
        if (accountPayOutSideAdapter != null) {
            accountPayOutSideAdapter = null;
        }
        EventBus.getDefault().unregister(this);
        if (mHomeWatcherReceiver != null) {
            try {
                unregisterReceiver(mHomeWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Bridge handed to the outer adapter and also used by the row-click listener in initViews, so
     * both routes open the same two dialogs.
     */
    private ResourcesListAndDeliveryListener resourcesListAndDeliveryListener = new ResourcesListAndDeliveryListener() {
        @Override
        public void showResourceListPanel(ShopCartOutSideBean _shopCartOutSideBean) {
            showResourceListDialog(_shopCartOutSideBean);
        }

        @Override
        public void showDeliveryListPanel(ShopCartOutSideBean _shopCartOutSideBean, int _indexOutSide) {
            showDeliveryListDialog(_shopCartOutSideBean, _indexOutSide);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainCoupon(EventCouponMessage _eventCouponMessage) {
        if (_eventCouponMessage != null) {
            if (_eventCouponMessage.getActionFlag() == ConstantApi.EVENTBUS_COUPON_USABLE_MESSAGE_CHECKED) {
                if (!ObjectUtils.isEmpty(_eventCouponMessage.getMsgContent())) {
                    couponCustomerIdPass = _eventCouponMessage.getMsgContent().getCouponCustomerId();
                    final BigDecimal couponAmount = _eventCouponMessage.getMsgContent().getCouponAmount();
                    if (couponAmount != null) {
                        final String couponPriceString = _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(couponAmount);
                        if (textviewCouponsDesAccount != null) {
                            textviewCouponsDesAccount.post(new Runnable() {
                                @Override
                                public void run() {
                                    textviewCouponsDesAccount.setText("优惠券已抵扣" + couponPriceString + "元");
                                    // The footer subscription in methodHeaderAndFooter listens
                                    // for RXBUS_COUPONCONTENT.
                                    RxBus.getInstance().post(new RxCouponMessage(RXBUS_COUPONCONTENT, couponPriceString));
                                }
                            });
                        }
                    }
                    getServerDatas(false);
                }
                if (couponListDialog != null) {
                    closeBaseBottomDialog(couponListDialog);
                }
            } else if (_eventCouponMessage.getActionFlag() == ConstantApi.EVENTBUS_COUPON_USABLE_MESSAGE_UNCHECK) {
                couponCustomerIdPass = "";
                if (textviewCouponsDesAccount != null) {
                    textviewCouponsDesAccount.post(new Runnable() {
                        @Override
                        public void run() {
                            textviewCouponsDesAccount.setText(messageCouponSelect);
                            RxBus.getInstance().post(new RxCouponMessage(RXBUS_COUPONCONTENT, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0)).toString()));
                        }
                    });
                }
                getServerDatas(false);
                if (couponListDialog != null) {
                    closeBaseBottomDialog(couponListDialog);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainPickNotice(final EventBusAddressNotice _eventBusAddressNotice) {
        // Action flag 3041 reloads the page with the current address and choices; any other flag
        // is ignored.
        if (_eventBusAddressNotice != null) {
            if (_eventBusAddressNotice.getActionFlag() == 3041) {
                getServerDatas(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainPickKill(final EventBusAddressKill _eventBusAddressKill) {
        // Action flag 3040 closes the checkout screen.
        if (_eventBusAddressKill != null) {
            if (_eventBusAddressKill.getActionFlag() == 3040) {
                methodBack();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainPickAddress(final EventBusPickUpAddress _eventBusPickUpAddress) {
        // Action flag 3039 takes the new consigneeAddressId from the event's bundle when there is
        // one, then reloads so the server prices the order for that address.
        if (_eventBusPickUpAddress != null) {
            if (_eventBusPickUpAddress.getActionFlag() == 3039) {
                if (_eventBusPickUpAddress.getBundle() != null) {
                    consigneeAddressId = (String) _eventBusPickUpAddress.getBundle().get("consigneeAddressId");
                }
                getServerDatas(false);
            }
        }
    }

    private void getServerDatas(boolean _showloading) {
        // When connected, the delivery list is rebuilt and the entry code picks the request. An
        // entry code that matches no branch sends nothing but still shows the pay panel. Offline,
        // the network-error view is shown and the panel hidden.
        if (NetworkUtils.isConnected()) {
            method_sendTypeParamList();
            if (flag_jumpFrom_where == 273) {
                getServerDatasFromCart(productIdsPass, beforeOrderNoPass, consigneeAddressId, couponCustomerIdPass, sendTypeParamList, _showloading);
            } else if (flag_jumpFrom_where == 275
                    || flag_jumpFrom_where == 2751
                    || flag_jumpFrom_where == 2630) {
                getServerDatasFromProduct(productIdPass, productCountPass, beforeOrderNoPass, consigneeAddressId, couponCustomerIdPass, sendTypeParamList, _showloading);
            } else if (flag_jumpFrom_where == 274) {
                getServerDatasUseOrderNo(orderNoPass, _showloading);
            } else if (flag_jumpFrom_where == 308) {
                getServerDatasUseOrderNo(orderNoPass, _showloading);
            } else if (flag_jumpFrom_where == 305) {
                getServerDatasFurnitureFromWebview(productList, _showloading);
            }
            CommUtils.setViewVisible(layoutpaysurePanel);
        } else {
            netWorkError();
            CommUtils.setViewGone(layoutpaysurePanel);
        }
    }

    @Override
    public void gainDatas() {
        MMKV.defaultMMKV().encode("pay_token", "");
        getServerDatas(true);
    }

    private void fillAccountCartInfo(AccountPayTransBean _accountPayTransBean, String _message) {
        if (_accountPayTransBean.getShopList() != null && !_accountPayTransBean.getShopList().isEmpty()) {
            // The old shops are dropped only when the reply has at least one shop. With entry code
            // 274 each shop is marked with setFlagJumpFromWhere(1) before it is added. An empty
            // reply shows the no-data view with the server message and leaves the list as it was.
            if (!mDataResoureces.isEmpty()) {
                mDataResoureces.clear();
            }
            if (flag_jumpFrom_where == 274) {
                for (ShopCartOutSideBean _shopCartOutSideBean : _accountPayTransBean.getShopList()) {
                    _shopCartOutSideBean.setFlagJumpFromWhere(1);
                    mDataResoureces.add(_shopCartOutSideBean);
                }
            } else {
                mDataResoureces.addAll(_accountPayTransBean.getShopList());
            }
            if (accountPayOutSideAdapter != null) {
                methodHeaderAndFooter(_accountPayTransBean);
            }
            if (accountPayOutSideAdapter != null) {
                accountPayOutSideAdapter.notifyDataSetChanged();
            }
        } else {
            CommUtils.checkCurrently(this, R.drawable.errorwork, _message, "目前暂无数据");
        }
    }

    private void methodHeaderAndFooter(final AccountPayTransBean _accountPaytTransBean) {
        View headerView;
        // The header is inflated with the list's parent as layout parent when there is one, so its
        // layout params resolve, but it is not attached there. The adapter receives it later.
        if (!ObjectUtils.isEmpty((ViewGroup) recyclerviewInAccountPay.getParent())) {
            headerView = getLayoutInflater().inflate(R.layout.accountheaderviewtrans, (ViewGroup) recyclerviewInAccountPay.getParent(), false);
        } else {
            headerView = getLayoutInflater().inflate(R.layout.accountheaderviewtrans, null);
        }
        if (headerView != null) {
            MaterialRippleLayout radiaobuttondelleryouttrans = headerView.findViewById(R.id.radiaobuttondelleryouttrans);
            final TextView textViewReceiverName = headerView.findViewById(R.id.textviewreceivernametrans);
            final TextView textviewReceiverPhone = headerView.findViewById(R.id.textviewreceiverphonetrans);
            final TextView textviewPlaceDellery = headerView.findViewById(R.id.textviewplacedellerytrans);
            ImageView rightIamgeview = headerView.findViewById(R.id.imageviewrightpaycount);
            // The arrow is hidden for entry code 274, and methodAddPickUpAddress also does nothing
            // for 274, so the address cannot be changed there.
            if (flag_jumpFrom_where != 274) {
                rightIamgeview.setVisibility(View.VISIBLE);
            } else {
                rightIamgeview.setVisibility(View.GONE);
            }
            if (textViewReceiverName != null) {
                textViewReceiverName.post(new Runnable() {
                    @Override
                    public void run() {
                        CommUtils.setText(textViewReceiverName, _accountPaytTransBean.getUserName());
                    }
                });
            }
            if (textviewReceiverPhone != null) {
                textviewReceiverPhone.post(new Runnable() {
                    @Override
                    public void run() {
                        CommUtils.setText(textviewReceiverPhone, _accountPaytTransBean.getUserPhone());
                    }
                });
            }
            if (textviewPlaceDellery != null) {
                textviewPlaceDellery.post(new Runnable() {
                    @Override
                    public void run() {
                        CommUtils.setText(textviewPlaceDellery, _accountPaytTransBean.getReceiptAddress());
                    }
                });
            }
            radiaobuttondelleryouttrans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        methodAddPickUpAddress("hasaddress");
                    }
                }
            });
        }
        View footView;
        if (!ObjectUtils.isEmpty((ViewGroup) recyclerviewInAccountPay.getParent())) {
            footView = getLayoutInflater().inflate(R.layout.accountfooterviewthree, recyclerviewInAccountPay, false);
        } else {
            footView = getLayoutInflater().inflate(R.layout.accountfooterviewthree, null);
        }
        if (footView != null) {
            RelativeLayout rl_paycouponinaccounttrans = footView.findViewById(R.id.rl_paycouponinaccounttrans);
            textviewCouponsDesAccount = footView.findViewById(R.id.textviewcouponsdesaccounttrans);
            ImageView imagehavecouponsaccounttrans = footView.findViewById(R.id.imagehavecouponsaccounttrans);
            BigDecimal _finalPriceDiscont = CommUtils.valueOf(0.0);
            if (_accountPaytTransBean.getDiscountAmount() != null) {
                _finalPriceDiscont = CommUtils.formatComma2BigDecimal(_accountPaytTransBean.getDiscountAmount());
            } else {
                _finalPriceDiscont = CommUtils.valueOf(0.0);
            }
            if (couponUsableList != null && !couponUsableList.isEmpty()) {
                couponUsableList.clear();
            }
            if (_accountPaytTransBean.getCouponUsableList() != null && !_accountPaytTransBean.getCouponUsableList().isEmpty()) {
                couponUsableList.addAll(_accountPaytTransBean.getCouponUsableList());
                // The check compares the formatted discount with the text "0.00". A discount of 5
                // formats to "5.00" and shows as applied with the currency symbol, while zero
                // shows the "choose a coupon" prompt.
                if (TextUtils.equals(_finalPriceDiscont.toString(), "0.00")) {
                    textviewCouponsDesAccount.setText(messageCouponSelect);
                } else {
                    textviewCouponsDesAccount.setText("优惠券已抵扣" + _sessionErrorActivity.getCurrencySymbol() + _finalPriceDiscont + "元");
                }
                CommUtils.setViewVisible(imagehavecouponsaccounttrans);
                rl_paycouponinaccounttrans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCouponListDialog(couponUsableList, _accountPaytTransBean.getCouponDisableList());
                    }
                });
            } else {
                // Without usable coupons the row does nothing on tap. With entry code 274 it shows
                // the discount text without a currency symbol, and otherwise the "no coupons"
                // text.
                if (flag_jumpFrom_where == 274) {
                    textviewCouponsDesAccount.setText("优惠券已抵扣" + _finalPriceDiscont + "元");
                } else {
                    textviewCouponsDesAccount.setText(messageNoCoupon);
                }
                CommUtils.setViewGone(imagehavecouponsaccounttrans);
                rl_paycouponinaccounttrans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
            TextView textviewtotalprice = footView.findViewById(R.id.textviewtotalprice);
            TextView textviewfreight = footView.findViewById(R.id.textviewfreight);
            final TextView textcoupondesright = footView.findViewById(R.id.textcoupondesright);
            // Total, freight and discount use the MMKV currency symbol and show zero when the
            // reply omits a value; freight is prefixed "+ " and discount "- ".
            if (_accountPaytTransBean.getTotalAmount() != null) {
                textviewtotalprice.setText(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(_accountPaytTransBean.getTotalAmount()).toString());
            } else {
                textviewtotalprice.setText(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.valueOf(0.0).toString());
            }
            if (_accountPaytTransBean.getFreightAmount() != null) {
                textviewfreight.setText("+ " + MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(_accountPaytTransBean.getFreightAmount()).toString());
            } else {
                textviewfreight.setText("+ " + MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.valueOf(0.0).toString());
            }
            if (_accountPaytTransBean.getDiscountAmount() != null) {
                textcoupondesright.setText("- " + MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(_accountPaytTransBean.getDiscountAmount()).toString());
            } else {
                textcoupondesright.setText("- " + MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.valueOf(0.0).toString());
            }
            // Each reload builds a new footer, so the previous footer's subscription is removed
            // from the container first. RXBUS_COUPONCONTENT messages then update only the current
            // footer's discount text.
            if (mFooterCouponDisposable != null) {
                mCompositeDisposable.remove(mFooterCouponDisposable);
            }
            mFooterCouponDisposable = RxBus.getInstance().toObserverable(RxCouponMessage.class)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RxCouponMessage>() {
                        @Override
                        public void accept(final RxCouponMessage _rxCouponMessage) throws Exception {
                            if (_rxCouponMessage != null) {
                                if (_rxCouponMessage.getMessage() == RXBUS_COUPONCONTENT) {
                                    textcoupondesright.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            textcoupondesright.setText("- " + _rxCouponMessage.getContentString());
                                        }
                                    });
                                }
                            }
                        }
                    });
            mCompositeDisposable.add(mFooterCouponDisposable);
        }
        // Old header and footer views are removed before the new ones are added, so repeated
        // reloads show one of each.
        accountPayOutSideAdapter.removeAllHeaderView();
        accountPayOutSideAdapter.removeAllFooterView();
        /**
         * 添加头和尾
         */
        accountPayOutSideAdapter.addHeaderView(headerView);
        accountPayOutSideAdapter.addFooterView(footView);
    }

    /**
     * Points to the coupon text of the latest footer and is replaced on each reload; coupon events
     * write to whichever view it holds at that time.
     */
    private TextView textviewCouponsDesAccount;

    private Disposable mFooterCouponDisposable;

    /**
     * Views injected by ButterKnife from the activity layout: the pay button the handler switches,
     * the pay panel shown and hidden with the load state, the shop list, and the total amount
     * text.
     */
    @BindView(R.id.buttonnextroundinpaymenttrans)
    RoundTextView buttonNextRoundInPaymentTrans;
    @BindView(R.id.layoutpaysurepaneltrans)
    RelativeLayout layoutpaysurePanel;
    @BindView(R.id.recyclerviewinaccountpaytrans)
    RecyclerView recyclerviewInAccountPay;
    @BindView(R.id.textviewamountinpaymenttrans)
    TextView textviewAmountInPayment;

    /**
     * The total is written inside a post on the view, with the session's currency symbol in front
     * of the formatted amount.
     */
    private void fillHejiAmount(final BigDecimal _pricetextfinal) {
        if (textviewAmountInPayment != null) {
            textviewAmountInPayment.post(new Runnable() {
                @Override
                public void run() {
                    CommUtils.setText(textviewAmountInPayment, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(_pricetextfinal).toString());
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            methodBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void methodBack() {
        // The keyboard is hidden before finishing, and finishing happens only while the activity
        // is still alive, so repeated calls do nothing extra.
        KeyboardUtils.hideSoftInput(this);
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    private void methodAddPickUpAddress(final String _jumpfrompay) {
        // Opens the address web page with flag 12 and the caller's tag for every entry code except
        // 274. The returned address arrives later through the 3039 and 3041 events.
        if (flag_jumpFrom_where != 274) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_webview_flag", 12);
            bundle.putString("extra_category_id", "收货地址");
            bundle.putString("hometop_title", "收货地址");
            bundle.putString("extra_jumpfrompayaccount", _jumpfrompay);
            ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
        }
    }

    private void methodSetAddress(String msgAddress) {
        CommUtils.checkDialog(mAlertView);
        // With an empty message the default "set an address first" text is used. The alert cannot
        // be cancelled by the back key, and any button position other than -1 opens the address
        // page.
        mAlertView = new AlertView("", TextUtils.isEmpty(msgAddress) ? "请先设置收货地址" : msgAddress, "取消", new String[]{"前往设置"}, null, this,
                AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                if (position != -1) {
                    methodAddPickUpAddress("hasaddress");
                }
            }
        });
        mAlertView.setCancelable(false).show();
    }

    /***
     * 方法功能：显示错误提示框
     */
    private void method_showAlert(String msg) {
        CommUtils.checkDialog(mAlertView);
        // This alert, unlike the others, can be cancelled, and its close button does nothing
        // beyond closing it.
        mAlertView = new AlertView("", msg, null, new String[]{"关    闭"}, null, this,
                AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    private void method_walletPasswordCheck(String _message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null, _message, "重试", new String[]{"重置密码"}, null, this,
                AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                // Position -1 takes the retry branch, which reopens the password pad with a
                // cleared password only while the chosen pay type is still the wallet code 91DGJ.
                // Any other position opens the wallet password page with flag 5.
                if (position != -1) {
                    method_toWallet(5, "wallet_password");
                } else {
                    if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                        passwordStringPass = "";
                        popKeyboard();
                    }
                }
            }
        });
        mAlertView.setCancelable(false).show();
    }

    private void method_wallet(String _message) {
        CommUtils.checkDialog(mAlertView);
        // The alert built by CommUtils.method_showAlertView with no click listener is shown as
        // non-cancellable.
        mAlertView = CommUtils.method_showAlertView(this, _message, null);
        mAlertView.setCancelable(false).show();
    }

    private void method_walletRecharge(String _message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null, _message, "关闭", new String[]{"去充值"}, null, this,
                AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                // Recharge opens the wallet page with flag 4 and closes this screen; the other
                // button reopens the pay list so another method can be chosen.
                if (position != -1) {
                    method_toWallet(4, "wallet_recharge");
                } else {
                    showPayDialogListSelectDialog();
                }
            }
        });
        mAlertView.setCancelable(false).show();
    }

    private void method_walletRegister(String _message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null, _message, "关闭", new String[]{"开通钱包"}, null, this,
                AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                // "Open wallet" goes to the wallet page with flag 3; the other button reopens the
                // pay list.
                if (position != -1) {
                    method_toWallet(3, "wallet");
                } else {
                    showPayDialogListSelectDialog();
                }
            }
        });
        mAlertView.setCancelable(false).show();
    }

    private void method_result(int _statusCode, String _message) {
        // Wallet and submit errors are routed by status code: 22001 to a plain alert, 22002 to
        // recharge, 22003 to the password retry, and 22004 to opening a wallet. Any other code
        // goes to CommUtils.onError.
        if (_statusCode == 22001) {
            method_wallet(_message);
        } else if (_statusCode == 22002) {
            method_walletRecharge(_message);
        } else if (_statusCode == 22003) {
            method_walletPasswordCheck(_message);
        } else if (_statusCode == 22004) {
            method_walletRegister(_message);
        } else {
            CommUtils.onError(true, AccountPayTransActivity.this, _statusCode, _message);
        }
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 replies are passed to apiRequestListener, so another status reaches no
            // handler here. Failed requests go to CommUtils.onFailed with code 202.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            CommUtils.onFailed(AccountPayTransActivity.this, 202, response);
        }
    };
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String logMessage) {
            CommUtils.addLog(what, request, params, logMessage);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                /***
                 * 获取支付令牌，然后提交订单并支付
                 */
                case 634: {
                    // The token is stored in MMKV under pay_token, or an empty string is stored
                    // when the reply has none. The submit is then sent with all current state.
                    // curCheckPayTypeBean must be set, which method_paySure ensures before the
                    // token is requested.
                    SingleObjectTools _tools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (_tools != null) {
                        if (_tools.getCode() == 20000) {
                            if (!TextUtils.isEmpty(_tools.getData())) {
                                MMKV.defaultMMKV().encode("pay_token", _tools.getData());
                            } else {
                                MMKV.defaultMMKV().encode("pay_token", "");
                            }
                            method_submitOrderAndPayment(receiptAddress, consigneeAddressId, beforeOrderNoPass,
                                    _sessionErrorActivity.getShopInfoId(),
                                    couponCustomerIdPass,
                                    passwordStringPass, _tools.getData(),
                                    curCheckPayTypeBean.getPayTypeCode(), sendTypeParamList,
                                    CommUtils.formatComma2BigDecimal(theResultFinalAmount).toString());
                        } else {
                            apiRequestListener.onError(what, _tools.getCode(), _tools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(_tools.getCode(), _tools.getMessage()));
                        }
                    }
                    break;
                }
                /***
                 * 钱包状态检测
                 */
                case 660: {
                    // A successful wallet check closes its dialog and opens the password pad. Any
                    // other code closes the pay list and is routed through onError 660, which
                    // picks a wallet dialog by status code.
                    CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                    SingleObjectTools _tools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (_tools != null) {
                        if (_tools.getCode() == 20000) {
                            CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                            popKeyboard();
                        } else {
                            closeBaseBottomDialog(payDialogListSelect);
                            apiRequestListener.onError(what, _tools.getCode(), _tools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(_tools.getCode(), _tools.getMessage()));
                        }
                    }
                    break;
                }
                /***
                 * 查询订单最终的支付状态
                 */
                case 641: {
                    // Success opens the success result screen. Other codes go to onError 641,
                    // where only 20849 leads to the failure result screen.
                    SingleObjectTools _tools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (_tools != null) {
                        if (_tools.getCode() == 20000) {
                            methodOrderStateSuccess();
                        } else {
                            apiRequestListener.onError(what, _tools.getCode(), _tools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(_tools.getCode(), _tools.getMessage()));
                        }
                    }
                    break;
                }
                /***
                 * 提交订单并按支付方式发起支付
                 */
                case 635: {
                    // Closes the token dialog opened in getPayToken, then keeps the returned pay
                    // token for the later state query. The pay type returned by the server, not
                    // the one chosen on screen, selects the branch: Alipay, WeChat or wallet. Any
                    // other code does nothing further.
                    CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                    AccountPaySubmitTools _tools = AccountPaySubmitTools.getAccountPaySubmitTools(response.get().toString());
                    if (_tools != null) {
                        if (_tools.getCode() == 20000) {
                            AccountPaySubmitBean _accountPaySubmitBean = _tools.getData();
                            if (_accountPaySubmitBean != null) {
                                String payTypeCode = _accountPaySubmitBean.getPayTypeCode();
                                payTokenForPay = _accountPaySubmitBean.getPayToken();
                                if (flag_jumpFrom_where == 2751) {
                                    EventBus.getDefault().post(new SingleHomeBuyEvent(307));
                                }
                                if (TextUtils.equals(payTypeCode, "ALIPAY_APP")) {
                                    if (_accountPaySubmitBean.getAlipayPay() != null) {
                                        // Alipay starts only when both phone-state and storage
                                        // permissions are held. Otherwise an explanation comes
                                        // first and then the runtime request. A grant starts the
                                        // payment, and a permanent denial opens the settings
                                        // screen with code 681.
                                        if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_PHONE_STATE"})
                                                && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                            method_paymentAlipaySDK(_accountPaySubmitBean.getAlipayPay());
                                        } else {
                                            CommUtils.authorityRequest(mActivityInstance, "需要打开您的读取手机状态的权限，以便于完成支付SDK读取设备支付信息的功能",
                                                    new AuthorityCallbackListener() {
                                                        @Override
                                                        public void doSomeThing() {
                                                            AndPermission.with(AccountPayTransActivity.this)
                                                                    .runtime()
                                                                    .permission("android.permission.READ_PHONE_STATE",
                                                                            "android.permission.WRITE_EXTERNAL_STORAGE")
                                                                    .rationale(new RuntimeRationale())
                                                                    .onGranted(new Action<List<String>>() {
                                                                        @Override
                                                                        public void onAction(List<String> permissions) {
                                                                            method_paymentAlipaySDK(_accountPaySubmitBean.getAlipayPay());
                                                                        }
                                                                    })
                                                                    .onDenied(new Action<List<String>>() {
                                                                        @Override
                                                                        public void onAction(List<String> permissions) {
                                                                            if (AndPermission.hasAlwaysDeniedPermission(AccountPayTransActivity.this, permissions)) {
                                                                                mSetting.showSetting(681, AccountPayTransActivity.this, permissions);
                                                                            }
                                                                        }
                                                                    }).start();
                                                        }
                                                    });
                                        }
                                    } else {
                                        CommUtils.displayToastShort(AccountPayTransActivity.this, "支付错误");
                                    }
                                } else if (TextUtils.equals(payTypeCode, "WECHAT_APP")) {
                                    if (_accountPaySubmitBean.getWechatPay() != null) {
                                        method_paymentWeChatSDK(_accountPaySubmitBean.getWechatPay());
                                    } else {
                                        CommUtils.displayToastShort(AccountPayTransActivity.this, "支付错误");
                                    }
                                } else if (TextUtils.equals(payTypeCode, "91DGJ")) {
                                    // A wallet payment is finished once the submit succeeds, so
                                    // the pad is closed and the order state is queried right away
                                    // with state 1.
                                    closeBaseBottomDialog(payDialogPanelKeyboard);
                                    CommUtils.displayToastShort(AccountPayTransActivity.this, "支付成功");
                                    gainOrderState(payTokenForPay, 1);
                                }
                            }
                        } else {
                            // A failed submit shows the full error alert, is then passed to
                            // onError 635, which shows a wallet dialog by status code, and is
                            // logged.
                            CommTools.errorAlertViewFullAll(mActivityInstance, _tools.getCode(), _tools.getMessage());
                            apiRequestListener.onError(what, _tools.getCode(), _tools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(_tools.getCode(), _tools.getMessage()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            switch (what) {
                case 635: {
                    CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                    method_result(statusCode, message);
                    break;
                }
                case 660: {
                    CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                    method_result(statusCode, message);
                    break;
                }
                case 641: {
                    if (statusCode == 20849) {
                        methodOrderStateFailure(message);
                    }
                    break;
                }
                // Covers the pay token request (634) among others. The wallet and token progress
                // dialogs are closed before the general token and device error handling runs.
                default: {
                    CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                    CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, AccountPayTransActivity.this, statusCode, message);
                        }
                    });
                    break;
                }
            }
        }

        @Override
        public void onStart(int what) {

        }
    };

    private void method_submitOrderAndPayment(final String _receiptAddress, final String _consigneeAddressId, final String _beforeOrderNo,
                                              final String _shopInfoId, final String _couponCustomerId,
                                              final String _password, final String _payToken,
                                              final String _payTypeCode, final ArrayList<HashMap<String, Object>> sendTypeParamList,
                                              final String _finalAmount) {
        // Entry code 305 submits to the product-payment address and all other codes to the cart
        // submit address.
        Request<JSONObject> _request = NoHttp.createJsonObjectRequest(flag_jumpFrom_where == 305 ?
                Constants.getInstance().paymentProduct() : Constants.getInstance().submitOrderAndPaymentForCart(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("beforeOrderNo", _beforeOrderNo);
        params.put("consigneeAddressId", _consigneeAddressId);
        params.put("receiptAddress", _receiptAddress);
        params.put("couponCustomerId", _couponCustomerId);
        params.put("shopInfoId", _shopInfoId);
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("password", _password);
        params.put("payToken", _payToken);
        params.put("payTypeCode", _payTypeCode);
        params.put("sendTypeParamList", sendTypeParamList);
        params.put("finalAmount", _finalAmount);
        // shopInfoId is put twice, and the later put replaces the earlier value, so the session's
        // shop id is the one sent.
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        _request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(635, _request, params, httpListener, true, true);
    }

    /**
     * GETs the order state with the pay token and result state as path segments and no params map,
     * handled as 641. An empty token sends nothing and shows a "payment result abnormal" toast.
     */
    private void gainOrderState(String payToken, int resultState) {
        if (!TextUtils.isEmpty(payToken)) {
            Request<JSONObject> _request = NoHttp.createJsonObjectRequest(Constants.getInstance().orderStates() + "/" + payToken + "/" + resultState, RequestMethod.GET);
            startRequest(641, _request, null, httpListener, true, true);
        } else {
            CommUtils.displayToastShort(AccountPayTransActivity.this, "支付结果异常");
        }
    }
}

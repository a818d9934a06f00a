/*
 * Runs the checkout screen: it loads a pre-order from the server, shows it, and then pays for it.
 * processExtraData reads the launch extras, and gainDatas picks the matching pre-order request.
 * fillDatas then copies the response into shared fields (beforeOrderNoPass, houseCustomerIdPass,
 * receiptAddress, isToPay, theResultAmount) and fills the header, pay types, coupons, product list
 * and total. Pressing pay runs a chain: an optional wallet check (660), then the password dialog,
 * the pay token request (634), and submit (635). Submit either hands off to the Alipay or WeChat
 * SDK or completes at once; after that an order-state query (641) opens AccountPayResultActivity.
 * Responses to these requests go through httpListener into apiRequestListener, which branches on
 * the request id, so paying only has meaning after the pre-order response has set the shared
 * fields.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.AccountPayAdapter;
import com.mimerel.dinggovern.adapter.CouponTypeAdapter;
import com.mimerel.dinggovern.adapter.PayTypeAccountAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventOrder;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.event.SingleHomeBuyEvent;
import com.mimerel.dinggovern.event.SingleShopEvent;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.pay.PayResult;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.AccountPayBean;
import com.mimerel.dinggovern.response.AccountPayShopTools;
import com.mimerel.dinggovern.response.AccountPaySubmitBean;
import com.mimerel.dinggovern.response.AccountPaySubmitTools;
import com.mimerel.dinggovern.response.AlipayPayBean;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewWalletActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.ListViewForScrollView;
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
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *@describe 账户支付界面
 */

public class AccountPayActivity extends ErrorActivity {

    /**
     * The message.what that the Alipay worker thread posts to mHandler; handleMessage acts only on
     * this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in onCreate and used only when the Alipay permissions are permanently denied, to
     * send the user to the system settings; nulled in onDestroy.
     */
    private PermissionSetting mSetting;

    /**
     * Coupon row text shown when the pre-order returned at least one coupon, and again after a
     * chosen coupon is cleared.
     */
    private String messageCouponSelect = "请选择优惠券";

    /**
     * Coupon row text shown when the coupon list is empty, except for flag 274, which shows the
     * discount already applied.
     */
    private String messageNoCoupon = "没有可用优惠券";

    /**
     * Set from the pre-order response; ClickInPayment blocks payment only when it is 0, so -1
     * (nothing loaded yet) and any other value let payment go ahead.
     */
    private int isToPay = -1;//是否允许跳转付款 0 商品有下架 1 允许

    //微信支付的API
    private IWXAPI mWinXinApi;

    /**
     * Pay token returned by the submit response (635); every success path (Alipay 9000, WeChat
     * event 0, wallet) passes it to gainOrderState, which toasts 支付结果异常 instead of querying when
     * it is empty.
     */
    private String payTokenForPay;
    /**
     * The pay type chosen in the pay type list, set by either PayTypeAccountAdapter callback;
     * while null the pay button only shows an alert, and its code picks the wallet path or the
     * token path and is sent on submit.
     */
    private PayTypeList curCheckPayTypeBean = null;
    /**
     * Given to AccountPayAdapter at construction; fillAccountCartInfo clears and refills this same
     * list before notifying the adapter, instead of assigning a new list.
     */
    private ArrayList<ShopCartBean> mDataResoureces = new ArrayList<>();
    /**
     * Holds the ordered step sequences built by fillDatas and the order-state methods; onDestroy
     * clears it and sets it to null.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Launch origin read from extra_jumpfrom_where. It picks the pre-order request in gainDatas,
     * the submit URL (305 differs), the refresh event in sendLocalMessage, the extra forwarded to
     * the result screen and the coupon row text for 274.
     */
    private int flag_jumpFrom_where;
    /**
     * Product ids from extra_productids, used only by the flag 273 request.
     */
    private ArrayList<Integer> productIdsPass;
    /**
     * Product id and count from extras, used only for flags 275 and 2751; a missing extra reads as
     * 0.
     */
    private int productIdPass;
    private int productCountPass;
    /**
     * Order number from extra_orderno, used for flags 274 and 308.
     */
    private String orderNoPass;
    /**
     * Address from the pre-order response, sent unchanged as receiptAddress on submit.
     */
    private String receiptAddress;
    private ArrayList<GoodsBean> productList;//从家居购物车传递过来的List
    /**
     * Empty means no coupon; set only when the coupon dialog's confirm button applies a checked
     * coupon, and emptied when it finds none checked.
     */
    private String couponCustomerIdPass;//传递下去的优惠券参数
    private String beforeOrderNoPass;//传递下去的预下单
    private String houseCustomerIdPass;//传递下去的房屋id
    /**
     * Base64 of the entered wallet password; reset to empty before every pay attempt, so
     * non-wallet payments submit an empty password.
     */
    private String passwordStringPass;//传递下去的密码

    /**
     * Coupon row views inside the header; methodCouponHeader switches their text, the arrow's
     * visibility and the row's click listener.
     */
    private RelativeLayout layoutPayCouponInAccount;
    private TextView textviewCouponsDesAccount;
    private ImageView imageHaveCouponsAccount;


    /**
     * Adapter for the product list; its header and footer views are removed and added again on
     * every list fill.
     */
    private AccountPayAdapter accountPayAdapter;
    /**
     * The one alert reference shared by every dialog here; each builder hands the old one to
     * CommUtils.checkDialog before replacing it, and onStop and onDestroy dismiss it.
     */
    private AlertView mAlertView;

    //接收id 代表优惠券id
    private ArrayList<CouponBean> couponCustomers = new ArrayList<>();

    /**
     * Header view inflated once in initViews; it holds the receiver fields, the address note, the
     * pay type list and the coupon row.
     */
    private View viewHeader;
    private View viewFooter;
    private TextView textViewReceiverName;
    private TextView textviewReceiverPhone;
    private TextView textviewPlaceDellery;
    /**
     * Editable note under the address; it is prefilled from the pre-order tips and its trimmed
     * text is submitted as tips.
     */
    private ClearEditText textviewAccountAddress;
    private ListViewForScrollView listViewPayListInAccount;

    private TextView textViewCount;
    /**
     * Final amount from the pre-order, or 0 when the server sends none; the coupon dialog
     * subtracts from it, and clearing a coupon shows it again.
     */
    private BigDecimal theResultAmount;
    /**
     * Confirm bar with the total and the pay button; shown once a load starts and hidden again on
     * network or server errors.
     */
    @BindView(R.id.layoutpaysurepanel)
    RelativeLayout layoutpaysurePanel;

    /**
     * Coupon and password bottom dialogs; closePayDialog is always called on the old one before a
     * new one replaces the reference.
     */
    private BaseBottomDialog couponDialogPanel;
    private BaseBottomDialog payDialogPanel;

    @BindView(R.id.textviewamountinpayment)
    TextView textviewAmountInPayment;

    /**
     * initViews must run before processExtraData, because processExtraData starts the pre-order
     * request whose response writes into the header views created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initloading();
        initViews();
        processExtraData();
        // The field initializer already creates one; this only matters when the field has been set
        // to null.
        if(null == mCompositeDisposable){
            mCompositeDisposable = new CompositeDisposable();
        }

        mSetting = new PermissionSetting(this);

        // EventBus throws if the same subscriber registers twice, hence the check; registration is
        // needed for the WeChat result event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * When the system font scale is not 1, the resources' configuration is replaced with defaults,
     * so this screen lays out text at scale 1 whatever the user's font size setting is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Dismisses any open alert when the screen stops, and drops the reference so the next alert
     * starts from null.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mAlertView && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    /**
     * Resets every field shared by the pay chain, closes both bottom dialogs, clears the step
     * sequences, drops pending Alipay messages so a late result is not handled, and unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag_jumpFrom_where = 0;

        if (null != textViewReceiverName) {
            textViewReceiverName.setText("");
        }
        if (null != textviewReceiverPhone) {
            textviewReceiverPhone.setText("");
        }
        if (null != textviewPlaceDellery) {
            textviewPlaceDellery.setText("");
        }
        if (null != textviewAccountAddress) {
            textviewAccountAddress.setText("");
        }
        if (null != mAlertView) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }


        payTokenForPay = "";
        isToPay = -1;
        beforeOrderNoPass = "";
        houseCustomerIdPass = "";
        passwordStringPass = "";

        if (null != curCheckPayTypeBean) {
            curCheckPayTypeBean = null;
        }

        closePayDialog(payDialogPanel);
        closePayDialog(couponDialogPanel);


        productIdPass = 0;
        productCountPass = 0;
        orderNoPass = "";
        receiptAddress = "";

        if (!mDataResoureces.isEmpty()) {
            mDataResoureces.clear();
        }

        couponCustomerIdPass = "";

        if (!couponCustomers.isEmpty()) {
            couponCustomers.clear();
        }

        if (null != mSetting) {
            mSetting = null;
        }
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        // Removing every pending message stops handleMessage from running gainOrderState after the
        // screen is gone.
        if(null!=mHandler){
            mHandler.removeCallbacksAndMessages(null);
        }
        //反注册EventBus
        EventBus.getDefault().unregister(this);

    }

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay UI, so it runs on a new thread; the
     * result map comes back to the main thread as a Message through mHandler.
     */
    private void method_paymentAlipaySDK(AlipayPayBean _alipayPayBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AccountPayActivity.this);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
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
    }

    /**
     * Copies each field of the server's prepay bean into a PayReq and sends it through the
     * registered WeChat API. The outcome is not returned here; onEventMainThreadEventPay reacts to
     * EventPay codes. Any exception, including a null API, ends in a toast.
     */
    private void method_paymentWeChatSDK(WechatPayBean _wechatPayBean) {
        try {
            PayReq req = new PayReq();
            req.appId = _wechatPayBean.getAppid();
            req.partnerId = _wechatPayBean.getPartnerid();
            req.prepayId = _wechatPayBean.getPrepayid();
            req.nonceStr = _wechatPayBean.getNoncestr();
            req.timeStamp = _wechatPayBean.getTimestamp();
            req.packageValue = _wechatPayBean.getPkg();
            req.sign = _wechatPayBean.getSign();
            mWinXinApi.sendReq(req);
        } catch (Exception e) {
            CommUtils.displayToastShort(AccountPayActivity.this, "微信支付异常");
        }
    }

    /**
     * Main-thread handler for the Alipay result. Only status "9000" is followed by an order-state
     * query with state 1; any other status just shows a failure toast and leaves the order as is.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string decides the branch; resultInfo is read but not used
                    // further.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CommUtils.displayToastShort(AccountPayActivity.this, "支付成功");
                        gainOrderState(payTokenForPay,1);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CommUtils.displayToastShort(AccountPayActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 校验钱包是否开通 + 支付  ===> 设置支付密码
     *
     * @param beforeOrderNo
     */
    private void method_checkWallet(String beforeOrderNo) {
        // Request 660 with the pre-order number. A 20000 reply opens the password keyboard; other
        // codes reach method_result through onError. With no network only a toast appears.
        boolean networkAvailable = NetworkUtils.isConnected();
        if (networkAvailable) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().walletCheck(), RequestMethod.POST);
            Map<String, Object> map = new HashMap<>();
            map.put("beforeOrderNo", beforeOrderNo);
            request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(660, request, map, httpListener, true, true);
        } else {
            CommUtils.displayToastShort(AccountPayActivity.this, "网络未连接");
        }
    }

    /**
     * 支付密码对话框
     */
    private void popKeyboard() {
        // The old password dialog is closed first, so repeated taps never stack dialogs; outside
        // taps don't dismiss it, so only the close area or completing the input ends it.
        closePayDialog(payDialogPanel);
        payDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        initPayView(v);
                    }
                })
                .setLayoutRes(R.layout.paydialog_daguanjia)
                .setDimAmount(0.5f)
                .setCancelOutside(false)
                .setTag("paymentdaguanjia")
                .show();
    }

    /**
     * Clears any earlier digits, then waits for input to finish. At that point the password is
     * Base64 encoded into passwordStringPass, the dialog closes and the token request starts,
     * which is how a wallet payment carries the password into submit.
     */
    private void initPayView(View v) {
        final PasswordView passwordView = (PasswordView) v.findViewById(R.id.pwd_view);
        deletePassword(passwordView);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String pwdString = passwordView.getStrPassword();
                // The encoded string is exactly what method_submitOrderAndPayment sends as
                // password.
                passwordStringPass = EncodeUtils.base64Encode2String(pwdString.getBytes(Charset.defaultCharset()));
                closePayDialog(payDialogPanel);
                getPayToken(beforeOrderNoPass);
            }
        });

        // Cancelling only clears the digits and closes the dialog; no request is made and the
        // chosen pay type stays selected.
        passwordView.getLayoutCloseCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommUtils.displayToastShort(AccountPayActivity.this, "支付取消");
                deletePassword(passwordView);
                closePayDialog(payDialogPanel);
            }
        });

        // Forgot password opens the wallet page with flag 5 and finishes this screen.
        passwordView.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_toWallet(5, "wallet_password");
            }
        });
    }

    /**
     * Calls method_delete with argument 11 six times to empty the view before reuse; a null view
     * is skipped on every pass.
     */
    private void deletePassword(PasswordView passwordView) {
        for (int deleteIndex = 0; deleteIndex < 6; deleteIndex++) {
            if (passwordView != null) {
                passwordView.method_delete(11);
            }
        }
    }

    /**
     * 跳转到钱包页面并关闭当前界面
     */
    private void method_toWallet(int flag, String jumpFrom) {
        Intent intent = new Intent();
        intent.setClass(AccountPayActivity.this, WebViewWalletActivity.class);
        intent.putExtra("extra_webview_flag", flag);
        intent.putExtra("jumpfrom_payment", jumpFrom);
        startActivity(intent);
        methodBack();
    }

    /**
     * Dismisses only a dialog that exists and is showing, so it can be called with null or an
     * already-closed dialog, as onDestroy and every dialog builder do.
     */
    private void closePayDialog(BaseBottomDialog _baseBottomDialog) {
        if (null != _baseBottomDialog && null != _baseBottomDialog.getDialog() && _baseBottomDialog.getDialog().isShowing()) {
            _baseBottomDialog.dismiss();
        }
    }

    /**
     * Checks run in a fixed order: fast double tap, login, chosen pay type, WeChat installed, then
     * isToPay. Only after all of them does the pay type decide between the wallet check and the
     * direct pay token request.
     */
    @OnClick({R.id.buttonnextroundinpayment})
    public void ClickInPayment(View v) {
        switch (v.getId()) {
            case R.id.buttonnextroundinpayment:
                //结算
                if(DoubleClickListener.isFastDoubleClick()){
                    return;
                }
                if (_sessionErrorActivity.isLogin()) {
                    if (null == curCheckPayTypeBean) {
                        method_showAlert("请选择支付方式");
                        return;
                    }
                    // The WeChat install check is skipped when the API object is null.
                    if (null != curCheckPayTypeBean && TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "WECHAT_APP")) {
                        if (null != mWinXinApi) {
                            if (!mWinXinApi.isWXAppInstalled()) {
                                method_showAlert("您还没有安装微信客户端~");
                                return;
                            }
                        }
                    }

                    // Only 0 stops payment here; the alert offers a single button back to the cart
                    // and cannot be cancelled.
                    if (isToPay == 0) {
                        StringBuffer stringBuffer = new StringBuffer("有商品库存不足或已下架")
                                .append(System.getProperty("line.separator"))
                                .append("请到购物车修改");
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("", stringBuffer.toString(), null, new String[]{"返回购物车"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // The button's position is not -1, so for flags 273, 274 and 275
                                // the screen finishes; for other flags the alert just closes.
                                if (position != -1) {
                                    if (flag_jumpFrom_where == 273) {
                                        methodBack();
                                    } else if (flag_jumpFrom_where == 275) {
                                        methodBack();
                                    } else if (flag_jumpFrom_where == 274) {
                                        methodBack();
                                    }
                                }
                            }
                        });
                        mAlertView.setCancelable(false).show();
                        return;
                    }

                    //如果是大管家
                    if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                        passwordStringPass = "";
                        method_checkWallet(beforeOrderNoPass);
                    } else {
                        //非大管家
                        passwordStringPass = "";
                        getPayToken(beforeOrderNoPass);
                    }

                } else {
                    CommUtils.displayToastLong(AccountPayActivity.this, "登录信息失效~");
                }
                break;
        }
    }

    /**
     * 提交订单并且支付
     *
     * @param houseCustomerId
     * @param receiptAddress
     * @param beforeOrderNo
     * @param shopInfoId
     * @param couponCustomerId
     * @param password
     * @param payToken
     * @param payTypeCode
     * @param tips
     */
    private void method_submitOrderAndPayment(String houseCustomerId, String receiptAddress, String beforeOrderNo, String shopInfoId, String couponCustomerId,
                                              String password, String payToken,
                                              String payTypeCode, String tips) {
        // Flag 305 submits to paymentProduct and every other flag to submitOrderAndPayment. Both
        // use request id 635, so the same success and error handling applies.
        String url_request = flag_jumpFrom_where != 305 ? Constants.getInstance().submitOrderAndPayment() : Constants.getInstance().paymentProduct();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url_request, RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("houseCustomerId", houseCustomerId);//房屋id
        map.put("sendType", 2);//2代表配送上门
        map.put("receiptAddress", receiptAddress);//收货地址
        map.put("beforeOrderNo", beforeOrderNo);//预下订单号
        map.put("shopInfoId", shopInfoId);//商铺信息
        // The community comes from the session rather than from the pre-order response.
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("couponCustomerId", couponCustomerId);//优惠券
        // Empty for non-wallet types, because ClickInPayment resets it and only the password
        // dialog fills it.
        map.put("password", password);//支付密码,如果第一次支付不用传，返回错误码后就需要输入支付密码
        // The token just returned by request 634; it may be empty, since that handler submits even
        // when the token data is empty.
        map.put("payToken", payToken);//支付标识
        map.put("payTypeCode", payTypeCode);//支付方式编码
        map.put("tips", tips);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(635, request, map, httpListener, true, true);
    }

    /**
     * Plain cancellable message with one close button and no click handling.
     */
    private void method_showAlert(String messageString) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", messageString, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before processExtraData, which reads getIntent, or the old extras
        // would be reloaded.
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * With no extras bundle the previous field values stay but gainDatas still runs. Missing keys
     * read as 0 or null, and a flag of 0 matches no request, so only the confirm bar is shown.
     */
    private void processExtraData() {
        //1 来自产品详情需要获取到extra_productid extra_productcount
        //2 来自购物车传递过来的productids
        //3 来自订单详情 orderNo

        Intent mIntent = getIntent();
        Bundle messageBundle = mIntent.getExtras();
        if (null != messageBundle) {
            flag_jumpFrom_where = messageBundle.getInt("extra_jumpfrom_where");
            productIdsPass = messageBundle.getIntegerArrayList("extra_productids");
            productIdPass = messageBundle.getInt("extra_productid");
            productCountPass = messageBundle.getInt("extra_productcount");
            orderNoPass = messageBundle.getString("extra_orderno");
            // Read only for flag 305, where getServerDatasFromFurnitureWebview iterates it.
            productList = messageBundle.getParcelableArrayList("extra_productlist");
        }
        gainDatas();
    }


    /**
     * EventPay codes: 0 leads to the order-state query, -1 to -5 each show a toast, and any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPay(EventPay _eventPay) {
        if (null != _eventPay) {
            int message = _eventPay.getMessage();
            if (message == 0) {
                //支付成功
                gainOrderState(payTokenForPay,1);
            } else if (message == -2) {
                //取消支付
                CommUtils.displayToastShort(AccountPayActivity.this,"支付取消");
            } else if (message == -4) {
                //支付拒绝
                CommUtils.displayToastShort(AccountPayActivity.this,"支付失败");
            } else if (message == -1) {
                //支付错误
                CommUtils.displayToastShort(AccountPayActivity.this,"支付错误");
            }  else if (message == -3) {
                //支付发送失败
                CommUtils.displayToastShort(AccountPayActivity.this,"支付发送失败");
            } else if (message == -5) {
                //不支持错误
                CommUtils.displayToastShort(AccountPayActivity.this,"不支持错误");
            }
        }
    }

    /**
     * Tells the originating screen to refresh: 2751 posts SingleHomeBuyEvent 307, 273 posts
     * SingleShopEvent 272, 274 posts EventOrder 276; any other flag posts nothing.
     */
    private void sendLocalMessage() {
        if (flag_jumpFrom_where == 2751) {
            EventBus.getDefault().post(new SingleHomeBuyEvent(307));
        } else if (flag_jumpFrom_where == 273) {
            EventBus.getDefault().post(new SingleShopEvent(272));
        } else if (flag_jumpFrom_where == 274) {
            EventBus.getDefault().post(new EventOrder(276));
        }
    }

    /**
     * GET orderStates/{token}/{state} as request 641. On 20000 methodOrderState runs; on error
     * status 20849 methodOrderStateFailure runs; any other error status does nothing further.
     */
    private void gainOrderState(String _payToken,int state){
        if(!TextUtils.isEmpty(_payToken)){
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().orderStates()+"/"+_payToken+"/"+state, RequestMethod.GET);
            startRequest(641, request, null, httpListener, true, true);
        }else{
            CommUtils.displayToastShort(AccountPayActivity.this, "支付结果异常");
        }

    }

    private void methodOrderStateFailure(String message_extra){
        // Emits 1 then 2 on the main thread: step 1 posts the refresh event, and step 2 opens the
        // result screen with flag 2 and the server message, then finishes. The DESTROY binding
        // stops the steps if the screen is destroyed first.
        mCompositeDisposable.add(Observable.just(1, 2).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        if (position == 1) {
                            sendLocalMessage();
                        } else if (position == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_pay_resultflag",2);
                            bundle.putString("extra_pay_resultmessage",message_extra);

                            // Only flags 305 and 308 are forwarded to the result screen; other
                            // origins send no extra_jumpfrom_where.
                            if(flag_jumpFrom_where == 305){
                                bundle.putInt("extra_jumpfrom_where",305);
                            }else if(flag_jumpFrom_where == 308){
                                bundle.putInt("extra_jumpfrom_where",308);
                            }

                            ActivityUtils.startActivity(bundle,AccountPayActivity.this,AccountPayResultActivity.class);
                            methodBack();
                        }
                    }
                }));
    }

    private void methodOrderState(){
        // Same two steps as the failure case, but the result screen gets extra_pay_resultflag 1
        // and no message.
        mCompositeDisposable.add(Observable.just(1, 2).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer position) throws Exception {
                if (position == 1) {
                    sendLocalMessage();
                } else if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_pay_resultflag",1);

                    if(flag_jumpFrom_where == 305){
                        bundle.putInt("extra_jumpfrom_where",305);
                    }else if(flag_jumpFrom_where == 308){
                        bundle.putInt("extra_jumpfrom_where",308);
                    }

                    ActivityUtils.startActivity(bundle,AccountPayActivity.this,AccountPayResultActivity.class);
                    methodBack();
                }
            }
        }));
    }

    /**
     * Besides returning the layout, this creates and registers the WeChat API, so mWinXinApi is
     * set up whenever the layout is requested.
     */
    @Override
    protected int getContentViewId() {
        //微信注册
        mWinXinApi = WXAPIFactory.createWXAPI(AccountPayActivity.this, "YOUR_WECHAT_APP_ID");
        if (null != mWinXinApi) {
            mWinXinApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return R.layout.activity_account_pay;
    }

    @Override
    protected void initToolBar(ToolbarHelper _toolbarHelper) {
        // Only the left back button is shown, and it goes through methodBack like every other
        // exit.
        _toolbarHelper.setLayoutSao(false, null);
        _toolbarHelper.setTitle("订单结算");
        _toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        _toolbarHelper.setLayoutClose(false, "", null);
        _toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void onClickNodata(View v) {
        // The no-data retry reruns the whole load with the current extras.
        gainDatas();
    }

    /**
     * Updates the coupon row on the header's message queue. With coupons, the row shows the select
     * prompt and the arrow, and a tap opens the dialog based on theResultAmount as it is at tap
     * time. Without coupons, flag 274 shows the discount text, for example the symbol plus the
     * formatted 5 between 优惠券已抵扣 and 元; other flags show the no-coupon text.
     */
    private void methodCouponHeader(String _discountAmount) {
        if (null != viewHeader) {
            viewHeader.post(new Runnable() {
                @Override
                public void run() {
                    if (null != couponCustomers && !couponCustomers.isEmpty()) {
                        textviewCouponsDesAccount.setText(messageCouponSelect);
                        CommUtils.setViewVisible(imageHaveCouponsAccount);
                        layoutPayCouponInAccount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCouponDialog(theResultAmount);
                            }
                        });
                    } else {
                        if (flag_jumpFrom_where == 274) {
                            textviewCouponsDesAccount.setText("优惠券已抵扣" + _discountAmount + "元");
                        } else {
                            textviewCouponsDesAccount.setText(messageNoCoupon);
                        }
                        CommUtils.setViewGone(imageHaveCouponsAccount);
                        // An empty listener replaces the earlier one, so the row stops opening the
                        // dialog once the coupon list becomes empty.
                        layoutPayCouponInAccount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void initViews() {
        // The list uses the header (receiver and payment options) above the products and the
        // footer with the count below them.
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewinaccountpay);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AccountPayActivity.this));
        boolean checkResult = ObjectUtils.isEmpty(((ViewGroup) mRecyclerView.getParent()));
        // When the RecyclerView has a parent, it supplies layout params without attaching the
        // header; otherwise the header is inflated with no root.
        if (!checkResult) {
            viewHeader = getLayoutInflater().inflate(R.layout.accountheaderview, ((ViewGroup) mRecyclerView.getParent()), false);
        } else {
            viewHeader = getLayoutInflater().inflate(R.layout.accountheaderview, null);
        }
        if (null != viewHeader) {
            textViewReceiverName = (TextView) viewHeader.findViewById(R.id.textviewreceivername);
            textviewReceiverPhone = (TextView) viewHeader.findViewById(R.id.textviewreceiverphone);
            textviewPlaceDellery = (TextView) viewHeader.findViewById(R.id.textviewplacedellery);
            textviewAccountAddress = (ClearEditText) viewHeader.findViewById(R.id.textviewaccountaddress);
            listViewPayListInAccount = (ListViewForScrollView) viewHeader.findViewById(R.id.listViewPayListinaccount);
            layoutPayCouponInAccount = (RelativeLayout) viewHeader.findViewById(R.id.rl_paycouponinaccount);
            textviewCouponsDesAccount = (TextView) viewHeader.findViewById(R.id.textviewcouponsdesaccount);
            imageHaveCouponsAccount = (ImageView) viewHeader.findViewById(R.id.imagehavecouponsaccount);
            // Sets the coupon row's first state while the coupon list is still empty.
            methodCouponHeader("");

            viewFooter = getLayoutInflater().inflate(R.layout.accountfooterview, mRecyclerView, false);
            //底部商品数量
            textViewCount = (TextView) viewFooter.findViewById(R.id.textviewfootcount);
            //设置适配器
            accountPayAdapter = new AccountPayAdapter(R.layout.accountpayadapter, mDataResoureces);
            mRecyclerView.setAdapter(accountPayAdapter);
            //设置adapter的点击事件
            accountPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
    }

    /**
     * The amount captured when the dialog opens is the base that a chosen coupon is subtracted
     * from, so each application starts from the server total and discounts don't add up.
     */
    private void showCouponDialog(BigDecimal _totalAmount) {
        closePayDialog(couponDialogPanel);
        couponDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        intCouponView(v, _totalAmount);
                    }
                })
                .setLayoutRes(R.layout.paydialog_coupon)
                .setDimAmount(0.5f)
                .setCancelOutside(false)
                .setTag("paymentpaycouponaccount")
                .show();
    }

    /**
     * Builds the coupon list, which allows one checked coupon at a time. The close button unchecks
     * all and dismisses. The confirm button applies the first checked coupon through the listener,
     * or clears the coupon when none is checked.
     */
    private void intCouponView(View v, BigDecimal _totalAmount) {
        RelativeLayout layout_closePayCoupon = (RelativeLayout) v.findViewById(R.id.layoutclosepaycoupon);
        RoundTextView paidRoundTextView = (RoundTextView) v.findViewById(R.id.textviewpayquxiao);
        ListView mListViewCoupon = (ListView) v.findViewById(R.id.listViewCouponList);
        final CouponTypeAdapter _couponTypeAdapter = new CouponTypeAdapter(this, this, couponCustomers, couponCustomerIdPass);

        // setPayCouponInfo stores the coupon id, updates the row text and shows the total minus
        // the coupon, e.g. 100.00 with a 15.50 coupon shows 84.50; a coupon with a null amount
        // leaves the id set and the total unchanged.
        CouponTypeAdapter.CouponTypeListener couponTypeListener = new CouponTypeAdapter.CouponTypeListener() {
            @Override
            public void setPayCouponInfo(CouponBean couponBean) {
                if (null != couponBean) {
                    couponCustomerIdPass = couponBean.getCouponCustomerId();
                    BigDecimal couponAmount = couponBean.getCouponAmount();
                    if (null != couponAmount) {
                        String couponPriceString = _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(couponAmount);
                        if (null != textviewCouponsDesAccount) {
                            textviewCouponsDesAccount.post(new Runnable() {
                                @Override
                                public void run() {
                                    textviewCouponsDesAccount.setText("优惠券已抵扣" + couponPriceString + "元");
                                }
                            });
                        }

                        //直接减
                        BigDecimal subtractBigDecimal = _totalAmount.subtract(couponAmount);
                        fillHejiAmount(subtractBigDecimal);
                    }
                }
            }

            @Override
            public void clearPayCouponInfo() {
                // Clearing restores the empty id, the select prompt and the server total held in
                // theResultAmount.
                couponCustomerIdPass = "";
                if (null != textviewCouponsDesAccount) {
                    textviewCouponsDesAccount.post(new Runnable() {
                        @Override
                        public void run() {
                            textviewCouponsDesAccount.setText(messageCouponSelect);
                        }
                    });
                }
                fillHejiAmount(theResultAmount);
            }
        };
        _couponTypeAdapter.setCouponTypeListener(couponTypeListener);

        mListViewCoupon.setAdapter(_couponTypeAdapter);
        // The tap position indexes both the adapter and couponCustomers. Tapping a checked coupon
        // unchecks it; tapping an unchecked one checks it and unchecks all others, so at most one
        // stays checked.
        mListViewCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponBean couponBean = (CouponBean) _couponTypeAdapter.getItem(position);
                if (couponBean.isChecked()) {
                    couponBean.setChecked(false);
                    couponCustomers.set(position, couponBean);
                    _couponTypeAdapter.notifyDataSetChanged();

                } else {
                    couponBean.setChecked(true);
                    couponCustomers.set(position, couponBean);
                    //遍历集合,选择一个之后,剩余的置为未选中
                    for (int i = 0; i < couponCustomers.size(); i++) {
                        if (i == position) {
                            continue;
                        }
                        CouponBean bean = couponCustomers.get(i);
                        bean.setChecked(false);
                    }
                    _couponTypeAdapter.notifyDataSetChanged();
                }

            }
        });
        _couponTypeAdapter.notifyDataSetChanged();

        // Closing unchecks every coupon but does not touch couponCustomerIdPass, so a coupon
        // applied earlier stays in the submit and in the shown total.
        layout_closePayCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < couponCustomers.size(); i++) {
                    CouponBean couponBean = couponCustomers.get(i);
                    couponBean.setChecked(false);
                }
                if (null != _couponTypeAdapter) {
                    _couponTypeAdapter.notifyDataSetChanged();
                }
                closePayDialog(couponDialogPanel);
            }
        });

        // The loop stops at the first checked coupon, leaving isChoosed true; when none is checked
        // it ends false and the coupon is cleared.
        paidRoundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponBean couponBean;
                boolean isChoosed = false;
                for (int i = 0; i < couponCustomers.size(); i++) {
                    couponBean = couponCustomers.get(i);
                    isChoosed = couponBean.isChecked();
                    if (isChoosed) {
                        if (null != couponTypeListener) {
                            couponTypeListener.setPayCouponInfo(couponCustomers.get(i));
                        }
                        break;
                    }
                }
                if (!isChoosed) {
                    if (null != couponTypeListener) {
                        couponTypeListener.clearPayCouponInfo();
                    }
                }
                closePayDialog(couponDialogPanel);
            }
        });


    }


    @Override
    public void gainDatas() {
        // Every load clears the stored pay_token before requesting new data.
        MMKV.defaultMMKV().encode("pay_token", "");
        boolean networkAvailable = NetworkUtils.isConnected();
        if (networkAvailable) {
            // Origin flags choose the request: 273 cart ids, 275 and 2751 single product, 274 and
            // 308 order number, 305 the furniture product list; any other value sends nothing.
            if (flag_jumpFrom_where == 273) {
                //获取预下单的信息
                getServerDatasFromShopCart(productIdsPass);
            } else if (flag_jumpFrom_where == 275 || flag_jumpFrom_where == 2751) {
                //获取预下单的信息
                getServerDatasFromProductDetail(productIdPass, productCountPass);
            } else if (flag_jumpFrom_where == 274) {
                getServerDatasFromOrderDetail(orderNoPass);
            } else if (flag_jumpFrom_where == 305) {
                getServerDatasFromFurnitureWebview(productList);
            }else if (flag_jumpFrom_where == 308) {
                getServerDatasFromOrderDetail(orderNoPass);
            }
            // The confirm bar is shown as soon as a request starts; the response handlers hide it
            // again on failure.
            CommUtils.setViewVisible(layoutpaysurePanel);
        } else {
            netWorkError();
            CommUtils.setViewGone(layoutpaysurePanel);
        }
    }


    /**
     * A null or empty list changes nothing, so the previous adapter and curCheckPayTypeBean
     * remain. Otherwise a new adapter gets the server's default pay code, and either listener
     * callback records the chosen type for ClickInPayment.
     */
    private void fillPayTypeListFromServer(ArrayList<PayTypeList> _payTypeLists, String payTypeCode) {
        if (null != _payTypeLists && !_payTypeLists.isEmpty()) {
            final PayTypeAccountAdapter _payTypeAdapter = new PayTypeAccountAdapter(AccountPayActivity.this, this, _payTypeLists, payTypeCode);
            try {
                listViewPayListInAccount.setAdapter(_payTypeAdapter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            _payTypeAdapter.setPayTypeListener(new PayTypeAccountAdapter.PayTypeListener() {

                @Override
                public void payType(PayTypeList _payTypeBean) {
                    curCheckPayTypeBean = _payTypeBean;
                }

                @Override
                public void setPayTypeList(PayTypeList payTypeList) {
                    curCheckPayTypeBean = payTypeList;
                }
            });
            _payTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The amount is formatted by CommUtils and set with the currency symbol on the view's message
     * queue.
     */
    private void fillHejiAmount(BigDecimal _heji) {
        final BigDecimal bigDecimal = CommUtils.formatComma2BigDecimal(_heji);
        if (null != textviewAmountInPayment) {
            textviewAmountInPayment.post(new Runnable() {
                @Override
                public void run() {
                    CommUtils.setText(textviewAmountInPayment, _sessionErrorActivity.getCurrencySymbol() + bigDecimal.toString());
                }
            });
        }
    }

    /**
     * A non-empty list replaces the adapter data and re-adds the header and footer, removing them
     * first so reloads don't duplicate them. A null or empty list keeps the old rows and shows the
     * no-data view with the server message.
     */
    private void fillAccountCartInfo(ArrayList<ShopCartBean> _shopCartBeans, String message) {
        boolean listLegal = true;
        if (null != _shopCartBeans) {
            if (!_shopCartBeans.isEmpty()) {
                if (!mDataResoureces.isEmpty()) {
                    mDataResoureces.clear();
                }
                if (null != _shopCartBeans && !_shopCartBeans.isEmpty()) {
                    mDataResoureces.addAll(_shopCartBeans);
                    //反复添加头部
                    if (null != accountPayAdapter) {
                        accountPayAdapter.removeAllHeaderView();
                        accountPayAdapter.removeAllFooterView();
                        accountPayAdapter.addHeaderView(viewHeader);
                        accountPayAdapter.addFooterView(viewFooter);
                    }

                    //温馨提示
                    if (null != textViewCount) {
                        textViewCount.post(new Runnable() {
                            @Override
                            public void run() {
                                // Counts list entries, so three entries show 共3件商品.
                                textViewCount.setText("共" + mDataResoureces.size() + "件商品");
                            }
                        });
                    }
                    if (null != accountPayAdapter) {
                        accountPayAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                listLegal = false;
            }
        } else {
            listLegal = false;
        }

        if (!listLegal) {
            CommUtils.checkCurrently(AccountPayActivity.this, R.drawable.errorwork, message, "目前暂无数据");
        }
    }

    /**
     * Wallet statuses pick a dialog: 22001 a plain alert, 22002 a recharge offer, 22003 retry or
     * reset password, 22004 open the wallet. Every other status goes to the shared error handler.
     */
    private void method_result(int status, String message) {
        if (status == 22001) {
            method_wallet(message);
        } else if (status == 22002) {
            method_walletRecharge(message);
        } else if (status == 22003) {
            method_walletPasswordCheck(message);
        } else if (status == 22004) {
            method_walletRegister(message);
        }else{
            CommUtils.onError(true, AccountPayActivity.this, status, message);
        }
    }

    /**
     * The 开通钱包 button, reported with a position other than -1, opens the wallet with flag 3 and
     * finishes this screen; position -1 only closes the alert.
     */
    private void method_walletRegister(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null, message, "关闭", new String[]{"开通钱包"}, null, this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            method_toWallet(3, "wallet");
                        }
                    }
                });
        mAlertView.setCancelable(false).show();
    }

    /**
     * The 去充值 button opens the wallet recharge page with flag 4 and finishes this screen; position
     * -1 only closes the alert.
     */
    private void method_walletRecharge(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null, message, "关闭", new String[]{"去充值"}, null, this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            method_toWallet(4, "wallet_recharge");
                        }
                    }
                });
        mAlertView.setCancelable(false).show();
    }

    /**
     * The alert comes from CommUtils and cannot be cancelled; no follow-up action is attached
     * here.
     */
    private void method_wallet(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = CommUtils.method_showAlertView(AccountPayActivity.this, message, null);
        mAlertView.setCancelable(false).show();
    }




    /**
     * A position other than -1 (重置密码) opens the wallet with flag 5. Position -1 (重试), for the
     * 91DGJ type, clears the password and opens the keyboard again, starting the token and submit
     * steps once more.
     */
    private void method_walletPasswordCheck(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null, message, "重试", new String[]{"重置密码"}, null, AccountPayActivity.this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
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

    /**
     * 获取到支付标识
     */
    private void getPayToken(String beforeOrderNo) {
        // GET payToken/{beforeOrderNo} as request 634; its success handler chains straight into
        // the submit request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().payToken() + "/" + beforeOrderNo, RequestMethod.GET);
        startRequest(634, request, null, httpListener, true, true);
    }

    /**
     * Parses the pre-order. On 20000 with data, seven numbered steps run in order on the main
     * thread: pay permission, order ids, receiver and tips, pay types, coupons, products, total. A
     * non-20000 code shows the no-data view, reports and logs the error and hides the confirm bar;
     * unparsable data counts as a network error.
     */
    private void fillDatas(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
        loadingGone();
        CommUtils.setViewVisible(layoutpaysurePanel);
        AccountPayShopTools accountPayShopTools = AccountPayShopTools.getAccountPayShopTools(response.get().toString());
        if (null != accountPayShopTools) {
            if (accountPayShopTools.getCode() == 20000) {
                final AccountPayBean accountPayBean = accountPayShopTools.getData();
                if (null != accountPayBean) {
                    mCompositeDisposable.add(Observable.just(1, 2, 3, 4, 5, 6, 7).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread()).compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer position) throws Exception {
                                    if (position == 1) {
                                        // Step 1 sets the flag that the pay button checks before
                                        // anything else.
                                        isToPay = accountPayBean.getIsToPay();
                                    } else if (position == 2) {
                                        // Step 2 stores the ids that the pay token request and the
                                        // submit request need later.
                                        beforeOrderNoPass = accountPayBean.getBeforeOrderNo();
                                        houseCustomerIdPass = accountPayBean.getHouseCustomerId();
                                    } else if (position == 3) {
                                        receiptAddress = accountPayBean.getReceiptAddress();
                                        if (null != textViewReceiverName) {
                                            textViewReceiverName.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommUtils.setText(textViewReceiverName, accountPayBean.getUserName());
                                                }
                                            });
                                        }
                                        if (null != textviewReceiverPhone) {
                                            textviewReceiverPhone.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommUtils.setText(textviewReceiverPhone, accountPayBean.getUserPhone());
                                                }
                                            });
                                        }
                                        if (null != textviewPlaceDellery) {
                                            textviewPlaceDellery.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommUtils.setText(textviewPlaceDellery, accountPayBean.getReceiptAddress());
                                                }
                                            });
                                        }
                                        // Tips prefill the note only for origins other than the
                                        // cart (273) and only when the server sends non-empty
                                        // tips.
                                        if(flag_jumpFrom_where != 273){
                                            //表示从其他地方传递过来的
                                            if(!TextUtils.isEmpty(accountPayBean.getTips())){
                                                if (null != textviewAccountAddress) {
                                                    textviewAccountAddress.setText(accountPayBean.getTips());
                                                }
                                            }
                                        }
                                    } else if (position == 4) {
                                        String payTypeCode = accountPayBean.getPayTypeCode();
                                        ArrayList<PayTypeList> payTypePayTypeLists = accountPayBean.getPayTypes();
                                        // Step 4 rebuilds the pay type list with the server's
                                        // default code.
                                        fillPayTypeListFromServer(payTypePayTypeLists,payTypeCode);
                                    } else if (position == 5) {
                                        //优惠券
                                        if (null != couponCustomers && !couponCustomers.isEmpty()) {
                                            // Step 5 replaces the coupon list before the coupon
                                            // row reads it, so methodCouponHeader sees this
                                            // response's coupons.
                                            couponCustomers.clear();
                                        }
                                        if (null != accountPayBean.getCouponCustomers() && !accountPayBean.getCouponCustomers().isEmpty()) {
                                            couponCustomers.addAll(accountPayBean.getCouponCustomers());
                                        }

                                        //非点餐订单
                                        BigDecimal payDiscountAmount = accountPayBean.getDiscountAmount();

                                        // A null discount shows the currency symbol with a
                                        // formatted zero; the text appears only on the flag 274
                                        // path.
                                        String theDiscountString = "" ;
                                        if(null!=payDiscountAmount){
                                            theDiscountString = _sessionErrorActivity.getCurrencySymbol()+CommUtils.formatComma2BigDecimal(payDiscountAmount);
                                        }else{
                                            theDiscountString = _sessionErrorActivity.getCurrencySymbol()+CommUtils.valueOf(0D);
                                        }


                                        methodCouponHeader(theDiscountString);
                                    } else if (position == 6) {
                                        ArrayList<ShopCartBean> shopCartBeans = accountPayBean.getProductList();
                                        // Step 6 re-adds the header, which now carries the values
                                        // set in steps 3 to 5.
                                        fillAccountCartInfo(shopCartBeans,accountPayShopTools.getMessage());
                                    } else if (position == 7) {
                                        // A null final amount becomes 0, so theResultAmount is not
                                        // null after this step and the coupon subtraction has a
                                        // base.
                                        if (null != accountPayBean.getFinalAmount()) {
                                            theResultAmount = accountPayBean.getFinalAmount();
                                            fillHejiAmount(accountPayBean.getFinalAmount());
                                        } else {
                                            theResultAmount = CommUtils.valueOf(0D);
                                            fillHejiAmount(CommUtils.valueOf(0D));
                                        }
                                    }
                                }
                            }));
                } else {
                    netWorkError();
                }

            } else {
                CommUtils.checkCurrently(AccountPayActivity.this, R.drawable.errorwork, accountPayShopTools.getMessage(), "目前暂无数据");
                CommUtils.onError(true, AccountPayActivity.this, accountPayShopTools.getCode(), accountPayShopTools.getMessage());
                CommUtils.setViewGone(layoutpaysurePanel);
                apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(accountPayShopTools.getCode(), accountPayShopTools.getMessage()));
            }
        } else {
            netWorkError();
            CommUtils.setViewGone(layoutpaysurePanel);
        }
    }



    /**
     * Handles each request id's reply: 634 stores the token and submits, 635 launches the payment
     * returned by the server, 641 shows the result, and 660 opens the password keyboard. Any
     * non-20000 code goes to onError and is logged.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            switch (what) {
                case 634:
                    //获取支付的token
                    final SingleObjectTools tooken_getPaymentToken = SingleObjectTools.getSingleObject(response.get().toString());
                    // An unparsable body is ignored without a message.
                    if (null != tooken_getPaymentToken) {
                        if (tooken_getPaymentToken.getCode() == 20000) {
                            String getTokenData = tooken_getPaymentToken.getData();
                            if (!TextUtils.isEmpty(getTokenData)) {
                                String theEncodePaytoken = getTokenData;
                                // The token is also saved in MMKV; an empty token stores an empty
                                // string, and submit still runs.
                                MMKV.defaultMMKV().encode("pay_token", theEncodePaytoken);
                            } else {
                                MMKV.defaultMMKV().encode("pay_token", "");
                            }
                            // Every submit field comes from state set earlier: the pre-order ids
                            // and address, the coupon dialog, the password dialog, the chosen pay
                            // type and the note text.
                            method_submitOrderAndPayment(houseCustomerIdPass, receiptAddress, beforeOrderNoPass, _sessionErrorActivity.getShopInfoId(),
                                    couponCustomerIdPass, passwordStringPass, getTokenData, curCheckPayTypeBean.getPayTypeCode(),textviewAccountAddress.getText().toString().trim());
                        } else {
                            apiRequestListener.onError(what, tooken_getPaymentToken.getCode(), tooken_getPaymentToken.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(tooken_getPaymentToken.getCode(), tooken_getPaymentToken.getMessage()));
                        }
                    }
                    break;
                case 635:
                    //订单提交
                    final AccountPaySubmitTools accountPaySubmitTools = AccountPaySubmitTools.getAccountPaySubmitTools(response.get().toString());
                    if (null != accountPaySubmitTools) {
                        if (accountPaySubmitTools.getCode() == 20000) {
                            final AccountPaySubmitBean accountPaySubmitBean = accountPaySubmitTools.getData();
                            if (null != accountPaySubmitBean) {
                                String payTypeCode = accountPaySubmitBean.getPayTypeCode();
                                // Saved before any SDK starts, because every later success handler
                                // queries the order state with this token.
                                payTokenForPay = accountPaySubmitBean.getPayToken();
                                // Flag 2751 posts its refresh event right after submission,
                                // whatever the payment outcome.
                                if(flag_jumpFrom_where == 2751){
                                    //通知界面刷新
                                    EventBus.getDefault().post(new SingleHomeBuyEvent(307));
                                }
                                if (TextUtils.equals(payTypeCode, "ALIPAY_APP")) {
                                    if (null != accountPaySubmitBean.getAlipayPay()) {
                                        // Alipay starts at once only when both permissions are
                                        // already held. Otherwise a rationale is shown first, then
                                        // the permissions are requested, and payment starts only
                                        // if they are granted.
                                        if (AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_PHONE_STATE") && AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                            method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                        }else{
                                            CommUtils.authorityRequest(mActivityInstance, "需要打开您的读取手机状态的权限，以便于完成支付SDK读取设备支付信息的功能", new AuthorityCallbackListener() {
                                                @Override
                                                public void doSomeThing() {
                                                    AndPermission.with(AccountPayActivity.this)
                                                            .runtime()
                                                            .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                                            .rationale(new RuntimeRationale())
                                                            .onGranted(new Action<List<String>>() {
                                                                @Override
                                                                public void onAction(List<String> permissions) {
                                                                    method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                                                }
                                                            })
                                                            .onDenied(new Action<List<String>>() {
                                                                @Override
                                                                public void onAction(List<String> permissions) {
                                                                    // Only a permanent denial opens the settings prompt
                                                                    // (code 681); a plain denial leaves the screen with
                                                                    // no payment started.
                                                                    if (AndPermission.hasAlwaysDeniedPermission(AccountPayActivity.this, permissions)) {
                                                                        // 第一种：用AndPermission默认的提示语。
                                                                        mSetting.showSetting(681, AccountPayActivity.this, permissions);
                                                                    }
                                                                }
                                                            })
                                                            .start();
                                                }
                                            });
                                        }
                                    } else {
                                        CommUtils.displayToastShort(AccountPayActivity.this, "支付错误");
                                    }
                                } else if (TextUtils.equals(payTypeCode, "WECHAT_APP")) {
                                    if (null != accountPaySubmitBean.getWechatPay()) {
                                        method_paymentWeChatSDK(accountPaySubmitBean.getWechatPay());
                                    } else {
                                        CommUtils.displayToastShort(AccountPayActivity.this, "支付错误");
                                    }
                                } else if (TextUtils.equals(payTypeCode, "91DGJ")) {
                                    //大管家支付
                                    closePayDialog(payDialogPanel);
                                    CommUtils.displayToastShort(AccountPayActivity.this, "支付成功");
                                    gainOrderState(payTokenForPay,1);
                                }
                            }

                        } else {
                            apiRequestListener.onError(what, accountPaySubmitTools.getCode(), accountPaySubmitTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(accountPaySubmitTools.getCode(), accountPaySubmitTools.getMessage()));
                        }
                    }
                    break;
                case 641:
                    //订单状态
                    final SingleObjectTools objectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != objectTools) {
                        if (objectTools.getCode() == 20000) {
                            methodOrderState();
                        } else {
                            apiRequestListener.onError(what, objectTools.getCode(), objectTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(objectTools.getCode(), objectTools.getMessage()));
                        }
                    }
                    break;
                case 660:
                    //钱包校验
                    final SingleObjectTools checkWalletTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != checkWalletTools) {
                        if (checkWalletTools.getCode() == 20000) {
                            popKeyboard();
                        } else {
                            apiRequestListener.onError(what, checkWalletTools.getCode(), checkWalletTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(checkWalletTools.getCode(), checkWalletTools.getMessage()));
                        }
                    }
                    break;


            }
        }

        // Submit (635) and wallet check (660) errors go to the wallet dialogs in method_result.
        // Order-state errors (641) act only on 20849. Any other request id, such as 634, goes
        // through CommTools.errorTokenOrEqument, which leads on to the shared error handler.
        @Override
        public void onError(int what, int status, String messageString) {
            switch (what) {
                case 635:
                    method_result(status,messageString);
                    break;
                case 660:
                    method_result(status,messageString);
                    break;

                case 641:
                    if(status == 20849){
                        methodOrderStateFailure(messageString);
                    }
                    break;

                default:
                    CommTools.errorTokenOrEqument(mActivityInstance, status, messageString, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, AccountPayActivity.this, status, messageString);
                        }
                    });
                    break;
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map, String log) {
            CommUtils.addLog(what, request, map, log);
        }
    };

    /**
     * Forwards only HTTP 200 replies to apiRequestListener; other response codes are dropped
     * without a message, and transport failures use CommUtils.onFailed with 202.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            CommUtils.onFailed(AccountPayActivity.this, 202, response);

        }
    };

    /**
     * 家居---获取到后台预下单的信息
     *
     * @param _productList
     */
    private void getServerDatasFromFurnitureWebview(ArrayList<GoodsBean> _productList) {
        // Turns each GoodsBean into a map with productId and productCount, e.g. two goods give a
        // products array of two such objects.
        ArrayList<Map<String,Object>> products = new ArrayList<>();
        for(GoodsBean goodsBean: _productList){
            Map<String,Object> productMap = new HashMap<>();
            productMap.put("productId",goodsBean.getProductId());
            productMap.put("productCount",goodsBean.getProductCount());
            products.add(productMap);
        }


        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().batchProductConfirmOrder(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("products", products);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // All pre-order loaders share the overload below, so their replies go to fillDatas rather
        // than apiRequestListener.
        startRequest(request, map);
    }




    /**
     * 订单---获取到后台预下单的信息
     *
     * @param orderNo
     */
    private void getServerDatasFromOrderDetail(String orderNo) {
        // Used for both order origins, 274 and 308, with the order number from the extras.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().orderDetailConfirmOrder(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("orderNo", orderNo);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(request, map);
    }

    /**
     * 产品---获取到后台预下单的信息
     *
     * @param productId
     * @param productCount
     */
    private void getServerDatasFromProductDetail(int productId, int productCount) {
        // Used for flags 275 and 2751; a missing extra sends product id and count 0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().productConfirmOrder(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("productId", productId);
        map.put("productCount", productCount);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(request, map);
    }

    /**
     * 购物车---获取到后台预下单的信息
     *
     * @param productIds
     */
    private void getServerDatasFromShopCart(ArrayList<Integer> productIds) {
        // Sends the id list from extra_productids as productIds.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().cartConfirmOrder(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("productIds", productIds);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));

        startRequest(request, map);
    }

    /**
     * 访问预下单接口
     */
    private void startRequest(Request<JSONObject> request, Map<String, Object> map) {
        // Request id 633 with its own listener. HTTP 200 goes to fillDatas, and any other code
        // shows the network error and hides the confirm bar. Transport failures report with 201
        // and hide the bar too.
        startRequest(633, request, map, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    fillDatas(what, response, request, map);
                } else {
                    netWorkError();
                    CommUtils.setViewGone(layoutpaysurePanel);
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                CommUtils.onFailed(AccountPayActivity.this, 201, response);
                CommUtils.setViewGone(layoutpaysurePanel);
            }
        }, true, true);
    }

    @Override
    public void methodBack() {
        // Hides the keyboard that the note field may have opened, then finishes only if the
        // activity is still alive, so calling it twice does not finish twice.
        KeyboardUtils.hideSoftInput(this);
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}

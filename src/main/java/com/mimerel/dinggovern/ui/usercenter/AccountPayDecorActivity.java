/*
 * Drives one checkout screen as a chain of NoHttp requests told apart by request codes. Every
 * response enters httpListener, which passes HTTP 200 answers to apiRequestListener.onSuccess;
 * that method parses each code with its own model and sends non-20000 answers to onError. Each
 * success case starts the next step. The steps share fields: the pre-order answer fills the order,
 * house, address, tips, pay-type and coupon state, the password dialog fills passwordStringPass,
 * and the submit answer sets payTokenForPay. Payment SDK results return on other paths: Alipay
 * through mHandler and WeChat as an EventBus EventPay. Both then start the same state query.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.CouponTypeAdapter;
import com.mimerel.dinggovern.adapter.PayTypeAccountAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.event.SingleDecoration;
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
import com.mimerel.dinggovern.response.DecorationBean;
import com.mimerel.dinggovern.response.MyDecorationDetailTools;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ListViewForScrollView;
import com.mimerel.dinggovern.views.OnPasswordInputFinish;
import com.mimerel.dinggovern.views.PasswordView;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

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
 * @describe 装修订单支付界面
 * <p>
 * Started from DecorationDetailActivity with extra_orderno. The order number is pre-ordered with
 * orderDetailConfirmOrder (633); paying follows the order pay flow: walletCheck (660, wallet
 * only), payToken/{beforeOrderNo} (634), submitOrderAndPayment (635), then orderStates/{payToken}/1
 * (641). Only a successful state query counts as paid; it posts SingleDecoration(301) so the
 * decoration list and detail reload, and closes this screen.
 */
public class AccountPayDecorActivity extends ErrorActivity {

    /**
     * Message code the Alipay worker thread puts on its result, so handleMessage can tell that
     * message apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.textviewcommunityder)
    TextView textviewCommunityName;
    @BindView(R.id.textviewroomnumberder)
    TextView textviewRoomNumber;
    @BindView(R.id.textviewcontantwayder)
    TextView textviewContantway;
    @BindView(R.id.textviewdecorationplander)
    TextView textviewDecorationplan;
    @BindView(R.id.textviewremarkder)
    TextView textviewremark;
    @BindView(R.id.listViewpaylistinder)
    ListViewForScrollView listViewpayList;
    @BindView(R.id.rl_paycouponinder)
    RelativeLayout layoutPayCouponInAccount;
    @BindView(R.id.imagehavecouponsaccountder)
    ImageView imageHaveCouponsAccount;
    @BindView(R.id.textviewcouponsder)
    TextView textviewCouponsDesAccount;
    @BindView(R.id.textviewyouhquanpriceder)
    TextView textviewYouhquanPriceRight;
    @BindView(R.id.textviewfeiyongder)
    TextView textviewFeiYongRight;
    @BindView(R.id.layoutpaysureder)
    RelativeLayout layoutpaysure;
    @BindView(R.id.textviewamountinpaymentder)
    TextView textviewAmountInPayment;
    @BindView(R.id.buttonnextroundinpaymentder)
    RoundTextView buttonnextroundinpayment;

    /**
     * Coupon row text when coupons are offered and none is confirmed; clearPayCouponInfo restores
     * it.
     */
    private String messageCouponSelect = "请选择优惠券";

    /**
     * Coupon row text when there are no coupons and no discount above zero, including the initial
     * state before any data.
     */
    private String messageNoCoupon = "没有可用优惠券";

    //微信支付的API
    private IWXAPI mWinXinApi;

    /**
     * Opens the system permission settings when an Alipay permission is denied for good; dropped
     * in onDestroy.
     */
    private PermissionSetting mSetting;

    /**
     * The one alert tracked by this screen. Each new alert first passes the old one to
     * CommUtils.checkDialog before replacing it, and onStop and onDestroy dismiss it.
     */
    private AlertView mAlertView;

    /**
     * Each show method closes its own previous panel before creating a new one, so repeated taps
     * never stack two panels of the same kind.
     */
    private BaseBottomDialog couponDialogPanel;
    private BaseBottomDialog payDialogPanel;

    private String orderNoPass;//装修订单编号
    /**
     * Empty until a pre-order succeeds. The pay button stops with an alert while it is empty, and
     * the wallet check, token and submit requests all send it.
     */
    private String beforeOrderNoPass;//预下单编号
    /**
     * houseCustomerIdPass, receiptAddress and tipsPass are copied from the pre-order answer and
     * sent back unchanged in method_submitOrderAndPayment.
     */
    private String houseCustomerIdPass;//房屋id
    private String receiptAddress;
    private String tipsPass;//备注
    /**
     * Empty means no coupon. Each pre-order answer resets it, and only the coupon dialog's confirm
     * button sets it.
     */
    private String couponCustomerIdPass = "";//优惠券
    /**
     * Base64 of the wallet password. Only the wallet password dialog fills it, and each pay tap
     * clears it, so other pay types submit it empty.
     */
    private String passwordStringPass = "";//钱包密码
    /**
     * Set from the submit response, and used by every order-state query after a payment.
     */
    private String payTokenForPay;
    /**
     * Null until the pay-type adapter reports a choice. Each rebuild of the pay-type list clears
     * it, and the pay button stops with an alert while it is null.
     */
    private PayTypeList curCheckPayTypeBean = null;
    /**
     * Shared with both adapters. The coupon dialog keeps its pending choice in each CouponBean's
     * checked flag, so this list itself holds that selection state.
     */
    private ArrayList<CouponBean> couponCustomers = new ArrayList<>();
    /**
     * The payable amount of the last pre-order response, before a coupon picked here.
     */
    private BigDecimal theResultAmount;

    /**
     * initViews runs before processExtraData, so the zero amounts and the coupon row text are set
     * before the first pre-order request goes out. The isRegistered check avoids registering the
     * same subscriber twice, which EventBus refuses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initloading();
        initViews();
        mSetting = new PermissionSetting(this);
        processExtraData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whenever the font scale is not 1, the configuration is reset to defaults, so this screen
     * lays out text at scale 1 whatever the system font-size setting is. setToDefaults resets the
     * other configuration fields too, not only the font scale.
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
     * setIntent must come first because processExtraData reads getIntent(); otherwise a reused
     * instance would reload the previous order number.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Without extras, orderNoPass keeps its previous value (null on first start), and the
     * pre-order request is still sent with it.
     */
    private void processExtraData() {
        Bundle messageBundle = getIntent().getExtras();
        if (null != messageBundle) {
            orderNoPass = messageBundle.getString("extra_orderno");
        }
        gainDatas();
    }

    /**
     * Besides returning the layout, this creates and registers the WeChat API object that the
     * install check on the pay button and method_paymentWeChatSDK both use.
     */
    @Override
    protected int getContentViewId() {
        //微信注册
        mWinXinApi = WXAPIFactory.createWXAPI(AccountPayDecorActivity.this, "YOUR_WECHAT_APP_ID");
        if (null != mWinXinApi) {
            mWinXinApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return R.layout.accountpaydecoractivity;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // Only the left back button is enabled, and it finishes the screen through methodBack.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("订单结算");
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
    protected void onClickNodata(View v) {
        // Retrying from the no-data view reruns the whole pre-order load, including clearing the
        // stored pay token.
        gainDatas();
    }

    @Override
    protected void initViews() {
        // Called with null before any pre-order data: couponCustomers is still empty, so the
        // coupon row starts with the no-coupon text and no click action.
        methodCouponHeader(null);
        // The fee and coupon lines show zero until the pre-order answer arrives.
        CommUtils.setText(textviewFeiYongRight, _sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0D));
        CommUtils.setText(textviewYouhquanPriceRight, "-" + _sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0D));
    }

    @Override
    protected void gainDatas() {
        // A reload drops the token of any earlier attempt.
        MMKV.defaultMMKV().encode("pay_token", "");
        // Offline, the error view is shown and the pay bar hidden; the pay button sits in that
        // bar, so no attempt starts from this state.
        if (NetworkUtils.isConnected()) {
            getServerDatas(orderNoPass);
        } else {
            netWorkError();
            CommUtils.setViewGone(layoutpaysure);
        }
    }

    /**
     * 装修订单---获取到后台预下单的信息
     */
    private void getServerDatas(String orderNo) {
        // Request code 633 routes the answer to fillDatas. The map travels with the request so a
        // failure can be logged with the body that was sent.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().orderDetailConfirmOrder(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("orderNo", orderNo);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(633, request, map, httpListener, true, true);
    }

    /**
     * The pre-order answer carries the pay data (AccountPayBean) and the decoration order's own
     * fields (DecorationBean: community, house, contact, project).
     */
    private void fillDatas(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
        // loadingGone runs first so the loading view is cleared on every outcome, including the
        // early returns below.
        loadingGone();
        String json = response.get().toString();
        // Failures come in three kinds. An unparsable body or a missing data object shows the
        // network error view. A code other than 20000, the success code used throughout this
        // class, shows, reports and logs the server message. All three hide the pay bar.
        AccountPayShopTools accountPayShopTools = AccountPayShopTools.getAccountPayShopTools(json);
        if (null == accountPayShopTools) {
            netWorkError();
            CommUtils.setViewGone(layoutpaysure);
            return;
        }
        if (accountPayShopTools.getCode() != 20000) {
            CommUtils.checkCurrently(AccountPayDecorActivity.this, R.drawable.errorwork, accountPayShopTools.getMessage(), "目前暂无数据");
            CommUtils.onError(true, AccountPayDecorActivity.this, accountPayShopTools.getCode(), accountPayShopTools.getMessage());
            CommUtils.setViewGone(layoutpaysure);
            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(accountPayShopTools.getCode(), accountPayShopTools.getMessage()));
            return;
        }
        AccountPayBean accountPayBean = accountPayShopTools.getData();
        if (null == accountPayBean) {
            netWorkError();
            CommUtils.setViewGone(layoutpaysure);
            return;
        }
        // The pay bar is shown only after the data object is present, so paying needs loaded
        // pre-order data.
        CommUtils.setViewVisible(layoutpaysure);
        beforeOrderNoPass = accountPayBean.getBeforeOrderNo();
        houseCustomerIdPass = accountPayBean.getHouseCustomerId();
        receiptAddress = accountPayBean.getReceiptAddress();
        tipsPass = accountPayBean.getTips();

        // The same JSON is parsed a second time with a different model. If that parse yields no
        // data, the four header rows keep whatever text they had.
        MyDecorationDetailTools decorationTools = MyDecorationDetailTools.getMyDecorationDetailTools(json);
        DecorationBean decorationBean = null != decorationTools ? decorationTools.getData() : null;
        if (null != decorationBean) {
            CommUtils.setText(textviewCommunityName, decorationBean.getCommunityName());
            CommUtils.setText(textviewRoomNumber, decorationBean.getHouseNo());
            CommUtils.setText(textviewContantway, new StringBuffer().append(decorationBean.getConsignee()).append("  ").append(decorationBean.getPhone()).toString());
            CommUtils.setText(textviewDecorationplan, decorationBean.getProjectName());
        }
        CommUtils.setText(textviewremark, tipsPass);

        // Rebuilding the pay-type list clears curCheckPayTypeBean first, so a reload does not keep
        // a pay type from an earlier answer.
        fillPayTypeListFromServer(accountPayBean.getPayTypes(), accountPayBean.getPayTypeCode());

        //优惠券
        couponCustomers.clear();
        // Coupons are replaced rather than appended, and any coupon chosen before is dropped, so a
        // reload starts again from the server's own discount.
        couponCustomerIdPass = "";
        if (null != accountPayBean.getCouponCustomers()) {
            couponCustomers.addAll(accountPayBean.getCouponCustomers());
        }
        // Null amounts count as zero. For example, a missing discount shows a zero coupon line,
        // and with no coupons the row reads the no-coupon text.
        BigDecimal discountAmount = accountPayBean.getDiscountAmount() != null ? accountPayBean.getDiscountAmount() : CommUtils.valueOf(0D);
        BigDecimal totalAmount = accountPayBean.getTotalAmount() != null ? accountPayBean.getTotalAmount() : CommUtils.valueOf(0D);
        CommUtils.setText(textviewFeiYongRight, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(totalAmount));
        CommUtils.setText(textviewYouhquanPriceRight, "-" + _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(discountAmount));
        // Must follow the refill of couponCustomers, because the header picks its mode from
        // whether that list is empty.
        methodCouponHeader(discountAmount);

        // Base amount for coupon arithmetic: the coupon dialog subtracts a coupon from the value
        // captured when it opens, and clearing a coupon restores this value.
        theResultAmount = accountPayBean.getFinalAmount() != null ? accountPayBean.getFinalAmount() : CommUtils.valueOf(0D);
        fillHejiAmount(theResultAmount);
    }

    /**
     * With coupons the row opens the coupon dialog; without, it shows the discount the server has
     * already applied, or that there is none.
     */
    private void methodCouponHeader(BigDecimal _discountAmount) {
        // The mode depends only on couponCustomers. The discount argument is used only when the
        // list is empty.
        if (!couponCustomers.isEmpty()) {
            textviewCouponsDesAccount.setText(messageCouponSelect);
            CommUtils.setViewVisible(imageHaveCouponsAccount);
            layoutPayCouponInAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        // theResultAmount is read at tap time, so the dialog always subtracts from
                        // the latest pre-order amount.
                        showCouponDialog(theResultAmount);
                    }
                }
            });
        } else {
            // For example, with no coupons and a discount of 5 the row reads as 5 already
            // deducted; a discount of 0 or null reads as no coupon available.
            if (null != _discountAmount && _discountAmount.signum() > 0) {
                textviewCouponsDesAccount.setText("优惠券已抵扣" + _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(_discountAmount) + "元");
            } else {
                textviewCouponsDesAccount.setText(messageNoCoupon);
            }
            CommUtils.setViewGone(imageHaveCouponsAccount);
            // The listener is removed so that, after a reload that returns no coupons, the row no
            // longer opens the dialog set up by an earlier answer.
            layoutPayCouponInAccount.setOnClickListener(null);
        }
    }

    private void fillPayTypeListFromServer(ArrayList<PayTypeList> _payTypeLists, String payTypeCode) {
        // The adapter reports the server's default pay type when it binds that row.
        curCheckPayTypeBean = null;
        // A null or empty list leaves the old adapter in place while curCheckPayTypeBean stays
        // null, so the pay button then stops at the pay-type alert.
        if (null != _payTypeLists && !_payTypeLists.isEmpty()) {
            final PayTypeAccountAdapter _payTypeAdapter = new PayTypeAccountAdapter(AccountPayDecorActivity.this, this, _payTypeLists, payTypeCode);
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
            listViewpayList.setAdapter(_payTypeAdapter);
            _payTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The only writer of the total row. Pre-order, coupon choice and coupon clearing all set the
     * total through here.
     */
    private void fillHejiAmount(BigDecimal _heji) {
        CommUtils.setText(textviewAmountInPayment, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(_heji).toString());
    }

    /**
     * setCancelOutside(false) means the panel closes only through its own buttons, each of which
     * calls closePayDialog.
     */
    private void showCouponDialog(final BigDecimal _totalAmount) {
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
                .setTag("paymentpaycoupondecor")
                .show();
    }

    private void intCouponView(View v, final BigDecimal _totalAmount) {
        RelativeLayout layout_closePayCoupon = v.findViewById(R.id.layoutclosepaycoupon);
        RoundTextView paidRoundTextView = v.findViewById(R.id.textviewpayquxiao);
        ListView mListViewCoupon = v.findViewById(R.id.listViewCouponList);
        // The adapter gets the confirmed coupon id, while the rows' checked flags hold the pending
        // choice until confirm.
        final CouponTypeAdapter _couponTypeAdapter = new CouponTypeAdapter(this, this, couponCustomers, couponCustomerIdPass);

        final CouponTypeAdapter.CouponTypeListener couponTypeListener = new CouponTypeAdapter.CouponTypeListener() {
            @Override
            public void setPayCouponInfo(CouponBean couponBean) {
                // A coupon with a null amount still sets the id, but leaves the texts and the
                // total unchanged.
                if (null != couponBean) {
                    couponCustomerIdPass = couponBean.getCouponCustomerId();
                    BigDecimal couponAmount = couponBean.getCouponAmount();
                    if (null != couponAmount) {
                        // The subtraction starts from the amount captured when the dialog opened,
                        // not from the total on screen, so switching coupons never subtracts
                        // twice. For example, 100 with a coupon of 10 shows 90, and then a coupon
                        // of 20 shows 80.
                        String couponPriceString = _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(couponAmount);
                        textviewCouponsDesAccount.setText("优惠券已抵扣" + couponPriceString + "元");
                        textviewYouhquanPriceRight.setText("-" + couponPriceString);
                        //直接减
                        fillHejiAmount(_totalAmount.subtract(couponAmount));
                    }
                }
            }

            @Override
            public void clearPayCouponInfo() {
                // Puts the screen back into its no-coupon state: empty id, zero discount, and the
                // total back at theResultAmount.
                couponCustomerIdPass = "";
                textviewCouponsDesAccount.setText(messageCouponSelect);
                textviewYouhquanPriceRight.setText("-" + _sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0D));
                fillHejiAmount(theResultAmount);
            }
        };
        _couponTypeAdapter.setCouponTypeListener(couponTypeListener);

        mListViewCoupon.setAdapter(_couponTypeAdapter);
        mListViewCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: checking one unchecks the others; tapping a checked one unchecks it.
                CouponBean couponBean = (CouponBean) _couponTypeAdapter.getItem(position);
                // The new state is taken before every flag is cleared; reading it after the
                // clearing loop would make a checked row always toggle back on.
                boolean checked = !couponBean.isChecked();
                for (int i = 0; i < couponCustomers.size(); i++) {
                    couponCustomers.get(i).setChecked(false);
                }
                couponBean.setChecked(checked);
                _couponTypeAdapter.notifyDataSetChanged();
            }
        });
        _couponTypeAdapter.notifyDataSetChanged();

        // Closing discards only the pending choice by clearing every flag. couponCustomerIdPass
        // and the amounts on screen stay as they were.
        layout_closePayCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < couponCustomers.size(); i++) {
                    couponCustomers.get(i).setChecked(false);
                }
                _couponTypeAdapter.notifyDataSetChanged();
                closePayDialog(couponDialogPanel);
            }
        });

        paidRoundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked coupon, and the tap handler leaves at most one checked.
                // With none checked, confirm clears the coupon instead.
                CouponBean chosen = null;
                for (int i = 0; i < couponCustomers.size(); i++) {
                    if (couponCustomers.get(i).isChecked()) {
                        chosen = couponCustomers.get(i);
                        break;
                    }
                }
                if (null != chosen) {
                    couponTypeListener.setPayCouponInfo(chosen);
                } else {
                    couponTypeListener.clearPayCouponInfo();
                }
                closePayDialog(couponDialogPanel);
            }
        });
    }

    @OnClick({R.id.buttonnextroundinpaymentder})
    public void ClickInPayment(View v) {
        // The checks run in order and each stops with a message: fast double tap, login, pre-order
        // number, pay type, then for WeChat that the app is installed.
        switch (v.getId()) {
            case R.id.buttonnextroundinpaymentder:
                //支付
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                if (!_sessionErrorActivity.isLogin()) {
                    CommUtils.displayToastLong(AccountPayDecorActivity.this, "登录信息失效~");
                    return;
                }
                if (TextUtils.isEmpty(beforeOrderNoPass)) {
                    method_showAlert("订单信息获取失败");
                    return;
                }
                if (null == curCheckPayTypeBean) {
                    method_showAlert("请选择支付方式");
                    return;
                }
                if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "WECHAT_APP")) {
                    if (null != mWinXinApi && !mWinXinApi.isWXAppInstalled()) {
                        method_showAlert("您还没有安装微信客户端~");
                        return;
                    }
                }
                // Cleared on every attempt, so a password from an earlier wallet attempt is never
                // sent with another pay type.
                passwordStringPass = "";
                // Only the wallet type takes the detour through request 660 and the password
                // dialog. initPayView then calls getPayToken itself, so both branches meet at
                // request 634.
                if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                    //大管家钱包：先校验钱包，再输入支付密码
                    method_checkWallet(beforeOrderNoPass);
                } else {
                    getPayToken(beforeOrderNoPass);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验钱包是否开通
     */
    private void method_checkWallet(String beforeOrderNo) {
        // Offline, only a toast is shown and the attempt ends here. A 20000 answer opens the
        // password dialog; other codes go through onError to method_result.
        if (NetworkUtils.isConnected()) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().walletCheck(), RequestMethod.POST);
            Map<String, Object> map = new HashMap<>();
            map.put("beforeOrderNo", beforeOrderNo);
            request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(660, request, map, httpListener, true, true);
        } else {
            CommUtils.displayToastShort(AccountPayDecorActivity.this, "网络未连接");
        }
    }

    /**
     * 获取到支付标识
     */
    private void getPayToken(String beforeOrderNo) {
        // The order number is a path segment and the GET carries no body. The 634 answer stores
        // the token in MMKV and passes it straight to the submit request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().payToken() + "/" + beforeOrderNo, RequestMethod.GET);
        startRequest(634, request, null, httpListener, true, true);
    }

    /**
     * 提交订单并且支付
     */
    private void method_submitOrderAndPayment(String payToken) {
        // The body is serialized here from the current fields, so later changes to the coupon,
        // password or pay type do not reach this request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().submitOrderAndPayment(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("houseCustomerId", houseCustomerIdPass);//房屋id
        map.put("receiptAddress", receiptAddress);
        map.put("beforeOrderNo", beforeOrderNoPass);//预下订单号
        map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map.put("communityId", _sessionErrorActivity.getCommunityId());
        map.put("couponCustomerId", couponCustomerIdPass);//优惠券
        map.put("password", passwordStringPass);//钱包支付密码(Base64)，其他支付方式为空
        map.put("payToken", payToken);//支付标识
        map.put("payTypeCode", curCheckPayTypeBean.getPayTypeCode());//支付方式编码
        map.put("tips", tipsPass);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(635, request, map, httpListener, true, true);
    }

    /**
     * 查询订单支付状态
     */
    private void gainOrderState(String _payToken, int state) {
        // An empty token stops with a toast and no query. Every shown caller passes payTokenForPay
        // and state 1.
        if (!TextUtils.isEmpty(_payToken)) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().orderStates() + "/" + _payToken + "/" + state, RequestMethod.GET);
            startRequest(641, request, null, httpListener, true, true);
        } else {
            CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付结果异常");
        }
    }

    /**
     * The order state is settled one way or the other: the decoration list and detail reload.
     */
    private void methodOrderStateResult(boolean paid, String message) {
        // Posted for both outcomes, so listening screens reload even after a failed payment. On
        // success this screen closes; on failure it stays open with an alert.
        EventBus.getDefault().post(new SingleDecoration(301, ""));
        if (paid) {
            CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付成功");
            methodBack();
        } else {
            method_showAlert(TextUtils.isEmpty(message) ? "支付失败" : message);
        }
    }

    private void method_paymentAlipaySDK(final AlipayPayBean _alipayPayBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AccountPayDecorActivity.this);
                // payV2 blocks this worker thread until the Alipay flow returns its result map.
                Map<String, String> result = alipay.payV2(_alipayPayBean.getPayInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler was created on the main thread with no explicit looper, so
                // handleMessage runs there and can update views and start the next request.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void method_paymentWeChatSDK(WechatPayBean _wechatPayBean) {
        // Every request field comes from the submit answer. sendReq only hands the request to
        // WeChat, and the outcome arrives later as an EventPay. Any exception while building or
        // sending, such as a null mWinXinApi, ends in a toast instead of a crash.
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
            CommUtils.displayToastShort(AccountPayDecorActivity.this, "微信支付异常");
        }
    }

    private void method_alipayWithPermission(final AlipayPayBean _alipayPayBean) {
        // Both the phone-state and storage permissions must already be granted to pay at once.
        // Otherwise an explanation comes first, and only its callback starts the runtime request.
        if (AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_PHONE_STATE") && AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            method_paymentAlipaySDK(_alipayPayBean);
        } else {
            CommUtils.authorityRequest(mActivityInstance, "需要打开您的读取手机状态的权限，以便于完成支付SDK读取设备支付信息的功能", new AuthorityCallbackListener() {
                @Override
                public void doSomeThing() {
                    AndPermission.with(AccountPayDecorActivity.this)
                            .runtime()
                            .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .rationale(new RuntimeRationale())
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    method_paymentAlipaySDK(_alipayPayBean);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // A denial marked as permanent opens the settings screen
                                    // through mSetting. A plain denial ends the attempt with no
                                    // message.
                                    if (AndPermission.hasAlwaysDeniedPermission(AccountPayDecorActivity.this, permissions)) {
                                        mSetting.showSetting(681, AccountPayDecorActivity.this, permissions);
                                    }
                                }
                            })
                            .start();
                }
            });
        }
    }

    /**
     * The Alipay result on the main thread. Only status "9000" goes on to the order-state query;
     * the server's answer there decides whether the order is paid.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map the worker thread put there, hence the unchecked cast.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    gainOrderState(payTokenForPay, 1);
                } else {
                    CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付失败");
                }
            }
        }
    };

    /**
     * WeChat's result: 0 goes on to the order-state query; the other codes only show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPay(EventPay _eventPay) {
        // Delivered on the main thread by the Subscribe mode, so the state request and toasts can
        // start directly. Codes other than 0 and -1 to -5 are ignored with no message.
        if (null != _eventPay) {
            int message = _eventPay.getMessage();
            if (message == 0) {
                gainOrderState(payTokenForPay, 1);
            } else if (message == -2) {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付取消");
            } else if (message == -4) {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付失败");
            } else if (message == -1) {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付错误");
            } else if (message == -3) {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付发送失败");
            } else if (message == -5) {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "不支持错误");
            }
        }
    }

    /**
     * 支付密码对话框
     */
    private void popKeyboard() {
        // Any previous password dialog is closed first, and initPayView binds a fresh view each
        // time the panel shows.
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
                .setTag("paymentdaguanjiadecor")
                .show();
    }

    private void initPayView(View v) {
        final PasswordView passwordView = v.findViewById(R.id.pwd_view);
        deletePassword(passwordView);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String pwdString = passwordView.getStrPassword();
                // Only the Base64 of the input, encoded with the platform default charset, is
                // kept. The panel closes before the token request; the later close in the 635
                // handler then does nothing, because closePayDialog checks isShowing.
                passwordStringPass = EncodeUtils.base64Encode2String(pwdString.getBytes(Charset.defaultCharset()));
                closePayDialog(payDialogPanel);
                getPayToken(beforeOrderNoPass);
            }
        });
        passwordView.getLayoutCloseCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付取消");
                deletePassword(passwordView);
                closePayDialog(payDialogPanel);
            }
        });
        passwordView.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password opens the wallet page with flag 5 and finishes this screen.
                method_toWallet(5, "wallet_password");
            }
        });
    }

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
        // The flag and the jumpfrom_payment text are passed on for WebViewWalletActivity to read.
        // Callers use 5 for the reset-password buttons, 4 for recharge and 3 for opening a wallet.
        Intent intent = new Intent();
        intent.setClass(AccountPayDecorActivity.this, WebViewWalletActivity.class);
        intent.putExtra("extra_webview_flag", flag);
        intent.putExtra("jumpfrom_payment", jumpFrom);
        startActivity(intent);
        // This screen finishes right after starting the wallet page, so paying again means opening
        // checkout anew.
        methodBack();
    }

    private void closePayDialog(BaseBottomDialog _baseBottomDialog) {
        // Does nothing for a null panel, a panel with no dialog, or one not showing, so it can be
        // called before either panel was ever created.
        if (null != _baseBottomDialog && null != _baseBottomDialog.getDialog() && _baseBottomDialog.getDialog().isShowing()) {
            _baseBottomDialog.dismiss();
        }
    }

    private void method_showAlert(String messageString) {
        CommUtils.checkDialog(mAlertView);
        // Replaces any current alert with a single close-button alert that the user may cancel.
        mAlertView = new AlertView("", messageString, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * Statuses 22001 to 22004 each open a wallet dialog; any other status gets the generic error.
     */
    private void method_result(int status, String message) {
        // 22001 shows the server message in an alert built by CommUtils.method_showAlertView that
        // cannot be cancelled.
        if (status == 22001) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertView(AccountPayDecorActivity.this, message, null);
            mAlertView.setCancelable(false).show();
        } else if (status == 22002) {
            method_walletDialog(message, "去充值", 4, "wallet_recharge");
        } else if (status == 22003) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView(null, message, "重试", new String[]{"重置密码"}, null, AccountPayDecorActivity.this, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position -1 retries: for the wallet type it clears the password and
                            // reopens the password dialog. Any other position opens the
                            // reset-password page and finishes this screen.
                            if (position != -1) {
                                method_toWallet(5, "wallet_password");
                            } else if (null != curCheckPayTypeBean && TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                                passwordStringPass = "";
                                popKeyboard();
                            }
                        }
                    });
            mAlertView.setCancelable(false).show();
        } else if (status == 22004) {
            method_walletDialog(message, "开通钱包", 3, "wallet");
        } else {
            CommUtils.onError(true, AccountPayDecorActivity.this, status, message);
        }
    }

    private void method_walletDialog(String message, String button, final int flag, final String jumpFrom) {
        CommUtils.checkDialog(mAlertView);
        // Only the action button leaves for the wallet page with the given flag and jumpFrom; the
        // close button goes no further.
        mAlertView = new AlertView(null, message, "关闭", new String[]{button}, null, this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            method_toWallet(flag, jumpFrom);
                        }
                    }
                });
        mAlertView.setCancelable(false).show();
    }

    /**
     * Business-level dispatcher. onSuccess switches on the request code, and each case parses the
     * body with its own model. A non-20000 code is sent to onError and logged with the request and
     * its map.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            switch (what) {
                case 633:
                    fillDatas(what, response, request, map);
                    break;
                case 634:
                    //获取支付的token
                    SingleObjectTools tokenTools = SingleObjectTools.getSingleObject(response.get().toString());
                    // An unparsable answer ends the attempt with no message. The 635, 641 and 660
                    // cases below do the same.
                    if (null != tokenTools) {
                        if (tokenTools.getCode() == 20000) {
                            String payToken = tokenTools.getData();
                            // The token is stored under pay_token, the key gainDatas empties on
                            // reload, before the submit request is sent with it.
                            MMKV.defaultMMKV().encode("pay_token", TextUtils.isEmpty(payToken) ? "" : payToken);
                            method_submitOrderAndPayment(payToken);
                        } else {
                            apiRequestListener.onError(what, tokenTools.getCode(), tokenTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(tokenTools.getCode(), tokenTools.getMessage()));
                        }
                    }
                    break;
                case 635:
                    //订单提交
                    AccountPaySubmitTools submitTools = AccountPaySubmitTools.getAccountPaySubmitTools(response.get().toString());
                    if (null != submitTools) {
                        if (submitTools.getCode() == 20000) {
                            AccountPaySubmitBean submitBean = submitTools.getData();
                            if (null != submitBean) {
                                String payTypeCode = submitBean.getPayTypeCode();
                                // Stored before the branches, so whichever SDK result arrives
                                // later can query the order state with it.
                                payTokenForPay = submitBean.getPayToken();
                                // The branch follows the pay type in the server's answer, not the
                                // one picked on screen. A type matching none of the three does
                                // nothing.
                                if (TextUtils.equals(payTypeCode, "ALIPAY_APP")) {
                                    if (null != submitBean.getAlipayPay()) {
                                        method_alipayWithPermission(submitBean.getAlipayPay());
                                    } else {
                                        CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付错误");
                                    }
                                } else if (TextUtils.equals(payTypeCode, "WECHAT_APP")) {
                                    if (null != submitBean.getWechatPay()) {
                                        method_paymentWeChatSDK(submitBean.getWechatPay());
                                    } else {
                                        CommUtils.displayToastShort(AccountPayDecorActivity.this, "支付错误");
                                    }
                                } else if (TextUtils.equals(payTypeCode, "91DGJ")) {
                                    //大管家钱包：扣款在提交时完成，由订单状态确认
                                    closePayDialog(payDialogPanel);
                                    gainOrderState(payTokenForPay, 1);
                                }
                            }
                        } else {
                            apiRequestListener.onError(what, submitTools.getCode(), submitTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(submitTools.getCode(), submitTools.getMessage()));
                        }
                    }
                    break;
                case 641:
                    //订单状态
                    SingleObjectTools stateTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != stateTools) {
                        // Only 20000 counts as paid. Any other code goes to onError under 641,
                        // which separates a failed payment from other errors.
                        if (stateTools.getCode() == 20000) {
                            methodOrderStateResult(true, stateTools.getMessage());
                        } else {
                            apiRequestListener.onError(what, stateTools.getCode(), stateTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(stateTools.getCode(), stateTools.getMessage()));
                        }
                    }
                    break;
                case 660:
                    //钱包校验
                    SingleObjectTools walletTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != walletTools) {
                        if (walletTools.getCode() == 20000) {
                            // A passed wallet check opens the password dialog. A failed one
                            // reaches method_result through onError, where the status picks the
                            // dialog.
                            popKeyboard();
                        } else {
                            apiRequestListener.onError(what, walletTools.getCode(), walletTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(walletTools.getCode(), walletTools.getMessage()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(final int what, final int status, final String messageString) {
            // Submit and wallet-check errors get the wallet-aware dialogs. State-query errors are
            // split on the not-paid code. Everything else, in practice the token request, goes to
            // CommTools.errorTokenOrEqument with the generic error as its callback.
            switch (what) {
                case 635:
                case 660:
                    method_result(status, messageString);
                    break;
                case 641:
                    // 20849: the order is not paid.
                    if (status == 20849) {
                        methodOrderStateResult(false, messageString);
                    } else {
                        CommUtils.onError(true, AccountPayDecorActivity.this, status, messageString);
                    }
                    break;
                default:
                    CommTools.errorTokenOrEqument(mActivityInstance, status, messageString, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, AccountPayDecorActivity.this, status, messageString);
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

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Transport layer: only HTTP 200 reaches apiRequestListener. For the pre-order, a
            // non-200 answer or a failure also hides the pay bar, since the page has no data;
            // other requests only show a message.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else if (what == 633) {
                netWorkError();
                CommUtils.setViewGone(layoutpaysure);
            } else {
                CommUtils.displayToastShort(AccountPayDecorActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            if (what == 633) {
                CommUtils.onFailed(AccountPayDecorActivity.this, 201, response);
                CommUtils.setViewGone(layoutpaysure);
            } else {
                CommUtils.onFailed(AccountPayDecorActivity.this, 202, response);
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // The alert is dropped whenever the screen stops, so coming back to it shows no alert left
        // from before.
        if (null != mAlertView && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both panels and any alert, then clears the payment fields. With payTokenForPay
        // empty, a state query started from this instance afterwards stops at the toast in
        // gainOrderState.
        closePayDialog(payDialogPanel);
        closePayDialog(couponDialogPanel);
        if (null != mAlertView) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }
        payTokenForPay = "";
        passwordStringPass = "";
        couponCustomers.clear();
        curCheckPayTypeBean = null;
        mSetting = null;
        // A pending Alipay result is dropped, so handleMessage does not run after teardown.
        mHandler.removeCallbacksAndMessages(null);
        // Pairs with the registration in onCreate; after this no EventPay reaches this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void methodBack() {
        // Finishing is skipped when ActivityUtils reports the activity as no longer alive.
        // Success, the wallet jump and the back button all call this.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}

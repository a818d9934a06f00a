/*
 * Runs a fee-payment screen. It first asks the server for a temporary receipt number, the bills,
 * the allowed pay types and the user's coupons for the house-payment ids in the launching intent,
 * and shows them in a list with a coupon footer. After the user picks a pay type, every type
 * fetches a pay token and submits the order; wallet payment first checks the wallet and reads a
 * password, while Alipay and WeChat results come back from their SDKs. All requests go through
 * httpListener and apiRequestListener, which tell replies apart by the what codes 640, 646, 647,
 * 648 and 660, and a confirmed status query opens the success screen.
 */
package com.mimerel.dinggovern.payment;

import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.CouponTypeAdapter;
import com.mimerel.dinggovern.adapter.PayTypeAdapter;
import com.mimerel.dinggovern.adapter.PropertyPaymentAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.event.EventPaymentSubmint;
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
import com.mimerel.dinggovern.response.AccountPaySubmitBean;
import com.mimerel.dinggovern.response.AccountPaySubmitTools;
import com.mimerel.dinggovern.response.AlipayPayBean;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.response.PaymentFeeBean;
import com.mimerel.dinggovern.response.PaymentFeeTools;
import com.mimerel.dinggovern.response.PropertyPaymentBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewWalletActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.mimerel.dinggovern.views.OnPasswordInputFinish;
import com.mimerel.dinggovern.views.PasswordView;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import java.lang.ref.WeakReference;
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
 * The 640 reply fills the state that later steps read. beforeReceiptNo feeds the token, wallet and
 * submit requests. couponCustomerIdPass and passwordStringPass go into the submit body.
 * payTokenForPay comes from the submit reply and is used for the final status query.
 */
public class PaymentFeeActivity extends ErrorActivity {

    @BindView(R.id.layouttwopaybutton)
    RelativeLayout layoutTwoPayButton;
    /**
     * Shows the amount left to pay after any applied coupon; only the FILLHEJIAMOUNT case of the
     * handler writes this text.
     */
    @BindView(R.id.textviewamountfee)
    TextView textViewAmountFee;
    @BindView(R.id.buttontopay)
    RoundTextView buttonToPay;
    /**
     * Message what codes for BetterHandlerInPaymentFee. Together with SDK_PAY_FLAG (12) they must
     * stay distinct, because handleMessage switches on msg.what alone.
     */
    private static final int FILLHEJIAMOUNT = 13;
    private static final int METHODCLEARTEXTVIEWSELECT = 14;
    private static final int METHODFILLTEXTVIEWSELECT = 15;
    private static final int METHODCLEARTEXTVIEWSELECTNOCAN = 16;
    /**
     * Footer prompt shown when coupons exist but none is applied (METHODCLEARTEXTVIEWSELECT);
     * messageNoCoupon is shown instead when the coupon list is empty
     * (METHODCLEARTEXTVIEWSELECTNOCAN).
     */
    private String messageCouponSelect = "请选择优惠券";
    private String messageNoCoupon = "没有可用优惠券";
    /**
     * Footer views assigned in getFooterView. They stay null until the first 640 reply builds the
     * footer, and the handler null-checks them, so messages sent before that change nothing.
     */
    private TextView textViewCouPonsDesAccount;
    private ImageView imageHaveCouponsAccount;
    private TextView textviewYouhquanPriceRight;
    private PropertyPaymentAdapter propertyPaymentAdapter;
    private BaseBottomDialog payDialogPanel;
    private BaseBottomDialog couponDialogPanel;
    /**
     * Total before any coupon, taken from the 640 reply, or 0.00 when the server sends none;
     * clearing a coupon puts the displayed amount back to this value.
     */
    private BigDecimal theResultPayAmount;
    private static final int SDK_PAY_FLAG = 12;
    private IWXAPI mWinXinApi;
    private BetterHandlerInPaymentFee mHandler;
    /**
     * Bill rows shown by propertyPaymentAdapter. The list is filled in place rather than replaced,
     * and the adapter is refreshed in step 5 of the 640 handling.
     */
    private ArrayList<PropertyPaymentBean> mDatasResources = new ArrayList<>();
    /**
     * Amount string from the launching intent; it is only used as the paid amount passed to the
     * success screen.
     */
    private String priceTotal;
    /**
     * Ids from the launching intent, sent as housePaymentIds in every 640 request, including
     * retries from onClickNodata.
     */
    private ArrayList<String> housePaymentIdsPass = new ArrayList<>();
    /**
     * Coupons from the latest 640 reply. The checked flag lives on the beans themselves, and the
     * coupon sheet keeps at most one of them checked.
     */
    private ArrayList<CouponBean> couponCustomers = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable;
    private PermissionSetting mSetting;
    /**
     * The server's default pay type code, handed to PayTypeAdapter each time the pay sheet is
     * built.
     */
    private String payTypeCode;
    private ArrayList<PayTypeList> payTypeLists;
    /**
     * Base64 form of the wallet password, or empty. checkPayWay resets it before each attempt, so
     * a non-wallet submit sends an empty password.
     */
    private String passwordStringPass = "";
    /**
     * Temporary receipt number from step 1 of the 640 handling. It is the last path segment of the
     * pay-token URL and a body field of both the wallet check and the submit.
     */
    private String beforeReceiptNo;
    /**
     * Id of the applied coupon, sent with the submit; an empty string means no coupon.
     */
    private String couponCustomerIdPass = "";
    /**
     * Pay type reported by the PayTypeAdapter listener. It stays null until the adapter reports
     * one, and checkPayWay refuses to go on while it is null. The 646 reply and the success screen
     * read it later.
     */
    private PayTypeList curCheckPayTypeBean = null;
    /**
     * Token returned by the submit reply; the status query after a finished Alipay, WeChat or
     * wallet payment is sent with it.
     */
    private String payTokenForPay;

    /**
     * Gives every row the same bottom divider, an opaque light grey line, whatever itemPosition
     * is.
     */
    private class DividerItemDecorationInFee extends Y_DividerItemDecoration {

        public DividerItemDecorationInFee(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider = new Y_DividerBuilder().setBottomSideLine(true, 0xfff5f5f5, 10, 0, 0).create();
            return divider;
        }
    }

    /**
     * Progress dialogs. The token dialog is opened by getPayToken and stays up through the submit;
     * it closes when 646 fails or when 647 ends. The wallet dialog spans only the 660 check.
     */
    private MaterialDialog materialDialogSendPayToken, materialDialogSendPayWallet;
    /**
     * Opens the pay-type sheet. isFastDoubleClick filters rapid repeat taps on the button.
     */
    @OnClick(R.id.buttontopay)
    public void ClickInPaymentFee(View view) {
        switch (view.getId()) {
            case R.id.buttontopay:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    showPayDialog();
                }
                break;
        }
    }

    /**
     * 关闭dialg
     *
     * @param dialog
     */
    private void closePayDialg(BaseBottomDialog dialog) {
        // Does nothing when the panel is null, has no Dialog yet, or isn't showing, so it can be
        // called on fields that may still be unset.
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.dismissBottomDialog();
        }
    }

    /**
     * Closes any earlier coupon sheet, then builds a new one whose view is wired by intCouponView.
     * The sheet's amount math always starts from the pre-coupon _totalAmount passed here.
     */
    private void showCouponDialog(final BigDecimal _totalAmount) {
        closePayDialg(couponDialogPanel);
        couponDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        intCouponView(v, _totalAmount);
                    }
                })
                .setLayoutRes(R.layout.paydialog_coupon)
                .setDimAmount(0.5f)            // Dialog window dim amount(can change window background color）， range：0 to 1.
                .setCancelOutside(false)      // click the external area whether to closePayDialg.
                .setTag("paymentfeecoupon")
                .show();
    }

    /**
     * Rebuilds the pay-type sheet from the current payTypeLists and payTypeCode fields. Both are
     * null until the 640 reply has been handled.
     */
    private void showPayDialog() {
        closePayDialg(payDialogPanel);
        payDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        initPayView(v, payTypeLists, payTypeCode);
                    }
                })
                .setLayoutRes(R.layout.paydialog_layout)
                .setDimAmount(0.5f)            // Dialog window dim amount(can change window background color）， range：0 to 1.
                .setCancelOutside(false)      // click the external area whether to closePayDialg.
                .setTag("paymentfee")
                .show();
    }

    /**
     * 查询钱包
     */
    private void method_checkWallet(String beforeOrderNo) {
        // Returns with a toast when offline, before any progress dialog is opened.
        if (!NetworkUtils.isConnected()) {//没有打开网络
            CommUtils.displayToastShort(this, "网络未连接");
            return;
        }
        //避免重复点击
        CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
        // The earlier wallet dialog is handed to checkMaterialDialog before the field is
        // overwritten with the new one.
        materialDialogSendPayWallet = CommUtils.createMaterialDialog(mActivityInstance, "请求中");
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().walletCheck(), RequestMethod.POST);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("beforeOrderNo", beforeOrderNo);
        String json = JSON.toJSONString(stringObjectMap);
        request.setDefineRequestBodyForJson(json);
        // What code 660 sends the reply to the wallet-check branches: success opens the password
        // sheet, and an error goes through method_result.
        startRequest(660, request, stringObjectMap, httpListener, true, true);
    }

    /**
     * Wires the coupon sheet. Tapping rows toggles a single checked coupon on the shared beans.
     * The bottom button applies the first checked coupon through the listener, or clears the
     * coupon when none is checked. The close area unchecks every row and closes without touching
     * the coupon already applied.
     */
    private void intCouponView(View view, final BigDecimal _totalAmount) {
        RelativeLayout layout = view.findViewById(R.id.layoutclosepaycoupon);
        RoundTextView cancel = view.findViewById(R.id.textviewpayquxiao);
        ListView listView = view.findViewById(R.id.listViewCouponList);
        final CouponTypeAdapter couponTypeAdapter = new CouponTypeAdapter(this, this, couponCustomers, couponCustomerIdPass);
        final CouponTypeAdapter.CouponTypeListener couponTypeListener = new CouponTypeAdapter.CouponTypeListener() {
            @Override
            public void setPayCouponInfo(CouponBean _couponBeanTheLast) {
                // The id is stored even when the coupon amount is null, but the texts and the
                // total change only when an amount is present. Example: a _totalAmount of 100.00
                // and a 20.00 coupon show 80.00 to pay.
                if (_couponBeanTheLast != null) {
                    couponCustomerIdPass = _couponBeanTheLast.getCouponCustomerId();
                    if (_couponBeanTheLast.getCouponAmount() != null) {
                        methodFillTextViewSelect(_sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(_couponBeanTheLast.getCouponAmount()));
                        fillHejiAmount(_totalAmount.subtract(_couponBeanTheLast.getCouponAmount()));
                    }
                }
            }

            @Override
            public void clearPayCouponInfo() {
                // Clearing resets the id to empty, shows the prompt again and restores the full
                // theResultPayAmount.
                couponCustomerIdPass = "";
                methodClearTextViewSelect();
                fillHejiAmount(theResultPayAmount);
            }
        };
        couponTypeAdapter.setCouponTypeListener(couponTypeListener);
        //添加并且显示
        listView.setAdapter(couponTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a checked row unchecks it. Tapping any other row checks it and unchecks
                // every other row. Example: row 0 is checked and the user taps row 2, so row 2
                // becomes the only checked coupon.
                CouponBean couponBean = (CouponBean) couponTypeAdapter.getItem(position);
                if (couponBean.isChecked()) {
                    couponBean.setChecked(false);
                    couponCustomers.set(position, couponBean);
                    couponTypeAdapter.notifyDataSetChanged();
                } else {
                    couponBean.setChecked(true);
                    couponCustomers.set(position, couponBean);
                    for (int n = 0; n < couponCustomers.size(); n++) {
                        if (n != position) {
                            CouponBean payTypeBean = couponCustomers.get(n);
                            payTypeBean.setChecked(false);
                        }
                    }
                    couponTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        couponTypeAdapter.notifyDataSetChanged();

        //关闭当前dialog
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks every coupon bean, but leaves couponCustomerIdPass and the displayed
                // totals as they were.
                for (int n = 0; n < couponCustomers.size(); n++) {
                    CouponBean payTypeBean = couponCustomers.get(n);
                    payTypeBean.setChecked(false);
                }
                if (couponTypeAdapter != null) {
                    couponTypeAdapter.notifyDataSetChanged();
                }
                closePayDialg(couponDialogPanel);
            }
        });

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scans in list order and applies the first checked coupon it finds. If none is
                // checked, the coupon is cleared and the full total is shown again.
                boolean haveCouponSelect = false;
                for (int n = 0; n < couponCustomers.size(); n++) {
                    CouponBean payTypeBean = couponCustomers.get(n);
                    boolean isCheckedState = payTypeBean.isChecked();
                    if (isCheckedState) {
                        if (couponTypeListener != null) {
                            couponTypeListener.setPayCouponInfo(couponCustomers.get(n));
                        }
                        haveCouponSelect = true;
                        break;

                    } else {
                        haveCouponSelect = false;
                    }
                }

                if (!haveCouponSelect) {
                    if (couponTypeListener != null) {
                        couponTypeListener.clearPayCouponInfo();
                    }
                }

                closePayDialg(couponDialogPanel);
            }
        });
    }

    /**
     * Posts the payable amount to mHandler rather than setting the text directly. The handler runs
     * messages in the order they were sent, so a later fill overrides an earlier one.
     */
    private void fillHejiAmount(BigDecimal _theResultPayAmount) {
        Message message = mHandler.obtainMessage(FILLHEJIAMOUNT);
        message.obj = _theResultPayAmount;
        mHandler.sendMessage(message);
    }

    private void methodClearTextViewSelectNoCan() {
        Message message = mHandler.obtainMessage(METHODCLEARTEXTVIEWSELECTNOCAN);
        mHandler.sendMessage(message);
    }

    private void methodClearTextViewSelect() {
        Message message = mHandler.obtainMessage(METHODCLEARTEXTVIEWSELECT);
        mHandler.sendMessage(message);
    }

    /**
     * Carries an already formatted currency string; the handler puts it into both coupon texts.
     */
    private void methodFillTextViewSelect(String formatComma2BigDecimal) {
        Message message = mHandler.obtainMessage(METHODFILLTEXTVIEWSELECT);
        message.obj = formatComma2BigDecimal;
        mHandler.sendMessage(message);
    }


    /**
     * 支付布局
     *
     * @param view
     */
    private void initPayView(View view, ArrayList<PayTypeList> payTypeLists, String payTypeCode) {
        // Builds the pay-type list. Both adapter callbacks only record the chosen PayTypeList in
        // curCheckPayTypeBean, and the confirm button hands off to checkPayWay.
        RelativeLayout layout = view.findViewById(R.id.layoutclosepay);
        RoundTextView confirm = view.findViewById(R.id.textviewpayliji);
        ListView listView = view.findViewById(R.id.listViewPayList);
        final PayTypeAdapter payTypeAdapter = new PayTypeAdapter(this, this, payTypeLists, payTypeCode);
        PayTypeAdapter.PayTypeListener payFastTypeListener = new PayTypeAdapter.PayTypeListener() {

            @Override
            public void payType(PayTypeList _payTypeTheLast) {
                curCheckPayTypeBean = _payTypeTheLast;
            }

            @Override
            public void setPayTypeList(PayTypeList _payTypeTheLast) {
                curCheckPayTypeBean = _payTypeTheLast;
            }

        };
        payTypeAdapter.setPayTypeListener(payFastTypeListener);
        //添加并且显示
        listView.setAdapter(payTypeAdapter);
        payTypeAdapter.notifyDataSetChanged();

        //结算
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPayWay();//检验支付方式
            }
        });

        //关闭当前dialog
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePayDialg(payDialogPanel);
            }
        });


    }

    /**
     * 信息提示框
     */
    private AlertView mAlertView;

    /**
     * Replaces mAlertView with an alert that has a single close button; the earlier alert is
     * passed to checkDialog first.
     */
    private void method_showAlert(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * Validates the choice and starts the flow. WECHAT_APP is stopped with an alert when the
     * WeChat client isn't installed. 91DGJ goes to the wallet check, and every other code fetches
     * a pay token directly. Both branches clear the password and close the pay sheet first.
     */
    private void checkPayWay() {
        if (curCheckPayTypeBean == null) {
            CommUtils.displayToastShort(this, "请选择支付方式");
            return;
        }
        if (curCheckPayTypeBean != null && TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "WECHAT_APP")) {
            // The install check is skipped when mWinXinApi is null.
            if (mWinXinApi != null && !mWinXinApi.isWXAppInstalled()) {
                method_showAlert("您还没有安装微信客户端~");
                return;
            }
        }
        if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
            //钱包支付，先查询钱包
            passwordStringPass = "";
            closePayDialg(payDialogPanel);
            method_checkWallet(beforeReceiptNo);
        } else {
            passwordStringPass = "";
            closePayDialg(payDialogPanel);
            getPayToken(beforeReceiptNo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The handler must exist before any footer message is posted.
        // processExtraData must run before gainDatas reads the payment ids. initViews must build
        // recyclerView and the adapter before the 640 reply adds a footer.
        if (mHandler == null) {
            mHandler = new BetterHandlerInPaymentFee(this);
        }
        processExtraData();
        mSetting = new PermissionSetting(this);
        mCompositeDisposable = new CompositeDisposable();
        initloading();
        initViews();
        gainDatas();//获取网络数据
        // The isRegistered guard avoids the error EventBus raises on a second registration;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //固定字体1倍大小
    @Override
    public Resources getResources() {
        // When the system font scale isn't 1, the resources are updated with a default
        // Configuration, whose fontScale is 1, so text sizes ignore the user's font-size setting.
        // The check runs on every getResources call.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Runs UI updates on the looper of the thread that created it, which is the main thread in
     * onCreate. It holds the activity weakly and drops each message once the activity has been
     * collected.
     */
    private static class BetterHandlerInPaymentFee extends Handler {
        private WeakReference<PaymentFeeActivity> mActivity;

        private BetterHandlerInPaymentFee(PaymentFeeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final PaymentFeeActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        // msg.obj is the map returned by PayTask.payV2 on the background thread
                        // started in method_paymentAlipaySDK.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            CommUtils.displayToastShort(activity, "支付成功");
                            // The status query sends payTokenForPay with status 1, and a 20000
                            // reply leads on to methodOrderState.
                            activity.gainOrderState(activity.payTokenForPay, 1);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            CommUtils.displayToastShort(activity, "支付失败");
                        }
                        break;
                    case METHODFILLTEXTVIEWSELECT:
                        // msg.obj already holds the currency symbol and the formatted coupon
                        // amount; the right-hand text puts a minus sign in front of it.
                        if (activity.textViewCouPonsDesAccount != null) {
                            activity.textViewCouPonsDesAccount.setText("优惠券已抵扣" + (String) msg.obj + "元");
                        }
                        if (activity.textviewYouhquanPriceRight != null) {
                            activity.textviewYouhquanPriceRight.setText("-" + (String) msg.obj);
                        }
                        break;
                    case METHODCLEARTEXTVIEWSELECT:
                        // Shows the select-coupon prompt, keeps the image visible and resets the
                        // deduction to minus zero.
                        if (activity.textViewCouPonsDesAccount != null) {
                            activity.textViewCouPonsDesAccount.setText(activity.messageCouponSelect);
                            CommUtils.setViewVisible(activity.imageHaveCouponsAccount);
                        }
                        if (activity.textviewYouhquanPriceRight != null) {
                            activity.textviewYouhquanPriceRight.setText("-" + activity._sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(new BigDecimal("0.00")));
                        }
                        break;
                    case METHODCLEARTEXTVIEWSELECTNOCAN:
                        // The same reset as above, but with the no-coupon text and the image made
                        // invisible.
                        if (activity.textViewCouPonsDesAccount != null) {
                            activity.textViewCouPonsDesAccount.setText(activity.messageNoCoupon);
                            CommUtils.setViewInvisible(activity.imageHaveCouponsAccount);
                        }
                        if (activity.textviewYouhquanPriceRight != null) {
                            activity.textviewYouhquanPriceRight.setText("-" + activity._sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(new BigDecimal("0.00")));
                        }
                        break;
                    case FILLHEJIAMOUNT:
                        // msg.obj is the BigDecimal from fillHejiAmount. Example: 80.00 after a
                        // 20.00 coupon on 100.00.
                        BigDecimal formatComma2BigDecimal = CommUtils.formatComma2BigDecimal(msg.obj);
                        if (activity.textViewAmountFee != null) {
                            activity.textViewAmountFee.setText(activity._sessionErrorActivity.getCurrencySymbol() + formatComma2BigDecimal.toString());
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        // Besides returning the layout, this creates the WeChat API and registers it with the same
        // app id. The install check in checkPayWay and sendReq in method_paymentWeChatSDK both use
        // this instance.
        mWinXinApi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("wx_app_id_placeholder");
        }
        return R.layout.activity_payment_feeactivity;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("费用支付");
        // Only the left back button is enabled, and it finishes the screen through methodBack.
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        // Retry from the no-data view. It sends the 640 request again only when the network is up;
        // otherwise the tap does nothing.
        if (NetworkUtils.isConnected()) {
            getServerDatas(housePaymentIdsPass);
        }
    }

    /**
     * 设置View
     */
    private RecyclerView recyclerView;

    @Override
    protected void initViews() {
        // The divider and a linear layout manager are set before the adapter. Bill rows are added
        // later, in step 2 of the 640 handling.
        recyclerView = findViewById(R.id.recyclerviewinpaymentfee);
        recyclerView.addItemDecoration(new DividerItemDecorationInFee(this));
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));//线性布局管理
        propertyPaymentAdapter = new PropertyPaymentAdapter(R.layout.paymentlistadapter, mDatasResources, 2, _sessionErrorActivity);//费用支付
        recyclerView.setAdapter(propertyPaymentAdapter);
    }

    /**
     * 获取数据
     */
    @Override
    protected void gainDatas() {
        // When offline, netWorkError is shown instead of sending the request. When online, the 640
        // request carries the intent's house-payment ids.
        if (NetworkUtils.isConnected()) {//打开网络了
            getServerDatas(housePaymentIdsPass);
        } else {//没有打开网络
            netWorkError();
        }
    }

    /**
     * 支付弹框
     */
    private void popKeyboard() {
        // Reuses the payDialogPanel field for the password sheet, so closePayDialg(payDialogPanel)
        // elsewhere closes whichever sheet is showing.
        closePayDialg(payDialogPanel);
        payDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        initPassWordView(v);
                    }
                })
                .setLayoutRes(R.layout.paydialog_daguanjia)
                .setDimAmount(0.5f)            // Dialog window dim amount(can change window background color）， range：0 to 1.
                .setCancelOutside(false)      // click the external area whether to closePayDialg.
                .setTag("paymentdaguanjiafee")
                .show();
    }

    private void initPassWordView(View view) {
        final PasswordView passwordView = view.findViewById(R.id.pwd_view);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // When input is complete, the digits are Base64-encoded with the default charset,
                // so 123456 becomes MTIzNDU2. The sheet then closes and the pay token is
                // requested; the encoded password is sent later with the submit.
                String strPassword = passwordView.getStrPassword();
                passwordStringPass = EncodeUtils.base64Encode2String(strPassword.getBytes(Charset.defaultCharset()));//密码编码
                closePayDialg(payDialogPanel);
                getPayToken(beforeReceiptNo);
            }
        });
        passwordView.getLayoutCloseCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the typed digits and closes the sheet without sending anything.
                CommUtils.displayToastShort(PaymentFeeActivity.this, "支付取消");
                deletePassword(passwordView);
                closePayDialg(payDialogPanel);
            }
        });
        passwordView.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the wallet's password page; method_toWallet also finishes this screen.
                method_toWallet(5, "wallet_password");
            }
        });
    }

    /**
     * 清空密码
     */
    private void deletePassword(PasswordView passwordView) {
        // Calls method_delete(11) six times, once per loop pass, while the view is non-null.
        for (int n = 0; n < 6; n++) {
            if (passwordView != null) {
                passwordView.method_delete(11);
            }
        }
    }

    /**
     * 根据错误码处理结果
     *
     * @param what
     * @param message
     */
    private void method_result(int what, String message) {
        // Maps wallet error codes to dialogs: 22001 gets a plain alert, 22002 a recharge prompt,
        // 22003 a wrong-password prompt and 22004 an open-wallet prompt. Any other code goes to
        // CommUtils.onError.
        if (what == 22001) {//未开通钱包
            method_wallet(message);
        } else if (what == 22002) {//余额不足
            method_walletRecharge(message);
        } else if (what == 22003) {//密码错误
            method_walletPasswordCheck(message);
        } else if (what == 22004) {//钱包未注册
            method_walletRegister(message);
        } else {
            CommUtils.onError(true, this, what, message);
        }
    }

    /**
     * 弹出txt文字提示
     *
     * @param message
     */
    private void method_walletRegister(String message) {
        //提醒框
        CommUtils.checkDialog(mAlertView);
        // Any position other than -1 opens the wallet page with flag 3 and source wallet; -1 only
        // closes the alert.
        mAlertView = new AlertView(null, message, "关闭", new String[]{"开通钱包"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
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
     * 弹出txt文字提示
     *
     * @param message
     */
    private void method_walletRecharge(String message) {
        //提醒框
        CommUtils.checkDialog(mAlertView);
        // Any position other than -1 opens the wallet recharge page with flag 4; -1 only closes
        // the alert.
        mAlertView = new AlertView(null, message, "关闭", new String[]{"去充值"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    method_toWallet(4, "wallet_recharge");
                }
            }
        });
        mAlertView.setCancelable(false).show();
    }

    private void method_wallet(String message) {
        CommUtils.checkDialog(mAlertView);
        // Uses the shared alert builder with no item listener, so this dialog only informs.
        mAlertView = CommUtils.method_showAlertView(this, message, null);
        mAlertView.setCancelable(false).show();
    }

    /**
     * 弹出txt文字提示
     *
     * @param message
     */
    private void method_walletPasswordCheck(String message) {
        //提醒框
        CommUtils.checkDialog(mAlertView);
        // A position other than -1 goes to reset the password with flag 5. A position of -1 clears
        // the old password and reopens the password sheet, but only while the current pay type is
        // still 91DGJ.
        mAlertView = new AlertView(null, message, "重试", new String[]{"重置密码"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    method_toWallet(5, "wallet_password");
                } else {
                    //弹框支付
                    if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                        //钱包支付，重新输入密码
                        passwordStringPass = "";
                        popKeyboard();
                    }
                }
            }
        });
        mAlertView.setCancelable(false).show();
    }

    /**
     * 钱包跳转
     */
    private void method_toWallet(int _flag, String _jumpfrom) {
        // Starts WebViewWalletActivity with the flag and source tag as extras, then finishes this
        // screen, so leaving the wallet page won't return here.
        Intent intent = new Intent();
        intent.setClass(this, WebViewWalletActivity.class);
        intent.putExtra("extra_webview_flag", _flag);
        intent.putExtra("jumpfrom_payment", _jumpfrom);
        startActivity(intent);
        methodBack();
    }

    /**
     * Builds the coupon footer and stores its text views in fields for the handler. The clear
     * message is sent first, and a matching default coupon's fill is sent after it; since the
     * handler runs them in order, the later fill wins.
     */
    private View getFooterView(RecyclerView recyclerView, final BigDecimal _totalAmount, String _couponCustomerId) {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params but is added only by addFooterView.
        View view = CommUtils.getLayoutInflater(this).inflate(R.layout.paymentcoupon, (ViewGroup) recyclerView.getParent(), false);
        RelativeLayout layout = view.findViewById(R.id.rl_pay_youhuiquan);
        textViewCouPonsDesAccount = view.findViewById(R.id.textViewCouPonsDes);
        imageHaveCouponsAccount = view.findViewById(R.id.imageHaveCoupons);
        textviewYouhquanPriceRight = view.findViewById(R.id.textviewyouhquanprice);
        textviewYouhquanPriceRight.setText("-" + _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(new BigDecimal("0.00")));
        TextView textViewFoot = view.findViewById(R.id.textviewfeiyong);
        textViewFoot.setText(_sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(_totalAmount));

        if (couponCustomers != null && !couponCustomers.isEmpty()) {//有可用优惠券
            methodClearTextViewSelect();
            if (!TextUtils.isEmpty(_couponCustomerId)) {//自动选择默认优惠券
                // Looks for the server's default coupon id. Example: a total of 150.00 and default
                // coupon c2 at index 1 worth 30.00 show 120.00 and apply c2. If none of three
                // coupons matches, the pass at index 2 shows 150.00 and the prompt.
                for (int i = 0; i < couponCustomers.size(); i++) {
                    String couponCustomerId = couponCustomers.get(i).getCouponCustomerId();
                    BigDecimal couponAmount = couponCustomers.get(i).getCouponAmount();
                    String _couponAmountStr = _sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0.00);
                    if (couponAmount != null) {
                        _couponAmountStr = _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(couponAmount);
                    }
                    if (TextUtils.equals(_couponCustomerId, couponCustomerId)) {
                        // A matching coupon with a null amount is applied by id but leaves the
                        // total unchanged.
                        BigDecimal _theResultPayAmountCoupuon = couponAmount != null ? theResultPayAmount.subtract(couponAmount) : theResultPayAmount;
                        fillHejiAmount(_theResultPayAmountCoupuon);
                        couponCustomerIdPass = couponCustomerId;
                        methodFillTextViewSelect(_couponAmountStr);
                        break;
                    } else {
                        if (i == couponCustomers.size() - 1) {
                            fillHejiAmount(theResultPayAmount);
                            methodClearTextViewSelect();
                        }
                    }
                }
            } else {
                fillHejiAmount(theResultPayAmount);
                methodClearTextViewSelect();
            }
            // Only when coupons exist does tapping the row open the coupon sheet, starting from
            // the footer's total.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCouponDialog(_totalAmount);
                }
            });
        } else {//没有可用优惠券
            fillHejiAmount(theResultPayAmount);
            methodClearTextViewSelectNoCan();
            // With no coupons, the row gets an empty listener, so taps do nothing.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        return view;
    }


    /**
     * The WeChat result arrives here as an EventPay on the main thread. Only code 0 queries the
     * order status; each other listed code just shows a toast, and unlisted codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPay(EventPay eventPay) {
        if (eventPay != null) {
            int message = eventPay.getMessage();
            /**
             * errCode 0——支付成功
             * -1——可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等
             * -2——用户取消
             */
            if (message == 0) {
                //支付成功
                gainOrderState(payTokenForPay, 1);
            } else if (message == -2) {
                CommUtils.displayToastShort(this, "支付取消");
            } else if (message == -4) {
                CommUtils.displayToastShort(this, "支付失败");
            } else if (message == -1) {
                CommUtils.displayToastShort(this, "支付错误");
            } else if (message == -3) {
                CommUtils.displayToastShort(this, "支付发送失败");
            } else if (message == -5) {
                CommUtils.displayToastShort(this, "不支持错误");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Tears the screen down. It dismisses the alert and sheets, clears the lists, and empties
        // the handler queue before nulling mHandler, so a late Alipay thread sees null and drops
        // its result. EventBus is unregistered last, matching the registration in onCreate.
        super.onDestroy();
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }
        beforeReceiptNo = "";
        passwordStringPass = "";
        couponCustomerIdPass = "";
        if (couponCustomers != null && !couponCustomers.isEmpty()) {
            couponCustomers.clear();
            couponCustomers = null;
        }
        if (theResultPayAmount != null) {
            theResultPayAmount = null;
        }
        if (curCheckPayTypeBean != null) {
            curCheckPayTypeBean = null;
        }
        closePayDialg(couponDialogPanel);
        closePayDialg(payDialogPanel);
        if (mSetting != null) {
            mSetting = null;
        }
        if (mCompositeDisposable != null) {
            // clear disposes any pending step chains, so they won't run against the fields cleared
            // here.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        payTokenForPay = "";
        if (curCheckPayTypeBean != null) {
            curCheckPayTypeBean = null;
        }
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
            mDatasResources = null;
        }
        if (housePaymentIdsPass != null && !housePaymentIdsPass.isEmpty()) {
            housePaymentIdsPass.clear();
            housePaymentIdsPass = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
        CommUtils.checkMaterialDialog(materialDialogSendPayToken);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs three steps in order on the main thread: it posts EventPaymentSubmint(279), closes the
     * pay sheet, then opens the success screen and finishes this one. Because subscribeOn
     * schedules work on the main thread, the steps run after the current callback returns.
     */
    private void methodOrderState() {
        mCompositeDisposable.add(Observable.just(1, 2, 3)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 1) {
                            //发送支付完成事件
                            EventBus.getDefault().post(new EventPaymentSubmint(279));
                        } else if (integer == 2) {
                            //订单支付成功
                            closePayDialg(payDialogPanel);
                        } else if (integer == 3) {
                            //去完成页面
                            Bundle bundle = new Bundle();
                            // The success screen gets category 277, the chosen pay name, and the
                            // currency symbol plus priceTotal, which is the intent's amount rather
                            // than the coupon-adjusted total.
                            bundle.putInt("extra_category_id", 277);
                            bundle.putString("extra_payment_paytype", curCheckPayTypeBean.getPayName());//支付方式
                            bundle.putString("extra_payment_payamount", _sessionErrorActivity.getCurrencySymbol() + priceTotal);//支付金额
                            ActivityUtils.startActivity(bundle, SubmitSuccessActivity.class);
                            methodBack();
                        }
                    }
                }));
    }

    /**
     * 微信支付
     *
     * @param weChatPayBean
     */
    private void method_paymentWeChatSDK(WechatPayBean weChatPayBean) {
        // Copies the server-signed fields into a PayReq and sends it through mWinXinApi. Any
        // exception, such as one from a null bean, ends in a toast. The result comes back later as
        // an EventPay.
        try {
            PayReq req = new PayReq();
            req.appId = weChatPayBean.getAppid();
            req.partnerId = weChatPayBean.getPartnerid();
            req.prepayId = weChatPayBean.getPrepayid();
            req.nonceStr = weChatPayBean.getNoncestr();
            req.timeStamp = weChatPayBean.getTimestamp();
            req.packageValue = weChatPayBean.getPkg();
            req.sign = weChatPayBean.getSign();
            mWinXinApi.sendReq(req);//发起支付
        } catch (Exception e) {
            CommUtils.displayToastShort(this, "微信支付异常");
        }
    }

    /**
     * 此类为异步支付
     *
     * @param _alipayPayBean
     */
    private void method_paymentAlipaySDK(final AlipayPayBean _alipayPayBean) {
        // payV2 blocks until the cashier returns, so it runs off the main thread. Its result map
        // is posted to mHandler as SDK_PAY_FLAG. mHandler is read into a local once, so a handler
        // nulled by onDestroy means the result is dropped.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentFeeActivity.this);
                Map<String, String> result = alipay.payV2(_alipayPayBean.getPayInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * 获取订单支付状态
     * 必要参数 payToken String 支付令牌
     * 必要参数 payStatus int 1-支付完成
     */
    private void gainOrderState(String payToken, int payStatus) {
        // Builds the path from the token and the status. Example: token abc with status 1 gives
        // the receipt-status base followed by /abc/1. A 20000 reply triggers methodOrderState.
        String url = Constants.getInstance().getReceiptStatus() + "/" + payToken + "/" + payStatus;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        startRequest(648, request, null, httpListener, true, true);
    }

    /**
     * 提交订单支付
     * 保存订单并支付
     * 必要参数 beforeReceiptNo String 临时订单号
     * 非必传参数 couponCustomerId String 用户优惠券id
     * 参数 password String 编码后的钱包密码
     * 必要参数 payToken String 支付令牌
     * 必要参数 payTypeCode String 支付类型编码
     * 必要参数 communityId String 用户社区ID
     */
    private void method_submitOrderAndPayment(String beforeReceiptNo, String couponCustomerId, String password, String payToken, String payTypeCode) {
        // Sends all six fields even when they are empty: couponCustomerId is empty when no coupon
        // is applied, and password is empty outside wallet payment. The payTypeCode in the 647
        // reply, not the one chosen here, decides which SDK runs.
        String url = Constants.getInstance().saveReceiptAndPay();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("beforeReceiptNo", beforeReceiptNo);
        stringObjectMap.put("couponCustomerId", couponCustomerId);
        stringObjectMap.put("password", password);
        stringObjectMap.put("payToken", payToken);
        stringObjectMap.put("payTypeCode", payTypeCode);
        stringObjectMap.put("communityId", _sessionErrorActivity.getCommunityId());
        String json = JSON.toJSONString(stringObjectMap);
        request.setDefineRequestBodyForJson(json);
        startRequest(647, request, stringObjectMap, httpListener, true, true);
    }

    /**
     * 获取临时订单号
     * 获取数据
     */
    private void getServerDatas(ArrayList<String> housePaymentIdsPass) {
        // Sends the intent's ids and the session's community id; the 640 reply fills the whole
        // screen.
        String url = Constants.getInstance().getNewBeforeReceiptNo();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("housePaymentIds", housePaymentIdsPass);
        stringObjectMap.put("communityId", _sessionErrorActivity.getCommunityId());
        String json = JSON.toJSONString(stringObjectMap);
        request.setDefineRequestBodyForJson(json);
        startRequest(640, request, stringObjectMap, httpListener, true, true);
    }


    private void processExtraData() {
        // When there are no extras, priceTotal stays null and housePaymentIdsPass keeps its
        // initial empty list.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();//获取数据
        if (bundle != null) {
            priceTotal = bundle.getString("extra_payment_amount");
            housePaymentIdsPass = bundle.getStringArrayList("extra_payment_housepaymentids");
        }
    }


    /**
     * 返回
     */
    @Override
    protected void methodBack() {
        // Finishes only while the activity is alive, so a repeated call after finishing does
        // nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * 获取支付令牌
     */
    private void getPayToken(String payTokenPass) {
        //避免重复点击
        CommUtils.checkMaterialDialog(materialDialogSendPayToken);
        // The token dialog opened here stays up until the submit (647) ends, or until a 646 error
        // or transport failure closes it.
        materialDialogSendPayToken = CommUtils.createMaterialDialog(mActivityInstance, "请求中");
        // The parameter is the temporary receipt number, not a token; it becomes the last path
        // segment.
        String url = Constants.getInstance().getReceiptPayToken() + "/" + payTokenPass;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        startRequest(646, request, null, httpListener, true, true);
    }

    /**
     * Interprets parsed replies by what code. A server code other than 20000 is passed to onError
     * and logged with its code and message.
     */
    private ApiRequestListener apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> requestMap, String result) {
            CommUtils.addLog(what, request, requestMap, result);
        }

        @Override
        public void onStart(int what) {
            // Only 640 has a start action: emptying the bill list and hiding the loading view.
            // onSuccess calls it itself once the reply code is 20000, so a retry doesn't duplicate
            // rows.
            switch (what) {
                case 640: {
                    if (!mDatasResources.isEmpty()) {
                        mDatasResources.clear();
                    }
                    loadingGone();
                    break;
                }
            }
        }

        @Override
        public void onSuccess(final int what, Response<JSONObject> response, Request<JSONObject> request, final Map<String, Object> requestMap) {
            switch (what) {
                case 640: {//费用临时订单号
                    // When the parsed tools object is null, this branch does nothing: no rows and
                    // no error view.
                    PaymentFeeTools mPaymentFeeTools = PaymentFeeTools.getPaymentFeeTools(response.get().toString());
                    if (mPaymentFeeTools != null) {
                        int code = mPaymentFeeTools.getCode();
                        if (code == 20000) {
                            onStart(what);
                            final PaymentFeeBean paymentFeeBean = mPaymentFeeTools.getData();
                            if (paymentFeeBean != null) {
                                // Five steps run in order on the main thread: the receipt number,
                                // the bill rows, the pay types, the coupons with the footer, and
                                // then an adapter refresh. Step 5 comes after the rows and the
                                // footer, so one refresh shows both.
                                mCompositeDisposable.add(Observable.just(1, 2, 3, 4, 5)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                if (integer == 1) {
                                                    beforeReceiptNo = paymentFeeBean.getBeforeReceiptNo();//临时订单号
                                                } else if (integer == 2) {
                                                    ArrayList<PropertyPaymentBean> housePayments = paymentFeeBean.getHousePayments();
                                                    if (housePayments != null && !housePayments.isEmpty()) {
                                                        mDatasResources.addAll(housePayments);
                                                    }
                                                } else if (integer == 3) {
                                                    payTypeLists = paymentFeeBean.getPayTypes();//支持的支付类型
                                                    payTypeCode = paymentFeeBean.getPayTypeCode();//默认的支付类型code
                                                } else if (integer == 4) {
                                                    // Coupons are replaced rather than appended, so a
                                                    // retry shows only the latest list.
                                                    if (couponCustomers != null && !couponCustomers.isEmpty()) {
                                                        couponCustomers.clear();
                                                    }
                                                    ArrayList<CouponBean> newCouponCustomers = paymentFeeBean.getCouponCustomers();//用户优惠券列表
                                                    if (newCouponCustomers != null && !newCouponCustomers.isEmpty()) {
                                                        couponCustomers.addAll(newCouponCustomers);
                                                    }
                                                    String couponCustomerId = paymentFeeBean.getCouponCustomerId();//默认选中的优惠券id
                                                    if (propertyPaymentAdapter != null) {
                                                        // Old footers are removed first, so retries don't
                                                        // stack them. theResultPayAmount is set before
                                                        // getFooterView is called, because getFooterView
                                                        // reads it for the payable amount.
                                                        propertyPaymentAdapter.removeAllFooterView();
                                                        BigDecimal totalAmount = paymentFeeBean.getTotalAmount();
                                                        theResultPayAmount = totalAmount != null ? totalAmount : CommUtils.valueOf(0.00);
                                                        if (totalAmount != null) {
                                                            propertyPaymentAdapter.addFooterView(getFooterView(recyclerView, totalAmount, couponCustomerId));
                                                        } else {
                                                            propertyPaymentAdapter.addFooterView(getFooterView(recyclerView, CommUtils.valueOf(0.00), couponCustomerId));
                                                        }
                                                    }
                                                } else if (integer == 5) {
                                                    if (propertyPaymentAdapter != null) {
                                                        propertyPaymentAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }));
                            }
                        } else {
                            // For 640, onError shows the no-data view alongside the shared error
                            // handling.
                            apiRequestListener.onError(what, mPaymentFeeTools.getCode(), mPaymentFeeTools.getMessage());
                            apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(mPaymentFeeTools.getCode(), mPaymentFeeTools.getMessage()));
                        }
                    }
                    break;
                }
                case 646: {//获取支付令牌
                    // On 20000, the token in data goes straight into the submit along with the
                    // receipt number, the applied coupon and the encoded password.
                    // curCheckPayTypeBean must still be set at this point.
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        if (code == 20000) {
                            //支付
                            closePayDialg(payDialogPanel);
                            method_submitOrderAndPayment(beforeReceiptNo, couponCustomerIdPass, passwordStringPass, singleObjectTools.getData(), curCheckPayTypeBean.getPayTypeCode());
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
                }
                case 648: {//获取订单状态(支付最终状态)
                    // A 20000 reply ends the flow through methodOrderState; any other code goes to
                    // the default onError branch.
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        if (code == 20000) {
                            methodOrderState();
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
                }
                case 647: {//提交订单支付
                    // The token progress dialog is closed first, whatever the reply turns out to
                    // be.
                    CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                    AccountPaySubmitTools accountPaySubmitTools = AccountPaySubmitTools.getAccountPaySubmitTools(response.get().toString());
                    if (accountPaySubmitTools != null) {
                        int code = accountPaySubmitTools.getCode();
                        if (code == 20000) {
                            final AccountPaySubmitBean accountPaySubmitBean = accountPaySubmitTools.getData();
                            if (accountPaySubmitBean != null) {
                                String payTypeCode = accountPaySubmitBean.getPayTypeCode();
                                payTokenForPay = accountPaySubmitBean.getPayToken();
                                // Alipay first needs storage access. If either storage permission
                                // is missing, an explanation is shown, then READ_PHONE_STATE and
                                // WRITE_EXTERNAL_STORAGE are requested at runtime. The SDK starts
                                // only when they are granted.
                                if (TextUtils.equals(payTypeCode, "ALIPAY_APP")) {//支付宝支付
                                    if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE")
                                            || !AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_EXTERNAL_STORAGE")) {//支付宝SDK
                                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的读取手机状态的权限，以便于完成支付SDK读取设备支付信息的功能", new AuthorityCallbackListener() {
                                            @Override
                                            public void doSomeThing() {
                                                AndPermission.with(PaymentFeeActivity.this)
                                                        .runtime()
                                                        .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                                        .rationale(new RuntimeRationale())
                                                        .onGranted(new Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());//支付SDK
                                                            }
                                                        })
                                                        .onDenied(new Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                // An ordinary denial does nothing. Only permissions
                                                                // denied for good open the settings prompt, with
                                                                // code 681.
                                                                if (AndPermission.hasAlwaysDeniedPermission(PaymentFeeActivity.this, permissions)) {
                                                                    mSetting.showSetting(681, PaymentFeeActivity.this, permissions);
                                                                }
                                                            }
                                                        })
                                                        .start();
                                            }
                                        });
                                    } else {
                                        method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());//支付SDK
                                    }
                                } else if (TextUtils.equals(payTypeCode, "WECHAT_APP")) {//微信支付
                                    method_paymentWeChatSDK(accountPaySubmitBean.getWechatPay());
                                } else if (TextUtils.equals(payTypeCode, "91DGJ")) {//钱包支付
                                    // Wallet payment needs no SDK, so success is shown and the
                                    // status query follows straight away.
                                    CommUtils.displayToastShort(PaymentFeeActivity.this, "支付成功");
                                    gainOrderState(payTokenForPay, 1);
                                } else {
                                    CommUtils.displayToastShort(PaymentFeeActivity.this, "没有对应的支付方式");
                                }
                            } else {
                                // A 20000 reply with no data is treated like a failed connection.
                                CommUtils.displayToastShort(PaymentFeeActivity.this, "连接失败，请稍后重试");
                            }
                        } else {
                            apiRequestListener.onError(what, accountPaySubmitTools.getCode(), accountPaySubmitTools.getMessage());
                            apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(accountPaySubmitTools.getCode(), accountPaySubmitTools.getMessage()));
                        }
                    }
                    break;
                }
                case 660: {//钱包查询
                    // Closes the wallet progress dialog before deciding; a 20000 reply opens the
                    // password sheet.
                    CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        if (code == 20000) {
                            //输入密码
                            popKeyboard();
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public void onError(final int what, final int statusCode, final String message) {
            // Each branch passes its own reaction to CommTools.errorTokenOrEqument as a
            // SequenceListener, together with the status code and message.
            switch (what) {
                case 640: {//费用临时订单号
                    //显示无数据的情况
                    CommUtils.checkCurrently(PaymentFeeActivity.this, R.drawable.errorjiaofei, message, "目前暂无数据");
                    // Before that, the no-data view is shown with the server message and a
                    // fallback text.
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, PaymentFeeActivity.this, statusCode, message);
                        }
                    });
                    break;
                }
                case 646: {//获取支付令牌
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            // Closes the token dialog and shows the server message if there is
                            // one; the pay sheet was already closed before the request.
                            CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                            if (!TextUtils.isEmpty(message)) {
                                CommUtils.displayToastShortCenter(message);
                            }
                        }
                    });
                    break;
                }
                case 647: {//提交订单支付
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            // Wallet codes 22001 to 22004 get their own dialogs through
                            // method_result, after the token dialog closes.
                            CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                            method_result(statusCode, message);
                        }
                    });
                    break;
                }
                case 660: {//钱包查询
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            // Same routing as the submit error, but it closes the wallet dialog
                            // instead.
                            CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                            method_result(statusCode, message);
                        }
                    });
                    break;
                }
                default: {
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, PaymentFeeActivity.this, statusCode, message);
                        }
                    });
                    break;
                }
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, final Map<String, Object> requestMap) {
            // Only HTTP 200 is passed on for parsing. Any other status closes both progress
            // dialogs and shows a toast, whichever request it was.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, requestMap);
            } else {
                CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                CommUtils.displayToastShort(PaymentFeeActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, final Map<String, Object> requestMap) {
            // The pay-token (646), submit (647), wallet-check (660) and receipt-number (640)
            // requests react to a transport failure here.
            switch (what) {
                case 646:
                case 647:
                    CommUtils.checkMaterialDialog(materialDialogSendPayToken);
                    CommUtils.displayToastShort(PaymentFeeActivity.this, "连接失败，请稍后重试");
                    break;

                case 660:
                    CommUtils.checkMaterialDialog(materialDialogSendPayWallet);
                    CommUtils.displayToastShort(PaymentFeeActivity.this, "连接失败，请稍后重试");
                    break;

                // 640 opens no progress dialog, so its failure hands the response to
                // CommUtils.onFailed instead of showing a toast.
                case 640:
                    CommUtils.onFailed(PaymentFeeActivity.this, 201, response);
                    break;
            }
        }
    };
}

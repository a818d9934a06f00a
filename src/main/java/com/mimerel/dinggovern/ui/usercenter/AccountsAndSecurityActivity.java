/*
 * Shows the account and security screen: the masked current phone number, an entry to change the
 * number, and a flow to cancel the account. Cancelling opens a dialog where the user first
 * requests an SMS code (request id 614) and then submits that code with the session uuid (request
 * id 795). Both requests go through startRequest with httpListener. httpListener checks the HTTP
 * status and passes status-200 responses to apiRequestListener, where the body's code decides
 * between success and error. The dialog fields, the countdown timer and btnGetCodeagain are shared
 * by the click handlers and these listeners, and onDestroy cancels or dismisses all of them.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.SmsCodeBean;
import com.mimerel.dinggovern.response.SmsCodeTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 账户与安全
 * </pre>
 */

public class AccountsAndSecurityActivity extends ErrorActivity {
    /**
     * Row that opens ChangeUserPhoneNumberActivity when tapped.
     */
    @BindView(R.id.rl_change_phone)
    RelativeLayout rl_change_phone;
    /**
     * Shows the session phone number with its middle four digits masked.
     */
    @BindView(R.id.textviewcurrentphone)
    TextView textViewCurrentPhone;
    /**
     * Row that opens the account-cancellation dialog through a debounced click.
     */
    @BindView(R.id.layoutlogoutcontentinchaphone)
    RelativeLayout layoutLogoutContentInChaphone;

    /**
     * Loading dialog shown while the SMS code request (614) runs; it is replaced on each request
     * and dismissed on that request's success, error or failure.
     */
    private MaterialDialog materialDialog_gainPhoneCode;
    /**
     * Cancellation confirmation dialog, rebuilt each time method_logOutDialog runs.
     */
    private MaterialDialog materialDialogLogOut;
    /**
     * Loading dialog shown while the cancellation request (795) runs.
     */
    private MaterialDialog materialDialogSubmit;


    /**
     * Expected length of the SMS code. It starts at 4, takes the code length from a successful SMS
     * response, and onDestroy sets it back to 4; when the input reaches this length the keyboard
     * is hidden.
     */
    private int codeCount = 4;
    /**
     * The "get code" button inside the cancellation dialog; it stays null until that dialog is
     * first built, which is why the timer callbacks check it.
     */
    private TextView btnGetCodeagain;


    /**
     * Holds the delayed post-cancellation navigation so that onDestroy can clear it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Countdown length in seconds; it is read once, when downTimer is built as a field, giving a
     * 60-second timer.
     */
    private int timeTotal = 60;
    private AlertView mAlertView;


    /**
     * Counts down in one-second ticks after an SMS code is sent, and keeps the code button
     * disabled until it finishes.
     */
    private CountDownTimer downTimer = new CountDownTimer(timeTotal * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnGetCodeagain != null) {
                // Integer division gives whole seconds: 45,500 ms left shows as 45.
                btnGetCodeagain.setText("还剩余" + millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetCodeagain != null) {
                // Re-enables the button so the user can request a new code.
                btnGetCodeagain.setEnabled(true);
                btnGetCodeagain.setText("请重新获取");
            }
        }
    };
    /**
     * Handles parsed responses that arrived with HTTP 200 and routes them by request id: 614 for
     * the SMS code and 795 for cancellation. A body code of 20000 means success.
     */
    private ApiRequestSubListener<JSONObject> apiRequestListener = new ApiRequestSubListener<JSONObject>() {

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            switch (what) {
                case 614:
                    // The loading dialog is dismissed before parsing, so it closes whatever the
                    // result.
                    CommUtils.checkMaterialDialog(materialDialog_gainPhoneCode);
                    SmsCodeTools smsCodeTools = SmsCodeTools.getSmsCodeTools(response.get().toString());
                    // If the body cannot be parsed into SmsCodeTools, nothing further happens.
                    if (smsCodeTools != null) {
                        if (smsCodeTools.getCode() == 20000) {
                            SmsCodeBean smsCodeBean = smsCodeTools.getData();
                            if (smsCodeBean != null) {
                                // Stores the server's time and code length; codeCount then decides
                                // when the keyboard hides in the dialog.
                                timeTotal = smsCodeBean.getTime();
                                codeCount = smsCodeBean.getCodeLength();
                                if (downTimer != null) {
                                    // Starts the countdown and disables the button, so no second
                                    // code can be requested until onFinish.
                                    downTimer.start();
                                    btnGetCodeagain.setEnabled(false);
                                }
                            }
                        } else {
                            // On a non-20000 code, the timer is cancelled and the button reset.
                            // The error then goes through onError for display and is logged with
                            // its code and message.
                            buttonAgain();
                            apiRequestListener.onError(what, smsCodeTools.getCode(), smsCodeTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(smsCodeTools.getCode(), smsCodeTools.getMessage()));
                        }
                    }
                    break;
                case 795:
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            onStart(what);
                            // Closes the loading dialog, the confirmation dialog and any earlier
                            // alert before showing the success alert.
                            CommUtils.checkMaterialDialog(materialDialogSubmit);
                            CommUtils.checkMaterialDialog(materialDialogLogOut);
                            CommUtils.checkDialog(mAlertView);
                            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "注销成功~", true);
                            mAlertView.show();
                            // Waits two seconds so the success alert stays visible, then clears
                            // the session and goes to login. bindUntilEvent(DESTROY) drops the
                            // timer if the screen is destroyed first.
                            mCompositeDisposable.add(Observable.timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            method_goto_exit_success();
                                        }
                                    }));
                        } else {
                            // A non-20000 code is shown through onError and logged.
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            switch (what) {
                case 614:
                    // For the SMS request, the code and message are first handed to
                    // CommTools.errorTokenOrEqument with the session and an empty follow-up.
                    CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {

                        }
                    });
                    CommUtils.checkMaterialDialog(materialDialog_gainPhoneCode);
                    // Any alert still on screen is closed before a new one replaces mAlertView.
                    CommUtils.checkDialog(mAlertView);
                    if (!TextUtils.isEmpty(message)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", message, true);
                        mAlertView.show();
                    }
                    break;
                case 795:
                    CommUtils.checkMaterialDialog(materialDialogSubmit);
                    CommUtils.checkDialog(mAlertView);
                    if (!TextUtils.isEmpty(message)) {
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", message, true);
                        mAlertView.show();
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {
        }

    };

    /**
     * First stop for network results; it decides between a usable response and a connection
     * failure before any body is read.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            long responseCode = response.getHeaders().getResponseCode();
            // Any other HTTP status closes both loading dialogs and shows a network-failure toast
            // instead of parsing the body.
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else {
                CommUtils.checkMaterialDialog(materialDialog_gainPhoneCode);
                CommUtils.checkMaterialDialog(materialDialogSubmit);
                CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            switch (what) {
                case 614:
                    CommUtils.checkMaterialDialog(materialDialog_gainPhoneCode);
                    // Cancels the countdown and resets the button so the user can retry at once.
                    buttonAgain();
                    break;
                case 795:
                    CommUtils.checkMaterialDialog(materialDialogSubmit);
                    CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
                    break;
                case 613:
                    // Request id 613 is handed to CommUtils.onFailed with this activity and 202.
                    CommUtils.onFailed(AccountsAndSecurityActivity.this, 202, response);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_accounts_and_security;
    }


    @Override
    protected void initToolBar(ToolbarHelper activity_tool_bar) {
        activity_tool_bar.setLayoutSao(false, null);
        activity_tool_bar.setTitle("账户与安全");
        activity_tool_bar.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        activity_tool_bar.setLayoutClose(false, "", null);
        activity_tool_bar.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void initViews() {
        // Masks the middle digits, so 12345678901 becomes 123****8901; text with no run of eleven
        // digits is shown unchanged.
        textViewCurrentPhone.setText(_sessionErrorActivity.getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        rl_change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // Starts the number-change screen with an empty bundle.
                ActivityUtils.startActivity(mBundle, ChangeUserPhoneNumberActivity.class);
            }
        });
        // Debounced so that rapid taps do not open several cancellation dialogs.
        layoutLogoutContentInChaphone.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                method_logOutDialog();
            }
        });
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected void onClickNodata(View v) {

    }

    /**
     * Finishes only while the activity is still alive, so a late back press does nothing.
     */
    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Builds and shows the cancellation dialog and wires its input and buttons. It stores the
     * dialog in materialDialogLogOut and its code button in btnGetCodeagain, which the listeners
     * above use later.
     */
    private void method_logOutDialog() {
        materialDialogLogOut = new MaterialDialog.Builder(mActivityInstance)
                .title("确认注销当前登录账号？")
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.viewaccountlogout, false)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
        materialDialogLogOut.getTitleView().setTextSize(17);
        final View viewInSide = materialDialogLogOut.getCustomView();
        TextView tvPhoneInLogout = viewInSide.findViewById(R.id.textviewphonenumberinlogout);
        if (_sessionErrorActivity != null) {
            tvPhoneInLogout.setText(_sessionErrorActivity.getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        final ClearEditText etPhoneNumberInLogout = viewInSide.findViewById(R.id.etphonenumberinlogout);
        if (etPhoneNumberInLogout != null) {
            // Debounced by 200 ms. Once the trimmed input length equals codeCount, the soft
            // keyboard is hidden; with codeCount 6, for example, it hides 200 ms after the sixth
            // character.
            RxTextView.textChangeEvents(etPhoneNumberInLogout)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                            if (textViewTextChangeEvent.getText().toString().trim().length() == (codeCount)) {
                                KeyboardUtils.hideSoftInput(viewInSide);
                            }
                        }
                    });
        }
        btnGetCodeagain = viewInSide.findViewById(R.id.textviewreceivecodeinlogout);
        RoundTextView btnAccountLogout = viewInSide.findViewById(R.id.btn_account_logout);
        TextView tvThinking = viewInSide.findViewById(R.id.textviewthinking);

        // Checks the session phone in this order: non-empty, the simple mobile format, the exact
        // mobile format, then network connectivity. Each failed check shows its own toast.
        btnGetCodeagain.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                KeyboardUtils.hideSoftInput(mActivityInstance);
                if (!TextUtils.isEmpty(_sessionErrorActivity.getUserPhone())) {
                    if (RegexUtils.isMobileSimple(_sessionErrorActivity.getUserPhone())) {
                        if (RegexUtils.isMobileExact(_sessionErrorActivity.getUserPhone())) {
                            if (NetworkUtils.isConnected()) {
                                // Closes any earlier loading dialog before creating a new one.
                                CommUtils.checkMaterialDialog(materialDialog_gainPhoneCode);
                                materialDialog_gainPhoneCode = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
                                // Sends a GET to the SMS code endpoint with the phone appended as
                                // a path segment; the map travels with the request and comes back
                                // in the listener for logging.
                                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppLoginSmsCode()+"/"+_sessionErrorActivity.getUserPhone(), RequestMethod.GET);
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("phone", _sessionErrorActivity.getUserPhone());
                                startRequest(614, request, maps, httpListener, true, true);
                            } else {
                                CommUtils.displayToastShortCenter("网络连接失败，请稍后重试");
                            }
                        } else {
                            CommUtils.displayToastShortCenter("请输入有效手机号~");
                        }
                    } else {
                        CommUtils.displayToastShortCenter("电话格式不对~");
                    }
                } else {
                    CommUtils.displayToastShortCenter("手机号码是空~");
                }
            }
        });

        // Rejects an empty code, then posts the uuid and the trimmed code as a JSON body. The same
        // map is passed to startRequest and comes back for logging.
        btnAccountLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etPhoneNumberInLogout.getText().toString().trim())) {
                    CommUtils.displayToastShortCenter("请输入验证码~");
                    return;
                }
                KeyboardUtils.hideSoftInput(mActivityInstance);
                CommUtils.checkMaterialDialog(materialDialogSubmit);
                materialDialogSubmit = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().cancelCustomer(), RequestMethod.POST);
                Map<String, Object> maps = new HashMap<>();
                maps.put("uuid", _sessionErrorActivity.getUuid());
                maps.put("verificationCode", etPhoneNumberInLogout.getText().toString().trim());
                request.setDefineRequestBodyForJson(JSON.toJSONString(maps));
                startRequest(795, request, maps, httpListener, true, true);
            }
        });

        // Closes the dialog without cancelling the account.
        tvThinking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialDialogLogOut != null && materialDialogLogOut.isShowing()) {
                    materialDialogLogOut.dismiss();
                    materialDialogLogOut.cancel();
                }
            }
        });
    }

    /**
     * Clears the stored login data and opens LoginActivity with the int extra request_20401 set to
     * 20401.
     */
    private void method_goto_exit_success() {
        CommUtils.loginOutClearData(_sessionErrorActivity);
        Bundle mBundle = new Bundle();
        mBundle.putInt("request_20401", 20401);
        ActivityUtils.startActivity(mBundle, LoginActivity.class);
    }

    /**
     * Stops the countdown and returns the code button to its clickable "get again" state. It does
     * nothing once onDestroy has set downTimer to null.
     */
    private void buttonAgain() {
        if (downTimer != null) {
            downTimer.cancel();
            btnGetCodeagain.setEnabled(true);
            btnGetCodeagain.setText("请重新获取");
        }
    }

    /**
     * Releases everything the screen holds, after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAlertView != null) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = null;
        }
        codeCount = 4;
        // Setting the timer to null also makes buttonAgain a no-op from here on.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        CommUtils.checkMaterialDialog(materialDialog_gainPhoneCode);
        CommUtils.checkMaterialDialog(materialDialogLogOut);
        CommUtils.checkMaterialDialog(materialDialogSubmit);
        if (mCompositeDisposable != null) {
            // Clears any pending delayed navigation so it cannot fire after destroy.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }
}

/*
 * Lets a signed-in user replace their bound phone number through three server calls: a number
 * check (request id 883), an SMS code send (884) and the final change with the code (885). Button
 * clicks validate the input and call one of the method_upload_* methods. Each of these calls
 * apiRequestListener.onStart to show a progress dialog, then hands the request to startRequest
 * with httpListener. httpListener passes HTTP 200 replies to apiRequestListener.onSuccess, which
 * switches on the request id and chains the next step. All prompts share the single mAlertView
 * slot, and the 884 reply sets the countdown length and the expected code length used by the timer
 * and the code-field watcher.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.PhoneCheckCode;
import com.mimerel.dinggovern.response.PhoneCheckCodeTools;
import com.mimerel.dinggovern.response.SingleBooleanTools;
import com.mimerel.dinggovern.response.SmsCodeBean;
import com.mimerel.dinggovern.response.SmsCodeTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.tencent.mmkv.MMKV;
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
 * 更换手机号
 */
public class ChangeUserPhoneNumberActivity extends ErrorActivity {

    /**
     * New phone number input, read again for the check request, the SMS dialog text, the submit
     * request and the bind confirmation.
     */
    @BindView(R.id.edittextphonenumber)
    ClearEditText editTextPhoneNumber;

    /**
     * Requests the SMS code; disabled while the countdown runs, shows the remaining seconds, and
     * is re-enabled by MyCountDownTimer.onFinish or buttonAgain.
     */
    @BindView(R.id.btn_get_verify_code_againinchaphone)
    RoundTextView btnGetCodeagain;

    /**
     * Code input; initViews hides the keyboard once its trimmed length equals codeCount.
     */
    @BindView(R.id.edittextcoderesult)
    ClearEditText editTextCodeResult;

    @BindView(R.id.btn_submit_inchaphone)
    RoundTextView btnSubmitInChaphone;

    /**
     * Created in onCreate with the default length, replaced when an 884 reply carries a non-zero
     * time, cancelled and nulled in onDestroy.
     */
    private CountDownTimer downTimer;//计时器

    /**
     * Only one alert is tracked at a time: every new prompt passes the old one to
     * CommUtils.checkDialog before overwriting this field.
     */
    private AlertView mAlertView;
    private PermissionSetting mSetting;

    /**
     * Progress dialog created by onStart for ids 883 to 885 and passed to
     * CommUtils.checkMaterialDialog in onSuccess, onError and onDestroy.
     */
    private MaterialDialog materialDialog_check_current_phoneNumber;		 //提交中

    /**
     * Holds the 2-second delay that follows a successful bind so onDestroy can clear it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Handles parsed results by request id: 883 checks the number, 884 sends the SMS code and 885
     * changes the bound number.
     */
    private ApiRequestSubListener<org.json.JSONObject> apiRequestListener = new ApiRequestSubListener<org.json.JSONObject>() {
        @Override
        public void onStart(int what) {
            // The existing progress dialog goes through checkMaterialDialog before a new one is
            // created, so a repeated start reuses the field and doesn't leave an older dialog
            // behind.
            switch (what) {
                case 883:
                case 884:
                case 885:
                    CommUtils.checkMaterialDialog(materialDialog_check_current_phoneNumber);
                    materialDialog_check_current_phoneNumber = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<org.json.JSONObject> response, Request<org.json.JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 883:
                    CommUtils.checkMaterialDialog(materialDialog_check_current_phoneNumber);
                    // The body is re-parsed from its JSON text; when parsing gives null, the 883
                    // case does nothing beyond the dialog handling above.
                    PhoneCheckCodeTools phoneCheckCodeTools = PhoneCheckCodeTools.getPhoneCheckCodeTools(response.get().toString());
                    if (phoneCheckCodeTools != null) {
                        int code = phoneCheckCodeTools.getCode();
                        // 20000 is the success code tested in all three cases; any other code is
                        // shown through onError and recorded with addLog.
                        if (code == 20000) {
                            PhoneCheckCode data = phoneCheckCodeTools.getData();
                            if (data != null) {
                                // isExist picks the next step: 1 shows the server's desc and
                                // stops, 2 asks for confirmation ("继续更换") before the SMS dialog,
                                // and 3 opens the SMS dialog at once. Any other value, or a null
                                // data, shows nothing.
                                final int isExist = data.getIsExist();
                                String desc = data.getDesc();
                                if (isExist == 1) {
                                    CommUtils.checkDialog(mAlertView);
                                    mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", desc, true);
                                    mAlertView.show();
                                } else if (isExist == 2) {
                                    CommUtils.checkDialog(mAlertView);
                                    mAlertView = CommUtils.method_showAlertViewTwoButtonWithTitle(mActivityInstance, "取消", "继续更换", desc, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Position -1 is treated as cancel; any other position
                                            // carries on.
                                            if (position != -1) {
                                                // isExist is passed through so the SMS request can
                                                // send it to the server.
                                                method_showPhoneMessageDialogAndSend(isExist);
                                            }
                                        }
                                    });
                                    mAlertView.setCancelable(true).show();
                                } else if (isExist == 3) {
                                    method_showPhoneMessageDialogAndSend(isExist);// 弹出发送消息dialog
                                }
                            }
                        } else {
                            // The error path reuses this listener's own onError to show the
                            // message and addLog to record the code and message.
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, phoneCheckCodeTools.getCode(), phoneCheckCodeTools.getMessage());
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(phoneCheckCodeTools.getCode(), phoneCheckCodeTools.getMessage()));
                            }
                        }
                    }
                    break;

                case 884:
                    CommUtils.checkMaterialDialog(materialDialog_check_current_phoneNumber);
                    SmsCodeTools smsCodeTools = SmsCodeTools.getSmsCodeTools(response.get().toString());
                    if (smsCodeTools != null) {
                        int code = smsCodeTools.getCode();
                        if (code == 20000) {
                            SmsCodeBean data = smsCodeTools.getData();
                            if (data != null) {
                                // The server supplies the countdown length in seconds and the code
                                // length. codeCount then drives the keyboard-hiding watcher in
                                // initViews.
                                timeTotal = data.getTime();//倒计时时间
                                codeCount = data.getCodeLength();//验证码长度
                                // A time of 60 gives a timer of 60000 ms that ticks every 1000 ms.
                                // With a time of 0, the timer already held in downTimer is started
                                // again.
                                if (timeTotal != 0) {
                                    downTimer = new MyCountDownTimer(timeTotal * 1000, 1000);
                                }
                                // Starting the timer disables the button; only onFinish or
                                // buttonAgain enables it again.
                                if (downTimer != null) {
                                    downTimer.start();
                                    btnGetCodeagain.setEnabled(false);
                                }
                            }
                        } else {
                            // On a failed send the button is reset so the user can ask for a new
                            // code straight away.
                            buttonAgain();
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, smsCodeTools.getCode(), smsCodeTools.getMessage());
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(smsCodeTools.getCode(), smsCodeTools.getMessage()));
                            }
                        }
                    } else {
                        // Shown when the reply body could not be parsed, and also logged.
                        CommUtils.displayToastShort(mActivityInstance, "json处理 singleObjectTools 是空值~");
                        if (apiRequestListener != null) {
                            apiRequestListener.addLog(what, request, params, "json处理 singleObjectTools 是空值~");
                        }
                    }
                    break;

                case 885:
                    CommUtils.checkMaterialDialog(materialDialog_check_current_phoneNumber);
                    // The 885 reply only carries a code and message; success means the number is
                    // now bound.
                    SingleBooleanTools singleBooleanTools = SingleBooleanTools.getSingleBooleanTools(response.get().toString());
                    if (singleBooleanTools != null) {
                        int code = singleBooleanTools.getCode();
                        if (code == 20000) {
                            CommUtils.checkDialog(mAlertView);
                            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "绑定成功，请重新登录~", true);
                            mAlertView.show();

                            // The 2000 ms delay keeps the success alert visible before leaving.
                            // bindUntilEvent(DESTROY) drops the timer if the activity dies first,
                            // and adding it to the composite lets onDestroy clear it.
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
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, singleBooleanTools.getCode(), singleBooleanTools.getMessage());
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleBooleanTools.getCode(), singleBooleanTools.getMessage()));
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // The progress dialog is dismissed for every id first. A message is shown only when it
            // is non-empty, so an error with an empty message shows nothing.
            CommUtils.checkMaterialDialog(materialDialog_check_current_phoneNumber);
            switch (what) {
                case 883:
                    if (!TextUtils.isEmpty(message)) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", message, true);
                        mAlertView.show();
                    }
                    break;
                case 884:
                    if (!TextUtils.isEmpty(message)) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", message, true);
                        mAlertView.show();
                    }
                    break;
                case 885:
                    if (!TextUtils.isEmpty(message)) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", message, true);
                        mAlertView.show();
                    }
                    break;
            }
        }
    };

    /**
     * Transport-level callback that sits between the request queue and apiRequestListener.
     */
    private HttpListener<org.json.JSONObject> httpListener = new HttpListener<org.json.JSONObject>() {

        @Override
        public void onSucceed(int what, Response<org.json.JSONObject> response, Request<org.json.JSONObject> request, Map<String, Object> params) {
            // Only status 200 reaches the id switch; any other status gets just a network toast,
            // and the progress dialog is not dismissed here.
            if (response.getHeaders().getResponseCode() == 200) {
                if (apiRequestListener != null) {
                    apiRequestListener.onSuccess(what, response, request, params);
                }
            } else {
                CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<org.json.JSONObject> response, Request<org.json.JSONObject> request, Map<String, Object> params) {
            if (what == 614) {
                buttonAgain();
            }
            // Every failure, whatever its id, is handed to CommUtils.onFailed together with this
            // activity and the response.
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 202, response);
        }
    };

    /**
     * Both buttons share one handler, which branches on the view id.
     */
    @OnClick({R.id.btn_get_verify_code_againinchaphone, R.id.btn_submit_inchaphone})
    public void ClickInChaPhone(View view) {
        if (view.getId() == R.id.btn_get_verify_code_againinchaphone) {//获取验证码
            // Rapid repeat taps are ignored, so double taps don't send duplicate requests.
            if (!DoubleClickListener.isFastDoubleClick()) {
                KeyboardUtils.hideSoftInput(mActivityInstance);//隐藏键盘
                final String phoneNumber;
                // If the view is not bound, the empty string falls into the "please enter" prompt
                // below.
                if (editTextPhoneNumber != null) {
                    phoneNumber = editTextPhoneNumber.getText().toString().trim();
                } else {
                    phoneNumber = "";
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请输入手机号码~", true);
                    mAlertView.show();
                    return;
                }
                // Checks run in order: empty, then isMobileSimple (format), then isMobileExact
                // (valid number). The first failure shows one alert and returns.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (!RegexUtils.isMobileSimple(phoneNumber)) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "电话格式不对~", true);
                        mAlertView.show();
                        return;
                    } else {
                        if (!RegexUtils.isMobileExact(phoneNumber)) {
                            CommUtils.checkDialog(mAlertView);
                            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请输入有效手机号~", true);
                            mAlertView.show();
                            return;
                        } else {
                            // Connectivity is checked only after validation; a connected device
                            // starts the 883 → 884 chain.
                            if (NetworkUtils.isConnected()) {
                                method_upload_checkPhoneNumber(phoneNumber);
                            } else {
                                CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
                            }
                        }
                    }
                } else {
                    CommUtils.displayToastShort(mActivityInstance, "手机号码不能为空");
                }
            }
        } else if (view.getId() == R.id.btn_submit_inchaphone) {//提交修改
            if (!DoubleClickListener.isFastDoubleClick()) {
                KeyboardUtils.hideSoftInput(mActivityInstance);//隐藏键盘
                // The same validation as for the code button, but here the field is read without a
                // null check.
                final String phoneNumberForSubmit = editTextPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumberForSubmit)) {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请输入手机号码~", true);
                    mAlertView.show();
                    return;
                }
                if (!TextUtils.isEmpty(phoneNumberForSubmit)) {
                    if (!RegexUtils.isMobileSimple(phoneNumberForSubmit)) {
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "电话格式不对~", true);
                        mAlertView.show();
                        return;
                    } else {
                        if (!RegexUtils.isMobileExact(phoneNumberForSubmit)) {
                            CommUtils.checkDialog(mAlertView);
                            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "请输入有效手机号~", true);
                            mAlertView.show();
                            return;
                        }
                    }
                }

                // The code must be non-empty; its length is not compared with codeCount here.
                final String verificationCode = editTextCodeResult.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "验证码不能为空~", true);
                    mAlertView.show();
                    return;
                }

                // Nothing is sent until the user confirms, and the network check runs at confirm
                // time, not at click time.
                CommUtils.checkDialog(mAlertView);
                mAlertView = CommUtils.method_showAlertViewTwoButtonWithTitle(mActivityInstance, "取消", "绑定", "即将绑定" + editTextPhoneNumber.getText().toString().trim(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            if (NetworkUtils.isConnected()) {
                                method_upload_newPhoneNumber(phoneNumberForSubmit, verificationCode);
                            } else {
                                CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
                            }
                        }
                    }
                });
                // The header is rebuilt with the same text and the number coloured blue; the click
                // listener is null, so tapping the number does nothing.
                SpanUtils.with(mAlertView.getTvAlertMsgInHeader())
                        .append("即将绑定")
                        .append(editTextPhoneNumber.getText().toString().trim())
                        .setClickSpan(ColorUtils.getColor(R.color.blue), true, null)
                        .create();
                mAlertView.setCancelable(true);
                mAlertView.show();
            }
        }
    }


    @Override
    protected void gainDatas() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews and before any request, because the listeners and dialogs use
        // mActivityInstance.
        mActivityInstance = this;
        // Field initialisers run before onCreate, so timeTotal is still its default of 60 here,
        // giving 60000 ms with 1000 ms ticks.
        downTimer = new MyCountDownTimer(timeTotal * 1000, 1000);
        mSetting = new PermissionSetting(this);
        initViews();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_user_phone_number;
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {
        // Only the back icon is shown in the toolbar, and it leads to methodBack.
        mToolbarHelper.setLayoutSao(false, null);
        mToolbarHelper.setTitle("更换手机号");
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void initViews() {
        // Debouncing by 200 ms means the length check runs only after typing pauses. With the
        // default codeCount of 4, typing a fourth character hides the keyboard.
        RxTextView.textChangeEvents(editTextCodeResult)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        if (textViewTextChangeEvent.getText().toString().trim().length() == codeCount) {
                            KeyboardUtils.hideSoftInput(mActivityInstance);
                        }
                    }
                });
    }

    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    protected void methodBack() {
        // finishActivity runs only while the activity is still alive, so a second back press after
        // finishing does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Countdown length in seconds; 60 by default, replaced by the time in the 884 reply.
     */
    private int timeTotal = 60;
    /**
     * Expected verification code length; 4 by default, set from the 884 reply and reset to 4 in
     * onDestroy.
     */
    private int codeCount = 4;

    /**
     * Shows the countdown on the code button and restores it when time runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {
            if (btnGetCodeagain != null) {
                // Integer division drops the fraction: 59400 ms left shows "还剩余59秒". The null
                // check covers ticks that arrive when the view is no longer bound.
                btnGetCodeagain.setText("还剩余" + millisUntilFinished / 1000 + "秒");
            }
        }

        public void onFinish() {
            if (btnGetCodeagain != null) {
                // The button comes back enabled with a prompt to request a new code.
                btnGetCodeagain.setEnabled(true);
                btnGetCodeagain.setText("请重新获取");
            }
        }
    }

    /**
     * Asks the user to confirm the target number before the SMS request (884) is sent.
     */
    private void method_showPhoneMessageDialogAndSend(final int isExist) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = CommUtils.method_showAlertViewTwoButtonWithTitle(mActivityInstance, "取消", "确定", "发送验证码到:" + editTextPhoneNumber.getText().toString().trim(), new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {//确定
                    // The uuid comes from the session object when it exists, otherwise from the
                    // "p_uuid" entry in the default MMKV store.
                    if (_sessionErrorActivity != null) {
                        method_upload_verification_code(editTextPhoneNumber.getText().toString().trim(), _sessionErrorActivity.getUuid(), isExist);
                    } else {
                        method_upload_verification_code(editTextPhoneNumber.getText().toString().trim(), MMKV.defaultMMKV().decodeString("p_uuid"), isExist);
                    }
                }
            }
        });

        TextView tvAlertMsgInHeader = mAlertView.getTvAlertMsgInHeader();
        // The header is left-aligned, and the number becomes a blue clickable span.
        tvAlertMsgInHeader.setGravity(Gravity.LEFT);
        if (tvAlertMsgInHeader != null) {
            SpanUtils.with(tvAlertMsgInHeader)
                    .append("发送验证码到:")
                    .append(editTextPhoneNumber.getText().toString().trim())
                    .setClickSpan(ColorUtils.getColor(R.color.blue), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the number starts the intent CommUtils builds for dialling
                            // it; if the field has become empty, a toast is shown instead.
                            if (!TextUtils.isEmpty(editTextPhoneNumber.getText().toString().trim())) {
                                mActivityInstance.startActivity(CommUtils.callThePhoneNumAction_dial(editTextPhoneNumber.getText().toString().trim()));
                            } else {
                                CommUtils.displayToastShort(mActivityInstance, "电话信息获取失败~");
                            }
                        }
                    })
                    .create();
        }
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 核对手机号是否通过
     *
     * @param phone
     */
    private void method_upload_checkPhoneNumber(final String phone) {
        // onStart shows the progress dialog before the request is queued.
        if (apiRequestListener != null) {
            apiRequestListener.onStart(883);
        }
        Request<org.json.JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().verifyPhoneForApp(), RequestMethod.POST);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // fastjson turns the one-entry map into a JSON body holding only the phone field.
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
        // A separate Object-valued map is built for logging because startRequest takes Map<String,
        // Object>; the String map above is only used for the body.
        Map<String, Object> params_log1 = new HashMap<>();
        params_log1.put("phone", phone);
        startRequest(883, mRequest, params_log1, httpListener, true, true);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void method_upload_verification_code(final String phone, final String uuid, final int isExist) {
        // The body carries phone, uuid and the isExist value from the 883 reply; the same map is
        // also passed on for logging.
        if (apiRequestListener != null) {
            apiRequestListener.onStart(884);
        }
        // The endpoint URL comes from the Constants singleton.
        Request<org.json.JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().sendSmsCode(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("uuid", uuid);
        params.put("isExist", isExist);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(884, mRequest, params, httpListener, true, true);
    }

    /**
     * 更换手机号
     *
     * @param phone
     */
    private void method_upload_newPhoneNumber(final String phone, final String verificationCode) {
        // Final step; it runs only after the bind confirmation in the submit handler.
        if (apiRequestListener != null) {
            apiRequestListener.onStart(885);
        }
        Request<org.json.JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().modifyPhoneForApp(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // Same uuid source as the SMS request: the session object first, then the MMKV "p_uuid"
        // entry.
        if (_sessionErrorActivity != null) {
            params.put("uuid", _sessionErrorActivity.getUuid());
        } else {
            params.put("uuid", MMKV.defaultMMKV().decodeString("p_uuid"));
        }
        // The code is sent as typed (trimmed), with no check against codeCount.
        params.put("verificationCode", verificationCode);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(885, mRequest, params, httpListener, true, true);
    }

    @Override
    protected void onDestroy() {
        // Cleanup cancels the timer so no tick touches the views afterwards, dismisses the alert
        // and progress dialogs, and clears any pending success delay.
        super.onDestroy();
        // Resets to the default so the next code length starts again from 4.
        codeCount = 4;
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        if (editTextCodeResult != null) {
            editTextCodeResult.setText("");
        }
        if (mAlertView != null) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        CommUtils.checkMaterialDialog(materialDialog_check_current_phoneNumber);
        if (mCompositeDisposable != null) {
            // Clearing the composite disposes the pending 2-second delay, so
            // method_goto_exit_success does not run after destruction.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Resets the code button for a retry, but only if a timer exists; cancelling the timer stops
     * onTick from overwriting the text.
     */
    private void buttonAgain() {
        if (downTimer != null) {
            downTimer.cancel();
            btnGetCodeagain.setEnabled(true);
            btnGetCodeagain.setText("请重新获取");
        }
    }

    /**
     * 更换手机号绑定成功，回到登录页面
     */
    private void method_goto_exit_success() {
        // Login data is cleared before LoginActivity starts. The bundle carries "request_20401"
        // with the value 20401, and this activity does not finish itself here.
        CommUtils.loginOutClearData(_sessionErrorActivity);//清除数据
        Bundle bundle = new Bundle();
        bundle.putInt("request_20401", 20401);
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }
}

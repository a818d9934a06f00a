/*
 * Runs a registration form inside a fragment: it collects area, address, name, phone, invite code,
 * SMS code and agreement consent, requests an SMS code, and posts the completed form. Area choice
 * is a round trip over EventBus: a click posts EventToRegisterParent(3037), and an
 * EventToRegisterSon with message 3037 supplies the area id and full name, which reaches the label
 * through mHandler. Each network reply goes from NoHttp to httpListener, which accepts only HTTP
 * 200, and then to apiRequestListener, which branches on request id 6140 (SMS code) or 6141
 * (submit). onCreate registers the EventBus subscriber and builds the countdown timer, and
 * onDestroy cancels timers, callbacks and Rx subscriptions and unregisters. In debug builds,
 * typing "1024" into the address field switches the server environment.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventToRegisterParent;
import com.mimerel.dinggovern.event.EventToRegisterSon;
import com.mimerel.dinggovern.event.RxBusLogin;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.SmsCodeBean;
import com.mimerel.dinggovern.response.SmsCodeTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Uses inherited members not declared here, such as startRequest, sendMsg, mActivityInstance and
 * _sessionErrorActivity, so the request and session plumbing lives in FragmentClamour.
 */
public class RegisterDingFragment extends FragmentClamour {


    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate; method_uploadForm reads its registration id as the deviceToken field, so
     * submit depends on onCreate having run.
     */
    private PushAgent mPushAgent;
    /**
     * 选择完成后的区域区id;
     */
    private String areaIdLastOne;
    private View view_registerdingfragment;
    private RelativeLayout layoutchooselequyu;
    private TextView textviewquyuname;
    private ClearEditText editviewAddress, editviewYourName, editviewYourPhone, editAuthinvitationDing, etphoneCodeNumber;
    private RoundTextView btn_CodeAgain, buttonTosSubmit;
    private AlertView mAlertView;
    private CheckBox imageAgreementCheckbox;

    private String messageNull = "暂无数据~";

    /**
     * Holds the Rx subscriptions created in this fragment so onDestroy can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public RegisterDingFragment() {

    }

    /**
     * Factory that packs both strings into the arguments Bundle before returning the new fragment.
     */
    public static RegisterDingFragment newInstance(String param1, String param2) {
        RegisterDingFragment fragment = new RegisterDingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    public void onClickNodata(View view) {

    }

    /**
     * Drives the resend button's countdown; replaced when the SMS reply carries a new duration and
     * nulled in onDestroy.
     */
    private CountDownTimer downTimer;
    /**
     * Countdown length in seconds; starts at 60 and is overwritten by the time value of a
     * successful SMS code reply.
     */
    private int timeTotal = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default timer of 60 * 1000 = 60000 ms that ticks every 1000 ms, so the button label
        // changes once per second.
        downTimer = new MyCountDownTimerInRegisterDing(timeTotal * 1000, 1000);
        // The field initializer already creates the container, so this only recreates it if it has
        // somehow become null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mPushAgent = PushAgent.getInstance(Utils.getApp());
        mPushAgent.onAppStart();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // a recreated fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and wires the layout only once per fragment instance; later calls return the
        // cached view, so initViews and its listeners are not attached twice.
        if (view_registerdingfragment == null) {
            view_registerdingfragment = inflater.inflate(R.layout.activity_register, container, false);
            initViews(view_registerdingfragment);
        }
        Session.handlerFragment(view_registerdingfragment);
        return view_registerdingfragment;
    }

    /**
     * Message id that onEventMainThreadRegisterDing passes to sendMsg and handleMessage matches as
     * 207.
     */
    private final int HANDLER_RECEIVEDATAS_TEXT = 207;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; the area label and the delayed login jump both run through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 207:
                    // Skips the update when the label view does not exist, for example before
                    // onCreateView has run.
                    if (!ObjectUtils.isEmpty(textviewquyuname)) {
                        String addressNameFull = (String) message.obj;
                        CommUtils.setText(textviewquyuname, addressNameFull);
                        break;
                    }
            }
        }
    };


    /**
     * Interprets the server's JSON body for each request id and routes failures through onError
     * plus addLog.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                // SMS code reply; a code of 20000 starts the countdown, and any other code resets
                // the button and reports the server's code and message.
                case 6140:
                    SmsCodeTools smsCodeTools = SmsCodeTools.getSmsCodeTools(response.get().toString());
                    if (smsCodeTools != null) {
                        if (smsCodeTools.getCode() == 20000) {
                            SmsCodeBean data = smsCodeTools.getData();
                            if (data != null) {
                                // Example: a reply time of 90 cancels the old timer and builds one
                                // for 90 * 1000 = 90000 ms. A time of 0 keeps the existing timer
                                // with its earlier duration, though timeTotal itself becomes 0.
                                timeTotal = data.getTime();
                                if (timeTotal != 0) {
                                    if (downTimer != null)
                                        downTimer.cancel();
                                    downTimer = new MyCountDownTimerInRegisterDing(timeTotal * 1000, 1000);
                                }
                                if (downTimer != null) {
                                    downTimer.start();
                                    // The button stays disabled until onFinish or buttonAgain
                                    // re-enables it, which blocks repeated code requests during
                                    // the countdown.
                                    btn_CodeAgain.setEnabled(false);
                                }
                            } else {
                                CommUtils.displayToastShort(getActivity(), "获取验证码异常~");
                            }
                        } else {
                            // Stops the countdown and re-enables the button so the user can
                            // request a new code after a server-side refusal.
                            buttonAgain();
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, smsCodeTools.getCode(), smsCodeTools.getMessage());
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(smsCodeTools.getCode(), smsCodeTools.getMessage()));
                            }
                        }
                    }
                    break;
                case 6141:
                    // Registration submit reply; only code 20000 counts as success.
                    SingleObjectTools singleObject = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObject != null) {
                        if (singleObject.getCode() == 20000) {
                            String editviewYourPhoneString = editviewYourPhone.getText().toString().trim();
                            // A blank phone field at reply time skips the success toast, the
                            // RxBusLogin post and the screen close.
                            if (!TextUtils.isEmpty(editviewYourPhoneString)) {
                                // Emits 0 then 1 in order on the main thread: 0 shows the success
                                // toast and posts the phone number, and 1 hides the keyboard and
                                // finishes the host activity.
                                mCompositeDisposable.add(Observable.just(0, 1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        if (integer == 0) {
                                            CommUtils.displayToastShort(getActivity(), "注册成功~");
                                            // Posts event id 2930 with the trimmed phone number,
                                            // read again from the field rather than taken from the
                                            // request map.
                                            RxBus.getInstance().post(new RxBusLogin(2930, editviewYourPhone.getText().toString().trim()));
                                        } else if (integer == 1) {
                                            if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                                                KeyboardUtils.hideSoftInput(getActivity());
                                            }
                                            if (ActivityUtils.isActivityAlive(getActivity())) {
                                                ActivityUtils.finishActivity(getActivity());
                                            }
                                        }
                                    }
                                }));
                            }
                        } else {
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, singleObject.getCode(), singleObject.getMessage());
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObject.getCode(), singleObject.getMessage()));
                            }
                        }
                    }
                    break;
            }

        }

        @Override
        public void onError(int what, int code, String message) {
            switch (what) {
                // SMS code errors pass through CommTools.errorTokenOrEqument first, which is given
                // a callback that shows the generic error; other request ids show it directly.
                case 6140:
                    CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, mActivityInstance, code, message);
                        }
                    });
                    break;
                default:
                    CommUtils.onError(true, mActivityInstance, code, message);
                    break;

            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(what, request, params, message);
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Any non-200 status shows the connection-failure toast and never reaches
            // apiRequestListener, so business error codes are only examined on HTTP 200.
            boolean responseOk = response.getHeaders().getResponseCode() == 200;
            if (responseOk) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures for every request id are delegated to CommUtils.onFailed with
            // this fragment.
            CommUtils.onFailed(RegisterDingFragment.this, 202, response);
        }
    };

    /**
     * Binds the views of the cached layout, attaches click handlers and sets up the debug
     * environment switch; called once from onCreateView.
     */
    protected void initViews(View view) {
        layoutchooselequyu = view.findViewById(R.id.layoutchooselequyuregding);
        textviewquyuname = view.findViewById(R.id.textviewquyunameregding);
        editviewAddress = view.findViewById(R.id.editviewaddressregding);
        editviewYourName = view.findViewById(R.id.editviewyournameregding);
        editviewYourPhone = view.findViewById(R.id.editviewyourphoneregding);
        editAuthinvitationDing = view.findViewById(R.id.textviewauthinvitationeditding);
        etphoneCodeNumber = view.findViewById(R.id.etphonecodenumberregding);
        btn_CodeAgain = view.findViewById(R.id.btn_codeagainregding);
        buttonTosSubmit = view.findViewById(R.id.buttontossubmitregding);


        LinearLayout linearlayouttoptwoconinding = view.findViewById(R.id.linearlayouttoptwoconinding);
        imageAgreementCheckbox = view.findViewById(R.id.imageagreementcheckboxinding);
        // Makes the whole agreement row a tap target that flips the checkbox, which
        // method_uploadForm checks before submitting.
        if (linearlayouttoptwoconinding != null) {
            linearlayouttoptwoconinding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imageAgreementCheckbox != null) {
                        if (imageAgreementCheckbox.isChecked()) {
                            imageAgreementCheckbox.setChecked(false);
                        } else {
                            imageAgreementCheckbox.setChecked(true);
                        }
                    }
                }
            });
        }

        TextView textagreementurlinding = view.findViewById(R.id.textagreementurlinding);
        TextView textsecrecyturlinding = view.findViewById(R.id.textsecrecyturlinding);
        textagreementurlinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommUtils.methodAgreementUrl(mActivityInstance, "用户协议");
            }
        });
        textsecrecyturlinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommUtils.methodSecrecytUrl(mActivityInstance, "隐私政策");
            }
        });

        // All four views share one listener type that dispatches on view id; the area row, resend
        // button and submit button each have a case.
        layoutchooselequyu.setOnClickListener(new OnClickInRegister());
        editviewAddress.setOnClickListener(new OnClickInRegister());
        btn_CodeAgain.setOnClickListener(new OnClickInRegister());
        buttonTosSubmit.setOnClickListener(new OnClickInRegister());

        if (editviewAddress != null) {
            // Waits 1000 ms after the last text change, then lets an event through only in a debug
            // build and only when the address text is exactly "1024".
            Disposable disposable = RxTextView.textChangeEvents(editviewAddress).debounce(1000, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<TextViewTextChangeEvent>() {
                @Override
                public boolean test(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                    return AppUtils.isAppDebug() && TextUtils.equals(textViewTextChangeEvent.getText().toString(), "1024");
                }
            }).subscribeWith(new DisposableObserver<TextViewTextChangeEvent>() {
                @Override
                public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                    //地址栏输入1024时切换测试/正式环境
                    MMKV.defaultMMKV().encode("isoperatedoor", true);
                    // Removing the stored userToken header stops later requests from carrying the
                    // previous environment's token.
                    if (NoHttp.getInitializeConfig().getHeaders().containsKey("userToken")) {
                        NoHttp.getInitializeConfig().getHeaders().remove("userToken");
                    }
                    if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    }
                    // Closes the home screen if it is in the back stack so nothing keeps using the
                    // old server prefix.
                    if (ActivityUtils.isActivityExistsInStack(HomeMainActivity.class)) {
                        ActivityUtils.finishActivity(HomeMainActivity.class);
                    }
                    // Toggles on the stored value: "official" switches to test and "test" switches
                    // to official; any other stored value runs neither switch, although the steps
                    // above have already run.
                    String environment = MMKV.defaultMMKV().decodeString("environment");
                    if (TextUtils.equals(environment, "official")) {
                        method_test();
                    } else if (TextUtils.equals(environment, "test")) {
                        method_official();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            mCompositeDisposable.add(disposable);
        }


    }

    /**
     * 切换到测试环境
     */
    private void method_test() {
        // Marks the build as non-release, points both URL prefixes at the test server and stores
        // "test" so the next toggle goes the other way.
        Constants.getInstance().setRelease(false);
        Constants.getInstance().setPublic_url_prefix("http://203.0.113.10:19181/");
        Constants.getInstance().setPublic_url_prefix_p("http://203.0.113.10:19181/");
        MMKV.defaultMMKV().encode("environment", "test");
        switchBackDoor();
        CommUtils.displayToastLong(getActivity(), "测试环境" + Constants.getInstance().getSystemConfig());
        VibrateUtils.vibrate(1200L);
    }

    /**
     * 切换到正式环境
     */
    private void method_official() {
        // Marks the build as release, points both URL prefixes at the production server and stores
        // "official" for the next toggle.
        Constants.getInstance().setRelease(true);
        Constants.getInstance().setPublic_url_prefix("https://api.service.example/");
        Constants.getInstance().setPublic_url_prefix_p("https://api.service.example/");
        MMKV.defaultMMKV().encode("environment", "official");
        switchBackDoor();
        CommUtils.displayToastLong(getActivity(), "正式环境" + Constants.getInstance().getSystemConfig());
        VibrateUtils.vibrate(1200L);
    }

    /**
     * Clears session data, then after 1000 ms mRunnable opens the login screen; onDestroy removes
     * the callback if the fragment is destroyed first.
     */
    private void switchBackDoor() {
        CommUtils.ClearAllOutData(_sessionErrorActivity, getActivity());
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * 延时跳转登录页
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The login screen opens only when the session holder is non-null.
            if (_sessionErrorActivity != null) {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        }
    };


    /**
     * Re-enables the button only when a timer exists, so after onDestroy has nulled downTimer this
     * does nothing.
     */
    private void buttonAgain() {
        if (downTimer != null) {
            downTimer.cancel();
            btn_CodeAgain.setEnabled(true);
            btn_CodeAgain.setText("请重新获取");
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     */
    private void method_code(String phone) {
        // Puts the phone number in the URL path of a GET; params is null, so error logging for id
        // 6140 receives no parameter map.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppSignInSmsCode() + "/" + phone, RequestMethod.GET);
        startRequest(6140, request, null, httpListener, true, true);
    }

    /**
     * 上传信息
     */
    private void method_uploadForm(String areaIdString) {
        // Validates in order (area name, name, empty phone, simple phone format, exact phone
        // format, SMS code, agreement) and stops at the first failure with one alert; address and
        // invite code may be empty.
        String areaNameString = textviewquyuname.getText().toString().trim();
        String editviewAddressString = editviewAddress.getText().toString().trim();
        String editviewYourNameString = editviewYourName.getText().toString().trim();
        String editviewYourPhoneString = editviewYourPhone.getText().toString().trim();
        String editAuthinvitationString = editAuthinvitationDing.getText().toString().trim();//授权邀请码
        String etphoneCodeNumberString = etphoneCodeNumber.getText().toString().trim();
        String identifier = mPushAgent.getRegistrationId();//推送设备标识
        if (TextUtils.isEmpty(areaNameString)) {
            // Reads the message from resources only while the fragment is attached, since
            // getActivity() may be null otherwise; a literal text is the fallback.
            if (isAdded()) {
                method_showAlert(getActivity().getResources().getString(R.string.stextviewquyuname));
            } else {
                method_showAlert("请选择您所属的区域");
            }
            return;
        }

        if (TextUtils.isEmpty(editviewYourNameString)) {
            if (isAdded()) {
                method_showAlert(getActivity().getResources().getString(R.string.seditviewyourname));
            } else {
                method_showAlert("请输入您的姓名");
            }
            return;
        }

        if (TextUtils.isEmpty(editviewYourPhoneString)) {
            if (isAdded()) {
                method_showAlert(getActivity().getResources().getString(R.string.seditviewyourphone));
            } else {
                method_showAlert("请输入您的手机号");
            }
            return;
        }

        if (!RegexUtils.isMobileSimple(editviewYourPhoneString)) {
            if (isAdded()) {
                method_showAlert(getActivity().getResources().getString(R.string.phonewrongformat));
            } else {
                method_showAlert("您输入电话格式不对~");
            }
            return;
        }

        if (!RegexUtils.isMobileExact(editviewYourPhoneString)) {
            if (isAdded()) {
                method_showAlert(getActivity().getResources().getString(R.string.phoneeffective));
            } else {
                method_showAlert("请输入有效手机号~");
            }
            return;
        }

        if (TextUtils.isEmpty(etphoneCodeNumberString)) {
            if (isAdded()) {
                method_showAlert(getActivity().getResources().getString(R.string.setphonecodenumber));
            } else {
                method_showAlert("请输入验证码~");
            }
            return;
        }

        // Consent is required; the row click handler in initViews is the other way to set this
        // box.
        if (!imageAgreementCheckbox.isChecked()) {
            method_showAlert("勾选同意隐私协议方可使用本应用~");
            return;
        }

        // Posts to the sign-in endpoint; areaIdString comes from the last EventToRegisterSon, not
        // from the label text checked above.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().singnIn(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaIdString);//区域编码
        map.put("address", editviewAddressString);//详细地址
        map.put("name", editviewYourNameString);//用户姓名
        map.put("phone", editviewYourPhoneString);//手机号
        map.put("recommendCode", editAuthinvitationString);//推荐码
        // The family fields reuse the user's own name and phone.
        map.put("familyName", editviewYourNameString);//家人姓名
        map.put("familyPhone", editviewYourPhoneString);//家人手机号
        map.put("verificationCode", etphoneCodeNumberString);//验证码
        map.put("deviceToken", identifier);//设备唯一标识
        // Sends the map as a JSON body, and also passes the same map to startRequest so success
        // and error logging can include it.
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // Id 6141 selects the submit branch in apiRequestListener.onSuccess.
        startRequest(6141, request, map, httpListener, true, true);
    }


    /**
     * Shared click handler; each case is ignored when DoubleClickListener reports a fast repeat
     * tap.
     */
    private class OnClickInRegister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layoutchooselequyuregding://选择区域
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        if (ActivityUtils.isActivityAlive(getActivity()) && KeyboardUtils.isSoftInputVisible(getActivity())) {
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                        // Asks for area selection with message 3037; the answer comes back as
                        // EventToRegisterSon with the same 3037 in onEventMainThreadRegisterDing.
                        EventBus.getDefault().post(new EventToRegisterParent(3037));

                    }
                    break;

                case R.id.btn_codeagainregding://获取验证码
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                        // Applies the same three phone checks as the submit path before any
                        // network call.
                        String yourphone = editviewYourPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(yourphone)) {
                            if (isAdded()) {
                                method_showAlert(getActivity().getResources().getString(R.string.seditviewyourphone));
                            } else {
                                method_showAlert("请输入您的手机号");
                            }
                            return;
                        }
                        if (!RegexUtils.isMobileSimple(yourphone)) {
                            if (isAdded()) {
                                method_showAlert(getActivity().getResources().getString(R.string.phonewrongformat));
                            } else {
                                method_showAlert("您输入电话格式不对~");
                            }
                            return;
                        }
                        if (!RegexUtils.isMobileExact(yourphone)) {
                            if (isAdded()) {
                                method_showAlert(getActivity().getResources().getString(R.string.phoneeffective));
                            } else {
                                method_showAlert("请输入有效手机号");
                            }
                            return;
                        }
                        // Without a connection only a toast is shown and the countdown does not
                        // start.
                        if (NetworkUtils.isConnected()) {
                            mCompositeDisposable.add(Observable.just(0, 1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    if (integer == 0) {

                                        // Step 0 requests a token when the session has none, and
                                        // step 1 then sends the SMS code request; both run in this
                                        // order on the main thread.
                                        boolean isEmpty = TextUtils.isEmpty(_sessionErrorActivity.getToken());
                                        if (isEmpty) {
                                            CommUtils.getTokenInterface(Constants.getInstance().getPublic_url_prefix(), getActivity(), _sessionErrorActivity);
                                        }
                                    } else if (integer == 1) {
                                        method_code(yourphone);
                                    }
                                }
                            }));
                        } else {
                            CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                        }
                    }
                    break;
                case R.id.buttontossubmitregding://提交
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                        // An empty area id means no selection event has arrived yet, so the form
                        // is never uploaded.
                        if (!TextUtils.isEmpty(areaIdLastOne)) {
                            method_uploadForm(areaIdLastOne);
                        } else {
                            method_showAlert("请选择区域~");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Passes the previous alert to CommUtils.checkDialog before replacing it, then shows a
     * cancelable alert with one close button.
     */
    private void method_showAlert(String showAlertString) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", showAlertString, null, new String[]{"关    闭"}, null, getActivity(), AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }


    /**
     * Clears the form fields, dismisses any alert, cancels the countdown, removes pending handler
     * work and Rx subscriptions, and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (textviewquyuname != null) {
            textviewquyuname.setText("");
        }
        if (editviewAddress != null) {
            editviewAddress.setText("");
        }
        if (editviewYourName != null) {
            editviewYourName.setText("");
        }
        if (editviewYourPhone != null) {
            editviewYourPhone.setText("");
        }
        if (etphoneCodeNumber != null) {
            etphoneCodeNumber.setText("");
        }
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        if (etphoneCodeNumber != null) {
            etphoneCodeNumber.setText("");
        }
        if (mHandler != null) {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            // A null token removes every pending callback and message, including a queued
            // area-name update.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mCompositeDisposable != null) {
            // clear() cancels all held subscriptions but leaves the container usable, unlike
            // dispose().
            mCompositeDisposable.clear();
        }
        // Pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Inner class so its callbacks can update btn_CodeAgain; it does nothing when the button is
     * null.
     */
    private class MyCountDownTimerInRegisterDing extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimerInRegisterDing(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btn_CodeAgain != null) {
                // Integer division truncates: 45300 ms left shows 45 seconds.
                btn_CodeAgain.setText("还剩余" + millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Restores the button once the countdown ends, matching buttonAgain's reset.
            if (btn_CodeAgain != null) {
                btn_CodeAgain.setEnabled(true);
                btn_CodeAgain.setText("请重新获取");
            }
        }
    }

    /**
     * Only message 3037 is handled; it stores the chosen area id for submit and forwards the full
     * name to mHandler for display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程接收event
    public void onEventMainThreadRegisterDing(EventToRegisterSon event) {
        if (!ObjectUtils.isEmpty(event)) {
            int message = event.getMessage();
            if (message == 3037) {
                areaIdLastOne = event.getAreaIdLastOne();
                String addressNameFull = event.getAddressNameFull();
                // Routes the name through the handler with id 207, where handleMessage writes it
                // into the area label.
                sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT, addressNameFull);
            }
        }
    }
}

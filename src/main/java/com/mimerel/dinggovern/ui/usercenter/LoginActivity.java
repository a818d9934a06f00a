/*
 * Drives a login screen where the user signs in with a phone number and an SMS code, and may also
 * be offered an app update on entry. Button clicks check the number and then either request a code
 * (request 614) or submit the login (request 605) through startRequest. Replies come back through
 * httpListener, which passes only HTTP 200 responses to apiRequestListener for handling per
 * request code. A successful login copies the returned profile into the shared session and opens
 * the home screen, while a successful code request starts a countdown that locks the resend
 * button. Once the privacy flag is stored, a delayed check may bind UpdateService and show an
 * update dialog whose download progress comes back through a binder callback. Soft-keyboard events
 * slide the form up and shrink the logo.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.BinderInterface;
import com.mimerel.dinggovern.ICallbackResult;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.UpdateService;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.RxBusLogin;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.listener.PreloadAdvertiseMentSubListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.LoginTools;
import com.mimerel.dinggovern.response.ShopInfoVo;
import com.mimerel.dinggovern.response.SmsCodeBean;
import com.mimerel.dinggovern.response.SmsCodeTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.KeyboardWatcher;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Keyboard open and close callbacks reach this activity because initListener registers it with a
 * KeyboardWatcher on the content view. The session object, the activity reference and startRequest
 * are not declared here, so they come from the ErrorActivity superclass chain.
 */
public class LoginActivity extends ErrorActivity implements KeyboardWatcher.SoftKeyboardStateListener {
    @BindView(R.id.layoutimagelogo)
    ImageView layoutimagelogo;
    @BindView(R.id.body)
    LinearLayout body;
    /**
     * Display height in pixels, filled by initViews. onSoftKeyboardOpened compares the space below
     * the form with it.
     */
    private int screenHeight = 0;
    /**
     * Factor the logo shrinks to while the keyboard is up. zoomIn animates from 1.0 down to it and
     * zoomOut animates back.
     */
    private float scale = 0.8f;
    private KeyboardWatcher keyboardWatcher;
    /**
     * Countdown length in seconds. 60 is used until a code reply supplies its own value, which
     * then replaces it for every later timer.
     */
    private int timeTotal = 60; //每次最多可以有多长的时间
    /**
     * Expected code length. The watcher in initViews hides the keyboard once the trimmed input
     * reaches exactly this many characters. A code reply may overwrite it, and onDestroy resets it
     * to 4.
     */
    private int codeCount = 4;  //几位验证码
    private int countInputError = 0;
    private int canInputCount = 5;
    @BindView(R.id.btn_next)
    RoundTextView btnNext;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_get_verify_code_again)
    RoundTextView btnGetCodeagain;
    @BindView(R.id.etphonenumber)
    EditText etPhoneNumber;
    @BindView(R.id.etcoderesult)
    EditText etCodeResult;
    /**
     * Timer that locks the resend button. onCreate builds the first one, and each code reply with
     * a nonzero time replaces it.
     */
    private CountDownTimer downTimer;
    private PermissionSetting mSetting;
    /**
     * Dialogs kept as fields so they can be closed later: the update prompt, the download
     * progress, the loading dialog shown during a code request, and one that onDestroy closes if
     * it is showing.
     */
    private MaterialDialog materialDialogLogin, materialDialogProgressLogin, materialDialog_getLoginPhoneCode, materialDialogSecrecytUrl;
    private AlertView mAlertView;
    /**
     * Collects the Rx subscriptions started by this screen; onDestroy clears them.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Non-null once getVersion has bound UpdateService, which stops a second bind. onDestroy
     * unbinds through it.
     */
    private MyConnLogin conn;
    /**
     * Binder from UpdateService, set when the connection is made. The progress dialog's cancel
     * button uses it and does nothing while it is null.
     */
    private BinderInterface binderInterfaceLogin;
    /**
     * Read from the launch extra request_20401. When it equals 20401, a successful login forwards
     * that value to the home screen under loginkey.
     */
    private int login_index_flag;

    /**
     * Registered with the service binder in MyConnLogin. It receives download progress values and
     * moves the progress dialog toward them.
     */
    private ICallbackResult callbackResult = new ICallbackResult() {
        @Override
        public void OnBackResult(final int result) {
            // Reports that arrive before a progress dialog exists are dropped. The dialog is
            // copied into a local so the worker thread updates the dialog that existed when the
            // report arrived, even if the field is replaced later.
            if (materialDialogProgressLogin != null) {
                final MaterialDialog curdialog = materialDialogProgressLogin;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        curdialog.incrementProgress(1);
                        curdialog.setProgress(result);
                    }
                }).start();
                materialDialogProgressLogin.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        MaterialDialog dialog = (MaterialDialog) dialogInterface;
                        if (dialog.getCurrentProgress() != dialog.getMaxProgress() && !isFinishing()) {
                            dialog.isCancelled();
                        }
                    }
                });
            }
        }
    };

    /**
     * Handles parsed replies by request code: 605 is the login and 614 is the SMS code request.
     * Both are sent with httpListener, which calls onSuccess only after an HTTP 200 status.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> maps) {
            switch (what) {
                case 605:
                    // The whole JSON reply is parsed into LoginTools. A null result means the
                    // reply could not be read, and the user gets the connection-failure toast.
                    LoginTools loginTools = LoginTools.getLogin(response.get().toString());
                    if (loginTools != null) {
                        // 20000 is the success code inside the reply body. Any other code goes to
                        // onError and is logged together with the request and its parameters.
                        if (loginTools.getCode() == 20000) {
                            LoginTools.LoginBean bean = loginTools.getData();
                            if (bean != null) {
                                // The session is marked as logged in first. Then each field read
                                // from the reply is passed to its matching session setter.
                                _sessionErrorActivity.setLogin(true);
                                String token = bean.getUserToken();
                                String areaId = bean.getAreaId();
                                ShopInfoVo shopInfoVo = bean.getShopInfoVo();
                                String customerId = bean.getCustomerId();
                                int houseOwner = bean.getIsHouseOwner();
                                String nickName = bean.getNickName();
                                String occupation = bean.getOccupation();
                                String hobby = bean.getHobby();
                                String photoUrl = bean.getPhotoUrl();
                                String userPhone = bean.getPhone();
                                String trueName = bean.getTrueName();
                                int sex = bean.getSex();
                                int constellation = bean.getConstellation();
                                int maritalStatus = bean.getMaritalStatus();
                                //这里直接把主要的信息加入到session中
                                _sessionErrorActivity.setToken(token);
                                _sessionErrorActivity.setHouseOwner(houseOwner);
                                _sessionErrorActivity.setNickName(nickName);
                                _sessionErrorActivity.setTrueName(trueName);
                                _sessionErrorActivity.setUserPhone(userPhone);
                                _sessionErrorActivity.setPhotoUrl(photoUrl);
                                _sessionErrorActivity.setOccupation(occupation);
                                _sessionErrorActivity.setHobby(hobby);
                                _sessionErrorActivity.setSex(sex);
                                _sessionErrorActivity.setConstellation(constellation);
                                _sessionErrorActivity.setMaritalStatus(maritalStatus);
                                _sessionErrorActivity.setCustomerId(customerId);
                                _sessionErrorActivity.setAreaId(areaId);
                                // Community and shop ids are written only when the reply carries
                                // shop info. Without it, the session keeps whatever values it
                                // already held.
                                if (!ObjectUtils.isEmpty(shopInfoVo)) {
                                    String communityId = shopInfoVo.getCommunityId();
                                    String shopInfoId = shopInfoVo.getShopInfoId();
                                    String shopOrCommunitName = shopInfoVo.getShopInfoOrCommunityName();
                                    _sessionErrorActivity.setCommunityId(communityId);
                                    _sessionErrorActivity.setShopInfoId(shopInfoId);
                                    _sessionErrorActivity.setShopInfoOrCommunityName(shopOrCommunitName);
                                    _sessionErrorActivity.setCommunityIdAndShopInfoId(communityId, shopInfoId, shopOrCommunitName);
                                }
                                // Example: when opened with request_20401 set to 20401, the home
                                // screen gets a bundle with loginkey = 20401. Any other value,
                                // including 0 when the extra was missing, opens the home screen
                                // with no extras.
                                if (login_index_flag == 20401) {
                                    Bundle bundle20401 = new Bundle();
                                    bundle20401.putInt("loginkey", 20401);
                                    ActivityUtils.startActivity(bundle20401, HomeMainActivity.class);
                                } else {
                                    ActivityUtils.startActivity(HomeMainActivity.class);
                                }
                                // The login screen finishes after the home screen starts, so
                                // pressing back does not return here.
                                methodBack();
                            } else {
                                CommUtils.displayToastShort(LoginActivity.this, loginTools.getMessage());
                            }
                        } else if (apiRequestListener != null) {
                            apiRequestListener.onError(what, loginTools.getCode(), loginTools.getMessage());
                            apiRequestListener.addLog(what, request, maps, CommUtils.addLogFormatCodeMessage(loginTools.getCode(), loginTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(LoginActivity.this, "连接失败，请稍后重试");
                    }
                    break;
                case 614:
                    // The loading dialog from method_code closes first, whatever the reply
                    // contains.
                    CommUtils.checkMaterialDialog(materialDialog_getLoginPhoneCode);
                    final SmsCodeTools smsCodeTools = SmsCodeTools.getSmsCodeTools(response.get().toString());
                    if (smsCodeTools != null) {
                        if (smsCodeTools.getCode() == 20000) {
                            final SmsCodeBean bean = smsCodeTools.getData();
                            if (bean != null) {
                                // Server values replace the local defaults. For example, time 90
                                // and length 6 give a 90000 ms timer that ticks every 1000 ms, and
                                // the code watcher then waits for six characters.
                                timeTotal = bean.getTime();
                                codeCount = bean.getCodeLength();
                                // With a time of 0 no new timer is built, and the existing timer
                                // starts again with its earlier duration.
                                if (timeTotal != 0) {
                                    downTimer = new MyCountDownTimerInLogin(timeTotal * 1000, 1000);
                                }
                                if (downTimer != null) {
                                    downTimer.start();
                                    btnGetCodeagain.setEnabled(false);
                                }
                            }
                        } else {
                            // On a non-success code the resend button is re-enabled and relabelled
                            // before the error is reported and logged.
                            buttonAgain();
                            apiRequestListener.onError(what, smsCodeTools.getCode(), smsCodeTools.getMessage());
                            apiRequestListener.addLog(what, request, maps, CommUtils.addLogFormatCodeMessage(smsCodeTools.getCode(), smsCodeTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            switch (what) {
                case 614:
                    CommUtils.checkMaterialDialog(materialDialog_getLoginPhoneCode);
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            if (!TextUtils.isEmpty(message)) {
                                CommUtils.displayToastLong(mActivityInstance, message);
                            }
                        }
                    });
                    break;
                case 605:
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            if (!TextUtils.isEmpty(message)) {
                                // Login errors add the status code to the toast. For example, code
                                // 40001 shows the message, then the code label, then 40001.
                                CommUtils.displayToastLong(mActivityInstance, message + "-错误码=" + statusCode);
                            }
                        }
                    });
                    break;
                default:
                    // Request codes other than 605 and 614 fall back to CommUtils.onError for
                    // display.
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, LoginActivity.this, statusCode, message);
                        }
                    });
                    break;
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> value, String error) {
            CommUtils.addLog(what, request, value, error);
        }
    };
    /**
     * Receives the raw NoHttp results for both requests. Only a 200 status reaches
     * apiRequestListener. Any other status just shows a network-failure toast, and transport
     * failures arrive in onFailed.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String,
                Object> value) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, value);
            } else {
                CommUtils.displayToastShort(LoginActivity.this, "网络连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> value) {
            // When a code request fails, the loading dialog closes and the resend button unlocks
            // so the user can try again. Every failure is then reported through CommUtils.onFailed
            // with 202.
            if (what == 614) {
                CommUtils.checkMaterialDialog(materialDialog_getLoginPhoneCode);
                if (downTimer != null) {
                    buttonAgain();
                }
            }
            CommUtils.onFailed(LoginActivity.this, 202, response);
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onClickNodata(View v) {

    }

    /**
     * One handler serves four buttons. Each branch first ignores rapid repeat taps using
     * DoubleClickListener.
     */
    @OnClick({R.id.btn_next, R.id.btn_register, R.id.btn_get_verify_code_again, R.id.btn_visitor})
    public void ClickInLogin(View view) {
        switch (view.getId()) {
            case R.id.btn_next://下一步
                // The keyboard is hidden before the tap filter runs, so even an ignored tap closes
                // it.
                method_closeKeyboard();
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (NetworkUtils.isConnected()) {
                        gainDatas();
                    } else {
                        CommUtils.displayToastShort(LoginActivity.this, "网络连接失败，请稍后重试");
                    }
                }
                break;
            case R.id.btn_get_verify_code_again://重新获取验证码
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // A missing token is requested here, before the number is checked, and asked
                    // for again inside the Rx chain below.
                    if (TextUtils.isEmpty(_sessionErrorActivity.getToken())) {
                        CommUtils.getTokenInterface(Constants.getInstance().getPublic_url_prefix(), LoginActivity.this, _sessionErrorActivity);
                    }
                    method_closeKeyboard();
                    final String phoneNumber = etPhoneNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        method_showAlert("请输入手机号码");
                        return;
                    }
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // The loose pattern check runs first so the user gets a format message.
                        // The exact check then rejects numbers that look right but are not valid
                        // mobile numbers.
                        if (!RegexUtils.isMobileSimple(phoneNumber)) {
                            method_showAlert("电话格式不对");
                            return;
                        }
                        if (!RegexUtils.isMobileExact(phoneNumber)) {
                            method_showAlert("请输入有效手机号");
                            return;
                        }
                        if (NetworkUtils.isConnected()) {
                            // Emits 0 and then 1 on the main thread. On 0 it requests a token if
                            // the session still has none; on 1 it sends the code request. The
                            // subscription ends with the activity's destroy event.
                            mCompositeDisposable.add(Observable.just(0, 1)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer number) throws Exception {
                                            if (number == 0) {
                                                if (TextUtils.isEmpty(_sessionErrorActivity.getToken())) {
                                                    CommUtils.getTokenInterface(Constants.getInstance().getPublic_url_prefix(), LoginActivity.this, _sessionErrorActivity);
                                                }
                                            } else {
                                                method_code(phoneNumber);
                                            }
                                        }
                                    }));
                        } else {
                            CommUtils.displayToastShort(LoginActivity.this, "网络连接失败，请稍后重试");
                        }
                    } else {
                        CommUtils.displayToastShort(LoginActivity.this, "手机号码不能为空");
                    }
                }
                break;
            case R.id.btn_register://注册
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Intent intentRegister = new Intent();
                    intentRegister.setClass(this, RegisterMainActivity.class);
                    startActivity(intentRegister);
                }
                break;
            case R.id.btn_visitor:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Intent intentVisitor = new Intent();
                    intentVisitor.setClass(this, VisitorLoginActivity.class);
                    startActivity(intentVisitor);
                }
                break;
            default:

                break;
        }

    }

    /**
     * Hides the soft input only when it is currently showing.
     */
    private void method_closeKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(LoginActivity.this)) {
            KeyboardUtils.hideSoftInput(LoginActivity.this);
        }
    }

    /**
     * Setup order matters here. The session and activity reference come first because initViews
     * reads the stored phone from the session. Next come the default timer, the launch extras, the
     * views and keyboard watcher, the event subscription, and last the privacy-gated update check
     * and token fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        _sessionErrorActivity = Session.get(mActivityInstance);
        // Any exception from locking the orientation is swallowed so that setup continues.
        try {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        // A default 60-second countdown, ready before any code reply arrives.
        downTimer = new MyCountDownTimerInLogin(timeTotal * 1000, 1000);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        Bundle mbundle = getIntent().getExtras();
        if (mbundle != null) {
            // Bundle.getInt returns 0 for a missing key, so login_index_flag stays 0 unless the
            // caller passed request_20401.
            login_index_flag = mbundle.getInt("request_20401");
        }
        mSetting = new PermissionSetting(this);
        initViews();
        initListener();
        // Listens on RxBus for RxBusLogin events. Message 2930 carries a phone number, which is
        // written into the phone field through the view's message queue. Empty numbers are
        // ignored.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxBusLogin.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusLogin>() {
                               @Override
                               public void accept(final RxBusLogin rxBusRegister) throws Exception {
                                   if (rxBusRegister.getMsg() == 2930) {
                                       if (etPhoneNumber != null) {
                                           etPhoneNumber.post(new Runnable() {
                                               @Override
                                               public void run() {
                                                   if (!TextUtils.isEmpty(rxBusRegister.getYourPhone())) {
                                                       etPhoneNumber.setText(rxBusRegister.getYourPhone());
                                                   }
                                               }
                                           });
                                       }
                                   }
                               }
                           }
                ));
        // The update check runs only after MMKV has secrecyturl_agree stored as true.
        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
            methodUpdateVersion();
        }
        KeyboardUtils.clickBlankArea2HideSoftInput();
        // One second after creation, a public token is requested if the user has agreed and no
        // p_token is stored. If the user has not agreed, only a debug log is written.
        mCompositeDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long counts) throws Exception {
                        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                            if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_token"))) {
                                CommUtils.getTokenInterface(Constants.getInstance().getPublic_url_prefix(), LoginActivity.this, _sessionErrorActivity);
                            }
                        } else {
                            Log.d("logtag-->", "登录页面，用户还【未同意】隐私政策~不能调用接口");
                        }
                    }
                }));
    }

    /**
     * 屏蔽字体变大的参数
     */
    @Override
    public Resources getResources() {
        // If the system font scale is anything other than 1, the shared Resources are reset to a
        // default configuration before being returned. Every caller of getResources then sees
        // unscaled text; for example, a scale of 1.3 is replaced.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    //---------------------------更新代码-------------------------------------------------------------------
    private void methodUpdateVersion() {
        //  点了稍后更新，本次启动期间就不再进行更新逻辑了
        if (!_sessionErrorActivity.isQuitUpdate()) {
            // Waits one second and then calls getVersion. Nothing is scheduled once the session
            // has quitUpdate set; the prompt's cancel and dismiss handlers and startUpdateService
            // all set it.
            if (mCompositeDisposable != null) {
                mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                getVersion();
                            }
                        }));
            }
        }
    }

    /**
     * Emits the download URL only when the server's version code is higher than the installed one,
     * for example server 42 against installed 41. Equal or lower codes emit nothing, so no dialog
     * appears.
     */
    private void getVersion() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    //服务端版本较新时绑定更新服务
                    int currentVersionServiceCode = CommUtils.getServiceVersionCode(_sessionErrorActivity);
                    if (currentVersionServiceCode > AppUtils.getAppVersionCode()) {
                        Intent intent = new Intent(LoginActivity.this, UpdateService.class);
                        intent.putExtra("url", _sessionErrorActivity.getDownloadurlCurrent());
                        // The service is bound at most once per activity. MyConnLogin then
                        // registers the progress callback on its binder.
                        if (conn == null) {
                            conn = new MyConnLogin();
                            bindService(intent, conn, Context.BIND_AUTO_CREATE);
                        }
                        emitter.onNext(_sessionErrorActivity.getDownloadurlCurrent());
                        emitter.onComplete();
                    }
                }
            })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))//防止内存泄漏的机制问题
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String downloadUrl) throws Exception {
                            showDownLoadDialog(downloadUrl);
                        }
                    }));

        }
    }


    /**
     * Replaces any prompt that is showing with a new one. It offers three choices: open the store
     * page, download from the server, or cancel.
     */
    private void showDownLoadDialog(final String _downLoadUrlCurrent) {
        if (materialDialogLogin != null) {
            if (materialDialogLogin.isShowing()) {
                materialDialogLogin.dismiss();
            }
        }
        // Nothing is built while the activity is finishing.
        if (!isFinishing()) {
            materialDialogLogin = new MaterialDialog.Builder(this)
                    .title("更新提示：")
                    .titleColor(ContextCompat.getColor(Utils.getApp(), R.color.dark))
                    .content(CommUtils.getUpdateInfo())
                    .contentColor(ContextCompat.getColor(Utils.getApp(), R.color.dark))
                    .positiveText("立即更新")
                    .positiveColor(ContextCompat.getColor(Utils.getApp(), R.color.red_normal))
                    .negativeText("从服务器下载")
                    .negativeColor(ContextCompat.getColor(Utils.getApp(), R.color.colormobutton))
                    .neutralText("取消")
                    .neutralColor(ContextCompat.getColor(Utils.getApp(), R.color.colormobutton))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            ToolUtils.goToMarket(mActivityInstance, AppUtils.getAppPackageName());
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Downloading from the server needs external storage read and write
                            // access. Without it, the user first sees an explanation, then the
                            // runtime request, and only a grant goes on to method_DownLoad.
                            if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(mActivityInstance)
                                                .runtime()
                                                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> permissions) {
                                                        //从服务器下载，使用更新服务来进行下载
                                                        method_DownLoad(_downLoadUrlCurrent);
                                                    }
                                                })
                                                .onDenied(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> permissions) {
                                                        // A permanent denial opens the settings prompt with
                                                        // request code 681; a plain denial does nothing.
                                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                                        }
                                                    }
                                                }).start();
                                    }
                                });
                            } else {
                                //从服务器下载，使用更新服务来进行下载
                                method_DownLoad(_downLoadUrlCurrent);
                            }
                        }
                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Both the cancel button and the dismiss listener set quitUpdate, so
                            // methodUpdateVersion schedules no further checks while the session
                            // keeps that flag.
                            _sessionErrorActivity.setQuitUpdate(true);
                        }
                    }).dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            _sessionErrorActivity.setQuitUpdate(true);
                        }
                    }).canceledOnTouchOutside(false)
                    .show();
            // The text size is set after show, once the action buttons exist.
            materialDialogLogin.getActionButton(DialogAction.POSITIVE).setTextSize(15f);
        }
    }

    //开始进行更新
    private void method_DownLoad(String url) {
        // Looks for an APK already downloaded into the downapp cache folder, named after the last
        // path segment of the session's download URL. For example, a URL ending in /app/v2.apk
        // maps to downapp/v2.apk. A file that exists and passes CommUtils.getUninatllApkInfo is
        // installed directly; otherwise the service downloads from url.
        File newApkFilePath = new File(CommUtils.mkdirExternalCache("downapp") + File.separator + _sessionErrorActivity.getDownloadurlCurrent().substring(_sessionErrorActivity.getDownloadurlCurrent().lastIndexOf("/") + 1));
        if (FileUtils.isFileExists(newApkFilePath)) {
            if (CommUtils.getUninatllApkInfo(Utils.getApp(), newApkFilePath.getAbsolutePath())) {
                //本地安装包可用
                AppUtils.installApp(newApkFilePath.getAbsolutePath());
            } else {
                //本地安装包不可用
                startUpdateService(url);
            }
        } else {
            startUpdateService(url);
        }
    }


    /**
     * Marks the update as handled, then starts UpdateService with the app name and URL. It uses
     * startForegroundService on Android 8.0 and later and startService below that, then shows the
     * progress dialog.
     */
    private void startUpdateService(String url) {
        _sessionErrorActivity.setQuitUpdate(true);
        Intent intent = new Intent();
        intent.setClass(this, UpdateService.class);
        intent.putExtra("app_name", AppUtils.getAppName());
        intent.putExtra("url", url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        showProgressDialog();
    }

    /**
     * Closes the update prompt and any earlier progress dialog, then opens a progress dialog
     * running from 0 to 100. callbackResult supplies its values.
     */
    private void showProgressDialog() {
        checkDownLoadDialog();
        checkProgressDialog();
        if (!isFinishing()) {
            materialDialogProgressLogin = new MaterialDialog.Builder(this)
                    .title(AppUtils.getAppName())
                    .content("正在下载中，请稍等")
                    .contentGravity(GravityEnum.CENTER)
                    .progress(false, 100, true)
                    .positiveText("后台下载")
                    .positiveColor(ContextCompat.getColor(Utils.getApp(), R.color.red_normal))
                    .negativeText("取消下载")
                    .negativeColor(ContextCompat.getColor(Utils.getApp(), R.color.colormobutton))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // "Background download" only hides this dialog; it sends nothing to the
                        // service.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //收起当前的progress
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling asks the bound service to stop. It does nothing if the
                            // binder never connected.
                            if (binderInterfaceLogin != null) {
                                binderInterfaceLogin.callCancel();
                            }
                        }
                    }).canceledOnTouchOutside(false)
                    .show();
            materialDialogProgressLogin.getProgressBar().setAlpha(1f);
            materialDialogProgressLogin.getActionButton(DialogAction.POSITIVE).setTextSize(15f);
            materialDialogProgressLogin.getActionButton(DialogAction.NEGATIVE).setTextSize(15f);
        }
    }

    /**
     * Cancels the update prompt whether or not it is showing.
     */
    private void checkDownLoadDialog() {
        if (materialDialogLogin != null) {
            materialDialogLogin.cancel();
        }
    }

    private void checkProgressDialog() {
        if (materialDialogProgressLogin != null) {
            if (materialDialogProgressLogin.isShowing()) {
                materialDialogProgressLogin.dismiss();
            }
        }
    }


    //---------------------------更新代码-------------------------------------------------------------------

    @Override
    protected void onStart() {
        // Ad preloading runs only after privacy agreement, and only when
        // p_isneed_advertising_preloading is stored as true. The completion hook adds nothing
        // beyond its default behaviour.
        super.onStart();
        //调用广告预加载的功能
        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
            if (MMKV.defaultMMKV().decodeBool("p_isneed_advertising_preloading")) {
                BitmapUtil.methodNeedPreloadAdvertiseMent(mActivityInstance, new PreloadAdvertiseMentSubListener() {
                    @Override
                    public void afterPreloadAdvertiseMent() {
                        super.afterPreloadAdvertiseMent();

                    }
                });
            }
        } else {
            Log.d("logtag-->", "LoginActivity之中准备调用广告的预加载功能，发现【未同意】隐私政策~");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initListener() {
        // Watches the root content view so keyboard changes reach onSoftKeyboardOpened and
        // onSoftKeyboardClosed. onDestroy removes the listener.
        keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen clears the typed code and closes both update dialogs, so a returning
        // user has to enter the code again.
        if (etCodeResult != null) {
            etCodeResult.setText("");
        }
        checkDownLoadDialog();
        checkProgressDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the launch flag and code length to their defaults, then releases the watcher,
        // timer, alert, dialogs, service binding and Rx subscriptions.
        login_index_flag = 0;
        codeCount = 4;
        if (keyboardWatcher != null) {
            keyboardWatcher.removeSoftKeyboardStateListener(this);
            keyboardWatcher = null;
        }
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        if (etCodeResult != null) {
            etCodeResult.setText("");
        }
        if (mAlertView != null) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        checkDownLoadDialog();
        checkProgressDialog();
        // Unbinds only if getVersion bound the service. Nulling conn means this branch cannot
        // unbind twice.
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (materialDialogSecrecytUrl != null) {
            if (materialDialogSecrecytUrl.isShowing()) {
                materialDialogSecrecytUrl.dismiss();
                materialDialogSecrecytUrl.cancel();
                materialDialogSecrecytUrl = null;
            }
        }
    }


    /**
     * Also records the display height that onSoftKeyboardOpened needs. The code field watcher
     * waits 200 ms after the last change before comparing the length with codeCount.
     */
    @Override
    public void initViews() {
        //计算界面高度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        //获取用户手机号
        if (!TextUtils.isEmpty(_sessionErrorActivity.getUserPhone())) {
            // Prefills the phone number last stored in the session.
            etPhoneNumber.setText(_sessionErrorActivity.getUserPhone());
        }
        // Screens wider than 1080 pixels get 18 sp text on the next and register buttons.
        if (ScreenUtils.getScreenWidth() > 1080) {
            btnNext.setTextSize(18);
            btnRegister.setTextSize(18);
        }
        RxTextView.textChangeEvents(etCodeResult)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Example: with codeCount 4, typing 1234 and pausing 200 ms hides the
                        // keyboard. Typing 12345 does not, because the check is for an exact
                        // length.
                        if (textViewTextChangeEvent.getText().toString().trim().length() == codeCount) {
                            KeyboardUtils.hideSoftInput(LoginActivity.this);
                        }
                    }
                });
    }

    /**
     * Closes any current alert, then shows a new alert with an empty title, the given message and
     * a single close button at position 0.
     */
    private void method_showAlert(String message) {
        CommUtils.checkDialog(mAlertView);
        String title = "";
        String description = message;
        mAlertView = new AlertView(title, description, null, new String[]{"关    闭"}, null, LoginActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                if (position == 0) {
                    if (mAlertView != null && mAlertView.isShowing()) {
                        mAlertView.dismiss();
                    }
                }
            }
        });
        mAlertView.setCancelable(true)
                .show();
    }

    //请求短信验证码
    public void method_code(String phone) {
        // Replaces any loading dialog with a new one, then sends a GET with the phone number
        // appended to the SMS code path. The reply comes back as request 614, and the map is
        // handed back in the listener callbacks for logging.
        CommUtils.checkMaterialDialog(materialDialog_getLoginPhoneCode);
        materialDialog_getLoginPhoneCode = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppLoginSmsCode() + "/" + phone, RequestMethod.GET);
        Map<String, Object> value = new HashMap<>();
        value.put("phone", phone);
        startRequest(614, request, value, httpListener, true, true);
    }

    /**
     * 获取数据
     */
    @Override
    public void gainDatas() {
        // Reads the number and code, checks them in the same order as the resend button does, and
        // posts them as a JSON body under request 605.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String phoneCodeResult = etCodeResult.getText().toString().trim();
        // The channel id is the push registration id only after the user agrees. Otherwise it is
        // the stored "deviceToken", which may be absent.
        String chanelId;
        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
            PushAgent pushAgentInLogin = PushAgent.getInstance(mActivityInstance);
            if (pushAgentInLogin != null) {
                chanelId = pushAgentInLogin.getRegistrationId();
            } else {
                chanelId = MMKV.defaultMMKV().decodeString("deviceToken");
            }
        } else {
            chanelId = MMKV.defaultMMKV().decodeString("deviceToken");
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            method_showAlert("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            method_showAlert("电话格式不对");
            return;
        }
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            method_showAlert("请输入有效手机号");
            return;
        }
        // The code is only checked for being empty; its length is not compared with codeCount.
        if (TextUtils.isEmpty(phoneCodeResult)) {
            method_showAlert("请获取验证码");
            return;
        }
        //判断手机号码和先前不符,则清掉先前的数据
        String phoneNumberPrevious = _sessionErrorActivity.getUserPhone();
        // Logging in with a number different from the stored one first clears the stored user
        // data. If no number is stored, this step is skipped.
        if (!TextUtils.isEmpty(phoneNumberPrevious)) {
            if (!TextUtils.equals(phoneNumber, phoneNumberPrevious)) {
                CommUtils.loginOutClearData(_sessionErrorActivity);
            }
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().appLogin(), RequestMethod.POST);
        Map<String, Object> value = new HashMap<>();
        value.put("phone", phoneNumber);
        value.put("verificationCode", phoneCodeResult);
        value.put("deviceToken", chanelId);
        // Coordinates come from the floats stored under p_latitude and p_longitude.
        value.put("latitude", MMKV.defaultMMKV().decodeFloat("p_latitude"));
        value.put("longitude", MMKV.defaultMMKV().decodeFloat("p_longitude"));
        // fastjson serializes the map into the request body, and the same map also goes to
        // startRequest.
        request.setDefineRequestBodyForJson(JSON.toJSONString(value));
        startRequest(605, request, value, httpListener, true, true);
    }

    @Override
    public void methodBack() {
        // Finishes this activity by its class through ActivityUtils.
        ActivityUtils.finishActivity(LoginActivity.class);
    }


    /**
     * Slides the form up only by the part the keyboard would cover. Example: on a 2000 px screen
     * with the form's bottom at 1500 px, 500 px are free below it. An 800 px keyboard gives number
     * 300, so the form moves to -300 while the logo shrinks and rises 300 over 300 ms. A keyboard
     * of 500 px or less moves nothing.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        //获取软键盘高度，计算出应该移动的位置
        int[] location = new int[2];
        //获取输入框当前的location位置
        body.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int bodyY = y + body.getHeight();
        //计算控件的底部到屏幕底部的距离
        int commentInputHeight = screenHeight - bodyY;
        if (keyboardHeight > commentInputHeight) {
            //如果超过
            int number = keyboardHeight - commentInputHeight;
            //执行上移动画
            ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY",
                    0, -number);
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            //同时做logo缩小上移的动画
            zoomIn(layoutimagelogo, number);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        //执行复位动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", body.getTranslationY(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        //恢复logo
        zoomOut(layoutimagelogo);
    }


    /**
     * Updates the resend button every second and re-enables it when time runs out. Each callback
     * checks the button for null first.
     */
    private class MyCountDownTimerInLogin extends CountDownTimer {
        public MyCountDownTimerInLogin(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnGetCodeagain != null) {
                // Integer division shows whole seconds; for example, 59999 ms remaining shows 59.
                btnGetCodeagain.setText("还剩余" + millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetCodeagain != null) {
                btnGetCodeagain.setEnabled(true);
                btnGetCodeagain.setText("请重新获取");
            }
        }
    }

    /**
     * 执行view的缩小上移的动画，影响到x轴和y轴
     */
    public void zoomIn(final View view, final float number) {
        // A pivot at the bottom centre keeps the logo's bottom edge in place while it scales to
        // scale and moves up by number pixels. All three animations run together for 300 ms.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, -number);
        set.play(translationY).with(scaleX).with(scaleY);
        set.setDuration(300);
        set.start();
    }

    /**
     * 执行view的恢复原位的动画，影响到x轴和y轴
     */
    public void zoomOut(final View view) {
        // A zero offset means the logo was never moved up, so there is nothing to restore.
        // Otherwise scale and offset animate back to their resting values.
        if (view.getTranslationY() == 0) {
            return;
        }
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        set.play(translationY).with(scaleX).with(scaleY);
        set.setDuration(300);
        set.start();
    }

    //停止倒计时并恢复获取验证码按钮
    private void buttonAgain() {
        // Does something only when a timer exists. It stops the countdown and restores the
        // button's label and enabled state.
        if (downTimer != null) {
            downTimer.cancel();
            btnGetCodeagain.setEnabled(true);
            btnGetCodeagain.setText("请重新获取");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exiting takes two back presses within 2000 ms. The first sets isExit, shows a hint and
        // queues message 11 to clear the flag after that delay. A second press before then closes
        // the session, finishes every tracked activity and exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                CommUtils.displayToastShort(mActivityInstance, getResources().getString(R.string.textexit));
                exitHandler.sendEmptyMessageDelayed(11, 2000);
            } else {
                if (_sessionErrorActivity != null) {
                    _sessionErrorActivity.deleteObservers();
                    _sessionErrorActivity.close();
                    _sessionErrorActivity = null;
                }
                if (MianTaskManager.getInstance(mActivityInstance) != null) {
                    MianTaskManager.getInstance(mActivityInstance).finishAllActivity();
                }
                if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                    ActivityUtils.finishActivity(mActivityInstance);
                }
                ActivityUtils.finishAllActivities();
                AppUtils.exitApp();
            }
            // Back presses return false without calling super, so the default back handling never
            // runs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True between the first back press and the handler message that resets it.
     */
    private boolean isExit = false;

    //两次返回键的间隔超时后重置退出标记
    private Handler exitHandler = new Handler() {

        // Any message clears the flag; this class only ever sends message 11.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };

    /**
     * Links UpdateService to this screen. On connection it keeps the binder and registers
     * callbackResult, so download progress reaches the progress dialog.
     */
    private class MyConnLogin implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            binderInterfaceLogin = (BinderInterface) iBinder;
            if (binderInterfaceLogin != null) {
                binderInterfaceLogin.addCallBack(callbackResult);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

}

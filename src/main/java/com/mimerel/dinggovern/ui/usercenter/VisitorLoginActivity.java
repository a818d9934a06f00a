/*
 * Drives the visitor sign-in screen. On creation it posts a request for the area list, fills an
 * in-memory list from the reply, and lets the user pick an area from a dialog. The code button
 * checks the phone number, asks for a session token when none is stored, and then requests a
 * verification code; that reply sets the countdown length and the expected code length. The login
 * button checks every input and posts area id, phone and code. A successful reply is copied into
 * the session object and the home screen is opened. All requests go through one HTTP listener,
 * which passes status-200 replies to a second listener that branches on the request key 701, 702
 * or 6143.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.OnDialogCancelClickListener;
import com.mimerel.dinggovern.listener.OnDialogItemClickListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.LoginTools;
import com.mimerel.dinggovern.response.OperationBean;
import com.mimerel.dinggovern.response.ShopInfoVo;
import com.mimerel.dinggovern.response.SmsCodeBean;
import com.mimerel.dinggovern.response.SmsCodeTools;
import com.mimerel.dinggovern.response.VisitorBean;
import com.mimerel.dinggovern.response.VisitorBeanTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.EditListDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 功能：访客登录
 */
public class VisitorLoginActivity extends ErrorActivity {

    //定时任务
    private CountDownTimer downTimer;
    /**
     * Holds the most recent prompt from method_showAlert, so a new prompt can first hand the old
     * one to CommUtils.checkDialog, and onDestroy can dismiss it.
     */
    private AlertView mAlertView;
    /**
     * Phone number input; its trimmed text is read by both the code request and the login request,
     * and it is emptied in onStop and onDestroy.
     */
    @BindView(R.id.editviewyourphonevisitor)
    ClearEditText editViewYourPhoneVisitor;
    /**
     * Verification code input; initViews watches its length to hide the keyboard once a full code
     * is typed.
     */
    @BindView(R.id.etphonecodenumbervisitor)
    ClearEditText etphoneCodeNumberVisitor;
    @BindView(R.id.btn_codeagainvisitor)
    RoundTextView btn_codeAgainVisitor;//获取验证码按钮
    @BindView(R.id.buttonvisitorlogin)
    RoundTextView buttonVisitorLogin;//登录按钮

    /**
     * Login is refused until this box is checked; tapping the surrounding row also toggles it.
     */
    @BindView(R.id.imageagreementcheckboxinvisitor)
    CheckBox imageAgreementCheckBoxInVisitor;//勾选协议
    @BindView(R.id.textsecrecyturlinvisitor)
    TextView textSecrecytUrlInVisitor;//隐私协议
    @BindView(R.id.textagreementurlinvisitor)
    TextView textAgreementUrlInVisitor;//用户协议

    @BindView(R.id.linearlayouttoptwoconinvisitor)
    LinearLayout linearlayoutTopTwoconInVisitor;

    /**
     * Tapping this row opens the area picker, but only after the area list has arrived.
     */
    @BindView(R.id.layoutchoosequyuvisitor)
    RelativeLayout layoutChooseQuYuVisitor;//选择区域
    /**
     * Login checks that this text is not empty, which is how it requires an area to have been
     * chosen.
     */
    @BindView(R.id.textviewquyuvisitor)
    TextView textviewQuYuVisitor;//显示区域名字

    //RxLifecycle 添加
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    //定义数组
    ArrayList<OperationBean> mDatasArea = new ArrayList<>();

    //默认的初始化的时间:60秒
    private int timeTotal = 60;
    //默认的验证码的长度
    private int codeCount = 4;

    //接收到消息
    private final int HANDLER_RECEIVEDATAS_TEXT = 211;
    //点击选择区域的Id
    private int areaIdFinalPass;

    /**
     * Writes the chosen area name into the area label when it receives HANDLER_RECEIVEDATAS_TEXT;
     * the null check skips the write if the view is no longer bound.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_RECEIVEDATAS_TEXT && textviewQuYuVisitor != null) {
                textviewQuYuVisitor.setText((String) msg.obj);
            }
        }
    };

    /**
     * Empties the area list so the 701 reply is the only thing that fills it, builds a countdown
     * that is not yet started, and then asks for the area list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDatasArea == null) {
            mDatasArea = new ArrayList<>();
        }
        if (!mDatasArea.isEmpty()) {
            mDatasArea.clear();
        }
        // 60 seconds times 1000 gives 60000 ms, ticking once per 1000 ms; the timer only starts
        // after a successful code reply.
        downTimer = new MyCountDownTimerInVisitor(timeTotal * 1000, 1000);

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        //执行请求操作
        gainDatas();
    }

    /**
     * One click handler for six views, branching on the view id.
     */
    @OnClick({R.id.btn_codeagainvisitor, R.id.buttonvisitorlogin, R.id.layoutchoosequyuvisitor,
            R.id.linearlayouttoptwoconinvisitor, R.id.textsecrecyturlinvisitor, R.id.textagreementurlinvisitor})
    public void ClickVisitorLogin(View view) {
        switch (view.getId()) {
            case R.id.btn_codeagainvisitor:
                //点击发送验证码
                if (DoubleClickListener.isFastDoubleClick()) {
                    // Ignores a tap that DoubleClickListener reports as a fast repeat, so one tap
                    // sends only one code request.
                    break;
                }
                KeyboardUtils.hideSoftInput(this);
                // Trimmed so that surrounding spaces do not make the format checks fail.
                String yourPhoneText = editViewYourPhoneVisitor.getText().toString().trim();
                // The checks run in order: empty first, then the simple pattern, then the exact
                // pattern, and only after that the network check and the request.
                if (TextUtils.isEmpty(yourPhoneText)) {
                    method_showAlert(getResources().getString(R.string.seditviewyourphone));
                } else {
                    //手机号码不为空，验证手机号码格式
                    if (!RegexUtils.isMobileSimple(yourPhoneText)) {
                        method_showAlert(getResources().getString(R.string.phonewrongformat));
                    } else if (!RegexUtils.isMobileExact(yourPhoneText)) {
                        //验证手机号码的有效性
                        method_showAlert(getResources().getString(R.string.phoneeffective));
                    } else {
                        //手机号码正确，可以发送验证码了
                        if (NetworkUtils.isConnected()) {
                            /**
                             * 0、判断Token是否存在，如果不存在，需要查询一下Token
                             * 1、请求验证码
                             */
                            mCompositeDisposable.add(Observable
                                    .just(0, 1)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        // Receives 0 and then 1 in order on the main thread: step
                                        // 0 asks for a token when the session has none, and step 1
                                        // sends the code request.
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 0) {
                                                //如果Token不存在，再去查询一下Token是否存在
                                                if (TextUtils.isEmpty(_sessionErrorActivity.getToken())) {
                                                    // The token is requested from the public URL prefix,
                                                    // and the session object is passed in so the helper
                                                    // can store the result.
                                                    String url_token = Constants.getInstance().getPublic_url_prefix();
                                                    CommUtils.getTokenInterface(url_token, VisitorLoginActivity.this, _sessionErrorActivity);
                                                }
                                            } else if (integer == 1) {
                                                //发送验证码请求
                                                method_code(yourPhoneText);
                                            }
                                        }
                                    })
                            );
                        } else {
                            // With no connection no request is made, and the countdown is left as
                            // it is.
                            CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
                        }
                    }
                }
                break;
            // All validation for login is done inside methodVisitorLogin.
            case R.id.buttonvisitorlogin:
                //执行登录操作
                methodVisitorLogin();
                break;
            case R.id.layoutchoosequyuvisitor:
                //选择区域
                KeyboardUtils.hideSoftInput(this);
                //如果请求操作有数据
                if (!mDatasArea.isEmpty()) {
                    // mDatasArea holds one OperationBean per area from the 701 reply; the dialog
                    // shows them under a fixed title.
                    EditListDialog editListDialog = EditListDialog.newInstance("选择您所在的区域", mDatasArea);
                    editListDialog.setonCancelListener(new OnDialogCancelClickListener() {
                        @Override
                        public void onCancelClick(int position) {
                            // editListDialog is effectively final, so the listener can refer to it
                            // and close it.
                            if (editListDialog != null) {
                                editListDialog.dismissAllowingStateLoss();
                            }
                        }
                    });
                    editListDialog.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(OperationBean operationBean) {

                            // A choice is accepted only while a network connection exists;
                            // otherwise the dialog stays open and a toast is shown.
                            if (NetworkUtils.isConnected()) {
                                if (editListDialog != null) {
                                    editListDialog.dismissAllowingStateLoss();
                                }
                                //传递到主线程显示
                                sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT, operationBean.getName());
                                //保存最终的areaid
                                areaIdFinalPass = operationBean.getNameId();
                            } else {
                                CommUtils.displayToastShort(VisitorLoginActivity.this, "网络连接失败，请稍后重试");
                            }
                        }
                    });
                    // The dialog cannot be closed by tapping outside it, so it closes only through
                    // its cancel or item callbacks.
                    editListDialog.setCancelable(false);
                    editListDialog.show(getSupportFragmentManager(), "layoutsetarea");
                } else {
                    // Shown when the area list is still empty, for example when the 701 reply has
                    // not arrived or held no data.
                    method_showAlert("暂无区域信息");
                }
                break;
            // Tapping anywhere on the agreement row flips the checkbox, so the user does not have
            // to hit the small box itself.
            case R.id.linearlayouttoptwoconinvisitor:
                //点击整个条目，按钮状态置反
                if (imageAgreementCheckBoxInVisitor != null) {
                    if (imageAgreementCheckBoxInVisitor.isChecked()) {
                        imageAgreementCheckBoxInVisitor.setChecked(false);
                    } else {
                        imageAgreementCheckBoxInVisitor.setChecked(true);
                    }
                }
                break;
            case R.id.textsecrecyturlinvisitor:
                // Both links hand the current activity and a page title to CommUtils, which opens
                // the matching agreement page.
                CommUtils.methodSecrecytUrl(mActivityInstance, "隐私政策");
                break;
            case R.id.textagreementurlinvisitor:
                CommUtils.methodAgreementUrl(mActivityInstance, "用户协议");
                break;
            default:
                break;
        }
    }

    /**
     * 执行登录操作
     */
    private void methodVisitorLogin() {
        // The keyboard is hidden first so that the alert or the request progress is not covered by
        // it.
        KeyboardUtils.hideSoftInput(this);
        // The area is checked through the label text, not through areaIdFinalPass; the label only
        // changes when an area is picked.
        String areaName = textviewQuYuVisitor.getText().toString().trim();
        String phoneText = editViewYourPhoneVisitor.getText().toString().trim();
        String codeText = etphoneCodeNumberVisitor.getText().toString().trim();
        // Each failed check shows one alert and stops; the order is area, phone present, phone
        // format, phone validity, code present, agreement checked.
        if (TextUtils.isEmpty(areaName)) {
            method_showAlert(getResources().getString(R.string.stextviewquyuname));
        } else if (TextUtils.isEmpty(phoneText)) {
            method_showAlert(getResources().getString(R.string.yourphoneinput));
        } else {
            //手机号码不为空，验证手机号码格式
            if (!RegexUtils.isMobileSimple(phoneText)) {
                method_showAlert(getResources().getString(R.string.phonewrongformat));
            } else if (!RegexUtils.isMobileExact(phoneText)) {
                //验证手机号码的有效性
                method_showAlert(getResources().getString(R.string.phoneeffective));
            } else if (TextUtils.isEmpty(codeText)) {
                method_showAlert(getResources().getString(R.string.getyourephonecodenumber));
            } else if (!imageAgreementCheckBoxInVisitor.isChecked()) {
                method_showAlert("勾选同意隐私协议方可使用本应用~");
            } else {
                // Key 702 sends the reply to the login branch in apiRequestListener.onSuccess.
                int methodKey = 702;
                Request<JSONObject> requestJson = NoHttp.createJsonObjectRequest(Constants.getInstance().visitorRegist(), RequestMethod.POST);
                Map<String, Object> requestBody = new HashMap<>();
                // areaIdFinalPass is 0 until an area is picked from the dialog.
                requestBody.put("areaId", areaIdFinalPass);
                requestBody.put("phone", phoneText);
                requestBody.put("verificationCode", codeText);
                requestJson.setDefineRequestBodyForJson(JSON.toJSONString(requestBody));
                // The same map is passed both as the serialized JSON body and as the datas
                // argument, so the callbacks and the log see the fields that were sent.
                startRequest(methodKey, requestJson, requestBody, httpListener, true, true);
            }
        }
    }

    /**
     * 请求-验证码
     *
     * @param urlPhone
     */
    private void method_code(String urlPhone) {
        //发送验证码
        int methodKey = 6143;
        //创建请求
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppSignInSmsCode() + "/" + urlPhone, RequestMethod.GET);
        // Key 6143 sends the reply to the code branch, which starts the countdown; the request has
        // no body, and the phone number is the last path segment.
        startRequest(methodKey, request, null, httpListener, true, true);
    }

    /**
     * 显示提示信息
     *
     * @param content
     */
    private void method_showAlert(String content) {
        //检查Alert 是否已经显示出来
        CommUtils.checkDialog(mAlertView);
        // A single-button alert with an empty title and the given message, built fresh each time.
        mAlertView = new AlertView("", content, null, new String[]{"关    闭"}, null, VisitorLoginActivity.this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * Sets the title, shows a back arrow that calls methodBack, and hides the close and right-side
     * buttons.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        //设置沉浸高度
        toolbarHelper.setLayoutSao(false, null);
        //设置标题
        toolbarHelper.setTitle("游客登录");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        //设置关闭按钮显示隐藏
        toolbarHelper.setLayoutClose(false, "", null);
        //设置按钮显示隐藏
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    /**
     * Despite its name, layoutHeight holds the screen width in pixels; on screens wider than 1080
     * the login button text is set to size 18.
     */
    @Override
    protected void initViews() {
        //判断当前屏幕的宽度
        int layoutHeight = ScreenUtils.getScreenWidth();
        if (layoutHeight > 1080) {
            //屏幕宽度大于1080px的情况下，字体大小暂定为18
            buttonVisitorLogin.setTextSize(18);
        }
        //监听输入变换
        RxTextView.textChangeEvents(etphoneCodeNumberVisitor)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    // The events are debounced by 200 ms, so this runs once typing pauses; when
                    // the trimmed length equals codeCount (4 by default, or the length from the
                    // last code reply), the keyboard is hidden.
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        //获取到的验证码的输入框位数
                        int sumCount = textViewTextChangeEvent.getText().toString().trim().length();
                        //默认的长度为4,请求验证码后由返回的数据决定
                        if (sumCount == codeCount) {
                            // With codeCount 4, typing "1234" and pausing for 200 ms hides the
                            // keyboard, while "123" leaves it open.
                            KeyboardUtils.hideSoftInput(mActivityInstance);
                        }
                    }
                });
    }

    /**
     * Key 701 asks for the area list; the body is an empty JSON object built from an empty map.
     */
    @Override
    protected void gainDatas() {
        int methodKey = 701;
        //创建请求
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVisitorArea(), RequestMethod.POST);
        Map<String, Object> requestBody = new HashMap<>();
        request.setDefineRequestBodyForJson(JSON.toJSONString(requestBody));
        startRequest(methodKey, request, requestBody, httpListener, true, true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_visitor_login;
    }

    @Override
    protected void onClickNodata(View vNodata) {

    }

    @Override
    protected void methodBack() {
        // The activity is finished only if ActivityUtils still reports it as alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * 返回仍然触发了onStop--清空一下手机号
     */
    @Override
    protected void onStop() {
        // The phone number is cleared every time the screen stops, including when the user goes
        // back.
        super.onStop();
        if (editViewYourPhoneVisitor != null) {
            editViewYourPhoneVisitor.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the expected code length, clears both inputs, cancels the countdown, closes the
        // alert, clears the Rx subscriptions and removes pending handler messages, so no late
        // callback touches this screen.
        super.onDestroy();
        //修改默认的验证码的长度
        codeCount = 4;
        if (editViewYourPhoneVisitor != null) {
            editViewYourPhoneVisitor.setText("");
        }
        //停止定时任务
        if (downTimer != null) {
            // The timer is set to null after cancelling, so buttonAgain and the code reply see it
            // as absent from then on.
            downTimer.cancel();
            downTimer = null;
        }
        if (etphoneCodeNumberVisitor != null) {
            etphoneCodeNumberVisitor.setText("");
        }
        //关闭Dialog
        if (mAlertView != null) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Passing null removes every pending message and callback, which includes any area name
        // that was still waiting to be shown.
        if (!ObjectUtils.isEmpty(mHandler)) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 实现定时任务
     */
    private class MyCountDownTimerInVisitor extends CountDownTimer {
        /**
         * @param millisInFuture    计时的总时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimerInVisitor(long millisInFuture, long countDownInterval) {
            // Both arguments are in milliseconds: the total length and the tick interval.
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows the whole seconds left; integer division turns 59999 ms into 59 and 999 ms into 0.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (btn_codeAgainVisitor != null) {
                btn_codeAgainVisitor.setText("还剩余" + (millisUntilFinished / 1000) + "秒");
            }
        }

        /**
         * Runs when the full countdown has passed and makes the button usable again for another
         * request.
         */
        @Override
        public void onFinish() {
            //倒计时结束之后，就把文字放开，可用
            if (btn_codeAgainVisitor != null) {
                btn_codeAgainVisitor.setEnabled(true);
                btn_codeAgainVisitor.setText("请重新获取");
            }
        }
    }

    /**
     * 回调  --
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        // Logging is forwarded to CommUtils.addLog, together with the request key, request and
        // sent fields.
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> datas, String log) {
            CommUtils.addLog(what, request, datas, log);
        }

        @Override
        public void onStart(int what) {

        }

        // Called by httpListener only for HTTP 200 replies; it parses the body by request key, and
        // a business code of 20000 means success for 702 and 6143.
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> datas) {
            switch (what) {
                // Every area in the reply is added as an OperationBean made from the area id and
                // area name; a null parse result or an empty data list leaves the list unchanged.
                case 701:
                    //默认区域信息
                    VisitorBeanTools visitorBeanTools = VisitorBeanTools.getVisitorBeanTools(response.get().toString());
                    if (null != visitorBeanTools) {

                        //存储数据
                        if (visitorBeanTools.getData() != null && !visitorBeanTools.getData().isEmpty()) {
                            //区域数据
                            for (VisitorBean beanfix : visitorBeanTools.getData()) {
                                mDatasArea.add(new OperationBean(beanfix.getAreaId(), beanfix.getAreaName()));
                            }
                        }
                    }
                    break;
                // Login reply handling: on code 20000 with data present, the user fields are
                // copied into the session and the home screen opens. Any other code goes to
                // onError and the log, and a reply that cannot be parsed shows a toast.
                case 702:
                    LoginTools loginTools = LoginTools.getLogin(response.get().toString());
                    if (null != loginTools) {
                        //验证成功
                        if (loginTools.getCode() == 20000) {
                            //获取到的数据
                            LoginTools.LoginBean dataBean = loginTools.getData();
                            // When code is 20000 but data is null, nothing is stored and the
                            // screen stays open.
                            if (dataBean != null) {
                                //登录成功后刷新
                                _sessionErrorActivity.setLogin(true);
                                /**
                                 * 存数据:
                                 *
                                 * 1-token	单点登录token
                                 * 2-customer_id	用户id
                                 * 3-area_id	用户区域id
                                 * 4-phone	手机号
                                 * 5-true_name	用户名称
                                 * 6-nickname	用户呢称
                                 * 7-photo_url	头像地址
                                 * 8-shop_info_id 所在vip社区店铺id
                                 * 9-shop_info_or_community_name vip社区店铺名称/小区名称
                                 *
                                 * 10-occupation	职业
                                 * 11-hobby	爱好
                                 * 12-sex	性别
                                 * 13-constellation	星座
                                 * 14-marital_status	婚姻状态
                                 */

                                String token = dataBean.getUserToken();
                                // All values are read from the reply first and then written to the
                                // session below.
                                String areaId = dataBean.getAreaId();
                                ShopInfoVo shopInfoVo = dataBean.getShopInfoVo();
                                String customerId = dataBean.getCustomerId();
                                String nickName = dataBean.getNickName();
                                String occupation = dataBean.getOccupation();//职业
                                String hobby = dataBean.getHobby();//爱好
                                String userPhotoUrl = dataBean.getPhotoUrl();
                                String userPhone = dataBean.getPhone();
                                String userName = dataBean.getTrueName();

                                int userSex = dataBean.getSex();//性别
                                int userconstellation = dataBean.getConstellation();//星座
                                int userMaritalStatus = dataBean.getMaritalStatus();//婚姻状态


                                // The token is stored here, and the login flag was already set to
                                // true above; a later session check can treat the visitor as
                                // signed in.
                                _sessionErrorActivity.setToken(token);
                                //房屋认证状态
                                _sessionErrorActivity.setHouseOwner(1);
                                //昵称
                                _sessionErrorActivity.setNickName(nickName);
                                //用户名称
                                _sessionErrorActivity.setTrueName(userName);
                                //手机号码
                                _sessionErrorActivity.setUserPhone(userPhone);
                                /**
                                 *
                                 * 用户头像url
                                 */
                                _sessionErrorActivity.setPhotoUrl(userPhotoUrl);

                                //职业
                                _sessionErrorActivity.setOccupation(occupation);
                                //爱好
                                _sessionErrorActivity.setHobby(hobby);

                                //性别
                                _sessionErrorActivity.setSex(userSex);
                                //星座
                                _sessionErrorActivity.setConstellation(userconstellation);

                                //婚姻状态
                                _sessionErrorActivity.setMaritalStatus(userMaritalStatus);

                                //custome_id
                                _sessionErrorActivity.setCustomerId(customerId);

                                //获取到的是-游客的区域id
                                _sessionErrorActivity.setAreaId(areaId);
                                //用于唯一标识区域
                                if (!ObjectUtils.isEmpty(shopInfoVo)) {
                                    //vip社区地址非空
                                    String shopCommunityId = shopInfoVo.getCommunityId();
                                    String shopCommunityShopId = shopInfoVo.getShopInfoId();
                                    //社区名字/vip社区店名
                                    String shopCoummunityName = shopInfoVo.getShopInfoOrCommunityName();
                                    // The community id, shop id and name are stored only when the
                                    // reply holds shop info, and they are also stored together
                                    // through setCommunityIdAndShopInfoId.
                                    _sessionErrorActivity.setCommunityId(shopCommunityId);
                                    _sessionErrorActivity.setShopInfoId(shopCommunityShopId);
                                    _sessionErrorActivity.setShopInfoOrCommunityName(shopCoummunityName);
                                    //在偏好设置当中保留一下区域id和店铺id
                                    _sessionErrorActivity.setCommunityIdAndShopInfoId(shopCommunityId, shopCommunityShopId, shopCoummunityName);
                                }
                                //传递参数
                                Bundle bundleLogin = new Bundle();
                                // Key 20401 is passed under "loginkey" to HomeMainActivity, and
                                // this screen is then finished so back does not return to it.
                                bundleLogin.putInt("loginkey", 20401);
                                ActivityUtils.startActivity(bundleLogin, VisitorLoginActivity.this, HomeMainActivity.class);
                                methodBack();
                            }
                        } else {
                            // The business code and message go to onError so token and device
                            // errors are handled the same way as for other requests.
                            apiRequestListener.onError(what, loginTools.getCode(), loginTools.getMessage());
                            apiRequestListener.addLog(what, request, datas, CommUtils.addLogFormatCodeMessage(loginTools.getCode(), loginTools.getMessage()));
                        }
                    } else {
                        //解析失败，没有可显示的返回信息
                        CommUtils.displayToastShort(VisitorLoginActivity.this, "连接失败，请稍后重试");
                    }
                    break;
                // Code reply handling: on success the countdown length and the expected code
                // length are taken from the reply, and any running countdown is cancelled and
                // replaced.
                case 6143:
                    //验证码的请求接口-默认60s
                    SmsCodeTools smsCodeTools = SmsCodeTools.getSmsCodeTools(response.get().toString());
                    if (null != smsCodeTools) {
                        //验证成功
                        if (smsCodeTools.getCode() == 20000) {
                            //获取到的数据
                            SmsCodeBean dataBean = smsCodeTools.getData();
                            // Example: a reply with time 90 and codeLength 6 gives a 90000 ms
                            // timer, and the keyboard then hides after six digits.
                            if (dataBean != null) {
                                //默认的是60秒
                                timeTotal = dataBean.getTime();
                                //获取到的验证码返回值得位数
                                codeCount = dataBean.getCodeLength();

                                //算一下初始化的时间
                                if (downTimer != null) {
                                    // The old timer is cancelled before it is replaced, so two
                                    // timers never write to the button at the same time.
                                    downTimer.cancel();
                                }
                                // With a time of 0 no new timer is built, and the earlier timer
                                // object, if there is one, is restarted with its old length.
                                if (timeTotal != 0) {
                                    downTimer = new MyCountDownTimerInVisitor(timeTotal * 1000, 1000);
                                }
                                //开始执行定时任务
                                if (downTimer != null) {
                                    // The button is disabled while the countdown runs, and
                                    // onFinish or buttonAgain enables it again.
                                    downTimer.start();
                                    btn_codeAgainVisitor.setEnabled(false);//设为不可点击
                                }
                            } else {
                                //直接提示获取验证码异常
                                CommUtils.displayToastShort(VisitorLoginActivity.this, "获取验证码异常~");
                            }
                        } else {
                            //停止倒计时任务
                            buttonAgain();
                            // A failed code request first stops the countdown and re-enables the
                            // button, then reports the code and logs it; a null parse result does
                            // nothing.
                            apiRequestListener.onError(what, smsCodeTools.getCode(), smsCodeTools.getMessage());
                            apiRequestListener.addLog(what, request, datas, CommUtils.addLogFormatCodeMessage(smsCodeTools.getCode(), smsCodeTools.getMessage()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // CommTools.errorTokenOrEqument looks at the error code first, and the callback shows the
        // message through CommUtils.onError.
        @Override
        public void onError(int what, int errorCode, String message) {
            CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, VisitorLoginActivity.this, errorCode, message);
                }
            });
        }
    };

    /**
     * 倒计时任务停止
     */
    private void buttonAgain() {
        // Does nothing when no timer exists, for example after onDestroy has set it to null;
        // otherwise it cancels the countdown and makes the button usable again.
        if (downTimer != null) {
            //停止-按钮可点击
            downTimer.cancel();
            btn_codeAgainVisitor.setEnabled(true);//设为可以点击
            btn_codeAgainVisitor.setText("请重新获取");
        }
    }

    /**
     * 接口回调
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        // Only HTTP 200 replies are parsed; any other status shows a generic toast and no branch
        // in apiRequestListener runs.
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> datas) {
            //加上一个响应码的处理，200表示ok
            if (response.getHeaders().getResponseCode() == 200) {
                //处理业务情况下 onSuccess--而不是onFailed
                apiRequestListener.onSuccess(what, response, request, datas);
            } else {
                CommUtils.displayToastShort(VisitorLoginActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> datas) {
            // Transport failures for every request key are sent to CommUtils.onFailed with the
            // fixed code 202 and the raw response.
            CommUtils.onFailed(VisitorLoginActivity.this, 202, response);
        }
    };

}

/*
 * Drives a property owner's sign-up form: the user picks an area, then a community, then a
 * building and a room, asks for an SMS code, and submits everything as one JSON POST. Area and
 * community choices arrive as EventBus events. Building and room lists are fetched from the server
 * into mDatasBuilding and mDatasRooms, which back the EditListDialog pickers. Every request goes
 * through startRequest with an integer id and httpListener; HTTP 200 replies are passed to
 * apiRequestListener, which switches on that id (616 buildings, 617 submit, 618 rooms, 6140 SMS
 * code). EventBus registration runs from onCreate to onDestroy, so events are received only in
 * that window.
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventCommunity;
import com.mimerel.dinggovern.event.EventHouseAuth;
import com.mimerel.dinggovern.event.EventToRegisterParent;
import com.mimerel.dinggovern.event.EventToRegisterSon;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.OnDialogCancelClickListener;
import com.mimerel.dinggovern.listener.OnDialogItemClickListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.BuildingInfoBean;
import com.mimerel.dinggovern.response.BuildingListTools;
import com.mimerel.dinggovern.response.BuildingRoomBean;
import com.mimerel.dinggovern.response.BuildingRoomTools;
import com.mimerel.dinggovern.response.OperationBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.SmsCodeBean;
import com.mimerel.dinggovern.response.SmsCodeTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.EditListDialog;
import com.flyco.roundview.RoundTextView;
import com.umeng.message.PushAgent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * startRequest, sendMsg, mActivityInstance and _sessionErrorActivity are not declared here, so
 * they are inherited from FragmentClamour.
 */
@SuppressWarnings("ALL")
public class RegisterPropertyFragment extends FragmentClamour {

    private RelativeLayout layoutchoosequyu, layoutchoosecommunity;
    private TextView textviewQuYuName, textViewXiaoQuName;
    private ClearEditText textviewauthphone, textviewAuthName,textviewAuthInvitation,etphoneCodeNumber;
    private TextView layoutAutBuilding, textviewauthbuilding,layoutautbuildnumber, textviewauthbuildnumber;
    private RoundTextView   btn_CodeAgain,buttonTosSubmit;
    private CheckBox imageAgreementCheckbox;
    private AlertView mAlertView;
    /**
     * Toast texts shown when the building or room reply succeeds but carries a null or empty list.
     */
    private String messageNullBuilding = "未获取到楼栋信息", messageNullRooms = "未获取到房间信息";
    /**
     * Picker contents as id/name pairs. Both lists are emptied whenever a new community is loaded,
     * so rooms can never outlive the building list they belong to.
     */
    private ArrayList<OperationBean> mDatasBuilding = new ArrayList<>(), mDatasRooms = new ArrayList<>();
    /**
     * Ids recorded when a picker item or a community event is handled, then sent as-is in the
     * submit body. Form validation checks the visible texts, not these ids.
     */
    private String buildingIdPass = "", communityIdPass = "", houseIdPass = "";
    //楼栋id、小区id、房间id
    //从选择区域获取的
    private String areaIdLastOne;
    /**
     * Its registration id is sent as deviceToken when the form is submitted.
     */
    private PushAgent mPushAgent;


    /**
     * Handler message code whose obj is the full area name to display.
     */
    private final int HANDLER_RECEIVEDATAS_TEXT = 215;

    @Override
    protected void gainDatas() {
    }

    @Override
    public void onClickNodata(View view) {
    }

    /**
     * Sets the area name on the main thread after onEventMainThreadRegisterProperty hands it over.
     * The null check covers an event that arrives after onCreate has registered with EventBus but
     * before initViews has found the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_RECEIVEDATAS_TEXT:
                    String areaNameFull = (String) msg.obj;
                    if (textviewQuYuName != null)
                        CommUtils.setText(textviewQuYuName, areaNameFull);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Bundle keys under which newInstance stores its two string parameters.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Cached root view. onCreateView inflates and wires it only once and returns the same
     * hierarchy on later calls, so typed text and picked names survive view re-creation.
     */
    private View view_propertyfragment;


    //声明定时器
    private CountDownTimer downTimer;
    /**
     * Holds the subscription from the SMS-code button; it is cleared in onDestroy so the sequence
     * cannot call back into a destroyed fragment.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Countdown length in seconds. It defaults to 60 and is overwritten by the "time" field of a
     * successful SMS-code reply.
     */
    private int timeTotal=60;

    public RegisterPropertyFragment() {
    }


    /**
     * Packs param1 and param2 into the arguments bundle before the fragment is attached, the
     * standard way to survive re-creation by the framework.
     */
    public static RegisterPropertyFragment newInstance(String param1, String param2) {
        RegisterPropertyFragment fragment = new RegisterPropertyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the countdown without starting it (it starts only after the server accepts an SMS
     * request), notifies the push agent of app start, and subscribes to EventBus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        // With the default timeTotal of 60 this gives 60 * 1000 = 60000 ms in total, ticking once
        // per 1000 ms.
        downTimer = new MyCountDownTimerInRegisterProperty(timeTotal * 1000, 1000);

        mPushAgent = PushAgent.getInstance(Utils.getApp());
        mPushAgent.onAppStart();


        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view_propertyfragment == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view_propertyfragment = inflater.inflate(R.layout.registerproperty, container, false);
            initViews(view_propertyfragment);
        }
        Session.handlerFragment(view_propertyfragment);
        return view_propertyfragment;
    }

    /**
     * 发送验证码完毕之后的处理
     */
    private void buttonAgain() {
        // Runs when the server rejects an SMS request. It stops the countdown and lets the user
        // try again. After onDestroy has set downTimer to null it does nothing.
        if (downTimer != null) {
            downTimer.cancel();
            btn_CodeAgain.setEnabled(true);
            btn_CodeAgain.setText("请重新获取");
        }
    }


    /**
     * 初始化控件
     *
     * @param view
     */
    private void initViews(View view) {
        // Finds the form views and attaches listeners. All six clickable rows and buttons share
        // the ClickEventProperty logic, which tells them apart by view id.
        layoutchoosequyu = view.findViewById(R.id.layoutchoosequyuregister);
        textviewQuYuName = view.findViewById(R.id.textviewquyunameproregister);

        layoutchoosecommunity = view.findViewById(R.id.layoutchoosecommunityregister);
        textViewXiaoQuName = view.findViewById(R.id.textviewxiaoqunameregister);
        textviewauthphone = view.findViewById(R.id.textviewauthphoneregister);
        textviewAuthName = view.findViewById(R.id.textviewauthnameregister);

        layoutAutBuilding = view.findViewById(R.id.layoutautbuildingregister);
        textviewauthbuilding = view.findViewById(R.id.textviewauthbuildingregister);
        layoutautbuildnumber = view.findViewById(R.id.layoutautbuildnumberregister);
        textviewauthbuildnumber = view.findViewById(R.id.textviewauthbuildnumberregister);

        textviewAuthInvitation = view.findViewById(R.id.textviewauthinvitationregister);
        etphoneCodeNumber = view.findViewById(R.id.etphonecodenumberregister);
        btn_CodeAgain = view.findViewById(R.id.btn_codeagainregister);
        LinearLayout linearLayoutTwoCon = view.findViewById(R.id.linearlayouttoptwoconinproperty);
        imageAgreementCheckbox = view.findViewById(R.id.imageagreementcheckboxinproperty);
        // Makes the whole agreement row toggle the checkbox. method_upLoadForm refuses to submit
        // while the box is unchecked.
        if (linearLayoutTwoCon != null) {
            linearLayoutTwoCon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击协议的时候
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
        TextView textAgreementUrl = view.findViewById(R.id.textagreementurlinregisterproperty);
        TextView textSecrecyUrl = view.findViewById(R.id.textsecrecyturlinregisterproperty);
        textAgreementUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommUtils.methodAgreementUrl(mActivityInstance,"用户协议");
            }
        });
        textSecrecyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommUtils.methodSecrecytUrl(mActivityInstance,"隐私政策");
            }
        });
        buttonTosSubmit = view.findViewById(R.id.buttontossubmitregister);
        // Each view gets its own ClickEventProperty instance. The class holds no state, so the
        // instances behave the same.
        layoutchoosequyu.setOnClickListener(new ClickEventProperty());
        layoutchoosecommunity.setOnClickListener(new ClickEventProperty());
        layoutAutBuilding.setOnClickListener(new ClickEventProperty());
        layoutautbuildnumber.setOnClickListener(new ClickEventProperty());
        btn_CodeAgain.setOnClickListener(new ClickEventProperty());
        buttonTosSubmit.setOnClickListener(new ClickEventProperty());
    }

    /**
     * Receives the area chosen through the parent, in reply to the EventToRegisterParent(3038)
     * posted when the area row is tapped. Only events with message 3038 are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadRegisterProperty(EventToRegisterSon eventCommon) {
        if (ObjectUtils.isEmpty(eventCommon))
            return;
        if (eventCommon.getMessage() == 3038) {
            String areaIdLastOne = eventCommon.getAreaIdLastOne();
            // A different area makes the community, building and room choices stale, so their
            // texts are blanked. For example, choosing area A and then A again keeps the choices,
            // while choosing B clears them. The recorded ids and picker lists are left as they are
            // here.
            if (!TextUtils.equals(this.areaIdLastOne, areaIdLastOne)) {
                this.areaIdLastOne = areaIdLastOne;
                // The three text resets run inside a Runnable handed to Delivery rather than
                // directly in this handler.
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        textViewXiaoQuName.setText("");
                        textviewauthbuilding.setText("");
                        textviewauthbuildnumber.setText("");
                    }
                });
            } else {
                this.areaIdLastOne = areaIdLastOne;
            }
            // The name is routed through mHandler with HANDLER_RECEIVEDATAS_TEXT, and
            // handleMessage writes it into the area text view.
            sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT, eventCommon.getAddressNameFull());
        }
    }

    /**
     * 获取短信验证码
     */
    private void method_code(final String phone) {
        // GETs the SMS-code endpoint with the phone number appended as a path segment. The reply
        // is handled under id 6140 in apiRequestListener, which starts the countdown on success.
        startRequest(6140, NoHttp.createJsonObjectRequest(Constants.getInstance().getAppSignInSmsCode() + "/" + phone, RequestMethod.GET), null, httpListener, true, true);
    }

    /**
     * 显示提示的弹窗
     */
    private void method_showAlert(String message) {
        // The previous dialog is passed to CommUtils.checkDialog before the field is replaced. The
        // single button at position 0 only dismisses the dialog.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (mAlertView != null && mAlertView.isShowing()) {
                        mAlertView.dismiss();
                    }
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 关闭键盘
     */
    private void method_closekeyboard() {
        // Hides the soft keyboard using the cached root view.
        KeyboardUtils.hideSoftInput(view_propertyfragment);
    }


    //获取后台楼栋和房间数据//////////////////////////////////////////////////
    //根据小区id获取楼栋信息
    private void getServerDatas(String communityId) {
        // Both lists are emptied before the request is sent, so a slow or failed reply cannot
        // leave the previous community's buildings or rooms selectable. No request is sent for an
        // empty id.
        if (!mDatasBuilding.isEmpty())
            mDatasBuilding.clear();
        if (!mDatasRooms.isEmpty())
            mDatasRooms.clear();
        if (!TextUtils.isEmpty(communityId))
            startRequest(616, NoHttp.createJsonObjectRequest(Constants.getInstance().
                    getBuildingByCommunityId() + "/" + communityId, RequestMethod.GET), null, httpListener, true, true);
    }

    //根据楼栋id获取房间信息
    private void getDatasRooms(String buildingId) {

        // Id 618. The buildingId comes from a picked building item, so the shown callers never
        // pass an empty value.
        startRequest(618, NoHttp.createJsonObjectRequest(Constants.getInstance().
                getNotAuditHouse() + "/" + buildingId, RequestMethod.GET), null, httpListener, true, true);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Blanks every input and picked name, because the cached view_propertyfragment keeps those
     * views alive. It then stops the countdown, drops the Rx subscription, removes pending handler
     * messages so a queued area name is not applied late, and unregisters from EventBus, matching
     * the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textviewQuYuName != null)
            textviewQuYuName.setText("");
        if (textViewXiaoQuName != null)
            textViewXiaoQuName.setText("");
        if (textviewauthbuilding != null)
            textviewauthbuilding.setText("");
        if (textviewauthbuildnumber != null)
            textviewauthbuildnumber.setText("");
        if (textviewauthphone != null)
            textviewauthphone.setText("");
        if (textviewAuthName != null)
            textviewAuthName.setText("");
        if (textviewAuthInvitation != null)
            textviewAuthInvitation.setText("");
        if (etphoneCodeNumber != null)
            etphoneCodeNumber.setText("");
        if (!TextUtils.isEmpty(areaIdLastOne))
            areaIdLastOne = "";

        //释放资源
        if (downTimer != null) {
            downTimer.cancel();
            // Setting the timer to null turns buttonAgain into a no-op for any reply that arrives
            // afterwards.
            downTimer = null;
        }
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅方法，选择小区
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadHouseAuth(EventCommunity eventCommunity) {
        if (eventCommunity != null && eventCommunity.getMsg() == 259) {
            String communityName = textViewXiaoQuName.getText().toString().trim();
            communityIdPass = eventCommunity.getCommunityId();
            CommUtils.setText(textViewXiaoQuName, eventCommunity.getCommunityName());
            if (!TextUtils.equals(communityName, eventCommunity.getCommunityName())) {
                if (textviewauthbuilding != null)
                    textviewauthbuilding.post(new Runnable() {
                        @Override
                        public void run() {
                            textviewauthbuilding.setText("");
                        }
                    });
                if (textviewauthbuildnumber != null)
                    textviewauthbuildnumber.post(new Runnable() {
                        @Override
                        public void run() {
                            textviewauthbuildnumber.setText("");
                        }
                    });
            }
            if (NetworkUtils.isConnected()) {
                // The id is stored before this check, so an empty community id still replaces
                // communityIdPass while the user is asked to choose again.
                if (!TextUtils.isEmpty(communityIdPass)) {//当选择的小区有效不为空的时候
                    getServerDatas(communityIdPass);
                } else {
                    method_showAlert("您选择的小区信息错误，请重新选择~");
                }
            } else {
                mDatasBuilding.clear();
                mDatasRooms.clear();
                CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
            }
        }
    }


    /**
     * Dispatches every form click by view id. Clicks that DoubleClickListener.isFastDoubleClick
     * reports as rapid repeats are dropped entirely.
     */
    private class ClickEventProperty implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!DoubleClickListener.isFastDoubleClick()) {
                switch (v.getId()) {
                    case R.id.layoutchoosequyuregister: {
                        if (KeyboardUtils.isSoftInputVisible(getActivity()))
                            KeyboardUtils.hideSoftInput(getActivity());
                        // The area is chosen by the parent. The answer comes back as an
                        // EventToRegisterSon with message 3038.
                        EventBus.getDefault().post(new EventToRegisterParent(3038));
                    }
                    break;

                    case R.id.btn_codeagainregister: {
                        if (KeyboardUtils.isSoftInputVisible(getActivity()))
                            KeyboardUtils.hideSoftInput(getActivity());
                        // The phone number passes three gates in order: non-empty, the simple
                        // mobile pattern, then the exact pattern. Each failure shows its own alert
                        // and stops. Resource strings are used only while isAdded() is true;
                        // otherwise the literal fallback is shown, because getActivity() may be
                        // null.
                        final String yourPhoneText = textviewauthphone.getText().toString().trim();
                        if (TextUtils.isEmpty(yourPhoneText)) {
                            if (isAdded()) {
                                String seditviewyourphone = getActivity().getResources().getString(R.string.seditviewyourphone);
                                method_showAlert(seditviewyourphone);
                            } else {
                                method_showAlert("请输入您的手机号");
                            }
                            return;
                        }
                        if (!RegexUtils.isMobileSimple(yourPhoneText)) {
                            if (isAdded()) {
                                String phonewrongformat = getActivity().getResources().getString(R.string.phonewrongformat);
                                method_showAlert(phonewrongformat);
                            } else {
                                method_showAlert("电话格式不对~");
                            }
                            return;
                        }
                        if (!RegexUtils.isMobileExact(yourPhoneText)) {
                            if (isAdded()) {
                                String phoneeffective = getActivity().getResources().getString(R.string.phoneeffective);
                                method_showAlert(phoneeffective);
                            } else {
                                method_showAlert("请输入有效手机号~");
                            }
                            return;
                        }
                        if (NetworkUtils.isConnected()) {
                            // Observable.just(0, 1) emits 0 and then 1 on the main thread. Value 0
                            // requests a token when the session has none, and value 1 sends the
                            // SMS request. This guarantees only that the token call is made before
                            // method_code; nothing here waits for a token to arrive.
                            mCompositeDisposable.add(Observable.just(0, 1)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer o) throws Exception {
                                            if (o == 0) {
                                                if (TextUtils.isEmpty(_sessionErrorActivity.getToken())) {
                                                    //说明token不存在，请求token
                                                    CommUtils.getTokenInterface(Constants.getInstance().getPublic_url_prefix(), getActivity(), _sessionErrorActivity);
                                                }
                                            } else if (o == 1) {
                                                method_code(yourPhoneText);
                                            }
                                        }
                                    }));
                        } else {
                            CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                        }
                    }
                    break;

                    case R.id.buttontossubmitregister: {
                        if (KeyboardUtils.isSoftInputVisible(getActivity()))
                            KeyboardUtils.hideSoftInput(getActivity());
                        //提交注册
                        if (!TextUtils.isEmpty(areaIdLastOne)) {
                            // areaIdLastOne is set only by the 3038 event, so the form cannot be
                            // submitted until an area has been picked.
                            method_upLoadForm(areaIdLastOne);
                        } else {

                            if (isAdded())
                                method_showAlert(getActivity().getResources().getString(R.string.quyuname));
                            else
                                method_showAlert("请选择区域~");
                        }
                    }
                    break;

                    case R.id.layoutautbuildingregister://点击选择楼栋
                        // Picking a building needs a community name on screen and a non-empty
                        // building list from request 616. Otherwise an alert explains which step
                        // is missing.
                        KeyboardUtils.hideSoftInput(getActivity());
                        if (TextUtils.isEmpty(textViewXiaoQuName.getText().toString().trim())) {
                            method_showAlert("请先选择小区~");
                            // Returning here leaves onClick without reaching the case's break,
                            // which has the same effect.
                            return;
                        }
                        if (!mDatasBuilding.isEmpty()) {
                            final EditListDialog editListDialogBuilding = EditListDialog.newInstance("选择楼栋", mDatasBuilding);//使用静态的方法,传入Dialog的title值
                            editListDialogBuilding.setonCancelListener(new OnDialogCancelClickListener() {
                                @Override
                                public void onCancelClick(int viewId) {
                                    if (editListDialogBuilding != null) {
                                        editListDialogBuilding.dismissAllowingStateLoss();
                                    }
                                }
                            });
                            editListDialogBuilding.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(OperationBean editItemBean) {
                                    if (editListDialogBuilding != null) {
                                        editListDialogBuilding.dismissAllowingStateLoss();
                                    }
                                    // The picked item's numeric id is turned into a string for the
                                    // request path and the submit body.
                                    buildingIdPass = String.valueOf(editItemBean.getNameId());
                                    String buildingNamePass = editItemBean.getName();
                                    CommUtils.setText(textviewauthbuilding, buildingNamePass);
                                    // A new building invalidates the room, so the room text is
                                    // blanked before its rooms are requested.
                                    if (textviewauthbuildnumber != null)
                                        textviewauthbuildnumber.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                textviewauthbuildnumber.setText("");
                                            }
                                        });
                                    getDatasRooms(buildingIdPass);
                                }
                            });
                            editListDialogBuilding.setCancelable(false);
                            editListDialogBuilding.show(getActivity().getSupportFragmentManager(), "layoutautbuildinghome");
                        } else {
                            method_showAlert("暂无楼栋信息~");
                        }

                        break;

                    case R.id.layoutautbuildnumberregister://点击选择房间号
                        KeyboardUtils.hideSoftInput(getActivity());
                        // Picking a room needs a building name on screen and the list filled by
                        // reply 618.
                        if (TextUtils.isEmpty(textviewauthbuilding.getText().toString().trim())) {
                            method_showAlert("请先选择楼栋~");
                            return;
                        }
                        if (!mDatasRooms.isEmpty()) {
                            final EditListDialog editListDialogRooms = EditListDialog.newInstance("选择房号", mDatasRooms);//使用静态的方法,传入Dialog的title值
                            editListDialogRooms.setonCancelListener(new OnDialogCancelClickListener() {
                                @Override
                                public void onCancelClick(int viewId) {
                                    if (editListDialogRooms != null) {
                                        editListDialogRooms.dismissAllowingStateLoss();
                                    }
                                }
                            });
                            editListDialogRooms.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(OperationBean editItemBean) {
                                    if (editListDialogRooms != null) {
                                        editListDialogRooms.dismissAllowingStateLoss();
                                    }
                                    // The room id chosen here is sent as houseId when the form is
                                    // submitted.
                                    houseIdPass = String.valueOf(editItemBean.getNameId());
                                    String roomNamePass = editItemBean.getName();
                                    CommUtils.setText(textviewauthbuildnumber, roomNamePass);
                                }
                            });
                            editListDialogRooms.setCancelable(false);
                            editListDialogRooms.show(getActivity().getSupportFragmentManager(), "layoutautroomshome");
                        } else {
                            method_showAlert("暂无房号信息~");
                        }
                        break;

                    case R.id.layoutchoosecommunityregister:///////点击选择小区的时候跳转到CityPickerActivity
                        method_closekeyboard();
                        //拿到选择的省市区
                        if (!TextUtils.isEmpty(areaIdLastOne)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("extra_jumpfrom_communityname", _sessionErrorActivity.getShopInfoOrCommunityName());
                            bundle.putInt("extra_jumpfrom_where",261);
                            bundle.putString("extra_houseauth_areaid",areaIdLastOne);
                            ActivityUtils.startActivity(bundle, CityPickerActivity.class);
                        } else {
                            method_showAlert("请先选择区域~");
                        }
                        break;

                }
            }
        }
    }

    /**
     * 申请表提交，注册登录
     *
     * @param areaId
     */
    private void method_upLoadForm(String areaId) {
        // Validates the form and then POSTs it as JSON under request id 617. The checks run in
        // this order: phone (empty, simple pattern, exact pattern), name, building text, room
        // text, SMS code, and finally the agreement checkbox. The first failure shows an alert and
        // returns.
        String yourPhone = textviewauthphone.getText().toString().trim();
        String yourName = textviewAuthName.getText().toString().trim();
        String yourBuilding = textviewauthbuilding.getText().toString().trim();
        String yourBuildNumber = textviewauthbuildnumber.getText().toString().trim();
        String yourInvitationCode = textviewAuthInvitation.getText().toString().trim();
        String yourYzm = etphoneCodeNumber.getText().toString().trim();

        // The push registration id is read up front and sent as deviceToken.
        String registrationId =   mPushAgent.getRegistrationId();
        //判断空信息
        if (TextUtils.isEmpty(areaId)) {
            method_showAlert("请选择区域~");
        }
        if (TextUtils.isEmpty(yourPhone)) {
            if (isAdded()) {
                String yourPhoneText = getActivity().getResources().getString(R.string.yourphoneinput);
                method_showAlert(yourPhoneText);
            } else {
                method_showAlert("请输入手机号码~");
            }
            return;
        }
        if (!RegexUtils.isMobileSimple(yourPhone)) {
            if (isAdded()) {
                String phonewrongformat = getActivity().getResources().getString(R.string.phonewrongformat);
                method_showAlert(phonewrongformat);
            } else {
                method_showAlert("电话格式不对~");
            }
            return;
        }
        if (!RegexUtils.isMobileExact(yourPhone)) {
            if (isAdded()) {
                String phoneeffective = getActivity().getResources().getString(R.string.phoneeffective);
                method_showAlert(phoneeffective);
            } else {
                method_showAlert("请输入有效手机号~");
            }
            return;
        }

        if (TextUtils.isEmpty(yourName)) {
            method_showAlert("请输入姓名~");
            return;
        }
        if (TextUtils.isEmpty(yourBuilding)) {
            method_showAlert("请选择楼栋~");
            return;
        }
        if (TextUtils.isEmpty(yourBuildNumber)) {
            method_showAlert("请选择房号~");
            return;
        }

        if (TextUtils.isEmpty(yourYzm)) {
            if (isAdded()) {
                String setphonecodenumber = getActivity().getResources().getString(R.string.setphonecodenumber);
                method_showAlert(setphonecodenumber);
            } else {
                method_showAlert("请输入验证码");
            }
            return;
        }
        // The agreement is checked only after every input check has passed, so its alert appears
        // last.
        if(!imageAgreementCheckbox.isChecked()){
            method_showAlert("勾选同意隐私协议方可使用本应用~");
            return;
        }

        // fastjson serialises the map as the request body. Key order in a HashMap has no effect on
        // the resulting JSON object.
        Request<JSONObject> upLoadForm = NoHttp.createJsonObjectRequest(Constants.getInstance().singnIn(), RequestMethod.POST);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("areaId", areaId);

        // The address, houseName, name and phone keys are always sent empty. The user's own
        // details go under userName and userPhone.
        objectMap.put("address", "");//房产地址
        objectMap.put("buildingId", buildingIdPass);
        objectMap.put("communityId", communityIdPass);
        objectMap.put("houseId", houseIdPass);
        objectMap.put("houseName", "");//房产名称
        objectMap.put("name", "");
        objectMap.put("phone", "");
        objectMap.put("userName", yourName);
        objectMap.put("userPhone", yourPhone);
        objectMap.put("recommendCode", yourInvitationCode);
        objectMap.put("verificationCode", yourYzm);
        objectMap.put("deviceToken",registrationId);
        upLoadForm.setDefineRequestBodyForJson(JSON.toJSONString(objectMap));
        // The map is also passed as sendDatas, so addLog can record what was submitted when the
        // server rejects the form.
        startRequest(617, upLoadForm, objectMap, httpListener, true, true);
    }


    //获取短信验证码的定时器
    private class MyCountDownTimerInRegisterProperty extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimerInRegisterProperty(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left using integer division. For example, 59400 ms / 1000 gives
            // "还剩余59秒".
            if (btn_CodeAgain != null)
                btn_CodeAgain.setText("还剩余" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            if (btn_CodeAgain != null) {
                btn_CodeAgain.setEnabled(true);
                btn_CodeAgain.setText("请重新获取");
            }
        }
    }

    /**
     * Handles replies that already passed the HTTP 200 check in httpListener. A business code of
     * 20000 means success. Any other code goes to onError for display and to addLog for recording.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int who) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> sendDatas) {
            String jsonString = null;
            switch (what) {
                // Replaces the building list and empties the room list only when the code is
                // 20000. Other codes leave both lists as getServerDatas left them, which is empty.
                case 616://获取楼栋信息的返回
                    jsonString = response.get().toString();
                    BuildingListTools buildingListTools = BuildingListTools.getBuildingListTools(jsonString);
                    if (buildingListTools != null) {
                        if (buildingListTools.getCode() == 20000) {
                            //说明数据正确
                            if (!mDatasBuilding.isEmpty())
                                mDatasBuilding.clear();
                            if (!mDatasRooms.isEmpty())
                                mDatasRooms.clear();
                            ArrayList<BuildingInfoBean> buildingInfoBeans = (ArrayList<BuildingInfoBean>) buildingListTools.getData();
                            if (buildingInfoBeans != null) {
                                if (!buildingInfoBeans.isEmpty()) {
                                    for (BuildingInfoBean buildingInfoBean : buildingInfoBeans) {
                                        // Each OperationBean pairs an id with a display name. The
                                        // picker callbacks read them back through getNameId and
                                        // getName.
                                        mDatasBuilding.add(new OperationBean(buildingInfoBean.getBuildingId(), buildingInfoBean.getBuildingName()));
                                    }
                                } else {
                                    CommUtils.displayToastShort(getActivity(), messageNullBuilding);
                                }
                            } else {
                                CommUtils.displayToastShort(getActivity(), messageNullBuilding);
                            }
                        } else {
                            apiRequestListener.onError(what, buildingListTools.getCode(), buildingListTools.getMessage());
                            apiRequestListener.addLog(what, request, sendDatas, CommUtils.addLogFormatCodeMessage(buildingListTools.getCode(), buildingListTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
                // On success it posts EventHouseAuth(264), hides the keyboard and finishes the
                // host activity if it is still alive, which ends the registration screen.
                case 617://提交注册回来的数据
                    jsonString = response.get().toString();
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(jsonString);
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            EventBus.getDefault().post(new EventHouseAuth(264));
                            method_closekeyboard();
                            if (ActivityUtils.isActivityAlive(getActivity()))
                                ActivityUtils.finishActivity(getActivity());
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, sendDatas, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                    }
                    break;
                // The room list is emptied as soon as the reply parses, before the code is
                // checked. An error code therefore leaves no rooms, and tapping the room row shows
                // "暂无房号信息~".
                case 618://获取房间信息的返回
                    jsonString = response.get().toString();
                    BuildingRoomTools buildingRoomsTools = BuildingRoomTools.getBuildingRoomTools(jsonString);
                    if (buildingRoomsTools != null) {
                        if (!mDatasRooms.isEmpty())
                            mDatasRooms.clear();
                        if (buildingRoomsTools.getCode() == 20000) {
                            //说明数据正确
                            ArrayList<BuildingRoomBean> buildingRoomsBeans = (ArrayList<BuildingRoomBean>) buildingRoomsTools.getData();
                            if (buildingRoomsBeans != null) {
                                if (!buildingRoomsBeans.isEmpty()) {
                                    for (BuildingRoomBean buildingRoomsBean : buildingRoomsBeans) {
                                        mDatasRooms.add(new OperationBean(buildingRoomsBean.getHouseId(), buildingRoomsBean.getHouseNo()));
                                    }
                                } else {
                                    CommUtils.displayToastShort(getActivity(), messageNullRooms);
                                }
                            } else {
                                CommUtils.displayToastShort(getActivity(), messageNullRooms);
                            }
                        } else {
                            apiRequestListener.onError(what, buildingRoomsTools.getCode(), buildingRoomsTools.getMessage());
                            apiRequestListener.addLog(what, request, sendDatas, CommUtils.addLogFormatCodeMessage(buildingRoomsTools.getCode(), buildingRoomsTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
                // Restarts the countdown with the server's duration. For example, a time of 90
                // rebuilds the timer as 90 * 1000 = 90000 ms. A time of 0 keeps the existing timer
                // and its previous length. If the reply does not parse, nothing happens and the
                // button stays enabled.
                case 6140://获取短信验证码
                    jsonString = response.get().toString();
                    SmsCodeTools smsCodeTools = SmsCodeTools.getSmsCodeTools(jsonString);
                    if (smsCodeTools != null) {
                        if (smsCodeTools.getCode() == 20000) {
                            SmsCodeBean dataBean = smsCodeTools.getData();
                            if (dataBean != null) {
                                timeTotal = dataBean.getTime();
                                if (timeTotal != 0) {
                                    //按服务器返回的时长重建定时器
                                    if (downTimer != null)
                                        downTimer.cancel();
                                    downTimer = new MyCountDownTimerInRegisterProperty(timeTotal * 1000, 1000);
                                }
                                if (downTimer != null) {
                                    downTimer.start();
                                    // The button stays disabled until onFinish or buttonAgain
                                    // re-enables it, so no second code can be requested during the
                                    // countdown.
                                    btn_CodeAgain.setEnabled(false);
                                }
                            } else {
                                CommUtils.displayToastShort(getActivity(), "获取验证码异常~");
                            }
                        } else {
                            // On a rejected request the countdown is stopped and the button
                            // re-enabled before the error is reported.
                            buttonAgain();
                            apiRequestListener.onError(what, smsCodeTools.getCode(), smsCodeTools.getMessage());
                            apiRequestListener.addLog(what, request, sendDatas, CommUtils.addLogFormatCodeMessage(smsCodeTools.getCode(), smsCodeTools.getMessage()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onError(int what, int code, String message) {
            if (what == 616) {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), code, message);
                    }
                });
            } else if (what == 618) {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), code, message);
                    }
                });
            }else if (what == 6140) {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), code, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), code, message);
                    }
                });
            }
        }
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> sendDatas, String cmdValue) {
            CommUtils.addLog(what, request, sendDatas, cmdValue);
        }
    };
    /**
     * Transport-level listener given to every startRequest call. Only HTTP 200 replies reach
     * apiRequestListener. A non-200 reply to 616 empties both lists, and non-200 replies to any
     * other id are dropped.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> sendDatas) {
            int responseCode = response.getHeaders().getResponseCode();//服务器响应码
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, sendDatas);
            } else {
                if (what == 616) {
                    if (!mDatasBuilding.isEmpty())
                        mDatasBuilding.clear();
                    if (!mDatasRooms.isEmpty())
                        mDatasRooms.clear();
                }

            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> sendDatas) {
            switch (what) {
                case 617://提交注册回来的数据
                    CommUtils.onFailed(RegisterPropertyFragment.this, 202, response);
                    break;
            }

        }
    };

}

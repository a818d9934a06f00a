/*
 * Screen for adding or editing one family member: a name, a mobile number and a room chosen on a
 * separate room-picker screen. onCreate reads the edit flag and any existing member from the
 * intent extras, prefills the fields through initViews, and subscribes to RxBus so that a room
 * picked elsewhere updates houseIdPass and the room label. The toolbar save button asks for
 * confirmation, then method_uploadMemberInfo validates the fields and posts them as JSON.
 * httpListener forwards HTTP 200 replies to apiRequestListener, which on body code 20000 posts an
 * EventFamily and closes the screen. The back key and the toolbar back arrow both go through
 * checkEdit, which asks before discarding typed input.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFamily;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.FamilyMemberBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.MaxLengthWatcher;
import com.mimerel.dinggovern.views.ClearEditText;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Overrides the ErrorActivity hooks used here (content view id, toolbar setup, initViews,
 * gainDatas, onClickNodata, methodBack) and relies on the inherited startRequest,
 * mActivityInstance and _sessionErrorActivity.
 */
public class FamilyMemberAddActivity extends ErrorActivity {
    @BindView(R.id.textviewauthname)
    ClearEditText textviewauthname;
    @BindView(R.id.textviewmemberphone)
    ClearEditText textviewmemberphone;
    @BindView(R.id.layoutroomnumberinadd)
    RelativeLayout layoutroomnumberinadd;
    @BindView(R.id.textviewauthbuildnumberinadd)
    TextView textviewroomnumber;
    /**
     * Member handed in by the caller for editing; its houseCustomerId identifies the record on
     * edit submissions, and it stays null when no extra is given.
     */
    private FamilyMemberBean familyMemberBean;

    /**
     * True only when the caller set extra_member_edit; it decides whether the fields are prefilled
     * and whether the member's id or an empty string is sent as houseCustomerId.
     */
    private boolean flag_isEdit = false;
    /**
     * Single slot for the current dialog; the save and exit dialogs close the previous one through
     * CommUtils.checkDialog before replacing it, and onDestroy closes the last one.
     */
    private AlertView mAlertView;
    /**
     * Holds the RxBus room subscription and every submit subscription, so onDestroy can drop them
     * all with one clear call.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * House id sent with the save request; it starts as the edited member's house id and is
     * replaced whenever a room-picker reply arrives. It is also passed back to the picker when it
     * is not empty.
     */
    private String houseIdPass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are optional; without them the screen stays in add mode with an empty house id.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            flag_isEdit = bundle.getBoolean("extra_member_edit");
            familyMemberBean = bundle.getParcelable("extra_member");
            if (familyMemberBean != null) {
                houseIdPass = familyMemberBean.getHouseId();
            }
        }

        // Must run after the extras are read, because initViews prefills only when flag_isEdit and
        // familyMemberBean are already set.
        initViews();

        mCompositeDisposable = new CompositeDisposable();
        // Listens for room-picker results; only messages with code 268 are acted on, the same
        // value this screen sends as extra_jumpfrom_where when opening the picker.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxFamilyMember.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxFamilyMember>() {
                    @Override
                    public void accept(final RxFamilyMember rxFamilyMember) throws Exception {
                        if (rxFamilyMember.getMessage() == 268) {
                            houseIdPass = rxFamilyMember.getRoomBean().getHouseId();
                            // The house id is stored at once, while the label text is posted to
                            // the view's message queue; a submit therefore sends the newly picked
                            // room.
                            textviewroomnumber.post(new Runnable() {
                                @Override
                                public void run() {
                                    textviewroomnumber.setText(rxFamilyMember.getRoomBean().getHouseNo());
                                }
                            });
                        }
                    }
                })
        );
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_family_member_add;
    }

    /**
     * Whenever the system font scale differs from 1, the whole configuration is reset to defaults,
     * not just the font scale, so text keeps its unscaled size regardless of the user's font
     * setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hides the keyboard, resets the edit state, closes any open dialog and drops all RxBus
        // and submit subscriptions, so no later callback touches the destroyed views.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        flag_isEdit = false;
        houseIdPass = "";
        if (familyMemberBean != null) {
            familyMemberBean = null;
        }

        CommUtils.checkDialog(mAlertView);
        mAlertView = null;

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // The back arrow routes through checkEdit so typed input is confirmed before leaving; the
        // right-hand save button opens a submit confirmation.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("添加家庭成员");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(true, 1, "保存"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(FamilyMemberAddActivity.this);

                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("提示", "确定提交吗？",
                                "取消", new String[]{"提交"}
                                , null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, final int position) {
                                // Any position except -1 proceeds to submit; the exit dialog in
                                // checkEdit uses the same test.
                                if (position != -1) {
                                    // The upload goes through a one-item Observable on the main
                                    // thread and is tracked in mCompositeDisposable, so it is
                                    // dropped if the activity is destroyed before it runs.
                                    mCompositeDisposable.add(Observable.just(0)
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                           @Override
                                                           public void accept(Integer position) throws Exception {
                                                               // In edit mode the member's houseCustomerId
                                                               // identifies the record to update, and add mode
                                                               // sends an empty id. If edit mode has no member,
                                                               // nothing is sent.
                                                               if (flag_isEdit) {//编辑状态
                                                                   if (familyMemberBean != null) {
                                                                       method_uploadMemberInfo(familyMemberBean.getHouseCustomerId(), houseIdPass);//家庭成员正式提交网络请求
                                                                   }
                                                               } else {
                                                                   method_uploadMemberInfo("", houseIdPass);
                                                               }
                                                           }
                                                       }
                                                    , new Consumer<Throwable>() {
                                                        // Errors raised by the upload step are swallowed
                                                        // here.
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {

                                                        }
                                                    })
                                    );
                                }
                            }
                        });
                        mAlertView.setCancelable(true);
                        mAlertView.show();
                    }
                });
    }

    /**
     * Handles parsed replies; httpListener calls it only for HTTP 200 responses, and onSuccess
     * calls back into this listener's own onError and addLog for non-success body codes.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String result) {
            CommUtils.addLog(what, request, params, result);
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> CustomerId) {
            // 623 is the tag that method_uploadMemberInfo gives the save request; replies with
            // other tags are ignored.
            if (what == 623) {//保存或编辑家庭成员
                SingleObjectTools tools = SingleObjectTools.getSingleObject(response.get().toString());
                if (tools != null) {
                    // Body code 20000 counts as success: EventFamily(265) is posted on EventBus
                    // and this screen closes. Any other code is shown through onError and logged
                    // with the request parameters. If SingleObjectTools returns null, nothing
                    // happens.
                    if (tools.getCode() == 20000) {
                        EventBus.getDefault().post(new EventFamily(265));
                        methodBack();
                    } else {
                        apiRequestListener.onError(what, tools.getCode(), tools.getMessage());
                        apiRequestListener.addLog(what, request, CustomerId, CommUtils.addLogFormatCodeMessage(tools.getCode(), tools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, final int responseCode, final String errorMess) {
            // CommTools.errorTokenOrEqument gets first look at the code, using
            // _sessionErrorActivity; the SequenceListener it receives shows the message through
            // CommUtils.onError when it is invoked.
            CommTools.errorTokenOrEqument(mActivityInstance, responseCode, errorMess
                    , _sessionErrorActivity
                    , new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, FamilyMemberAddActivity.this, responseCode, errorMess);
                        }
                    });
        }
    };
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> CustomerId) {
            // Only an HTTP 200 goes on to body parsing; any other status just shows a generic
            // connection-failure toast.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, CustomerId);
            } else {
                CommUtils.displayToastShort(FamilyMemberAddActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> CustomerId) {
            // Transport failures are passed to CommUtils.onFailed with the fixed code 202.
            CommUtils.onFailed(FamilyMemberAddActivity.this, 202, response);
        }
    };

    /**
     * One-button message dialog used for validation errors; position 0, the close button,
     * dismisses it if it is still showing.
     */
    private void method_showAlert(String message) {
        mAlertView = new AlertView("", message,
                null, new String[]{"关    闭"}
                , null, FamilyMemberAddActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                switch (position) {
                    case 0:
                        if (mAlertView != null && mAlertView.isShowing()) {
                            mAlertView.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 家庭成员添加运作
     */
    private void method_uploadMemberInfo(String houseCustomerId, String houseId) {

        // Values are trimmed, so input made only of spaces counts as empty.
        String nickname = textviewauthname.getText().toString().trim();
        String phonenumber = textviewmemberphone.getText().toString().trim();
        String roomnumber = textviewroomnumber.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            method_showAlert("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(phonenumber)) {
            method_showAlert("请输入手机号码");
            return;
        }
        // Two checks run in order, the looser isMobileSimple pattern and then the stricter
        // isMobileExact, each with its own message; the first one that fails returns.
        if (!RegexUtils.isMobileSimple(phonenumber)) {
            method_showAlert("电话格式不对");
            return;
        }
        if (!RegexUtils.isMobileExact(phonenumber)) {
            method_showAlert("请输入有效手机号");
            return;
        }

        // The room label must be non-empty, but the request sends houseId rather than the label.
        // The label is filled only by the edit prefill or by a picker reply, and that reply also
        // sets houseIdPass.
        if (TextUtils.isEmpty(roomnumber)) {
            method_showAlert("请选择房号");
            return;
        }

        // The body is the parameter map serialised as JSON by fastjson and sent by POST. The same
        // map goes to startRequest so that error logging can include it.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateHouseLeaguer(), RequestMethod.POST);
        Map<String, Object> map_params = new HashMap<>();
        map_params.put("houseCustomerId", houseCustomerId);
        map_params.put("houseId", houseId);
        map_params.put("userName", nickname);
        map_params.put("userPhone", phonenumber);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map_params));
        // Tag 623 routes the reply to the save branch in apiRequestListener.onSuccess.
        startRequest(623, request, map_params, httpListener, true, true);//保存或编辑家庭成员
    }

    @Override
    public void initViews() {
        // Prefills only in edit mode with a member present; the name field gets a 12-character
        // MaxLengthWatcher in both modes.
        if (flag_isEdit && familyMemberBean != null) {
            textviewauthname.setText(familyMemberBean.getUserName());
            textviewmemberphone.setText(familyMemberBean.getUserPhone());
            textviewroomnumber.setText(familyMemberBean.getHouseNo());
        }
        MaxLengthWatcher maxLengthWatcherforTopic = new MaxLengthWatcher(12, textviewauthname, "文本不能超出12个字");
        textviewauthname.addTextChangedListener(maxLengthWatcherforTopic);
    }

    @Override
    public void onClickNodata(View v) {

    }

    @OnClick({R.id.layoutroomnumberinadd})
    public void OnClickInAddMember(View v) {
        // DoubleClickListener drops taps that come too close together, on top of the debouncing
        // listener attached by the view binding.
        if (!DoubleClickListener.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.layoutroomnumberinadd:
                    if (KeyboardUtils.isSoftInputVisible(FamilyMemberAddActivity.this)) {
                        KeyboardUtils.hideSoftInput(FamilyMemberAddActivity.this);
                    }
                    Bundle bundle = new Bundle();
                    // 268 marks this screen as the opener; the RxBus handler in onCreate reacts
                    // only to replies carrying the same code. The current house id is added only
                    // once one is known.
                    bundle.putInt("extra_jumpfrom_where", 268);
                    if (!TextUtils.isEmpty(houseIdPass)) {
                        bundle.putString("extra_familymemberaddhouseidpass", houseIdPass);
                    }
                    ActivityUtils.startActivity(bundle, SelectRoomActivity.class);
                    break;
            }
        }
    }

    @Override
    public void gainDatas() {

    }

    /**
     * 校验修改操作
     */
    private void checkEdit() {
        if (KeyboardUtils.isSoftInputVisible(FamilyMemberAddActivity.this)) {
            KeyboardUtils.hideSoftInput(FamilyMemberAddActivity.this);
        }
        // Leaves at once only when all three fields are empty after trimming; otherwise it asks
        // before discarding the input.
        if (TextUtils.isEmpty(textviewauthname.getText().toString().trim()) &&
                TextUtils.isEmpty(textviewmemberphone.getText().toString().trim()) && TextUtils.isEmpty(textviewroomnumber.getText().toString().trim())
                ) {
            methodBack();
        } else {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("", "退出此次编辑?",
                    "取消", new String[]{"退出"}
                    , null, FamilyMemberAddActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position != -1) {
                        methodBack();
                    }
                }
            });
            mAlertView.setCancelable(true).show();
        }
    }

    @Override
    public void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(FamilyMemberAddActivity.this)) {
            KeyboardUtils.hideSoftInput(FamilyMemberAddActivity.this);
        }
        // Finishes only while the activity is still alive, so a late success callback during
        // shutdown does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back-key event, not auto-repeats, and consumes it so that the
        // system does not finish the activity before checkEdit decides.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

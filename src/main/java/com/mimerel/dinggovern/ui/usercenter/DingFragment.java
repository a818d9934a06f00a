/*
 * Collects a home owner's area, address, name and phone, checks them, and posts them as a JSON
 * body to the owner-identification endpoint. A parent screen drives the form through
 * EventToFragmentSon events on the main thread. Code 3035 carries the full area name, which is
 * routed through mHandler into the area label. Code 3033 triggers validation, a confirmation
 * dialog and then method_upLoadForm. Tapping the area row hides the keyboard and posts
 * EventToFragmentParent(3035) upward. The request uses what code 617; httpListener passes HTTP 200
 * responses to apiRequestListener, which on business code 20000 posts EventHouseAuth(264) and
 * finishes the hosting activity.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventHouseAuth;
import com.mimerel.dinggovern.event.EventToFragmentParent;
import com.mimerel.dinggovern.event.EventToFragmentSon;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页身份认证中业主身份认证
 */
public class DingFragment extends FragmentClamour {
    /**
     * Bundle key for the int that records where the fragment was opened from; apiRequestListener
     * compares that value with 724 to choose how a rejected submission is shown.
     */
    private static final String ARG_JUMPFROM_WHERE = "arg_jumpfrom_where";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The inflated root is kept across onCreateView calls, so the layout is inflated and its
     * listeners attached only once per fragment instance.
     */
    private View view_dingfragment;

    private ClearEditText editviewYourName, editviewAddress;
    private ClearEditText editviewYourPhone;
    private SwitchButton switchButtonHouse;
    private TextView textViewQuyuName;
    private RelativeLayout layoutChooseleQuyu;

    /**
     * Origin code read from the arguments in onCreate; it stays 0 when no arguments were set.
     */
    private int arg_jumpfrom_where;
    private String mParam2;

    private AlertView mAlertView;
    /**
     * What code of the only message mHandler acts on; messages with any other code are ignored.
     */
    private final int HANDLER_RECEIVEDATAS_TEXT = 0xcf;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_RECEIVEDATAS_TEXT) {
                // Returns early while the area label is still null, for example if a 3035 event
                // arrives before onCreateView has bound the views; otherwise msg.obj is expected
                // to be the area name String.
                if (ObjectUtils.isEmpty(textViewQuyuName)) {
                    return;
                }
                CommUtils.setText(textViewQuyuName, (String) msg.obj);
            }
        }
    };

    /**
     * Both values go into the arguments Bundle rather than fields, so they can be read back in
     * onCreate when the fragment is recreated by the system.
     */
    public static DingFragment newInstance(int arg_jumpfrom_where, String param2) {
        DingFragment fragment = new DingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_JUMPFROM_WHERE, arg_jumpfrom_where);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These inherited fields are used later for the confirmation dialog, keyboard handling and
        // error routing, so they must be set before any event arrives.
        mFragmentInstance = this;
        mActivityInstance = getActivity();

        if (getArguments() != null) {
            arg_jumpfrom_where = getArguments().getInt(ARG_JUMPFROM_WHERE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The guard prevents a second registration of the same instance; onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is requested again, the cached view is returned and initViews is skipped,
        // so listeners are not attached twice; Session.handlerFragment still runs on every call,
        // cached or not.
        if (view_dingfragment == null) {
            view_dingfragment = inflater.inflate(R.layout.fragment_ding, container, false);
            initViews(view_dingfragment);
        }
        Session.handlerFragment(view_dingfragment);
        return view_dingfragment;
    }

    @Override
    protected void gainDatas() {
    }

    private void initViews(View view) {
        layoutChooseleQuyu = view.findViewById(R.id.layoutchooselequyuhome);
        textViewQuyuName = view.findViewById(R.id.textviewquyunamehome);
        editviewAddress = view.findViewById(R.id.editviewaddresshome);
        editviewYourName = view.findViewById(R.id.editviewyournamehome);
        editviewYourPhone = view.findViewById(R.id.editviewyourphonehome);
        switchButtonHouse = view.findViewById(R.id.switchbuttonhousehome);

        // Toggling the main-house switch only closes the keyboard; its state is read at submit
        // time in method_upLoadForm.
        switchButtonHouse.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                method_closekeyboard();
            }
        });
        // Only the area row gets a click listener here; submission is started from outside through
        // event 3033.
        layoutChooseleQuyu.setOnClickListener(new ClickEventDing());
    }

    private class ClickEventDing implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Integer id = view.getId();
            if (id == R.id.layoutchooselequyuhome) {
                if (KeyboardUtils.isSoftInputVisible(mActivityInstance))
                    KeyboardUtils.hideSoftInput(mActivityInstance);

                // Sends code 3035 to the parent; the same code is the one onEventMainThreadDing
                // handles to display the selected area name.
                EventBus.getDefault().post(new EventToFragmentParent(3035));
            }
        }
    }

    @Override
    public void onClickNodata(View v) {
    }

    /**
     * 关闭输入键盘
     */
    private void method_closekeyboard() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * alert提示
     *
     * @param strMsg
     */
    private void method_showAlert(String strMsg) {
        // The previous dialog is handed to CommUtils.checkDialog before mAlertView is replaced, so
        // the field always holds the newest alert, which has a single close button and is
        // cancelable.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", strMsg, null, new String[]{"关    闭"}, null,
                getActivity(), AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * ========================================================================================================
     * 网络请求数据区
     * ========================================================================================================
     */

    /**
     * 上传业主身份认证数据
     *
     * @param areaId
     */
    private void method_upLoadForm(String areaId) {
        // The fields are read again here, after confirmation, not reused from validation; name and
        // userName both come from the same name input, and phone and userPhone both come from the
        // same phone input.
        String addresString = editviewAddress.getText().toString().trim();
        String yourNameString = editviewYourName.getText().toString().trim();
        String yourPhoneString = editviewYourPhone.getText().toString().trim();

        String userNameString = editviewYourName.getText().toString().trim();
        String userPhoneString = editviewYourPhone.getText().toString().trim();

        // 开关打开为1，否则为0
        int isMainHouse;

        // A checked switch sends isDefault 1 and an unchecked one sends 0.
        if (switchButtonHouse.isChecked()) {
            isMainHouse = 1;
        } else {
            isMainHouse = 0;
        }
        //网络请求数据
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().identHouseCustomer(), RequestMethod.POST);
        // The params map is serialized with fastjson into the request body; building, house, house
        // name and recommend code always go out as empty strings.
        Map<String, Object> params = new HashMap<>();
        // 区域
        params.put("areaId", areaId);
        // 详细地址，输入框
        params.put("address", addresString);
        // 苑、楼、栋
        params.put("buildingId", "");
        // The community id comes from the inherited _sessionErrorActivity, not from the form.
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        // 房子id
        params.put("houseId", "");
        // 室号
        params.put("houseName", "");
        // 个人自己的姓名
        params.put("name", yourNameString);
        // 个人自己的电话
        params.put("phone", yourPhoneString);

        //户主姓名，输入框
        params.put("userName", userNameString);
        //户主电话，输入框
        params.put("userPhone", userPhoneString);

        //推荐码，输入框，默认空
        params.put("recommendCode", "");

        params.put("isDefault", isMainHouse);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        // 617 is the what code that httpListener and apiRequestListener match on to recognise this
        // submission.
        startRequest(617, request, params, httpListener, true, true);
    }

    /**
     * 网络请求监听
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches apiRequestListener. Any other status in onSucceed shows a
            // toast.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only failures of the 617 submission are reported, passed to CommUtils.onFailed with
            // code 202; other what codes are ignored here.
            if (what == 617) {
                CommUtils.onFailed(DingFragment.this, 202, response);
            }
        }
    };
    /**
     * API接口请求返回监听
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String strRestlt) {
            CommUtils.addLog(what, request, params, strRestlt);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what == 617) {
                // The body is turned into a string and parsed into SingleObjectTools; a null parse
                // result is reported with the same toast as a network failure.
                String result = response.get().toString();
                SingleObjectTools jsonBean = SingleObjectTools.getSingleObject(result);
                if (jsonBean == null) {
                    CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                    return;
                }
                int resultCodeMicro = jsonBean.getCode();
                String strMessage = jsonBean.getMessage();
                // Business code 20000 means the submission was accepted. EventHouseAuth(264) is
                // posted first, and then the hosting activity is finished if it is still alive.
                if (resultCodeMicro == 20000) {
                    //业主身份认证数据上传成功，然后退出dinggovernactivity
                    EventBus.getDefault().post(new EventHouseAuth(264));
                    // 如果当前activity存活，关闭activity
                    if (ActivityUtils.isActivityAlive(getActivity())) {
                        ActivityUtils.finishActivity(getActivity());
                    }
                } else {
                    // When opened from origin 724, the server message is shown in a dialog
                    // directly; otherwise it goes through onError, which for what 617 takes its
                    // final branch with true. In both cases the code and message are then logged.
                    if (arg_jumpfrom_where == 724) {
                        mAlertView = CommUtils.method_showAlertView(getContext(), strMessage, null);
                        mAlertView.setCancelable(true);
                        mAlertView.show();
                    } else {
                        apiRequestListener.onError(what, resultCodeMicro, strMessage);
                    }
                    apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(resultCodeMicro, strMessage));
                }
            }
        }

        @Override
        public void onError(final int what, final int resultCode, final String message) {
            // Codes 616 and 618 end in CommUtils.onError with false, and every other what code
            // with true; in each case the call is wrapped in a SequenceListener handed to
            // CommTools.errorTokenOrEqument along with the code and message.
            if (what == 616) {
                CommTools.errorTokenOrEqument(mActivityInstance, resultCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), resultCode, message);
                    }
                });
            } else if (what == 618) {
                CommTools.errorTokenOrEqument(mActivityInstance, resultCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), resultCode, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, resultCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), resultCode, message);
                    }
                });
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放控件
        if (textViewQuyuName != null) {
            textViewQuyuName.setText("");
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
        if (switchButtonHouse != null) {
            switchButtonHouse = null;
        }

        // The dialog is dismissed and released only if it is currently showing; a dialog that is
        // not showing stays referenced.
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
                mAlertView = null;
            }
        }
        //移除handler所有消息
        if (!ObjectUtils.isEmpty(mHandler)) {
            // Drops any pending area-name message, so handleMessage does not run after the
            // fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadDing(EventToFragmentSon eventFragmentSon) {
        if (ObjectUtils.isEmpty(eventFragmentSon)) {
            return;
        }
        // The switch unboxes this Integer, so an event whose message is null throws
        // NullPointerException here.
        Integer message = (Integer) eventFragmentSon.getMessage();
        switch (message) {
            case 3033:
                // 校验表单后提交
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }

                // Checks run in a fixed order and stop at the first failure: area, householder
                // name, your name, phone present, simple phone pattern, exact phone pattern. For
                // example, an empty name input fails at the householder-name check, because
                // userNameString and yourNameString read the same field.
                String quyuName = textViewQuyuName.getText().toString().trim();
                String addressString = editviewAddress.getText().toString().trim();
                String yourNameString = editviewYourName.getText().toString().trim();
                String yourPhoneString = editviewYourPhone.getText().toString().trim();

                String userNameString = editviewYourName.getText().toString().trim();
                String userPhoneString = editviewYourPhone.getText().toString().trim();

                if (TextUtils.isEmpty(quyuName)) {
                    // While the fragment is attached the message comes from string resources;
                    // otherwise a literal fallback text is shown.
                    if (isAdded()) {
                        method_showAlert(mActivityInstance.getResources().getString(R.string.stextviewquyuname));
                    } else {
                        method_showAlert("请选择您所属的区域");
                    }
                    return;
                }
                if (TextUtils.isEmpty(userNameString)) {
                    if (isAdded()) {
                        method_showAlert(getActivity().getResources().getString(R.string.seditviewhuzhuname));
                    } else {
                        method_showAlert("请输入户主姓名");
                    }
                    return;
                }
                if (TextUtils.isEmpty(yourNameString)) {
                    if (isAdded()) {
                        method_showAlert(getResources().getString(R.string.seditviewyourname));
                    } else {
                        method_showAlert("请输入您的姓名");
                    }
                    return;
                }
                if (TextUtils.isEmpty(yourPhoneString)) {
                    if (isAdded()) {
                        method_showAlert(getResources().getString(R.string.seditviewyourphone));
                    } else {
                        method_showAlert("请输入您的手机号");
                    }
                    return;
                }

                //简单验证手机号
                if (!RegexUtils.isMobileSimple(yourPhoneString)) {
                    if (isAdded()) {
                        method_showAlert(getResources().getString(R.string.phonewrongformat));
                    } else {
                        method_showAlert("您输入电话格式不对");
                    }
                    return;
                }

                //精确验证手机号
                if (!RegexUtils.isMobileExact(yourPhoneString)) {
                    if (isAdded()) {
                        method_showAlert(getResources().getString(R.string.phoneeffective));
                    } else {
                        method_showAlert("请输入有效手机号");
                    }
                    return;
                }

                // The network check comes after validation; only with a connection is the
                // confirmation dialog built, and when offline a notice is shown instead.
                if (NetworkUtils.isConnected()) {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = new AlertView("", "确定提交吗？", "取消", new String[]{"提交"}, null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int i) {
                            // Any item position other than -1 starts the upload. The area id is
                            // taken from the 3033 event that opened this dialog, not from the
                            // displayed area name.
                            if (i != -1) {
                                method_upLoadForm(eventFragmentSon.getAreaIdLastOne());
                            }
                        }
                    });
                    mAlertView.setCancelable(true);
                    mAlertView.show();

                } else {
                    CommUtils.method_showAlertViewToast(mFragmentInstance.getContext(), "提示", "网络未连接", true);
                }
                break;
            case 3035:
                //将选区内容二级地址显示在界面上
                sendMsg(mHandler, HANDLER_RECEIVEDATAS_TEXT, eventFragmentSon.getAddressNameFull());
                break;
        }
    }
}

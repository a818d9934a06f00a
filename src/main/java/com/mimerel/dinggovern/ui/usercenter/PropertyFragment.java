/*
 * Drives a property-authentication form in which the user picks an area, a community, a building
 * and a room, types a phone number, a name and an optional invitation code, and then posts the
 * form to the server. Area picking is handed to the parent through EventBus, and the chosen area
 * comes back as EventToFragmentSon message 3036. A community chosen in CityPickerActivity arrives
 * as EventCommunity 259 and starts request 616 for buildings, and picking a building starts
 * request 618 for rooms. Message 3034 validates the form and, after a confirmation, sends request
 * 617. Responses go through httpListener, which forwards HTTP 200 to apiRequestListener, where the
 * picker lists are filled and the stored ids are read.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.annotation.SuppressLint;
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
import com.mimerel.dinggovern.event.EventCommunity;
import com.mimerel.dinggovern.event.EventHouseAuth;
import com.mimerel.dinggovern.event.EventToFragmentParent;
import com.mimerel.dinggovern.event.EventToFragmentSon;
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
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.EditListDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PropertyFragment extends FragmentClamour {
/**
 * Bundle keys for newInstance. Only the int stored under ARG_JUMPFROM_WHERE changes behaviour: it
 * selects how a failed 617 submit is reported.
 */
private static final String ARG_JUMPFROM_WHERE = "arg_jumpfrom_where";
   
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate, and 0 when there are none. When it equals 724, a
     * rejected submit shows the server message in an AlertView instead of going through
     * apiRequestListener.onError.
     */
    private int arg_jumpfrom_where;
    private String mParam2;
    /**
     * Root view, kept for the fragment's life. A second onCreateView returns the same view objects
     * with their current text, and initViews is not run again.
     */
    private View view_propertyfragment;
    
    /**
     * 点击选择区域
     */
    private RelativeLayout layoutchoosequyu;
    private TextView textviewQuYuName;
    /**
     * Last area id delivered by message 3036. It is compared with the next id to decide whether
     * the dependent fields are cleared, and it must be non-empty before CityPickerActivity opens.
     * It is also the areaId sent on submit, and onDestroy resets it to "".
     */
    private String areaIdLastOne;
    /**
     * 点击选择小区
     */
    private RelativeLayout layoutchoosecommunity;
    private TextView textViewXiaoQuName;
    /**
     *验证表单
     */
    private ClearEditText textViewAuthPhone,textViewAuthName,textviewAuthInvitation;
    /**
     * 点击选择楼栋
     */
    private TextView layoutAutBuilding;
    private TextView textViewAuthBuilding;
    /**
     * 点击选择房间号
     */
    private TextView layoutautbuildnumber,textViewAuthBuildNumber;

    private AlertView mAlertView;
    /**
     * 房产认证查询到的楼栋列表
     */
    private String messageNullBuilding = "未获取到楼栋信息";
    private String messageNullRooms = "未获取到房间信息";
    /**
     * Choices for the building and room dialogs, built as OperationBean(id, name) from 616 and 618
     * responses. An empty list makes the matching click show an alert instead of opening a dialog.
     */
    private ArrayList<OperationBean> mDatasBuilding = new ArrayList<>();
    private ArrayList<OperationBean> mDatasRooms =  new ArrayList<>();

    /**
     * Ids of the chosen building, community and room, kept as strings. They start as "" and are
     * put into the 617 body as they stand, so a step never picked is sent as an empty string.
     */
    private String buildingIdPass = "";
    private String communityIdPass = "";
    private String houseIdPass = "";


    /**
     * what code used by message 3036 to pass the full area name to mHandler.
     */
    private final int HANDLER_RECEIVEDATAS_TEXT = 210;

    /**
     * The handler is created without an explicit Looper, so it binds to the Looper of the thread
     * that builds the fragment. It only sets the area name, taking msg.obj as a String.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The view may be null if a message arrives before initViews has run. onDestroy also
            // removes pending messages.
            if (msg.what == HANDLER_RECEIVEDATAS_TEXT && textviewQuYuName != null) {
                CommUtils.setText(textviewQuYuName, (String) msg.obj);
            }
        }
    };
    

    /**
     * The two values go into the arguments Bundle, so the platform can restore them when it
     * recreates the fragment. onCreate reads them back.
     */
    public static PropertyFragment newInstance(int param1, String param2) {
        PropertyFragment fragment = new PropertyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_JUMPFROM_WHERE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PropertyFragment() {
        // Required empty public constructor
    }

    /**
     * Registers for EventBus in onCreate rather than with the view, so both subscriber methods
     * receive events until onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited mFragmentInstance is later used for the context of the "network not
        // connected" alert on submit.
        mFragmentInstance = this;
        if (getArguments() != null) {
            arg_jumpfrom_where = getArguments().getInt(ARG_JUMPFROM_WHERE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates and binds only on the first call. Later calls reuse the cached view, which
            // keeps the typed text and the picked names.
            if (view_propertyfragment == null) {
                view_propertyfragment = inflater.inflate(R.layout.fragment_property, container, false);
                initViews(view_propertyfragment);
            }
        Session.handlerFragment(view_propertyfragment);
            return view_propertyfragment;
    }
    /**
     * Binds the form views. The phone, name and invitation fields are only read during validation
     * and submit, so just the four picker rows get click listeners.
     */
    private void initViews(View view) {
        layoutchoosequyu = view.findViewById(R.id.layoutchoosequyuhome);
        textviewQuYuName = view.findViewById(R.id.textviewquyunameprohome);
        layoutchoosecommunity = view.findViewById(R.id.layoutchoosecommunityhome);
        textViewXiaoQuName = view.findViewById(R.id.textviewxiaoqunamehome);
        textViewAuthPhone = view.findViewById(R.id.textviewauthphonehome);
        textViewAuthName = view.findViewById(R.id.textviewauthnamehome);
        layoutAutBuilding = view.findViewById(R.id.layoutautbuildinghome);
        textViewAuthBuilding = view.findViewById(R.id.textviewauthbuildinghome);
        layoutautbuildnumber = view.findViewById(R.id.layoutautbuildnumberhome);
        textViewAuthBuildNumber = view.findViewById(R.id.textviewauthbuildnumberhome);
        textviewAuthInvitation = view.findViewById(R.id.textviewauthinvitationhome);

        // Each picker gets its own ClickEventProperty, which dispatches on v.getId().
        layoutchoosequyu.setOnClickListener(new ClickEventProperty());
        layoutchoosecommunity.setOnClickListener(new ClickEventProperty());
        layoutAutBuilding.setOnClickListener(new ClickEventProperty());
        layoutautbuildnumber.setOnClickListener(new ClickEventProperty());
    }

    /**
     * 验证表单反馈回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadProperty(EventToFragmentSon event) {
        // Null events are ignored, and so is any message other than 3036 and 3034. The
        // subscription mode delivers these on the main thread.
        if (!ObjectUtils.isEmpty(event)) {
            int message = event.getMessage();
            switch (message) {
                case 3036:
                    //区域ID产生变化，小区、楼栋、房间均需要清空
                    String areaIdLastOne2 = event.getAreaIdLastOne();
                    // Only a real change of area clears the community, building and room text.
                    // Receiving the same id twice keeps them. The first event after creation
                    // compares against a null field, so any non-null id counts as a change.
                    if (!TextUtils.equals(areaIdLastOne,areaIdLastOne2)){
                        areaIdLastOne = areaIdLastOne2;
                        // The clearing is handed to Delivery as a Runnable, so it can run after
                        // this method has returned. The area name itself is updated through
                        // mHandler below.
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                textViewXiaoQuName.setText("");
                                textViewAuthBuilding.setText("");
                                textViewAuthBuildNumber.setText("");
                            }
                        });
                    }else {
                        areaIdLastOne = areaIdLastOne2;
                    }
                    String addressNameFull = event.getAddressNameFull();//地区全名
                    // Goes through mHandler with what 210 rather than setting the text directly.
                    // handleMessage casts msg.obj to String, so addressNameFull must be a String
                    // or null.
                    sendMsg(mHandler,HANDLER_RECEIVEDATAS_TEXT,addressNameFull);
                    break;
                case 3034:
                    //提交认证
                    String trim1 = textViewAuthBuildNumber.getText().toString().trim();
                    // Checks run in a fixed order, and the first failure shows one alert and
                    // stops. Area, community, building and room are checked by the text on screen,
                    // not by the stored ids. The invitation code is not checked.
                    if (TextUtils.isEmpty(textviewQuYuName.getText().toString().trim())) {
                        method_showAlert("请选择所属区域");
                        return;
                    }
                    if (TextUtils.isEmpty(textViewXiaoQuName.getText().toString().trim())) {
                        method_showAlert("请选择小区");
                        return;
                    }
                    if (TextUtils.isEmpty(textViewAuthBuilding.getText().toString().trim())) {
                        method_showAlert("请选择楼栋");
                        return;
                    }
                    if (TextUtils.isEmpty(textViewAuthBuildNumber.getText().toString().trim())) {
                        method_showAlert("请选择房间号");
                        return;
                    }
                    //认证必要信息的校验
                    if (TextUtils.isEmpty(textViewAuthPhone.getText().toString().trim())) {
                        method_showAlert("请输入手机号码");
                        return;
                    }
                    // Two stages: isMobileSimple rejects badly formed input with one message, then
                    // isMobileExact rejects numbers that fail the stricter pattern with another.
                    if (!RegexUtils.isMobileSimple(textViewAuthPhone.getText().toString().trim())) {
                        method_showAlert("电话格式不对");
                        return;
                    }
                    if (!RegexUtils.isMobileExact(textViewAuthPhone.getText().toString().trim())) {
                        method_showAlert("请输入有效手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(textViewAuthName.getText().toString().trim())) {
                        method_showAlert("请输入姓名");
                        return;
                    }
                    //检查网络
                    if (NetworkUtils.isConnected()) {
                        // mAlertView is shared by every dialog in this fragment, so the previous
                        // one is handed to checkDialog before the field is replaced.
                        CommUtils.checkDialog(mAlertView);
                        mAlertView = new AlertView("", "确定提交吗？", "取消", new String[]{ "提交"},
                                null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Position -1 is ignored. Any other position submits, using the
                                // area id held when the button is pressed, not when the dialog
                                // opened.
                                if (position != -1) {
                                    method_upLoadForm(areaIdLastOne);
                                }
                            }
                        });
                        mAlertView.setCancelable(true);
                        mAlertView.show();
                    } else {
                        CommUtils.method_showAlertViewToast(mFragmentInstance.getContext(), "提示",
                                "网络未连接", true);
                    }
                    break;
            }
        }

    }
    /**
     * Shows a one-button alert with the given text and is the common exit for every validation
     * failure. Button index 0 dismisses it, and it replaces whatever mAlertView held before.
     */
    private void method_showAlert(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{ "关    闭"},
                null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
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
     * 点击相关事件
     */
    private class ClickEventProperty implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks for which DoubleClickListener.isFastDoubleClick() returns true are dropped
            // whole, before the view id is even looked at.
            if (!DoubleClickListener.isFastDoubleClick()) {
                switch (v.getId()) {
                    case R.id.layoutchoosequyuhome:
                        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                        //通知父级选择区域
                        EventToFragmentParent eventToFragmentParent = new EventToFragmentParent(3036);
                        // No area picking happens here; the click only posts event 3036. The area
                        // fields change only when an EventToFragmentSon with message 3036 reaches
                        // onEventMainThreadProperty.
                        EventBus.getDefault().post(eventToFragmentParent);
                        break;
                    case R.id.layoutchoosecommunityhome:
                        //跳转至城市小区选择页面
                        method_closekeyboard();
                        // Both the shown area name and the stored id are required. For example, a
                        // name still on screen after onDestroy has reset areaIdLastOne still
                        // blocks the picker.
                        if (TextUtils.isEmpty(textviewQuYuName.getText().toString().trim()) || TextUtils.isEmpty(areaIdLastOne)) {
                            method_showAlert("请先选择区域~");
                            return;
                        }
                        // Extras hold the current community name from _sessionErrorActivity, the
                        // int 261 under extra_jumpfrom_where, and the area id. This fragment
                        // learns the chosen community only through EventCommunity 259.
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_jumpfrom_communityname", _sessionErrorActivity.getShopInfoOrCommunityName());
                        bundle.putInt("extra_jumpfrom_where", 261);
                        bundle.putString("extra_houseauth_areaid", areaIdLastOne);
                        ActivityUtils.startActivity(bundle, CityPickerActivity.class);
                        break;
                    case R.id.layoutautbuildinghome:
                        KeyboardUtils.hideSoftInput(getActivity());
                        if (TextUtils.isEmpty(textviewQuYuName.getText().toString().trim())) {
                            method_showAlert("请选择所属区域");
                            return;
                        }
                        if (TextUtils.isEmpty(textViewXiaoQuName.getText().toString().trim())) {
                            method_showAlert("请选择小区");
                            return;
                        }
                        // The dialog opens only after request 616 has filled the list. While that
                        // request is pending, or when it returned no buildings, the alert is shown
                        // instead.
                        if (mDatasBuilding != null && !mDatasBuilding.isEmpty()) {
                            EditListDialog editListDialogBuilding = EditListDialog.newInstance("选择楼栋", mDatasBuilding);
                            editListDialogBuilding.setonCancelListener(new OnDialogCancelClickListener() {
                                @Override
                                public void onCancelClick(int i) {
                                    if (editListDialogBuilding != null) {
                                        editListDialogBuilding.dismissAllowingStateLoss();
                                    }
                                }
                            });
                            editListDialogBuilding.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(OperationBean operationBean) {
                                    if (editListDialogBuilding != null) {
                                        editListDialogBuilding.dismissAllowingStateLoss();
                                    }
                                    // The building id is stored and its name shown immediately.
                                    // The room text is cleared on a later pass, and then rooms for
                                    // this building are requested. The room list is emptied
                                    // here and refilled when the 618 response arrives.
                                    buildingIdPass = String.valueOf(operationBean.getNameId());
                                    String operationId1Name = operationBean.getName();
                                    CommUtils.setText(textViewAuthBuilding, operationId1Name);

                                    //切换楼栋：先清空房号
                                    if (textViewAuthBuildNumber != null) {
                                        textViewAuthBuildNumber.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                textViewAuthBuildNumber.setText("");
                                            }
                                        });
                                    }
                                    mDatasRooms.clear();
                                    getDatasRooms(buildingIdPass);
                                }
                            });
                            // With cancelable set to false, back and outside touches do not close
                            // the dialog. It closes only through the cancel listener or an item
                            // pick.
                            editListDialogBuilding.setCancelable(false);
                            editListDialogBuilding.show(getActivity().getSupportFragmentManager(), "layoutautbuildinghome");
                        } else {
                            method_showAlert("暂无楼栋信息");
                        }
                        break;
                    case R.id.layoutautbuildnumberhome:
                        KeyboardUtils.hideSoftInput(getActivity());
                        // The building text is read before the checks, so the third check tests
                        // the name on screen, not buildingIdPass.
                        String trim = textViewAuthBuilding.getText().toString().trim();
                        if (TextUtils.isEmpty(textviewQuYuName.getText().toString().trim())) {
                            method_showAlert("请选择所属区域");
                            return;
                        }
                        if (TextUtils.isEmpty(textViewXiaoQuName.getText().toString().trim())) {
                            method_showAlert("请选择小区");
                            return;
                        }
                        if (TextUtils.isEmpty( trim)) {
                            method_showAlert("请先选择楼栋");
                            return;
                        }
                        // Rooms come only from request 618, which a building pick starts after
                        // emptying this list. Until that response succeeds, this branch shows the
                        // alert.
                        if (mDatasRooms != null && !mDatasRooms.isEmpty()) {
                            EditListDialog editListDialogRooms = EditListDialog.newInstance("选择房号", mDatasRooms);
                            editListDialogRooms.setonCancelListener(new OnDialogCancelClickListener() {
                                @Override
                                public void onCancelClick(int i) {
                                    if (editListDialogRooms != null) {
                                        editListDialogRooms.dismissAllowingStateLoss();
                                    }
                                }
                            });
                            editListDialogRooms.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(OperationBean operationBean) {
                                    if (editListDialogRooms != null) {
                                        editListDialogRooms.dismissAllowingStateLoss();
                                    }
                                    // Picking a room starts no request. The id is only stored for
                                    // the 617 body, and the number is shown for the submit check.
                                    houseIdPass = String.valueOf(operationBean.getNameId());
                                    String operationId1Name = operationBean.getName();
                                    CommUtils.setText(textViewAuthBuildNumber, operationId1Name);
                                }
                            });
                            editListDialogRooms.setCancelable(false);
                            editListDialogRooms.show(getActivity().getSupportFragmentManager(), "layoutautroomshome");
                        } else {
                            method_showAlert("暂无房号信息");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Hides the soft keyboard only when it is showing. Used before opening CityPickerActivity and
     * after a successful submit.
     */
    private void method_closekeyboard() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * 选择小区后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadHouseAuth(EventCommunity event) {
        // Handles only message 259, sent with the chosen community's id and name. Null events are
        // dropped.
        if (event == null)
            return;
        int message = event.getMsg();
        switch (message) {
            case 259:
                // The old name is read before the new one is written so the comparison sees the
                // change. Picking the same community again keeps the building and room text, but
                // the reload below still empties both lists.
                String oldCommunity = textViewXiaoQuName.getText().toString().trim();
                String newCommunity = event.getCommunityName();
                communityIdPass = event.getCommunityId();
                CommUtils.setText(textViewXiaoQuName, newCommunity);
                
                //小区发生变化时，楼栋和房号清空
                if (!TextUtils.equals(oldCommunity, newCommunity)) {
                    if (textViewAuthBuilding != null) {
                        // Each clear is posted to the view's own queue, so it runs after this
                        // handler returns, not immediately.
                        textViewAuthBuilding.post(new Runnable() {
                            @Override
                            public void run() {
                                textViewAuthBuilding.setText("");
                            }
                        });
                    }
                    if (textViewAuthBuildNumber != null) {
                        textViewAuthBuildNumber.post(new Runnable() {
                            @Override
                            public void run() {
                                textViewAuthBuildNumber.setText("");
                            }
                        });
                    }
                }
                //获取楼栋信息
                if (NetworkUtils.isConnected()) {
                    // getServerDatas empties both lists before asking. When offline, the lists are
                    // left as they were and only a toast is shown.
                    getServerDatas(communityIdPass);
                } else {
                    CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                }
                break;
        }
    }

    /**
     * 提交房产认证
     */
    private void method_upLoadForm(String areaId) {
        // Builds the 617 body from the stored ids and the three text fields. address, houseName,
        // name and phone are sent as empty strings and isDefault as 0. The map is serialized with
        // fastjson as the JSON request body, and the same map is passed to startRequest.
        String strTag = Constants.getInstance().identHouseCustomer();
        Request request = NoHttp.createJsonObjectRequest(strTag, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("address", "");
        params.put("buildingId", buildingIdPass);
        params.put("communityId", communityIdPass);
        params.put("houseId", houseIdPass);
        params.put("houseName", "");
        params.put("name", "");
        params.put("phone", "");
        
        params.put("userName", textViewAuthName.getText().toString().trim());
        params.put("userPhone", textViewAuthPhone.getText().toString().trim());
        params.put("recommendCode", textviewAuthInvitation.getText().toString().trim());
        params.put("isDefault", 0);

        // fastjson turns the map keys directly into the JSON field names, so renaming a key
        // changes what the server receives.
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(617,request,params,httpListener,true,true);
    }

    
    /**
     * 获取小区内楼栋信息
     */
    private void getServerDatas(String communityIdTempId) {
        // Clears both lists before asking, so buildings or rooms of a previous community cannot be
        // picked while the request is pending. An empty id sends nothing and leaves the lists
        // empty.
        if (!mDatasBuilding.isEmpty()) {
            mDatasBuilding.clear();
        }
        if (!mDatasRooms.isEmpty()) {
            mDatasRooms.clear();
        }
        if (!TextUtils.isEmpty(communityIdTempId)) {
            // The community id is added as the last path segment. For example, id 12 becomes the
            // building-list base followed by "/12".
            String strTag = Constants.getInstance().getBuildingByCommunityId()+"/"+communityIdTempId;
            Request request = NoHttp.createJsonObjectRequest(strTag, RequestMethod.GET);
            startRequest(616,request,null,httpListener,true,true);
        }
    }

    /**
     * 获取小区楼栋的房号信息
     */
    private void getDatasRooms(String buildingId) {
        // Same URL pattern, with the building id as the last segment. No empty-id check is made
        // here; the caller passes the id just taken from a dialog item.
        String strTag = Constants.getInstance().getNotAuditHouse()+"/"+buildingId;
        Request request = NoHttp.createJsonObjectRequest(strTag, RequestMethod.GET);
        startRequest(618, request, null, httpListener, true, true);
    }
    /**
     * Receives only responses that passed the HTTP 200 check in httpListener and dispatches on the
     * request id: 616 fills buildings, 617 finishes submission, and 618 fills rooms. Its onError
     * is also where each case sends a body code other than 20000.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String logMessage) {
            CommUtils.addLog(what, request, params, logMessage);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // The JSON body is turned back into a string because each Tools parser below reads a
            // string.
            String jsonResponse = response.get().toString();//成功的情况下response.get()的结果也是JSONObject
            switch (what) {
                case 616:
                    // A null parse result is reported with a toast and leaves both lists as they
                    // are.
                    BuildingListTools buildingListTools = BuildingListTools.getBuildingListTools(jsonResponse);
                    if (buildingListTools != null) {
                        int code = buildingListTools.getCode();
                        if (code == 20000) {
                            // Clearing before adding makes each success replace the lists instead
                            // of appending to them. For example, two overlapping 616 responses
                            // leave only the later one's buildings.
                            if (!mDatasBuilding.isEmpty()) {
                                mDatasBuilding.clear();
                            }
                            if (!mDatasRooms.isEmpty()) {
                                mDatasRooms.clear();
                            }
                            ArrayList<BuildingInfoBean> datas = buildingListTools.getData();
                            if (datas != null) {
                                if (!datas.isEmpty()) {
                                    for (BuildingInfoBean infoBean : datas) {
                                        // The building id becomes the OperationBean id, which the
                                        // building dialog returns through getNameId as
                                        // buildingIdPass.
                                        OperationBean ad = new OperationBean(infoBean.getBuildingId(), infoBean.getBuildingName());
                                        mDatasBuilding.add(ad);
                                    }
                                } else {
                                    CommUtils.displayToastShort(getActivity(), messageNullBuilding);
                                }
                            } else {
                                CommUtils.displayToastShort(getActivity(), messageNullBuilding);
                                
                            }
                        } else {
                            // An error code goes to onError and is logged with its code and
                            // message. The lists are not touched here, so they stay as
                            // getServerDatas left them.
                            apiRequestListener.onError(what,buildingListTools.getCode(),buildingListTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(buildingListTools.getCode(), buildingListTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
                case 617:
                    // On code 20000, EventHouseAuth 264 is posted first, then the keyboard is
                    // hidden, and then the host activity is finished if it is still alive.
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(jsonResponse);
                    String message;
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        if (code == 20000) {
                            //提交成功：发出通知并关闭页面
                            EventHouseAuth eventHouseAuth = new EventHouseAuth(264);
                            EventBus.getDefault().post(eventHouseAuth);
                            method_closekeyboard();
                            if (ActivityUtils.isActivityAlive(getActivity())) {
                                ActivityUtils.finishActivity(PropertyFragment.this.getActivity());
                            }
                        } else {
                            // A rejected submit opened with 724 shows the server message in a new
                            // AlertView. Any other origin goes through onError, where what 617
                            // takes the last branch. Both paths log the code and message.
                            if (arg_jumpfrom_where == 724) {
                                message = singleObjectTools.getMessage();
                                mAlertView = CommUtils.method_showAlertView(getContext(), message, null);
                                mAlertView.setCancelable(true);
                                mAlertView.show();
                            } else {
                                apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            }
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                    }
                    break;
                case 618:
                    //需要做非空判断
                    BuildingRoomTools buildingRoomTools = BuildingRoomTools.getBuildingRoomTools(jsonResponse);
                    if (buildingRoomTools != null) {
                        // Unlike 616, the room list is cleared before the code is checked, so an
                        // error response also leaves it empty.
                        if (!mDatasRooms.isEmpty()) {
                            mDatasRooms.clear();
                        }
                        if (buildingRoomTools.getCode() == 20000) {
                            ArrayList<BuildingRoomBean> datasRooms = buildingRoomTools.getData();
                            if (datasRooms != null) {
                                if (!datasRooms.isEmpty()) {
                                    for (BuildingRoomBean infoBean : datasRooms) {
                                        // Each room becomes an OperationBean with houseId as its
                                        // id and houseNo as the shown name, which becomes
                                        // houseIdPass and the room text when picked.
                                        OperationBean operationBean = new OperationBean(infoBean.getHouseId(), infoBean.getHouseNo());
                                        mDatasRooms.add(operationBean);
                                    }
                                } else {
                                    CommUtils.displayToastShort(getActivity(), messageNullRooms);
                                }
                            } else {
                                CommUtils.displayToastShort(getActivity(), messageNullRooms);
                            }
                            
                        } else {
                            apiRequestListener.onError(what,buildingRoomTools.getCode(),buildingRoomTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(buildingRoomTools.getCode(), buildingRoomTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
            }
        }


        // onSuccess calls this only for 616, 617 and 618. Every branch passes the code and message
        // to CommTools.errorTokenOrEqument with a callback. 616 and 618 call CommUtils.onError
        // with false, and 617 falls to the last branch with true.
        @Override
        public void onError(final int what, final int code, final String message) {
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
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), code, message);
                    }
                });
            }
        }
    };

    /**
     * Checks the HTTP status of each of the three requests. A status of 200 reaches
     * apiRequestListener.onSuccess; any other status or a transport failure is handled here.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Non-200 statuses never reach apiRequestListener. For 616 the lists are emptied, a
            // non-200 response to 617 is reported, and one to 618 produces no message.
            int responseCode = response.getHeaders().getResponseCode();
            // Only the status from the response headers is checked here. The body's code field is
            // checked later, inside apiRequestListener.
            switch (responseCode) {
                case 200:
                    
                    apiRequestListener.onSuccess(what, response, request, params);
                    break;
                default:
                    if (what == 616) {
                        
                        if (!mDatasBuilding.isEmpty()) {
                            mDatasBuilding.clear();
                        }
                        if (!mDatasRooms.isEmpty()) {
                            mDatasRooms.clear();
                        }
                    } else if (what == 617) {
                        CommUtils.onFailed(PropertyFragment.this, 202, response);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures are reported only for the submit. A failed 616 or 618 shows
            // nothing, and its list stays empty because it was cleared before the request.
            if (what == 617) {
                CommUtils.onFailed(PropertyFragment.this, 202, response);
            }
        }
    };
    @Override
    protected void gainDatas() {
        
    }

    /**
     * Resets the on-screen form, the area id and both lists, removes pending handler messages so
     * no late area name reaches the views, and unregisters from EventBus to match onCreate. The
     * invitation field and the three stored ids are not reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textviewQuYuName != null) {
            textviewQuYuName.setText("");
        }
        if (textViewXiaoQuName != null) {
            textViewXiaoQuName.setText("");
        }
        if (textViewAuthBuilding != null) {
            textViewAuthBuilding.setText("");
        }
        if (textViewAuthBuildNumber != null) {
            textViewAuthBuildNumber.setText("");
        }
        if (textViewAuthPhone != null) {
            textViewAuthPhone.setText("");
        }
        if (textViewAuthName != null) {
            textViewAuthName.setText("");
        }
        if (!TextUtils.isEmpty(areaIdLastOne)) {
            areaIdLastOne = "";
        }
        if (!mDatasBuilding.isEmpty()) {
            mDatasBuilding.clear();
        }
        if (!mDatasRooms.isEmpty()) {
            mDatasRooms.clear();
        }
        if (!ObjectUtils.isEmpty(mHandler)) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Unregistered unconditionally because onCreate always registers, so each fragment
        // instance leaves EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickNodata(View v) {

    }

}

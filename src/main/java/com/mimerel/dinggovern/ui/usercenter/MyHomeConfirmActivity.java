/*
 * Collects a community, address, householder name and phone number from a form, posts them as a
 * JSON body to the add-house endpoint, and on success broadcasts an EventHouseAuth and closes the
 * screen. The community id arrives through an EventBus EventSelectArea subscription with flag 261.
 * That handler stores the id in organizationIdPass and shows the community name; the activity
 * registers on the bus in onCreate and unregisters in onDestroy. Every request goes through
 * httpListener, which forwards only HTTP 200 responses to apiRequestListener, where the request
 * code picks the parser: 616 for buildings, 617 for the submission, 618 for rooms. Leaving through
 * the toolbar back button or the hardware back key runs checkEdit, which asks for confirmation
 * once the name or phone field has text.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventHouseAuth;
import com.mimerel.dinggovern.event.EventSelectArea;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.BuildingInfoBean;
import com.mimerel.dinggovern.response.BuildingListTools;
import com.mimerel.dinggovern.response.BuildingRoomBean;
import com.mimerel.dinggovern.response.BuildingRoomTools;
import com.mimerel.dinggovern.response.OperationBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.suke.widget.SwitchButton;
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

public class MyHomeConfirmActivity extends ErrorActivity {

    /**
     * One dialog reference is shared by method_showAlert and checkEdit; each passes the previous
     * dialog to CommUtils.checkDialog before replacing this field.
     */
    private AlertView mAlertView;

    @BindView(R.id.textviewxiaoquname)
    TextView textviewAreaVillageName;
    @BindView(R.id.textviewauthaddress)
    ClearEditText textviewAuthAddress;
    @BindView(R.id.textviewhouseholdname)
    ClearEditText textviewHouseHoldName;
    @BindView(R.id.textviewauthhouseholdphone)
    ClearEditText textviewAuthHouseHoldpPone;
    @BindView(R.id.switchbuttonhouse)
    SwitchButton switchButtonHouse;

    /**
     * Toast text for a missing or empty building list; messageNullRooms holds the same text for
     * rooms.
     */
    private String messageNullBuilding = "未获取到房屋信息";
    private String messageNullRooms = "未获取到房屋信息";
    /**
     * Community id that onEventMainThreadArea sets and that is sent as areaId on submit. It stays
     * empty until a selection event arrives, and method_uploadInfo checks only the displayed name,
     * not this id.
     */
    private String organizationIdPass = "";

    /**
     * Building choices rebuilt from each successful 616 response. They are also cleared before
     * each building request, on a non-200 616 reply and in onDestroy.
     */
    private ArrayList<OperationBean> mDatasBuilding = new ArrayList<OperationBean>();     //楼栋
    private ArrayList<OperationBean> mDatasRooms = new ArrayList<OperationBean>();    //弹框显示室

    @OnClick({R.id.layoutchoosevillage})
    public void ClickInMyHomeConfirm(View v) {
        // A tap that DoubleClickListener reports as a fast repeat is ignored entirely.
        if (DoubleClickListener.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.layoutchoosevillage:
                // Hides the soft keyboard before handling the community row.
                method_closekeyboard();
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle extrasBundle = new Bundle();
                    extrasBundle.putString("extra_jumpfrom_communityname", _sessionErrorActivity.getShopInfoOrCommunityName());
                    extrasBundle.putInt("extra_jumpfrom_where", 261);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before gainDatas, so the switch listener is attached before the offline
        // check can show its toast.
        initViews();
        gainDatas();
        ////注册广播
        if (!EventBus.getDefault().isRegistered(this)) {
            //不注册会报错org.greenrobot.eventbus.EventBusException: Subscriber class classname has no public methods called onEvent
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            config = new Configuration();
            config.setToDefaults();//设置默认
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 显示AlertView
     *
     * @param message
     */
    private void method_showAlert(String message) {
        //检测弹框是否显示
        CommUtils.checkDialog(mAlertView);
        // The single button sits at position 0, and tapping it only dismisses the dialog.
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (null != mAlertView && mAlertView.isShowing()) {
                        mAlertView.dismiss();
                    }
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        //扫一扫布局
        toolbarHelper.setLayoutSao(false, null);
        //标题
        toolbarHelper.setTitle(Utils.getApp().getResources().getString(R.string.addhousemine));
        //左边按钮
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        //清除文字
        toolbarHelper.setLayoutClose(false, "", null);

        //消息布局设置
        toolbarHelper.setLayoutRight(true, 1, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_closekeyboard();
                method_uploadInfo();
            }
        });
    }

    @Override
    public void initViews() {
        // The switch is only read at submit time; this listener just hides the keyboard when it is
        // toggled.
        switchButtonHouse.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                method_closekeyboard();
            }
        });
    }

    /**
     * 获取房屋视图号
     *
     * @param buildingId 楼栋视图号
     */
    private void getDatasRooms(String buildingId) {
        // Room lookup appends buildingId to the not-audited-house URL and tags the GET with code
        // 618. In apiRequestListener that result refills mDatasRooms.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                Constants.getInstance().getNotAuditHouse() + "/" + buildingId, RequestMethod.GET);
        startRequest(618, request, null, httpListener, true,
                true);
    }

    /**
     * 检测提交信息是否完整
     */
    private void method_uploadInfo() {
        // Validation runs in this order: network, community name, householder name, phone present,
        // loose mobile format, exact mobile format. The first failure shows one dialog and stops.
        // The address field is not checked and may be sent empty.
        if (!NetworkUtils.isConnected()) {
            CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
        } else {
            String AreaVillage = textviewAreaVillageName.getText().toString().trim();
            String AuthAddress = textviewAuthAddress.getText().toString().trim();
            String HouseHoldName = textviewHouseHoldName.getText().toString().trim();
            String AuthHouseHoldPhone = textviewAuthHouseHoldpPone.getText().toString().trim();

            if (TextUtils.isEmpty(AreaVillage)) {
                method_showAlert(getResources().getString(R.string.stextviewquyuname));
                return;
            }

            if (TextUtils.isEmpty(HouseHoldName)) {
                method_showAlert(getResources().getString(R.string.seditviewhuzhuname));
                return;
            }

            if (TextUtils.isEmpty(AuthHouseHoldPhone)) {
                method_showAlert("请输入手机号码");
                return;
            }

            // A 10-digit entry stops here with the format message. An 11-digit number starting
            // with 1 passes and then faces the stricter isMobileExact pattern below.
            if (!RegexUtils.isMobileSimple(AuthHouseHoldPhone)) {
                method_showAlert("电话格式不对");
                return;
            }

            if (!RegexUtils.isMobileExact(AuthHouseHoldPhone)) {
                method_showAlert("请输入有效手机号");
                return;
            }

            // A checked switch becomes isDefault 1 and an unchecked one stays 0; the value is sent
            // as an integer, not a boolean.
            int isDefault = 0;
            if (switchButtonHouse.isChecked()) {
                isDefault = 1;
            }

            // The same map is serialized with fastjson as the request body and also given to
            // startRequest; the callbacks pass their netRequestParam on to addLog.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().addVillageHouseCustomer(), RequestMethod.POST);
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", organizationIdPass);
            map.put("address", AuthAddress);
            map.put("name", HouseHoldName);
            map.put("phone", AuthHouseHoldPhone);
            map.put("isDefault", isDefault);
            request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(617, request, map, httpListener, true,
                    true);
        }
    }

    @Override
    public void gainDatas() {
        if (!NetworkUtils.isConnected()) {
            CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
        }
    }

    /**
     * 获取楼栋信息
     *
     * @param vullageId
     */
    private void getServerDatas(String vullageId) {
        // Both lists are emptied before a building request so buildings and rooms from a
        // previously chosen community do not linger. An empty vullageId still clears them but
        // sends nothing.
        if (!mDatasBuilding.isEmpty()) {
            mDatasBuilding.clear();
        }

        if (!mDatasRooms.isEmpty()) {
            mDatasRooms.clear();
        }

        if (!TextUtils.isEmpty(vullageId)) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                    Constants.getInstance().getBuildingByCommunityId() + "/" + vullageId, RequestMethod.GET);
            startRequest(616, request, null, httpListener, true,
                    true);
        }
    }

    /**
     * 检测是否填写
     */
    private void checkEdit() {
        method_closekeyboard();
        // Confirmation is asked when either the name or the phone has text; address and community
        // are ignored. Text is not trimmed here, so a field holding only spaces counts as filled.
        if (TextUtils.isEmpty(textviewHouseHoldName.getText().toString()) && TextUtils.isEmpty(textviewAuthHouseHoldpPone.getText().toString())) {
            methodBack();
        } else {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // A position of -1 keeps the user on the screen; any other position closes it.
                    if (position != -1) {
                        methodBack();
                    }
                }
            }).setCancelable(true);
            mAlertView.show();
        }
    }


    @Override
    public void methodBack() {
        method_closekeyboard();
        // isActivityAlive skips finishing when the activity is already finishing or destroyed, for
        // example after a second back press reaches here.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {                //监听返回键
        // Only the first back event is intercepted, so repeats from a held key fall through to
        // default handling. Returning true stops the default finish and leaves the decision to
        // checkEdit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void method_closekeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /***
     * 监听选择小区后的返回消息，记录小区id并显示小区名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadArea(EventSelectArea eventSelectArea) {
        // Only events with flag 261 are taken, the same value the community row puts in
        // extra_jumpfrom_where. The id is stored at once, while the name is set through post and
        // so appears on a later pass of the view's message queue.
        if (null != eventSelectArea && eventSelectArea.getActionFlag() == 261) {
            organizationIdPass = eventSelectArea.getVillageBean().getAreaId();
            textviewAreaVillageName.post(new Runnable() {
                @Override
                public void run() {
                    textviewAreaVillageName.setText(eventSelectArea.getVillageBean().getAreaName());
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_home_confirm;
    }

    //succeed 成功的回调，failed：网络错误的回调
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> netRequestParam) {
            // 请求成功
            int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
            // Only HTTP 200 reaches apiRequestListener. For any other status, a 616 response
            // clears both lists, a 617 response is reported and logged, and 618 responses are
            // dropped without any message.
            if (responseCode == 200) {
                // 处理具体的逻辑, 可以根据主键，对多个请求的结果加以判断
                apiRequestListener.onSuccess(what, response, request, netRequestParam);
            } else {
                if (what == 616) {
                    if (!mDatasBuilding.isEmpty()) {
                        mDatasBuilding.clear();
                    }
                    if (!mDatasRooms.isEmpty()) {
                        mDatasRooms.clear();
                    }
                } else if (what == 617) {
                    CommUtils.onFailed(MyHomeConfirmActivity.this, 202, response);
                    apiRequestListener.addLog(what, request, netRequestParam, CommUtils.addLogFormatCodeMessage(responseCode, "连接失败，请稍后重试"));
                }
            }
            // 这里有这么几个码：404 服务器资源不存在，403 服务器拒绝执行,401 未授权,500 服务器遇到错误，无法执行请求
        }

        // For a network-level failure only the submission (617) reports anything. Failed building
        // or room lookups leave both lists as they were.
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> netRequestParam) {
            // 网络错误的回调
            if (what == 617) {
                CommUtils.onFailed(MyHomeConfirmActivity.this, 202, response);
            }
        }
    };

    /**
     * Parses each 200 body according to its request code. In every case a business code of 20000
     * takes the success branch, any other code goes to onError and is logged, and a null parse
     * result shows a connection toast.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> netRequestParam) {
            // 处理具体的逻辑, 可以根据主键，对多个请求的结果加以判断
            switch (what) {
                case 617:        //提交申请
                    SingleObjectTools singleObjectToolsModify = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != singleObjectToolsModify) {
                        if (singleObjectToolsModify.getCode() == 20000) {
                            // The EventHouseAuth with 264 is posted before methodBack, so it
                            // reaches subscribers even though this screen then closes.
                            EventBus.getDefault().post(new EventHouseAuth(264));
                            methodBack();
                        } else {
                            apiRequestListener.onError(what, singleObjectToolsModify.getCode(), singleObjectToolsModify.getMessage());
                            apiRequestListener.addLog(what, request, netRequestParam, CommUtils.addLogFormatCodeMessage(singleObjectToolsModify.getCode(), singleObjectToolsModify.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(MyHomeConfirmActivity.this, "网络连接失败，请稍后重试");
                    }
                    break;
                case 616:           //楼栋
                    BuildingListTools buildingListTools = BuildingListTools.getBuildingListTools(response.get().toString());
                    if (null != buildingListTools) {
                        if (buildingListTools.getCode() == 20000) {
                            //初始化数据
                            if (!mDatasBuilding.isEmpty()) {
                                mDatasBuilding.clear();
                            }

                            //初始化数据
                            if (!mDatasRooms.isEmpty()) {
                                mDatasRooms.clear();
                            }

                            // Each BuildingInfoBean becomes an OperationBean of id and name. A
                            // null or empty list shows messageNullBuilding and leaves
                            // mDatasBuilding empty.
                            ArrayList<BuildingInfoBean> lists = buildingListTools.getData();
                            if (null != lists) {
                                if (!lists.isEmpty()) {
                                    for (BuildingInfoBean buildingInfoBean : lists) {
                                        mDatasBuilding.add(new OperationBean(buildingInfoBean.getBuildingId(), buildingInfoBean.getBuildingName()));
                                    }
                                } else {
                                    CommUtils.displayToastShort(MyHomeConfirmActivity.this, messageNullBuilding);
                                }
                            } else {
                                CommUtils.displayToastShort(MyHomeConfirmActivity.this, messageNullBuilding);
                            }
                        } else {
                            apiRequestListener.onError(what, buildingListTools.getCode(), buildingListTools.getMessage());
                            apiRequestListener.addLog(what, request, netRequestParam, CommUtils.addLogFormatCodeMessage(buildingListTools.getCode(), buildingListTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(MyHomeConfirmActivity.this, "连接失败，请稍后重试");
                    }
                    break;
                case 618:              //房屋
                    BuildingRoomTools buildingRoomTools = BuildingRoomTools.getBuildingRoomTools(response.get().toString());
                    if (null != buildingRoomTools) {
                        //初始化数据
                        if (!mDatasRooms.isEmpty()) {
                            mDatasRooms.clear();
                        }

                        if (buildingRoomTools.getCode() == 20000) {
                            ArrayList<BuildingRoomBean> housesBeanList = buildingRoomTools.getData();
                            if (null != housesBeanList) {
                                if (!housesBeanList.isEmpty()) {
                                    for (BuildingRoomBean buildingRoomBean : housesBeanList) {
                                        mDatasRooms.add(new OperationBean(buildingRoomBean.getHouseId(), buildingRoomBean.getHouseNo()));
                                    }
                                } else {
                                    CommUtils.displayToastShort(MyHomeConfirmActivity.this, messageNullRooms);
                                }
                            } else {
                                CommUtils.displayToastShort(MyHomeConfirmActivity.this, messageNullRooms);
                            }
                        } else {
                            apiRequestListener.onError(what, buildingRoomTools.getCode(), buildingRoomTools.getMessage());
                            apiRequestListener.addLog(what, request, netRequestParam, CommUtils.addLogFormatCodeMessage(buildingRoomTools.getCode(), buildingRoomTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(MyHomeConfirmActivity.this, "连接失败，请稍后重试");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // 错误的回调
            if (what == 616) {
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, MyHomeConfirmActivity.this, statusCode, message);
                    }
                });
            } else if (what == 618) {
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, MyHomeConfirmActivity.this, statusCode, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, MyHomeConfirmActivity.this, statusCode, message);
                    }
                });
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> netRequestParam, String
                loginFlag) {
            CommUtils.addLog(what, request, netRequestParam, loginFlag);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears two text fields and both lists, then unregisters from EventBus, pairing with the
        // registration in onCreate.
        super.onDestroy();
        if (null != textviewAreaVillageName) {
            textviewAreaVillageName.setText("");
        }
        if (null != textviewHouseHoldName) {
            textviewHouseHoldName.setText("");
        }
        if (!mDatasBuilding.isEmpty()) {
            mDatasBuilding.clear();
        }

        if (!mDatasRooms.isEmpty()) {
            mDatasRooms.clear();
        }
        //注销广播
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickNodata(View view) {
    }
}

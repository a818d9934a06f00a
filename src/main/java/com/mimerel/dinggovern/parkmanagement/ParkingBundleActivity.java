/*
 * Lets the user type a licence plate on a custom plate keyboard and, after a confirmation dialog,
 * submit it for the parking space id received in the launching intent's extras. onCreate reads the
 * extras first, then initViews wires the keyboard, the length-driven styling and the submit
 * button. The dialog's positive button calls uploadBundle, which posts community id, shop id,
 * plate and space id as a JSON body. httpListener passes only HTTP 200 replies to
 * apiRequestListener. There a body code of 20000 clears the field, finishes this screen and opens
 * ParkingActivity, while any other code is reported through onError and logged.
 */
package com.mimerel.dinggovern.parkmanagement;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CarKeyboardUtil;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * description:绑定车牌
 */
public class ParkingBundleActivity extends ErrorActivity {
    //车牌容器
    @BindView(R.id.rlplatenumber)
    RelativeLayout rlPlateNumber;
    //车牌输入
    @BindView(R.id.etplatenumber)
    EditText etPlateNumber;
    //车牌状态icon
    @BindView(R.id.imgicon)
    ImageView imgIcon;
    @BindView(R.id.btnsubmit)
    Button btnSubmit;

    //车牌号键盘工具类
    private CarKeyboardUtil keyboardUtil;

    //车位号
    private String parkingSpaceIdPass;
    /**
     * The confirmation dialog that is currently shown, if any. It is kept so a new submit tap, the
     * dialog callbacks and onDestroy can close it, and onDestroy sets it back to null.
     */
    private MaterialDialog materialDialogSubmit;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_parking_bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the views are wired, because the dialog later passes
        // parkingSpaceIdPass to uploadBundle. The field stays null when the intent has no extras
        // or no "parkingspaceid" key.
        processExtraData();
        initViews();
    }

    /**
     * No data is fetched for this screen, so the override is empty.
     */
    @Override
    protected void gainDatas() {

    }
    //提取数据
    private void processExtraData() {
        final Bundle extra = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the id is read only inside
        // this guard.
        if (extra != null) {
            parkingSpaceIdPass = extra.getString("parkingspaceid");
        }
    }
    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper tb) {
        // Only the left back icon is enabled, and it routes to methodBack. The other toolbar slots
        // are turned off.
        tb.setLayoutSao(false, null);
        tb.setTitle("绑定车牌");
        tb.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        tb.setLayoutClose(false, "", null);
        tb.setLayoutClose(false, "", null);
        tb.setLayoutRight(false, 0, "", null);
    }

    /**
     * This screen loads nothing, so the no-data view has no retry action.
     */
    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    protected void initViews() {
        //车牌号键盘初始化
        keyboardUtil = new CarKeyboardUtil(this, etPlateNumber);
        //车牌号控件监听
        etPlateNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (view.getId()){
                    case R.id.etplatenumber:
                        // The system soft keyboard is hidden and suppressed first, so only the
                        // custom plate keyboard appears. The custom keyboard is then shown only if
                        // it is not already open.
                        KeyboardUtils.hideSoftInput(ParkingBundleActivity.this);
                        keyboardUtil.hideSoftInputMethod();
                        if (!keyboardUtil.isShow()) {
                            keyboardUtil.showKeyboard();
                        }
                        break;
                    default:
                        if (keyboardUtil.isShow()) {
                            keyboardUtil.hideKeyboard();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself, for example to place the cursor.
                return false;
            }
        });
        //车牌输入
        etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String inputText = charSequence.toString();
                // Exactly eight characters counts as a complete plate: the container switches to
                // the blue background and the status icon appears. Any other length, seven
                // included, keeps the green background and hides the icon.
                if (charSequence.length() == 8) {
                    rlPlateNumber.setBackgroundResource(R.drawable.btn_round_blue);
                    imgIcon.setVisibility(View.VISIBLE);
                } else {
                    rlPlateNumber.setBackgroundResource(R.drawable.btn_round_green);
                    imgIcon.setVisibility(View.GONE);
                }
                //兼容输入8位非'港','澳','学'车牌
                if (!inputText.contains("港") && !inputText.contains("澳") && !inputText.contains("学")) {
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //提交
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored. A dialog that is still showing is dismissed
                // before a new one is built, so at most one stays open.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (materialDialogSubmit != null && materialDialogSubmit.isShowing()) {
                        materialDialogSubmit.dismiss();
                    }
                    if (etPlateNumber != null) {
                        // Whitespace-only input counts as empty and shows a toast instead of the
                        // dialog.
                        if (!TextUtils.isEmpty(etPlateNumber.getText().toString().trim())) {
                            materialDialogSubmit = new MaterialDialog.Builder(ParkingBundleActivity.this).title("确认添加:")
                                    .content(etPlateNumber.getText().toString().trim())
                                    .contentColor(ColorUtils.getColor(R.color.buttonnomcolor))
                                    .positiveText("添加")
                                    .positiveColor(ColorUtils.getColor(R.color.buttonnomcolor))
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            // The plate is read and trimmed again when the button
                                            // is pressed, rather than taken from the dialog text.
                                            // The space id may be null when the screen was opened
                                            // without extras.
                                            uploadBundle(parkingSpaceIdPass,etPlateNumber.getText().toString().trim());
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            if (materialDialogSubmit != null && materialDialogSubmit.isShowing()) {
                                                materialDialogSubmit.dismiss();
                                            }
                                        }
                                    })
                                    .dismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            if (materialDialogSubmit != null && materialDialogSubmit.isShowing()) {
                                                materialDialogSubmit.dismiss();
                                            }
                                        }
                                    })
                                    .canceledOnTouchOutside(false).show();
                            // Text sizes are in sp. The plate is drawn bold with 0.5 em letter
                            // spacing so each character stands apart.
                            materialDialogSubmit.getTitleView().setTextSize(16f);
                            materialDialogSubmit.getContentView().setTextSize(18f);
                            materialDialogSubmit.getContentView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            materialDialogSubmit.getContentView().setLetterSpacing(0.5f);
                            materialDialogSubmit.getActionButton(DialogAction.POSITIVE).setTextSize(15f);
                            materialDialogSubmit.getActionButton(DialogAction.NEGATIVE).setTextSize(15f);
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showShort("请输入车牌~");
                        }
                    }
                }
            }
        });
    }
    //添加车牌号
    private void uploadBundle(String parkingSpaceId,String carNo){
        // The request id 718 comes back to the listeners as the "what" argument.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().addCarNo(), RequestMethod.POST);
        Map<String,Object> mapParams = new HashMap<>();
        mapParams.put("communityId",_sessionErrorActivity.getCommunityId());
        mapParams.put("shopInfoId",_sessionErrorActivity.getShopInfoId());
        mapParams.put("CarNo",carNo);
        mapParams.put("parkingSpaceId",parkingSpaceId);
        // fastjson turns the map into the request body. The same map also goes to startRequest, so
        // the listeners receive it as "param" for logging.
        String mapStr = JSON.toJSONString(mapParams);
        request.setDefineRequestBodyForJson(mapStr);
        startRequest(718,request,mapParams,httpListener,true,false);
    }
    private ApiRequestListener apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> param, String errorMessage) {
            CommUtils.addLog(what,request,param,errorMessage);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // The body is parsed with SingleObjectTools. A null parse result is treated as a
            // connection failure and only shows a toast.
            SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
            if (singleObjectTools != null) {
                // Only the body code 20000 counts as success. Even after HTTP 200, any other code
                // is handled as an error.
                if (singleObjectTools.getCode() == 20000) {
                    ToastUtils.make().setGravity(Gravity.CENTER,0,0);
                    ToastUtils.showShort("添加成功~");
                    if (etPlateNumber != null) {
                        etPlateNumber.setText("");
                    }
                    //关闭自己
                    if (ActivityUtils.isActivityExistsInStack(ParkingBundleActivity.class)) {
                        ActivityUtils.finishActivity(ParkingBundleActivity.class);
                    }
                    ActivityUtils.startActivity(ParkingActivity.class);
                } else {
                    // For a non-success code, its message goes to onError, which delegates to
                    // CommUtils.onError. The request and its params are then logged with the
                    // formatted code and message.
                    apiRequestListener.onError(what,singleObjectTools.getCode(),singleObjectTools.getMessage());
                    apiRequestListener.addLog(what,request,param,CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(),singleObjectTools.getMessage()));
                }
            } else {
                ToastUtils.make().setGravity(Gravity.CENTER,0,0);
                ToastUtils.showShort("网络连接失败，请稍后重试~");
            }
        }

        @Override
        public void onError(int what, int sequenceType, String error) {
            CommUtils.onError(true,ParkingBundleActivity.this,sequenceType,error);
        }
    };
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // Only HTTP status 200 reaches apiRequestListener. Any other status shows a generic
            // short toast and is not parsed.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200){
                apiRequestListener.onSuccess(what, response, request, param);
            } else {
                CommUtils.displayToastShort(ParkingBundleActivity.this, "网络连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // Transport failures go to CommUtils.onFailed with the constant 202 and the raw
            // response.
            CommUtils.onFailed(ParkingBundleActivity.this,202,response);
        }
    };
    /**
     * Enables submit for text of seven or more characters and disables it otherwise. For example,
     * "ABC1234" (7) enables the button and a six-character text disables it.
     */
    private void checkViewState(String contentStr){
        if (contentStr.length()>=7){
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
    //任意位置处理键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no child view consumed reaches the activity and closes the custom plate
        // keyboard. The event then continues to the default handling.
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }
    //返回键
    @Override
    protected void methodBack() {
        // The activity is finished only while it is still alive, so a repeated back press does
        // nothing extra.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A dialog still visible when the activity goes away is dismissed so its window is not
        // leaked. The field is then set to null, and the plate text is cleared.
        super.onDestroy();
        if (materialDialogSubmit != null){
            if (materialDialogSubmit.isShowing()){
                materialDialogSubmit.dismiss();
            }
            materialDialogSubmit=null;
        }
        if (etPlateNumber != null) {
            etPlateNumber.setText("");
        }
    }
}

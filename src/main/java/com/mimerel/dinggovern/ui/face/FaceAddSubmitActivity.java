/*
 * Runs a form for adding a face authentication as a resident or a visitor, then submits it with
 * captured face images as a multipart upload. The radio group switches between the two field sets.
 * Choosing a community loads that community's rooms into mDatasBuilding, and choosing a person
 * fills customerId_upload through an RxBus event. Face images arrive as base64 in an EventBus
 * event; they are decoded, written to files, compressed and collected in fileUpLoadImages_upload.
 * Submission validates the active mode, asks for confirmation and posts request 735. On success it
 * broadcasts an event, resets the form through method_rest, deletes temporary files and finishes.
 */
package com.mimerel.dinggovern.ui.face;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusFromFaceAddSubmit;
import com.mimerel.dinggovern.event.EventBusHasExpBitmap;
import com.mimerel.dinggovern.event.EventCommunity;
import com.mimerel.dinggovern.event.RxCheckButton;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.OnDialogCancelClickListener;
import com.mimerel.dinggovern.listener.OnDialogItemClickListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.response.FaceYesVisitorsRoomBean;
import com.mimerel.dinggovern.response.FaceYesVisitorsRoomTools;
import com.mimerel.dinggovern.response.OperationBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.EditListDialog;
import com.flyco.roundview.RoundTextView;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 人脸继续采集页面--提交采集信息
 */
public class FaceAddSubmitActivity extends ErrorActivity {

    private String messageNullBuilding = "\u672a\u83b7\u53d6\u5230\u623f\u95f4\u4fe1\u606f";

    /**
     * One slot shared by the submit confirmation, the exit prompt in checkEdit and every
     * method_showAlert message; each new dialog replaces the reference, so checkEdit sees
     * whichever dialog was stored last.
     */
    private AlertView mAlertView;
    private MaterialDialog materialDialogUpload;

    //图片上传
    private ArrayList<String> fileUpLoadImages_upload = new ArrayList<>();

    /**
     * Set to 0 for the resident mode and 1 for the visitor mode by method_uploadFaceInfoCheck just
     * before upload; it keeps its earlier value if neither radio button is checked.
     */
    private int isVisitor_upload = 0;
    private String customerId_upload = "";
    private String communityId_upload = "";
    /**
     * Stays 0 until a room is picked in the house dialog, and is reset to 0 by switching to
     * resident mode, by picking a new community and by method_rest, so resident uploads send
     * houseId 0.
     */
    private int houseId_upload;
    private String phoneNum_upload;
    private String customerName_upload;

    /**
     * Collects the form's RxJava subscriptions so onDestroy can clear them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @BindView(R.id.textviewxiaoqunameinfoinface)
    TextView textViewCommunityNameInfoInFace;

    @BindView(R.id.textviewhomepersoninfoinface)
    TextView textViewHomePersonInfoInFace;

    @BindView(R.id.radiaobuttonnovisitorsinface)
    RadioButton radiaoButtonNoVisitorsInFace;

    @BindView(R.id.radiaobuttonyesvisitorsinface)
    RadioButton radiaoButtonYesVisitorsInFace;

    @BindView(R.id.radiogroupvisitorsinface)
    RadioGroup radioGroupVisitorsInFace;
    @BindView(R.id.layoutoutsidenovisitors)
    LinearLayout layoutOutSideNoVisitors;

    @BindView(R.id.layoutoutsideyesvisitors)
    LinearLayout layoutOutSideYesVisitors;
    @BindView(R.id.layoutchoosehoseinface)
    RelativeLayout layoutChooseHoseInFace;
    @BindView(R.id.layoutchoosecommunityinface)
    RelativeLayout layoutChooseCommunityInFace;
    @BindView(R.id.layoutchoosehomepersoninface)
    RelativeLayout layoutChooseHomePersonInFace;
    @BindView(R.id.textviewchoosehoseinface)
    TextView textViewChooseHoseInFace;

    @BindView(R.id.edittextnamevisitors)
    ClearEditText editTextNameVisitors;

    @BindView(R.id.edittextphonevisitors)
    ClearEditText editTextPhoneVisitors;

    @BindView(R.id.layoutbuttonfaceinface)
    RelativeLayout layoutButtonFaceInFace;
    @BindView(R.id.textviewbuttonfaceinface)
    TextView textViewButtonFaceInFace;

    @BindView(R.id.buttontoaddface)
    RoundTextView buttonToAddFace;

    @BindView(R.id.textviewbootomheightinface)
    TextView textViewBootomHeightInFace;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_add_submit;
    }


    /**
     * Single click entry for the five bound views; each branch hides the soft keyboard first, and
     * most are wrapped in the fast double-click guard so two quick taps open only one screen.
     */
    @OnClick({R.id.buttontoaddface, R.id.layoutbuttonfaceinface, R.id.layoutchoosecommunityinface, R.id.layoutchoosehomepersoninface, R.id.layoutchoosehoseinface})
    public void ClickInAddSubmitFace(View view) {
        switch (view.getId()) {
            // Re-capture checks the fields of the active mode before leaving, in order: community
            // then person for residents, and community, house, name, phone for visitors; the first
            // failing check shows its alert and stops.
            case R.id.layoutbuttonfaceinface://重新采集
                KeyboardUtils.hideSoftInput(FaceAddSubmitActivity.this);

                //居主
                if (radiaoButtonNoVisitorsInFace.isChecked()) {
                    if (method_check_Community()) return;
                    if (method_check_PersonInfo()) return;
                } else {
                    //访客
                    if (radiaoButtonYesVisitorsInFace.isChecked()) {
                        if (method_check_Community()) return;
                        if (method_check_House()) return;
                        if (method_check_NameVisitor()) return;
                        if (method_check_PhoneVisitor()) return;
                    }
                }


                if (!DoubleClickListener.isFastDoubleClick()) {
                    // Earlier image paths are dropped before a new capture, so a later upload only
                    // carries images from the newest capture event.
                    if (fileUpLoadImages_upload != null && !fileUpLoadImages_upload.isEmpty()) {
                        fileUpLoadImages_upload.clear();
                    }
                    ActivityUtils.startActivity(new Bundle(), FaceStartCollectionActivity.class);
                }
                break;
            case R.id.layoutchoosecommunityinface://选择小区
                KeyboardUtils.hideSoftInput(FaceAddSubmitActivity.this);
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle communityBundle = new Bundle();
                    // The picker gets the 2628 marker under this key; the chosen community is
                    // applied only when onEventMainThreadFaceSubmit receives an EventCommunity
                    // with msg 2591.
                    communityBundle.putInt("extra_jumpfrom_where", 2628);
                    ActivityUtils.startActivity(communityBundle, CityPickerActivity.class);
                }
                break;
            case R.id.layoutchoosehomepersoninface://选择人员
                KeyboardUtils.hideSoftInput(FaceAddSubmitActivity.this);
                // Person selection needs a community because communityId_upload is passed to the
                // person list; the chosen person comes back through the RxCheckButton subscription
                // set up in onCreate.
                if (method_check_Community()) return;
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle_person = new Bundle();
                    bundle_person.putString("extra_jumpfrom_where_communityid", communityId_upload);
                    ActivityUtils.startActivity(bundle_person, FacePersonListActivity.class);
                }
                break;
            case R.id.layoutchoosehoseinface://选择房间
                KeyboardUtils.hideSoftInput(FaceAddSubmitActivity.this);
                if (method_check_Community()) return;
                // mDatasBuilding is filled only by the room-list response (request 732) after a
                // community is picked, so an empty list here shows the no-building alert instead
                // of an empty dialog.
                if (!mDatasBuilding.isEmpty()) {
                    EditListDialog editListDialogBuilding = EditListDialog.newInstance("\u8bf7\u9009\u62e9\u623f\u5c4b", mDatasBuilding);
                    editListDialogBuilding.setonCancelListener(new OnDialogCancelClickListener() {
                        @Override
                        public void onCancelClick(int btnType) {
                            if (editListDialogBuilding != null) {
                                editListDialogBuilding.dismissAllowingStateLoss();
                            }
                        }
                    });
                    editListDialogBuilding.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(OperationBean mOperationBean) {
                            if (editListDialogBuilding != null) {
                                editListDialogBuilding.dismissAllowingStateLoss();
                            }
                            // nameId carries the house id placed there by the room-list response,
                            // and the displayed name is the house number, which method_check_House
                            // later tests for non-empty text.
                            houseId_upload = mOperationBean.getNameId();
                            String name_text = mOperationBean.getName();
                            CommUtils.setText(textViewChooseHoseInFace, name_text);

                        }
                    });
                    editListDialogBuilding.setCancelable(false);
                    editListDialogBuilding.show(getSupportFragmentManager(), "layoutchoosehoseinface");
                } else {
                    method_showAlert("\u6682\u65e0\u697c\u680b\u4fe1\u606f");
                }
                break;
            case R.id.buttontoaddface://立即认证
                KeyboardUtils.hideSoftInput(FaceAddSubmitActivity.this);

                // Validation and the confirmation dialog happen inside method_uploadFaceInfoCheck;
                // the guard only stops a double tap from opening it twice.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    method_uploadFaceInfoCheck();
                }
                break;
        }
    }

    //上传信息
    private void method_uploadFaceInfoCheck() {

        // Community is checked for both modes, then only the fields of the checked mode; each
        // method_check_* returns true after it has already shown its alert, so returning is all
        // that is left.
        if (method_check_Community()) return;
        //居主
        if (radiaoButtonNoVisitorsInFace.isChecked()) {
            isVisitor_upload = 0;
            if (method_check_PersonInfo()) return;
        }

        //访客
        if (radiaoButtonYesVisitorsInFace.isChecked()) {
            isVisitor_upload = 1;
            if (method_check_House()) return;
            if (method_check_NameVisitor()) return;
            if (method_check_PhoneVisitor()) return;
            // The phone must pass the simple mobile pattern first and then the exact one; each
            // failure has its own message, so a malformed number and a well-formed but invalid one
            // are reported differently.
            if (!TextUtils.isEmpty(editTextPhoneVisitors.getText().toString().trim())) {
                if (!RegexUtils.isMobileSimple(editTextPhoneVisitors.getText().toString().trim())) {
                    method_showAlert("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u5bf9~");
                    return;
                } else if (!RegexUtils.isMobileExact(editTextPhoneVisitors.getText().toString().trim())) {
                    method_showAlert("\u8bf7\u8f93\u5165\u6709\u6548\u624b\u673a\u53f7~");
                    return;
                }
            }
        }
        // Upload needs at least one image path; paths are added asynchronously by fillImagesLogic,
        // so a submit made before compression finishes can still find the list empty.
        if (fileUpLoadImages_upload != null && !fileUpLoadImages_upload.isEmpty()) {

            mAlertView = new AlertView("\u63d0\u793a", "\u786e\u5b9a\u63d0\u4ea4\u5417\uff1f", "\u53d6\u6d88",
                    new String[]{
                            "\u786e\u5b9a"}, null, mActivityInstance, AlertView.Style.Alert,
                    new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position -1 is the cancel button, so any other position (the single
                            // confirm button) starts the upload.
                            if (position != -1) {
                                method_uploadFaceInfo();
                            }
                        }
                    });
            mAlertView.setCancelable(true);
            mAlertView.show();

        } else {
            method_showAlert("\u8bf7\u91c7\u96c6\u4eba\u8138\u7167\u7247~");

        }
    }

    //人员
    private boolean method_check_PersonInfo() {
        // Returns true when the resident's person text is blank after trimming, meaning validation
        // failed and the alert is already shown.
        if (TextUtils.isEmpty(textViewHomePersonInfoInFace.getText().toString().trim())) {
            method_showAlert("\u8bf7\u9009\u62e9\u4eba\u5458~");
            return true;
        }
        return false;
    }

    //手机号
    private boolean method_check_PhoneVisitor() {
        // Returns true when the visitor phone is blank after trimming; format is checked
        // separately in method_uploadFaceInfoCheck.
        if (TextUtils.isEmpty(editTextPhoneVisitors.getText().toString().trim())) {
            method_showAlert("\u8bf7\u8f93\u5165\u8bbf\u5ba2\u624b\u673a\u53f7~");
            return true;
        }
        return false;
    }

    //姓名
    private boolean method_check_NameVisitor() {
        if (TextUtils.isEmpty(editTextNameVisitors.getText().toString().trim())) {
            method_showAlert("\u8bf7\u8f93\u5165\u8bbf\u5ba2\u59d3\u540d~");
            return true;
        }
        return false;
    }

    //房屋
    private boolean method_check_House() {
        if (TextUtils.isEmpty(textViewChooseHoseInFace.getText().toString().trim())) {
            method_showAlert("\u8bf7\u9009\u62e9\u623f\u5c4b~");
            return true;
        }
        return false;
    }

    //小区
    private boolean method_check_Community() {
        if (TextUtils.isEmpty(textViewCommunityNameInfoInFace.getText().toString().trim())) {
            method_showAlert("\u8bf7\u9009\u62e9\u5c0f\u533a~");
            return true;
        }
        return false;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default font scale is replaced by a default configuration each time resources
        // are requested, so this screen's text sizes ignore the system font-size setting.
        if (res.getConfiguration().fontScale != 1) { // 非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); // 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("\u6dfb\u52a0\u8ba4\u8bc1");

        mToolbarHelper.setLayoutSao(false, null);

        // The toolbar back icon finishes directly through methodBack and skips the unsaved-input
        // prompt that the hardware back key shows through checkEdit.
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutRight(true, 1, "", null);
    }

    @Override
    protected void initViews() {
        // Checked before the listener is attached, so this initial selection triggers none of the
        // field clearing below.
        radiaoButtonNoVisitorsInFace.setChecked(true);
        radioGroupVisitorsInFace.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching modes clears the other mode's values: resident mode wipes the house
                // id, house text, visitor name and phone; visitor mode wipes the chosen person id
                // and text, so stale data from the hidden panel is never uploaded.
                switch (checkedId) {
                    case R.id.radiaobuttonnovisitorsinface:
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                layoutOutSideNoVisitors.setVisibility(View.VISIBLE);
                                layoutOutSideYesVisitors.setVisibility(View.GONE);
                                houseId_upload = 0;
                                textViewChooseHoseInFace.setText("");
                                editTextNameVisitors.setText("");
                                editTextPhoneVisitors.setText("");
                            }
                        });
                        break;
                    case R.id.radiaobuttonyesvisitorsinface:
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                layoutOutSideNoVisitors.setVisibility(View.GONE);
                                layoutOutSideYesVisitors.setVisibility(View.VISIBLE);
                                customerId_upload = "";
                                textViewHomePersonInfoInFace.setText("");
                            }
                        });
                        break;
                }
            }
        });


        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (textViewButtonFaceInFace != null)
                    textViewButtonFaceInFace.setHint("\u8bf7\u91c7\u96c6\u4eba\u8138");
            }
        });

        // Sets a blank view to half the screen height plus 110 px, for example 1920 / 2 + 110 =
        // 1070 px on a 1920 px tall screen.
        if (textViewBootomHeightInFace != null) {
            ViewGroup.LayoutParams layoutParams = textViewBootomHeightInFace.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ScreenUtils.getScreenHeight() / 2 + 110;
            textViewBootomHeightInFace.setLayoutParams(layoutParams);
        }
    }

    private ArrayList<OperationBean> mDatasBuilding = new ArrayList<>();

    @Override
    protected void gainDatas() {
    }

    /**
     * Handles request 732 (room list): only HTTP 200 is passed on to apiRequestListener; for 732
     * any other status or failure is silent, while other request ids get a toast or
     * CommUtils.onFailed.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, mapParams);
            } else if (what != 732) {
                CommUtils.displayToastLong(mActivityInstance, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            //断网或网络连接超时
            if (what != 732) {
                CommUtils.onFailed((ErrorActivity) mActivityInstance, 202, response);
            }
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onError(int what, int responseCode, String message) {
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            if (what == 732) {
                // Parses the JSON body; a null parse result is ignored and the previous room list
                // stays as it was.
                FaceYesVisitorsRoomTools mFaceYesVisitorsRoomTools = FaceYesVisitorsRoomTools.getFaceYesVisitorsRoomTools(response.get().toString());
                if (mFaceYesVisitorsRoomTools != null) {
                    // Only code 20000 rebuilds the list; any other code is written to the log and
                    // leaves the list unchanged.
                    if (mFaceYesVisitorsRoomTools.getCode() == 20000) {
                        if (mDatasBuilding != null && !mDatasBuilding.isEmpty()) {
                            mDatasBuilding.clear();
                        }
                        ArrayList<FaceYesVisitorsRoomBean> mDatas = (ArrayList<FaceYesVisitorsRoomBean>) mFaceYesVisitorsRoomTools.getData();
                        if (mDatas != null && !mDatas.isEmpty()) {
                            for (FaceYesVisitorsRoomBean mFaceYesVisitorsRoomBean : mDatas) {
                                // Each room becomes an OperationBean of house id and house number,
                                // which the house dialog shows and returns on selection.
                                mDatasBuilding.add(new OperationBean(mFaceYesVisitorsRoomBean.getHouseId(), mFaceYesVisitorsRoomBean.getHouseNo()));
                            }
                        }
                    } else {
                        apiRequestListener.addLog(what, request, mapParams, CommUtils.addLogFormatCodeMessage(mFaceYesVisitorsRoomTools.getCode(), mFaceYesVisitorsRoomTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> response, Map<String, Object> mapParams, String crashReportMessage) {
            CommUtils.addLog(what, response, mapParams, crashReportMessage);
        }

        @Override
        public void onStart(int what) {

        }

    };

    //提交认证信息
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        // Dismisses the progress dialog first so it closes on every outcome, then forwards only
        // HTTP 200 bodies for parsing.
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> mapParams) {
            checkUploadDialog(materialDialogUpload);
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListenerUpload.onSuccess(what, response, request, mapParams);
            } else {
                CommUtils.displayToastShort(FaceAddSubmitActivity.this, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> mapParams) {
            //断网或网络连接超时
            checkUploadDialog(materialDialogUpload);
            // Network failures and timeouts reach here; the dialog is closed before
            // CommUtils.onFailedUpload reports the failure.
            CommUtils.onFailedUpload(FaceAddSubmitActivity.this, response);
        }
    };

    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void onError(int what, int responseCode, String message) {
            // Only upload errors (request 735) are shown, as a long centered toast with the server
            // message.
            if (what == 735) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(message);
            }
        }

        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> mapParams) {
            if (what == 735) {
                // A null parse result ends handling silently; the progress dialog has already been
                // closed by httpListenerUpload.
                SingleObjectTools mSingleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                if (mSingleObjectTools != null) {
                    checkUploadDialog(materialDialogUpload);
                    // On code 20000 the three emissions run in order on the main thread: broadcast
                    // EventBusFromFaceAddSubmit(728), reset the form and delete temporary files,
                    // then finish; resetting before finishing keeps the cleanup from being
                    // skipped.
                    if (mSingleObjectTools.getCode() == 20000) {
                        //操作完成
                        mCompositeDisposable.add(Observable.just(0, 1, 2)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                if (integer == 0) {
                                                    EventBus.getDefault().post(new EventBusFromFaceAddSubmit(728));
                                                } else if (integer == 1) {
                                                    method_rest();
                                                } else if (integer == 2) {
                                                    methodBack();
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                            }
                                        }
                                ));
                    } else {
                        // A non-success code is shown as a toast through onError and then logged
                        // with its code and message.
                        apiRequestListenerUpload.onError(what, mSingleObjectTools.getCode(), mSingleObjectTools.getMessage());
                        apiRequestListenerUpload.addLog(what, request, mapParams, CommUtils.addLogFormatCodeMessage(mSingleObjectTools.getCode(), mSingleObjectTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void addLog(int what, Request<String> response, Map<String, Object> mapParams, String crashReportMessage) {
            CommUtils.addLog(what, response, mapParams, crashReportMessage);
        }

        @Override
        public void onStart(int what) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Set before anything that shows dialogs, because method_showAlert and the submit prompt
        // build AlertView with mActivityInstance.
        this.mActivityInstance = this;

        initViews();
        // Registration is guarded so a second onCreate path cannot register twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //订阅人员选择结果
        Disposable disposableCheckButton = RxBus.getInstance().toObserverable(RxCheckButton.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxCheckButton>() {
                    @Override
                    public void accept(RxCheckButton rxCheckButton) throws Exception {
                        // A picked person sets customerId_upload and shows name, phone and house
                        // number joined by the kongge string resource; the house text is cleared
                        // in a later post so a previously chosen visitor room does not stay
                        // alongside the person.
                        if (rxCheckButton != null) {
                            Delivery.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    customerId_upload = rxCheckButton.getPersonId();
                                    StringBuffer stringBuffer = new StringBuffer().append(rxCheckButton.getPersonName())
                                            .append(getResources().getString(R.string.kongge)).append(rxCheckButton.getPersonPhone())
                                            .append(getResources().getString(R.string.kongge)).append(rxCheckButton.getPersonHouseNumber());
                                    textViewHomePersonInfoInFace.setText(stringBuffer.toString());
                                    Delivery.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            textViewChooseHoseInFace.setText("");
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
        mCompositeDisposable.add(disposableCheckButton);

        // Compression options must exist before fillImagesLogic runs, since every compress call
        // reads compressOptions.
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
    }

    /**
     * Shows face bitmaps in a grid cell each; Glide loads the bitmap with center crop and a
     * cross-fade, and uses the same error drawable as placeholder, fallback and error image.
     */
    private class ImageInFaceAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

        public ImageInFaceAdapter(int layoutResId, @Nullable List<Bitmap> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Bitmap item2) {
            if (item2 != null) {
                final ImageView mImageView = helper.getView(R.id.imageviewinsideinfacebottom);
                // Cell width splits the screen width minus five 5 dp gaps into three columns, with
                // a height 10 px smaller; for 1080 px at density 3, (1080 - 15 * 5) / 3 = 335 wide
                // and 325 high.
                int w = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(5) * 5) / 3;
                RecyclerView.LayoutParams ivpv = new RecyclerView.LayoutParams(w, w - 10);
                mImageView.setLayoutParams(ivpv);

                GlideApp.with(FaceAddSubmitActivity.this).asBitmap().load(item2).centerCrop().transition(BitmapTransitionOptions.withCrossFade()).fallback(R.drawable.iconerrorone).error(R.drawable.iconerrorone).placeholder(R.drawable.iconerrorone).into(new BitmapImageViewTarget(mImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
            }
        }
    }

    /**
     * Only events with message 734 are used; a null image map in such an event shows the
     * capture-failed alert instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadFaceExpHashMap(EventBusHasExpBitmap mEvent) {
        if (mEvent != null) {
            if (mEvent.getMessage() == 734) {
                if (mEvent.getBase64ImageMap() != null) {
                    ArrayList<Bitmap> imgList = new ArrayList<>();
                    Set<Map.Entry<String, String>> set = mEvent.getBase64ImageMap().entrySet();
                    for (Map.Entry<String, String> entry : set) {
                        // Only the bestImage3 and bestImage2 entries are decoded, in the map's own
                        // iteration order; for keys bestImage1, bestImage2 and bestImage3 the list
                        // gets two bitmaps.
                        if (TextUtils.equals(entry.getKey(), "bestImage3")) {
                            imgList.add(base64ToBitmap(entry.getValue()));
                        } else if (TextUtils.equals(entry.getKey(), "bestImage2")) {
                            imgList.add(base64ToBitmap(entry.getValue()));
                        }
                    }

                    Delivery.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (textViewButtonFaceInFace != null) {
                                textViewButtonFaceInFace.setHint("");
                                textViewButtonFaceInFace.setText("\u4eba\u8138\u5df2\u91c7\u96c6\u5b8c\u6210");
                            }
                        }
                    });

                    // Earlier paths are cleared so the upload only contains this capture's images.
                    if (fileUpLoadImages_upload != null && !fileUpLoadImages_upload.isEmpty()) {
                        fileUpLoadImages_upload.clear();
                    }

                    for (Bitmap mBitmap : imgList) {

                        // Each bitmap is written to a file named with the face prefix; a null file
                        // is skipped, so a bitmap that fails here yields no upload entry.
                        File fileBuffer = CommUtils.getFileBuffer(mBitmap, "face");
                        if (fileBuffer != null) {
                            // The path is added later, from the compression callback, so the
                            // upload list fills asynchronously after this loop returns.
                            fillImagesLogic(fileBuffer.getPath());
                        }
                    }
                } else {
                    method_showAlert("\u7167\u7247\u91c7\u96c6\u5931\u8d25\uff0c\u91cd\u65b0\u91c7\u96c6~");
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: it dismisses only when the dialog exists and is showing, which lets
     * both upload listeners call it on the same response.
     */
    private void checkUploadDialog(MaterialDialog mMaterialDialog) {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
    }

    /**
     * Overwrites every pixel with one color, one setPixel call at a time, so cost grows with width
     * times height; setPixel needs a mutable bitmap.
     */
    public void setBitmapBGColor(Bitmap bitmap, @ColorInt int bgColor) {
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                bitmap.setPixel(i, j, bgColor);
            }
        }
    }

    /**
     * Decodes each entry whose key equals the name of a LivenessTypeEnum constant, checking every
     * constant for every entry, into a list local to this method.
     */
    private void methodFaceLivenessExp(Set<Map.Entry<String, String>> entries) {
        ArrayList<Bitmap> imgList = new ArrayList<>();
        for (Map.Entry<String, String> entry : entries) {

            for (LivenessTypeEnum livenessType : LivenessTypeEnum.values()) {
                if (TextUtils.equals(entry.getKey(), livenessType.name())) {
                    imgList.add(base64ToBitmap(entry.getValue()));
                }
            }
        }
    }

    private void initGridView(final ArrayList<Bitmap> imgList) {

    }

    /**
     * BitmapFactory returns null when the decoded bytes are not an image, so callers can receive a
     * null bitmap.
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // base64 解码，2 即不换行
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }

    /**
     * 图片压缩参数
     */
    private Tiny.FileCompressOptions compressOptions;

    /**
     * 压缩图片并加入上传列表，压缩失败时使用原图
     *
     * @param imagePathOriginal
     */
    private void fillImagesLogic(final String imagePathOriginal) {
        // Compresses with compressOptions; the callback keeps the original path when compression
        // fails so the image is still uploaded.
        Tiny.getInstance().source(imagePathOriginal).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) fileUpLoadImages_upload.add(imagePathOriginal);
                else fileUpLoadImages_upload.add(outfile);
            }
        });
    }

    /**
     * Applies a community chosen elsewhere, signalled by msg 2591; emission 0 updates the display
     * and clears the dependent house and person selections, and emission 1 stores the id and
     * reloads rooms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadFaceSubmit(final EventCommunity mEvent) {
        if (mEvent != null && mEvent.getMsg() == 2591) {
            // retry(2) resubscribes up to two times if a step throws, replaying both steps from
            // emission 0; a final error is swallowed by the empty error consumer.
            mCompositeDisposable.add(Observable.just(0, 1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(2)
                    .subscribe(
                            new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    if (integer == 0) {
                                        textViewCommunityNameInfoInFace.setText(mEvent.getCommunityName());
                                        houseId_upload = 0;
                                        textViewChooseHoseInFace.setText("");
                                        customerId_upload = "";
                                        textViewHomePersonInfoInFace.setText("");
                                    } else if (integer == 1) {
                                        communityId_upload = mEvent.getCommunityId();
                                        // The old room list is cleared before the request so the
                                        // house dialog cannot offer rooms of the previous
                                        // community while the new list loads.
                                        mDatasBuilding.clear();
                                        getDatasRooms(mEvent.getCommunityId());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            }
                    ));
        }
    }


    /**
     * Posts {"communityId": id} as a JSON body under request id 732; the response is handled by
     * httpListener and apiRequestListener.
     */
    private void getDatasRooms(String id) {
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getVisitorHouses(), RequestMethod.POST);
        final Map<String, Object> map = new HashMap<>();
        map.put("communityId", id);
        jsonObjectRequest.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(732, jsonObjectRequest, map, httpListener, true, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is intercepted and consumed; held-key repeats fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes any upload dialog and the keyboard, then finishes at once only when all five inputs
     * are empty; the community and person texts are trimmed but house, name and phone are not, so
     * whitespace counts as input there.
     */
    private void checkEdit() {
        checkUploadDialog(materialDialogUpload);
        KeyboardUtils.hideSoftInput(FaceAddSubmitActivity.this);
        String communityText_edit = textViewCommunityNameInfoInFace.getText().toString().trim();
        String homePersonText_edit = textViewHomePersonInfoInFace.getText().toString().trim();
        String chooseHouseText_edit = textViewChooseHoseInFace.getText().toString();
        String nameText_edit = editTextNameVisitors.getText().toString();
        String phoneText_edit = editTextPhoneVisitors.getText().toString();
        if (TextUtils.isEmpty(communityText_edit) && TextUtils.isEmpty(homePersonText_edit) && TextUtils.isEmpty(chooseHouseText_edit) && TextUtils.isEmpty(nameText_edit) && TextUtils.isEmpty(phoneText_edit)) {
            methodBack();
        } else {
            // Acts as a toggle on mAlertView: with no stored dialog it shows the exit prompt,
            // otherwise it closes the stored one, which may be an earlier message alert, so the
            // next back press shows the prompt.
            if (mAlertView == null) {
                mAlertView = new AlertView("", "\u60a8\u8fd8\u672a\u91c7\u96c6\u5b8c\u6210\uff0c\u786e\u5b9a\u9000\u51fa\u5417\uff1f", "\u53d6\u6d88",
                        new String[]{
                                "\u9000\u51fa"}, null, this, AlertView.Style.Alert,
                        new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Cancel closes the prompt and clears the reference so the next
                                // back press builds a fresh one.
                                if (position == -1) {
                                    CommUtils.checkDialog(mAlertView);
                                    if (mAlertView != null) {
                                        mAlertView = null;
                                    }
                                } else {
                                    // Exit resets the form and deletes temporary files first, then
                                    // finishes.
                                    mCompositeDisposable.add(Observable.just(0, 1)
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    new Consumer<Integer>() {
                                                        @Override
                                                        public void accept(Integer integer) throws Exception {
                                                            if (integer == 0) {
                                                                //清空各种置为空----释放各种内存
                                                                method_rest();
                                                            } else if (integer == 1) {
                                                                methodBack();
                                                            }
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                        }
                                                    }
                                            ));
                                }
                            }
                        });
                mAlertView.setCancelable(true).show();
            } else {
                CommUtils.checkDialog(mAlertView);
                mAlertView = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The form is reset and temporary files are deleted even when the screen closes without
        // checkEdit, for example from the toolbar back icon.
        super.onDestroy();

        method_rest();

        if (mCompositeDisposable != null) {
            // Clearing disposes the RxBus person subscription and any step chains still pending.
            mCompositeDisposable.clear();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void methodBack() {
        // Finishing is skipped when the activity is already dead, so the success chain and the
        // exit prompt can call this safely after the activity has gone away.
        if (ActivityUtils.isActivityAlive(FaceAddSubmitActivity.this)) {
            ActivityUtils.finishActivity(FaceAddSubmitActivity.this);
        }
    }

    //返回的时候 置为默认值
    private void method_rest() {


        // Resets every form value to its empty default, matching the defaults each validation
        // check treats as missing.
        textViewCommunityNameInfoInFace.setText("");
        communityId_upload = "";
        textViewHomePersonInfoInFace.setText("");
        customerId_upload = "";
        textViewChooseHoseInFace.setText("");
        houseId_upload = 0;
        editTextNameVisitors.setText("");
        editTextPhoneVisitors.setText("");

        // File deletion runs on a single background thread, so this returns before the files are
        // gone and before the upload list is cleared.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Nullable
            @Override
            public Void doInBackground() throws Throwable {
                // Removes every regular file in the external app files directory whose name starts
                // with face, which covers bitmap buffers written there.
                FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppFilesPath(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.isFile()
                                && pathname.getName().startsWith("face");
                    }
                });

                if (fileUpLoadImages_upload != null && !fileUpLoadImages_upload.isEmpty()) {
                    for (String mPath : fileUpLoadImages_upload) {
                        // Deletes only list entries whose file name, the part after the last
                        // slash, starts with tiny; for a path ending in /cache/tinyA.jpg the
                        // tested name is tinyA.jpg.
                        if (!TextUtils.isEmpty(mPath) && mPath.substring(mPath.lastIndexOf("/") + 1).startsWith("tiny")) {
                            FileUtils.delete(mPath);
                        }
                    }
                    fileUpLoadImages_upload.clear();
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Void result) {

            }
        });
    }

    //上传认证信息及人脸图片
    private void method_uploadFaceInfo() {
        if (ActivityUtils.isActivityAlive(this)) {
            // The progress dialog can be cancelled by the user, which only hides it; the request
            // still proceeds and both upload listeners close it again.
            materialDialogUpload = new MaterialDialog.Builder(this).content("\u63d0\u4ea4\u4e2d...").progress(true, 0).progressIndeterminateStyle(false).cancelable(true).canceledOnTouchOutside(true).show();
        }
        String Address_addAuthMember = Constants.getInstance().addAuthMember();
        Request<String> stringRequest = new StringRequest(Address_addAuthMember, RequestMethod.POST);

        List<Binary> files_upload = new ArrayList<>();
        List<String> filesHashtwo = new ArrayList<>();

        // Each path becomes a file binary for the multipart body, and the same paths are kept as
        // strings for the logging map.
        for (String data : fileUpLoadImages_upload) {
            Binary binary = new FileBinary(new File(data));
            files_upload.add(binary);
            filesHashtwo.add(data);
        }
        // Both modes send the same six fields; fields from the inactive mode were emptied by the
        // radio listener, so residents send houseId 0 with blank name and phone, and visitors send
        // an empty customerId.
        stringRequest.add("isVisitor", isVisitor_upload);
        stringRequest.add("communityId", communityId_upload);
        stringRequest.add("customerId", customerId_upload);
        stringRequest.add("houseId", houseId_upload);
        stringRequest.add("customerName", editTextNameVisitors.getText().toString().trim());
        stringRequest.add("phoneNum", editTextPhoneVisitors.getText().toString().trim());
        stringRequest.add("fileList", files_upload);
        stringRequest.setMultipartFormEnable(true);
        // Mirrors the form fields with file paths instead of binaries; startRequest receives it,
        // and addLog reports it when the server returns a non-success code.
        Map<String, Object> map = new HashMap<>();
        map.put("isVisitor", isVisitor_upload);
        map.put("communityId", communityId_upload);
        map.put("customerId", customerId_upload);
        map.put("houseId", houseId_upload);
        map.put("customerName", editTextNameVisitors.getText().toString().trim());
        map.put("phoneNum", editTextPhoneVisitors.getText().toString().trim());
        map.put("fileList", filesHashtwo);
        // Request id 735 routes the response to the upload branches of httpListenerUpload and
        // apiRequestListenerUpload.
        startRequest(735, stringRequest, map, httpListenerUpload, true, true);
    }

    @Override
    protected void onClickNodata(View view) {

    }

    private void method_showAlert(String message) {
        // Any dialog stored in mAlertView is closed before being replaced, so only one message
        // alert is shown at a time.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null,
                new String[]{"\u5173    \u95ed"}, null, mActivityInstance, AlertView.Style.Alert,
                new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // The only button sits at position 0 and closes the alert; the reference
                        // stays set, which checkEdit later treats as an open dialog to close.
                        if (position == 0) {
                            if (mAlertView != null && mAlertView.isShowing()) {
                                mAlertView.dismiss();
                            }
                        }
                    }
                });
        mAlertView.setCancelable(true).show();
    }
}

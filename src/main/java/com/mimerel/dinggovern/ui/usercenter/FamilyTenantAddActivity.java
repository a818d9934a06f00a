/*
 * Lets a user enter or edit one tenant record (name, mobile number, ID card number, room and ID
 * card photos) and submit it as a multipart POST. In edit mode the record comes from the intent;
 * its stored photo URLs are downloaded into the app files directory and shown in the picker. New
 * photos come from the camera or the album and are compressed with Tiny first. Every photo path
 * lives in uploadImageListPass, which submission, the unsaved-changes check and file cleanup all
 * read. The room is chosen in SelectRoomActivity and returns through an RxBus RxFamilyMember
 * message with code 269.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.event.EventFamily;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.FamilyMemberBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.IdCardExpUtil;
import com.mimerel.dinggovern.utils.MaxLengthWatcher;
import com.mimerel.dinggovern.views.ClearEditText;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileFilter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Overrides ErrorActivity hooks for the layout, toolbar, view setup and back navigation; gainDatas
 * and onClickNodata are left empty. onCreate itself calls initViews after the intent extras are
 * read.
 */
public class FamilyTenantAddActivity extends ErrorActivity {

    @BindView(R.id.editviewName)
    ClearEditText editviewName;
    @BindView(R.id.editviewtentphone)
    ClearEditText editviewtentphone;
    @BindView(R.id.editviewtentidcard)
    ClearEditText editviewtentidcard;
    /**
     * Tapping this row opens room selection. The chosen room number is shown in
     * textviewauthbuildnumber, and submission requires that text to be non-empty.
     */
    @BindView(R.id.layoutroomnumber)
    TextView layoutroomnumber;
    @BindView(R.id.textviewauthbuildnumber)
    TextView textviewauthbuildnumber;
    /**
     * Shows the photos as thumbnails. Its item list is kept in step with uploadImageListPass:
     * every addData call here is paired with an add to that list.
     */
    @BindView(R.id.it_picker_view)
    ImageShowPickerView it_picker_view;

    //选图
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Progress dialog shown while the submit request runs. It is closed through
     * CommUtils.checkMaterialDialog before a new one is created, when a response arrives, and in
     * onDestroy.
     */
    private MaterialDialog materialDialog;
    private Object object = new Object();
    /**
     * Local file paths of every photo currently in the picker, whether downloaded, taken with the
     * camera or picked from the album. Submission uploads exactly these files, and an empty list
     * blocks submission.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();
    /**
     * Every download started in edit mode is recorded here so that onDestroy can cancel it. The
     * list is set to null after cancelling, which is why initViews and the download loop test it
     * for null.
     */
    private List<DownloadRequest> mDownloadRequests = new ArrayList<>();
    /**
     * Record passed in through the "extra_tenant" extra. Its houseCustomerId identifies the
     * existing record when flag_isEdit is true.
     */
    private FamilyMemberBean tenantBean;
    /**
     * True when the "extra_tenant_edit" extra is set. It selects prefill-and-download in initViews
     * and decides which houseCustomerId is sent on submit.
     */
    private boolean flag_isEdit;
    /**
     * Compression settings shared by every fillImagesLogic call. They are set to ARGB_8888 in
     * onCreate.
     */
    private Tiny.FileCompressOptions compressOptions;
    /**
     * Only one AlertView is held at a time. Each method that builds a new one first passes the old
     * one to CommUtils.checkDialog.
     */
    private AlertView mAlertView;
    /**
     * Used only when a runtime permission is always denied, to show the settings prompt with
     * request code 681.
     */
    private PermissionSetting mSetting;
    /**
     * Room id sent as "houseId". It is set from the intent record first, then replaced by each
     * room picked through RxBus, and it is also handed back to SelectRoomActivity so the current
     * room can be preselected.
     */
    private String houseIdPass;//房间id

    //选择房间
    @OnClick({R.id.layoutroomnumber})
    public void ClickInTenantAdd(View v) {
        // Rapid repeated taps are ignored, so only one SelectRoomActivity is started per burst.
        if (DoubleClickListener.isFastDoubleClick()) return;
        int vId = v.getId();
        if (vId == R.id.layoutroomnumber) {//选择房间楼栋号
            if (KeyboardUtils.isSoftInputVisible(this)) {
                // The keyboard is hidden before leaving, so it does not stay over the next screen.
                KeyboardUtils.hideSoftInput(this);
            }
            Bundle argument = new Bundle();
            // 269 is the same code the RxBus subscriber in onCreate checks on RxFamilyMember, so
            // the room chosen in the started screen is matched to this form.
            argument.putInt("extra_jumpfrom_where", 269);
            // The current room id is passed only when one is known, so a new tenant with no room
            // yet sends no preselection.
            if (!TextUtils.isEmpty(houseIdPass)) {
                argument.putString("extra_familytenantaddhouseidpass", houseIdPass);
            }
            ActivityUtils.startActivity(argument, SelectRoomActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogs and permission helpers below use mActivityInstance as their context, so it must
        // be set before initViews runs.
        mActivityInstance = this;
        //获取参数值
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays in add mode: flag_isEdit remains false and tenantBean
        // remains null.
        if (bundle != null) {
            flag_isEdit = bundle.getBoolean("extra_tenant_edit");
            tenantBean = bundle.getParcelable("extra_tenant");
            // Seeds the room id from the record, so an edited tenant can be resubmitted without
            // choosing a room again.
            houseIdPass = tenantBean.getHouseId();
        }
        compressOptions = new Tiny.FileCompressOptions();
        // ARGB_8888 keeps full colour depth in the compressed ID card photos, at the cost of
        // larger files than RGB_565.
        compressOptions.config = Bitmap.Config.ARGB_8888;

        mSetting = new PermissionSetting(this);
        // initViews reads flag_isEdit and tenantBean, so it runs only after both have been taken
        // from the intent.
        initViews();
        // The field already has an initial value; this check makes sure the subscription always
        // has a container that onDestroy can clear.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Listens on the app-wide RxBus for RxFamilyMember events for as long as the activity
        // lives. The disposable is kept in mCompositeDisposable and released by clear() in
        // onDestroy.
        mCompositeDisposable.add(RxBus.getInstance().
                toObserverable(RxFamilyMember.class).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<RxFamilyMember>() {
                    @Override
                    public void accept(final RxFamilyMember rxFamilyMember) throws Exception {
                        // Only message 269, the room-selection result, is handled; every other
                        // RxFamilyMember message is ignored here.
                        if (rxFamilyMember.getMessage() == 269) {//选择房间
                            // The id is saved right away so a later submit sends the new room. The
                            // visible number is updated separately through post.
                            houseIdPass = rxFamilyMember.getRoomBean().getHouseId();
                            if (textviewauthbuildnumber != null) {
                                // Posting to the view queues the text change behind pending UI
                                // work, and the null check covers an event that arrives when the
                                // view is not bound.
                                textviewauthbuildnumber.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        textviewauthbuildnumber.setText(rxFamilyMember.getRoomBean().getHouseNo());
                                    }
                                });
                            }
                        }
                    }
                }));
    }

    @Override
    protected int getContentViewId() {
        // Layout that ButterKnife reads the @BindView ids from.
        return R.layout.activity_family_tenant_add;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // When the scale is already 1 nothing is changed, which avoids an update on every call.
        if (config.fontScale != 1f) {
            Configuration c = new Configuration();
            c.setToDefaults();
            res.updateConfiguration(c, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 得到应用的跟目录（sdcard或内部存储器
     */
    public File getAppRootPath(Context context) {
        // Returns the external storage root when it is mounted and writable. Otherwise it returns
        // the app's private files directory.
        if (sdCardIsAvailable()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return context.getFilesDir();
        }
    }

    /* 检查SD卡状态
     * @return   是否有读写权限
     */
    public boolean sdCardIsAvailable() {
        // Mounted is not enough: the external storage directory must also be writable, so a
        // read-only mount counts as unavailable.
        String sd = Environment.getExternalStorageState();
        if (sd.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
            return path.canWrite(); //是否有写的权限
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup order matters: downloads are cancelled first, then dialogs closed, then
        // temporary files deleted, and only after that is the image list cleared.
        super.onDestroy();
        flag_isEdit = false;
        houseIdPass = "";
        if (tenantBean != null) {
            tenantBean = null;
        }
        // Cancelling lets each in-flight download report onCancel, which dismisses the loading
        // HUD.
        if (mDownloadRequests != null && !mDownloadRequests.isEmpty()) {
            for (DownloadRequest mRequest : mDownloadRequests) {
                // 在Activity中退出时，最好取消当前下载任务
                mRequest.cancel();
            }
            // Setting the list to null also stops the download loop in initViews from adding more
            // requests after destroy.
            mDownloadRequests = null;
        }
        if (mSetting != null) {
            mSetting = null;
        }
        // The alert is dismissed only if it is showing. A hidden alert keeps its reference.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        CommUtils.checkMaterialDialog(materialDialog);
        // methodDeleteImageFile copies uploadImageListPass before its background work starts, so
        // the clear below does not keep the tiny-prefixed files from being deleted.
        methodDeleteImageFile();
        if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
            uploadImageListPass.clear();
        }
        // clear() disposes the RxBus subscription and any pending submit or success chains.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        // The toolbar has a back icon, a title and a "完成" button. Back goes through checkEdit, so
        // unsaved input asks before leaving.
        helper.setLayoutSao(false, null);
        helper.setTitle("租客信息");
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {//返回
                checkEdit();
            }
        });
        helper.setLayoutClose(false, "", null);
        // The "完成" button only asks for confirmation. Validation and upload run in
        // method_uploadTenantInfo once "提交" is chosen.
        helper.setLayoutRight(true, 1, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(FamilyTenantAddActivity.this);
                // Any earlier alert is closed before the confirmation replaces mAlertView.
                CommUtils.checkDialog(mAlertView);
                mAlertView = new AlertView("提示", "确定提交吗？", "取消", new String[]{"提交"},
                        null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position -1 is treated as cancel. Any other position, which here can
                        // only be the single "提交" button, starts submission.
                        if (position != -1) {
                            // The single-item Observable runs the upload on the main thread
                            // through the activity's disposable container, so it is dropped if the
                            // activity is cleared first. Errors are swallowed by the empty
                            // consumer.
                            mCompositeDisposable.add(Observable.just(0).
                                    subscribeOn(AndroidSchedulers.mainThread()).
                                    observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            // Edit mode sends the existing record's
                                            // houseCustomerId so the server can update it. Add
                                            // mode sends an empty string instead.
                                            if (flag_isEdit) {
                                                method_uploadTenantInfo(tenantBean.getHouseCustomerId(),
                                                        houseIdPass, uploadImageListPass);
                                            } else {
                                                method_uploadTenantInfo("", houseIdPass, uploadImageListPass);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    }));
                        }
                    }
                });
                mAlertView.setCancelable(true);
                mAlertView.show();
            }
        });
    }

    /**
     * Validates the form in a fixed order and stops at the first failure, showing it in an alert.
     * If all checks pass, it sends every photo file plus the fields as one multipart POST with
     * request id 622, and the reply arrives through httpListenerUpload.
     */
    private void method_uploadTenantInfo(String houseCustomerId, String houseIdPass, ArrayList<ImageBean> uploadImageListPass) {
        String tenantname = editviewName.getText().toString().trim();
        String tenantphone = editviewtentphone.getText().toString().trim();
        // The ID number is upper-cased before validation and upload, so a trailing lowercase "x"
        // check character is sent as "X".
        String tenantidcard = editviewtentidcard.getText().toString().toUpperCase().trim();
        String buildnumber = textviewauthbuildnumber.getText().toString().trim();
        // Check order is name, phone empty, phone format, phone validity, ID empty, ID validity,
        // room, photos. For example, an empty name and a bad phone number together report only the
        // name.
        if (TextUtils.isEmpty(tenantname)) {
            method_showAlert("请输入租客姓名");
            return;
        }
        if (TextUtils.isEmpty(tenantphone)) {
            method_showAlert("请输入租客手机号码");
            return;
        }
        // The simple pattern catches malformed input first ("电话格式不对"). The exact pattern then
        // rejects well-formed numbers that fail the stricter rule ("请输入有效手机号").
        if (!RegexUtils.isMobileSimple(tenantphone)) {
            method_showAlert("电话格式不对");
            return;
        }
        if (!RegexUtils.isMobileExact(tenantphone)) {
            method_showAlert("请输入有效手机号");
            return;
        }
        if (TextUtils.isEmpty(tenantidcard)) {
            method_showAlert("请输入身份证号");
            return;
        }
        try {
            // IDCardValidate returns "200" for a valid number. Any other result is treated as the
            // error text to show.
            String result = IdCardExpUtil.IDCardValidate(tenantidcard);
            if (!TextUtils.equals(result, "200")) {
                method_showAlert(result);
                return;
            }
        } catch (ParseException e) {
            // A ParseException only prints a stack trace and does not return, so validation
            // carries on with the room check.
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(buildnumber)) {
            method_showAlert("请选择房间编号");
            return;
        }
        // At least one photo is required. There is no upper bound here; the count is limited only
        // by the picker's remainNum.
        if (uploadImageListPass.isEmpty()) {
            method_showAlert("请上传身份证件图片");
            return;
        }
        // Any earlier progress dialog is closed before a new one is created, so only one "提交中"
        // dialog is open.
        CommUtils.checkMaterialDialog(materialDialog);
        materialDialog = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        // The endpoint saves new renter records and updates existing ones. houseCustomerId tells
        // the two cases apart.
        String url = Constants.getInstance().saveOrUpdateHouseRenter();//保存更新租户信息
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        List<Binary> binaries = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // Each local path becomes a FileBinary for the multipart body. The same string is kept for
        // the log map, because binaries are not readable in logs.
        for (ImageBean imageBean : uploadImageListPass) {
            String imageUrl = imageBean.getImageShowPickerUrl();
            binaries.add(new FileBinary(new File(imageUrl)));
            stringList.add(imageUrl);
        }
        // An empty houseCustomerId is still sent as a form field, which marks a new record.
        request.add("houseCustomerId", houseCustomerId);
        request.add("houseId", houseIdPass);
        request.add("userName", tenantname);
        request.add("userPhone", tenantphone);
        request.add("idCard", tenantidcard);
        // The whole list is added under one key, so all photos are sent as repeated "imageFiles"
        // parts.
        request.add("imageFiles", binaries);
        //设置请求格式的方法，开启后是：multipart/form-data;
        request.setMultipartFormEnable(true);
        //为了取回调使用
        HashMap<String, Object> map = new HashMap<>();
        // This map repeats the sent fields, with image paths in place of binaries. It is passed to
        // startRequest and comes back in the listener callbacks, where addLog records it as
        // deliverMap.
        map.put("houseCustomerId", houseCustomerId);
        map.put("houseId", houseIdPass);
        map.put("userName", tenantname);
        map.put("userPhone", tenantphone);
        map.put("idCard", tenantidcard);
        map.put("imageFiles", stringList);
        // 622 is the request id that apiRequestListenerUpload.onSuccess checks to recognise this
        // submission.
        startRequest(622,
                request, map, httpListenerUpload, true, true);
    }

    /**
     * Listener for JSON responses. Its success and start callbacks do nothing; errors are shown
     * through CommUtils.onError and log entries go to CommUtils.addLog.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> deliverMap) {
        }

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onError(int what, int responseCode, String tipMessage) {
            // The leading true is passed on to CommUtils.onError unchanged, together with this
            // activity as context.
            CommUtils.onError(true, FamilyTenantAddActivity.this, responseCode, tipMessage);
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> deliverMap, String exceptionTitle) {
            CommUtils.addLog(what, request, deliverMap, exceptionTitle);
        }
    };

    /**
     * First stage of handling the submit response. A transport-level success is split by HTTP
     * status: 200 continues to the business check, any other code closes the dialog and reports
     * the failure.
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        /**
         * 成功的回调方法
         * @param what     标记
         * @param response 成功、失败都会有的一个对象，其中包含了用户的意图和http响应数据。
         * @param request  发出请求的请求对象。
         * @param map      用来区分是哪个客户端发起的网络请求。
         */
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            // Only HTTP 200 moves on to parsing. A 500 with a body, for example, goes to
            // onFailedUpload instead.
            if (response.getHeaders().getResponseCode() == 200) {//判断响应码
                apiRequestListenerUpload.onSuccess(what, response, request, map);
            } else {
                CommUtils.checkMaterialDialog(materialDialog);
                // CommUtils.onFailedUpload receives the whole response, so the server's status and
                // body are available to it.
                CommUtils.onFailedUpload(FamilyTenantAddActivity.this, response);
            }
        }

        /**
         * 失败的回调方法
         * @param what     标记
         * @param response 成功、失败都会有的一个对象，其中包含了用户的意图和http响应数据。
         * @param request  发出请求的请求对象。
         * @param map      用来区分是哪个客户端发起的网络请求。
         */
        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            //错误的回调方法
            CommUtils.onFailedUpload(FamilyTenantAddActivity.this, response);
        }
    };

    /**
     * Second stage of the submit response. It parses the body and checks the business code; 20000
     * counts as success, and any other code is shown to the user and logged.
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> deliverMap) {
            // Only request 622 is handled. Any other id leaves the progress dialog open.
            if (what == 622) {//保存更新租客
                CommUtils.checkMaterialDialog(materialDialog);
                // The raw response text is parsed into SingleObjectTools. A null result leaves the
                // dialog closed but shows nothing.
                SingleObjectTools tools = SingleObjectTools.getSingleObject(response.get().toString());
                if (tools != null) {
                    int code = tools.getCode();
                    // 20000 is the success code. Anything else, for example 40001, is passed to
                    // onError and logged with its code and message.
                    if (code == 20000) {//返回值
                        // On success three steps run in order on the main thread: post
                        // EventFamily(266) on EventBus, delete temporary photo files, then close
                        // the screen. bindUntilEvent(DESTROY) stops the chain if the activity is
                        // destroyed partway.
                        mCompositeDisposable.add(Observable.just(0, 1, 2).
                                subscribeOn(AndroidSchedulers.mainThread()).
                                observeOn(AndroidSchedulers.mainThread()).
                                compose(FamilyTenantAddActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY)).
                                subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        if (integer == 0) {
                                            EventBus.getDefault().post(new EventFamily(266));
                                        } else if (integer == 1) {
                                            methodDeleteImageFile();
                                        } else if (integer == 2) {
                                            methodBack();
                                        }
                                    }
                                }));
                    } else {//错误时
                        // The business code and message are reused as the responseCode and tip, so
                        // the user sees the server's own message.
                        apiRequestListenerUpload.onError(what, tools.getCode(), tools.getMessage());
                        apiRequestListenerUpload.addLog(what, request, deliverMap,
                                CommUtils.addLogFormatCodeMessage(tools.getCode(), tools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {
        }

        /**
         * 错误码的回调方法
         * @param what
         * @param responseCode 错误号
         * @param tipMessage   提示信息
         */
        @Override
        public void onError(int what, int responseCode, String tipMessage) {
            //错误码的回调方法
            CommUtils.onError(true, FamilyTenantAddActivity.this, responseCode, tipMessage);
        }

        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> deliverMap, String exceptionTitle) {
            CommUtils.addLog(what, request, deliverMap, exceptionTitle);
        }
    };

    /**
     * Shows a one-button alert with the given text. It replaces and first closes any alert that is
     * already open, so error messages never stack.
     */
    private void method_showAlert(String message) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", message, null, new String[]{"关    闭"},
                null, FamilyTenantAddActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The only button "关    闭" is position 0. Dismissal is also guarded, because a
                // cancel tap may have closed the alert already.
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
     * Dismisses the loading HUD only when it exists and is showing, so it is safe to call from
     * every download callback and more than once.
     */
    private void scheduleDismiss() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * HUD shown while the stored ID photos download in edit mode. The first finished, failed or
     * cancelled download dismisses it.
     */
    private KProgressHUD mProgressHUD;//数据下载的承载框
    /**
     * Holds every Rx subscription of this screen so onDestroy can release them in one clear()
     * call.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void initViews() {
        // Limits the name to 12 characters. MaxLengthWatcher shows "文本不能超出12个字" when input goes
        // past the limit.
        editviewName.addTextChangedListener(
                new MaxLengthWatcher(12, editviewName, "文本不能超出12个字"));
        // Loader draws the thumbnails. Animation and the add-button image are set before show() at
        // the end of this method.
        it_picker_view.setImageLoaderInterface(new Loader());
        it_picker_view.setShowAnim(true);//显示动画
        //设置添加按钮的背景
        it_picker_view.setmAddLabel(R.drawable.addpublish);
        // Edit mode shows a loading HUD and downloads each existing ID image URL into the app
        // files directory as a new uniquely named "idcard*.jpg". Each finished file is added through
        // downloadListener.onFinish.
        if (flag_isEdit) {//编辑状态
            // The first call closes a HUD left from an earlier pass. The call after create has no
            // effect on the new HUD, since it is not yet showing.
            scheduleDismiss();
            mProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("数据加载中...")
                    .setCancellable(true);
            scheduleDismiss();
            mProgressHUD.show();
            // onDestroy may have set the list to null, so it is rebuilt before any request is
            // recorded.
            if (mDownloadRequests == null) {
                mDownloadRequests = new ArrayList<>();
            }
            // Fields are filled from the record. Because of this, checkEdit in edit mode finds
            // content and asks before leaving unless the user clears everything.
            if (tenantBean != null) {
                editviewName.setText(tenantBean.getUserName());
                editviewtentphone.setText(tenantBean.getUserPhone());
                editviewtentidcard.setText(tenantBean.getIdCard());
                textviewauthbuildnumber.setText(tenantBean.getHouseNo());
                List<String> picList = tenantBean.getIdCardImgsUrl();
                // The list is emptied before downloading, so photos from an earlier pass are not
                // listed twice.
                if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                    uploadImageListPass.clear();
                }
                // With no stored photos the HUD is dismissed at once (the else branch); otherwise
                // it stays until the first download callback.
                if (picList != null && !picList.isEmpty()) {//存在图片
                    //遍历集合
                    mCompositeDisposable.add(Observable.fromIterable(picList).
                            subscribeOn(AndroidSchedulers.mainThread()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Consumer<String>() {
                                          @Override
                                          public void accept(String s) throws Exception {
                                              if (!TextUtils.isEmpty(s)) {
                                                  // Blank URLs are skipped and each URL is trimmed.
                                                  // The positional flags false and true are passed to
                                                  // NoHttp.createDownloadRequest as given.
                                                  DownloadRequest downloadRequest = NoHttp.createDownloadRequest(s.trim(), RequestMethod.GET,
                                                          PathUtils.getExternalAppFilesPath(),
                                                          "idcard" + UUID.randomUUID() + ".jpg", false, true);
                                                  // Requests are recorded only while the list exists,
                                                  // so a download started after onDestroy is not
                                                  // tracked for cancelling.
                                                  if (mDownloadRequests != null) {
                                                      mDownloadRequests.add(downloadRequest);
                                                  }
                                                  // Each download gets a random what from
                                                  // CommUtils.MathRandom. downloadListener ignores
                                                  // what, so all results are handled the same way.
                                                  Download.getInstance().
                                                          download(CommUtils.MathRandom(), downloadRequest,
                                                          downloadListener);
                                              }
                                          }
                                      }, new Consumer<Throwable>() {
                                          @Override
                                          public void accept(Throwable throwable) throws Exception {
                                          }
                                      }
                            ));
                } else {
                    // Edit mode with an empty or missing photo list has nothing to load, so the
                    // HUD is closed right away.
                    scheduleDismiss();
                }
            } else {
                scheduleDismiss();
            }
        } else {
            // Add mode starts with an empty list and hands that same list object to the picker.
            if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                uploadImageListPass.clear();
            }
            it_picker_view.setNewData(uploadImageListPass);
        }

        // Picker events: the add tile opens a camera or album choice, a thumbnail tap opens a
        // read-only gallery, the delete icon removes the matching path from uploadImageListPass,
        // and long press does nothing.
        it_picker_view.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(final int remainNum) {
                CommUtils.checkDialog(mAlertView);
                // Action sheet with "拍照" at position 0 and "从相册中选择" at position 1; "取消" is offered
                // as the cancel button.
                mAlertView = new AlertView("选择图片", null, "取消", null,
                        new String[]{"拍照", "从相册中选择"}, FamilyTenantAddActivity.this,
                        AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // The camera path needs only CAMERA. If it is missing,
                            // CommUtils.authorityRequest first shows the explanation, and its
                            // callback then runs the real runtime request.
                            if (!AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})) {
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码" +
                                        "扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、" +
                                        "或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {//执行方法
                                        // If granted, the camera opens at once. If denied, a toast
                                        // is shown, and when the user chose never to be asked
                                        // again, the settings prompt opens with code 681.
                                        AndPermission.with(FamilyTenantAddActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.CAMERA)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                               @Override
                                                               public void onAction(List<String> permissions) {
                                                                   if (picSelectCallBack != null) {
                                                                       picSelectCallBack.clickCamera(0);
                                                                   }
                                                               }
                                                           }
                                                ).
                                                onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                                             @Override
                                                             public void onAction(List<String> permissions) {
                                                                 CommUtils.displayToastShort(FamilyTenantAddActivity.this, "获取权限失败");
                                                                 if (AndPermission.hasAlwaysDeniedPermission(FamilyTenantAddActivity.this, permissions)) {
                                                                     mSetting.showSetting(681, FamilyTenantAddActivity.this, permissions);
                                                                 }
                                                             }
                                                         }
                                                ).start();
                                    }
                                });
                            } else {//拍照
                                // Permission already held, so the camera opens without any prompt.
                                if (picSelectCallBack != null) {
                                    picSelectCallBack.clickCamera(0);
                                }
                            }
                        } else if (position == 1) {
                            // The album path needs CAMERA, WRITE_EXTERNAL_STORAGE and
                            // READ_EXTERNAL_STORAGE, because the album screen here also allows
                            // taking photos. Missing any one of them triggers the request for all
                            // three.
                            if (!AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA})
                                    || !AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    || !AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成" +
                                        "从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {//执行方法
                                        AndPermission.with(FamilyTenantAddActivity.this).runtime()
                                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                                               @Override
                                                               public void onAction(List<String> permissions) {
                                                                   // remainNum from the picker is passed on to
                                                                   // clickAlum to limit how many images can be picked.
                                                                   if (picSelectCallBack != null) {
                                                                       picSelectCallBack.clickAlbum(1, remainNum);
                                                                   }
                                                               }
                                                           }
                                                ).
                                                onDenied(
                                                        new com.yanzhenjie.permission.Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                CommUtils.displayToastShort(FamilyTenantAddActivity.this, "获取权限失败");
                                                                if (AndPermission.hasAlwaysDeniedPermission(FamilyTenantAddActivity.this, permissions)) {
                                                                    mSetting.showSetting(681, FamilyTenantAddActivity.this, permissions);
                                                                }
                                                            }
                                                        }
                                                ).start();
                                    }
                                });
                            } else {//从相册选择
                                if (picSelectCallBack != null) {
                                    picSelectCallBack.clickAlbum(1, remainNum);
                                }
                            }
                        }
                    }
                });
                mAlertView.setCancelable(true).show();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> list, int position, int index) {//item的点击事件
                // The gallery gets every current thumbnail path. It is opened non-checkable, so it
                // only displays and its result is ignored.
                ArrayList<String> mstringList = new ArrayList<>();
                for (ImageShowPickerBean pickerBean : list) {
                    mstringList.add(pickerBean.getImageShowPickerUrl());
                }
                Album.gallery(FamilyTenantAddActivity.this)
                        .checkedList(mstringList)
                        .checkable(false)
                        .widget(
                                Widget.newLightBuilder(FamilyTenantAddActivity.this)
                                        .title("图片查看")
                                        .statusBarColor(Color.WHITE)
                                        .build()
                        )
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(ArrayList<String> result) {
                            }
                        })
                        .start();
            }

            @Override
            public void delOnClickListener(final int position, int index) {
                // The deleted position is removed from uploadImageListPass so the list stays
                // index-aligned with the picker. The guard skips removal when the list is already
                // empty.
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(position);
                }
            }

            @Override
            public void longClickListener(List<ImageShowPickerBean> list, int position, int index) {//item长按
            }
        });
        // show() is called last, after the loader, add label, data and listener are set.
        it_picker_view.show();
    }

    /**
     * Handles the edit-mode photo downloads. Only finish, error and cancel do work, and each of
     * them dismisses the loading HUD.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        /**
         * 开始下载了。
         * @param what         标记。
         * @param isResume     是否支持断点续传，如果为true，中途暂停后会接着下载，如果为false，则会从头开始下载。
         * @param rangeSize    断点的区域，就是已经下载多少。
         * @param responseHeaders 响应头，可以从这个对象中获取到响应的内容大小，根据Content-Length的值。
         * @param allCount     总大小。
         */
        @Override
        public void onStart(int what, boolean isResume, long rangeSize,
                            Headers responseHeaders, long allCount) {
        }

        /**
         * 下载进度的通知。
         * @param what         标记。
         * @param progress     进度，0 - 100。
         * @param fileCount    当前已经下载多少byte。
         * @param speed        每秒下载多少byte。
         */
        @Override
        public void onProgress(int what, int progress, long fileCount, long speed) {
        }

        /**
         * 下载完成。
         * @param what     标记。
         * @param filePath 文件路径。
         */
        @Override
        public void onFinish(int what, String filePath) {
            // The HUD is dismissed on the first finished file, so with three stored photos the
            // last two may still arrive after it is gone.
            scheduleDismiss();
            // A downloaded file is handled like a picked one: it goes to the picker and to the
            // upload list, in the order downloads finish.
            ImageBean imageBean = new ImageBean(filePath);
            it_picker_view.addData(imageBean);
            uploadImageListPass.add(imageBean);
        }

        /**
         * 下载出错。
         * @param what      标记。
         * @param exception 返回的异常对象，可能为null。
         */
        @Override
        public void onDownloadError(int what, Exception exception) {
            // The exception can be null, in which case no toast is shown, but the HUD is still
            // dismissed.
            if (exception != null) {
                CommUtils.displayToastShort(FamilyTenantAddActivity.this, exception.getMessage());
            }
            scheduleDismiss();
        }

        /**
         * 用户取消了下载。
         * 在调用downloadRequest.cancel()时回调。
         * @param what 标记。
         */
        @Override
        public void onCancel(int what) {
            // Called when onDestroy cancels a pending request; it only closes the HUD.
            scheduleDismiss();
        }
    };

    /**
     * Decouples the permission dialogs from the actual camera and album launchers. type values 0
     * and 1 are passed by the camera and album branches.
     */
    interface PicSelectCallBack {
        void clickAlbum(int type, int remainNum);

        void clickCamera(int type);
    }

    //为了区别什么动作进行压缩的类
    private PicSelectCallBack picSelectCallBack = new PicSelectCallBack() {
        @Override
        public void clickAlbum(int type, final int count) {//图库
            // Delegates to clickAlum, passing on the remaining-count argument.
            clickAlum(count);
        }

        @Override
        public void clickCamera(int type) {//相机拍照
            // The photo is written as idcard plus the current time in milliseconds and .jpg in the
            // app files directory, which methodDeleteImageFile later removes by its "idcard"
            // prefix.
            Album.camera(FamilyTenantAddActivity.this)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "idcard" + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            // The captured file is compressed and added through the same path as
                            // album picks.
                            fillImagesLogic(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            CommUtils.displayToastShort(FamilyTenantAddActivity.this, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }
    };


    /**
     * 添加图片的逻辑
     */
    private void fillImagesLogic(final String _imagePath) {
        // Compresses the image with compressOptions. The compressed output is used when it
        // succeeds, and the original path otherwise, so a photo is never lost because compression
        // failed.
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                ImageBean imageBean;
                // On failure the original file path is kept, which may be a gallery original.
                // Cleanup deletes only tiny-prefixed and idcard-prefixed files, so such a file is
                // not removed.
                if (!isSuccess) {
                    imageBean = new ImageBean(_imagePath);
                    if (it_picker_view != null) {
                        it_picker_view.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                } else {
                    // The picker view is updated only when its field is non-null, but the upload
                    // list is always appended, so submission still sees the file.
                    imageBean = new ImageBean(outfile);
                    if (it_picker_view != null) {
                        it_picker_view.addData(imageBean);
                    }
                    uploadImageListPass.add(imageBean);
                }
            }
        });
    }

    /**
     * 去从图库选择图片
     */
    public void clickAlum(int remainNum) {
        // Opens a multi-select album with a camera tile. selectCount is remainNum + 1, so a
        // remainNum of 2 allows three images.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(remainNum + 1)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("选择图库")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.BLUE, 0xFFFF0000) // 选择状态。
                                .bucketItemCheckSelector(Color.BLUE, Color.WHITE) // 图片和Bucket的状态。
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this) // Button的样式。
                                                .setButtonSelector(Color.BLUE, Color.WHITE)
                                                .build()
                                )
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // The last picked batch is kept in mAlbumFiles, and each file is then
                        // compressed and added on its own.
                        mAlbumFiles = result;
                        for (int k = 0; k < result.size(); k++) {
                            fillImagesLogic(result.get(k).getPath());
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(FamilyTenantAddActivity.this, "取消了");
                    }
                })
                .start();
    }

    @Override
    protected void gainDatas() {
    }

    @Override
    protected void onClickNodata(View view) {
    }

    //判断输入查询的值
    private void checkEdit() {
        // Shared by the toolbar back icon and the hardware back key.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(FamilyTenantAddActivity.this);
        }
        // Leaves at once only when all four text fields are blank after trimming and no photo is
        // listed. Any single entry, for example one photo, triggers the "退出此次编辑?" confirmation.
        if (TextUtils.isEmpty(editviewName.getText().toString().trim()) &&
                TextUtils.isEmpty(editviewtentphone.getText().toString().trim()) &&
                TextUtils.isEmpty(editviewtentidcard.getText().toString().trim()) &&
                TextUtils.isEmpty(textviewauthbuildnumber.getText().toString().trim()) &&
                uploadImageListPass.isEmpty()) {//说明没有编辑输入内容
            methodBack();
        } else {
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"},
                    null, FamilyTenantAddActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Any button other than cancel (-1), that is "退出", discards the input and
                    // closes the screen without submitting.
                    if (position != -1) {
                        methodBack();
                    }
                }
            });
            mAlertView.setCancelable(true).show();
        }
    }

    /***
     * 删除图片文件
     */
    private void methodDeleteImageFile() {
        // onDestroy clears uploadImageListPass right after this call, so the paths are copied
        // first while still on the calling thread.
        final ArrayList<ImageBean> imageListCopy = uploadImageListPass != null
                ? new ArrayList<>(uploadImageListPass) : new ArrayList<ImageBean>();
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                if (!imageListCopy.isEmpty()) {
                    for (ImageBean imageBean : imageListCopy) {
                        // Entries with an empty path are skipped, so the substring below always
                        // has text to work on.
                        if (!TextUtils.isEmpty(imageBean.getImageShowPickerUrl())) {
                            // Only files whose name starts with "tiny" are deleted here, so picked
                            // album originals at other paths are left untouched. A copy of the
                            // upload list is walked on a background thread.
                            if (imageBean.getImageShowPickerUrl().substring(imageBean.getImageShowPickerUrl().lastIndexOf("/") + 1).startsWith("tiny")) {
                                // Takes the file name after the last "/", so a path such as
                                // /x/y/tiny1.jpg is deleted, while /x/y/photo.jpg is kept.
                                FileUtils.delete(imageBean.getImageShowPickerUrl());
                            }
                        }
                    }
                }
                // Then every file in the app files directory whose name starts with "idcard" is
                // deleted. These are both the edit-mode downloads and the camera captures, whether
                // or not they are still listed.
                FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppFilesPath(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        // Only regular files are matched; directories with the same prefix are
                        // left alone.
                        return pathname.isFile() && pathname.getName().startsWith("idcard");
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
    }

    @Override
    protected void methodBack() {
        // Closes the keyboard, then finishes only if the activity is still alive. A second call
        // after a successful submit or confirmed exit therefore does nothing.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(FamilyTenantAddActivity.this);
        }
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, where the repeat count is 0. It is consumed so
        // checkEdit can ask before leaving.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            checkEdit();
            return true;
        }
        // Other keys, and repeated back events from a held key, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Lets a signed-in user fill in and submit a report with name, phone, text and at least one photo,
 * and reopen an earlier report to edit and resubmit it. In edit mode, processExtraData fetches the
 * report detail, method_fillView fills the form and downloads the report's images, and the
 * download listener hides the loading spinner once they have all arrived. Photos from the camera,
 * the album or those downloads go into uploadImageListPass, which is kept alongside the picker
 * view and is what method_uploadEnforceInfo sends as a multipart POST. Request codes route the
 * responses: 760 for the detail load and 759 for the submit. Temporary image files are deleted
 * after a successful submit, when an exit is confirmed, and in onDestroy.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Download;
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
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.location.LocationService;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.response.EnforceDetailTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.NotificationUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCount;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：执法信息上报
 */
public class EnforceUpLoadActivity extends ErrorActivity implements ErrorParentSingleListener {


    //跳转来源
    private int extra_jumpfrom_where;
    /**
     * True when the intent asks to edit an existing report. It makes processExtraData load the
     * detail, stops the location handler from changing the address, and adds reportId and status
     * to the upload.
     */
    private boolean isedit_republish = false;//是否是编辑操作
    /**
     * Report passed in by the caller. Once the detail request succeeds it is replaced by the
     * server's copy, and the download listener counts finished downloads against that copy's image
     * list size.
     */
    private EnforceBean extra_enforceBean;

    /**
     * Images that will be uploaded. Entries are added here together with the picker view's data,
     * and delOnClickListener removes entries here by the picker's position, so the two must stay
     * aligned.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();

    @BindView(R.id.edittextviewcontentinenforce)
    FJEditTextCount editTextViewContentInEnforce;
    @BindView(R.id.relativelayoutlocationinenforce)
    RelativeLayout relativeLayoutLocationInEnforce;
    @BindView(R.id.editviewenforecuploadlocation)
    TextView editviewEnforecUploadLocation;
    @BindView(R.id.editviewenforcename)
    ClearEditText editViewEnforceName;
    @BindView(R.id.editviewenforcephone)
    ClearEditText editViewEnforcePhone;
    @BindView(R.id.it_picker_viewinenforece)
    ImageShowPickerView imagePickerViewInEnforce;//图片选择

    /**加载中弹窗*/
    private KProgressHUD mProgressHUD;
    private Object object = new Object();

    /**
     * Holds the Rx subscriptions for the confirm dialogs and for the post-submit sequence. It is
     * cleared in onDestroy so that pending steps do not run on a finished screen.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The one alert in use at a time. Each path passes it to CommUtils.checkDialog before
     * assigning a new one, and checkEdit uses it to tell whether the exit prompt is already
     * showing.
     */
    private AlertView mAlertView;

    /**
     * Submit progress dialog. method_uploadEnforceInfo creates it, and it is closed in the upload
     * success path and on a non-200 HTTP status.
     */
    private MaterialDialog materialDialog;
    private MaterialDialog materialDialogOpenGPS;

    /*图片压缩配置*/
    private Tiny.FileCompressOptions compressOptions;

    /**
     * Helper that opens the settings screen when permissions have been denied for good. It is
     * dropped in onDestroy.
     */
    private PermissionSetting mSetting;

    /**
     * Coordinates kept as strings. They are set by the location handler or from the fetched
     * report, blanked by methodRestData, and sent only in the params map of the upload.
     */
    private String curLatitude;
    private String curLongitude;
    private LocationService locationService;
    private NotificationUtils mNotificationUtils;
    private Notification notification;
    private boolean isFirstLoc = true;
    /**
     * Every image download started by method_fillView, so that onDestroy can cancel any that are
     * still running.
     */
    private List<DownloadRequest> mDownloadRequests = new ArrayList<>();
    /**
     * Counts finished downloads. It is reset to 0 before each fill and compared with the report's
     * image count to decide when to hide the loading spinner.
     */
    private int mDownloadFinishedCount;

    /**
     * The message what code that mHandler treats as location data.
     */
    private final int HANDLER_BDLOCATIONINFO = 761;

    /**非编辑状态下，接收定位信息并填入地址*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_BDLOCATIONINFO) {
                // The payload is a HashMap read by the keys latitude, longitude and address.
                HashMap locationMap = (HashMap) msg.obj;
                // In edit mode the address stays as it came from the fetched report, so location
                // messages are ignored while isedit_republish is true. A null map is also skipped.
                if (!isedit_republish && editviewEnforecUploadLocation != null && locationMap != null) {
                    // String.valueOf turns a missing key into the text "null" instead of throwing.
                    curLatitude = String.valueOf(locationMap.get("latitude"));
                    curLongitude = String.valueOf(locationMap.get("longitude"));
                    editviewEnforecUploadLocation.setText((CharSequence) locationMap.get("address"));
                }
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enforce_upload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so that the listeners below can pass this screen to dialogs, toasts and error
        // helpers.
        mActivityInstance = this;
        //输入框遮挡判断
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mSetting = new PermissionSetting(this);
        initloading();
        // initViews prefills name, phone and address from the session before processExtraData
        // runs, so in edit mode method_fillView overwrites them with the fetched report.
        initViews();
        // Compression settings for fillImagesLogic: full-colour bitmaps at quality 90. They are
        // set before any picker callback can use them.
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
        compressOptions.quality = 90;
        processExtraData();
        if (!isedit_republish) {
            ObjectUtils.equals(ActivityUtils.getTopActivity(), this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes processExtraData read the new extras, not the ones the
        // screen was first started with.
        setIntent(intent);
        processExtraData();
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any font scale other than 1 is replaced by a default configuration, so the system
        // font-size setting cannot enlarge this layout. For example, a scale of 1.3 is reset and
        // text renders at the default scale. setToDefaults resets every field of the new
        // configuration, not only the font scale.
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void gainDatas() {
    }

    @Override
    public void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the previous flags keep their values. This matters when onNewIntent calls
        // this method again.
        if (bundle != null) {
            extra_jumpfrom_where = bundle.getInt("extra_jumpfrom_where");
            isedit_republish = bundle.getBoolean("extra_enforce_isedit");
            extra_enforceBean = bundle.getParcelable("extra_enforce_bean");
        }
        if (isedit_republish) {
            // Edit mode without a report has nothing to load, so the form stays as initViews left
            // it.
            if (extra_enforceBean == null) {
                return;
            }
            // A spinner left over from an earlier intent is hidden and dropped before a new one is
            // created.
            scheduleDismiss();
            if (mProgressHUD != null) {
                mProgressHUD = null;
            }
            mProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("数据加载中...").setCancellable(true);
            mProgressHUD.show();
            // Request code 760 routes this GET through httpListener to apiRequestListener. The URL
            // is the detail endpoint followed by "/" and the report id.
            startRequest(760, NoHttp.createJsonObjectRequest(Constants.getInstance().getReportDetail()
                    + "/" + extra_enforceBean.getReportId(), RequestMethod.GET), null, httpListener, true, true);
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("举报");
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow goes through the same unsaved-changes check as the
                // hardware back key.
                checkEdit();
            }
        });
        helper.setLayoutClose(false, "", null);
        // Debounced, so a quick double tap does not open two history screens.
        helper.setLayoutRight(true, 1, "历史记录", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                methodJumpToHistory();
            }
        });
    }

    private void methodJumpToHistory() {
        // Resetting the source to 0 makes any later methodBack call finish this screen instead of
        // going to history again. The post-submit sequence relies on this, because it calls this
        // method before methodBack.
        extra_jumpfrom_where = 0;
        ActivityUtils.startActivity(new Bundle(), EnforceHistoryTabActivity.class);
    }

    @OnClick({R.id.buttontopulishinenforce})
    public void ClickPublishEnforce(View view) {
        switch (view.getId()) {
            case R.id.buttontopulishinenforce:
                // Fast repeated taps are dropped, so one tap gives one confirm dialog and one
                // upload.
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(mActivityInstance);
                // Closes any alert still showing before the field is replaced.
                CommUtils.checkDialog(mAlertView);
                mAlertView = new AlertView("提示", "确定提交吗？", "取消", new String[]{"提交"}, null, mActivityInstance, AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object obj, int position) {
                                // Any button position other than -1 goes ahead with the upload.
                                if (position != -1) {
                                    // The upload starts from a one-item Rx stream on the main
                                    // thread. It is registered in mCompositeDisposable so it is
                                    // cleared together with the screen.
                                    mCompositeDisposable.add(Observable.just(0)
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer integer) throws Exception {
                                                    /**编辑后重新发布*/
                                                    if (isedit_republish) {
                                                        // When editing, the existing report id goes with the
                                                        // upload. A new report passes an empty id, which
                                                        // method_uploadEnforceInfo does not add to the
                                                        // request because it is not in edit mode.
                                                        method_uploadEnforceInfo(extra_enforceBean.getReportId(), uploadImageListPass);
                                                    } else {
                                                        method_uploadEnforceInfo("", uploadImageListPass);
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
                mAlertView.setCancelable(true).show();
                break;
        }
    }

    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            //200直通
            if (response.getHeaders().getResponseCode() == 200) {
                // Only an HTTP 200 reaches the server-code check in apiRequestListenerUpload. Any
                // other status closes the submit dialog and shows a retry toast.
                apiRequestListenerUpload.onSuccess(what, response, request, map);
            } else {
                CommUtils.checkMaterialDialog(materialDialog);
                CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
                return;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            // Transport failures for the upload are passed to CommUtils together with this screen.
            CommUtils.onFailedUpload((ErrorActivity) mActivityInstance, response);
        }
    };

    /**
     * 发布举报
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> map, String errorMsg) {
            CommUtils.addLog(what, request, map, errorMsg);
        }

        @Override
        public void onStart(int what) {
            // Not called when the request begins. onSuccess calls it after the server code is
            // 20000, so loadingGone runs only for an accepted submit (759).
            if (what == 759) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> map) {
            if (what == 759) {
                //注意资源回收
                CommUtils.checkMaterialDialog(materialDialog);
                // The body is parsed into SingleObjectTools. An empty result returns with the
                // dialog already closed and no message shown.
                SingleObjectTools tools = SingleObjectTools.getSingleObject(response.get().toString());
                if (ObjectUtils.isEmpty(tools)) {
                    return;
                }
                // Only code 20000 counts as accepted. Any other code goes to onError and is logged
                // with its code and message.
                if (tools.getCode() == 20000) {
                    onStart(what);
                    // Acceptance also needs non-empty data. Empty data shows the retry toast and
                    // the form stays as it is.
                    if (!TextUtils.isEmpty(tools.getData())) {
                        // Four ordered steps run on the main thread and are dropped if the screen
                        // is destroyed first. Step 0 closes an open history screen, 1 opens a
                        // fresh one and resets the source to 0, 2 queues deletion of the temporary
                        // images, and 3 calls methodBack, which finishes this screen because the
                        // source is now 0.
                        mCompositeDisposable.add(Observable.just(0, 1, 2, 3)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(EnforceUpLoadActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        if (integer == 0) {
                                            if (ActivityUtils.isActivityExistsInStack(EnforceHistoryTabActivity.class)) {
                                                ActivityUtils.finishActivity(EnforceHistoryTabActivity.class);
                                            }
                                        } else if (integer == 1) {
                                            methodJumpToHistory();
                                        } else if (integer == 2) {
                                            methodDeleteImageFile();
                                        } else if (integer == 3) {
                                            methodBack();
                                        }
                                    }
                                }));
                    } else {
                        CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
                    }
                } else {
                    ///异常值处理
                    apiRequestListenerUpload.onError(what, tools.getCode(), tools.getMessage());
                    apiRequestListenerUpload.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(
                            tools.getCode(), tools.getMessage()));
                }
            }
        }

        @Override
        public void onError(int what, int responseCode, String errorMsg) {
            if (what == 759) {
                // A submit error that has a message shows an alert. An empty message shows
                // nothing.
                if (!TextUtils.isEmpty(errorMsg)) {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", errorMsg, true);
                    mAlertView.show();
                }
            } else {
                // Other request codes go to the shared error handler.
                CommUtils.onError(true, mActivityInstance, responseCode, errorMsg);
            }
        }
    };

    /**
     * 举报详情
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map, String errorMsg) {
            CommUtils.addLog(what, request, map, errorMsg);
        }

        @Override
        public void onStart(int what) {
            // Same pattern as the upload listener: onSuccess calls this once code 20000 is seen,
            // which hides the loading layer for the detail request (760).
            if (what == 760) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            if (what == 760) {
                EnforceDetailTools tools = EnforceDetailTools.getEnforceDetailTools(response.get().toString());
                if (ObjectUtils.isEmpty(tools)) {
                    return;
                }
                if (tools.getCode() == 20000) {
                    onStart(what);
                    EnforceBean enforceBean = tools.getData();
                    // The returned report replaces the intent's copy, so the upload status and the
                    // download listener's image count use server data. A missing report shows the
                    // network error state.
                    if (enforceBean != null) {
                        extra_enforceBean = enforceBean;
                        method_fillView(enforceBean);
                    } else {
                        netWorkError();
                    }
                } else {
                    ///异常值处理
                    apiRequestListener.onError(what, tools.getCode(), tools.getMessage());
                    apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(
                            tools.getCode(), tools.getMessage()));
                }
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String errorMsg) {
            if (what == 760) {
                // Shows the empty-state view with the server message. CommTools then checks for
                // token or device errors, and the shared CommUtils error handler runs from its
                // SequenceListener callback.
                CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errornoticne, errorMsg, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, errorMsg, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, EnforceUpLoadActivity.this, statusCode, errorMsg);
                    }
                });
            }
        }
    };

    /**
     * Transport listener for the detail request. It checks the HTTP status before the server code
     * is looked at.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // A non-200 status shows the network error state without reaching apiRequestListener.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Request codes 698 and 760 are handled on transport failure.
            if (what == 698) {
                CommUtils.onFailed(EnforceUpLoadActivity.this, 201, response);
            } else if (what == 760) {
                // A failed detail load hides the spinner before the network error state is shown.
                scheduleDismiss();
                netWorkError();
            }
        }
    };


    private void method_uploadEnforceInfo(String reportId, ArrayList<ImageBean> upload_EnforceImageList) {
        // All four fields are read and trimmed, then checked in this order: name, phone present,
        // phone format, exact phone, content, at least one image. The first failure shows its
        // alert and returns before anything is sent.
        String address = editviewEnforecUploadLocation.getText().toString().trim();
        String nikename = editViewEnforceName.getText().toString().trim();
        String phoneReport = editViewEnforcePhone.getText().toString().trim();
        String content = editTextViewContentInEnforce.getText().toString().trim();
        if (TextUtils.isEmpty(nikename)) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "请输入姓名~", true);
            mAlertView.show();
            return;
        }
        if (TextUtils.isEmpty(phoneReport)) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "请输入手机号~", true);
            mAlertView.show();
            return;
        }
        // The looser format check runs before the exact one. A string such as "1234" gets the
        // format message, while a number that passes the loose check but fails the exact one gets
        // "请输入正确手机号~".
        if (!RegexUtils.isMobileSimple(phoneReport)) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "电话格式不对~", true);
            mAlertView.show();
            return;
        }
        if (!RegexUtils.isMobileExact(phoneReport)) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "请输入正确手机号~", true);
            mAlertView.show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "请输入举报信息~", true);
            mAlertView.show();
            return;
        }
        // A null list and an empty list both block the upload.
        if (upload_EnforceImageList == null || upload_EnforceImageList.isEmpty()) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", "请上传商品图片，最少1张~", true);
            mAlertView.show();
            return;
        }
        // Any earlier submit dialog is closed before the new one is created.
        CommUtils.checkMaterialDialog(materialDialog);
        materialDialog = CommUtils.createMaterialDialog(mActivityInstance, "提交中");
        String url = Constants.getInstance().saveOrUpdateReport();
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        List<Binary> binaryList = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        // Each image path becomes a FileBinary for the multipart body and a plain string for the
        // params map. The file has to exist at that path when the request body is written.
        for (ImageBean bean : upload_EnforceImageList) {
            String imageUrl = bean.getImageShowPickerUrl();
            binaryList.add(new FileBinary(new File(imageUrl)));
            images.add(imageUrl);
        }
        /**上传参数*/
        HashMap<String, Object> params = new HashMap<>();
        // Edit uploads also send reportId and status. Status comes from the held report when there
        // is one, and otherwise is the fixed string "3".
        if (isedit_republish) {
            request.add("reportId", reportId);
            params.put("reportId", reportId);
            if (extra_enforceBean != null) {
                request.add("status", extra_enforceBean.getStatus());
                params.put("status", extra_enforceBean.getStatus());
            } else {
                request.add("status", "3");
                params.put("status", "3");
            }
        }
        // The request body sends fixed coordinate strings and the session's shop or community name
        // as the address. The params map below instead records the address field's text and the
        // current coordinates.
        request.add("latitude", "00.00");
        request.add("longitude", "00.00");
        request.add("address", _sessionErrorActivity.getShopInfoOrCommunityName());
        request.add("reporterName", nikename);
        request.add("reporterPhone", phoneReport);
        request.add("content", content);
        // All image binaries go under the single key fileList. Multipart mode has to be on for the
        // files to be sent as parts.
        request.add("fileList", binaryList);
        request.setMultipartFormEnable(true);

        params.put("address", address);
        params.put("latitude", curLatitude);
        params.put("longitude", curLongitude);
        params.put("reporterName", nikename);
        params.put("reporterPhone", phoneReport);
        params.put("content", content);
        params.put("fileList", images);

        // Code 759 routes the response through httpListenerUpload to apiRequestListenerUpload.
        // params is passed to startRequest together with the request.
        startRequest(759, request, params, httpListenerUpload, true, true);
    }


    /////图片选择
    interface PicChooseCallbackInEnforce {
        /**
         * The add handler always passes 0, and the implementation below does not use the count.
         */
        void clickCamera(int maxCount);
    }

    /**
     * 拍照
     */
    private PicChooseCallbackInEnforce picChooseCallback = new PicChooseCallbackInEnforce() {
        @Override
        public void clickCamera(int maxCount) {
            // Photos are saved in the app's external files directory with the enforce prefix plus
            // the current milliseconds. methodDeleteImageFile removes files by that prefix later.
            Album.camera(EnforceUpLoadActivity.this)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "enforce" + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // A captured photo goes through the same compression step as album
                            // picks.
                            fillImagesLogic(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            CommUtils.displayToastShort(EnforceUpLoadActivity.this, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }
    };

    /**
     * Opens the album in multiple-choice mode with a camera tile and allows maxLength + 1
     * selections; for example, a maxLength of 2 allows three picks.
     */
    public void clickAlum(int maxLength) {
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(maxLength + 1)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("选择图库")
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .mediaItemCheckSelector(Color.BLUE, Color.RED)
                                .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)
                                                .setButtonSelector(Color.BLUE, Color.WHITE)
                                                .build())
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Each picked file is passed to fillImagesLogic on its own. A null or
                        // empty result adds nothing.
                        if (result != null && !result.isEmpty()) {
                            for (int i = 0; i < result.size(); i++) {
                                fillImagesLogic(result.get(i).getPath());
                            }
                        }
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
                CommUtils.displayToastShort(EnforceUpLoadActivity.this, "取消了");
            }
        }).start();

    }

    /**
     * 韧性压缩逻辑，先由tiny判断图片是否可以压缩，不能就加入原图
     */
    private void fillImagesLogic(final String path) {
        // An empty path is ignored.
        if (!TextUtils.isEmpty(path)) {
            Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // If Tiny cannot compress the file, the original path is used. On success,
                    // Tiny's output path is used instead. methodDeleteImageFile later deletes
                    // uploaded files whose names start with tiny.
                    if (!isSuccess) {
                        ImageBean bean = new ImageBean(path);
                        if (imagePickerViewInEnforce != null) {
                            imagePickerViewInEnforce.addData(bean);
                        }
                        // The bean is added to the upload list even when the picker view is gone.
                        uploadImageListPass.add(bean);
                    } else {
                        ImageBean bean = new ImageBean(outfile);
                        if (imagePickerViewInEnforce != null) {
                            imagePickerViewInEnforce.addData(bean);
                        }
                        uploadImageListPass.add(bean);
                    }
                }
            });
        }
    }


    @Override
    protected void initViews() {
        // Prefills the address with the session's shop or community name, and the name and phone
        // with the session user. In edit mode method_fillView overwrites all of them.
        if (editviewEnforecUploadLocation != null) {
            editviewEnforecUploadLocation.setText(_sessionErrorActivity.getShopInfoOrCommunityName());
        }
        // The picker listeners are attached here, before any image can be added.
        methodRxImagePickerViewListener();
        //姓名手机号
        CommUtils.setText(editViewEnforceName, _sessionErrorActivity.getTrueName());
        CommUtils.setText(editViewEnforcePhone, _sessionErrorActivity.getUserPhone());

        if (textViewHelpBottomInEnforce != null) {
            ViewGroup.LayoutParams lp = textViewHelpBottomInEnforce.getLayoutParams();
            // -1 is MATCH_PARENT. The help text is given a third of the screen height, for example
            // 640 px on a 1920 px screen.
            lp.width = -1;
            lp.height = (int) (ScreenUtils.getScreenHeight() / 3);
            textViewHelpBottomInEnforce.setLayoutParams(lp);
        }
        relativeLayoutLocationInEnforce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isedit_republish) {
                    if (!TextUtils.isEmpty(editviewEnforecUploadLocation.getText().toString().trim())) {
                    }
                }

            }
        });

    }

    @BindView(R.id.textviewhelpbottominenforce)
    TextView textViewHelpBottomInEnforce;

    private void methodRxImagePickerViewListener() {
        imagePickerViewInEnforce.setImageLoaderInterface(new Loader());
        imagePickerViewInEnforce.setShowAnim(true);
        imagePickerViewInEnforce.setmAddLabel(R.drawable.addpublish);
        imagePickerViewInEnforce.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int maxImageCount) {
                // The add tile opens the camera directly only when the camera, write-storage and
                // read-storage permissions are all granted. Otherwise an explanation dialog
                // appears first, and the runtime request starts from its callback.
                if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA)
                        && AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (picChooseCallback != null) {
                        picChooseCallback.clickCamera(0);
                    }
                } else {
                    CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                        @Override
                        public void doSomeThing() {
                            AndPermission.with(EnforceUpLoadActivity.this)
                                    .runtime()
                                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .rationale(new RuntimeRationale())
                                    .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            if (picChooseCallback != null) {
                                                // Once all three permissions are granted, the camera
                                                // opens.
                                                picChooseCallback.clickCamera(0);
                                            }
                                        }
                                    })
                                    .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            CommUtils.displayToastShort(EnforceUpLoadActivity.this, "获取权限失败");
                                            // For permissions denied with "don't ask again", the
                                            // user is sent to the settings screen through mSetting
                                            // with code 681.
                                            if (AndPermission.hasAlwaysDeniedPermission(EnforceUpLoadActivity.this, permissions)) {
                                                mSetting.showSetting(681, EnforceUpLoadActivity.this, permissions);
                                            }
                                        }
                                    }).start();
                        }
                    });
                }
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> inditorImageList, int inditor, int maxImageCount) {
                // The preview receives every current image path and opens at the tapped index. It
                // is view-only, and its result is ignored.
                ArrayList<String> imageListPass = new ArrayList<>();
                for (ImageShowPickerBean mbean : inditorImageList) {
                    String url = mbean.getImageShowPickerUrl();
                    imageListPass.add(url);
                }
                Album.gallery(EnforceUpLoadActivity.this)
                        .checkedList(imageListPass)
                        .checkable(false)
                        .currentPosition(inditor)
                        .widget(
                                Widget.newDarkBuilder(EnforceUpLoadActivity.this)
                                        .title("图片查看")
                                        .build()
                        )
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<String> result) {

                            }
                        })
                        .start();

            }

            @Override
            public void longClickListener(List<ImageShowPickerBean> inditorImageList, int inditorNumberOld, int inditorNumberNow) {

            }

            @Override
            public void delOnClickListener(int inditorNumber, int mSpinditorNumber) {
                // Removes the upload entry at the position the picker reports, keeping the upload
                // list in step with the picker. An empty list is left unchanged.
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(inditorNumber);
                }
            }
        });
        imagePickerViewInEnforce.show();
    }

    private void method_fillView(EnforceBean enforceMode) {
        // The list is null after onDestroy, so it is recreated before new downloads are recorded.
        if (mDownloadRequests == null) {
            mDownloadRequests = new ArrayList<>();
        }

        /**地址信息*/
        if (!TextUtils.isEmpty(enforceMode.getAddress())) {
            editviewEnforecUploadLocation.setText(enforceMode.getAddress());
        } else {
            editviewEnforecUploadLocation.setText("");
        }
        // The coordinates are taken from the report as they are, replacing any set by the location
        // handler.
        curLongitude = enforceMode.getLongitude();
        curLatitude = enforceMode.getLatitude();

        /**姓名信息*/
        if (!TextUtils.isEmpty(enforceMode.getReporterName())) {
            editViewEnforceName.setText(enforceMode.getReporterName());
        } else {
            editViewEnforceName.setText("");
        }

        //手机号
        if (!TextUtils.isEmpty(enforceMode.getReporterPhone())) {
            editViewEnforcePhone.setText(enforceMode.getReporterPhone());
        } else {
            editViewEnforcePhone.setText("");
        }
        //内容
        if (!TextUtils.isEmpty(enforceMode.getContent())) {
            editTextViewContentInEnforce.setText(enforceMode.getContent());
        } else {
            editTextViewContentInEnforce.setText("");
        }

        //添加图片，与下载
        if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
            // Earlier images are cleared from both the upload list and the picker, so reloading a
            // report does not duplicate them.
            uploadImageListPass.clear();
        }
        if (imagePickerViewInEnforce != null) {
            if (imagePickerViewInEnforce.getDataList() != null) {
                imagePickerViewInEnforce.getDataList().clear();//数组
            }
            if (imagePickerViewInEnforce.getAdapter() != null) {
                imagePickerViewInEnforce.getAdapter().notifyDataSetChanged();//更新
            }
        }
        // The counter restarts for each fill, so the spinner closes after this fill's downloads
        // have finished.
        mDownloadFinishedCount = 0;
        if (enforceMode.getReportImageList() != null && !enforceMode.getReportImageList().isEmpty()) {
            for (int i = 0; i < enforceMode.getReportImageList().size(); i++) {
                String url = enforceMode.getReportImageList().get(i).trim();
                String tractContext = PathUtils.getExternalAppFilesPath();
                // Each file is saved in the app's external files directory under the enforce
                // prefix, the current milliseconds, an underscore and the index, so the third
                // image ends in _2.jpg. The index keeps names distinct when several are built in
                // the same millisecond, and it is also the download's what code.
                DownloadRequest downloadRequest = new DownloadRequest(url, RequestMethod.GET, tractContext, "enforce" + System.currentTimeMillis() + "_" + i + ".jpg", false, true);
                mDownloadRequests.add(downloadRequest);
                Download.getInstance().download(i, downloadRequest, downloadListener);
            }
        } else {
            // A report without images has nothing to wait for, so the spinner is hidden right
            // away.
            scheduleDismiss();
        }
    }

    /**
     * 编辑时下载原有图片
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadError(int what, Exception exception) {
            // A download error hides the spinner at once, without waiting for the other downloads.
            scheduleDismiss();
        }

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
        }

        @Override
        public void onProgress(int what, int progress, long fileCount, long speed) {
        }

        @Override
        public void onFinish(int what, final String filePath) {
            // The spinner closes when the finished count reaches the report's image count; with
            // three images it closes on the third onFinish. Errors and cancels call
            // scheduleDismiss directly and are not counted.
            if (extra_enforceBean != null && extra_enforceBean.getReportImageList() != null
                    && !extra_enforceBean.getReportImageList().isEmpty()) {
                int size = extra_enforceBean.getReportImageList().size();
                //最后一张下载完成后关闭加载框
                mDownloadFinishedCount++;
                if (mDownloadFinishedCount >= size) {
                    scheduleDismiss();
                }
            }
            ImageBean bean = new ImageBean(filePath);
            // The picker update is posted through Delivery, while the upload list is added to
            // directly in this callback.
            Delivery.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (imagePickerViewInEnforce != null) {
                        imagePickerViewInEnforce.addData(new ImageBean(filePath));
                    }
                }
            });
            uploadImageListPass.add(bean);
        }

        @Override
        public void onCancel(int what) {
            // A cancelled download also hides the spinner straight away.
            scheduleDismiss();
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onClickNodata(View view) {
    }

    /**
     * Puts the form back into a new-report state while the screen stays open. Coordinates are
     * blanked, images cleared, name and phone refilled from the session and the content emptied.
     * Files on disk are left for methodDeleteImageFile.
     */
    private void methodRestData() {
        curLatitude = "";
        curLongitude = "";
        if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
            uploadImageListPass.clear();
        }
        //姓名手机号
        CommUtils.setText(editViewEnforceName, _sessionErrorActivity.getTrueName());
        CommUtils.setText(editViewEnforcePhone, _sessionErrorActivity.getUserPhone());
        if (editTextViewContentInEnforce != null) {
            editTextViewContentInEnforce.setText("");
        }
        //添加图片，与下载
        if (imagePickerViewInEnforce != null) {
            if (imagePickerViewInEnforce.getDataList() != null) {
                imagePickerViewInEnforce.getDataList().clear();//数组
            }
            if (imagePickerViewInEnforce.getAdapter() != null) {
                imagePickerViewInEnforce.getAdapter().notifyDataSetChanged();//更新
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the superclass teardown, the form fields are emptied, and the edit flag and source
        // are reset.
        if (!TextUtils.isEmpty(editviewEnforecUploadLocation.getText().toString().trim())) {
            editviewEnforecUploadLocation.setText("");
        }
        if (!TextUtils.isEmpty(editViewEnforceName.getText().toString().trim())) {
            editViewEnforceName.setText("");
        }
        if (!TextUtils.isEmpty(editViewEnforcePhone.getText().toString().trim())) {
            editViewEnforcePhone.setText("");
        }
        if (!TextUtils.isEmpty(editTextViewContentInEnforce.getText().toString().trim())) {
            editTextViewContentInEnforce.setText("");
        }
        extra_jumpfrom_where = 0;
        if (isedit_republish) {
            isedit_republish = false;
        }
        if (mSetting != null) {
            mSetting = null;
        }
        // The spinner, the alert and both material dialogs are closed before their references are
        // dropped.
        scheduleDismiss();
        if (mProgressHUD != null) {
            mProgressHUD = null;
        }
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }
        CommUtils.checkMaterialDialog(materialDialog);
        CommUtils.checkMaterialDialog(materialDialogOpenGPS);
        if (object != null) {
            object = null;
        }
        // Downloads still running are cancelled and the list is set to null. method_fillView
        // recreates it if needed.
        if (mDownloadRequests != null && !mDownloadRequests.isEmpty()) {
            for (DownloadRequest downloadRequest : mDownloadRequests) {
                downloadRequest.cancel();
            }
            mDownloadRequests = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (extra_enforceBean != null) {
            extra_enforceBean = null;
        }
        isFirstLoc = true;
        // Removes pending location messages so the handler does not write into a destroyed form.
        if (!ObjectUtils.isEmpty(mHandler)) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Deletion is queued before the list is cleared and set to null below. The background task
        // works on a copy of the list taken when it is queued.
        methodDeleteImageFile();
        // The list is set to null only when it held items. An empty list stays in place.
        if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
            uploadImageListPass.clear();
            uploadImageListPass = null;
        }
        if (imagePickerViewInEnforce != null) {
            if (imagePickerViewInEnforce.getDataList() != null) {
                imagePickerViewInEnforce.getDataList().clear();//数组
            }
            if (imagePickerViewInEnforce.getAdapter() != null) {
                imagePickerViewInEnforce.getAdapter().notifyDataSetChanged();//更新
            }
        }
    }

    @Override
    protected void methodBack() {
        KeyboardUtils.hideSoftInput(this);
        // Source 766 keeps this screen open: history opens and the form is reset. Any other
        // source, including the 0 set by methodJumpToHistory, finishes the screen if it is still
        // alive.
        if (extra_jumpfrom_where == 766) {
            methodJumpToHistory();
            methodRestData();
        } else {
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }
    }

    /**
     * 退出时删除临时图片文件
     */
    private void methodDeleteImageFile() {
        // A null list gives a null snapshot, which skips the per-image loop but still runs the
        // directory sweep.
        final List<ImageBean> imagesToDelete = uploadImageListPass != null
                ? new ArrayList<ImageBean>(uploadImageListPass) : null;
        // The tasks run on a single background worker, so deletions queued by the post-submit
        // sequence and by onDestroy run one after another, not at the same time.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                /**删除压缩生成的tiny图片*/
                if (imagesToDelete != null && !imagesToDelete.isEmpty()) {
                    for (ImageBean bean : imagesToDelete) {
                        if (TextUtils.isEmpty(bean.getImageShowPickerUrl())) {
                            continue;
                        }
                        String filePath = bean.getImageShowPickerUrl();
                        // Only the part after the last slash is tested. For "/a/b/tiny42.jpg" that
                        // is "tiny42.jpg", so the file is deleted, while an album original such as
                        // "/DCIM/IMG_1.jpg" is kept.
                        String fileNamenew = filePath.substring(filePath.lastIndexOf("/") + 1);
                        if (fileNamenew.startsWith("tiny")) {
                            FileUtils.delete(bean.getImageShowPickerUrl());
                        }
                    }
                }
                /**删除以enforce开头的拍照和下载文件*/
                FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppFilesPath(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.isFile() && pathname.getName().startsWith("enforce");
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press is consumed and sent to checkEdit. Repeat events from a held key go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkEdit() {
        KeyboardUtils.hideSoftInput(mActivityInstance);
        // Only the content text and the image list count as edits; name and phone are not checked.
        // With neither present, the screen leaves without a prompt.
        if (TextUtils.isEmpty(editTextViewContentInEnforce.getText().toString().trim())
                && uploadImageListPass.isEmpty()) {
            methodBack();
        } else {
            // A second call while the dialog is showing dismisses it instead of opening another one.
            if (mAlertView == null || !mAlertView.isShowing()) {
                mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"},
                        null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        if (position != -1) {
                            // On exit, temporary files are queued for deletion first, and then
                            // methodBack runs, in that order on the main thread.
                            mCompositeDisposable.add(Observable.just(0, 1)
                                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(
                                            AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 0) {
                                                methodDeleteImageFile();
                                            } else if (integer == 1) {
                                                methodBack();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }));
                        } else {
                            // Any other position closes the prompt and clears the reference, so
                            // the next back press builds a new prompt.
                            CommUtils.checkDialog(mAlertView);
                            if (mAlertView != null) {
                                mAlertView = null;
                            }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    private void scheduleDismiss() {
        // Hides the spinner only if it exists and is showing, so the several completion paths can
        // call this in any order.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }
}

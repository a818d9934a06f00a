/*
 * Screen for writing and publishing an article with a title, body text, an optional cover image
 * and a list of picture attachments. Images from the camera or the album are compressed first. A
 * cover image is then uploaded straight away on a background task, and the returned suffix is kept
 * in urlSuffixPass. Attachment images are collected in uploadImageListPass for the final multipart
 * POST. The toolbar publish button checks the title and body, shows a progress dialog and sends
 * all fields in one request; httpListenerUpload checks the HTTP status and then hands the body to
 * apiRequestListenerUpload. Back and close actions go through checkEdit, which asks for
 * confirmation when anything has been entered, and camera or album actions are reached through
 * runtime permission checks.
 */
package com.mimerel.dinggovern.comdynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusComPublish;
import com.mimerel.dinggovern.event.EventFromPublish;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.CoverImageBeanTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.MaxLengthWatcher;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：发布文章
 */
public class ComPublishActivity extends ErrorActivity implements FragmentEvent.OnEventListener {

    /**
     * Title input. initViews attaches a 20-character limit watcher, and its trimmed text must be
     * non-empty before publishing is allowed.
     */
    @BindView(R.id.textviewtitlepulish)
    ClearEditText textViewTitlePulish;
    /**
     * Article body. Its trimmed text is sent as the content field and must be non-empty to
     * publish.
     */
    @BindView(R.id.textviewintropulish)
    FJEditTextCountPublish textViewIntroPulish;
    /**
     * Placeholder tapped to add a cover. fillCoverImageView hides it once a cover path is shown.
     */
    @BindView(R.id.laycontentaddcover)
    RelativeLayout layContentAddCover;
    /**
     * Shows the chosen cover. checkEdit treats its VISIBLE state as unsaved content when deciding
     * whether to ask before leaving.
     */
    @BindView(R.id.imageviewcoverbig)
    ImageView imageViewCoverBig;
    /**
     * Thumbnail grid for attachments. methodRxImagePickerViewListener wires its add, preview and
     * delete taps, and fillImagesLogic adds each new image.
     */
    @BindView(R.id.it_picker_viewpublish)
    ImageShowPickerView imagePickerViewPublish;
    /**
     * Spacer whose height initViews sets to half the screen height.
     */
    @BindView(R.id.textviewbootomheight)
    TextView textViewBootomHeight;
    @BindView(R.id.linarincenterchoose)
    LinearLayout linarIncenterChoose;//线性布局
    /**
     * Single slot for whichever alert or action sheet is current. Each new dialog first passes the
     * old one to CommUtils.checkDialog, and checkEdit reads whether it is still showing.
     */
    private AlertView mAlertView;
    /**
     * Created in onCreate. When a permission was denied with never-ask-again, it opens the
     * settings prompt with request code 681.
     */
    private PermissionSetting mSetting;
    /**
     * Shared by cover compression and attachment compression. onCreate sets its bitmap config to
     * ARGB_8888.
     */
    private Tiny.FileCompressOptions compressOptions;//文件压缩配置
    /**
     * Server-side suffix of the uploaded cover, sent as coverLogo. The cover upload callback fills
     * it on code 20000; it is an empty string until then.
     */
    private String urlSuffixPass = "";//封面logo
    /**
     * Label id read from the launching intent and sent as noticeLabelId. It is null when the extra
     * is absent, because Bundle.getString returns null for a missing key.
     */
    private String noticeLabelIdPass;//标签id
    /**
     * Progress dialog shown while publishing. Each publish result path dismisses it through
     * checkUploadDialog.
     */
    private MaterialDialog materialDialogUpload;
    /**
     * Attachments in the order they were added. The publish request reads it, the delete listener
     * removes from it by position, and the success path reads it to delete temporary files.
     */
    private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();//本地文件集合
    /**
     * Output paths produced by successful compressions. The success path checks it so that only
     * compressor outputs are deleted, not the source paths kept when compression failed.
     */
    private ArrayList<String> compressedPathListPass = new ArrayList<>();//压缩生成的文件路径
    /**
     * Origin flag from the intent extra. Bundle.getInt gives 0 when the key is missing, and the
     * field stays 0 when there are no extras at all.
     */
    private int jumpFromFlag;//跳转至此页面来自

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made white with dark icons. The root layout gets a top margin equal to
        // the status bar height so its content starts below the bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        BarUtils.addMarginTopEqualStatusBarHeight((LinearLayout) findViewById(R.id.layoutcontentpublish));
        BarUtils.setStatusBarLightMode(this, true);
        initViews();
        // Reads the origin flag and label id from the starting intent. onNewIntent repeats this
        // for later intents.
        processExtraData();
        mSetting = new PermissionSetting(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        compressOptions = new Tiny.FileCompressOptions();
        // ARGB_8888 decodes with four bytes per pixel, including alpha, during compression. The
        // options are built here, before any user pick can start a compression.
        compressOptions.config = Bitmap.Config.ARGB_8888;
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected int getContentViewId() {
        // Layout inflated for this screen by the base activity.
        return R.layout.activity_com_publish;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before processExtraData, which reads getIntent(); without it the
        // extras of the first intent would be read again.
        setIntent(intent);
        processExtraData();
    }

    /**
     * 表述：数据初始化
     */
    private void processExtraData() {
        // With no extras, the previous flag and label id are kept, so an intent without extras
        // does not clear them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");
            noticeLabelIdPass = bundle.getString("extra_publish_noticelabelid");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // Hides the scan button and sets the page title.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("发布文章");
        // Both the back icon and the close button lead to checkEdit, so leaving with unsaved input
        // asks for confirmation.
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkEdit();
            }
        });
        toolbarHelper.setLayoutClose(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close also hides the keyboard first; checkEdit hides it again, which does no
                // harm.
                KeyboardUtils.hideSoftInput(ComPublishActivity.this);
                checkEdit();
            }
        });
        // The publish tap passes the fields as they are at tap time, so the cover suffix is
        // whatever the upload callback has stored by then. DoubleClickListener drops taps that
        // come too close together, so one burst of taps sends one request.
        toolbarHelper.setLayoutRight(true, 2, "发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    method_publishNotice(noticeLabelIdPass, urlSuffixPass, uploadImageListPass);
                }
            }
        });
    }

    /**
     * 表述：发布
     *
     * @方法名:method_publishNotice
     * @传入参数: @param noticeLabelId 标签id,
     * @传入参数: @param imgurl 封面logo，
     * @传入参数: @param imageListPass 文件路径集合
     * @return void
     */
    private void method_publishNotice(String noticeLabelId, String imgurl, ArrayList<ImageBean> imageListPass) {
        // Both fields are trimmed, so input made only of spaces counts as empty. The title is
        // checked before the body, and only the first missing field is reported.
        String title = textViewTitlePulish.getText().toString().trim();
        String intro = textViewIntroPulish.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            method_showAlert("请输入文章标题~");
        } else if (TextUtils.isEmpty(intro)) {
            method_showAlert("请输入文章内容");
        } else {
            // The dialog is built only while the activity is alive, but the request below is sent
            // either way.
            if (ActivityUtils.isActivityAlive(this)) {
                materialDialogUpload = new MaterialDialog.Builder(ComPublishActivity.this)
                        .content("发布中...")
                        .progress(true, 0)
                        .progressIndeterminateStyle(false)
                        .cancelable(true)
                        .canceledOnTouchOutside(true)
                        .show();
            }
            // Two parallel structures are filled: the request carries FileBinary parts for the
            // multipart body, and map carries the same fields with plain path strings. The map is
            // passed to startRequest and comes back as paramsMap, which addLog records.
            String publishUrl = Constants.getInstance().publishNotice();
            Request<String> request = new StringRequest(publishUrl, RequestMethod.POST);
            List<Binary> bin = new ArrayList<>();
            ArrayList<String> fileList = new ArrayList<>();
            // Each attachment path becomes one file part and one path entry, in list order. With
            // no attachments, both lists are empty and an empty fileList is sent.
            for (ImageBean pb : imageListPass) {
                String headImgPath = pb.getImageShowPickerUrl();
                bin.add(new FileBinary(new File(headImgPath)));
                fileList.add(headImgPath);
            }
            request.add("communityId", _sessionErrorActivity.getCommunityId());
            request.add("shopInfoId", _sessionErrorActivity.getShopInfoId());
            request.add("title", title);
            request.add("content", intro);
            request.add("fileList", bin);
            // coverLogo is the stored suffix, or an empty string when no cover upload has
            // succeeded.
            request.add("coverLogo", imgurl);
            request.add("noticeLabelId", noticeLabelId);
            // Multipart form mode is enabled so the FileBinary parts are sent as file uploads.
            request.setMultipartFormEnable(true);
            HashMap<String, Object> map = new HashMap<>();
            map.put("communityId", _sessionErrorActivity.getCommunityId());
            map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
            map.put("title", title);
            map.put("content", intro);
            map.put("fileList", fileList);
            map.put("coverLogo", imgurl);
            map.put("noticeLabelId", noticeLabelId);
            // Tag 715 is the value apiRequestListenerUpload.onSuccess checks before it handles the
            // response.
            startRequest(715, request, map, httpListenerUpload, true, true);
        }
    }

    /**
     * 表述：发布
     *
     * @方法名:apiRequestListenerUpload
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {

        @Override
        public void addLog(int what, Request<String> request, Map<String, Object> paramsMap, String message) {
            // Logging is delegated to CommUtils with the request tag, request, parameters and
            // formatted message.
            CommUtils.addLog(what, request, paramsMap, message);
        }

        @Override
        public void onSuccess(int responseCode, Response<String> response, Request<String> request, Map<String, Object> paramsMap) {
            // Only the publish tag 715 is handled, and a response with any other tag is dropped
            // without a message.
            if (responseCode == 715) {
                // The raw body is parsed into a code and message object. A null result from the
                // parse goes to the generic failure toast in the else branch.
                SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                if (!ObjectUtils.isEmpty(singleObjectTools)) {
                    // Only code 20000 counts as success. Any other code goes through onError and
                    // is then logged with the request parameters.
                    if (singleObjectTools.getCode() == 20000) {
                        checkUploadDialog(materialDialogUpload);
                        // Toast gravity is set to center before the success message is shown.
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("发布成功~");
                        // Notifies other EventBus subscribers with an EventFromPublish carrying
                        // 323.
                        EventBus.getDefault().post(new EventFromPublish(323));
                        // On success, every compressed output in uploadImageListPass is deleted
                        // from disk. Source paths kept after a failed compression are left alone.
                        if (uploadImageListPass != null && !uploadImageListPass.isEmpty()) {
                            for (ImageBean imd : uploadImageListPass) {
                                String path = imd.getImageShowPickerUrl();
                                if (!TextUtils.isEmpty(path) && compressedPathListPass.contains(path)) {
                                    FileUtils.delete(path);
                                }
                            }
                        }
                        // The page is finished directly, which skips checkEdit, so no exit prompt
                        // appears after a successful publish.
                        if (ActivityUtils.isActivityAlive(ComPublishActivity.this)) {
                            ActivityUtils.finishActivity(ComPublishActivity.this);
                        }
                    } else {
                        // onError dismisses the dialog and passes the server code and message to
                        // CommUtils.onError. The next line logs the same code and message.
                        apiRequestListenerUpload.onError(responseCode, singleObjectTools.getCode(), singleObjectTools.getMessage());
                        apiRequestListenerUpload.addLog(responseCode, request, paramsMap, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                    }
                } else {
                    // A body that could not be parsed still dismisses the dialog before the
                    // failure toast.
                    checkUploadDialog(materialDialogUpload);
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("发布失败~");
                }
            }
        }

        @Override
        public void onError(int responseCode, int code, String message) {
            // Dismisses the dialog first so it does not stay on screen over the error message.
            checkUploadDialog(materialDialogUpload);
            CommUtils.onError(true, ComPublishActivity.this, code, message);
        }

        @Override
        public void onStart(int responseCode) {

        }
    };
    /**
     * 类的介绍：发布请求的事件回调
     */
    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int responseCode, Response<String> response, Request<String> requestMy, Map<String, Object> paramsMap) {
            // The HTTP status is checked before the body. Only 200 goes on to parsing; any other
            // status dismisses the dialog and shows a connection-failure toast.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListenerUpload.onSuccess(responseCode, response, requestMy, paramsMap);
            } else {
                checkUploadDialog(materialDialogUpload);
                CommUtils.displayToastShort(ComPublishActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int responseCode, Response<String> response, Request<String> requestMy, Map<String, Object> map) {
            // Transport failures dismiss the dialog, and CommUtils.onFailedUpload reports the
            // problem from the response.
            checkUploadDialog(materialDialogUpload);
            CommUtils.onFailedUpload(ComPublishActivity.this, response);
        }
    };

    /**
     * 表述：AlertView
     *
     * @方法名:method_showAlert
     * @传入参数: @param mess
     * @return void
     */
    private void method_showAlert(String mess) {
        // The previous dialog is passed to checkDialog before the field is overwritten, so only
        // one alert is tracked at a time.
        CommUtils.checkDialog(mAlertView);
        // Message alert with a single close button and no item listener, so a tap only closes it.
        mAlertView = new AlertView("", mess, null, new String[]{"关    闭"}, null, ComPublishActivity.this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    @Override
    protected void initViews() {
        // The watcher limits the title to 20 characters and holds the message shown when the limit
        // is reached.
        MaxLengthWatcher cn_maxLengthWatcher = new MaxLengthWatcher(20, textViewTitlePulish, "标题限制20个字");
        textViewTitlePulish.addTextChangedListener(cn_maxLengthWatcher);
        //设置高度
        ViewGroup.LayoutParams viewlp = textViewBootomHeight.getLayoutParams();
        viewlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer half of the screen height. For example, a 2400-pixel-tall screen gives a
        // 1200-pixel spacer, and an odd 2401 also gives 1200.
        viewlp.height = ScreenUtils.getScreenHeight() / 2;
        textViewBootomHeight.setLayoutParams(viewlp);
        // The keyboard is hidden before the cover action sheet rises from the bottom.
        layContentAddCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(ComPublishActivity.this);
                methodCoverShowDialog();
            }
        });
        // Sets up the attachment picker's loader, add icon and tap listeners, then shows it.
        methodRxImagePickerViewListener();
    }

    /**
     * 表述：从底部升起AlertView对话框，选择封面
     *
     * @方法名:methodCoverShowDialog
     * @return void
     */
    private void methodCoverShowDialog() {
        // Any earlier dialog is handed to checkDialog before the cover action sheet replaces it.
        CommUtils.checkDialog(mAlertView);
        // Action sheet positions: 0 takes a photo and 1 opens the album. Any other position
        // reported to the listener does nothing here.
        mAlertView = new AlertView("", null, "取消", null, new String[]{"拍照", "相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // Taking a photo needs only CAMERA. If it is missing,
                    // CommUtils.authorityRequest shows the explanation text, and its doSomeThing
                    // callback starts the runtime request.
                    if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA")) {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(ComPublishActivity.this)
                                        .runtime()
                                        .permission("android.permission.CAMERA")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                // The cover callback field is checked for null
                                                // before use, although it is set when the field is
                                                // declared.
                                                if (coverChooseCallbackInPublish != null) {
                                                    coverChooseCallbackInPublish.coverCamera();
                                                }
                                            }
                                        })
                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                CommUtils.displayToastShort(ComPublishActivity.this, "获取权限失败");
                                                // When the user chose never to ask again, mSetting
                                                // offers the settings screen with request code 681.
                                                if (AndPermission.hasAlwaysDeniedPermission(ComPublishActivity.this, permissions)) {
                                                    mSetting.showSetting(681, ComPublishActivity.this, permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        });
                    } else {
                        if (coverChooseCallbackInPublish != null) {
                            coverChooseCallbackInPublish.coverCamera();
                        }
                    }
                } else if (position == 1) {
                    // The album needs camera, read storage and write storage together. If any is
                    // missing, all three are requested at once; coverAlbum checks them again, and
                    // when they are granted it opens the gallery straight away.
                    if (AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA") && AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE") && AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_EXTERNAL_STORAGE")) {
                        if (coverChooseCallbackInPublish != null) {
                            coverChooseCallbackInPublish.coverAlbum();
                        }
                    } else {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(ComPublishActivity.this)
                                        .runtime()
                                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                if (coverChooseCallbackInPublish != null) {
                                                    coverChooseCallbackInPublish.coverAlbum();
                                                }
                                            }
                                        })
                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                CommUtils.displayToastShort(ComPublishActivity.this, "获取权限失败");
                                                if (AndPermission.hasAlwaysDeniedPermission(ComPublishActivity.this, permissions)) {
                                                    mSetting.showSetting(681, ComPublishActivity.this, permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        });
                    }
                }
            }
        });
        mAlertView.setCancelable(true).show();
    }

    /**
     * 表述：从底部升起AlertView对话框，选择图片
     *
     * @方法名:methodShowSelectDialog
     * @传入参数: @param _remainNum
     * @return void
     */
    private void methodShowSelectDialog(int _remainNum) {

        // _remainNum comes from the picker's add-button index and is passed on to clickAlbum as
        // the selection bound.
        CommUtils.checkDialog(mAlertView);


        // Same two-option sheet as the cover flow, but its results feed the attachment list
        // through picChooseCallback.
        mAlertView = new AlertView("", null, "取消", null, new String[]{"拍照", "相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // The camera branch needs only CAMERA and passes tag 0 to clickCamera.
                    if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA")) {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(ComPublishActivity.this)
                                        .runtime()
                                        .permission("android.permission.CAMERA")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                if (picChooseCallback != null) {
                                                    picChooseCallback.clickCamera(0);
                                                }
                                            }
                                        })
                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                CommUtils.displayToastShort(ComPublishActivity.this, "获取权限失败");
                                                if (AndPermission.hasAlwaysDeniedPermission(ComPublishActivity.this, permissions)) {
                                                    mSetting.showSetting(681, ComPublishActivity.this, permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        });
                    } else {
                        if (picChooseCallback != null) {
                            picChooseCallback.clickCamera(0);
                        }
                    }
                } else if (position == 1) {
                    // The album branch requests camera plus both storage permissions when any one
                    // is missing, and passes tag 1 with the remaining count.
                    if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA") || !AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE") || !AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_EXTERNAL_STORAGE")) {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(ComPublishActivity.this)
                                        .runtime()
                                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                if (picChooseCallback != null) {
                                                    picChooseCallback.clickAlbum(1, _remainNum);
                                                }
                                            }
                                        })
                                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                CommUtils.displayToastShort(ComPublishActivity.this, "获取权限失败");
                                                if (AndPermission.hasAlwaysDeniedPermission(ComPublishActivity.this, permissions)) {
                                                    // A permanent denial offers the settings screen with
                                                    // the same request code 681 used by the other flows.
                                                    mSetting.showSetting(681, ComPublishActivity.this, permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        });


                    } else {

                        if (picChooseCallback != null) {
                            picChooseCallback.clickAlbum(1, _remainNum);
                        }

                    }

                }
            }
        });
        mAlertView.setCancelable(true).show();
    }

    /**
     * The cover flow is split in two: the action sheet deals with permissions, and these methods
     * then open the camera or the album.
     */
    interface CoverChooseCallbackInPublish {

        void coverCamera();

        void coverAlbum();
    }

    /**
     * Attachment counterpart of the cover callbacks. clickAlbum also carries the remaining count
     * used as the album's selection bound.
     */
    interface PicChooseCallbackInPublish {

        void clickCamera(int clickTag);

        void clickAlbum(int clickTag, int _remainNum);

    }

    /**
     * 封面的回调函数
     */
    private CoverChooseCallbackInPublish coverChooseCallbackInPublish = new CoverChooseCallbackInPublish() {
        @Override
        public void coverCamera() {
            // The photo is written to the app's external files directory and named after the
            // current time in milliseconds, so successive shots get distinct names.
            Album.camera(ComPublishActivity.this)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            // The captured path goes to tinyCoverImageView, which compresses,
                            // shows and uploads it.
                            tinyCoverImageView(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            // Cancelling the camera only shows a toast, and any current cover is
                            // kept.
                            CommUtils.displayToastShort(ComPublishActivity.this, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }

        @Override
        public void coverAlbum() {
            // Permissions are checked again here. When they are already granted, coverAlbumInset
            // opens the gallery at once.
            if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA") || !AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE") || !AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_EXTERNAL_STORAGE")) {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(ComPublishActivity.this)
                                .runtime()
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .rationale(new RuntimeRationale())
                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // On grant the single-choice cover gallery opens.
                                        coverAlbumInset();
                                    }
                                })
                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(ComPublishActivity.this, "获取权限失败");
                                        if (AndPermission.hasAlwaysDeniedPermission(ComPublishActivity.this, permissions)) {
                                            mSetting.showSetting(681, ComPublishActivity.this, permissions);
                                        }
                                    }
                                })
                                .start();
                    }
                });
            } else {
                coverAlbumInset();
            }
        }
    };

    /**
     * 图片的回调函数
     */
    private PicChooseCallbackInPublish picChooseCallback = new PicChooseCallbackInPublish() {
        @Override
        public void clickCamera(final int clickTag) {
            // Same capture setup as the cover camera, but the result goes to fillImagesLogic and
            // joins the attachments.
            Album.camera(ComPublishActivity.this)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            fillImagesLogic(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            CommUtils.displayToastShort(ComPublishActivity.this, getResources().getString(R.string.camera_cancel));
                        }
                    })
                    .start();
        }

        @Override
        public void clickAlbum(final int clickTag, int _remainNum) {
            // Same three-permission check as coverAlbum. On success, or when the permissions are
            // already held, the multi-select gallery opens with _remainNum.
            if (!AndPermission.hasPermissions(mActivityInstance, "android.permission.CAMERA") || !AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE") || !AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_EXTERNAL_STORAGE")) {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(ComPublishActivity.this)
                                .runtime()
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .rationale(new RuntimeRationale())
                                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        clickAlum(_remainNum);
                                    }
                                })
                                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(ComPublishActivity.this, "获取权限失败");
                                        if (AndPermission.hasAlwaysDeniedPermission(ComPublishActivity.this, permissions)) {
                                            mSetting.showSetting(681, ComPublishActivity.this, permissions);
                                        }
                                    }
                                })
                                .start();
                    }
                });
            } else {
                clickAlum(_remainNum);
            }
        }
    };

    /**
     * Opens a multi-select gallery that also offers its own camera button, and gives each picked
     * file to fillImagesLogic.
     */
    public void clickAlum(final int _remainNum){
        // Light theme with a white status bar and toolbar; selection marks and buttons use blue
        // and red or white.
        Album.image(ComPublishActivity.this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(_remainNum + 1)
                .widget(Widget.newLightBuilder(ComPublishActivity.this)
                        .title("选择图库")
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(Color.WHITE)
                        .mediaItemCheckSelector(Color.BLUE, Color.RED)
                        .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                        .buttonStyle(Widget.ButtonStyle.newLightBuilder(ComPublishActivity.this).setButtonSelector(Color.BLUE, Color.WHITE).build())
                        .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // A null or empty result does nothing. Otherwise each picked path starts
                        // its own compression and is added separately.
                        if (result != null && !result.isEmpty()) {
                            for (int i = 0; i < result.size(); i++) {
                                String imageLocalPath = result.get(i).getPath();
                                fillImagesLogic(imageLocalPath);
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        // Cancelling the gallery only shows a toast.
                        CommUtils.displayToastShort(ComPublishActivity.this, "取消了");
                    }
                })
                .start();
    }


    /**
     * 图片选择器监听
     */
    private void methodRxImagePickerViewListener() {
        // Loader draws the thumbnails, and addpublish is the icon of the add cell.
        imagePickerViewPublish.setImageLoaderInterface(new Loader());
        imagePickerViewPublish.setShowAnim(true);
        imagePickerViewPublish.setmAddLabel(R.drawable.addpublish);
        imagePickerViewPublish.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int index) {
                // The index given by the view becomes the remaining-count argument for the album
                // flow.
                methodShowSelectDialog(index);
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> images, int clickIndex, int index) {
                KeyboardUtils.hideSoftInput(ComPublishActivity.this);
                // The preview gets every current image path and opens at the tapped one.
                // checkable(false) makes it view-only, so the empty onResult has nothing to apply.
                ArrayList<String> imageList = new ArrayList<>();
                for (ImageShowPickerBean imageModel : images) {
                    imageList.add(imageModel.getImageShowPickerUrl());
                }
                Album.gallery(ComPublishActivity.this)
                        .checkedList(imageList)
                        .checkable(false)
                        .currentPosition(clickIndex)
                        .widget(
                                Widget.newDarkBuilder(ComPublishActivity.this)
                                        .title("图片查看")
                                        .build())
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(ArrayList<String> result) {

                            }
                        })
                        .start();
            }

            @Override
            public void delOnClickListener(int clickIndex, int index) {
                // Removes the entry at the same position so the upload list matches the view. The
                // isEmpty guard skips removal when the list is already empty.
                if (!uploadImageListPass.isEmpty()) {
                    uploadImageListPass.remove(clickIndex);
                }
            }

            @Override
            public void longClickListener(List<ImageShowPickerBean> images, int clickIndex, int index) {

            }
        });
        // show() draws the picker after the loader, add icon and listeners have been set.
        imagePickerViewPublish.show();
    }

    private void coverAlbumInset() {
        // Single-choice gallery with its own camera button. Only the first returned path becomes
        // the cover.
        Album.image(ComPublishActivity.this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .widget(Widget.newLightBuilder(ComPublishActivity.this)
                        .title("选择图库")
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(Color.WHITE)
                        .mediaItemCheckSelector(Color.BLUE, Color.RED)
                        .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                        .buttonStyle(Widget.ButtonStyle.newLightBuilder(ComPublishActivity.this).setButtonSelector(Color.BLUE, Color.WHITE).build())
                        .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result != null && !result.isEmpty()) {
                            String imageLocalPath = result.get(0).getPath();
                            tinyCoverImageView(imageLocalPath);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(ComPublishActivity.this, "取消了");
                    }
                })
                .start();
    }

    /**
     * Compresses the cover. On failure the original path is shown and uploaded instead, so a cover
     * is set either way. Cover outputs are not added to compressedPathListPass, so the cleanup
     * after publishing leaves them on disk.
     */
    private void tinyCoverImageView(final String _imagePath) {
        // An empty path starts nothing.
        if (!TextUtils.isEmpty(_imagePath)) {
            Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (!isSuccess) {
                        fillCoverImageView(_imagePath);
                        uploadCoverImage(_imagePath);
                    } else {
                        fillCoverImageView(outfile);
                        uploadCoverImage(outfile);
                    }
                }
            });
        }
    }

    /**
     * 表述：上传封面
     *
     * @方法名:uploadCoverImage
     * @传入参数: @param _imagePathOutfile
     * @return void
     */
    private void uploadCoverImage(final String _imagePathOutfile) {
        // Runs on a fixed pool of 2 threads, and startRequest is called from that background
        // thread.
        ThreadUtils.executeByFixed(2, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String uploadUrl = Constants.getInstance().uploadCoverLogoImg();
                Request<String> request = new StringRequest(uploadUrl, RequestMethod.POST);
                // The single multipart part is named imageFile and holds the compressed file, or
                // the original when compression failed.
                request.add("imageFile", new FileBinary(new File(_imagePathOutfile)));
                request.setMultipartFormEnable(true);
                // Tag 714 with no parameter map. On code 20000 the suffix from the response data
                // replaces urlSuffixPass, so a later cover choice overwrites an earlier one.
                startRequest(714, request, null, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int responseCode, Response<String> response, Request<String> request, Map<String, Object> paramsMap) {
                        CoverImageBeanTools systemImageBeanTools = CoverImageBeanTools.getCoverImageBeanTools(response.get());
                        if (systemImageBeanTools != null) {
                            if (systemImageBeanTools.getCode() == 20000) {
                                urlSuffixPass = systemImageBeanTools.getData().getUrlSuffix();
                            } else {
                                // Non-success codes are only logged, urlSuffixPass keeps its
                                // previous value, and the user sees no message.
                                CommUtils.addLog(714, request, null, CommUtils.addLogFormatCodeMessage(systemImageBeanTools.getCode(), systemImageBeanTools.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int responseCode, Response<String> response, Request<String> request, Map<String, Object> paramsMap) {
                        // Transport failures are logged with the exception formatted by CommUtils,
                        // and no message is shown.
                        CommUtils.addLog(responseCode, request, paramsMap, CommUtils.addLogFormatException(response.getException()));
                    }
                }, true, false);
                return urlSuffixPass;
            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    /**
     * 表述：设置封面
     *
     * @方法名:fillCoverImageView
     * @传入参数: @param _imagePath
     * @return void
     */
    private void fillCoverImageView(final String _imagePath) {
        // An empty path leaves both views as they are. The else branch below runs only when
        // imageViewCoverBig is null, and then it shows the add placeholder again.
        if (!TextUtils.isEmpty(_imagePath)) {
            if (layContentAddCover != null) {
                layContentAddCover.setVisibility(View.GONE);
            }
            if (imageViewCoverBig != null) {
                imageViewCoverBig.setVisibility(View.VISIBLE);
                // Tapping the shown cover reopens the cover action sheet so the cover can be
                // replaced.
                imageViewCoverBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (KeyboardUtils.isSoftInputVisible(ComPublishActivity.this)) {
                            KeyboardUtils.hideSoftInput(ComPublishActivity.this);
                        }
                        methodCoverShowDialog();
                    }
                });
                // A long press previews the cover alone. Returning true consumes the event, so the
                // click listener does not also fire.
                imageViewCoverBig.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (KeyboardUtils.isSoftInputVisible(ComPublishActivity.this)) {
                            KeyboardUtils.hideSoftInput(ComPublishActivity.this);
                        }
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(_imagePath);
                        Album.gallery(ComPublishActivity.this)
                                .checkedList(imageList)
                                .checkable(false)
                                .widget(
                                        Widget.newDarkBuilder(ComPublishActivity.this)
                                                .title("图片查看")
                                                .build())
                                .onResult(new Action<ArrayList<String>>() {
                                    @Override
                                    public void onAction(ArrayList<String> result) {

                                    }
                                })
                                .start();
                        return true;
                    }
                });
                // Loads the local file center-cropped with disk caching turned off.
                Glide.with(this).load(new File(_imagePath)).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageViewCoverBig);
            } else {
                if (imageViewCoverBig != null) {
                    imageViewCoverBig.setVisibility(View.GONE);
                }
                if (layContentAddCover != null) {
                    layContentAddCover.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Compresses one attachment. The view and uploadImageListPass get the same ImageBean, so their
     * order stays the same. Only successful outputs go into compressedPathListPass; on failure the
     * source path is used and later kept on disk.
     */
    private void fillImagesLogic(final String _imagePath) {
        if (!TextUtils.isEmpty(_imagePath)) {
            Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (!isSuccess) {
                        ImageBean imageSelfBean = new ImageBean(_imagePath);
                        if (imagePickerViewPublish != null) {
                            imagePickerViewPublish.addData(imageSelfBean);
                        }
                        uploadImageListPass.add(imageSelfBean);
                    } else {
                        compressedPathListPass.add(outfile);
                        ImageBean imageSelfBean = new ImageBean(outfile);
                        if (imagePickerViewPublish != null) {
                            imagePickerViewPublish.addData(imageSelfBean);
                        }
                        uploadImageListPass.add(imageSelfBean);
                    }
                }
            });
        }
    }


    @Override
    public void onEvent(int code, Bundle bundle, Object obj) {

    }

    /**
     * Delivered on the main thread so a toast can be shown. Only message 320 is handled, and only
     * to warn when the network is not connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventComPulish(EventBusComPublish _eventBusComPublish) {
        if (_eventBusComPublish != null) {
            if (_eventBusComPublish.getMessage() == 320) {
                if (!NetworkUtils.isConnected()) {
                    CommUtils.displayToastShort(ComPublishActivity.this, "网络连接失败，请稍后重试");
                }
            }
        }
    }


    /**
     * 表述：返回上页监控后进行的操作
     *
     * @方法名:methodBack
     * @return void
     */
    @Override
    protected void methodBack() {
        // Finishes the page only while it is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(ComPublishActivity.this);
        }
    }

    @Override
    protected void onClickNodata(View view) {

    }

    /**
     * 表述：编辑情况
     *
     * @方法名:checkEdit
     * @return void
     */
    private void checkEdit() {
        // Any publish progress dialog is dismissed before deciding whether to leave.
        checkUploadDialog(materialDialogUpload);
        KeyboardUtils.hideSoftInput(this);
        String title = textViewTitlePulish.getText().toString().trim();
        String intro = textViewIntroPulish.getText().toString().trim();
        // Unsaved content means a non-blank title or body, a visible cover, or at least one
        // attachment. With none of these the page closes at once through methodBack.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(intro) || imageViewCoverBig.getVisibility() == View.VISIBLE || !uploadImageListPass.isEmpty()) {
            // mAlertView works as a toggle. If an alert is still showing, this press only
            // dismisses it and clears the field instead of prompting.
            if (mAlertView == null || !mAlertView.isShowing()) {
                mAlertView = new AlertView("", "您还未编辑完成，确定退出吗？", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        //判断是否是拓展按钮（-1为取消按钮）
                        if (position != -1) {
                            methodBack();
                        } else {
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
        } else {
            methodBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with repeat count 0 goes to checkEdit and is consumed by returning true.
        // Other keys and repeated back events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            checkEdit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void checkUploadDialog(MaterialDialog materialDialog) {
        // Null-safe dismiss used on the publish result paths, in checkEdit and in onDestroy.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
        // References are dropped after super.onDestroy, and the progress dialog is dismissed if it
        // is still showing.
        if (!TextUtils.isEmpty(urlSuffixPass)) {
            urlSuffixPass = null;
        }
        if (compressOptions != null) {
            compressOptions = null;
        }
        if (mAlertView != null) {
            mAlertView = null;
        }
        checkUploadDialog(materialDialogUpload);
        // Balances the guarded registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}

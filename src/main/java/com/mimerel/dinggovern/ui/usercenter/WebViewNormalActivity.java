package com.mimerel.dinggovern.ui.usercenter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.JsBridgeInterface;
import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.ImgSaveToPhoneAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentBrowserPhotoAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentStartCameraBean;
import com.mimerel.dinggovern.response.InsuranceShareToThridPlatfromBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ProgressView;
import com.mimerel.dinggovern.views.X5WebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import org.json.JSONObject;

/**
 * Hosts pages in an X5WebView and serves the native camera, album, share and save-image requests
 * that page scripts make through jsBridgeInterface.
 */
public class WebViewNormalActivity extends ErrorActivity
        implements Contract.DownloadPresenter, View.OnTouchListener {

    private static final int SDK_PAY_FLAG = 1;

    @BindView(com.mimerel.dinggovern.R.id.layoutprogressbarnomal)
    MaterialProgressBar materialProgressBar;
    @BindView(com.mimerel.dinggovern.R.id.framelayoutwebviewnomal)
    FrameLayout frameLayoutWebviewNomal;
    private X5WebView mWebView;
    private String isjumpfrom_hometop_title;
    private String titleName = "";
    private int jumpFromFlag;
    private int webViewFlag;
    private String webViewFlagBack;
    private int extraCode;
    private String extra_availableId_flag;
    private String extra_shopstoreid_flag;
    private String payToken_upLoad;

    private int productIdPass;
    private AlertView mAlertView;
    private boolean loadError;
    private ProgressView progressView;
    private DownloadRequest mRequest;

    private UMShareListener umShareListener;
    private IWXAPI mWinXinApi;
    private Bitmap bitmapShareTemp;

    /**
     * 用户拒绝过权限时引导去设置页
     */
    private PermissionSetting mSetting;

    private CompositeDisposable mCompositeDisposable;
    /**
     * These blank finals have no initializer, so the language requires every constructor to assign
     * each of them exactly once.
     */
    private final int RXBUS_MIDDLETITLE;

    private Handler handlerNomal;
    /**
     * These are message codes for the handlers declared around them. Each code must stay distinct
     * so that messages can be told apart.
     */
    private final int HANDLER_NOMAL_FLAG;
    private final int HANDLER_QCODE_FLAG;
    private final int HANDLER_PROGRESS_FLAG;
    private final int HANDLER_TEXTURL_PRIVACY_POLICY;
    private final int HANDLER_TEXTURL_USER_AGREEMENT;
    private Handler mHandler;

    private String decorationHouseprojectid;
    private String decorationOrderNumber;
    private String decorationOrderId;
    private int productCountPass;
    private String webViewFlagBackAccount;
    private ApiRequestListener<JSONObject> apiRequestListener;
    private HttpListener<JSONObject> httpListener;
    private ApiRequestListenerUpload<String> apiRequestListenerUpload;
    private HttpListener<String> httpListenerUpload;
    private BaseBottomDialog shareDialogBottomOutside;
    private MaterialDialog shareDialogInside;
    private MaterialDialog shareDialog;
    private MaterialDialog materialDialogSubmit;
    private MaterialDialog materialDialogGainBusinessId;
    private ImageSaveToPhoneAlbumSub imageSaveToPhoneAlbumSub;
    private Tiny.FileCompressOptions compressOptions;
    private ErrorActivity.ToolbarHelper toolbarHandler;
    private PicInComplaintChooseCallback picInComplaintChooseCallback;
    private String requestCurrentLoadPgeUrl;

    private WebWatcherReceiver mWebWatcherReceiver;
    private MaterialDialog materialDialogDebug;

    float x;
    float y;

    /**
     * 监听Home键的广播接收者
     */
    private class WebWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Only the "homekey" reason closes this page; the same broadcast is also sent for
                // other reasons, and those leave the page open. TextUtils.equals treats a missing
                // reason as no match, so a null extra is harmless. The alive check keeps a late
                // broadcast from finishing a page that is already finishing or destroyed.
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)
                        && ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                    //Home键监听
                    ActivityUtils.finishActivity(WebViewNormalActivity.this);
                }
            }
        }
    }

    private ShareListenerInterface shareListenerInterface;

    /**
     * 拍照
     */
    public static final int FLAG_PHOTO_CAMERA = 0;
    /**
     * 从相册选择
     */
    public static final int FLAG_PHOTO_ALBUM_SELECTION = 1;

    /**
     * 选择图片方式的回调
     */
    interface PicInComplaintChooseCallback {
        /**
         * 点击了拍摄照片
         */
        void clickCamera(int flagFrom);

        /**
         * 点击了从相册选择
         */
        void clickAlbum(int flagFrom, int maxImages);

    }

    /**
     * JS调用底层保险接口的回调
     */
    private InsuranceCallBackSub insuranceCallBackSub;

    /**
     * JS调用原生的相机、相册、分享、保存图片
     */
    private JsBridgeInterface jsBridgeInterface = new JsBridgeInterface() {
        @Override
        public void intentStartCamera(String s) {
            // The bean is parsed before the permission check so that the same captured instance
            // reaches the callback whether it runs now or later, after the asynchronous grant.
            InSureIntentStartCameraBean inSureIntentStartCameraBean = JSON.toJavaObject(JSON.parseObject(s),
                    InSureIntentStartCameraBean.class);
            // All three permissions must already be held to skip the prompt. If any one is
            // missing, the request below asks for all three together.
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.CAMERA"})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                if (insuranceCallBackSub != null) {
                    insuranceCallBackSub.intentStartCameraCallBack(FLAG_PHOTO_CAMERA, inSureIntentStartCameraBean);
                }
            } else {
                // Before the system prompt appears, an explanation dialog is shown first. The
                // system request starts only from its doSomeThing callback.
                CommUtils.authorityRequest(mActivityInstance,
                        "\u9700\u8981\u6253\u5f00\u60a8\u7684\u76f8\u673a\u548c\u76f8\u518c\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u626b\u7801\u626b\u4e00\u626b\u4ece\u76f8\u518c\u8bfb\u53d6\u4e8c\u7ef4\u7801\u3001\u62cd\u6444\u56fe\u7247\u5b58\u50a8\u5230SD\u5361\u3001\u4ece\u76f8\u518c\u9009\u53d6\u56fe\u7247\u3001\u6216\u8005\u4ece\u76f8\u518c\u9009\u62e9\u4e8c\u7ef4\u7801\u7684\u529f\u80fd",
                        new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance).runtime()
                                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // This check runs again at grant time, because the grant
                                        // arrives asynchronously. If no handler is set by then,
                                        // the JS request is dropped without any reply.
                                        if (insuranceCallBackSub != null) {
                                            insuranceCallBackSub.intentStartCameraCallBack(FLAG_PHOTO_CAMERA,
                                                    inSureIntentStartCameraBean);
                                        }
                                    }
                                }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "\u83b7\u53d6\u6743\u9650\u5931\u8d25");
                                        // A toast is always shown on denial. The settings page is
                                        // offered only when a permission was denied permanently,
                                        // since the system will no longer show its own dialog for
                                        // it.
                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                            // The same request code is used by all three bridge
                                            // methods, so a result from the settings page cannot
                                            // show which bridge action led to it.
                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                        }
                                    }
                                }).start();
                    }
                });
            }
        }

        @Override
        public void intentBrowserPhotoAlbum(String s) {
            InSureIntentBrowserPhotoAlbumBean intentBrowserPhotoAlbumBean = JSON.toJavaObject(JSON.parseObject(s),
                    InSureIntentBrowserPhotoAlbumBean.class);
            // Album browsing needs only the two storage permissions. The camera permission is not
            // checked or requested here.
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                if (insuranceCallBackSub != null) {
                    insuranceCallBackSub.intentBrowserPhotoAlbumCallBack(FLAG_PHOTO_ALBUM_SELECTION,
                            intentBrowserPhotoAlbumBean);
                }
            } else {
                CommUtils.authorityRequest(mActivityInstance,
                        "\u9700\u8981\u6253\u5f00\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u626b\u7801\u4ece\u76f8\u518c\u8bfb\u53d6\u4e8c\u7ef4\u7801\u3001\u62cd\u6444\u56fe\u7247\u5b58\u50a8\u5230SD\u5361\u3001\u4ece\u76f8\u518c\u9009\u53d6\u56fe\u7247\u7684\u529f\u80fd",
                        new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance).runtime()
                                .permission("android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // Repeats the null check at grant time for the same reason
                                        // as the camera path: the grant arrives later, and the
                                        // handler may be unset by then.
                                        if (insuranceCallBackSub != null) {
                                            insuranceCallBackSub.intentBrowserPhotoAlbumCallBack(FLAG_PHOTO_ALBUM_SELECTION,
                                                    intentBrowserPhotoAlbumBean);
                                        }
                                    }
                                }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "\u83b7\u53d6\u6743\u9650\u5931\u8d25");
                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                        }
                                    }
                                }).start();
                    }
                });
            }
        }

        @Override
        public void shareToThridPlatfrom(String s) {
            // Sharing needs no runtime permission, so the parsed bean goes straight to the
            // handler. With no handler set, the call does nothing.
            InsuranceShareToThridPlatfromBean bean = JSON.toJavaObject(JSON.parseObject(s),
                    InsuranceShareToThridPlatfromBean.class);
            if (insuranceCallBackSub != null) {
                insuranceCallBackSub.shareToThridPlatfromCallBack(bean);
            }
        }

        @Override
        public void imgSaveToPhoneAlbum(String s) {
            ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean = JSON.toJavaObject(JSON.parseObject(s),
                    ImgSaveToPhoneAlbumBean.class);
            // The URL is taken from the bean once, before any prompt, and the same value is handed
            // over on both the immediate path and the granted path.
            String imageLoadUrl = imgSaveToPhoneAlbumBean.getImgUrl();
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                if (insuranceCallBackSub != null) {
                    insuranceCallBackSub.imageSaveToPhoneAlbumCallBack(imageLoadUrl, imgSaveToPhoneAlbumBean);
                }
            } else {
                CommUtils.authorityRequest(mActivityInstance,
                        "\u9700\u8981\u6253\u5f00\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u626b\u7801\u4ece\u76f8\u518c\u8bfb\u53d6\u4e8c\u7ef4\u7801\u3001\u62cd\u6444\u56fe\u7247\u5b58\u50a8\u5230SD\u5361\u3001\u4ece\u76f8\u518c\u9009\u53d6\u56fe\u7247\u7684\u529f\u80fd",
                        new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance).runtime()
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_EXTERNAL_STORAGE").rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // The URL and bean captured before the prompt are reused
                                        // here, so the JSON string is not parsed a second time.
                                        if (insuranceCallBackSub != null) {
                                            insuranceCallBackSub.imageSaveToPhoneAlbumCallBack(imageLoadUrl,
                                                    imgSaveToPhoneAlbumBean);
                                        }
                                    }
                                }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "\u83b7\u53d6\u6743\u9650\u5931\u8d25");
                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                        }
                                    }
                                }).start();
                    }
                });
            }
        }
    };
}

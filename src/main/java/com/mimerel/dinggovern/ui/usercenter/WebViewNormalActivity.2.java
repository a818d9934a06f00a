package com.mimerel.dinggovern.ui.usercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.mimerel.dinggovern.pay.PayResult;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.ShareInfoBean;
import com.mimerel.dinggovern.response.ShareInfoTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.SuggestionAddImageBean;
import com.mimerel.dinggovern.response.SuggestionAddImageTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ProgressView;
import com.mimerel.dinggovern.views.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

/**
 * 通用网页页面：承载X5WebView，并处理分享、图片上传、授权、支付以及接口请求的回调。
 */
public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter, View.OnTouchListener {
    private final int RXBUS_MIDDLETITLE = 15;
    //webview加载不同的跳转链接
    private int webViewFlag = 0;
    private String webViewFlagBack = "";
    private String webViewFlagBackAccount = "";
    //web 加载链接错误
    private boolean loadError = false;
    /**
     * Holds the latest "添加成功" alert; it is replaced on each successful add to cart.
     */
    private AlertView mAlertView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private int productCountPass = 1;
    private int productIdPass;
    private X5WebView mWebView;
    //设置分享弹窗
    private MaterialDialog shareDialog;
    private MaterialDialog shareDialogInside;

    //handler使用
    private final int HANDLER_NOMAL_FLAG = 202;
    private final int HANDLER_QCODE_FLAG = 2022;
    private final int HANDLER_PROGRESS_FLAG = 2122;
    private final int HANDLER_TEXTURL_PRIVACY_POLICY = 2123;
    private final int HANDLER_TEXTURL_USER_AGREEMENT = 2124;

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * activity, normally the main thread. Every case touches views.
     */
    private Handler handlerNomal = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_NOMAL_FLAG://加载返回的url
                    // A null or empty URL is treated as a load failure. A non-empty URL is dropped
                    // if mWebView is already null.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) msg.obj);
                        }
                    } else {
                        netWorkError();
                    }
                    break;
                case HANDLER_QCODE_FLAG://获取到二维码
                    final String codeResult = (String) msg.obj;
                    // A message can arrive after the activity has finished, so the dialog is only
                    // built while it is alive.
                    if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                        new MaterialDialog.Builder(WebViewNormalActivity.this)
                                .title("扫描结果")
                                .content("该链接将跳转到外部页面：\r\n" + codeResult)
                                .positiveText("打开链接")
                                .negativeText("关闭")
                                .neutralText("复制链接")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri uri = Uri.parse(codeResult);    //url为你要链接的地址
                                        intent.setData(uri);
                                        // The chooser opens only when at least one app can handle
                                        // the VIEW intent for the scanned text; otherwise the user
                                        // sees a toast.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            PackageManager packageManager = getPackageManager();
                                            intent.resolveActivity(packageManager);
                                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {
                                            // 17 is the value of Gravity.CENTER, which centres the
                                            // toast.
                                            ToastUtils.make().setGravity(17, 0, 0);
                                            ToastUtils.showShort("没有匹配的程序打开该链接~");
                                        }
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copies the scanned text as plain text; the label is not
                                        // shown to the user.
                                        ClipData cData = ClipData.newPlainText("newPlainTextLabel", codeResult);
                                        cmb.setPrimaryClip(cData);
                                        ToastUtils.make().setGravity(17, 0, 0);
                                        ToastUtils.showShort("复制成功~");
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .cancelable(true)
                                .show();
                    }
                    break;
                case HANDLER_PROGRESS_FLAG:
                    // msg.obj must be an Integer progress value. 100 hides the bar, and any other
                    // value shows it at that value. A null or non-Integer obj throws when it is
                    // cast or unboxed.
                    if ((Integer) msg.obj == 100) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress((Integer) msg.obj);
                        }
                    }
                    break;
                case HANDLER_TEXTURL_PRIVACY_POLICY://加载返回的url
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) msg.obj);
                        }
                    } else {
                        netWorkError();
                    }
                    break;
                case HANDLER_TEXTURL_USER_AGREEMENT://加载返回的url
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) msg.obj);
                        }
                    } else {
                        netWorkError();
                    }
                    break;
            }
        }
    };

    //分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Every share callback ends in closeShareDialog. onStart calls it before a new
            // progress dialog is assigned to shareDialog.
            closeShareDialog();
            // The progress dialog is built only while the activity is alive; a share that starts
            // after finish shows nothing.
            if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                shareDialog = new MaterialDialog.Builder(WebViewNormalActivity.this)
                        .content("请稍等~")
                        .progress(true, 0)
                        .show();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            closeShareDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            closeShareDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            closeShareDialog();
        }
    };

    /**++++++++++++++++++++++++++++++++++++++++++相关授权+++++++++++++++++++++++++++++++++++++++++++++++++++*/
    private PermissionSetting mSetting;

    //拍照回调接口对象
    interface PicInComplaintChooseCallback {
        /**
         * requestCodeId identifies the caller; remainNum is handed on unchanged to clickAlum.
         */
        void clickCamera(int requestCodeId);
        void clickAlbum(int requestCodeId, int remainNum);
    }

    /**
     * Handles upload results only for code 604; onStart does nothing here.
     */
    private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
        @Override
        public void onStart(int requestCodeId) {

        }

        @Override
        public void addLog(int requestCodeId, Request<String> request, Map<String, Object> param, String result) {
            CommUtils.addLog(requestCodeId, request, param, result);
        }

        @Override
        public void onSuccess(int requestCodeId, Response<String> response, Request<String> request, Map<String, Object> param) {
            SuggestionAddImageTools suggestionAddImageTools = null;
            //图片上传结果
            if (requestCodeId == 604) {
                suggestionAddImageTools = SuggestionAddImageTools.getSuggestionAddImageTools(response.get().toString());
                if (suggestionAddImageTools != null) {
                    // 20000 is the success code in the response body. Any other code is shown
                    // through onError and then logged with its code and message.
                    if (suggestionAddImageTools.getCode() == 20000) {
                        ArrayList<SuggestionAddImageBean> listInfo = (ArrayList<SuggestionAddImageBean>) suggestionAddImageTools.getData();
                        String evenJsonString;
                        if (listInfo != null && !listInfo.isEmpty()) {
                            for (SuggestionAddImageBean item : listInfo) {
                                // Makes one script call per uploaded image. The URL is wrapped in
                                // a one-element JSON array; for example, url a.jpg gives
                                // javascript:reviewImage(["a.jpg"]).
                                evenJsonString = "javascript:reviewImage(" + JSON.toJSONString(new String[]{item.getUrl()}) + ")";

                                mWebView.evaluateJavascript(evenJsonString, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        //此处为js返回的结果
                                    }
                                });
                            }
                        }
                    } else {
                        apiRequestListenerUpload.onError(requestCodeId, suggestionAddImageTools.getCode(), suggestionAddImageTools.getMessage());
                        apiRequestListenerUpload.addLog(requestCodeId, request, param, CommUtils.addLogFormatCodeMessage(suggestionAddImageTools.getCode(), suggestionAddImageTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int requestCodeId, int errorCode, String errorMessage) {
            CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
        }
    };

    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> param) {
            // Only HTTP 200 is passed on to body parsing; any other status shows a
            // connection-failure toast.
            if (response.getHeaders().getResponseCode() == 200) {
                if (response != null) {
                    apiRequestListenerUpload.onSuccess(what, response, request, param);
                }
            } else {
                CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> param) {
            // mActivityInstance is cast to ErrorActivity, so it must be an ErrorActivity instance.
            CommUtils.onFailedUpload((ErrorActivity)mActivityInstance, response);
        }
    };

    //拍照回调接口
    private PicInComplaintChooseCallback picInComplaintChooseCallback = new PicInComplaintChooseCallback() {
        @Override
        public void clickCamera(final int requestCodeId) {
            // The camera opens directly only when the camera, write-storage and read-storage
            // permissions are all granted. Otherwise an explanation is shown first, and the
            // runtime request runs from its callback.
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.CAMERA"}) &&
                    AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}) &&
                    AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                takePhotoCamera();
            } else {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(WebViewNormalActivity.this)
                                .runtime()
                                .permission("android.permission.CAMERA")
                                .rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        takePhotoCamera();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(@NonNull List<String> permissions) {
                                        ToastUtils.showShort("获取权限失败");
                                        // 如果用户点击了“禁止且不再提醒”，则弹出设置对话框
                                        if (AndPermission.hasAlwaysDeniedPermission(WebViewNormalActivity.this, permissions)) {
                                            // 681 is the request code for the settings screen; the
                                            // camera and album paths use the same code.
                                            mSetting.showSetting(681, WebViewNormalActivity.this, permissions);
                                        }
                                    }
                                })
                                .start();
                    }
                });
            }
        }
        @Override
        public void clickAlbum(final int requestCodeId, final int remainNum) {
            // The album path also needs the camera permission, and the request below asks for all
            // three.
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.CAMERA"}) &&
                    AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}) &&
                    AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                clickAlum(remainNum);
            } else {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance)
                                .runtime()
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // remainNum is passed through unchanged from the caller.
                                        clickAlum(remainNum);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "获取权限失败");
                                        // 如果用户点击了“禁止且不再提醒”，则弹出设置对话框
                                        if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                                            mSetting.showSetting(681, mActivityInstance, permissions);
                                        }
                                    }
                                })
                                .start();
                    }
                });
            }
        }
    };

    /**
     * 分享监听
     */
    private ShareListenerInterface shareListenerInterface = new ShareListenerInterface() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Same sequence as umShareListener, but it uses shareDialogInside and
            // mActivityInstance.
            closeShareDialogInSide();
            if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                shareDialogInside = new MaterialDialog.Builder(mActivityInstance)
                        .content("请稍等~")
                        .progress(true, 0)
                        .show();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            closeShareDialogInSide();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            closeShareDialogInSide();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            closeShareDialogInSide();
        }
    };

    private String requestCurrentLoadPgeUrl = "";
    private MaterialDialog materialDialogGainBusinessId;

    //支付结果回调
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what == 1 is handled; msg.obj must then be the Map<String, String> payment
                // result.
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 同步返回需要验证的信息
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.d("itchen--->resultInfo=" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        method_pay_success();
                    } else {
                        method_pay_fail("订单支付失败~");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    float x = 0;
    float y = 0;

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int requestCodeId) {
            loadingGone();
        }

        @Override
        public void addLog(int requestCodeId, Request<JSONObject> request, Map<String, Object> param, String result) {
            CommUtils.addLog(requestCodeId, request, param, result);
        }

        @Override
        public void onSuccess(int requestCodeId, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            SingleObjectTools singleObjectTools = null;
            ShareInfoTools shareInfoTools = null;
            // Only 632, 671 and 804 are parsed here. Every other listed code is handed to
            // method_result unchanged, and unlisted codes are ignored.
            switch (requestCodeId) {
                case 12:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 608:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 628:
                    method_result(requestCodeId, response, request, param);
                    break;
                //加入购物车
                case 632:
                    singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (!ObjectUtils.isEmpty(singleObjectTools)) {
                        if (singleObjectTools.getCode() == 20000) {
                            // Emits 1 then 2 on the main thread. Flag 1 shows the "添加成功" alert and
                            // records the product in the local cart; flag 2 starts a 500 ms timer
                            // that calls checkClose again. Both steps are bound to DESTROY and
                            // kept in mCompositeDisposable, so neither runs after the activity is
                            // destroyed.
                            mCompositeDisposable.add(Observable.just(1, 2)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer flag) throws Exception {
                                            if (flag == 1) {
                                                checkClose();
                                                mAlertView = new AlertView("", "添加成功", null, null, null, WebViewNormalActivity.this, AlertView.Style.Alert, null);
                                                mAlertView.setCancelable(true).show();
                                                ShopGoodsEntity shopGoodsEntity = new ShopGoodsEntity();
                                                // productIdPass and productCountPass must already
                                                // hold the item being added when code 632 succeeds;
                                                // with no other assignment the quantity stored is
                                                // the default of 1.
                                                shopGoodsEntity.setProductid(String.valueOf(productIdPass));
                                                shopGoodsEntity.setNumber(productCountPass);
                                                _sessionErrorActivity.insertShopCar(shopGoodsEntity, WebViewNormalActivity.this);
                                                _sessionErrorActivity.setTotalNumber(_sessionErrorActivity.getTotalNumber());
                                            } else if (flag == 2) {
                                                // The 500 ms delay gives the alert shown under flag
                                                // 1 about half a second before checkClose runs a
                                                // second time.
                                                mCompositeDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                        .subscribe(new Consumer<Long>() {
                                                            @Override
                                                            public void accept(Long delayTick) throws Exception {
                                                                checkClose();
                                                            }
                                                        }));
                                            }
                                        }
                                    }));
                        } else {
                            apiRequestListener.onError(requestCodeId, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(requestCodeId, request, param, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
                case 668:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 669:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 670:
                    method_result(requestCodeId, response, request, param);
                    break;
                //获取要加载的url
                case 671:
                    singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            final String data = singleObjectTools.getData();
                            // Hides the loading view before the URL is loaded; onStart does
                            // nothing else.
                            onStart(requestCodeId);
                            if (!TextUtils.isEmpty(data)) {
                                // When handlerNomal exists, the URL is loaded straight away.
                                // Otherwise the call is posted through Observable.just(1) on the
                                // main thread, or made directly if mCompositeDisposable is also
                                // null. The posted call is not bound to the activity lifecycle.
                                if (handlerNomal != null) {
                                    method_loadUrl(data);
                                } else {
                                    if (mCompositeDisposable != null) {
                                        mCompositeDisposable.add(Observable.just(1)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer flag) throws Exception {
                                                        if (flag == 1) {
                                                            method_loadUrl(data);
                                                        }
                                                    }
                                                }));
                                    } else {
                                        method_loadUrl(data);
                                    }
                                }
                            } else {
                                // Code 20000 with empty data is not loaded; only the server
                                // message is shown as a toast.
                                CommUtils.displayToastShort(WebViewNormalActivity.this, singleObjectTools.getMessage());
                            }
                        } else {
                            apiRequestListener.onError(requestCodeId, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(requestCodeId, request, param, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
                case 678:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 694:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 697:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 699:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 765:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 775:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 798:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 799:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 801:
                    method_result(requestCodeId, response, request, param);
                    break;
                //获取分享信息
                case 804:
                    shareInfoTools = ShareInfoTools.getShareInfoTools(response.get().toString());
                    // A response that parses to null is dropped without a message, and
                    // materialDialogGainBusinessId is not passed to checkMaterialDialog.
                    if (shareInfoTools != null) {
                        if (shareInfoTools.getCode() == 20000) {
                            // materialDialogGainBusinessId goes to checkMaterialDialog on both the
                            // success and the error branch, before anything else is shown.
                            CommUtils.checkMaterialDialog(materialDialogGainBusinessId);
                            // The code passed here is ignored: onStart only calls loadingGone(),
                            // so 6380 has the same effect as requestCodeId.
                            onStart(6380);
                            ShareInfoBean findRentAndSellProductsShareBean =  shareInfoTools.getData();
                            // With code 20000 but no data, no share dialog appears and nothing is
                            // reported.
                            if (findRentAndSellProductsShareBean != null) {
                                createShareDialogForRentAndSell(findRentAndSellProductsShareBean);
                            }
                        } else {
                            CommUtils.checkMaterialDialog(materialDialogGainBusinessId);
                            apiRequestListener.onError(requestCodeId, shareInfoTools.getCode(), shareInfoTools.getMessage());
                            apiRequestListener.addLog(requestCodeId, request, param, CommUtils.addLogFormatCodeMessage(shareInfoTools.getCode(), shareInfoTools.getMessage()));
                        }
                    }
                    break;
                case 808:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2615:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2616:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2618:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2619:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2620:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2621:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2622:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2623:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2624:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 2626:
                    method_result(requestCodeId, response, request, param);
                    break;
                case 6270:
                    method_result(requestCodeId, response, request, param);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCodeId, int errorCode, String errorMessage) {
            // 632 (add to cart) and 804 (share info) only show an alert after the token check and
            // leave the page as it is.
            if (requestCodeId == 632) {
                CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommTools.errorAlertViewFullAll(mActivityInstance, errorCode, errorMessage);
                    }
                });
            } else if (requestCodeId == 804) {
                CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommTools.errorAlertViewFullAll(mActivityInstance, errorCode, errorMessage);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, WebViewNormalActivity.this, errorCode, errorMessage);
                    }
                });
                // For every other code, netWorkError runs right away, whatever errorTokenOrEqument
                // decides to do with the callback.
                netWorkError();
            }
        }
    };

    /**
     * Listener for JSON requests. It forwards HTTP 200 bodies to apiRequestListener and turns
     * everything else into the error page.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // Only HTTP 200 reaches the body parser. Any other status, and any failure reported to
            // onFailed, ends in netWorkError.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, param);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // 201 is passed to CommUtils.onFailed as given, and the error page follows in every
            // case.
            CommUtils.onFailed(WebViewNormalActivity.this, 201, response);
            netWorkError();
        }
    };

    private ProgressView progressView;

}

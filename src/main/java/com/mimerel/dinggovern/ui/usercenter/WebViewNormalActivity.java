/*
 * Hosts a web page in an X5WebView and picks what to load from the intent extra
 * "extra_webview_flag". Most flags POST session and page keys to a server endpoint whose JSON
 * reply carries the page URL, while a few flags load a URL from the extras directly. Every load is
 * posted through handlerNomal, and server replies pass from httpListener to apiRequestListener and
 * then to method_result and method_handlerData. Page scripts reach native code through the objects
 * registered in initViews; results go back by evaluateJavascript on a callback name the page
 * supplied. Payment outcomes end in method_pay_success or method_pay_fail, and back handling
 * combines webViewFlagBack, webViewFlagBackAccount, jumpFromFlag and the web history.
 */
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
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.pay.PayResult;
import com.mimerel.dinggovern.response.ShareInfoBean;
import com.mimerel.dinggovern.response.ShareInfoTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.SuggestionAddImageBean;
import com.mimerel.dinggovern.response.SuggestionAddImageTools;
import com.mimerel.dinggovern.utils.CommTools;
import com.tencent.smtt.sdk.ValueCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.X5CorePreLoadService;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.enu.PayResultToH5;
import com.mimerel.dinggovern.event.EventBusAddressKill;
import com.mimerel.dinggovern.event.EventBusAddressNotice;
import com.mimerel.dinggovern.event.EventFromNoticeDetail;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.event.RxMiddleTitle;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.response.PaymentResultSendToH5;
import com.mimerel.dinggovern.ui.houserentorsell.HousePublishSubmitActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsListActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.album.Album;
import java.io.File;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.JsBridgeListener;
import com.mimerel.dinggovern.ui.person.PersonMallActivity;
import com.mimerel.dinggovern.ui.videoplay.MJavascriptInterface;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.adapter.ShareViewAdapter;
import com.mimerel.dinggovern.response.ShareBean;
import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.response.FarmBean;
import com.tencent.mmkv.MMKV;
import me.shaohui.bottomdialog.BottomDialog;
import android.view.KeyEvent;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.downLoad.DownloadCallback;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.yanzhenjie.nohttp.Headers;
import com.mimerel.dinggovern.response.InsuranceCallBackAlbum;
import com.mimerel.dinggovern.response.InsuranceCallBackCamera;
import com.mimerel.dinggovern.response.InsuranceCallBackFather;
import com.mimerel.dinggovern.utils.DomeImage;
import com.zxy.tiny.callback.FileCallback;
import android.webkit.JavascriptInterface;
import com.alibaba.fastjson.TypeReference;
import com.mimerel.dinggovern.event.EventBusPickUpAddress;
import com.mimerel.dinggovern.response.AccountPaySubmitBean;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.WebViewJsonObject;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;
import com.mimerel.dinggovern.ui.person.OrderHistoryActivity;
import com.mimerel.dinggovern.ui.person.PersonDetailFeeActivity;
import android.Manifest;
import android.content.IntentFilter;
import com.alipay.sdk.app.PayTask;
import com.mimerel.dinggovern.response.AlipayPayBean;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.rest.StringRequest;

/**
 * Hosts pages in an X5WebView and serves the native camera, album, share and save-image requests
 * that page scripts make through jsBridgeInterface.
 *
 * 通用网页页面：承载X5WebView，并处理分享、图片上传、授权、支付以及接口请求的回调。
 *
 * Web page screen that can open a bottom share sheet for the page's share data and reloads its
 * data only when the network is connected.
 *
 * Web page host that also saves web images to the camera album (Contract.DownloadPresenter) and
 * runs the share panel. Its back handling depends on webViewFlagBack, webViewFlagBackAccount and
 * jumpFromFlag.
 *
 * Activity that hosts a web page and exposes the native actions listed in getHtmlObject to the
 * page's script.
 */
public class WebViewNormalActivity extends ErrorActivity
        implements Contract.DownloadPresenter, View.OnTouchListener {

    /**
     * Must stay equal to the what value 1 that the pay thread in method_paymentAlipaySDK sets and
     * that mHandler switches on. Both of those places write the literal 1, so a change here has to
     * be matched there.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Shown when a save-image download starts and hidden when it finishes, fails or is cancelled
     * in tryDownload. onDestroy sets it to null, so download callbacks that arrive later skip it
     * through their null checks.
     */
    @BindView(com.mimerel.dinggovern.R.id.layoutprogressbarnomal)
    MaterialProgressBar materialProgressBar;
    /**
     * Container into which initViews adds mWebView at full size. It is bound from the layout
     * returned by getContentViewId, so it is only usable after that layout is inflated. onDestroy
     * empties it at once and then sets it to null in the deferred WebView teardown.
     */
    @BindView(com.mimerel.dinggovern.R.id.framelayoutwebviewnomal)
    FrameLayout frameLayoutWebviewNomal;
    /**
     * Built in code by initViews rather than inflated from the layout. onDestroy destroys it about
     * a second later and sets it to null, so callbacks that can run late check it for null first.
     */
    private X5WebView mWebView;

    //首页跳转过来的详情
    private String isjumpfrom_hometop_title;
    /**
     * Set in initToolBar from the extra "extra_category_id" (empty if absent) and used as the
     * first toolbar title. Page titles can replace it later through RxMiddleTitle messages with
     * code 15.
     */
    private String titleName = "";

    /**
     * Read from "extra_jumpfrom_where" in processExtraData. A value of 304 makes checkFinish open
     * HomeMainActivity with loginkey 410 when the page is left. buttonBuyNow passes 2630 on
     * unchanged and maps every other value to 275.
     */
    private int jumpFromFlag;

    /**
     * Read by sendMessageForRedDot; only 2622 adds the toolbar entry.
     */
    //webview加载不同的跳转链接
    private int webViewFlag = 0;
    /**
     * Set in initToolBar from "jumpfrom_payment" and may be null when the extra is absent. The
     * three wallet values make checkWebBack walk the web history and then go to HomeMainActivity
     * with loginkey 409. The comparisons use TextUtils.equals, which accepts null.
     */
    private String webViewFlagBack = "";
    private int extraCode;
    /**
     * Filled from "extra_vipcustomerid_flag". For flags 2620 and 2621, getServerDatas re-reads the
     * extra only while this is empty, then sends the value as availableId.
     */
    private String extra_availableId_flag;
    /**
     * Store id for flag 11. getServerDatas prefers this field and falls back to the same extra
     * read straight from the bundle when the field is empty.
     */
    private String extra_shopstoreid_flag;

    /**对外提供的支付的交易流水号**/
    private String payToken_upLoad;

    /**商品编码**/
    //商品ID
    private int productIdPass;

    /**
     * Holds the current stock alert and is replaced on each out-of-stock tap.
     *
     * Holds the latest "添加成功" alert; it is replaced on each successful add to cart.
     */
    private AlertView mAlertView;
    //web 加载链接错误
    private boolean loadError = false;
    /**
     * Thin bar added inside mWebView by initViews. handlerNomal shows it with the current value
     * while progress is below 100 and hides it at exactly 100.
     */
    private ProgressView progressView;
    /**
     * The save-image download in flight, or null when none is pending. A non-null value makes
     * tryDownload cancel the pending download instead of starting a second one. The finish, error
     * and cancel callbacks each reset it to null.
     */
    private DownloadRequest mRequest;

    //分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        // Closes any earlier waiting dialog before showing a new one, so only one shareDialog is
        // held at a time. The alive check keeps a dialog from being shown on an activity that is
        // finishing.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            closeShareDialog();
            if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                shareDialog = new MaterialDialog.Builder(WebViewNormalActivity.this)
                        .content("请稍等~")
                        .progress(true, 0)
                        .show();
            }
        }

        // The result, error and cancel callbacks all just close the waiting dialog. Nothing about
        // the outcome is reported to the page from this listener.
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
    /**
     * Created and registered in onCreate. Both share panels call isWXAppInstalled on it before
     * sharing to a WeChat target, and method_paymentWeChatSDK sends its PayReq through it.
     */
    private IWXAPI mWinXinApi;
    /**
     * Filled by the Glide targets in both shareUrlLink helpers once a share image is decoded.
     * Later shares use it as the thumbnail source, and onDestroy recycles it.
     */
    private Bitmap bitmapShareTemp;

    /**++++++++++++++++++++++++++++++++++++++++++相关授权+++++++++++++++++++++++++++++++++++++++++++++++++++*/
    /**
     * 权限设置类
     *
     * Used only when a payment permission has been permanently denied.
     *
     * 用户拒绝过权限时引导去设置页
     */
    private PermissionSetting mSetting;
    /**
     * Collects the Rx subscriptions made here: the title bus, the add-to-cart alert sequence and
     * the deferred URL load. onDestroy clears it, which disposes every subscription added so far.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Value 15 is the message code that the title subscription in onCreate checks and that
     * onReceivedTitle posts; both places write 15 as a literal.
     */
    private final int RXBUS_MIDDLETITLE = 15;

    /**
     * 判断网络的消息使用
     *
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * activity, normally the main thread. Every case touches views.
     */
    private Handler handlerNomal = new Handler() {
        // Runs on the Looper of the creating thread, so every case may touch views. The three URL
        // cases share one rule: a non-empty obj string is loaded into mWebView, while an empty or
        // null obj switches to the network error state.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 202 arrives from method_loadUrl, from the debug menu items and from flags
                // 777 and 889 in getServerDatas.
                case HANDLER_NOMAL_FLAG://加载返回的url
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) msg.obj);
                        }
                    } else {
                        netWorkError();
                    }
                    break;
                // The long-press handler passes handlerNomal and the code 2022 to the QR helpers
                // in CommUtils. A message with this code carries the decoded text in obj, and the
                // dialog offers to open it, copy it or close.
                case HANDLER_QCODE_FLAG://获取到二维码
                    final String codeResult = (String) msg.obj;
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
                                        // Checks that some app can handle ACTION_VIEW for the
                                        // decoded text before starting the chooser. If nothing
                                        // resolves, a centred toast is shown instead of starting
                                        // an activity that would throw ActivityNotFoundException.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            PackageManager packageManager = getPackageManager();
                                            intent.resolveActivity(packageManager);
                                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {
                                            ToastUtils.make().setGravity(17, 0, 0);
                                            ToastUtils.showShort("没有匹配的程序打开该链接~");
                                        }
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Copies the raw decoded text, not a parsed URI, to the
                                        // clipboard under a fixed label.
                                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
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
                // obj is the Integer progress from onProgressChanged, from 0 to 100. Only exactly
                // 100 hides the bar; any other value shows it at that value, so 45 draws 45 and
                // 100 removes it.
                case HANDLER_PROGRESS_FLAG:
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
                // Sent by getServerDatas for flag 743 with the policy page URL; handled exactly
                // like code 202.
                case HANDLER_TEXTURL_PRIVACY_POLICY://加载返回的url
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) msg.obj);
                        }
                    } else {
                        netWorkError();
                    }
                    break;
                // Sent by getServerDatas for flag 742 with the agreement page URL; same handling
                // as code 202.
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

    /**
     * These are message codes for the handlers declared around them. Each code must stay distinct
     * so that messages can be told apart.
     */
    //handler使用
    private final int HANDLER_NOMAL_FLAG = 202;
    private final int HANDLER_QCODE_FLAG = 2022;
    /**
     * 2122 is the code onProgressChanged sends. 2123 and 2124 are the codes getServerDatas sends
     * for flags 743 and 742. Those callers write the numbers as literals, so the values here must
     * not change on their own.
     */
    private final int HANDLER_PROGRESS_FLAG = 2122;
    private final int HANDLER_TEXTURL_PRIVACY_POLICY = 2123;
    private final int HANDLER_TEXTURL_USER_AGREEMENT = 2124;

    //支付结果回调
    private Handler mHandler = new Handler() {
        // Runs on the main thread and receives the result map from the pay thread started in
        // method_paymentAlipaySDK. This lets method_pay_success and method_pay_fail show dialogs
        // and call into the WebView safely.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // PayResult wraps the map returned by payV2; resultStatus decides the outcome
                    // and resultInfo is only logged.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 同步返回需要验证的信息
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only a resultStatus of "9000" counts as success. Any other status, or a
                    // missing one, goes to method_pay_fail with the same fixed message.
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

    //房屋项目id
    private String decorationHouseprojectid;

    //装修订单编号
    private String decorationOrderNumber;

    //装修订单id
    //装修订单
    private String decorationOrderId;

    //商品数量
    /**商品的数量**/
    private int productCountPass = 1;
    private String webViewFlagBackAccount = "";

    /**
     * Handles replies by request code. onStart here only calls loadingGone; the success path calls
     * it directly for codes 671 and 804 and through method_handlerData for the rest.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int requestCodeId) {
            loadingGone();
        }

        @Override
        public void addLog(int requestCodeId, Request<JSONObject> request, Map<String, Object> param, String result) {
            CommUtils.addLog(requestCodeId, request, param, result);
        }

        // Most codes are URL-fetch replies and go to method_result, which loads the returned page.
        // Code 632 (cart add), 671 (URL for flag 10) and 804 (share info) are handled inline.
        // Codes not listed reach default and are dropped without any error state.
        @Override
        public void onSuccess(int requestCodeId, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            SingleObjectTools singleObjectTools = null;
            ShareInfoTools shareInfoTools = null;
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
                    // 20000 is the success code in every reply parsed by this class. A reply that
                    // cannot be parsed into SingleObjectTools is ignored without an alert.
                    singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (!ObjectUtils.isEmpty(singleObjectTools)) {
                        if (singleObjectTools.getCode() == 20000) {
                            // Emits 1 then 2 on the main thread, and the DESTROY binding stops the
                            // sequence with the activity. Step 1 closes any open alert, shows the
                            // added confirmation and records the product in the local cart. Step 2
                            // starts a 500 ms timer that closes that alert, so the confirmation
                            // stays up for about half a second.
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
                                                // productIdPass and productCountPass were set by
                                                // buttonAddToShopCart just before the request was
                                                // sent. They describe this reply's product as long
                                                // as no second tap changed them in between.
                                                shopGoodsEntity.setProductid(String.valueOf(productIdPass));
                                                shopGoodsEntity.setNumber(productCountPass);
                                                _sessionErrorActivity.insertShopCar(shopGoodsEntity, WebViewNormalActivity.this);
                                                _sessionErrorActivity.setTotalNumber(_sessionErrorActivity.getTotalNumber());
                                            } else if (flag == 2) {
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
                            // A non-success code goes through this listener's own onError, where
                            // code 632 gets a full alert, and is then logged with its code and
                            // message.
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
                    // Reply for flag 10. onStart(requestCodeId) hides the loading view before the
                    // page URL is loaded.
                    singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            final String data = singleObjectTools.getData();
                            onStart(requestCodeId);
                            if (!TextUtils.isEmpty(data)) {
                                // All three branches end in method_loadUrl(data). The choice only
                                // decides whether the call runs now or after a single Rx emission
                                // on the main thread.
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
                                // Unlike method_handlerData, an empty URL here only toasts the
                                // server's message and does not switch to the network error state.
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
                    // Reply to methodShareRentAndSellByBusinessId. The loading dialog that call
                    // opened is closed on both outcomes, and a success with data opens the bottom
                    // share panel.
                    shareInfoTools = ShareInfoTools.getShareInfoTools(response.get().toString());
                    if (shareInfoTools != null) {
                        if (shareInfoTools.getCode() == 20000) {
                            CommUtils.checkMaterialDialog(materialDialogGainBusinessId);
                            // onStart ignores its code argument, so 6380 only causes loadingGone.
                            onStart(6380);
                            ShareInfoBean findRentAndSellProductsShareBean =  shareInfoTools.getData();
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

        // Every branch first hands the error to CommTools.errorTokenOrEqument with a follow-up
        // action. For 632 and 804 the follow-up is a full alert and the page stays. For every
        // other code it is CommUtils.onError, followed by the network error state, since those
        // requests were meant to supply the page URL.
        @Override
        public void onError(int requestCodeId, int errorCode, String errorMessage) {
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
                netWorkError();
            }
        }
    };

    /**
     * 高层自定义网络请求处理
     *
     * Listener for JSON requests. It forwards HTTP 200 bodies to apiRequestListener and turns
     * everything else into the error page.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        // Only HTTP 200 replies reach apiRequestListener. Any other status goes straight to the
        // error state without parsing the body.
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, param);
            } else {
                netWorkError();
            }
        }

        // 201 is the code passed to CommUtils.onFailed here. The error state is shown whatever
        // that call does.
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            CommUtils.onFailed(WebViewNormalActivity.this, 201, response);
            netWorkError();
        }
    };

    /**
     * Handles the multipart image uploads sent with code 604 from
     * methodUploadComplaintFeedBackImages. onStart is empty, so uploads neither show nor hide the
     * loading view.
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
                // Only code 604 is handled. Other codes are ignored, and a reply that cannot be
                // parsed is dropped.
                suggestionAddImageTools = SuggestionAddImageTools.getSuggestionAddImageTools(response.get().toString());
                if (suggestionAddImageTools != null) {
                    if (suggestionAddImageTools.getCode() == 20000) {
                        ArrayList<SuggestionAddImageBean> listInfo = (ArrayList<SuggestionAddImageBean>) suggestionAddImageTools.getData();
                        String evenJsonString;
                        if (listInfo != null && !listInfo.isEmpty()) {
                            for (SuggestionAddImageBean item : listInfo) {
                                // Each uploaded URL is sent to the page's reviewImage function as
                                // a one-element JSON array, one call per image. A reply with two
                                // images gives two calls, each shaped like reviewImage(["<url>"]).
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

        // Every upload error ends in the same toast; the page is not told and no error state is
        // shown.
        @Override
        public void onError(int requestCodeId, int errorCode, String errorMessage) {
            CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
        }
    };

    private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> param) {
            // Non-200 statuses only toast; the body is not parsed.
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
            CommUtils.onFailedUpload((ErrorActivity)mActivityInstance, response);
        }
    };
    /**
     * The one bottom share panel. Each opener passes the old panel to closeShareDialgBottom before
     * creating a new one, so two panels are never shown together.
     */
    private BaseBottomDialog shareDialogBottomOutside;
    /**
     * Waiting dialog for shares started from the panels. shareListenerInterface opens and closes
     * it, and onStop closes it as well.
     */
    private MaterialDialog shareDialogInside;
    //设置分享弹窗
    private MaterialDialog shareDialog;


    /**
     * 显示dialog
     */
    private MaterialDialog materialDialogSubmit;

    /**
     * Loading dialog for the share-info request 804. The reply closes it on both success and
     * error.
     */
    private MaterialDialog materialDialogGainBusinessId;
    /**
     * Set by imageSaveToPhoneAlbumCallBack just before tryDownload, so the download callbacks can
     * report to that request's page callback. Each new save request replaces it.
     */
    private ImageSaveToPhoneAlbumSub imageSaveToPhoneAlbumSub;
    /**
     * Configured once in onCreate (ARGB_8888, quality 96) and shared by every Tiny compression
     * here: uploads, camera results and album picks for the page.
     */
    private Tiny.FileCompressOptions compressOptions;
    /**
     * Kept from initToolBar so later events can change the toolbar: the RxMiddleTitle subscription
     * updates the title and sendMessageForRedDot resets the right button. onDestroy sets it to
     * null, and both users check for that.
     */
    private ErrorActivity.ToolbarHelper toolbarHandler;

    /**
     * Receives the camera or album choice from the image picker. When null, the choice is dropped.
     */
    //拍照回调接口
    private PicInComplaintChooseCallback picInComplaintChooseCallback = new PicInComplaintChooseCallback() {
        // Opens the camera at once when camera, write storage and read storage are all granted.
        // Otherwise it shows the explanation, and on confirmation requests CAMERA alone, opening
        // the camera if that is granted.
        @Override
        public void clickCamera(final int requestCodeId) {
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
                                            // 681 is the request code this class gives
                                            // PermissionSetting on every permanently denied
                                            // request. A plain denial only toasts.
                                            mSetting.showSetting(681, WebViewNormalActivity.this, permissions);
                                        }
                                    }
                                })
                                .start();
                    }
                });
            }
        }
        // remainNum is 2 when called from methodAddComplaintFeedBackImage, and clickAlum then
        // allows remainNum + 1 selections. All three permissions are checked, and all three are
        // requested together when any is missing.
        @Override
        public void clickAlbum(final int requestCodeId, final int remainNum) {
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
     * 需要请求或者加载的当前页面的Url
     */
    private String requestCurrentLoadPgeUrl = "";
    /**
     * 广播监听用户按下的系统键
     */
    private WebWatcherReceiver mWebWatcherReceiver;
    /**
     * Debug menu built in initViews for flag 2 when the X5 extension is not available. It is
     * replaced each time it is built.
     */
    private MaterialDialog materialDialogDebug;

    /**
     * Touch-down position in density-independent units. It is kept between events so onTouch can
     * compare the ACTION_UP position with it.
     */
    float x = 0;
    float y = 0;

    /**
     * 广播监听用户按下的系统键
     *
     * 监听Home键的广播接收者
     */
    private class WebWatcherReceiver extends BroadcastReceiver {
        /**
         * Extra key of the ACTION_CLOSE_SYSTEM_DIALOGS broadcast that holds the reason; the Home
         * key reports the value in the next constant.
         */
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        /**
         * Registered by registerReceiver() once a payment starts. When the system closes its
         * dialogs with reason "homekey", the activity finishes, so pressing Home during payment
         * ends this page. onDestroy unregisters it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)
                        && ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                    //Home键监听
                    ActivityUtils.finishActivity(WebViewNormalActivity.this);
                }
            }
        }
    }

    /**
     * 分享监听
     */
    private ShareListenerInterface shareListenerInterface = new ShareListenerInterface() {
        // Same pattern as umShareListener, but for shareDialogInside. The panel shares wrap it in
        // MyCustomShareListener, so the waiting dialog opens on start and closes on result, error
        // or cancel.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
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

    /**
     * 拍照
     */
    public static final int FLAG_PHOTO_CAMERA = 0;
    /**
     * 从相册选择
     */
    public static final int FLAG_PHOTO_ALBUM_SELECTION = 1;

    //拍照回调接口对象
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
     * Receives share data parsed in methodSharePage. When null, sharing shows an error toast.
     *
     * JS调用底层保险接口的回调
     */
    private InsuranceCallBackSub insuranceCallBackSub;

    /**
     * JS调用原生的相机、相册、分享、保存图片
     */
    private JsBridgeInterface jsBridgeInterface = new JsBridgeInterface() {
        // The page's JSON is parsed before the permission check so the bean, with its callback
        // name, is available on every path. The camera opens only through insuranceCallBackSub,
        // which onDestroy sets to null, so a late call after teardown does nothing.
        @Override
        public void intentStartCamera(String s) {
            InSureIntentStartCameraBean inSureIntentStartCameraBean = JSON.toJavaObject(JSON.parseObject(s),
                    InSureIntentStartCameraBean.class);
            // Camera, write storage and read storage must all be held. If any is missing, the
            // explanation is shown and all three are requested together.
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.CAMERA"})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                if (insuranceCallBackSub != null) {
                    insuranceCallBackSub.intentStartCameraCallBack(FLAG_PHOTO_CAMERA, inSureIntentStartCameraBean);
                }
            } else {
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
                                        if (insuranceCallBackSub != null) {
                                            insuranceCallBackSub.intentStartCameraCallBack(FLAG_PHOTO_CAMERA,
                                                    inSureIntentStartCameraBean);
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

        // Checks only the two storage permissions, not CAMERA. A grant, immediate or after the
        // request, opens the single-choice picker through intentBrowserPhotoAlbumCallBack.
        @Override
        public void intentBrowserPhotoAlbum(String s) {
            InSureIntentBrowserPhotoAlbumBean intentBrowserPhotoAlbumBean = JSON.toJavaObject(JSON.parseObject(s),
                    InSureIntentBrowserPhotoAlbumBean.class);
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

        // No permission check: the parsed share data goes straight to
        // shareToThridPlatfromCallBack, which picks between an image share and the link panel.
        @Override
        public void shareToThridPlatfrom(String s) {
            InsuranceShareToThridPlatfromBean bean = JSON.toJavaObject(JSON.parseObject(s),
                    InsuranceShareToThridPlatfromBean.class);
            if (insuranceCallBackSub != null) {
                insuranceCallBackSub.shareToThridPlatfromCallBack(bean);
            }
        }

        // The image URL is taken from the page's bean here. imageSaveToPhoneAlbumCallBack checks
        // storage permissions again, so a grant here leads straight to tryDownload there.
        @Override
        public void imgSaveToPhoneAlbum(String s) {
            ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean = JSON.toJavaObject(JSON.parseObject(s),
                    ImgSaveToPhoneAlbumBean.class);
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


    /**
     * Can be called repeatedly; after the first call shareDialog is null. onResume and onDestroy
     * call it too, so a waiting dialog does not outlive a return to the page.
     */
    private void closeShareDialog() {
        SocializeUtils.safeCloseDialog(shareDialog);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }



    /**
     * The photo is written to the app's external files directory as repair<millis>.jpg, where
     * millis is the current time from TimeUtils. The path is then compressed and uploaded through
     * fillImagesLogic, and a cancel only toasts.
     */
    private void takePhotoCamera() {
        Album.camera(mActivityInstance)
                .image()
                .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "repair" + TimeUtils.getNowMills() + ".jpg") // 设置图片路径。
                .onResult(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(String result) {
                        fillImagesLogic(0, result);
                    }
                })
                .onCancel(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(mActivityInstance, getResources().getString(R.string.camera_cancel));
                    }
                })
                .start();
    }

    /**
     * Order matters here. mActivityInstance is set first because later set-up passes it on.
     * initViews must build mWebView before processExtraData, which may already load a URL.
     * mSetting and insuranceCallBackSub are created after both, but they are only used after a
     * user or page action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityInstance = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软件盘的问题让键盘不弹出
        _sessionErrorActivity.setPushToBulletinWebview(false);
        // Compression settings shared by every photo sent to the server or to the page: full
        // ARGB_8888 colour at quality 96.
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
        compressOptions.quality = 96;

        // Starts the X5 preload service before any WebView is built.
        preInitX5Core();  //首先进行X5内核的初始化

        initloading();
        initViews();
        processExtraData();

        // Toolbar title updates arrive on RxBus, either from onReceivedTitle here or from anywhere
        // else that posts RxMiddleTitle. The subscription is held in mCompositeDisposable so
        // onDestroy ends it.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxMiddleTitle.class)//标题刷新
                .subscribeOn(AndroidSchedulers.mainThread())//被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())//观察者的线程
                .subscribe(new Consumer<RxMiddleTitle>() {
                    @Override
                    public void accept(RxMiddleTitle entity) throws Exception {
                        // Only messages with code 15 change the title. An empty content string
                        // blanks the title rather than keeping the old one.
                        if (entity != null && entity.getMessage() == 15) {

                            if (toolbarHandler != null) {
                                if (!TextUtils.isEmpty(entity.getContentString())) {
                                    toolbarHandler.setTitle(entity.getContentString());
                                } else {
                                    toolbarHandler.setTitle("");
                                }
                            }
                        }
                    }
                }));

        mSetting = new PermissionSetting(this);
        insuranceCallBackSub = new InsuranceCallBackSub();

        // Creates the WeChat API object and registers the app with the same id; the share panels
        // and WeChat payment use this object.
        mWinXinApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }

        // Registration lets onEventMainThreadEventPayWechat receive EventPay. The isRegistered
        // guard avoids registering the same instance twice, and onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the title and flags from the extras itself rather than waiting for processExtraData,
     * because the close and right buttons set up here depend on webViewFlag. Both methods read the
     * same extra, so the value agrees.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHandler = toolbarHelper;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleName = bundle.getString("extra_category_id", "");//标题，顶部标题
            webViewFlag = bundle.getInt("extra_webview_flag");
            extraCode = bundle.getInt("extra_jumpfrom_extracode");
            // getString without a default returns null when the extra is absent. checkWebBack
            // compares with TextUtils.equals, so null simply matches none of the wallet values.
            webViewFlagBack = bundle.getString("jumpfrom_payment");
        }


        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle(titleName);

        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkWebBack();
            }
        });
        // Only the flags listed get a close button, which leaves the page in one step and skips
        // the web history. Every other flag gets the back button alone.
        if (webViewFlag == 1 || webViewFlag == 7 || webViewFlag == 8 ||
                webViewFlag == 2614 || webViewFlag == 2617 || webViewFlag == 10 ||
                webViewFlag == 2616 || webViewFlag == 2618 || webViewFlag == 11 ||
                webViewFlag == 2619 || webViewFlag == 2620 || webViewFlag == 2621 || webViewFlag == 2623 || webViewFlag == 2624 || webViewFlag == 12
                || webViewFlag == 2626 || webViewFlag == 2627 || webViewFlag == 2629 || webViewFlag == 774 ||
                webViewFlag == 776 || webViewFlag == 14 || webViewFlag == 2630 || webViewFlag == 2631 || webViewFlag == 800
                || webViewFlag == 807 || webViewFlag == 743) {
            toolbarHelper.setLayoutClose(true, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same address rules as checkWebBack: "noaddress" posts
                    // EventBusAddressKill(3040) and "hasaddress" posts
                    // EventBusAddressNotice(3041), then the page finishes.
                    KeyboardUtils.hideSoftInput(WebViewNormalActivity.this);
                    //单据地址的操作添加移除
                    if (TextUtils.equals(webViewFlagBackAccount, "noaddress")) {
                        EventBus.getDefault().post(new EventBusAddressKill(3040));
                    } else if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                        EventBus.getDefault().post(new EventBusAddressNotice(3041));
                    }
                    // checkJumpFromWhere may start HomeMainActivity and finish this activity
                    // itself; the alive check below keeps it from being finished a second time.
                    checkJumpFromWhere();
                    if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                        ActivityUtils.finishActivity(WebViewNormalActivity.this);
                    }
                }
            });
        } else {
            toolbarHelper.setLayoutClose(false, "", null);
        }

        // The right-hand button depends on webViewFlag. 2619 opens the mall, 2622 opens the
        // submissions list, 2630 opens the order list and 800 opens the housing publish form;
        // every other flag hides the button.
        if (webViewFlag == 2619) {
            toolbarHelper.setLayoutRight(true, 3, "去买卡", new View.OnClickListener() {
                @Override
                public void onClick(View v) {    //判断去买卡
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        methodToPersonMallActivity();
                    }
                }
            });
        }else if (webViewFlag == 2622) {
            toolbarHelper.setLayoutRight(true, 4, "我的提交", new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    ActivityUtils.startActivity(SuggestionsListActivity.class);
                }
            });
        }else if (webViewFlag == 2630) {
            toolbarHelper.setLayoutRight(true, 4, "我的订单", new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    CommTools.method_sendWater_myOrderList("我的订单");
                }
            });
        }else if (webViewFlag == 800) {
            toolbarHelper.setLayoutRight(true, 4, "发布房源", new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.startActivity(bundle, HousePublishSubmitActivity.class);
                }
            });
        }
        else {
            toolbarHelper.setLayoutRight(false, 0, "", null);
        }
    }


    /**
     * 预加载x5内核的方法
     */
    private void preInitX5Core() {
        // Any exception from starting the preload service is swallowed, so a failure only loses
        // the preload and the page still loads.
        try {
            Intent intent = new Intent(mActivityInstance, X5CorePreLoadService.class);
            startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Whenever the font scale differs from 1.0, the configuration is reset to defaults and written
     * back, so the system font size setting does not scale this activity's resources.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != (float) 1.0) {//非默认值
            Configuration config = new Configuration();
            config.setToDefaults();//如果不是默认值，设置为默认值
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Also sets the hardware acceleration window flag before returning the layout; 0x1000000 is
     * the value of WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED. Build.VERSION.SDK is a
     * string, hence the parse; any parse error is only printed.
     */
    @Override
    protected int getContentViewId() {

        try {
            // 开启窗口的硬件加速
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(0x1000000, 0x1000000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return R.layout.activity_web_view_normal;
    }


    /**
     * 处理解析的数据
     */
    private void method_handlerData(int method, Response<JSONObject> response, Request<JSONObject> mRequest,
                                    Map<String, Object> httpHeaders, SingleObjectTools singleObjectTools) {
        // Shared success path for the URL-fetch requests. On code 20000 the reply's data is the
        // page URL and is loaded. An empty URL shows the error state together with the server's
        // message. Any other code goes to apiRequestListener.onError and is logged with its code
        // and message.
        if (singleObjectTools.getCode() == 20000) {  //请求成功

            // For flag 1 (notice detail) a successful fetch posts EventFromNoticeDetail(316,
            // noticeId, 319) so the notice list can update its unread count.
            if (webViewFlag == 1) {  //通告详情，更新未读数量
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (bundle != null) {
                        EventBus.getDefault().post(new EventFromNoticeDetail(
                                316, bundle.getString("extra_webview_noticeid"), 319));

                    }
                }
            }

            if (apiRequestListener != null) {
                apiRequestListener.onStart(method);
            }
            String urlHtml = singleObjectTools.getData();  //h5的文件链接
            if (!TextUtils.isEmpty(urlHtml)) {
                // Flag 1 appends "&appShareType=CommunitySteward". The URL is expected to carry a
                // query already, because "&" is added without a check for "?".
                if (webViewFlag == 1) {
                    method_loadUrl(urlHtml + "&appShareType=CommunitySteward");
                } else {
                    method_loadUrl(urlHtml);
                }
            } else {
                netWorkError();  //检查本地的网络错误
                CommUtils.displayToastShort(this, singleObjectTools.getMessage());
            }
        } else {
            apiRequestListener.onError(method, singleObjectTools.getCode(), singleObjectTools.getMessage());
            apiRequestListener.addLog(method, mRequest, httpHeaders,
                    CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(),
                            singleObjectTools.getMessage()));
        }
    }

    /**
     * The new intent is stored before processExtraData so its extras are read. initToolBar is not
     * called again, so the title and toolbar buttons keep the values from the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Copies the extras into fields, then requests the page through gainDatas. Without a bundle
     * the fields keep their old values, and getServerDatas requests nothing because it needs the
     * bundle too.
     */
    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webViewFlag = bundle.getInt("extra_webview_flag");
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");
            isjumpfrom_hometop_title = bundle.getString("hometop_title");
            decorationOrderId = bundle.getString("extra_order_id");
            decorationOrderNumber = bundle.getString("extra_order_number");
            decorationHouseprojectid = bundle.getString("extra_order_houseprojectid");
            extra_shopstoreid_flag = bundle.getString("extra_shopstoreid_flag");
            extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
            webViewFlagBackAccount = bundle.getString("extra_jumpfrompayaccount");
        }

        gainDatas();
    }

    /**
     * Resumes the WebView to pair with onPause, and drops any waiting share dialog left from
     * before the page went to the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        closeShareDialog();   //关闭分享框


    }

    /**
     * Installs the page and chrome clients. Called from initViews and again from onClickNodata on
     * retry; each call replaces the earlier clients.
     */
    private void findWebView() {
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                // Any certificate error cancels the load instead of proceeding; no prompt is
                // shown.
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    sslErrorHandler.cancel();  //证书有误时不继续加载
                }

                // Always returns true, so the WebView never handles navigation by itself. URLs
                // starting with "http" load in this same view when their host is the app server's
                // or the current page's; any other host opens in the system browser. Any other
                // scheme is dropped without action. An empty URL shows the network error state.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            String host = Uri.parse(url).getHost();
                            // Host comparison ignores case. view.getUrl() can be null before the
                            // first page has loaded, and then only the server prefix host counts
                            // as internal.
                            if (host != null && (host.equalsIgnoreCase(Uri.parse(Constants.getInstance().getPublic_url_prefix()).getHost())
                                    || view.getUrl() != null && host.equalsIgnoreCase(Uri.parse(view.getUrl()).getHost()))) {
                                view.loadUrl(url);
                            } else {
                                ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        }
                    } else {
                        netWorkError();
                    }
                    return true;
                }

                // Resets loadError at every page start so an error from the previous page does not
                // carry over. JavaScript and network images are re-enabled at each start.
                @Override
                public void onPageStarted(WebView webView, String urls, Bitmap bitmap) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    super.onPageStarted(webView, urls, bitmap);
                    loadError = false;
                    mWebView.getSettings().setBlockNetworkImage(false);
                }

                // Marks the current load failed; onPageFinished then shows the error state instead
                // of the page.
                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    loadError = true;
                }

                @Override
                public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                    super.doUpdateVisitedHistory(webView, s, b);
                }

                // loadingGone runs before the loadError check, so the loading view is hidden on
                // both outcomes; a failed load additionally shows the network error state.
                @Override
                public void onPageFinished(WebView webView, String urls) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    super.onPageFinished(webView, urls);
                    mWebView.getSettings().setBlockNetworkImage(false);
                    loadingGone();  //加载的图片消失

                    if (!loadError) {
                        loadingGone();
                    } else {
                        netWorkError();  //检查做错误
                    }
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {

                // Uses a bundled drawable as the poster shown before a video plays. If decoding
                // throws, the WebView's default poster is used instead.
                @Override
                public Bitmap getDefaultVideoPoster() {
                    try {
                        return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.iconerrorone);
                    } catch (Exception ex) {

                    }
                    return super.getDefaultVideoPoster();
                }

                // Progress goes to handlerNomal with code 2122 (HANDLER_PROGRESS_FLAG), so the
                // progress bar is updated on the main thread.
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    if (handlerNomal != null) {
                        sendMsg(handlerNomal, 2122, progress);
                    }
                    super.onProgressChanged(webView, progress);
                }

                // The page title reaches the toolbar through RxBus and the subscription in
                // onCreate, always with code 15.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Flag 6 uses the page title only when it is non-empty. The flags in the
                    // second list fall back to the "hometop_title" extra when the page has no
                    // title. Any other flag keeps the title set in initToolBar.
                    if (webViewFlag == 6) {
                        if (!TextUtils.isEmpty(title)) {
                            RxBus.getInstance().post(new RxMiddleTitle(15, title));
                        }
                    } else if (webViewFlag == 7 || webViewFlag == 8 ||
                            webViewFlag == 2614 ||
                            webViewFlag == 2617 ||

                            webViewFlag == 2616 ||
                            webViewFlag == 2618 ||
                            webViewFlag == 10 ||
                            webViewFlag == 11 || webViewFlag == 2619 || webViewFlag == 2620 ||
                            webViewFlag == 2621 || webViewFlag == 2622 || webViewFlag == 2623 || webViewFlag == 2624 ||
                            webViewFlag == 12 || webViewFlag == 2626 || webViewFlag == 2629 || webViewFlag == 2627 || webViewFlag == 14) {
                        if (!TextUtils.isEmpty(title)) {
                            RxBus.getInstance().post(new RxMiddleTitle(15, title));
                        } else {
                            RxBus.getInstance().post(new RxMiddleTitle(15, isjumpfrom_hometop_title));
                        }
                    }
                }
            });
        }
    }

    /**
     * Forwards every result to UMShareAPI so share flows started from this page can complete their
     * callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the panel's waiting dialog whenever the page is hidden, for example while the share
     * target app is in the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        closeShareDialogInSide();
    }

    /**
     * Detects a tap. Both positions are divided by the screen density, and an ACTION_UP within 10
     * / density of the down point on both axes counts as a click. With density 3 the limit is
     * about 3.33, so a 1.2 drift is a tap while a 4 drift is not. Returning false leaves every
     * event to the WebView.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float density = ScreenUtils.getScreenDensity();
        float x1;
        float y1;
        x1 = event.getX() / density;
        y1 = event.getY() / density;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = x1;
            y = y1;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // 移动距离很小时视为点击
            if (Math.abs(x1 - x) < (10.0 / density)
                    && Math.abs(y1 - y) < (10.0 / density)) {

                // A tap on any page except the combo product and combo order pages is passed, with
                // density-independent coordinates, to CommUtils.clickImageInWebView.
                if (TextUtils.isEmpty(requestCurrentLoadPgeUrl) ||
                        (!TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboProductUrl()) &&
                                !TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboOrderUrl()))) {
                    CommUtils.clickImageInWebView(x1, y1, mWebView);
                }
            }
        }
        return false;
    }

    //订单支付结果的消息推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPayWechat(EventPay eventPay) {
        // Maps the WeChat pay result code: 0 is success, and -2, -4, -1, -3 and -5 each fail with
        // their own string resource. A code not listed does nothing; a null event fails with the
        // unknown-result message.
        if (eventPay != null) {
            int flagResult = eventPay.getMessage();
            if (flagResult == 0) { // 支付成功
                method_pay_success();
            } else if (flagResult == -2) {  //支付取消
                method_pay_fail(getResources().getString(R.string.wechat_pay_cancel));
            } else if (flagResult == -4) {  //支付失败
                method_pay_fail(getResources().getString(R.string.wechat_pay_failed));
            } else if (flagResult == -1) {  //支付错误
                method_pay_fail(getResources().getString(R.string.wechat_pay_error));
            } else if (flagResult == -3) {  //支付不能发送
                method_pay_fail(getResources().getString(R.string.wechat_pay_send_fail));
            } else if (flagResult == -5) {  //此微信不支持
                method_pay_fail(getResources().getString(R.string.wachat_not_support));
            }

        } else {
            method_pay_fail(getResources().getString(R.string.wechat_pay_notkown));
        }
    }

    /**
     * 微信支付成功的时候
     */
    private void method_pay_success() {
        // Tells the page the outcome by calling its global paymentResult function with a JSON
        // object carrying payToken_upLoad and the success index and text. payToken_upLoad was set
        // when the page started the payment in methodWechatOrAliPay.
        CommUtils.displayToastShort(this, "支付成功");
        PaymentResultSendToH5 paymentResult = new PaymentResultSendToH5();
        paymentResult.setPayToken(payToken_upLoad);
        paymentResult.setResult(PayResultToH5.RESULT_SUCCESS.getIndex());
        paymentResult.setMessage(PayResultToH5.RESULT_SUCCESS.getValue());

        //通知h5支付结果
        String callbackUrl = "javascript:paymentResult(" + JSON.toJSONString(paymentResult) + ")";
        // The built call has the form javascript:paymentResult({...}), with the serialised
        // PaymentResultSendToH5 as its only argument.
        LogUtils.d("devlog---evaluateJavascript--传递给H5的消息是-->" + callbackUrl);
        mWebView.evaluateJavascript(callbackUrl, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {
                LogUtils.d("devlog---evaluateJavascript--支付成功之后传递消息给H5-->" + s);

            }
        });
    }

    /**
     * 支付失败，提示并通知H5
     */
    private void method_pay_fail(String message) {/** 如果已经弹出了Dialog-list */
        // The local alert shows the caller's message, while the page receives
        // PayResultToH5.RESULT_FAIL's index and text. A cancelled and a failed payment therefore
        // look the same to the page.
        CommUtils.checkDialog(mAlertView);
        mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,"提示",message,false);
        mAlertView.show();
        PaymentResultSendToH5 paymentResultSendToH5 = new PaymentResultSendToH5();
        paymentResultSendToH5.setPayToken(payToken_upLoad);
        paymentResultSendToH5.setResult(PayResultToH5.RESULT_FAIL.getIndex());
        paymentResultSendToH5.setMessage(PayResultToH5.RESULT_FAIL.getValue());
        final String sendToH5Msg = "javascript:paymentResult(" + JSON.toJSONString(paymentResultSendToH5) + ")";
        LogUtils.d("dev---evaluateJavascript---支付失败--传递给H5");
        mWebView.evaluateJavascript(sendToH5Msg, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.d("dev---evaluateJavascript--支付失败  之后传递消息给H5-->" + value);
            }
        });
    }

     /**
      * Teardown order matters. Downloads tagged with this activity are cancelled first, so no
      * download callback touches the page after it is gone. Session flags and page fields are then
      * reset, listeners and handlers released, and the WebView destroyed about a second later.
      */
     @Override
    protected void onDestroy() {
        // tryDownload tags its request with setCancelSign(this), which is the sign this call
        // matches.
        Download.getInstance().cancelBySign(this);
        super.onDestroy();

        requestCurrentLoadPgeUrl = "";
        _sessionErrorActivity.setPushToBulletinWebview(false);
        _sessionErrorActivity.setPushToBulletinWebviewProce(false);
        _sessionErrorActivity.setClickToAdvertiseMentWebviewProce(false);
        loadError = false;
        webViewFlag = 0;
        productIdPass = 0;
        productCountPass = 0;
        webViewFlagBack="";
        decorationOrderId="";
        decorationOrderNumber="";
        decorationHouseprojectid="";

        // clear() disposes every subscription held, including the title bus and any pending
        // add-to-cart timer.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

        if (null != mSetting) {
            mSetting = null;
        }

        if (toolbarHandler != null) {
            toolbarHandler = null;
        }

        if (null != mRequest) {
            mRequest = null;
        }

        // Drops pending URL, progress and QR messages so they do not act on a page that is being
        // torn down.
        if (!ObjectUtils.isEmpty(handlerNomal)) {
            handlerNomal.removeCallbacksAndMessages(null);
        }

        /**解除广播监听器*/
        if (mWebWatcherReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws; the exception is caught
                // and printed.
                unregisterReceiver(mWebWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mWebView != null) {
            // WebView teardown waits about 1000 ms on a single background executor, and onSuccess
            // runs on the main thread. It detaches the view, stops it, loads a blank document,
            // disables JavaScript, clears history and destroys it.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    if (mWebView == null) {
                        return;
                    }
                    ViewParent parent = mWebView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebView);
                    }
                    mWebView.stopLoading();
                    // Loading an empty document first releases the current page's content before
                    // destroy().
                    mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

                    mWebView.getSettings().setJavaScriptEnabled(false);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();
                    mWebView.setVisibility(View.GONE);
                    mWebView.destroy();
                    mWebView = null;
                    if (frameLayoutWebviewNomal != null) {
                        frameLayoutWebviewNomal = null;
                    }
                }
            }, 1000, TimeUnit.MILLISECONDS);
        }

        if (progressView != null) {
            progressView = null;
        }

        // This runs at once, before the deferred task, so that task usually finds mWebView already
        // without a parent.
        if (frameLayoutWebviewNomal != null) {
            frameLayoutWebviewNomal.removeAllViews();
        }

        closeShareDialog();
        if (!ObjectUtils.isEmpty(umShareListener)) {
            umShareListener = null;
        }

        if (materialProgressBar != null) {
            materialProgressBar = null;
        }

        if (null != insuranceCallBackSub) {
            insuranceCallBackSub = null;
        }

        if (!TextUtils.isEmpty(payToken_upLoad)) {
            payToken_upLoad = "";
        }

        // Frees the share thumbnail that bitmapShareTemp may still hold.
        BitmapUtil.recycleBitmap(bitmapShareTemp);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Pauses the WebView while the activity is in the background; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * Retry from the no-data view, only when the network is connected: the clients are reinstalled
     * and the page is requested again.
     */
    @Override
    public void onClickNodata(View view) {
        if (NetworkUtils.isConnected()) {
            findWebView();
            gainDatas();
        }
    }

    /**
     * Builds mWebView in code and adds a 2 dp progress bar inside it. It then applies the shared
     * X5 settings, sets a custom user agent and registers four script objects: Android
     * (getHtmlObject), jsOpenAndroidSystem (jsBridgeInterface), imageClick and videoClick.
     */
    @Override
    public void initViews() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView = new X5WebView(this);

        progressView = new ProgressView(this);
        float density = getResources().getDisplayMetrics().density;
        // Converts 2 dp to pixels with rounding; with density 3 this gives (int) 6.5 = 6.
        int webViewHeight = (int) (density * 2 + 0.5F);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, webViewHeight));
        progressView.setColor(Color.parseColor("#31CE15"));
        progressView.setProgress(10);
        if (mWebView != null) {
            mWebView.addView(progressView);
            mWebView.requestFocus();
        }
        // Applies the shared X5 settings from CommUtils.setWebViewX5 before the user agent is
        // prefixed with "CommunitySteward/", which lets pages tell the app apart from a browser.
        CommUtils.setWebViewX5(mWebView, 0);

        // 设置自定义UA
        mWebView.getSettings().setUserAgentString("CommunitySteward/"+mWebView.getSettings().getUserAgentString());
        /**
         *JsBridge注册到页面中
         * 注入JS对象"Android"
         */
        mWebView.addJavascriptInterface(getHtmlObject(), "Android");

        // 添加交互接口
        mWebView.addJavascriptInterface( new JsBridgeListener(mActivityInstance, jsBridgeInterface), "jsOpenAndroidSystem");
        // 添加图片点击交互接口
        mWebView.addJavascriptInterface( new MJavascriptInterface(mActivityInstance, mActivityInstance), "imageClick");
        // 添加视频点击交互接口
        mWebView.addJavascriptInterface( new MJavascriptInterface(mActivityInstance, mActivityInstance, mWebView), "videoClick");
        // 添加触摸监听事件
        mWebView.setOnTouchListener(this);
        // 允许JS自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The WebView fills the container; the container's own scroll bars and fading edge are
        // turned off so only the page scrolls.
        if (frameLayoutWebviewNomal != null) {
            frameLayoutWebviewNomal.setVerticalFadingEdgeEnabled(false);
            frameLayoutWebviewNomal.setVerticalScrollBarEnabled(false);
            frameLayoutWebviewNomal.setHorizontalScrollBarEnabled(false);
            frameLayoutWebviewNomal.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // Installs the page and chrome clients before any URL can be loaded through
        // processExtraData.
        findWebView();

        try {
            Request<JSONObject> requestInit = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPage(), RequestMethod.POST);
            Map<String, Object> paramsInit = new HashMap<>();
            paramsInit.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
            paramsInit.put("communityId", _sessionErrorActivity.getCommunityId());
            requestInit.setDefineRequestBodyForJson(JSON.toJSONString(paramsInit));
            // With the X5 extension present, its scroll bars are hidden and video parameters are
            // set, with DefaultVideoScreen 2 starting playback full screen. Only when the
            // extension is absent and the flag is 2 is the debug menu shown.
            if (mWebView.getX5WebViewExtension() != null) {
                mWebView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
                mWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
                Bundle data = new Bundle();
                //设置视频是否以弹窗的形式播放，还是在页面内部播放
                data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
                //设置是否开启小窗模式
                data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，

                data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

                mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            } else if (webViewFlag == 2) {
                if (materialDialogDebug != null) {
                    materialDialogDebug = null;
                }
                materialDialogDebug = new MaterialDialog.Builder(mActivityInstance)
                        .items(new String[]{"打开调试", "检验tbs集成", "清理tbs缓存",
                                "打开设置", "重启应用"})
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Items 0 and 1 load test pages through code 202, item 2 clears
                                // all WebView caches, item 3 opens the app settings and item 4
                                // relaunches the app.
                                switch (which) {
                                    case 0:
                                        String strDebugTBS = "http://debugtbs.qq.com";
                                        if (handlerNomal != null) {
                                            sendMsg(handlerNomal, 202, strDebugTBS);
                                        }
                                        break;
                                    case 1:
                                        String strTBS = "http://soft.imtt.qq.com/browser/tes/feedback.html";
                                        if (handlerNomal != null) {
                                            sendMsg(handlerNomal, 202, strTBS);
                                        }
                                        break;
                                    case 2:
                                        QbSdk.clearAllWebViewCache(mActivityInstance, true);
                                        break;
                                    case 3:
                                        PermissionUtils.launchAppDetailsSettings();
                                        break;
                                    case 4:
                                        AppUtils.relaunchApp(true);
                                        break;
                                }
                            }
                        }).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //网页长按事件
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            // Only image hits are handled. The image file is fetched with Glide on a two-thread
            // pool, then a QR code is decoded from it in an AsyncTask. The result picks the
            // success or failure helper, each given handlerNomal and code 2022. Returning false
            // leaves the long press to the WebView.
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                /** 如果是图片类型或者是带有图片链接的类型 **/
                if (hitTestResult != null && (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                    ThreadUtils.executeByFixed(2, new ThreadUtils.SimpleTask<String>() {
                        @Override
                        public String doInBackground() throws Throwable {
                            FutureTarget<File> submit = Glide.with(WebViewNormalActivity.this)
                                    .asFile()
                                    .load(hitTestResult.getExtra().trim())
                                    .submit();
                            File file = null;
                            if (submit != null) {
                                try {
                                    // get() blocks this pool thread until Glide has the file in
                                    // its cache, so the caller is never held up.
                                    file = submit.get();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return file.getAbsolutePath();
                            } else {
                                return "";
                            }
                        }

                        @Override
                        public void onSuccess(final String resultThread) {
                            // onSuccess runs on the main thread; an empty path skips decoding
                            // entirely.
                            if (!TextUtils.isEmpty(resultThread)) {
                                new AsyncTask<Void, Void, String>() {

                                    @Override
                                    protected String doInBackground(Void... voids) {
                                        return QRCodeDecoder.syncDecodeQRCode(resultThread);
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            CommUtils.methodZXingQRCodeSuccessed(WebViewNormalActivity.this, hitTestResult, handlerNomal, 2022, WebViewNormalActivity.this, umShareListener, mSetting);
                                        } else {
                                            CommUtils.methodZXingQRCodeFailed(WebViewNormalActivity.this, hitTestResult, handlerNomal, 2022, WebViewNormalActivity.this, umShareListener, mSetting);
                                        }
                                    }
                                }.execute();
                            }
                        }
                    });
                }
                return false;
            }
        });
    }


    /*****
     *点击电话号码的方法
     * ***************************************/
    private void showAlertViewPhoneNumber(final String content) {
        // Any earlier alert is handed to CommUtils.checkDialog before a new one is built. Position
        // -1 is the cancel button; any other position starts the intent
        // CommUtils.callThePhoneNumAction_dial builds for the number.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView.Builder()
                .setContext(this)
                .setStyle(AlertView.Style.Alert)
                .setTitle("")
                .setMessage(content)
                .setCancelText("取消")
                .setDestructive("复制")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == -1) {
                            //点击取消按钮
                        } else {
                            if (!TextUtils.isEmpty(content)) {
                                startActivity(CommUtils.callThePhoneNumAction_dial(content));
                            } else {
                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils.showShort("电话信息获取失败~");
                            }
                        }
                    }
                })
                .setOthers(null)
                .build();
        mAlertView.setCancelable(true).show();
    }

    /***跳转到商家页面***/
    private void methodToPersonMallActivity(){
        // Starts the mall screen with an empty bundle; this activity stays on the stack.
        ActivityUtils.startActivity(new Bundle(), PersonMallActivity.class);
    }
    /**
     * 如果有警告框先关掉
     */
    private void checkClose() {
        // Only an alert that is showing is dismissed and released; a hidden one stays referenced
        // until the next alert replaces it.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    /*************更新或者添加加入购物车的商品**************/
    private void method_updateWebView(int productID, int productCount) {
        // Posts productId and productCount as a JSON body to the cart endpoint. The reply comes
        // back to apiRequestListener as code 632.
        Request<JSONObject> addshopCar = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateCart(), RequestMethod.POST);
        Map<String, Object> paramsAddShopCar = new HashMap<>();
        paramsAddShopCar.put("productId", productID);
        paramsAddShopCar.put("productCount", productCount);
        addshopCar.setDefineRequestBodyForJson(JSON.toJSONString(paramsAddShopCar));
        startRequest(632, addshopCar, paramsAddShopCar, httpListener, true, false);
    }

    /**
     * Fills the bottom panel from share data the page sent. The grid holds the entries added to
     * datasAll. A tap runs the action for the entry's index and then closes the panel, even when
     * the target app is missing.
     */
    private void initShareView(final View view, final InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean, int style) {
        final String shareTitleH5 = insuranceShareToThridPlatfromBean.getShareTitle();
        final String shareImgUrlH5 = insuranceShareToThridPlatfromBean.getShareImgUrl();
        final String shareTextH5 = insuranceShareToThridPlatfromBean.getShareText();
        final String shareContentH5 = insuranceShareToThridPlatfromBean.getShareContent();
        final String shareUrlH5 = insuranceShareToThridPlatfromBean.getShareUrl();
        RoundTextView textViewcancelShareinsurance = view.findViewById(R.id.textviewcancelshareinsurance);
        // The cancel text closes the panel only; nothing is reported to the page.
        textViewcancelShareinsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogBottomOutside != null) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }
        });
        ArrayList<ShareBean> datasAll = new ArrayList<>();
        ShareBean shareBean1 = new ShareBean();
        shareBean1.setShowWord("微信");
        shareBean1.setIcon(R.drawable.umeng_socialize_wechat);
        shareBean1.setIndex(0);
        shareBean1.setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        datasAll.add(shareBean1);
        ShareBean shareBean2 = new ShareBean();
        shareBean2.setShowWord("微信朋友圈");
        shareBean2.setIcon(R.drawable.umeng_socialize_wxcircle);
        shareBean2.setIndex(1);
        shareBean2.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
        datasAll.add(shareBean2);
        ShareBean shareBean3 = new ShareBean();
        shareBean3.setShowWord("微信收藏");
        shareBean3.setIcon(R.drawable.umeng_socialize_fav);
        shareBean3.setIndex(2);
        shareBean3.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE.toSnsPlatform());
        datasAll.add(shareBean3);
        ShareBean shareBean4 = new ShareBean();
        shareBean4.setShowWord("QQ");
        shareBean4.setIcon(R.drawable.umeng_socialize_qq);
        shareBean4.setIndex(3);
        shareBean4.setPlatform(SHARE_MEDIA.QQ.toSnsPlatform());
        ShareBean shareBean5 = new ShareBean();
        shareBean5.setShowWord("QQ空间");
        shareBean5.setIcon(R.drawable.umeng_socialize_qzone);
        shareBean5.setIndex(4);
        shareBean5.setPlatform(SHARE_MEDIA.QZONE.toSnsPlatform());
        ShareBean shareBean6 = new ShareBean();
        shareBean6.setShowWord("复制链接");
        shareBean6.setIcon(R.drawable.umeng_socialize_copyurl);
        shareBean6.setIndex(5);
        shareBean6.setPlatform(SHARE_MEDIA.createSnsPlatform("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl", 0));
        datasAll.add(shareBean6);
        RecyclerView recyclerViewShareinsurance = view.findViewById(R.id.recyclerviewshareinsurance);
        // Four columns, so the entries in datasAll fit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(WebViewNormalActivity.this, 4);
        recyclerViewShareinsurance.setLayoutManager(gridLayoutManager);
        ShareViewAdapter shareViewAdapter = new ShareViewAdapter(R.layout.shareinside, datasAll);
        recyclerViewShareinsurance.setAdapter(shareViewAdapter);
        shareViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Reads the tapped entry from the adapter and branches on its stored index, not on its
            // grid position.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                ShareBean shareBean7 = (ShareBean) baseQuickAdapter.getItem(position);
                if (shareBean7 != null) {
                    int index = shareBean7.getIndex();
                    // Each WeChat target first checks that WeChat is installed; otherwise an alert
                    // replaces any open one. Indexes 3 and 4 check the installed package named in
                    // the call the same way.
                    switch (index) {
                        case 0:
                            //微信好友
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 1:
                            //微信朋友圈
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 2:
                            //微信收藏
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_FAVORITE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 3:
                            //QQ好友
                            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                shareUrlLink(SHARE_MEDIA.QQ);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装QQ或QQ版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 4:
                            //QQ空间
                            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                shareUrlLink(SHARE_MEDIA.QZONE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装QQ或QQ版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        // Copies the page's share URL, or a fixed fallback link when the page sent
                        // none.
                        case 5:
                            //复制链接
                            if (!TextUtils.isEmpty(shareUrlH5)) {
                                CommUtils.methodCopyClip(shareUrlH5, true);
                            } else {
                                CommUtils.methodCopyClip("http://app.shareapp.example/", true);
                            }
                            break;
                    }
                }
                // The panel closes after every tap, whether a share started or an alert was shown
                // instead.
                if (!ObjectUtils.isEmpty(shareDialogBottomOutside)) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }

            // Starts a Glide load that stores the share image in bitmapShareTemp, then builds the
            // share at once. The load finishes later, so the thumbnail uses whatever
            // bitmapShareTemp holds at this moment, passed through BitmapUtil.changeColor, or else
            // the image URL itself.
            private void shareUrlLink(SHARE_MEDIA shareBoard) {
                Glide.with((Activity) mActivityInstance).asDrawable().load(shareImgUrlH5).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (null != resource) {
                            bitmapShareTemp = BitmapUtil.drawableToBitamp(resource);
                        }
                    }
                });
                // The thumbnail is scaled and sent as PNG.
                UMImage thumb;
                if (null != bitmapShareTemp) {
                    thumb = new UMImage(mActivityInstance, BitmapUtil.changeColor(bitmapShareTemp));
                } else {
                    thumb = new UMImage(mActivityInstance, shareImgUrlH5);
                }
                //压缩
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb(shareUrlH5);
                web.setTitle(shareTitleH5);//标题
                web.setThumb(thumb);  //缩略图
                // The description prefers shareText and falls back to shareContent when shareText
                // is empty.
                if (!TextUtils.isEmpty(shareTextH5)) {
                    web.setDescription(shareTextH5);//描述
                } else {
                    web.setDescription(shareContentH5);//描述
                }
                // Progress and result go to shareListenerInterface through MyCustomShareListener,
                // which manages shareDialogInside.
                new ShareAction(mActivityInstance)
                        .withMedia(web)
                        .setPlatform(shareBoard)
                        .setCallback(new MyCustomShareListener(shareListenerInterface))
                        .share();
            }
        });
    }

    /**
     * When offline, the error state is shown without any request.
     */
    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    /**
     * Parses the reply as SingleObjectTools; a reply that cannot be parsed shows the error state
     * instead.
     */
    private void method_result(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
        SingleObjectTools tools = SingleObjectTools.getSingleObject(response.get().toString());
        if (null != tools) {
            method_handlerData(what, response, request, requestParams, tools);
        } else {
            netWorkError();
        }
    }

    /**
     * 显示租售分享Panel
     *
     * @param _shareInfoBean
     */
    private void createShareDialogForRentAndSell(final ShareInfoBean _shareInfoBean) {
        // Closes any open panel before creating the new one, so two bottom dialogs are never shown
        // together.
        closeShareDialgBottom(shareDialogBottomOutside);
        shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        initShareViewForRentAndSellPanel(v, _shareInfoBean, 805);
                    }
                })
                .setLayoutRes(R.layout.sharedialogrentorsell)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("sharedialogshareforrentandsell")
                .show();
    }
	
	/**
     * 获取需要跳转的参数
     */
    private void getServerDatas() {
        // Chooses by webViewFlag. Most branches POST a JSON body of session ids and page keys to a
        // server endpoint, and the reply's request code selects the apiRequestListener case that
        // loads the returned URL. Flags 8, 14, 2627, 776, 777, 743, 742 and 889 load a URL at
        // once. requestCurrentLoadPgeUrl records the endpoint or URL so onTouch can tell the combo
        // pages apart. A missing bundle or an unknown flag requests nothing.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (webViewFlag == 1 || webViewFlag == 1) {
                String noticeId = bundle.getString("extra_webview_noticeid");
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getNoticeInfoWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getNoticeInfoWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("noticeId", noticeId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                // Each branch's request code needs a matching case in
                // apiRequestListener.onSuccess, or the reply is dropped; flag 1 uses 608 and
                // carries the notice id from the extras.
                startRequest(608, request, parameter, httpListener, true, false);
            } else if (webViewFlag == 2) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageHelpWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageHelpWebPage();
                Map<String, Object> parameter = new HashMap<>();
                // The map goes to startRequest as the parameter map, but no JSON body is set on
                // this request.
                parameter.put("request_param_key", "空参数~");
                startRequest(628, request, parameter, httpListener, true, false);
            } else if (webViewFlag == 6) {
                //装潢
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProjectDetailWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getProjectDetailWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());

                parameter.put("houseProjectId", decorationHouseprojectid);
                parameter.put("orderNo", decorationOrderNumber);
                parameter.put("hideBar", true);
                parameter.put("decorationOrderId", decorationOrderId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(678, request, parameter, httpListener, true, false);
            } else if (webViewFlag == 7) {
                //便民服务
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getGovernmentServiceUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getGovernmentServiceUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(697, request, parameter, httpListener, true, true);
            } else if (webViewFlag == 8||webViewFlag == 14) {
                // Flags 8 and 14 append userToken when the URL lacks it, joining with "&" if a
                // query exists and "?" otherwise. "page?a=1" becomes "page?a=1&userToken=T", and
                // "page" becomes "page?userToken=T".
                String url = bundle.getString("extra_jumpfrom_extraurl");
                if (!TextUtils.isEmpty(url)) {
                    if (!url.contains("userToken")) {
                        requestCurrentLoadPgeUrl = url + (url.contains("?") ? "&" : "?") + "userToken=" + _sessionErrorActivity.getToken();
                        method_loadUrl(requestCurrentLoadPgeUrl);
                    } else {
                        requestCurrentLoadPgeUrl = url;
                        method_loadUrl(url);
                    }
                }
            }else if(webViewFlag==9){
                // Flag 9 sends only the farm product id from the parcelable extra and reuses code
                // 628. Without the extra nothing is loaded.
                FarmBean farmBean=bundle.getParcelable("republish_bean");
                if(null!=farmBean){
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFarmProductWebPage(), RequestMethod.POST);
                    requestCurrentLoadPgeUrl=Constants.getInstance().getFarmProductWebPage();
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("farmProductId", farmBean.getFarmProductId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                    startRequest(628, request, parameter, httpListener, true, false);
                }
            }else if(webViewFlag== 10){
                //美好家园
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getDecorationHomeWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getDecorationHomeWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                parameter.put("showBar", false);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(671, request, parameter, httpListener, true, false);
            }else if(webViewFlag== 11){
                //商家店铺详情页面
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShopInfoProductWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getShopInfoProductWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                // The field from processExtraData is preferred; the bundle is read again only when
                // the field is empty.
                if(TextUtils.isEmpty(this.extra_shopstoreid_flag)){
                    parameter.put("storeId", bundle.getString("extra_shopstoreid_flag"));
                }else {
                    parameter.put("storeId", this.extra_shopstoreid_flag);
                }
                // The user token is read from MMKV's default store under "p_token", with an empty
                // string when absent.
                parameter.put("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(699, request, parameter, httpListener, true, false);
            }else if(webViewFlag== 2614){
                // Flag 2614 is a GET with no parameter map and no body.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageFarmProductWebPage(), RequestMethod.GET);
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageFarmProductWebPage();
                startRequest(2615, request, null, httpListener, true, false);
            }else if(webViewFlag == 2617){
                //村集市
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPageVillage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getProductWebPageVillage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(6270, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2616){
                //农产品
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductsWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAgriculturalProductsWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2616, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2618){
                //发布农产品
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductSaleWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAgriculturalProductSaleWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                parameter.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2618, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2619){
                //代办服务
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCustomerHomeInfoWebPage(), RequestMethod.GET);
                requestCurrentLoadPgeUrl = Constants.getInstance().getShopInfoProductWebPage();
                startRequest(2619, request, null, httpListener, true, false);
            }else if(webViewFlag == 2620){
                //分享代办办服务
                if (TextUtils.isEmpty(this.extra_availableId_flag)) {
                    // Flags 2620 and 2621 fill the id from the extras only when processExtraData
                    // left it empty, then send it as availableId.
                    this.extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardShareWebPage(), RequestMethod.POST);
                this.requestCurrentLoadPgeUrl = Constants.getInstance().getVipCardShareWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("availableId", this.extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2620, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2621) {
                //派发代办卡服务
                if (TextUtils.isEmpty(this.extra_availableId_flag)) {
                    this.extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardGiveWebPage(), RequestMethod.POST);
                this.requestCurrentLoadPgeUrl = Constants.getInstance().getVipCardGiveWebPage();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("availableId", this.extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2621, request, parameter, httpListener, true, false);
            }else if(webViewFlag== 2622){
                //反馈诉求
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFeedbackListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getFeedbackListUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2622, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 2623){
                //预售
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPreSaleListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getPreSaleListUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2623, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 2624){
                //村户
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPropertyListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getPropertyListUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2624, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 12){
                //地址列表
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAddressUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAddressUrl();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                // The fixed source "order" is sent with the address list request.
                parameter.put("source", "order");
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(12, request, parameter, httpListener, true, true);
            }else if(webViewFlag== 2626){
                //开通物业
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().openPropertyDirect(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().openPropertyDirect();
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(2626, request, parameter, httpListener, true, true);
            }else if(webViewFlag == 2627){
                //跳转相应的页面URL
                String linkurl = bundle.getString("extra_linkurl");
                if(!TextUtils.isEmpty(linkurl)){
                    // Same token rule as flags 8 and 14. An empty link only toasts and leaves the
                    // page blank.
                    if (!linkurl.contains("userToken")) {
                        requestCurrentLoadPgeUrl = linkurl + (linkurl.contains("?") ? "&" : "?") + "userToken=" + _sessionErrorActivity.getToken();
                        method_loadUrl(requestCurrentLoadPgeUrl);
                    }else{
                        requestCurrentLoadPgeUrl = linkurl;
                        method_loadUrl(linkurl);
                    }
                }else{
                    CommUtils.displayToastShort(mActivityInstance, "url地址为空~");
                }
            }else if(webViewFlag == 13){
                //执法线索
                EnforceBean enforceBean=bundle.getParcelable("extra_enforce_bean");
                if(null!=enforceBean){
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getReportDetailWebPage(), RequestMethod.POST);
                    requestCurrentLoadPgeUrl = Constants.getInstance().getReportDetailWebPage();
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("reportId", enforceBean.getReportId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                    startRequest(765, request, parameter, httpListener, true, false);
                }
            }else if(webViewFlag == 774){
                //扫码
                String url=Constants.getInstance().toCouponCode();
                // The coupon page is requested with an empty JSON object "{}" as its body.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                requestCurrentLoadPgeUrl = url;
                Map<String, Object> parameter = new HashMap<>();
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(775, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2630){
                //超值套餐列表
                String url=Constants.getInstance().getComboProductUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getComboProductUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(798, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 800){
                //预约列表
                String url=Constants.getInstance().getHousingUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getHousingUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(801, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 807){
                //我的收藏列表
                String url=Constants.getInstance().getMyCollectionUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getMyCollectionUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(808, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 2631){
                //订单列表
                String url=Constants.getInstance().getComboOrderUrl();
                requestCurrentLoadPgeUrl = Constants.getInstance().getComboOrderUrl();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
                Map<String, Object> parameter = new HashMap<>();
                request.setDefineRequestBodyForJson(JSON.toJSONString(parameter));
                startRequest(799, request, parameter, httpListener, true, false);
            }else if(webViewFlag == 776){
                // Flag 776 loads the link exactly as given; both branches below store and load the
                // same URL.
                String jumpFromUrl=bundle.getString("extra_linkurl");
                if(!TextUtils.isEmpty(jumpFromUrl)){
                    if (!jumpFromUrl.contains("guorenpcic")) {
                        requestCurrentLoadPgeUrl = jumpFromUrl;
                        method_loadUrl(jumpFromUrl);
                    }else{
                        requestCurrentLoadPgeUrl = jumpFromUrl;
                        method_loadUrl(jumpFromUrl);
                    }
                }
            }else if(webViewFlag == 777){
                // Flags 777 and 889 load through handlerNomal with code 202. For 889 an absent
                // extra gives a null URL, which the handler turns into the error state.
                if(null!=handlerNomal){
                    requestCurrentLoadPgeUrl = "http://debugtbs.qq.com";
                    sendMsg(handlerNomal, 202, "http://debugtbs.qq.com");
                }
            }else if(webViewFlag == 743){
                // Flags 743 and 742 append the app name as the "name" query parameter and load
                // through codes 2123 and 2124.
                requestCurrentLoadPgeUrl = Constants.getInstance().secrecytUrl() + "?name=" + AppUtils.getAppName();
                sendMsg(handlerNomal, 2123, Constants.getInstance().secrecytUrl() + "?name=" + AppUtils.getAppName());
            }else if(webViewFlag== 742){
                requestCurrentLoadPgeUrl = Constants.getInstance().agreementPage() + "?name=" + AppUtils.getAppName();
                sendMsg(handlerNomal, 2124, Constants.getInstance().agreementPage() + "?name=" + AppUtils.getAppName());
            }else if(webViewFlag == 889){
                if(null!=handlerNomal){
                    requestCurrentLoadPgeUrl=bundle.getString("extra_jumpfrom_extraurl");
                    sendMsg(handlerNomal, 202, requestCurrentLoadPgeUrl);
                }
            }
        }
    }

    /**
     * 普通样式
     * @param outsideDialog
     * @param _shareInfoBean
     * @param _flagForwhichObject
     */
    private void initShareViewForRentAndSellPanel(View outsideDialog, ShareInfoBean _shareInfoBean, int _flagForwhichObject){
        // Same panel as initShareView, but the data comes from the server's ShareInfoBean. The
        // grid offers three WeChat targets and copy link, and the description always uses
        // shareContent.
        String shareTitleH5 = _shareInfoBean.getShareTitle();
        String shareImgUrlH5 = _shareInfoBean.getShareImg();
        String shareContentH5 = _shareInfoBean.getShareContent();
        String shareUrlH5 = _shareInfoBean.getShareLink();

        RoundTextView textView = outsideDialog.findViewById(R.id.textviewcancelshareinrentorsell);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogBottomOutside != null) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }
        });
        // Each entry keeps its SHARE_MEDIA in a local variable that the click handler uses
        // directly.
        List<ShareBean> _shareBeanData = new ArrayList<>();
        ShareBean j00 = new ShareBean();
        j00.setShowWord("微信");
        j00.setIcon(R.drawable.umeng_socialize_wechat);
        j00.setIndex(0);
        SHARE_MEDIA _share_media_j00 = SHARE_MEDIA.WEIXIN;
        j00.setPlatform(_share_media_j00.toSnsPlatform());
        _shareBeanData.add(j00);

        ShareBean j01 = new ShareBean();
        j01.setShowWord("微信朋友圈");
        j01.setIcon(R.drawable.umeng_socialize_wxcircle);
        j01.setIndex(1);
        SHARE_MEDIA _share_media_j01 = SHARE_MEDIA.WEIXIN_CIRCLE;
        j01.setPlatform(_share_media_j01.toSnsPlatform());
        _shareBeanData.add(j01);

        ShareBean j000 = new ShareBean();
        j000.setShowWord("微信收藏");
        j000.setIcon(R.drawable.umeng_socialize_fav);
        j000.setIndex(2);
        SHARE_MEDIA _share_media_j000 = SHARE_MEDIA.WEIXIN_FAVORITE;
        j000.setPlatform(_share_media_j000.toSnsPlatform());
        _shareBeanData.add(j000);

        ShareBean j0001 = new ShareBean();
        j0001.setShowWord("复制链接");
        j0001.setIcon(R.drawable.umeng_socialize_copyurl);
        j0001.setIndex(5);
        j0001.setPlatform(SHARE_MEDIA.createSnsPlatform("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl", 0));
        _shareBeanData.add(j0001);

        RecyclerView mRecyclerView = outsideDialog.findViewById(R.id.recyclerviewshareinrentorsell);
        GridLayoutManager layoutManager = new GridLayoutManager(WebViewNormalActivity.this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        ShareViewAdapter mShareViewAdapter = new ShareViewAdapter(R.layout.shareinside, _shareBeanData);
        mShareViewAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mShareViewAdapter);

        // Dispatches on the entry's stored index. Copy link uses index 5, so the switch has no
        // cases 3 and 4.
        mShareViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareBean _shareBean = (ShareBean) adapter.getItem(position);
                if(_shareBean != null) {
                    int flagGo = _shareBean.getIndex();
                    switch (flagGo) {
                        case 0:
                            if(mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(_share_media_j00);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 1:
                            if(mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(_share_media_j01);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 2:
                            if(mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(_share_media_j000);
                            }else{
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        case 5:
                            if(!TextUtils.isEmpty(shareUrlH5)){
                                CommUtils.methodCopyClip(shareUrlH5, true);
                            }else {
                                CommUtils.methodCopyClip("http://app.shareportal.example/", true);
                            }
                            break;
                    }
                }
                // The panel closes after every tap, including when WeChat is missing.
                if(!ObjectUtils.isEmpty(shareDialogBottomOutside)) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }

            // Same thumbnail rule as the other panel: the Glide load started here finishes later,
            // so the share uses the bitmap already in bitmapShareTemp, or else the image URL.
            private void shareUrlLink(SHARE_MEDIA _share_media){
                Glide.with((Activity) WebViewNormalActivity.this.mActivityInstance).asDrawable().load(shareImgUrlH5).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if(resource != null){
                            //拿到Drawable对象后转成Bitmap
                            bitmapShareTemp = BitmapUtil.drawableToBitamp(resource);
                        }
                    }
                });
                UMImage _image;
                if(bitmapShareTemp != null) {
                    Bitmap _temp = BitmapUtil.changeColor(bitmapShareTemp);
                    _image = new UMImage(WebViewNormalActivity.this.mActivityInstance, _temp);
                }else{
                    _image = new UMImage(WebViewNormalActivity.this.mActivityInstance, shareImgUrlH5);//网络图片
                }
                _image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                _image.compressFormat = Bitmap.CompressFormat.PNG;
                //链接分享
                UMWeb _web = new UMWeb(shareUrlH5);
                _web.setTitle(shareTitleH5);//标题
                _web.setThumb(_image);  //缩略图
                _web.setDescription(shareContentH5);//描述
                new ShareAction(WebViewNormalActivity.this.mActivityInstance).withMedia(_web)//媒体内容
                        .setPlatform(_share_media)//平台
                        .setCallback(new MyCustomShareListener(shareListenerInterface))//回调监听器
                        .share();
            }
        });
    }




    /**
     * Every page load goes through handlerNomal with code 202, so it runs on the main thread, and
     * an empty or null URL shows the error state.
     */
    private void method_loadUrl(String _url){
        sendMsg(handlerNomal, 202, _url);
    }


    /**
     * Order of checks: the wallet values of webViewFlagBack come first, then
     * webViewFlagBackAccount "hasaddress", then "noaddress", and otherwise methodBack. Wallet
     * pages walk the web history and at its start go to HomeMainActivity with loginkey 409.
     * "hasaddress" walks the history and then uses methodBack. "noaddress" posts 3040 and finishes
     * at once, ignoring the history.
     */
    private void checkWebBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (TextUtils.equals(webViewFlagBack, "wallet") || TextUtils.equals(webViewFlagBack, "wallet_password") || TextUtils.equals(webViewFlagBack, "wallet_recharge")) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                methodToMine();
            }
        }else if(TextUtils.equals(webViewFlagBackAccount, "hasaddress")){
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                methodBack();
            }
        }else if(TextUtils.equals(webViewFlagBackAccount, "noaddress")){
            EventBus.getDefault().post(new EventBusAddressKill(3040));
            KeyboardUtils.hideSoftInput(this);
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }else {
            methodBack();
        }
    }

    /**
     * Opens HomeMainActivity with loginkey 409 and finishes this page.
     */
    private void methodToMine() {
        Bundle _bundle = new Bundle();
        _bundle.putInt("loginkey", 409);
        ActivityUtils.startActivity(_bundle, HomeMainActivity.class);
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Back first walks the web history, whatever the flags, and consumes the key. Only at the
     * start of the history does checkWebBack apply its flag rules; the key then still reaches
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any alert is handed to CommUtils.checkDialog before navigation.
            CommUtils.checkDialog(mAlertView);
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();//返回上个页面
                return true;
            }else{
                checkWebBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    @Override
    public void methodBack() {
        // Without a WebView the page simply finishes after checkFinish. Otherwise the web history
        // is walked first. At its start, "hasaddress" posts EventBusAddressNotice(3041),
        // checkFinish and checkJumpFromWhere may start HomeMainActivity, and the page finishes if
        // still alive.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if(mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上个页面
            } else {
                if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                    EventBus.getDefault().post(new EventBusAddressNotice(3041));
                }
                checkFinish();
                checkJumpFromWhere();
                if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                    ActivityUtils.finishActivity(WebViewNormalActivity.this);
                }
            }
        }else{
            checkFinish();
            if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                ActivityUtils.finishActivity(WebViewNormalActivity.this);
            }
        }
    }

    /**
     * When the page was opened from a push bulletin or an advertisement, both session flags are
     * cleared and HomeMainActivity starts with loginkey 6791 before this page finishes.
     */
    private void checkJumpFromWhere(){
        if(_sessionErrorActivity.isPushToBulletinWebviewProce() || _sessionErrorActivity.isClickToAdvertiseMentWebviewProce()){
            _sessionErrorActivity.setPushToBulletinWebviewProce(false);
            _sessionErrorActivity.setClickToAdvertiseMentWebviewProce(false);
            Bundle _bundle = new Bundle();
            _bundle.putInt("loginkey", 6791);
            ActivityUtils.startActivity(_bundle, HomeMainActivity.class);
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }
    }

    /**
     * For jumpFromFlag 304, starts HomeMainActivity with loginkey 410 but does not finish; callers
     * finish afterwards.
     */
    public void checkFinish(){
        if(jumpFromFlag == 304) {
            Bundle _bundle = new Bundle();
            _bundle.putInt("loginkey", 410);
            ActivityUtils.startActivity(_bundle, HomeMainActivity.class);
        }
    }

    /**
     * Saves a web image to DCIM/Camera through the shared download helper. While a download is
     * pending, another call cancels it and returns without starting a new one, and the cancel is
     * reported through onCancel.
     */
    @Override
    public void tryDownload(String _netImagePath) {
        if (mRequest != null) {
            mRequest.cancel();
            return;
        }

        final String fileFolder = PathUtils.getExternalDcimPath() + File.separator + "Camera" + File.separator;
        final String fileName;
        // The extension follows only whether ".png" appears anywhere in the URL, so "a.png?x=1" is
        // saved as .png and any other image as .jpg. The name is "webnomal" plus the current
        // milliseconds.
        if(_netImagePath.contains(".png")){
            fileName = "webnomal" + System.currentTimeMillis()+".png";
        }else{
            fileName = "webnomal" + System.currentTimeMillis()+".jpg";
        }

        mRequest = new DownloadRequest(_netImagePath.trim(), RequestMethod.GET, fileFolder, fileName, false, true);
        // The cancel sign ties this request to the activity so onDestroy can cancel it with
        // cancelBySign(this).
        mRequest.setCancelSign(this);
        Download.getInstance().download(0, mRequest, new DownloadCallback(this) {
            /**
             * 开始下载了。
             *
             * @param what           标志。
             * @param isResume       是否是断点续传。
             * @param rangeSize      开始下载时的位置，断点续传时大于0。
             * @param responseHeaders    响应头。
             * @param allCount       总大小。
             */
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                // Shows the indeterminate bar while the file downloads; onProgress leaves it
                // unchanged.
                if(materialProgressBar != null){
                    //开始 显示
                    materialProgressBar.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 下载进度通知。
             *
             * @param what     标志。
             * @param progress 进度[0-100]。
             * @param fileCount 已下载的总大小。
             * @param speed    每秒速度。
             */
            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {

            }

            /**
             * 下载完成。
             *
             * @param what     标志。
             * @param filePath 文件保存的完整路径。
             */
            @Override
            public void onFinish(int what, String filePath) {
                // Reports success to the page through imageSaveToPhoneAlbumSub with code 0, then
                // asks the media scanner to index the file so it appears in the gallery, and frees
                // mRequest for the next save.
                if(materialProgressBar != null){
                    materialProgressBar.setVisibility(View.GONE);
                }
                CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册："  + filePath);

                if(imageSaveToPhoneAlbumSub != null){
                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaSuccessed(filePath);
                }

                //通知媒体库扫描新图片，使其出现在相册里
                Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));

                mRequest = null;
            }

            /**
             * 下载错误，改用Glide下载后复制到相册目录。
             *
             * @param exception 异常。
             */
            @Override
            public void onException(String exception) {
                // Falls back to Glide. The image is fetched into Glide's cache on a background
                // thread and copied to the same folder and name. The outcome reaches
                // imageSaveToPhoneAlbumSub on the main thread through Delivery: a failed copy
                // reports 403, a null cache file or a fetch exception reports 401, and a null
                // future reports 402.
                if(materialProgressBar != null){
                    materialProgressBar.setVisibility(View.GONE);
                }
                // Cleared before the fallback starts, so a new save request can begin while the
                // fallback copy still runs.
                mRequest = null;
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                    @Nullable
                    @Override
                    public String doInBackground() throws Throwable {
                        FutureTarget<File> future = Glide.with((Activity) WebViewNormalActivity.this.mActivityInstance)
                                .asFile()
                                .load(_netImagePath.trim())
                                .submit();

                        if (future != null) {
                            // Target path built from the same folder and name the download used.
                            final File fileResult = new File(fileFolder, fileName);
                            try {
                                final File _tempFile = future.get();
                                if (_tempFile != null) {
                                    // FileUtils.copy returns false on failure; that case reports
                                    // 403 and returns null, so onSuccess shows no toast.
                                    boolean resultCopy = FileUtils.copy(_tempFile, fileResult);
                                    if (resultCopy) {
                                        Delivery.getInstance().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(imageSaveToPhoneAlbumSub != null && fileResult != null){
                                                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaSuccessed(fileResult.getAbsolutePath());
                                                }
                                            }
                                        });
                                    } else {
                                        Delivery.getInstance().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(imageSaveToPhoneAlbumSub != null){
                                                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSaveToFolderFailured(fileResult.getAbsolutePath());
                                                }
                                            }
                                        });
                                        return null;
                                    }
                                } else {
                                    Delivery.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(imageSaveToPhoneAlbumSub != null){
                                                imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaFailured(fileResult.getAbsolutePath());
                                            }
                                        }
                                    });
                                }
                                // A null future, a failed copy or a failed fetch returns null, so
                                // onSuccess skips the toast and the media-scan broadcast.
                                return fileResult.getAbsolutePath();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                                Delivery.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(imageSaveToPhoneAlbumSub != null){
                                            imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaFailured(fileResult.getAbsolutePath());
                                        }
                                    }
                                });
                                // An execution failure reports 401 and returns null, so no toast
                                // or media scan follows.
                                return null;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return fileResult.getAbsolutePath();
                        }else{
                            // A null future reports 402 with an empty message and returns null.
                            Delivery.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imageSaveToPhoneAlbumSub != null){
                                        imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumDownLoadFailured("");
                                    }
                                }
                            });
                            return null;
                        }
                    }

                    // Runs on the main thread; only a non-empty path leads to the toast and the
                    // media-scan broadcast.
                    @Override
                    public void onSuccess(String result) {
                        if(!TextUtils.isEmpty(result)){
                            CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册："  + result);

                            //通知媒体库扫描新图片，使其出现在相册里
                            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result)));
                        }
                    }
                });
            }

            /**
             * 取消下载。
             *
             * @param what 标志。
             */
            @Override
            public void onCancel(int what) {
                // A cancelled download, including one cancelled by a repeated tryDownload, reports
                // code 403 with an empty message.
                if(materialProgressBar != null){
                    materialProgressBar.setVisibility(View.GONE);
                }
                CommUtils.displayToastLong(Utils.getApp(), "保存图片取消~");
                if(imageSaveToPhoneAlbumSub != null){
                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSaveToFolderFailured("");
                }
                mRequest = null;
            }
        });
    }

    /**
     * Finishes the activity if it is still alive; nothing else is released here.
     */
    @Override
    public void bye() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Compresses the picked image with the shared options; if compression fails the original path
     * is used. The file is Base64-encoded, and its path and data are sent to the page's callback
     * with code 0 and msg "success".
     */
    private void fillImagesLogic_clickAlbum(String _imagePath, InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean) {
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                //fall back to the original file if compression failed
                if (!isSuccess) {
                    outfile = _imagePath;
                }
                String base64Datas = DomeImage.imageToBase64(outfile);
                InsuranceCallBackAlbum insuranceCallBackAlbum = new InsuranceCallBackAlbum();
                insuranceCallBackAlbum.setFilePath(outfile);
                insuranceCallBackAlbum.setBase64Datas(base64Datas);
                InsuranceCallBackFather insuranceCallBackFather = new InsuranceCallBackFather();
                insuranceCallBackFather.setCode(0);
                insuranceCallBackFather.setMsg("success");

                insuranceCallBackForAlum(inSureIntentBrowserPhotoAlbumBean, insuranceCallBackFather, insuranceCallBackAlbum);
            }
        });
    }

    /**
     * Camera counterpart of fillImagesLogic_clickAlbum: the same compression and fallback, with
     * the result wrapped in InsuranceCallBackCamera.
     */
    private void fillImagesLogic_clickCamera(String _imagePath, InSureIntentStartCameraBean inSureIntentStartCameraBean) {
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                //fall back to the original file if compression failed
                if (!isSuccess) {
                    outfile = _imagePath;
                }
                String base64Datas = DomeImage.imageToBase64(outfile);
                InsuranceCallBackCamera insuranceCallBackCamera = new InsuranceCallBackCamera();
                insuranceCallBackCamera.setFilePath(outfile);
                insuranceCallBackCamera.setBase64Datas(base64Datas);
                InsuranceCallBackFather insuranceCallBackFather = new InsuranceCallBackFather();
                insuranceCallBackFather.setCode(0);
                insuranceCallBackFather.setMsg("success");
                insuranceCallBackForCamera(inSureIntentStartCameraBean, insuranceCallBackFather, insuranceCallBackCamera);
            }
        });

    }

    /**
     * 关闭分享的弹窗
     */
    private void closeShareDialgBottom(BaseBottomDialog bottomDialog) {
        // Null-safe: a panel that is missing, has no dialog, or is not showing is left alone.
        if (bottomDialog != null && bottomDialog.getDialog() != null && bottomDialog.getDialog().isShowing()) {
            bottomDialog.dismissBottomDialog();
        }
    }


    /**
     * Dismisses the dialog if it is showing, cancels it if it is not cancelled yet, then drops the
     * reference so later calls do nothing.
     */
    private void closeShareDialogInSide() {
        SocializeUtils.safeCloseDialog(shareDialogInside);
        if (shareDialogInside != null) {
            if (shareDialogInside.isShowing()) {
                shareDialogInside.dismiss();
            }
            if (!shareDialogInside.isCancelled()) {
                shareDialogInside.cancel();
            }
            shareDialogInside = null;
        }
    }

    /**
     * 相册的选择的
     */
    private void insuranceCallBackForAlum(InSureIntentBrowserPhotoAlbumBean bean, InsuranceCallBackFather insuranceCallBackFather, InsuranceCallBackAlbum insuranceCallBackAlbum) {

        // The callback name comes from the page's request. Together with the serialised wrapper it
        // forms javascript:<name>(<json>); a callback named onPick gives javascript:onPick({...}).
        String javascriptDataCallBack = bean.getCallbackMethod();

        if (insuranceCallBackAlbum != null) {
            insuranceCallBackFather.setObject(insuranceCallBackAlbum);
        } else {
            insuranceCallBackFather.setObject(null);
        }


        // A null result object clears the wrapper's object; the cancel path uses this with code
        // 401.
        String javascriptData = JSON.toJSONString(insuranceCallBackFather);

        try {

            // Any exception from the call is printed and ignored, so the page simply gets no
            // answer.
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:" + javascriptDataCallBack + "(" + javascriptData + ")", (ValueCallback<String>) value -> {
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相机拍照选择的
     */
    private void insuranceCallBackForCamera(InSureIntentStartCameraBean bean, InsuranceCallBackFather insuranceCallBackFather, InsuranceCallBackCamera insuranceCallBackCamera) {


        // Same shape as the album callback, but it carries the camera result object, or null on
        // cancel.
        if (insuranceCallBackCamera != null) {
            insuranceCallBackFather.setObject(insuranceCallBackCamera);
        } else {
            insuranceCallBackFather.setObject(null);
        }
        // The page's callback name is used as given; the call has the form
        // javascript:<name>(<json>).
        String javascriptDataCallBack = bean.getCallbackMethod();

        String javascriptData = JSON.toJSONString(insuranceCallBackFather);
        try {

            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:" + javascriptDataCallBack + "(" + javascriptData + ")", (ValueCallback<String>) value -> {
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Object getHtmlObject() {
        return new Object() {

            /**
             * Html哪里需要加入这个注解，要放到注入对象的内部
             */
            @JavascriptInterface
            public void methodCallPhone(final String phoneNumber) {
                // A non-empty number opens the alert from showAlertViewPhoneNumber; an empty one
                // only toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            showAlertViewPhoneNumber(phoneNumber);
                        } else {
                            CommUtils.displayToastShort(WebViewNormalActivity.this, "\u7535\u8bdd\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                        }
                    }
                });
            }

            /**
             * 点击html商品text中的加入购物车按钮
             *
             * @param productId
             * @param productCount
             */
            @JavascriptInterface
            public void buttonAddToShopCart(final int productId, final int productCount, final int _productStore) {
                // Positive stock stores the id and count for the cart reply and sends request 632.
                // Zero or negative stock closes any open alert and shows an out-of-stock alert
                // instead.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (_productStore > 0) {
                            productIdPass = productId;
                            productCountPass = productCount;

                            method_updateWebView(productId, productCount);

                        } else {
                            checkClose();
                            mAlertView = new AlertView("", "\u5e93\u5b58\u4e0d\u8db3", null, new String[]{"\u5173    \u95ed"}, null, WebViewNormalActivity.this, AlertView.Style.Alert, null);

                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }


            /**
             * 点击html商品text中的立即购买按钮
             *
             * @param productId
             * @param productCount
             */
            @JavascriptInterface
            public void buttonBuyNow(final int productId, final int productCount, final int productStore) {
                // Positive stock opens checkout with the id and count. Zero or negative stock
                // shows the same out-of-stock alert as the cart path.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (productStore > 0) {
                            Bundle _bundle = new Bundle();
                            _bundle.putInt("extra_productid", productId);
                            _bundle.putInt("extra_productcount", productCount);

                            // The jump origin sent to checkout is 2630 when this page itself came
                            // from 2630, and 275 for any other origin.
                            if (jumpFromFlag == 2630) {
                                _bundle.putInt("extra_jumpfrom_where", 2630);
                            } else {
                                _bundle.putInt("extra_jumpfrom_where", 275);
                            }


                            ActivityUtils.startActivity(_bundle, AccountPayTransActivity.class);
                        }
                     else {
                        checkClose();
                        mAlertView = new AlertView("", "\u5e93\u5b58\u4e0d\u8db3", null, new String[]{"\u5173    \u95ed"}, null, WebViewNormalActivity.this, AlertView.Style.Alert, null);

                        mAlertView.setCancelable(true).show();

                    }

                    }
                });
            }

            /**
             * 登录过期
             */
            @JavascriptInterface
            public void methodLoginOut(final int errorCode, final String errorMsg) {
                // Only errorCode 20401 is acted on, through CommUtils.onError; an empty message is
                // replaced by a fixed default text. Any other code is ignored.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorCode == 20401) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                CommUtils.onError(true, WebViewNormalActivity.this, errorCode, errorMsg);
                            } else {
                                CommUtils.onError(true, WebViewNormalActivity.this, errorCode, "\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u5176\u5b83\u8bbe\u5907\u767b\u5f55");
                            }
                        }
                    }
                });
            }


            /**
             * 提交订单
             */
            @JavascriptInterface
            public void methodSubmitOleOrder() {
                // Opens OrderTransActivity with order state 219 and origin 404; the page passes no
                // data.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle _bundle = new Bundle();
                        _bundle.putInt("extra_order_state", 219);
                        _bundle.putInt("extra_jumpfrom_where", 404);

                        ActivityUtils.startActivity(_bundle, OrderTransActivity.class);
                    }
                });
            }

            /**
             * 会员登录
             */
            @JavascriptInterface
            public void methodOpenMember() {
                // Opens the personal screen through CommUtils.methodToPersonMain with origin 286.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Bundle _bundle = new Bundle();
                        _bundle.putInt("extra_jumpfrom_where", 286);
                        CommUtils.methodToPersonMain(_bundle, WebViewNormalActivity.this);
                    }
                });
            }

            /**
             * 查看短信内卡详情
             */
            @JavascriptInterface
            public void cardDetailClick(final String vipCardId) {
                // Opens the card detail screen for the given id, with the buy option shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_vipcardid", vipCardId);
                        bundle.putBoolean("extra_showorhide_buyornot", true);

                        ActivityUtils.startActivity(bundle, PersonDetailFeeActivity.class);
                    }
                });
            }

            /**
             * 查看物流详情
             */
            @JavascriptInterface
            public void orderDetailClick(final String orderNo) {
                // An empty order number is ignored; otherwise the order detail screen opens.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(orderNo)) {
                            Bundle _bundle = new Bundle();
                            _bundle.putString("extra_order_number", orderNo);

                            ActivityUtils.startActivity(_bundle, OrderDetailActivity.class);
                        }
                    }
                });
            }

            /**
             * 查看订单历史
             */
            @JavascriptInterface
            public void orderHistoryClick() {
                // The fast double-click guard keeps repeated calls from stacking several history
                // screens.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!DoubleClickListener.isFastDoubleClick()) { // 防止用户点很快

                            ActivityUtils.startActivity(OrderHistoryActivity.class);
                        }
                    }
                });
            }

            /**
             * 懂健康会员页购买
             */
            @JavascriptInterface
            public void methodBuyCard() {
                // Same target as the toolbar button for flag 2619.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        methodToPersonMallActivity();
                    }
                });
            }

            /**
             * 返回首页
             */
            @JavascriptInterface
            public void methodToHome() {
                // Only finishes this activity; no other screen is started here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                            ActivityUtils.finishActivity(WebViewNormalActivity.this);
                        }
                    }
                });
            }

            /**
             * 从购物车页面进行结算
             *
             * @param productListJson
             */
            @JavascriptInterface
            public void methodSettleAccounts(final String productListJson) {
                // Parses the page's JSON array into GoodsBean items and opens checkout with them
                // and origin 305. An empty string or an empty list only toasts. The double-click
                // guard drops repeated calls.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!DoubleClickListener.isFastDoubleClick()) { // 防止用户点很快
                            if (!TextUtils.isEmpty(productListJson)) {
                                ArrayList<GoodsBean> _allDataList = JSON.parseObject(productListJson, new TypeReference<ArrayList<GoodsBean>>() {
                                });
                                if (!_allDataList.isEmpty()) {
                                    Bundle _bundle = new Bundle();
                                    _bundle.putParcelableArrayList("extra_productlist", _allDataList);
                                    _bundle.putInt("extra_jumpfrom_where", 305);

                                    ActivityUtils.startActivity(_bundle, AccountPayTransActivity.class);

                                } else {
                                    CommUtils.displayToastShort(WebViewNormalActivity.this, "\u7ed3\u7b97\u6570\u636e\u51fa\u9519~");
                                }
                            } else {
                                CommUtils.displayToastShort(WebViewNormalActivity.this, "\u7ed3\u7b97\u6570\u636e\u51fa\u9519~");
                            }
                        }
                    }
                });
            }

            /**
             * 点击懂健康二维码或者数字编号进行分享
             *
             * @param jsonObject
             */
            @JavascriptInterface
            public void methodSharePage(final String jsonObject) {
                // An empty value and the literal text "undefined" are both treated as no share
                // data. Valid data opens the link panel through
                // shareToThridPlatfromForOurCallBack. After onDestroy, insuranceCallBackSub is
                // null and only a toast is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!TextUtils.isEmpty(jsonObject)) {
                            if (TextUtils.equals(jsonObject, "undefined")) {
                                CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c~");
                                return;
                            }
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(jsonObject);
                            InsuranceShareToThridPlatfromBean bean = JSON.toJavaObject(object, InsuranceShareToThridPlatfromBean.class);

                            if (insuranceCallBackSub != null)                                                                {
                                if (bean != null) {
                                    insuranceCallBackSub.shareToThridPlatfromForOurCallBack(bean);
                                } else {
                                    // 分享内容出错
                                    CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c~");
                                }
                            } else {
                                // 保险的回调接口中没有实现方法
                                CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c\uff0c\u5173\u95ed\u9875\u9762\u91cd\u8bd5~");
                            }

                        } else {
                            // 1）数据为空
                            CommUtils.displayToastShortCenter("\u5206\u4eab\u5185\u5bb9\u662f\u7a7a\u503c~");
                        }


                    }
                });
            }

            /**
             * 地址管理和购物车中点击刚填写或者选择好的地址后出发的事件：目标传回到订单提交页面
             */
            @JavascriptInterface
            public void methodDeliveryAddress(final String jsonAddress) {
                // Posts EventBusPickUpAddress with action 3039 and the page's value under
                // "consigneeAddressId", then hides the keyboard and finishes, returning to the
                // screen that asked for an address.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle _transBundle = new Bundle();
                        _transBundle.putString("consigneeAddressId", jsonAddress);


                        EventBusPickUpAddress _addressEventBus = new EventBusPickUpAddress();
                        _addressEventBus.setActionFlag(3039);
                        _addressEventBus.setBundle(_transBundle);
                        EventBus.getDefault().post(_addressEventBus);


                        if (KeyboardUtils.isSoftInputVisible(WebViewNormalActivity.this)) {
                            KeyboardUtils.hideSoftInput(WebViewNormalActivity.this);
                        }

                        if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                            ActivityUtils.finishActivity(WebViewNormalActivity.this);
                        }
                    }
                });
            }

            /**
             * 从点赞详情页赞一下图标
             */
            @JavascriptInterface
            public void methodLikeSuccess(final int isLikeSuccess) {
                // 1 posts EventFromNoticeDetail(316, noticeId, 318) and 0 posts the same with 317,
                // using the notice id from the extras. Any other value does nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle _bundle = WebViewNormalActivity.this.getIntent().getExtras();
                        if (isLikeSuccess == 1) {
                            if (_bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(316, _bundle.getString("extra_webview_noticeid"), 318));

                            }
                        } else if (isLikeSuccess == 0) {
                            if (_bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(316, _bundle.getString("extra_webview_noticeid"), 317));

                            }
                        }
                    }
                });
            }

            /**
             * 点击购物车按钮
             */
            @JavascriptInterface
            public void methodJumpToShopCart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            /**
             * 当我的提交页面有跟新的时候，发错消息告知红点提示
             */
            @JavascriptInterface
            public void sendMessageForRedDot() {
                // Acts only on flag 2622. The right button is set again one main-loop turn later
                // through Delivery, with style 5 instead of the 4 used in initToolBar and the same
                // target screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webViewFlag == 2622) {
                            Delivery.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (toolbarHandler != null) {
                                        toolbarHandler.setLayoutRight(true, 5, "\u6211\u7684\u63d0\u4ea4", new ClickUtils.OnDebouncingClickListener() {
                                            @Override
                                            public void onDebouncingClick(View v) {
                                                ActivityUtils.startActivity( SuggestionsListActivity.class);

                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }


            /**
             * 录入款项页面上传附件页面之后，可以上传附件的页面
             */
            @JavascriptInterface
            public void chooseImage() {
                // Opens the camera-or-album chooser; the chosen images are uploaded and their URLs
                // sent back through reviewImage.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        methodAddComplaintFeedBackImage();
                    }
                });
            }


            /**
             * 获取分享消息名片的内容
             *
             * @param jsonPackageForBusinessId
             */
            @JavascriptInterface
            public void methodShareRentAndSell(final String jsonPackageForBusinessId) {
                // The business id from the page's JSON starts request 804, which ends in the
                // rent-and-sell share panel. Empty input, or input that parses to no object, only
                // toasts with the raw input.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(jsonPackageForBusinessId)) {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(jsonPackageForBusinessId);
                            if (obj != null) {
                                WebViewJsonObject webViewJsonObject = JSON.toJavaObject(obj, WebViewJsonObject.class);

                                if (webViewJsonObject != null) {
                                    methodShareRentAndSellByBusinessId(webViewJsonObject.getBusinessId());
                                } else {
                                    // 传入过来的数据是空
                                    CommUtils.displayToastShort(mActivityInstance, "methodShareRentAndSell\u65b9\u6cd5\u4f20\u503c\uff1a" + jsonPackageForBusinessId);

                                }
                            }
                        } else {
                            // 传入过来的数据是空
                            CommUtils.displayToastShort(mActivityInstance, "methodShareRentAndSell\u65b9\u6cd5\u4f20\u503c\u662f\u7a7a~");
                        }
                    }
                });
            }

            /**
             * 获取h5那边传过来的数据，并且调用支付宝或者微信支付的方法
             */
            @JavascriptInterface
            public void methodWechatOrAliPay(final String jsonPackageForPay) {
                // Logs the raw payload before switching to the UI thread. payToken_upLoad is
                // stored before the pay type is checked, so both success and failure reports carry
                // it. ALIPAY_APP needs READ_PHONE_STATE and write storage before the SDK runs,
                // while WECHAT_APP goes straight to the SDK. Any other type code does nothing.
                LogUtils.d("appdev---\u89e6\u53d1 \u5171\u4eab\u53a8\u623f\u7684\u5fae\u4fe1\u6216\u8005\u652f\u4ed8\u5b9d\u652f\u4ed8\u903b\u8f91---methodShareRentAndSell-->" + jsonPackageForPay);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(jsonPackageForPay)) {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(jsonPackageForPay);
                            if (obj != null) {
                                final AccountPaySubmitBean accountPaySubmitBean = JSON.toJavaObject(obj, AccountPaySubmitBean.class);

                                LogUtils.json("appdev---\u89e3\u6790\u652f\u4ed8\u7684--accountPaySubmitBean--->", accountPaySubmitBean);

                                if (accountPaySubmitBean != null) {

                                    final String payTypeCode = accountPaySubmitBean.getPayTypeCode(); // 支付宝的判断：ALIPAY_APP，微信的判断：WECHAT_APP
                                    payToken_upLoad = accountPaySubmitBean.getPayToken();// 对外提供的支付的交易流水号
                                    if (TextUtils.equals(payTypeCode, "ALIPAY_APP")) {
                                        // 支付宝支付
                                        if (accountPaySubmitBean.getAlipayPay() != null) {

                                            // Both permissions must already be held. Otherwise the
                                            // explanation is shown and both are requested
                                            // together, and payment starts only on grant.
                                            if (AndPermission.hasPermissions(mActivityInstance, "android.permission.READ_PHONE_STATE") &&
                                                    AndPermission.hasPermissions(mActivityInstance, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                // 有权限
                                                method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                            } else {
                                                CommUtils.authorityRequest(mActivityInstance, "\u9700\u8981\u6253\u5f00\u60a8\u7684\u8bfb\u53d6\u624b\u673a\u72b6\u6001\u7684\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5b8c\u6210\u652f\u4ed8SDK\u8bfb\u53d6\u8bbe\u5907\u652f\u4ed8\u4fe1\u606f\u7684\u529f\u80fd", new AuthorityCallbackListener() {
                                                    @Override
                                                    public void doSomeThing() {
                                                        AndPermission.with(WebViewNormalActivity.this).runtime().permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new RuntimeRationale())
                                                                .onGranted(new Action<List<String>>() {
                                                                    @Override
                                                                    public void onAction(List<String> permissions) {
                                                                        // 同意权限
                                                                        method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                                                    }
                                                                }).onDenied(new Action<List<String>>() {
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                // 拒绝权限
                                                                if (AndPermission.hasAlwaysDeniedPermission(WebViewNormalActivity.this, permissions)) {
                                                                    // A plain denial drops the payment silently; only a
                                                                    // permanent denial leads to the settings helper.
                                                                    mSetting.showSetting(681, WebViewNormalActivity.this, permissions);
                                                                }
                                                            }
                                                        }).start();
                                                    }
                                                });
                                            }


                                        } else {
                                            // 支付错误
                                            CommUtils.displayToastShort(WebViewNormalActivity.this, "\u652f\u4ed8\u9519\u8bef");
                                        }

                                    } else if (TextUtils.equals(payTypeCode, "WECHAT_APP")) {
                                        // 微信支付
                                        if (accountPaySubmitBean.getWechatPay() != null) {
                                            // WeChat payment needs no runtime permission here; its
                                            // result arrives later as an EventPay event.
                                            method_paymentWeChatSDK(accountPaySubmitBean.getWechatPay());
                                        } else {
                                            // 支付错误
                                            CommUtils.displayToastShort(WebViewNormalActivity.this, "\u652f\u4ed8\u9519\u8bef");
                                        }

                                    }
                                } else {
                                    // 传入过来的数据是空
                                    CommUtils.displayToastShort(mActivityInstance, "methodWechatOrAliPay \u65b9\u6cd5\u4f20\u503c\uff1a" + jsonPackageForPay);

                                }
                            }
                        } else {
                            // 传入过来的数据是空
                            CommUtils.displayToastShort(mActivityInstance, "methodWechatOrAliPay \u65b9\u6cd5\u4f20\u503c\u662f\u7a7a~");
                        }
                    }
                });
            }


        };
    }

    /**
     * Shows the loading dialog that the 804 reply closes, then posts only the business id to the
     * share-info endpoint.
     */
    private void methodShareRentAndSellByBusinessId(String businessId) {
        // 显示加载dialod
        CommUtils.checkMaterialDialog(materialDialogGainBusinessId);
        materialDialogGainBusinessId = CommUtils.createMaterialDialog(mActivityInstance, "\u52a0\u8f7d\u4e2d");


        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getShareInfoforRentAndSell(), RequestMethod.POST);
        Map<String, Object> getWXUnionIdMap = new HashMap<>();
        getWXUnionIdMap.put("businessId", businessId);
        jsonObjectRequest.setDefineRequestBodyForJson(JSON.toJSONString(getWXUnionIdMap));
        startRequest(804, jsonObjectRequest, getWXUnionIdMap, httpListener, true, true);

    }


    /**
     * 集合点击评论中的图片的选择
     */
    private void methodAddComplaintFeedBackImage() {
        // Item 0 takes a photo and item 1 opens the album with 2 passed in, which clickAlum turns
        // into up to three picks. Returning true from the selection callback accepts the choice.
        CommUtils.checkMaterialDialog(materialDialogSubmit);
        materialDialogSubmit = new MaterialDialog.Builder(mActivityInstance)
                .title("\u8bf7\u9009\u62e9\u56fe\u7247")
                .items("\u76f8\u673a\u62cd\u7167", "\u76f8\u518c\u9009\u62e9")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            if (picInComplaintChooseCallback != null) {
                                picInComplaintChooseCallback.clickCamera(which);
                            }
                        } else if (which == 1) {
                            if (picInComplaintChooseCallback != null) {
                                picInComplaintChooseCallback.clickAlbum(which, 2);
                            }
                        }
                        return true;
                    }
                })
                .canceledOnTouchOutside(true).show();
    }

    /**
     * Compresses the image with the shared options and uploads the result; if compression fails
     * the original file is uploaded.
     */
    private void fillImagesLogic(int pathSize, final String _imagePathOriginal) {
        Tiny.getInstance().source(_imagePathOriginal).asFile().withOptions(compressOptions)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        String _imagePath;
                        if (!isSuccess) {
                            _imagePath = _imagePathOriginal;
                            methodUploadComplaintFeedBackImages(_imagePath);
                        } else {
                            _imagePath = outfile;
                            methodUploadComplaintFeedBackImages(_imagePath);
                        }

                    }
                });
    }


    /**
     * Sends the file as the multipart field "imageFileList" with code 604. The path, serialised as
     * a JSON string, goes into the parameter map passed to startRequest. An empty path sends
     * nothing.
     */
    private void methodUploadComplaintFeedBackImages(String _imagePath) {
        if (!TextUtils.isEmpty(_imagePath)) {
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(_imagePath));

            Request<String> mRequest = new StringRequest(Constants.getInstance().uploadImg(), RequestMethod.POST);
            mRequest.add("imageFileList", new FileBinary(new File(_imagePath)));
            mRequest.setMultipartFormEnable(true);
            HashMap<String, Object> imagePathMap = new HashMap<>();
            imagePathMap.put("key", JSON.toJSONString(_imagePath));
            startRequest(604, mRequest, imagePathMap, httpListenerUpload, true, true);

        }
    }

    /**
     * Allows count + 1 selections, so 3 when called with 2. A result of one to three images is
     * compressed and uploaded one by one; a longer result is cut to its first three.
     */
    public void clickAlum(int count) {
        Album.image(mActivityInstance)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(count + 1)
                .widget(Widget.newLightBuilder(mActivityInstance)
                        .title("选择图库")
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(Color.WHITE)
                        .mediaItemCheckSelector(Color.BLUE, Color.RED)
                        .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                        .buttonStyle(
                                Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                                        .setButtonSelector(Color.BLUE, Color.WHITE)
                                        .build()
                        )
                        .build()
                )
                .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {

                        if (result.size() > 0 && result.size() <= 3) {
                            for (int k = 0; k < result.size(); k++) {
                                fillImagesLogic(1, result.get(k).getPath());
                            }
                        } else {
                            ArrayList<AlbumFile> result_ = new ArrayList<>();
                            for (int k = 0; k < 3; k++) {
                                result_.add(result.get(k));
                            }

                            for (int k = 0; k < result_.size(); k++) {
                                fillImagesLogic(1, result.get(k).getPath());
                            }
                        }

                    }

                })
                .onCancel(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(String result) {
                        CommUtils.displayToastShort(mActivityInstance, "取消了");
                    }
                })
                .start();
    }


    /**
     * 调起支付宝SDK支付操作
     */
    private void method_paymentAlipaySDK(final AlipayPayBean _alipayPayBean) {
        // payV2 blocks until the pay flow ends, so it runs on a new thread. Its result map goes to
        // mHandler with what 1, and the outcome is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewNormalActivity.this);
                Map<String, String> result = alipay.payV2(_alipayPayBean.getPayInfo(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The Home-key receiver is registered as soon as payment starts, so pressing Home during
        // payment finishes this page.
        registerReceiver();
    }

    /**
     * Registers the receiver at most once per activity; a second payment reuses it, and onDestroy
     * unregisters it.
     */
    private void registerReceiver() {
        if (mWebWatcherReceiver != null) {
            return;
        }
        mWebWatcherReceiver = new WebWatcherReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mWebWatcherReceiver, intentFilter);

    }

    /**
     * 微信支付SDK支付操作
     *
     * @param _payWeChat
     */
    private void method_paymentWeChatSDK(WechatPayBean _payWeChat) {
        // Copies the server's prepared fields into a PayReq and sends it through mWinXinApi. The
        // outcome returns as an EventPay event, and any exception here only toasts.
        try {
            PayReq req = new PayReq();
            req.appId = _payWeChat.getAppid();
            req.partnerId = _payWeChat.getPartnerid();
            req.prepayId = _payWeChat.getPrepayid();
            req.nonceStr = _payWeChat.getNoncestr();
            req.timeStamp = _payWeChat.getTimestamp();
            req.packageValue = _payWeChat.getPkg();
            req.sign = _payWeChat.getSign();
            if (mWinXinApi != null) {
                mWinXinApi.sendReq(req);
            }
            registerReceiver();

        } catch (Exception e) {
            CommUtils.displayToastShort(this, "微信支付异常");
        }
    }


    /**
     * Outcomes of one image save, each reported to the page by ImageSaveToPhoneAlbumSub: success
     * is code 0, save failure 401, download failure 402 and folder failure 403.
     */
    interface ImageSaveToPhoneAlbumListener {
        /**
         * 保存成功
         *
         * @param msg
         */


        void imageSaveToPhoneAlbumSavaSuccessed(String msg);

        /**
         * 保存失败
         *
         * @param msg
         */
        void imageSaveToPhoneAlbumSavaFailured(String msg);

        /**
         * 下载失败
         *
         * @param msg
         */
        void imageSaveToPhoneAlbumDownLoadFailured(String msg);


        /***
         * 保存到目录失败
         * @param msg
         */
        void imageSaveToPhoneAlbumSaveToFolderFailured(String msg);

    }


    /**
     * Implemented here by InsuranceCallBackSub. jsBridgeInterface calls its methods once the
     * needed permissions are held.
     */
    interface InsuranceCallBackInWebView {
        /**
         * @param _intentCode             意图标识码，用以区别是来至哪个方法的回调
         * @param inSureIntentStartCameraBean
         */
        void intentStartCameraCallBack(final int _intentCode, InSureIntentStartCameraBean inSureIntentStartCameraBean);


        /**
         * @param _intentCode                    意图标识码，用以区别是来至哪个方法的回调
         * @param inSureIntentBrowserPhotoAlbumBean
         */
        void intentBrowserPhotoAlbumCallBack(final int _intentCode, InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean);


        /**
         * @param _imagePath                imagePath()
         * @param imgSaveToPhoneAlbumBean
         */
        void imageSaveToPhoneAlbumCallBack(final String _imagePath, ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean);


        /**
         * Chooses between an image-only share and the link panel, depending on the title.
         */
        void shareToThridPlatfromCallBack(InsuranceShareToThridPlatfromBean mInsureShareToThridBean);

        /**
         * Always opens the link panel with the page's data.
         */
        void shareToThridPlatfromForOurCallBack(InsuranceShareToThridPlatfromBean mInsureShareToThridBean);

    }

    /**
     * Holds the page's request for one image save and reports its outcome to the callback that
     * request named. All four methods send the same wrapper with a null object and differ only in
     * code and msg; the msg argument is not sent.
     */
    private final class ImageSaveToPhoneAlbumSub implements ImageSaveToPhoneAlbumListener {

        private ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean;

        public ImageSaveToPhoneAlbumSub(ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean) {
            this.imgSaveToPhoneAlbumBean = imgSaveToPhoneAlbumBean;
        }

        /**
         * Reports code 0 with msg "success" to the page's callback.
         */
        @Override
        public void imageSaveToPhoneAlbumSavaSuccessed(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();

                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(0);
                mInsuranceBeanCallBack.setMsg("success");
                mInsuranceBeanCallBack.setObject(null);
                String _param = JSON.toJSONString(mInsuranceBeanCallBack);


                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        /**
         * Reports code 401 with msg "failure".
         */
        @Override
        public void imageSaveToPhoneAlbumSavaFailured(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();

                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(401);
                mInsuranceBeanCallBack.setMsg("failure");
                mInsuranceBeanCallBack.setObject(null);

                String _param = JSON.toJSONString(mInsuranceBeanCallBack);

                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Reports code 402 with msg "failure".
         */
        @Override
        public void imageSaveToPhoneAlbumDownLoadFailured(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(402);
                mInsuranceBeanCallBack.setMsg("failure");
                mInsuranceBeanCallBack.setObject(null);

                String _param = JSON.toJSONString(mInsuranceBeanCallBack);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        /**
         * Reports code 403 with msg "failure".
         */
        @Override
        public void imageSaveToPhoneAlbumSaveToFolderFailured(String msg) {
            if (this.imgSaveToPhoneAlbumBean != null) {
                String _callbackMethod = this.imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather mInsuranceBeanCallBack = null;
                mInsuranceBeanCallBack = new InsuranceCallBackFather();
                mInsuranceBeanCallBack.setCode(403);
                mInsuranceBeanCallBack.setMsg("failure");
                mInsuranceBeanCallBack.setObject(null);

                String _param = JSON.toJSONString(mInsuranceBeanCallBack);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + _callbackMethod + "(" + _param + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }
    }

    /**
     * Runs the native side of the page's camera, album, save and share requests after permissions
     * are settled.
     */
    private final class InsuranceCallBackSub implements InsuranceCallBackInWebView {
        /**
         * The photo is written to the app's external files directory as insurance<millis>.jpg and
         * sent back to the page's callback, compressed and Base64-encoded. A cancel toasts and
         * reports code 401 with no object.
         */
        @Override
        public void intentStartCameraCallBack(final int _intentCode, InSureIntentStartCameraBean inSureIntentStartCameraBean) {
            Album.camera(mActivityInstance)
                    .image()
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "insurance" + TimeUtils.getNowMills() + ".jpg")
                    .onResult(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(String result) {
                            fillImagesLogic_clickCamera(result, inSureIntentStartCameraBean);

                        }
                    }).onCancel(new com.yanzhenjie.album.Action<String>() {
                @Override
                public void onAction(String result) {
                    CommUtils.displayToastShort(mActivityInstance, "拍照取消了");
                    InsuranceCallBackFather mInsuranceBean = null;
                    mInsuranceBean = new InsuranceCallBackFather();
                    mInsuranceBean.setCode(401);
                    mInsuranceBean.setMsg("failure");

                    insuranceCallBackForCamera(inSureIntentStartCameraBean, mInsuranceBean, null);

                }
            }).start();
        }

        /**
         * Single-choice picker that also offers a camera entry. Only the first picked file is
         * returned; an empty result reports nothing, and a cancel reports code 401 with no object.
         */
        @Override
        public void intentBrowserPhotoAlbumCallBack(final int _intentCode, InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean) {
            Album.image(mActivityInstance)
                    .singleChoice()
                    .camera(true)
                    .columnCount(3)
                    .widget(Widget.newLightBuilder(mActivityInstance)
                            .title("选择图库")
                            .statusBarColor(Color.BLACK)
                            .toolBarColor(Color.WHITE)
                            .mediaItemCheckSelector(Color.WHITE, Color.BLUE)
                            .bucketItemCheckSelector(Color.WHITE, Color.BLUE)
                            .buttonStyle(Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                                    .setButtonSelector(Color.BLUE, Color.WHITE).build()).build())
                    .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(ArrayList<AlbumFile> result) {

                            if (result != null && (!result.isEmpty())) {
                                fillImagesLogic_clickAlbum(result.get(0).getPath(), inSureIntentBrowserPhotoAlbumBean);
                            }

                        }
                    })
                    .onCancel(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(String result) {
                            CommUtils.displayToastShort(mActivityInstance, "选择相册取消了");
                            InsuranceCallBackFather mInsuranceBean = null;
                            mInsuranceBean = new InsuranceCallBackFather();
                            mInsuranceBean.setCode(401);
                            mInsuranceBean.setMsg("failure");
                            insuranceCallBackForAlum(inSureIntentBrowserPhotoAlbumBean, mInsuranceBean, null);

                        }
                    }).start();
        }

        /**
         * The holder is replaced before the download starts, so download callbacks report to the
         * callback of the most recent request. Storage permissions are checked again, and the
         * download starts on grant.
         */
        @Override
        public void imageSaveToPhoneAlbumCallBack(final String _imagePath, ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean) {
            imageSaveToPhoneAlbumSub = new ImageSaveToPhoneAlbumSub(imgSaveToPhoneAlbumBean);
            if (AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    && AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                tryDownload(_imagePath);
            } else {
                CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                    @Override
                    public void doSomeThing() {
                        AndPermission.with(mActivityInstance)
                                .runtime()
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .rationale(new RuntimeRationale())
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        tryDownload(_imagePath);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        CommUtils.displayToastShort(mActivityInstance, "获取权限失败");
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

        /**
         * Closes any open panel first. An empty title, or the literal text "null", shares the
         * trimmed image URL alone through CommUtils.methodShare. Otherwise the link panel opens.
         */
        @Override
        public void shareToThridPlatfromCallBack(final InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean) {
            closeShareDialgBottom(shareDialogBottomOutside);
            String _shareTitle = insuranceShareToThridPlatfromBean.getShareTitle();
            if (TextUtils.isEmpty(_shareTitle) || TextUtils.equals(_shareTitle, "null")) {
                CommUtils.methodShare(mActivityInstance, insuranceShareToThridPlatfromBean.getShareImgUrl().trim(), umShareListener);
            } else {
                shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {

                            @Override
                            public void bindView(View v) {
                                String _shareTitle = insuranceShareToThridPlatfromBean.getShareTitle();

                                if (TextUtils.isEmpty(_shareTitle)) {
                                    CommUtils.methodShare(mActivityInstance, insuranceShareToThridPlatfromBean.getShareImgUrl(), umShareListener);
                                } else {
                                    initShareView(v, insuranceShareToThridPlatfromBean, 792);

                                }


                            }
                        })
                        .setLayoutRes(R.layout.paydialogshareinsurance)
                        .setDimAmount(0.5f)
                        .setCancelOutside(true)
                        .setTag("sharedialogshare")
                        .show();
            }
        }

        /**
         * Closes any open panel and always opens the link panel with the page's data; no title
         * check is made.
         */
        @Override
        public void shareToThridPlatfromForOurCallBack(final InsuranceShareToThridPlatfromBean mInsureShareToThridBean) {
            closeShareDialgBottom(shareDialogBottomOutside);
            shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                    .setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            initShareView(v, mInsureShareToThridBean, 791);

                        }
                    })
                    .setLayoutRes(R.layout.paydialogshareinsurance)
                    .setDimAmount(0.5f)
                    .setCancelOutside(true)
                    .setTag("sharedialogshare")
                    .show();

        }
    }
}

/*
 * Shows a product page in an embedded X5 web view, choosing which page to open from the intent
 * that started the activity. processExtraData copies the intent into fields, initViews builds the
 * web view and its touch and long-press handlers, and gainDatas either loads a URL built from the
 * extras or asks the server for one. The server reply reaches apiRequestListener through
 * httpListener, and its data string is posted to handlerWebDetail, which loads it on the main
 * thread. Page scripts call back through the "Android" object and the prompt-based JSBridge.
 * Values that scripts set, such as product id and count, are read again when the add-to-cart
 * request succeeds.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.request.FutureTarget;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.downLoad.DownloadCallback;
import com.mimerel.dinggovern.event.EventNumber;
import com.mimerel.dinggovern.event.SingleShopHomeEvent;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.jscbridge.JSBridge;
import com.mimerel.dinggovern.ui.jscbridge.NativeApi;
import com.mimerel.dinggovern.ui.videoplay.MJavascriptInterface;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ProgressView;
import com.mimerel.dinggovern.views.X5WebView;
import com.eralp.circleprogressview.CircleProgressView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the download presenter contract through tryDownload and bye. Most work reaches the UI
 * through handlerWebDetail or runOnUiThread, because web view and network callbacks can arrive on
 * other threads.
 */
public class WebGoodDetaillActivity extends ErrorActivity implements Contract.DownloadPresenter {

    /**
     * Container the programmatically created web view is added into at full size in initViews; the
     * delayed release in onDestroy sets this reference to null.
     */
    @BindView(R.id.framelayoutwebviedetail)
    FrameLayout frameLayoutWebViewDetail;
    /**
     * Visible only while an image download started by tryDownload is running; every end of that
     * download hides it again.
     */
    @BindView(R.id.layoutprogressbarwebdetail)
    MaterialProgressBar materialProgressBarWebdetail;
    /**
     * Starts at 10, follows page load progress through HANDLER_PROGRESS_FLAG messages and is
     * hidden once progress reaches 100.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    /**
     * Toolbar cart button; initViews hides it when webViewFlag is 306 and shows it for every other
     * value.
     */
    @BindView(R.id.toolbar_layoutrightingoodsdetail)
    RelativeLayout toolbar_layoutRightInGoodsDetail;
    /**
     * Built in code in initViews rather than from the layout, so every use checks for null; the
     * delayed task in onDestroy destroys it and clears the field.
     */
    private X5WebView mWebView;
    /**
     * 从哪里跳过来的
     */
    private int flag_jumpFrom_where;
    /**
     * Badge next to the cart button, found by id in initViews and shown only while the session's
     * total item count is above zero.
     */
    private ImageView imageViewHongDianIndetail;
    /**
     * Parcelable read from the extras; only its product id is used, copied into productIdPass.
     */
    private GoodsBean goodsBean;
    /**
     * webViewFlag picks the loading path in gainDatas: 2612 appends the session token and shop id
     * to the passed URL, 309 and 310 load the passed URL unchanged and keep web history, and 306
     * hides the cart button. productCountPass starts at 1 and is later overwritten by the page.
     */
    private int webViewFlag = 0, productCountPass = 1;
    /**
     * Holds at most one alert; each code path that opens a new alert first closes the old one
     * through checkClose or CommUtils.checkDialog.
     */
    private AlertView mAlertView;
    /**
     * Collects the add-to-cart popup chains so that onDestroy can clear them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Non-null while a download is queued or running; tryDownload uses this to decide between
     * cancelling the current download and starting a new one.
     */
    private DownloadRequest mRequest;
    /**
     * URL from the "extrtbroadcasturl" extra, loaded directly for flags 2612, 309 and 310;
     * onDestroy resets it to an empty string.
     */
    private String broadcastingwebViewUrl;
    /**
     * Product id used in the default page request and stored in the cart entity after a successful
     * add; it is first set from goodsBean and then replaced by buttonAddToShopCart.
     */
    private int productIdPass;
    /**
     * Raw query of the URI in a VIEW intent, appended unchanged after "?" to the QR data endpoint
     * in getServerDatas.
     */
    private String queryBrowser;
    private String productIdBrowser, shopInfoBrowser;
    /**
     * The three what-codes that handlerWebDetail dispatches: load a URL, show a decoded QR result,
     * and update page load progress.
     */
    private final int HANDLER_WEBDETAIL_FLAG = 203;
    private final int HANDLER_QCODE_FLAG = 2033;
    private final int HANDLER_PROGRESS_FLAG = 204;
    /**
     * Built with the no-argument Handler constructor on the thread that creates the activity, so
     * all three message kinds are handled on the main thread. This lets callbacks from the
     * network, the web view and the QR decoder update views safely.
     */
    private Handler handlerWebDetail = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_WEBDETAIL_FLAG: {
                    //加载数据
                    String json = (String) msg.obj;
                    // An empty string does not load a page; method_loadUrl shows the network error
                    // view for it instead.
                    method_loadUrl(json);
                }
                break;

                // msg.obj is the decoded QR text, which the CommUtils QR helpers pass back through
                // this handler. The liveness check skips the dialog if the activity has finished
                // while the decode was running in the background.
                case HANDLER_QCODE_FLAG: {
                    final String codeResult = (String) msg.obj;
                    if (ActivityUtils.isActivityAlive(WebGoodDetaillActivity.this)) {
                        new MaterialDialog.Builder(WebGoodDetaillActivity.this)
                                .title("扫描结果")
                                .content(new StringBuilder().append("该链接将跳转到外部页面：\r\n").append(codeResult).toString())
                                .positiveText("打开链接")
                                .negativeText("关闭")
                                .neutralText("复制链接")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.setData(Uri.parse(codeResult));
                                        // Without this resolve check, a scheme that no installed
                                        // app handles would make startActivity throw; a centred
                                        // toast is shown instead.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {
                                            // The toast gravity is set to the centre before the
                                            // toast is shown, so the message appears mid-screen
                                            // rather than at the default position.
                                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                            ToastUtils.showShort("没有匹配的程序打开该链接~");
                                        }
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Copies the decoded text to the system clipboard as plain
                                        // text, so the user can paste the link elsewhere without
                                        // opening it.
                                        ClipboardManager cm = (ClipboardManager) WebGoodDetaillActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("newPlainTextLabel", codeResult);
                                        cm.setPrimaryClip(mClipData);
                                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                        ToastUtils.showShort("复制成功~");
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                    }
                                }).cancelable(true).show();
                    }
                }
                break;

                // Progress comes from onProgressChanged in the range 0 to 100. At 100 both
                // indicators are hidden; any lower value sets both of them and makes the thin bar
                // visible again, so a later page load shows the bar once more.
                case HANDLER_PROGRESS_FLAG: {
                    // The payload is unboxed back to an int; a payload that is not an Integer
                    // would throw here.
                    int progress = (int) msg.obj;
                    if (progress == 100) {
                        if (mCircleProgressView != null) {
                            mCircleProgressView.setVisibility(View.GONE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        if (mCircleProgressView != null) {
                            mCircleProgressView.setProgress((Integer) msg.obj);
                        }

                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress((Integer) msg.obj);
                        }
                    }

                }
                break;

                default:
                    break;
            }
        }
    };

    /**
     * Shows a "please wait" dialog when sharing starts and closes it on result, error or cancel.
     * It is passed to the CommUtils QR helpers, which start the share actions.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Any earlier wait dialog is closed first, so only one can be on screen at a time.
            closeShareDialog();

            // A dialog cannot be shown on a finishing activity, so when the activity is no longer
            // alive the share runs without a wait dialog.
            if (ActivityUtils.isActivityAlive(WebGoodDetaillActivity.this)) {
                shareDialog = new MaterialDialog.Builder(WebGoodDetaillActivity.this)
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
    //分享相关---------------------------------------------------No1
    private MaterialDialog shareDialog;
    /**
     * Created in onCreate and handed to the QR helpers for permission prompts; onDestroy sets it
     * to null.
     */
    private PermissionSetting mSetting;
    /**
     * Thin green bar placed inside the web view as a child view, so it sits over the top edge of
     * the page.
     */
    private ProgressView progressView;
    /**
     * 判断当前的url,如果不需要js定位到坐标，需要把下面变量改成空
     */
    private String requestCurrentLoadPgeUrl = "";

    //分享相关---------------------------------------------------No1-end

    private JSBridgeWebChromeClient webChromeClient = new JSBridgeWebChromeClient();

    //按下时的触摸坐标
    float x = 0.0F;
    /**
     * x and y hold the ACTION_DOWN position in density-independent units; ACTION_UP compares
     * against them to tell a tap from a drag.
     */
    float y = 0.0F;

    /**
     * Runs both the share SDK's safe close and a direct dismiss, then clears the field. Repeated
     * calls are harmless because the null check stops the second dismiss.
     */
    private void closeShareDialog() {
        SocializeUtils.safeCloseDialog(shareDialog);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and the window resizes around it so page inputs stay in
        // view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Order matters here: initViews reads webViewFlag for the cart button, so the extras must
        // be read first. gainDatas needs the web view from initViews, because method_loadUrl skips
        // loading when mWebView is null.
        processExtraData();
        initloading();
        initViews();
        gainDatas();

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //分享相关---------------------------------------------------No2
        mSetting = new PermissionSetting(this);
        //分享相关---------------------------------------------------No2-end
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Forwards the activity lifecycle to the web view so its page work resumes together
            // with the screen.
            mWebView.onResume();
        }
        // Returning to this screen from a share target clears any wait dialog still showing.
        closeShareDialog();
    }

    @Override
    public Resources getResources() {
        // Pins the font scale to the default every time resources are requested, so a larger
        // system font does not resize the page chrome. For example, a fontScale of 1.3 is replaced
        // by a default configuration with fontScale 1.0 before res is returned.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1f)//非默认值
        {
            Configuration newConfig = new Configuration();
            // setToDefaults resets every configuration field, not only fontScale, before the
            // configuration is applied to the shared resources.
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Pauses the web view along with the activity, matching the onResume call above.
            mWebView.onPause();
        }
    }

    /**
     * 分享相关---------------------------------------------------No3
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result on to the share SDK, which needs it to deliver results from
        // share targets to umShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    //分享相关---------------------------------------------------No3-end

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestCurrentLoadPgeUrl = "";

        //分享相关---------------------------------------------------No4
        Download.getInstance().cancelBySign(WebGoodDetaillActivity.this);
        // Resets the routing and product fields to their zero values while the activity tears
        // down, after cancelling downloads tagged with this activity.
        flag_jumpFrom_where = 0;
        webViewFlag = 0;
        productIdPass = 0;
        broadcastingwebViewUrl = "";
        if (mSetting != null) {
            mSetting = null;
        }
        //分享相关---------------------------------------------------No4-end

        checkClose();
        // Closes and drops the alert so it does not outlive the destroyed window.
        if (mAlertView != null) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = null;
        }
        if (mCompositeDisposable != null) {
            // Disposes pending add-to-cart popup chains, including the 600 ms close timer.
            mCompositeDisposable.clear();
        }

        if (!ObjectUtils.isEmpty(handlerWebDetail)) {
            // Drops queued load, QR-result and progress messages so none of them reach views after
            // destroy.
            handlerWebDetail.removeCallbacksAndMessages(null);
        }

        //延迟释放WebView
        if (mWebView != null) {
            // The background step does nothing and serves only as a one-second delay. The release
            // steps run in onSuccess, which ThreadUtils delivers on the main thread.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {

                @Override
                public Void doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    // The web view is detached from any parent before it is destroyed.
                    ViewParent parent = mWebView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebView);
                    }

                    mWebView.stopLoading();
                    // Replaces the current page with an empty document and turns off JavaScript,
                    // so the page stops running before destroy.
                    mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();
                    mWebView.setVisibility(View.GONE);
                    mWebView.destroy();
                    mWebView = null;
                    if (frameLayoutWebViewDetail != null) {
                        frameLayoutWebViewDetail = null;
                    }
                }
            }, 1000, TimeUnit.MILLISECONDS);
        }
        // Drops the activity's references to the progress bar and the web view container.
        if (progressView != null) {
            progressView = null;
        }
        // Detaches the web view from its container right away, without waiting for the delayed
        // release above.
        if (frameLayoutWebViewDetail != null) {
            frameLayoutWebViewDetail.removeAllViews();
        }

        // Matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        closeShareDialog();
        //分享相关---------------------------------------------------No5
        if (!ObjectUtils.isEmpty(umShareListener)) {
            umShareListener = null;
        }
        //分享相关---------------------------------------------------No5-end
        if (materialProgressBarWebdetail != null) {
            materialProgressBarWebdetail = null;
        }
        UMShareAPI.get(this).release();
    }

    /**
     * isFastDoubleClick drops rapid repeat taps, so a double tap cannot run a back or cart action
     * twice.
     */
    @OnClick({R.id.toolbar_layoutbackinweb, R.id.toolbar_layoutrightingoodsdetail})
    public void ClickInDetail(View view) {
        switch (view.getId()) {
            // The back button uses methodBack, so it steps back through web history before it
            // closes the screen.
            case R.id.toolbar_layoutbackinweb: {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    methodBack();
                }
            }
            break;

            //购物车
            case R.id.toolbar_layoutrightingoodsdetail: {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    // Opens the home screen with loginkey 6740, then calls methodBack. If the web
                    // view can still go back, this screen stays open one history step earlier
                    // rather than finishing.
                    bundle.putInt("loginkey", 6740);
                    ActivityUtils.startActivity(bundle, HomeMainActivity.class);
                    methodBack();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // processExtraData reads getIntent(), so the new intent must be stored first; without this
        // the old extras would be read.
        setIntent(intent);
        processExtraData();
        gainDatas();
    }

    /**
     * Reads launch data into fields. Missing int extras become 0, and a null goodsBean leaves
     * productIdPass as it was. A VIEW intent with a data URI then overrides the source flag with
     * 2613, so getServerDatas takes the QR branch.
     */
    private void processExtraData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            flag_jumpFrom_where = extras.getInt("extra_jumpfrom_where");
            goodsBean = extras.getParcelable("extra_productbean");
            webViewFlag = extras.getInt("extra_webview_flag");
            if (goodsBean != null) {
                productIdPass = goodsBean.getProductId();
                // A new product from the extras starts again with a quantity of 1.
                productCountPass = 1;
            }
            broadcastingwebViewUrl = extras.getString("extrtbroadcasturl");
        }

        //从二维码浏览器进来的链接
        String action = intent.getAction();
        // Launches with no action stop here and keep the flags read from the extras.
        if (TextUtils.isEmpty(action)) return;
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                flag_jumpFrom_where = 2613;
                queryBrowser = uri.getQuery();
                shopInfoBrowser = uri.getQueryParameter("shopInfoId");
                productIdBrowser = uri.getQueryParameter("productId");
            }
        }

    }

    /**
     * Installs the navigation client and a progress-reporting chrome client. It is called from
     * initViews and again from onClickNodata after a connection comes back.
     */
    private void findWebView() {
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                /**
                 * 证书校验失败时中止加载。
                 *
                 * @param webView
                 * @param sslErrorHandler
                 * @param sslError
                 */
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Cancelling stops the page from loading whenever certificate validation
                    // fails.
                    sslErrorHandler.cancel();
                }

                /**
                 * 页面开始加载时允许加载网络图片
                 *
                 * @param view
                 * @param s
                 * @param bitmap
                 */
                @Override
                public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                    super.onPageStarted(view, s, bitmap);
                    // Network images are unblocked at the start of each page load, and again in
                    // onPageFinished.
                    mWebView.getSettings().setBlockNetworkImage(false);
                }

                /*
                 * URL跳转
                 *
                 * 所有跳转的链接都在此方法中回调
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    // Every link returns true, so the web view never navigates on its own.
                    // Non-http links, and links whose host matches the app's public prefix host or
                    // the current page's host, are loaded here; other http links go to an external
                    // VIEW intent. For example, with the current page on host A, a link to A loads
                    // in place while a link to host B opens outside. An empty URL shows the
                    // network error view.
                    if (!TextUtils.isEmpty(s)) {
                        //本应用及当前页面的域名内加载，其他网址交给系统浏览器
                        String host = Uri.parse(s).getHost();
                        if (!s.startsWith("http") || host != null && (host.equalsIgnoreCase(Uri.parse(Constants.getInstance().getPublic_url_prefix()).getHost())
                                || webView.getUrl() != null && host.equalsIgnoreCase(Uri.parse(webView.getUrl()).getHost()))) {
                            webView.loadUrl(s);
                        } else {
                            ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                        }
                    } else {
                        netWorkError();
                    }
                    return true;
                }

                @Override
                public void doUpdateVisitedHistory(final WebView webView, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(webView, url, isReload);
                    if (webView == null) {
                        return;
                    }
                    // Any URL containing "productPage" clears the back history, so Back leaves the
                    // product page instead of stepping through earlier pages. The clear is posted
                    // so that it runs after the history update finishes; flags 309 and 310 keep
                    // their history.
                    if (url.contains("productPage")) {
                        //跳转商品页面 清除网页历史
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                //秒杀流程不清空历史
                                if (webViewFlag != 309 && webViewFlag != 310) {
                                    webView.clearHistory();
                                }
                            }
                        });
                    }
                }

                /**
                 * @param view
                 * @param url
                 * @description 页面加载完成
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mWebView.getSettings().setBlockNetworkImage(false);
                    // Hides the base loading view once the page has finished.
                    loadingGone();
                }
            });
            // Replaces the chrome client set in initViews. Because this subclass extends
            // JSBridgeWebChromeClient, prompt calls still reach JSBridge, and progress is also
            // forwarded to the handler.
            mWebView.setWebChromeClient(new JSBridgeWebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (handlerWebDetail != null) {
                        // Progress is sent through the handler so that both progress indicators
                        // are updated on the main thread.
                        sendMsg(handlerWebDetail, HANDLER_PROGRESS_FLAG, newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        try {
            // Build.VERSION.SDK is the API level as a string. From API 11 on, the window is
            // hardware accelerated; a parse failure is ignored and the layout id is still
            // returned.
            int sdkInt = Integer.parseInt(Build.VERSION.SDK);
            if (sdkInt >= 11) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        } catch (Exception ignored) {

        }

        return R.layout.activity_web_view_detail;
    }

    /**
     * 事件广播接收者
     *
     * @param eventNumber
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventNumber(EventNumber eventNumber) {
        if (eventNumber != null) {
            // Only event message 263 refreshes the cart badge. Posting to the view defers the
            // check until the view can be updated.
            if (eventNumber.getMsg() == 263) {
                if (imageViewHongDianIndetail != null) {
                    imageViewHongDianIndetail.post(new Runnable() {
                        @Override
                        public void run() {
                            // The badge is visible while the session's total item count is
                            // positive and gone when it is zero.
                            if (_sessionErrorActivity.getTotalNumber() > 0) {
                                CommUtils.setViewVisible(imageViewHongDianIndetail);
                            } else {
                                CommUtils.setViewGone(imageViewHongDianIndetail);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClickNodata(View view) {
        // A retry happens only when a connection is present: the clients are installed again and
        // the page request is repeated.
        if (NetworkUtils.isConnected()) {
            findWebView();
            gainDatas();
        }
    }

    @Override
    public void initViews() {
        // A translucent window format is set for the window that hosts the web view.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mCircleProgressView.setTextEnabled(true);
        //画圈圈，开始角度45度
        mCircleProgressView.setStartAngle(45f);
        // The circle starts at 10 so that some progress shows before the first progress callback.
        mCircleProgressView.setProgress(10);

        mWebView = new X5WebView(WebGoodDetaillActivity.this);
        progressView = new ProgressView(WebGoodDetaillActivity.this);
        // The bar height is two density-independent pixels rounded to whole pixels; for example,
        // density 3.0 gives (int)(6.0 + 0.5) = 6 px.
        int densityDpi = (int) ((getResources().getDisplayMetrics().density * 2) + 0.5f);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, densityDpi));
        progressView.setColor(Color.parseColor("#31CE15"));
        progressView.setProgress(10);

        if (mWebView != null) {
            // The bar is added as a child of the web view, so it overlays the top of the page
            // content.
            mWebView.addView(progressView);
            mWebView.requestFocus();//触摸焦点起作用
        }

        mWebView.setClickable(true);
        CommUtils.setWebViewX5(mWebView, 0);
        Request<JSONObject> loadWebUrl = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPage(), RequestMethod.POST);
        Map<String, Object> loadWebUrl_map = new HashMap<>();
        loadWebUrl_map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        loadWebUrl_map.put("communityId", _sessionErrorActivity.getCommunityId());
        loadWebUrl.setDefineRequestBodyForJson(JSON.toJSONString(loadWebUrl_map));
        //隐藏X5WebView的滚动条
        try {
            // Hiding the scrollbars is optional: a missing X5 extension or an exception during
            // setup only skips this step.
            if (mWebView.getX5WebViewExtension() != null) {
                mWebView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
                mWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pages reach native code through "Android" from getHtmlObject and "imageClick" from
        // MJavascriptInterface. The NativeApi class is registered with JSBridge for calls made
        // through prompt().
        mWebView.addJavascriptInterface(getHtmlObject(), "Android");
        mWebView.addJavascriptInterface(new MJavascriptInterface(mActivityInstance, mActivityInstance),
                "imageClick");
        JSBridge.register("NativeApi", NativeApi.class);
        // This client handles only JSBridge prompts; findWebView below replaces it with a subclass
        // that also reports progress.
        mWebView.setWebChromeClient(webChromeClient);
        //非透明区域滑动
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float mScale = ScreenUtils.getScreenDensity();
                float webViewContentWidth = event.getX() / mScale;
                float webViewContentHeight = event.getY() / mScale;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = webViewContentWidth;
                    y = webViewContentHeight;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float z = Math.abs(webViewContentWidth - x);
                    float h = Math.abs(webViewContentHeight - y);

                    double clickThreshold_dip = 10.0;
                    if (z < (clickThreshold_dip / mScale) && h < (clickThreshold_dip / mScale)) {
                        // Taps on the combo product page and the combo order page are not
                        // forwarded. Every other page, including an empty current URL, forwards
                        // the tap.
                        if (!TextUtils.isEmpty(requestCurrentLoadPgeUrl)) {
                            //判断是否点击的是组合商品，如果是组合商品的话，不可点击自由搭配的那一块区域
                            if ((TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboProductUrl()) || TextUtils
                                    .equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboOrderUrl()))) {
                                return false;
                            }
                            CommUtils.clickImageInWebView(webViewContentWidth, webViewContentHeight, mWebView);
                        } else {
                            CommUtils.clickImageInWebView(webViewContentWidth, webViewContentHeight, mWebView);
                        }
                    }
                }
                return false;
            }
        });
        findWebView();

        // A long press on an image or image link fetches the image file through Glide on a fixed
        // pool of two threads. It then decodes a QR code in an AsyncTask and passes the outcome to
        // CommUtils together with the handler and HANDLER_QCODE_FLAG. Returning false keeps the
        // web view's default long-press behaviour.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 获取点击的图像url
                final WebView.HitTestResult resultImageUrlLoad = mWebView.getHitTestResult();
                // 对所指向的url进行判断,result.getType()获取图片类型
                if (resultImageUrlLoad != null) {
                    if (resultImageUrlLoad.getType() == WebView.HitTestResult.IMAGE_TYPE || resultImageUrlLoad.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //二维码逻辑
                        ThreadUtils.executeByFixed(2, new ThreadUtils.SimpleTask<String>() {

                            @Override
                            public String doInBackground() throws Throwable {
                                // getExtra holds the image URL, trimmed before it is loaded.
                                FutureTarget<File> target_file = GlideApp
                                        .with(WebGoodDetaillActivity.this)
                                        .asFile()
                                        .load(resultImageUrlLoad.getExtra().trim())
                                        .submit();
                                String path = "";
                                if (target_file != null) {
                                    File file = null;
                                    try {
                                        // get() blocks the worker thread until Glide has the file;
                                        // if it fails, path stays empty.
                                        file = target_file.get();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if (file != null) {
                                        path = file.getAbsolutePath();
                                    }
                                }
                                return path;
                            }

                            @Override
                            public void onSuccess(final String resultThread) {
                                // onSuccess runs on the main thread, so QR decoding moves to an
                                // AsyncTask to keep the UI responsive.
                                new AsyncTask<Void, Void, String>() {

                                    @Override
                                    protected String doInBackground(Void... params) {
                                        return QRCodeDecoder.syncDecodeQRCode(resultThread);
                                    }

                                    @Override
                                    protected void onPostExecute(String result) {
                                        // A non-empty decode result goes to the success helper,
                                        // and anything else goes to the failure helper; both
                                        // receive the hit-test result for the image.
                                        if (!TextUtils.isEmpty(result)) {
                                            CommUtils.methodZXingQRCodeSuccessed(WebGoodDetaillActivity.this, resultImageUrlLoad, handlerWebDetail, HANDLER_QCODE_FLAG, WebGoodDetaillActivity.this, umShareListener, mSetting);
                                        } else {
                                            CommUtils.methodZXingQRCodeFailed(WebGoodDetaillActivity.this, resultImageUrlLoad, handlerWebDetail, HANDLER_QCODE_FLAG, WebGoodDetaillActivity.this, umShareListener, mSetting);
                                        }
                                    }
                                }.execute();
                            }
                        });
                    }
                }
                return false;
            }
        });

        if (frameLayoutWebViewDetail != null) {
            frameLayoutWebViewDetail.setVerticalFadingEdgeEnabled(false);
            frameLayoutWebViewDetail.setVerticalScrollBarEnabled(false);
            frameLayoutWebViewDetail.setHorizontalScrollBarEnabled(false);
            // The web view is added only here, at full size, once its clients and listeners are
            // set.
            frameLayoutWebViewDetail.addView(mWebView, new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        }
        // Flag 306 hides the cart entry; every other flag shows it.
        if (webViewFlag == 306) {
            toolbar_layoutRightInGoodsDetail.setVisibility(View.GONE);
        } else {
            toolbar_layoutRightInGoodsDetail.setVisibility(View.VISIBLE);
        }
        // The badge is not bound with BindView, so it is looked up by id here.
        imageViewHongDianIndetail = findViewById(R.id.imagehongdianindetail);
        if (imageViewHongDianIndetail != null) {
            imageViewHongDianIndetail.post(new Runnable() {
                @Override
                public void run() {
                    // Sets the badge's first state from the session's total item count.
                    if (_sessionErrorActivity.getTotalNumber() > 0) {
                        CommUtils.setViewVisible(imageViewHongDianIndetail);
                    } else {
                        CommUtils.setViewGone(imageViewHongDianIndetail);
                    }
                }
            });
        }
    }

    /**
     * The reference is cleared only when the alert was showing; a hidden alert keeps its reference
     * until it is replaced.
     */
    private void checkClose() {
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    public Object getHtmlObject() {
        return new Object() {

            @JavascriptInterface
            public void methodCallPhone(final String phone) {
                WebGoodDetaillActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty number shows a toast instead of the phone dialog.
                        if (!TextUtils.isEmpty(phone)) {
                            showAlertViewPhoneNumber(phone);
                        } else {
                            CommUtils.displayToastShort(WebGoodDetaillActivity.this, "电话信息获取失败~");
                        }
                    }
                });
            }


            @JavascriptInterface
            public void triggerShopCart() {
                // Refreshes the native cart display on the UI thread when the page asks for it.
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommUtils.refreshShopcard(WebGoodDetaillActivity.this);
                    }
                });
            }

            @JavascriptInterface
            public void buttonAddToShopCart(final int productId, final int productCount, final int productStore) {
                WebGoodDetaillActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stock above zero stores the id and count for the success handler of
                        // request 632 and sends the cart update. Zero or negative stock shows an
                        // out-of-stock alert instead.
                        if (productStore > 0) {
                            productIdPass = productId;
                            productCountPass = productCount;
                            method_updateWebView(productId, productCount);

                        } else {
                            checkClose();
                            mAlertView = new AlertView("", "库存不足", null, new String[]{"关    闭"}, null, WebGoodDetaillActivity.this, AlertView.Style.Alert, null);
                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void buttonBuyNow(final int productId, final int productCount, final int productStore) {
                WebGoodDetaillActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stock above zero opens the payment screen with the product id, the count
                        // and source flag 275; otherwise the same out-of-stock alert is shown.
                        if (productStore > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_productid", productId);
                            bundle.putInt("extra_productcount", productCount);
                            bundle.putInt("extra_jumpfrom_where", 275);
                            ActivityUtils.startActivity(bundle, AccountPayTransActivity.class);
                        } else {
                            checkClose();
                            mAlertView = new AlertView("", "库存不足", null, new String[]{"关    闭"}, null, WebGoodDetaillActivity.this, AlertView.Style.Alert, null);
                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodAddOne(final String msgContent, final String msgType, final int delayTime) {
            }


            @JavascriptInterface
            public void methodRemoveOne(final String msgContent, final String msgType, final int datetime) {
            }


            @JavascriptInterface
            public void methodLoginOut(final int code, final String message) {
                WebGoodDetaillActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 20401 is acted on; an empty message is replaced by a default
                        // text before CommUtils.onError is called.
                        if (code == 20401) {
                            if (!TextUtils.isEmpty(message)) {
                                CommUtils.onError(true, WebGoodDetaillActivity.this, code, message);
                            } else {
                                CommUtils.onError(true, WebGoodDetaillActivity.this, code, "您的账号已在其它设备登录");
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Shows the phone number with cancel and one more button. Position -1 is the cancel button;
     * any other position opens the dialer prefilled with the number from CommUtils.
     */
    private void showAlertViewPhoneNumber(final String content) {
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
                        switch (position) {
                            case -1:
                                break;
                            default:
                                startActivity(CommUtils.callThePhoneNumAction_dial(content));
                                break;
                        }
                    }
                })
                .setOthers(null).build();
        mAlertView.setCancelable(true).show();
    }

    /**
     * Posts the product id and count as a JSON body under request code 632; apiRequestListener
     * handles the reply.
     */
    private void method_updateWebView(int productId, int productCount) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateCart(), RequestMethod.POST);
        Map<String, Object> loadWebUrl_map = new HashMap<>();
        loadWebUrl_map.put("productId", productId);
        loadWebUrl_map.put("productCount", productCount);
        request.setDefineRequestBodyForJson(JSON.toJSONString(loadWebUrl_map));
        // The map is passed along so that error logging can record the parameters that were sent.
        startRequest(632, request, loadWebUrl_map, httpListener, true, false);
    }


    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {
            if (webViewFlag == 2612) {
                StringBuilder stringBuilder_backdown = new StringBuilder();
                if (broadcastingwebViewUrl.contains("?")) {
                    stringBuilder_backdown.append(broadcastingwebViewUrl)
                            .append("&userToken=").append(_sessionErrorActivity.getToken())
                            .append("&shopInfoId=").append(_sessionErrorActivity.getShopInfoId());
                } else {
                    stringBuilder_backdown.append(broadcastingwebViewUrl)
                            .append("?userToken=").append(_sessionErrorActivity.getToken())
                            .append("&shopInfoId=").append(_sessionErrorActivity.getShopInfoId());
                }
                fillDatas(stringBuilder_backdown.toString());
            } else {
                if (webViewFlag == 309 || webViewFlag == 310) {
                    //秒杀的跳转，直接加载传入的链接
                    fillDatas(broadcastingwebViewUrl);
                } else {
                    getServerDatas(productIdPass);
                }
            }
        } else {
            netWorkError();
        }
    }

    /**
     * Loading goes through the handler so it runs on the main thread, in order with other queued
     * messages.
     */
    private void fillDatas(String entity) {
        sendMsg(handlerWebDetail, HANDLER_WEBDETAIL_FLAG, entity);
    }

    /**
     * Each branch records the endpoint in requestCurrentLoadPgeUrl, which the tap handler checks,
     * and then sends a request tagged 627 or 737. The reply's data string becomes the URL to load.
     * Source 2612 sends nothing and leaves the recorded URL unchanged.
     */
    private void getServerDatas(int productId) {
        //根据来源 加载不同连接
        switch (flag_jumpFrom_where) {
            //---------------------------------------------------No6
            case 2613:
                if (mWebView != null) {
                    // A page opened from a QR link starts with empty back history.
                    mWebView.clearHistory();//清空记录
                }
                // The query from the VIEW intent is sent unchanged to the QR data endpoint with
                // GET.
                requestCurrentLoadPgeUrl = Constants.getInstance().getRqCodeData() + "?" + queryBrowser;
                startRequest(627,
                        NoHttp.createJsonObjectRequest(Constants.getInstance().getRqCodeData() + "?" + queryBrowser, RequestMethod.GET),
                        null, httpListener, true, false);
                break;
            //---------------------------------------------------No6-end
            case 2611: {
                // Shop product page: POST with the shop and community ids, but without a product
                // id.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShopProductWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getShopProductWebPage();
                Map<String, Object> map = new HashMap<>();
                map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                map.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(map));
                startRequest(627, request, map, httpListener, true, false);
                break;
            }
            case 2612:
                break;
            case 2629: {
                // Special pavilion page: POST with an empty JSON object as the body, tagged 737
                // instead of 627.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getSpecialPavilionProductWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getSpecialPavilionProductWebPage();
                Map<String, Object> map = new HashMap<>();
                request.setDefineRequestBodyForJson(JSON.toJSONString(map));
                startRequest(737, request, map, httpListener, true, false);
                break;
            }
            case 2614: {
                // Village farm page: plain GET with no parameters.
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageFarmProductWebPage();
                startRequest(627,
                        NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageFarmProductWebPage(), RequestMethod.GET),
                        null, httpListener, true, false);
                break;
            }
            default: {
                // Default page: POST with the shop id, community id and the current productIdPass.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getProductWebPage();
                Map<String, Object> map = new HashMap<>();
                map.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                map.put("communityId", _sessionErrorActivity.getCommunityId());
                map.put("productId", productId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(map));
                startRequest(627, request, map, httpListener, true, false);
                break;
            }
        }

    }

    /**
     * A non-empty URL is loaded only while the web view exists; an empty one shows the network
     * error view.
     */
    private void method_loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        } else {
            netWorkError();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the alert, then steps back in web history and consumes the key when it
        // can. Otherwise the key goes to the superclass; when the web view is already null,
        // closeActivity runs first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommUtils.checkDialog(mAlertView);
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            } else {
                closeActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Detaches and destroys the web view, then finishes the activity if it is still alive.
     */
    private void closeActivity() {
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void methodBack() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper toolbarHelper) {

    }

    @Override
    public void tryDownload(String downLoadPhotoPath/*URL*/) {
        if (mRequest != null) {
            // Cancel of current task.
            mRequest.cancel();
        } else {
            // New download.
            mRequest = new DownloadRequest(downLoadPhotoPath.trim(),
                    RequestMethod.GET,
                    PathUtils.getExternalDcimPath() + File.separator + "Camera" + File.separator,
                    "webgooddetail" + System.currentTimeMillis() + ".jpg",
                    true,
                    true);
            mRequest.setCancelSign(this);// Set a tag for the download task.
            // Add to queue.
            Download.getInstance().download(0, mRequest, new DownloadCallback(this) {
                @Override
                public void onException(String errorMessage) {
                    if (materialProgressBarWebdetail != null) {
                        materialProgressBarWebdetail.setVisibility(View.GONE);
                    }
                    CommUtils.displayToastLong(Utils.getApp(), "图片下载失败~");
                    // Every way the download ends clears mRequest, so the next call starts a new
                    // download instead of cancelling.
                    mRequest = null;
                }

                @Override
                public void onProgress(int what, int progress, long downCount, long allCount) {
                }

                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers headers, long allCount) {
                    if (materialProgressBarWebdetail != null) {
                        materialProgressBarWebdetail.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish(int what, String filePath) {
                    if (materialProgressBarWebdetail != null) {
                        materialProgressBarWebdetail.setVisibility(View.GONE);
                    }
                    CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册：" + filePath);
                    // A media scanner broadcast for the saved file makes it appear in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.parse("file://" + filePath);
                    intent.setData(uri);
                    Utils.getApp().sendBroadcast(intent);
                    mRequest = null;
                }

                @Override
                public void onCancel(int what) {
                    if (materialProgressBarWebdetail != null) {
                        materialProgressBarWebdetail.setVisibility(View.GONE);
                    }
                    mRequest = null;
                }
            });
        }
    }

    @Override
    public void bye() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    //网络请求的两个封装的监听详细代码逻辑----------------------------------------------------------
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int responseCode, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(responseCode, request, params, message);
        }

        @Override
        public void onStart(int responseCode) {
            loadingGone();
        }

        @Override
        public void onSuccess(int responseCode, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (responseCode) {
                case 627:
                case 737: {
                    // The body is parsed into code, message and data; code 20000 means success,
                    // and the data string is the page URL.
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        String message = singleObjectTools.getMessage();
                        switch (code) {
                            case 20000: {
                                String productInfo = singleObjectTools.getData();
                                // The loading view is hidden before the URL is handed to the
                                // handler; an empty URL shows the server message as a toast.
                                onStart(responseCode);
                                if (!TextUtils.isEmpty(productInfo)) {
                                    fillDatas(productInfo);
                                } else {
                                    CommUtils.displayToastShort(WebGoodDetaillActivity.this, message);
                                }
                            }
                            break;

                            default:
                                // Any code other than 20000 is reported through onError and logged
                                // with the request and its parameters.
                                apiRequestListener.onError(responseCode, code, message);
                                apiRequestListener.addLog(responseCode, request, params, CommUtils.addLogFormatCodeMessage(code, message));
                                break;
                        }
                    }
                }
                break;

                case 632: {
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        String message = singleObjectTools.getMessage();
                        switch (code) {
                            case 20000: {
                                // just(1, 2) emits twice on the main thread. Value 1 shows
                                // "added", stores productIdPass and productCountPass as a cart
                                // entity, and refreshes the source screen: source 2610 posts event
                                // 2721 and source 2611 refreshes the cart. Value 2 starts a 600 ms
                                // timer that closes the alert. Both chains end when the activity
                                // is destroyed.
                                mCompositeDisposable.add(Observable
                                        .just(1, 2)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                if (integer == 1) {
                                                    checkClose();
                                                    mAlertView = new AlertView("", "添加成功", null, null, null, WebGoodDetaillActivity.this, AlertView.Style.Alert, null);
                                                    mAlertView.setCancelable(true).show();

                                                    ShopGoodsEntity shopGoodsEntity = new ShopGoodsEntity();
                                                    shopGoodsEntity.setProductid(String.valueOf(productIdPass));
                                                    shopGoodsEntity.setNumber(productCountPass);

                                                    _sessionErrorActivity.insertShopCar(shopGoodsEntity, WebGoodDetaillActivity.this);
                                                    _sessionErrorActivity.setTotalNumber(_sessionErrorActivity.getTotalNumber());
                                                    if (flag_jumpFrom_where == 2610) {
                                                        EventBus.getDefault().post(new SingleShopHomeEvent(2721));
                                                    } else if (flag_jumpFrom_where == 2611) {
                                                        CommUtils.refreshShopcard(WebGoodDetaillActivity.this);
                                                    }
                                                } else if (integer == 2) {
                                                    mCompositeDisposable.add(Observable
                                                            .timer(600, TimeUnit.MILLISECONDS)
                                                            .subscribeOn(AndroidSchedulers.mainThread())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                            .subscribe(new Consumer<Long>() {
                                                                @Override
                                                                public void accept(Long aLong) throws Exception {
                                                                    checkClose();
                                                                }
                                                            }));
                                                }
                                            }
                                        }));

                            }
                            break;

                            default:
                                apiRequestListener.onError(responseCode, code, message);
                                apiRequestListener.addLog(responseCode, request, params, CommUtils.addLogFormatCodeMessage(code, message));
                                break;
                        }
                    }
                }
                break;

                default:
                    break;
            }

        }


        @Override
        public void onError(int responseCode, int code, String message) {
            // Page requests go through the token and device error check, which then calls
            // CommUtils.onError; cart request 632 shows a full alert instead.
            if (responseCode != 632) {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, WebGoodDetaillActivity.this, code, message);
                    }
                });
            } else {
                CommTools.errorAlertViewFullAll(mActivityInstance, code, message);
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP status 200 goes on to the API listener; any other status shows the network
            // error view.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }

        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Page request 627 reports failures with 201, and every other request code reports
            // with 202.
            switch (what) {
                case 627:
                    CommUtils.onFailed(WebGoodDetaillActivity.this, 201, response);
                    break;

                default:
                    CommUtils.onFailed(WebGoodDetaillActivity.this, 202, response);
                    break;
            }

        }
    };
    //网络请求的两个封装的监听详细代码逻辑--------------------------------------end

    //jsbridge----js调用本地的原生的方法步骤---------------------No1
    public class JSBridgeWebChromeClient extends WebChromeClient {
        /**
         * The prompt message is handed to JSBridge.callJava, and its return value goes back to the
         * page through confirm. Returning true keeps the web view from showing its own prompt
         * dialog.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            //把web的message传递给JSBridge处理，然后把返回值通过result返回给web端
            result.confirm(JSBridge.callJava(view, message));
            return true;
        }
    }

}

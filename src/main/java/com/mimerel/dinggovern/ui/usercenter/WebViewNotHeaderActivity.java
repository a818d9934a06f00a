/*
 * Shows a web page picked by the entry flag in the launching intent, inside an X5 WebView, and
 * lets that page call back into native screens through a JavaScript bridge. onCreate runs
 * initViews to build the WebView, its clients, bridges and touch handlers. processExtraData then
 * reads the extras and calls gainDatas, and getServerDatas either posts a NoHttp request under a
 * numeric what id or builds the URL itself. Replies pass through httpListener to
 * apiRequestListener.onSuccess, which routes by what id; the returned URL reaches loadUrl only
 * through handlerNotHeader on the main thread. Documents opened from the page are shown in a
 * TbsReaderView laid over the WebView, and the back key removes that overlay first.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.FutureTarget;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.downLoad.DownloadCallback;
import com.mimerel.dinggovern.event.EventBusAddressKill;
import com.mimerel.dinggovern.event.EventBusAddressNotice;
import com.mimerel.dinggovern.event.EventBusPickUpAddress;
import com.mimerel.dinggovern.event.EventFromNoticeDetail;
import com.mimerel.dinggovern.event.RxMiddleTitle;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.FarmBean;
import com.mimerel.dinggovern.response.FarmDetailTools;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.person.OrderHistoryActivity;
import com.mimerel.dinggovern.ui.person.PersonDetailFeeActivity;
import com.mimerel.dinggovern.ui.person.PersonMallActivity;
import com.mimerel.dinggovern.ui.videoplay.MJavascriptInterface;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ProgressView;
import com.mimerel.dinggovern.views.X5WebView;
import com.eralp.circleprogressview.CircleProgressView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 公告详情
 */
public class WebViewNotHeaderActivity extends ErrorActivity implements Contract.DownloadPresenter, TbsReaderView.ReaderCallback {
    /**
     * 原生顶部toolbar中间标题
     */
    private final int RXBUS_MIDDLETITLE = 15;
    /**
     * loading文件加载结果pro
     */
    @BindView(R.id.circle_progress_viewnotheader)
    CircleProgressView mCircleProgressViewNotHeader;
    /**
     * 跳转标识
     */
    private int jumpFromFlag;
    /**
     * Read from the extras in processExtraData; no branch shown here reads it.
     */
    private int extraCode;
    /**
     * Built in initViews, placed as the first child of the frame layout, and destroyed one second
     * after onDestroy through handlerNotHeader.
     */
    private X5WebView mWebView;
    /**
     * Created and registered with the app id in onCreate.
     */
    private IWXAPI mWinXinApi;
    /**
     * 顶部帧布局
     */
    @BindView(R.id.framelayoutwebviewnotheader)
    FrameLayout frameLayoutWebviewNomalNotHeader;
    /**
     * 入口
     */
    private int webViewFlag = 0;
    /**
     * 此标志位为处理标记，避免收货地址页面wap资料完善标志影响
     */
    private String webViewFlagBack = "";
    /**
     * 账户支付界面携带下来的地址标识位
     */
    private String webViewFlagBackAccount = "";
    /**
     * Holds the one alert this screen shows at a time; checkClose or CommUtils.checkDialog is
     * called before a new one is assigned, so an old dialog is not left on screen.
     */
    private AlertView mAlertView;
    /**
     * 加载
     */
    private boolean loadError = false;
    /**
     * Collects the Rx subscriptions made after a successful add-to-cart so onDestroy can clear any
     * that are still pending.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set by the page's buttonAddToShopCart call just before request 632 is sent, then read when
     * that request succeeds to build the local cart entry; the request reply itself does not carry
     * the id.
     */
    private int productIdPass;
    /**
     * Paired with productIdPass. It starts at 1 and is overwritten by each add-to-cart call, so a
     * success always stores the count of the most recent call.
     */
    private int productCountPass = 1;
    /**
     * 工程详情标题
     */
    private String isjumpfrom_hometop_title;
    /**
     * 工程订单信息
     */
    private String decorationOrderId;
    /**
     * Sent, together with the two fields around it, in the body of the flag 6 request.
     */
    private String decorationOrderNumber;
    private String decorationHouseprojectid;

    /**
     * 进度条
     */
    private ProgressView progressView;
    /**
     * 购物车
     */
    private String extra_shopstoreid_flag;

    /**
     * 会员卡
     */
    private String extra_availableId_flag;

    /**
     * 当前请求加载的页面地址
     */
    private String requestCurrentLoadPgeUrl = "";
    /**
     * 按下时的触摸坐标
     */
    float x = 0.0f;
    /**
     * Together with x, this holds the ACTION_DOWN position divided by screen density; ACTION_UP
     * compares against it to tell a tap from a drag.
     */
    float y = 0.0f;

    /**
     * Message what codes for handlerNotHeader: this one carries a URL string to load, the next
     * carries decoded QR text, and the third carries an Integer page progress.
     */
    private final int HANDLER_NOMAL_FLAG = 2023;
    private final int HANDLER_QCODE_FLAG = 20223;
    private final int HANDLER_PROGRESS_FLAG = 21223;
    /**
     * A Handler built with no Looper binds to the thread that creates it, and field initializers
     * run while the activity is being built on the main thread. So every message handled here
     * touches views and the WebView on the main thread, even when the sender was a JS bridge or
     * network thread.
     */
    private Handler handlerNotHeader = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_NOMAL_FLAG:
                    // An empty or null URL shows the error view rather than loading a blank page.
                    if (!TextUtils.isEmpty((String) (msg.obj))) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) (msg.obj));
                        }
                    } else {
                        netWorkError();
                    }
                    break;
                case HANDLER_QCODE_FLAG:
                    // The decoded QR text is offered in a dialog with three choices: open it in an
                    // external app, copy it, or close.
                    final String codeResult = (String) msg.obj;
                    // The dialog is built only while the activity is still alive, because showing
                    // a dialog on a finishing window throws.
                    if (ActivityUtils.isActivityAlive(WebViewNotHeaderActivity.this)) {
                        new MaterialDialog.Builder(WebViewNotHeaderActivity.this)
                                .title("扫描结果")
                                .content("该链接将跳转到外部页面：" + "\r\n" + codeResult)
                                .positiveText("打开链接")
                                .negativeText("关闭")
                                .neutralText("复制链接")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(codeResult);
                                        intent.setData(content_url);
                                        // resolveActivity returns null when no installed app
                                        // handles ACTION_VIEW for this URI, for example a scheme
                                        // no browser accepts; in that case a centered toast
                                        // replaces the chooser.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            intent.resolveActivity(getPackageManager());
                                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {
                                            // 17 is Gravity.CENTER, so the toast appears in the
                                            // middle of the screen.
                                            ToastUtils.make().setGravity(17, 0, 0);
                                            ToastUtils.showShort("没有匹配的程序打开该链接~");
                                        }
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        ClipboardManager cmbClip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        // The raw decoded text becomes the clipboard's primary
                                        // clip as plain text.
                                        cmbClip.setPrimaryClip(ClipData.newPlainText("newPlainTextLabel", codeResult));
                                        ToastUtils.make().setGravity(17, 0, 0);
                                        ToastUtils.showShort("复制成功~");
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                    }
                                })
                                .cancelable(true)
                                .show();
                    }
                    break;
                case HANDLER_PROGRESS_FLAG:
                    // At 100 both indicators are hidden; at any lower value the circle and the
                    // thin bar show that number. A value of 40, for example, sets both to 40 and
                    // makes the bar visible again, even if an earlier page had reached 100 and
                    // hidden it.
                    if ((int) (msg.obj) == 100) {
                        if (mCircleProgressViewNotHeader != null) {
                            mCircleProgressViewNotHeader.setVisibility(View.GONE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        if (mCircleProgressViewNotHeader != null) {
                            mCircleProgressViewNotHeader.setProgress(((int) msg.obj));
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress(((int) msg.obj));
                        }
                    }
                    break;
            }
        }
    };
    /**
     * 自定义model分享弹框
     */
    private MaterialDialog shareDialog;
    /**
     * toast模式权限设置
     */
    private PermissionSetting mSetting;

    /**
     * 关闭弹框
     */
    private void closeShareDialog() {
        // The library helper closes the dialog; the dialog is then dismissed here too and the
        // field set to null, so the next share start always builds a fresh progress dialog.
        SocializeUtils.safeCloseDialog(shareDialog);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here: initViews must create the WebView and its clients before
        // processExtraData runs. processExtraData may already queue a URL to load through the
        // handler.
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and the window resizes when the keyboard opens so page
        // inputs stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mActivityInstance = this;
        _sessionErrorActivity.setPushToBulletinWebview(false);
        initloading();
        initViews();
        processExtraData();
        //权限setting
        mSetting = new PermissionSetting(this);
        // The WeChat API object is created, then registered with the same app id, and only when
        // the factory returned a non-null object.
        mWinXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("YOUR_WX_APP_ID");
        }
    }


    /**
     * Installs the WebViewClient and WebChromeClient. It runs once from initViews and again when
     * the user taps retry in onClickNodata.
     */
    private void findWebView() {
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load, so a page with a certificate error is not
                    // shown.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only http and https links are routed: a host equal to the public URL
                    // prefix's host, or to the current page's host, loads inside the WebView, and
                    // any other host opens in an external app. A link from host A to A/x stays
                    // inside, while a link to host B leaves the app. Other schemes do nothing,
                    // because the method returns true either way.
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            //本应用及当前页面的域名内加载，其他网址交给系统浏览器
                            String host = Uri.parse(url).getHost();
                            if (host != null && (host.equalsIgnoreCase(Uri.parse(Constants.getInstance().getPublic_url_prefix()).getHost())
                                    || view.getUrl() != null && host.equalsIgnoreCase(Uri.parse(view.getUrl()).getHost()))) {
                                view.loadUrl(url);
                            } else {
                                ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        }
                    } else {
                        // An empty URL from the page counts as a load failure and shows the error
                        // view.
                        netWorkError();
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                    super.onPageStarted(view, url, bitmap);
                    // loadError is cleared when each page starts, set by onReceivedError, and read
                    // in onPageFinished. So only an error during the current load turns into the
                    // error view.
                    loadError = false;
                    // Network images are unblocked again on each start and finish, in case the
                    // settings helper blocked them during loading.
                    mWebView.getSettings().setBlockNetworkImage(false);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    loadError = true;
                }

                @Override
                public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                    super.doUpdateVisitedHistory(webView, s, b);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mWebView.getSettings().setBlockNetworkImage(false);
                    loadingGone();
                    // When onReceivedError ran during this load, the error view is shown instead
                    // of the loaded page.
                    if (!loadError) {
                        loadingGone();
                    } else {
                        netWorkError();
                    }
                }

            });
            mWebView.setWebChromeClient(new WebChromeClient() {

                //视频默认封面图
                @Override
                public Bitmap getDefaultVideoPoster() {
                    try {
                        // Video elements with no poster show a drawable from the app; if decoding
                        // throws, the default poster is used instead.
                        return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.iconerrorone);
                    } catch (Exception e) {
                        return super.getDefaultVideoPoster();
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (handlerNotHeader != null) {
                        // The progress goes through the handler rather than straight to the views,
                        // so the two indicators are updated in one place.
                        sendMsg(handlerNotHeader, HANDLER_PROGRESS_FLAG, newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    // Page titles reach the native toolbar through RxBus only for some entry
                    // flags. Flag 6 forwards a title only when it is non-empty; the flags listed
                    // next fall back to the hometop_title extra when the page title is empty. Any
                    // other flag does not change the toolbar title.
                    if (webViewFlag == 6) {
                        if (!TextUtils.isEmpty(s)) {
                            //更新原生顶部标题
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, s));
                        }
                    } else if (webViewFlag == 7 ||
                            webViewFlag == 8 ||
                            webViewFlag == 2614 ||
                            webViewFlag == 2617 ||
                            webViewFlag == 2616 ||
                            webViewFlag == 2618 ||
                            webViewFlag == 10 ||
                            webViewFlag == 11 ||
                            webViewFlag == 2619 ||
                            webViewFlag == 2620 ||
                            webViewFlag == 2621 ||
                            webViewFlag == 2622 ||
                            webViewFlag == 2623 ||
                            webViewFlag == 2624 ||
                            webViewFlag == 12 ||
                            webViewFlag == 2626) {
                        if (!TextUtils.isEmpty(s)) {
                            //更新原生顶部标题
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, s));
                        } else {
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, isjumpfrom_hometop_title));
                        }
                    }
                }

            });
        }
    }


    @Override
    protected int getContentViewId() {
        //开启硬件加速
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; at API 11 or higher the window
            // asks for hardware acceleration. A parse failure is only printed, and the layout id
            // is still returned.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        , WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.activity_web_view_notheader;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because processExtraData reads getIntent(); without it a
        // reused activity would reload the page from its old extras.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 for a missing key and getString returns null. So an intent without
            // extra_webview_flag leaves webViewFlag at 0, which matches no branch in
            // getServerDatas and loads nothing.
            jumpFromFlag = extras.getInt("extra_jumpfrom_where");
            webViewFlag = extras.getInt("extra_webview_flag");
            extraCode = extras.getInt("extra_jumpfrom_extracode");
            webViewFlagBack = extras.getString("jumpfrom_payment");
            isjumpfrom_hometop_title = extras.getString("hometop_title");
            decorationOrderId = extras.getString("extra_order_id");
            decorationOrderNumber = extras.getString("extra_order_number");
            decorationHouseprojectid = extras.getString("extra_order_houseprojectid");
            extra_shopstoreid_flag = extras.getString("extra_shopstoreid_flag");
            extra_availableId_flag = extras.getString("extra_vipcustomerid_flag");

            //账户支付地址标识
            webViewFlagBackAccount = extras.getString("extra_jumpfrompayaccount");
        }
        // Runs even when there are no extras. getServerDatas then returns without a request, as
        // long as the network is up.
        gainDatas();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                int orientation = getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key unwinds in layers. First it closes any alert. Then, if the top child of the
        // frame layout is a document reader, it removes and stops the reader. Otherwise it steps
        // back in web history, and only when no history is left does it go to the entry-specific
        // exit in checkWebBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommUtils.checkDialog(mAlertView);
            /** 检查本地缓存文件解析是否存在，如果存在，直接移出，显示h5页面 */
            if (frameLayoutWebviewNomalNotHeader != null) {
                int childCount = frameLayoutWebviewNomalNotHeader.getChildCount();
                // getChildAt returns null for an index out of range, so an empty frame layout,
                // where the index is -1, takes the null branch.
                View localFileReaderView = frameLayoutWebviewNomalNotHeader.getChildAt((childCount - 1));
                if (localFileReaderView != null) {
                    // Documents are added above the WebView as the last child, so checking the
                    // last child is enough to detect an open reader.
                    if (localFileReaderView instanceof TbsReaderView) {
                        frameLayoutWebviewNomalNotHeader.removeViewAt((childCount - 1));
                        if (mTbsReaderView != null) {
                            mTbsReaderView.onStop();
                            mTbsReaderView = null;
                        }
                        return true;
                    } else {
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            /** 返回true*/
                            return true;
                        } else {
                            checkWebBack();
                        }
                    }
                } else {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                        /** 返回true*/
                        return true;
                    } else {
                        checkWebBack();
                    }
                }
            }
        }
        /** 让super处理 */
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键处理：钱包、收货地址等入口的回退
     */
    private void checkWebBack() {
        // Runs only when the WebView has no history left, from the back key. It hides the
        // keyboard, then chooses the exit by the payment and account flags from the extras.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The three wallet entries step back in history if possible, otherwise open the home
        // screen with loginkey 409. An account entry marked hasaddress uses methodBack. One marked
        // noaddress posts EventBusAddressKill(3040) and closes at once. Any other entry uses
        // methodBack.
        if (TextUtils.equals(webViewFlagBack, "wallet")
                || TextUtils.equals(webViewFlagBack, "wallet_password")
                || TextUtils.equals(webViewFlagBack, "wallet_recharge")) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                methodToMine();
            }
        } else if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                methodBack();
            }
        } else if (TextUtils.equals(webViewFlagBackAccount, "noaddress")) {
            EventBus.getDefault().post(new EventBusAddressKill(3040));
            KeyboardUtils.hideSoftInput(this);
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        } else {
            methodBack();
        }
    }

    /**
     * Opens HomeMainActivity with loginkey 409 in its bundle, then closes this screen if it is
     * still alive.
     */
    private void methodToMine() {
        Bundle bundle = new Bundle();
        bundle.putInt("loginkey", 409);
        ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }


    //    设置监听
    @SuppressLint("NewApi")
    @Override
    public void initViews() {
        // Builds every view this screen uses in code: the WebView, a reusable TbsReaderView, and a
        // thin progress bar placed inside the WebView so it covers the top edge of the page.
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mCircleProgressViewNotHeader.setTextEnabled(true);
        mCircleProgressViewNotHeader.setStartAngle(45);
        mCircleProgressViewNotHeader.setProgress(10);
        mWebView = new X5WebView(this);
        mTbsReaderView = new TbsReaderView(this, this);
        progressView = new ProgressView(this);
        // Converts 2 dp to pixels with rounding: at density 3.0 this is (int)(6 + 0.5) = 6 px, and
        // at density 1.5 it is (int)(3 + 0.5) = 3 px.
        int height = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        progressView.setColor(Color.parseColor("#31CE15"));
        progressView.setProgress(10);
        if (mWebView != null) {
            mWebView.addView(progressView);
            mWebView.requestFocus();
        }
        // The X5 extension calls are inside the try, so a failure there is printed while setup
        // still continues with JavaScript and the bridges below.
        try {
            //产品服务页面请求参数
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPage(), RequestMethod.POST);
            Map<String, Object> extra = new HashMap<>();
            extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
            extra.put("communityId", _sessionErrorActivity.getCommunityId());
            request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
            // Scrollbars and video parameters are set only when the WebView returns a non-null X5
            // extension object.
            if (mWebView.getX5WebViewExtension() != null) {
                mWebView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
                mWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
                Bundle data_full_screen = new Bundle();
                data_full_screen.putBoolean("standardFullScreen", false);
                data_full_screen.putBoolean("supportLiteWnd", false);
                data_full_screen.putInt("DefaultVideoScreen", 2);
                mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data_full_screen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // JavaScript must be enabled for the three bridges below to be reachable from the page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        CommUtils.setWebViewX5(mWebView, 0);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
        findWebView();
        // The page reaches native code through the global names Android, imageClick and
        // videoClick; renaming any of them breaks the page calls that use that name.
        mWebView.addJavascriptInterface(getHtmlObject(), "Android");
        mWebView.addJavascriptInterface(new MJavascriptInterface(mActivityInstance, mActivityInstance), "imageClick");
        mWebView.addJavascriptInterface(new MJavascriptInterface(mActivityInstance, mActivityInstance, mWebView), "videoClick");
        // Coordinates are divided by density. On ACTION_UP a tap is a move smaller than 10 /
        // density in both axes, which is 10 raw pixels. At density 3, a press at px 300 and a
        // release at px 306 give 100 and 102; the difference 2 is below 3.33, so it counts as a
        // tap.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float size = ScreenUtils.getScreenDensity();
                float newSize = motionEvent.getX() / size;
                float newSizeY = motionEvent.getY() / size;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    x = newSize;
                    y = newSizeY;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float xx = Math.abs(newSize - x);
                    float yy = Math.abs(newSizeY - y);
                    double dev = 10 / size;
                    if (xx < dev && yy < dev) {
                        // On the combo product and combo order pages, taps are left entirely to
                        // the page; on every other page a tap is passed to
                        // CommUtils.clickImageInWebView with the converted coordinates.
                        if (!TextUtils.isEmpty(requestCurrentLoadPgeUrl)
                                && (TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboProductUrl())
                                || TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboOrderUrl()))) {
                            return false;
                        } else {
                            CommUtils.clickImageInWebView(newSize, newSizeY, mWebView);
                        }
                    }
                }
                // Returning false lets the WebView handle every touch as usual, so scrolling and
                // links keep working alongside the tap check.
                return false;
            }
        });
        // A long press on an image fetches the image file through Glide, tries to decode it as a
        // QR code, and hands the hit result to CommUtils, which gets the handler, the QR message
        // code and the share listener.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final WebView.HitTestResult resultImageUrlLoad = mWebView.getHitTestResult();
                if (resultImageUrlLoad != null) {
                    // Only plain image hits and image-inside-link hits are handled; a long press
                    // on text or a link without an image does nothing here.
                    if (resultImageUrlLoad.getType() == WebView.HitTestResult.IMAGE_TYPE
                            || resultImageUrlLoad.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //固定线程池
                        ThreadUtils.executeByFixed(2, new ThreadUtils.SimpleTask<String>() {
                            @Override
                            public String doInBackground() throws Throwable {
                                String resultThread = "";
                                // submit().get() blocks, so this runs on a fixed pool of two
                                // background threads. If Glide fails, the returned path stays
                                // empty.
                                FutureTarget<File> future = GlideApp.with(WebViewNotHeaderActivity.this)
                                        .asFile()
                                        .load(((resultImageUrlLoad.getExtra()).trim()))
                                        .submit();
                                if (future != null) {
                                    File cacheFile = null;
                                    try {
                                        cacheFile = future.get();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if (cacheFile != null) {
                                        resultThread = cacheFile.getAbsolutePath();
                                    }
                                }
                                return resultThread;
                            }

                            @Override
                            public void onSuccess(final String resultThread) {
                                // The QR decode runs on an AsyncTask background thread, and
                                // onPostExecute runs on the main thread. That is where the success
                                // or failure helper is called.
                                new AsyncTask<Void, Void, String>() {
                                    @Override
                                    protected String doInBackground(Void... params) {
                                        return QRCodeDecoder.syncDecodeQRCode(resultThread);
                                    }

                                    @Override
                                    protected void onPostExecute(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            CommUtils.methodZXingQRCodeSuccessed(WebViewNotHeaderActivity.this,
                                                    resultImageUrlLoad,
                                                    handlerNotHeader,
                                                    HANDLER_QCODE_FLAG,
                                                    WebViewNotHeaderActivity.this,
                                                    umShareListener,
                                                    mSetting);
                                        } else {
                                            CommUtils.methodZXingQRCodeFailed(WebViewNotHeaderActivity.this,
                                                    resultImageUrlLoad,
                                                    handlerNotHeader,
                                                    HANDLER_QCODE_FLAG,
                                                    WebViewNotHeaderActivity.this,
                                                    umShareListener,
                                                    mSetting);
                                        }
                                    }
                                }.execute();
                            }
                        });
                    }
                }
                // Returning false keeps the WebView's own long-press handling running after this
                // check.
                return false;
            }
        });
        // The WebView is added as the first and full-size child of the frame layout; reader
        // overlays are added later on top of it.
        if (frameLayoutWebviewNomalNotHeader != null) {
            //不显示滚动条
            frameLayoutWebviewNomalNotHeader.setVerticalFadingEdgeEnabled(false);
            frameLayoutWebviewNomalNotHeader.setVerticalScrollBarEnabled(false);
            frameLayoutWebviewNomalNotHeader.setHorizontalScrollBarEnabled(false);
            frameLayoutWebviewNomalNotHeader.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * html页面回调接口
     */
    public Object getHtmlObject() {
        // Builds the object exposed to the page as Android. Each bridge method hands its work to
        // runOnUiThread, because bridge calls arrive on a WebView background thread. Values passed
        // in are copied into final locals so the Runnable can capture them.
        Object insertObj = new Object() {
            @JavascriptInterface
            public void methodCallPhone(final String phoneNumber) {
                //心得一..JS调用Java代码是在一个子线程里，Java调用Android的接口代码也是在该子线程，但是Android里面主线程不能直接操作UI控件。
//                子线程中需要使用runOnUiThread(new Runnable(){})方法，将UI的操作放在run方法里。
                runOnUiThread(new Runnable() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void run() {
                        // An empty number shows a toast instead of the dial alert.
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            showAlertViewPhoneNumber(phoneNumber);
                        } else {
                            CommUtils.displayToastShort(WebViewNotHeaderActivity.this, "电话信息获取失败~");
                        }
                    }

                });
            }

            // The page passes product id, count and stock. Any stock above 0 remembers the id and
            // count and sends the cart request; a stock of 0 or less shows a 库存不足 alert.
            @JavascriptInterface
            public void buttonAddToShopCart(int productId, int productCount, int productStore) {
                final int _productId = productId;
                final int _productCount = productCount;
                final int _productStore = productStore;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (_productStore > 0) {
                            // These are stored before the request is sent so that the success
                            // branch for what 632 can build the local cart entry from them.
                            productIdPass = _productId;
                            productCountPass = _productCount;
                            //先添加到服务器，然后添加到本地数据库，然后显示对话框
                            method_updateWebView(_productId, _productCount);
                        } else {
                            checkClose();
                            // checkClose runs first so an alert already showing is dismissed
                            // before this one replaces the field.
                            mAlertView = new AlertView("", "库存不足", null, new String[]{"关    闭"}, null, mActivityInstance, AlertView.Style.Alert, null);
                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }

            // Same stock check as add-to-cart, but a positive stock opens the checkout screen
            // directly with the id and count instead of calling the server.
            @JavascriptInterface
            public void buttonBuyNow(int productId, int productCount, int productStore) {
                final int _productId = productId;
                final int _productCount = productCount;
                final int _productStore = productStore;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (_productStore > 0) {
                            Bundle extra = new Bundle();
                            extra.putInt("extra_productid", _productId);
                            extra.putInt("extra_productcount", _productCount);
                            //来自工程服务立即购买，跳转到立即结算页面
                            extra.putInt("extra_jumpfrom_where", 275);
                            ActivityUtils.startActivity(extra, AccountPayTransActivity.class);
                        } else {
                            checkClose();
                            mAlertView = new AlertView("", "库存不足", null, new String[]{"关    闭"}, null, mActivityInstance, AlertView.Style.Alert, null);
                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodLoginOut(final int statusCode, final String message) {
                // Only the one status code compared below is acted on, and any other code is
                // ignored. An empty message is replaced with a default text before
                // CommUtils.onError is called.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //异地登陆退出
                        if (statusCode == 20401) {
                            if (!TextUtils.isEmpty(message)) {
                                CommUtils.onError(true, mActivityInstance, statusCode, message);
                            } else {
                                CommUtils.onError(true, mActivityInstance, statusCode, "您的账号已在其它设备登录");
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodSubmitOleOrder() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the order screen with extra_order_state 219 and
                        // extra_jumpfrom_where 404.
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_order_state", 219);
                        bundle.putInt("extra_jumpfrom_where", 404);
                        ActivityUtils.startActivity(bundle, OrderTransActivity.class);

                    }
                });
            }

            @JavascriptInterface
            public void methodOpenMember() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes jump source 286 to CommUtils.methodToPersonMain.
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_jumpfrom_where", 286);
                        CommUtils.methodToPersonMain(bundle, mActivityInstance);
                    }
                });
            }

            @JavascriptInterface
            public void cardDetailClick(final String vipCardId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the card fee screen for the given card id, with the buy option
                        // flag set to true.
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_vipcardid", vipCardId);
                        bundle.putBoolean("extra_showorhide_buyornot", true);
                        ActivityUtils.startActivity(bundle, PersonDetailFeeActivity.class);
                    }
                });
            }

            @JavascriptInterface
            public void orderDetailClick(final String orderNo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty order number is ignored, so no order screen opens.
                        if (!TextUtils.isEmpty(orderNo)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("extra_order_number", orderNo);
                            ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void orderHistoryClick() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // DoubleClickListener drops a second call that comes too fast, so the
                        // history screen is not opened twice.
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(OrderHistoryActivity.class);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodBuyCard() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        methodToPersonMallActivity();
                    }
                });
            }

            // Closes this screen after hiding the keyboard; methodSchoolBackToHome below does
            // exactly the same.
            @JavascriptInterface
            public void methodToHome() {
                //退出。。。。。。
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏软键盘
                        KeyboardUtils.hideSoftInput(mActivityInstance);
                        if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                            ActivityUtils.finishActivity(mActivityInstance);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodSchoolBackToHome() {
                //退出。。。。。。
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏软键盘
                        KeyboardUtils.hideSoftInput(mActivityInstance);
                        //销毁当前界面
                        if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                            ActivityUtils.finishActivity(mActivityInstance);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodSettleAccounts(final String productListJson) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page sends a JSON array of goods. An empty string or an empty array
                        // such as [] shows the 结算数据出错 toast; a non-empty list opens checkout with
                        // jump source 305.
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            /** 解析json*/
                            if (!TextUtils.isEmpty(productListJson)) {
                                // fastjson needs the TypeReference to build an ArrayList of
                                // GoodsBean rather than a list of generic JSON objects.
                                ArrayList<GoodsBean> productJsonList = JSON.parseObject(productListJson, new TypeReference<ArrayList<GoodsBean>>() {
                                });
                                if (!productJsonList.isEmpty()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("extra_productlist", productJsonList);
                                    bundle.putInt("extra_jumpfrom_where", 305);
                                    ActivityUtils.startActivity(bundle, AccountPayTransActivity.class);
                                } else {
                                    CommUtils.displayToastShort(WebViewNotHeaderActivity.this, "结算数据出错~");
                                }
                            } else {
                                CommUtils.displayToastShort(WebViewNotHeaderActivity.this, "结算数据出错~");
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodSharePage(String para) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The argument from the page is ignored; the share board always uses the
                        // fixed image in methodShareDetail.
                        methodShareDetail();
                    }
                });
            }

            @JavascriptInterface
            public void methodDeliveryAddress(final String jsonAddress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The address id string from the page is posted as an
                        // EventBusPickUpAddress with action 3039, and this screen then closes. The
                        // receiver gets the value only through the event's bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("consigneeAddressId", jsonAddress);
                        EventBusPickUpAddress eventBusPickUpAddress = new EventBusPickUpAddress();
                        eventBusPickUpAddress.setActionFlag(3039);
                        eventBusPickUpAddress.setBundle(bundle);
                        EventBus.getDefault().post(eventBusPickUpAddress);
                        if (KeyboardUtils.isSoftInputVisible(mActivityInstance)) {
                            KeyboardUtils.hideSoftInput(mActivityInstance);
                        }
                        if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                            ActivityUtils.finishActivity(mActivityInstance);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodLikeSuccess(final int isLikeSuccess) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 1 posts EventFromNoticeDetail with 318 and 0 posts it with 317, both
                        // under the notice id from the intent. Any other value, or missing extras,
                        // posts nothing.
                        Bundle bundle = getIntent().getExtras();
                        if (isLikeSuccess == 1) {
                            //刷新原点赞框和公告列表
                            if (bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(
                                        316,
                                        bundle.getString("extra_webview_noticeid"),
                                        318));
                            }
                        } else if (isLikeSuccess == 0) {
                            //刷新取消点赞框
                            if (bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(
                                        316,
                                        bundle.getString("extra_webview_noticeid"),
                                        317));
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodJumpToShopCart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            // Opens a document the page points to. It first removes any reader already on top so
            // only one overlay exists, then sets mFileName from the last path segment. If that
            // file is already in the external app files folder it is shown; otherwise it is
            // downloaded and then shown.
            @JavascriptInterface
            public void openFileX5(final String pathx5) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        /** 检查本地缓存文件解析是否存在，如果存在，直接移出 */
                        if (frameLayoutWebviewNomalNotHeader != null) {
                            int childCount = frameLayoutWebviewNomalNotHeader.getChildCount();
                            View localFileReaderView = frameLayoutWebviewNomalNotHeader.getChildAt((childCount - 1));
                            if (localFileReaderView != null) {
                                if (localFileReaderView instanceof TbsReaderView) {
                                    // The reader is stopped and the field set to null; displayFile
                                    // makes a new TbsReaderView when the field is null.
                                    frameLayoutWebviewNomalNotHeader.removeViewAt((childCount - 1));
                                    if (mTbsReaderView != null) {
                                        mTbsReaderView.onStop();
                                        mTbsReaderView = null;
                                    }
                                }
                            }
                        }
                        //解析文件名
                        mFileName = parseName(pathx5);
                        //加载文件。点击事件触发文件路径
                        if (isLocalExist()) {  //本地存在
                            // A path ending in docs/a.pdf gives a.pdf, and the file checked and
                            // opened is a.pdf in the external app files folder.
                            displayFile(parseName(pathx5));
                        } else { //本地不存在
                            startDownload(pathx5);
                        }
                    }
                });
            }

        };
        return insertObj;
    }


    /**
     * Shows the number in an alert with a cancel button and one more button. Pressing that button,
     * any position other than -1, starts the dial intent built by CommUtils for the number.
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
                        // Position -1 is the cancel button, so cancelling does not start the
                        // intent.
                        if (position != -1) {
                            if (!TextUtils.isEmpty(content)) {
                                startActivity(CommUtils.callThePhoneNumAction_dial(content));
                            } else {
                                //设置Toast显示位置
                                ToastUtils.make().setGravity(17, 0, 0);
                                ToastUtils.showShort("电话信息获取失败~");
                            }
                        }
                    }
                })
                .setOthers(null)
                .build();
        mAlertView.setCancelable(true).show();
    }

    /**
     * Dismisses the current alert only when it is showing, then drops the reference.
     */
    private void checkClose() {
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    /**
     * The retry tap does nothing while offline; when connected, it reinstalls the WebView clients
     * and runs the request for the current entry flag again.
     */
    @Override
    public void onClickNodata(View v) {
        if (NetworkUtils.isConnected()) {
            findWebView();
            gainDatas();
        }
    }

    @Override
    protected void onResume() {
        // The WebView must be resumed alongside the activity, and any share progress dialog left
        // open while an external app was in front is closed here.
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        closeShareDialog();
    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Share progress: start closes any old dialog and shows an indeterminate 请稍等 dialog if the
        // activity is alive; result, error and cancel each close it.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            closeShareDialog();
            if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                shareDialog = new MaterialDialog.Builder(mActivityInstance)
                        .content("请稍等~")
                        .progress(true, 0)
                        .show();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            closeShareDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            closeShareDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            closeShareDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library gets the activity result so it can report the outcome of a share made
        // in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancels image downloads that carry this activity as their cancel sign, which tryDownload
        // sets on each request.
        Download.getInstance().cancelBySign(this);
        super.onDestroy();
        // Fields are reset so that code still running after destroy, such as a late callback, sees
        // empty state and not the last page or product.
        requestCurrentLoadPgeUrl = "";
        loadError = false;
        webViewFlag = 0;
        productIdPass = 0;
        productCountPass = 0;
        webViewFlagBack = "";
        decorationOrderId = "";
        decorationOrderNumber = "";
        decorationHouseprojectid = "";
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mSetting != null) {
            mSetting = null;
        }
        if (mRequest != null) {
            mRequest = null;
        }
        // All pending messages and runnables are dropped first, so no queued URL load or QR dialog
        // runs after destroy; the WebView teardown is queued only after that.
        if (!ObjectUtils.isEmpty(handlerNotHeader)) {
            handlerNotHeader.removeCallbacksAndMessages(null);
        }
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView = null;
        }
        //延迟1s清理
        if (mWebView != null) {
            // WebView teardown runs one second later on the same handler. It stops loading, loads
            // blank content, turns off JavaScript, clears history and children, then calls destroy
            // and drops the field.
            handlerNotHeader.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The frame layout below removes its children right away, so the WebView
                    // usually has no parent by the time this runs; the null check covers that
                    // case.
                    ViewParent parent = mWebView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebView);
                    }
                    mWebView.stopLoading();
                    mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();
                    mWebView.setVisibility(View.GONE);
                    mWebView.stopNestedScroll();
                    mWebView.destroy();
                    mWebView = null;
                    if (frameLayoutWebviewNomalNotHeader != null) {
                        frameLayoutWebviewNomalNotHeader.removeAllViews();
                        frameLayoutWebviewNomalNotHeader = null;
                    }
                }
            }, 1000);
        }
        if (progressView != null) {
            progressView = null;
        }
        // Runs right away and detaches the WebView and any reader overlay before the delayed
        // teardown.
        if (frameLayoutWebviewNomalNotHeader != null) {
            frameLayoutWebviewNomalNotHeader.removeAllViews();
        }
        closeShareDialog();
        if (!ObjectUtils.isEmpty(umShareListener)) {
            umShareListener = null;
        }
        if (materialProgressBarNotHeader != null) {
            materialProgressBarNotHeader = null;
        }
    }

    /**
     * The WebView is paused with the activity so page media and timers stop while the screen is
     * not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {
    }

    /**
     * 界面加载
     */
    @Override
    public void gainDatas() {
        // Offline shows the error view right away, with no request made.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    /**
     * 根据入口请求对应页面
     */
    private void getServerDatas() {
        // Each entry flag chooses one backend endpoint and one what id. That id must match a case
        // in apiRequestListener.onSuccess, or the reply is dropped. requestCurrentLoadPgeUrl is
        // set to the endpoint, and the touch listener compares it against the combo pages. Flags 8
        // and 2627 skip the server and build the URL themselves.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Flag 1 asks for the notice page by the notice id in the extras; when the reply
            // succeeds, method_handlerData also posts the 319 notice event for this flag.
            if (webViewFlag == 1) {
                //历史消息跳转
                //获取公告
                String Id = extras.getString("extra_webview_noticeid");
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getNoticeInfoWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getNoticeInfoWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("noticeId", Id);
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(608, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2) {
                //助农详情
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageHelpWebPage(), RequestMethod.POST);
                // This branch sends no JSON body; the map is only passed along to startRequest.
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageHelpWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("request_param_key", "空参数~");
                startRequest(628, request, extra, httpListener, true, false);
            } else if (webViewFlag == 6) {
                //工程详情
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProjectDetailWebPage(), RequestMethod.POST);
                // Flag 6 sends the order fields read from the extras; null values go to fastjson
                // as they are.
                requestCurrentLoadPgeUrl = Constants.getInstance().getProjectDetailWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("houseProjectId", decorationHouseprojectid);
                extra.put("orderNo", decorationOrderNumber);
                extra.put("hideBar", true);
                extra.put("decorationOrderId", decorationOrderId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(678, request, extra, httpListener, true, false);
            } else if (webViewFlag == 7) {
                //政务服务
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getGovernmentServiceUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getGovernmentServiceUrl();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(697, request, extra, httpListener, true, true);
            } else if (webViewFlag == 8) {
                //普通页面
                String extra_jumpfrom_extraurl = extras.getString("extra_jumpfrom_extraurl");
                if (!TextUtils.isEmpty(extra_jumpfrom_extraurl)) {
                    if (!extra_jumpfrom_extraurl.contains("userToken")) {
                        requestCurrentLoadPgeUrl = extra_jumpfrom_extraurl + (extra_jumpfrom_extraurl.contains("?") ? "&" : "?") + "userToken=" + _sessionErrorActivity.getToken();
                        method_loadUrl(requestCurrentLoadPgeUrl);
                    } else {
                        requestCurrentLoadPgeUrl = extra_jumpfrom_extraurl;
                        method_loadUrl(extra_jumpfrom_extraurl);
                    }
                }
            } else if (webViewFlag == 9) {
                //管理端入口使用
                FarmBean republishBean = extras.getParcelable("republish_bean");
                // Flag 9 sends two requests: the page request under 628 and a GET for the single
                // product under 698, with the product id as the last path segment.
                if (republishBean != null) {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFarmProductWebPage(), RequestMethod.POST);
                    requestCurrentLoadPgeUrl = Constants.getInstance().getFarmProductWebPage();
                    Map<String, Object> extra = new HashMap<>();
                    extra.put("farmProductId", republishBean.getFarmProductId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                    startRequest(628, request, extra, httpListener, true, false);
                    //单个农产品Id查询
                    Request<JSONObject> requestElse = NoHttp.createJsonObjectRequest(Constants.getInstance().getFarmProductById() + "/" + republishBean.getFarmProductId(), RequestMethod.GET);
                    startRequest(698, requestElse, extra, httpListener, true, false);
                }
            } else if (webViewFlag == 10) {
                //工程广告页面
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getDecorationHomeWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getDecorationHomeWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                //标题导航栏
                extra.put("showBar", false);
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(671, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2614) {
                //助农产品
                requestCurrentLoadPgeUrl = Constants.getInstance().getVillageFarmProductWebPage();
                // A GET with no extra map; the reply takes the shared what 2615 path in onSuccess.
                startRequest(2615, NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageFarmProductWebPage(), RequestMethod.GET), null, httpListener, true, false);
            } else if (webViewFlag == 2617) {
                //助农产品详情页面
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPageVillage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getProductWebPageVillage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(6270, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2616) {
                //助农产品列表页面
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductsWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAgriculturalProductsWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2616, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2618) {
                //助农产品列表页面--在售农产品列表
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductSaleWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAgriculturalProductSaleWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2618, request, extra, httpListener, true, false);
            } else if (webViewFlag == 11) {
                //商品信息webview页面
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShopInfoProductWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getShopInfoProductWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                //这里要考虑多次携带店铺Id过来的情况
                if (!TextUtils.isEmpty(extra_shopstoreid_flag)) {
                    //第二次携带过来的Id
                    extra.put("storeId", extra_shopstoreid_flag);
                } else {
                    //第一次携带过来的Id
                    extra.put("storeId", extras.getString("extra_shopstoreid_flag"));
                }
                // The token comes from MMKV key p_token, and is an empty string when it was never
                // stored.
                extra.put("userToken", MMKV.defaultMMKV().decodeString("p_token", ""));
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(699, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2619) {
                //会员卡首页
                requestCurrentLoadPgeUrl = Constants.getInstance().getVipCustomerHomeInfoWebPage();
                startRequest(2619, NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCustomerHomeInfoWebPage(), RequestMethod.GET), null, httpListener, true, false);
            } else if (webViewFlag == 2620) {
                //会员卡分享
                if (TextUtils.isEmpty(extra_availableId_flag)) {
                    // The card id comes from the field set by processExtraData, and falls back to
                    // the extras only when the field is still empty.
                    extra_availableId_flag = extras.getString("extra_vipcustomerid_flag");
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardShareWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getVipCardShareWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("availableId", extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2620, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2621) {
                //会员卡赠送
                if (TextUtils.isEmpty(extra_availableId_flag)) {
                    extra_availableId_flag = extras.getString("extra_vipcustomerid_flag");
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardGiveWebPage(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getVipCardGiveWebPage();
                Map<String, Object> extra = new HashMap<>();
                extra.put("availableId", extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2621, request, extra, httpListener, true, false);
            } else if (webViewFlag == 2622) {
                //问题反馈
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFeedbackListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getFeedbackListUrl();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2622, request, extra, httpListener, true, true);
            } else if (webViewFlag == 2623) {
                //售前服务
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPreSaleListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getPreSaleListUrl();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2623, request, extra, httpListener, true, true);
            } else if (webViewFlag == 2624) {
                //物业费缴费
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPropertyListUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getPropertyListUrl();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2624, request, extra, httpListener, true, true);
            } else if (webViewFlag == 12) {
                //收货地址
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAddressUrl(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().getAddressUrl();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                extra.put("source", "order");
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(12, request, extra, httpListener, true, true);
            } else if (webViewFlag == 2626) {
                //物业费缴费一键开通
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().openPropertyDirect(), RequestMethod.POST);
                requestCurrentLoadPgeUrl = Constants.getInstance().openPropertyDirect();
                Map<String, Object> extra = new HashMap<>();
                extra.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                extra.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
                startRequest(2626, request, extra, httpListener, true, true);
            } else if (webViewFlag == 2627) {
                //活动详情
                String linkurl = extras.getString("extra_linkurl");
                if (!TextUtils.isEmpty(linkurl)) {
                    // Same token rule as flag 8, applied to the extra_linkurl link.
                    if (!linkurl.contains("userToken")) {
                        requestCurrentLoadPgeUrl = linkurl + (linkurl.contains("?") ? "&" : "?") + "userToken=" + _sessionErrorActivity.getToken();
                        method_loadUrl(requestCurrentLoadPgeUrl);
                    } else {
                        requestCurrentLoadPgeUrl = linkurl;
                        method_loadUrl(linkurl);
                    }
                }
            }
        }
    }

    /**
     * 分享页面
     */
    private void methodShareDetail() {
        // The same fixed image URL is both the shared image and the text copied by the copy-link
        // button.
        final String urlShare = "http://images.example/resource/image/softwareLogo/20190507/2019050720304565362067.png";
        // The image is scaled down rather than recompressed by quality, and is sent as PNG with a
        // thumbnail made from the same URL.
        final UMImage image = new UMImage(this, urlShare);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(new UMImage(this, urlShare));
        // The board lists five platforms plus a custom copy-link button; the button is recognized
        // in the click callback by its label text.
        ShareAction shareAction = new ShareAction(mActivityInstance)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl",
                        "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("复制链接")) {
                            CommUtils.methodCopyClip(urlShare, true);
                        } else if (share_media == SHARE_MEDIA.WEIXIN
                                || share_media == SHARE_MEDIA.WEIXIN_CIRCLE
                                || share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            // For the WeChat targets, sharing starts only when the package
                            // com.tencent.mm is installed; otherwise an alert tells the user to
                            // install or update it.
                            boolean weChatAppInstalled = AppUtils.isAppInstalled("com.tencent.mm");
                            if (weChatAppInstalled) {
                                new ShareAction(WebViewNotHeaderActivity.this).withMedia(image).setPlatform(share_media)
                                        .setCallback(umShareListener).share();
                            } else {
                                CommUtils.method_showAlertView(WebViewNotHeaderActivity.this, "您还未安装微信或微信版本过低~", null).show();
                            }
                        } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                            // Same rule for QQ and Qzone, checked against the package
                            // com.tencent.mobileqq.
                            boolean qqAppInstall = AppUtils.isAppInstalled("com.tencent.mobileqq");
                            if (qqAppInstall) {
                                new ShareAction(WebViewNotHeaderActivity.this).withMedia(image).setPlatform(share_media)
                                        .setCallback(umShareListener).share();
                            } else {
                                CommUtils.method_showAlertView(WebViewNotHeaderActivity.this, "您还未安装QQ或QQ版本过低~", null).show();
                            }
                        } else {
                            // Platforms not matched above share directly, with no installed check.
                            new ShareAction(WebViewNotHeaderActivity.this).withMedia(image).setPlatform(share_media)
                                    .setCallback(umShareListener).share();
                        }
                    }
                });
        if (shareAction != null) {
            // Board style: no item background shape, white board, colored cancel button with white
            // text, and no indicator dots or title.
            ShareBoardConfig config = new ShareBoardConfig();
            //菜单大小
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            config.setShareboardBackgroundColor(ColorUtils.getColor(R.color.white));
            //取消按钮背景
            config.setCancelButtonBackground(ColorUtils.getColor(R.color.buttonnomcolor));
            //取消按钮字体颜色
            config.setCancelButtonTextColor(ColorUtils.getColor(R.color.white));
            //设置指示点是否可见
            config.setIndicatorVisibility(false);
            //隐藏启动页顶部标题
            config.setTitleVisibility(false);
            shareAction.open(config);
        }
    }

    /**
     * 公告数据填充
     *
     * @param responseCode
     * @param objectTools
     */
    private void method_handlerData(int responseCode, SingleObjectTools objectTools) {
        // A code of 20000 is the only one treated as success; any other code goes to
        // apiRequestListener.onError with the server's code and message.
        if (objectTools.getCode() == 20000) {
            if (webViewFlag == 1) {
                Bundle extras_zan = getIntent().getExtras();
                if (extras_zan != null) {
                    EventBus.getDefault().post(new EventFromNoticeDetail(
                            316,
                            extras_zan.getString("extra_webview_noticeid"),
                            319));
                }
            }
            // onStart only hides the loading view, and it is called before the URL is checked.
            apiRequestListener.onStart(responseCode);
            // On success the data field is the page URL to load. If it is empty, the error view is
            // shown along with the server's message.
            String url_loading = objectTools.getData();
            if (!TextUtils.isEmpty(url_loading)) {
                method_loadUrl(url_loading);
            } else {
                netWorkError();
                CommUtils.displayToastShort(mActivityInstance, objectTools.getMessage());
            }
        } else {
            apiRequestListener.onError(responseCode, objectTools.getCode(), objectTools.getMessage());
        }
    }

    private void method_result(int responseCode, Response<JSONObject> response) {
        // The raw JSON body is parsed into SingleObjectTools; when parsing gives null, the error
        // view is shown instead.
        SingleObjectTools objectTools = SingleObjectTools.getSingleObject(response.get().toString());
        if (objectTools != null) {
            method_handlerData(responseCode, objectTools);
        } else {
            netWorkError();
        }
    }

    private void method_updateWebView(int productId, int productCount) {
        // Sends the cart update under what 632; the local cart entry is written only when that
        // reply succeeds.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateCart(), RequestMethod.POST);
        Map<String, Object> extra = new HashMap<>();
        extra.put("productId", productId);
        extra.put("productCount", productCount);
        request.setDefineRequestBodyForJson(JSON.toJSONString(extra));
        startRequest(632, request, extra, httpListener, true, false);
    }

    private void method_loadUrl(final String url_loading) {
        // Every URL load goes through the handler, so loadUrl always runs on the main thread, even
        // when the caller is a network or bridge callback.
        sendMsg(handlerNotHeader, HANDLER_NOMAL_FLAG, url_loading);
    }

    /**
     * Routes successful HTTP replies by what id. Page requests share method_result, cart and
     * project-ad replies have their own handling, and any id not listed falls to the default case
     * and is ignored.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> extra, String content) {
            CommUtils.addLog(what, request, extra, content);
        }

        @Override
        public void onStart(int what) {
            loadingGone();
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extra) {
            // Each what id here returns a page URL in the same reply shape, so they all share
            // method_result.
            switch (what) {
                case 12:
                case 608:
                case 628:
                case 668:
                case 669:
                case 670:
                case 678:
                case 694:
                case 697:
                case 699:
                case 2615:
                case 2616:
                case 2618:
                case 2619:
                case 2620:
                case 2621:
                case 2622:
                case 2623:
                case 2624:
                case 2626:
                case 6270:
                    method_result(what, response);
                    break;
                case 632: {
                    //添加购物车
                    SingleObjectTools objectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    // A successful cart reply emits 1 and then 2 on the main thread, both bound to
                    // the activity's DESTROY event.
                    if (!ObjectUtils.isEmpty(objectTools) && objectTools.getCode() == 20000) {
                        mCompositeDisposable.add(Observable.just(1, 2)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(WebViewNotHeaderActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        // Step 1 shows 添加成功, stores the remembered product id and
                                        // count as a local cart entry, and refreshes the cart
                                        // total. Step 2 schedules the alert to close 500 ms later.
                                        if (integer == 1) {
                                            checkClose();
                                            mAlertView = new AlertView("", "添加成功", null, null, null, WebViewNotHeaderActivity.this, AlertView.Style.Alert, null);
                                            mAlertView.setCancelable(true).show();
                                            ShopGoodsEntity shopGoodsEntity = new ShopGoodsEntity();
                                            shopGoodsEntity.setProductid(String.valueOf(productIdPass));
                                            shopGoodsEntity.setNumber(productCountPass);
                                            _sessionErrorActivity.insertShopCar(shopGoodsEntity, WebViewNotHeaderActivity.this);
                                            _sessionErrorActivity.setTotalNumber(_sessionErrorActivity.getTotalNumber());
                                        } else if (integer == 2) {
                                            //延迟关闭弹框
                                            mCompositeDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                                                    .subscribeOn(AndroidSchedulers.mainThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(WebViewNotHeaderActivity.this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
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
                }
                case 671: {
                    //工程广告页面
                    SingleObjectTools objectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    // Like method_handlerData, but when the reply is not a success it also writes
                    // a log entry with the code and message.
                    if (objectTools != null) {
                        if (objectTools.getCode() == 20000) {
                            final String url_loading = objectTools.getData();
                            onStart(what);
                            if (!TextUtils.isEmpty(url_loading)) {
                                // handlerNotHeader is final and set when the activity is built, so
                                // the first branch is the one normally taken; the Rx fallbacks
                                // still load the same URL.
                                if (handlerNotHeader != null) {
                                    method_loadUrl(url_loading);
                                } else if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(Observable.just(1)
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer integer) throws Exception {
                                                    if (integer == 1) {
                                                        method_loadUrl(url_loading);
                                                    }
                                                }
                                            }));
                                } else {
                                    method_loadUrl(url_loading);
                                }
                            } else {
                                CommUtils.displayToastShort(WebViewNotHeaderActivity.this, objectTools.getMessage());
                            }
                        } else {
                            apiRequestListener.onError(what, objectTools.getCode(), objectTools.getMessage());
                            apiRequestListener.addLog(what, request, extra,
                                    CommUtils.addLogFormatCodeMessage(objectTools.getCode(), objectTools.getMessage()));
                        }
                    }
                    break;
                }
                case 698: {
                    //单个农产品详情
                    FarmDetailTools farmDetailTools = FarmDetailTools.getFarmDetailTools(response.get().toString());
                    // Only the parsing and the logging of a non-success reply are done for the
                    // single product request.
                    if (farmDetailTools != null) {
                        if (farmDetailTools.getCode() == 20000) {
                            FarmBean farmBean = farmDetailTools.getData();
                        } else {
                            apiRequestListener.addLog(what, request, extra,
                                    CommUtils.addLogFormatCodeMessage(farmDetailTools.getCode(), farmDetailTools.getMessage()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // The error view is shown first; CommTools.errorTokenOrEqument then decides from the
            // status code whether to run the callback, which calls CommUtils.onError.
            netWorkError();
            CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, WebViewNotHeaderActivity.this, statusCode, message);
                }
            });
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extra) {
            // Only HTTP 200 is passed on to the routing above; any other status shows the error
            // view, whatever the body contains.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, extra);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extra) {
            // A transport failure is reported through CommUtils.onFailed with code 201, and then
            // the error view is shown.
            CommUtils.onFailed(WebViewNotHeaderActivity.this, 201, response);
            netWorkError();
        }
    };

    /**
     * Takes the text after the last slash. a/b/c.pdf gives c.pdf, while a/b/ gives an empty
     * string, which becomes the current time in milliseconds. A string with no slash is returned
     * whole, because lastIndexOf gives -1 and the substring starts at 0.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName))
                fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * The reader shown over the WebView. It is created in initViews, set to null whenever its view
     * is removed, and made again by displayFile on demand.
     */
    private TbsReaderView mTbsReaderView;

    private boolean isLocalExist() {
        // Depends on mFileName, so openFileX5 must set the name before calling this.
        return getLocalFile().exists();
    }

    private File getLocalFile() {
        return new File(PathUtils.getExternalAppFilesPath(), mFileName);
    }

    /**
     * filePath is built from mFileName, and tempPath from the name passed in. preOpen decides by
     * file extension whether the reader can open the file.
     */
    private void displayFile(String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getLocalFile().getPath());
        //缓存路径
        bundle.putString("tempPath", PathUtils.getExternalAppFilesPath() + File.separator + fileName);
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(this, this);
        }
        if (mTbsReaderView != null) {
            boolean result = mTbsReaderView.preOpen(parseFormat(mFileName), false);
            // openFile runs only when preOpen accepted the extension, but the reader view is added
            // either way as the top child, so the back key can remove it.
            if (result) {
                mTbsReaderView.openFile(bundle);
            }
            if (frameLayoutWebviewNomalNotHeader != null) {
                frameLayoutWebviewNomalNotHeader.addView(mTbsReaderView);
            }
        }

    }

    private void startDownload(String url_download) {
        DownloadRequest request = new DownloadRequest(url_download, RequestMethod.GET,
                PathUtils.getExternalAppFilesPath(), false, true);
        // The document is saved into the external app files folder under download what 725; when
        // it finishes, it is shown by the name taken from the saved path.
        NoHttp.getDownloadQueueInstance().add(725, request, new SimpleDownloadListener() {
            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                super.onProgress(what, progress, fileCount, speed);
            }

            @Override
            public void onFinish(int what, String filePath) {
                super.onFinish(what, filePath);
                displayFile(parseName(filePath));
            }
        });
    }

    private String parseFormat(String fileName) {
        // Returns the text after the last dot: report.docx gives docx, and a name with no dot is
        // returned whole.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 本地文件处理
     */
    private String mFileName;

    private void methodToPersonMallActivity() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, PersonMallActivity.class);
    }

    @Override
    public void methodBack() {
        // Used for back and close actions: web history is stepped back first, and the screen
        // closes only when no history is left.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        //收货地址wap资料完善退出回退机制逻辑
        if (mWebView != null) {
            //回退到上个操作
            if (mWebView.canGoBack()) {
                mWebView.goBack();   //后退
            } else {
                //账户支付地址标识
                if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                    // An account entry marked hasaddress posts EventBusAddressNotice(3041) before
                    // the screen closes.
                    EventBus.getDefault().post(new EventBusAddressNotice(3041));
                }
                //退出
                checkFinish();
                // When the session flag is set it is cleared, and the home screen opens with
                // loginkey 6791 before this screen closes.
                if (_sessionErrorActivity.isPushToBulletinWebviewProce()) {
                    _sessionErrorActivity.setPushToBulletinWebviewProce(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginkey", 6791);
                    ActivityUtils.startActivity(bundle, HomeMainActivity.class);
                    if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                        ActivityUtils.finishActivity(mActivityInstance);
                    }
                }
                if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                    ActivityUtils.finishActivity(mActivityInstance);
                }
            }
        } else {
            //退出
            checkFinish();
            // Without a WebView there is no history to step back through, so the screen closes
            // after checkFinish.
            if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                ActivityUtils.finishActivity(mActivityInstance);
            }
        }
    }


    public void checkFinish() {
        //支付宝支付回调标识
        if (jumpFromFlag == 304) {
            // When the entry's jumpFromFlag is 304, the home screen opens with loginkey 410 before
            // this screen closes.
            Bundle bundle = new Bundle();
            bundle.putInt("loginkey", 410);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        }
    }

    /**
     * Closes this screen when it is still alive.
     */
    @Override
    public void bye() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * 保存图片到相册
     */
    private DownloadRequest mRequest;
    /**
     * Shown while a saved image downloads and hidden on finish, error or cancel.
     */
    @BindView(R.id.layoutprogressbarnotheader)
    MaterialProgressBar materialProgressBarNotHeader;

    @Override
    public void tryDownload(String url_save_photo) {
        // Works as a toggle: while a save is running, a new call cancels it rather than starting a
        // second one; each callback below sets mRequest to null, so the next call starts a new
        // download.
        if (mRequest != null) {
            // Cancel the download of this request.
            mRequest.cancel();
        } else {
            // Download request.
            mRequest = new DownloadRequest((url_save_photo.trim()), RequestMethod.GET,
                    PathUtils.getExternalDcimPath() + File.separator + "Camera" + File.separator, "webnomal" + System.currentTimeMillis() + ".jpg", true, true);
            // tag，request.cancelBySign(Object) or request.cancel();will be used
            mRequest.setCancelSign(this);

            // The image goes to the DCIM Camera folder as webnomal plus the current time in
            // milliseconds plus .jpg. The cancel sign is this activity, so onDestroy's
            // cancelBySign stops it.
            Download.getInstance().download(0, mRequest, new DownloadCallback(this) {
                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                }

                @Override
                public void onException(String msg) {
                    if (materialProgressBarNotHeader != null) {
                        materialProgressBarNotHeader.setVisibility(View.GONE);
                    }
                    CommUtils.displayToastLong(Utils.getApp(), "图片下载失败~");
                    mRequest = null;
                }

                @Override
                public void onStart(int what, boolean resume, long preLength, Headers headers, long allCount) {
                    if (materialProgressBarNotHeader != null) {
                        materialProgressBarNotHeader.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish(int what, String path) {
                    if (materialProgressBarNotHeader != null) {
                        materialProgressBarNotHeader.setVisibility(View.GONE);
                    }
                    CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册：" + path);
                    // A media scan broadcast with a file URI makes the new photo show up in
                    // gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + path));
                    Utils.getApp().sendBroadcast(intent);
                    mRequest = null;
                }

                @Override
                public void onCancel(int what) {
                    if (materialProgressBarNotHeader != null) {
                        materialProgressBarNotHeader.setVisibility(View.GONE);
                    }
                    mRequest = null;
                }
            });
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }
}

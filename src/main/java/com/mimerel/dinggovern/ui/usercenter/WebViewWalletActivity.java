/*
 * Shows a wallet web page inside a WebView that is built in code and placed in a bound
 * FrameLayout. The integer flag read from the intent in initToolBar picks one of three GET
 * endpoints. The JSON reply is parsed, and when its code is 20000 its data string is posted to
 * handlerWallet as a URL and loaded into the WebView. Page titles travel back to the toolbar
 * through RxBus, and page progress drives a thin bar over the page. The back key, the toolbar back
 * button and the close button walk the web history first, then either open HomeMainActivity or
 * finish, depending on a second intent extra.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.RxMiddleTitle;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.CustomWebView;
import com.mimerel.dinggovern.views.ProgressView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Relies on the ErrorActivity base for initloading, loadingGone, netWorkError, sendMsg and
 * startRequest.
 */
public class WebViewWalletActivity extends ErrorActivity {

    /**
     * Initial toolbar title, read from the "extra_category_id" extra; stays empty when that extra
     * is absent.
     */
    private String titleName = "";
    /**
     * Message id that tags RxMiddleTitle events; the subscriber in onCreate ignores events
     * carrying any other id.
     */
    private final int RXBUS_MIDDLETITLE = 15;
    /**
     * Filled by WebViewWalletActivity_ViewBinding; initViews checks it for null before attaching
     * the WebView to it.
     */
    @BindView(R.id.framelayoutwebviewwallet)
    FrameLayout frameLayoutWebViewWallet;

    /**
     * Kept from initToolBar so the RxBus subscriber can retitle the toolbar; once onDestroy nulls
     * it, late title events are dropped.
     */
    private ToolbarHelper toolbarHandler;
    /**
     * Only 3, 4 and 5 start a request in getServerDatas, take the page title and show the close
     * button; with the default 0 nothing is fetched.
     */
    private int webViewFlag = 0;
    /**
     * The values "wallet", "wallet_password" and "wallet_recharge" send back and close to
     * HomeMainActivity; it may be null when the extra is missing, which TextUtils.equals accepts.
     */
    private String webViewFlagBack = "";
    /**
     * When true, onPageFinished shows the network error view instead of the page.
     */
    private boolean loadError = false;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private List<String> listImgSrc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs before processExtraData, so the WebView and its clients exist before the
        // request that yields the URL is sent.
        super.onCreate(savedInstanceState);
        initloading();

        initViews();
        processExtraData();


        // Receives the titles that onReceivedTitle posts and applies them on the main thread; the
        // disposable is cleared in onDestroy so no event reaches a destroyed activity.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxMiddleTitle.class).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxMiddleTitle>() {
            @Override
            public void accept(RxMiddleTitle rxMiddleTitle) throws Exception {
                if (rxMiddleTitle != null) {
                    if (rxMiddleTitle.getMessage() == RXBUS_MIDDLETITLE) {
                        if (toolbarHandler != null) {
                            if (!TextUtils.isEmpty(rxMiddleTitle.getContentString())) {
                                toolbarHandler.setTitle(rxMiddleTitle.getContentString());
                            } else {
                                toolbarHandler.setTitle("");
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Runs on every getResources call, including the density read in initViews, so layouts are
     * always measured at font scale 1.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();

        // Prevent to apply the system font size
        if (configuration.fontScale != 1) {
            // setToDefaults resets every field of the new Configuration, not only fontScale,
            // before it is applied.
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Installs the page and chrome clients; it is called from initViews and again on each retry in
     * onClickNodata, which replaces the earlier clients.
     */
    private void finWebView() {
        if (mWebViewWallet != null) {
            mWebViewWallet.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            view.loadUrl(url);
                        }
                    } else {
                        netWorkError();
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Lifts any network-image block on the settings at both page start and page
                    // finish, so images of this page load.
                    mWebViewWallet.getSettings().setBlockNetworkImage(false);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mWebViewWallet.getSettings().setBlockNetworkImage(false);

                    // The loading overlay is hidden whether or not the load failed; the error view
                    // is shown afterwards when loadError is set.
                    loadingGone();

                    if (!loadError) {
                        loadingGone();

                    } else {
                        netWorkError();
                    }
                }
            });

            mWebViewWallet.setWebChromeClient(new WebChromeClient() {
                // Progress is routed as a message through handlerWallet, so the bar is updated
                // from that handler's handleMessage.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // 设置填充控件的进度
                    if (handlerWallet != null) {
                        sendMsg(handlerWallet, HANDLER_PROGRESS_FLAG, newProgress);
                    }

                    super.onProgressChanged(view, newProgress);

                }

                // The title goes out through RxBus rather than straight to the toolbar; when the
                // page has no title, a fixed wallet label is posted instead.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // 钱包首页、充值、密码页面才使用网页标题
                    if (webViewFlag == 3 || webViewFlag == 4 ||
                            webViewFlag == 5) {
                        if (!TextUtils.isEmpty(title)) {
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, title));
                        } else {
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, "电子钱包"));
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view_wallet;
    }

    /**
     * getInt falls back to 0 when "extra_webview_flag" is missing, and getString for
     * "jumpfrom_payment" returns null then.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHandler) {
        this.toolbarHandler = toolbarHandler;
        Bundle temBundle = getIntent().getExtras();
        if (temBundle != null) {
            titleName = temBundle.getString("extra_category_id", "");
            webViewFlag = temBundle.getInt("extra_webview_flag");
            webViewFlagBack = temBundle.getString("jumpfrom_payment");
        }

        toolbarHandler.setLayoutSao(false, null);
        toolbarHandler.setTitle(titleName);

        toolbarHandler.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkWebBack();

            }
        });
        // The close button exists only for flags 3 to 5; all three wallet origins lead to
        // methodToMine, and any other origin just finishes the activity.
        if (webViewFlag == 3 || webViewFlag == 4 ||
                webViewFlag == 5)

            toolbarHandler.setLayoutClose(true, "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideSoftInput(WebViewWalletActivity.this);
                    if (TextUtils.equals(webViewFlagBack, "wallet")) {
                        methodToMine();
                    } else if (TextUtils.equals(webViewFlagBack, "wallet_password")) {
                        methodToMine();
                    } else if (TextUtils.equals(webViewFlagBack, "wallet_recharge")) {
                        methodToMine();
                    } else if (ActivityUtils.isActivityAlive(WebViewWalletActivity.this)) {
                        ActivityUtils.finishActivity(WebViewWalletActivity.this);
                    }
                }
            });
        else
            toolbarHandler.setLayoutClose(false, "", null);

        toolbarHandler.setLayoutRight(false, 0, "", null);
    }

    /**
     * setIntent makes the new extras visible to later getIntent calls; webViewFlag is not read
     * again here, so the request uses the flag from initToolBar.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Fetches the page address through gainDatas, which checks connectivity first.
     */
    private void processExtraData() {
        getIntent().getExtras();
        gainDatas();
    }

    @Override
    protected void onResume() {
        // Forwarding onResume and onPause lets the WebView pause and resume its own work along
        // with the activity.
        super.onResume();
        if (mWebViewWallet != null) {
            mWebViewWallet.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadError = false;
        webViewFlag = 0;
        webViewFlagBack = "";
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (listImgSrc != null && !listImgSrc.isEmpty()) {
            listImgSrc.clear();
        }
        if (toolbarHandler != null) {
            toolbarHandler = null;
        }
        if (!ObjectUtils.isEmpty(handlerWallet)) {
            handlerWallet.removeCallbacksAndMessages(null);
        }

        // The WebView is read from the field when the delayed task runs, not when it is scheduled.
        if (mWebViewWallet != null) {
            // WebView teardown is deferred by 1000 ms and runs on the main thread in onSuccess.
            // The view is detached from its parent before destroy(), and the page is blanked and
            // JavaScript turned off before history is cleared.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    ViewParent parent = mWebViewWallet.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebViewWallet);
                    }

                    mWebViewWallet.stopLoading();
                    mWebViewWallet.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    mWebViewWallet.getSettings().setJavaScriptEnabled(false);
                    mWebViewWallet.clearHistory();
                    mWebViewWallet.clearView();
                    mWebViewWallet.removeAllViews();//退出时移除所有View
                    mWebViewWallet.setVisibility(View.GONE);
                    mWebViewWallet.destroy();
                    // With the field null, later calls to onResume, onPause, method_loadUrl and
                    // the back handlers skip the WebView.
                    mWebViewWallet = null;

                    if (frameLayoutWebViewWallet != null) {
                        frameLayoutWebViewWallet = null;
                    }
                }
            }, 1000, TimeUnit.MILLISECONDS);
        }

        // Once progressView is null, any progress message still in flight skips the bar.
        if (progressView != null) {
            progressView = null;
        }

        if (frameLayoutWebViewWallet != null) {
            frameLayoutWebViewWallet.removeAllViews();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebViewWallet != null) {
            mWebViewWallet.onPause();
        }
    }

    /**
     * A retry only happens while connected: the clients are installed again and the URL is fetched
     * anew; when offline the click does nothing.
     */
    @Override
    public void onClickNodata(View view) {
        if (NetworkUtils.isConnected()) {
            finWebView();
            gainDatas();
        }
    }

    @Override
    public void initViews() {
        // Gives the window a translucent pixel format before the WebView is added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebViewWallet = new CustomWebView(this);

        //创建进度条
        progressView = new ProgressView(this);
        // The bar is 2 dp tall, rounded to the nearest pixel: density 3.0 gives 6.5, cast to 6 px;
        // density 1.5 gives 3.5, cast to 3 px.
        float density = getResources().getDisplayMetrics().density; // 屏幕密度（例如：3.0）
        int height = (int) (density * 2 + 0.5);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        progressView.setColor(Color.parseColor("#31CE15"));
        //设置初始进度
        progressView.setProgress(10);
        //进度条添加到WebView顶端
        mWebViewWallet.addView(progressView);

        mWebViewWallet.requestFocus();
        mWebViewWallet.setVerticalScrollBarEnabled(false);
        mWebViewWallet.setHorizontalScrollBarEnabled(false);
        CommUtils.setWebViewNomal(mWebViewWallet, 1);
        // Without the bound frame, the WebView is still configured but never attached to the
        // window.
        if (frameLayoutWebViewWallet != null) {
            frameLayoutWebViewWallet.setVerticalFadingEdgeEnabled(false);
            frameLayoutWebViewWallet.setVerticalScrollBarEnabled(false);
            frameLayoutWebViewWallet.setHorizontalScrollBarEnabled(false);
            frameLayoutWebViewWallet.addView(mWebViewWallet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The clients are installed last, after the view is configured and attached.
        finWebView();
    }

    /**
     * When there is no network, the error view is shown and no request is sent.
     */
    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    private CustomWebView mWebViewWallet;

    private ProgressView progressView;
    /**
     * What-code for URL messages in handlerWallet; it is also the code passed to
     * CommUtils.onFailed.
     */
    private final int HANDLER_LOADURL = 201;

    // 加载网页进度条
    private final int HANDLER_PROGRESS_FLAG = 211;

    /**
     * Each flag maps to a request id (3 to 668, 4 to 669, 5 to 670) that
     * apiRequestListener.onSuccess uses to route the reply; any other flag sends nothing.
     */
    private void getServerDatas() {
        if (webViewFlag == 3)
            startRequest(668, NoHttp.createJsonObjectRequest(Constants.getInstance().walletHome(), RequestMethod.GET), null, httpListener, true, false);
        else if (webViewFlag == 4)
            startRequest(669, NoHttp.createJsonObjectRequest(Constants.getInstance().walletRecharge(), RequestMethod.GET), null, httpListener, true, false);
        else if (webViewFlag == 5)
            startRequest(670, NoHttp.createJsonObjectRequest(Constants.getInstance().walletPassword(), RequestMethod.GET), null, httpListener, true, false);
    }

    /**
     * With code 20000, the loading overlay is hidden and a non-empty data string is handed to
     * handlerWallet as the URL; empty data only toasts the server message, and any other code goes
     * to onError.
     */
    private void method_handlerData(int what, SingleObjectTools singleObjectTools) {
        if (singleObjectTools.getCode() == 20000) {
            apiRequestListener.onStart(what);
            if (!TextUtils.isEmpty(singleObjectTools.getData())) {
                sendMsg(handlerWallet, HANDLER_LOADURL, singleObjectTools.getData());
            } else {
                CommUtils.displayToastShort(this, singleObjectTools.getMessage());
            }
        } else {
            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
        }
    }

    /**
     * The JSON body is parsed into SingleObjectTools; an empty result shows the network error
     * view.
     */
    private void method_result(int what, Response<JSONObject> response) {
        SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
        if (!ObjectUtils.isEmpty(singleObjectTools)) {
            method_handlerData(what, singleObjectTools);
        } else {
            netWorkError();
        }
    }

    /**
     * Only an HTTP 200 reply reaches apiRequestListener; any other status shows the network error
     * view, and transport failures go to CommUtils.onFailed.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extras) {
            if (response.getHeaders().getResponseCode() == 200)
                apiRequestListener.onSuccess(what, response, request, extras);
            else
                netWorkError();
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extras) {
            CommUtils.onFailed(WebViewWalletActivity.this, HANDLER_LOADURL, response);
        }
    };
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> extras, String response) {
            CommUtils.addLog(what, request, extras, response);
        }

        @Override
        public void onStart(int what) {
            loadingGone();
        }

        // Ids 608, 628 and 678 are handled the same way as the 668 to 670 this class sends;
        // unknown ids are ignored.
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> extras) {
            switch (what) {
                case 608:
                    method_result(what, response);
                    break;
                case 628:
                    method_result(what, response);
                    break;
                case 678:
                    method_result(what, response);
                    break;
                case 668:
                    method_result(what, response);
                    break;
                case 669:
                    method_result(what, response);
                    break;
                case 670:
                    method_result(what, response);
                    break;
                default:
                    break;
            }
        }

        // Passes the status and message to CommTools.errorTokenOrEqument with a callback that
        // reports the error through CommUtils.onError.
        @Override
        public void onError(int what, final int statusCode, final String message) {
            CommTools.errorTokenOrEqument(WebViewWalletActivity.this.mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, WebViewWalletActivity.this, statusCode, message);
                }
            });
        }
    };


    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity; msg.obj carries an Integer for progress and a String for the URL.
     */
    private Handler handlerWallet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PROGRESS_FLAG:
                    // At 100 the bar hides; any other value shows it and sets that value, for
                    // example 40 draws the bar 40 percent full.
                    if (((int) msg.obj) == 100) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                            // 设置填充控件的进度
                            progressView.setProgress((int) msg.obj);
                        }
                    }
                    break;
                case HANDLER_LOADURL:
                    method_loadUrl((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * An empty URL shows the error view; a null WebView, as after onDestroy, ignores the URL.
     */
    private void method_loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (mWebViewWallet != null)
                mWebViewWallet.loadUrl(url);
        } else {
            netWorkError();
        }
    }

    /**
     * For wallet origins, it steps back in the web history and opens HomeMainActivity once there
     * is none left; any other origin uses methodBack.
     */
    private void checkWebBack() {
        if (KeyboardUtils.isSoftInputVisible(WebViewWalletActivity.this))
            KeyboardUtils.hideSoftInput(WebViewWalletActivity.this);
        if (TextUtils.equals(webViewFlagBack, "wallet") ||
                TextUtils.equals(webViewFlagBack, "wallet_password") ||
                TextUtils.equals(webViewFlagBack, "wallet_recharge")) {
            if (mWebViewWallet != null && mWebViewWallet.canGoBack()) {
                mWebViewWallet.goBack();
            } else {
                methodToMine();
            }
        } else {
            methodBack();
        }
    }

    /**
     * Opens HomeMainActivity with "loginkey" set to 409, then finishes this activity if it is
     * still alive.
     */
    private void methodToMine() {
        Bundle bundle = new Bundle();
        bundle.putInt("loginkey", 409);
        ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        if (ActivityUtils.isActivityAlive(WebViewWalletActivity.this))
            ActivityUtils.finishActivity(WebViewWalletActivity.this);
    }

    /**
     * Back with web history goes back one page and consumes the key; with no history, checkWebBack
     * runs and the event still passes on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebViewWallet != null && mWebViewWallet.canGoBack()) {
                mWebViewWallet.goBack();
                return true;
            } else {
                checkWebBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back in the web history when possible; otherwise it finishes the activity, also when
     * the WebView is already gone.
     */
    @Override
    public void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(WebViewWalletActivity.this))
            KeyboardUtils.hideSoftInput(WebViewWalletActivity.this);
        if (mWebViewWallet != null) {
            if (mWebViewWallet.canGoBack()) {
                mWebViewWallet.goBack();
            } else {
                if (ActivityUtils.isActivityAlive(WebViewWalletActivity.this))
                    ActivityUtils.finishActivity(WebViewWalletActivity.this);
            }
        } else {
            if (ActivityUtils.isActivityAlive(WebViewWalletActivity.this))
                ActivityUtils.finishActivity(WebViewWalletActivity.this);
        }
    }
}

/*
 * Shows one of a few agreement pages in a WebView that is built in code, choosing the page from
 * the integer extra "extra_jumpfrom_where". onCreate reads that flag, builds the WebView with its
 * progress bar and clients, then gainDatas posts a message to handlerAborigina. handleMessage
 * turns that message into a remote URL or a bundled asset file and loads it. The same handler
 * receives page progress from the chrome client and drives the progress bar. Back presses step
 * through WebView history before finishing, and onDestroy tears the WebView down after a
 * one-second delay.
 */
package com.mimerel.dinggovern.ui.usercenter;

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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.CustomWebView;
import com.mimerel.dinggovern.views.ProgressView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class WebViewAboriginalActivity extends ErrorActivity implements ErrorParentSingleListener {

    /**
     * Set by WebViewAboriginalActivity_ViewBinding; initViews dereferences it without a null
     * check, so binding must have happened before initViews runs.
     */
    @BindView(R.id.framelayoutwebinorgi)
    FrameLayout frameLayoutWebInorgi;

    private CustomWebView mWebView;
    private ProgressView progressView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Page selector: 742 and 7421 are the service agreement (online and bundled), 743 and 7431 the
     * privacy policy (online and bundled), 782 the location agreement; it stays 0 when no extra is
     * present, which matches no page.
     */
    private int flag_jumpfrom_where;
    /**
     * Message codes for handlerAborigina; each page flag in gainDatas maps to one of these, and
     * HANDLER_PROGRESS_FLAG carries the load percentage in msg.obj.
     */
    private final int HANDLER_ABORIGINA_FLAG = 203;
    private final int HANDLER_ABORIGINA_LOADLOCAL_FLAG = 2031;

    private final int HANDLER_SECRECYTURL_FLAG = 204;
    private final int HANDLER_SECRECYTURL_LOADLOCAL_FLAG = 2041;

    private final int HANDLER_WHAT_LOCATIONARGEEN_FLAG = 205;
    private final int HANDLER_PROGRESS_FLAG = 213;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag must be read before gainDatas branches on it, and initViews must run first so
        // the WebView and its clients exist when the posted load message is handled.
        this.processExtraData();
        this.initloading();
        this.initViews();
        this.gainDatas();
    }

    //替代setContentView()
    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view_aboriginal;
    }

    //修改textSize大小
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Drops queued load and progress messages so none is handled after the activity is
        // destroyed.
        if (handlerAborigina != null) {
            handlerAborigina.removeCallbacksAndMessages(null);
        }
        if (progressView != null) {
            progressView = null;
        }
        if (mWebView != null) {
            // The teardown runs one second later; doInBackground does nothing, and the work is in
            // onSuccess. The WebView is detached, stopped, blanked, stripped of JavaScript and
            // history, then destroyed and its field nulled.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    ViewParent parent = mWebView.getParent();
                    // Usually already null here, because the removeAllViews call below runs
                    // immediately, before this delayed task.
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
                    mWebView.destroy();
                    mWebView = null;
                    if (frameLayoutWebInorgi != null) {
                        frameLayoutWebInorgi = null;
                    }
                }
            }, 1000, TimeUnit.MILLISECONDS);
        }
        if (frameLayoutWebInorgi != null) {
            frameLayoutWebInorgi.removeAllViews();
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // The extra is read again here so the flag is set even if the toolbar is built before
        // onCreate's own processExtraData call.
        this.processExtraData();
        toolbarHelper.setLayoutSao(false, null);

        // Flags not listed here, including 0, leave the title unset.
        switch (this.flag_jumpfrom_where) {
            case 742:
            case 7421:
                toolbarHelper.setTitle("服务协议");
                break;

            case 743:
            case 7431:
                toolbarHelper.setTitle("隐私政策");
                break;

            case 782:
                toolbarHelper.setTitle("位置信息使用协议");
                break;
        }

        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });

        // Only the privacy policy pages get a close button that finishes the activity; every other
        // flag hides the right toolbar area.
        switch (flag_jumpfrom_where) {
            case 743:
            case 7431:
                toolbarHelper.setLayoutClose(true, "", new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        if (!mActivityInstance.isFinishing()) {
                            mActivityInstance.finish();
                        }
                    }
                });
                break;

            case 742:
            case 7421:
                toolbarHelper.setLayoutRight(false, 0, "", null);
                break;

            default:
                toolbarHelper.setLayoutRight(false, 0, "", null);
                break;
        }
    }

    @Override
    protected void onClickNodata(View view) {
        findWebView();
        gainDatas();
    }

    private void findWebView() {
        // Does nothing when the WebView has already been released.
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    //不阻止加载网络图片
                    mWebView.getSettings().setBlockNetworkImage(false);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                    super.onReceivedHttpError(view, request, errorResponse);
                }

                // Always returns true, so the WebView never navigates on its own. A URL starting
                // with "http" (which covers "https") is loaded into the same view, other schemes
                // are ignored, and an empty URL shows the network error state.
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
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //不阻止加载网络图片
                    mWebView.getSettings().setBlockNetworkImage(false);
                    loadingGone();
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (handlerAborigina != null) {
                        // Progress is posted through the handler rather than applied here, so the
                        // bar is updated by handleMessage.
                        sendMsg(handlerAborigina, HANDLER_PROGRESS_FLAG, newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }
    }

    @Override
    protected void initViews() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView = new CustomWebView(this);
        progressView = new ProgressView(this);
        // Converts 2dp to pixels with rounding: at density 3.0 this gives 2*3+0.5 = 6.5, truncated
        // to 6 px; at 1.5 it gives 3.5, so 3 px.
        int progressbarheight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressbarheight));
        progressView.setColor(Color.parseColor("#31CE15"));
        progressView.setProgress(10);//设置初始值
        // The bar is a child of the WebView, so it is drawn over the top edge of the page content.
        mWebView.addView(progressView);
        mWebView.requestFocus();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        CommUtils.setWebViewNomal(mWebView, 0);
        frameLayoutWebInorgi.setVerticalFadingEdgeEnabled(false);
        frameLayoutWebInorgi.setVerticalScrollBarEnabled(false);
        frameLayoutWebInorgi.setHorizontalScrollBarEnabled(false);
        frameLayoutWebInorgi.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Clients are attached only after the WebView exists; findWebView skips this when mWebView
        // is null.
        findWebView();
    }


    private void method_loadUrl(String url) {
        // An empty URL shows the network error state instead; a non-empty URL with no WebView is
        // dropped silently.
        if (!TextUtils.isEmpty(url)) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        } else {
            netWorkError();
        }
    }

    private void clearHistory() {
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
        }
    }

    @Override
    protected void gainDatas() {
        // The asset pages for 7421 and 7431 skip the connectivity check, so they are shown while
        // offline too. Flags outside the five cases send nothing.
        if (NetworkUtils.isConnected() || this.flag_jumpfrom_where == 7421 || this.flag_jumpfrom_where == 7431) {
            if (this.flag_jumpfrom_where == 742) {//服务协议
                sendMsg(handlerAborigina, HANDLER_ABORIGINA_FLAG, "");
            } else if (this.flag_jumpfrom_where == 7421) {//服务协议离线
                sendMsg(handlerAborigina, HANDLER_ABORIGINA_LOADLOCAL_FLAG, "");
            } else if (this.flag_jumpfrom_where == 743) {//隐私政策
                sendMsg(handlerAborigina, HANDLER_SECRECYTURL_FLAG, "");
            } else if (this.flag_jumpfrom_where == 7431) {//隐私政策离线
                sendMsg(handlerAborigina, HANDLER_SECRECYTURL_LOADLOCAL_FLAG, "");
            } else if (this.flag_jumpfrom_where == 782) {//位置信息使用协议
                sendMsg(handlerAborigina, HANDLER_WHAT_LOCATIONARGEEN_FLAG, "");
            }
        } else {
            netWorkError();
        }
    }


    /**
     * Created on the main thread as a field initializer, so the no-argument constructor binds it
     * to the main looper and every message is handled on the UI thread.
     */
    Handler handlerAborigina = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ABORIGINA_FLAG://服务协议
                    // Appends the app name as a query parameter, for example agreementPage() +
                    // "?name=" + the app name; the location page below gets no query string.
                    method_loadUrl(Constants.getInstance().agreementPage() + "?name=" + AppUtils.getAppName());
                    break;
                case HANDLER_ABORIGINA_LOADLOCAL_FLAG://服务协议离线
                    method_loadUrl("file:///android_asset/useragreement.html");
                    break;
                case HANDLER_SECRECYTURL_FLAG://隐私政策
                    method_loadUrl(Constants.getInstance().secrecytUrl() + "?name=" + AppUtils.getAppName());
                    break;
                case HANDLER_SECRECYTURL_LOADLOCAL_FLAG://隐私政策离线
                    method_loadUrl("file:///android_asset/privacyProtocol.html");
                    break;
                case HANDLER_WHAT_LOCATIONARGEEN_FLAG://位置信息使用协议
                    method_loadUrl(Constants.getInstance().locationProtocol());
                    break;
                case HANDLER_PROGRESS_FLAG:
                    // Unboxes the Integer sent from onProgressChanged. A value of 100 hides the
                    // bar; any other value, say 40, shows it and sets it to 40.
                    int progress = (int) msg.obj;
                    if (progress == 100) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress(progress);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void methodBack() {
        // Steps back one history entry when possible, otherwise finishes the activity if it is
        // still alive.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (ActivityUtils.isActivityAlive(this)) {
                    ActivityUtils.finishActivity(this);
                }
            }
        } else {
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a WebView that cannot go back, the key falls through to super; without a
            // WebView, the activity is finished and the key is still passed to super.
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            } else {
                if (ActivityUtils.isActivityAlive(this)) {
                    ActivityUtils.finishActivity(this);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void processExtraData() {
        // Missing extras leave the flag as it was, and a missing key yields 0, which selects no
        // page.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.flag_jumpfrom_where = extras.getInt("extra_jumpfrom_where", 0);
        }
    }
}

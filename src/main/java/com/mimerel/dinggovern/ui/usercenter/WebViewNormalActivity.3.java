package com.mimerel.dinggovern.ui.usercenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.X5CorePreLoadService;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.enu.PayResultToH5;
import com.mimerel.dinggovern.event.EventBusAddressKill;
import com.mimerel.dinggovern.event.EventBusAddressNotice;
import com.mimerel.dinggovern.event.EventFromNoticeDetail;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.event.RxMiddleTitle;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.PaymentResultSendToH5;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.houserentorsell.HousePublishSubmitActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsListActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.X5WebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.zxy.tiny.Tiny;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter, View.OnTouchListener {
    private X5WebView mWebView;
    private String titleName = "";

    private boolean loadError;
    private String requestCurrentLoadPgeUrl;
    private int webViewFlag;

    private IWXAPI mWinXinApi;
    private String payToken_upLoad;
    private MaterialDialog shareDialog;
    private int extraCode;
    private int jumpFromFlag;
    private String isjumpfrom_hometop_title;//首页跳转过来的详情
    private CompositeDisposable mCompositeDisposable;
    private String webViewFlagBack;

    private String decorationOrderId;           //装修订单id
    private String decorationOrderNumber;       //装修订单编号
    private String decorationHouseprojectid;    //房屋项目id
    private String extra_shopstoreid_flag;
    private String extra_availableId_flag;
    private Handler handlerNomal;
    private Tiny.FileCompressOptions compressOptions;

    private ToolbarHelper toolbarHandler;

    private PermissionSetting mSetting;
    private String webViewFlagBackAccount;


    /**
     * Safe to call repeatedly, because the dialog is cleared after it is dismissed.
     */
    private void closeShareDialog() {
        SocializeUtils.safeCloseDialog(shareDialog);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }



    /**
     * The file name includes the current time in milliseconds, so each capture gets its own file.
     * The path is passed to fillImagesLogic with index 0.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityInstance = this;
        // The keyboard stays hidden on entry, and the window resizes instead of covering the page
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软件盘的问题让键盘不弹出
        _sessionErrorActivity.setPushToBulletinWebview(false);
        // Captured images are compressed as ARGB_8888 at quality 96.
        compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
        compressOptions.quality = 96;

        // The X5 preload service starts before the views are built. A failure to start it is
        // ignored and the page still opens.
        preInitX5Core();  //首先进行X5内核的初始化

        initloading();
        initViews();
        processExtraData();

        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxMiddleTitle.class)//标题刷新
                .subscribeOn(AndroidSchedulers.mainThread())//被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())//观察者的线程
                .subscribe(new Consumer<RxMiddleTitle>() {
                    @Override
                    public void accept(RxMiddleTitle entity) throws Exception {
                        // Only RxMiddleTitle code 15 changes the title. onReceivedTitle posts that
                        // code.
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

        // The same app id is used to create the WeChat API and to register the app.
        mWinXinApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }

        // The guard prevents a second register call, which EventBus rejects with an exception for
        // a subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHandler = toolbarHelper;
        // The flag and title are read straight from the intent here, not taken from
        // processExtraData. Without extras the flag is 0, so no close or right button is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleName = bundle.getString("extra_category_id", "");//标题，顶部标题
            webViewFlag = bundle.getInt("extra_webview_flag");
            extraCode = bundle.getInt("extra_jumpfrom_extracode");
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
        // This list of flags with a close button is kept separately from the list in
        // onReceivedTitle. The two differ (for example 1, 800 and 2630 appear only here, 2622 only
        // there), so changing one list does not change the other.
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
                    KeyboardUtils.hideSoftInput(WebViewNormalActivity.this);
                    //单据地址的操作添加移除
                    if (TextUtils.equals(webViewFlagBackAccount, "noaddress")) {
                        EventBus.getDefault().post(new EventBusAddressKill(3040));
                    } else if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                        EventBus.getDefault().post(new EventBusAddressNotice(3041));
                    }
                    checkJumpFromWhere();
                    // The alive check keeps a repeated tap from finishing an activity that is
                    // already finishing.
                    if (ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                        ActivityUtils.finishActivity(WebViewNormalActivity.this);
                    }
                }
            });
        } else {
            toolbarHelper.setLayoutClose(false, "", null);
        }

        if (webViewFlag == 2619) {
            toolbarHelper.setLayoutRight(true, 3, "去买卡", new View.OnClickListener() {
                @Override
                public void onClick(View v) {    //判断去买卡
                    // Rapid repeat taps are ignored, so only one mall screen opens.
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
        try {
            Intent intent = new Intent(mActivityInstance, X5CorePreLoadService.class);
            startService(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // This runs on every getResources call. Any font scale other than 1.0 is reset to
        // defaults, so the system font size setting does not change page or toolbar layout.
        if (res.getConfiguration().fontScale != (float) 1.0) {//非默认值
            Configuration config = new Configuration();
            config.setToDefaults();//如果不是默认值，设置为默认值
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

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
        // Only code 20000 counts as success. On success the listener's onStart runs before the
        // page loads. Empty data shows the network error state plus the server message.
        if (singleObjectTools.getCode() == 20000) {  //请求成功

            // Opening a notice posts its id so the unread count can be updated elsewhere.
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
                if (webViewFlag == 1) {
                    // The suffix starts with '&', so the URL returned for notice details must
                    // already carry a query string.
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

    private ApiRequestListener<JSONObject> apiRequestListener;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and processExtraData
        // would re-read the old extras.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Missing keys leave webViewFlag and jumpFromFlag at 0 and the strings null. gainDatas still
     * runs when there are no extras at all.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        // Closes a share dialog left open when returning from a share target.
        closeShareDialog();   //关闭分享框


    }

    private void findWebView() {
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any certificate error cancels the load, so the page is never shown over an
                    // invalid certificate.
                    sslErrorHandler.cancel();  //证书有误时不继续加载
                }

                // Always returns true, so the WebView never handles navigation by itself. URLs
                // starting with "http" are reloaded in this same view. Any other scheme is dropped
                // without action. An empty URL shows the network error state.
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

                // JavaScript is enabled and network images are unblocked at both the start and the
                // end of every page load.
                @Override
                public void onPageStarted(WebView webView, String urls, Bitmap bitmap) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    super.onPageStarted(webView, urls, bitmap);
                    mWebView.getSettings().setBlockNetworkImage(false);
                }

                @Override
                public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                    super.doUpdateVisitedHistory(webView, s, b);
                }

                // loadError decides between hiding the loading view and showing the network error
                // state.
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

                // If the drawable cannot be decoded, the WebView's own poster is used.
                @Override
                public Bitmap getDefaultVideoPoster() {
                    try {
                        return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.iconerrorone);
                    } catch (Exception ex) {

                    }
                    return super.getDefaultVideoPoster();
                }

                // Progress goes to handlerNomal as message 2122. It is dropped while that handler
                // is null.
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    if (handlerNomal != null) {
                        sendMsg(handlerNomal, 2122, progress);
                    }
                    super.onProgressChanged(webView, progress);
                }

                // Flag 6 forwards only non-empty titles. For the listed flags, an empty title
                // falls back to isjumpfrom_hometop_title, which may be null. The subscriber in
                // onCreate turns an empty or null title into "". The code 15 here must match the
                // code that subscriber checks.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results from other apps reach UMShareAPI only through this forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeShareDialogInSide();
    }

    float x;
    float y;

    /**
     * Positions are divided by screen density, so x and y are in dp. A release counts as a tap
     * when it moves less than 10 / density dp on each axis. At density 3.0 that is about 3.33 dp,
     * which is 10 physical pixels. ACTION_MOVE is ignored. The method always returns false, so the
     * WebView still gets every touch.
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

                // The image tap is passed on unless the current URL is the combo product or combo
                // order page. It is also passed on while no URL is recorded.
                if (TextUtils.isEmpty(requestCurrentLoadPgeUrl) ||
                        (!TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboProductUrl()) &&
                                !TextUtils.equals(requestCurrentLoadPgeUrl, Constants.getInstance().getComboOrderUrl()))) {
                    CommUtils.clickImageInWebView(x1, y1, mWebView);
                }
            }
        }
        return false;
    }


    private InsuranceCallBackSub insuranceCallBackSub;

    //订单支付结果的消息推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPayWechat(EventPay eventPay) {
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
        CommUtils.displayToastShort(this, "支付成功");
        PaymentResultSendToH5 paymentResult = new PaymentResultSendToH5();
        paymentResult.setPayToken(payToken_upLoad);
        paymentResult.setResult(PayResultToH5.RESULT_SUCCESS.getIndex());
        paymentResult.setMessage(PayResultToH5.RESULT_SUCCESS.getValue());

        //通知h5支付结果
        String callbackUrl = "javascript:paymentResult(" + JSON.toJSONString(paymentResult) + ")";
        LogUtils.d("devlog---evaluateJavascript--传递给H5的消息是-->" + callbackUrl);
        mWebView.evaluateJavascript(callbackUrl, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {
                LogUtils.d("devlog---evaluateJavascript--支付成功之后传递消息给H5-->" + s);

            }
        });
    }
}

/*
 * Shows a web page in the app, picked by the int webViewFlag from the intent: most flags ask a
 * backend for the page URL, a few take it from the intent, and every load goes through
 * handlerNomal into the WebView. Two JavaScript bridges let the page trigger cart, purchase and
 * navigation actions, or camera, album, share and image saving, whose results return as JSON to a
 * JS function the page names. Back and close depend on wallet and address extras and notify other
 * screens over EventBus. onCreate builds the WebView before loading; onDestroy cancels work and
 * destroys the WebView a second later.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.X5CorePreLoadService;
import com.mimerel.dinggovern.adapter.ShareViewAdapter;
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
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.JsBridgeInterface;
import com.mimerel.dinggovern.listener.JsBridgeListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.response.FarmBean;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.ImgSaveToPhoneAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentBrowserPhotoAlbumBean;
import com.mimerel.dinggovern.response.InSureIntentStartCameraBean;
import com.mimerel.dinggovern.response.InsuranceCallBackAlbum;
import com.mimerel.dinggovern.response.InsuranceCallBackCamera;
import com.mimerel.dinggovern.response.InsuranceCallBackFather;
import com.mimerel.dinggovern.response.InsuranceShareToThridPlatfromBean;
import com.mimerel.dinggovern.response.ShareBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.person.OrderHistoryActivity;
import com.mimerel.dinggovern.ui.person.PersonDetailFeeActivity;
import com.mimerel.dinggovern.ui.person.PersonMallActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.DomeImage;
import com.mimerel.dinggovern.views.ProgressView;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the download contract through tryDownload, which saves page images to the gallery,
 * and bye, which finishes the screen. The rest is built on superclass hooks overridden below:
 * getContentViewId, initToolBar, initViews, gainDatas, onClickNodata and methodBack.
 */
public class WebViewNormalOriginalActivity extends ErrorActivity implements Contract.DownloadPresenter {

    /**
     * Host container from the layout. The WebView is not part of the layout: initViews creates it
     * in code and adds it here, and onDestroy empties the container.
     */
    @BindView(R.id.framelayoutwebviewnomal)
    FrameLayout frameLayoutWebviewNomal;
    /**
     * Shown only while tryDownload saves an image. Every download outcome (finish, cancel or
     * exception) hides it again.
     */
    @BindView(R.id.layoutprogressbarnomal)
    MaterialProgressBar materialProgressBar;
    //跳入来源
    private int jumpFromFlag;
    //由首页顶部跳入时的标题
    private String isjumpfrom_hometop_title;
    //界面title
    private String titleName = "";
    //默认顶部标题头--RxBus传值
    private final int RXBUS_MIDDLETITLE = 15;
    //内部web加载网页类型
    private int webViewFlag = 0;
    /**
     * Created in initViews with the activity as context, and set to null by the delayed teardown
     * in onDestroy. Callbacks that may run late, such as handlerNomal and the JS result callbacks,
     * check it for null before use.
     */
    private WebView mWebView;
    /**
     * Single slot shared by the stock, cart, phone and app-not-installed alerts. Callers dismiss
     * the previous dialog through checkClose or CommUtils.checkDialog before assigning a new one,
     * so only the newest stays referenced.
     */
    private AlertView mAlertView;
    /**
     * Kept from initToolBar so the RxBus title subscriber can change the title later. onDestroy
     * sets it to null, which is why the subscriber checks it.
     */
    private ToolbarHelper toolbarHandler;
    private int extraCode;
    //返回判断
    private String webViewFlagBack = "";
    //地址相关的返回处理
    private String webViewFlagBackAccount = "";
    //错误页面
    private boolean loadError = false;
    /**
     * Owns the RxBus title subscription and the Rx chains started after a cart add or a flag 10
     * page reply. It is cleared in onDestroy so none of them fire on a destroyed screen.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //购物车
    private int productIdPass;
    /**
     * productIdPass and productCountPass hold the product from the most recent buttonAddToShopCart
     * call. The cart success handler reads these fields, not the request parameters, when it
     * writes the local cart entry.
     */
    private int productCountPass = 1;
    //权限设置
    private PermissionSetting mSetting;
    //加载进度
    private ProgressView progressView;
    //下载大图相关
    private DownloadRequest mRequest;
    /**
     * Message codes for handlerNomal: load a URL, show a dialog for a scanned link, and update the
     * thin progress bar at the top of the page.
     */
    private final int HANDLER_NOMAL_FLAG = 202;
    private final int HANDLER_QCODE_FLAG = 2022;
    private final int HANDLER_PROGRESS_FLAG = 2122;

    /**
     * Order and project identifiers copied from the intent. They are sent only with the flag 6
     * project detail request, and onDestroy resets them to empty strings.
     */
    private String decorationOrderId;
    private String decorationOrderNumber;
    private String decorationHouseprojectid;

    //页面传递的商店id
    private String extra_shopstoreid_flag;
    //会员卡传入
    private String extra_availableId_flag;

    //保险-分享
    private MaterialDialog shareDialog;
    /**
     * Wait dialog for link-card shares started from the sheet built in initShareView, driven by
     * shareListenerInterface. shareDialog serves the image-only share path through umShareListener
     * instead.
     */
    private MaterialDialog shareDialogInside;
    //保险-保存相片到相册
    private ImageSaveToPhoneAlbumSub imageSaveToPhoneAlbumSub;
    //保险-回调接口
    private InsuranceCallBackSub insuranceCallBackSub;
    //保险-分享文字-bottom
    private BaseBottomDialog shareDialogBottomOutside;
    /**
     * Registered in onCreate. In this class it is used only to ask whether WeChat is installed
     * before the three WeChat share targets run.
     */
    private IWXAPI mWinXinApi;

    /**
     * Sets up the screen in a fixed order: context and window, compression options, X5 preload,
     * loading view, views, then processExtraData, which starts the first page load. The RxBus
     * title subscription, permission helper, JS result handler and WeChat API are created after
     * that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivityInstance is the Context used by initViews, the bridges and the dialogs, so it
        // is set first. initViews must also run before processExtraData: gainDatas posts URLs that
        // handlerNomal loads into mWebView, and with a null WebView the load would be dropped
        // silently.
        mActivityInstance = this;
        // Keeps the keyboard hidden on entry and resizes the window when the keyboard opens, so
        // inputs in the page stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        _sessionErrorActivity.setPushToBulletinWebview(false);
        //压缩参数设置
        compressOptions = new Tiny.FileCompressOptions();
        // ARGB_8888 at quality 96 is used by both fillImagesLogic methods. They compress camera or
        // album images with these options before base64-encoding them for the page.
        compressOptions.config = Bitmap.Config.ARGB_8888;
        compressOptions.quality = 96;
        //预加载X5内核
        preInitX5Core();
        //初始化加载loading
        initloading();

        //初始化控件
        initViews();

        //页面数据分流
        processExtraData();

        //Rxbus接收传值
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxMiddleTitle.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxMiddleTitle>() {
                    // Receives RxMiddleTitle posts, including those sent by onReceivedTitle in
                    // findWebView, and applies them to the toolbar on the main thread.
                    @Override
                    public void accept(RxMiddleTitle rxMiddleTitle) throws Exception {
                        if (rxMiddleTitle != null) {
                            // Only posts carrying RXBUS_MIDDLETITLE (15) are applied. A null or
                            // empty content string clears the title rather than keeping the
                            // previous one.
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

        //初始化权限设置
        mSetting = new PermissionSetting(this);
        //初始化回调
        insuranceCallBackSub = new InsuranceCallBackSub();
        // 创建微信的API对象，该对象负责和微信App或是服务器进行交互
        mWinXinApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        //注册appId
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("WECHAT_APP_ID");
        }
    }

    //X5内核预加载
    private void preInitX5Core() {
        // Starts X5CorePreLoadService from this screen. Any exception from startService is
        // swallowed, so a failed preload never stops onCreate.
        try {
            //预加载内核
            startService(new Intent(mActivityInstance, X5CorePreLoadService.class));
        } catch (Exception ex) {
        }
    }

    /**
     * Pins text scale at 1.0 regardless of the system font size. Whenever fontScale differs, the
     * shared Resources are updated with a default Configuration whose fontScale is 1.0, so later
     * calls find 1.0 and return at once. For example, a system scale of 1.3 is reset to 1.0 on the
     * first call.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    //webview设置
    private void findWebView() {
        // Installs the navigation and chrome clients. It is called from initViews and again from
        // onClickNodata, so each retry replaces the previous client objects.
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so a page with a bad certificate is
                    // not shown at all.
                    handler.cancel();
                }

                // Every navigation returns true, so the WebView never follows a link by itself.
                // http and https links to the public_url_prefix host or to the current page's host
                // are loaded here. Other hosts go to an external app via ACTION_VIEW, other
                // schemes such as tel: are dropped, and an empty URL shows the error page.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            //本应用及当前页面的域名内加载，其他网址交给系统浏览器
                            String host = Uri.parse(url).getHost();
                            // Hosts are compared case-insensitively. && binds tighter than ||, so
                            // the null check on view.getUrl() guards only the current-page
                            // comparison. Example: with the prefix on host A and the page on host
                            // B, a link to B loads in place and a link to host C opens outside.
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

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Cleared at each page start so a failure on an earlier page does not mark
                    // this one. onReceivedError sets it and onPageFinished reads it.
                    loadError = false;
                    // Set again in onPageFinished, so network images are unblocked at both ends of
                    // a load, whatever the settings applied earlier chose.
                    mWebView.getSettings().setBlockNetworkImage(false); // 解决图片不显示
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Flags the current load as failed, so onPageFinished shows the error page
                    // instead of leaving the failed page on screen.
                    loadError = true;
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mWebView.getSettings().setBlockNetworkImage(false); // 解决图片不显示
                    // loadingGone runs on every finish. The branch below only adds the error page
                    // when onReceivedError fired after the page started.
                    loadingGone();
                    if (!loadError) {
                        loadingGone();
                    } else {
                        netWorkError();
                    }
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {
                // Supplies the iconerrorone drawable as the poster for video elements that have
                // none. If decoding throws, the WebChromeClient default is returned.
                @Override
                public Bitmap getDefaultVideoPoster() {
                    try {
                        return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.iconerrorone);
                    } catch (Exception e) {
                        return super.getDefaultVideoPoster();
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (handlerNomal != null) {
                        // Progress from 0 to 100 is sent to handlerNomal as HANDLER_PROGRESS_FLAG,
                        // and handleMessage updates the 2dp ProgressView.
                        sendMsg(handlerNomal, HANDLER_PROGRESS_FLAG, newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String _urlTitle) {
                    super.onReceivedTitle(view, _urlTitle);
                    // Flag 6 forwards the page title only when it is non-empty. The flags listed
                    // next fall back to the hometop_title extra when the page has no title. Any
                    // other flag keeps the title that initToolBar set from the intent.
                    if (webViewFlag == 6) {
                        if (!TextUtils.isEmpty(_urlTitle)) {
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, _urlTitle));
                        }
                    } else if (webViewFlag == 7
                            || webViewFlag == 8
                            || webViewFlag == 2614
                            || webViewFlag == 2617
                            || webViewFlag == 2616
                            || webViewFlag == 2618
                            || webViewFlag == 10
                            || webViewFlag == 11
                            || webViewFlag == 2619
                            || webViewFlag == 2620
                            || webViewFlag == 2621
                            || webViewFlag == 2622
                            || webViewFlag == 2623
                            || webViewFlag == 2624
                            || webViewFlag == 12
                            || webViewFlag == 2626
                            || webViewFlag == 2629) {
                        if (!TextUtils.isEmpty(_urlTitle)) {
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, _urlTitle));
                        } else {
                            RxBus.getInstance().post(new RxMiddleTitle(RXBUS_MIDDLETITLE, isjumpfrom_hometop_title));
                        }
                    }

                }

            });
        }
    }

    /**
     * Sets the hardware-acceleration window flag as a side effect of supplying the layout id
     * activity_web_view_normal. Build.VERSION.SDK is a string (for example "28") that is parsed to
     * an int for the >= 11 test. A parse failure is only printed, and the layout id is still
     * returned.
     */
    @Override
    protected int getContentViewId() {
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.activity_web_view_normal;
    }

    /**
     * Reads the title, webViewFlag, extraCode and the wallet back marker straight from the extras,
     * separately from processExtraData, because the close and right buttons depend on webViewFlag.
     * onNewIntent does not rerun it, so the toolbar keeps the first intent's setup.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHandler = toolbarHelper;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The toolbar title comes from the extra keyed extra_category_id and defaults to an
            // empty string.
            titleName = bundle.getString("extra_category_id", "");
            webViewFlag = bundle.getInt("extra_webview_flag");
            extraCode = bundle.getInt("extra_jumpfrom_extracode");
            // May be null when the extra is absent. checkWebBack compares it with
            // TextUtils.equals, which accepts null.
            webViewFlagBack = bundle.getString("jumpfrom_payment");
        }
        //顶部扫一扫
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle(titleName);
        //返回
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through the same checkWebBack path that the hardware back
                // key uses once the WebView has no history left.
                checkWebBack();
            }
        });
        //关闭
        if (webViewFlag == 1
                || webViewFlag == 7
                || webViewFlag == 8
                || webViewFlag == 2614
                || webViewFlag == 2617
                || webViewFlag == 10
                || webViewFlag == 2616
                || webViewFlag == 2618
                || webViewFlag == 11
                || webViewFlag == 2619
                || webViewFlag == 2620
                || webViewFlag == 2621
                || webViewFlag == 2623
                || webViewFlag == 2624
                || webViewFlag == 12
                || webViewFlag == 2626
                || webViewFlag == 2627
                || webViewFlag == 2629
                || webViewFlag == 774
                || webViewFlag == 776
        ) {
            // The close button skips WebView history and finishes at once. webViewFlagBackAccount
            // is read at click time: noaddress posts EventBusAddressKill(3040), hasaddress posts
            // EventBusAddressNotice(3041), and any other value posts nothing.
            toolbarHelper.setLayoutClose(true, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(WebViewNormalOriginalActivity.this);
                    if (TextUtils.equals(webViewFlagBackAccount, "noaddress")) {
                        EventBus.getDefault().post(new EventBusAddressKill(3040));
                    } else if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                        EventBus.getDefault().post(new EventBusAddressNotice(3041));
                    }
                    if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                        ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
                    }
                }
            });
        } else {
            // Flags missing from the list above, such as 2, 6, 9, 13 and 2622, get no close
            // button.
            toolbarHelper.setLayoutClose(false, "", null);
        }
        //右边跳转买卡
        if (webViewFlag == 2619) {
            toolbarHelper.setLayoutRight(true, 3, "去买卡", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick drops rapid repeat taps, so the card mall opens once per
                    // burst of taps.
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        methodToPersonMallActivity();
                    }
                }
            });
        } else {
            toolbarHelper.setLayoutRight(false, 0, "", null);
        }
        // On notice pages (flag 1) the phone icon on the right is hidden.
        if (webViewFlag == 1) {
            //打电话
            toolbarHandler.setTelephoneRight(false, R.drawable.icondysha, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so processExtraData and getServerDatas, which both
        // call getIntent, load from the new extras. initToolBar is not called again, so the title
        // and buttons stay from the first launch.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        // Copies the extras into fields; a missing key overwrites its field with 0 or null.
        // Loading then starts through gainDatas. With no extras at all, the fields keep their
        // values and gainDatas still runs.
        Bundle bundle = this.getIntent().getExtras();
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
            // Resumes the WebView paused in onPause. closeShareDialog then removes any image-share
            // wait dialog still open when the user returns from another app.
            mWebView.onResume();
        }
        closeShareDialog();
    }

    /**
     * @param requestCode   请求码
     * @param resultCode    结果码
     * @param data          请求意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result on to UMShareAPI, so the share SDK can complete share flows that
        // come back through onActivityResult.
        super.onActivityResult(requestCode, resultCode, data);
        //分享-回调结果
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        // The link-share wait dialog is closed whenever the screen stops, for example when a share
        // app comes to the front.
        super.onStop();
        //关闭分享弹窗
        closeShareDialogInSide();
    }

    @Override
    protected void onDestroy() {
        // Cancels downloads started by tryDownload, which tag their request with this activity
        // through setCancelSign, before the rest of the teardown runs.
        Download.getInstance().cancelBySign(this);
        super.onDestroy();
        loadError = false;
        // Fields go back to defaults. productCountPass becomes 0 here, not the initial value of 1.
        webViewFlag = 0;
        productIdPass = 0;
        productCountPass = 0;
        webViewFlagBack = "";
        decorationOrderId = "";
        decorationOrderNumber = "";
        decorationHouseprojectid = "";
        if (mCompositeDisposable != null) {
            // clear() disposes the RxBus title subscription and the cart chains, so no title or
            // alert update runs after destruction.
            mCompositeDisposable.clear();
        }
        if (mSetting != null) {
            mSetting = null;
        }
        if (toolbarHandler != null) {
            toolbarHandler = null;
        }
        if (mRequest != null) {
            mRequest = null;
        }
        if (!ObjectUtils.isEmpty(handlerNomal)){
            // Removing every queued message keeps a pending URL load or progress update from
            // reaching the WebView that is being torn down.
            handlerNomal.removeCallbacksAndMessages(null);
        }
        if (mWebView != null) {
            // WebView teardown is deferred by 1000 ms through a ThreadUtils single-thread task.
            // The empty doInBackground only provides the delay, and onSuccess, which ThreadUtils
            // delivers on the main thread, does the work: detach, stop, blank page, JavaScript
            // off, clear history and views, hide, destroy, then null the field so late callbacks
            // see null.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    // frameLayoutWebviewNomal.removeAllViews further down runs synchronously
                    // before this delayed task. By now the WebView has normally been detached
                    // already, and this step only covers a parent that is still set.
                    ViewParent viewParent = mWebView.getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeView(mWebView);
                    }
                    mWebView.stopLoading();
                    // Loading an empty page with a null base URL replaces the current document
                    // before JavaScript is disabled and the view is destroyed.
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
        if (frameLayoutWebviewNomal != null) {
            frameLayoutWebviewNomal.removeAllViews();
        }
        //关闭分享弹窗
        closeShareDialog();
        if (!ObjectUtils.isEmpty(umShareListener)) {
            umShareListener = null;
        }
        if (materialProgressBar != null) {
            materialProgressBar = null;
        }
        if (insuranceCallBackSub != null) {
            insuranceCallBackSub = null;
        }
        // Releases the share SDK's state for this activity, the same instance that
        // onActivityResult forwards results to.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Pauses the WebView's extra processing, such as JavaScript timers, while the screen
            // is hidden. onResume resumes it.
            mWebView.onPause();
        }
    }

    /**
     * 点击错误页面继续加载
     */
    @Override
    public void onClickNodata(View view) {
        // A retry from the error page acts only when the device is online: it reinstalls the
        // clients and reruns gainDatas. While offline the tap does nothing.
        if (NetworkUtils.isConnected()) {
            findWebView();
            gainDatas();
        }
    }

    @Override
    public void initViews() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Built in code rather than taken from the layout. onDestroy removes it from the container
        // and destroys it itself.
        mWebView = new WebView(mActivityInstance);
        progressView = new ProgressView(mActivityInstance);
        // 设置myView的布局参数
        int progressHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f); // 2dp
        // The height is 2dp converted to pixels and rounded by truncation. At density 3.0,
        // 2*3.0+0.5 = 6.5 becomes 6 px; at density 1.5, 3.5 becomes 3 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight);
        progressView.setLayoutParams(layoutParams);
        progressView.setColor(Color.parseColor("#31CE15"));
        // Starts at 10, so a short bar is visible before the first onProgressChanged arrives.
        progressView.setProgress(10);
        if (mWebView != null) {
            // The ProgressView is a child of the WebView, so it draws over the top edge of the
            // page. handlerNomal hides it when progress reaches 100.
            mWebView.addView(progressView);
            mWebView.requestFocus();
        }
        //初始化webview
        CommUtils.setWebViewNomal(mWebView, 0);
        // Exposes the getHtmlObject methods to page script as window.Android. jsBridgeInterface is
        // a field initializer, so it already exists when JsBridgeListener receives it on the next
        // line.
        mWebView.addJavascriptInterface(getHtmlObject(), "Android");
        // 设置 JS 脚本调起ANDROID APP
        mWebView.addJavascriptInterface(new JsBridgeListener(mActivityInstance, jsBridgeInterface), "jsOpenAndroidSystem");
        // Lets page scripts open windows, as window.open does, without a user gesture.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (frameLayoutWebviewNomal != null) {
            frameLayoutWebviewNomal.setVerticalFadingEdgeEnabled(false);
            frameLayoutWebviewNomal.setVerticalScrollBarEnabled(false);
            frameLayoutWebviewNomal.setHorizontalScrollBarEnabled(false);
            // The WebView fills the container. If the bound container is null, the WebView stays
            // detached and nothing is shown.
            frameLayoutWebviewNomal.addView(mWebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The clients are installed after the bridges and layout, and still before
        // processExtraData issues the first load.
        findWebView();
    }

    //供网页调用的js接口
    public Object getHtmlObject() {
        // Builds the object behind window.Android. Only methods annotated with JavascriptInterface
        // are callable from the page, and they run on a WebView worker thread. Each one therefore
        // moves to the UI thread with runOnUiThread before it touches views or starts activities.
        Object insertObj = new Object() {
            @JavascriptInterface
            public void methodCallPhone(final String _phoneNumber) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty number only shows a toast. Otherwise CALL_PHONE is requested,
                        // and once it is granted a dialog shows the number.
                        if (!TextUtils.isEmpty(_phoneNumber)) {
                            AndPermission.with(WebViewNormalOriginalActivity.this).runtime()
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .rationale(new RuntimeRationale())
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            showAlertViewPhoneNumber(_phoneNumber);
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // Only a permanent denial opens the settings prompt,
                                            // tagged 681. A one-time refusal is ignored silently.
                                            if (AndPermission.hasAlwaysDeniedPermission(WebViewNormalOriginalActivity.this, permissions)) {
                                                mSetting.showSetting(681, WebViewNormalOriginalActivity.this, permissions);
                                            }
                                        }
                                    }).start();
                        } else {
                            CommUtils.displayToastShort(WebViewNormalOriginalActivity.this, "电话信息获取失败");
                        }
                    }
                });
            }

            @JavascriptInterface
            public void buttonAddToShopCart(final int _productId, final int _productCount, final int _productStore) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With stock above zero, the product is recorded and posted to the cart
                        // service under request code 632, which apiRequestListener handles. Zero
                        // or negative stock shows an out-of-stock alert instead. Example: (7, 2,
                        // 5) sends productId 7 with productCount 2, while (7, 2, 0) only shows the
                        // alert.
                        if (_productStore > 0) {
                            productIdPass = _productId;
                            productCountPass = _productCount;
                            method_updateWebView(_productId, _productCount);
                        } else {
                            checkClose();
                            mAlertView = new AlertView("", "库存不足", null, new String[]{"关    闭"}, null, WebViewNormalOriginalActivity.this, AlertView.Style.Alert, null);
                            mAlertView.setCancelable(true).show();
                        }

                    }
                });
            }

            @JavascriptInterface
            public void buttonBuyNow(final int _productId, final int _productCount, final int _productStore) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Immediate purchase skips the cart. With stock, it opens
                        // AccountPayTransActivity for a single product and count, tagged with
                        // source 275.
                        if (_productStore > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_productid", _productId);
                            bundle.putInt("extra_productcount", _productCount);
                            bundle.putInt("extra_jumpfrom_where", 275);
                            ActivityUtils.startActivity(bundle, AccountPayTransActivity.class);
                        } else {
                            checkClose();
                            mAlertView = new AlertView("", "库存不足", null, new String[]{"关    闭"}, null, WebViewNormalOriginalActivity.this, AlertView.Style.Alert, null);
                            mAlertView.setCancelable(true).show();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodLoginOut(final int _statusCode, final String _statusMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 20401 is acted on. CommUtils.onError gets the page's
                        // message, or a default saying the account signed in on another device
                        // when the page sends none.
                        if (_statusCode == 20401) {
                            if (!TextUtils.isEmpty(_statusMessage)) {
                                CommUtils.onError(true, WebViewNormalOriginalActivity.this, _statusCode, _statusMessage);
                            } else {
                                CommUtils.onError(true, WebViewNormalOriginalActivity.this, _statusCode, "您的账号已在其它设备登录");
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
                        // Opens OrderTransActivity with order state 219 and source 404. No data
                        // from the page is passed along.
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
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_jumpfrom_where", 286);
                        // Member signup goes through CommUtils.methodToPersonMain with source 286.
                        CommUtils.methodToPersonMain(bundle, WebViewNormalOriginalActivity.this);
                    }
                });
            }

            @JavascriptInterface
            public void cardDetailClick(final String vipId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        // vipId is passed as given, even when it is null or empty, together with
                        // extra_showorhide_buyornot set to true.
                        bundle.putString("extra_vipcardid", vipId);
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
                        // An empty order number is ignored without feedback.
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

            @JavascriptInterface
            public void methodToHome() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Despite the name, this only finishes the current screen, so the user
                        // returns to whatever is below it in the task.
                        if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                            ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodSettleAccounts(final String productListJson) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fast repeat taps are dropped first. The page must send a JSON array of
                        // GoodsBean objects. An empty string or empty array shows a
                        // settlement-error toast; otherwise the list goes to
                        // AccountPayTransActivity with source 305.
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            if (!TextUtils.isEmpty(productListJson)) {
                                ArrayList<GoodsBean> jsonArray = JSON.parseObject(productListJson, new TypeReference<ArrayList<GoodsBean>>() {
                                });
                                if (!jsonArray.isEmpty()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("extra_productlist", jsonArray);
                                    bundle.putInt("extra_jumpfrom_where", 305);
                                    ActivityUtils.startActivity(bundle, AccountPayTransActivity.class);
                                } else {
                                    CommUtils.displayToastShort(WebViewNormalOriginalActivity.this, "结算数据出错~");
                                }
                            } else {
                                CommUtils.displayToastShort(WebViewNormalOriginalActivity.this, "结算数据出错~");
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodDeliveryAddress(String jsonAddress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        // The raw string from the page is forwarded unparsed as consigneeAddressId
                        // inside EventBusPickUpAddress with action 3039. The screen then hides the
                        // keyboard and finishes, so the address reaches other screens only through
                        // this event.
                        bundle.putString("consigneeAddressId", jsonAddress);
                        EventBusPickUpAddress mEventBusPickUpAddress = new EventBusPickUpAddress();
                        mEventBusPickUpAddress.setActionFlag(3039);
                        mEventBusPickUpAddress.setBundle(bundle);
                        EventBus.getDefault().post(mEventBusPickUpAddress);
                        if (KeyboardUtils.isSoftInputVisible(WebViewNormalOriginalActivity.this)) {
                            KeyboardUtils.hideSoftInput(WebViewNormalOriginalActivity.this);
                        }
                        if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                            ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void methodLikeSuccess(final int isLikeSuccess) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = getIntent().getExtras();
                        // A value of 1 or 0 posts EventFromNoticeDetail of type 316, with result
                        // 318 or 317, for the notice id from the intent. Any other value, or a
                        // missing bundle, posts nothing.
                        if (isLikeSuccess == 1) {
                            //post to NoticeDetail
                            if (bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(316, bundle.getString("extra_webview_noticeid"), 318));
                            }
                        } else if (isLikeSuccess == 0) {
                            //post to NoticeDetail
                            if (bundle != null) {
                                EventBus.getDefault().post(new EventFromNoticeDetail(316, bundle.getString("extra_webview_noticeid"), 317));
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
        };
        return insertObj;
    }

    //跳买卡
    private void methodToPersonMallActivity() {
        // Opens the card mall with an empty bundle. Both the flag 2619 toolbar button and the
        // page's methodBuyCard use it.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, PersonMallActivity.class);
    }

    private void checkClose() {
        // Dismisses and forgets the shared alert only while it is showing. A hidden alert stays
        // referenced until the next assignment.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    //加入购物车
    private void method_updateWebView(int _productId, int _productCount) {
        // Despite its name, this posts the product to the cart endpoint as the JSON body
        // {productId, productCount}. The reply arrives in apiRequestListener under request code
        // 632, which shows the added alert and updates the local cart.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateCart(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("productId", _productId);
        params.put("productCount", _productCount);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(632, request, params, httpListener, true, false);
    }

    //电话数据
    private void showAlertViewPhoneNumber(final String _phone_num) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView.Builder()
                .setContext(this)
                .setStyle(AlertView.Style.Alert)
                .setTitle("")
                .setMessage(_phone_num)
                .setCancelText("取消")
                .setDestructive("复制")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // AlertView reports -1 for the cancel button. Any other choice, including
                        // the button labelled 复制, starts the intent built by
                        // CommUtils.callThePhoneNumAction_dial.
                        if (position != -1) {
                            startActivity(CommUtils.callThePhoneNumAction_dial(_phone_num));
                        }
                    }
                })
                .setOthers(null)
                .build();
        mAlertView.setCancelable(true).show();
    }

    @Override
    public void gainDatas() {
        // When offline, the error page is shown and no request is sent. onClickNodata can retry
        // later.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    private void getServerDatas() {
        // Dispatches on webViewFlag. Each branch either sends a request with its own request code,
        // which apiRequestListener.onSuccess matches, or loads an intent URL directly. With no
        // extras, or with a flag not listed here (such as 0), nothing loads and the screen stays
        // as it is.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            //通告
            if (webViewFlag == 1 || webViewFlag == 1) {
                // Notice pages send the community, shop and notice ids. On success,
                // method_handlerData also posts result 319 for the notice.
                String noticeId = bundle.getString("extra_webview_noticeid");
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getNoticeInfoWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("noticeId", noticeId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(608, request, params, httpListener, true, false);
            }
            //村庄帮助
            else if (webViewFlag == 2) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageHelpWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                // For flag 2 the map is not written into the request body. It is only handed to
                // startRequest along with the request.
                params.put("request_param_key", "空参数~");
                startRequest(628, request, params, httpListener, true, false);
            }
            //项目详情
            else if (webViewFlag == 6) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProjectDetailWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                // Project details carry the action bar height and hideBar true, together with the
                // order and project ids stored by processExtraData.
                params.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("houseProjectId", decorationHouseprojectid);
                params.put("orderNo", decorationOrderNumber);
                params.put("hideBar", true);
                params.put("decorationOrderId", decorationOrderId);
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(678, request, params, httpListener, true, false);
            }
            //政务服务
            else if (webViewFlag == 7) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getGovernmentServiceUrl(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(697, request, params, httpListener, true, true);
            }
            //外部传入的链接
            else if (webViewFlag == 8) {
                // The session token is appended unless the URL already contains userToken
                // anywhere. page?id=3 becomes page?id=3&userToken=T, and page becomes
                // page?userToken=T. An empty extraUrl loads nothing.
                String extraUrl = bundle.getString("extra_jumpfrom_extraurl");
                if (!TextUtils.isEmpty(extraUrl)) {
                    if (!extraUrl.contains("userToken")) {
                        method_loadUrl(extraUrl + (extraUrl.contains("?") ? "&" : "?") + "userToken=" + _sessionErrorActivity.getToken());
                    } else {
                        method_loadUrl(extraUrl);
                    }
                }
            }
            //农场动态
            else if (webViewFlag == 9) {
                // Farm posts need the republish_bean parcelable; without it nothing is requested.
                // The reply uses code 628, the same code as flag 2.
                FarmBean farmBean = bundle.getParcelable("republish_bean");
                if (farmBean != null) {
                    Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFarmProductWebPage(), RequestMethod.POST);
                    Map<String, Object> params = new HashMap<>();
                    params.put("farmProductId", farmBean.getFarmProductId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                    startRequest(628, request, params, httpListener, true, false);
                }
            }
            //物业首页
            else if (webViewFlag == 10) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getDecorationHomeWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                params.put("showBar", false);
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                // The flag 10 reply (671) has its own case in apiRequestListener instead of going
                // through method_result.
                startRequest(671, request, params, httpListener, true, false);
            }
            //村庄农产品
            else if (webViewFlag == 2614) {
                // A GET with a null parameter map. Its reply code is 2615.
                startRequest(2615, NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageFarmProductWebPage(), RequestMethod.GET), null, httpListener, true, false);
            }
            //保险村庄跳入
            else if (webViewFlag == 2617) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPageVillage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(6270, request, params, httpListener, true, false);
            }
            //保险农业商品
            else if (webViewFlag == 2616) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductsWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2616, request, params, httpListener, true, false);
            }
            //保险农产品直卖
            else if (webViewFlag == 2618) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAgriculturalProductSaleWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("actionBarHeight", _sessionErrorActivity.getActionBarHeight());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2618, request, params, httpListener, true, false);
            }
            //店铺商品
            else if (webViewFlag == 11) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShopInfoProductWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                // The store id stored by processExtraData wins, and the bundle is read again only
                // when that field is empty. The token here comes from MMKV key p_token, whereas
                // flags 8 and 2627 use the session token.
                if (!TextUtils.isEmpty(extra_shopstoreid_flag)) {
                    params.put("storeId", extra_shopstoreid_flag);
                } else {
                    params.put("storeId", bundle.getString("extra_shopstoreid_flag"));
                }
                String token = MMKV.defaultMMKV().decodeString("p_token", "");
                params.put("userToken", token);
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(699, request, params, httpListener, true, false);
            }
            //居民卡首页
            else if (webViewFlag == 2619) {
                // A GET with a null parameter map. For this flag the toolbar also gets the
                // buy-card button.
                startRequest(2619, NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCustomerHomeInfoWebPage(), RequestMethod.GET), null, httpListener, true, false);
            }
            //居民卡推荐
            else if (webViewFlag == 2620) {
                // processExtraData has already copied this extra, so the fallback only rereads the
                // same key when the field is empty.
                if (TextUtils.isEmpty(extra_availableId_flag)) {
                    extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
                }
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardShareWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("availableId", extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2620, request, params, httpListener, true, false);
            }
            //居民卡赠送
            else if (webViewFlag == 2621) {
                if (TextUtils.isEmpty(extra_availableId_flag)) {
                    extra_availableId_flag = bundle.getString("extra_vipcustomerid_flag");
                }
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCardGiveWebPage(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("availableId", extra_availableId_flag);
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2621, request, params, httpListener, true, false);
            }
            //建议反馈
            else if (webViewFlag == 2622) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFeedbackListUrl(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2622, request, params, httpListener, true, true);
            }
            //房屋预售
            else if (webViewFlag == 2623) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPreSaleListUrl(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2623, request, params, httpListener, true, true);
            }
            //物业小区
            else if (webViewFlag == 2624) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getPropertyListUrl(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2624, request, params, httpListener, true, true);
            }
            //地址页面
            else if (webViewFlag == 12) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAddressUrl(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                // Address page requests carry source "order". The reply code 12 equals the flag
                // value.
                params.put("source", "order");
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(12, request, params, httpListener, true, true);
            }
            //打开物业
            else if (webViewFlag == 2626) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().openPropertyDirect(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
                params.put("communityId", _sessionErrorActivity.getCommunityId());
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(2626, request, params, httpListener, true, true);
            }
            //传入链接
            else if (webViewFlag == 2627) {
                // The same token rule as flag 8 applies, but an empty link shows a url-empty toast
                // instead of doing nothing.
                String linkUrl = bundle.getString("extra_linkurl");
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (!linkUrl.contains("userToken")) {
                        method_loadUrl(linkUrl + (linkUrl.contains("?") ? "&" : "?") + "userToken=" + _sessionErrorActivity.getToken());
                    } else {
                        method_loadUrl(linkUrl);
                    }
                } else {
                    CommUtils.displayToastShort(mActivityInstance, "url地址为空~");
                }
            }
            //执法报告详情
            else if (webViewFlag == 13) {
                // Report details need extra_enforce_bean. Only the report id is sent, and the
                // reply code is 765.
                EnforceBean enforceBean = bundle.getParcelable("extra_enforce_bean");
                if (enforceBean != null) {
                    Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getReportDetailWebPage(), RequestMethod.POST);
                    Map<String, Object> params = new HashMap<>();
                    params.put("reportId", enforceBean.getReportId());
                    request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                    startRequest(765, request, params, httpListener, true, false);
                }
            }
            //券码
            else if (webViewFlag == 774) {
                Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().toCouponCode(), RequestMethod.POST);
                Map<String, Object> params = new HashMap<>();
                // The body is an empty JSON object, {}.
                request.setDefineRequestBodyForJson(JSON.toJSONString(params));
                startRequest(775, request, params, httpListener, true, false);
            }
            //特殊的
            else if (webViewFlag == 776) {
                // Both branches load linkUrl unchanged, with no token appended. An empty link is
                // ignored silently.
                String linkUrl = bundle.getString("extra_linkurl");
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (!linkUrl.contains("partnerinsure")) {
                        method_loadUrl(linkUrl);
                    } else {
                        method_loadUrl(linkUrl);
                    }
                }
            }
        }
    }

    /**
     * Handles the common reply shape, where code 20000 means success and the data field is the
     * page URL. After loadingGone, the URL goes to method_loadUrl; empty data shows the error page
     * with the server message. Any other code shows the error page, toasts through onError, and
     * logs the code and message.
     */
    private void method_handlerData(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param, SingleObjectTools baseBean) {
        if (baseBean.getCode() == 20000) {
            // Notice pages also tell the notice detail screen about the successful load, with
            // result 319.
            if (webViewFlag == 1) {
                Bundle bundle = this.getIntent().getExtras();
                if (bundle != null) {
                    //post to NoticeDetail
                    EventBus.getDefault().post(new EventFromNoticeDetail(316, bundle.getString("extra_webview_noticeid"), 319));
                }
            }
            apiRequestListener.onStart(what);
            String info = baseBean.getData();
            if (!TextUtils.isEmpty(info)) {
                method_loadUrl(info);
            } else {
                netWorkError();
                CommUtils.displayToastShort(this, baseBean.getMessage());
            }
        } else {
            apiRequestListener.onError(what, baseBean.getCode(), baseBean.getMessage());
            apiRequestListener.addLog(what, request, param, CommUtils.addLogFormatCodeMessage(baseBean.getCode(), baseBean.getMessage()));
        }
    }

    private void method_result(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
        // response.get() is the parsed JSONObject. It is re-serialized and parsed by
        // SingleObjectTools, and a null result, meaning an unparseable reply, shows the error
        // page.
        String receive = response.get().toString();
        SingleObjectTools baseBean = SingleObjectTools.getSingleObject(receive);
        if (baseBean != null) {
            method_handlerData(what, response, request, param, baseBean);
        } else {
            netWorkError();
        }
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // Only HTTP 200 reaches apiRequestListener. Any other status shows the error page
            // without reading the body.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, param);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // Network failures are reported through CommUtils.onFailed with code 201 before the
            // error page appears.
            CommUtils.onFailed(WebViewNormalOriginalActivity.this, 201, response);
            netWorkError();
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        // Routes parsed replies by request code. Codes whose reply only carries a page URL go
        // through method_result, and 671 and 632 have custom handling. onStart here just hides the
        // loading view.
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> param, String logStr) {
            CommUtils.addLog(what, request, param, logStr);
        }

        @Override
        public void onStart(int what) {
            loadingGone();
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            switch (what) {
                //地址
                case 12:
                    method_result(what, response, request, param);
                    break;
                //券码
                case 775:
                    method_result(what, response, request, param);
                    break;
                //打开物业
                case 2626:
                    method_result(what, response, request, param);
                    break;
                //建议反馈
                case 2622:
                    method_result(what, response, request, param);
                    break;
                //房屋预售
                case 2623:
                    method_result(what, response, request, param);
                    break;
                //物业小区
                case 2624:
                    method_result(what, response, request, param);
                    break;
                //保险村庄跳入
                case 6270:
                    method_result(what, response, request, param);
                    break;
                case 668:
                    method_result(what, response, request, param);
                    break;
                //店铺商品
                case 699:
                    method_result(what, response, request, param);
                    break;
                //保险农业
                case 2616:
                    method_result(what, response, request, param);
                    break;
                //农产品直卖
                case 2618:
                    method_result(what, response, request, param);
                    break;
                case 669:
                    method_result(what, response, request, param);
                    break;
                //村庄农产品
                case 2615:
                    method_result(what, response, request, param);
                    break;
                //居民卡首页
                case 2619:
                    method_result(what, response, request, param);
                    break;
                //居民卡推荐
                case 2620:
                    method_result(what, response, request, param);
                    break;
                //居民卡赠送
                case 2621:
                    method_result(what, response, request, param);
                    break;
                //网页数据
                case 628:
                    method_result(what, response, request, param);
                    break;
                //通告
                case 608:
                    method_result(what, response, request, param);
                    break;
                //执法报告详情
                case 765:
                    method_result(what, response, request, param);
                    break;
                case 670:
                    method_result(what, response, request, param);
                    break;
                case 694:
                    method_result(what, response, request, param);
                    break;
                //项目详情
                case 678:
                    method_result(what, response, request, param);
                    break;
                //政务服务
                case 697:
                    method_result(what, response, request, param);
                    break;
                //物业首页
                case 671: {
                    // Uses the same success rule as method_handlerData, but an empty data field
                    // only shows a toast, and a null parse result does nothing. The error page is
                    // not shown in either case.
                    SingleObjectTools baseBean = SingleObjectTools.getSingleObject(response.get().toString());
                    if (baseBean != null) {
                        if (baseBean.getCode() == 20000) {
                            final String info = baseBean.getData();
                            onStart(what);
                            if (!TextUtils.isEmpty(info)) {
                                if (handlerNomal != null) {
                                    method_loadUrl(info);
                                } else if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(@NonNull Integer integer) throws Exception {
                                                    if (integer == 1) {
                                                        method_loadUrl(info);
                                                    }
                                                }
                                            }));
                                } else {
                                    method_loadUrl(info);
                                }
                            } else {
                                CommUtils.displayToastShort(WebViewNormalOriginalActivity.this, baseBean.getMessage());
                            }
                        } else {
                            apiRequestListener.onError(what, baseBean.getCode(), baseBean.getMessage());
                            apiRequestListener.addLog(what, request, param, CommUtils.addLogFormatCodeMessage(baseBean.getCode(), baseBean.getMessage()));
                        }
                    }
                    break;
                }
                //添加进购物车
                case 632:
                    String receive = response.get().toString();
                    // A null or non-20000 cart reply is ignored without any message.
                    SingleObjectTools baseBeanSub = SingleObjectTools.getSingleObject(receive);
                    if (!ObjectUtils.isEmpty(baseBeanSub)) {
                        if (baseBeanSub.getCode() == 20000) {
                            // Emits 1 and then 2 on the main thread, bound to DESTROY. Item 1
                            // shows the added alert, stores productIdPass and productCountPass as
                            // a ShopGoodsEntity in the session cart, and writes the total back.
                            // Item 2 runs checkClose 500 ms later, so the alert shows for about
                            // half a second. Example: product 7 with count 2 is stored as
                            // productid "7", number 2.
                            mCompositeDisposable.add(Observable.just(1, 2).subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread()).compose(WebViewNormalOriginalActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(@NonNull Integer integer) throws Exception {
                                            if (integer == 1) {
                                                checkClose();
                                                mAlertView = new AlertView("", "添加成功", null, null, null, WebViewNormalOriginalActivity.this, AlertView.Style.Alert, null);
                                                mAlertView.setCancelable(true).show();
                                                ShopGoodsEntity mEntity = new ShopGoodsEntity();
                                                mEntity.setProductid(String.valueOf(productIdPass));
                                                mEntity.setNumber(productCountPass);
                                                _sessionErrorActivity.insertShopCar(mEntity, WebViewNormalOriginalActivity.this);
                                                //首页购物车
                                                _sessionErrorActivity.setTotalNumber(_sessionErrorActivity.getTotalNumber());
                                            } else if (integer == 2) {
                                                mCompositeDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                                                        .observeOn(AndroidSchedulers.mainThread()).compose(WebViewNormalOriginalActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                                        .subscribe(new Consumer<Long>() {
                                                            @Override
                                                            public void accept(@NonNull Long aLong) throws Exception {
                                                                checkClose();
                                                            }
                                                        }));
                                            }
                                        }
                                    }));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // Shows the error page first, then calls CommUtils.onError with the toast enabled for
            // the server code and message.
            netWorkError();
            //显示toast
            CommUtils.onError(true, WebViewNormalOriginalActivity.this, code, message);
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler is
     * bound to the main looper and every case runs on the UI thread. onDestroy removes its pending
     * messages.
     */
    private Handler handlerNomal = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_NOMAL_FLAG:
                    // An empty or null URL shows the error page. A URL that arrives after mWebView
                    // was nulled is dropped.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        if (mWebView != null) {
                            mWebView.loadUrl((String) msg.obj);
                        }
                    } else {
                        netWorkError();
                    }
                    break;
                case HANDLER_QCODE_FLAG:
                    final String codeResult = (String) msg.obj;
                    // Shows a scanned link with three choices: open it through a browser chooser,
                    // copy it to the clipboard, or close. Nothing is shown once the activity is no
                    // longer alive.
                    if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                        new MaterialDialog.Builder(WebViewNormalOriginalActivity.this)
                                .title("扫描结果")
                                .content("该链接将跳转到外部页面：\r\n" + codeResult)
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
                                        // resolveActivity checks that some app handles ACTION_VIEW
                                        // for the URI before the chooser opens. Otherwise a
                                        // centered toast says no app can open the link.
                                        if (intent.resolveActivity(WebViewNormalOriginalActivity.this.getPackageManager()) != null) {
                                            intent.resolveActivity(WebViewNormalOriginalActivity.this.getPackageManager());
                                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {
                                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                            ToastUtils.showShort("没有匹配的程序打开该链接~");
                                        }
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("newPlainTextLabel", codeResult);
                                mClipboardManager.setPrimaryClip(mClipData);
                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils.showShort("复制成功~");
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                                .cancelable(true)
                                .show();
                    }
                    break;
                case HANDLER_PROGRESS_FLAG:
                    // msg.obj carries the boxed progress from onProgressChanged. 100 hides the
                    // bar, and any other value shows it at that value. The case falls through into
                    // default, which only breaks.
                    int progress = (int) msg.obj;
                    if (progress == 100) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress((int) msg.obj);
                        }
                    }
                default:
                    break;
            }
        }

    };

    private void method_loadUrl(String url) {
        // Every page load is queued on handlerNomal instead of calling loadUrl directly. Callers
        // on any thread, or inside a network callback, therefore get the load on the main thread
        // after the current message.
        sendMsg(handlerNomal, HANDLER_NOMAL_FLAG, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first dismisses the shared alert, then steps back in WebView history when
        // possible and consumes the key. With no history it runs checkWebBack and still returns
        // the superclass result, so the base class's own key handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommUtils.checkDialog(mAlertView);
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                checkWebBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void methodBack() {
        // Overrides the base back action. With WebView history it only goes back. Otherwise it
        // posts EventBusAddressNotice(3041) for hasaddress, runs checkFinish, opens
        // HomeMainActivity with loginkey 6791 when the session marks a bulletin push, and
        // finishes.
        if (KeyboardUtils.isSoftInputVisible(WebViewNormalOriginalActivity.this)) {
            KeyboardUtils.hideSoftInput(WebViewNormalOriginalActivity.this);
        }
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (TextUtils.equals(webViewFlagBackAccount, "hasaddress")) {
                    EventBus.getDefault().post(new EventBusAddressNotice(3041));
                }
                checkFinish();
                //跳转公告回公告界面
                if (_sessionErrorActivity.isPushToBulletinWebviewProce()) {
                    // The bulletin flag is cleared before navigating, so the redirect happens only
                    // once.
                    _sessionErrorActivity.setPushToBulletinWebviewProce(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginkey", 6791);
                    ActivityUtils.startActivity(bundle, HomeMainActivity.class);
                    if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                        ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
                    }
                }
                // After the bulletin branch has finished the screen, isActivityAlive returns false
                // because the activity is finishing, so finish is not repeated.
                if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                    ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
                }
            }
        } else {
            // Without a WebView there is no history to walk, so the screen finishes right after
            // checkFinish.
            checkFinish();
            if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
            }
        }
    }

    private void checkWebBack() {
        // Chooses the back action from the intent markers. wallet, wallet_password and
        // wallet_recharge walk history, then go home with loginkey 409. hasaddress walks history,
        // then uses methodBack. noaddress posts EventBusAddressKill(3040) and finishes at once,
        // and anything else uses methodBack. Example: wallet_recharge with no history opens home
        // with 409.
        if (KeyboardUtils.isSoftInputVisible(WebViewNormalOriginalActivity.this)) {
            KeyboardUtils.hideSoftInput(WebViewNormalOriginalActivity.this);
        }
        if (TextUtils.equals(webViewFlagBack, "wallet") || TextUtils.equals(webViewFlagBack, "wallet_password") || TextUtils.equals(webViewFlagBack, "wallet_recharge")) {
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
            KeyboardUtils.hideSoftInput(WebViewNormalOriginalActivity.this);
            if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
                ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
            }
        } else {
            methodBack();
        }
    }

    private void methodToMine() {
        Bundle bundle = new Bundle();
        // Home is started before this screen finishes, so the user lands on HomeMainActivity with
        // loginkey 409 instead of whatever was below.
        bundle.putInt("loginkey", 409);
        ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        if (ActivityUtils.isActivityAlive(WebViewNormalOriginalActivity.this)) {
            ActivityUtils.finishActivity(WebViewNormalOriginalActivity.this);
        }
    }

    public void checkFinish() {
        // Only when the screen was opened with extra_jumpfrom_where 304 does leaving also start
        // HomeMainActivity with loginkey 410. This method never finishes the screen itself.
        if (jumpFromFlag == 304) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginkey", 410);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        }
    }

    /**
     * Saves an image into DCIM/Camera. The file name is webnomal plus the current milliseconds,
     * with .png when the URL contains .png anywhere and .jpg otherwise, so a URL ending in
     * .png?w=1 still gets a .png name.
     */
    @Override
    public void tryDownload(final String downLoadUrl) {
        // A call made while a download is active cancels that download instead of starting another
        // one. onCancel then clears mRequest, so the next call starts fresh.
        if (mRequest != null) {
            mRequest.cancel();
        } else {
            String parentPath = PathUtils.getExternalDcimPath() + File.separator + "Camera" + File.separator;
            String fileName;
            if (downLoadUrl.contains(".png")) {
                fileName = "webnomal" + System.currentTimeMillis() + ".png";
            } else {
                fileName = "webnomal" + System.currentTimeMillis() + ".jpg";
            }
            // The request is tagged with this activity as its cancel sign, which onDestroy passes
            // to Download.cancelBySign.
            mRequest = new DownloadRequest(downLoadUrl.trim(), RequestMethod.GET, parentPath, fileName, false, true);
            mRequest.setCancelSign(WebViewNormalOriginalActivity.this);
            final String fileFolder = parentPath;
            final String finalFileName = fileName;
            Download.getInstance().download(0, mRequest, new DownloadCallback(WebViewNormalOriginalActivity.this) {
                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers headerAll, long allCount) {
                    if (materialProgressBar != null) {
                        materialProgressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                }

                @Override
                public void onException(String error) {
                    if (materialProgressBar != null) {
                        materialProgressBar.setVisibility(View.GONE);
                    }
                    // mRequest is cleared before the fallback starts, so another tryDownload
                    // during the fallback begins a new primary download.
                    mRequest = null;
                    //下载失败时改用Glide获取图片再复制到相册目录
                    ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                        // Fallback path: Glide fetches the image as a cached file, which is copied
                        // to the same target path. future.get() blocks, so this runs on a
                        // ThreadUtils background thread. Results reach the page through Delivery
                        // posts to imageSaveToPhoneAlbumSub: code 0 when the copy succeeds, 403
                        // when it fails, 401 for a null file, and 402 for a failed or interrupted
                        // fetch.
                        @Override
                        public String doInBackground() throws Throwable {
                            FutureTarget<File> future = Glide
                                    .with((Activity) mActivityInstance)
                                    .asFile()
                                    .load(downLoadUrl.trim())
                                    .submit();
                            if (!ObjectUtils.isEmpty(future)) {
                                final File fileResult = new File(fileFolder, finalFileName);
                                try {
                                    File curFile = future.get();
                                    if (!ObjectUtils.isEmpty(curFile)) {
                                        if (FileUtils.copy(curFile, fileResult)) {
                                            Delivery.getInstance().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (imageSaveToPhoneAlbumSub != null) {
                                                        if (!ObjectUtils.isEmpty(fileResult)) {
                                                            imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaSuccessed(fileResult.getAbsolutePath());
                                                        }
                                                    }
                                                }
                                            });
                                        } else {
                                            Delivery.getInstance().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (imageSaveToPhoneAlbumSub != null) {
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
                                                if (imageSaveToPhoneAlbumSub != null) {
                                                    imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaFailured(fileResult.getAbsolutePath());
                                                }
                                            }
                                        });
                                        return null;
                                    }
                                    // Only a successful copy returns a path; onSuccess uses it for
                                    // the toast and the media scan.
                                    return fileResult.getAbsolutePath();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Delivery.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (imageSaveToPhoneAlbumSub != null) {
                                            imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumDownLoadFailured("");
                                        }
                                    }
                                });
                                return null;
                            } else {
                                Delivery.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (imageSaveToPhoneAlbumSub != null) {
                                            imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumDownLoadFailured("");
                                        }
                                    }
                                });
                            }
                            return null;
                        }

                        @Override
                        public void onSuccess(String result) {
                            // A null result, meaning any failure, skips the toast and the scan.
                            // Failures have already been reported to the page through Delivery.
                            if (!TextUtils.isEmpty(result)) {
                                CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册：" + result);
                                //通知系统相册刷新
                                Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result)));
                            }
                        }
                    });
                }

                // On success the bar hides, a toast shows the path, and the page gets code 0
                // through imageSaveToPhoneAlbumSub. A media-scan broadcast asks the gallery to
                // index the file, and clearing mRequest lets the next call start a new download.
                @Override
                public void onFinish(int what, String path) {
                    if (materialProgressBar != null) {
                        materialProgressBar.setVisibility(View.GONE);
                    }
                    CommUtils.displayToastLong(Utils.getApp(), "图片保存到相册：" + path);
                    if (imageSaveToPhoneAlbumSub != null) {
                        imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSavaSuccessed(path);
                    }
                    //通知系统相册刷新
                    Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                    mRequest = null;
                }

                @Override
                public void onCancel(int what) {
                    // A cancelled download reports code 403 to the page with an empty path, the
                    // same code as a failed copy.
                    if (materialProgressBar != null) {
                        materialProgressBar.setVisibility(View.GONE);
                    }
                    CommUtils.displayToastLong(Utils.getApp(), "保存图片取消~");
                    if (imageSaveToPhoneAlbumSub != null) {
                        imageSaveToPhoneAlbumSub.imageSaveToPhoneAlbumSaveToFolderFailured("");
                    }
                    mRequest = null;
                }
            });
        }
    }

    @Override
    public void bye() {
        // Finishes only while the activity is alive, so a second call does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /*压缩文件参数*/
    private Tiny.FileCompressOptions compressOptions;

    //相册图片压缩后回传给网页，压缩失败则用原图
    private void fillImagesLogic_clickAlbum(final String _imagePath, final InSureIntentBrowserPhotoAlbumBean _inSureIntentBrowserPhotoAlbumBean) {
        // Compresses with compressOptions and falls back to the original path when compression
        // fails. Either way the chosen file is base64-encoded and returned with code 0 and msg
        // success, so the page cannot tell whether compression happened.
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) {
                    outfile = _imagePath;
                }
                String base64Datas = DomeImage.imageToBase64(outfile);
                InsuranceCallBackAlbum insuranceCallBackAlbum = new InsuranceCallBackAlbum();
                insuranceCallBackAlbum.setFilePath(outfile);
                insuranceCallBackAlbum.setBase64Datas(base64Datas);
                InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                insuranceCallBackFatherSerial.setCode(0);
                insuranceCallBackFatherSerial.setMsg("success");
                insuranceCallBackForAlum(_inSureIntentBrowserPhotoAlbumBean, insuranceCallBackFatherSerial, insuranceCallBackAlbum);
            }
        });
    }

    //拍照图片压缩后回传给网页，压缩失败则用原图
    private void fillImagesLogic_clickCamera(final String _imagePath, final InSureIntentStartCameraBean _inSureIntentStartCameraBean) {
        // Same flow as the album version, with the photo file written by Album.camera as input.
        Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess) {
                    outfile = _imagePath;
                }
                String base64Datas = DomeImage.imageToBase64(outfile);
                InsuranceCallBackCamera insuranceCallBackCamera = new InsuranceCallBackCamera();
                insuranceCallBackCamera.setFilePath(outfile);
                insuranceCallBackCamera.setBase64Datas(base64Datas);
                InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                insuranceCallBackFatherSerial.setCode(0);
                insuranceCallBackFatherSerial.setMsg("success");
                insuranceCallBackForCamera(_inSureIntentStartCameraBean, insuranceCallBackFatherSerial, insuranceCallBackCamera);
            }
        });
    }

    //地址栏页面交互------------------------------------------------------------------------------------------------
    private JsBridgeInterface jsBridgeInterface = new JsBridgeInterface() {
        @Override
        public void intentStartCamera(String _jsonData) {
            // The page's JSON is parsed into a bean that carries the JS callback name.
            // Phone-state, camera and storage permissions are all required before the camera
            // opens. A refusal shows a toast and a permanent one also opens settings prompt 681;
            // in both cases the page's callback is never called.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(_jsonData);
            final InSureIntentStartCameraBean inSureIntentStartCameraBean = JSON.toJavaObject(jsonObject, InSureIntentStartCameraBean.class);
            AndPermission.with(mActivityInstance).runtime()
                    .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new RuntimeRationale())
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (insuranceCallBackSub != null) {
                                insuranceCallBackSub.intentStartCameraCallBack(0, inSureIntentStartCameraBean);
                            }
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
                    }).start();
        }

        @Override
        public void intentBrowserPhotoAlbum(String _jsonData) {
            // Album picking needs phone-state and storage permission but not camera permission,
            // even though the picker offers a camera tile.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(_jsonData);
            final InSureIntentBrowserPhotoAlbumBean intentBrowserPhotoAlbumBean = JSON.toJavaObject(jsonObject, InSureIntentBrowserPhotoAlbumBean.class);
            AndPermission.with(mActivityInstance).runtime()
                    .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new RuntimeRationale())
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (insuranceCallBackSub != null) {
                                insuranceCallBackSub.intentBrowserPhotoAlbumCallBack(1, intentBrowserPhotoAlbumBean);
                            }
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
                    }).start();
        }

        @Override
        public void shareToThridPlatfrom(String _jsonData) {
            // Sharing needs no permission, so the parsed bean goes straight to
            // shareToThridPlatfromCallBack.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(_jsonData);
            InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean = JSON.toJavaObject(jsonObject, InsuranceShareToThridPlatfromBean.class);
            if (insuranceCallBackSub != null) {
                insuranceCallBackSub.shareToThridPlatfromCallBack(insuranceShareToThridPlatfromBean);
            }
        }

        @Override
        public void imgSaveToPhoneAlbum(final String _jsonData) {
            // Storage permission is asked here, and again inside imageSaveToPhoneAlbumCallBack,
            // which then calls tryDownload.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(_jsonData);
            final ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean = JSON.toJavaObject(jsonObject, ImgSaveToPhoneAlbumBean.class);
            // The image URL is read from the bean before the permission request, so the grant
            // callback can pass it along.
            final String imageLoadUrl = imgSaveToPhoneAlbumBean.getImgUrl();
            AndPermission.with(mActivityInstance).runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .rationale(new RuntimeRationale())
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (insuranceCallBackSub != null) {
                                insuranceCallBackSub.imageSaveToPhoneAlbumCallBack(imageLoadUrl, imgSaveToPhoneAlbumBean);
                            }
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
                    }).start();
        }

    };

    //拍照--回调
    private void insuranceCallBackForCamera(InSureIntentStartCameraBean inSureIntentStartCameraBean,
                                            InsuranceCallBackFather insuranceCallBackFatherSerial,
                                            InsuranceCallBackCamera _insuranceCallBackCamera) {
        // Wraps the camera payload (null after a cancel) in the envelope, serializes it with
        // fastjson, and runs callbackMethod(envelopeJson) in the page. For example, a bean naming
        // onPhoto yields javascript:onPhoto({...}). The name from the page is inserted as is, and
        // the script's return value is ignored.
        if (insuranceCallBackFatherSerial != null) {
            insuranceCallBackFatherSerial.setObject(_insuranceCallBackCamera);
        } else {
            insuranceCallBackFatherSerial.setObject(null);
        }
        String returnValue = inSureIntentStartCameraBean.getCallbackMethod();
        String stDate = JSON.toJSONString(insuranceCallBackFatherSerial);
        try {
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:" + returnValue + "(" + stDate + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    //相册--回调
    private void insuranceCallBackForAlum(InSureIntentBrowserPhotoAlbumBean inSureIntentBrowserPhotoAlbumBean,
                                          InsuranceCallBackFather insuranceCallBackFatherSerial,
                                          InsuranceCallBackAlbum _insuranceCallBackAlum) {
        // Album counterpart of insuranceCallBackForCamera. It uses the same envelope and call
        // shape, with the album payload, or null after a cancel.
        String returnValue = inSureIntentBrowserPhotoAlbumBean.getCallbackMethod();
        if (_insuranceCallBackAlum != null) {
            insuranceCallBackFatherSerial.setObject(_insuranceCallBackAlum);
        } else {
            insuranceCallBackFatherSerial.setObject(null);
        }
        String stDate = JSON.toJSONString(insuranceCallBackFatherSerial);
        try {
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:" + returnValue + "(" + stDate + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    //相机、相册、分享、保存图片的回调处理
    private final class InsuranceCallBackSub implements InsuranceCallBackInWebView {
        /**
         * Opens the camera, writing to the app's external files path as insurance plus the current
         * milliseconds plus .jpg. A taken photo goes to fillImagesLogic_clickCamera, and a cancel
         * sends code 401 with msg failure to the page's callback.
         */
        @Override
        public void intentStartCameraCallBack(int integerAlbumFlag, final InSureIntentStartCameraBean _inSureIntentStartCameraBean) {
            //全局相机图片路径
            Album.camera(mActivityInstance)
                    .image()                                          // 拍摄图片。
                    .filePath(PathUtils.getExternalAppFilesPath() + File.separator + "insurance" + TimeUtils.getNowMills() + ".jpg")// 保存在固定目录。
                    .onResult(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            fillImagesLogic_clickCamera(result, _inSureIntentStartCameraBean);
                        }
                    })
                    .onCancel(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            CommUtils.displayToastShort(mActivityInstance, "拍照取消了");
                            InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                            insuranceCallBackFatherSerial.setCode(401);
                            insuranceCallBackFatherSerial.setMsg("failure");
                            insuranceCallBackForCamera(_inSureIntentStartCameraBean, insuranceCallBackFatherSerial, null);
                        }
                    })
                    .start();
        }

        /**
         * Single-choice picker with three columns and a camera tile. Only the first returned file
         * is used, an empty result sends nothing back to the page, and a cancel sends code 401.
         */
        @Override
        public void intentBrowserPhotoAlbumCallBack(int integerAlbumFlag, final InSureIntentBrowserPhotoAlbumBean _inSureIntentBrowserPhotoAlbumBean) {
            //选择相册
            Album.image(mActivityInstance)
                    .singleChoice()
                    .camera(true)
                    .columnCount(3)
                    .widget(
                            Widget.newLightBuilder(mActivityInstance)
                                    .title("选择图库")
                                    .statusBarColor(Color.BLACK)
                                    .toolBarColor(Color.WHITE)
                                    .mediaItemCheckSelector(Color.WHITE, Color.BLUE)
                                    .bucketItemCheckSelector(Color.WHITE, Color.BLUE)
                                    .buttonStyle(
                                            Widget.ButtonStyle.newLightBuilder(mActivityInstance)
                                                    .setButtonSelector(Color.BLUE, Color.WHITE)
                                                    .build()
                                    )
                                    .build()
                    )
                    .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            if (result != null && !result.isEmpty()) {
                                AlbumFile mAlbumFile = result.get(0);
                                String imgPath = mAlbumFile.getPath();
                                fillImagesLogic_clickAlbum(imgPath, _inSureIntentBrowserPhotoAlbumBean);
                            }
                        }
                    })
                    .onCancel(new com.yanzhenjie.album.Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            CommUtils.displayToastShort(mActivityInstance, "选择相册取消了");
                            InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                            insuranceCallBackFatherSerial.setCode(401);
                            insuranceCallBackFatherSerial.setMsg("failure");
                            insuranceCallBackForAlum(_inSureIntentBrowserPhotoAlbumBean, insuranceCallBackFatherSerial, null);
                        }
                    })
                    .start();
        }

        /**
         * Closes any previous share sheet first. When the title is non-empty and not the literal
         * text null, a bottom sheet with the share grid is shown. Otherwise the trimmed image URL
         * is shared directly through CommUtils.methodShare with umShareListener.
         */
        @Override
        public void shareToThridPlatfromCallBack(final InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean) {
            //分享dialog---关闭分享弹窗
            closeShareDialgBottom(shareDialogBottomOutside);
            final String traitH5 = insuranceShareToThridPlatfromBean.getShareTitle();
            if (!TextUtils.isEmpty(traitH5) && !TextUtils.equals(traitH5, "null")) {
                shareDialogBottomOutside = BottomDialog.create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                if (TextUtils.isEmpty(insuranceShareToThridPlatfromBean.getShareTitle())) {
                                    CommUtils.methodShare(mActivityInstance, insuranceShareToThridPlatfromBean.getShareImgUrl(), umShareListener);
                                } else {
                                    initShareView(v, insuranceShareToThridPlatfromBean);
                                }
                            }
                        })
                        .setLayoutRes(R.layout.paydialogshareinsurance)
                        .setDimAmount(0.5f)
                        .setCancelOutside(true)
                        .setTag("sharedialogshare")
                        .show();
            } else {
                //图片直接分享
                CommUtils.methodShare(mActivityInstance, insuranceShareToThridPlatfromBean.getShareImgUrl().trim(), umShareListener);
            }
        }

        /**
         * Each call replaces imageSaveToPhoneAlbumSub with a holder for the new bean, so a
         * download still running reports to the callback named by the latest request.
         */
        @Override
        public void imageSaveToPhoneAlbumCallBack(final String imgSaveToPhoneAlbumBeanUrl, final ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean) {
            //保存图片到相册
            imageSaveToPhoneAlbumSub = new ImageSaveToPhoneAlbumSub(imgSaveToPhoneAlbumBean);
            AndPermission.with(mActivityInstance).runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new RuntimeRationale())
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            //保存图片
                            tryDownload(imgSaveToPhoneAlbumBeanUrl);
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
                    }).start();
        }
    }

    //分享关闭
    private void closeShareDialgBottom(BaseBottomDialog _bottomDialog) {
        // Dismisses the sheet only when its dialog exists and is showing. A null sheet, or one not
        // showing, is left as it is.
        if (_bottomDialog != null) {
            if (_bottomDialog.getDialog() != null && _bottomDialog.getDialog().isShowing()) {
                _bottomDialog.dismissBottomDialog();
            }
        }
    }

    /**
     * 分享专用布局
     */
    private void initShareView(View v, final InsuranceShareToThridPlatfromBean insuranceShareToThridPlatfromBean) {
        //取消
        RoundTextView textViewCancelShareInsurance = v.findViewById(R.id.textviewcancelshareinsurance);
        // The cancel button closes the sheet without sharing.
        textViewCancelShareInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogBottomOutside != null) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }
        });

        // The title, image, text and URL are captured as finals for shareUrlLink, which shares
        // them as a link card.
        final String traitH5 = insuranceShareToThridPlatfromBean.getShareTitle();
        final String imageURLH5 = insuranceShareToThridPlatfromBean.getShareImgUrl();
        final String shareTextH5 = insuranceShareToThridPlatfromBean.getShareText();
        final String shareUrlH5 = insuranceShareToThridPlatfromBean.getShareUrl();
        final ArrayList<ShareBean> shareBeans = new ArrayList<ShareBean>();
        // Six entries with index 0 to 5, matching the switch cases below. The switch keys on the
        // stored index, not the adapter position. With four columns they fill one row of four and
        // one row of two.
        ShareBean bean0 = new ShareBean();
        bean0.setShowWord("微信");
        bean0.setIcon(R.drawable.umeng_socialize_wechat);
        bean0.setIndex(0);
        bean0.setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        shareBeans.add(bean0);

        ShareBean bean1 = new ShareBean();
        bean1.setShowWord("微信朋友圈");
        bean1.setIcon(R.drawable.umeng_socialize_wxcircle);
        bean1.setIndex(1);
        bean1.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
        shareBeans.add(bean1);

        ShareBean bean2 = new ShareBean();
        bean2.setShowWord("微信收藏");
        bean2.setIcon(R.drawable.umeng_socialize_fav);
        bean2.setIndex(2);
        bean2.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE.toSnsPlatform());
        shareBeans.add(bean2);

        ShareBean bean3 = new ShareBean();
        bean3.setShowWord("QQ");
        bean3.setIcon(R.drawable.umeng_socialize_qq);
        bean3.setIndex(3);
        bean3.setPlatform(SHARE_MEDIA.QQ.toSnsPlatform());
        shareBeans.add(bean3);

        ShareBean bean4 = new ShareBean();
        bean4.setShowWord("QQ空间");
        bean4.setIcon(R.drawable.umeng_socialize_qzone);
        bean4.setIndex(4);
        bean4.setPlatform(SHARE_MEDIA.QZONE.toSnsPlatform());
        shareBeans.add(bean4);

        ShareBean bean5 = new ShareBean();
        bean5.setShowWord("复制链接");
        bean5.setIcon(R.drawable.umeng_socialize_copyurl);
        bean5.setIndex(5);
        // Copy link has no real share platform, so a custom SnsPlatform is created only to display
        // the item. The click handler copies the link instead of sharing.
        bean5.setPlatform(SHARE_MEDIA.createSnsPlatform("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl", 0));
        shareBeans.add(bean5);

        RecyclerView recyclerViewWorks = v.findViewById(R.id.recyclerviewshareinsurance);
        recyclerViewWorks.setLayoutManager(new GridLayoutManager(this, 4));
        ShareViewAdapter mShareViewAdapter = new ShareViewAdapter(R.layout.shareinside, shareBeans);
        recyclerViewWorks.setAdapter(mShareViewAdapter);
        // The WeChat targets check isWXAppInstalled and the QQ targets check the QQ package,
        // showing a not-installed alert when the app is missing. Copy link uses MMKV key
        // shareLink, or the fixed URL when that key is empty. The sheet closes after any tap.
        mShareViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareBean mShareBean = (ShareBean) adapter.getItem(position);
                if (mShareBean != null) {
                    int indexPass = mShareBean.getIndex();
                    switch (indexPass) {
                        default:
                            break;
                        //微信
                        case 0:
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        //微信朋友圈
                        case 1:
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        //微信收藏
                        case 2:
                            if (mWinXinApi.isWXAppInstalled()) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_FAVORITE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装微信或微信版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        //QQ
                        case 3:
                            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                shareUrlLink(SHARE_MEDIA.QQ);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装QQ或QQ版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        //QQ空间
                        case 4:
                            if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                                shareUrlLink(SHARE_MEDIA.QZONE);
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "提示", "您还未安装QQ或QQ版本过低~", true);
                                mAlertView.show();
                            }
                            break;
                        //复制链接
                        case 5:
                            // The MMKV value is read twice. A missing or empty key falls through
                            // to the fixed URL in the else branch.
                            if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("shareLink"))) {
                                CommUtils.methodCopyClip(MMKV.defaultMMKV().decodeString("shareLink"), true);
                            } else {
                                CommUtils.methodCopyClip("http://app.example/", true);
                            }
                            break;
                    }
                }
                //关闭分享dialog
                if (!ObjectUtils.isEmpty(shareDialogBottomOutside)) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }

            private void shareUrlLink(SHARE_MEDIA _share_media) {
                // Builds a web card: a thumbnail from imageURLH5, scaled and compressed as PNG,
                // plus the title, description and target URL. Progress is tracked by
                // shareListenerInterface through MyCustomShareListener.
                UMImage image = new UMImage(mActivityInstance, imageURLH5);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb(shareUrlH5);
                web.setTitle(traitH5);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareTextH5);//描述
                new ShareAction(mActivityInstance)
                        .withMedia(web)
                        .setPlatform(_share_media)
                        .setCallback(new MyCustomShareListener(shareListenerInterface))
                        .share();
            }
        });
    }

    //分享关闭
    private void closeShareDialogInSide() {
        // Closes the dialog through SocializeUtils, then still dismisses and cancels it if needed,
        // and drops the reference so the next onStart builds a fresh dialog.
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

    //保险分享到第三方
    private ShareListenerInterface shareListenerInterface = new ShareListenerInterface() {
        // Drives the wait dialog for link-card shares. Start replaces any old dialog with a new
        // one while the activity is alive, and result, error and cancel all close it.
        @Override
        public void onStart(SHARE_MEDIA paramSHARE_MEDIA) {
            //分享dialog
            closeShareDialogInSide();
            if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                shareDialogInside = new MaterialDialog.Builder(mActivityInstance).content("请稍等~").progress(true, 0).show();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA paramSHARE_MEDIA) {
            closeShareDialogInSide();
        }

        @Override
        public void onError(SHARE_MEDIA paramSHARE_MEDIA, Throwable paramThrowable) {
            closeShareDialogInSide();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            closeShareDialogInSide();
        }


    };

    //保险回调方法
    interface InsuranceCallBackInWebView {
        /**
         * These steps run after jsBridgeInterface has parsed the page request and the permissions
         * are granted. InsuranceCallBackSub is the implementation used in this class.
         */
        void intentStartCameraCallBack(int integerAlbumFlag, InSureIntentStartCameraBean _inSureIntentStartCameraBean);

        void intentBrowserPhotoAlbumCallBack(int integerAlbumFlag, InSureIntentBrowserPhotoAlbumBean _inSureIntentBrowserPhotoAlbumBean);

        void shareToThridPlatfromCallBack(InsuranceShareToThridPlatfromBean _insuranceShareToThridPlatfromBean);

        void imageSaveToPhoneAlbumCallBack(String imgSaveToPhoneAlbumBeanUrl, ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean);
    }

    //保险分享回调结果处理
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Used by the image-only share path. Any earlier dialog is closed first so only one
            // waits, and none is created once the activity is no longer alive.
            closeShareDialog();
            if (ActivityUtils.isActivityAlive(mActivityInstance)) {
                shareDialog = new MaterialDialog.Builder(mActivityInstance).content("请稍等~").progress(true, 0).show();
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            closeShareDialog();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            closeShareDialog();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            closeShareDialog();
        }
    };

    private void closeShareDialog() {
        // Unlike closeShareDialogInSide, this does not cancel the dialog. onResume and onDestroy
        // also call it.
        SocializeUtils.safeCloseDialog(shareDialog);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    //回调接口-保存相片到相册
    interface ImageSaveToPhoneAlbumListener {
        //图片保存到相册成功
        void imageSaveToPhoneAlbumSavaSuccessed(String path);

        //图片保存到相册失败
        void imageSaveToPhoneAlbumSavaFailured(String path);

        //图片下载失败
        void imageSaveToPhoneAlbumDownLoadFailured(String path);

        //图片保存到相册指定文件夹失败
        void imageSaveToPhoneAlbumSaveToFolderFailured(String path);
    }

    //相册-保存相片到相册
    private final class ImageSaveToPhoneAlbumSub implements ImageSaveToPhoneAlbumListener {
        /**
         * The page request whose callbackMethod receives the save result. With a null bean, every
         * callback below does nothing.
         */
        private ImgSaveToPhoneAlbumBean imgSaveToPhoneAlbumBean;

        public ImageSaveToPhoneAlbumSub(ImgSaveToPhoneAlbumBean _imgSaveToPhoneAlbumBean) {
            imgSaveToPhoneAlbumBean = _imgSaveToPhoneAlbumBean;
        }

        @Override
        public void imageSaveToPhoneAlbumSavaSuccessed(String path) {
            // Reports code 0 and msg success with a null object. The saved path is not sent to the
            // page.
            if (imgSaveToPhoneAlbumBean != null) {
                String returnValue = imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                insuranceCallBackFatherSerial.setCode(0);
                insuranceCallBackFatherSerial.setMsg("success");
                insuranceCallBackFatherSerial.setObject(null);
                String stDate = JSON.toJSONString(insuranceCallBackFatherSerial);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + returnValue + "(" + stDate + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }

        @Override
        public void imageSaveToPhoneAlbumSavaFailured(String path) {
            if (imgSaveToPhoneAlbumBean != null) {
                String returnValue = imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                // Code 401: Glide returned no file to copy.
                insuranceCallBackFatherSerial.setCode(401);
                insuranceCallBackFatherSerial.setMsg("failure");
                insuranceCallBackFatherSerial.setObject(null);
                String stDate = JSON.toJSONString(insuranceCallBackFatherSerial);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + returnValue + "(" + stDate + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }

        @Override
        public void imageSaveToPhoneAlbumDownLoadFailured(String path) {
            if (imgSaveToPhoneAlbumBean != null) {
                String returnValue = imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                // Code 402: the Glide fetch failed, was interrupted, or produced no future.
                insuranceCallBackFatherSerial.setCode(402);
                insuranceCallBackFatherSerial.setMsg("failure");
                insuranceCallBackFatherSerial.setObject(null);
                String stDate = JSON.toJSONString(insuranceCallBackFatherSerial);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + returnValue + "(" + stDate + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }

        @Override
        public void imageSaveToPhoneAlbumSaveToFolderFailured(String path) {
            if (imgSaveToPhoneAlbumBean != null) {
                String returnValue = imgSaveToPhoneAlbumBean.getCallbackMethod();
                InsuranceCallBackFather insuranceCallBackFatherSerial = new InsuranceCallBackFather();
                // Code 403: the copy into the gallery folder failed, or the primary download was
                // cancelled.
                insuranceCallBackFatherSerial.setCode(403);
                insuranceCallBackFatherSerial.setMsg("failure");
                insuranceCallBackFatherSerial.setObject(null);
                String stDate = JSON.toJSONString(insuranceCallBackFatherSerial);
                try {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript("javascript:" + returnValue + "(" + stDate + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }
    }
}

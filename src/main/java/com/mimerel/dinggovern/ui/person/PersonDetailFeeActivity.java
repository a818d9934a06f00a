/*
 * Shows a membership card's details and lets the user buy or renew it through Alipay, WeChat or an
 * in-app wallet that takes a six-digit password. onCreate reads the intent extras, then request
 * 640 loads the card, and its success handler runs ordered steps that fill views, load images, put
 * the HTML content into a WebView and store the ids, pay types and price in fields. The pay dialog
 * reads those fields. A wallet choice goes through a wallet check (660) and a password keypad;
 * other choices submit the order (647) directly. The 647 reply starts the matching SDK, and a
 * reported success queries order state (648) before leaving the page. UI updates from callbacks
 * and worker threads go through mHandler, keyed by message codes.
 */
package com.mimerel.dinggovern.ui.person;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PayTypeAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventOlePaySuccess;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.pay.PayResult;
import com.mimerel.dinggovern.response.AccountPaySubmitBean;
import com.mimerel.dinggovern.response.AccountPaySubmitTools;
import com.mimerel.dinggovern.response.AlipayPayBean;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.response.PersonFeeBean;
import com.mimerel.dinggovern.response.PersonFeeTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.WechatPayBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewWalletActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.NoScrollWebView;
import com.mimerel.dinggovern.views.OnPasswordInputFinish;
import com.mimerel.dinggovern.views.PasswordView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Relies on ErrorActivity for the layout, toolbar and no-data hooks it overrides, and for helpers
 * such as startRequest, sendMsg and the loading views. Two listeners split each response:
 * httpListener checks the HTTP status, and apiRequestListener acts on the business code for each
 * request id.
 */
public class PersonDetailFeeActivity extends ErrorActivity {

    /**
     * Holds every Rx chain started here. onDestroy clears it and sets it to null, and onCreate
     * recreates it if it is null.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Price row for a card the user does not hold. It is shown only when getVipStatus is 0 and
     * hidden when it is 1.
     */
    @BindView(R.id.textviewcardpricenotbuy)
    TextView textViewCardPriceNotBuy;
    @BindView(R.id.layoutcardpricenotbuy)
    LinearLayout layoutCardPriceNotBuy;
    /**
     * Term-limit row. It is shown only for a held card (vip status 1) whose getIsLimitTerm is 1.
     */
    @BindView(R.id.layouttimelimittimenotbuy)
    LinearLayout layoutTimeLimitTimeNotBuy;
    @BindView(R.id.textviewcardtimelimittimenotbuy)
    TextView textViewCardTimeLimitTimeNotBuy;

    /**
     * Remaining-uses row, shown only when vip status is 1.
     */
    @BindView(R.id.textviewcardcountremaining)
    TextView textViewCardCountRemaining;
    @BindView(R.id.layoutremainingcontent)
    LinearLayout layoutRemainingContent;

    /**
     * Buy/renew button. Handler cases 120 and 121 switch its text, and step 3 of the 640 reply
     * hides it when getIsSetmealCanBuy is 0.
     */
    @BindView(R.id.supertextgoumaixufei)
    SuperTextView superTextGouMaiXuFei;
    /**
     * Toggle row for the expandable description. Its right arrow icon is swapped on each tap.
     */
    @BindView(R.id.supertextdetail)
    SuperTextView superTextDetail;
    @BindView(R.id.expandable_layout_0)
    ExpandableLayout expandableLayout;
    /**
     * Share and gift buttons. They are visible only in owned-card mode, and the gift button is
     * hidden again for card status 3.
     */
    @BindView(R.id.supertextviewshare)
    SuperTextView superTextViewShare;
    @BindView(R.id.supertextgifttofriend)
    SuperTextView superTextGiftToFriend;

    /**
     * Used/remaining counter shown in the header block, but only in owned-card mode.
     */
    @BindView(R.id.framecountpersoncard)
    RoundLinearLayout frameCountPersonCard;
    @BindView(R.id.textcountpersoncard)
    TextView textCountPersonCard;

    /**
     * Container that receives the freshly built WebView in the FLAG_CONVERT_H5TEXT_OVER case. The
     * delayed teardown in onDestroy sets it to null, so the handler checks it first.
     */
    @BindView(R.id.framelayoutwebviewinmalldetail)
    FrameLayout frameLayoutWebviewInMallDetail;
    /**
     * Banner image. A successful load of it is what triggers SHOW_FRAME_VIEW.
     */
    @BindView(R.id.imageviewinmalldetail)
    ImageView imageViewInMallDetail;

    @BindView(R.id.textviewcardcountuseing)
    TextView textViewCardCountUseing;
    @BindView(R.id.textviewcardname)
    TextView textViewCardName;
    @BindView(R.id.textviewcardtimelimit)
    TextView textViewCardTimeLimit;

    /**
     * Header block with avatar, title and validity. It is made visible in the SHOW_FRAME_VIEW
     * case.
     */
    @BindView(R.id.layoutcontentimageheadcard)
    RelativeLayout layoutContenImageheadcard;
    @BindView(R.id.imageviewheadcard)
    CircleImageView imageViewHeadCard;
    @BindView(R.id.texttaocanname)
    TextView textTaoCanName;
    @BindView(R.id.textviewyouxiaoqiz)
    TextView textViewYouXiaoQiz;

    /**
     * Taken from the 640 reply and passed as extra_vipcustomerid_flag to the share and gift pages.
     * It stays null until a load succeeds.
     */
    private String availableId;
    /**
     * Card id from the 640 reply, used by the renew reload and by every order submission. It is
     * separate from extra_vipcardid, which only builds the first load URL.
     */
    private String vipCardId;
    /**
     * Pay types from the 640 reply, handed to PayTypeAdapter each time the pay dialog is built.
     */
    private ArrayList<PayTypeList> payTypeLists;
    /**
     * Sale price set in step 5 of the 640 reply. The pay dialog shows "0.00" while it is null.
     */
    private BigDecimal showSalesPrice;

    /**
     * Only one bottom dialog is kept: either the pay-type list or the password keypad. Each method
     * that shows one first closes the current one through closePayDialg.
     */
    private BaseBottomDialog payDialogPanel;

    /**
     * Message code for the Alipay result map. It differs from the other handler codes, so the
     * switch in mHandler cannot confuse them.
     */
    private static final int SDK_PAY_FLAG = 12;
    /**
     * Created and registered in getContentViewId. checkPayWay uses it to test whether the app is
     * installed, and method_paymentWeChatSDK uses it to send the request.
     */
    private IWXAPI mWinXinApi;

    /**
     * Set only by the PayTypeAdapter callbacks. checkPayWay refuses to continue while it is null,
     * and the wallet dialogs read its code.
     */
    private PayTypeList curCheckPayTypeBean = null;//当前支付方式

    /**
     * Filled from the 647 reply. gainOrderState sends it after Alipay success, after wallet
     * payment, or after an EventPay with code 0.
     */
    private String payTokenForPay;//本次支付结果的Token
    private String payTypeCode;
    private String payTypeCodeFromServer;

    private String beforeReceiptNo;
    private AlertView mAlertView;
    /**
     * Base64 of the keypad digits for wallet payments, and empty for every other pay type.
     * checkPayWay resets it before each attempt, so an old password is not sent again.
     */
    private String passwordStringPass = "";

    /**
     * The values below are mHandler message codes. Each is unique, and 12 (SDK_PAY_FLAG) is shared
     * with the Alipay thread.
     */
    private final int FLAG_CONVERT_H5TEXT_OVER = 2;
    private final int EXTRA_SHOWORHIDE_BUYED = 120;//包含我购买的
    private final int EXTRA_SHOWORHIDE_SHAREGET = 123;
    private final int EXTRA_SHOWORHIDE_BUYNOT = 121;//和我没有关系的
    private final int SHOW_FRAME_VIEW = 122;

    /**
     * Created on the activity's thread, so every case here runs on the main thread. That is why
     * worker threads, the Alipay thread and Glide listeners send messages here instead of touching
     * views. onDestroy removes any pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the card's HTML string passed through addWebView. Removing all views
                // first keeps only the newest WebView in the container.
                case FLAG_CONVERT_H5TEXT_OVER:
                    if (frameLayoutWebviewInMallDetail != null) {
                        frameLayoutWebviewInMallDetail.removeAllViews();
                        // The HTML is loaded as data with MIME type text/html and a null base URL,
                        // not fetched from a URL.
                        mWebView.loadDataWithBaseURL(null, (String) msg.obj, "text/html", "utf-8", null);
                        frameLayoutWebviewInMallDetail.addView(mWebView, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    break;

                // PayResult wraps the map returned by PayTask.payV2. Only status 9000 goes on to
                // query order state; any other status just shows a failure toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付成功");
                        gainOrderState(payTokenForPay, 1);
                    } else {
                        CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付失败");
                    }
                    break;
                }
                // Owned-card mode: the button reads as renew and share/gift are shown. initViews
                // sends this or 121 before the 640 reply arrives, so case 123 can later hide gift
                // again.
                case EXTRA_SHOWORHIDE_BUYED:
                    superTextGouMaiXuFei.setCenterString(getResources().getString(R.string.xufeiinside));
                    superTextViewShare.setVisibility(View.VISIBLE);
                    superTextGiftToFriend.setVisibility(View.VISIBLE);
                    break;
                case EXTRA_SHOWORHIDE_BUYNOT:
                    superTextGouMaiXuFei.setCenterString(getResources().getString(R.string.buycardinside));
                    superTextViewShare.setVisibility(View.GONE);
                    superTextGiftToFriend.setVisibility(View.GONE);
                    break;
                // Sent for card status 3. For example, an owned card with status 3 first gets gift
                // shown by case 120 and then hidden here.
                case EXTRA_SHOWORHIDE_SHAREGET:
                    superTextGiftToFriend.setVisibility(View.GONE);
                    break;
                // Reached only after the banner image loads successfully. If the banner fails, the
                // header block is never filled here.
                case SHOW_FRAME_VIEW:
                    layoutContenImageheadcard.setVisibility(View.VISIBLE);
                    PersonFeeBean personFeeBean = (PersonFeeBean) msg.obj;

                    // Disk caching is off, so the avatar is fetched again on each visit. The
                    // target checks the view for null because it may already be gone when the load
                    // finishes.
                    GlideApp.with(PersonDetailFeeActivity.this)
                            .load(personFeeBean.getShopInfoImg().trim())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.iconerroryuan)
                            .error(R.drawable.iconerroryuan)
                            .fallback(R.drawable.iconerroryuan)
                            .centerCrop()
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    if (imageViewHeadCard != null) imageViewHeadCard.setImageDrawable(resource);
                                }
                            });

                    CommUtils.setText(textTaoCanName, personFeeBean.getTitle());
                    // For a time-limited card (getIsLimitTerm 1) it shows the date-time text;
                    // otherwise it shows the general validity text.
                    if (personFeeBean.getIsLimitTerm() == 1) {
                        textViewYouXiaoQiz.post(() -> CommUtils.setText(textViewYouXiaoQiz, personFeeBean.getEffectiveDateTimeInfo()));
                    } else {
                        CommUtils.setText(textViewYouXiaoQiz, personFeeBean.getEffectiveTimeInfo());
                    }

                    // For example, useAmount 3 and residueCount 7 produce "已使用3次 / 剩余7次".
                    if (extra_showorhide_buyornot) {
                        frameCountPersonCard.setVisibility(View.VISIBLE);
                        StringBuffer frameCountBuffer = new StringBuffer("已使用").append(personFeeBean.getUseAmount())
                                .append("次 / " + "剩余").append(personFeeBean.getResidueCount()).append("次");
                        textCountPersonCard.setText(frameCountBuffer.toString());
                    } else {
                        frameCountPersonCard.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };

    /**
     * Builds a new WebView on every call. The previous one is detached and destroyed first, so two
     * never coexist. The argument is HTML content, not a URL. Attaching and loading happen later
     * in mHandler, after a single-thread executor task posts the message.
     */
    private void addWebView(String requestUrl) {
        if (mWebView != null) {
            ViewParent oldParent = mWebView.getParent();
            if (oldParent != null) {
                ((ViewGroup) oldParent).removeView(mWebView);
            }
            mWebView.destroy();
        }
        // Built on the application context, not on the activity.
        mWebView = new NoScrollWebView(Utils.getApp());
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);//允许WebView使用Geolocation定位
        mWebView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);

        mWebView.getSettings().setAppCachePath(PathUtils.getInternalAppCachePath());
        mWebView.getSettings().setDatabasePath(PathUtils.getInternalAppCachePath());
        mWebView.getSettings().setGeolocationDatabasePath(PathUtils.getInternalAppCachePath());

        mWebView.getSettings().setBlockNetworkImage(false);

        //缓存配置
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//加载优先级

        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // On an SSL error the load is cancelled. Every non-empty link is loaded inside this same
        // view, and returning true keeps the system from opening it elsewhere.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.getSettings().setBlockNetworkImage(false);
            }
        });
        // The background task only posts the message. The WebView itself is touched on the main
        // thread inside mHandler.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                sendMsg(mHandler, FLAG_CONVERT_H5TEXT_OVER, requestUrl);
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
    }

    /**
     * Intent extras. extra_showorhide_buyornot decides the mode: false means a card to buy, true
     * means a held card. It chooses the load URL, what the buy button does and whether the usage
     * counter shows.
     */
    private String extra_vipcardid = "";
    private int flag_jumpFrom_where = 0;
    private boolean extra_showorhide_buyornot = false;

    /**
     * processExtraData must run before initViews and gainDatas, because both read the mode flag
     * and card id. EventBus registration is guarded so a second register call cannot throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        processExtraData();
        initloading();
        initViews();
        gainDatas();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Missing keys fall back to Bundle defaults: null for the id, 0 for the jump source and false
     * for the mode.
     */
    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extra_vipcardid = extras.getString("extra_vipcardid");
            flag_jumpFrom_where = extras.getInt("extra_jumpfrom_where");
            extra_showorhide_buyornot = extras.getBoolean("extra_showorhide_buyornot");
        }
    }

    /**
     * Besides returning the layout, creates and registers the WeChat API instance that the WeChat
     * payment path needs.
     */
    @Override
    protected int getContentViewId() {
        mWinXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (mWinXinApi != null) mWinXinApi.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.activity_person_fee;
    }

    /**
     * Shows only the back button, which finishes the page through methodBack. The close button and
     * right button are hidden.
     */
    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("会员卡说明");
        //设置返回按钮，点击事件，需要自己重写
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, v -> methodBack());
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutRight(false, 0, "", null);
    }

    /**
     * Tapping the no-data view retries the full card load.
     */
    @Override
    protected void onClickNodata(View v) {
        gainDatas();
    }

    /**
     * Buy mode opens the pay dialog. Owned mode first sets the flag to false on subscribe, then
     * emits 0 and 1 in order: 0 reloads the card through the purchase URL with vipCardId under
     * request 640, and 1 runs methodBuyOrNot, which now sends case 121. The next tap therefore
     * opens the pay dialog.
     */
    @OnClick({R.id.supertextgoumaixufei, R.id.supertextdetail, R.id.supertextgifttofriend, R.id.supertextviewshare})
    public void ClickBuy(View v) {
        switch (v.getId()) {
            case R.id.supertextgoumaixufei:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (!extra_showorhide_buyornot) {
                        showPayDialog();
                    } else {
                        mCompositeDisposable.add(
                                Observable.just(0, 1)
                                        .doOnSubscribe(disposable -> extra_showorhide_buyornot = false)
                                        .subscribeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                                        .subscribe(integer -> {
                                            if (integer == 0) {
                                                if (NetworkUtils.isConnected()) {
                                                    // Offline, this skips the reload, but methodBuyOrNot
                                                    // still runs for item 1.
                                                    Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(
                                                            Constants.getInstance().getPayVipCardById() + "/" + vipCardId, RequestMethod.GET);
                                                    Map<String, Object> mMapParams = new HashMap<>();
                                                    mMapParams.put("vipCardId", vipCardId);
                                                    startRequest(640, mRequest, mMapParams,
                                                            httpListener, true, false);
                                                } else {
                                                    netWorkError();
                                                }
                                            } else if (integer == 1) {
                                                methodBuyOrNot();
                                            }
                                        })
                        );
                    }
                }
                break;
            // When collapsing, the up icon is set first and then the layout collapses; when
            // expanding, the down icon is set first and then it expands.
            case R.id.supertextdetail:
                if (expandableLayout.isExpanded()) {
                    superTextDetail.setRightIcon(ContextCompat.getDrawable(this, R.drawable.jiantsh));
                    expandableLayout.collapse();
                } else {
                    superTextDetail.setRightIcon(ContextCompat.getDrawable(this, R.drawable.jiantxia));
                    expandableLayout.expand();
                }
                break;

            // Share and gift differ only in title and page flag (2620 vs 2621). Both pass
            // availableId, which is null if tapped before a load succeeds.
            case R.id.supertextviewshare:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_category_id", "分享给");
                    bundle.putString("hometop_title", "分享给");
                    bundle.putInt("extra_webview_flag", 2620);
                    bundle.putString("extra_vipcustomerid_flag", availableId);
                    ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                }
                break;

            case R.id.supertextgifttofriend:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_category_id", "赠送给");
                    bundle.putString("hometop_title", "赠送给");
                    bundle.putInt("extra_webview_flag", 2621);
                    bundle.putString("extra_vipcustomerid_flag", availableId);
                    ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                }
                break;
        }
    }

    /**
     * The dialog's view listener reads the pay types, preselected code and price from the fields
     * when the view is built. A dialog opened before the 640 reply therefore shows an empty list
     * and "0.00".
     */
    private void showPayDialog() {
        closePayDialg(payDialogPanel);
        payDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(v -> initPayView(v, payTypeLists, payTypeCode, showSalesPrice))
                .setLayoutRes(R.layout.paydialog_paylistselect)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("personfee")
                .show();
    }

    /**
     * Stops when no pay type is selected, and for WeChat when the client is not installed (checked
     * only if the API exists). The wallet code "91DGJ" goes through the wallet check and keypad.
     * Any other code submits at once with an empty password. Either path closes the list dialog
     * first.
     */
    private void checkPayWay() {
        if (curCheckPayTypeBean == null) {
            CommUtils.displayToastShort(this, "请选择支付方式~");
            return;
        }

        if (curCheckPayTypeBean != null && TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "WECHAT_APP")) {
            if (mWinXinApi != null && !mWinXinApi.isWXAppInstalled()) {
                method_showAlert("您还没有安装微信客户端~");
                return;
            }
        }
        if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
            passwordStringPass = "";
            closePayDialg(payDialogPanel);
            method_checkWallet(beforeReceiptNo);
        } else {
            passwordStringPass = "";
            closePayDialg(payDialogPanel);
            method_submitOrderAndPayment(vipCardId, passwordStringPass, curCheckPayTypeBean.getPayTypeCode());
        }
    }

    /**
     * POSTs beforeOrderNo as a JSON body. The same map goes to startRequest so it can be logged. A
     * 20000 reply opens the keypad; other codes go through method_result. Offline, it only shows a
     * toast.
     */
    private void method_checkWallet(String beforeReceiptNo) {
        if (NetworkUtils.isConnected()) {
            Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().walletCheck(), RequestMethod.POST);
            Map<String, Object> mMapParams = new HashMap<>();
            mMapParams.put("beforeOrderNo", beforeReceiptNo);
            mRequest.setDefineRequestBodyForJson(JSON.toJSONString(mMapParams));
            startRequest(660, mRequest, mMapParams,
                    httpListener, true, true);
        } else {
            CommUtils.displayToastShort(this, "网络未连接");
        }
    }

    /**
     * The URL path carries the pay token and state, for example .../tokenX/1. Every caller here
     * passes 1, and a 20000 reply runs methodOrderState.
     */
    private void gainOrderState(String payToken, int state) {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getCardOrderPaymentState()
                + "/" + payToken + "/" + state, RequestMethod.GET);
        startRequest(648, mRequest, null, httpListener, true, true);
    }

    /**
     * POSTs vipCardId, the password (empty outside wallet payments) and the chosen pay-type code
     * as JSON. The reply picks the SDK by the pay-type code the server returns, not by the local
     * selection.
     */
    private void method_submitOrderAndPayment(String id, String sixOrderPassword, String payTypeString) {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().submitVipCardOrders(),
                RequestMethod.POST);
        Map<String, Object> mMapParams = new HashMap<>();
        mMapParams.put("vipCardId", id);
        mMapParams.put("password", sixOrderPassword);
        mMapParams.put("payTypeCode", payTypeString);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(mMapParams));
        startRequest(647, mRequest, mMapParams, httpListener, true, true);
    }

    /**
     * 支付宝Native调起
     */
    private void method_paymentAlipaySDK(AlipayPayBean alipayPayBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its result map
        // travels to mHandler under SDK_PAY_FLAG, and the true argument asks the SDK to show its
        // loading UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PersonDetailFeeActivity.this);
            Map<String, String> result = alipay.payV2(alipayPayBean.getPayInfo(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's prepay fields into a PayReq and sends it. This class handles the outcome
     * later in onEventMainThreadEventPay. Any exception, including a null API or null pay bean,
     * ends in a toast.
     */
    private void method_paymentWeChatSDK(WechatPayBean wechat) {
        try {
            PayReq req = new PayReq();
            req.appId = wechat.getAppid();
            req.partnerId = wechat.getPartnerid();
            req.prepayId = wechat.getPrepayid();
            req.nonceStr = wechat.getNoncestr();
            req.timeStamp = wechat.getTimestamp();
            req.packageValue = wechat.getPkg();
            req.sign = wechat.getSign();
            mWinXinApi.sendReq(req);
        } catch (Exception e) {
            CommUtils.displayToastShort(this, "微信支付异常");
        }
    }

    /**
     * Four ordered steps after a confirmed payment. Step 0 posts EventOlePaySuccess(294) only when
     * the page was opened with jump source 286. Step 1 finishes any WebViewNormalActivity in the
     * stack. Step 2 closes the dialog. Step 3 opens the person main page and finishes this one.
     */
    private void methodOrderState() {
        mCompositeDisposable.add(Observable.just(0, 1, 2, 3)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (integer == 0) {
                        if (flag_jumpFrom_where == 286)
                            EventBus.getDefault().post(new EventOlePaySuccess(294));
                    } else if (integer == 1) {
                        if (ActivityUtils.isActivityExistsInStack(WebViewNormalActivity.class)) {
                            ActivityUtils.finishActivity(WebViewNormalActivity.class);
                        }
                    } else if (integer == 2) {
                        closePayDialg(payDialogPanel);
                    } else if (integer == 3) {
                        Bundle bundle = new Bundle();
                        CommUtils.methodToPersonMain(bundle, PersonDetailFeeActivity.this);
                        methodBack();
                    }
                })
        );
    }

    /**
     * Used for business errors of requests 647 and 660. The wallet codes 22001 to 22004 each open
     * their own dialog, and every other code goes to CommUtils.onError.
     */
    private void method_result(int what, String errorMessage) {
        if (what == 22001) {
            method_wallet(errorMessage);
        } else if (what == 22002) {
            method_walletRecharge(errorMessage);
        } else if (what == 22003) {
            method_walletPasswordCheck(errorMessage);
        } else if (what == 22004) {
            method_walletRegister(errorMessage);
        } else {
            CommUtils.onError(true, this, what, errorMessage);
        }
    }

    /**
     * Opens the wallet web page with a flag and a payment tag, then finishes this page. The flags
     * used here are 3 to open a wallet, 4 to recharge and 5 to reset the password.
     */
    private void method_toWallet(int flag, String payType) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewWalletActivity.class);
        intent.putExtra("extra_webview_flag", flag);
        intent.putExtra("jumpfrom_payment", payType);
        startActivity(intent);
        methodBack();
    }

    /**
     * Only the button other than position -1 acts, sending the user to open a wallet. Position -1
     * just closes the alert.
     */
    private void method_walletRegister(String errorMessage) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null,
                errorMessage,
                "关闭",
                new String[]{"开通钱包"},
                null,
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            method_toWallet(3, "wallet");
                        }
                    }
                });
        mAlertView.setCancelable(false).show();
    }

    /**
     * Position -1 ("重试") clears the password and reopens the keypad, but only when the selected
     * pay type is still the wallet. The other button goes to password reset.
     */
    private void method_walletPasswordCheck(String errorMessage) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null,
                errorMessage,
                "重试",
                new String[]{"重置密码"},
                null,
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            method_toWallet(5, "wallet_password");
                        } else {
                            if (TextUtils.equals(curCheckPayTypeBean.getPayTypeCode(), "91DGJ")) {
                                passwordStringPass = "";
                                popKeyboard();
                            }
                        }
                    }
                });
        mAlertView.setCancelable(false).show();
    }

    /**
     * Replaces any open dialog with the keypad. Tapping outside does not close it, so the user
     * must finish, cancel or choose forgot-password.
     */
    private void popKeyboard() {
        closePayDialg(payDialogPanel);
        payDialogPanel = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this::initPassWordView)
                .setLayoutRes(R.layout.paydialog_daguanjia)
                .setDimAmount(0.5f)
                .setCancelOutside(false)
                .setTag("paymentdaguanjiafee")
                .show();
    }

    /**
     * When all digits are entered, they are Base64-encoded with the platform default charset. The
     * keypad then closes and the order is submitted with the selected pay type's code.
     */
    private void initPassWordView(View v) {
        PasswordView passwordView = v.findViewById(R.id.pwd_view);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String pasword = passwordView.getStrPassword();
                passwordStringPass = EncodeUtils.base64Encode2String(
                        pasword.getBytes(Charset.defaultCharset()));
                closePayDialg(payDialogPanel);
                method_submitOrderAndPayment(vipCardId, passwordStringPass, curCheckPayTypeBean.getPayTypeCode());
            }
        });
        // Cancel clears the typed digits before closing, so no partial password remains in the
        // view.
        passwordView.getLayoutCloseCancel().setOnClickListener(view -> {
            CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付取消");
            deletePassword(passwordView);
            closePayDialg(payDialogPanel);
        });

        passwordView.getForgetTextView().setOnClickListener(view -> method_toWallet(5, "wallet_password"));
    }

    /**
     * Six delete calls, one per keypad position. The view null check is repeated on each pass.
     */
    private void deletePassword(PasswordView passwordView) {
        for (int i = 0; i < 6; i++) {
            if (passwordView != null) {
                passwordView.method_delete(11);
            }
        }
    }

    private void method_walletRecharge(String errorMessage) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView(null,
                errorMessage,
                "关闭",
                new String[]{"去充值"},
                null,
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            method_toWallet(4, "wallet_recharge");
                        }
                    }
                });
        mAlertView.setCancelable(false).show();
    }

    /**
     * Generic alert built by CommUtils. It cannot be dismissed by tapping outside.
     */
    private void method_wallet(String errorMessage) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = CommUtils.method_showAlertView(PersonDetailFeeActivity.this, errorMessage, null);
        mAlertView.setCancelable(false).show();
    }

    /**
     * Single-button alert that can be dismissed by tapping outside. Used when WeChat is not
     * installed.
     */
    private void method_showAlert(String errorMessage) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", errorMessage, null, new String[]{"关    闭"}, null, PersonDetailFeeActivity.this,
                AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * The amount text is the currency symbol stored in MMKV under "p_currencysymbol", or the
     * string resource if that key is missing, followed by the price. For example, a symbol "¥" and
     * a price of 19.90 give "¥19.90". Both adapter callbacks record the chosen pay type the same
     * way.
     */
    private void initPayView(View view, ArrayList<PayTypeList> payTypeLists, String payTypeCode, BigDecimal showSalesPrice) {
        RelativeLayout layoutClosePayselect = view.findViewById(R.id.layoutclosepayselect);
        RoundTextView textViewPaylijiselect = view.findViewById(R.id.textviewpaylijiselect);
        TextView textViewAmountselect = view.findViewById(R.id.textviewamountselect);

        if (showSalesPrice != null) {
            textViewAmountselect.setText(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + showSalesPrice.toString());
        } else {
            textViewAmountselect.setText(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + "0.00");
        }

        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(PersonDetailFeeActivity.this, PersonDetailFeeActivity.this,
                payTypeLists, payTypeCode);
        payTypeAdapter.setPayTypeListener(new PayTypeAdapter.PayTypeListener() {
            @Override
            public void payType(PayTypeList payType) {
                //选中当前支付方式
                curCheckPayTypeBean = payType;
                payTypeCodeFromServer = payType.getPayTypeCode();
            }

            @Override
            public void setPayTypeList(PayTypeList payType) {
                //选中当前支付方式
                curCheckPayTypeBean = payType;
                payTypeCodeFromServer = payType.getPayTypeCode();
            }
        });
        ListView listView = view.findViewById(R.id.listviewpaylistselect);
        listView.setAdapter(payTypeAdapter);
        payTypeAdapter.notifyDataSetChanged();

        // The confirm button validates and routes the payment. The close area only dismisses the
        // dialog.
        textViewPaylijiselect.setOnClickListener(v -> checkPayWay());
        layoutClosePayselect.setOnClickListener(v -> closePayDialg(payDialogPanel));
    }

    /**
     * A null dialog, one without a Dialog, or one not showing is left alone. Only a visible dialog
     * is dismissed.
     */
    private void closePayDialg(BaseBottomDialog payDialogPanel) {
        if (ObjectUtils.isNotEmpty(payDialogPanel)
                && payDialogPanel.getDialog() != null
                && payDialogPanel.getDialog().isShowing()) {
            payDialogPanel.dismissBottomDialog();
        }
    }

    /**
     * Replaced on each addWebView call and torn down one second after onDestroy.
     */
    private NoScrollWebView mWebView;

    /**
     * 处理回调
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            if (response.getHeaders().getResponseCode() == 200) {// 服务器响应码。
                apiRequestListener.onSuccess(what, response, request, mapParams);
            } else {
                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            // Only 640, 647 and 648 react to a transport failure; failures of other requests are
            // silent here.
            switch (what) {
                case 648:
                    CommUtils.displayToastShort(PersonDetailFeeActivity.this, "连接失败，请稍后重试");
                    break;
                case 640:
                    CommUtils.onFailed(PersonDetailFeeActivity.this, 201, response);
                    break;
                case 647://提交订单和支付
                    CommUtils.displayToastShort(PersonDetailFeeActivity.this, "连接失败，请稍后重试");
                    break;
            }
        }
    };

    /**
     * Business-level handling keyed by request id: 640 loads the card, 660 checks the wallet, 647
     * submits the order and 648 confirms order state. A code of 20000 means success in every
     * branch.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request,
                           Map<String, Object> mapParams, String response) {
            CommUtils.addLog(what, request, mapParams, response);
        }

        // Only the card load (640) hides the loading view. onSuccess calls this itself after a
        // 20000 reply, so a failed load leaves the hiding to the error path.
        @Override
        public void onStart(int what) {
            if (what == 640) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response,
                              Request<JSONObject> request, Map<String, Object> mapParams) {
            switch (what) {
                case 640:
                    // If the body does not parse, nothing further happens for this reply.
                    PersonFeeTools personFeeTools = PersonFeeTools.getPersonFeeTools(response.get().toString());
                    if (personFeeTools != null) {
                        if (personFeeTools.getCode() == 20000) {
                            onStart(what);
                            PersonFeeBean personFeeBean = personFeeTools.getData();
                            if (personFeeBean != null) {
                                // Five ordered steps on the main thread, disposed when the
                                // activity is destroyed. Step 1 stores ids and pay types, 2 loads
                                // the banner, 3 fills text and mode rows, 4 builds the WebView and
                                // 5 stores the price.
                                mCompositeDisposable.add(
                                        Observable.just(1, 2, 3, 4, 5)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                .subscribe(integer -> {
                                                    if (integer == 1) {
                                                        if (personFeeBean.getStatus() == 3) {
                                                            sendMsg(mHandler, EXTRA_SHOWORHIDE_SHAREGET, null);
                                                        }
                                                        availableId = personFeeBean.getAvailableId();
                                                        vipCardId = personFeeBean.getVipCardId();
                                                        payTypeLists = personFeeBean.getPayTypeList();

                                                    } else if (integer == 2) {
                                                        // The banner is sized to screen width by
                                                        // width×450/750; for example, a 1080 px screen gives
                                                        // 1080×648. Returning false lets Glide still set the
                                                        // image, while success also triggers
                                                        // SHOW_FRAME_VIEW.
                                                        GlideApp.with(Utils.getApp())
                                                                .load(personFeeBean.getCardImg() == null ? null : personFeeBean.getCardImg().trim())
                                                                .placeholder(R.drawable.icon_errorfang)
                                                                .error(R.drawable.icon_errorfang)
                                                                .fallback(R.drawable.icon_errorfang)
                                                                .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 450 / 750)
                                                                .listener(new RequestListener<Drawable>() {
                                                                    @Override
                                                                    public boolean onLoadFailed(GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                                                                        return false;
                                                                    }

                                                                    @Override
                                                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                                                        sendMsg(mHandler, SHOW_FRAME_VIEW, personFeeBean);
                                                                        return false;
                                                                    }
                                                                })
                                                                .into(imageViewInMallDetail);
                                                    } else if (integer == 3) {
                                                        // A value of 0 hides the buy button and 1 shows it.
                                                        // Any other value leaves the visibility unchanged.
                                                        if (personFeeBean.getIsSetmealCanBuy() == 0) {
                                                            superTextGouMaiXuFei.setVisibility(View.GONE);
                                                        } else if (personFeeBean.getIsSetmealCanBuy() == 1) {
                                                            superTextGouMaiXuFei.setVisibility(View.VISIBLE);
                                                        }
                                                        textViewCardName.post(() -> CommUtils.setText(textViewCardName, personFeeBean.getTitle()));
                                                        textViewCardCountUseing.post(() -> CommUtils.setText(textViewCardCountUseing, personFeeBean.getMostUseAmount() + "次"));
                                                        textViewCardTimeLimit.post(() -> CommUtils.setText(textViewCardTimeLimit, personFeeBean.getEffectiveTimeInfo()));

                                                        // Vip status 0 shows only the price row. Status 1
                                                        // shows the remaining count and, for limited terms,
                                                        // the expiry row. Other values leave the rows as
                                                        // they are.
                                                        if (personFeeBean.getVipStatus() == 0) {
                                                            layoutCardPriceNotBuy.setVisibility(View.VISIBLE);
                                                            layoutTimeLimitTimeNotBuy.setVisibility(View.GONE);
                                                            layoutRemainingContent.setVisibility(View.GONE);
                                                            textViewCardPriceNotBuy.post(() -> {
                                                                // A null price is shown as 0.00. Otherwise
                                                                // CommUtils.formatComma2BigDecimal converts the
                                                                // server string.
                                                                BigDecimal amountFormat = personFeeBean.getSalesPrice() != null ? CommUtils.formatComma2BigDecimal(personFeeBean.getSalesPrice()) : CommUtils.valueOf(0.00d);
                                                                CommUtils.setText(textViewCardPriceNotBuy, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + amountFormat);
                                                            });

                                                        } else if (personFeeBean.getVipStatus() == 1) {
                                                            layoutCardPriceNotBuy.setVisibility(View.GONE);
                                                            layoutRemainingContent.setVisibility(View.VISIBLE);
                                                            if (personFeeBean.getIsLimitTerm() == 1) {
                                                                layoutTimeLimitTimeNotBuy.setVisibility(View.VISIBLE);
                                                                textViewCardTimeLimitTimeNotBuy.post(() -> CommUtils.setText(textViewCardTimeLimitTimeNotBuy, personFeeBean.getEffectiveDateTimeInfo()));
                                                            } else {
                                                                layoutTimeLimitTimeNotBuy.setVisibility(View.GONE);
                                                            }
                                                            textViewCardCountRemaining.post(() -> CommUtils.setText(textViewCardCountRemaining, personFeeBean.getResidueCount() + "次"));
                                                        }
                                                    } else if (integer == 4) {
                                                        //填充内容
                                                        addWebView(personFeeBean.getContent());
                                                    } else if (integer == 5) {
                                                        // Falls back to zero so the pay dialog always has a
                                                        // value to show once this step runs.
                                                        if (personFeeBean.getSalesPrice() != null) {
                                                            showSalesPrice = CommUtils.formatComma2BigDecimal(personFeeBean.getSalesPrice());
                                                        } else {
                                                            showSalesPrice = CommUtils.valueOf(0.00d);
                                                        }
                                                    }
                                                })
                                );

                            }
                        } else {
                            // A non-20000 code goes to onError for this request and is also
                            // written to the log.
                            apiRequestListener.onError(what, personFeeTools.getCode(), personFeeTools.getMessage());
                            apiRequestListener.addLog(what, request, mapParams, CommUtils.addLogFormatCodeMessage(personFeeTools.getCode(), personFeeTools.getMessage()));
                        }
                    }
                    break;
                // A successful wallet check is the only way the keypad opens from the pay flow.
                case 660:
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        int code = singleObjectTools.getCode();
                        String message = singleObjectTools.getMessage();
                        if (code == 20000) {
                            popKeyboard();
                        } else {
                            apiRequestListener.onError(what, code, message);
                            apiRequestListener.addLog(what, request, mapParams, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
                case 648:
                    SingleObjectTools soldTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (soldTools != null) {
                        if (soldTools.getCode() == 20000) {
                            methodOrderState();
                        } else {
                            apiRequestListener.onError(what, soldTools.getCode(), soldTools.getMessage());
                            apiRequestListener.addLog(what, request, mapParams, CommUtils.addLogFormatCodeMessage(soldTools.getCode(), soldTools.getMessage()));
                        }
                    }
                    break;
                // payTokenForPay is stored before branching, so every later order-state query uses
                // this reply's token. A 91DGJ reply means the wallet charge is already done, so it
                // goes straight to the order-state query. A null data object gives a
                // connection-failure toast.
                case 647:
                    //提交订单和支付
                    AccountPaySubmitTools accountPaySubmitTools = AccountPaySubmitTools.getAccountPaySubmitTools(response.get().toString());
                    if (accountPaySubmitTools != null) {
                        if (accountPaySubmitTools.getCode() == 20000) {
                            AccountPaySubmitBean accountPaySubmitBean = accountPaySubmitTools.getData();
                            if (accountPaySubmitBean != null) {
                                String errorCode = accountPaySubmitBean.getPayTypeCode();
                                payTokenForPay = accountPaySubmitBean.getPayToken();

                                if (TextUtils.equals(errorCode, "ALIPAY_APP")) {
                                    method_paymentAlipaySDK(accountPaySubmitBean.getAlipayPay());
                                } else if (TextUtils.equals(errorCode, "WECHAT_APP")) {
                                    method_paymentWeChatSDK(accountPaySubmitBean.getWechatPay());
                                } else if (TextUtils.equals(errorCode, "91DGJ")) {
                                    CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付成功");
                                    gainOrderState(payTokenForPay, 1);
                                } else {
                                    CommUtils.displayToastShort(PersonDetailFeeActivity.this, "没有对应的支付方式");
                                }
                            } else {
                                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "连接失败，请稍后重试");
                            }
                        } else {
                            apiRequestListener.onError(what, accountPaySubmitTools.getCode(), accountPaySubmitTools.getMessage());
                            apiRequestListener.addLog(what, request, mapParams, CommUtils.addLogFormatCodeMessage(accountPaySubmitTools.getCode(), accountPaySubmitTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        // A failed card load shows the empty state and then runs the token/device check. Failures
        // of order submission and wallet check go to the wallet dialogs. All other ids use the
        // shared token check.
        @Override
        public void onError(int what, int code, String error) {
            switch (what) {
                case 640:
                    CommUtils.checkCurrently(PersonDetailFeeActivity.this, R.drawable.errorjiaofei, error, "目前暂无数据");
                    CommTools.errorTokenOrEqument(mActivityInstance, code, error,
                            _sessionErrorActivity, new SequenceListener() {
                                @Override
                                public void doSomeThing() {
                                    CommUtils.onError(true, PersonDetailFeeActivity.this, code, error);
                                }
                            });
                    break;
                case 647:
                    method_result(code, error);
                    break;
                case 660:
                    method_result(code, error);
                    break;
                default:
                    CommTools.errorTokenOrEqument(mActivityInstance, code, error,
                            _sessionErrorActivity, new SequenceListener() {
                                @Override
                                public void doSomeThing() {
                                    CommUtils.onError(true, PersonDetailFeeActivity.this, code, error);
                                }
                            });
                    break;
            }
        }
    };

    /**
     * Bolds the buy button and sets its first mode text before any data arrives.
     */
    @Override
    protected void initViews() {
        superTextGouMaiXuFei.setCenterTextIsBold(true);
        methodBuyOrNot();
    }

    /**
     * Goes through mHandler, so the view change runs after the current main-thread work. Both the
     * first setup and the renew switch use this.
     */
    private void methodBuyOrNot() {
        if (extra_showorhide_buyornot) {//后面的详情
            sendMsg(mHandler, EXTRA_SHOWORHIDE_BUYED, null);
        } else {
            sendMsg(mHandler, EXTRA_SHOWORHIDE_BUYNOT, null);
        }
    }

    /**
     * Offline, no request is made and ErrorActivity shows its network error.
     */
    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas(true);
        } else {
            netWorkError();
        }
    }

    /**
     * Buy mode loads getPayVipCardById and owned mode loads getPayVipCardDetailById; both append
     * extra_vipcardid. For example, id "A1" in owned mode ends in ".../A1" on the detail URL.
     */
    private void getServerDatas(boolean isLoading) {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest((!extra_showorhide_buyornot ? Constants.getInstance().getPayVipCardById() + "/" + extra_vipcardid : Constants.getInstance().getPayVipCardDetailById() + "/" + extra_vipcardid), RequestMethod.GET);
        startRequest(640, mRequest, null, httpListener, true, isLoading);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the intent-derived mode and state so nothing carries over if the fields are read
        // again.
        if (!TextUtils.isEmpty(extra_vipcardid)) extra_vipcardid = "";
        flag_jumpFrom_where = 0;
        extra_showorhide_buyornot = false;
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }
        beforeReceiptNo = "";
        passwordStringPass = "";
        if (mWebView != null) {
            // WebView teardown runs one second later, on the main thread once the single-thread
            // executor task completes. It detaches, blanks and destroys the view, then drops the
            // references.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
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
                    mWebView.destroy();
                    mWebView = null;

                    if (frameLayoutWebviewInMallDetail != null) {
                        frameLayoutWebviewInMallDetail = null;
                    }
                }
            }, 1000, TimeUnit.MILLISECONDS);
        }
        // The container is emptied now, while the WebView itself is destroyed later by the delayed
        // task.
        if (frameLayoutWebviewInMallDetail != null) frameLayoutWebviewInMallDetail.removeAllViews();

        if (curCheckPayTypeBean != null) curCheckPayTypeBean = null;
        // Clearing disposes every pending Rx step, including any 640 steps still queued.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        if (showSalesPrice != null) showSalesPrice = null;
        closePayDialg(payDialogPanel);
        // Drops pending handler messages, such as a late Alipay result, so none runs against
        // destroyed views.
        if (ObjectUtils.isNotEmpty(mHandler)) mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Code 0 queries order state with the current token, each listed
     * negative code shows its own toast, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPay(EventPay eventPay) {
        if (eventPay != null) {
            int code = eventPay.getMessage();
            if (code == 0) {
                gainOrderState(payTokenForPay, 1);
            } else if (code == -2) {
                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付取消");
            } else if (code == -4) {
                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付失败");
            } else if (code == -1) {
                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付错误");
            } else if (code == -3) {
                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "支付发送失败");
            } else if (code == -5) {
                CommUtils.displayToastShort(PersonDetailFeeActivity.this, "不支持错误");
            }
        }
    }

    /**
     * Finishes every instance of this activity class held by ActivityUtils, not just this one.
     */
    @Override
    protected void methodBack() {
        ActivityUtils.finishActivity(PersonDetailFeeActivity.class);
    }
}

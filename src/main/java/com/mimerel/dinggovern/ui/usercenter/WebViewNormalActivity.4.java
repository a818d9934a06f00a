package com.mimerel.dinggovern.ui.usercenter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.downLoad.Contract;
import com.mimerel.dinggovern.downLoad.Download;
import com.mimerel.dinggovern.enu.PayResultToH5;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.JsBridgeListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.PaymentResultSendToH5;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.person.PersonMallActivity;
import com.mimerel.dinggovern.ui.videoplay.MJavascriptInterface;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ProgressView;
import com.mimerel.dinggovern.views.X5WebView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WebViewNormalActivity extends ErrorActivity implements Contract.DownloadPresenter ,View.OnTouchListener{
    @BindView(R.id.layoutprogressbarnomal)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.framelayoutwebviewnomal)
    FrameLayout frameLayoutWebviewNomal;
    private Bitmap bitmapShareTemp;
    //商品数量
    private int productCountPass;
    private String payToken_upLoad;
    private ErrorActivity.ToolbarHelper toolbarHandler;
    private MaterialDialog materialDialogDebug;
    private ProgressView progressView;
    private X5WebView mWebView;
    private boolean loadError;
    /**
     * 广播监听用户按下的系统键
     */
    private WebWatcherReceiver mWebWatcherReceiver;

    private HttpListener<JSONObject> httpListener;

    /**
     * 判断网络的消息使用
     */
    private Handler handlerNomal;

    private int webViewFlag;
    //商品ID
    private int productIdPass;
    private CompositeDisposable mCompositeDisposable;
    private String webViewFlagBack;
    //装修订单
    private String decorationOrderId;
    private String decorationOrderNumber;
    private String decorationHouseprojectid;

    /**
     * 权限设置类
     */
    private PermissionSetting mSetting;

    /**
     * 需要请求或者加载的当前页面的Url
     */
    private String requestCurrentLoadPgeUrl;

    private AlertView mAlertView;
    private UMShareListener umShareListener;
     private DownloadRequest mRequest;
    private InsuranceCallBackSub insuranceCallBackSub;

    /**
     * 广播监听用户按下的系统键
     */
    private class WebWatcherReceiver extends BroadcastReceiver {

        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                //Home键
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)) {
                    if (!ActivityUtils.isActivityAlive(WebViewNormalActivity.this)) {
                        return;
                    }
                    ActivityUtils.finishActivity(WebViewNormalActivity.this);
                }
            }
        }
    }

    /**
     * 支付失败，提示并通知H5
     */
    private void method_pay_fail(String message) {/** 如果已经弹出了Dialog-list */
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

     @Override
    protected void onDestroy() {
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

        if (!ObjectUtils.isEmpty(handlerNomal)) {
            handlerNomal.removeCallbacksAndMessages(null);
        }

        /**解除广播监听器*/
        if (mWebWatcherReceiver != null) {
            try {
                unregisterReceiver(mWebWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mWebView != null) {
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {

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
                    if (frameLayoutWebviewNomal != null) {
                        frameLayoutWebviewNomal = null;
                    }
                    return null;
                }

                @Override
                public void onSuccess(Void result) {

                }
            }, 1000, TimeUnit.MILLISECONDS);
        }

        if (progressView != null) {
            progressView = null;
        }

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

        BitmapUtil.recycleBitmap(bitmapShareTemp);
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onClickNodata(View view) {
        if (NetworkUtils.isConnected()) {
            findWebView();
            gainDatas();
        }
    }

    @Override
    public void initViews() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView = new X5WebView(this);

        progressView = new ProgressView(this);
        float density = getResources().getDisplayMetrics().density;
        int webViewHeight = (int) (density * 2 + 0.5F);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, webViewHeight));
        progressView.setColor(Color.parseColor("#31CE15"));
        progressView.setProgress(10);
        if (mWebView != null) {
            mWebView.addView(progressView);
            mWebView.requestFocus();
        }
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
        if (frameLayoutWebviewNomal != null) {
            frameLayoutWebviewNomal.setVerticalFadingEdgeEnabled(false);
            frameLayoutWebviewNomal.setVerticalScrollBarEnabled(false);
            frameLayoutWebviewNomal.setHorizontalScrollBarEnabled(false);
            frameLayoutWebviewNomal.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        findWebView();

        try {
            Request<JSONObject> requestInit = NoHttp.createJsonObjectRequest(Constants.getInstance().getProductWebPage(), RequestMethod.POST);
            Map<String, Object> paramsInit = new HashMap<>();
            paramsInit.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
            paramsInit.put("communityId", _sessionErrorActivity.getCommunityId());
            requestInit.setDefineRequestBodyForJson(JSON.toJSONString(paramsInit));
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
        ActivityUtils.startActivity(new Bundle(), PersonMallActivity.class);
    }
    /**
     * 如果有警告框先关掉
     */
    private void checkClose() {
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    /*************更新或者添加加入购物车的商品**************/
    private void method_updateWebView(int productID, int productCount) {
        Request<JSONObject> addshopCar = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateCart(), RequestMethod.POST);
        Map<String, Object> paramsAddShopCar = new HashMap<>();
        paramsAddShopCar.put("productId", productID);
        paramsAddShopCar.put("productCount", productCount);
        addshopCar.setDefineRequestBodyForJson(JSON.toJSONString(paramsAddShopCar));
        startRequest(632, addshopCar, paramsAddShopCar, httpListener, true, false);
    }
}

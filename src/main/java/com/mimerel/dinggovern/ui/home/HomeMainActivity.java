/*
 * Runs the app's four-tab home screen and handles most of the work that crosses screens. A
 * RadioGroup picks one of four fragments in mBaseFragment by index. Each tab change also posts a
 * message to BetterHanlderInHomeMainActivity, which rebuilds the shared toolbar for that tab.
 * EventBus and RxBus events from other screens drive the badges, the cart edit button, the share
 * and QR-login bottom sheets, the ad dialog, scanned-code handling and the version-update flow.
 * Network replies arrive through httpListener, which passes HTTP 200 responses to
 * apiRequestListener, where the request id ("what") picks the parsing branch. onCreate sets up the
 * handler, session, listeners and subscriptions that later callbacks read, and onDestroy releases
 * them.
 */
package com.mimerel.dinggovern.ui.home;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.BinderInterface;
import com.mimerel.dinggovern.ICallbackResult;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.UpdateService;
import com.mimerel.dinggovern.X5CorePreLoadService;
import com.mimerel.dinggovern.adapter.ShareViewAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusToHome;
import com.mimerel.dinggovern.event.EventBusToShopCart;
import com.mimerel.dinggovern.event.EventNumber;
import com.mimerel.dinggovern.event.EventShare;
import com.mimerel.dinggovern.event.RxPermissionSetting;
import com.mimerel.dinggovern.event.SingleHomeAdAction;
import com.mimerel.dinggovern.event.SingleHomeEvent;
import com.mimerel.dinggovern.event.SingleJumpToQrCode;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.listener.PreloadAdvertiseMentSubListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.HomeAdBean;
import com.mimerel.dinggovern.response.LoginQRcodeInSideBean;
import com.mimerel.dinggovern.response.LoginQRcodeOutSideBean;
import com.mimerel.dinggovern.response.ShareBean;
import com.mimerel.dinggovern.response.ShareInfoBean;
import com.mimerel.dinggovern.response.ShareInfoTools;
import com.mimerel.dinggovern.response.SingleHomeNewPrivacyAgreement;
import com.mimerel.dinggovern.response.SingleIntegerTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.FragmentEvent;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.mimerel.dinggovern.zxing.MyBGAQRCodeActivity;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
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
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * The activity uses members it does not declare (_sessionErrorActivity, mActivityInstance,
 * startRequest, sendMsg, bindUntilEvent), so they come from ErrorActivity. The base class also
 * calls initToolBar, getContentViewId and initViews, which are overridden below. The onEvent
 * method required by FragmentEvent.OnEventListener is left empty.
 */
public class HomeMainActivity extends ErrorActivity implements FragmentEvent.OnEventListener{
    /**
     * Drives all tab switching. Code that uses it outside view setup checks it for null first, so
     * a missing view only disables tab jumps instead of crashing.
     */
    @BindView(R.id.rg_main)
    RadioGroup mRg_main;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_gongxiao)
    RadioButton rbGongxiao;
    @BindView(R.id.rb_shopcart)
    RadioButton rbShopcart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    /**
     * Target view for the cart badge created in initViews. The badge is bound to this overlay
     * button, not to the radio button under it.
     */
    @BindView(R.id.overlaybuttonshopcart)
    Button buttonOverlayShopcart;
    /**
     * Target view for the "mine" badge, which EventNumber 215 updates.
     */
    @BindView(R.id.overlaybuttonmine)
    Button buttonOverlayMine;
    //===============================================================================================
    private int position;
    /**
     * The fragment shown now. switchFrament compares the target against it, hides it, and then
     * stores the target here. It is null until the first tab selection, which is why switchFrament
     * checks "from" for null.
     */
    private Fragment mContent;
    /**
     * Message codes for mHandler, one per tab. MyOnTabChangeListener sends them, and the handler's
     * switch uses the code to choose the toolbar layout for that tab.
     */
    private static final int HANDLER_TOOBAR_VISIBLE_HOME = 111;
    private static final int HANDLER_TOOBAR_GONE_GONGXIAO = 112;
    private static final int HANDLER_TOOBAR_VISIBLE_SHOPCART = 113;
    private static final int HANDLER_TOOBAR_VISIBLE_MINE = 114;
    //百度地图
    private static final int HANDLER_BDLOCATIONINFO = 109;
    //判定房产信息
    private static final int HANDLER_ISHOUSEOWNER = 221;
    //===============================================================================================
    private ToolbarHelper toolbarHelperInHome;
    //===============================================================================================
    private List<FragmentClamour> mBaseFragment = new ArrayList<>();
    /*订阅者集合*/
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //===============================================================================================
    //消息标签
    private QBadgeView badgeView;
    /**
     * Badge on the "mine" overlay button. It is filled by
     * ToolUtils.methodHandlerMessageTextViewNumber when an EventNumber with message 215 arrives.
     */
    private QBadgeView badgeViewMine;
    //===============================================================================================
    private PermissionSetting mSetting;
    //===============================================================================================
    private MaterialDialog shareDialogInside;
    /**
     * The bottom share sheet opened by EventShare 2140. It is kept in a field so that opening a
     * new sheet closes the old one, and so that item clicks and onDestroy can close it.
     */
    private BaseBottomDialog shareDialogBottomOutside;
    /**
     * The QR-login confirmation sheet. A new login scan closes it, the close and cancel buttons
     * close it, and any 767 reply closes it whether the server accepted the login or not.
     */
    private BaseBottomDialog loginBottomDialog;
    /**
     * WeChat API handle registered in onCreate. The share items for indexes 0 to 2 ask it whether
     * a WeChat client is installed before sharing.
     */
    private IWXAPI mWinXinApi;
    //提示弹框
    private AlertView mAlertView;
    /**
     * Share callback created in onCreate. It shows a waiting dialog while a share is running and
     * closes it when the share ends. onDestroy sets it to null.
     */
    private CustomShareListener mShareListener;
    //自定义更新对话框
    private MaterialDialog materialDialog;
    /**
     * Connection to UpdateService. getVersion binds it only while it is null, so the service is
     * bound at most once per activity instance. onDestroy unbinds it and clears it.
     */
    private MyConnHome conn;
    /**
     * Binder received in MyConnHome.onServiceConnected. The progress dialog's cancel button checks
     * it for null, because it stays unset until the service has connected.
     */
    private BinderInterface binderInterface;
    /**
     * The download progress dialog. callbackResult writes progress into it, so progress reported
     * before showProgressDialog has built it is ignored.
     */
    private MaterialDialog materialDialogProgress;
    private int REQUEST_CODE_SCAN = 110;
    //===============================================================================================
    private BetterHanlderInHomeMainActivity mHandler;

    /**
     * Fixes the text size no matter what the system font scale is. When the current configuration
     * reports a fontScale other than 1, a default Configuration (fontScale 1) is pushed into these
     * Resources before they are returned. For example, with a system scale of 1.3 the first call
     * resets it, and later calls skip the branch because the scale now reads 1.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //禁止APP字体大小跟随系统字体大小调节
        if (res.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
    //===============================================================================================
    /*下载进度回调*/
    private ICallbackResult callbackResult = new ICallbackResult(){
        // UpdateService reports download progress here through the callback that MyConnHome
        // registers. Nothing happens unless the progress dialog exists. The value is passed to a
        // dialog whose maximum is 100, so the service is expected to report 0 to 100.
        @Override
        public void OnBackResult(int result) {
            if (materialDialogProgress != null) {
                final MaterialDialog curdialog = materialDialogProgress;
                // 设置进度
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //强制设置进度 参数：强制设置的进度数值
                        curdialog.incrementProgress(1);
                        // setProgress overwrites the step added just before, so the bar ends up at
                        // the reported value.
                        curdialog.setProgress(result);
                    }
                }).start();
                // 对话框显示之后的监听
                materialDialogProgress.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // 获取当前进度
                        final MaterialDialog mMaterialDialog = (MaterialDialog) dialog;
                        int currentProgress = mMaterialDialog.getCurrentProgress();
                        int maxProgress = mMaterialDialog.getMaxProgress();
                        if (currentProgress != maxProgress) {
                            boolean showing = !HomeMainActivity.this.isFinishing();
                            if (showing) {
                                mMaterialDialog.isCancelled();
                            }
                        }
                    }
                });
            }
        }
    };
    /**
     * Set to true by the first back press and reset by extiHandler 2000 ms later. While it is
     * true, a second back press exits the app.
     */
    private boolean isExit = false;
    /**
     * Its only job is to reset isExit when the delayed empty message from onKeyDown arrives.
     * onDestroy removes pending messages and sets the handler to null.
     */
    private Handler extiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };
    //===============================================================================================
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        // Passes the request, its user data and a formatted code or message to CommUtils.addLog.
        // The reply branches below call it whenever the server code is not 20000.
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map, String response) {
            CommUtils.addLog(what, request, map, response);
        }

        @Override
        public void onStart(int what) {

        }

        // Parses each reply by request id. In every branch, a server code of 20000 counts as
        // success. For most ids, other codes are logged and also sent through onError. A reply
        // that fails to parse into the tool object (null) is skipped without logging.
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> userData) {
            switch (what) {
                // Location upload (the request sent by upLoadBDLocationInfo). Only failures matter
                // here, and they are only logged, never shown to the user.
                case 610:
                    SingleObjectTools singleObjectTools610 = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools610 != null) {
                        if (singleObjectTools610.getCode() != 20000) {
                            addLog(what, request, userData, CommUtils.addLogFormatCodeMessage(singleObjectTools610.getCode(), singleObjectTools610.getMessage()));
                        }
                    }
                    break;
                // QR-login confirmation sent by methodUpLoadQRcode. The login sheet is closed
                // first in both outcomes, so the user cannot tap the login button twice on the
                // same sheet.
                case 767:
                    final SingleObjectTools singleObjectTools767 = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools767 != null) {
                        if (singleObjectTools767.getCode() == 20000) {
                            //关闭弹框
                            closeLoginBottomDialog(loginBottomDialog);
                            // Emits 1 and then 2 on the main thread. Value 1 replaces any alert
                            // with one showing the server message. Value 2 starts a one-second
                            // timer that dismisses it. So a successful login shows a message that
                            // closes itself after about a second. Both subscriptions end at
                            // DESTROY, so a destroyed activity never touches the alert.
                            mCompositeDisposable.add(Observable.just(1, 2)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 1) {
                                                CommUtils.checkDialog(mAlertView);
                                                if (mAlertView != null) {
                                                    mAlertView = null;
                                                }
                                                mAlertView = new AlertView("", singleObjectTools767.getMessage(), null, null, null, HomeMainActivity.this, AlertView.Style.Alert, null);
                                                mAlertView.setCancelable(true).show();
                                            } else if (integer == 2) {
                                                mCompositeDisposable.add(Observable
                                                        .timer(1000, TimeUnit.MILLISECONDS)
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                        .subscribe(new Consumer<Long>() {
                                                            @Override
                                                            public void accept(Long interval) throws Exception {
                                                                CommUtils.checkDialog(mAlertView);
                                                                if (mAlertView != null) {
                                                                    mAlertView = null;
                                                                }
                                                            }
                                                        })
                                                );
                                            }
                                        }
                                    })
                            );
                        } else {
                            //关闭弹框
                            closeLoginBottomDialog(loginBottomDialog);
                            //重复弹窗
                            CommUtils.checkDialog(mAlertView);
                            if (mAlertView != null) {
                                mAlertView = null;
                            }
                            // On failure, the message appears in an alert the user closes
                            // themselves, and the code is logged.
                            mAlertView = CommUtils.method_showAlertViewSingleSlowly(HomeMainActivity.this, "提示", singleObjectTools767.getMessage(), true);
                            mAlertView.show();
                            addLog(what, request, userData, CommUtils.addLogFormatCodeMessage(singleObjectTools767.getCode(), singleObjectTools767.getMessage()));
                        }
                    }
                    break;
                // For a non-20000 code, the reply goes through onError. Its default branch runs
                // the token or device check in CommTools before the generic error display.
                case 684:
                    SingleIntegerTools integerTools = SingleIntegerTools.getIntegerTools(response.get().toString());
                    if (integerTools != null) {
                        if (integerTools.getCode() != 20000) {
                            apiRequestListener.onError(what, integerTools.getCode(), integerTools.getMessage());
                            addLog(what, request, userData, CommUtils.addLogFormatCodeMessage(integerTools.getCode(), integerTools.getMessage()));
                        }
                    }
                    break;
                // House audit status. Data "0" or "1" is stored as the session's house-owner flag,
                // and any other value leaves the flag unchanged. onResume and the home tab ask for
                // this again while the flag is still 0.
                case 685:
                    SingleObjectTools singleObjectTools685 = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools685 != null) {
                        if (singleObjectTools685.getCode() == 20000) {
                            String stringHouseOwner = singleObjectTools685.getData();
                            if (TextUtils.equals(stringHouseOwner,"0")) {
                                _sessionErrorActivity.setHouseOwner(0);
                            }else if (TextUtils.equals(stringHouseOwner, "1")) {
                                _sessionErrorActivity.setHouseOwner(1);
                            }
                        } else {
                            apiRequestListener.onError(what, singleObjectTools685.getCode(), singleObjectTools685.getMessage());
                            addLog(what, request, userData, CommUtils.addLogFormatCodeMessage(singleObjectTools685.getCode(), singleObjectTools685.getMessage()));
                        }
                    }
                    break;
                // Share info, requested by getShareInfo. On success, the six share fields are
                // cached in MMKV under the keys that initShareView and shareUrlLink read back, so
                // the share sheet shows whatever the latest successful reply held. A reply with
                // null data leaves the old cache in place.
                case 6380:
                    ShareInfoTools shareInfoTools6380 = ShareInfoTools.getShareInfoTools(response.get().toString());
                    if (shareInfoTools6380 != null) {
                        if (shareInfoTools6380.getCode() == 20000) {
                            onStart(6380);
                            ShareInfoBean mShareInfoTools = shareInfoTools6380.getData();
                            if (mShareInfoTools != null) {
                                String shareTitleStr = mShareInfoTools.getShareTitle();
                                String shareIconStr = mShareInfoTools.getShareIcon();
                                String shareContentStr = mShareInfoTools.getShareContent();
                                String shareImgStr = mShareInfoTools.getShareImg();
                                String shareLinkStr = mShareInfoTools.getShareLink();
                                String sharerecommendcode = mShareInfoTools.getRecommendCode();
                                //保存分享标题
                                MMKV.defaultMMKV().encode("sharetitle", shareTitleStr);
                                MMKV.defaultMMKV().encode("shareIcon", shareIconStr);
                                MMKV.defaultMMKV().encode("shareContent", shareContentStr);
                                MMKV.defaultMMKV().encode("shareImg", shareImgStr);
                                MMKV.defaultMMKV().encode("shareLink", shareLinkStr);
                                MMKV.defaultMMKV().encode("sharerecommendcode",sharerecommendcode);
                            }
                        } else {
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, shareInfoTools6380.getCode(), shareInfoTools6380.getMessage());
                                addLog(what, request, userData, CommUtils.addLogFormatCodeMessage(shareInfoTools6380.getCode(), shareInfoTools6380.getMessage()));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Id 685 and any unlisted id first go through CommTools.errorTokenOrEqument. Its
        // SequenceListener falls back to CommUtils.onError with true. Id 6380 calls
        // CommUtils.onError directly with false, skipping the token check.
        @Override
        public void onError(int what, int errorCode, String errorMessage) {
            switch (what) {
                case 685:
                    CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, HomeMainActivity.this,errorCode,errorMessage);
                        }
                    });
                    break;
                case 6380:
                    CommUtils.onError(false, HomeMainActivity.this,errorCode,errorMessage);
                    break;
                default:
                    CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, HomeMainActivity.this,errorCode,errorMessage);
                        }
                    });
                    break;
            }
        }
    };
    @Override
    public void onEvent(int event, Bundle params, Object content) {

    }
    /**
     * The transport-level callback passed to every startRequest call in this class. Only responses
     * with HTTP status 200 reach apiRequestListener. Any other status is dropped without a message
     * or a log entry.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> userData) {
            // Only the HTTP status is checked here. The server's own result code is judged
            // afterwards, in apiRequestListener.onSuccess.
            if (response.getHeaders().getResponseCode() == 200) {// 这里可以根据业务需求判断状态码。
                apiRequestListener.onSuccess(what, response, request, userData);
            }
        }

        // Turns three NoHttp failures (network, timeout, unknown host) into short toasts. Any
        // other exception type is ignored, and apiRequestListener is not called for failed
        // requests.
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> userData) {
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                CommUtils.displayToastShort(HomeMainActivity.this,"网络不给力，请稍后重试");
            } else if (exception instanceof TimeoutError) {// 请求超时
                CommUtils.displayToastShort(HomeMainActivity.this,"请求超时，请稍后重试");
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                CommUtils.displayToastShort(HomeMainActivity.this,"连接失败，请稍后重试");
            }

        }
    };
    //提示未添加房产信息
    private void methodAlertIsHouseOwner() {
        // Dismisses any earlier alert, then shows a non-cancelable prompt saying no property
        // information exists. Any item position other than -1 opens MyHomeActivity. The RxBus 686
        // path reaches this through the HANDLER_ISHOUSEOWNER message.
        CommUtils.checkDialog(mAlertView);
        (mAlertView = new AlertView("", "您还未添加房产信息~", "关闭", new String[]{"去添加"}, null, HomeMainActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only a position other than -1 leads to MyHomeActivity. A click reported as -1
                // just closes the alert.
                if (position != -1) {
                    ActivityUtils.startActivity(MyHomeActivity.class);
                }
            }
        })).setCancelable(false).show();
    }

    //百度地图坐标上传
    private void upLoadBDLocationInfo(HashMap<String, Object> map) {
        // Posts the coordinate map as a JSON body under request id 610, whose reply branch only
        // logs failures. The handler's HANDLER_BDLOCATIONINFO case calls this with the HashMap
        // carried in msg.obj.
        Request<JSONObject> requestBDUpload = NoHttp.createJsonObjectRequest(Constants.getInstance().addCustomerLocation(), RequestMethod.POST);
        requestBDUpload.setDefineRequestBodyForJson(JSON.toJSONString(map));
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("request_param_key", "空参数~");
        // The third map goes along as user data for the 610 log entry. The uploaded body is the
        // JSON built from the caller's map above.
        startRequest(610, requestBDUpload, map1, httpListener, true, false);
    }

    /**
     * Closes the share waiting dialog and forgets it. Because of the null checks, onResume,
     * onDestroy and every share callback can call it without checking first.
     */
    private void closeShareDialogInSide() {
        SocializeUtils.safeCloseDialog(shareDialogInside);
        if (shareDialogInside != null) {
            shareDialogInside.dismiss();
            shareDialogInside = null;
        }
    }
    //获取分享信息
    private void getShareInfo() {
        // Asks for share content with an empty businessId and businessType 100. onStart calls it,
        // so the MMKV share cache is refreshed each time the activity becomes visible.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShareInfo(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", "");
        map.put("businessType", 100);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // The same map that forms the body is also passed as user data, so a 6380 failure log
        // shows what was requested.
        startRequest(6380, request, map, httpListener,true,false);
    }

    /**
     * Starts X5CorePreLoadService ahead of time. Any exception from startService is caught and
     * dropped, so onCreate continues.
     */
    private void preInitX5Core() {
        try {
            startService(new Intent(HomeMainActivity.this, X5CorePreLoadService.class));
        } catch (Exception e) {

        }
    }

    /**
     * The order of setup matters. The handler, session and fragments must exist before initViews
     * checks the home tab, because that check triggers MyOnTabChangeListener, which sends a
     * handler message and reads the session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Created first because initViews, called below, sends the first tab message to this
        // handler.
        if (mHandler == null) {
            mHandler = new BetterHanlderInHomeMainActivity(this);
        }
        //初始化文件管理者
        _sessionErrorActivity = Session.get(this);
        // Fetches the system config (request id 779) when any of the four cached values is empty,
        // for example on a first launch with an empty MMKV store. When all four are present, no
        // request is made.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_token")) || TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("public_url_prefix")) ||
                TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_currencysymbol"))||
                TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_app_update_android_download_url"))) {
            // Config is fetched only when something is missing. When all values are cached, they
            // are used as they are.
            CommUtils.getSystemConfig(HomeMainActivity.this,_sessionErrorActivity, 779);
        }
        //提前预加载X5内核
        preInitX5Core();
        mSetting = new PermissionSetting(this);
        // The field is already set where it is declared. This guard only recreates it if it is
        // null, so the subscriptions added below always have a container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // processExtraData runs after initViews because it checks tabs on the RadioGroup whose
        // listener initViews installs. The reverse order would switch tabs with no listener
        // attached.
        initViews();
        processExtraData();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The share listener holds a weak reference to this activity, which it uses to check that
        // the activity is alive before it shows its waiting dialog.
        mShareListener = new CustomShareListener(this);

        //注册到微信
        mWinXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The app is registered with the WeChat API before any share or mini-program launch uses
        // mWinXinApi.
        if (mWinXinApi != null) {
            mWinXinApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // RxBus commands for the house-owner flow. 687 asks the server for the audit status (reply
        // handled as id 685). 686 asks the handler to show the "no property information" alert.
        // The subscription is held in mCompositeDisposable and cleared in onDestroy.
        mCompositeDisposable.add(
                RxBus.getInstance().toObserverable(RxPermissionSetting.class)
                        .subscribe(new Consumer<RxPermissionSetting>() {
                            @Override
                            public void accept(RxPermissionSetting rxPermissionSetting) throws Exception {
                                if (rxPermissionSetting != null) {
                                    // Other RxPermissionSetting message values fall through and
                                    // are ignored.
                                    if (rxPermissionSetting.getMessage() == 687) {
                                        Request<JSONObject> requestGetIsOwner = NoHttp.createJsonObjectRequest(Constants.getInstance().getHouseAuditStatus(), RequestMethod.GET);
                                        startRequest(685, requestGetIsOwner, null, httpListener, false, false);
                                    }else if (rxPermissionSetting.getMessage() == 686) {
                                        //这里显示弹出未添加房产信息
                                        sendMsg(mHandler, HANDLER_ISHOUSEOWNER,null);
                                    }
                                }
                            }
                        })
        );

    }

    /**
     * Returns true only for LOCATION_MODE values above LOCATION_MODE_SENSORS_ONLY, which are the
     * battery-saving and high-accuracy modes. Sensors-only, off, or a missing setting
     * (SettingNotFoundException) give false.
     */
    private boolean judgeLocationServerState() {
        try {
            int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode > Settings.Secure.LOCATION_MODE_SENSORS_ONLY ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Flag 893 carries a state: 0 shows the privacy agreement dialog, and 1 moves on to the update
     * check and the ad dialog. Flag 896 goes straight to those two steps. Any other flag or state
     * does nothing. The ad request passes 7391, the same code onEventMainThreadEventAdDialog tests
     * for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventNewPrivacyAgreement(SingleHomeNewPrivacyAgreement singleHomeNewPrivacyAgreement) {
        if (singleHomeNewPrivacyAgreement != null) {
            // Both flags lead to the same update-plus-ad sequence. Only 893 may instead show the
            // agreement first.
            if (singleHomeNewPrivacyAgreement.getMessageActionFlag() == 893) {
                int currentState = singleHomeNewPrivacyAgreement.getCurrentStateValue();
                if (currentState == 0) {
                    ToolUtils.methodShowAgreementDialog(mActivityInstance, mActivityInstance, ToolUtils.getViewCustomForPrivacyAgreement(mActivityInstance), _sessionErrorActivity, mCompositeDisposable, apiRequestListener);
                } else if (currentState == 1) {
                    //更新版本
                    methodUpdateVersion();
                    //加载广告页
                    ToolUtils.getAppAdDialogSlowly(mActivityInstance, mActivityInstance, _sessionErrorActivity, mCompositeDisposable, apiRequestListener, 7391);
                }
            } else if (singleHomeNewPrivacyAgreement.getMessageActionFlag() == 896) {
                //更新版本
                methodUpdateVersion();
                //加载广告页
                ToolUtils.getAppAdDialogSlowly(mActivityInstance, mActivityInstance, _sessionErrorActivity, mCompositeDisposable, apiRequestListener, 7391);
            }
        }
    }

    /**
     * Skipped once the session's quit-update flag is set. That happens when the update dialog is
     * cancelled or dismissed, or when a download starts. Otherwise getVersion runs after one
     * second, and the timer is dropped if the activity is destroyed first.
     */
    private void methodUpdateVersion() {
        if (!_sessionErrorActivity.isQuitUpdate()) {
            if (mCompositeDisposable != null) {
                // The null check guards against running after onDestroy cleared the disposables,
                // although clear() keeps the container usable.
                mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long interval) throws Exception {
                                getVersion();
                            }
                        }));
            }
        }
    }

    /*购物车编辑状态 EventBus 接受消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventFromShopCart(EventBusToHome event) {
        // Toolbar commands from the cart screen. 2730 hides the right-hand text. 2731 shows "完成".
        // 2732 shows "编辑" with a tap handler. Any other code is ignored.
        if (event != null) {
            switch (event.getMessage()) {
                case 2730:
                    setEditHiden();
                    break;
                case 2731:
                    setFinishAttribute();
                    break;
                case 2732:
                    setEditAttribute();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Acts only when the older package is installed. After two seconds it uninstalls it silently
     * on a rooted device. Otherwise it shows a non-cancelable dialog whose "继续使用" button just
     * closes it and leaves the package installed.
     */
    private void methodUnInstallPropertyowner() {
        //删除旧版本的APP
        if (AppUtils.isAppInstalled("com.mimerel.propertyowner")) {
            mCompositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long interval) throws Exception {
                            // The root check picks between silent removal and the system uninstall
                            // flow started from the dialog's positive button.
                            if (AppUtils.isAppRoot()) {
                                AppUtils.uninstallApp("com.mimerel.propertyowner");
                            } else {
                                MaterialDialog materialDialog = new MaterialDialog.Builder(HomeMainActivity.this)
                                        .title("更新提示")
                                        .content("为提供更好的服务，受系统升级影响，该应用需卸载旧版本，请点击下方“卸载”按钮。为此给您带来的不便，敬请谅解~\n")
                                        .positiveText("卸载")
                                        .positiveColor(ColorUtils.getColor(R.color.red_pressed))
                                        .negativeText("继续使用")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                AppUtils.uninstallApp("com.mimerel.propertyowner");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        })
                                        .cancelable(false)
                                        .canceledOnTouchOutside(false)
                                        .show();
                                materialDialog.getActionButton(DialogAction.POSITIVE).setTextSize(16);
                            }
                        }
                    })
            );
        }
    }

    /**
     * Closes a share waiting dialog left open when the user returns from the share target app.
     * While the house-owner flag is still 0, it posts 687 so the status is fetched again on every
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        closeShareDialogInSide();
        // A flag of 1 stops the refetch. The 685 reply only ever writes 0 or 1.
        if (_sessionErrorActivity.getHouseOwner() == 0) {
            RxBus.getInstance().post(new RxPermissionSetting(687));
        }
    }

    //检查服务器版本是否比当前版本新
    private void getVersion() {
        // Emits the download URL only when the server's version code is higher than the installed
        // one. For example, server 12 against installed 11 shows the dialog. When the codes are
        // equal or the server's is lower, nothing is emitted and no dialog appears. The work runs
        // on the main thread and is disposed at DESTROY.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    int versionCodeNew = CommUtils.getServiceVersionCode(_sessionErrorActivity);
                    int versionCodeCurrent = AppUtils.getAppVersionCode();
                    // The update service is bound here, before any download, so that
                    // callbackResult is already registered when startUpdateService later starts
                    // the service.
                    if (versionCodeNew > versionCodeCurrent) {
                        Intent intent = new Intent(HomeMainActivity.this, UpdateService.class);
                        String _downLoadUrlCurrent = _sessionErrorActivity.getDownloadurlCurrent();
                        intent.putExtra("url", _downLoadUrlCurrent);
                        // The update service is bound before the dialog shows, so download
                        // progress can reach callbackResult once a download starts. The first
                        // newer-version check binds it; it is unbound at destroy.
                        if (conn == null) {
                            conn = new MyConnHome();
                            bindService(intent, conn, BIND_AUTO_CREATE);
                        }
                        //判定版本号、弹框提示
                        emitter.onNext(_downLoadUrlCurrent);
                        emitter.onComplete();
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String versionCodeNew) throws Exception {
                            // The value received is the download URL emitted above. It is passed
                            // on so the negative button can download from it.
                            showDownLoadDialog(versionCodeNew);
                        }
                    })
            );
        }
    }

    /**
     * Replaces any update dialog that is showing, then builds a new one only while the activity is
     * alive, because showing a dialog on a finished activity throws a window-leak error.
     */
    private void showDownLoadDialog(final String _downLoadUrlCurrent) {
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        //防止窗口溢出异常
        boolean activityAlive = ActivityUtils.isActivityAlive(HomeMainActivity.this);
        if (activityAlive) {
            materialDialog = new MaterialDialog.Builder(HomeMainActivity.this)
                    .title("更新提示：")
                    .titleColor(ContextCompat.getColor(Utils.getApp(), R.color.dark))
                    .content(CommUtils.getUpdateInfo())
                    .contentColor(ContextCompat.getColor(Utils.getApp(), R.color.dark))
                    .positiveText("立即更新")
                    .positiveColor(ContextCompat.getColor(Utils.getApp(), R.color.red_normal))
                    .negativeText("从服务器下载")
                    .negativeColor(ContextCompat.getColor(Utils.getApp(), R.color.colormobutton))
                    .neutralText("取消")
                    .neutralColor(ContextCompat.getColor(Utils.getApp(), R.color.colormobutton))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Opens the app market page for this package instead of downloading. The
                        // market page, not this class, decides what happens next.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //马上更新
                            ToolUtils.goToMarket(mActivityInstance, AppUtils.getAppPackageName());
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //标记退出更新
                            _sessionErrorActivity.setQuitUpdate(true);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        // Downloads from the server. If storage permissions are missing, it first
                        // shows the rationale prompt, then asks for read and write access. When
                        // access is granted it downloads. If a permission is permanently denied,
                        // it opens the settings prompt through mSetting with code 681.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //服务器下载
                            if (!AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                // The rationale text is shown before the system permission dialog,
                                // so the user sees why storage access is needed.
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(HomeMainActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        method_DownLoad(_downLoadUrlCurrent);
                                                    }
                                                })
                                                .onDenied(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> permissions) {
                                                        CommUtils.displayToastShort(HomeMainActivity.this, "获取权限失败");
                                                        if (AndPermission.hasAlwaysDeniedPermission(HomeMainActivity.this, permissions)) {
                                                            mSetting.showSetting(681, HomeMainActivity.this, permissions);
                                                        }
                                                    }
                                                })
                                                .start();
                                    }
                                });
                            } else {
                                method_DownLoad(_downLoadUrlCurrent);
                            }
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        // Whatever closes the dialog marks quit-update on the session, so
                        // methodUpdateVersion will not prompt again while this session object
                        // lasts.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            //标记退出更新
                            _sessionErrorActivity.setQuitUpdate(true);
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .show();
            MDButton positiveAction = materialDialog.getActionButton(DialogAction.POSITIVE);
            positiveAction.setTextSize(15);
        }

    }

    private void method_DownLoad(final String _downLoadUrlCurrent) {
        // The target file name is the part of the current download URL after its last '/'. For
        // example, ".../files/app.apk" gives "downapp/app.apk" under the folder that
        // mkdirExternalCache returns.
        String downloadTxt = CommUtils.mkdirExternalCache("downapp") + File.separator + _sessionErrorActivity.getDownloadurlCurrent().substring(_sessionErrorActivity.getDownloadurlCurrent().lastIndexOf("/") + 1);
        File apkFile = new File(downloadTxt);
        // An APK already at the target path is installed directly when
        // CommUtils.getUninatllApkInfo accepts it. Otherwise, or when no file exists, the update
        // service downloads it again.
        if (FileUtils.isFileExists(apkFile)) {
            boolean uninatllApkInfo = CommUtils.getUninatllApkInfo(Utils.getApp(), apkFile.getAbsolutePath());
            if (uninatllApkInfo) {
                /*安装程序*/
                AppUtils.installApp(apkFile.getAbsolutePath());
            } else {
                startUpdateService(_downLoadUrlCurrent);
            }
        } else {
            startUpdateService(_downLoadUrlCurrent);
        }
    }

    /**
     * Sets quit-update first so that no new prompt appears during the download, then starts
     * UpdateService with the app name and URL, and shows the progress dialog.
     */
    private void startUpdateService(String _downLoadUrlCurrent) {
        //标记退出更新
        _sessionErrorActivity.setQuitUpdate(true);
        // 开启更新服务UpdateService
        // 这里为了把update更好模块化，可以传一些updateService依赖的值
        // 如布局ID，资源ID，动态获取的标题,这里以app_name为例
        Intent updateIntent = new Intent();
        updateIntent.setClass(HomeMainActivity.this, UpdateService.class);
        updateIntent.putExtra("app_name", AppUtils.getAppName());
        updateIntent.putExtra("url", _downLoadUrlCurrent);
        // From Android O onward, a service started from the app must use startForegroundService.
        // That requires the service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            HomeMainActivity.this.startForegroundService(updateIntent);
        } else {
            HomeMainActivity.this.startService(updateIntent);
        }
        // 显示对话框
        showProgressDialog();
    }

    //取消显示TIP对话框
    private void checkDownLoadDialog() {
        // Dialog.cancel also fires the dismiss listener, so calling this while the update prompt
        // is open marks quit-update as well.
        if (materialDialog != null) {
            materialDialog.cancel();
        }
    }

    /**
     * Dismisses the progress dialog only if it is showing. The field is kept, so callbackResult
     * may still write into a hidden dialog.
     */
    private void checkProgressDialog() {
        if (materialDialogProgress != null && materialDialogProgress.isShowing()){
            materialDialogProgress.dismiss();
        }
    }
    //显示等待进度条对话框
    private void showProgressDialog() {
        // apk文件下载过程中，及时取消原来的对话框
        checkDownLoadDialog();
        // Both old dialogs are closed before the new progress dialog replaces the field, so an
        // earlier dialog is not left orphaned on screen.
        checkProgressDialog();
        //防止窗口溢出异常
        boolean activityAlive = ActivityUtils.isActivityAlive(HomeMainActivity.this);
        if (activityAlive) {
            // A determinate bar with a maximum of 100 and min/max text. "后台下载" only dismisses the
            // dialog. "取消下载" asks the service to cancel through the binder, and only once the
            // service has connected.
            materialDialogProgress = new MaterialDialog.Builder(HomeMainActivity.this)
                    .title(AppUtils.getAppName())
                    .content("正在下载中，请稍等")
                    .contentGravity(GravityEnum.CENTER)
                    .progress(false, 100, true)
                    .positiveText("后台下载")
                    .positiveColor(ContextCompat.getColor(Utils.getApp(), R.color.red_normal))
                    .negativeText("取消下载")
                    .negativeColor(ContextCompat.getColor(Utils.getApp(), R.color.colormobutton))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Before MyConnHome receives the binder, the cancel button does
                            // nothing.
                            if (binderInterface != null) {
                                binderInterface.callCancel();
                            }
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .show();
            // 设置进度条的透明度
            ProgressBar progressBar = materialDialogProgress.getProgressBar();
            float alpha = 1.0f;
            progressBar.setAlpha(alpha);
            DialogAction positiveAction = DialogAction.POSITIVE;
            MDButton positive = materialDialogProgress.getActionButton(positiveAction);
            positive.setTextSize(15);
            DialogAction negativeAction = DialogAction.NEGATIVE;
            MDButton negative = materialDialogProgress.getActionButton(negativeAction);
            negative.setTextSize(15);
        }
    }

    /**
     * 7391 applies the once-per-day check in method_HandlerAdDialogShowOrHide. 7392 switches the
     * ad dialog off by storing "hide". 7393 shows the ad right away and skips that check. Each
     * path that shows an ad needs a non-null HomeAdBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventAdDialog(SingleHomeAdAction singleHomeAdAction) {
        if (singleHomeAdAction != null) {
            if (singleHomeAdAction.getMessage() == 7391) {
                HomeAdBean homeAdBean = singleHomeAdAction.getHomeAdBeanController();
                if (homeAdBean != null) {
                    method_HandlerAdDialogShowOrHide(homeAdBean.getPicFullPath() ,homeAdBean.getInterlinkage());
                }
            } else if (singleHomeAdAction.getMessage() == 7392) {
                MMKV.defaultMMKV().encode("p_addialog_show_or_hide", "hide");
            } else if(singleHomeAdAction.getMessage() == 7393){
                if (singleHomeAdAction.getHomeAdBeanController() != null) {
                    method_adSowDialog(singleHomeAdAction.getHomeAdBeanController().getPicFullPath(),singleHomeAdAction.getHomeAdBeanController().getInterlinkage());
                }
            }
        }
    }

    /**
     * 210 rewrites the toolbar title through post, so the change runs on the title view's message
     * queue. 739 passes the scanned text to method_HandlerQRCode. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEvent(final SingleHomeEvent singleHomeEvent) {
        if (singleHomeEvent != null) {
            if (singleHomeEvent.getMessage() == 210) {
                if (toolbarHelperInHome.getTitleTextView() != null) {
                    toolbarHelperInHome.getTitleTextView().post(new Runnable() {
                        @Override
                        public void run() {
                            CommUtils.titleHandler(singleHomeEvent.getShopInfoOrCommunityName(), toolbarHelperInHome.getTitleTextView() ,true);
                        }
                    });
                }
            } else if (singleHomeEvent.getMessage() == 739) {
                method_HandlerQRCode(singleHomeEvent.getContentValue());
            }
        }
    }

    /**
     * 214 refreshes the cart badge from the session's total count. 215 hands the "mine" badge to
     * ToolUtils for its own count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventNumber(EventNumber eventNumber) {
        if (eventNumber != null) {
            if (eventNumber.getMsg() == 214) {
                methodHandlerTextViewNumber();
            } else if (eventNumber.getMsg() == 215) {
                ToolUtils.methodHandlerMessageTextViewNumber(_sessionErrorActivity, badgeViewMine);
            }
        }
    }

    //关闭下方分享到弹框
    private void closeShareDialgBottom(BaseBottomDialog baseBottomDialog) {
        // Dismisses only when the inner dialog exists and is showing. A sheet that has not yet
        // created its dialog is left alone.
        if (baseBottomDialog != null) {
            if (baseBottomDialog.getDialog() != null && baseBottomDialog.getDialog().isShowing()) {
                baseBottomDialog.dismissBottomDialog();
            }
        }
    }

    /**
     * 2140 closes any open share sheet, then builds a new one from paydialogshare. The new sheet
     * is filled by initShareView when it binds its view, so it reads the share cache at that
     * moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventShare(EventShare eventShare) {
        if (eventShare != null) {
            if (eventShare.getMsg() == 2140) {
                //下方底部分享功能弹框
                closeShareDialgBottom(shareDialogBottomOutside);
                shareDialogBottomOutside = BottomDialog
                        .create(getSupportFragmentManager())
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                initShareView(v);
                            }
                        })
                        .setLayoutRes(R.layout.paydialogshare)
                        .setDimAmount(0.5f)
                        .setCancelOutside(true)
                        .setTag("sharedialogshare")
                        .show();
            }
        }
    }

    /**
     * Fills the share sheet from the MMKV share cache that the 6380 reply writes. If the cache is
     * empty, the image, recommend code and link fields come out empty.
     */
    private void initShareView(View v) {
        RoundTextView textviewshareCancel = (RoundTextView) v.findViewById(R.id.textviewcancelshare);
        textviewshareCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (shareDialogBottomOutside != null) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }
        });
        ImageView imageViewSacn = (ImageView) v.findViewById(R.id.imageviewqrcode);
        imageViewSacn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                CommUtils.methodBigImageView(HomeMainActivity.this,MMKV.defaultMMKV().decodeString("shareImg"));
            }
        });
        // The decode defaults to "" before trim, which avoids a NullPointerException when no share
        // image has been cached yet.
        Glide.with(Utils.getApp()).load(MMKV.defaultMMKV().decodeString("shareImg", "").trim()).into(imageViewSacn);
        LinearLayout layoutcontentrecommendcode = (LinearLayout) v.findViewById(R.id.layoutcontentrecommendcode);
        TextView textViewMineRecommendCode = (TextView) v.findViewById(R.id.textviewminerecommendcode);
        // The recommend-code row is shown only when a code is cached. Otherwise it is removed from
        // the layout.
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("sharerecommendcode"))) {
            CommUtils.setViewVisible(layoutcontentrecommendcode);
            textViewMineRecommendCode.setText(MMKV.defaultMMKV().decodeString("sharerecommendcode"));
        }else{
            CommUtils.setViewGone(layoutcontentrecommendcode);
        }
        // Each ShareBean's index, not its position in the list, selects the action in
        // methodShareItem. That keeps the copy-link item at index 5 wherever it sits in the grid.
        final ArrayList<ShareBean> shareBeanArrayList = new ArrayList<>();
        ShareBean shareBean0 = new ShareBean();
        shareBean0.setShowWord("微信");
        shareBean0.setIcon(R.drawable.umeng_socialize_wechat);
        shareBean0.setIndex(0);
        shareBean0.setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        shareBeanArrayList.add(shareBean0);
        ShareBean shareBean1 = new ShareBean();
        shareBean1.setShowWord("微信朋友圈");
        shareBean1.setIcon(R.drawable.umeng_socialize_wxcircle);
        shareBean1.setIndex(1);
        shareBean1.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
        shareBeanArrayList.add(shareBean1);
        ShareBean shareBean2 = new ShareBean();
        shareBean2.setShowWord("微信收藏");
        shareBean2.setIcon(R.drawable.umeng_socialize_fav);
        shareBean2.setIndex(2);
        shareBean2.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE.toSnsPlatform());
        shareBeanArrayList.add(shareBean2);
        ShareBean shareBean3 = new ShareBean();
        shareBean3.setShowWord("QQ");
        shareBean3.setIcon(R.drawable.umeng_socialize_qq);
        shareBean3.setIndex(3);
        shareBean3.setPlatform(SHARE_MEDIA.QQ.toSnsPlatform());
        ShareBean shareBean4 = new ShareBean();
        shareBean4.setShowWord("QQ空间");
        shareBean4.setIcon(R.drawable.umeng_socialize_qzone);
        shareBean4.setIndex(4);
        shareBean4.setPlatform(SHARE_MEDIA.QZONE.toSnsPlatform());
        ShareBean shareBean5 = new ShareBean();
        shareBean5.setShowWord("复制链接");
        shareBean5.setIcon(R.drawable.umeng_socialize_copyurl);
        shareBean5.setIndex(5);
        shareBean5.setPlatform(SHARE_MEDIA.createSnsPlatform("复制链接",
                "复制链接",
                "umeng_socialize_copyurl",
                "umeng_socialize_copyurl",0));
        shareBeanArrayList.add(shareBean5);
        RecyclerView recyclerviewShareToInside = (RecyclerView) v.findViewById(R.id.recyclerviewshare);
        // The share targets are laid out in a grid of four columns.
        recyclerviewShareToInside.setLayoutManager(new GridLayoutManager(this,4));
        ShareViewAdapter shareViewAdapterInside = new ShareViewAdapter(R.layout.shareinside,shareBeanArrayList);
        recyclerviewShareToInside.setAdapter(shareViewAdapterInside);
        shareViewAdapterInside.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs the chosen share action, then closes the sheet whether or not a share
                // actually started.
                ShareBean shareBeanItem = (ShareBean) adapter.getItem(position);
                if (shareBeanItem != null) {
                    methodShareItem(shareBeanItem);
                }
                if (!ObjectUtils.isEmpty(shareDialogBottomOutside)) {
                    closeShareDialgBottom(shareDialogBottomOutside);
                }
            }

            // Dispatches on the bean's index. 0, 1 and 2 share the cached link to a WeChat chat,
            // moments or favorites when a WeChat client is installed, and otherwise show an alert.
            // 5 copies the cached link to the clipboard, or a fixed fallback address when none is
            // cached.
            private void methodShareItem(ShareBean _shareBeanItem) {
                switch (_shareBeanItem.getIndex()) {
                    case 0:
                        if (mWinXinApi.isWXAppInstalled()) {
                            shareUrlLink(SHARE_MEDIA.WEIXIN);
                        }else{
                            method_showAlert("您还未安装微信或微信版本过低~");
                        }
                        break;
                    case 1:
                        if (mWinXinApi.isWXAppInstalled()) {
                            int supportApi = mWinXinApi.getWXAppSupportAPI();//判断当前微信版本是否不小于分享到朋友圈的最低支持版本
                            // Moments sharing also needs the client's supported API level to be at
                            // least the fixed threshold. A lower level gets the "version too low"
                            // alert instead.
                            if (supportApi >= 553779201) {
                                shareUrlLink(SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                method_showAlert("您的微信版本过低~");
                            }
                        } else {
                            method_showAlert("您还未安装微信或微信版本过低~");
                        }
                        break;
                    case 2:
                        if (mWinXinApi.isWXAppInstalled()) {
                            shareUrlLink(SHARE_MEDIA.WEIXIN_FAVORITE);
                        } else {
                            method_showAlert("您还未安装微信或微信版本过低~");
                        }
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        // An empty or missing cached link falls back to the fixed address, so the
                        // copy action always puts some text on the clipboard.
                        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("shareLink"))) {
                            CommUtils.methodCopyClip(MMKV.defaultMMKV().decodeString("shareLink"),true);
                        }else{
                            CommUtils.methodCopyClip("http://app.example/",true);
                        }
                        break;
                }
            }

            /*链接分享*/
            private void shareUrlLink(SHARE_MEDIA share_media) {

                // The thumbnail is always the bundled share_img_bg drawable, converted to a bitmap
                // and compressed as a scaled PNG. The link, title and description come from the
                // MMKV share cache.
                Drawable drawable = ContextCompat.getDrawable(mActivityInstance, R.drawable.share_img_bg);
                Bitmap bitmap = BitmapUtil.drawableToBitamp(drawable);
                UMImage umImage = new UMImage(HomeMainActivity.this,bitmap);
                //压缩格式设置
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                //大小压缩，默认为大小压缩，适合普通很大的图
                //压缩格式设置
                umImage.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb(MMKV.defaultMMKV().decodeString("shareLink"));
                web.setTitle(MMKV.defaultMMKV().decodeString("sharetitle"));//标题
                web.setThumb(umImage);  //缩略图
                web.setDescription(MMKV.defaultMMKV().decodeString("shareContent"));//描述

                // mShareListener shows a waiting dialog when the share starts and closes it on
                // result, error or cancel.
                new ShareAction(HomeMainActivity.this)
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(mShareListener)
                        .share();

            }

        });
    }
    /**
     * Closes the previous alert first, then shows a cancelable one with a single close button.
     * Only one alert is held in mAlertView at a time.
     */
    private void method_showAlert(String _strInfo) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", _strInfo, null, new String[]{"关    闭"}, null, HomeMainActivity.this, AlertView.Style.Alert, null);
        mAlertView.setCancelable(true).show();
    }

    /**
     * Reads the cart total from the session and posts it to the badge. A negative total is
     * ignored, and zero is passed through unchanged.
     */
    private void methodHandlerTextViewNumber() {
        if (_sessionErrorActivity != null) {
            final int counter = _sessionErrorActivity.getTotalNumber();
            if (counter >= 0) {
                //更新小红点
                if (badgeView != null) {
                    // Posting defers the badge update to the badge view's message queue.
                    badgeView.post(new Runnable() {
                        @Override
                        public void run() {
                            badgeView.setBadgeNumber(counter);
                        }
                    });
                }
            }
        }

    }

    /**
     * Refreshes the share cache each time the activity starts, so a share sheet opened later uses
     * data fetched on this start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getShareInfo();
    }

    //===============================================================================================
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelperInHome) {
        // Keeps the toolbar helper given by the base class. The handler cases and the event
        // methods dereference it, so it must be set before the first tab message is handled.
        this.toolbarHelperInHome = toolbarHelperInHome;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_main;
    }

    /**
     * Fragments are built before the listener is installed and rb_home is checked. The check fires
     * MyOnTabChangeListener, which reads mBaseFragment and shows the home fragment.
     */
    @Override
    protected void initViews() {
        //设置icon大小
        CommUtils.setButtonDrawable(rbHome);
        CommUtils.setButtonDrawable(rbGongxiao);
        CommUtils.setButtonDrawable(rbShopcart);
        CommUtils.setButtonDrawable(rbMine);

        // initFragment must come first, because getFragment indexes into the list as soon as the
        // first tab is checked.
        initFragment();
        if (mRg_main != null) {
            mRg_main.setOnCheckedChangeListener(new MyOnTabChangeListener());
            mRg_main.check(R.id.rb_home);
            _sessionErrorActivity.setRadioGroupMain(mRg_main);
            //购物车角标初始化
            badgeView = new QBadgeView(this);
            // Both badges are bound to overlay buttons, show exact counts with a shadow, and are
            // offset by 14 horizontally, in dp according to the true flag.
            badgeView.bindTarget(buttonOverlayShopcart);
            /*是否显示阴影覆盖区域  true：显示*/
            badgeView.setShowShadow(true);
            badgeView.setExactMode(true);
            badgeView.setGravityOffset(14,0,true);
            //我的角标初始化
            badgeViewMine = new QBadgeView(this);
            badgeViewMine.bindTarget(buttonOverlayMine);
            badgeViewMine.setShowShadow(true);
            badgeViewMine.setExactMode(true);
            badgeViewMine.setGravityOffset(14,0,true);

        }
    }

    /*扫码结果处理*/
    private void method_HandlerQRCode(final String _contentResult) {
        if (!TextUtils.isEmpty(_contentResult)) {
            // Empty text is ignored. The branches are tried in order. An http link with appType=2
            // opens WebGoodDetaillActivity. Another http link with homemenu posts a tab jump, or
            // shows the link dialog if its tail is not a number. Any other http link shows the
            // link dialog. Non-http JSON with a qrcod_login object opens the login sheet. Anything
            // else is shown as plain text with a copy button.
            if (_contentResult.contains("http") && _contentResult.contains("appType=2")) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_webview_flag",2612);
                bundle.putString("extrtbroadcasturl",_contentResult);
                bundle.putBoolean("extra_webview_nomal",true);
                ActivityUtils.startActivity(bundle,WebGoodDetaillActivity.class);
            } else {
                if (_contentResult.contains("http") && !_contentResult.contains("appType=2")) {
                    if (_contentResult.contains("homemenu")) {
                        // Takes everything after the last '=' as the target tab number. For
                        // example, "...homemenu=3" gives "3". A tail that is not a plain integer
                        // goes through the link dialog.
                        String substringLinkJump = _contentResult.substring(_contentResult.lastIndexOf("=") + 1);
                        // A link that ends in "=" gives an empty tail and does nothing at all.
                        if (!TextUtils.isEmpty(substringLinkJump)) {
                            try {
                                EventBus.getDefault().post(new SingleJumpToQrCode(Integer.parseInt(substringLinkJump),_contentResult));
                            } catch (NumberFormatException e) {
                                CommUtils.linkJumpDialog(this, this, _contentResult);
                            }
                        }
                    } else {
                        CommUtils.linkJumpDialog(this, this, _contentResult);
                    }
                } else {
                    // Both checks are needed. The text must mention qrcod_login and must parse as
                    // a JSON object before Gson maps it into LoginQRcodeOutSideBean.
                    if (_contentResult.contains("qrcod_login") && JSON.isValidObject(_contentResult)) {
                        LoginQRcodeOutSideBean loginQRcodeOutSideBean = GsonUtils.fromJson(_contentResult, LoginQRcodeOutSideBean.class);
                        if (!ObjectUtils.isEmpty(loginQRcodeOutSideBean)) {
                            final LoginQRcodeInSideBean loginQRcodeInSideBean = loginQRcodeOutSideBean.getQrcod_login();
                            if (loginQRcodeInSideBean != null) {
                                //关闭上一次弹框
                                closeLoginBottomDialog(loginBottomDialog);
                                loginBottomDialog = BottomDialog
                                        .create(getSupportFragmentManager())
                                        .setViewListener(new BottomDialog.ViewListener() {
                                            @Override
                                            public void bindView(View v) {
                                                // A missing information string is replaced with a
                                                // default prompt before the sheet is filled. The
                                                // replacement is written into the bean, so the
                                                // upload also sends it.
                                                if (!TextUtils.isEmpty(loginQRcodeInSideBean.getInformation())) {
                                                    initLoginBottomDialog(v, loginQRcodeInSideBean);
                                                } else {
                                                    loginQRcodeInSideBean.setInformation("扫码登录确认");
                                                    initLoginBottomDialog(v, loginQRcodeInSideBean);
                                                }

                                            }
                                        })
                                        .setLayoutRes(R.layout.loginbottomdialog)
                                        .setDimAmount(0.5f)
                                        .setCancelOutside(true)
                                        .setTag("loginbottomdialog")
                                        .show();
                            }
                        }
                    } else {
                        // Fallback for any other scanned text. The content is shown as it is, and
                        // "复制文本" copies it to the clipboard with a centred toast.
                        MaterialDialog materialDialog = new MaterialDialog.Builder(HomeMainActivity.this)
                                .title("扫描内容")
                                .content(_contentResult)
                                .positiveText("复制文本")
                                .negativeText("关闭")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        //正面：复制文本
                                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData newPlainText = ClipData.newPlainText("newPlainTextLabel", _contentResult);
                                        cmb.setPrimaryClip(newPlainText);
                                        ToastUtils.make().setGravity(Gravity.CENTER,0,0);
                                        ToastUtils.showShort("复制成功~");
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        //反面：关闭

                                    }
                                })
                                .cancelable(true)
                                .show();
                    }
                }
            }
        }
    }
    //    购物车头部设置
    private void setEditHiden() {
        // Clears the right-hand toolbar text. Every tab message except the cart one calls it, so
        // leaving the cart tab removes the edit control.
        toolbarHelperInHome.setTextViewRight(false, "");
    }

    private void setEditAttribute() {
        toolbarHelperInHome.setTextViewRight(true, "编辑");
        // A debounced tap on the right-hand area posts EventBusToShopCart(2734) through
        // method_buttonRight.
        toolbarHelperInHome.setLayoutRight(true, 1, "编辑", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                method_buttonRight();
            }
        });
    }

    private void setFinishAttribute() {
        toolbarHelperInHome.setTextViewRight(true, "完成");
    }

    private void method_buttonRight() {
        EventBus.getDefault().post(new EventBusToShopCart(2734));
    }

    @Override
    protected void onClickNodata(View view) {

    }

    @Override
    protected void methodBack() {

    }

    @Override
    protected void gainDatas() {

    }
    //===============================================================================================
    private class MyOnTabChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Sets position to the tab index that getFragment uses, posts the tab's toolbar message,
         * and then swaps fragments. Home asks for the house status again only while the flag is 0.
         * Mine asks for it on every selection and also runs the ad preload. An unknown id falls
         * back to home.
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rb_home:
                    position = 0;
                    sendMsg(mHandler,HANDLER_TOOBAR_VISIBLE_HOME,"R.id.rb_home");
                    //判定房产信息
                    if (_sessionErrorActivity.getHouseOwner() == 0) {
                        // The flag check keeps the home tab from sending a status request on every
                        // selection once ownership is known.
                        RxBus.getInstance().post(new RxPermissionSetting(687));
                    }
                    break;
                case R.id.rb_gongxiao:
                    position = 1;
                    sendMsg(mHandler,HANDLER_TOOBAR_GONE_GONGXIAO,"R.id.rb_gongxiao");
                    break;
                case R.id.rb_shopcart:
                    position = 2;
                    sendMsg(mHandler, HANDLER_TOOBAR_VISIBLE_SHOPCART,"R.id.rb_shopcart");
                    break;
                case R.id.rb_mine:
                    position = 3;
                    sendMsg(mHandler, HANDLER_TOOBAR_VISIBLE_MINE,"R.id.rb_mine");
                    //判定房产信息
                    RxBus.getInstance().post(new RxPermissionSetting(687));
                    //加载广告动画
                    BitmapUtil.methodNeedPreloadAdvertiseMent(mActivityInstance, new PreloadAdvertiseMentSubListener(){
                        @Override
                        public void afterPreloadAdvertiseMent() {
                            super.afterPreloadAdvertiseMent();
                        }
                    });
                    break;
                default:
                    position = 0;
                    sendMsg(mHandler,HANDLER_TOOBAR_VISIBLE_HOME,"R.id.rb_home");
                    break;
            }
            /*点击fragment切换*/
            FragmentClamour fragment = getFragment();
            // Runs after position is updated, so getFragment returns the fragment for the tab just
            // selected.
            switchFrament(mContent, fragment);
        }
    }

    /**
     * The list order defines the tab indexes: 0 HomeFragment, 1 GoodsMainFragment, 2
     * ShopCartTwoFragment, 3 MineFragment. It must match the positions set in
     * MyOnTabChangeListener. Clearing first keeps the list at four items if this is called again.
     */
    private void initFragment() {
        if (mBaseFragment == null) {
            mBaseFragment = new ArrayList<>();
        }
        mBaseFragment.clear();
        mBaseFragment.add(HomeFragment.newInstance());
        mBaseFragment.add(GoodsMainFragment.newInstance());
        mBaseFragment.add(ShopCartTwoFragment.newInstance());
        mBaseFragment.add(MineFragment.newInstance());
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * adds the target into realtabcontenthomemain the first time, or shows it again later. So each
     * fragment is created once and then kept. For example, going home to cart adds cart, and cart
     * back to home only hides cart and shows home.
     */
    private void switchFrament(Fragment from, Fragment to) {
        if (from != to) {
            mContent = to;
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                if (from != null) {
                    FragmentUtils.hide(from);
                }
                if (to != null) {
                    FragmentUtils.add(getSupportFragmentManager(), to, R.id.realtabcontenthomemain);
                }
            } else {
                // 隐藏当前的fragment，显示下一个
                if (from != null) {
                    FragmentUtils.hide(from);
                }
                if (to != null) {
                    FragmentUtils.show(to);
                }
            }
        }
    }

    /**
     * Returns the fragment at the current position. The listener only ever sets position to 0
     * through 3, which matches the list built by initFragment.
     */
    private FragmentClamour getFragment() {
        // 通过当前点击的position 获取对应的fragment
        return mBaseFragment.get(position);
    }

    /**
     * The first back press (not an auto-repeat) shows a toast, sets isExit and schedules its reset
     * after 2000 ms. A second press before then closes the session, finishes this and every other
     * activity, and exits the process. Returning false without calling super means the base class
     * never handles the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!isExit) {
                isExit = true;
                CommUtils.displayToastShort(this, getResources().getString(R.string.textexit));
                extiHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                // 关闭会话
                if (_sessionErrorActivity != null) {
                    // Observers are removed before the session is closed and set to null, so
                    // nothing is notified during shutdown.
                    _sessionErrorActivity.deleteObservers();
                    _sessionErrorActivity.close();
                    _sessionErrorActivity = null;
                }
                boolean activityAlive = ActivityUtils.isActivityAlive(this);
                if (activityAlive) {
                    ActivityUtils.finishActivity(this);
                }
                //清除栈的内容
                if (MianTaskManager.getInstance(this) != null) {
                    MianTaskManager.getInstance(this).finishAllActivity();
                }
                //清除栈的内容
                ActivityUtils.finishAllActivities();
                AppUtils.exitApp();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    //===============================================================================================
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI so the share SDK can finish flows for platforms that answer
        // through activity results.
        UMShareAPI.get(HomeMainActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The weak reference is used only to check that the activity is alive before the waiting
     * dialog is built. The dialogs themselves are created against the outer activity.
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<HomeMainActivity> mActivityWeakReference;

        private CustomShareListener(HomeMainActivity mainActivity) {
            mActivityWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            closeShareDialogInSide();
            // Building a dialog on a finished activity would throw, so the waiting dialog is
            // skipped in that case.
            if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
                if(ActivityUtils.isActivityAlive(mActivityWeakReference.get())) {
                    shareDialogInside = new MaterialDialog.Builder(HomeMainActivity.this)
                            .content("请稍等~")
                            .progress(true, 0)
                            .show();
                }
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Result, error and cancel all end by closing the waiting dialog, so it never outlives
            // the share attempt.
            closeShareDialogInSide();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                CommUtils.displayToastShort(mActivityInstance,t.getLocalizedMessage().toString());
            }
            closeShareDialogInSide();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            closeShareDialogInSide();
        }
    }

    /**
     * When the activity stops, the update prompt and the progress dialog are dismissed. Cancelling
     * the prompt fires its dismiss listener, which also marks quit-update.
     */
    @Override
    protected void onStop() {
        super.onStop();
        checkDownLoadDialog();
        checkProgressDialog();
    }

    /**
     * Stretches the sheet's root layout to fill the dialog, shows the information text, and wires
     * three debounced buttons. Close and cancel dismiss the sheet. Login uploads the scanned data
     * as request 767.
     */
    private void initLoginBottomDialog(View view, final LoginQRcodeInSideBean loginQRcodeInSideBean) {
        RelativeLayout layoutInLoginQrcode = (RelativeLayout) view.findViewById(R.id.layoutallcontentinloginqrcode);
        // MATCH_PARENT on both axes makes the content fill the bottom dialog's window.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutInLoginQrcode.setLayoutParams(layoutParams);
        TextView closeInLoginQrcode = (TextView) view.findViewById(R.id.textviewcloseinloginqrcode);
        TextView cancelInLoginQrcode = (TextView) view.findViewById(R.id.buttoncancelinloginqrcode);
        RoundTextView loginInLoginQrcode = (RoundTextView) view.findViewById(R.id.buttonlogininloginqrcode);
        TextView textviewShowInfomationInLoginQrcode = (TextView) view.findViewById(R.id.textviewinloginqrcode);
        CommUtils.setText(textviewShowInfomationInLoginQrcode,loginQRcodeInSideBean.getInformation());
        closeInLoginQrcode.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                //点击对话框关闭按钮
                closeLoginBottomDialog(loginBottomDialog);
            }
        });
        cancelInLoginQrcode.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                //点击取消按钮
                closeLoginBottomDialog(loginBottomDialog);
            }
        });
        loginInLoginQrcode.setOnClickListener(new ClickUtils.OnDebouncingClickListener(){
            @Override
            public void onDebouncingClick(View v) {
                //点击登录按钮：上传扫码登录信息
                methodUpLoadQRcode(loginQRcodeInSideBean);
            }
        });
    }

    //关闭扫码登录弹框
    private void closeLoginBottomDialog(BaseBottomDialog baseBottomDialog) {
        // Same guard as closeShareDialgBottom: it dismisses only when the inner dialog exists and
        // is showing.
        if (baseBottomDialog != null) {
            if (baseBottomDialog.getDialog() != null && baseBottomDialog.getDialog().isShowing()) {
                baseBottomDialog.dismissBottomDialog();
            }
        }

    }

    //请求上传二维码
    private void methodUpLoadQRcode(LoginQRcodeInSideBean loginQRcodeInSideBean) {
        // Sends the five scanned fields as the JSON body. The same map goes along as user data, so
        // a 767 failure log records what was sent.
        Request<JSONObject> requestUploadQRcode = NoHttp.createJsonObjectRequest(Constants.getInstance().getPhoneCode(), RequestMethod.POST);
        Map<String,Object> map = new HashMap<>();
        map.put("dzzw",loginQRcodeInSideBean.getDzzw());
        map.put("endTime",loginQRcodeInSideBean.getEndTime());
        map.put("information",loginQRcodeInSideBean.getInformation());
        map.put("qrcodeId",loginQRcodeInSideBean.getQrcodeId());
        map.put("type",loginQRcodeInSideBean.getType());
        requestUploadQRcode.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(767,requestUploadQRcode,map,httpListener,true,true);

    }

    //广告业务处理
    private void method_HandlerAdDialogShowOrHide(String adUrl,String _interlinkage) {
        // Runs only while the stored switch reads "show", which 7392 turns off. On the first call
        // of a new day it stores the day and a count of 1, and shows the ad. Later calls on the
        // same day show nothing.
        if (TextUtils.equals(MMKV.defaultMMKV().decodeString("p_addialog_show_or_hide"), "show")) {
            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

            int lastDay = MMKV.defaultMMKV().decodeInt("p_addialog_lastday");

            int frequency = MMKV.defaultMMKV().decodeInt("p_addialog_frequency");

            // For example, with lastDay 120 and today 121, the else branch stores 121 and a count
            // of 1, and shows the ad. A second call on day 121 finds a count of 1, which is not
            // below 1, so nothing changes and nothing is shown.
            if (currentDay == lastDay) {//当前天数和上次天数相等
                if (frequency < 1) {
                    MMKV.defaultMMKV().encode("p_addialog_lastday", lastDay);
                    MMKV.defaultMMKV().encode("p_addialog_frequency", frequency + 1);
                }
            } else {//当前天数和上次天数不等
                MMKV.defaultMMKV().encode("p_addialog_lastday", currentDay);
                MMKV.defaultMMKV().encode("p_addialog_frequency", 1);
                method_adSowDialog(adUrl,_interlinkage);
            }
        }
    }

    /**
     * Wraps the image in a one-item AdInfo list and shows it in a closeable AdManager dialog. The
     * link's form decides where a tap goes.
     */
    private void method_adSowDialog(String adUrl,String _interlinkage) {
        List<AdInfo> adInfos = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setActivityImg(adUrl);
        adInfo.setTitle("");
        adInfos.add(adInfo);
        final AdManager adManager = new AdManager(this, adInfos);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advertisement) {
                // An http link opens the in-app web page. A link starting with the alipays scheme
                // goes to Alipay. A link starting with "open.wechat" opens a WeChat mini program.
                // Other links do nothing beyond closing the dialog.
                if (_interlinkage.contains("http")) {
                    CommUtils.method_nomalJumpToWeb("详情", 888, 889, 101, _interlinkage, true);
                } else {
                    if (_interlinkage.startsWith("alipays://platformapi/startapp?")) {
                        //跳转到支付宝
                        methodJumpToAlipay(_interlinkage);
                    } else {
                        if (_interlinkage.startsWith("open.wechat")) {
                            //跳转到微信小程序
                            String substring = _interlinkage.substring(14);
                            String replyOrigiId = substring;
                            if (substring != null) {
                                if (substring.contains("?")) {
                                    String[] split = substring.split("\\?");
                                    if (split != null) {
                                        replyOrigiId = split[0];
                                    } else {
                                        replyOrigiId = "";
                                    }
                                }
                                if (!TextUtils.isEmpty(replyOrigiId)) {
                                    methodJumpToWechat(replyOrigiId);
                                } else {
                                    CommUtils.method_showAlertView(mActivityInstance, StringUtils.getString(R.string.mini_program_parameter_is_null), null).setCancelable(true).show();
                                }
                            } else {
                                CommUtils.method_showAlertView(mActivityInstance, StringUtils.getString(R.string.mini_program_parameter_is_null), null).setCancelable(true).show();
                            }
                        }
                    }
                }
                // The ad dialog is closed after every tap, whichever branch ran.
                if (adManager != null) {
                    adManager.dismissAdDialog();
                }
            }
        });
        // A closeable dialog lets the user dismiss the ad without tapping it.
        adManager.setDialogCloseable(true);
        adManager.showAdDialog(-11);
    }

    /**
     * Launches the release build of the mini program, with an empty path so its home page opens.
     * It uses a fresh API handle rather than mWinXinApi. Without a WeChat client installed, an
     * alert is shown instead.
     */
    private void methodJumpToWechat(String replyOrigiId) {
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            //跳转
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // userName carries the id taken from the ad link in method_adSowDialog.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = replyOrigiId; // 小程序原始id
            req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            wxapi.sendReq(req);
        } else {
            CommUtils.method_showAlertViewSingle(this,"提示",StringUtils.getString(R.string.mini_program_wechat_not_install),true);
        }
    }

    /**
     * Checks with a plain alipays URI whether any installed app can handle the scheme before it
     * launches the full link. With no handler, it shows a toast. Exceptions are printed and
     * dropped.
     */
    private void methodJumpToAlipay(String _interlinkage) {
        try {
            // 检测是否有相关的支付宝APP
            Uri uri = Uri.parse("alipays://platformapi/startApp");
            // The probe intent is only resolved, never started. The real intent below carries the
            // ad's own link.
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            if (it.resolveActivity(getPackageManager()) != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_interlinkage));
                startActivity(intent);
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.abnormal_action));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconfigures the toolbar for each tab and runs two other tasks. It holds the activity weakly
     * and ignores messages once the activity is gone.
     */
    private class BetterHanlderInHomeMainActivity extends Handler {
        private final WeakReference<HomeMainActivity> mActivityInitialize;

        private BetterHanlderInHomeMainActivity(HomeMainActivity mainActivity) {
            mActivityInitialize = new WeakReference<HomeMainActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are dropped.
            final HomeMainActivity currentActivity = mActivityInitialize.get();
            if (currentActivity != null) {
                switch (msg.what) {
                    // Home shows the scan button, which runs the permission-checked scanner, and a
                    // phone icon that opens GovernmentPhoneActivity. The title comes from the
                    // session's community name.
                    case HANDLER_TOOBAR_VISIBLE_HOME:
                        currentActivity.toolbarHelperInHome.getToolbar().setVisibility(View.VISIBLE);
                        currentActivity.setEditHiden();
                        currentActivity.toolbarHelperInHome.setLayoutSao(true, new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View view) {
                                currentActivity.method_QRcode();
                            }
                        });
                        currentActivity.toolbarHelperInHome.setTelephoneRight(true, R.drawable.lianxi, new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                ActivityUtils.startActivity(GovernmentPhoneActivity.class);
                            }
                        });
                        //判定头部地址
                        CommUtils.titleHandler(currentActivity._sessionErrorActivity.getShopInfoOrCommunityName(), currentActivity.toolbarHelperInHome.getTitleTextView() ,true);
                        //设置地址选择
                        if (currentActivity.toolbarHelperInHome.getTitleTextView() != null) {
                            // The title listener stays attached after leaving home, so it checks
                            // that rb_home is still selected before it opens CityPickerActivity
                            // with the current name and origin code 260.
                            currentActivity.toolbarHelperInHome.getTitleTextView().setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    if (currentActivity.mRg_main != null) {
                                        if (currentActivity.mRg_main.getCheckedRadioButtonId() == R.id.rb_home) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("extra_jumpfrom_communityname",currentActivity._sessionErrorActivity.getShopInfoOrCommunityName());
                                            bundle.putInt("extra_jumpfrom_where",260);
                                            ActivityUtils.startActivity(bundle,CityPickerActivity.class);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    // The goods tab hides the scan and phone controls and uses a fixed title. The
                    // false flag passed to titleHandler differs from the home case.
                    case HANDLER_TOOBAR_GONE_GONGXIAO:
                        currentActivity.toolbarHelperInHome.getToolbar().setVisibility(View.VISIBLE);
                        currentActivity.setEditHiden();
                        currentActivity.toolbarHelperInHome.setLayoutSao(false, null);
                        currentActivity.toolbarHelperInHome.setTelephoneRight(false, R.drawable.lianxi, null);
                        CommUtils.titleHandler("商品团购", currentActivity.toolbarHelperInHome.getTitleTextView() ,false);
                        break;
                    // Unlike the other tabs, the cart case leaves the right-hand text alone. The
                    // cart screen sets it through EventBusToHome 2730 to 2732.
                    case HANDLER_TOOBAR_VISIBLE_SHOPCART:
                        currentActivity.toolbarHelperInHome.getToolbar().setVisibility(View.VISIBLE);
                        currentActivity.toolbarHelperInHome.setLayoutSao(false, null);
                        currentActivity.toolbarHelperInHome.setTelephoneRight(false, R.drawable.lianxi, null);
                        CommUtils.titleHandler("购物车", currentActivity.toolbarHelperInHome.getTitleTextView(), false);
                        break;
                    case HANDLER_TOOBAR_VISIBLE_MINE:
                        currentActivity.toolbarHelperInHome.getToolbar().setVisibility(View.VISIBLE);
                        currentActivity.setEditHiden();
                        currentActivity.toolbarHelperInHome.setLayoutSao(false, null);
                        currentActivity.toolbarHelperInHome.setTelephoneRight(false, R.drawable.lianxi, null);
                        CommUtils.titleHandler("个人中心", currentActivity.toolbarHelperInHome.getTitleTextView(), false);
                        break;
                    // Expects msg.obj to be the HashMap of coordinates. It is passed unchanged to
                    // upLoadBDLocationInfo.
                    case HANDLER_BDLOCATIONINFO:
                        HashMap<String, Object> aMapParam = (HashMap<String, Object>) msg.obj;
                        upLoadBDLocationInfo(aMapParam);
                        break;
                    // Triggered by RxBus 686 and shows the alert asking the user to add property
                    // information.
                    case HANDLER_ISHOUSEOWNER:
                        currentActivity.methodAlertIsHouseOwner();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Connects UpdateService to this activity's download progress. The binder is stored for the
     * cancel button, and callbackResult is registered with it.
     */
    private class MyConnHome implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes UpdateService returns a binder that implements BinderInterface.
            binderInterface = (BinderInterface) service;
            //设置接口回调
            if (binderInterface != null) {
                binderInterface.addCallBack(callbackResult);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * setIntent must come before processExtraData, which reads getIntent(). Without it, a new
     * intent would be handled with the old extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Maps the "loginkey" extra to a tab. 406 selects goods, 6740 selects cart, 404, 407 and 409
     * select mine, and the other listed codes select home. 0 (absent) or any unlisted value leaves
     * the current tab as it is.
     */
    private void processExtraData() {
        int loginkey = getIntent().getIntExtra("loginkey", 0);
        switch (loginkey) {
            case 402:
                method_toHome();
                break;
            case 404:
                method_toMine();
                break;
            case 405:
                method_toHome();
                break;
            case 406:
                //跳转到商品主页
                method_toGoodMain();
                break;
            case 6740:
                method_toShopCart();
                break;
            case 407:
                method_toMine();
                break;
            case 408:
                method_toHome();
                break;
            case 409:
                method_toMine();
                break;
            case 410:
                method_toHome();
                break;
            case 674:
                method_toHome();
                break;
            case 679:
                method_toHome();
                break;
            case 6791:
                method_toHome();
                break;
            case 20401:
                method_toHome();
                break;
            default:
                break;
        }
    }

    /**
     * check() on the RadioGroup fires MyOnTabChangeListener, so each of these helpers also updates
     * the toolbar and the fragment.
     */
    private void method_toGoodMain() {
        if (mRg_main != null) {
            mRg_main.check(R.id.rb_gongxiao);
        }
    }

    private void method_toShopCart() {
        if (mRg_main != null) {
            mRg_main.check(R.id.rb_shopcart);
        }
    }

    private void method_toHome() {
        if (mRg_main != null) {
            mRg_main.check(R.id.rb_home);
        }
    }

    private void method_toMine() {
        if (mRg_main != null) {
            mRg_main.check(R.id.rb_mine);
        }
    }
    //=================================================================================================
    //权限处理
    private void method_QRcode() {
        // The scanner opens straight away only when camera, write and read permissions are all
        // held. Otherwise a rationale is shown first, then all three are requested together. A
        // grant opens MyBGAQRCodeActivity with key 738. A denial shows a toast, and a permanent
        // denial opens the settings prompt with 681.
        if (AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.CAMERA}) &&
                AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}) &&
                AndPermission.hasPermissions(mActivityInstance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            Bundle bundle = new Bundle();
            bundle.putInt("bgaqrcode_key", 738);
            ActivityUtils.startActivity(bundle, this, MyBGAQRCodeActivity.class);
        } else {
            CommUtils.authorityRequest(mActivityInstance, "需要打开您的相机和相册权限，以便于完成扫码扫一扫从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片、" +
                    "或者从相册选择二维码的功能", new AuthorityCallbackListener() {
                @Override
                public void doSomeThing() {
                    AndPermission.with(HomeMainActivity.this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale(new RuntimeRationale())
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bgaqrcode_key", 738);
                                    ActivityUtils.startActivity(bundle, HomeMainActivity.this, MyBGAQRCodeActivity.class);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    CommUtils.displayToastShort(HomeMainActivity.this, "获取权限失败");
                                    if (AndPermission.hasAlwaysDeniedPermission(HomeMainActivity.this, permissions)) {
                                        mSetting.showSetting(681, HomeMainActivity.this, permissions);
                                    }

                                }
                            })
                            .start();
                }
            });

        }
    }

    /**
     * Tears down in an order that stops late callbacks. Disposables are cleared, the update
     * dialogs are closed, the service is unbound, handler messages are removed, EventBus is
     * unregistered, and the share dialogs are closed before UMShareAPI is released.
     */
    @Override
    protected void onDestroy() {
        // The base class runs first. The cleanup below only clears this class's own fields and
        // subscriptions.
        super.onDestroy();
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }
        if (mSetting != null) {
            mSetting = null;
        }
        // clear() disposes all timers and subscriptions but keeps the container usable. That is
        // why the timer-based methods only check it for null.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        checkDownLoadDialog();
        checkProgressDialog();
        // Unbinding only when conn is set matches getVersion, which binds only when a newer
        // version was found.
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
        // Removing pending messages stops tab or alert messages from running after destroy.
        if (!ObjectUtils.isEmpty(mHandler)) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (!ObjectUtils.isEmpty(extiHandler)) {
            /*解决内存泄露*/
            extiHandler.removeCallbacksAndMessages(null);
            extiHandler = null;
        }

        // Unregistering here pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);
        if (!ObjectUtils.isEmpty(mShareListener)) {
            mShareListener = null;
        }
        closeShareDialogInSide();
        closeShareDialgBottom(shareDialogBottomOutside);
        // UMShareAPI is released last, after both share dialogs have been closed.
        UMShareAPI.get(HomeMainActivity.this).release();
    }
}

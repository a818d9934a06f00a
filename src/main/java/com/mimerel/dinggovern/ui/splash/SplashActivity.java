/*
 * Shows the launch screen, asks for privacy consent on a first run, stores device and app details
 * in MMKV, and then sends the user to login, home, a pushed message, a pushed notice page or an
 * advertisement screen. onCreate reads the persisted "isfirstrun" flag. On a first run it shows
 * the agreement dialog, whose agree button runs a nine-step RxJava sequence that ends in login.
 * Otherwise method_DoSomeThing_After_Agree_To_Privacy_Policy runs a seven-step sequence whose
 * routing step either opens login or funnels into handler message 208. The handler then picks
 * goHome or goLogin, and goHome reads the push extras in Session and the ad payload in
 * shufflingParcelable.
 */
package com.mimerel.dinggovern.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.DingGovernApplication;
import com.mimerel.dinggovern.PushHelper;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.response.Shuffling;
import com.mimerel.dinggovern.response.ShufflingTools;
import com.mimerel.dinggovern.ui.home.AdvertiseMentImageActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.LoginActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends RxAppCompatActivity so the Rx chains below can use bindUntilEvent(ActivityEvent.DESTROY)
 * and stop delivering steps once the activity is destroyed.
 */
public class SplashActivity extends RxAppCompatActivity {

    /**
     * Assigned in onCreate before either startup path runs. The handler and steps 4 and 5
     * dereference it without a null check, so it must be set before those run.
     */
    private Session mSession;
    /**
     * Created once in onCreate and set to null in onDestroy; initSeconds and
     * clearVersionAndSaveNew check it, so their calls after destroy do nothing.
     */
    private BetterHandlerInSplashActivity mHandler;
    /**
     * Filled by methodNeedJumpToAdvertiseMent only on a successful response with business code
     * 20000. A non-null value makes goHome open the advertisement screen when there are no push
     * extras.
     */
    private Shuffling shufflingParcelable;
    /**
     * Read once in onCreate and not refreshed when the sequences write "isfirstrun" false, so it
     * keeps the launch-time value for this instance.
     */
    boolean isFirstRun;
    /**
     * Holds the subscriptions of both startup sequences; onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Null whenever no agreement dialog exists; methodShowAgreementDialog builds a new one only
     * while it is null, and each button handler resets it to null.
     */
    private MaterialDialog materialDialogSecrecytUrl;

    /**
     * Login is the same single navigation whichever path asks for it; it finishes the splash
     * screen.
     */
    private void goLogin() {
        methodLogin();
    }


    /**
     * Routes a logged-in user. Push extras are consumed first: with the push-to-message flag and
     * open="MY_MESSAGE" it opens MyMessageActivity, with the bulletin flag and
     * open="NOTICE_IS_PUSH" it opens the notice page, and any other combination falls back to
     * home. Without extras it opens the ad screen if an ad was fetched, else home.
     */
    private void goHome() {
        Map<String, String> extraMap = mSession.getMapExtra();
        if (extraMap != null) {
            // Clearing the extras before branching makes them act only once; a later goHome takes
            // the ad-or-home path instead of repeating the push jump.
            mSession.setMapExtra(null);
            if (mSession.isPushToMyMessage()) {
                // Each push flag is reset as soon as it is taken, so a flag set together with
                // extras triggers at most one jump.
                mSession.setPushToMyMessage(false);
                String from = extraMap.get("open");
                if (TextUtils.equals(from, "MY_MESSAGE")) {
                    Intent intent = new Intent();
                    intent.setClass(this, MyMessageActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK puts the message screen in a new task when one is
                    // needed, rather than depending on the splash screen's stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The isFinishing check avoids calling finish a second time when the activity
                    // is already closing.
                    if (!isFinishing()) {
                        finish();
                    }
                } else {
                    methodHome();
                }
            } else if (mSession.isPushToBulletinWebview()) {
                mSession.setPushToBulletinWebview(false);
                // noticeId can be null if the push extras lack that key; it is forwarded as-is.
                String noticeId = extraMap.get("noticeId");
                String from = extraMap.get("open");
                if (TextUtils.equals(from, "NOTICE_IS_PUSH")) {
                    Intent intent = new Intent();
                    intent.setClass(this, WebViewNormalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_category_id", "社区动态");
                    // The category title, flag value 1 and notice id are the extras
                    // WebViewNormalActivity receives to show the pushed notice.
                    intent.putExtra("extra_webview_flag", 1);
                    intent.putExtra("extra_webview_noticeid", noticeId);
                    startActivity(intent);
                    if (!isFinishing()) {
                        finish();
                    }
                } else {
                    methodHome();
                }
            } else {
                methodHome();
            }
        } else {
            // No push extras: the ad fetched in step 5, if any, decides between the ad screen and
            // home.
            if (shufflingParcelable != null) {
                methodHomeSec();
            } else {
                methodHome();
            }
        }
    }

    private void methodHomeSec() {
        // Checks shufflingParcelable again so the method is also correct when called without the
        // caller's check; a null value goes straight to home.
        if (shufflingParcelable != null) {
            Intent intent = new Intent();
            intent.setClass(this, AdvertiseMentImageActivity.class);
            // The fetched ad object travels to AdvertiseMentImageActivity under the
            // "adverimageurl" key.
            intent.putExtra("adverimageurl", shufflingParcelable);
            startActivity(intent);
            // Finishing here keeps the back button from returning to the splash screen; methodHome
            // and methodLogin do the same.
            finish();
        } else {
            methodHome();
        }
    }


    private void methodHome() {
        Intent intent = new Intent();
        intent.setClass(this, HomeMainActivity.class);
        startActivity(intent);
        finish();
    }


    private void methodLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Reads the first-run flag, creates the handler and session, then either shows the agreement
     * dialog or starts the regular startup sequence; the two paths are exclusive for this
     * instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A missing key defaults to true, so a fresh install, or data with the key removed, is
        // treated as a first run.
        isFirstRun = MMKV.defaultMMKV().decodeBool("isfirstrun", true);
        // The handler is made once per instance and posted to by initSeconds and
        // clearVersionAndSaveNew later.
        if (mHandler == null) {
            mHandler = new BetterHandlerInSplashActivity(this);
        }
        // Session must exist before the dialog or the sequence, since both read mSession.
        mSession = Session.get(this);
        if (isFirstRun) {
            View viewCustom = ToolUtils.getViewCustomForPrivacyAgreement(this);
            methodShowAgreementDialog(viewCustom);
        } else {
            method_DoSomeThing_After_Agree_To_Privacy_Policy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * On a first launch onResume calls methodShowAgreementDialog right after onCreate; the null
     * check on materialDialogSecrecytUrl makes that second call a no-op while the dialog exists.
     * When the user returns from the privacy policy page, the dialog reference is null again, so
     * the dialog is rebuilt here unless consent was stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstRun) {
            View viewCustom = ToolUtils.getViewCustomForPrivacyAgreement(this);
            methodShowAgreementDialog(viewCustom);
        }
    }

    /**
     * Runs the regular startup on the main thread: doOnSubscribe first records device details
     * once, then the values 0 to 6 arrive in order and each one selects one step.
     */
    private void method_DoSomeThing_After_Agree_To_Privacy_Policy() {
        mCompositeDisposable.add(Observable.just(0, 1, 2, 3, 4, 5, 6)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // MMKV's one-argument decodeBool returns false for a missing key, so
                        // device collection is skipped only when the stored first-run flag is
                        // explicitly true.
                        if (MMKV.defaultMMKV().decodeBool("isfirstrun")) {
                            return;
                        }
                        // CommUtils.judgeBackDoor runs only after consent has been stored; without
                        // it the call is only logged.
                        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                            CommUtils.judgeBackDoor(SplashActivity.this, mSession);
                        } else {
                            Log.d("itchen-->", "在准备judgeBackDoor的时候发现用户没有同意隐私政策~");
                        }
                        // The id is taken once: the library's unique device id, else the Android
                        // ID if that is empty or the lookup throws. A throw is also logged with
                        // code 896000. The value goes through Session when it exists, otherwise
                        // straight to the "p_uuid" key.
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_uuid"))) {
                            try {
                                String uuid = DeviceUtils.getUniqueDeviceId();
                                if (!TextUtils.isEmpty(uuid)) {
                                    if (mSession != null) {
                                        mSession.setUuid(uuid);
                                    } else {
                                        MMKV.defaultMMKV().encode("p_uuid", uuid);
                                    }
                                } else {
                                    if (mSession != null) {
                                        mSession.setUuid(DeviceUtils.getAndroidID());
                                    } else {
                                        MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getAndroidID());
                                    }
                                }
                            } catch (Exception e) {
                                if (mSession != null) {
                                    mSession.setUuid(DeviceUtils.getAndroidID());
                                } else {
                                    MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getAndroidID());
                                }
                                CommUtils.addLog(896000,
                                        null, null, "method_DoSomeThing_After_Agree_To_Privacy_Policy方法报错=" +
                                                e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        }
                        // Each detail below is written only while its key is missing (empty
                        // string, or 0 for integers), so a later run keeps the first stored value
                        // until the key is cleared.
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("manufacturer"))) {
                            MMKV.defaultMMKV().encode("manufacturer", DeviceUtils.getManufacturer());
                        }
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("model"))) {
                            MMKV.defaultMMKV().encode("model", DeviceUtils.getModel());
                        }
                        if (MMKV.defaultMMKV().decodeInt("screenwidth") == 0) {
                            MMKV.defaultMMKV().encode("screenwidth", ScreenUtils.getScreenWidth());
                        }
                        if (MMKV.defaultMMKV().decodeInt("screenheight") == 0) {
                            MMKV.defaultMMKV().encode("screenheight", ScreenUtils.getScreenHeight());
                        }
                        // ABIs are joined with commas and no trailing comma, for example
                        // ["arm64-v8a","armeabi-v7a"] becomes "arm64-v8a,armeabi-v7a"; a null or
                        // empty array stores "".
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("abis"))) {
                            String[] abis = DeviceUtils.getABIs();
                            StringBuffer buffer = new StringBuffer();
                            if (abis != null && abis.length > 0) {
                                for (int i = 0; i < abis.length; i++) {
                                    buffer.append(abis[i]);
                                    if (i != (abis.length - 1)) {
                                        buffer.append(",");
                                    }
                                }
                            }
                            MMKV.defaultMMKV().encode("abis", buffer.toString());
                        }
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("sdkversionname"))) {
                            MMKV.defaultMMKV().encode("sdkversionname", DeviceUtils.getSDKVersionName());
                        }
                        if (MMKV.defaultMMKV().decodeInt("sdkversioncode") == 0) {
                            MMKV.defaultMMKV().encode("sdkversioncode", DeviceUtils.getSDKVersionCode());
                        }
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("appversionname"))) {
                            MMKV.defaultMMKV().encode("appversionname", AppUtils.getAppVersionName());
                        }
                        if (MMKV.defaultMMKV().decodeInt("appversioncode") == 0) {
                            MMKV.defaultMMKV().encode("appversioncode", AppUtils.getAppVersionCode());
                        }
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Step 0 sets the id again only if doOnSubscribe left "p_uuid" empty and
                        // consent is stored.
                        if (integer == 0) {//RXJava完成[判断遗留后门]和一些需要同意隐私政策之后再sdk获取的东西之后
                            if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_uuid"))) {
                                    MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getUniqueDeviceId());
                                }
                            }
                        } else if (integer == 1) {
                            // Step 1 loads the system configuration; gainConfigDatas itself skips
                            // the request when offline.
                            if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                                gainConfigDatas();
                            }
                        } else if (integer == 2) {
                            if (mSession != null) {
                                // The action bar height is converted from pixels to dp before it
                                // goes into Session.
                                mSession.setActionBarHeight(SizeUtils.px2dp(BarUtils.getActionBarHeight()));
                            }
                        } else if (integer == 3) {
                            if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                                // Step 3 posts the version check to the handler, so the cache
                                // clearing runs on a later pass of the main looper.
                                clearVersionAndSaveNew();
                            } else {
                                Log.d("itchen-->", "用户还未【同意】隐私政策，【不能】获取appversioncode");
                            }
                        } else if (integer == 4) {
                            // Step 4 writes the first-run defaults only when this instance started
                            // as a first run.
                            if (isFirstRun) {
                                MMKV.defaultMMKV().encode("p_isneed_advertising_preloading", true);
                                //第一次进入APP，设置广告预加载开关为打开状态
                                MMKV.defaultMMKV().encode("isfirstrun", false);
                                MMKV.defaultMMKV().encode("p_switchbuttonappbanners", true);
                                MMKV.defaultMMKV().encode("p_switchbuttonappsound", true);
                                MMKV.defaultMMKV().encode("p_switchbuttonappshock", true);
                                MMKV.defaultMMKV().encode("P_switchbuttonappmiddayrest", false);
                            }
                            // The permission-popup cancel flag is reset so it does not carry into
                            // this launch's later screens.
                            if (mSession.isClickCancelInPermissionPopup()) {
                                mSession.setClickCancelInPermissionPopup(false);
                            }
                        } else if (integer == 5) {
                            // Step 5 chooses the destination. First run or not logged in goes to
                            // login. Logged in with push extras, or offline, goes through message
                            // 208. Logged in and online fetches the ad first, and the request's
                            // callbacks then send message 208.
                            if (isFirstRun) {
                                goLogin();
                            } else {
                                if (mSession.isLogin()) {
                                    if (mSession.getMapExtra() != null) {
                                        initSeconds();
                                    } else {
                                        //判断下网络情况，要是连接了再获取闪屏图
                                        if (NetworkUtils.isConnected()) {
                                            if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                                                methodNeedJumpToAdvertiseMent();
                                            } else {
                                                Log.d("itchen-->", "用户还未【同意】隐私政策，【不能】获取 广告弹窗接口-methodNeedJumpToAdvertiseMent");
                                            }
                                        } else {
                                            initSeconds();
                                        }
                                    }
                                } else {
                                    goLogin();
                                }
                            }
                        } else if (integer == 6) {
                            // Step 6 runs after the routing step, since Observable.just emits its
                            // values in order.
                            MMKV.defaultMMKV().encode("p_addialog_show_or_hide", "show");//为首页的 维护弹窗显示做好准备工作
                            MMKV.defaultMMKV().encode("p_privacyagreement_dialog_show_or_hide", "show");//为首页的 隐私协议弹窗 显示做好准备工作
                        }
                    }
                }));
    }

    /**
     * 判断是否需要轮播图
     */
    private void methodNeedJumpToAdvertiseMent() {
        // Fetches the splash advertisement with request id 783. Every outcome, whether success,
        // wrong code, unparsed body or failure, ends in initSeconds, so navigation continues
        // whether or not an ad exists.
        String url = Constants.getInstance().getTwinklePic();
        CallServer.getInstance().add(SplashActivity.this, 783,
                NoHttp.createJsonObjectRequest(url, RequestMethod.GET),
                null, new HttpListener<JSONObject>() {
                    @Override
                    public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapExtra) {
                        // Both the HTTP status 200 and a parsed body with code 20000 are needed
                        // before the data is kept; any other case leaves shufflingParcelable null.
                        if (response.getHeaders().getResponseCode() == 200) {
                            ShufflingTools shufflingTools = ShufflingTools
                                    .getShufflingTools(response.get().toString());
                            if (shufflingTools != null) {
                                if (shufflingTools.getCode() == 20000) {
                                    shufflingParcelable = shufflingTools.getData();
                                    if (shufflingParcelable != null) {
                                        initSeconds();
                                    } else {
                                        shufflingParcelable = null;
                                        initSeconds();
                                    }
                                } else {
                                    shufflingParcelable = null;
                                    initSeconds();
                                }
                            } else {
                                shufflingParcelable = null;
                                initSeconds();
                            }
                        } else {
                            shufflingParcelable = null;
                            initSeconds();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapExtra) {
                        // A failed request leaves no ad, so goHome will open the home screen
                        // directly.
                        shufflingParcelable = null;
                        initSeconds();
                    }
                }, false, false);
    }

    /**
     * Runs the version check through the handler; after onDestroy the handler is null and nothing
     * is posted.
     */
    private void clearVersionAndSaveNew() {
        if (mHandler != null) {
            mHandler.post(clearOldVersionAndSavaNewRunnable);
        }
    }

    /**
     * Compares the installed version code with the cached "curversioncode" (default 0). For
     * example, cached 12 and installed 13 clears all stored data and empties the internal cache
     * directory; cached 13 and installed 13 keeps everything. The installed code is stored
     * afterwards in either case, so the clearing happens once per upgrade.
     */
    private final Runnable clearOldVersionAndSavaNewRunnable = new Runnable() {
        @Override
        public void run() {
            if (CommUtils.getVersionCode(SplashActivity.this)
                    > MMKV.defaultMMKV().decodeInt("curversioncode", 0)) {
                //如果当前版本号大于缓存的版本号，则完全清除本地缓存
                CommUtils.ClearAllOutData(mSession, SplashActivity.this);
                FileUtils.deleteAllInDir(PathUtils.getInternalAppCachePath());
            }
            MMKV.defaultMMKV().encode("curversioncode", CommUtils.getVersionCode(SplashActivity.this));
        }
    };


    /**
     * Message 208 is the only message the handler acts on. Sending it, rather than calling goHome
     * directly, lets onDestroy drop a pending navigation along with the handler's queue.
     */
    private void initSeconds() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(208);
        }
    }

    /**
     * Static and holding only a WeakReference, so a queued message does not keep a destroyed
     * activity alive; if the activity is gone the message is ignored.
     */
    private static class BetterHandlerInSplashActivity extends Handler {
        private final WeakReference<SplashActivity> mActivity;

        public BetterHandlerInSplashActivity(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SplashActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 208) {
                    // Login state is read when the message is handled, not when it was sent, so a
                    // change in between decides the destination.
                    if (activity.mSession.isLogin()) {
                        activity.goHome();
                    } else {
                        activity.goLogin();
                    }
                }
            }
        }
    }


    /**
     * 创建dialog
     */
    private MaterialDialog.Builder getAgreePrivacyDialogBuilder(final View viewCustom) {
        // Builds the consent dialog around the caller's custom view: the positive button agrees,
        // the negative opens the privacy policy, and the neutral button refuses.
        return new MaterialDialog.Builder(this)
                .title("用户协议和隐私政策")
                .customView(viewCustom, true)
                .positiveText("同意")
                .positiveColor(ColorUtils.getColor(R.color.red_pressed))
                .negativeText("查看隐私政策")
                .neutralText("不同意");
    }

    private void methodShowAgreementDialog(final View viewCustom) {
        // Returns without showing anything when a dialog already exists or consent is already
        // stored, so repeated calls from onCreate and onResume give one dialog.
        if (materialDialogSecrecytUrl == null) {
            if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {//为false时才可以再重新显示
                return;
            }
            materialDialogSecrecytUrl = getAgreePrivacyDialogBuilder(viewCustom)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The agree path runs steps 0 to 8 in order. Consent is stored first
                            // so later checks see it, the HTTP SDK and Utils are initialised
                            // before the device lookups, and login is opened last, after the
                            // first-run flag is cleared.
                            mCompositeDisposable.add(Observable.just(0, 1, 2, 3, 4, 5, 6, 7, 8)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 0) {
                                                MMKV.defaultMMKV().encode("secrecyturl_agree", true);
                                                // The privacy dialog frequency starts at 1 once the
                                                // user agrees.
                                                MMKV.defaultMMKV().encode("p_privacyagreement_dialog_frequency", 1);
                                            } else if (integer == 1) {
                                                PushHelper.initHttpSDK(DingGovernApplication.getInstance());//初始化网络框架,放在主线程中
                                                Utils.init(DingGovernApplication.getInstance());//Utils工具初始化
                                            } else if (integer == 2) {
                                                // Same id rule as the regular path: the unique
                                                // device id, else the Android ID when it is empty or
                                                // the lookup throws.
                                                try {
                                                    String uuid = DeviceUtils.getUniqueDeviceId();
                                                    if (!TextUtils.isEmpty(uuid)) {
                                                        if (mSession != null) {
                                                            mSession.setUuid(uuid);
                                                        } else {
                                                            MMKV.defaultMMKV().encode("p_uuid", uuid);
                                                        }
                                                    } else {
                                                        if (mSession != null) {
                                                            mSession.setUuid(DeviceUtils.getAndroidID());
                                                        } else {
                                                            MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getAndroidID());
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    if (mSession != null) {
                                                        mSession.setUuid(DeviceUtils.getAndroidID());
                                                    } else {
                                                        MMKV.defaultMMKV().encode("p_uuid", DeviceUtils.getAndroidID());
                                                    }
                                                    e.printStackTrace();
                                                }
                                                // Unlike the regular path, these writes are
                                                // unconditional, so agreeing replaces any previously
                                                // stored device details.
                                                MMKV.defaultMMKV().encode("manufacturer", DeviceUtils.getManufacturer());
                                                MMKV.defaultMMKV().encode("model", DeviceUtils.getModel());
                                                MMKV.defaultMMKV().encode("screenwidth", ScreenUtils.getScreenWidth());
                                                MMKV.defaultMMKV().encode("screenheight", ScreenUtils.getScreenHeight());
                                                String[] abis = DeviceUtils.getABIs();
                                                StringBuffer buffer = new StringBuffer();
                                                if (abis != null && abis.length > 0) {
                                                    for (int i = 0; i < abis.length; i++) {
                                                        buffer.append(abis[i]);
                                                        if (i != (abis.length - 1)) {
                                                            buffer.append(",");
                                                        }
                                                    }
                                                }
                                                MMKV.defaultMMKV().encode("abis", buffer.toString());
                                                MMKV.defaultMMKV().encode("sdkversionname", DeviceUtils.getSDKVersionName());
                                                MMKV.defaultMMKV().encode("sdkversioncode", DeviceUtils.getSDKVersionCode());
                                                MMKV.defaultMMKV().encode("appversionname", AppUtils.getAppVersionName());
                                                try {
                                                    // A version code of 0 or -1 from AppUtils is treated
                                                    // as unavailable, and the value from
                                                    // CommUtils.getVersionCode is stored instead.
                                                    if (AppUtils.getAppVersionCode() != 0 && AppUtils.getAppVersionCode() != -1) {
                                                        MMKV.defaultMMKV().encode("appversioncode", AppUtils.getAppVersionCode());
                                                    } else {
                                                        MMKV.defaultMMKV().encode("appversioncode", CommUtils.getVersionCode(SplashActivity.this));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (integer == 3) {
                                                // Step 3 passes the activity and session to
                                                // PushHelper's third-party SDK setup; step 4 then
                                                // loads the system configuration.
                                                PushHelper.methodInitThridSDKNoHTTP(SplashActivity.this, mSession);
                                            } else if (integer == 4) {
                                                gainConfigDatas();
                                            } else if (integer == 5) {
                                                // Step 5 sets the same notification defaults as the
                                                // first-run step of the regular sequence.
                                                MMKV.defaultMMKV().encode("p_switchbuttonappbanners", true);
                                                MMKV.defaultMMKV().encode("p_switchbuttonappsound", true);
                                                MMKV.defaultMMKV().encode("p_switchbuttonappshock", true);
                                                MMKV.defaultMMKV().encode("P_switchbuttonappmiddayrest", false);
                                            } else if (integer == 6) {
                                                //token为空时获取token值
                                                String pToken = MMKV.defaultMMKV().decodeString("p_token");
                                                // A token is requested only when none is stored,
                                                // using the public URL prefix from Constants.
                                                if (TextUtils.isEmpty(pToken)) {
                                                    String token_url = Constants.getInstance().getPublic_url_prefix();
                                                    CommUtils.getTokenInterface(token_url, SplashActivity.this, mSession);
                                                }
                                            } else if (integer == 7) {
                                                //上传用户设置签名的状态
                                                ToolUtils.gainDatasUploadSetSignState(SplashActivity.this, SplashActivity.this, mSession, mCompositeDisposable, new ApiRequestSubListener() {

                                                    // The callbacks are empty, so the upload's result
                                                    // has no effect on the startup sequence.
                                                    @Override
                                                    public void onError(int what, int code, String error) {

                                                    }

                                                    @Override
                                                    public void onSuccess(int what, Response response, Request request, Map mapExtra) {

                                                    }

                                                    @Override
                                                    public void onStart(int what) {

                                                    }
                                                });
                                            } else if (integer == 8) {
                                                // Storing the installed version code here means the
                                                // next launch's version check finds cached equal to
                                                // installed and does not clear the data just
                                                // written. Clearing "isfirstrun" makes later
                                                // launches skip the dialog.
                                                MMKV.defaultMMKV().encode("curversioncode", CommUtils.getVersionCode(SplashActivity.this));
                                                MMKV.defaultMMKV().encode("isfirstrun", false);
                                                goLogin();
                                            }
                                        }
                                    }));
                            // The dialog is dismissed and its reference set to null, so a later
                            // onResume can build a new one if needed.
                            if (materialDialogSecrecytUrl.isShowing()) {
                                materialDialogSecrecytUrl.dismiss();
                                materialDialogSecrecytUrl.cancel();
                                materialDialogSecrecytUrl = null;
                            }

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Consent is stored as false, so the read just below returns false and
                            // the locally bundled policy page is the one opened.
                            MMKV.defaultMMKV().encode("secrecyturl_agree", false);
                            if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
                                CommUtils.methodSecrecytUrl(SplashActivity.this, "隐私政策");
                            } else {
                                CommUtils.methodSecrecytUrl_loadLocal(SplashActivity.this, "隐私政策");
                            }
                            // Dropping the reference lets onResume rebuild the dialog when the
                            // user comes back from the policy page.
                            if (materialDialogSecrecytUrl.isShowing()) {
                                materialDialogSecrecytUrl.dismiss();
                                materialDialogSecrecytUrl.cancel();
                                materialDialogSecrecytUrl = null;
                            }
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Refusing stores false consent, closes the dialog, shows a toast,
                            // finishes every activity tracked by MianTaskManager and this one, and
                            // then ends the process with System.exit(0).
                            MMKV.defaultMMKV().encode("secrecyturl_agree", false);
                            if (materialDialogSecrecytUrl.isShowing()) {
                                materialDialogSecrecytUrl.dismiss();
                                materialDialogSecrecytUrl.cancel();
                                materialDialogSecrecytUrl = null;
                            }
                            ToastUtils.showLong("您需要同意隐私协议方可使用本应用~");
                            if (MianTaskManager.getInstance(SplashActivity.this) != null) {
                                MianTaskManager.getInstance(SplashActivity.this).finishAllActivity();
                            }
                            if (!isFinishing()) {
                                finish();
                            }
                            System.exit(0);
                        }
                    })
                    .cancelable(false)
                    .show();
        }
    }


    /**
     * Stops all pending work: the version runnable and any message 208 are removed and the handler
     * is set to null, so later initSeconds or clearVersionAndSaveNew calls do nothing. Then the
     * dialog is checked, subscriptions are cleared, and the activity is removed from
     * MianTaskManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            if (clearOldVersionAndSavaNewRunnable != null) {
                mHandler.removeCallbacks(clearOldVersionAndSavaNewRunnable);
            }
            // 删除所有的消息，token 传 null 则删除全部回调和消息
            mHandler.removeCallbacksAndMessages(null);
            // With the handler set to null, callbacks from the ad request that arrive after
            // destroy do not reach a dead activity.
            mHandler = null;
        }
        if (materialDialogSecrecytUrl != null) {
            CommUtils.checkMaterialDialog(materialDialogSecrecytUrl);
        }
        if (mCompositeDisposable != null) {
            // clear disposes every subscription and leaves the container usable, which stops both
            // sequences mid-way if they are still emitting.
            mCompositeDisposable.clear();
        }
        MianTaskManager.getInstance(this).popOneActivity(new WeakReference<>(this));
    }


    /**
     * 获取系统配置数据
     */
    public void gainConfigDatas() {
        // Called from step 1 of the regular sequence and step 4 of the agree sequence; when
        // offline it only shows a short toast and sends no request.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            CommUtils.displayToastShort(this, "网络未连接");
        }
    }

    private void getServerDatas() {
        // Loads the system configuration with request id 778 through CommUtils, using the current
        // session.
        CommUtils.getSystemConfig(this, mSession, 778);
    }

}

/*
 * Runs the settings screen: it shows the app cache size, clears several caches after confirmation,
 * checks the server configuration for a newer build, starts or binds UpdateService to download and
 * install it, and logs the user out. getSystemConfig posts request 659 on every onResume and on
 * the check-version tap. httpListener forwards HTTP 200 responses to apiRequestListener, which
 * parses them and runs a three-step main-thread sequence: store the download URL and bind the
 * service, decide between installing, the update dialog or the badge, then reset the tap flag.
 * isClickCheckVersion separates user-started checks, which may open dialogs, from silent resume
 * checks. conn and binderInterface link the service's progress callbacks to
 * materialDialogProgress, and logout uses request 613, which on success clears session data and
 * opens LoginActivity.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.mimerel.dinggovern.BinderInterface;
import com.mimerel.dinggovern.ICallbackResult;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.UpdateService;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.GlideCatchUtil;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.PreloadAdvertiseMentSubListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.SystemConfigEntity;
import com.mimerel.dinggovern.response.SystemConfigTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.BitmapUtil;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on members inherited from ErrorActivity, such as mActivityInstance,
 * _sessionErrorActivity, startRequest, bindUntilEvent, ToolbarHelper and the
 * handlerDialogAuthority hook. The hook is reused here as the single entry point for actions that
 * need storage permission first.
 */
public class SettingActivity extends ErrorActivity {

    /**
     * Check-version row. Besides taking clicks, its post queue is used to update the update badge
     * views after a config response.
     */
    @BindView(R.id.layoutcheckversion)
    RelativeLayout layoutCheckVersion;

    @BindView(R.id.rl_push_message)
    RelativeLayout layoutSetPushMessage;

    @BindView(R.id.layoutsettbsdebug)
    RelativeLayout layoutSetTbsDebug;

    @BindView(R.id.layouttbsdoor)
    TextView layoutTbsDoor;

    /**
     * Shows the formatted size of the internal app cache directory. initViews fills it after
     * layout, and handler message 22 fills it again after a cleanup.
     */
    @BindView(R.id.textViewCacheContent)
    TextView textViewCacheContent;

    /**
     * Update dot that is made visible only when the server version code is greater than the
     * installed one, and hidden otherwise.
     */
    @BindView(R.id.imageviewupdatedian)
    ImageView imageviewUpdateDian;

    /**
     * Hint text next to the dot; it is set to a prompt when an update exists and cleared to empty
     * when none does.
     */
    @BindView(R.id.textviewupdatecont)
    TextView textviewUpdateContent;

    /**
     * Holds the clean-cache and config-response sequences so onDestroy can clear them; each
     * sequence is also bound to the DESTROY event.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Single reference to whichever alert is current. Every new alert first hands the old one to
     * CommUtils.checkDialog before the field is reassigned, so at most one alert is tracked at a
     * time.
     */
    private AlertView mAlertView;
    /**
     * Update-choice dialog built by showDownLoadDialog; checkDownLoadDialog cancels it before a
     * new one is built, when the progress dialog opens, and in onStop.
     */
    private MaterialDialog materialDialog;

    /**
     * True only from a user tap on the check-version row until step 3 of the config sequence.
     * onResume, methodBack and onDestroy also reset it, so silent checks never open the update or
     * "latest version" dialogs.
     */
    private boolean isClickCheckVersion = false;

    /**
     * Created only the first time a newer server version is seen, and used to bind UpdateService.
     * onDestroy unbinds and clears it only when it is set.
     */
    private MyConn conn;
    /**
     * Determinate download progress dialog. callbackResult updates it while UpdateService reports
     * progress through the binder.
     */
    private MaterialDialog materialDialogProgress;
    /**
     * Set in onServiceConnected. It stays null until the bind completes, which is why the cancel
     * button checks it before calling callCancel.
     */
    private BinderInterface binderInterface;

    /**
     * Created in onCreate and used only to show the settings prompt when storage permission has
     * been permanently refused.
     */
    private PermissionSetting mSetting;
    //清理缓存确认弹出框
    public static final int HANDLERDIALOGAUTHORITY_CLEANCACHE = 107;
    /**
     * Id for starting a download through UpdateService. params must carry the URL under "key" or
     * the intent has no url extra.
     */
    public static final int HANDLERDIALOGAUTHORITY_UPDATE = 108;

    @Override
    protected void handlerDialogAuthority(int id, ArrayMap<String, Object> params) {
        super.handlerDialogAuthority(id, params);
        switch (id) {
            case HANDLERDIALOGAUTHORITY_CLEANCACHE:
                CommUtils.checkDialog(mAlertView);
                // Confirmation alert with a single confirm button and a cancel label. It is made
                // cancelable so a tap outside closes it.
                mAlertView = new AlertView("", "确定要清理缓存吗？", "取消",
                        new String[]{"确定"}, null, SettingActivity.this,
                        AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any position other than -1 counts as confirmation and starts the
                        // cleanup; -1 leaves everything untouched.
                        if (position != -1) {
                            // Emits 0 to 6 on the main thread, and each value selects one cleanup
                            // step in order: web view cache, Glide disk cache, cached APKs, Glide
                            // memory cache, internal cache directory, delayed size refresh, and
                            // resetting the ad preload. Binding to DESTROY stops the remaining
                            // steps if the screen is destroyed mid-sequence.
                            mCompositeDisposable.add(Observable.just(0, 1, 2, 3, 4, 5, 6)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(SettingActivity.this
                                            .<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer)
                                                throws Exception {
                                            if (integer == 0) {
                                                QbSdk.clearAllWebViewCache(
                                                        mActivityInstance, true);
                                            } else if (integer == 1) {
                                                GlideCatchUtil.getInstance()
                                                        .cleanCatchDisk();
                                            } else if (integer == 2) {
                                                GlideCatchUtil.getInstance()
                                                        .cleanCacheApk();
                                            } else if (integer == 3) {
                                                GlideCatchUtil.getInstance()
                                                        .clearCacheMemory();
                                            } else if (integer == 4) {
                                                // Deletes the internal cache directory, then runs
                                                // CleanUtils.cleanInternalCache. The "cache cleared"
                                                // alert appears only if the second call returns
                                                // true.
                                                FileUtils.delete(PathUtils.getInternalAppCachePath());
                                                if (CleanUtils.cleanInternalCache()) {
                                                    CommUtils.checkDialog(mAlertView);
                                                    mAlertView = CommUtils
                                                            .method_showAlertViewSingleSlowly(
                                                                    mActivityInstance, "提示", "缓存已清理~~",
                                                                    true);
                                                    mAlertView.show();
                                                }
                                            } else if (integer == 5) {
                                                // Posts message 22 with the new size string, delayed
                                                // by 500 ms, so mHandler updates the label after the
                                                // earlier steps in this sequence.
                                                Message message = mHandler.obtainMessage(22);
                                                message.obj = FileUtils.getSize(PathUtils.getInternalAppCachePath());
                                                mHandler.sendMessageDelayed(message, 500);
                                            } else if (integer == 6) {
                                                // Sets the stored preload flag back to true before
                                                // preloading again, so the next launch also prepares
                                                // the advertisement after its cached copy was wiped.
                                                MMKV.defaultMMKV().encode("p_isneed_advertising_preloading", true);
                                                BitmapUtil.methodNeedPreloadAdvertiseMent(mActivityInstance, new
                                                        PreloadAdvertiseMentSubListener() {
                                                    @Override
                                                    public void afterPreloadAdvertiseMent() {
                                                        super.afterPreloadAdvertiseMent();

                                                    }
                                                });

                                            }
                                        }
                                    }));


                        }
                    }
                });
                mAlertView.setCancelable(true).show();
                break;
            case HANDLERDIALOGAUTHORITY_UPDATE:
                // Marks the session so the update prompt is not offered again while the download
                // runs.
                _sessionErrorActivity.setQuitUpdate(true);
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, UpdateService.class);
                // params is null only when a caller passes none. From showDownLoadDialog the map
                // always holds the URL under "key", which becomes the "url" extra.
                if (params != null) {
                    String dowmloadUrl = (String) params.get("key");
                    intent.putExtra("url", dowmloadUrl);
                }
                // From Android O onward, an app in the background may not start a plain service,
                // so startForegroundService is used there, and the service is then expected to
                // call startForeground shortly after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
                // The dialog opens right after the service starts. Its progress only moves if the
                // service is also bound, because callbackResult is registered through that
                // binding.
                showProgressDialog();
                break;
        }
    }

    /**
     * Created without a Looper, so it uses the main thread's looper from construction time. It
     * handles only message 22, which carries the new cache size.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 22) {
                if (textViewCacheContent != null) {
                    textViewCacheContent.setText(String.valueOf(msg.obj));
                }
                // Calling initViews again re-attaches the long-click listener and queues another
                // size read. That read writes the same label again after the layout pass.
                initViews();
            }
        }
    };

    @Override
    public Resources getResources() {
        // Forces the default configuration whenever the system font scale is not 1, so the layouts
        // keep their design size. For example, fontScale 1.3 makes the check true and the
        // resources are updated with defaults, giving 1.0. The whole configuration is replaced,
        // not only the font scale.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources
                    .updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    private int timeTotal = 60;
    private int codeCount = 4;
    private TextView btnGetCodeagain;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the tap flag and re-checks the config on every return to the screen. The result
        // only refreshes the badge and does not open dialogs.
        isClickCheckVersion = false;
        getSystemConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any visible alert when the screen loses focus and drops the reference, so a later
        // alert does not target a hidden window.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes both update dialogs when the screen is no longer visible. The download in
        // UpdateService is not cancelled by this.
        checkDownLoadDialog();
        checkProgressDialog();
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // Only the left back button is enabled; the scan, close and right slots are turned off.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("设置");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void methodBack() {
        // Resets the tap flag before finishing, and finishes only if the activity is still alive.
        isClickCheckVersion = false;
        if (ActivityUtils.isActivityAlive(SettingActivity.this)) {
            ActivityUtils.finishActivity(SettingActivity.this);
        }
    }

    @Override
    public void onClickNodata(View view) {

    }

    @Override
    public void gainDatas() {

    }

    @OnClick({R.id.rl_about_me})
    public void ClicekInSetting(View view) {
        switch (view.getId()) {
            case R.id.rl_about_me:
                // isFastDoubleClick filters repeated taps in quick succession so only one About
                // screen opens.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(AboutMeActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layoutcheckversion, R.id.rl_clean_cache, R.id.layoutsetdetail,
            R.id.layoutsettbsdebug, R.id.rl_push_message, R.id.layoutloginout})
    public void ClickInSeting(View view) {
        switch (view.getId()) {
            case R.id.rl_clean_cache:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // Both storage permissions must already be held to go straight to the
                    // confirmation. Otherwise an explanation is shown first, and then a runtime
                    // request whose grant path enters the same confirmation.
                    if (AndPermission.hasPermissions(mActivityInstance,
                            "android.permission.WRITE_EXTERNAL_STORAGE") &&
                            AndPermission.hasPermissions(mActivityInstance,
                                    "android.permission.READ_EXTERNAL_STORAGE")) {
                        handlerDialogAuthority(HANDLERDIALOGAUTHORITY_CLEANCACHE, null);
                    } else {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、"
                                + "从相册选取图片的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(mActivityInstance)
                                        .runtime()
                                        .permission("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                handlerDialogAuthority(HANDLERDIALOGAUTHORITY_CLEANCACHE, null);
                                            }
                                        })
                                        .onDenied(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                // Only a permanent refusal leads to the app-settings
                                                // prompt with request code 681. An ordinary refusal
                                                // just ends the flow silently.
                                                if (AndPermission.hasAlwaysDeniedPermission(SettingActivity.this, permissions)) {
                                                    // 这些权限被用户总是拒绝。
                                                    mSetting.showSetting(681, SettingActivity.this,
                                                            permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        });

                    }

                }
                break;
            case R.id.layoutcheckversion:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (AndPermission.hasPermissions(mActivityInstance,
                            "android.permission.WRITE_EXTERNAL_STORAGE") &&
                            AndPermission.hasPermissions(mActivityInstance,
                                    "android.permission.READ_EXTERNAL_STORAGE")) {
                        // The flag is set before the request so the response may show the install
                        // path, the update dialog or the "latest version" alert.
                        isClickCheckVersion = true;
                        if (NetworkUtils.isConnected()) {
                            getSystemConfig();
                        } else {
                            // When offline, no request is sent and the flag stays true until the
                            // next resume, back press or destroy resets it.
                            CommUtils.displayToastShort(SettingActivity.this,
                                    "网络不给力，请稍后重试");
                        }
                    } else {
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、"
                                + "从相册选取图片的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(mActivityInstance)
                                        .runtime()
                                        .permission("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                isClickCheckVersion = true;
                                                if (NetworkUtils.isConnected()) {
                                                    getSystemConfig();
                                                } else {
                                                    CommUtils.displayToastShort(SettingActivity.this,
                                                            "网络不给力，请稍后重试");
                                                }
                                            }
                                        })
                                        .onDenied(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                if (AndPermission.hasAlwaysDeniedPermission(SettingActivity.this, permissions)) {
                                                    // 这些权限被用户总是拒绝。
                                                    mSetting.showSetting(681, SettingActivity.this,
                                                            permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        });
                    }
                }
                break;
            case R.id.layoutsetdetail:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // Opens the system app-details page, where the user can change permissions
                    // manually.
                    PermissionUtils.launchAppDetailsSettings();
                }
                break;
            case R.id.layoutsettbsdebug:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // Opens WebViewNormalActivity with a category label and the int flag 777 under
                    // "extra_webview_flag". This row is hidden until the long press in initViews
                    // reveals it.
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_category_id", "tbs调试");
                    bundle.putInt("extra_webview_flag", 777);
                    ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                }
                break;
            case R.id.rl_push_message:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(PushUmSettingActivity.class);
                }
                break;
            case R.id.layoutloginout:
                // Confirmation before logout. Network availability is checked only after the user
                // confirms, and no request is sent while offline.
                CommUtils.checkDialog(mAlertView);
                mAlertView = new AlertView("", "确定退出此账号？", "取消",
                        new String[]{"确定"}, null, SettingActivity.this,
                        AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            if (NetworkUtils.isConnected()) {
                                method_loginOut();
                            } else {
                                CommUtils.displayToastShort(SettingActivity.this,
                                        "网络未连接");
                            }

                        }
                    }
                });
                mAlertView.setCancelable(true).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleans up after super.onDestroy: it resets the flag, releases the alert, clears pending
        // sequences and unbinds the service if it was bound.
        super.onDestroy();
        isClickCheckVersion = false;
        if (null != mSetting) {
            mSetting = null;
        }
        if (mAlertView != null) {
            CommUtils.checkDialog(mAlertView);
            mAlertView = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        // unbindService is called only when conn is set, which happens only once bindService has
        // been called in step 1 of the config sequence.
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivityInstance must be set before initViews and the listeners use it as their
        // Context.
        mActivityInstance = this;
        mSetting = new PermissionSetting(this);
        initViews();
    }

    /***
     * 加载网络获取
     */

    private void method_loginOut() {
        // Logout is a POST to the exit URL with no parameters. Its response comes back to
        // httpListener under id 613.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().goToExitVue()
                , RequestMethod.POST);
        startRequest(613, request, null, httpListener, true, true);
    }

    @Override
    public void initViews() {

        // A long press on layoutTbsDoor toggles the debug row between VISIBLE and GONE and
        // vibrates for 1200 ms. An INVISIBLE row is left as it is. Returning true consumes the
        // press so no click follows.
        if (layoutTbsDoor != null) {
            layoutTbsDoor.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    Delivery.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (layoutSetTbsDebug != null) {
                                if (layoutSetTbsDebug.getVisibility() == View.VISIBLE) {
                                    layoutSetTbsDebug.setVisibility(View.GONE);
                                } else if (layoutSetTbsDebug.getVisibility() == View.GONE) {
                                    layoutSetTbsDebug.setVisibility(View.VISIBLE);
                                }
                            }
                            VibrateUtils.vibrate(1200);
                        }
                    });
                    return true;
                }
            });
        }
        if (textViewCacheContent != null) {
            // The size read is queued on the label so it runs after the view is attached.
            // FileUtils.getSize returns an already formatted size string.
            textViewCacheContent.post(new Runnable() {
                @Override
                public void run() {
                    textViewCacheContent.setText(FileUtils.getSize(PathUtils.getInternalAppCachePath()));
                }
            });
        }
    }

    private void getSystemConfig() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance()
                .getSystemConfig(), RequestMethod.POST);
        // Id 659 routes the response to the config branch. The same request serves both the silent
        // resume check and the check-version tap.
        startRequest(659, request, null, httpListener, true, false);
    }

    private void checkProgressDialog() {
        if (materialDialogProgress != null && materialDialogProgress.isShowing()) {
            materialDialogProgress.dismiss();
        }
    }

    /**
     * 显示下载进度弹窗
     */
    private void showProgressDialog() {
        // Closes the update-choice dialog and any older progress dialog first, so only the new
        // progress dialog remains.
        checkDownLoadDialog();
        checkProgressDialog();
        if (ActivityUtils.isActivityAlive(SettingActivity.this)) {
            // progress(false, 100, true) makes a determinate bar with maximum 100 and shows its
            // min/max label. The outside tap is disabled so only the buttons close it.
            materialDialogProgress = new MaterialDialog.Builder(this)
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
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // "Background download" only closes the dialog. The service keeps
                            // downloading, and later callbacks still update this now-hidden
                            // dialog.
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling needs the binder from MyConn. If the service was never
                            // bound, a toast is shown instead and the download is not cancelled.
                            if (binderInterface != null) {
                                binderInterface.callCancel();
                            } else {
                                CommUtils.displayToastShort(mActivityInstance, "binderInterface为空~");
                            }
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .show();

            // Sets the bar to full opacity and the two button labels to size 15 after show(),
            // because these views exist only once the dialog is built.
            materialDialogProgress.getProgressBar().setAlpha(1.0f);
            materialDialogProgress.getActionButton(DialogAction.POSITIVE).setTextSize(15);
            materialDialogProgress.getActionButton(DialogAction.NEGATIVE).setTextSize(15);

        }
    }

    private void checkDownLoadDialog() {
        if (materialDialog != null) {
            materialDialog.cancel();
        }
    }

    private void showDownLoadDialog(final String _downLoadUrlCurrent) {

        // Cancels an earlier update dialog so repeated taps do not stack copies.
        checkDownLoadDialog();

        if (ActivityUtils.isActivityAlive(SettingActivity.this)) {
            materialDialog = new MaterialDialog.Builder(this)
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
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // "Update now" opens the app market page for this package instead of
                            // downloading directly.
                            ToolUtils.goToMarket(mActivityInstance, AppUtils.getAppPackageName());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // "Download from server" wraps the URL under "key" and takes the same
                            // storage permission path as the other rows. Once granted, it starts
                            // UpdateService through handlerDialogAuthority.
                            final ArrayMap<String, Object> maps = new ArrayMap<>();
                            maps.put("key", _downLoadUrlCurrent);
                            if (AndPermission.hasPermissions(mActivityInstance,
                                    "android.permission.WRITE_EXTERNAL_STORAGE") &&
                                    AndPermission.hasPermissions(mActivityInstance,
                                            "android.permission.READ_EXTERNAL_STORAGE")) {
                                handlerDialogAuthority(HANDLERDIALOGAUTHORITY_UPDATE, maps);
                            } else {
                                AndPermission.with(SettingActivity.this)
                                        .runtime()
                                        .permission("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                handlerDialogAuthority(HANDLERDIALOGAUTHORITY_UPDATE, maps);
                                            }
                                        })
                                        .onDenied(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                if (AndPermission.hasAlwaysDeniedPermission(SettingActivity.this, permissions)) {
                                                    // 这些权限被用户总是拒绝。
                                                    mSetting.showSetting(681, SettingActivity.this,
                                                            permissions);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // "Cancel" marks the session so the update is not prompted again, then
                            // closes the dialog.
                            _sessionErrorActivity.setQuitUpdate(true);
                            dialog.dismiss();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs on every dismissal, including after the market or download
                            // buttons and outside taps, so any way of leaving the dialog marks the
                            // session the same way.
                            _sessionErrorActivity.setQuitUpdate(true);
                        }
                    })
                    .canceledOnTouchOutside(true)
                    .show();

            materialDialog.getActionButton(DialogAction.POSITIVE).setTextSize(15);
        }
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> params) {
            // Only HTTP status 200 is forwarded for parsing. Any other status shows a generic
            // network toast and skips both request-specific branches.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                CommUtils.displayToastShort(mActivityInstance, "网络连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures for logout and config are reported the same way, through
            // CommUtils.onFailed with 202. Other ids are ignored.
            switch (what) {
                case 613:
                    CommUtils.onFailed(SettingActivity.this, 202, response);
                    break;
                case 659:
                    CommUtils.onFailed(SettingActivity.this, 202, response);
                    break;
                default:
                    break;
            }
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> params) {
            switch (what) {
                case 613:
                    // A response that does not parse into SingleObjectTools is dropped without
                    // feedback.
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        // Only code 20000 leads to the logged-out state. Every other code goes
                        // through onError and is also logged with its code and message.
                        if (singleObjectTools.getCode() == 20000) {
                            method_goto_exit_success();
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(),
                                    singleObjectTools.getMessage()));
                        }
                    }
                    break;
                case 659:
                    final SystemConfigTools systemConfigTools = SystemConfigTools.getSystemConfig(response.get().toString());
                    if (systemConfigTools != null) {
                        if (systemConfigTools.getCode() == 20000) {
                            // Runs three steps in emission order on the main thread. Step 2 reads
                            // the download URL that step 1 stored in the session, and step 3
                            // resets the tap flag only after step 2 has used it.
                            mCompositeDisposable.add(Observable.just(1, 2, 3).subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(SettingActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 1) {
                                                ArrayList<SystemConfigEntity> arraysystemConfig = (ArrayList<SystemConfigEntity>)
                                                        systemConfigTools.getData();
                                                // A null or empty data list skips step 1, so the
                                                // session keeps whatever download URL it held
                                                // before.
                                                if (arraysystemConfig != null && !arraysystemConfig.isEmpty()) {
                                                    for (SystemConfigEntity systemConfigEntity : arraysystemConfig) {
                                                        // Only the entry with key
                                                        // "community_apk_download_url" is used. Its value
                                                        // becomes the session's current download URL.
                                                        if (TextUtils.equals(systemConfigEntity.getKey(), "community_apk_download_url")) {
                                                            _sessionErrorActivity.setDownloadurlCurrent(systemConfigEntity.getValue());
                                                            // Compares the server version code held by the
                                                            // session with the installed one. For example, 12
                                                            // against 11 binds UpdateService once, while 11
                                                            // against 11 does nothing.
                                                            if (CommUtils.getServiceVersionCode(_sessionErrorActivity) > AppUtils.getAppVersionCode()) {
                                                                Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                                                                intent.putExtra("url", systemConfigEntity.getValue());
                                                                // The conn null check keeps the service bound at
                                                                // most once per activity, even though every resume
                                                                // repeats this sequence.
                                                                if (conn == null) {
                                                                    conn = new MyConn();
                                                                    SettingActivity.this.bindService(intent, conn, BIND_AUTO_CREATE);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (integer == 2) {
                                                if (CommUtils.getServiceVersionCode(_sessionErrorActivity) > AppUtils.getAppVersionCode()) {
                                                    if (isClickCheckVersion) {
                                                        // The cached APK path is the "downapp" external
                                                        // cache directory plus the URL's last path segment.
                                                        // For example, a URL ending in "a/b/app.apk" gives
                                                        // "downapp/app.apk".
                                                        File cacheFile = new File(CommUtils.mkdirExternalCache("downapp") + File.separator + _sessionErrorActivity.getDownloadurlCurrent().substring(_sessionErrorActivity.getDownloadurlCurrent().lastIndexOf("/") + 1));
                                                        if (FileUtils.isFileExists(cacheFile)) {
                                                            // An existing file that CommUtils.getUninatllApkInfo
                                                            // accepts is installed at once. Otherwise, or when
                                                            // the file is missing, the update dialog offers the
                                                            // market or a fresh download.
                                                            if (CommUtils.getUninatllApkInfo(Utils.getApp(), cacheFile.getAbsolutePath())) {
                                                                AppUtils.installApp(cacheFile.getAbsolutePath());
                                                            } else {
                                                                showDownLoadDialog(_sessionErrorActivity.getDownloadurlCurrent());
                                                            }
                                                        } else {
                                                            showDownLoadDialog(_sessionErrorActivity.getDownloadurlCurrent());
                                                        }
                                                    }
                                                    // The badge is shown whether or not the check came
                                                    // from a tap. post queues the view changes on the
                                                    // row's UI queue.
                                                    layoutCheckVersion.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            CommUtils.setViewVisible(imageviewUpdateDian);
                                                            CommUtils.setViewVisible(textviewUpdateContent);
                                                            textviewUpdateContent.setText("请点击更新版本");
                                                        }
                                                    });
                                                } else {
                                                    // With no newer version, the "latest version" alert
                                                    // appears only for a tap, and the dot and hint are
                                                    // always hidden and cleared.
                                                    if (isClickCheckVersion) {
                                                        CommUtils.checkDialog(mAlertView);
                                                        mAlertView = CommUtils.method_showAlertView(SettingActivity.this, "已是最新版本", null);
                                                        mAlertView.setCancelable(true).show();
                                                    }
                                                    CommUtils.setViewGone(imageviewUpdateDian);
                                                    CommUtils.setViewGone(textviewUpdateContent);
                                                    textviewUpdateContent.setText("");
                                                }
                                            } else if (integer == 3) {
                                                // Step 3 clears the flag so a later silent check
                                                // does not reopen dialogs.
                                                isClickCheckVersion = false;
                                            }
                                        }
                                    }));
                        } else {
                            // A config response with any code other than 20000 goes through
                            // onError and is logged with its code and message.
                            apiRequestListener.onError(what, systemConfigTools.getCode(), systemConfigTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(systemConfigTools.getCode(),
                                    systemConfigTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String responseLog) {
            // Delegates logging of the request, its params and the formatted code and message to
            // CommUtils.addLog.
            CommUtils.addLog(what, request, params, responseLog);
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onError(final int what, final int errorCode, final String errorMessage) {
            // Both ids first pass through CommTools.errorTokenOrEqument, which then runs the
            // SequenceListener. For 659, the two branches differ only in the first argument to
            // CommUtils.onError, which equals isClickCheckVersion; for logout it is always true.
            switch (what) {
                case 613:
                    CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage,
                            _sessionErrorActivity, new SequenceListener() {
                                @Override
                                public void doSomeThing() {
                                    CommUtils.onError(true, SettingActivity.this,
                                            errorCode, errorMessage);
                                }
                            });
                    break;
                case 659:
                    if (isClickCheckVersion) {
                        CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage,
                                _sessionErrorActivity, new SequenceListener() {
                                    @Override
                                    public void doSomeThing() {
                                        CommUtils.onError(true, SettingActivity.this,
                                                errorCode, errorMessage);
                                    }
                                });
                    } else {
                        CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage,
                                _sessionErrorActivity, new SequenceListener() {
                                    @Override
                                    public void doSomeThing() {
                                        CommUtils.onError(false, SettingActivity.this,
                                                errorCode, errorMessage);
                                    }
                                });
                    }
                    break;
            }
        }
    };

    /**
     * Connection used by the bind in step 1; it stores the binder and registers for progress
     * callbacks.
     */
    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The returned IBinder is cast directly to BinderInterface, which requires the service
            // to return that type, then callbackResult is registered for progress.
            binderInterface = (BinderInterface) service;
            if (binderInterface != null) {
                binderInterface.addCallBack(callbackResult);
            }
        }
    }

    /****
     * 定义回调
     */

    private ICallbackResult callbackResult = new ICallbackResult() {
        // Receives progress from UpdateService and applies it to the dialog current at that
        // moment.
        @Override
        public void OnBackResult(final int result) {

            // Callbacks that arrive while no progress dialog exists are ignored, which is the case
            // until a download is started from this screen.
            if (materialDialogProgress != null) {
                final MaterialDialog curdialog = materialDialogProgress;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The increment is immediately overwritten by setProgress, so the bar ends
                        // at result. For example, progress 40 with result 55 becomes 41 and then
                        // 55.
                        curdialog.incrementProgress(1);
                        curdialog.setProgress(result);
                    }
                }).start();
                // Each callback installs a new show listener that replaces the previous one. It
                // runs only if the dialog is shown again after this point.
                materialDialogProgress.setOnShowListener(
                        new DialogInterface.OnShowListener() {

                            @Override
                            public void onShow(DialogInterface arg0) {
                                MaterialDialog mMaterialDialog = (MaterialDialog) arg0;
                                if (mMaterialDialog.getCurrentProgress() ==
                                        mMaterialDialog.getMaxProgress()) {

                                } else {
                                    if (isFinishing()) {

                                    } else {
                                        mMaterialDialog.isCancelled();
                                    }
                                }
                            }
                        });


            }
        }
    };

    /**
     * 处理当退出登录的时候返回正常成功的情况
     */

    private void method_goto_exit_success() {
        // Clears login data held by the session before opening LoginActivity with 20401 stored
        // under "request_20401". This screen is not finished here.
        CommUtils.loginOutClearData(_sessionErrorActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("request_20401", 20401);
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }

}

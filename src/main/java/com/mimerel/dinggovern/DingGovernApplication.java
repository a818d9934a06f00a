/*
 * Sets up process-wide state for the app. attachBaseContext runs first: it installs MultiDex and,
 * from Android 9 on, gives WebView a per-process data directory suffix. onCreate then stores the
 * singleton, initializes MMKV before Constants and Session, starts third-party SDKs only once the
 * stored agreement flag is true, caches screen metrics into DisplayUtil and installs a global
 * RxJava error handler.
 */
package com.mimerel.dinggovern;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.mimerel.dinggovern.constant.Constants;
import com.tencent.mmkv.MMKV;
import com.uuch.adlibrary.utils.DisplayUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class DingGovernApplication extends MultiDexApplication {

    private static DingGovernApplication _instance;

    @Override
    public void onCreate() {

        super.onCreate();
        // Only the first instance is kept, and getInstance returns null until onCreate has run.
        if (_instance == null) {
            _instance = this;
        }

        // MMKV must be initialized before the defaultMMKV read below.
        MMKV.initialize(this);
        Constants.init(getApplicationContext());
        Session.get(getApplicationContext());
        // decodeBool gives false for a key never written, so SDK setup is skipped until the flag
        // is stored as true.
        if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")) {
            PushHelper.methodInitThridSDKWithHTTP(_instance, Session.get(getApplicationContext()));
        }
        initDisplayOpinion();
        // The handler ignores each Throwable RxJava routes to it, so these errors do not take the
        // default crash path.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //忽略未处理的 Rx 异常，避免崩溃
            }
        });
    }

    private void initDisplayOpinion() {
        // 初始化屏幕尺寸参考
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        // 密度
        DisplayUtil.density = mDisplayMetrics.density;
        DisplayUtil.densityDPI = mDisplayMetrics.densityDpi;
        // 像素
        DisplayUtil.screenWidthPx = mDisplayMetrics.widthPixels;
        DisplayUtil.screenhightPx = mDisplayMetrics.heightPixels;
        // dip
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), mDisplayMetrics.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), mDisplayMetrics.heightPixels);

    }

    public static DingGovernApplication getInstance() {
        return _instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webviewSetPath(base);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void webviewSetPath(Context context) {
        //Android 9.0之后要调用下面的代码进行区分webview的数据目录，否则会抛出异常
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // The default process keeps the unsuffixed directory, and any other process uses its
            // own name as the suffix.
            if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by pid among the running app processes and returns null when no entry
        // matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}

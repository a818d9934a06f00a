package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimerel.dinggovern.constant.Config;
import com.mimerel.dinggovern.ui.splash.SplashActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the network framework and the third-party SDKs once the user has agreed to the privacy
 * policy, and opens the page a push message asks for.
 */
public class PushHelper {

    /**
     * Later launches, with the agreement already stored: network framework first, then the SDKs.
     */
    public static void methodInitThridSDKWithHTTP(Application application, Session session) {
        initHttpSDK(application);
        initThridSDK(application);
    }

    /**
     * NoHttp's request constructors read its initialize config, so this has to run before the
     * first request is built.
     */
    public static void initHttpSDK(Application application) {
        NoHttp.initialize(application);
    }

    /**
     * First launch, right after the agreement: the splash screen has already started the network
     * framework.
     */
    public static void methodInitThridSDKNoHTTP(Activity activity, Session session) {
        initThridSDK(activity.getApplicationContext());
    }

    private static void initThridSDK(Context context) {
        // Umeng analytics and push, with the push switches stored in MMKV.
        Config.initUmengSDK(context);
    }

    /**
     * Opens what a clicked push names in "open": MY_MESSAGE goes to my messages, NOTICE_IS_PUSH
     * to the notice with noticeId. The session flags are the same ones Config's click handler
     * sets. Any other value opens nothing.
     */
    public static void methodOpenSetting(Context context, Session session, String open, String noticeId) {
        if (TextUtils.equals(open, "MY_MESSAGE")) {
            //进入我的消息
            session.setPushToMyMessage(true);
            session.setPushToMyMessageProce(true);
            Intent intent = new Intent();
            intent.setClass(context, MyMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (TextUtils.equals(open, "NOTICE_IS_PUSH")) {
            //进入社群公告
            session.setPushToBulletinWebview(true);
            session.setPushToBulletinWebviewProce(true);
            Intent intent = new Intent();
            intent.setClass(context, WebViewNormalActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_category_id", "社群服务");
            intent.putExtra("extra_webview_flag", 1);
            intent.putExtra("extra_webview_noticeid", noticeId);
            context.startActivity(intent);
        }
    }

    /**
     * Keeps a clicked push for the splash screen, which opens its target once the app is up: the
     * same extras and session flags Config's click handler keeps before it starts the splash.
     */
    public static void methodKeepForSplash(Session session, String open, String noticeId) {
        Map<String, String> extra = new HashMap<>();
        extra.put("open", open);
        extra.put("noticeId", noticeId);
        session.setMapExtra(extra);
        if (TextUtils.equals(open, "MY_MESSAGE")) {
            session.setPushToMyMessage(true);
            session.setPushToMyMessageProce(true);
        } else if (TextUtils.equals(open, "NOTICE_IS_PUSH")) {
            session.setPushToBulletinWebview(true);
            session.setPushToBulletinWebviewProce(true);
        }
    }

    public static void method_toSplash(Context context) {
        //跳转到启动页
        Intent intent = new Intent();
        intent.setClass(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

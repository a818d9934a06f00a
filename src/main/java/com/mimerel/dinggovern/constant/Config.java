/*
 * Holds fixed keys for crash reporting, QQ, WeChat and Umeng, plus face-recognition identifiers,
 * and sets up Umeng analytics and push. initUmengSDK initializes the SDK and registers for push.
 * Registration stores the device token in MMKV and broadcasts UPDATE_STATUS_ACTION, whether it
 * succeeds or fails. initUpush then reads MMKV switches to set quiet hours, sound and vibration.
 * It also installs a click handler that stores the message extras in the Session and opens a
 * screen chosen by the "open" extra, or the splash screen when the app is in the background.
 */
package com.mimerel.dinggovern.constant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.ui.splash.SplashActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class Config {
    // 崩溃上报 应用id
    public static final String CRASHREPORT_APPID = "YOUR_CRASHREPORT_APPID";
    // qq 应用id
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    // qq 应用key
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    // qq 分享 file provider
    public static final String QQ_QQFILEPROVIDER = "com.mimerel.dinggovern.fileprovider";
    // wechat 应用id
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    // wechat 应用key
    public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APPSECRET";
    // 微信 file provider
    public static final String WEIXIN_WXFILEPROVIDER = "com.mimerel.propertyred.fileprovider";


    // 友盟
    // 友盟AppKey
    public static final String UMENT_APPKEY = "YOUR_UMENG_APPKEY";
    // 友盟渠道
    public static final String UMENG_CHANNEL = "Umeng";
    // 友盟message_secret
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Sent after every push registration attempt, on success and on failure, so listeners hear
     * about both outcomes.
     */
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    /**
     * 人脸识别配置
     */
    public static String groupID = "dgjcommunitysteward";
    /**
     * Unlike the keys above, these face-recognition values are not final, so they can be
     * reassigned at runtime.
     */
    public static String licenseID = "dgjcommunitysteward-face-android";
    public static String licenseFileName = "idl-license.face-android";

    /**
     * Runs the SDK init with the app key, channel and message secret before getting the push
     * agent. push registration and notification setup then rely on that initialized SDK.
     */
    public static void initUmengSDK(final Context context) {

        UMConfigure.init(context, UMENT_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        // AUTO mode lets Umeng record page views itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushAgent mPushAgent = PushAgent.getInstance(context);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功回调
                MMKV.defaultMMKV().encode("deviceToken", deviceToken);
                context.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }

            @Override
            public void onFailure(String s, String s1) {
                // The two failure arguments are ignored; only the broadcast is sent.
                context.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }
        });
        // Runs right after register is called, without waiting for its callback.
        initUpush(context);
    }


    /**
     * 友盟推送设置
     */
    private static void initUpush(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);

        // When the midday-rest switch is on, notifications are quiet from 12:00 to 14:00.
        // Otherwise the start and end are both 00:00. MMKV returns false for a missing key, so the
        // quiet window is off by default.
        if (MMKV.defaultMMKV().decodeBool("P_switchbuttonappmiddayrest")) {
            // 设置noDisturbMode生效，设置消息静音时间段
            pushAgent.setNoDisturbMode(12, 0, 14, 0);
        } else {
            pushAgent.setNoDisturbMode(0, 0, 0, 0);
        }
        pushAgent.setMuteDurationSeconds(2);
        pushAgent.setDisplayNotificationNumber(0);
        // 设置通知提示闪光：2--关闭，1--打开，0--由sdk决定
        pushAgent.setNotificationPlayLights(2);
        // 设置通知提示声音：2--关闭，1--打开，0--由sdk决定
        if (MMKV.defaultMMKV().decodeBool("p_switchbuttonappsound")) {
            //发出声音
            pushAgent.setNotificationPlaySound(1);
        } else {
            //不发出声音
            pushAgent.setNotificationPlaySound(2);
        }

        // 设置通知提示震动：2--关闭，1--打开，0--由sdk决定
        if (MMKV.defaultMMKV().decodeBool("p_switchbuttonappshock")) {
            // Vibration follows the "p_switchbuttonappshock" flag, using 1 for on and 2 for off,
            // the same way as sound above.
            pushAgent.setNotificationPlayVibrate(1);
        } else {

            pushAgent.setNotificationPlayVibrate(2);
        }
        // Clicks whose action is custom arrive here. The "open" extra picks the target screen. Any
        // other value only stores the extras in the Session.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // A null message falls through to the splash screen.
                if (msg != null) {
                    Session mSession = Session.get(Utils.getApp());
                    // The extras are saved in the Session before routing. The foreground and
                    // background paths therefore both start with them stored.
                    mSession.setMapExtra(msg.extra);
                    // Decides whether the target opens directly or the app is started through the
                    // splash screen.
                    boolean appForeground = AppUtils.isAppForeground();
                    Map<String, String> extra = msg.extra;
                    String open = extra.get("open");
                    if (TextUtils.equals(open, "MY_MESSAGE")) {
                        //进入我的消息
                        mSession.setPushToMyMessage(true);
                        // Both my-message flags are set before the branch, so they are in place on
                        // the splash path as well.
                        mSession.setPushToMyMessageProce(true);
                        if (appForeground) {
                            Intent intent = new Intent();
                            intent.setClass(context, MyMessageActivity.class);
                            // NEW_TASK is needed because this context may not be an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {

                            // While the app is in the background, only the splash screen is
                            // started; the Session flags set above record the intended target.
                            method_toSplash(context);
                        }
                    } else if (TextUtils.equals(open, "NOTICE_IS_PUSH")) {
                        //进入社群公告
                        mSession.setPushToBulletinWebview(true);
                        // Both bulletin flags are set before the branch, as in the my-message
                        // case.
                        mSession.setPushToBulletinWebviewProce(true);
                        if (appForeground) {
                            Intent intent = new Intent();
                            intent.setClass(context, WebViewNormalActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("extra_category_id", "社群服务");
                            intent.putExtra("extra_webview_flag", 1);
                            // The notice id is copied from the push extras; if the extras have no
                            // "noticeId", the extra is null.
                            intent.putExtra("extra_webview_noticeid", extra.get("noticeId"));
                            context.startActivity(intent);
                        } else {
                            method_toSplash(context);
                        }
                    }


                } else {
                    // No message means no target, so the app just opens the splash screen.
                    method_toSplash(context);
                }
            }
        };
        //使用自定义的NotificationHandler处理消息通知点击
        pushAgent.setNotificationClickHandler(notificationClickHandler);

    }

    /**
     * Starts SplashActivity in a new task, since callers pass the push context and not an
     * Activity.
     */
    private static void method_toSplash(Context context) {
        //跳转到启动页
        Intent intent = new Intent();
        intent.setClass(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

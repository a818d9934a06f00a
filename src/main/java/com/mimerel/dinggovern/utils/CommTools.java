package com.mimerel.dinggovern.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;

/**
 * Shared reactions to server error codes, and jumps into web pages reached from several screens.
 */
public class CommTools {

    /** The server's code for an invalid token, for example after a login on another device. */
    private static final int CODE_TOKEN_INVALID = 20401;

    /**
     * A token error clears the session and offers to log in again (only while the activity is
     * alive). Any other code is left to the caller's sequenceListener.
     */
    public static void errorTokenOrEqument(Activity activity, int code, String message, Session session,
                                           SequenceListener sequenceListener) {
        if (code == CODE_TOKEN_INVALID) {
            if (ActivityUtils.isActivityAlive(activity)) {
                CommUtils.loginOutClearData(session);
                CommUtils.loginOutAlertView(activity, message);
            }
        } else if (sequenceListener != null) {
            sequenceListener.doSomeThing();
        }
    }

    /**
     * A token error logs out as in errorTokenOrEqument; any other code shows the message in an
     * alert while the activity is alive.
     */
    public static void errorAlertViewFullAll(Activity activity, int code, String message) {
        if (code == CODE_TOKEN_INVALID) {
            if (ActivityUtils.isActivityAlive(activity)) {
                CommUtils.loginInfoOutLogic(activity, message);
            }
        } else if (ActivityUtils.isActivityAlive(activity)) {
            CommUtils.method_showAlertViewSingleSlowly(activity, "提示", message, true).show();
        }
    }

    /**
     * Asks whether to call the number and, on confirmation, opens the dialer with it (the dialer
     * needs no call permission). The caller's open alert is closed first.
     */
    public static void methodPhone(final Activity activity, final String phone, AlertView alertView,
                                   PermissionSetting setting) {
        if (TextUtils.isEmpty(phone) || !ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        CommUtils.checkDialog(alertView);
        new AlertView.Builder()
                .setContext(activity)
                .setStyle(AlertView.Style.Alert)
                .setTitle("")
                .setMessage(phone)
                .setCancelText("取消")
                .setDestructive("拨打")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != AlertView.CANCELPOSITION) {
                            activity.startActivity(CommUtils.callThePhoneNumAction_dial(phone));
                        }
                    }
                })
                .setOthers(null)
                .build()
                .setCancelable(true)
                .show();
    }

    /**
     * Opens the rent-and-sell collection list (web page flag 807) with the given title.
     */
    public static void method_rentAndSell_Collect(String title) {
        startWebPage(807, title);
    }

    /**
     * Opens the order list of the water delivery (web page flag 2631) with the given title.
     */
    public static void method_sendWater_myOrderList(String title) {
        startWebPage(2631, title);
    }

    private static void startWebPage(int flag, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_webview_flag", flag);
        bundle.putInt("extra_jumpfrom_where", flag);
        bundle.putString("hometop_title", title);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }
}

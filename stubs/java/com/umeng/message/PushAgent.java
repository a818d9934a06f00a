// Stand-in for the Umeng push SDK 6.x (served one is native and lacks setNotificationOnForeground):
// no push service can be reached from this host, so registration answers with a device token
// generated once on this install (kept in the app's own preferences), and the notification
// settings are only recorded.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS_NAME = "umeng_push_standin";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    // Looked up by the served Umeng common SDK (UMConfigure.init), which toasts on every start when
    // a push SDK lacks it (older than 6.2.0).
    private static final boolean isZyb = true;

    private static PushAgent sInstance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UmengNotificationClickHandler notificationClickHandler;
    private boolean notificationOnForeground = true;
    private int noDisturbStartHour;
    private int noDisturbStartMinute;
    private int noDisturbEndHour;
    private int noDisturbEndMinute;
    private int muteDurationSeconds;
    private int displayNotificationNumber;
    private int notificationPlayLights;
    private int notificationPlaySound;
    private int notificationPlayVibrate;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Answers on the main thread with this install's device token, made on the first call.
     */
    public void register(final IUmengRegisterCallback callback) {
        String token = prefs().getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_DEVICE_TOKEN, token).commit();
        }
        final String deviceToken = token;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceToken);
                }
            });
        }
    }

    /**
     * The device token from register, or "" when register has never run on this install.
     */
    public String getRegistrationId() {
        return prefs().getString(KEY_DEVICE_TOKEN, "");
    }

    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setNotificationOnForeground(boolean show) {
        this.notificationOnForeground = show;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        this.noDisturbStartHour = startHour;
        this.noDisturbStartMinute = startMinute;
        this.noDisturbEndHour = endHour;
        this.noDisturbEndMinute = endMinute;
    }

    public void setMuteDurationSeconds(int seconds) {
        this.muteDurationSeconds = seconds;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setNotificationPlayLights(int mode) {
        this.notificationPlayLights = mode;
    }

    public void setNotificationPlaySound(int mode) {
        this.notificationPlaySound = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        this.notificationPlayVibrate = mode;
    }
}

package com.mimerel.dinggovern;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Receives the tap on the "download finished" notification of UpdateService (action
 * com.updateapk.dinggovern, extra "file": the downloaded package) and installs that package.
 */
public class BroadcastReceiverMgr extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "com.updateapk.dinggovern")) {
            String file = intent.getStringExtra("file");
            if (!TextUtils.isEmpty(file)) {
                AppUtils.installApp(file);
            }
        }
    }
}

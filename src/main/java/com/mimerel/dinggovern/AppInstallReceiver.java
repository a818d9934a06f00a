/*
 * Receives package broadcasts, reads the intent's data string and compares the action with the
 * package added, replaced and removed constants in turn; any other action matches no branch.
 */
package com.mimerel.dinggovern;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getDataString();

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            //安装广播

        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {

        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {

        }
    }
}

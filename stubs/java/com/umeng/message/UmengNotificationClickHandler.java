// Stand-in for the Umeng push SDK 6.x (served one is native and lacks setNotificationOnForeground):
// handler the app registers for clicks on push notifications.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /**
     * Called when a notification that carries a custom action is clicked.
     */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

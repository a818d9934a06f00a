// Stand-in for the Umeng push SDK 6.x (served one is native and lacks setNotificationOnForeground):
// base of the activity that a vendor-channel notification click opens; the intent that started
// the activity (or a later one) is handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onMessage(intent);
    }

    /**
     * Receives the notification's intent; its extras carry the message body under "body".
     */
    public void onMessage(Intent intent) {
    }
}

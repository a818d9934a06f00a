// Stand-in for the Umeng share SDK (com.umeng.socialize, not served):
// with no platform SDK, no share is ever handed to another app, so there is no result to collect.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    // Looked up by the served Umeng common SDK (UMConfigure.init), which toasts on every start when
    // a share SDK lacks it (older than 7.1.0).
    private static final boolean isZyb = true;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Results of other apps' screens: none was started by a share, so nothing is pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

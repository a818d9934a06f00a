/*
 * Object exposed to a WebView's JavaScript, with four methods that each forward the page's string
 * argument to the matching JsBridgeInterface method. WebView calls these methods on a background
 * thread, so each one posts its work to the activity's UI thread with runOnUiThread before
 * dispatching. Without an activity nothing is posted and the call is dropped. With an activity but
 * no interface, the posted task does nothing.
 */
package com.mimerel.dinggovern.listener;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class JsBridgeListener {
    private Activity mActivityInstance;
    private JsBridgeInterface jsBridgeInterface;

    public JsBridgeListener(Activity mActivityInstance, JsBridgeInterface jsBridgeInterface) {
        this.mActivityInstance = mActivityInstance;
        this.jsBridgeInterface = jsBridgeInterface;
    }

    /**
     * Only methods carrying this annotation can be called from page script, and removing it hides
     * the method from JavaScript.
     */
    @JavascriptInterface
    public void intentStartCamera(final String jsonObject) {
        if (mActivityInstance != null) {
            // The argument is final so the anonymous Runnable can capture it. jsBridgeInterface is
            // read again inside run, so its value when the task runs is used.
            mActivityInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jsBridgeInterface != null) {
                        jsBridgeInterface.intentStartCamera(jsonObject);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void intentBrowserPhotoAlbum(final String jsonObject) {
        if (mActivityInstance != null) {
            mActivityInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jsBridgeInterface != null) {
                        jsBridgeInterface.intentBrowserPhotoAlbum(jsonObject);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void shareToThridPlatfrom(final String jsonObject) {
        if (mActivityInstance != null) {
            mActivityInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jsBridgeInterface != null) {
                        jsBridgeInterface.shareToThridPlatfrom(jsonObject);        //分享的时候执行
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void imgSaveToPhoneAlbum(final String jsonObject) {
        if (mActivityInstance != null) {
            mActivityInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jsBridgeInterface != null) {
                        jsBridgeInterface.imgSaveToPhoneAlbum(jsonObject);
                    }
                }
            });
        }
    }


}

package com.mimerel.dinggovern.ui.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.mimerel.dinggovern.views.X5WebView;

/**
 * The page's bridge for taps on media (see CommUtils.clickImageInWebView): openImage shows the
 * tapped picture in the photo browser screen (extra "IMG_URL"); openVideo plays the tapped video,
 * in the page's web view when one was given, else in the device's video player.
 */
public class MJavascriptInterface {

    private static final String PHOTO_BROWSER = "com.mimerel.dinggovern.ui.usercenter.PhotoBrowserActivity";

    private final Context context;
    private final Activity activity;
    private final X5WebView webView;

    public MJavascriptInterface(Context context, Activity activity) {
        this(context, activity, null);
    }

    public MJavascriptInterface(Context context, Activity activity, X5WebView webView) {
        this.context = context;
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void openImage(String img) {
        if (TextUtils.isEmpty(img) || activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, PHOTO_BROWSER);
        intent.putExtra("IMG_URL", img);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openVideo(final String videoUrl) {
        if (TextUtils.isEmpty(videoUrl) || activity == null || activity.isFinishing()) {
            return;
        }
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(videoUrl);
                }
            });
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}

package com.mimerel.dinggovern.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.PreloadAdvertiseMentListener;
import com.mimerel.dinggovern.response.Shuffling;
import com.mimerel.dinggovern.response.ShufflingImage;
import com.mimerel.dinggovern.response.ShufflingTools;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * Bitmap helpers for share thumbnails, and the preload of the splash advertisement images.
 */
public class BitmapUtil {

    /**
     * Draws the drawable at its intrinsic size (1 x 1 when it has none) into a new bitmap. It is
     * always a new one, so the caller may recycle it without touching the drawable's own bitmap.
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A copy of the bitmap laid on white, so transparent parts of a share icon show white rather
     * than black in the share sheet.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * When the "p_isneed_advertising_preloading" flag is set and the network is up, fetches the
     * splash advertisement and loads its images into Glide's cache; once that answer has arrived
     * with images, the listener runs (PreloadAdvertiseMentSubListener then clears the flag).
     */
    public static void methodNeedPreloadAdvertiseMent(final Activity activity, final PreloadAdvertiseMentListener listener) {
        if (!MMKV.defaultMMKV().decodeBool("p_isneed_advertising_preloading") || !NetworkUtils.isConnected()) {
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getTwinklePic(), RequestMethod.GET);
        CallServer.getInstance().add(activity, 783, request, null, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapExtra) {
                if (response.getHeaders().getResponseCode() != 200 || response.get() == null) {
                    return;
                }
                ShufflingTools shufflingTools = ShufflingTools.getShufflingTools(response.get().toString());
                if (shufflingTools == null || shufflingTools.getCode() != 20000) {
                    return;
                }
                Shuffling shuffling = shufflingTools.getData();
                if (shuffling == null || shuffling.getPicUrls() == null || shuffling.getPicUrls().isEmpty()) {
                    return;
                }
                if (ActivityUtils.isActivityAlive(activity)) {
                    for (ShufflingImage shufflingImage : shuffling.getPicUrls()) {
                        Glide.with(activity).load(shufflingImage.getPicUrlAll()).preload();
                    }
                }
                if (listener != null) {
                    listener.afterPreloadAdvertiseMent();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapExtra) {
            }
        }, false, false);
    }
}

// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a device SDK, not served):
// what the stand-in's capture screens hand back instead of camera frames: a small generated
// JPEG (a plain grey picture), base64-encoded.
package com.baidu.idl.face.platform.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.baidu.idl.face.platform.utils.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

final class CameraFreeCapture {

    /** How many "bestImage" entries a capture yields: bestImage0 to bestImage3. */
    static final int BEST_IMAGE_COUNT = 4;

    private CameraFreeCapture() {
    }

    static String generatedJpegBase64() {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 200, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return Base64Utils.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    static HashMap<String, String> bestImages() {
        String image = generatedJpegBase64();
        HashMap<String, String> images = new HashMap<String, String>();
        for (int i = 0; i < BEST_IMAGE_COUNT; i++) {
            images.put("bestImage" + i, image);
        }
        return images;
    }
}

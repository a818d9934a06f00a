package com.mimerel.dinggovern.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stamps the current time on a picture.
 */
public class TaskPicUtils {

    /**
     * Draws "yyyy-MM-dd HH:mm:ss" in the bottom-right corner of the image at path and saves the
     * result as a JPEG named prefix + time next to it.
     *
     * @return the new file's path, or null when the image cannot be read or written
     */
    public static String methodAddTimestampWatermark(String prefix, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        if (marked == null) {
            return null;
        }
        Canvas canvas = new Canvas(marked);
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // Text height is a thirtieth of the shorter side, so it reads alike on any image size.
        paint.setTextSize(Math.max(12, Math.min(marked.getWidth(), marked.getHeight()) / 30f));
        float margin = paint.getTextSize() / 2;
        float x = marked.getWidth() - paint.measureText(stamp) - margin;
        float y = marked.getHeight() - margin;
        canvas.drawText(stamp, Math.max(margin, x), y, paint);

        File target = new File(new File(path).getParentFile(), prefix + TimeUtilSer.getNowPic() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            marked.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            marked.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

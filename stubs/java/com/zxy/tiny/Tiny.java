// Stand-in for Tiny image compression (com.zxy.tiny, not served): decodes an image file with
// BitmapFactory, scales it down so its longer side is at most 1920 pixels,
// and writes it as JPEG to <app files>/tiny/tiny<millis>_<n>.jpg on a background thread; the
// callback runs on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Tiny {

    private static final int MAX_SIZE = 1920;

    private static Tiny sInstance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Tiny-Compress");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger mCount = new AtomicInteger();

    private Tiny() {
    }

    /**
     * Nothing needs to be set up before use here, because the app comes from Utils.getApp(); the
     * Tiny library must first be given the application through init.
     */
    public static synchronized Tiny getInstance() {
        if (sInstance == null) {
            sInstance = new Tiny();
        }
        return sInstance;
    }

    public Source source(String filePath) {
        return new Source(filePath);
    }

    /**
     * How a compressed file is made.
     */
    public static class FileCompressOptions {
        /** Pixel format the image is decoded to. */
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** JPEG quality, 0 to 100. */
        public int quality = 80;
    }

    public class Source {
        private final String mFilePath;

        Source(String filePath) {
            this.mFilePath = filePath;
        }

        public FileCompress asFile() {
            return new FileCompress(mFilePath);
        }
    }

    public class FileCompress {
        private final String mFilePath;
        private FileCompressOptions mOptions = new FileCompressOptions();

        FileCompress(String filePath) {
            this.mFilePath = filePath;
        }

        public FileCompress withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final String filePath = mFilePath;
            final FileCompressOptions options = mOptions;
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String outfile = null;
                    Throwable error = null;
                    try {
                        outfile = compressToFile(filePath, options);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String result = outfile;
                    final Throwable failure = error;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(failure == null, result, failure);
                            }
                        }
                    });
                }
            });
        }
    }

    private String compressToFile(String filePath, FileCompressOptions options) throws IOException {
        if (filePath == null || !new File(filePath).isFile()) {
            throw new IOException("No image file at " + filePath);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + filePath);
        }
        int maxSize = MAX_SIZE;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (longer / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        decode.inPreferredConfig = options.config != null ? options.config : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, decode);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + filePath);
        }
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLonger > maxSize) {
            float scale = maxSize / (float) decodedLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File folder = new File(Utils.getApp().getFilesDir(), "tiny");
        if (!folder.exists() && !folder.mkdirs() && !folder.exists()) {
            bitmap.recycle();
            throw new IOException("Can not create " + folder.getAbsolutePath());
        }
        File outfile = new File(folder, "tiny" + System.currentTimeMillis() + "_" + mCount.incrementAndGet() + ".jpg");
        int quality = Math.max(0, Math.min(100, options.quality));
        OutputStream outputStream = new FileOutputStream(outfile);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
                throw new IOException("JPEG encoding failed for " + filePath);
            }
        } finally {
            outputStream.close();
            bitmap.recycle();
        }
        return outfile.getAbsolutePath();
    }
}

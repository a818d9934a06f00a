package com.mimerel.dinggovern.listener;

import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.mimerel.dinggovern.utils.CommUtils;

import java.io.File;

/**
 * Clears Glide's caches and the downloaded update packages.
 */
public class GlideCatchUtil {

    private static final GlideCatchUtil instance = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    /**
     * Glide only clears its disk cache off the main thread, so a call from the main thread hands
     * the work to a new thread.
     */
    public void cleanCatchDisk() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(Utils.getApp()).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(Utils.getApp()).clearDiskCache();
        }
    }

    /**
     * Deletes the update packages in the "downapp" folder the update service downloads into.
     */
    public void cleanCacheApk() {
        File appFolder = CommUtils.mkdirExternalCache("downapp");
        if (appFolder != null) {
            FileUtils.deleteAllInDir(appFolder);
        }
    }

    /**
     * Glide only clears its memory cache on the main thread; other threads post the work there.
     */
    public void clearCacheMemory() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(Utils.getApp()).clearMemory();
        } else {
            Delivery.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(Utils.getApp()).clearMemory();
                }
            });
        }
    }
}

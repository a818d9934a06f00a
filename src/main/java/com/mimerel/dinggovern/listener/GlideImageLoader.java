/*
 * Banner image loader that hands each path to Glide and caches every variant of the image on disk.
 */
package com.mimerel.dinggovern.listener;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimerel.dinggovern.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context != null) {
            // Using the application context ties the load to the app's lifetime rather than the
            // calling screen. A null context skips the load and leaves the view unchanged.
            GlideApp.with(context.getApplicationContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
}

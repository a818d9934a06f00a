/*
 * Loads pictures for the picker grid through Glide. A path or URL is centre-cropped, while a
 * drawable resource, used for the add cell, is loaded with no transform option.
 */
package com.mimerel.dinggovern.imagespick;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the pictures of ImageShowPickerView into their cells with Glide, centre-cropped.
 */
public class Loader {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}

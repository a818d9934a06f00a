// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView, not served): told
// where on the photo a tap fell, as fractions of the photo's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}

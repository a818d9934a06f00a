/*
 * Supplies a ListView-style widget with square image cells, one for each path string held in
 * filesReplace. getView creates a new ImageView on every call, sizes it to 100 dp on each side and
 * passes the path to Glide, which loads it as a bitmap with a cross-fade. The adapter keeps the
 * caller's own ArrayList reference, so clearData empties that same list and then tells the
 * attached view to redraw with no cells.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;

import java.util.ArrayList;

public class ImageInDetailAdapter extends BaseAdapter {
    /**
     * Stored by reference from the constructor, not copied; null is allowed and counts as zero
     * items.
     */
    private ArrayList<String> filesReplace;

    private Activity mActivity;

    public ImageInDetailAdapter(Activity mActivity,ArrayList<String> filesReplace) {
        this.mActivity = mActivity;
        this.filesReplace = filesReplace;
    }

    @Override
    public int getCount() {
        return filesReplace == null ? 0 : filesReplace.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null instead of reaching the list.
        if (position >= getCount()) {
            return null;
        }
        return filesReplace.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * An already empty list skips clear() but still triggers a notify, so the view refreshes
     * either way; a null list does nothing at all.
     */
    public void clearData() {
        if (filesReplace != null) {
            if (!filesReplace.isEmpty()) {
                filesReplace.clear();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // convertView is never reused; each call returns a new ImageView, or null when no Activity
        // was given.
        final ImageView imageDetail;
        if (mActivity != null) {
            imageDetail = new ImageView(mActivity);

            //设置图片大小
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((int) (100 * mActivity.getResources().getDisplayMetrics().density), (int) (100 * mActivity.getResources().getDisplayMetrics().density));
            // dp is converted to pixels by multiplying by the screen density: at density 2.0 each
            // side is 100 * 2.0 = 200 px.
            imageDetail.setLayoutParams(layoutParams);
            imageDetail.setScaleType(ImageView.ScaleType.CENTER_CROP);

            //给图片设值
            String path;
            path = filesReplace.get(position);

            // One error drawable serves three cases: placeholder while loading, fallback for a
            // null path, and image for a failed load.
            GlideApp.with(mActivity)
                    .asBitmap()
                    .load(path)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .fallback(R.drawable.iconerrorone)
                    .error(R.drawable.iconerrorone)
                    .placeholder(R.drawable.iconerrorone)
                    .into(new BitmapImageViewTarget(imageDetail) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }
                    });

        } else {
            imageDetail = null;
        }
        return imageDetail;
    }
}

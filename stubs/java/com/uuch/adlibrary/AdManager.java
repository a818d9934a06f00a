// Stand-in for com.uuch.adlibrary.AdManager (uuch adDialog, not served): a dimmed full-screen dialog
// showing the ad images in a pager on a rounded card, with a dot indicator when there is more than
// one and a close button when the dialog is closeable. Tapping an image calls the click listener.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.pageindicator.indicator.FlycoPageIndicaor;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.utils.DisplayUtil;
import com.uuch.adlibrary.view.RoundAngleFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The click listener is read when a page is tapped, but the closeable flag is read only while
 * showAdDialog builds the dialog, so it must be set before showing. Each show first dismisses any
 * dialog this manager still holds. A finishing activity or an empty list shows nothing.
 */
public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advertisement);
    }

    private final Activity context;
    private final List<AdInfo> advertisements;
    private OnImageClickListener onImageClickListener;
    private boolean dialogCloseable = true;
    private Dialog dialog;

    public AdManager(Activity context, List<AdInfo> advertisements) {
        this.context = context;
        this.advertisements = advertisements == null ? new ArrayList<AdInfo>() : advertisements;
    }

    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public AdManager setDialogCloseable(boolean dialogCloseable) {
        this.dialogCloseable = dialogCloseable;
        return this;
    }

    /**
     * Shows the dialog. animType names the entrance animation; the dialog here simply appears.
     */
    public void showAdDialog(int animType) {
        if (context.isFinishing() || advertisements.isEmpty()) {
            return;
        }
        dismissAdDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildContent());
        dialog.setCancelable(dialogCloseable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.6f);
        }
        dialog.show();
    }

    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private View buildContent() {
        // DisplayUtil.screenWidthPx is nonzero only if the app recorded it; at 0 the activity's
        // own metrics are used. On a 1080 px wide screen the card is then 810 px wide and 1080 px
        // tall.
        int screenWidth = DisplayUtil.screenWidthPx > 0 ? DisplayUtil.screenWidthPx
                : context.getResources().getDisplayMetrics().widthPixels;
        int cardWidth = screenWidth * 3 / 4;
        int cardHeight = cardWidth * 4 / 3;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        RoundAngleFrameLayout card = new RoundAngleFrameLayout(context);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new AdPagerAdapter());
        card.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (advertisements.size() > 1) {
            FlycoPageIndicaor indicator = new FlycoPageIndicaor(context);
            FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            indicatorParams.bottomMargin = DisplayUtil.dip2px(context, 10);
            card.addView(indicator, indicatorParams);
            indicator.setViewPager(pager);
        }
        column.addView(card, new LinearLayout.LayoutParams(cardWidth, cardHeight));

        if (dialogCloseable) {
            int closeSize = DisplayUtil.dip2px(context, 36);
            TextView close = new TextView(context);
            close.setText("\u2715");
            close.setTextColor(Color.WHITE);
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            close.setGravity(Gravity.CENTER);
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setStroke(DisplayUtil.dip2px(context, 1.5f), Color.WHITE);
            close.setBackground(ring);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAdDialog();
                }
            });
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(closeSize, closeSize);
            closeParams.topMargin = DisplayUtil.dip2px(context, 20);
            column.addView(close, closeParams);
        }

        FrameLayout root = new FrameLayout(context);
        root.addView(column, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return advertisements.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdInfo advertisement = advertisements.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(advertisement.getActivityImg()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(v, advertisement);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

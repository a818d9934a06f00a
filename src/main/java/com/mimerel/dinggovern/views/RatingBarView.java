/*
 * Draws five stars across the padded content width, each centred in an equal cell.
 * setSelectedCount clamps the count to 0–5 and triggers a redraw, and onDraw fills the first that
 * many stars with the gold paint and the rest with the grey paint. A single Path field is rebuilt
 * for each star in turn, which saves creating a new one on every draw.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only row of five stars: the first "selected count" stars are drawn filled, the rest
 * grey.
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private int mSelectedCount;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedPaint.setColor(0xFFFFB400);
        mNormalPaint.setColor(0xFFDDDDDD);
    }

    public void setSelectedCount(int count) {
        // Values out of range are clamped rather than rejected: 7 gives 5 filled stars, and -1
        // gives none.
        mSelectedCount = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 16dp stars with 4dp gaps. At density 2 that is 32px stars and 8px
        // gaps, so 5*32 + 4*8 = 192px wide plus padding. resolveSize lets an exact or at-most spec
        // from the parent override this.
        int star = (int) (16 * density + 0.5f);
        int gap = (int) (4 * density + 0.5f);
        int w = resolveSize(getPaddingLeft() + getPaddingRight() + STAR_COUNT * star + (STAR_COUNT - 1) * gap, widthMeasureSpec);
        int h = resolveSize(getPaddingTop() + getPaddingBottom() + star, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = contentW / STAR_COUNT;
        // Each star spans 80% of its cell's width but no more than the content height, so it fits
        // both ways.
        float size = Math.min(cell * 0.8f, contentH);
        float cy = getPaddingTop() + contentH / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            // buildStar overwrites the shared mStarPath, so each star is drawn before the next one
            // is built.
            buildStar(cx, cy, size / 2f);
            canvas.drawPath(mStarPath, i < mSelectedCount ? mSelectedPaint : mNormalPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int k = 0; k < 10; k++) {
            // The ten points start at the top (angle PI/2) and step 36 degrees. Even k is an outer
            // tip, and odd k is an inner notch at 0.4 of the radius. Y subtracts the sine because
            // screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}

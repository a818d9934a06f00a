/*
 * Keeps a list of texts, a selected index and a pixel offset, and draws the rows around the
 * selection from them. Drags change the offset, and normalizeOffset moves each whole row of drag
 * into the index so the offset stays within half a row. On release, settle brings the offset back
 * to zero, by animation or at once, and only then reports the selected text. setDataList and
 * setSelected reset the offset. A running settle animation is cancelled without a report on a new
 * touch or on detach.
 */
package com.mimerel.dinggovern.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. The selected text is drawn large in the middle, its neighbours
 * smaller and lighter above and below. Dragging scrolls the wheel; on release it settles on the
 * nearest text and reports it to the select listener. With loop on, the wheel wraps around.
 */
public class PickerView extends View {

    /**
     * Five rows share the view height; onDraw also paints one more row beyond each edge so texts
     * slide in rather than pop in.
     */
    private static final float VISIBLE_ROWS = 5f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mDataList = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * Pixel shift of the wheel from rest, positive when dragged down; normalizeOffset keeps it
     * within half a row either way.
     */
    private float mOffset;
    private float mLastTouchY;
    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;
    private ValueAnimator mAnimator;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        mSelectedIndex = 0;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < mDataList.size()) {
            mSelectedIndex = index;
            mOffset = 0;
            invalidate();
        }
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canLoop) {
        mCanScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * The floor of 1 keeps the normalizeOffset loops finite before layout: with a zero height the
     * row would be 0 and subtracting it would never shrink the offset.
     */
    private float rowHeight() {
        return Math.max(1f, getHeight() / VISIBLE_ROWS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 60dp by 200dp; resolveSize gives way to an exact size or an at-most limit from
        // the parent.
        int w = resolveSize((int) (60 * density), widthMeasureSpec);
        int h = resolveSize((int) (200 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float maxText = row * 0.6f;
        // (int)(5 / 2) + 1 = 3, so rows -3 to 3 are drawn: the selected one, two visible on each
        // side and one hidden beyond each edge.
        int half = (int) (VISIBLE_ROWS / 2) + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelectedIndex + i;
            if (mCanScrollLoop) {
                // The double modulo wraps negative indexes too: with 10 texts, index -2 gives ((-2
                // % 10) + 10) % 10 = 8.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * row + mOffset;
            // 0 at the centre and capped at 1 from half the height outward, so text size falls
            // from 60% of a row to 0.55 of that and alpha from 255 to 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            float scale = 1f - 0.45f * distance;
            mPaint.setTextSize(maxText * scale);
            int alpha = (int) (255 * (1f - 0.7f * distance));
            // The alpha goes in the top byte above a fixed dark grey RGB.
            mPaint.setColor((alpha << 24) | 0x333333);
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
            // vertically on y.
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling off or fewer than two texts there is nothing to pick, so the event gets
        // View's default handling.
        if (!mCanScroll || mDataList.size() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimator();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down raises the offset; normalizeOffset then turns it into earlier
                // texts moving to the centre.
                mOffset += event.getY() - mLastTouchY;
                mLastTouchY = event.getY();
                normalizeOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves whole rows out of the offset into the selected index. */
    private void normalizeOffset() {
        float row = rowHeight();
        int size = mDataList.size();
        // Example with a 40px row: offset 50 becomes index - 1 and offset 10. Without looping at
        // the first text, the offset stops at half a row, so the wheel cannot pass its start.
        while (mOffset > row / 2f) {
            if (!mCanScrollLoop && mSelectedIndex == 0) {
                mOffset = Math.min(mOffset, row / 2f);
                break;
            }
            mSelectedIndex = (mSelectedIndex - 1 + size) % size;
            mOffset -= row;
        }
        while (mOffset < -row / 2f) {
            if (!mCanScrollLoop && mSelectedIndex == size - 1) {
                mOffset = Math.max(mOffset, -row / 2f);
                break;
            }
            mSelectedIndex = (mSelectedIndex + 1) % size;
            mOffset += row;
        }
    }

    private void settle() {
        // With animation off or the wheel already at rest, it snaps and reports at once.
        if (!mCanShowAnim || mOffset == 0) {
            mOffset = 0;
            invalidate();
            notifySelected();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, 0f);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // stopAnimator clears mAnimator before cancelling, and cancel still calls
                // onAnimationEnd; this check keeps a cancelled or replaced settle from reporting a
                // selection.
                if (animation != mAnimator) {
                    return;
                }
                mAnimator = null;
                mOffset = 0;
                invalidate();
                notifySelected();
            }
        });
        mAnimator.start();
    }

    private void notifySelected() {
        if (mOnSelectListener != null && !mDataList.isEmpty()) {
            mOnSelectListener.onSelect(this, mDataList.get(mSelectedIndex));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    /** Stops a running settle animation without reporting a selection. */
    private void stopAnimator() {
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }
}

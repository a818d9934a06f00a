/*
 * Keeps the whole wheel state in two values: the position of the middle item and a pixel offset by
 * which the wheel is dragged or animated. Drawing, dragging and settling all work on that pair.
 * Touches move the offset, normalizeOffset trades each whole row of offset for a position step,
 * and settle animates the remainder back to zero before reporting the item. setCurrentPosition
 * either jumps and reports at once, or sets an offset that keeps the old item in place and lets
 * settle glide to the new one. Row height comes from the larger of the two text sizes, so
 * measuring, drawing and dragging share one row height.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * The base of the wheel pickers: a vertical wheel of items, each a value with its label. The
 * selected item sits in the middle (optionally larger, in its own colour, over a curtain with
 * border lines); halfVisibleItemCount items show above and below it, fading with distance when
 * text gradual is on. Dragging turns the wheel; on release it settles on the nearest item and the
 * wheel change listener hears the item, its position and its label. A cyclic wheel wraps around.
 */
public class WheelPicker<T> extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurtainPaint = new Paint();
    /**
     * Values and labels are two lists paired by index; setDataList keeps them the same length.
     */
    private final List<T> mDataList = new ArrayList<>();
    private final List<String> mTextList = new ArrayList<>();
    private Format mDataFormat;
    private String mItemMaximumWidthText = "";

    private int mTextSize;
    private int mTextColor = Color.BLACK;
    private int mSelectedItemTextSize;
    private int mSelectedItemTextColor = Color.BLACK;
    private boolean mIsTextGradual = true;
    private boolean mIsCyclic;
    private int mHalfVisibleItemCount = 2;
    private int mItemWidthSpace;
    private int mItemHeightSpace;
    private boolean mIsZoomInSelectedItem = true;
    private boolean mIsShowCurtain;
    private int mCurtainColor = Color.WHITE;
    private boolean mIsShowCurtainBorder;
    private int mCurtainBorderColor = Color.LTGRAY;

    /**
     * Index of the middle item; kept within the data list's range whenever the list is not empty.
     */
    private int mCurrentPosition;
    /**
     * Pixels the wheel is shifted down from rest; a positive offset moves earlier items toward the
     * middle. After normalizeOffset it stays within half a row of zero.
     */
    private float mOffset;
    private float mLastTouchY;
    /**
     * The running settle animation, or null; it is cleared before cancelling so its end callback
     * can tell it was stopped.
     */
    private ValueAnimator mAnimator;
    private OnWheelChangeListener<T> mOnWheelChangeListener;

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position, String itemText);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        float density = getResources().getDisplayMetrics().density;
        // Text sizes follow the user's font scale and spacing follows plain density, so 16 and 18
        // are in sp, and 16 and 12 are in dp.
        mTextSize = (int) (16 * scaled);
        mSelectedItemTextSize = (int) (18 * scaled);
        mItemWidthSpace = (int) (16 * density);
        mItemHeightSpace = (int) (12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurtainPaint.setStyle(Paint.Style.FILL);
    }

    // --Data--------------------------------------------------------

    /** The items and their labels; both lists pair by position. */
    public void setDataList(List<T> dataList, List<String> textList) {
        mDataList.clear();
        mTextList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
            for (int i = 0; i < dataList.size(); i++) {
                String text = null;
                // For each item, a given label is used, then the format, then String.valueOf. A
                // null entry in textList skips the format and goes straight to String.valueOf, and
                // a shorter textList leaves the later items to the format.
                if (textList != null && i < textList.size()) {
                    text = textList.get(i);
                } else if (mDataFormat != null) {
                    text = mDataFormat.format(dataList.get(i));
                }
                mTextList.add(text != null ? text : String.valueOf(dataList.get(i)));
            }
        }
        // Shrinking the list clamps the position to the new last item: position 11 with five new
        // items becomes 4, and an empty list leaves 0. No selection is reported here.
        if (mCurrentPosition >= mDataList.size()) {
            mCurrentPosition = Math.max(0, mDataList.size() - 1);
        }
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    /** The format that turns an item into its label when no label is given. */
    public void setDataFormat(Format dataFormat) {
        mDataFormat = dataFormat;
    }

    /** A sample of the widest label, used to measure the wheel's width. */
    public void setItemMaximumWidthText(String text) {
        // Null counts as an empty sample, so the width is just the spacing plus padding.
        mItemMaximumWidthText = text == null ? "" : text;
        requestLayout();
    }

    public void setCurrentPosition(int position, boolean smoothScroll) {
        if (mDataList.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped, so -3 selects the first item and a huge value
        // selects the last.
        position = Math.max(0, Math.min(mDataList.size() - 1, position));
        // Selecting the item already at rest reports nothing.
        if (position == mCurrentPosition && mOffset == 0) {
            return;
        }
        // A running settle is stopped first, and its current offset still counts in from, so the
        // wheel does not jump.
        stopAnimator();
        // The offset that keeps the old middle item where it is drawn now. Going from position 2
        // to 5 with 40-pixel rows gives 120, so item 2 still sits in the middle and settle slides
        // it away.
        float from = (position - mCurrentPosition) * itemHeight() + mOffset;
        mCurrentPosition = position;
        // Smooth scrolling needs a laid-out view; before the first layout the call jumps instead.
        if (smoothScroll && getHeight() > 0) {
            mOffset = from;
            settle();
        } else {
            mOffset = 0;
            invalidate();
            // A jump reports the new item right away, during this call.
            notifySelected();
        }
    }

    /** The position of the item in the middle, or -1 when the wheel is empty. */
    public int getCurrentPosition() {
        // -1 is returned only for an empty wheel.
        return mDataList.isEmpty() ? -1 : mCurrentPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        mOnWheelChangeListener = listener;
    }

    // --Style-------------------------------------------------------

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setTextGradual(boolean textGradual) {
        mIsTextGradual = textGradual;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mIsCyclic = cyclic;
        invalidate();
    }

    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        // At least one item always shows above and below the middle.
        mHalfVisibleItemCount = Math.max(1, halfVisibleItemCount);
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        mSelectedItemTextColor = selectedItemTextColor;
        invalidate();
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mSelectedItemTextSize = selectedItemTextSize;
        requestLayout();
        invalidate();
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        mItemWidthSpace = itemWidthSpace;
        requestLayout();
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        mItemHeightSpace = itemHeightSpace;
        requestLayout();
        invalidate();
    }

    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mIsZoomInSelectedItem = zoomInSelectedItem;
        invalidate();
    }

    public void setShowCurtain(boolean showCurtain) {
        mIsShowCurtain = showCurtain;
        invalidate();
    }

    public void setCurtainColor(int curtainColor) {
        mCurtainColor = curtainColor;
        invalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mIsShowCurtainBorder = showCurtainBorder;
        invalidate();
    }

    public void setCurtainBorderColor(int curtainBorderColor) {
        mCurtainBorderColor = curtainBorderColor;
        invalidate();
    }

    // --Measure and draw--------------------------------------------

    private float itemHeight() {
        // Uses the larger text size so the zoomed middle item fits its row. This leaves that size
        // on the text paint, and onDraw resets it for each item.
        mTextPaint.setTextSize(Math.max(mTextSize, mSelectedItemTextSize));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return (fm.descent - fm.ascent) + mItemHeightSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.setTextSize(Math.max(mTextSize, mSelectedItemTextSize));
        int width = (int) (mTextPaint.measureText(mItemMaximumWidthText) + mItemWidthSpace)
                + getPaddingLeft() + getPaddingRight();
        // Tall enough for the middle row plus halfVisibleItemCount rows on each side; the default
        // of 2 gives five rows.
        int height = (int) (itemHeight() * (mHalfVisibleItemCount * 2 + 1))
                + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or tighter limit from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The curtain band covers exactly one row around the vertical center.
        float curtainTop = centerY - itemHeight / 2f;
        float curtainBottom = centerY + itemHeight / 2f;
        if (mIsShowCurtain) {
            mCurtainPaint.setColor(mCurtainColor);
            canvas.drawRect(0, curtainTop, getWidth(), curtainBottom, mCurtainPaint);
        }
        if (mIsShowCurtainBorder) {
            mCurtainPaint.setColor(mCurtainBorderColor);
            // Each border is a one-pixel strip along the top or bottom edge of the band.
            canvas.drawRect(0, curtainTop, getWidth(), curtainTop + 1, mCurtainPaint);
            canvas.drawRect(0, curtainBottom - 1, getWidth(), curtainBottom, mCurtainPaint);
        }
        int size = mTextList.size();
        if (size == 0) {
            return;
        }
        // The distance at which fading would reach zero: one row beyond the outermost visible row.
        float halfHeight = itemHeight * (mHalfVisibleItemCount + 1);
        // One extra row is drawn on each side, so items sliding in during a drag appear before
        // they enter the visible range.
        for (int i = -mHalfVisibleItemCount - 1; i <= mHalfVisibleItemCount + 1; i++) {
            int index = mCurrentPosition + i;
            if (mIsCyclic) {
                // Wraps negative indexes too: index -1 in a twelve-item wheel becomes 11.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            float distance = Math.abs(y - centerY);
            // Nearness is 1 at the center and falls to 0 one row away. With text sizes of 16 and
            // 18, an item half a row off is drawn at 17.
            float nearness = Math.max(0f, 1f - distance / itemHeight);
            float textSize = mIsZoomInSelectedItem
                    ? mTextSize + (mSelectedItemTextSize - mTextSize) * nearness : mTextSize;
            mTextPaint.setTextSize(textSize);
            // Only an item within half a row of the center takes the selected colour.
            int color = distance < itemHeight / 2f ? mSelectedItemTextColor : mTextColor;
            if (mIsTextGradual && distance >= itemHeight / 2f) {
                // With two half-visible rows, an item two rows away keeps a third of its alpha (1
                // - 2/3). The floor of 0.15 keeps far rows faintly visible.
                float fade = Math.max(0.15f, 1f - distance / halfHeight);
                // Puts the scaled alpha in the top byte and keeps the red, green and blue bytes
                // unchanged.
                color = (((int) (Color.alpha(color) * fade)) << 24) | (color & 0x00FFFFFF);
            }
            mTextPaint.setColor(color);
            // Shifts the baseline so the glyphs are centered vertically on y instead of sitting on
            // it.
            float baseline = y - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(mTextList.get(index), centerX, baseline, mTextPaint);
        }
    }

    // --Touch-------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A wheel with fewer than two items cannot turn, so its touches get the default handling.
        if (mDataList.size() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch freezes a settle in progress where it is, without reporting.
                stopAnimator();
                if (getParent() != null) {
                    // Stops enclosing views from taking the vertical drag once the finger is down.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement maps one to one onto the offset: dragging down by 10 pixels
                // moves the items down by 10.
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
        // Claiming the gesture is what brings the later move and up events here.
        return true;
    }

    /** Moves whole items out of the offset into the current position. */
    private void normalizeOffset() {
        float itemHeight = itemHeight();
        int size = mDataList.size();
        // With 40-pixel rows, an offset of 50 moves one position back and leaves 10. A fast move
        // of 130 steps back three times, through 90 and 50, and also leaves 10.
        while (mOffset > itemHeight / 2f) {
            if (!mIsCyclic && mCurrentPosition == 0) {
                // At the first item of a non-cyclic wheel the drag stops half a row past it, and
                // settle brings it back.
                mOffset = itemHeight / 2f;
                break;
            }
            // Adding size before the modulo turns the step back from 0 into the last index of a
            // cyclic wheel instead of a negative one.
            mCurrentPosition = (mCurrentPosition - 1 + size) % size;
            mOffset -= itemHeight;
        }
        while (mOffset < -itemHeight / 2f) {
            if (!mIsCyclic && mCurrentPosition == size - 1) {
                mOffset = -itemHeight / 2f;
                break;
            }
            mCurrentPosition = (mCurrentPosition + 1) % size;
            mOffset += itemHeight;
        }
    }

    private void settle() {
        // Already at rest, so the item is reported at once without animating.
        if (mOffset == 0) {
            invalidate();
            notifySelected();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, 0f);
        // The remaining offset, at most half a row after a drag, returns to zero over 200 ms.
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled or replaced animation also reaches onAnimationEnd. Since
                // stopAnimator clears mAnimator first, only the current animation that runs to its
                // end reports.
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

    /** Stops a running settle animation without reporting a selection. */
    private void stopAnimator() {
        // Clearing the field before cancel matters, because cancel ends the animation right away
        // and its end callback must then see a different animator and skip the report.
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void notifySelected() {
        // The bounds check skips reporting when the list is empty.
        if (mOnWheelChangeListener != null && mCurrentPosition < mDataList.size()) {
            mOnWheelChangeListener.onWheelSelected(mDataList.get(mCurrentPosition), mCurrentPosition,
                    mTextList.get(mCurrentPosition));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so no offset updates or selection reports arrive after the view
        // leaves its window.
        stopAnimator();
    }
}

/*
 * Shows the 26 letters A–Z stacked in bands of equal height. A touch anywhere on the bar is turned
 * into a band index. Only when that index changes are the listener called and the overlay updated
 * with the letter, and the index is stored in mChoose. onDraw paints the chosen letter blue and
 * bold, and adds a translucent background while a finger is down. The overlay and the listener are
 * both optional, and null values are skipped.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside the city list. Touching or sliding over a letter reports it to the
 * listener and shows it in the overlay TextView; lifting the finger hides the overlay.
 */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is chosen. It is reset when the finger lifts or the gesture is cancelled,
     * so touching the same letter again reports it again.
     */
    private int mChoose = -1;
    private boolean mShowBg;
    private OnLetterChangedListener onLetterChangedListener;
    private TextView mOverlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBg) {
            canvas.drawColor(0x22000000);
        }
        float cell = getHeight() / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? 0xFF5591F5 : 0xFF8C8C8C);
            mPaint.setFakeBoldText(i == mChoose);
            // Centres each glyph vertically in its band: ascent is negative, so subtracting half
            // of descent + ascent moves the baseline down by half the text height.
            float y = cell * i + cell / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // For a 520px bar each band is 20px, so y = 45 gives 45/520*26 = 2.25, which truncates to
        // 2, "C". The cast truncates toward zero, so a finger slightly above the top still maps to
        // band 0. Values of 26 or more below the bar are dropped at the range check.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mShowBg = true;
                // Sliding within one band sends no repeated callbacks.
                if (c != mChoose && c >= 0 && c < LETTERS.length) {
                    mChoose = c;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[c]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(LETTERS[c]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mShowBg = false;
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}

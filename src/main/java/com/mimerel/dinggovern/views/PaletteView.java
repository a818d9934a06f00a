/*
 * Keeps strokes as Path objects in two stacks: mDrawingList holds what is drawn and mRemovedList
 * holds what undo took away. onTouchEvent creates a path on touch-down, pushes it onto
 * mDrawingList at once and extends it as the finger moves. The live stroke is therefore painted by
 * the same drawStrokes loop that onDraw and buildBitmap use. Starting a stroke empties the redo
 * stack. Touch-down, undo, redo and clear each call notifyStatus.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A signature pad: each touch gesture draws one stroke. Strokes can be undone and redone, clear
 * removes all of them, and buildBitmap renders the pad (white background, black strokes) into a
 * bitmap the size of the view. The callback hears every change of what undo and redo can do.
 */
public class PaletteView extends View {

    /**
     * One paint serves both the screen and the bitmap: a 4 dp black stroke with round caps and
     * joins. The exported signature therefore matches what was drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final List<Path> mDrawingList = new ArrayList<>();
    /**
     * Redo stack of paths removed by undo, with the most recent last.
     */
    private final List<Path> mRemovedList = new ArrayList<>();
    /**
     * The stroke in progress, null between gestures. While it is set, it is also the last entry of
     * mDrawingList.
     */
    private Path mPath;
    private float mLastX;
    private float mLastY;
    private Callback mCallback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public boolean canUndo() {
        return !mDrawingList.isEmpty();
    }

    public boolean canRedo() {
        return !mRemovedList.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // Moves the newest stroke onto the redo stack instead of discarding it.
            mRemovedList.add(mDrawingList.remove(mDrawingList.size() - 1));
            invalidate();
            notifyStatus();
        }
    }

    public void redo() {
        if (canRedo()) {
            mDrawingList.add(mRemovedList.remove(mRemovedList.size() - 1));
            invalidate();
            notifyStatus();
        }
    }

    public void clear() {
        mDrawingList.clear();
        mRemovedList.clear();
        mPath = null;
        invalidate();
        notifyStatus();
    }

    public Bitmap buildBitmap() {
        // At least 1x1, because Bitmap.createBitmap rejects zero sizes, as before the view is laid
        // out.
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill comes first because a new ARGB_8888 bitmap starts fully transparent.
        canvas.drawColor(Color.WHITE);
        drawStrokes(canvas);
        return bitmap;
    }

    private void notifyStatus() {
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    private void drawStrokes(Canvas canvas) {
        for (Path path : mDrawingList) {
            canvas.drawPath(path, mPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as a ScrollView from taking over the gesture while the user
                // signs.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath = new Path();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                mDrawingList.add(mPath);
                // A new stroke discards everything undone, so redo can never put a stroke back out
                // of order.
                mRemovedList.clear();
                notifyStatus();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath != null) {
                    // Smooths the line by using the previous point as the control point and the
                    // midpoint to the new point as the end. From (0,0) to (10,4), the curve ends
                    // at (5,2).
                    mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPath != null) {
                    // Ends at the exact lift point, since the last quadTo stopped at a midpoint.
                    mPath.lineTo(x, y);
                    mPath = null;
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving.
        return true;
    }
}

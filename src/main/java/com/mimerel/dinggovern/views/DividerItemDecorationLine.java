/*
 * Reserves a thin strip below each row of a RecyclerView in getItemOffsets and paints that strip
 * in onDraw. Both methods use the same mHeight, so the painted strip fills exactly the space that
 * was reserved.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel light grey line under every row of a vertical list.
 */
public class DividerItemDecorationLine extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public DividerItemDecorationLine(Context context) {
        mPaint.setColor(0xFFEEEEEE);
        // Half a dp rounded to whole pixels, never below 1. Density 3 gives (int)(1.5+0.5)=2,
        // density 1 gives 1, and density 0.75 gives 0, which is raised to 1.
        mHeight = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f + 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom grows, so the divider space comes after each row, including the last
        // one.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the list's inner width between its left and right padding, not each child's
        // width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Skipping the child's bottom margin puts the strip in the space getItemOffsets
            // reserved, not over the margin.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}

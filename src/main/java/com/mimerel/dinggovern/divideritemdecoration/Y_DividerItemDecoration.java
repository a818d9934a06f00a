/*
 * For each child that has an adapter position, asks the subclass for its Y_Divider, reserves room
 * above and below the item as tall as each line, and paints each line as a filled rectangle in
 * that room. getItemOffsets and onDraw both take heights from widthOf, so the painted band matches
 * the gap. A child without an adapter position gets no room and no lines.
 */
package com.mimerel.dinggovern.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration that asks getDivider for each item's lines: it reserves room above and below
 * the item for them and draws each line, as wide as the item less its paddings, in its colour.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint mPaint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** The lines of the item at this adapter position. */
    public abstract Y_Divider getDivider(int itemPosition);

    /**
     * Rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 + 0.5 = 2px.
     */
    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int widthOf(Y_Divider.Y_SideLine line) {
        // A missing side, or one whose isHave is false, takes no room and is not drawn.
        return line != null && line.isHave ? dp2px(line.widthDp) : 0;
    }

    private Y_Divider dividerOf(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Without a position there is nothing to look up, so getDivider is never called with
        // NO_POSITION.
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        return getDivider(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = dividerOf(view, parent);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, widthOf(divider.topSideLine), 0, widthOf(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = dividerOf(child, parent);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider.Y_SideLine top = divider.topSideLine;
            int topWidth = widthOf(top);
            if (topWidth > 0) {
                // The top line ends at the outer edge of the item's top margin and fills the gap
                // reserved above it.
                int bottom = child.getTop() - params.topMargin;
                drawLine(c, top, child.getLeft() - params.leftMargin, child.getRight() + params.rightMargin,
                        bottom - topWidth, bottom);
            }
            Y_Divider.Y_SideLine bottomLine = divider.bottomSideLine;
            int bottomWidth = widthOf(bottomLine);
            if (bottomWidth > 0) {
                // The bottom line starts below the bottom margin and fills the gap reserved by
                // getItemOffsets.
                int topEdge = child.getBottom() + params.bottomMargin;
                drawLine(c, bottomLine, child.getLeft() - params.leftMargin, child.getRight() + params.rightMargin,
                        topEdge, topEdge + bottomWidth);
            }
        }
    }

    private void drawLine(Canvas c, Y_Divider.Y_SideLine line, int left, int right, int top, int bottom) {
        mPaint.setColor(line.color);
        // Paddings trim the rectangle at each end: on an item spanning 0 to 300px, 16px start
        // padding and none at the end give 16 to 300.
        c.drawRect(left + dp2px(line.startPaddingDp), top, right - dp2px(line.endPaddingDp), bottom, mPaint);
    }
}

package com.mimerel.dinggovern.divideritemdecoration;

/**
 * The divider lines of one list item: a line above and a line below, each with its colour, width
 * and start/end padding (widths and paddings in dp). A side that is not set draws nothing.
 */
public class Y_Divider {

    Y_SideLine topSideLine;
    Y_SideLine bottomSideLine;

    Y_Divider(Y_SideLine topSideLine, Y_SideLine bottomSideLine) {
        this.topSideLine = topSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    /** One side line. */
    static class Y_SideLine {
        final boolean isHave;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        Y_SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}

package com.mimerel.dinggovern.divideritemdecoration;

/**
 * Builds the Y_Divider of one item. Each set*SideLine takes: whether the line is drawn, its
 * colour (ARGB), its width in dp, and its start and end padding in dp.
 */
public class Y_DividerBuilder {

    private Y_Divider.Y_SideLine topSideLine;
    private Y_Divider.Y_SideLine bottomSideLine;

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.topSideLine = new Y_Divider.Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.bottomSideLine = new Y_Divider.Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(topSideLine, bottomSideLine);
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize, not served):
// looks of the share board that ShareAction.open shows.
package com.umeng.socialize.shareboard;

import android.graphics.Color;

/**
 * The item background shape and indicator visibility are stored but never read by ShareAction.open
 * in this stub, whereas the Umeng board applies both.
 */
public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    int menuItemBackgroundShape = BG_SHAPE_NONE;
    int shareboardBackgroundColor = Color.WHITE;
    int cancelButtonBackgroundColor = Color.LTGRAY;
    int cancelButtonTextColor = Color.BLACK;
    boolean indicatorVisible = true;
    boolean titleVisible = true;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.shareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color) {
        this.cancelButtonBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        this.cancelButtonTextColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public int getShareboardBackgroundColor() {
        return shareboardBackgroundColor;
    }

    public int getCancelButtonBackgroundColor() {
        return cancelButtonBackgroundColor;
    }

    public int getCancelButtonTextColor() {
        return cancelButtonTextColor;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }
}

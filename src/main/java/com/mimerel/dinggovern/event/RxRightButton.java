/*
 * Holds an int message code and a visibility flag. Only the default constructor exists, so they
 * start at 0 and false until set.
 */
package com.mimerel.dinggovern.event;

/**
 * Tells the toolbar whether to show its right-hand button.
 */
public class RxRightButton {
    private int message;
    private boolean showRightButton;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public boolean isShowRightButton() {
        return showRightButton;
    }

    public void setShowRightButton(boolean showRightButton) {
        this.showRightButton = showRightButton;
    }
}

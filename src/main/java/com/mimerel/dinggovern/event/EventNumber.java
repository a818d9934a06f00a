/*
 * Carries an int code and an int unread count, with the count optional.
 */
package com.mimerel.dinggovern.event;

public class EventNumber {
    private int mMsg;
    private int unreadMessageNumberCount;

    /**
     * Code-only form: the count is left at the int default of 0, which readers cannot tell apart
     * from a real zero.
     */
    public EventNumber(int mMsg) {
        this.mMsg = mMsg;
    }

    public EventNumber(int mMsg, int unreadMessageNumberCount) {
        this.mMsg = mMsg;
        this.unreadMessageNumberCount = unreadMessageNumberCount;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }

    public int getUnreadMessageNumberCount() {
        return unreadMessageNumberCount;
    }

    public void setUnreadMessageNumberCount(int unreadMessageNumberCount) {
        this.unreadMessageNumberCount = unreadMessageNumberCount;
    }
}

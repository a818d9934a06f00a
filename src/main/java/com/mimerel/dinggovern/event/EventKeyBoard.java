/*
 * Holds a single int code from the constructor, read and replaced via getMsg/setMsg.
 */
package com.mimerel.dinggovern.event;

public class EventKeyBoard {

    private int mMsg;

    public EventKeyBoard(int mMsg) {
        this.mMsg = mMsg;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

/*
 * Holds one int code, set by the constructor and exposed as getMsg/setMsg.
 */
package com.mimerel.dinggovern.event;

public class EventFamily {
    private int mMsg;

    public EventFamily(int mMsg) {
        this.mMsg = mMsg;
    }


    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

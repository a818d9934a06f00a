/*
 * Holds one int code passed to the constructor and exposed through getMsg/setMsg.
 */
package com.mimerel.dinggovern.event;

public class EventShare {

    private int mMsg;

    public EventShare(int mMsg) {
        this.mMsg = mMsg;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

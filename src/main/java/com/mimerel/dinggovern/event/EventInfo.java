/*
 * Pairs an int action code with a String message, both taken by the constructor; the accessors for
 * the message are named getMsg and setMsg.
 */
package com.mimerel.dinggovern.event;

public class EventInfo {

    private int actionFlag;
    private String mMsg;

    public EventInfo(int actionFlag, String mMsg) {
        this.actionFlag = actionFlag;
        this.mMsg = mMsg;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}

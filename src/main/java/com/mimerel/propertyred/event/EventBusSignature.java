package com.mimerel.propertyred.event;

/**
 * msg carries the saved signature image path, or "" when the signature was cleared.
 */
public class EventBusSignature {
    private int actionFlag;
    private String msg;

    public EventBusSignature(int actionFlag, String msg) {
        this.actionFlag = actionFlag;
        this.msg = msg;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

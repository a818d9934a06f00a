/*
 * Pairs an int action code with a String message; the single constructor requires both, and either
 * can be replaced later through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventCouponCount {
    private int actionFlag;
    private String message;

    public EventCouponCount(int actionFlag, String message) {
        this.actionFlag = actionFlag;
        this.message = message;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Holds one int message code, set at construction and overwritten only through its setter
 * afterwards.
 */
package com.mimerel.dinggovern.event;

public class EventToRegisterParent {
    private int message;

    public EventToRegisterParent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

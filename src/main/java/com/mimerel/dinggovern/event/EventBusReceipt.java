/*
 * Event with one int message, set by the constructor and replaceable through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventBusReceipt {
    private int message;

    public EventBusReceipt(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

/*
 * Wraps a single int message code, set by the constructor and changeable later through setMessage.
 */
package com.mimerel.dinggovern.event;

public class EventPaymentSubmint {
    private int message;

    public EventPaymentSubmint(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

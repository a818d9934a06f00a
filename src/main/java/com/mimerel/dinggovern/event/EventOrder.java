/*
 * Carries one int message code, given at construction and replaceable through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventOrder {
    private int message;

    public EventOrder(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

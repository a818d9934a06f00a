/*
 * Carries a single int message code, set at construction and changeable later through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventFromPublish {
    private int message;

    public EventFromPublish(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

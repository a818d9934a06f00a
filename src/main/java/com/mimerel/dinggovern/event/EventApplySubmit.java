/*
 * Event holding a single int message, given at construction and changeable through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventApplySubmit {
    private int message;

    public EventApplySubmit(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

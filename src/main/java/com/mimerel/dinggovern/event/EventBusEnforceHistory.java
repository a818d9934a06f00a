/*
 * Event holding a single int message, set by the constructor and changeable through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventBusEnforceHistory {
    private int message;

    public EventBusEnforceHistory(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

/*
 * Holds one int message code, given to the constructor and replaceable through the setter.
 */
package com.mimerel.dinggovern.event;

public class EventRepair {
    private int message;

    public EventRepair(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

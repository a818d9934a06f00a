/*
 * Wraps one int message code, fixed by the constructor until setMessage replaces it.
 */
package com.mimerel.dinggovern.event;

public class EventFurniture {
    private int message;

    public EventFurniture(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

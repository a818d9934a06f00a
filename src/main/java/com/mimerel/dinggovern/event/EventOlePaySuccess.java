/*
 * Holds a single int message code; the constructor sets it and setMessage may overwrite it.
 */
package com.mimerel.dinggovern.event;

public class EventOlePaySuccess {
    private int message;

    public EventOlePaySuccess(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

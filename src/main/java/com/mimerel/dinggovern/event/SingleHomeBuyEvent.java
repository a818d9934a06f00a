package com.mimerel.dinggovern.event;

/**
 * Holds a single int message code; the constructor sets it and setMessage may overwrite it.
 */
public class SingleHomeBuyEvent {
    private int message;

    public SingleHomeBuyEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

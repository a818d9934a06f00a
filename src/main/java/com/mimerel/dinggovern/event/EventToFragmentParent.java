/*
 * Carries a single int message code; the constructor sets it and setMessage may replace it.
 */
package com.mimerel.dinggovern.event;

public class EventToFragmentParent {
    private int message;

    public EventToFragmentParent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

package com.mimerel.dinggovern.event;

/**
 * Wraps a single int message code, set by the constructor and changeable later through setMessage.
 */
public class SingleShopHomeEvent {
    private int message;

    public SingleShopHomeEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

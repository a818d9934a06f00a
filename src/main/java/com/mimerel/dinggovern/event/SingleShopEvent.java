package com.mimerel.dinggovern.event;

/**
 * Carries one int message code, given at construction and replaceable through its setter.
 */
public class SingleShopEvent {
    private int message;

    public SingleShopEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

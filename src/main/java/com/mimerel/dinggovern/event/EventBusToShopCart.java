/*
 * Event holding a single int message, given at construction and changeable through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventBusToShopCart {
    private int message;

    public EventBusToShopCart(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

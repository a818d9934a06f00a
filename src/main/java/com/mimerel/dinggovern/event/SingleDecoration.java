package com.mimerel.dinggovern.event;

/**
 * Sent when a decoration order changes; orderId names the order to reload.
 */
public class SingleDecoration {
    private int message;
    private String orderId;

    public SingleDecoration(int message, String orderId) {
        this.message = message;
        this.orderId = orderId;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

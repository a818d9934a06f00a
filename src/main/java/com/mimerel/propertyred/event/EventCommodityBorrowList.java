package com.mimerel.propertyred.event;

public class EventCommodityBorrowList {
    private int message;

    public EventCommodityBorrowList(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

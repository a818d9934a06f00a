package com.mimerel.propertyred.event;

public class EventBusMineModity {
    private int message;

    public EventBusMineModity(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

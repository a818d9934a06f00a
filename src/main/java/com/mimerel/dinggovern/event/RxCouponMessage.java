/*
 * Pairs an int message code with a text payload. The constructor sets both, and each can later be
 * replaced through its own setter. Nothing checks contentString, so it may be null.
 */
package com.mimerel.dinggovern.event;

public class RxCouponMessage {
    private int message;
    private String contentString;

    public RxCouponMessage(int message, String contentString) {
        this.message = message;
        this.contentString = contentString;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getContentString() {
        return contentString;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }
}

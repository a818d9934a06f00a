package com.mimerel.dinggovern.event;

/**
 * Asks the screen that listens for message to show contentString as its title.
 */
public class RxMiddleTitle {
    private int message;
    private String contentString;

    public RxMiddleTitle(int message, String contentString) {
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

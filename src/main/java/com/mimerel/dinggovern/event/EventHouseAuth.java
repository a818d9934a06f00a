/*
 * Holds an int code fixed at construction and an optional String content that stays null until
 * setContent is called.
 */
package com.mimerel.dinggovern.event;

public class EventHouseAuth {
    private int mMsg;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public EventHouseAuth(int mMsg) {
        this.mMsg = mMsg;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

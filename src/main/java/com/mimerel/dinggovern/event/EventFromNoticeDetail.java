/*
 * Carries an int code, a String notice id and an int value, all set by the constructor.
 */
package com.mimerel.dinggovern.event;

public class EventFromNoticeDetail {
    private int message;
    private String noticeId;
    private int valueContent;

    /**
     * The two int parameters are first and last, so passing them in the wrong order still
     * compiles; callers must keep the order code, then id, then value.
     */
    public EventFromNoticeDetail(int message, String noticeId, int valueContent) {
        this.message = message;
        this.noticeId = noticeId;
        this.valueContent = valueContent;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getValueContent() {
        return valueContent;
    }

    public void setValueContent(int valueContent) {
        this.valueContent = valueContent;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}

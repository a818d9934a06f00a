/*
 * Holds one bulletin row: id, type name, title, read count, creation time and summary, all as
 * strings exactly as received.
 */
package com.mimerel.dinggovern.response;

public class CommunityBulletinBean {
    private String noticeId;
    private String typeName;
    private String title;
    /**
     * The read count is a string, so it can be shown as is but must be parsed before any
     * arithmetic, and may be null.
     */
    private String readTotal;
    /**
     * The time is kept as the received string; no parsing or time zone handling happens here.
     */
    private String createTime;
    private String summary;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(String readTotal) {
        this.readTotal = readTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}

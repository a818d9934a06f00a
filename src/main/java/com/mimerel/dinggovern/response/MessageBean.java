/*
 * Holds one notification's id, title, content and creation time, all as strings passed through
 * getters and setters.
 */
package com.mimerel.dinggovern.response;

public class MessageBean {
    private String notificationId;
    private String title;
    private String content;
    /**
     * Text rather than a Date, unlike HomeDatas; it is not parsed here.
     */
    private String createTime;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Holds four text fields for one progress step, each returned exactly as set.
 */
package com.mimerel.dinggovern.response;

/**
 * One step of a repair's progress.
 */
public class TimeLineModel {
    private String title;
    private String content;
    /**
     * Unparsed text, so steps sorted on it order as strings, not as times.
     */
    private String createTime;
    /**
     * Stays null when never set, and the getter returns it unchanged.
     */
    private String engineerPhone;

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

    public String getEngineerPhone() {
        return engineerPhone;
    }

    public void setEngineerPhone(String engineerPhone) {
        this.engineerPhone = engineerPhone;
    }
}

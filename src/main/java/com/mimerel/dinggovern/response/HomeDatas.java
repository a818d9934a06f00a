/*
 * Carries the fields of one home page notice, each passed through a getter and setter unchanged.
 */
package com.mimerel.dinggovern.response;

import java.util.Date;

/**
 * One notice of the home page.
 */
public class HomeDatas {
    private String noticeId;
    private String title;
    /**
     * Kept as text rather than a boolean, so any check on it must compare strings; it stays null
     * until set.
     */
    private String top;
    /**
     * A java.util.Date, which is mutable; the getter and setter hand over the same object, so
     * changing it outside changes this notice too.
     */
    private Date createTime;
    private String summary;
    private String logoImg;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}

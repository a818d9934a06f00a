/*
 * Holds one community post summary for a list: id, title, label, cover and author fields as
 * strings, read and like flags as 1/0 ints, and three counters. Every value is a plain field with
 * a getter and setter, and until set, strings stay null and ints stay 0, which reads as unread and
 * not liked.
 */
package com.mimerel.dinggovern.response;

public class ComDynamicBean {
    private String noticeId;
    private String title;
    private String labelName;
    private String coverLogo;
    private String nickName;
    private String photoUrl;
    /**
     * 1 read, 0 unread.
     */
    private int isReaded;
    /**
     * 1 liked, 0 not.
     */
    private int isLiked;
    /**
     * Like count; an int, so it reads as 0 until set.
     */
    private int spotFabulousTotal;
    private int commentTotal;
    private int readTotal;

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

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getCoverLogo() {
        return coverLogo;
    }

    public void setCoverLogo(String coverLogo) {
        this.coverLogo = coverLogo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getIsReaded() {
        return isReaded;
    }

    /**
     * Takes the 1/0 read value; any other int is stored unchanged.
     */
    public void setIsReaded(int isReaded) {
        this.isReaded = isReaded;
    }

    public int getIsLiked() {
        return isLiked;
    }

    /**
     * Changing the like flag does not adjust spotFabulousTotal; a caller that toggles a like must
     * update both to keep them consistent.
     */
    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getSpotFabulousTotal() {
        return spotFabulousTotal;
    }

    public void setSpotFabulousTotal(int spotFabulousTotal) {
        this.spotFabulousTotal = spotFabulousTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(int readTotal) {
        this.readTotal = readTotal;
    }
}

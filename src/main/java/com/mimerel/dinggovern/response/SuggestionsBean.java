/*
 * Holds one row of a suggestion list as plain fields. Every getter returns what its setter last
 * stored, with no checks or conversion, and the Java defaults (null for strings, 0 for ints) until
 * set.
 */
package com.mimerel.dinggovern.response;

public class SuggestionsBean {
    private String suggestionId;
    /**
     * Kept as a raw int beside statusName. Nothing in this class ties the two together, so setting
     * one leaves the other unchanged.
     */
    private int suggestionState;
    private String categoryName;
    private String content;
    /**
     * Kept as text exactly as received and never parsed here, so it sorts only as a string, not as
     * a date.
     */
    private String createTime;
    /**
     * 1 read, 0 unread.
     */
    private int isRead;
    /**
     * Independent of isRead and suggestionState; no value is derived from another field.
     */
    private String statusName;

    public String getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(String suggestionId) {
        this.suggestionId = suggestionId;
    }

    public int getSuggestionState() {
        return suggestionState;
    }

    public void setSuggestionState(int suggestionState) {
        this.suggestionState = suggestionState;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}

/*
 * Plain data holder for one delivery description: an int id with a key/value string pair, plus a
 * second key/value pair for time. Every field is set only through its setter or by a JSON mapper,
 * with no validation.
 */
package com.mimerel.dinggovern.response;

public class DeliveryDesOutBean {
    /**
     * Stays 0 until set, since int fields default to zero.
     */
    private int selfMentionId;
    private String selfMentionKey;
    private String selfMentionValue;

    private String timeKey;
    private String timeValue;


    public int getSelfMentionId() {
        return selfMentionId;
    }

    public void setSelfMentionId(int selfMentionId) {
        this.selfMentionId = selfMentionId;
    }

    public String getSelfMentionKey() {
        return selfMentionKey;
    }

    public void setSelfMentionKey(String selfMentionKey) {
        this.selfMentionKey = selfMentionKey;
    }

    public String getSelfMentionValue() {
        return selfMentionValue;
    }

    public void setSelfMentionValue(String selfMentionValue) {
        this.selfMentionValue = selfMentionValue;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}

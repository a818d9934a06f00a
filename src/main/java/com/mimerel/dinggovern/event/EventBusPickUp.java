/*
 * Carries an int action code plus a String id and a String name, all set through setters; the
 * implicit no-argument constructor leaves the code at 0 and both strings null.
 */
package com.mimerel.dinggovern.event;

public class EventBusPickUp {
    private int actionFlag;
    private String selfMentionId;
    private String selfMentionName;

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public String getSelfMentionId() {
        return selfMentionId;
    }

    public void setSelfMentionId(String selfMentionId) {
        this.selfMentionId = selfMentionId;
    }

    public String getSelfMentionName() {
        return selfMentionName;
    }

    public void setSelfMentionName(String selfMentionName) {
        this.selfMentionName = selfMentionName;
    }
}

package com.mimerel.dinggovern.event;

/**
 * The picked community. Only msg is set here; communityId and communityName are filled through
 * their setters.
 */
public class EventCommunity {
    private int msg;
    private String communityId;
    private String communityName;

    public EventCommunity(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}

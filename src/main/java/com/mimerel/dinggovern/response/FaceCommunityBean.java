/*
 * Holds one community as area id, community id and name, all strings that stay null until set.
 */
package com.mimerel.dinggovern.response;

public class FaceCommunityBean {
    private String areaId;
    private String communityId;
    private String communityName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * The id is a string; compare it with equals, not ==.
     */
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

/*
 * Holds one community entry as five strings: area, community and shop ids, the community name and
 * one more display name, each with a getter and setter and null until set.
 */
package com.mimerel.dinggovern.response;

public class CommunityBean {
    /**
     * Ids are strings, not numbers, so compare them with equals rather than ==.
     */
    private String areaId;
    private String communityId;
    private String communityName;
    /**
     * shopInfoId is kept beside communityId; nothing here ties them, so both can be set on the
     * same object.
     */
    private String shopInfoId;
    private String shopInfoOrCommunityName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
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

    public String getShopInfoId() {
        return shopInfoId;
    }

    public void setShopInfoId(String shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    public String getShopInfoOrCommunityName() {
        return shopInfoOrCommunityName;
    }

    public void setShopInfoOrCommunityName(String shopInfoOrCommunityName) {
        this.shopInfoOrCommunityName = shopInfoOrCommunityName;
    }
}

/*
 * Carries an int code plus four optional Strings: shopInfoId, shopInfoOrCommunityName,
 * contentValue and communityId.
 */
package com.mimerel.dinggovern.event;

public class SingleHomeEvent {
    private int message;
    /**
     * Each String field has its own setter and may be left null independently of the others.
     */
    private String shopInfoId;
    private String shopInfoOrCommunityName;
    private String contentValue;
    private String communityId;

    /**
     * The only constructor takes just the code, so all four Strings start null and must be filled
     * through setters before a receiver reads them.
     */
    public SingleHomeEvent(int message) {
        this.message = message;
    }

    /**
     * Returns null if setCommunityId was never called.
     */
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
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

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }
}

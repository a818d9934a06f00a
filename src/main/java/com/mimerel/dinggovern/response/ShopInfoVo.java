/*
 * Describes one entry that is either a shop or a community, with ids for both cases, a shared
 * display name, a check status, an image and a URL prefix; isSelfShop tells which case applies.
 */
package com.mimerel.dinggovern.response;

public class ShopInfoVo {
    //是否是小区 0不是 1是小区
    private int isSelfShop;
    /**
     * communityId and shopInfoId are separate fields, and nothing here ensures that only the one
     * matching isSelfShop is filled.
     */
    private String communityId;
    private String shopInfoOrCommunityName;
    /**
     * The check status is a String rather than a number, so any comparison against it has to use
     * string equality.
     */
    private String shopInfoCheckStatus;
    private String shopInfoId;
    /**
     * The image is kept apart from urlPrefix, and this class never joins them; a caller that needs
     * a full address combines the two itself.
     */
    private String shopInfoImg;
    private String urlPrefix;

    public int getIsSelfShop() {
        return isSelfShop;
    }

    public void setIsSelfShop(int isSelfShop) {
        this.isSelfShop = isSelfShop;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getShopInfoOrCommunityName() {
        return shopInfoOrCommunityName;
    }

    public void setShopInfoOrCommunityName(String shopInfoOrCommunityName) {
        this.shopInfoOrCommunityName = shopInfoOrCommunityName;
    }

    public String getShopInfoCheckStatus() {
        return shopInfoCheckStatus;
    }

    public void setShopInfoCheckStatus(String shopInfoCheckStatus) {
        this.shopInfoCheckStatus = shopInfoCheckStatus;
    }

    public String getShopInfoId() {
        return shopInfoId;
    }

    public void setShopInfoId(String shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    public String getShopInfoImg() {
        return shopInfoImg;
    }

    public void setShopInfoImg(String shopInfoImg) {
        this.shopInfoImg = shopInfoImg;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}

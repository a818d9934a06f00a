/*
 * Holds what one share needs: title, icon, content, picture, link and a recommend code, each a
 * string stored as given.
 */
package com.mimerel.dinggovern.response;

public class ShareInfoBean {
    private String shareTitle;
    /**
     * shareIcon and shareImg are two separate fields; neither falls back to the other when null.
     */
    private String shareIcon;
    private String shareContent;
    private String shareImg;
    private String shareLink;
    /**
     * Kept apart from shareLink; nothing here adds it to the link.
     */
    private String recommendCode;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}

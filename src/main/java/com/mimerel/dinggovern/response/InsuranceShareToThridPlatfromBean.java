/*
 * Holds the title, text, content, picture address and link of one share request, each stored and
 * returned as set.
 */
package com.mimerel.dinggovern.response;

/**
 * What a page asks to share.
 */
public class InsuranceShareToThridPlatfromBean {
    private String shareTitle;
    /**
     * shareText and shareContent are two separate fields; neither is filled from the other, so a
     * caller must set the one it reads.
     */
    private String shareText;
    private String shareContent;
    private String shareImgUrl;
    /**
     * Stays null until set; no default link is supplied here.
     */
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

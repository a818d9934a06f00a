/*
 * Holds the title, icon, content and link of one shared pass, as strings with getters and setters.
 */
package com.mimerel.dinggovern.response;

/**
 * A guest pass: shareLink is what the QR code and the share carry.
 */
public class ShareQrInfoBean {
    private String shareTitle;
    private String shareIcon;
    private String shareContent;
    /**
     * Unlike ShareInfoBean, this type has no separate picture field and no recommend code.
     */
    private String shareLink;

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

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}

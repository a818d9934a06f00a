/*
 * Holds one banner entry (an id, an image URL, a link and a title, all strings). GoodsDataBean
 * keeps a list of these as its broadcastings.
 */
package com.mimerel.dinggovern.response;

public class HomeDataBanner {

    /**
     * Each field is a String with no default, so any key missing from the parsed JSON leaves null
     * there. Callers must handle null before loading imgUrl or opening interlinkage.
     */
    private String broadcastingId;
    private String imgUrl;
    private String interlinkage;
    private String title;

    public String getBroadcastingId() {
        return broadcastingId;
    }

    public void setBroadcastingId(String broadcastingId) {
        this.broadcastingId = broadcastingId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInterlinkage() {
        return interlinkage;
    }

    public void setInterlinkage(String interlinkage) {
        this.interlinkage = interlinkage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

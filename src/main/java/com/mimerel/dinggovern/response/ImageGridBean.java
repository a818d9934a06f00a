/*
 * Carries a small and a large image URL for one grid cell, set at construction or through setters.
 */
package com.mimerel.dinggovern.response;

public class ImageGridBean {
    private String imageUrlSmall;

    /**
     * Sets only the large URL; imageUrlSmall stays null, so readers of the small URL must handle
     * null.
     */
    public ImageGridBean(String imageUrlBig) {
        this.imageUrlBig = imageUrlBig;
    }

    public ImageGridBean(String imageUrlSmall, String imageUrlBig) {
        this.imageUrlSmall = imageUrlSmall;
        this.imageUrlBig = imageUrlBig;
    }

    private String imageUrlBig;

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public String getImageUrlBig() {
        return imageUrlBig;
    }

    public void setImageUrlBig(String imageUrlBig) {
        this.imageUrlBig = imageUrlBig;
    }
}

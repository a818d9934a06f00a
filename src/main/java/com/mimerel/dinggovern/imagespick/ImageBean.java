package com.mimerel.dinggovern.imagespick;

/**
 * A picked picture given by its local path (or URL).
 */
public class ImageBean extends ImageShowPickerBean {

    private final String imageUrl;

    public ImageBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getImageShowPickerUrl() {
        return imageUrl;
    }
}

package com.mimerel.dinggovern.response;

/**
 * What a page asks for to save a picture: the picture and the script
 * function to call back.
 */
public class ImgSaveToPhoneAlbumBean {
    private String imgUrl;
    private String callbackMethod;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }
}

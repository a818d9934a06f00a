package com.mimerel.dinggovern.response;

/**
 * A page asks to open the album; callbackMethod is the script function that gets the result.
 */
public class InSureIntentBrowserPhotoAlbumBean {
    private String callbackMethod;

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }
}

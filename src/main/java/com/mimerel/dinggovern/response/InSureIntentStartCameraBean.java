package com.mimerel.dinggovern.response;

/**
 * A page asks to open the camera; callbackMethod is the script function that gets the result.
 */
public class InSureIntentStartCameraBean {
    private String callbackMethod;

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }
}

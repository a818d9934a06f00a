/*
 * Carries an int code, an optional HomeAdBean and an optional String contentValue; no constructor
 * takes the string, so it can only be set through setContentValue.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.HomeAdBean;

public class SingleHomeAdAction {
    private int message;
    private String contentValue;
    private HomeAdBean homeAdBeanController;

    public HomeAdBean getHomeAdBeanController() {
        return homeAdBeanController;
    }

    public void setHomeAdBeanController(HomeAdBean homeAdBeanController) {
        this.homeAdBeanController = homeAdBeanController;
    }

    /**
     * Code-only form: both the bean and contentValue stay null.
     */
    public SingleHomeAdAction(int message) {
        this.message = message;
    }

    /**
     * Stores the bean reference as given; contentValue is still left null here.
     */
    public SingleHomeAdAction(int message, HomeAdBean homeAdBeanController) {
        this.message = message;
        this.homeAdBeanController = homeAdBeanController;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }
}

// Stand-in for com.uuch.adlibrary.bean.AdInfo (uuch adDialog, not served): one advertisement, its
// image address and title.
package com.uuch.adlibrary.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {

    private String activityImg;
    private String title;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

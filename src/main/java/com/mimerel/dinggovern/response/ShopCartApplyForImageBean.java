/*
 * Wraps one picture address of a return application; it is null until set.
 */
package com.mimerel.dinggovern.response;

public class ShopCartApplyForImageBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

package com.mimerel.dinggovern.response;

/**
 * The stored cover picture; urlSuffix is the path the publish request sends back.
 */
public class CoverImageBean {
    private String urlSuffix;

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }
}

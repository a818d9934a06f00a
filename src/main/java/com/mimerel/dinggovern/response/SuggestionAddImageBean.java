package com.mimerel.dinggovern.response;

/**
 * One uploaded picture: url is where the server keeps it.
 */
public class SuggestionAddImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.mimerel.dinggovern.response;

/**
 * The JSON a page passes to ask for a share of one rent or sale listing.
 */
public class WebViewJsonObject {
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}

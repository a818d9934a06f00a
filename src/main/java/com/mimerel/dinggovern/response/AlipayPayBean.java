package com.mimerel.dinggovern.response;

/**
 * The signed order string handed to the Alipay SDK.
 */
public class AlipayPayBean {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}

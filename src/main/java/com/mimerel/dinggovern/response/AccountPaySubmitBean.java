/*
 * Holds the reply to a payment submission. It carries a pay token, the pay type code, and separate
 * nested beans for Alipay and WeChat Pay data, which is the payload of AccountPaySubmitTools.
 */
package com.mimerel.dinggovern.response;

public class AccountPaySubmitBean {
    private String payToken;
    private String payTypeCode;
    /**
     * There is no initializer here, so a provider bean stays null when the JSON lacks it.
     */
    private AlipayPayBean alipayPay;
    private WechatPayBean wechatPay;

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public AlipayPayBean getAlipayPay() {
        return alipayPay;
    }

    public void setAlipayPay(AlipayPayBean alipayPay) {
        this.alipayPay = alipayPay;
    }

    public WechatPayBean getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(WechatPayBean wechatPay) {
        this.wechatPay = wechatPay;
    }
}

/*
 * Holds one resident entry: a customer id, the real name, phone and house number, all strings as
 * received.
 */
package com.mimerel.dinggovern.response;

public class FacePersonBean {
    private String customerId;
    private String trueName;
    private String phone;
    private String houseNo;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * The phone stays a string, so leading zeros or a '+' prefix are kept; no format is checked.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }
}

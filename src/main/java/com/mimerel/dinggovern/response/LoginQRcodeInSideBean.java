/*
 * Keeps the id, type, expiry and information fields of one scanned login code as plain strings
 * with getters and setters.
 */
package com.mimerel.dinggovern.response;

/**
 * A login code scanned by the app; the fields are sent back when the user confirms.
 */
public class LoginQRcodeInSideBean {
    private String qrcodeId;
    private String type;
    private String dzzw;
    /**
     * Stored as text, not parsed; any check against the current time has to parse it first.
     */
    private String endTime;
    private String information;

    public String getQrcodeId() {
        return qrcodeId;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDzzw() {
        return dzzw;
    }

    public void setDzzw(String dzzw) {
        this.dzzw = dzzw;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}

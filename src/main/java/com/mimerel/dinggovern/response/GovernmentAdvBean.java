/*
 * Holds one advisory contact: an id, a name and a phone number, all strings as received.
 */
package com.mimerel.dinggovern.response;

public class GovernmentAdvBean {
    private String affairsAdvisoryId;
    private String advisoryName;
    private String advisoryPhone;

    public String getAffairsAdvisoryId() {
        return affairsAdvisoryId;
    }

    public void setAffairsAdvisoryId(String affairsAdvisoryId) {
        this.affairsAdvisoryId = affairsAdvisoryId;
    }

    public String getAdvisoryName() {
        return advisoryName;
    }

    public void setAdvisoryName(String advisoryName) {
        this.advisoryName = advisoryName;
    }

    /**
     * Returns the phone exactly as stored, possibly null; no digits are checked or reformatted.
     */
    public String getAdvisoryPhone() {
        return advisoryPhone;
    }

    public void setAdvisoryPhone(String advisoryPhone) {
        this.advisoryPhone = advisoryPhone;
    }
}

/*
 * Plain holder for one help phone entry (number, id, title and an isUrgent value), filled through
 * its setters.
 */
package com.mimerel.dinggovern.response;

public class GovernmentPhoneBean {

    /**
     * Kept as a String, so leading zeros and characters such as '-' stay exactly as given.
     */
    private String helpPhone;
    private String helpPhoneId;
    /**
     * An int, not a boolean, so an absent value is 0.
     */
    private int isUrgent;
    private String title;

    public String getHelpPhoneId() {
        return helpPhoneId;
    }

    public void setHelpPhoneId(String helpPhoneId) {
        this.helpPhoneId = helpPhoneId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }
}

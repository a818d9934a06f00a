/*
 * Carries an int code and an optional String error text.
 */
package com.mimerel.dinggovern.event;

public class EventPay {

    private int message;
    private String errorStr;

    /**
     * Code-only form: errorStr stays null, so readers must check it before showing or using it.
     */
    public EventPay(int message) {
        this.message = message;
    }

    /**
     * Stores both values as given.
     */
    public EventPay(int message, String errorStr) {
        this.message = message;
        this.errorStr = errorStr;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }
}

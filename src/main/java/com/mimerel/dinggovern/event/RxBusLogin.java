/*
 * Carries an int code and an optional String phone number.
 */
package com.mimerel.dinggovern.event;

public class RxBusLogin {
    private int mMsg;
    private String yourPhone;

    /**
     * Code-only form: yourPhone stays null until setYourPhone is called.
     */
    public RxBusLogin(int mMsg) {
        this.mMsg = mMsg;
    }

    /**
     * Stores the code and phone as given, with no format check.
     */
    public RxBusLogin(int mMsg, String yourPhone) {
        this.mMsg = mMsg;
        this.yourPhone = yourPhone;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }

    public String getYourPhone() {
        return yourPhone;
    }

    public void setYourPhone(String yourPhone) {
        this.yourPhone = yourPhone;
    }
}

/*
 * Wraps a QR-login status object under the key qrcod_login, with status, userId and mesage as its
 * sample fields.
 */
package com.mimerel.dinggovern.response;

public class LoginQRcodeOutSideBean {
    /**
     * qrcod_login
     * status : 2
     * userId :
     * mesage : 请扫描二维码
     */
    private LoginQRcodeInSideBean qrcod_login;

    public LoginQRcodeInSideBean getQrcod_login() {
        return qrcod_login;
    }

    public void setQrcod_login(LoginQRcodeInSideBean qrcod_login) {
        this.qrcod_login = qrcod_login;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so an unset qrcod_login prints as null.
        return "LoginQRcodeOutSideBean{" +
                "qrcod_login=" + qrcod_login +
                '}';
    }
}

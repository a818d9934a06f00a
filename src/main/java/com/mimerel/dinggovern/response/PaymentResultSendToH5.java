/*
 * Holds a pay token, an int result and a message for one payment outcome.
 */
package com.mimerel.dinggovern.response;

/**
 * The payment outcome handed back to a page's script, as JSON.
 */
public class PaymentResultSendToH5 {
    private String payToken;
    /**
     * An int that reads 0 until set; the meaning of each value is not fixed here.
     */
    private int result;
    private String message;

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

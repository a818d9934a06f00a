package com.mimerel.dinggovern.response;

public class SmsCodeBean {
    /**
     * Seconds before another code may be asked for.
     */
    private int time;
    /**
     * Digits in the code.
     */
    private int codeLength;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
    }
}

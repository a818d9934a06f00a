package com.mimerel.dinggovern.event;

/**
 * A scanned code that asks for a jump; value is the scanned content.
 */
public class SingleJumpToQrCode {
    private int message;
    private String value;

    public SingleJumpToQrCode(int message, String value) {
        this.message = message;
        this.value = value;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package com.mimerel.dinggovern.enu;

/**
 * The payment outcome handed to the page's paymentResult script: a numeric result and its text.
 */
public enum PayResultToH5 {
    RESULT_SUCCESS(1, "支付成功"),
    RESULT_FAIL(0, "支付失败");

    private final int index;
    private final String value;

    PayResultToH5(int index, String value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }
}

package com.mimerel.dinggovern.event;

/**
 * Carries one int message code, given to the constructor and replaceable through its setter.
 */
public class RxPermissionSetting {
    private int message;

    public RxPermissionSetting(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

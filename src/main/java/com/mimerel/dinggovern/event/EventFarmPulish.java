/*
 * Holds one int message code, given to the constructor and replaceable through the setter
 * afterwards.
 */
package com.mimerel.dinggovern.event;

public class EventFarmPulish {
    private int message;

    public EventFarmPulish(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

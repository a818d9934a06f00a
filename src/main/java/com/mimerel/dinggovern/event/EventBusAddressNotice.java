/*
 * Holds one int action code given to the constructor; the setter lets a receiver overwrite it
 * afterwards.
 */
package com.mimerel.dinggovern.event;

public class EventBusAddressNotice {
    private int actionFlag;

    public EventBusAddressNotice(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }
}

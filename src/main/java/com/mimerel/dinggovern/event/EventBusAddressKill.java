/*
 * Mutable holder carrying one int action code, fixed at construction but replaceable later through
 * its setter.
 */
package com.mimerel.dinggovern.event;

public class EventBusAddressKill {
    private int actionFlag;

    public EventBusAddressKill(int actionFlag){
        this.actionFlag = actionFlag;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }
}

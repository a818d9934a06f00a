package com.mimerel.propertyred.event;

public class EventBusRefresh {
    private int actionFlag;

    public EventBusRefresh(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }
}

/*
 * Pairs an int action code with an Android Bundle, both supplied by setters; the Bundle reference
 * is stored and returned as given.
 */
package com.mimerel.dinggovern.event;

import android.os.Bundle;

public class EventBusPickUpAddress {
    private int actionFlag;
    private Bundle bundle;

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}

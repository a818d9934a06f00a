/*
 * Pairs an int action code with a VillageBean, both given to the only constructor.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.VillageBean;

public class EventSelectArea {

    private int actionFlag;

    public EventSelectArea(int actionFlag, VillageBean villageBean) {
        this.actionFlag = actionFlag;
        this.villageBean = villageBean;
    }

    /**
     * Declared below the constructor; the placement has no effect, since the field has no
     * initialiser and the constructor assigns it.
     */
    private VillageBean villageBean;

    public VillageBean getVillageBean() {
        return villageBean;
    }

    public void setVillageBean(VillageBean villageBean) {
        this.villageBean = villageBean;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }
}

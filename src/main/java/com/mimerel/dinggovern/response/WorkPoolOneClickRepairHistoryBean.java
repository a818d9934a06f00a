/*
 * Holds three text fields for one earlier work order, each returned as set and null until set.
 */
package com.mimerel.dinggovern.response;

/**
 * One earlier work order of a reworked repair.
 */
public class WorkPoolOneClickRepairHistoryBean {
    private String repairId;
    private String repairNo;
    /**
     * Plain status text as received. No code here maps it to a state value.
     */
    private String repairStatusInfo;

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public String getRepairStatusInfo() {
        return repairStatusInfo;
    }

    public void setRepairStatusInfo(String repairStatusInfo) {
        this.repairStatusInfo = repairStatusInfo;
    }
}

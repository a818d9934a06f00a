/*
 * Pairs an area id with its name. The id is an int, so an unset id reads as 0, not null.
 */
package com.mimerel.dinggovern.response;

public class VisitorBean {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

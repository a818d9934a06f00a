/*
 * Pairs an area id with its display name. The id is a string here, unlike the int id in
 * VisitorBean.
 */
package com.mimerel.dinggovern.response;

public class VillageBean {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

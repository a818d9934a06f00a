/*
 * Holds one building as an int id and a display name; an id that is never set reads as 0, which
 * cannot be told apart from a real id 0.
 */
package com.mimerel.dinggovern.response;

public class BuildingInfoBean {
    private int buildingId;
    private String buildingName;

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}

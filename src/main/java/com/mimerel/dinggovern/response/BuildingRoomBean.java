/*
 * Holds one room of a building as an int id and a room number string; an id that is never set
 * reads as 0.
 */
package com.mimerel.dinggovern.response;

public class BuildingRoomBean {
    private int houseId;
    private String houseNo;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }
}

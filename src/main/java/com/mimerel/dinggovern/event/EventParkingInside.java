/*
 * Carries an int code and three String values (parkingSpaceIdOut, carNoId, carNo), all passed to
 * the single constructor and each replaceable through its setter.
 */
package com.mimerel.dinggovern.event;

public class EventParkingInside {
    private int message;

    private String parkingSpaceIdOut;
    private String carNoId;
    private String carNo;


    /**
     * The three String parameters share one type, so passing them in the wrong order still
     * compiles; keep the order parkingSpaceIdOut, carNoId, carNo.
     */
    public EventParkingInside(int message, String parkingSpaceIdOut, String carNoId, String carNo) {
        this.message = message;
        this.parkingSpaceIdOut = parkingSpaceIdOut;
        this.carNoId = carNoId;
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getParkingSpaceIdOut() {
        return parkingSpaceIdOut;
    }

    public void setParkingSpaceIdOut(String parkingSpaceIdOut) {
        this.parkingSpaceIdOut = parkingSpaceIdOut;
    }

    public String getCarNoId() {
        return carNoId;
    }

    public void setCarNoId(String carNoId) {
        this.carNoId = carNoId;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}

package com.mimerel.dinggovern.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One licence plate under a parking space: the second level of the parking list.
 */
public class ParkingLicenseBean implements MultiItemEntity {
    private String carNoId;
    private String carNo;
    private String parkingSpaceId;

    public String getCarNoId() {
        return carNoId;
    }

    public void setCarNoId(String carNoId) {
        this.carNoId = carNoId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getParkingSpaceId() {
        return parkingSpaceId;
    }

    public void setParkingSpaceId(String parkingSpaceId) {
        this.parkingSpaceId = parkingSpaceId;
    }

    /**
     * Always 1, the child level of ParkingAdapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}

/*
 * Describes one parking space with its number, id, community, display text, available days, end
 * time and a list of licence entries. It plugs into an expandable list adapter as a group item
 * whose children are ParkingLicenseBean.
 */
package com.mimerel.dinggovern.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Date;

public class ParkingSpaceBean extends AbstractExpandableItem<ParkingLicenseBean> implements MultiItemEntity {
    private Date parkingEndTime;
    private String availableDay;
    private String communityId;
    private String parkSpaceStr;
    private String parkingSpaceId;
    private String parkingSpaceNo;
    /**
     * Starts empty; this class never hands it to the expandable-item base class, which keeps its
     * own child list.
     */
    private ArrayList<ParkingLicenseBean> carNoList=new ArrayList<>();

    public String getParkingSpaceNo() {
        return parkingSpaceNo;
    }

    public void setParkingSpaceNo(String parkingSpaceNo) {
        this.parkingSpaceNo = parkingSpaceNo;
    }

    public ArrayList<ParkingLicenseBean> getCarNoList() {
        return carNoList;
    }

    public void setCarNoList(ArrayList<ParkingLicenseBean> carNoList) {
        this.carNoList = carNoList;
    }

    public String getParkingSpaceId() {
        return parkingSpaceId;
    }

    public void setParkingSpaceId(String parkingSpaceId) {
        this.parkingSpaceId = parkingSpaceId;
    }

    public String getParkSpaceStr() {
        return parkSpaceStr;
    }

    public void setParkSpaceStr(String parkSpaceStr) {
        this.parkSpaceStr = parkSpaceStr;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getAvailableDay() {
        return availableDay;
    }

    public void setAvailableDay(String availableDay) {
        this.availableDay = availableDay;
    }

    public Date getParkingEndTime() {
        return parkingEndTime;
    }

    public void setParkingEndTime(Date parkingEndTime) {
        this.parkingEndTime = parkingEndTime;
    }

    @Override
    public int getItemType() {
        // Every instance reports item type 0, so a multi-type adapter maps all parking spaces to
        // one layout.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks every space as a top-level group in the expandable list.
        return 0;
    }
}

/*
 * Describes one house the user is bound to: its ids, address, area, community and shop, plus the
 * holder's name and phone and a picked flag. Every field is a plain value with a getter and setter
 * that store and return it as given, with no checks.
 */
package com.mimerel.dinggovern.response;

public class HouseAuthBean {
    /**
     * Identifier of the house; houseNo below is a separate field, kept apart from it.
     */
    private String houseId;
    private String houseNo;
    private String houseAddress;
    /**
     * areaId and areaName are stored side by side and nothing here keeps them in step, so a setter
     * call on one leaves the other as it was.
     */
    private String areaId;
    private String areaName;
    private String communityName;
    private String shopName;
    private String userName;
    private String userPhone;
    /**
     * 1 picked, 0 not.
     */
    private int checked;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getChecked() {
        return checked;
    }

    /**
     * Takes any int; the field comment gives meaning only to 1 and 0, and nothing here rejects
     * other values. An unset flag reads 0, that is, not picked.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }
}

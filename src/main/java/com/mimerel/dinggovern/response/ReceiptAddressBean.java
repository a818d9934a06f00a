/*
 * Describes one delivery address: consignee name, phone and alias, full address, the ids of the
 * address, community and customer, a contractor flag and a default flag. It also holds a list of
 * area entries and a list-display flag. It is Parcelable, but the parcel carries only the eleven
 * values from addressCommunityId to isDefault. After a round trip, isLastItem comes back false and
 * areas comes back as a fresh empty list. The Parcel constructor and writeToParcel must list those
 * eleven values in the same order.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description : 收货地址bean
 */

public class ReceiptAddressBean implements Parcelable {

    /**
     * Display-only flag set by list code. It is not written to the Parcel, so a copy rebuilt from
     * one always reads false.
     */
    private boolean isLastItem; //列表显示时，是否为最后一条

    private String addressCommunityId; //小区id

    private String communityId; //房间的ID

    private String completeAddress; // 详细地址

    private String consigneeAddress; // 详细的收货地址

    private String consigneeAddressId; // 收货地址的ID

    private String consigneeAlias; // 收货人地址的别名：家、公司、门店

    private String consigneeMobile; // 收货人的电话

    private String consigneeName; // 收货人的名称

    private String customerId; // 业主ID

    private String flagContractor; // 是否是上级合作商

    private int isDefault; // 是否是默认地址 1是默认 0不是默认

    /**
     * Starts empty, and the field initializer also runs in the Parcel constructor, so a parcelled
     * copy has an empty list rather than null.
     */
    private ArrayList<NextAreaBean> areas =new ArrayList<>();//地址所在区域  小区

    public ReceiptAddressBean() {
    }


    /**
     * Reads ten strings and then one int, mirroring writeToParcel; isLastItem and areas keep their
     * initial values. Changing the order on one side only shifts each later value into the wrong
     * field.
     */
    protected ReceiptAddressBean(Parcel in) {
        addressCommunityId = in.readString();
        communityId = in.readString();
        completeAddress = in.readString();
        consigneeAddress = in.readString();
        consigneeAddressId = in.readString();
        consigneeAlias = in.readString();
        consigneeMobile = in.readString();
        consigneeName = in.readString();
        customerId = in.readString();
        flagContractor = in.readString();
        isDefault = in.readInt();
    }


    /**
     * The getter is named isLastItem and the setter setLastItem, dropping the "is" from the field
     * name.
     */
    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public String getAddressCommunityId() {
        return addressCommunityId;
    }

    public void setAddressCommunityId(String addressCommunityId) {
        this.addressCommunityId = addressCommunityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCompleteAddress() {
        return completeAddress;
    }

    public void setCompleteAddress(String completeAddress) {
        this.completeAddress = completeAddress;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeAddressId() {
        return consigneeAddressId;
    }

    public void setConsigneeAddressId(String consigneeAddressId) {
        this.consigneeAddressId = consigneeAddressId;
    }

    public String getConsigneeAlias() {
        return consigneeAlias;
    }

    public void setConsigneeAlias(String consigneeAlias) {
        this.consigneeAlias = consigneeAlias;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFlagContractor() {
        return flagContractor;
    }

    public void setFlagContractor(String flagContractor) {
        this.flagContractor = flagContractor;
    }

    /**
     * Returns the raw int, 0 when the field was never set.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<NextAreaBean> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<NextAreaBean> areas) {
        this.areas = areas;
    }


    /**
     * Static creator that Android uses to rebuild instances from a Parcel. It delegates to the
     * protected constructor.
     */
    public static final Creator<ReceiptAddressBean> CREATOR = new Creator<ReceiptAddressBean>() {
        @Override
        public ReceiptAddressBean createFromParcel(Parcel in) {
            return new ReceiptAddressBean(in);
        }

        @Override
        public ReceiptAddressBean[] newArray(int size) {
            return new ReceiptAddressBean[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0: the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(addressCommunityId);
        dest.writeString(communityId);
        dest.writeString(completeAddress);
        dest.writeString(consigneeAddress);
        dest.writeString(consigneeAddressId);
        dest.writeString(consigneeAlias);
        dest.writeString(consigneeMobile);
        dest.writeString(consigneeName);
        dest.writeString(customerId);
        dest.writeString(flagContractor);
        dest.writeInt(isDefault);
    }
}

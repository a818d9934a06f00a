/*
 * Holds one entry of a borrowing list and lets it cross Android component boundaries as a
 * Parcelable. JSON parsing fills it through the public no-argument constructor and the setters.
 * writeToParcel flattens every field into a Parcel, and CREATOR rebuilds a copy by calling the
 * protected Parcel constructor, which reads the same fields back. The write and read sequences
 * must match field for field, because a Parcel stores values by position, not by name.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommodityBorrowMineBean implements Parcelable {
    private String goodsBorrowId;
    private String borrower;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    private String source;
    private String borrowerAddress;
    private String quantityLent;
    private String borrowTime;
    private String borrowNO;

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    private int isReturn;
    /**
     * Starts empty, but the Parcel constructor replaces it with whatever createTypedArrayList
     * returns, so a null list that was written out comes back as null.
     */
    private ArrayList<CommodityBorrowBean> goodsManageVoList = new ArrayList<>();

    private String borrowInfo;

    public String getBorrowInfo() {
        return borrowInfo;
    }

    public void setBorrowInfo(String borrowInfo) {
        this.borrowInfo = borrowInfo;
    }


    public String getGoodsBorrowId() {
        return goodsBorrowId;
    }

    public void setGoodsBorrowId(String goodsBorrowId) {
        this.goodsBorrowId = goodsBorrowId;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public String getBorrowerAddress() {
        return borrowerAddress;
    }

    public void setBorrowerAddress(String borrowerAddress) {
        this.borrowerAddress = borrowerAddress;
    }

    public String getQuantityLent() {
        return quantityLent;
    }

    public void setQuantityLent(String quantityLent) {
        this.quantityLent = quantityLent;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public void setBorrowTime(String borrowTime) {
        this.borrowTime = borrowTime;
    }

    public String getBorrowNO() {
        return borrowNO;
    }

    public void setBorrowNO(String borrowNO) {
        this.borrowNO = borrowNO;
    }

    public ArrayList<CommodityBorrowBean> getGoodsManageVoList() {
        return goodsManageVoList;
    }

    public void setGoodsManageVoList(ArrayList<CommodityBorrowBean> goodsManageVoList) {
        this.goodsManageVoList = goodsManageVoList;
    }


    private String modityAddress;

    public String getModityAddress() {
        return modityAddress;
    }

    public void setModityAddress(String modityAddress) {
        this.modityAddress = modityAddress;
    }

    private String storageLocation;

    public String getStorageLocation() {
        return storageLocation;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    /**
     * Needed because the only other constructor is protected and takes a Parcel; it leaves every
     * field at its default.
     */
    public CommodityBorrowMineBean() {

    }


    private String borrowDay;

    public String getBorrowDay() {
        return borrowDay;
    }

    public void setBorrowDay(String borrowDay) {
        this.borrowDay = borrowDay;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes thirteen values in a fixed order that the Parcel constructor reads back one to one.
     * Adding a field means inserting it at the same position in both methods, or every later read
     * picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsBorrowId);
        dest.writeString(this.borrower);
        dest.writeString(this.source);
        dest.writeString(this.borrowerAddress);
        dest.writeString(this.quantityLent);
        dest.writeString(this.borrowTime);
        dest.writeString(this.borrowNO);
        dest.writeInt(this.isReturn);
        // Relies on CommodityBorrowBean being Parcelable: each element is written by its own
        // writeToParcel and read back through CommodityBorrowBean.CREATOR.
        dest.writeTypedList(this.goodsManageVoList);
        dest.writeString(this.borrowInfo);
        dest.writeString(this.modityAddress);
        dest.writeString(this.storageLocation);
        dest.writeString(this.borrowDay);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, goodsBorrowId
     * is the first string read because it was the first one written, and a null string that was
     * written comes back as null.
     */
    protected CommodityBorrowMineBean(Parcel in) {
        this.goodsBorrowId = in.readString();
        this.borrower = in.readString();
        this.source = in.readString();
        this.borrowerAddress = in.readString();
        this.quantityLent = in.readString();
        this.borrowTime = in.readString();
        this.borrowNO = in.readString();
        this.isReturn = in.readInt();
        this.goodsManageVoList = in.createTypedArrayList(CommodityBorrowBean.CREATOR);
        this.borrowInfo = in.readString();
        this.modityAddress = in.readString();
        this.storageLocation = in.readString();
        this.borrowDay = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CommodityBorrowMineBean> CREATOR = new Parcelable.Creator<CommodityBorrowMineBean>() {
        @Override
        public CommodityBorrowMineBean createFromParcel(Parcel source) {
            return new CommodityBorrowMineBean(source);
        }

        @Override
        public CommodityBorrowMineBean[] newArray(int size) {
            return new CommodityBorrowMineBean[size];
        }
    };
}

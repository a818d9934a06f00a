/*
 * Carries one lendable item between screens: string fields for id, name, picture, totals, location
 * and the borrowed amount, plus a checked flag. Amounts are kept as strings, so any arithmetic
 * needs parsing by the caller. writeToParcel and the Parcel constructor form a pair that must list
 * the same fields in the same order with matching types, and CREATOR is how Android rebuilds the
 * object.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lendable item. It travels in a Bundle (the picked items of the borrow list), so it is
 * Parcelable.
 */
public class CommodityBorrowBean implements Parcelable {
    private String goodsId;
    private String goodsName;
    /**
     * The picture URL.
     */
    private String source;
    private String count;
    private String availableAmount;
    private String storageLocation;
    /**
     * How many the user borrows; set on the submit screen.
     */
    private String borrowNumber;
    /**
     * Selection state of the list.
     */
    private boolean checked;

    /**
     * Public no-argument constructor, separate from the Parcel one; every string starts null and
     * checked starts false.
     */
    public CommodityBorrowBean() {
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    public String getBorrowNumber() {
        return borrowNumber;
    }

    public void setBorrowNumber(String borrowNumber) {
        this.borrowNumber = borrowNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.source);
        dest.writeString(this.count);
        dest.writeString(this.availableAmount);
        dest.writeString(this.storageLocation);
        dest.writeString(this.borrowNumber);
        // The flag is written as a byte, 1 or 0, and turned back into a boolean by comparing with
        // 0 on read.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected CommodityBorrowBean(Parcel in) {
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.source = in.readString();
        this.count = in.readString();
        this.availableAmount = in.readString();
        this.storageLocation = in.readString();
        this.borrowNumber = in.readString();
        // Any non-zero byte reads as true; the byte must be the last value read, matching its
        // place after borrowNumber on the write side.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CommodityBorrowBean> CREATOR = new Parcelable.Creator<CommodityBorrowBean>() {
        @Override
        public CommodityBorrowBean createFromParcel(Parcel source) {
            // Each call reads the next object's values from the Parcel's current position.
            return new CommodityBorrowBean(source);
        }

        @Override
        public CommodityBorrowBean[] newArray(int size) {
            // Allocates an array of nulls of the asked size, which Android then fills.
            return new CommodityBorrowBean[size];
        }
    };
}

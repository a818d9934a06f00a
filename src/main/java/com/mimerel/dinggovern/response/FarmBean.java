/*
 * Holds one farm product record and lets it pass between Android components as a Parcelable.
 * Values come in through the setters or through the Parcel constructor. writeToParcel and
 * FarmBean(Parcel) must handle the same fields in the same order with matching read and write
 * calls, because a Parcel stores values by position, not by name. CREATOR is what Android calls to
 * rebuild an instance from a Parcel.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FarmBean implements Parcelable{


    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * May be null. A null list comes back as null after a parcel round trip, because
     * writeStringList and createStringArrayList both carry the null case.
     */
    private ArrayList<String> productImgList;

    public ArrayList<String> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(ArrayList<String> productImgList) {
        this.productImgList = productImgList;
    }

    /**
     * Text companions to the int fields farmProductStatus and isCancel. They are stored
     * separately, and nothing here keeps each pair consistent.
     */
    private String farmProductStatusInfo;
    private String isCancelInfo;

    public String getFarmProductStatusInfo() {
        return farmProductStatusInfo;
    }

    public void setFarmProductStatusInfo(String farmProductStatusInfo) {
        this.farmProductStatusInfo = farmProductStatusInfo;
    }

    public String getIsCancelInfo() {
        return isCancelInfo;
    }

    public void setIsCancelInfo(String isCancelInfo) {
        this.isCancelInfo = isCancelInfo;
    }

   private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String denialReason;
    private String farmProductId;
    private String farmProductName;
    private String farmProductNum;
    private String farmProductOrigin;
    /**
     * Kept as int, so an absent value is 0, both on a new instance and after reading a Parcel
     * written from one.
     */
    private int farmProductStatus;
    private int isCancel;



    private String logoImg;
    /**
     * The price bounds are kept as text. Nothing here parses them or checks that minPrice is not
     * above maxPrice.
     */
    private String maxPrice;
    private String minPrice;
    private String productIntroduce;

    public String getDenialReason() {
        return denialReason;
    }

    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public String getFarmProductId() {
        return farmProductId;
    }

    public void setFarmProductId(String farmProductId) {
        this.farmProductId = farmProductId;
    }

    public String getFarmProductName() {
        return farmProductName;
    }

    public void setFarmProductName(String farmProductName) {
        this.farmProductName = farmProductName;
    }

    public String getFarmProductNum() {
        return farmProductNum;
    }

    public void setFarmProductNum(String farmProductNum) {
        this.farmProductNum = farmProductNum;
    }

    public String getFarmProductOrigin() {
        return farmProductOrigin;
    }

    public void setFarmProductOrigin(String farmProductOrigin) {
        this.farmProductOrigin = farmProductOrigin;
    }

    public int getFarmProductStatus() {
        return farmProductStatus;
    }

    public void setFarmProductStatus(int farmProductStatus) {
        this.farmProductStatus = farmProductStatus;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getProductIntroduce() {
        return productIntroduce;
    }

    public void setProductIntroduce(String productIntroduce) {
        this.productIntroduce = productIntroduce;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        parcel.writeString(denialReason);
        parcel.writeString(farmProductId);
        parcel.writeString(farmProductName);
        parcel.writeString(farmProductNum);
        parcel.writeString(farmProductOrigin);
        parcel.writeInt(farmProductStatus);
        parcel.writeInt(isCancel);
        parcel.writeString(farmProductStatusInfo);
        parcel.writeString(isCancelInfo);
        parcel.writeString(logoImg);
        parcel.writeString(maxPrice);
        parcel.writeString(minPrice);
        parcel.writeString(productIntroduce);
        parcel.writeStringList(productImgList);

    }

    /**
     * Declared because the Parcel constructor would otherwise remove Java's implicit no-argument
     * constructor. Every field starts as null or 0.
     */
    public FarmBean() {
    }

    /**
     * Reads in exactly writeToParcel's order. Example: createTime and updateTime are both strings,
     * so reading them swapped raises no error but puts the update time into createTime.
     */
    protected FarmBean(Parcel in) {
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.denialReason = in.readString();
        this.farmProductId = in.readString();
        this.farmProductName = in.readString();
        this.farmProductNum = in.readString();
        this.farmProductOrigin = in.readString();
        this.farmProductStatus = in.readInt();
        this.isCancel = in.readInt();
        this.farmProductStatusInfo = in.readString();
        this.isCancelInfo = in.readString();
        this.logoImg = in.readString();
        this.maxPrice = in.readString();
        this.minPrice = in.readString();
        this.productIntroduce = in.readString();
        this.productImgList = in.createStringArrayList();

    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<FarmBean> CREATOR = new Creator<FarmBean>() {
        @Override
        public FarmBean createFromParcel(Parcel source) {
            return new FarmBean(source);
        }

        @Override
        public FarmBean[] newArray(int size) {
            return new FarmBean[size];
        }
    };
}

/*
 * Holds one product record (prices, stock figures, purchase limits and pickup details) and lets it
 * pass between Android components as a Parcelable. Values arrive through the setters or through
 * the Parcel constructor. writeToParcel and GoodsBean(Parcel) must handle the same fields in the
 * same order with matching calls, because a Parcel holds values by position. Only part of the
 * state crosses a Parcel: productSalePrice, preSalePrice, carryGoodsTime, marketPrice, startTime
 * and endTime are never written, so a copy built by CREATOR has them null.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class GoodsBean implements Parcelable {

    /**
     * Set only through the setters. Neither writeToParcel nor GoodsBean(Parcel) touches these four
     * fields.
     */
    private BigDecimal productSalePrice;
    private BigDecimal preSalePrice;
    private Date carryGoodsTime;
    private BigDecimal marketPrice;

    public BigDecimal getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(BigDecimal productSalePrice) {
        this.productSalePrice = productSalePrice;
    }



    public BigDecimal getPreSalePrice() {
        return preSalePrice;
    }

    public void setPreSalePrice(BigDecimal preSalePrice) {
        this.preSalePrice = preSalePrice;
    }


    public Date getCarryGoodsTime() {
        return carryGoodsTime;
    }

    public void setCarryGoodsTime(Date carryGoodsTime) {
        this.carryGoodsTime = carryGoodsTime;
    }


    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }



 public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(String storeInfo) {
        this.storeInfo = storeInfo;
    }

    public int getAvailableStore() {
        return availableStore;
    }

    public void setAvailableStore(int availableStore) {
        this.availableStore = availableStore;
    }

    public String getExistingStore() {
        return existingStore;
    }

    public void setExistingStore(String existingStore) {
        this.existingStore = existingStore;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getPickingAddInfo() {
        return pickingAddInfo;
    }

    public void setPickingAddInfo(String pickingAddInfo) {
        this.pickingAddInfo = pickingAddInfo;
    }

    public int getMaxPayAmount() {
        return maxPayAmount;
    }

    public void setMaxPayAmount(int maxPayAmount) {
        this.maxPayAmount = maxPayAmount;
    }

    public int getMinPayAmount() {
        return minPayAmount;
    }

    public void setMinPayAmount(int minPayAmount) {
        this.minPayAmount = minPayAmount;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getIsMinPay() {
        return isMinPay;
    }

    public void setIsMinPay(int isMinPay) {
        this.isMinPay = isMinPay;
    }

    public String getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(String purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPickingTimeInfo() {
        return pickingTimeInfo;
    }

    public void setPickingTimeInfo(String pickingTimeInfo) {
        this.pickingTimeInfo = pickingTimeInfo;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

   public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getIsPutSale() {
        return isPutSale;
    }

    public void setIsPutSale(int isPutSale) {
        this.isPutSale = isPutSale;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * The field declarations sit below the accessors. The parcel methods follow neither this order
     * nor the accessor order, so check writeToParcel when adding a field.
     */
    private int productId;
    private String logoImg;
    private String productFullName;
    private int promotionStatus;
    private String storeInfo;
    /**
     * availableStore is an int while existingStore is a String, so the two stock figures cannot be
     * compared without parsing existingStore.
     */
    private int availableStore;
    private String existingStore;
    /**
     * beginTime is text, while startTime and endTime are Date values. Of the three, only beginTime
     * is carried through a Parcel.
     */
    private String beginTime;

    private Date startTime;

    private Date endTime;
    private String pickingAddInfo;
    /**
     * The purchase amount limits and isMinPay are plain ints. Nothing in this class checks that
     * minPayAmount does not exceed maxPayAmount.
     */
    private int maxPayAmount;
    private int minPayAmount;
    private String productUnit;
    /**
     * salesPrice and promotionPrice are the only BigDecimal fields that cross a Parcel. They go
     * through writeSerializable, since Parcel has no BigDecimal writer.
     */
    private BigDecimal salesPrice;
    private String barCode;
    private int isMinPay;
    private String purchaseInfo;
    private String specification;
    private String pickingTimeInfo;
    /**
     * isChecked, isPutSale and the other is-prefixed fields are int, not boolean, so a missing
     * value reads as 0.
     */
    private int isChecked;
    private BigDecimal promotionPrice;
    private int isPutSale;

    private int companyId;
    private String createTime;
    private int productCount;


    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(productId);
        parcel.writeString(logoImg);
        parcel.writeString(productFullName);
        parcel.writeInt(promotionStatus);
        parcel.writeString(storeInfo);
        parcel.writeInt(availableStore);
        parcel.writeString(existingStore);
        parcel.writeString(beginTime);
        parcel.writeString(pickingAddInfo);
        parcel.writeInt(maxPayAmount);
        parcel.writeInt(minPayAmount);
        parcel.writeString(productUnit);
        // BigDecimal is Serializable, so it is stored with its class name and serialized bytes,
        // which takes more space than the ints and strings around it.
        parcel.writeSerializable(salesPrice);
        parcel.writeString(barCode);
        parcel.writeInt(isMinPay);
        parcel.writeString(purchaseInfo);
        parcel.writeString(specification);
        parcel.writeString(pickingTimeInfo);
        parcel.writeInt(isPutSale);
        parcel.writeInt(isChecked);
        parcel.writeInt(companyId);
        parcel.writeString(createTime);
        parcel.writeInt(productCount);
        parcel.writeSerializable(promotionPrice);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one. All
     * fields start as null or 0.
     */
    public GoodsBean() {
    }

    /**
     * Reads back in writeToParcel's order. Example: the readSerializable for salesPrice must be
     * the 13th read, right after productUnit. An extra or missing read before it makes every later
     * field come from the wrong position.
     */
    protected GoodsBean(Parcel in) {
        this.productId = in.readInt();
        this.logoImg = in.readString();
        this.productFullName = in.readString();
        this.promotionStatus = in.readInt();
        this.storeInfo = in.readString();
        this.availableStore = in.readInt();
        this.existingStore = in.readString();
        this.beginTime = in.readString();
        this.pickingAddInfo = in.readString();
        this.maxPayAmount = in.readInt();
        this.minPayAmount = in.readInt();
        this.productUnit = in.readString();
        // readSerializable returns Serializable, so the result is cast back. A value of another
        // class at this position would throw ClassCastException.
        this.salesPrice = (BigDecimal) in.readSerializable();
        this.barCode = in.readString();
        this.isMinPay = in.readInt();
        this.purchaseInfo = in.readString();
        this.specification = in.readString();
        this.pickingTimeInfo = in.readString();
        this.isPutSale = in.readInt();
        this.isChecked = in.readInt();
        this.companyId = in.readInt();
        this.createTime = in.readString();
        this.productCount = in.readInt();
        this.promotionPrice = (BigDecimal) in.readSerializable();
    }

    /**
     * Rebuilds instances through the protected constructor. newArray returns an array of the given
     * size filled with null.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}

/*
 * Holds one coupon as read from a JSON response, plus an isChecked flag that starts false, and
 * makes it Parcelable so it can travel inside a Parcel. Amounts are BigDecimal and validity times
 * are Date, so both need special handling: amounts go through Java serialization and dates through
 * their millisecond values. writeToParcel and the protected Parcel constructor handle all
 * twenty-six fields in one shared order, which differs from the declaration order. CREATOR
 * connects that constructor to Android's unparcelling.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class CouponBean implements Parcelable {

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    //用户Id
    private String customerId;
    //优惠金额
    private BigDecimal couponAmount;
    //优惠券编号
    private String couponCode;
    //优惠券用户关联Id
    private String couponCustomerId;
    //优惠券Id
    private String couponId;
    //优惠券背景图
    private String couponImage;
    //最低使用金额
    private BigDecimal couponLowAmount;
    //优惠券名称
    private String couponName;
    //有效期起
    private Date beginTime;
    //创建时间
    private Date createTime;
    //有效期止
    private Date endTime;
    //使用状态
    private int useStatus;

    //更新时间
    private Date updateTime;


    //优惠券状态
    private String couponStatus;


    //公司Id
    private String companyId;

    /**
     * An int that defaults to 0; nothing in this class checks its range.
     */
    private int couponType;


    //优惠券类型对应的信息
    private String couponTypeInfo;

    private String couponInfo;

    public String getCouponDetail() {
        return couponDetail;
    }

    public void setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
    }

    private String couponDetail;

    //优惠券达到金额类型对应的信息
    private String couponLowAmountInfo;

    public BigDecimal getDifferenceAmount() {
        return differenceAmount;
    }

    public void setDifferenceAmount(BigDecimal differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    /**
     * differenceAmount and differenceInfo are plain stored values; no method here computes them
     * from couponLowAmount or any other field.
     */
    private BigDecimal differenceAmount;

    public String getDifferenceInfo() {
        return differenceInfo;
    }

    public void setDifferenceInfo(String differenceInfo) {
        this.differenceInfo = differenceInfo;
    }

    private String differenceInfo;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Starts false and is parcelled as a single byte. Under JavaBeans naming, its accessors
     * isChecked and setChecked describe a property called checked.
     */
    private boolean isChecked = false;

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    /**
     * Returns the stored Date itself, so changing the returned object changes this coupon; the
     * other Date getters behave the same way.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getCouponCustomerId() {
        return couponCustomerId;
    }

    public void setCouponCustomerId(String couponCustomerId) {
        this.couponCustomerId = couponCustomerId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getCouponLowAmount() {
        return couponLowAmount;
    }

    public void setCouponLowAmount(BigDecimal couponLowAmount) {
        this.couponLowAmount = couponLowAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }


    public int getIsUsageRecord() {
        return isUsageRecord;
    }

    public void setIsUsageRecord(int isUsageRecord) {
        this.isUsageRecord = isUsageRecord;
    }

    /**
     * isUsageRecord, isUsableOrDisable and isMakeUpBill are ints with getIs accessors, so their
     * property names keep the is prefix, unlike checked.
     */
    private int isUsageRecord;

    public int getIsUsableOrDisable() {
        return isUsableOrDisable;
    }

    public void setIsUsableOrDisable(int isUsableOrDisable) {
        this.isUsableOrDisable = isUsableOrDisable;
    }

    private int isUsableOrDisable;


    public int getIsMakeUpBill() {
        return isMakeUpBill;
    }

    public void setIsMakeUpBill(int isMakeUpBill) {
        this.isMakeUpBill = isMakeUpBill;
    }

    private int isMakeUpBill;

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getCouponLowAmountInfo() {
        return couponLowAmountInfo;
    }

    public void setCouponLowAmountInfo(String couponLowAmountInfo) {
        this.couponLowAmountInfo = couponLowAmountInfo;
    }



    public String getCouponTypeInfo() {
        return couponTypeInfo;
    }

    public void setCouponTypeInfo(String couponTypeInfo) {
        this.couponTypeInfo = couponTypeInfo;
    }

    /**
     * Leaves every field at its default, so the amounts and dates stay null and the ints stay 0
     * until setters run.
     */
    public CouponBean() {

    }

    /**
     * Returns 0 because the flattened coupon contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-six fields in a fixed order, starting with couponId rather than the first
     * declared field. The Parcel constructor must read them back in this same order and with the
     * same types, or each later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponId);
        dest.writeString(this.customerId);
        dest.writeString(this.couponCustomerId);
        // BigDecimal is written through Java serialization, so it round-trips with its exact
        // scale, and a null amount comes back as null.
        dest.writeSerializable(this.couponAmount);
        dest.writeSerializable(this.couponLowAmount);
        dest.writeString(this.couponName);
        dest.writeString(this.companyId);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponImage);
        dest.writeString(this.couponStatus);
        // -1 marks a missing date
        dest.writeLong(this.beginTime != null ? this.beginTime.getTime() : -1);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
        dest.writeInt(this.useStatus);
        dest.writeInt(this.couponType);
        dest.writeString(this.couponTypeInfo);
        dest.writeString(this.couponInfo);
        dest.writeString(this.couponDetail);
        dest.writeString(this.couponLowAmountInfo);
        dest.writeSerializable(this.differenceAmount);
        dest.writeString(this.differenceInfo);
        dest.writeInt(this.isMakeUpBill);
        dest.writeInt(this.isUsableOrDisable);
        dest.writeInt(this.isUsageRecord);
        // Written as a byte of 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a coupon from a Parcel that writeToParcel wrote. Because it is protected, code
     * outside the package and its subclasses reaches it through CREATOR.
     */
    protected CouponBean(Parcel in) {
        this.couponId = in.readString();
        this.customerId = in.readString();
        this.couponCustomerId = in.readString();
        // The cast relies on writeToParcel having put a BigDecimal, or null, in this exact slot.
        this.couponAmount = (java.math.BigDecimal) in.readSerializable();
        this.couponLowAmount = (java.math.BigDecimal) in.readSerializable();
        this.couponName = in.readString();
        this.companyId = in.readString();
        this.couponCode = in.readString();
        this.couponImage = in.readString();
        this.couponStatus = in.readString();
        // Mirrors the date encoding: a stored 1000 becomes new Date(1000), and the -1 written for
        // a null date becomes null again.
        long tmpBeginTime = in.readLong();
        this.beginTime = tmpBeginTime == -1 ? null : new Date(tmpBeginTime);
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.useStatus = in.readInt();
        this.couponType = in.readInt();
        this.couponTypeInfo = in.readString();
        this.couponInfo = in.readString();
        this.couponDetail = in.readString();
        this.couponLowAmountInfo = in.readString();
        this.differenceAmount = (java.math.BigDecimal) in.readSerializable();
        this.differenceInfo = in.readString();
        this.isMakeUpBill = in.readInt();
        this.isUsableOrDisable = in.readInt();
        this.isUsageRecord = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}

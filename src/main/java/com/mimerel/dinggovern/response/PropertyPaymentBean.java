/*
 * Models one property-fee entry that can be either a charge still to be paid or a paid receipt,
 * plus an int flag for whether the user has ticked it. The charge side has house payment id,
 * period, house number, amount, fee item and rule. The receipt side has receipt ids, final amount,
 * invoice info and pay time. The public no-arg constructor and setters let a JSON parser fill it,
 * as PropertyPaymentTools does. As a Parcelable it crosses Android component boundaries, and the
 * Parcel constructor must read values in exactly the order writeToParcel writes them.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Description : 物业缴费
 */

public class PropertyPaymentBean implements Parcelable {
    private String housePaymentId; // 缴费型id 参数
    private String communityName; // 小区名称
    private String endTime; // 缴费结束时间
    private String houseNo; // 客户房屋号
    /**
     * BigDecimal keeps the charged amount as an exact decimal. It is parcelled with
     * writeSerializable rather than as a string.
     */
    private BigDecimal payAmount; // 缴费金额
    private String paymentName; // 费用项
    private String remark; // 缴费规则
    private String startTime; // 缴费开始时间

    private String receiptDetailId; // 缴费记录Id 参数
    private String receiptNo; // 客户缴费房屋号
    private BigDecimal finalAmount; // 交费金额

    private String payTypeInfo; // 是否开发票
    private String payTime; // 缴费时间

    /**
     * Starts at 0 and is stored as an int, not a boolean, so callers compare it against a number.
     * It is parcelled, so the tick state survives passing the bean to another screen.
     */
    private int isChecked = 0; //是否勾选

    public PropertyPaymentBean() {
    }

    /**
     * Rebuilds the bean from a Parcel in the same sequence writeToParcel uses: eight charge
     * fields, then five receipt fields, then the flag. Adding, removing or reordering a value on
     * one side only shifts every later read, and values land in the wrong fields.
     */
    protected PropertyPaymentBean(Parcel in) {
        housePaymentId = in.readString();
        communityName = in.readString();
        endTime = in.readString();
        houseNo = in.readString();
        // Casts the object that writeSerializable stored for payAmount back to BigDecimal.
        payAmount = (BigDecimal) in.readSerializable();
        paymentName = in.readString();
        remark = in.readString();
        startTime = in.readString();

        receiptDetailId = in.readString();
        receiptNo = in.readString();
        // Second serializable value in the stream. It must stay between receiptNo and payTypeInfo
        // to match the write side.
        finalAmount = (BigDecimal) in.readSerializable();
        payTypeInfo=in.readString();
        payTime=in.readString();

        // Read last because it is written last.
        isChecked = in.readInt();
    }

    public String getPayTypeInfo() {
        return payTypeInfo;
    }

    public void setPayTypeInfo(String payTypeInfo) {
        this.payTypeInfo = payTypeInfo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReceiptDetailId() {
        return receiptDetailId;
    }

    public void setReceiptDetailId(String receiptDetailId) {
        this.receiptDetailId = receiptDetailId;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getHousePaymentId() {
        return housePaymentId;
    }

    public void setHousePaymentId(String housePaymentId) {
        this.housePaymentId = housePaymentId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the raw int flag, 0 when untouched, rather than a boolean.
     */
    public int getChecked() {
        return isChecked;
    }

    public void setChecked(int checked) {
        isChecked = checked;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     * createFromParcel simply delegates to the protected constructor.
     */
    public static final Creator<PropertyPaymentBean> CREATOR = new Creator<PropertyPaymentBean>() {
        @Override
        public PropertyPaymentBean createFromParcel(Parcel in) {
            return new PropertyPaymentBean(in);
        }

        @Override
        public PropertyPaymentBean[] newArray(int size) {
            return new PropertyPaymentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors in the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(housePaymentId);
        dest.writeString(communityName);
        dest.writeString(endTime);
        dest.writeString(houseNo);
        dest.writeSerializable(payAmount);
        dest.writeString(paymentName);
        dest.writeString(remark);
        dest.writeString(startTime);

        dest.writeString(receiptDetailId);
        dest.writeString(receiptNo);
        dest.writeSerializable(finalAmount);
        dest.writeString(payTypeInfo);
        dest.writeString(payTime);

        dest.writeInt(isChecked);
    }
}

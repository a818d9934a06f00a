/*
 * Holds the detail of one payment: receipt number, pay type text, time, three amounts and the list
 * of PropertyPaymentBean lines. The amounts are stored as given, and nothing here derives one from
 * another.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ProperPaymentDetailBean {
    private String receiptNo;
    private String payTypeInfo;
    private String payTime;
    private BigDecimal totalAmount;
    private BigDecimal discountsAmount;
    /**
     * Not computed from totalAmount and discountsAmount; the value is whatever was set, and null
     * until then.
     */
    private BigDecimal finalAmount;
    private ArrayList<PropertyPaymentBean> detailList;

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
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

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(BigDecimal discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public ArrayList<PropertyPaymentBean> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the given list itself; the getter returns the same reference, which is null until set.
     */
    public void setDetailList(ArrayList<PropertyPaymentBean> detailList) {
        this.detailList = detailList;
    }
}

/*
 * Summarizes one payment receipt: its id and number, two info texts for the receipt and pay types,
 * the pay time and the total. Each is stored and returned unchanged.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class PaymentNotesBean {
    private String receiptId;
    /**
     * receiptNo is kept separate from receiptId; ProperPaymentDetailBean carries receiptNo too.
     */
    private String receiptNo;
    private String receiptTypeInfo;
    private String payTypeInfo;
    private String payTime;
    /**
     * BigDecimal keeps the amount exact. It is null until set, so arithmetic on it must check for
     * null first.
     */
    private BigDecimal totalAmount;

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptTypeInfo() {
        return receiptTypeInfo;
    }

    public void setReceiptTypeInfo(String receiptTypeInfo) {
        this.receiptTypeInfo = receiptTypeInfo;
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
}

/*
 * Holds one order with its record id, order number, a state text, the final amount and a list of
 * picture addresses.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PersonOrderBean {
    private String vipUseRecordId;
    private String orderNo;
    /**
     * A ready-made text for the state; no numeric state is kept alongside it.
     */
    private String orderStateInfo;
    private BigDecimal finalAmount;
    /**
     * Picture URLs of the goods in the order.
     */
    private ArrayList<String> productImg;

    public String getVipUseRecordId() {
        return vipUseRecordId;
    }

    public void setVipUseRecordId(String vipUseRecordId) {
        this.vipUseRecordId = vipUseRecordId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStateInfo() {
        return orderStateInfo;
    }

    public void setOrderStateInfo(String orderStateInfo) {
        this.orderStateInfo = orderStateInfo;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public ArrayList<String> getProductImg() {
        return productImg;
    }

    /**
     * Stores the given list itself, not a copy, and the getter returns that same list, so adding
     * to it outside changes this order. The list may be null.
     */
    public void setProductImg(ArrayList<String> productImg) {
        this.productImg = productImg;
    }
}

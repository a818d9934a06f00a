/*
 * Holds one furniture order: id, order number, state text, the final amount as an exact BigDecimal
 * and its order lines as ShopCartBean entries.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FurnitureBean {
    private String orderId;
    private String orderNo;
    private String orderStateInfo;
    private BigDecimal finalAmount;
    /**
     * The list is held by reference; the getter and setter neither copy it nor replace null with
     * an empty list, so check for null before iterating.
     */
    private ArrayList<ShopCartBean> orderDetails;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public ArrayList<ShopCartBean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(ArrayList<ShopCartBean> orderDetails) {
        this.orderDetails = orderDetails;
    }
}

/*
 * Wraps return-request data: a text field plus the order lines as ShopCartApplyforBean entries.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class ShopCartBeanApplyForList {

    private String applyInfo; //退货须知
    private ArrayList<ShopCartApplyforBean> orderDetailList;

    public ShopCartBeanApplyForList() {
        // Starting with an empty list spares callers a null check, until setOrderDetailList stores
        // a different list or null.
        this.orderDetailList = new ArrayList<>();
    }

    public String getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    public ArrayList<ShopCartApplyforBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(ArrayList<ShopCartApplyforBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}

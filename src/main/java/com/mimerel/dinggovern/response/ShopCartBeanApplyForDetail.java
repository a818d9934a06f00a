/*
 * Holds one return application: its numbers, an int state with a matching text, times, refund
 * type, description and three amounts. It also holds the returned goods as ShopCartApplyforBean
 * items and the pictures as ShopCartApplyForImageBean items. Every field is stored and returned as
 * given. Nothing here keeps the state and its text in step, or derives one amount from the others.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One return application with its goods and pictures.
 */
public class ShopCartBeanApplyForDetail {
    private String returnApplyNo;
    private String orderNo;
    /**
     * An int that reads 0 until set; applyStateInfo beside it is a separate text and is not
     * derived from this value.
     */
    private int applyState;
    private String applyStateInfo;
    /**
     * Both times are text, not Date, and are not parsed here.
     */
    private String createTime;
    private String updateTime;
    private String refundType;
    private String returnApplyDesc;
    private BigDecimal totalSalePrice;
    private BigDecimal disAmount;
    /**
     * Not computed from totalSalePrice and disAmount; each of the three BigDecimal amounts is null
     * until set.
     */
    private BigDecimal returnAmount;
    private ArrayList<ShopCartApplyforBean> detailVoList;
    private ArrayList<ShopCartApplyForImageBean> imgList;

    public String getReturnApplyNo() {
        return returnApplyNo;
    }

    public void setReturnApplyNo(String returnApplyNo) {
        this.returnApplyNo = returnApplyNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public String getApplyStateInfo() {
        return applyStateInfo;
    }

    public void setApplyStateInfo(String applyStateInfo) {
        this.applyStateInfo = applyStateInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getReturnApplyDesc() {
        return returnApplyDesc;
    }

    public void setReturnApplyDesc(String returnApplyDesc) {
        this.returnApplyDesc = returnApplyDesc;
    }

    public BigDecimal getTotalSalePrice() {
        return totalSalePrice;
    }

    public void setTotalSalePrice(BigDecimal totalSalePrice) {
        this.totalSalePrice = totalSalePrice;
    }

    public BigDecimal getDisAmount() {
        return disAmount;
    }

    public void setDisAmount(BigDecimal disAmount) {
        this.disAmount = disAmount;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }

    public ArrayList<ShopCartApplyforBean> getDetailVoList() {
        return detailVoList;
    }

    /**
     * Stores the given list itself, and getDetailVoList returns that same reference, so edits made
     * through either side are shared. The list is null until set.
     */
    public void setDetailVoList(ArrayList<ShopCartApplyforBean> detailVoList) {
        this.detailVoList = detailVoList;
    }

    public ArrayList<ShopCartApplyForImageBean> getImgList() {
        return imgList;
    }

    /**
     * As with the goods list, the picture list is shared by reference and is null until set.
     */
    public void setImgList(ArrayList<ShopCartApplyForImageBean> imgList) {
        this.imgList = imgList;
    }
}

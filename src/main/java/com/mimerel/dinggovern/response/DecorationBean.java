/*
 * Holds one decoration order: identifiers and order number, a numeric status with its display
 * text, payment type text, creation time, address and contact fields, the project name, picture
 * and id, and three money amounts. The amounts are BigDecimal, so they keep their exact decimal
 * digits instead of suffering binary rounding. Each field has a getter and setter and nothing is
 * computed; until set, every field stays null, or 0 for the status.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class DecorationBean {
    private String decorationOrderId;
    private String orderNo;
    /**
     * orderStatus is the numeric code and orderStatusInfo its text; they are stored separately, so
     * changing one leaves the other as it was.
     */
    private int orderStatus;
    private String orderStatusInfo;
    private String payTypeInfo;
    private String createTime;
    private String communityName;
    private String houseNo;
    private String consignee;
    /**
     * The phone is a string, keeping leading zeros and any '+' prefix.
     */
    private String phone;
    private String projectName;
    private String projectImg;
    private String houseProjectId;
    /**
     * The class does not check that finalAmount equals totalAmount minus discountAmount; a total
     * of 100.00 with a discount of 20.00 gives a final of 80.00 only if the sender stored it so.
     */
    private BigDecimal totalAmount;
    private BigDecimal discountAmount;
    private BigDecimal finalAmount;

    public String getDecorationOrderId() {
        return decorationOrderId;
    }

    public void setDecorationOrderId(String decorationOrderId) {
        this.decorationOrderId = decorationOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusInfo() {
        return orderStatusInfo;
    }

    public void setOrderStatusInfo(String orderStatusInfo) {
        this.orderStatusInfo = orderStatusInfo;
    }

    public String getPayTypeInfo() {
        return payTypeInfo;
    }

    public void setPayTypeInfo(String payTypeInfo) {
        this.payTypeInfo = payTypeInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public String getHouseProjectId() {
        return houseProjectId;
    }

    public void setHouseProjectId(String houseProjectId) {
        this.houseProjectId = houseProjectId;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot alter it
     * through this reference, but it may be null.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }
}

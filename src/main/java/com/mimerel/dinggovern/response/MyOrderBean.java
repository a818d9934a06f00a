/*
 * Holds one order as the server returns it: identifiers, buyer and address details, money amounts,
 * status codes and texts, delivery mode, an optional after-sale application and the list of
 * ordered items. It computes nothing. Every amount and state is stored exactly as set, so
 * totalAmount, discountAmount, freight and finalAmount are not reconciled here. Only orderDetails
 * starts non-null; every other object field is null and every int field is 0 until set.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyOrderBean {
    private String accessCode;//收货码
    private String address;
    private String beforeOrderNo;
    private String consignee;
    private String createTime;
    private String customerId;
    /**
     * Money amounts use BigDecimal, so sums and comparisons should go through its methods;
     * BigDecimal equals treats 1.0 and 1.00 as different, while compareTo treats them as equal.
     */
    private BigDecimal discountAmount;//优惠金额
    private String estimatedArrivalTime;//预计送达时间
    private BigDecimal finalAmount;
    private String orderId;
    private String orderNo;
    /**
     * A plain int code read as given; the default 0 matches none of the codes listed here or in
     * OrderStatus, so code that branches on the listed values should expect an unmatched 0 when
     * the key is missing.
     */
    private int orderState;//订单状态6:部分退货 7:交易关闭  8.订单完成   9.已评价
    private String orderStateInfo;//已评价,
    private String payMode;
    private String payTypeInfo;//支付方式,支付时间
    private String serviceState;//售后状态 交易关闭,
    private String logisticsInfo;//物流信息,物流单号 物流公司
    /**
     * Has no initializer, so it is null, not 0, until a value is set.
     */
    private BigDecimal freight;//固定，默认0
    private BigDecimal totalAmount;
    private String phone;//手机号

    /**
     * Delivery mode code; 0 when unset, which is neither 1 nor 2.
     */
    private int sendType;//购买方式 1快递   2自提
    /**
     * An int, so an absent code reads 0, the value the comment gives for no code needed.
     */
    private int receiptCode;//1自提时才传 0 无需要 1 入住密码 2退换货密码
    private String receiptAddress;//"自提地址",
    /**
     * Stored as an int rather than a boolean, so test for a member order by comparing against 1.
     */
    private int isVipOrder;//1是会员订单.0不是会员订单


    private String tips;


    public ApplyForReturnApply getReturnApply() {
        return returnApply;
    }

    public void setReturnApply(ApplyForReturnApply returnApply) {
        this.returnApply = returnApply;
    }
    /**
     * Null until set, so code that reads the after-sale application must check for null first.
     */
    private ApplyForReturnApply returnApply;//售后申请
    /**
     * Starts as an empty list, so iterating needs no null check. The setter can still replace it
     * with null, and the getter hands out this same list for callers to change.
     */
    private ArrayList<ShopCartBean> orderDetails=new ArrayList<>();

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    /**
     * Returns the stored BigDecimal, which may be null; callers that add it to other amounts
     * should guard for that.
     */
    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(int receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public int getIsVipOrder() {
        return isVipOrder;
    }

    public void setIsVipOrder(int isVipOrder) {
        this.isVipOrder = isVipOrder;
    }

    public String getPayTypeInfo() {
        return payTypeInfo;
    }

    public void setPayTypeInfo(String payTypeInfo) {
        this.payTypeInfo = payTypeInfo;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getOrderStateInfo() {
        return orderStateInfo;
    }

    public void setOrderStateInfo(String orderStateInfo) {
        this.orderStateInfo = orderStateInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBeforeOrderNo() {
        return beforeOrderNo;
    }

    public void setBeforeOrderNo(String beforeOrderNo) {
        this.beforeOrderNo = beforeOrderNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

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

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public ArrayList<ShopCartBean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(ArrayList<ShopCartBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}

/*
 * Holds a payment summary for orders grouped by shop and is the payload type of
 * AccountPayShopTransTools. Beside the buyer, address and amount fields of AccountPayBean, it adds
 * a freight amount, a consignee address id, a submit flag, a chosen coupon id, separate usable and
 * disabled coupon lists, and a list of ShopCartOutSideBean shop groups in place of a flat product
 * list. Some fields are declared among the accessors, but Java runs all field initializers in
 * order before any constructor body, so where a field is placed does not change its default.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AccountPayTransBean {
    private String houseCustomerId;
    private String userName;
    private String userPhone;
    private String pickingAdd;
    /**
     * Int flags default to 0 when the JSON leaves them out.
     */
    private int isSubmitOrder;
    private int receiptCode;
    private String receiptAddress;
    /**
     * This id and couponCustomerId are plain strings and stay null until set.
     */
    private String consigneeAddressId;
    private String beforeOrderNo;
    private int isToPay;
    /**
     * Like the other amounts, this stays null when absent, so arithmetic on it needs a null check.
     */
    private BigDecimal freightAmount;
    private BigDecimal finalAmount;
    private BigDecimal discountAmount;
    private BigDecimal totalAmount;
    private String payTypeCode;
    private String couponCustomerId;
    private String tips;
    /**
     * Each list field starts empty and stays so until a setter replaces it, and a setter may store
     * null.
     */
    private ArrayList<CouponBean> couponDisableList = new ArrayList<>();

    public int getIsSubmitOrder() {
        return isSubmitOrder;
    }

    public void setIsSubmitOrder(int isSubmitOrder) {
        this.isSubmitOrder = isSubmitOrder;
    }

    public String getConsigneeAddressId() {
        return consigneeAddressId;
    }

    public void setConsigneeAddressId(String consigneeAddressId) {
        this.consigneeAddressId = consigneeAddressId;
    }

    public ArrayList<CouponBean> getCouponDisableList() {
        return couponDisableList;
    }

    public void setCouponDisableList(ArrayList<CouponBean> couponDisableList) {
        this.couponDisableList = couponDisableList;
    }

    public ArrayList<CouponBean> getCouponUsableList() {
        return couponUsableList;
    }

    public void setCouponUsableList(ArrayList<CouponBean> couponUsableList) {
        this.couponUsableList = couponUsableList;
    }

    /**
     * This field is declared after its accessors, which Java allows; it still starts as an empty
     * list.
     */
    private ArrayList<CouponBean> couponUsableList = new ArrayList<>();

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBeforeOrderNo() {
        return beforeOrderNo;
    }

    public void setBeforeOrderNo(String beforeOrderNo) {
        this.beforeOrderNo = beforeOrderNo;
    }

    public String getHouseCustomerId() {
        return houseCustomerId;
    }

    public void setHouseCustomerId(String houseCustomerId) {
        this.houseCustomerId = houseCustomerId;
    }

    public int getIsToPay() {
        return isToPay;
    }

    public void setIsToPay(int isToPay) {
        this.isToPay = isToPay;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPickingAdd() {
        return pickingAdd;
    }

    public void setPickingAdd(String pickingAdd) {
        this.pickingAdd = pickingAdd;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public int getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(int receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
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

    /**
     * These two lists also start empty, so iterating over a freshly built bean never meets null.
     */
    private ArrayList<PayTypeList> payTypes= new ArrayList<>();
    private ArrayList<ShopCartOutSideBean> shopList = new ArrayList<>();

    public ArrayList<PayTypeList> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(ArrayList<PayTypeList> payTypes) {
        this.payTypes = payTypes;
    }

    public ArrayList<ShopCartOutSideBean> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopCartOutSideBean> shopList) {
        this.shopList = shopList;
    }

    public String getCouponCustomerId() {
        return couponCustomerId;
    }

    public void setCouponCustomerId(String couponCustomerId) {
        this.couponCustomerId = couponCustomerId;
    }
}

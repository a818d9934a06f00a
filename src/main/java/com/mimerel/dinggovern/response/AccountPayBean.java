/*
 * Holds one order-payment summary and is the payload type that AccountPayShopTools gives
 * BaseServiceBean. It carries buyer and house identifiers, pickup and receipt details, order
 * amounts, the chosen pay type code, coupons, the offered pay types and the products. Every field
 * is read and written through plain getters and setters, which fastjson uses to fill the bean.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AccountPayBean {
    private String houseCustomerId;
    private String userName;
    private String userPhone;
    private String pickingAdd;
    /**
     * Numeric flags and codes are ints, so a JSON value that is absent leaves them at 0 rather
     * than null.
     */
    private int receiptCode;
    private String receiptAddress;
    private String beforeOrderNo;
    private int isToPay;
    /**
     * Amounts use BigDecimal so money keeps exact decimal digits; any amount absent from the JSON
     * stays null.
     */
    private BigDecimal finalAmount;
    private BigDecimal discountAmount;
    private BigDecimal totalAmount;
    private String payTypeCode;
    private String tips;
    /**
     * Unlike payTypes and productList, this list has no initializer, so it stays null unless it is
     * set; callers should check it before iterating.
     */
    private ArrayList<CouponBean> couponCustomers;
    /**
     * The offered pay types start as an empty list, so reading them is safe even when the JSON
     * omits them.
     */
    private ArrayList<PayTypeList> payTypes= new ArrayList<>();;
    private ArrayList<ShopCartBean> productList = new ArrayList<>();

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

    public String getHouseCustomerId() {
        return houseCustomerId;
    }

    public void setHouseCustomerId(String houseCustomerId) {
        this.houseCustomerId = houseCustomerId;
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

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public ArrayList<CouponBean> getCouponCustomers() {
        return couponCustomers;
    }

    public void setCouponCustomers(ArrayList<CouponBean> couponCustomers) {
        this.couponCustomers = couponCustomers;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPickingAdd() {
        return pickingAdd;
    }

    public void setPickingAdd(String pickingAdd) {
        this.pickingAdd = pickingAdd;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBeforeOrderNo() {
        return beforeOrderNo;
    }

    public void setBeforeOrderNo(String beforeOrderNo) {
        this.beforeOrderNo = beforeOrderNo;
    }

    public int getIsToPay() {
        return isToPay;
    }

    public void setIsToPay(int isToPay) {
        this.isToPay = isToPay;
    }

    public ArrayList<PayTypeList> getPayTypes() {
        return payTypes;
    }

    /**
     * Replaces the list instance wholesale and may store null, which removes the empty-list
     * default.
     */
    public void setPayTypes(ArrayList<PayTypeList> payTypes) {
        this.payTypes = payTypes;
    }

    public ArrayList<ShopCartBean> getProductList() {
        return productList;
    }

    /**
     * Same as setPayTypes: the reference is replaced, not merged, and null is stored as given.
     */
    public void setProductList(ArrayList<ShopCartBean> productList) {
        this.productList = productList;
    }
}

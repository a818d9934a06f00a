/*
 * Holds one product for a grid-style cart view. It has the same limits, stock, price and flags as
 * the other cart beans, but uses productName instead of productFullName and adds an imageUrl. It
 * can be built empty for setters to fill, or from an image URL alone, which sets imageUrl and
 * leaves every other field at its default.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class ShopCartInSideGridBean {

    private int maxPayAmount;
    private int minPayAmount;
    private int availableStore;
    private String productUnit;
    private String logoImg;
    private BigDecimal salesPrice;
    private String specification;
    /**
     * Named productName here, while ShopCartInSideBean and ShopCartBean use productFullName, so
     * copying between these beans needs an explicit mapping for the name.
     */
    private String productName;

    private int productCount;
    private int isMinPay;
    private int isChecked; //Checked 是否选中
    private int isPutSale;//上下架商品标识
    private int productId;
    private int isPassValue;

    private int isVipOrderSon;//是否为太阳公子商品 1：是，0：不是

    /**
     * Declared explicitly because the String constructor below stops the compiler from supplying a
     * no-argument one; removing it breaks every call to new ShopCartInSideGridBean().
     */
    public ShopCartInSideGridBean() {
    }

    public int getIsMinPay() {
        return isMinPay;
    }

    public void setIsMinPay(int isMinPay) {
        this.isMinPay = isMinPay;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public int getMaxPayAmount() {
        return maxPayAmount;
    }

    public void setMaxPayAmount(int maxPayAmount) {
        this.maxPayAmount = maxPayAmount;
    }

    public int getMinPayAmount() {
        return minPayAmount;
    }

    public void setMinPayAmount(int minPayAmount) {
        this.minPayAmount = minPayAmount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsPassValue() {
        return isPassValue;
    }

    public void setIsPassValue(int isPassValue) {
        this.isPassValue = isPassValue;
    }

    public int getIsVipOrderSon() {
        return isVipOrderSon;
    }

    public void setIsVipOrderSon(int isVipOrderSon) {
        this.isVipOrderSon = isVipOrderSon;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getIsPutSale() {
        return isPutSale;
    }

    public void setIsPutSale(int isPutSale) {
        this.isPutSale = isPutSale;
    }

    public int getAvailableStore() {
        return availableStore;
    }

    public void setAvailableStore(int availableStore) {
        this.availableStore = availableStore;
    }

    /**
     * Sets only imageUrl. That field has no initializer, so nothing overwrites the value after the
     * constructor runs, and all price, count and flag fields stay null or 0.
     */
    public ShopCartInSideGridBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Declared after the methods that use it, which Java allows; its position in the class has no
     * effect on behavior.
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

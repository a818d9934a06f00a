/*
 * Holds one product row of the shopping cart: purchase limits, stock, price, display text and
 * several int flags for selection, shelf status and promotion. Fields are private and reached only
 * through getter and setter pairs, and ShopCartDatasTools binds a list of these beans as its
 * payload type.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class ShopCartBean {

    /**
     * Both limits are ints that read 0 when absent, and nothing in this class checks that
     * minPayAmount stays at or below maxPayAmount.
     */
    private int maxPayAmount;
    private int minPayAmount;
    private int availableStore;
    private String productUnit;
    private String logoImg;
    private BigDecimal salesPrice;
    private String specification;
    private String productFullName;
    private int productCount;
    /**
     * An int flag rather than a boolean, so callers compare it against values such as 1 instead of
     * testing it directly.
     */
    private int isMinPay;
    private int isChecked; //Checked 是否选中
    private int isPutSale;//上下架商品标识
    /**
     * An int here, unlike the String productId of the return-line bean, so ids must be converted
     * when moving between the two.
     */
    private int productId;
    private int isPassValue;

    private int isVipOrderSon;//是否为太阳公子商品 1：是，0：不是

    public int getIsVipOrderSon() {
        return isVipOrderSon;
    }

    public void setIsVipOrderSon(int isVipOrderSon) {
        this.isVipOrderSon = isVipOrderSon;
    }

    /**
     * The accessors for isPassValue and isChecked drop the is prefix, so under JavaBeans naming
     * their properties are passValue and checked, and renaming either pair changes the property
     * name that bean-based tools bind to.
     */
    public int getPassValue() {
        return isPassValue;
    }

    public void setPassValue(int passValue) {
        isPassValue = passValue;
    }

    public int getChecked() {
        return isChecked;
    }

    public void setChecked(int checked) {
        isChecked = checked;
    }

    public int getAvailableStore() {
        return availableStore;
    }

    public void setAvailableStore(int availableStore) {
        this.availableStore = availableStore;
    }

    public int getIsMinPay() {
        return isMinPay;
    }

    public void setIsMinPay(int isMinPay) {
        this.isMinPay = isMinPay;
    }

    public int getIsPutSale() {
        return isPutSale;
    }

    public void setIsPutSale(int isPutSale) {
        this.isPutSale = isPutSale;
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

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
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

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
}

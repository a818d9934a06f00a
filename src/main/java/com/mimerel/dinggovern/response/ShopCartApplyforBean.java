/*
 * Holds one order line as sent for a return or cancellation request: product identity and names,
 * quantity, several BigDecimal prices, and the state of any return application on the line. Every
 * member is a private field with a plain getter and setter, so callers or a JSON parser fill it
 * through the setters and views read it back through the getters. The int flags start at 0, so a
 * line whose data leaves them out reads as not chosen, not cancellable and not VIP.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class ShopCartApplyforBean {

    /**
     * Money values are BigDecimal and stay null until set, so any arithmetic on them needs a null
     * check first.
     */
    private BigDecimal disAmount;
    private String detailId;
    private String barCode;
    private String productName;
    /**
     * A plain int, so parsed data that omits the count yields 0 rather than null, and nothing here
     * rejects a negative count.
     */
    private int productCount;
    private BigDecimal salesPrice;
    private BigDecimal memberPrice;
    private String returnApplyId;

    private String productFullName;
    private int isCheckedApply;//是否选择过退货申请 1表示选择过，0表示没有
    private String applyState;
    private String applyStateInfo;
    private String logoImg;
    private BigDecimal marketPrice;
    /**
     * Held as a String here, while the cart beans in this package keep productId as an int, so
     * moving an id between them needs a conversion.
     */
    private String productId;//商品ID
    /**
     * Both cancel fields carry several values in one String, and this class does no splitting, so
     * callers must parse them themselves.
     */
    private String cancelInfo;//取消原因说明 多字段
    private String cancelReason;//取消原因ID 多字段
    /**
     * Read together with isCheckedApply: with both at their 0 defaults, a fresh instance reports
     * the line as unselected and not cancellable.
     */
    private int isCancel;//是否允许取消申请 1允许 0不允许
    private int isVipOrderReceive;//是否VIP订单：1-是、0-否

    public int getIsVipOrderReceive() {
        return isVipOrderReceive;
    }

    public void setIsVipOrderReceive(int isVipOrderReceive) {
        this.isVipOrderReceive = isVipOrderReceive;
    }

    public int getIsCheckedApply() {
        return isCheckedApply;
    }

    public String getReturnApplyId() {
        return returnApplyId;
    }

    public void setReturnApplyId(String returnApplyId) {
        this.returnApplyId = returnApplyId;
    }

    public void setIsCheckedApply(int isCheckedApply) {
        this.isCheckedApply = isCheckedApply;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getApplyStateInfo() {
        return applyStateInfo;
    }

    public void setApplyStateInfo(String applyStateInfo) {
        this.applyStateInfo = applyStateInfo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCancelInfo() {
        return cancelInfo;
    }

    public void setCancelInfo(String cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public BigDecimal getDisAmount() {
        return disAmount;
    }

    public void setDisAmount(BigDecimal disAmount) {
        this.disAmount = disAmount;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }
}

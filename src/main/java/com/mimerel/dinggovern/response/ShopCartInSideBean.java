/*
 * Holds one product row nested under a shop in the cart. It combines the purchase limits, stock,
 * price and display text sent with the product with client-side flags for selection, editing and
 * operation support. ShopCartOutSideBean keeps a list of these as its products, and
 * ShopCartInSideDatasTools parses a flat list of them. There is no constructor, so the ints start
 * at 0, the boolean at false and the objects at null.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class ShopCartInSideBean {

    /**
     * Example under these field rules: maxPayAmount 0 with minPayAmount 3 allows quantities 3, 6,
     * 9 and so on with no upper cap; this class stores the values but enforces neither rule.
     */
    private int maxPayAmount;                   //每次购买的最大数量，为0表示不限制
    private int minPayAmount;                   //每次购买的最小数量，该字段大于1表示商品以套装形式出售，购买数量都是该字段的倍数
    /**
     * Nothing here ties productCount to availableStore, so a count above the remaining stock is
     * stored as given.
     */
    private int availableStore;                 //还能购买商品数量
    private String productUnit;                 //商品销售单位
    private String logoImg;                     //商品默认图片
    private BigDecimal salesPrice;              //商品价格
    private String specification;               //规格 字段
    private String productFullName;             //商品全称
    private int productCount;                   //购买商品数量
    private int isMinPay;                       //是否  多件起购 1：是  0：否
    /**
     * Unlike the 0/1 flags around it, this one has three states, so code that branches on it must
     * handle 2 as well as 0 and 1.
     */
    private int selectState;                    //商品全选状态(0:未全选,1:全选,2:不能选择)
    private int isPutSale;                      //上下架商品标识
    private int productId;                      //产品ID
    /**
     * Its accessors here keep the is prefix (getIsPassValue), unlike ShopCartBean's getPassValue,
     * so the two beans expose this value under different property names.
     */
    private int isPassValue;                    //是否满足促销活动
    private int isInSideChecked;     //Checked 是否选中
    private int isVipOrderSon;                  //是否为太阳公子商品 1：是，0：不是
    private int isSupportBuyInSide;             //是否支持此商品进行相关操作（调整购买数量 选中状态下单等）0、不支持 1、支持
    /**
     * The only boolean field; its accessors are getEditCanableListViewInSide and
     * setEditCanableListViewInSide, so the field's is prefix does not appear in the property name.
     */
    private boolean isEditCanableListViewInSide;//判断此产品是否允许进入编辑界面
    private String isSaleInfo;                     //产品不在销售区提示文字信息

    public String getIsSaleInfo() {
        return isSaleInfo;
    }

    public void setIsSaleInfo(String isSaleInfo) {
        this.isSaleInfo = isSaleInfo;
    }

    public boolean getEditCanableListViewInSide() {
        return isEditCanableListViewInSide;
    }

    public void setEditCanableListViewInSide(boolean editCanableListViewInSide) {
        isEditCanableListViewInSide = editCanableListViewInSide;
    }

    /**
     * The accessors for isSupportBuyInSide and isInSideChecked also drop the is prefix, so code
     * that looks these values up by property name must use supportBuyInSide and inSideChecked.
     */
    public int getSupportBuyInSide() {
        return isSupportBuyInSide;
    }

    public void setSupportBuyInSide(int supportBuyInSide) {
        isSupportBuyInSide = supportBuyInSide;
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

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public int getInSideChecked() {
        return isInSideChecked;
    }

    public void setInSideChecked(int inSideChecked) {
        isInSideChecked = inSideChecked;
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

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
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
}

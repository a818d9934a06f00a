/*
 * Holds one shop's section of the cart: shop identity, freight and promotion text, delivery
 * options, area-limit notices and the list of ShopCartInSideBean product rows. A second group of
 * transient fields keeps client-side state for the same shop, including a reference to the
 * shop-level Android CheckBox, selection and edit flags, and a map of delivery settings. Both
 * lists and the map start non-null, the product list from the constructor and the others from
 * field initializers, so a fresh instance can be iterated without null checks until a setter
 * stores null.
 */
package com.mimerel.dinggovern.response;

import android.widget.CheckBox;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class ShopCartOutSideBean {

    private String shopName;                    //配送商名称
    private int isFreeFreight;                  //是否全场免运费:1:是，0：否
    private int isReductionFreight;             //是否是满减运费：1:是，0：否
    private String reductionFreightInfo;       //减运费信息：配送方式-普通配送
    private String shopInfoId;                  //商铺ID
    private String tips;                       //满减满折活动提示文字
    /**
     * Initialized where it is declared, so the empty list exists before the constructor body runs;
     * a setter call can still replace it with null.
     */
    private ArrayList<DeliveryTypeTopBean> distributionModeVoList = new ArrayList<>();
    /**
     * A BigDecimal threshold that stays null until set, so comparisons against a shop total must
     * check for null first.
     */
    private BigDecimal freight;                 //最低免邮门槛  （免邮条件）
    /**
     * Filled with an empty list by the constructor rather than at the declaration like
     * distributionModeVoList; both forms leave a new instance with a non-null list.
     */
    private ArrayList<ShopCartInSideBean> products;
    private int isAreaLimited;//是否有商品在当前用户地理位置不可用
    /**
     * The field comment lists codes 1 to 3, and the int default of 0 matches none of them, so 0
     * means the value was never set.
     */
    private int distributionMode;//配送方式: 1普通配送 2物流配送 3物流无免运费
    private String distributionModeInfo;//运费说明：配送方式-普通配送
    private String areaLimitedInfo;//文字：配送区域有限，该商铺下部分商品无法配送!


    public ShopCartOutSideBean() {
        this.products = new ArrayList<>();
    }

    /**
     * The transient fields hold view and selection state rather than response data, and any
     * serialization that honors the transient modifier skips them.
     */
    private transient int checkBoxOutSideAutoEffectValue;//记录CheckBoxOutSide自动全选的现值
    /**
     * Keeps a reference to an Android view inside the data bean, so a bean that outlives its list
     * row still points at whatever CheckBox was last stored here.
     */
    private transient CheckBox checkBoxOutSideView;
    private transient boolean isEditCanableListViewOutSide;//是否允许进入编辑状态 需要区分InSide外还是OutSide
    private transient int isSupportBuyOutSide;//是否支持此商品进行相关操作（调整购买数量 选中状态下单等）0、不支持 1、支持
    private transient int isOutSideChecked;//判断是否全选
    private transient boolean isUpdateShopCartInSideNumber;//判断加减让InSide刷新数据到展示界面
    private transient int flagJumpFromWhere;//来源于结算界面跳转到领取优惠券 1是来源于领取优惠券
    /**
     * Keyed by String with Integer values. Each new instance gets its own empty map, and the
     * getter returns that same map, so changes made through it change this bean's state.
     */
    private transient HashMap<String, Integer> hashMapCurOutSideDeliery = new HashMap<>();//存储当前商铺信息的配置方式

    public int getIsAreaLimited() {
        return isAreaLimited;
    }

    public void setIsAreaLimited(int isAreaLimited) {
        this.isAreaLimited = isAreaLimited;
    }

    public String getAreaLimitedInfo() {
        return areaLimitedInfo;
    }

    public void setAreaLimitedInfo(String areaLimitedInfo) {
        this.areaLimitedInfo = areaLimitedInfo;
    }

    public HashMap<String, Integer> getHashMapCurOutSideDeliery() {
        return hashMapCurOutSideDeliery;
    }

    public void setHashMapCurOutSideDeliery(HashMap<String, Integer> hashMapCurOutSideDeliery) {
        this.hashMapCurOutSideDeliery = hashMapCurOutSideDeliery;
    }

    public int getFlagJumpFromWhere() {
        return flagJumpFromWhere;
    }

    public void setFlagJumpFromWhere(int flagJumpFromWhere) {
        this.flagJumpFromWhere = flagJumpFromWhere;
    }

    public int getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(int distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getDistributionModeInfo() {
        return distributionModeInfo;
    }

    public void setDistributionModeInfo(String distributionModeInfo) {
        this.distributionModeInfo = distributionModeInfo;
    }

    public ArrayList<DeliveryTypeTopBean> getDistributionModeVoList() {
        return distributionModeVoList;
    }

    public void setDistributionModeVoList(ArrayList<DeliveryTypeTopBean> distributionModeVoList) {
        this.distributionModeVoList = distributionModeVoList;
    }

    /**
     * The boolean getters use the is prefix, so their JavaBeans names are
     * updateShopCartInSideNumber and editCanableListViewOutSide; the int accessors
     * getSupportBuyOutSide and getOutSideChecked drop it too.
     */
    public boolean isUpdateShopCartInSideNumber() {
        return isUpdateShopCartInSideNumber;
    }

    public void setUpdateShopCartInSideNumber(boolean updateShopCartInSideNumber) {
        isUpdateShopCartInSideNumber = updateShopCartInSideNumber;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getIsReductionFreight() {
        return isReductionFreight;
    }

    public void setIsReductionFreight(int isReductionFreight) {
        this.isReductionFreight = isReductionFreight;
    }

    public int getIsFreeFreight() {
        return isFreeFreight;
    }

    public void setIsFreeFreight(int isFreeFreight) {
        this.isFreeFreight = isFreeFreight;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public CheckBox getCheckBoxOutSideView() {
        return checkBoxOutSideView;
    }

    public void setCheckBoxOutSideView(CheckBox checkBoxOutSideView) {
        this.checkBoxOutSideView = checkBoxOutSideView;
    }

    public int getCheckBoxOutSideAutoEffectValue() {
        return checkBoxOutSideAutoEffectValue;
    }

    public void setCheckBoxOutSideAutoEffectValue(int checkBoxOutSideAutoEffectValue) {
        this.checkBoxOutSideAutoEffectValue = checkBoxOutSideAutoEffectValue;
    }

    public boolean isEditCanableListViewOutSide() {
        return isEditCanableListViewOutSide;
    }

    public void setEditCanableListViewOutSide(boolean editCanableListViewOutSide) {
        isEditCanableListViewOutSide = editCanableListViewOutSide;
    }

    public int getSupportBuyOutSide() {
        return isSupportBuyOutSide;
    }

    public void setSupportBuyOutSide(int supportBuyOutSide) {
        isSupportBuyOutSide = supportBuyOutSide;
    }

    public int getOutSideChecked() {
        return isOutSideChecked;
    }

    public void setOutSideChecked(int outSideChecked) {
        isOutSideChecked = outSideChecked;
    }

    public String getReductionFreightInfo() {
        return reductionFreightInfo;
    }

    public void setReductionFreightInfo(String reductionFreightInfo) {
        this.reductionFreightInfo = reductionFreightInfo;
    }

    public ArrayList<ShopCartInSideBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ShopCartInSideBean> products) {
        this.products = products;
    }

    public String getShopInfoId() {
        return shopInfoId;
    }

    public void setShopInfoId(String shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }
}

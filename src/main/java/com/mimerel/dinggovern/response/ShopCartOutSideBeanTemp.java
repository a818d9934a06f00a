/*
 * Holds one shop's group within a shopping-cart response: shop id and name, the list of product
 * entries, a whole-shop selection state and three freight fields. It has only getters and setters,
 * and no logic ties the fields together.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class ShopCartOutSideBeanTemp {

    private String shopInfoId;
    private String shopName;
    /**
     * Starts as an empty list, so callers can iterate or add to it without a null check;
     * setProducts replaces the reference outright, so passing null brings the null case back.
     */
    private ArrayList<ShopCartInSideBean> products = new ArrayList<>();
    private int storeSelectState;//店铺是否全部选中
    private String reductionFreightInfo;
    /**
     * Both freight indicators are plain ints, so they keep whatever number the payload carries;
     * nothing here limits them to 0 or 1.
     */
    private int isFreeFreight;
    private int isReductionFreight;

    public int getStoreSelectState() {
        return storeSelectState;
    }

    public void setStoreSelectState(int storeSelectState) {
        this.storeSelectState = storeSelectState;
    }

    public String getShopInfoId() {
        return shopInfoId;
    }

    public void setShopInfoId(String shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ArrayList<ShopCartInSideBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ShopCartInSideBean> products) {
        this.products = products;
    }

    public String getReductionFreightInfo() {
        return reductionFreightInfo;
    }

    public void setReductionFreightInfo(String reductionFreightInfo) {
        this.reductionFreightInfo = reductionFreightInfo;
    }

    public int getIsFreeFreight() {
        return isFreeFreight;
    }

    public void setIsFreeFreight(int isFreeFreight) {
        this.isFreeFreight = isFreeFreight;
    }

    public int getIsReductionFreight() {
        return isReductionFreight;
    }

    public void setIsReductionFreight(int isReductionFreight) {
        this.isReductionFreight = isReductionFreight;
    }
}

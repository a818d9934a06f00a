/*
 * Groups a cart response's shops into two lists, available and area-limited, alongside the
 * selected-items total and an overall selection state.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ShopCartOutSideBeanSelectionTemp {

    private ArrayList<ShopCartOutSideBeanTemp> availableShopInfo;
    private ArrayList<ShopCartOutSideBeanTemp> areaLimitedShopInfo;
    /**
     * Null until set, so display or sums that use it need a null check; the class never computes
     * it from the shop lists.
     */
    private BigDecimal selectProductTotalAmount;//已选商品总额: 包含运费+商品金额 以及免邮条件
    private int shopCartSelectState;

    /**
     * Both lists begin empty, so callers can iterate or add without null checks; the total and the
     * state are not set here and stay null and 0.
     */
    public ShopCartOutSideBeanSelectionTemp() {
        this.availableShopInfo = new ArrayList<>();
        this.areaLimitedShopInfo = new ArrayList<>();
    }

    public ArrayList<ShopCartOutSideBeanTemp> getAvailableShopInfo() {
        return availableShopInfo;
    }

    public void setAvailableShopInfo(ArrayList<ShopCartOutSideBeanTemp> availableShopInfo) {
        this.availableShopInfo = availableShopInfo;
    }

    public ArrayList<ShopCartOutSideBeanTemp> getAreaLimitedShopInfo() {
        return areaLimitedShopInfo;
    }

    public void setAreaLimitedShopInfo(ArrayList<ShopCartOutSideBeanTemp> areaLimitedShopInfo) {
        this.areaLimitedShopInfo = areaLimitedShopInfo;
    }

    public BigDecimal getSelectProductTotalAmount() {
        return selectProductTotalAmount;
    }

    public void setSelectProductTotalAmount(BigDecimal selectProductTotalAmount) {
        this.selectProductTotalAmount = selectProductTotalAmount;
    }

    public int getShopCartSelectState() {
        return shopCartSelectState;
    }

    public void setShopCartSelectState(int shopCartSelectState) {
        this.shopCartSelectState = shopCartSelectState;
    }
}

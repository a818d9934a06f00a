/*
 * Models one first-level shopping area in a mall page: its code, id, name, second-level area id
 * and the cards offered there. It is an element of PersonMallAllBean's dataList.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class PersonMallOutBean {

    /**
     * The area appears both as an int shopCode and as the String shopCodeAndInfo. No conversion
     * links the two.
     */
    public int getShopCode() {
        return shopCode;
    }

    public void setShopCode(int shopCode) {
        this.shopCode = shopCode;
    }

    /**
     * 一级商圈code
     */
    private int shopCode;

    public String getShopCodeAndInfo() {
        return shopCodeAndInfo;
    }

    public void setShopCodeAndInfo(String shopCodeAndInfo) {
        this.shopCodeAndInfo = shopCodeAndInfo;
    }

    public String getShopCodeAndInfoName() {
        return shopCodeAndInfoName;
    }

    public void setShopCodeAndInfoName(String shopCodeAndInfoName) {
        this.shopCodeAndInfoName = shopCodeAndInfoName;
    }

    private String shopCodeAndInfo;
    private String shopCodeAndInfoName;

    /**
     * shopInfoId is a primitive int, so it reads 0 when absent.
     */
    public int getShopInfoId() {
        return shopInfoId;
    }

    public void setShopInfoId(int shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    /**
     * 二级商圈id
     */
    private int shopInfoId;

    private int cardShopInfoId;

    /**
     * vipCardList has no initializer and stays null until it is set.
     */
    public ArrayList<PersonMallBean> getVipCardList() {
        return vipCardList;
    }

    public void setVipCardList(ArrayList<PersonMallBean> vipCardList) {
        this.vipCardList = vipCardList;
    }

    /**
     * 卡列表
     */
    private ArrayList<PersonMallBean> vipCardList;
}

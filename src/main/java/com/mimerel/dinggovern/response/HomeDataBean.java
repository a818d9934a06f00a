/*
 * Holds the home screen payload: a shop name, banner items, shop permission entries, notices, and
 * four product sections, each section pairing a title string with its list of GoodsBean. Every
 * list starts as an empty ArrayList, so a bean built by its no-argument constructor yields empty
 * lists rather than null. A setter given null still replaces a list with null. Getters return the
 * stored list itself, so callers that add to it or clear it change this bean.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class HomeDataBean {
    private ArrayList<HomeDataBanner> broadcastingVoList=new ArrayList<>();//轮播图
    /**
     * Permission-gated shop entries typed as HomeDataClick; unlike the other lists, no title
     * string sits beside it.
     */
    private ArrayList<HomeDataClick> shopInfoAppPurviewVoList=new ArrayList<>();
    private String shopName;
    /**
     * Title text for the notice list below; the title strings have no initializer, so they start
     * as null while the lists start empty.
     */
    private String noticeInfo;// "公告信息",
    private ArrayList<HomeDatas> noticeVoList=new ArrayList<>();//公告
    /**
     * This section and the next three share the same title-string plus GoodsBean-list shape, so
     * code that handles one section's pair carries over to the others.
     */
    private String productPromotionInfo;//"热门推荐",
    private ArrayList<GoodsBean> productPromotionVoList=new ArrayList<>();//热门推荐
    private String agricultureProductInfo;//"农产品信息",
    private ArrayList<GoodsBean> agricultureProductList=new ArrayList<>();//农产品
    private String productInfo;//"全部商品",
    private ArrayList<GoodsBean> productVoList=new ArrayList<>();//全部商品
    private String productPreSaleInfo;//"预售商品"
    private ArrayList<GoodsBean> productPreSaleList=new ArrayList<>();//预售商品

    /**
     * Setting a list stores the caller's reference, so the caller's ArrayList becomes the one this
     * bean holds and later reads see its changes.
     */
    public ArrayList<GoodsBean> getProductPreSaleList() {
        return productPreSaleList;
    }

    public void setProductPreSaleList(ArrayList<GoodsBean> productPreSaleList) {
        this.productPreSaleList = productPreSaleList;
    }

    public String getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(String noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public String getProductPromotionInfo() {
        return productPromotionInfo;
    }

    public void setProductPromotionInfo(String productPromotionInfo) {
        this.productPromotionInfo = productPromotionInfo;
    }

    public String getAgricultureProductInfo() {
        return agricultureProductInfo;
    }

    public void setAgricultureProductInfo(String agricultureProductInfo) {
        this.agricultureProductInfo = agricultureProductInfo;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getProductPreSaleInfo() {
        return productPreSaleInfo;
    }

    public void setProductPreSaleInfo(String productPreSaleInfo) {
        this.productPreSaleInfo = productPreSaleInfo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ArrayList<HomeDataBanner> getBroadcastingVoList() {
        return broadcastingVoList;
    }

    public void setBroadcastingVoList(ArrayList<HomeDataBanner> broadcastingVoList) {
        this.broadcastingVoList = broadcastingVoList;
    }

    public ArrayList<HomeDataClick> getShopInfoAppPurviewVoList() {
        return shopInfoAppPurviewVoList;
    }

    public void setShopInfoAppPurviewVoList(ArrayList<HomeDataClick> shopInfoAppPurviewVoList) {
        this.shopInfoAppPurviewVoList = shopInfoAppPurviewVoList;
    }

    public ArrayList<HomeDatas> getNoticeVoList() {
        return noticeVoList;
    }

    public void setNoticeVoList(ArrayList<HomeDatas> noticeVoList) {
        this.noticeVoList = noticeVoList;
    }

    public ArrayList<GoodsBean> getProductPromotionVoList() {
        return productPromotionVoList;
    }

    public void setProductPromotionVoList(ArrayList<GoodsBean> productPromotionVoList) {
        this.productPromotionVoList = productPromotionVoList;
    }

    public ArrayList<GoodsBean> getProductVoList() {
        return productVoList;
    }

    public void setProductVoList(ArrayList<GoodsBean> productVoList) {
        this.productVoList = productVoList;
    }

    public ArrayList<GoodsBean> getAgricultureProductList() {
        return agricultureProductList;
    }

    public void setAgricultureProductList(ArrayList<GoodsBean> agricultureProductList) {
        this.agricultureProductList = agricultureProductList;
    }
}

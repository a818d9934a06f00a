/*
 * Models one membership card offer from a server response: images, text, validity, open and pass
 * flags, price, payment methods and usage counts. PersonFeeTools binds it as the payload type, so
 * fastjson fills these fields by name from the JSON. It holds no logic; every value is stored
 * exactly as it is received.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PersonFeeBean {

    /**
     * cardImg : 卡图片
     * cardType : 卡号
     * content : 卡规/售后服务
     * createTime : 出卡时间
     * effectiveTime : 有效时间 前段避免端+后台变动，取effectiveDateTimeInfo
     * isEffective : 是否生效 1是 0否
     * isOpen : 是否开通 0未开通,1开通
     * isPass : 是否通过 0未开通,1开通
     * payTypeList : 支付方式 0=微信，1=银联，2=支付宝
     * residueCount : 可用次数
     * salesPrice : 售卖价格
     * status : true=待上架，2=开卖，false=已下架
     * title : 卡名称
     * updateTime : 更新时间
     * useAmount : 已使用汽车数量
     * vipCardId : 卡号会员卡id
     *
     * effectiveTimeInfo : 有效时间 NULL
     * effectiveDateTimeInfo : 改为有效时间，用文本返回
     * vipStatus : 是否是vip会员 0 否 1是
     * isLimitTerm : 0不限年限 1 限制年限
     * mostUseAmount : 最高适用机动车辆
     * shopInfoImg : 卡说明图片
     * introduction : 卡介绍
     */

    private String cardImg;
    /**
     * Text fields without initializers stay null when the JSON lacks them, so callers must check
     * before use.
     */
    private String cardType;
    private String content;
    private String createTime;
    /**
     * Three validity strings are kept side by side and none is parsed here. Per the class comment,
     * effectiveDateTimeInfo is the one meant for display.
     */
    private String effectiveTimeInfo;
    private String effectiveDateTimeInfo;
    private String effectiveTime;
    /**
     * isEffective is a String while the other flags are int, so a comparison must use equals("1")
     * and not == 1.
     */
    private String isEffective;
    /**
     * As primitive ints, isOpen and isPass read 0 when the JSON omits them, which cannot be told
     * apart from an explicit 0.
     */
    private int isOpen;
    private int isPass;
    /**
     * vipStatus : 是否是vip会员 0 否 1是
     * vipCardId : 会员卡id
     */

    private int vipStatus;
    private String vipCardId;
    /**
     * Reuses PayTypeList, so each payment method offered for the card carries its own selection
     * flag.
     */
    private ArrayList<PayTypeList> payTypeList;
    /**
     * The price is BigDecimal, so a value such as 99.90 keeps both decimal places without rounding
     * error.
     */
    private BigDecimal salesPrice;
    /**
     * status is an int; anything the JSON sends is stored unchanged, with no mapping to named
     * states.
     */
    private int status;
    private String title;
    private String updateTime;
    /**
     * Counts such as useAmount, residueCount and mostUseAmount are Strings. Arithmetic needs a
     * parse step: Integer.parseInt("3") gives 3, while non-numeric text throws
     * NumberFormatException at the caller.
     */
    private String useAmount;
    private String shopInfoImg;

    /**
     * The accessor sits above its field declaration; Java allows fields to be declared after the
     * methods that use them.
     */
    public String getAvailableId() {
        return availableId;
    }

    public void setAvailableId(String availableId) {
        this.availableId = availableId;
    }

    /**
     *可用id
     */
    private String availableId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public String getShopInfoImg() {
        return shopInfoImg;
    }

    public void setShopInfoImg(String shopInfoImg) {
        this.shopInfoImg = shopInfoImg;
    }

    /**
     * The remaining-uses count is text, like the other counts, and is not checked here.
     */
    private String residueCount;//次数

    public String getResidueCount() {
        return residueCount;
    }

    public void setResidueCount(String residueCount) {
        this.residueCount = residueCount;
    }

    /**
     * 会员卡id ，开通会员卡，需要
     */
    private String vipCustomerId;

    /**
     * Per its doc, this id is needed when opening a card; it is null until a value is set.
     */
    public String getVipCustomerId() {
        return vipCustomerId;
    }

    public void setVipCustomerId(String vipCustomerId) {
        this.vipCustomerId = vipCustomerId;
    }

    /**
     * 是否可以开卖
     */
    private int isSetmealCanBuy;

    /**
     * isSetmealCanBuy is a primitive int, so it reads 0 when the JSON omits it.
     */
    public int getIsSetmealCanBuy() {
        return isSetmealCanBuy;
    }

    public void setIsSetmealCanBuy(int isSetmealCanBuy) {
        this.isSetmealCanBuy = isSetmealCanBuy;
    }

    public String getEffectiveTimeInfo() {
        return effectiveTimeInfo;
    }

    public void setEffectiveTimeInfo(String effectiveTimeInfo) {
        this.effectiveTimeInfo = effectiveTimeInfo;
    }

    public String getEffectiveDateTimeInfo() {
        return effectiveDateTimeInfo;
    }

    public void setEffectiveDateTimeInfo(String effectiveDateTimeInfo) {
        this.effectiveDateTimeInfo = effectiveDateTimeInfo;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * 0不限年限 1 限制年限
     */
    private int isLimitTerm;

    /**
     * isLimitTerm uses 0 for no term limit and 1 for a limited term, as its field doc states.
     * Other values are stored unchanged.
     */
    public int getIsLimitTerm() {
        return isLimitTerm;
    }

    public void setIsLimitTerm(int isLimitTerm) {
        this.isLimitTerm = isLimitTerm;
    }

    /**
     * mostUseAmount is kept as text, so the caller decides how to parse it.
     */
    private String mostUseAmount;

    public String getMostUseAmount() {
        return mostUseAmount;
    }

    public void setMostUseAmount(String mostUseAmount) {
        this.mostUseAmount = mostUseAmount;
    }

    /**
     * introduction is text only; nothing here checks its length or format.
     */
    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public ArrayList<PayTypeList> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(ArrayList<PayTypeList> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVipCardId() {
        return vipCardId;
    }

    public void setVipCardId(String vipCardId) {
        this.vipCardId = vipCardId;
    }
}

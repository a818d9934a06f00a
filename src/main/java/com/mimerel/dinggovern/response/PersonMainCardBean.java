/*
 * Models one card summary in the member home data: image, validity text, points and usage
 * descriptions, id, title and status. Every field except vipStatus is a String that is stored as
 * received, with no parsing or checks. fastjson fills the fields by name through the setters.
 */
package com.mimerel.dinggovern.response;

public class PersonMainCardBean {

    /**
     * cardImg : 卡图片
     * effectiveTime : 有效期YYYY-MM-dd HH:mm:ss 此时间不能用于比较 有效前段会485个变动，效期请用 effectiveTimeInfo
     * effectiveTimeInfo : 有效期，假如后台在接口中改进了的话，前段也不要因为此项改动而做出改变
     * pointInfo : 积分信用界面描述
     * useAmount : 已使用数量
     * useAmountInfo : 已使用情况描述
     * vipCardId : 会员卡ID
     */

    private String cardImg;
    /**
     * Per the class comment, effectiveTime is a formatted date string that is not meant for
     * comparisons, and effectiveTimeInfo is the value to show. Neither is converted here.
     */
    private String effectiveTime;
    private String effectiveTimeInfo;
    private String pointInfo;
    /**
     * useAmount holds the raw used count as text, and useAmountInfo holds its description.
     */
    private String useAmount;
    private String useAmountInfo;
    private String vipCardId;

    /**
     * 会员卡标题
     */
    private String vipTitle;

    /**
     * The title is null when the JSON omits it.
     */
    public String getVipTitle() {
        return vipTitle;
    }

    public void setVipTitle(String vipTitle) {
        this.vipTitle = vipTitle;
    }



    /**
     * 有效状态 0过期 1未过期
     */
    private int vipStatus;


    public String getVipCardId() {
        return vipCardId;
    }

    public void setVipCardId(String vipCardId) {
        this.vipCardId = vipCardId;
    }
    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getEffectiveTimeInfo() {
        return effectiveTimeInfo;
    }

    public void setEffectiveTimeInfo(String effectiveTimeInfo) {
        this.effectiveTimeInfo = effectiveTimeInfo;
    }

    public String getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(String pointInfo) {
        this.pointInfo = pointInfo;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public String getUseAmountInfo() {
        return useAmountInfo;
    }

    public void setUseAmountInfo(String useAmountInfo) {
        this.useAmountInfo = useAmountInfo;
    }

    /**
     * vipStatus is a primitive int, so a payload without it reads 0, which its doc treats as
     * expired.
     */
    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}

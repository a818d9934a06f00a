/*
 * Holds one property repair order for both list and detail screens. It covers who reported it and
 * where, its numeric and text status, the repairer and costs, timestamps for each stage,
 * evaluation and follow-up content with rating lists, before and after photos, and rework history.
 * It has no logic: every member is a plain getter or setter, and a JSON parser fills it through
 * the no-arg constructor, as PropertyRepairTools and PropertyRepairDetailTools do. Every list
 * field starts as an empty ArrayList, so a response that omits the key still yields an iterable
 * list.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

/**
 * Description : 报修工单列表数据  + 详情
 */

public class PropertyRepairBean {
    private String repairId; // 报修id
    private String content; // 报修描述
    private String createTime; // 申请时间
    /**
     * Numeric status kept alongside the text in repairStatusInfo. Nothing in this class keeps the
     * two in step.
     */
    private int repairStatus; // 报修状态

    private String repairStatusInfo;//状态

    private String communityName;//小区名称
    private String typeName; // 物业类型
    private String userName; // 报修人
    private String userPhone; // 报修人手机号
    private String houseNo; // 报修房号

    private String imgUrl;//维修人头像
    private String telephone;//维修人保密电话
    private String serviceman;//维修人名字
    private String serviceExplain;//维修说明
    /**
     * Costs are kept as strings, not numbers. Any arithmetic or formatting must parse them first
     * and cope with null.
     */
    private String serviceCost;//维修费用

    private String money;//最终维修费用

    private String feedBackContent;//回访内容
    private String evaluateContent;//评论内容
    /**
     * Int flag read via getIsFeedBack. It is separate from the boolean evaluate and from the
     * contents of feedBackList.
     */
    private int isFeedBack;
    /**
     * Stored as given, with no processing here.
     */
    private String tenantsautographimage;

    /**
     * Boolean read through isEvaluate and written through setEvaluate.
     */
    private boolean evaluate;
    /**
     * Starts empty rather than null. A setter can replace the instance with any list, including
     * null, which removes that guarantee.
     */
    private ArrayList<RatingBarBean> evaluateList=new ArrayList<>();
    private ArrayList<RatingBarBean> feedBackList=new ArrayList<>();
    private String serviceTime;//维修时间
    /**
     * Every time field in this class is an unparsed string, so ordering or comparing these times
     * needs parsing by the caller.
     */
    private String repairTime;//上门时间

    private String beginTime;//接单时间
    private String finishTime;//完工时间

    private String finishsituation;//完结情况

    private String meetTime;//预约时间

    private String timeLimitWC;//服务时效
    private String layUpInfo;//闲置期
    //图片列表
    private ArrayList<String> imglist=new ArrayList<>();
    private ArrayList<String> beforeImgList=new ArrayList<>();//维修前
    private ArrayList<String> afterImgList=new ArrayList<>();//维修后

    private String managerNames;//管家员工

    /**
     * Element type is WorkPoolOneClickRepairHistoryBean. It starts empty, so a bean with no
     * history yields a size of 0.
     */
    private ArrayList<WorkPoolOneClickRepairHistoryBean> repairReworkList=new ArrayList<>();//工单历史记录

    /**
     * The PJ and HF lists hold the same element type, EvaReapirSatisfactionBean, and are kept
     * apart only by field name. Each starts empty.
     */
    private ArrayList<EvaReapirSatisfactionBean> satisfactionListForPJ=new ArrayList<>();//评价 满意度
    private ArrayList<EvaReapirSatisfactionBean> satisfactionListForHF=new ArrayList<>();//回访 满意度

    public String getTimeLimitWC() {
        return timeLimitWC;
    }

    public void setTimeLimitWC(String timeLimitWC) {
        this.timeLimitWC = timeLimitWC;
    }

    public String getLayUpInfo() {
        return layUpInfo;
    }

    public void setLayUpInfo(String layUpInfo) {
        this.layUpInfo = layUpInfo;
    }

    public ArrayList<String> getBeforeImgList() {
        return beforeImgList;
    }

    public void setBeforeImgList(ArrayList<String> beforeImgList) {
        this.beforeImgList = beforeImgList;
    }

    public ArrayList<String> getAfterImgList() {
        return afterImgList;
    }

    public void setAfterImgList(ArrayList<String> afterImgList) {
        this.afterImgList = afterImgList;
    }

    public String getManagerNames() {
        return managerNames;
    }

    public void setManagerNames(String managerNames) {
        this.managerNames = managerNames;
    }

    public ArrayList<WorkPoolOneClickRepairHistoryBean> getRepairReworkList() {
        return repairReworkList;
    }

    public void setRepairReworkList(ArrayList<WorkPoolOneClickRepairHistoryBean> repairReworkList) {
        this.repairReworkList = repairReworkList;
    }

    public ArrayList<EvaReapirSatisfactionBean> getSatisfactionListForPJ() {
        return satisfactionListForPJ;
    }

    public void setSatisfactionListForPJ(ArrayList<EvaReapirSatisfactionBean> satisfactionListForPJ) {
        this.satisfactionListForPJ = satisfactionListForPJ;
    }

    public ArrayList<EvaReapirSatisfactionBean> getSatisfactionListForHF() {
        return satisfactionListForHF;
    }

    public void setSatisfactionListForHF(ArrayList<EvaReapirSatisfactionBean> satisfactionListForHF) {
        this.satisfactionListForHF = satisfactionListForHF;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFinishsituation() {
        return finishsituation;
    }

    public void setFinishsituation(String finishsituation) {
        this.finishsituation = finishsituation;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public void setMeetTime(String meetTime) {
        this.meetTime = meetTime;
    }

    public ArrayList<RatingBarBean> getFeedBackList() {
        return feedBackList;
    }

    public void setFeedBackList(ArrayList<RatingBarBean> feedBackList) {
        this.feedBackList = feedBackList;
    }

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    /**
     * Returns the int flag as stored, 0 when the field was never set.
     */
    public int getIsFeedBack() {
        return isFeedBack;
    }

    public void setIsFeedBack(int isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public String getTenantsautographimage() {
        return tenantsautographimage;
    }

    public void setTenantsautographimage(String tenantsautographimage) {
        this.tenantsautographimage = tenantsautographimage;
    }

    /**
     * Boolean getter in is-form, paired with setEvaluate.
     */
    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public ArrayList<RatingBarBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(ArrayList<RatingBarBean> evaluateList) {
        this.evaluateList = evaluateList;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getServiceExplain() {
        return serviceExplain;
    }

    public void setServiceExplain(String serviceExplain) {
        this.serviceExplain = serviceExplain;
    }

    public String getServiceman() {
        return serviceman;
    }

    public void setServiceman(String serviceman) {
        this.serviceman = serviceman;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public ArrayList<String> getImglist() {
        return imglist;
    }

    public void setImglist(ArrayList<String> imglist) {
        this.imglist = imglist;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(int repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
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

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getRepairStatusInfo() {
        return repairStatusInfo;
    }

    public void setRepairStatusInfo(String repairStatusInfo) {
        this.repairStatusInfo = repairStatusInfo;
    }
}

/*
 * Describes one merchant label: its id, owning company id, display name, logo image and a publish
 * flag, all read and written through plain accessors.
 */
package com.mimerel.dinggovern.response;

public class LableBean {
    /**
     * Kept as an int rather than a boolean, so it holds whatever number the JSON supplies and
     * reads 0 when never set.
     */
    private int canPublish;//	是否可以发布
    private String companyId;//	商户id
    private String labelName;//	标签名称
    private String logoImg;//	标签展示logo
    private String noticeLabelId;//	商户标签id

    public int getCanPublish() {
        return canPublish;
    }

    public void setCanPublish(int canPublish) {
        this.canPublish = canPublish;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getNoticeLabelId() {
        return noticeLabelId;
    }

    public void setNoticeLabelId(String noticeLabelId) {
        this.noticeLabelId = noticeLabelId;
    }
}

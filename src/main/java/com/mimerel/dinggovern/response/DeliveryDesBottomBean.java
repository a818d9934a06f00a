/*
 * Holds four strings and one boolean, each behind a plain getter and setter, with no other logic.
 */
package com.mimerel.dinggovern.response;

public class DeliveryDesBottomBean {

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * flag is a free string; nothing in this class restricts its values.
     */
    private String flag;

    public String getSelfMentionId() {
        return selfMentionId;
    }

    public void setSelfMentionId(String selfMentionId) {
        this.selfMentionId = selfMentionId;
    }

    private String selfMentionId;

    /**
     * Because the field name starts with is, the accessors are isShowMoreButton and
     * setShowMoreButton, and JavaBeans tools see a property named showMoreButton; the boolean is
     * false until set.
     */
    public boolean isShowMoreButton() {
        return isShowMoreButton;
    }

    public void setShowMoreButton(boolean showMoreButton) {
        isShowMoreButton = showMoreButton;
    }

    //判断是否展示更多按钮
    private boolean isShowMoreButton;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private String titleName;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    private String info;
}

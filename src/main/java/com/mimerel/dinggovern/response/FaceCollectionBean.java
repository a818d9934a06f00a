/*
 * Holds one face-collection record: community, house and contact strings, a picture URL, a
 * creation time, and two int flags. It has no logic; every accessor passes its field through
 * unchanged.
 */
package com.mimerel.dinggovern.response;

public class FaceCollectionBean {
  private   String communityName;
  private   String picUrl;
  private   String createTime;

  /**
   * Its accessors are getpId and setpId, keeping the lowercase p; renaming them can change which
   * JSON key a bean mapper binds to this field.
   */
  private   String pId;
  private   String houseNo;
  private   String phone;
  private String houseView;
  private String trueName;
  private String customerId;
  /**
   * Both flags are plain ints that default to 0 when absent from the input; no code here limits
   * their range.
   */
  private int isLocked;
  private int isVisitor;

    public String getHouseView() {
        return houseView;
    }

    public void setHouseView(String houseView) {
        this.houseView = houseView;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(int isVisitor) {
        this.isVisitor = isVisitor;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}

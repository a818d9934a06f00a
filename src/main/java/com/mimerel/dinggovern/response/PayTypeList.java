/*
 * Holds one payment method from a server response as plain fields, plus a local selection flag
 * that is not part of the sample payload in the class comment. Each value is read and written only
 * through its getter and setter pair.
 */
package com.mimerel.dinggovern.response;

public class PayTypeList {

    /**
     * isEnable : 1
     * isOnline : 1
     * payName : 微信
     * payTypeCode : 000001
     * payTypeId : 1
     * sortCode : 0
     */

    //设置是否被选中
    private boolean isChecked=false;
    /**
     * The flag is false on every new instance and changes only through setChecked, so callers can
     * mark which entry of a list of these is chosen.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    private String image;
    /**
     * The flags are stored as int, not boolean, to match the 1 and 0 values in the sample payload.
     * Any other integer is kept unchanged.
     */
    private int isEnable;
    private int isOnline;
    private String payName;
    private String payTypeCode;
    private int payTypeId;
    /**
     * sortCode is only stored; nothing in this class orders a list by it.
     */
    private int sortCode;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }
}

/*
 * Holds one repair type of a picker list: id, name and icon URL from the server, plus a checked
 * flag that starts false and is set locally.
 */
package com.mimerel.dinggovern.response;

public class CategoryAddTopBean {
    private String repairTypeId;
    private String typeName;
    private String imgUrl;
    /**
     * Selection state of the list only; the server does not send it.
     */
    private boolean checked;

    public String getRepairTypeId() {
        return repairTypeId;
    }

    public void setRepairTypeId(String repairTypeId) {
        this.repairTypeId = repairTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Setting the flag changes only this instance; the other rows keep their own flags.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

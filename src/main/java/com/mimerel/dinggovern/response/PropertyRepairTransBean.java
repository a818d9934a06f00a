/*
 * Holds one repair-type entry with four strings: an image URL, a repair type id, a second-level
 * type name and a type name. It has only getters and setters, so nothing checks that the id and
 * the names belong together.
 */
package com.mimerel.dinggovern.response;

public class PropertyRepairTransBean {
    private String imgUrl;
    private String repairTypeId;
    private String twoStairRepairTypeName;
    private String typeName;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRepairTypeId() {
        return repairTypeId;
    }

    public void setRepairTypeId(String repairTypeId) {
        this.repairTypeId = repairTypeId;
    }

    public String getTwoStairRepairTypeName() {
        return twoStairRepairTypeName;
    }

    public void setTwoStairRepairTypeName(String twoStairRepairTypeName) {
        this.twoStairRepairTypeName = twoStairRepairTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

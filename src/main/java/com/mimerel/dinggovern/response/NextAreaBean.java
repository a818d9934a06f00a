/*
 * Describes one area in a tree of areas: its id, its parent's id, names, depth and two int flags.
 * The tree is formed only by parentId pointing at another area's areaId, and nothing here checks
 * that link.
 */
package com.mimerel.dinggovern.response;

public class NextAreaBean {
    private String areaId;
    /**
     * Links this area to its parent by the parent's areaId.
     */
    private String parentId;
    private String areaName;
    private String areaFullName;
    /**
     * The depth, starting at 1.
     */
    private int rank;
    /**
     * 1 when the area has no children.
     */
    private int isLeaf;
    /**
     * An int like isLeaf, reading 0 until set.
     */
    private int isIncludeCommunity;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaFullName() {
        return areaFullName;
    }

    public void setAreaFullName(String areaFullName) {
        this.areaFullName = areaFullName;
    }

    public int getRank() {
        return rank;
    }

    /**
     * No range check; the start at 1 given in the field comment is not enforced, and an unset rank
     * reads 0.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getIsIncludeCommunity() {
        return isIncludeCommunity;
    }

    public void setIsIncludeCommunity(int isIncludeCommunity) {
        this.isIncludeCommunity = isIncludeCommunity;
    }
}

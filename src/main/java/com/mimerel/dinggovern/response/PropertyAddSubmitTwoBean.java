/*
 * Holds two option lists for a repair submission: repair types and spaces. Both start empty, so
 * their getters return lists that can be iterated until a setter replaces them.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class PropertyAddSubmitTwoBean {

    public ArrayList<CategoryAddTopBean> getRepairTypes() {
        return repairTypes;
    }

    public void setRepairTypes(ArrayList<CategoryAddTopBean> repairTypes) {
        this.repairTypes = repairTypes;
    }

    /**
     * Returns null only if setSpaces was called with null.
     */
    public ArrayList<CategoryAddBottomBean> getSpaces() {
        return spaces;
    }

    public void setSpaces(ArrayList<CategoryAddBottomBean> spaces) {
        this.spaces = spaces;
    }

    /**
     * 上面的
     */
    private ArrayList<CategoryAddTopBean> repairTypes = new ArrayList<>();

    /**
     * 下面的
     */
    private ArrayList<CategoryAddBottomBean> spaces = new ArrayList<>();
}

/*
 * Holds one space kind of a picker list: its id and label from the server, plus a checked flag
 * that starts false.
 */
package com.mimerel.dinggovern.response;

public class CategoryAddBottomBean {
    private String spaceId;
    private String spaceKind;
    /**
     * Selection state of the list only; the server does not send it.
     */
    private boolean checked;

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceKind() {
        return spaceKind;
    }

    public void setSpaceKind(String spaceKind) {
        this.spaceKind = spaceKind;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this row's flag; no other bean in the list is touched.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

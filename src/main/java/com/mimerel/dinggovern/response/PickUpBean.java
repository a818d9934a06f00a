/*
 * Describes one pickup point with its id, name and full area name, plus an int picked flag.
 */
package com.mimerel.dinggovern.response;

public class PickUpBean {
    private String selfMentionId;
    private String selfMentionName;
    private String areaFullName;
    /**
     * 1 picked, 0 not.
     */
    private int checked;

    public String getSelfMentionId() {
        return selfMentionId;
    }

    public void setSelfMentionId(String selfMentionId) {
        this.selfMentionId = selfMentionId;
    }

    public String getSelfMentionName() {
        return selfMentionName;
    }

    public void setSelfMentionName(String selfMentionName) {
        this.selfMentionName = selfMentionName;
    }

    public String getAreaFullName() {
        return areaFullName;
    }

    public void setAreaFullName(String areaFullName) {
        this.areaFullName = areaFullName;
    }

    public int getChecked() {
        return checked;
    }

    /**
     * Takes any int; only 1 and 0 have a stated meaning. An unset flag reads 0, that is, not
     * picked.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }
}

/*
 * Holds one door device, or one row of its unlock log, together with two display flags for the
 * door list that live only on the client.
 */
package com.mimerel.dinggovern.response;

public class DoorOpenBean {
    private int communityDeviceId;
    private String deviceName;
    /**
     * "w" or "m", which picks the icon.
     */
    private String deviceType;
    private String createTime;
    /**
     * 1 opened, 0 failed (door log rows).
     */
    private int isUnlock;
    private String unlockDeviceLogId;
    /**
     * Display state of the door list only; the server does not send it.
     */
    private boolean openDoorSuccess;
    /**
     * Display state of the door list only. A tile starts clickable.
     */
    private boolean canClickable = true;

    public int getCommunityDeviceId() {
        return communityDeviceId;
    }

    public void setCommunityDeviceId(int communityDeviceId) {
        this.communityDeviceId = communityDeviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsUnlock() {
        return isUnlock;
    }

    /**
     * Stores the 1/0 unlock result; the boolean openDoorSuccess is a separate field and is not
     * derived from it.
     */
    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public String getUnlockDeviceLogId() {
        return unlockDeviceLogId;
    }

    public void setUnlockDeviceLogId(String unlockDeviceLogId) {
        this.unlockDeviceLogId = unlockDeviceLogId;
    }

    public boolean isOpenDoorSuccess() {
        return openDoorSuccess;
    }

    /**
     * Sets the success flag of this tile only; openDoorSuccess starts false, so a fresh tile shows
     * no success until this is called.
     */
    public void setOpenDoorSuccess(boolean openDoorSuccess) {
        this.openDoorSuccess = openDoorSuccess;
    }

    public boolean isCanClickable() {
        return canClickable;
    }

    /**
     * Passing false disables the tile until true is set again; since the field starts true, every
     * new bean begins enabled.
     */
    public void setCanClickable(boolean canClickable) {
        this.canClickable = canClickable;
    }
}

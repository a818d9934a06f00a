/*
 * Holds a page of door unlock log entries together with their total count, kept as a string.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class DoorNotesBean {

   private String unlockDeviceLogCount;
   /**
    * Starts as an empty list, so the getter yields non-null unless a setter or parser assigns
    * null.
    */
   private ArrayList<DoorOpenBean> unlockDeviceLogList=new ArrayList<DoorOpenBean>();


    public String getUnlockDeviceLogCount() {
        return unlockDeviceLogCount;
    }

    public void setUnlockDeviceLogCount(String unlockDeviceLogCount) {
        this.unlockDeviceLogCount = unlockDeviceLogCount;
    }

    public ArrayList<DoorOpenBean> getUnlockDeviceLogList() {
        return unlockDeviceLogList;
    }

    public void setUnlockDeviceLogList(ArrayList<DoorOpenBean> unlockDeviceLogList) {
        this.unlockDeviceLogList = unlockDeviceLogList;
    }

}

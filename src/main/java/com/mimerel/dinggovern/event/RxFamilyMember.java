package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.HouseAuthBean;

/**
 * The room picked in SelectRoomActivity. message starts at -1, meaning no room was picked yet.
 */
public class RxFamilyMember {
    private int message = -1;
    private HouseAuthBean roomBean;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public HouseAuthBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(HouseAuthBean roomBean) {
        this.roomBean = roomBean;
    }
}

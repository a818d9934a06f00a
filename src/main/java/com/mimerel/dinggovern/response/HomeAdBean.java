/*
 * Holds one advert record from a response: a time window given as two strings, a link, two int
 * values and a picture path, all set through plain setters.
 */
package com.mimerel.dinggovern.response;

public class HomeAdBean {

    /**
     * beginTime and endTime stay as text. Nothing here parses them or checks that the current time
     * falls between them.
     */
    private String beginTime;
    private String endTime;
    private String interlinkage;
    /**
     * isPlay and isShow are int, so a missing value stays 0. Their meaning is not checked in this
     * class.
     */
    private int isPlay;
    private int isShow;
    private String picFullPath;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInterlinkage() {
        return interlinkage;
    }

    public void setInterlinkage(String interlinkage) {
        this.interlinkage = interlinkage;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getPicFullPath() {
        return picFullPath;
    }

    public void setPicFullPath(String picFullPath) {
        this.picFullPath = picFullPath;
    }
}

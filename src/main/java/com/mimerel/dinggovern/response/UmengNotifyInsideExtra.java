/*
 * Holds four string fields of a notification's extra data and renders them in toString.
 */
package com.mimerel.dinggovern.response;

public class UmengNotifyInsideExtra {

    private String open;
    private String pushTime;
    private String repairId;
    private String noticeId;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as '', which keeps the two cases apart; for example, with open set to "1" and the
        // others unset, the output begins UmengNotifyInsideExtra{open='1', pushTime='null'.
        return "UmengNotifyInsideExtra{" +
                "open='" + open + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", repairId='" + repairId + '\'' +
                ", noticeId='" + noticeId + '\'' +
                '}';
    }
}

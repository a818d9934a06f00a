/*
 * Carries one enforcement report between screens: report id, location as address and
 * latitude/longitude strings, reporter name and phone, text content, a list of picture URLs, a
 * numeric status with its message, and the creation time. The Parcelable pair, writeToParcel and
 * the Parcel constructor, must keep the same fields in the same order with matching types, or
 * every later value is read from the wrong place. Coordinates stay strings, so a map or distance
 * calculation must parse them first.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One enforcement report. It travels in a Bundle (extra_enforce_bean), so it is Parcelable.
 */
public class EnforceBean implements Parcelable {
    private String reportId;
    private String address;
    private String latitude;
    private String longitude;
    private String reporterName;
    private String reporterPhone;
    private String content;
    /**
     * Picture URLs.
     */
    private ArrayList<String> reportImageList;
    private int status;
    private String statusMsg;
    private String createTime;

    /**
     * Public no-argument constructor besides the Parcel one; every field starts null and status
     * starts 0.
     */
    public EnforceBean() {
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterPhone() {
        return reporterPhone;
    }

    public void setReporterPhone(String reporterPhone) {
        this.reporterPhone = reporterPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this bean.
     */
    public ArrayList<String> getReportImageList() {
        return reportImageList;
    }

    /**
     * Keeps the passed list reference; later changes the caller makes to that list show up here.
     */
    public void setReportImageList(ArrayList<String> reportImageList) {
        this.reportImageList = reportImageList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reportId);
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.reporterName);
        dest.writeString(this.reporterPhone);
        dest.writeString(this.content);
        // writeStringList handles a null list, which createStringArrayList on the read side turns
        // back into null.
        dest.writeStringList(this.reportImageList);
        // status goes as an int between the list and the last two strings; the read side must take
        // it with readInt at the same point.
        dest.writeInt(this.status);
        dest.writeString(this.statusMsg);
        dest.writeString(this.createTime);
    }

    protected EnforceBean(Parcel in) {
        this.reportId = in.readString();
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.reporterName = in.readString();
        this.reporterPhone = in.readString();
        this.content = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt bean does not share its
        // list with the sender.
        this.reportImageList = in.createStringArrayList();
        this.status = in.readInt();
        this.statusMsg = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<EnforceBean> CREATOR = new Parcelable.Creator<EnforceBean>() {
        @Override
        public EnforceBean createFromParcel(Parcel source) {
            // Rebuilds one report from the Parcel's current read position.
            return new EnforceBean(source);
        }

        @Override
        public EnforceBean[] newArray(int size) {
            return new EnforceBean[size];
        }
    };
}

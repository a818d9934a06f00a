/*
 * Carries one door-authorization history record as six strings and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and both the
 * Parcel constructor used by CREATOR and readFromParcel read them back in that same order. That
 * order is lastoneid, name, stateInfo, communityName, endtime, phone, which differs from the field
 * declaration order.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorAuthHistoryBean implements Parcelable{
    private String lastoneid;
    private String stateInfo;
    private String name;
    private String communityName;
    private String endtime;
    private String phone;

    /**
     * No-arg constructor for JSON mapping and plain construction; all fields stay null.
     */
    public DoorAuthHistoryBean() {
    }

    /**
     * Reads must match writeToParcel exactly: since all six values are strings, swapping two reads
     * would silently put one value into the other field.
     */
    protected DoorAuthHistoryBean(Parcel in) {
        lastoneid = in.readString();
        name = in.readString();
        stateInfo = in.readString();
        communityName = in.readString();
        endtime = in.readString();
        phone = in.readString();
    }

    public static final Creator<DoorAuthHistoryBean> CREATOR = new Creator<DoorAuthHistoryBean>() {
        @Override
        public DoorAuthHistoryBean createFromParcel(Parcel in) {
            return new DoorAuthHistoryBean(in);
        }

        @Override
        public DoorAuthHistoryBean[] newArray(int size) {
            return new DoorAuthHistoryBean[size];
        }
    };

    public String getLastoneid() {
        return lastoneid;
    }

    public void setLastoneid(String lastoneid) {
        this.lastoneid = lastoneid;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastoneid);
        dest.writeString(name);
        dest.writeString(stateInfo);
        dest.writeString(communityName);
        dest.writeString(endtime);
        dest.writeString(phone);
    }

    /**
     * Refills an existing instance in the same order as the constructor, overwriting all six
     * fields; any change to the write order must be made here too.
     */
    public void readFromParcel(Parcel parcel)
    {
         lastoneid     = parcel.readString();
         name       = parcel.readString();
         stateInfo       = parcel.readString();
         communityName       = parcel.readString();
         endtime       = parcel.readString();
         phone = parcel.readString();
    }
}

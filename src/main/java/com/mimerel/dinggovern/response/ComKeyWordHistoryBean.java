/*
 * Holds one search-history entry: a creation time, a customer id, a record id and the searched
 * text. It can be passed between Android components as a Parcelable, writing and reading its four
 * fields in a fixed order.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ComKeyWordHistoryBean implements  Parcelable{

    private String createTime ;
    private int customerId;
    private int noticeSearchId;
    private String searchContent;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getNoticeSearchId() {
        return noticeSearchId;
    }

    public void setNoticeSearchId(int noticeSearchId) {
        this.noticeSearchId = noticeSearchId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }


    /**
     * Returns 0 because the parcel carries only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (createTime, customerId, noticeSearchId, searchContent) must match the
     * read order in the Parcel constructor, or the fields are rebuilt with the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.customerId);
        dest.writeInt(this.noticeSearchId);
        dest.writeString(this.searchContent);
    }

    /**
     * Lets the bean be created empty and filled through its setters.
     */
    public ComKeyWordHistoryBean() {
    }

    protected ComKeyWordHistoryBean(Parcel in) {
        this.createTime = in.readString();
        this.customerId = in.readInt();
        this.noticeSearchId = in.readInt();
        this.searchContent = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ComKeyWordHistoryBean> CREATOR = new Parcelable.Creator<ComKeyWordHistoryBean>() {
        @Override
        public ComKeyWordHistoryBean createFromParcel(Parcel source) {
            return new ComKeyWordHistoryBean(source);
        }

        @Override
        public ComKeyWordHistoryBean[] newArray(int size) {
            return new ComKeyWordHistoryBean[size];
        }
    };
}

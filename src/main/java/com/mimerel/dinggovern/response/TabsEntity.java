/*
 * Holds a tab's status number and label text and carries them across Android Parcels.
 * writeToParcel writes status then text, and the Parcel constructor reads them back in that order;
 * CREATOR depends on that match to rebuild instances.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TabsEntity implements Parcelable {

    private int status;
    private String text;

    public TabsEntity(int status, String text) {
        this.status = status;
        this.text = text;
    }

    /**
     * This constructor is public, so any code can build an instance from a Parcel, but the Parcel
     * must be positioned at data that writeToParcel wrote.
     */
    public TabsEntity(Parcel in) {
        this.status = in.readInt();
        this.text = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.text);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<TabsEntity> CREATOR = new Parcelable.Creator<TabsEntity>() {
        @Override
        public TabsEntity createFromParcel(Parcel source) {
            return new TabsEntity(source);
        }

        @Override
        public TabsEntity[] newArray(int size) {
            return new TabsEntity[size];
        }
    };
}

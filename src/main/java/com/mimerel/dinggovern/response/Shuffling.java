/*
 * Holds a list of ShufflingImage entries plus an int, and moves them across Android Parcels.
 * writeToParcel writes the list and then the int; the Parcel constructor and readFromParcel read
 * them back in that same order, so all three must change together.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Shuffling implements Parcelable {

    private ArrayList<ShufflingImage> picUrls = new ArrayList<>();
    private int twinkleDate;
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<Shuffling> CREATOR = new Creator<Shuffling>() {
        @Override
        public Shuffling createFromParcel(Parcel source) {
            return new Shuffling(source);
        }

        @Override
        public Shuffling[] newArray(int size) {
            return new Shuffling[size];
        }
    };

    public Shuffling() {
    }

    protected Shuffling(Parcel in) {
        this.picUrls = new ArrayList<ShufflingImage>();
        // readList fills the new list in place and needs ShufflingImage's class loader to rebuild
        // each element as that type.
        in.readList(this.picUrls, ShufflingImage.class.getClassLoader());
        this.twinkleDate = in.readInt();
    }

    public ArrayList<ShufflingImage> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(ArrayList<ShufflingImage> picUrls) {
        this.picUrls = picUrls;
    }

    public int getTwinkleDate() {
        return twinkleDate;
    }

    public void setTwinkleDate(int twinkleDate) {
        this.twinkleDate = twinkleDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList encodes each element by its runtime type, which for ShufflingImage goes
        // through that class's own writeToParcel.
        dest.writeList(this.picUrls);
        dest.writeInt(this.twinkleDate);
    }

    /**
     * Refills an existing instance from a Parcel that is positioned at data written by
     * writeToParcel; it is not part of the Parcelable interface, so nothing calls it
     * automatically.
     */
    public void readFromParcel(Parcel source) {
        this.picUrls = new ArrayList<ShufflingImage>();
        source.readList(this.picUrls, ShufflingImage.class.getClassLoader());
        this.twinkleDate = source.readInt();
    }
}

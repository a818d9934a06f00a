/*
 * Describes one slide entry, made up of a link, an image URL, a sort position and short text, and
 * serializes it to an Android Parcel. Parcel data has no field names: writeToParcel writes string,
 * string, int, string, and both the Parcel constructor and readFromParcel read that exact
 * sequence. Reordering one side alone would put values into the wrong fields or misread the int.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ShufflingImage implements Parcelable {
    private String interlinkage;//跳转链接
    private String picUrlAll;//图片url
    private int sortCode;//顺序
    private String synopsis;//简介

    /**
     * Lets Shuffling's readList, and any other Parcel reader, rebuild entries through the
     * protected constructor; newArray returns null slots of the requested size.
     */
    public static final Creator<ShufflingImage> CREATOR = new Creator<ShufflingImage>() {
        @Override
        public ShufflingImage createFromParcel(Parcel source) {
            return new ShufflingImage(source);
        }

        @Override
        public ShufflingImage[] newArray(int size) {
            return new ShufflingImage[size];
        }
    };

    public ShufflingImage() {
    }

    /**
     * Reads in the same order writeToParcel writes: interlinkage, picUrlAll, sortCode, synopsis.
     */
    protected ShufflingImage(Parcel in) {
        this.interlinkage = in.readString();
        this.picUrlAll = in.readString();
        this.sortCode = in.readInt();
        this.synopsis = in.readString();
    }

    public String getInterlinkage() {
        return interlinkage;
    }

    public void setInterlinkage(String interlinkage) {
        this.interlinkage = interlinkage;
    }

    public String getPicUrlAll() {
        return picUrlAll;
    }

    public void setPicUrlAll(String picUrlAll) {
        this.picUrlAll = picUrlAll;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset string fields survive a round trip as null.
        dest.writeString(this.interlinkage);
        dest.writeString(this.picUrlAll);
        dest.writeInt(this.sortCode);
        dest.writeString(this.synopsis);
    }

    /**
     * Uses the same sequence as the Parcel constructor but overwrites this instance instead of
     * creating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.interlinkage = source.readString();
        this.picUrlAll = source.readString();
        this.sortCode = source.readInt();
        this.synopsis = source.readString();
    }
}

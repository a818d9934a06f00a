package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way to pay the rent. Lists of it travel in a Bundle, so it is Parcelable.
 */
public class HousePayTypeBean implements Parcelable {
    private String code;
    private String name;

    public HousePayTypeBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected HousePayTypeBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<HousePayTypeBean> CREATOR = new Parcelable.Creator<HousePayTypeBean>() {
        @Override
        public HousePayTypeBean createFromParcel(Parcel source) {
            return new HousePayTypeBean(source);
        }

        @Override
        public HousePayTypeBean[] newArray(int size) {
            return new HousePayTypeBean[size];
        }
    };
}

/*
 * Carries one family member's house and identity data, with ID-card images held both as a single
 * string and as a list of URLs, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes seven strings and then the list, and the Parcel constructor that CREATOR
 * calls reads them back in that same order.
 */
package com.mimerel.dinggovern.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FamilyMemberBean implements Parcelable {

    private String houseCustomerId;

    private String userName;

    private String userPhone;

    private String houseId;

    private String houseNo;

    private String idCard;

    private String idCardImgs;

    /**
     * May be null: it is not initialized here, and writeStringList paired with
     * createStringArrayList carries a null list across a parcel as null rather than as an empty
     * list.
     */
    private ArrayList<String> idCardImgsUrl;

    /**
     * No-arg constructor for JSON mapping; every field stays null until set.
     */
    public FamilyMemberBean() {
    }

    /**
     * The read order must mirror writeToParcel, and the list is read last because it is written
     * last; createStringArrayList builds a new list.
     */
    protected FamilyMemberBean(Parcel in) {
        houseCustomerId = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        houseId = in.readString();
        houseNo = in.readString();
        idCard = in.readString();
        idCardImgs = in.readString();
        idCardImgsUrl = in.createStringArrayList();
    }

    public static final Creator<FamilyMemberBean> CREATOR = new Creator<FamilyMemberBean>() {
        @Override
        public FamilyMemberBean createFromParcel(Parcel in) {
            return new FamilyMemberBean(in);
        }

        @Override
        public FamilyMemberBean[] newArray(int size) {
            return new FamilyMemberBean[size];
        }
    };

    public String getHouseCustomerId() {
        return houseCustomerId;
    }

    public void setHouseCustomerId(String houseCustomerId) {
        this.houseCustomerId = houseCustomerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardImgs() {
        return idCardImgs;
    }

    public void setIdCardImgs(String idCardImgs) {
        this.idCardImgs = idCardImgs;
    }

    public ArrayList<String> getIdCardImgsUrl() {
        return idCardImgsUrl;
    }

    public void setIdCardImgsUrl(ArrayList<String> idCardImgsUrl) {
        this.idCardImgsUrl = idCardImgsUrl;
    }

    /**
     * Returns 0 since nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a matching read at the same position in the
     * Parcel constructor; otherwise every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseCustomerId);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(houseId);
        dest.writeString(houseNo);
        dest.writeString(idCard);
        dest.writeString(idCardImgs);
        dest.writeStringList(idCardImgsUrl);
    }
}

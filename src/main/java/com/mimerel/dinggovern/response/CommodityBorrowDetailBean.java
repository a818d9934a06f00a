/*
 * Holds the full detail of one goods-borrowing record as CommodityBorrowDetailTools fills it from
 * a JSON response. It keeps borrower contact fields, borrow and return times as unparsed strings,
 * signature and photo URL lists, and the borrowed items as CommodityBorrowBean entries. The class
 * has no logic; each field is reached only through a getter and setter that read and store it
 * directly. Its four lists start out empty rather than null, so callers can iterate them as long
 * as no setter call has replaced them.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class CommodityBorrowDetailBean {
    
    private String goodsBorrowId;
    private String borrower;
    private String borrowerPhone;
    private String borrowerAddress;
    private String customerId;
    private String borrowTime;
    private String duration;
    private String storageLocation;
    private String borrowMessage;
    /**
     * Setters for this and the other lists store the caller's list itself, and getters hand that
     * same list back, so adding to a returned list changes the bean.
     */
    private ArrayList<String> borrowUrlList = new ArrayList<>();

    /**
     * Stored as a string like the other time fields; nothing in this class converts it to a number
     * of days.
     */
    private String borrowDay;

    public String getBorrowDay() {
        return borrowDay;
    }

    public void setBorrowDay(String borrowDay) {
        this.borrowDay = borrowDay;
    }

    public String getBorrowMessage() {
        return borrowMessage;
    }

    public void setBorrowMessage(String borrowMessage) {
        this.borrowMessage = borrowMessage;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    /**
     * Kept as an int, not a boolean; it reads 0 until set, and no code in this class gives meaning
     * to its values.
     */
    private int isReturn;

    public String getRealReturnTime() {
        return realReturnTime;
    }

    public void setRealReturnTime(String realReturnTime) {
        this.realReturnTime = realReturnTime;
    }

    /**
     * realReturnTime and returnTime are separate strings, and nothing here ties one to the other;
     * both stay null until set.
     */
    private String realReturnTime;
    private String returnTime;
    private String returnSignature;

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getReturnSignature() {
        return returnSignature;
    }

    public void setReturnSignature(String returnSignature) {
        this.returnSignature = returnSignature;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public String getGoodsBorrowId() {
        return goodsBorrowId;
    }

    public void setGoodsBorrowId(String goodsBorrowId) {
        this.goodsBorrowId = goodsBorrowId;
    }

    public ArrayList<CommodityBorrowBean> getGoodsManageVoList() {
        return goodsManageVoList;
    }

    public void setGoodsManageVoList(ArrayList<CommodityBorrowBean> goodsManageVoList) {
        this.goodsManageVoList = goodsManageVoList;
    }

    /**
     * Initialized when the bean is constructed, so a bean built without item data returns an empty
     * list here rather than null.
     */
    private ArrayList<CommodityBorrowBean> goodsManageVoList = new ArrayList<>();


    public ArrayList<String> getBorrowUrlList() {
        return borrowUrlList;
    }

    public void setBorrowUrlList(ArrayList<String> borrowUrlList) {
        this.borrowUrlList = borrowUrlList;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public void setBorrowTime(String borrowTime) {
        this.borrowTime = borrowTime;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public String getBorrowerAddress() {
        return borrowerAddress;
    }

    public void setBorrowerAddress(String borrowerAddress) {
        this.borrowerAddress = borrowerAddress;
    }

    public String getBorrowerPhone() {
        return borrowerPhone;
    }

    public void setBorrowerPhone(String borrowerPhone) {
        this.borrowerPhone = borrowerPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * signatureImage is a list of strings while borrowSignature below is a single string; the two
     * are set independently of each other.
     */
    private ArrayList<String> signatureImage = new ArrayList<>();

    public ArrayList<String> getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(ArrayList<String> signatureImage) {
        this.signatureImage = signatureImage;
    }


    private String borrowSignature;
    private String returnMessage;
    private ArrayList<String> returnUrlList = new ArrayList<>();

    public ArrayList<String> getReturnUrlList() {
        return returnUrlList;
    }

    public void setReturnUrlList(ArrayList<String> returnUrlList) {
        this.returnUrlList = returnUrlList;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getBorrowSignature() {
        return borrowSignature;
    }

    public void setBorrowSignature(String borrowSignature) {
        this.borrowSignature = borrowSignature;
    }
}

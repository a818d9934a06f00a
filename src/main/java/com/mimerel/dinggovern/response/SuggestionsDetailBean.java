/*
 * Carries the full detail of one suggestion: the list-row fields again, plus house, contact and
 * handling data and two picture lists. It only stores and returns values. Every getter hands back
 * the field as set, or null or 0 when it was never set.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class SuggestionsDetailBean {
    private String suggestionId;
    /**
     * The same raw int as in the list row, kept alongside statusName with no link between them in
     * this class.
     */
    private int suggestionState;
    private String categoryName;
    private String content;
    private String statusName;
    private String houseNo;
    /**
     * Unparsed text, so comparing two values orders them as strings, not as times.
     */
    private String createTime;
    private String nickName;
    private String phone;
    /**
     * Pictures sent with the suggestion.
     */
    private ArrayList<SuggestionsImageBean> suggestionImgList;
    /**
     * Pictures of the finished handling.
     */
    private ArrayList<SuggestionsImageBean> suggestionFinishImgList;
    /**
     * Set and read only as a whole object. This class never looks inside it and leaves it null
     * until set.
     */
    private SuggestionHandleVo suggestionHandleVo;

    public String getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(String suggestionId) {
        this.suggestionId = suggestionId;
    }

    public int getSuggestionState() {
        return suggestionState;
    }

    public void setSuggestionState(int suggestionState) {
        this.suggestionState = suggestionState;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean. It
     * is null, not empty, until set, so callers must check before iterating.
     */
    public ArrayList<SuggestionsImageBean> getSuggestionImgList() {
        return suggestionImgList;
    }

    public void setSuggestionImgList(ArrayList<SuggestionsImageBean> suggestionImgList) {
        this.suggestionImgList = suggestionImgList;
    }

    public ArrayList<SuggestionsImageBean> getSuggestionFinishImgList() {
        return suggestionFinishImgList;
    }

    /**
     * Separate from suggestionImgList. Setting one list never fills or clears the other.
     */
    public void setSuggestionFinishImgList(ArrayList<SuggestionsImageBean> suggestionFinishImgList) {
        this.suggestionFinishImgList = suggestionFinishImgList;
    }

    public SuggestionHandleVo getSuggestionHandleVo() {
        return suggestionHandleVo;
    }

    public void setSuggestionHandleVo(SuggestionHandleVo suggestionHandleVo) {
        this.suggestionHandleVo = suggestionHandleVo;
    }
}

package com.mimerel.dinggovern.response;

import java.util.ArrayList;

/**
 * One page of the mall list. dataList has no initialiser, so it is null when the key is missing.
 */
public class PersonMallAllBean {


    /**
     * dataCount : 总的数量
     * dataList :
     * shopCodeAndInfoName :一级商圈名称
     * shopCodeAndInfo :一级商圈ID
     * vipCardList :
     * cardImage :卡头图
     * vipTitle :卡标题
     * shopInfoId :二级商圈id
     * shopInfoTitle :二级商圈名称
     * shopLevel :星级
     * amount : 卡价格
     * newAmount : 新价格
     * cardInfoImage :卡头图
     * cardId :会员卡ID
     * subjectId : 详情id
     * subjectType : 详情cid
     * nextPagination : 0
     * pagination : 1
     * paginationCount : 1
     */

    private int dataCount;
    private ArrayList<PersonMallOutBean> dataList;
    /**
     * The sample pairs pagination 1 with paginationCount 1 and nextPagination 0, so on that last
     * page the next-page value is 0.
     */
    private int nextPagination;
    private int pagination;
    private int paginationCount;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public ArrayList<PersonMallOutBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<PersonMallOutBean> dataList) {
        this.dataList = dataList;
    }

    public int getNextPagination() {
        return nextPagination;
    }

    public void setNextPagination(int nextPagination) {
        this.nextPagination = nextPagination;
    }

    public int getPagination() {
        return pagination;
    }

    public void setPagination(int pagination) {
        this.pagination = pagination;
    }

    public int getPaginationCount() {
        return paginationCount;
    }

    public void setPaginationCount(int paginationCount) {
        this.paginationCount = paginationCount;
    }
}

/*
 * Holds one page of coupons together with paging counters, all filled from JSON through the
 * setters.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class CouponUserBean {
    /**
     * Unlike the list fields of the other beans here, dataList has no initializer, so getDataList
     * returns null until a setter supplies a list; the int counters read 0 until set.
     */
    private ArrayList<CouponBean> dataList;
    private int dataCount;
    private int nextPagination;
    private int pagination;
    private int paginationCount;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public ArrayList<CouponBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<CouponBean> dataList) {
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

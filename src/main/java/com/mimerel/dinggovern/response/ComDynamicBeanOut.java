/*
 * Holds one page of ComDynamicBean items and is the payload of ComDynamicBeanTools. Next to the
 * items it keeps the total item count, the current page, the next page and the page count, exactly
 * as parsed.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class ComDynamicBeanOut {
    /**
     * Starts empty, so a page whose JSON has no list still iterates safely, unless setDataList
     * stores null.
     */
    private ArrayList<ComDynamicBean> dataList = new ArrayList<>();
    private int dataCount;
    /**
     * The paging counters are ints, so any missing value reads as 0.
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

    public ArrayList<ComDynamicBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<ComDynamicBean> dataList) {
        this.dataList = dataList;
    }
}

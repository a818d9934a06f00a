/*
 * Models one page of invoice records: a total count, the page's PickUpBean list and three paging
 * counters. PickUpTools binds it as the payload type.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class PickUpOutSideBean {


    /**
     * dataCount : 总的数量
     * dataList :
     * createTime : 开票时间
     * customerName : 客户名称
     * paperFee : 金额
     * paperId : 开票ID
     * status : 状态
     * nextPagination : 下一页
     * pagination : 当前页
     * paginationCount : 总页数
     */

    private int dataCount;
    /**
     * The list starts empty, so getDataList returns a list that can be iterated even when the JSON
     * has no dataList. It returns null only if setDataList(null) is called.
     */
    private ArrayList<PickUpBean> dataList = new ArrayList<>();
    /**
     * The paging counters are primitive ints and read 0 when absent. In the sample comment,
     * nextPagination 0 appears next to a pagination count of 1.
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

    public ArrayList<PickUpBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<PickUpBean> dataList) {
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

/*
 * Wraps one page of face-collection results: paging counters from the response and the list of
 * FaceCollectionBean records on that page.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class FaceCollectionOutside {
 /**
  * The four counters default to 0 and are stored as received; no code here checks them against
  * each other or against the list size.
  */
 private  int dataCount;
 private  int nextPagination;
 private  int pagination;
 private  int paginationCount;
 /**
  * Starts empty so an absent list still reads as non-null.
  */
 private  ArrayList<FaceCollectionBean>  dataList=new ArrayList<>();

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

    public ArrayList<FaceCollectionBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<FaceCollectionBean> dataList) {
        this.dataList = dataList;
    }
}

/*
 * Parses a JSON string with fastjson into a CommodityBorrowTools, binding the inherited
 * BaseServiceBean type argument to an ArrayList of CommodityBorrowBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class CommodityBorrowTools extends BaseServiceBean<ArrayList<CommodityBorrowBean>> {
    public static CommodityBorrowTools getCommodityBorrowTools(String data) {
        return JSON.parseObject(data, new TypeReference<CommodityBorrowTools>() {
        });
    }
}

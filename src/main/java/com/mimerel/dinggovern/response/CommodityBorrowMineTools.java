/*
 * Parses a JSON string with fastjson into a CommodityBorrowMineTools, whose BaseServiceBean type
 * argument is an ArrayList of CommodityBorrowMineBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class CommodityBorrowMineTools extends BaseServiceBean<ArrayList<CommodityBorrowMineBean>> {
    public static CommodityBorrowMineTools getCommodityBorrowMineTools(String data) {
        return JSON.parseObject(data, new TypeReference<CommodityBorrowMineTools>() {
        });
    }

}

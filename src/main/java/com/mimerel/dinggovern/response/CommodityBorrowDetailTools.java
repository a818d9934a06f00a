/*
 * Parses a JSON string with fastjson into a CommodityBorrowDetailTools, whose extends clause binds
 * the BaseServiceBean type argument to CommodityBorrowDetailBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class CommodityBorrowDetailTools extends BaseServiceBean<CommodityBorrowDetailBean> {

    public static CommodityBorrowDetailTools getCommodityBorrowDetailTools(String data) {
        return JSON.parseObject(data, new TypeReference<CommodityBorrowDetailTools>() {
        });
    }
}

/*
 * Parses a JSON string into this subclass, which fixes BaseServiceBean's type argument to
 * ShopCartBeanApplyForList; malformed JSON makes fastjson throw.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ShopCartDatasApplyListTools extends BaseServiceBean<ShopCartBeanApplyForList> {
    public static ShopCartDatasApplyListTools getShopCartDatasApplyListTools(String jsonString) {
        return JSON.parseObject(jsonString, new TypeReference<ShopCartDatasApplyListTools>() {
        });
    }
}

/*
 * Parses a JSON string into this subclass, which fixes BaseServiceBean's type argument to
 * ShopCartBeanApplyForDetail; malformed JSON makes fastjson throw instead of returning.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ShopCartDatasApplyDetailTools extends BaseServiceBean<ShopCartBeanApplyForDetail> {
    public static ShopCartDatasApplyDetailTools getShopCartDatasApplyDetailTools(String jsonString) {
        return JSON.parseObject(jsonString, new TypeReference<ShopCartDatasApplyDetailTools>() {
        });
    }
}

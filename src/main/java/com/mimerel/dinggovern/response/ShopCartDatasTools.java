/*
 * Parses a JSON string into this subclass, which fixes BaseServiceBean's type argument to a list
 * of ShopCartBean; malformed JSON makes fastjson throw.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class ShopCartDatasTools extends BaseServiceBean<ArrayList<ShopCartBean>> {
    public static ShopCartDatasTools getShopCartDatasTools(String jsonString) {
        return JSON.parseObject(jsonString, new TypeReference<ShopCartDatasTools>() {
        });
    }
}

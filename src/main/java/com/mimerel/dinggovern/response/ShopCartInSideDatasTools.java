/*
 * Parses a JSON string into this subclass, which fixes BaseServiceBean's type argument to a list
 * of ShopCartInSideBean; its static method shares its name with ShopCartDatasTools' but returns
 * this type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class ShopCartInSideDatasTools extends BaseServiceBean<ArrayList<ShopCartInSideBean>> {

    public static ShopCartInSideDatasTools getShopCartDatasTools(String jsonString) {
        return JSON.parseObject(jsonString, new TypeReference<ShopCartInSideDatasTools>() {

        });
    }
}

/*
 * Turns a JSON response string into a BaseServiceBean whose payload is typed as
 * ShopCartOutSideBeanSelectionTemp.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class ShopCartSeletctionDatasTools extends BaseServiceBean<ShopCartOutSideBeanSelectionTemp> {

    public static ShopCartSeletctionDatasTools getShopCartDatasTools(String json) {
        // The anonymous TypeReference subclass keeps the full generic type, so fastjson can
        // resolve the superclass's type argument.
        Type mType = new TypeReference<ShopCartSeletctionDatasTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }

}

/*
 * Parses a JSON response string into a BaseServiceBean carrying a ShopCartOutSideBean payload.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class ShopCartUpdateTools extends BaseServiceBean<ShopCartOutSideBean> {

    public static ShopCartUpdateTools getShopCartUpdateTools(String json) {
        // Capturing the concrete subclass type lets fastjson bind the payload as
        // ShopCartOutSideBean.
        Type mType = new TypeReference<ShopCartUpdateTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }

}

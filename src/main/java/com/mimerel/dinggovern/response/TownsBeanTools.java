/*
 * Parses a JSON response into a BaseServiceBean carrying a TownsBeanOut payload.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class TownsBeanTools extends BaseServiceBean<TownsBeanOut> {

    public static TownsBeanTools getTownsBeanTools(String json) {
        // Capturing the concrete type lets fastjson bind the payload as TownsBeanOut.
        Type mType = new TypeReference<TownsBeanTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

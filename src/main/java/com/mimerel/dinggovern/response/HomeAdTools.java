/*
 * Parses JSON text into a response whose payload is a single HomeAdBean, using fastjson.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class HomeAdTools extends BaseServiceBean<HomeAdBean>{

    public static HomeAdTools getHomeAdTools(String str) {
        return JSON.parseObject(str,new TypeReference<HomeAdTools>(){});
    }
}

/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a HomeDataBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class HomeDatasTools extends BaseServiceBean<HomeDataBean> {
    public static HomeDatasTools getHomeDatasToos(String json){
        return JSON.parseObject(json, new TypeReference<HomeDatasTools>(){});
    }
}

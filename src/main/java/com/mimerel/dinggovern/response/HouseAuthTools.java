/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * HouseAuthBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class HouseAuthTools extends BaseServiceBean<ArrayList<HouseAuthBean>> {
    public static HouseAuthTools getHouseAuthTools(String json){

        return JSON.parseObject(json, new TypeReference<HouseAuthTools>(){});
    }
}

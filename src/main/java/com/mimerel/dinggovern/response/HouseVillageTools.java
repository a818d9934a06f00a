/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * HouseAuthBean, the same payload type HouseAuthTools uses.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class HouseVillageTools extends BaseServiceBean<ArrayList<HouseAuthBean>> {
    public static HouseVillageTools getHouseAuthTools(String json){

        return JSON.parseObject(json, new TypeReference<HouseVillageTools>(){});
    }
}

/*
 * Turns a JSON string into a response envelope whose payload is a list of HousePayTypeBean, using
 * fastjson's TypeReference for the target type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class HousePayTypeBeanListTools extends BaseServiceBean<ArrayList<HousePayTypeBean>> {
    public static HousePayTypeBeanListTools getHousePayTypeBeanListTools(String json){
        return JSON.parseObject(json, new TypeReference<HousePayTypeBeanListTools>(){});
    }
}

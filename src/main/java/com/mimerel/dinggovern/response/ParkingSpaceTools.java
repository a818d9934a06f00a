/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * ParkingSpaceBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class ParkingSpaceTools extends BaseServiceBean<ArrayList<ParkingSpaceBean>> {
    public static ParkingSpaceTools getParkingMineTools(String json){
        return JSON.parseObject(json, new TypeReference<ParkingSpaceTools>(){});
    }
}

/*
 * Parses a JSON string with fastjson into a response envelope carrying a list of
 * HouseConfigBottomBean; the anonymous TypeReference supplies the full target type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class HouseConfigBottomBeanListTools extends BaseServiceBean<ArrayList<HouseConfigBottomBean>> {
    public static HouseConfigBottomBeanListTools getHouseConfigBottomBeanListTools(String json){
        return JSON.parseObject(json, new TypeReference<HouseConfigBottomBeanListTools>(){});
    }
}

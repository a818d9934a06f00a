/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * LableBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class LableBeanTools extends BaseServiceBean<ArrayList<LableBean>>  {
    public static LableBeanTools getLableBeanTools(String josn){
        return JSON.parseObject(josn, new TypeReference<LableBeanTools>(){});
    }
}

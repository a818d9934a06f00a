/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * NextAreaBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class NextAreaBeanTools extends BaseServiceBean<ArrayList<NextAreaBean>> {
    public static NextAreaBeanTools getNextAreaBeanTools(String json){
        return JSON.parseObject(json, new TypeReference<NextAreaBeanTools>(){});
    }
}

/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * MyOrderBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class MyOrderTools extends BaseServiceBean<ArrayList<MyOrderBean>> {
    public static MyOrderTools getMyOrderTools(String json){
        return JSON.parseObject(json, new TypeReference<MyOrderTools>(){});
    }
}

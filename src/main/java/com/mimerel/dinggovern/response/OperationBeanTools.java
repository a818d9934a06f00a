/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * OperationBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class OperationBeanTools extends BaseServiceBean<ArrayList<OperationBean>>{
    public static OperationBeanTools getOperationBeanTools(String json){
        return JSON.parseObject(json, new TypeReference<OperationBeanTools>(){});
    }
}

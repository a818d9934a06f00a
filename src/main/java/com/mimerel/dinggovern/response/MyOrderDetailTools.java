/*
 * Parses a JSON string with fastjson into a response envelope whose payload is one MyOrderBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class MyOrderDetailTools extends BaseServiceBean<MyOrderBean> {
    public static MyOrderDetailTools getMyOrderDetailTools(String json){
        return JSON.parseObject(json, new TypeReference<MyOrderDetailTools>(){});
    }
}

/*
 * Parses a JSON string with fastjson into a response envelope whose payload is one DecorationBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class MyDecorationDetailTools extends BaseServiceBean<DecorationBean> {
    public static MyDecorationDetailTools getMyDecorationDetailTools(String json){
        return JSON.parseObject(json, new TypeReference<MyDecorationDetailTools>(){});
    }
}

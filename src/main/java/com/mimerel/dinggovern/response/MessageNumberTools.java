/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a single Integer.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class MessageNumberTools extends BaseServiceBean<Integer>  {
    public static MessageNumberTools getMessageNumberTools(String json){
        return JSON.parseObject(json, new TypeReference<MessageNumberTools>(){});
    }
}

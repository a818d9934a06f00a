/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a list of
 * MessageBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class MessagDatasTools extends BaseServiceBean<ArrayList<MessageBean>> {
    public static MessagDatasTools getMessagDatasTools(String json){
        return JSON.parseObject(json, new TypeReference<MessagDatasTools>(){});
    }
}

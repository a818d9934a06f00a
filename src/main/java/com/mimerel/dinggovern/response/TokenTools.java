/*
 * Parses a JSON response into a BaseServiceBean whose payload is a single String.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class TokenTools extends BaseServiceBean<String> {
    public static TokenTools getToken(String json) {
        // The anonymous subclass keeps the type fastjson needs to bind the String payload.
        Type mType = new TypeReference<TokenTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }

}

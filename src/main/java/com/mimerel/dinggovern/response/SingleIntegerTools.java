/*
 * Parses a JSON response into a BaseServiceBean whose payload is a single Integer.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class SingleIntegerTools extends BaseServiceBean<Integer> {

    public static SingleIntegerTools getIntegerTools(String json) {
        // Keeping the full type lets fastjson bind the payload as Integer rather than a raw value.
        Type mType = new TypeReference<SingleIntegerTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

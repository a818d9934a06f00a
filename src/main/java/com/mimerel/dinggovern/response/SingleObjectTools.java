/*
 * Parses a JSON response into a BaseServiceBean whose payload is typed as a String.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class SingleObjectTools extends BaseServiceBean<String> {

    public static SingleObjectTools getSingleObject(String json) {
        // The captured type makes fastjson read the payload into the String type argument.
        Type mType = new TypeReference<SingleObjectTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

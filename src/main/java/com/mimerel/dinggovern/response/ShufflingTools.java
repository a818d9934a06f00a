/*
 * Parses a JSON response into a BaseServiceBean whose payload is a Shuffling with its image list.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class ShufflingTools extends BaseServiceBean<Shuffling> {


    public static ShufflingTools getShufflingTools(String json) {
        // The anonymous subclass preserves the generic type that fastjson needs to bind the
        // payload.
        Type mType = new TypeReference<ShufflingTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

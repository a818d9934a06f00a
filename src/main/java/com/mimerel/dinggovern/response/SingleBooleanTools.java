/*
 * Parses a JSON response into a BaseServiceBean whose payload is a single Boolean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class SingleBooleanTools extends BaseServiceBean<Boolean> {

    public static SingleBooleanTools getSingleBooleanTools(String json) {
        // The captured type tells fastjson to read the payload as a Boolean.
        Type mType = new TypeReference<SingleBooleanTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

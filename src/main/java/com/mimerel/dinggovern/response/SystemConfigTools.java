/*
 * Parses a JSON response into a BaseServiceBean whose payload is a list of SystemConfigEntity.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SystemConfigTools extends BaseServiceBean<ArrayList<SystemConfigEntity>> {
    public static SystemConfigTools getSystemConfig(String json) {
        // Keeping the generic type lets each element be built as a SystemConfigEntity.
        Type mType = new TypeReference<SystemConfigTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

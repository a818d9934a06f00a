/*
 * Parses JSON text with fastjson into a response carrying a single EnforceBean rather than a list.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class EnforceDetailTools extends BaseServiceBean<EnforceBean>{
    public static EnforceDetailTools getEnforceDetailTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<EnforceDetailTools>() {
        });
    }
}

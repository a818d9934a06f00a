/*
 * Parses JSON text with fastjson into a response whose payload is one EvaReapirAll.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class EvaRepairTools extends BaseServiceBean<EvaReapirAll> {

    public static EvaRepairTools getEvaRepairTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<EvaRepairTools>() {
        });
    }

}

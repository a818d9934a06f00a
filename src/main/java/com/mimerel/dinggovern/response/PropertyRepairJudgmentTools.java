/*
 * Parses a JSON response string with fastjson into a BaseServiceBean whose payload is one
 * PropertyRepairJudgment, with the TypeReference preserving that generic type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PropertyRepairJudgmentTools extends BaseServiceBean<PropertyRepairJudgment> {
    public static PropertyRepairJudgmentTools getPropertyRepairJudgmentTools(String response){
        PropertyRepairJudgmentTools propertyRepairTools = JSON.parseObject(response,new TypeReference<PropertyRepairJudgmentTools>(){});
        return propertyRepairTools;
    }
}

/*
 * Parses a JSON response string into a BaseServiceBean holding a list of PropertyRepairTransBean.
 * Its factory method is named getPropertyRepairTools, not after this class.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class PropertyRepairTransTools extends BaseServiceBean<ArrayList<PropertyRepairTransBean>> {
    public static PropertyRepairTransTools getPropertyRepairTools(String response){
        PropertyRepairTransTools propertyRepairTools = JSON.parseObject(response,new TypeReference<PropertyRepairTransTools>(){});
        return propertyRepairTools;
    }
}

/*
 * Parses a JSON response string with fastjson into a BaseServiceBean whose payload is a list of
 * PropertyRepairBean, the form used for order lists.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class PropertyRepairTools extends BaseServiceBean<ArrayList<PropertyRepairBean>> {
    public static PropertyRepairTools getPropertyRepairTools(String response){
        PropertyRepairTools propertyRepairTools = JSON.parseObject(response,new TypeReference<PropertyRepairTools>(){});
        return propertyRepairTools;
    }
}

/*
 * Parses a JSON response string with fastjson into a BaseServiceBean carrying a single
 * PropertyRepairBean, the detail view of one order.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PropertyRepairDetailTools extends BaseServiceBean<PropertyRepairBean> {
    public static PropertyRepairDetailTools getPropertyRepairDetailTools(String response){
        PropertyRepairDetailTools propertyRepairDetailTools = JSON.parseObject(response,new TypeReference<PropertyRepairDetailTools>(){});
        return propertyRepairDetailTools;
    }
}

/*
 * Turns a JSON response string into a BaseServiceBean whose payload is a list of
 * PropertyPaymentBean. The anonymous fastjson TypeReference keeps that generic element type at
 * runtime.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class PropertyPaymentTools extends BaseServiceBean<ArrayList<PropertyPaymentBean>> {
    public static PropertyPaymentTools getPropertyPaymentTools(String response){
        PropertyPaymentTools propertyPaymentTools = JSON.parseObject(response,new TypeReference<PropertyPaymentTools>(){});
        return propertyPaymentTools;
    }
}

/*
 * Parses a JSON response into a BaseServiceBean whose payload is a list of VisitorBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VisitorBeanTools extends BaseServiceBean<ArrayList<VisitorBean>> {
    public static VisitorBeanTools getVisitorBeanTools(String json) {
        // Keeping the full generic type lets fastjson build each element as a VisitorBean.
        Type mType = new TypeReference<VisitorBeanTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

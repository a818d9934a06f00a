/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is a ComDynamicBeanOut
 * page, keeping that type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ComDynamicBeanTools extends BaseServiceBean<ComDynamicBeanOut> {



    public static ComDynamicBeanTools getComDynamicBeanTools(String jsonStr) {
        ComDynamicBeanTools result = JSON.parseObject(jsonStr, new TypeReference<ComDynamicBeanTools>() {
        });
        return result;
    }

}

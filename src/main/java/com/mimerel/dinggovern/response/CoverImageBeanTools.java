/*
 * Parses a JSON string with fastjson into a CoverImageBeanTools whose type argument is
 * CoverImageBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class CoverImageBeanTools extends BaseServiceBean<CoverImageBean> {
    public static CoverImageBeanTools getCoverImageBeanTools(String data) {
        return JSON.parseObject(data, new TypeReference<CoverImageBeanTools>() {
        });
    }
}

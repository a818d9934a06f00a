/*
 * Parses a JSON response into a BaseServiceBean carrying an SmsCodeBean payload.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class SmsCodeTools extends BaseServiceBean<SmsCodeBean> {
    public static SmsCodeTools getSmsCodeTools(String json) {
        // The anonymous subclass keeps the generic type for fastjson's payload binding.
        Type mType = new TypeReference<SmsCodeTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

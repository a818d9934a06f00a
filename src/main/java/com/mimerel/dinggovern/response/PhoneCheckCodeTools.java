/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to PhoneCheckCode. The
 * anonymous TypeReference subclass keeps that type for fastjson.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PhoneCheckCodeTools extends BaseServiceBean<PhoneCheckCode>{

    public static PhoneCheckCodeTools getPhoneCheckCodeTools(String json) {
        PhoneCheckCodeTools resultPhCodeTools= JSON.parseObject(json, new TypeReference<PhoneCheckCodeTools>() {
        });
        return resultPhCodeTools;
    }
}

/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to PersonFeeBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PersonFeeTools extends BaseServiceBean<PersonFeeBean> {

    public static PersonFeeTools getPersonFeeTools(String json) {
        PersonFeeTools propertyReportType= JSON.parseObject(json, new TypeReference<PersonFeeTools>() {
        });
        return propertyReportType;
    }
}

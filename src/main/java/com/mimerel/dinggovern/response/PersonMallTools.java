/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to the paged
 * PersonMallAllBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PersonMallTools extends BaseServiceBean<PersonMallAllBean> {

    public static PersonMallTools getPersonMallTools(String json) {
        PersonMallTools propertyReportType= JSON.parseObject(json, new TypeReference<PersonMallTools>() {
        });
        return propertyReportType;
    }
}

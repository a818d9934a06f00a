/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to
 * PropertyAddSubmitTwoBean, so the two option lists come back typed.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PropertyAddSubmitTwolistTools extends BaseServiceBean<PropertyAddSubmitTwoBean> {
        public static PropertyAddSubmitTwolistTools getPropertyAddSubmitTwolistTools(String json) {
        PropertyAddSubmitTwolistTools propertyReportType= JSON.parseObject(json, new TypeReference<PropertyAddSubmitTwolistTools>() {
        });
        return propertyReportType;
    }
}

/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to
 * ProperPaymentDetailBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ProperPaymentDetailTools extends BaseServiceBean<ProperPaymentDetailBean>{

    public static ProperPaymentDetailTools getProperPaymentDetailTools(String json) {
        ProperPaymentDetailTools propertyList= JSON.parseObject(json, new TypeReference<ProperPaymentDetailTools>() {
        });
        return propertyList;
    }
}

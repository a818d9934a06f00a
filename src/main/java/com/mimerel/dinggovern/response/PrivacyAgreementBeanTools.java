/*
 * Parses a JSON string into a BaseServiceBean whose payload is a boxed Integer, so a caller that
 * unboxes it must allow for null.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PrivacyAgreementBeanTools extends BaseServiceBean<Integer>{

    public static PrivacyAgreementBeanTools getPrivacyAgreementBeanTools(String json) {
        PrivacyAgreementBeanTools paymentFeeTools= JSON.parseObject(json, new TypeReference<PrivacyAgreementBeanTools>() {
        });
        return paymentFeeTools;
    }
}

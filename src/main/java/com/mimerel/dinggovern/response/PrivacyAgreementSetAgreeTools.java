/*
 * Parses a JSON string into a BaseServiceBean whose payload is a boxed Boolean. Unboxing a null
 * Boolean throws NullPointerException.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PrivacyAgreementSetAgreeTools extends BaseServiceBean<Boolean> {

    public static PrivacyAgreementSetAgreeTools getPrivacyAgreementSetAgreeTools(String json) {
        PrivacyAgreementSetAgreeTools paymentFeeTools= JSON.parseObject(json, new TypeReference<PrivacyAgreementSetAgreeTools>() {
        });
        return paymentFeeTools;
    }
}

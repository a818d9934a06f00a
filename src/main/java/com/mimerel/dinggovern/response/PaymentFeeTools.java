/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to PaymentFeeBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PaymentFeeTools extends BaseServiceBean<PaymentFeeBean>{


    public static PaymentFeeTools getPaymentFeeTools(String json) {
        PaymentFeeTools paymentFeeTools= JSON.parseObject(json, new TypeReference<PaymentFeeTools>() {
        });
        return paymentFeeTools;
    }

}

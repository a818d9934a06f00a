/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is a list of PaymentNotesBean.
 * The anonymous TypeReference keeps that element type for fastjson.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class PaymentNotesTools extends BaseServiceBean<ArrayList<PaymentNotesBean>>{

    public static PaymentNotesTools getPaymentNotesTools(String json) {
        PaymentNotesTools paymentNotesTools= JSON.parseObject(json, new TypeReference<PaymentNotesTools>() {
        });
        return paymentNotesTools;
    }
}

/*
 * Parses JSON text into a response whose payload is a list of GovernmentPhoneBean entries, using
 * fastjson and a TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class GovernmentPhoneTools extends BaseServiceBean<ArrayList<GovernmentPhoneBean>> {

    public static GovernmentPhoneTools getGovernmentPhoneTools(String str) {
        return JSON.parseObject(str, new TypeReference<GovernmentPhoneTools>() {
        });
    }
}

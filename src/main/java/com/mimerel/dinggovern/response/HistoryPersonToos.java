/*
 * Parses JSON text into a response carrying a list of PersonOrderBean records, with fastjson
 * reading the target type from a TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class HistoryPersonToos extends BaseServiceBean<ArrayList<PersonOrderBean>> {

    public static HistoryPersonToos getHistoryPersonTools(String str) {
        return JSON.parseObject(str, new TypeReference<HistoryPersonToos>() {
        });
    }
}

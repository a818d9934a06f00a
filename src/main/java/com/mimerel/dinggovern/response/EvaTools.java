/*
 * Parses JSON text into a response holding a list of EvaBean; the factory is named getEvaToos.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class EvaTools extends BaseServiceBean<ArrayList<EvaBean>> {

    public static EvaTools getEvaToos(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<EvaTools>() {
        });
    }
}

/*
 * Parses a JSON string with fastjson into a DecorationOrderTools whose BaseServiceBean type
 * argument is an ArrayList of DecorationBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class DecorationOrderTools extends BaseServiceBean<ArrayList<DecorationBean>> {
    public static DecorationOrderTools getDecorationOrderTools(String data) {
        return JSON.parseObject(data, new TypeReference<DecorationOrderTools>() {
        });
    }
}

/*
 * Parses JSON text into a response object whose payload is a list of GeneralServiceBean. Fastjson
 * throws on malformed text.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class GeneralServiceBeanTools extends BaseServiceBean<ArrayList<GeneralServiceBean>>{

    public static GeneralServiceBeanTools getGeneralServiceBeanTools(String str) {
        return JSON.parseObject(str,new TypeReference<GeneralServiceBeanTools>(){});
    }

}

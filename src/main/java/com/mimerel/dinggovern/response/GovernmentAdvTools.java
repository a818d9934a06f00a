/*
 * Turns JSON text into a response whose payload is a list of GovernmentAdvBean, read by fastjson
 * through a TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class GovernmentAdvTools extends BaseServiceBean<ArrayList<GovernmentAdvBean>>{

    public static GovernmentAdvTools getGovernmentAdvTools(String str) {
        return JSON.parseObject(str,new TypeReference<GovernmentAdvTools>(){});
    }
}

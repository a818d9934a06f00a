/*
 * Parses JSON text whose payload is a list of FarmBean into this type, using fastjson and a
 * TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class FarmTools  extends BaseServiceBean<ArrayList<FarmBean>>{

    public static FarmTools getFarmTools(String str) {
        return JSON.parseObject(str,new TypeReference<FarmTools>(){});
    }
}

/*
 * Parses JSON text into a response whose payload is one FarmBean, using fastjson with a
 * TypeReference to this class.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class FarmDetailTools extends BaseServiceBean<FarmBean> {

    public static FarmDetailTools getFarmDetailTools(String str) {
        return JSON.parseObject(str,new TypeReference<FarmDetailTools>(){});
    }
}

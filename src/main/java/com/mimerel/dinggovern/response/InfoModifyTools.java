/*
 * Parses a JSON string with fastjson into a response envelope whose payload is a plain String.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class InfoModifyTools extends BaseServiceBean<String> {
    public static InfoModifyTools getInfoModify(String josn){
        return JSON.parseObject(josn, new TypeReference<InfoModifyTools>(){});
    }
    public class InfoModifyBean{
    }
}

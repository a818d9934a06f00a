/*
 * Parses JSON text with fastjson into a response whose payload is a FacePersonOutSide page.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class FacePersonTools  extends BaseServiceBean<FacePersonOutSide>{
    public static FacePersonTools getFacePersonTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<FacePersonTools>(){});
    }
}

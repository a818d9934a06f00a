/*
 * Parses JSON text with fastjson into a response whose payload is a FaceCollectionOutside page of
 * counters and records.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class FaceCollectionTools extends BaseServiceBean<FaceCollectionOutside> {

    public static FaceCollectionTools getFaceCollectionTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<FaceCollectionTools>() {
        });
    }
}

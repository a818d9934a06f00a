/*
 * Parses JSON text with fastjson into a response whose payload is a list of FaceCommunityBean,
 * typed through the subclass.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class FaceCommunityTools  extends BaseServiceBean<ArrayList<FaceCommunityBean>> {

    public static FaceCommunityTools getFaceCommunityTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<FaceCommunityTools>() {
        });
    }
}

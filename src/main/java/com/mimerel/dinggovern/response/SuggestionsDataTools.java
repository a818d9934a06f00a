/*
 * Parses a JSON response into a BaseServiceBean whose payload is a list of SuggestionsBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SuggestionsDataTools extends BaseServiceBean<ArrayList<SuggestionsBean>> {
    public static SuggestionsDataTools getSuggestionsDataTools(String json) {
        // The full type lets fastjson create each list element as a SuggestionsBean.
        Type mType = new TypeReference<SuggestionsDataTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

/*
 * Parses a JSON response into a BaseServiceBean carrying a SuggestionsDetailBean payload.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

public class SuggestionsDetailTools extends BaseServiceBean<SuggestionsDetailBean> {

    public static SuggestionsDetailTools getSuggestionsDetailTools(String json) {
        // Capturing the concrete type lets fastjson bind the payload as SuggestionsDetailBean.
        Type mType = new TypeReference<SuggestionsDetailTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

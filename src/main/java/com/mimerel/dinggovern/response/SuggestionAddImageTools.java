/*
 * Parses a JSON response into a BaseServiceBean whose payload is a list of SuggestionAddImageBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SuggestionAddImageTools extends BaseServiceBean<ArrayList<SuggestionAddImageBean>> {

    public static SuggestionAddImageTools getSuggestionAddImageTools(String json) {
        // Capturing the whole type lets fastjson build each list element as a
        // SuggestionAddImageBean instead of a generic JSON object.
        Type mType = new TypeReference<SuggestionAddImageTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is a list of
 * ComKeyWordHistoryBean search-history entries, keeping the element type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class ComKeyWordHistoryTools extends BaseServiceBean<ArrayList<ComKeyWordHistoryBean>> {
    public static ComKeyWordHistoryTools getComKeyWordHistoryTools(String jsonStr) {
        ComKeyWordHistoryTools result = JSON.parseObject(jsonStr, new TypeReference<ComKeyWordHistoryTools>() {
        });
        return result;
    }

}

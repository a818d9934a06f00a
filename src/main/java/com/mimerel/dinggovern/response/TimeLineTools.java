/*
 * Parses a JSON response into a BaseServiceBean whose payload is a list of TimeLineModel.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimeLineTools extends BaseServiceBean<ArrayList<TimeLineModel>> {

    public static TimeLineTools getTimeLineTools(String json) {
        // The captured type lets fastjson create each list element as a TimeLineModel.
        Type mType = new TypeReference<TimeLineTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }

}

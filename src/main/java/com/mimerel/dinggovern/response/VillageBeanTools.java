/*
 * Parses a JSON response into a BaseServiceBean whose payload is a list of VillageBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VillageBeanTools extends BaseServiceBean<ArrayList<VillageBean>> {
    public static VillageBeanTools getVillageBeanTools(String json) {
        // Keeping the full generic type lets fastjson build each element as a VillageBean.
        Type mType = new TypeReference<VillageBeanTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }
}

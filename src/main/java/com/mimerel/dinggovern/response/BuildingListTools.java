/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is a list of
 * BuildingInfoBean, keeping the element type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class BuildingListTools extends BaseServiceBean<ArrayList<BuildingInfoBean>>{

    public static BuildingListTools getBuildingListTools(String jsonStr){
        BuildingListTools result = JSON.parseObject(jsonStr, new TypeReference<BuildingListTools>(){});
        return result;
    }

}

/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is a list of
 * BuildingRoomBean, keeping the element type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class BuildingRoomTools extends BaseServiceBean<ArrayList<BuildingRoomBean>>{

    public static BuildingRoomTools getBuildingRoomTools(String jsonStr){
        BuildingRoomTools result = JSON.parseObject(jsonStr, new TypeReference<BuildingRoomTools>(){});
        return result;
    }

}

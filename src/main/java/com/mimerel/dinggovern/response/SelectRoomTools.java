/*
 * Parses a JSON response string with fastjson into a BaseServiceBean whose payload is a list of
 * HouseAuthBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class SelectRoomTools extends BaseServiceBean<ArrayList<HouseAuthBean>> {
    public static SelectRoomTools getSelectRoomTools(String response){
        SelectRoomTools selectRoomTools = JSON.parseObject(response,new TypeReference<SelectRoomTools>(){});
        return selectRoomTools;
    }
}

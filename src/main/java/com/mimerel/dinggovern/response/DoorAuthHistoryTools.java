/*
 * Parses JSON text with fastjson into a BaseServiceBean whose payload is a list of
 * DoorAuthHistoryBean, with the subclass fixing that generic type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class DoorAuthHistoryTools extends BaseServiceBean<ArrayList<DoorAuthHistoryBean>> {

    public static DoorAuthHistoryTools getDoorAuthHistoryTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<DoorAuthHistoryTools>() {
        });
    }
}

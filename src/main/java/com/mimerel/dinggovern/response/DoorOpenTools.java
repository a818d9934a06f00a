/*
 * Parses JSON text with fastjson into a response whose payload is a list of DoorOpenBean entries.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class DoorOpenTools extends BaseServiceBean<ArrayList<DoorOpenBean>> {

    public static DoorOpenTools getDoorOpenTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<DoorOpenTools>() {
        });
    }
}

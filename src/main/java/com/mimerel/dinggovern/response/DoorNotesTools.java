/*
 * Parses JSON text with fastjson into a response whose payload is one DoorNotesBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class DoorNotesTools extends BaseServiceBean<DoorNotesBean> {

    public static DoorNotesTools getDoorNotesTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<DoorNotesTools>() {
        });
    }
}

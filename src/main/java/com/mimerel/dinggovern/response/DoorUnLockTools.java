/*
 * Parses JSON text into a response with an untyped Object payload, leaving callers to inspect or
 * cast it.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class DoorUnLockTools  extends BaseServiceBean<Object> {
    public static DoorUnLockTools getDoorUnLockTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<DoorUnLockTools>() {
        });
    }
}

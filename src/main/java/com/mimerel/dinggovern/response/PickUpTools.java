/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to PickUpOutSideBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PickUpTools extends BaseServiceBean<PickUpOutSideBean> {

    public static PickUpTools getPickUpTools(String json) {
        PickUpTools resultPhCodeTools = JSON.parseObject(json, new TypeReference<PickUpTools>() {
        });
        return resultPhCodeTools;
    }
}

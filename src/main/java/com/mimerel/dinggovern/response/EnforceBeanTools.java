/*
 * Parses JSON text with fastjson into a response whose payload is a list of EnforceBean; the
 * anonymous TypeReference carries the full type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class EnforceBeanTools  extends BaseServiceBean<ArrayList<EnforceBean>> {

        public static EnforceBeanTools getEnforceBeanTools(String jsonData) {
            return JSON.parseObject(jsonData, new TypeReference<EnforceBeanTools>() {
            });
        }
}

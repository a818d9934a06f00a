/*
 * Parses JSON text with fastjson into a response whose payload is a list of FamilyMemberBean
 * records.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class FamilyMemberTools extends BaseServiceBean<ArrayList<FamilyMemberBean>> {

    public static FamilyMemberTools getFamilyMemberTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<FamilyMemberTools>() {
        });
    }

}

/*
 * Parses a JSON string with fastjson into a CommunityListTools whose BaseServiceBean type argument
 * is an ArrayList of CommunityBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class CommunityListTools extends BaseServiceBean<ArrayList<CommunityBean>> {
    public static CommunityListTools getCommunityListTools(String data) {
        return JSON.parseObject(data, new TypeReference<CommunityListTools>() {
        });
    }
}

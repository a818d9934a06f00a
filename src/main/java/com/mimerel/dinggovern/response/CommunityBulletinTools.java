/*
 * Turns a JSON string into a CommunityBulletinTools via fastjson; the extends clause fixes the
 * type argument as an ArrayList of CommunityBulletinBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class CommunityBulletinTools extends BaseServiceBean<ArrayList<CommunityBulletinBean>> {
    public static CommunityBulletinTools getCommunityBulletins(String data) {
        return JSON.parseObject(data, new TypeReference<CommunityBulletinTools>() {
        });
    }
}

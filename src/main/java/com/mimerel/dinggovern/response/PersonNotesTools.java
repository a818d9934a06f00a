/*
 * Parses a JSON string into a BaseServiceBean holding a list of PersonNotesBean for member-card
 * payment records. The anonymous TypeReference keeps the list's element type.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

/**
 * 我的会员卡 缴费记录 返回数据
 */
public class PersonNotesTools extends BaseServiceBean<ArrayList<PersonNotesBean>>{

    public static PersonNotesTools getPersonNotesTools(String json) {
        PersonNotesTools resultByLoginTools= JSON.parseObject(json, new TypeReference<PersonNotesTools>() {
        });
        return resultByLoginTools;
    }
}

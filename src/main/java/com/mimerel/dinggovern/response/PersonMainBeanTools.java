/*
 * Parses a JSON string into a BaseServiceBean whose type parameter is bound to PersonMainBeanAll.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class PersonMainBeanTools extends BaseServiceBean<PersonMainBeanAll> {

    public static PersonMainBeanTools getPersonMainBeanTools(String json) {
        PersonMainBeanTools resultByLoginTools= JSON.parseObject(json, new TypeReference<PersonMainBeanTools>() {
        });
        return resultByLoginTools;
    }
}

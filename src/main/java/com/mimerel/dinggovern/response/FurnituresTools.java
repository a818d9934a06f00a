/*
 * Turns JSON text into a response whose payload is a list of FurnitureBean, using fastjson with a
 * TypeReference to this class.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class FurnituresTools extends BaseServiceBean<ArrayList<FurnitureBean>> {

    public static FurnituresTools getFurnituresTools(String string) {
        return JSON.parseObject(string, new TypeReference<FurnituresTools>() {
        });
    }
}

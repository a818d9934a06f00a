/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is a list of
 * CategorySubBean, keeping the element type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class CategorySubTools extends BaseServiceBean<ArrayList<CategorySubBean>>{

    public static CategorySubTools getCategorySubTools(String jsonStr){
        CategorySubTools result = JSON.parseObject(jsonStr, new TypeReference<CategorySubTools>(){});
        return result;
    }

}

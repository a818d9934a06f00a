/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is AccountPaySubmitBean,
 * keeping that generic type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class AccountPaySubmitTools extends BaseServiceBean<AccountPaySubmitBean>{
    public static AccountPaySubmitTools getAccountPaySubmitTools(String jsonStr) {
        AccountPaySubmitTools result = JSON.parseObject(jsonStr, new TypeReference<AccountPaySubmitTools>(){});
        return result;
    }
}

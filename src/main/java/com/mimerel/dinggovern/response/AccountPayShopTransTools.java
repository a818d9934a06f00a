/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is AccountPayTransBean,
 * keeping that generic type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class AccountPayShopTransTools extends BaseServiceBean<AccountPayTransBean>{
    public static AccountPayShopTransTools getAccountPayShopTransTools(String jsonStr) {
        AccountPayShopTransTools result = JSON.parseObject(jsonStr, new TypeReference<AccountPayShopTransTools>(){});
        return result;
    }
}

/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is AccountPayBean,
 * keeping that generic type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class AccountPayShopTools extends BaseServiceBean<AccountPayBean>{
    public static AccountPayShopTools getAccountPayShopTools(String jsonStr) {
        AccountPayShopTools result = JSON.parseObject(jsonStr, new TypeReference<AccountPayShopTools>(){});
        return result;
    }
}

/*
 * Parses a JSON string with fastjson into a BaseServiceBean whose payload is a DecorationPayBean,
 * keeping that generic type through TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class AccountPayDecorTools extends BaseServiceBean<DecorationPayBean> {
    public static AccountPayDecorTools getAccountPayDecorTools(String jsonStr) {
        AccountPayDecorTools result = JSON.parseObject(jsonStr, new TypeReference<AccountPayDecorTools>() {
        });
        return result;
    }


}

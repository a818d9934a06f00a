/*
 * Parses JSON text into a response carrying one GoodsDataBean, using fastjson with a
 * TypeReference.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class GoodsDatasTools extends BaseServiceBean<GoodsDataBean> {

    public static GoodsDatasTools getGoodsDatasTools(String str) {
        return JSON.parseObject(str,new TypeReference<GoodsDatasTools>(){});
    }
}

/*
 * Parses a JSON response string with fastjson into a BaseServiceBean carrying a single
 * ReceiptAddressBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ReceiptAddressBeanTools extends BaseServiceBean<ReceiptAddressBean> {
    public static ReceiptAddressBeanTools getReceiptAddressBeanTools(String response){
        ReceiptAddressBeanTools receiptAddressBeanTools = JSON.parseObject(response,new TypeReference<ReceiptAddressBeanTools>(){});
        return receiptAddressBeanTools;
    }
}

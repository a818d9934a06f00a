/*
 * Parses a JSON response string with fastjson into a BaseServiceBean whose payload is a list of
 * ReceiptAddressBean, one per saved address.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class ReceiptAddressTools extends BaseServiceBean<ArrayList<ReceiptAddressBean>> {
    public static ReceiptAddressTools getReceiptAddressTools(String response){
        ReceiptAddressTools receiptAddressTools = JSON.parseObject(response,new TypeReference<ReceiptAddressTools>(){});
        return receiptAddressTools;
    }
}

/*
 * Parses a JSON response string with fastjson into a BaseServiceBean carrying one ShareQrInfoBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ShareQrInfoTools extends BaseServiceBean<ShareQrInfoBean> {
    public static ShareQrInfoTools getShareQrInfoTools(String response){
        ShareQrInfoTools shareInfoTools = JSON.parseObject(response,new TypeReference<ShareQrInfoTools>(){});
        return shareInfoTools;
    }
}

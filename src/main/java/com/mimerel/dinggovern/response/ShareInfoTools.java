/*
 * Parses a JSON response string with fastjson into a BaseServiceBean carrying one ShareInfoBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ShareInfoTools extends BaseServiceBean<ShareInfoBean> {
    public static ShareInfoTools getShareInfoTools(String response){
        ShareInfoTools shareInfoTools = JSON.parseObject(response,new TypeReference<ShareInfoTools>(){});
        return shareInfoTools;
    }
}

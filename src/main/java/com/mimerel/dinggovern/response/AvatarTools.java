package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

/**
 * Reply of the avatar upload: data holds the URL of the stored picture.
 */
public class AvatarTools extends BaseServiceBean<AvatarTools.AvatarBean> {

    public static AvatarTools getAvatar(String json) {
        Type mType = new TypeReference<AvatarTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }

    public static class AvatarBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

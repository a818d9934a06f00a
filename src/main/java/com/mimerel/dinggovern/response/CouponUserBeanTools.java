/*
 * Parses a JSON string with fastjson into a CouponUserBeanTools whose type argument is
 * CouponUserBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class CouponUserBeanTools extends BaseServiceBean<CouponUserBean> {
    public static CouponUserBeanTools getCouponUserBeanTools(String data) {
        return JSON.parseObject(data, new TypeReference<CouponUserBeanTools>() {
        });
    }
}

/*
 * Parses a JSON string with fastjson into a CouponBeansTools whose BaseServiceBean type argument
 * is an ArrayList of CouponBean.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class CouponBeansTools extends BaseServiceBean<ArrayList<CouponBean>> {
    public static CouponBeansTools getCouponBeansTools(String data) {
        return JSON.parseObject(data, new TypeReference<CouponBeansTools>() {
        });
    }
}

/*
 * Holds the result of a phone number check: a description text and an int existence flag. Because
 * the flag is a primitive int, it reads 0 when the JSON omits it.
 */
package com.mimerel.dinggovern.response;

public class PhoneCheckCode {

    /**
     * desc : 手机号可用
     * isExist : 0
     */

    private String desc;
    private int isExist;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }
}

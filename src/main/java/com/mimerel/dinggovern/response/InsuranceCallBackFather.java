package com.mimerel.dinggovern.response;

/**
 * What the app hands back to a page's script, as JSON: code 0 success, msg, and the result
 * object (a picture, or null).
 */
public class InsuranceCallBackFather {
    private int code;
    private String msg;
    private Object object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

package com.mimerel.dinggovern.response;

/**
 * The envelope of every server reply, {code, message, data}; the *Tools classes parse into
 * subclasses of it with fastjson, which fills the fields through the setters.
 */
public class BaseServiceBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

/*
 * Stores both parts as plain strings with no lookup or parsing. A null key or value is kept as
 * given.
 */
package com.mimerel.dinggovern.response;

/**
 * One {key, value} pair of the server configuration.
 */
public class SystemConfigEntity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

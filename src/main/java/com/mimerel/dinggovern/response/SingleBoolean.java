/*
 * Wraps one Boolean; because the type is boxed, it can hold null when no value was set.
 */
package com.mimerel.dinggovern.response;

public class SingleBoolean {
    private Boolean object;

    public Boolean getObject() {
        return object;
    }

    public void setObject(Boolean object) {
        this.object = object;
    }
}

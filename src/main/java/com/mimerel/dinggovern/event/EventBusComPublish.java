/*
 * Carries an int code and a String payload, both set only through setters; until then message
 * reads 0 and valueContent reads null.
 */
package com.mimerel.dinggovern.event;

public class EventBusComPublish {
    private int message;
    private String valueContent;

    public EventBusComPublish() {
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getValueContent() {
        return valueContent;
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
    }
}

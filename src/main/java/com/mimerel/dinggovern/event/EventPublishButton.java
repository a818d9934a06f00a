/*
 * Carries an int code, a second int value and a LableBean, all three set by the single
 * constructor.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.LableBean;

public class EventPublishButton {
    private int message;
    private int valueContent;
    private LableBean lableBean;

    /**
     * The first two parameters are both int, so swapping message and valueContent still compiles;
     * keep the order code, value, bean.
     */
    public EventPublishButton(int message, int valueContent, LableBean lableBean) {
        this.message = message;
        this.valueContent = valueContent;
        this.lableBean = lableBean;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getValueContent() {
        return valueContent;
    }

    public void setValueContent(int valueContent) {
        this.valueContent = valueContent;
    }

    public LableBean getLableBean() {
        return lableBean;
    }

    public void setLableBean(LableBean lableBean) {
        this.lableBean = lableBean;
    }
}

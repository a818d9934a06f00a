/*
 * Carries an int code and an optional ComKeyWordHistoryBean, picked by which constructor is used.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.ComKeyWordHistoryBean;

public class EventTiggerSearch {

    private int mMsg;

    private ComKeyWordHistoryBean keyWordHistoryBean;

    public EventTiggerSearch(int mMsg, ComKeyWordHistoryBean keyWordHistoryBean) {
        this.mMsg = mMsg;
        this.keyWordHistoryBean = keyWordHistoryBean;
    }

    /**
     * Code-only form: the bean stays null, so readers of getKeyWordHistoryBean must check for it.
     */
    public EventTiggerSearch(int mMsg) {
        this.mMsg = mMsg;
    }

    /**
     * Returns the stored bean itself, not a copy.
     */
    public ComKeyWordHistoryBean getKeyWordHistoryBean() {
        return keyWordHistoryBean;
    }

    public void setKeyWordHistoryBean(ComKeyWordHistoryBean keyWordHistoryBean) {
        this.keyWordHistoryBean = keyWordHistoryBean;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

/*
 * Carries an int code and, optionally, a list of ComKeyWordHistoryBean entries.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.ComKeyWordHistoryBean;

import java.util.ArrayList;

public class EventKeyWords {
    private int mMsg;

    private ArrayList<ComKeyWordHistoryBean> keywordsList;

    /**
     * Code-only form: keywordsList stays null, not empty, so readers must check it before
     * iterating.
     */
    public EventKeyWords(int mMsg) {
        this.mMsg = mMsg;
    }
    public EventKeyWords(int mMsg, ArrayList<ComKeyWordHistoryBean> keywordsList) {
        this.mMsg = mMsg;
        this.keywordsList = keywordsList;
    }

    /**
     * Returns the same list object that was stored, so edits made through it affect this event.
     */
    public ArrayList<ComKeyWordHistoryBean> getKeywordsList() {
        return keywordsList;
    }

    public void setKeywordsList(ArrayList<ComKeyWordHistoryBean> keywordsList) {
        this.keywordsList = keywordsList;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

/*
 * Carries an int code and an optional String keyword, chosen by which of the two constructors is
 * used.
 */
package com.mimerel.dinggovern.event;

public class EventSearchResult {
    private int mMsg;

    private String keyWord;


    public EventSearchResult(int mMsg, String keyWord) {
        this.mMsg = mMsg;
        this.keyWord = keyWord;
    }

    /**
     * Code-only form: keyWord stays null, so receivers reading getKeyWord must handle that case.
     */
    public EventSearchResult(int mMsg) {
        this.mMsg = mMsg;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int mMsg) {
        this.mMsg = mMsg;
    }
}

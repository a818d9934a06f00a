/*
 * Pairs an agreement state value with a flag that drives UI changes; the flag is set when the
 * object is built.
 */
package com.mimerel.dinggovern.response;

public class SingleHomeNewPrivacyAgreement {

    /**
     * The only constructor takes the flag, so every instance starts with a chosen flag and a
     * currentStateValue of 0 until setCurrentStateValue is called.
     */
    public SingleHomeNewPrivacyAgreement(int flag){
        this.messageActionFlag = flag;
    }
    private int currentStateValue;//当前协议的状态值
    private int messageActionFlag;//控制UI变化的标识值

    public int getCurrentStateValue() {
        return currentStateValue;
    }

    public void setCurrentStateValue(int currentStateValue) {
        this.currentStateValue = currentStateValue;
    }

    public int getMessageActionFlag() {
        return messageActionFlag;
    }

    public void setMessageActionFlag(int messageActionFlag) {
        this.messageActionFlag = messageActionFlag;
    }
}

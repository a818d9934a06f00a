/*
 * Pairs an int action code with a CouponBean, both taken by the only constructor.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.response.CouponBean;

public class EventCouponMessage {

    private int actionFlag;
    private CouponBean mMsgContent;

    public EventCouponMessage(int actionFlag, CouponBean mMsgContent) {
        this.actionFlag = actionFlag;
        this.mMsgContent = mMsgContent;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    /**
     * Accessor names drop the m prefix of the field; the bean reference is returned as stored, not
     * copied.
     */
    public CouponBean getMsgContent() {
        return mMsgContent;
    }

    public void setMsgContent(CouponBean mMsgContent) {
        this.mMsgContent = mMsgContent;
    }
}

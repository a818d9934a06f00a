/*
 * Carries an int code and an optional ISelectAble item.
 */
package com.mimerel.dinggovern.event;

import com.mimerel.dinggovern.ui.jdselect.ISelectAble;

public class EventBusReceiptSelector {

    private int message;
    private ISelectAble iSelectAble;

    /**
     * Code-only form: the item stays null, so receivers that read getiSelectAble must handle null.
     */
    public EventBusReceiptSelector(int message) {
        this.message = message;
    }
    /**
     * Full form, storing the given item reference as is.
     */
    public EventBusReceiptSelector(int message, ISelectAble iSelectAble) {
        this.message = message;
        this.iSelectAble = iSelectAble;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public ISelectAble getiSelectAble() {
        return iSelectAble;
    }

    public void setiSelectAble(ISelectAble iSelectAble) {
        this.iSelectAble = iSelectAble;
    }
}

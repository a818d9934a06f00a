/*
 * Contract for registering a result callback and asking for cancellation.
 */
package com.mimerel.dinggovern;

public interface BinderInterface {


    void addCallBack(ICallbackResult callback);

    public void callCancel();
}

/*
 * Callback that passes an integer count to its implementer.
 */
package com.mimerel.dinggovern.listener;

public interface IChangeCoutCallback {
    public void change(int count);
}

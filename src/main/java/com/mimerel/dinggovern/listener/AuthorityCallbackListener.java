/*
 * Callback with one no-argument action for the implementer to perform.
 */
package com.mimerel.dinggovern.listener;

public interface AuthorityCallbackListener {
    void doSomeThing();
}

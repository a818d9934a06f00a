package com.mimerel.dinggovern.listener;

/**
 * Callbacks for processing extra data and for handling a null page.
 */
public interface ErrorParentListener {
    void processExtraData();
    void methodPageNull();
}

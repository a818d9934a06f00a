package com.mimerel.dinggovern.listener;

/**
 * Callback holding only the processExtraData hook of ErrorParentListener, under a separate type.
 */
public interface ErrorParentSingleListener {
    void processExtraData();
}

package com.mimerel.dinggovern.listener;

/**
 * Callback with a single no-argument hook, JzvdStdShowShareDownLoad.
 */
public interface JzvdStdShowShareDownLoadListener {
    void JzvdStdShowShareDownLoad();
}

package com.mimerel.dinggovern;

/**
 * Receives the download progress that UpdateService reports, in percent.
 */
public interface ICallbackResult {
    void OnBackResult(int result);
}

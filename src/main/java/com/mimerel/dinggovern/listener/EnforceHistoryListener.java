package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.EnforceBean;

/**
 * Callback pair reporting which EnforceBean had its change or give-up button clicked.
 */
public interface EnforceHistoryListener {
    void buttonChangeClick(EnforceBean enforceBean);
    void buttonGiveUpClick(EnforceBean enforceBean);
}

/*
 * Single-method callback that hands a Session object to its implementer.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.Session;

public interface AfterListener {
    void afterListener(Session session);
}

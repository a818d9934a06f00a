/*
 * Callback set for a share action. Each method gets the SHARE_MEDIA platform, and onError also
 * gets the Throwable.
 */
package com.mimerel.dinggovern.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListenerInterface {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);

}

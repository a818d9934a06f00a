/*
 * Adapts a ShareListenerInterface to the share library's UMShareListener by forwarding each of the
 * four callbacks with the same arguments.
 */
package com.mimerel.dinggovern.ui.usercenter;

import com.mimerel.dinggovern.listener.ShareListenerInterface;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyCustomShareListener implements UMShareListener {

    /**
     * May be null. Every callback checks it, so a listener built with null quietly drops all share
     * events.
     */
    private ShareListenerInterface shareListenerInterface;

    public MyCustomShareListener(ShareListenerInterface shareListenerInterface){
        this.shareListenerInterface = shareListenerInterface;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if(shareListenerInterface != null){
            shareListenerInterface.onStart(share_media);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if(shareListenerInterface != null){
            shareListenerInterface.onResult(share_media);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if(shareListenerInterface != null){
            shareListenerInterface.onError(share_media, throwable);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if(shareListenerInterface != null){
            shareListenerInterface.onCancel(share_media);
        }
    }
}

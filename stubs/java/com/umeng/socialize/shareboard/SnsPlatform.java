// Stand-in for the Umeng share SDK (com.umeng.socialize, not served):
// one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
    /** Null for an entry added with ShareAction.addButton. */
    public SHARE_MEDIA mPlatform;
}

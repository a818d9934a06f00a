/*
 * Holds one entry of a share panel: a display word, an int icon, an int index and the SnsPlatform
 * type from the Umeng social SDK. The getters and setters drop the m prefix of the fields, so the
 * properties are showWord, icon, index and platform.
 */
package com.mimerel.dinggovern.response;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Description : 分享
 */

public class ShareBean {
    private String mShowWord;
    private int mIcon;
    private int mIndex;
    private SnsPlatform mPlatform;

    public String getShowWord() {
        return mShowWord;
    }

    public void setShowWord(String mShowWord) {
        this.mShowWord = mShowWord;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int mIcon) {
        this.mIcon = mIcon;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public SnsPlatform getPlatform() {
        return mPlatform;
    }

    public void setPlatform(SnsPlatform mPlatform) {
        this.mPlatform = mPlatform;
    }
}

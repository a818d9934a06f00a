/*
 * The default body stores false under key p_isneed_advertising_preloading in MMKV's default
 * instance. Subclasses that override it must call super to keep that.
 */
package com.mimerel.dinggovern.listener;

import com.tencent.mmkv.MMKV;

public abstract class PreloadAdvertiseMentSubListener implements PreloadAdvertiseMentListener {
    @Override
    public void afterPreloadAdvertiseMent() {
        MMKV.defaultMMKV().encode("p_isneed_advertising_preloading", false);
    }
}

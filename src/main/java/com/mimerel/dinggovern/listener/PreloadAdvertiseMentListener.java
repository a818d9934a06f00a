/*
 * Single no-argument callback. PreloadAdvertiseMentSubListener gives it a default body.
 */
package com.mimerel.dinggovern.listener;

public interface PreloadAdvertiseMentListener {
    public void afterPreloadAdvertiseMent();
}

// Stand-in for com.youth.banner.listener.OnBannerListener (youth Banner 1.4, not served): told the
// position of the page that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

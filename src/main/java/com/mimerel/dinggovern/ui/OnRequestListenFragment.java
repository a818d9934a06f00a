/*
 * Callback NodataClicker invokes when the overlay is tapped while connected.
 */
package com.mimerel.dinggovern.ui;

import android.view.View;

/**
 * describe 无数据页面点击回调
 */
interface  OnRequestListenFragment {
    void onClickNodata(View v);
}

/*
 * Binds footer rows on the door page. Each row shows the same fixed icon and the device name, and
 * a tap forwards the row's DoorOpenBean to CallBackDoorFooterListener.clickLimitInFooter. The
 * listener is read at tap time, so it may be set before or after rows are bound.
 */
package com.mimerel.dinggovern.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.CallBackDoorFooterListener;
import com.mimerel.dinggovern.response.DoorOpenBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

/**
 * 门禁页面底部的条目
 */
public class DoorOpenFooterAdapter extends BaseQuickAdapter<DoorOpenBean, BaseViewHolder> {

    private CallBackDoorFooterListener callBackDoorFooterListener;

    public DoorOpenFooterAdapter(int layoutResId, @Nullable List<DoorOpenBean> data) {
        super(layoutResId, data);
    }

    public void setCallBackDoorFooterListener(CallBackDoorFooterListener callBackDoorFooterListener) {
        this.callBackDoorFooterListener = callBackDoorFooterListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DoorOpenBean doorOpenBean) {
        if (doorOpenBean != null) {
            TextView footerTextView = helper.getView(R.id.textviewdoorfooter);
            ImageView footerImageView = helper.getView(R.id.imageviewdoorfooter);
            // The icon does not depend on the item, so every footer row looks the same apart from
            // its name.
            footerImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconfkyy));
            CommUtils.setText(footerTextView, doorOpenBean.getDeviceName());
            // 条目点击回调
            RelativeLayout footerRelativeLayout = helper.getView(R.id.materialripplelayoutindoorfooter);
            // A new debouncing listener replaces the old one on each bind, so a recycled row
            // reports only its current bean. The debounce drops repeat taps that come too soon
            // after the previous one.
            footerRelativeLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (null != callBackDoorFooterListener) {
                        callBackDoorFooterListener.clickLimitInFooter(doorOpenBean);
                    }
                }
            });
        }

    }
}

/*
 * Binds each delivery-page bottom entry to a list row: the "more" layout is shown or removed by
 * the item's flag, then the title and info text are written through CommUtils.setText.
 */
package com.mimerel.dinggovern.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.DeliveryDesBottomBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

/**
 * 快递页面底部的条目列表
 */
public class DeliveryBottomAdapter extends BaseQuickAdapter<DeliveryDesBottomBean, BaseViewHolder> {

    public DeliveryBottomAdapter(int layoutResId, @Nullable List<DeliveryDesBottomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliveryDesBottomBean item) {
        // ObjectUtils.isEmpty returns true for null, so a null item binds nothing.
        if (!ObjectUtils.isEmpty(item)) {
            RelativeLayout layoutContentMore = helper.getView(R.id.layoutcontentpickupmore);
            // Both branches set visibility explicitly because recycled row views keep the previous
            // item's state; GONE rather than INVISIBLE also frees the space the layout took.
            if (item.isShowMoreButton()) {
                layoutContentMore.setVisibility(View.VISIBLE);
            } else {
                layoutContentMore.setVisibility(View.GONE);
            }
            CommUtils.setText((TextView) helper.getView(R.id.texttitledesadapter), item.getTitleName());
            CommUtils.setText((TextView) helper.getView(R.id.texttitleinfoadapter), item.getInfo());
        }

    }
}

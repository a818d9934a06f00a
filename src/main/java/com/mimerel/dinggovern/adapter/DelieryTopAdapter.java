/*
 * Binds the delivery-mode choices as rounded chips. Each chip shows its mode name, takes a text
 * size from the screen width, and looks filled or outlined according to the item's checked flag.
 * Chip clicks are registered as child clicks; this adapter only reads the checked flag and never
 * changes it.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.DeliveryTypeTopBean;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class DelieryTopAdapter extends BaseQuickAdapter<DeliveryTypeTopBean, BaseViewHolder> {
    public DelieryTopAdapter(int layoutResId, @Nullable List<DeliveryTypeTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryTypeTopBean item) {
        // An empty item skips binding and leaves the recycled chip unchanged.
        if (!ObjectUtils.isEmpty(item)) {

            String name = item.getDistributionModeName();
            helper.setText(R.id.textviewcatetopdeliery, TextUtils.isEmpty(name) ? "" : name);
            RoundTextView textviewcatetopdeliery = helper.getView(R.id.textviewcatetopdeliery);
            // Width in pixels picks the size: up to 720 gives 11sp, 721 to 1080 gives 13sp, and
            // above 1080 gives 14sp. A width of exactly 720 falls in the smallest band.
            if (ScreenUtils.getScreenWidth() <= 720) {
                textviewcatetopdeliery.setTextSize(11);
            } else if (720 < ScreenUtils.getScreenWidth() && ScreenUtils.getScreenWidth() <= 1080) {
                textviewcatetopdeliery.setTextSize(13);
            } else if (ScreenUtils.getScreenWidth() > 1080) {
                textviewcatetopdeliery.setTextSize(14);
            }

            // Checked chips get white text with buttonnomcolor fill, stroke and pressed color.
            // Unchecked chips get dark text, white fill, and graybian stroke and pressed color.
            // Both branches set all four, so a reused chip never keeps the other look.
            if (item.isChecked()) {
                textviewcatetopdeliery.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                textviewcatetopdeliery.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.buttonnomcolor));
                textviewcatetopdeliery.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.buttonnomcolor));
                textviewcatetopdeliery.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mContext, R.color.buttonnomcolor));
            } else {
                textviewcatetopdeliery.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
                textviewcatetopdeliery.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                textviewcatetopdeliery.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.graybian));
                textviewcatetopdeliery.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mContext, R.color.graybian));
            }

            // Registers the chip's id with BaseQuickAdapter, so its clicks reach the item-child
            // click listener together with the position.
            helper.addOnClickListener(R.id.textviewcatetopdeliery);
        }
    }
}

/*
 * Binds a borrowable commodity row: image, name, available and total counts, storage location and
 * a checkbox. Both counts arrive as strings and default to "0" when null or empty. An available
 * count of exactly "0" shows an extra layout on the row, and any other count hides it. Image taps
 * are forwarded through the item-child click listener, and the checkbox mirrors the bean's checked
 * flag on each bind.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.CommodityBorrowBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class CommodityBorrowAdapter extends BaseQuickAdapter<CommodityBorrowBean, BaseViewHolder> {
    public CommodityBorrowAdapter(int layoutResId, @Nullable List<CommodityBorrowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommodityBorrowBean item) {
        if (item != null) {
            ImageView image = helper.getView(R.id.imageviewinborrow);
            TextView textView = helper.getView(R.id.textviewcommodityname);
            TextView surplusnumest = helper.getView(R.id.textviewsurpluscount);
            TextView textviewtotalcount = helper.getView(R.id.textviewtotalcount);
            TextView textView2 = helper.getView(R.id.textviewsaddressinborrow);
            CheckBox checkBox = helper.getView(R.id.checkboxinborrow);
            CommUtils.setButtonDrawable(checkBox);

            LinearLayout layoutzz = helper.getView(R.id.realtimeblurviewinborrow);

            String imgUrl = item.getSource();
            String goodsLength = item.getGoodsName();
            // A null or empty available amount becomes "0", so the later checks never see null.
            String surplusnum = "0";
            if (!TextUtils.isEmpty(item.getAvailableAmount())) {
                surplusnum = item.getAvailableAmount();
            } else {
                surplusnum = "0";
            }

            String countq = "0";
            if (!TextUtils.isEmpty(item.getCount())) {
                countq = item.getCount();
            } else {
                countq = "0";
            }

            String textViewSWith = item.getStorageLocation();
            // centerCrop scales the image to fill the view and crops any overflow. One drawable
            // serves as placeholder, error and fallback.
            GlideApp.with(mContext)
                    .load(imgUrl.trim())
                    .centerCrop()
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into(image);
            CommUtils.setText(textView, goodsLength);
            if (!TextUtils.isEmpty(surplusnum)) {
                CommUtils.setText(surplusnumest, surplusnum);
                // This is an exact string match. "0" shows the layout, while "5" hides it with
                // GONE. "00" or "0.0" would also hide it.
                if (TextUtils.equals("0", surplusnum)) {
                    layoutzz.setVisibility(View.VISIBLE);
                } else {
                    layoutzz.setVisibility(View.GONE);
                }
            } else {
                CommUtils.setText(surplusnumest, "0");
                layoutzz.setVisibility(View.VISIBLE);
            }

            // Total count comes from the item's count string, already defaulted to "0" above.
            if (!TextUtils.isEmpty(countq)) {
                CommUtils.setText(textviewtotalcount, countq);
            } else {
                CommUtils.setText(textviewtotalcount, "0");
            }
            CommUtils.setText(textView2, textViewSWith);

            // Setting the state on each bind stops a recycled row from carrying another item's
            // selection.
            if (item.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Taps on the image reach the item-child click listener with this row's position.
            helper.addOnClickListener(R.id.imageviewinborrow);
        }
    }
}

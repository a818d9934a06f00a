/*
 * Binds one of the user's own borrow records: borrow number, borrower address, status, borrow
 * info, storage location, time and item image. The return flag picks both the status text and its
 * colour, and the other fields are copied straight from the bean through CommUtils.setText.
 */
package com.mimerel.dinggovern.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.CommodityBorrowMineBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class CommodityBorrowMineAdapter extends BaseQuickAdapter<CommodityBorrowMineBean, BaseViewHolder> {
    public CommodityBorrowMineAdapter(int layoutResId, @Nullable List<CommodityBorrowMineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommodityBorrowMineBean item) {
        // A null item leaves the holder untouched.
        if (item != null) {
            TextView textView1 = helper.getView(R.id.textviewnoincommditymine);
            TextView textViewhouseinfo = helper.getView(R.id.textviewhouseinfoinmoditymine);
            TextView textViewstate = helper.getView(R.id.textviewstateincommoditymine);
            ImageView imageView = helper.getView(R.id.imageviewinborrowmine);
            TextView textView2 = helper.getView(R.id.textviewmoditynamesinmoditymine);
            TextView textView3 = helper.getView(R.id.textviewsaddressinborrowmine);
            TextView textView4 = helper.getView(R.id.textviewtimeinmoditymine);

            String No = item.getBorrowNO();
            String houseinfo = item.getBorrowerAddress();
            int isReturn = item.getIsReturn();
            String imgurl = item.getSource();
            String borrowInfo = item.getBorrowInfo();
            String borrowaddress = item.getStorageLocation();
            String time = item.getBorrowTime();

            CommUtils.setText(textView1, No);
            // A flag of 0 shows "使用中" in borrowstateuseingcolor, and 1 shows "已归还" in grayshop.
            // Any other value leaves the label and colour from the recycled row.
            if (isReturn == 0) {
                CommUtils.setText(textViewstate, "使用中");
                textViewstate.setTextColor(ColorUtils.getColor(R.color.borrowstateuseingcolor));

            } else if (isReturn == 1) {
                CommUtils.setText(textViewstate, "已归还");
                textViewstate.setTextColor(ColorUtils.getColor(R.color.grayshop));
            }

            CommUtils.setText(textViewhouseinfo, houseinfo);
            CommUtils.setText(textView2, borrowInfo);
            CommUtils.setText(textView3, borrowaddress);
            CommUtils.setText(textView4, time);

            // The image is centre-cropped, and one drawable covers the placeholder, error and
            // fallback states.
            GlideApp.with(mContext)
                    .load(imgurl.trim())
                    .centerCrop()
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into(imageView);
        }
    }
}

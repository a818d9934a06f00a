/*
 * Binds a flat list of ParkingSpaceBean rows that show each space string, and hides the bottom
 * text view on the last row.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ParkingSpaceBean;

import java.util.List;

public class ParkingSpaceAdapter extends BaseQuickAdapter<ParkingSpaceBean, BaseViewHolder> {
    public ParkingSpaceAdapter(int layoutResId, List<ParkingSpaceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkingSpaceBean item) {
        // A null item skips binding, so the recycled row keeps whatever it last showed.
        if (null != item) {
            SuperTextView superTextView = helper.getView(R.id.textviewspacein);
            TextView textViewBottom = helper.getView(R.id.textviewparkingspacebottom);
            // The last row is found by comparing the holder position with the data size. Every
            // other row must set VISIBLE again, because a recycled view may arrive hidden.
            if (helper.getAdapterPosition() == getData().size() - 1) {//最后一条数据
                textViewBottom.setVisibility(View.GONE);
            } else {//非最后一条数据
                textViewBottom.setVisibility(View.VISIBLE);
            }
            String leftString = item.getParkSpaceStr();
            // An empty space string clears the text, because rows are recycled and the view
            // would otherwise keep whatever text it already had.
            if (!TextUtils.isEmpty(leftString)) {
                superTextView.setLeftString(leftString);
            } else {
                superTextView.setLeftString("");
            }
            //添加你需要设置点击事件的Item子控件id
            helper.addOnClickListener(R.id.textviewspacein);
        }
    }
}

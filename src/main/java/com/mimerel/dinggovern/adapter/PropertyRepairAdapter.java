/*
 * Binds repair requests to rows, showing the creation time, status text, house number, category
 * name and description, plus a category image loaded with Glide. The numeric status decides
 * whether the evaluation area shows, and within that case whether the signing area also shows.
 * Click listeners are registered on four child views so that the adapter's child-click handler
 * receives taps on them together with the row position.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PropertyRepairBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class PropertyRepairAdapter extends BaseQuickAdapter<PropertyRepairBean, BaseViewHolder> {
    public PropertyRepairAdapter(int layoutResId, List<PropertyRepairBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyRepairBean item) {
        String datetime = item.getCreateTime();
        String statedes = item.getRepairStatusInfo();
        int state = item.getRepairStatus();
        String communitybuilding = item.getHouseNo();
        String categoryimage = item.getImgUrl();
        // Type name and content are trimmed before display, so a value made only of whitespace
        // becomes empty and is shown as blank text.
        String category = item.getTypeName().trim();
        String categorydes = item.getContent().trim();
        // Whether this signature image value is empty is the sole test for showing the signing
        // area below.
        String tenantsautographimage = item.getTenantsautographimage();
        LinearLayout layoutpingjia = helper.getView(R.id.layoutpingjia);
        LinearLayout layoutworkerorderqianzi = helper.getView(R.id.layoutworkerorderqianzi);
        // 状态为20或21时显示评价布局
        if (state == 20
            || state == 21) {
            CommUtils.setViewVisible(layoutpingjia);
            // 未签字时显示签字布局
            if (TextUtils.isEmpty(tenantsautographimage)) {
                CommUtils.setViewVisible(layoutpingjia);
                CommUtils.setViewVisible(layoutworkerorderqianzi);
            } else {
                CommUtils.setViewGone(layoutworkerorderqianzi);
            }
        } else {
            // Any other status hides both areas, which also resets rows recycled from a status 20
            // or 21 item.
            CommUtils.setViewGone(layoutpingjia);
            CommUtils.setViewGone(layoutworkerorderqianzi);
        }

        helper.setText(R.id.textviewbaoxiutime,
                TextUtils.isEmpty(datetime) ? "" : datetime);
        helper.setText(R.id.textviewstatebaoxiu,
                TextUtils.isEmpty(statedes) ? "" : statedes);
        helper.setText(R.id.textviewcommunitbuilding,
                TextUtils.isEmpty(communitybuilding) ? ""
                        : communitybuilding);
        helper.setText(R.id.textviewcategory,
                TextUtils.isEmpty(category) ? "" : category);
        helper.setText(R.id.textviewbaoxiucontent,
                TextUtils.isEmpty(categorydes) ? "" : categorydes);
        // The image URL is trimmed when present; a missing URL is passed on as null. The same
        // icon is used while loading, on failure and as the fallback.
        GlideApp.with(mContext)
                .load(categoryimage == null ? null : categoryimage.trim())
                .placeholder(R.drawable.iconerroryuan)
                .error(R.drawable.iconerroryuan)
                .fallback(R.drawable.iconerroryuan)
                .into((ImageView) helper.getView(R.id.imageviewcategory));
        // Registering these four ids lets the adapter's child-click listener tell which area was
        // tapped by its view id.
        helper.addOnClickListener(R.id.layoutcall);
        helper.addOnClickListener(R.id.layoutworkerorderqianzi);
        helper.addOnClickListener(R.id.layoutpingjia);
        helper.addOnClickListener(R.id.layoutlook);
    }
}

/*
 * Binds repair type entries to rows, showing an image loaded with Glide from the item's trimmed
 * URL, the type name and the second-level type name. Each text field is set to blank when its
 * value is empty.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PropertyRepairTransBean;

import java.util.List;

public class PropertyRepairTransAdapter extends BaseQuickAdapter<PropertyRepairTransBean, BaseViewHolder> {
    public PropertyRepairTransAdapter(int layoutResId, List<PropertyRepairTransBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PropertyRepairTransBean item) {
        String imagetransurl = item.getImgUrl();
        String typenamebx = item.getTypeName();
        String onetypename = item.getTwoStairRepairTypeName();
        // The same icon serves as placeholder, fallback and error image, so a recycled row never
        // keeps the previous row's picture while its own image loads or after it fails.
        GlideApp.with(mContext)
                .load(imagetransurl.trim()).placeholder(R.drawable.icon_errorfang)
                .fallback(R.drawable.icon_errorfang)
                .error(R.drawable.icon_errorfang)
                .into((ImageView) helper.getView(R.id.imageviewintransin));
        helper.setText(R.id.texttypename,
                TextUtils.isEmpty(typenamebx) ? "" : typenamebx);
        helper.setText(R.id.texttwostairrepairtypename,
                TextUtils.isEmpty(onetypename) ? "" : onetypename);
    }
}

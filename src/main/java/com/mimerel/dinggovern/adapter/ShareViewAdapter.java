/*
 * Binds share targets to rows of a label and an icon; each item supplies the label text and a
 * drawable resource id, which is set as the image view's background.
 */
package com.mimerel.dinggovern.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShareBean;

import java.util.List;

/**
 * 分享-适配器
 */

public class ShareViewAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public ShareViewAdapter(int layoutResId, List<ShareBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        if (item!=null){
            helper.setText(R.id.textviewinshare,item.getShowWord());
            ImageView imageview=helper.getView(R.id.imageinshare);
            // The drawable is looked up through the application context, so getIcon must return a
            // valid drawable resource id or the lookup throws.
            imageview.setBackground(ContextCompat.getDrawable(Utils.getApp(), item.getIcon()));
        }
    }
}

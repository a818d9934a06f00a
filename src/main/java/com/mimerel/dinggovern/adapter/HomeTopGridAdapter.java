/*
 * Fills a home-page grid in which each cell shows a name and an icon. Glide loads the icon from
 * the bean's purview URL. The bean's own local drawable is shown while loading, on error and for a
 * null model. A null item is not bound at all.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.HomeTopBean;

import java.util.List;

public class HomeTopGridAdapter extends BaseQuickAdapter<HomeTopBean, BaseViewHolder> {


    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public HomeTopGridAdapter(int layoutResId, @Nullable List<HomeTopBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeTopBean item) {
        // A null item skips every view update, so a recycled cell keeps whatever the previous item
        // set.
        if (item != null) {
            /**
             * 获取数据
             */
            String textMessage = item.getName();
            /**
             * 加载条目控件
             */
            ImageView imageinhometopitem = helper.getView(R.id.imageinhometopitem);

            helper.setText(R.id.textviewinhometopitem, TextUtils.isEmpty(textMessage) ? "" : textMessage);
            // centerInside scales the image to fit inside the view without cropping. The URL is
            // trimmed, so getPurviewUrl must not return null. The three fallbacks all use the
            // drawable from getImageViewResourceId.
            GlideApp.with(mContext).load(item.getPurviewUrl().trim()).centerInside().
                    error(ContextCompat.getDrawable(mContext, item.getImageViewResourceId())).
                    placeholder(ContextCompat.getDrawable(mContext, item.getImageViewResourceId()))
                    .fallback(ContextCompat.getDrawable(mContext, item.getImageViewResourceId())).
                    into(imageinhometopitem);

        }
    }
}

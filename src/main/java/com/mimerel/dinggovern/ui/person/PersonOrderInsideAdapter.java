/*
 * Loads each product image URL into the item's ImageView with Glide. The same drawable is used as
 * the placeholder while loading, on error and when the model is null. The URL is trimmed of
 * surrounding whitespace first. A null item starts no load, so a recycled view keeps whatever
 * image it last showed.
 */
package com.mimerel.dinggovern.ui.person;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;

import java.util.List;

/*=============================================================================
 *
 * 
 *
 *             Project Name  :  快递订单 订单
 *
 * 
 *============================================================================*/
public class PersonOrderInsideAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Session mSession;

    public PersonOrderInsideAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // The session is read from the adapter's context when the adapter is built.
        mSession = Session.get(mContext);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        if (item != null) {
            GlideApp.with(mContext)
                    .load(item.trim())
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into((ImageView) baseViewHolder.getView(R.id.imageviewinsideinperson));
        }
    }
}

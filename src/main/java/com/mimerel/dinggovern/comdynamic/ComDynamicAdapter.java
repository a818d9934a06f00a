/*
 * Binds one dynamic-feed entry into a card row: title, optional cover image, avatar, nickname and
 * the like, comment and read counts. The read flag colours the title and the liked flag colours
 * the like count and swaps its icon. A cover image is loaded only when its URL is non-empty;
 * otherwise the cover view is removed from the layout.
 */
package com.mimerel.dinggovern.comdynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ComDynamicBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.CenterCropRoundCornerTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ComDynamicAdapter extends BaseQuickAdapter<ComDynamicBean, BaseViewHolder> {

    /**
     * Passes the row layout id and backing list to `BaseQuickAdapter`, which calls `convert` per
     * visible row.
     */
    public ComDynamicAdapter(int layoutResId, List<ComDynamicBean> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ComDynamicBean item) {
        // A null item skips binding, leaving the recycled row's previous contents in place.
        if (item != null) {
            TextView title = helper.getView(R.id.textviewtitledynamic);//标题
            CommUtils.setText(title, item.getTitle());
            ImageView logo= helper.getView(R.id.imageviewdynamiclogo);//logo
            CircleImageView imageViewHeadCards = helper.getView(R.id.imageviewheadpush);//头像
            SuperTextView superTextView = helper.getView(R.id.textviewnicndynamic);//昵称
            // The nickname view is made non-clickable, non-focusable and disabled so it does not
            // take taps or focus.
            superTextView.setClickable(false);
            superTextView.setFocusable(false);
            superTextView.setEnabled(false);
            TextView zanCount = helper.getView(R.id.textviewzancounts);//点赞数量
            ImageView zan = helper.getView(R.id.imageviewdyzan);//点赞
            com.coorchice.library.SuperTextView pinluncount = helper.getView(R.id.supertextviewpinluncount);//评论
            com.coorchice.library.SuperTextView readCount= helper.getView(R.id.supertextviewyuedu);//阅读数
            if (!TextUtils.isEmpty(item.getCoverLogo())) {
                logo.setVisibility(View.VISIBLE);
                // The cover is sized to screen width by width × 150 / 335 in integer math; for
                // example, width 1080 gives 162000 / 335 = 483 pixels high. It is loaded with the
                // application context, so the request follows the app lifecycle rather than an
                // activity's.
                GlideApp.with(Utils.getApp())
                        .load(item.getCoverLogo().trim())
                        .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 150 / 335 )
                        .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(16)))
                        .into(logo);
            } else {
                // GONE rather than INVISIBLE, so an entry without a cover reserves no space for
                // it.
                logo.setVisibility(View.GONE);
            }

            // The avatar skips the disk cache, so each bind that misses the memory cache fetches
            // it again. The request is bound to the view, so rebinding replaces the earlier one.
            GlideApp.with(mContext)
                    .load(item.getPhotoUrl() == null ? null : item.getPhotoUrl().trim())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .placeholder(R.drawable.iconerroryuan)//默认
                    .error(R.drawable.iconerroryuan)//异常
                    .fallback(R.drawable.iconerroryuan)//异常
                    .centerCrop()
                    .into(imageViewHeadCards);

            superTextView.setLeftString(item.getNickName());
            //点赞
            CommUtils.setText(zanCount, String.valueOf(item.getSpotFabulousTotal()));

            // Only 1 and 0 recolour the title; any other value keeps the colour from the
            // previously bound item.
            if (item.getIsReaded() == 1) {
                title.setTextColor(ColorUtils.getColor(R.color.gray14));
            } else if (item.getIsReaded() == 0) {
                title.setTextColor(ColorUtils.getColor(R.color.dark));
            }
            // As with the read flag, a like value other than 0 or 1 leaves the earlier icon and
            // colour.
            if (item.getIsLiked() == 0) {
                zanCount.setTextColor(ColorUtils.getColor(R.color.grayshop));
                zan.setBackground(ContextCompat.getDrawable(mContext,R.drawable.iconzunsele));
            } else if (item.getIsLiked() == 1) {
                zanCount.setTextColor(ColorUtils.getColor(R.color.bgdynamic));
                zan.setBackground(ContextCompat.getDrawable(mContext,R.drawable.iconzseled));
            }
            // Counts are written through String.valueOf, so a zero shows as "0" rather than an
            // empty label.
            CommUtils.setText(pinluncount, String.valueOf(item.getCommentTotal()));
            CommUtils.setText(readCount, String.valueOf(item.getReadTotal()));

        }
    }

}

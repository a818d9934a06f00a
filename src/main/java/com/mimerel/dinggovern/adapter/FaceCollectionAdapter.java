/*
 * Binds face-collection entries to rows: name, phone, house and creation time as text, a visitor
 * tag, and a round head image loaded by Glide. The lock flag switches the row between a normal
 * look and a locked look. The locked look uses a grayscale image, gray text, a failure icon, a
 * visible overlay layout and a gray visitor tag. Taps on the head image are registered as child
 * clicks, so they reach the adapter's item-child click listener with this row's position.
 */
package com.mimerel.dinggovern.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.FaceCollectionBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

//面部识别中采集验证的适配器
public class FaceCollectionAdapter extends BaseQuickAdapter<FaceCollectionBean, BaseViewHolder> {

    public FaceCollectionAdapter(int layoutResId, @Nullable List<FaceCollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FaceCollectionBean item) {
        if (item != null) {
            String picUrl = item.getPicUrl();
            // 无头像地址时交给 Glide 显示 fallback 图
            String picUrlTrimmed = picUrl == null ? null : picUrl.trim();
            String trueName = item.getTrueName();
            String phone = item.getPhone();
            String houseView = item.getHouseView();
            String createTime = item.getCreateTime();
            int isLocked = item.getIsLocked();
            int isVisitor = item.getIsVisitor();
            CircleImageView imageviewheadinfoface = helper.getView(R.id.imageviewheadinfoface);
            TextView textviewnamefacecollection = helper.getView(R.id.textviewnamefacecollection);
            TextView textviewphonefacecollection = helper.getView(R.id.textviewphonefacecollection);
            TextView textviewlocationfacecollection = helper.getView(R.id.textviewlocationfacecollection);
            TextView textviewcreatetimefacecollection = helper.getView(R.id.textviewcreatetimefacecollection);
            ImageView imageviewstatefailureface = helper.getView(R.id.imageviewstatefailureface);
            RoundTextView buttonviewvisitorstag = helper.getView(R.id.buttonvisitorstag);
            LinearLayout realtimeblurviewinfacecollection = helper.getView(R.id.realtimeblurviewinfacecollection);
            //赋值部分
            CommUtils.setText(textviewnamefacecollection, trueName);
            CommUtils.setText(textviewphonefacecollection, phone);
            CommUtils.setText(textviewlocationfacecollection, houseView);
            CommUtils.setText(textviewcreatetimefacecollection, createTime);
            // Visitor tag visibility is set before the lock branch because that branch recolors
            // the tag only when it is visible.
            if (isVisitor == 1) {
                buttonviewvisitorstag.setVisibility(View.VISIBLE);
            } else {
                buttonviewvisitorstag.setVisibility(View.GONE);
            }
            // isLocked 1 gives the locked look, loading the head through a
            // GrayscaleTransformation, and 0 gives the normal one. Every view the locked branch
            // changes is set back in the normal branch, so recycled rows switch cleanly between
            // the two.
            if (isLocked == 1) {
                //灰色显示
                GlideApp.with(mContext)
                        .load(picUrlTrimmed)
                        .centerInside()
                        .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()))
                        .error(ContextCompat.getDrawable(mContext, R.drawable.defaulttou))
                        .placeholder(ContextCompat.getDrawable(mContext, R.drawable.defaulttou))
                        .fallback(ContextCompat.getDrawable(mContext, R.drawable.defaulttou))
                        .into(imageviewheadinfoface);
                textviewnamefacecollection.setTextColor(ColorUtils.getColor(R.color.graydynamic));
                textviewphonefacecollection.setTextColor(ColorUtils.getColor(R.color.graydynamic));
                textviewlocationfacecollection.setTextColor(ColorUtils.getColor(R.color.graydynamic));
                // The failure icon and overlay layout are shown only for locked entries and hidden
                // again for unlocked ones.
                imageviewstatefailureface.setVisibility(View.VISIBLE);
                realtimeblurviewinfacecollection.setVisibility(View.VISIBLE);
                // Checking visibility here recolors the tag only for visitors. Background, pressed
                // background, stroke and pressed stroke all get the same color so the tag looks
                // the same when pressed.
                if (buttonviewvisitorstag.getVisibility() == View.VISIBLE) {
                    //访客标记变灰色
                    buttonviewvisitorstag.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.gray14));
                    buttonviewvisitorstag.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.gray14));
                    buttonviewvisitorstag.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.gray14));
                    buttonviewvisitorstag.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.gray14));
                }
            } else if (isLocked == 0) {
                // Same request as the locked branch without the grayscale transform: placeholder
                // while loading, error image on failure, and fallback when the address is null,
                // all using the default head drawable.
                GlideApp.with(mContext)
                        .load(picUrlTrimmed)
                        .centerInside()
                        .error(ContextCompat.getDrawable(mContext, R.drawable.defaulttou))
                        .placeholder(ContextCompat.getDrawable(mContext, R.drawable.defaulttou))
                        .fallback(ContextCompat.getDrawable(mContext, R.drawable.defaulttou))
                        .into(imageviewheadinfoface);
                textviewnamefacecollection.setTextColor(ColorUtils.getColor(R.color.dark));
                textviewphonefacecollection.setTextColor(ColorUtils.getColor(R.color.dark));
                textviewlocationfacecollection.setTextColor(ColorUtils.getColor(R.color.dark));
                imageviewstatefailureface.setVisibility(View.GONE);
                realtimeblurviewinfacecollection.setVisibility(View.GONE);
                if (buttonviewvisitorstag.getVisibility() == View.VISIBLE) {
                    //访客标记恢复正常颜色
                    buttonviewvisitorstag.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.buttoncolorface));
                    buttonviewvisitorstag.getDelegate().setBackgroundPressColor(ColorUtils.getColor(R.color.buttoncolorface));
                    buttonviewvisitorstag.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.buttoncolorface));
                    buttonviewvisitorstag.getDelegate().setStrokePressColor(ColorUtils.getColor(R.color.buttoncolorface));
                }
            }
            // Registering the head image as a child click lets the caller handle avatar taps
            // separately from taps on the rest of the row.
            helper.addOnClickListener(R.id.imageviewheadinfoface);//头像控件
        }
    }
}

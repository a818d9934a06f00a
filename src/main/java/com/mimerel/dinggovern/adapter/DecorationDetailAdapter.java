/*
 * Binds decoration plan cards that show the plan name and image, with the image height tied to
 * screen width. A spacer view is shown or hidden according to the order status.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.DecorationBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class DecorationDetailAdapter extends BaseQuickAdapter<DecorationBean, BaseViewHolder> {
    public DecorationDetailAdapter(int layoutResId, @Nullable List<DecorationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecorationBean item) {
        int orderStatus = item.getOrderStatus();
        String projectName = item.getProjectName();
        String projectImg = item.getProjectImg();


        ImageView imageviewindecorationindetail = helper.getView(R.id.imageviewindecorationindetail);
        // The height is the screen width / 1.7, truncated, so 720 pixels give 423.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() / 1.7));
        imageviewindecorationindetail.setLayoutParams(layoutParams1);

        helper.setText(R.id.textviewprogramindetail, "装修方案：" + (TextUtils.isEmpty(projectName) ? "" : projectName));


        TextView textviewzhanweiheight = helper.getView(R.id.textviewzhanweiheight);
        // Status 0 shows the spacer and 1 hides it. Any other status keeps the spacer's visibility
        // from the row's previous bind.
        if (orderStatus == 0) {
            CommUtils.setViewVisible(textviewzhanweiheight);
        } else if (orderStatus == 1) {
            CommUtils.setViewGone(textviewzhanweiheight);
        }

        // The URL is passed untrimmed. A null URL shows the fallback drawable, which also serves
        // as the placeholder and the error image.
        GlideApp.with(mContext).load(projectImg).placeholder(R.drawable.icon_error_bannerb)

                .error(R.drawable.icon_error_bannerb)
                .fallback(R.drawable.icon_error_bannerb).override(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() / 1.7)).into(imageviewindecorationindetail);

    }
}

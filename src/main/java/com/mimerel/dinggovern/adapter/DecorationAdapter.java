/*
 * Binds one decoration order card per DecorationBean: order number, status text, plan name,
 * payable amount with currency symbol, and a plan image. Missing strings show as empty after their
 * fixed labels, and the image height follows the screen width.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.DecorationBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class DecorationAdapter extends BaseQuickAdapter<DecorationBean, BaseViewHolder> {
    public DecorationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecorationBean item) {
        String orderNo = item.getOrderNo();//订单编号
        String orderStatusInfo = item.getOrderStatusInfo();//状态文字内容
        String projectName = item.getProjectName();//方案名字
        BigDecimal finalAmount = item.getFinalAmount();//应付金额
        String projectImg = item.getProjectImg();
        // Zero is shown when no amount is set; otherwise the amount passes through
        // CommUtils.formatComma2BigDecimal before display.
        BigDecimal validAmountFormat = CommUtils.valueOf(0.0);
        if (finalAmount != null) {
            validAmountFormat = CommUtils.formatComma2BigDecimal(finalAmount);
        }


        ImageView imagevieawindecoration = helper.getView(R.id.imagevieawindecoration);
        // The height is the screen width divided by 1.7, truncated by the int cast, so a
        // 1080-pixel-wide screen gives 635.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() / 1.7));
        imagevieawindecoration.setLayoutParams(layoutParams1);

        helper.setText(R.id.textviewordernumberdecoration, "订单编号：" + (TextUtils.isEmpty(orderNo) ? "" : orderNo));
        helper.setText(R.id.textViewstatedecoration, TextUtils.isEmpty(orderStatusInfo) ? "" : orderStatusInfo);
        helper.setText(R.id.textviewprogram, "装修方案：" + (TextUtils.isEmpty(projectName) ? "" : projectName));
        // Uses the same currency lookup as the coupon cards: MMKV key p_currencysymbol, otherwise
        // the string resource.
        helper.setText(R.id.textpricetotalinlistdoc, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + validAmountFormat.toString());

        // A null URL is passed on as null, which makes Glide show the fallback drawable. The same
        // drawable serves as the placeholder while loading and as the error image on failure.
        GlideApp.with(mContext).load(projectImg == null ? null : projectImg.trim()).placeholder(R.drawable.icon_error_bannerb)
                .error(R.drawable.icon_error_bannerb)
                .fallback(R.drawable.icon_error_bannerb)
                .override(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() / 1.7))
                .into(imagevieawindecoration);
    }
}

/*
 * Binds a coupon row of the user's coupon list: currency symbol, amount, description, a tag and
 * background styled by coupon type, the name, and the validity range. The currency symbol comes
 * from a Session object fetched once in the constructor, not from MMKV. Types 1, 2 and 3 each get
 * their own drawable, label and colour. Every other value uses the generic coupon style.
 */
package com.mimerel.dinggovern.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*
 * 优惠券
 * */
public class CouponMineAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Held for the adapter's whole life and read on every bind for the currency symbol.
     */
    private Session mSession;

    public CouponMineAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
        // Fetched once here and reused for every row, so the symbol is not looked up per bind.
        mSession = Session.get(mContext);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean item) {
        // All views are looked up on every bind, because the holder can come from any earlier row.
        LinearLayout layouttag = helper.getView(R.id.layoutcouponleft);
        RoundTextView roundTextView = helper.getView(R.id.textviewtagnameincoupon);
        TextView couponNameView = helper.getView(R.id.textviewcouponname);
        TextView timeView = helper.getView(R.id.textviewtimeincoupon);

        TextView textViewFuHao = helper.getView(R.id.textviewfuhao);
        TextView textViewAmount = helper.getView(R.id.textviewamountcontent);
        TextView textViewinfo = helper.getView(R.id.textviewcoupondes);

        // The fractional part is kept, so 8.80 shows as 8.8.
        BigDecimal bg = item.getCouponAmount();
        String amount = "0";
        if (bg != null) {
            // toPlainString keeps a value such as 100 from appearing as 1E+2 once trailing zeros
            // are stripped.
            amount = bg.stripTrailingZeros().toPlainString();
        }
        String info = item.getCouponInfo();//优惠券说明
        int couponType = item.getCouponType();// 优惠活动类型 1团购 2缴费 3家装 4 优惠
        String couponName = item.getCouponName();
        Date begin = item.getBeginTime();
        Date end = item.getEndTime();

        // A missing begin or end date gives an empty string, so that side of the range is blank.
        String startime = "";
        if (!ObjectUtils.isEmpty(begin)) {
            startime = TimeUtils.date2String(begin, new SimpleDateFormat("yyyy.MM.dd"));
        }
        String endtime = "";
        if (!ObjectUtils.isEmpty(end)) {
            endtime = TimeUtils.date2String(end, new SimpleDateFormat("yyyy.MM.dd"));
        }
        // The range is joined with "-" and no spaces. With only a begin date the text ends in "-".
        StringBuffer timeRange = new StringBuffer();
        timeRange.append(startime);
        timeRange.append("-");
        timeRange.append(endtime);
        CommUtils.setText(textViewFuHao, mSession.getCurrencySymbol());
        CommUtils.setText(textViewAmount, String.valueOf(amount));
        CommUtils.setText(textViewinfo, info);
        // Each branch sets four things: the left background drawable, the tag label, and one
        // colour used for both the tag's stroke and its fill. Type 2, for example, uses
        // color_payment and couponpayment.
        if (couponType == 1) {
            layouttag.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.color_goods));
            CommUtils.setText(roundTextView, "商品团购券");
            roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(Utils.getApp(), R.color.coupongoods));
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.coupongoods));
        } else if (couponType == 2) {
            layouttag.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.color_payment));
            CommUtils.setText(roundTextView, "物业缴费券");
            roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(Utils.getApp(), R.color.couponpayment));
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.couponpayment));
        } else if (couponType == 3) {
            layouttag.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.color_homebuy));
            CommUtils.setText(roundTextView, "家装团购券");
            roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(Utils.getApp(), R.color.couponhomebuy));
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.couponhomebuy));
        } else {
            // This branch covers 4 and any value not listed, such as 0, with the color_shape
            // background and biaotigreen tag.
            layouttag.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.color_shape));
            CommUtils.setText(roundTextView, "优惠券");
            roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(Utils.getApp(), R.color.biaotigreen));
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.biaotigreen));
        }

        // Name and range go through CommUtils.setText like the other text fields.
        CommUtils.setText(couponNameView, couponName);
        CommUtils.setText(timeView, timeRange.toString());
    }
}

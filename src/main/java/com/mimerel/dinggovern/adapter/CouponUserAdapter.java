/*
 * Binds one coupon card per CouponBean in a RecyclerView list: amount with currency symbol,
 * minimum-spend text, type tag, name split over two lines, validity dates, usage-record badge and
 * an optional expandable detail. The card's left background is loaded asynchronously with Glide,
 * and a Palette of that bitmap colors the tag. Both callbacks check a tag on the row, so a
 * recycled row never receives another coupon's image or color.
 */
package com.mimerel.dinggovern.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CouponUserAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponUserAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        // An empty item returns early, so the row keeps whatever it showed before.
        if (ObjectUtils.isEmpty(item)) {
            return;
        }

        RelativeLayout layoutcouponleftuser = helper.getView(R.id.layoutcouponleftuser);
        TextView textviewfuhaocouponuser = helper.getView(R.id.textviewfuhaocouponuser);
        TextView textviewamountcontentcouponuser = helper.getView(R.id.textviewamountcontentcouponuser);
        TextView textviewcouponcobdesuser = helper.getView(R.id.textviewcouponcobdesuser);
        RoundTextView textviewtagincoupontopuser = helper.getView(R.id.textviewtagincoupontopuser);
        TextView textviewcouponnameinoneuser = helper.getView(R.id.textviewcouponnameinoneuser);
        TextView textviewcouponnameintwouser = helper.getView(R.id.textviewcouponnameintwouser);
        TextView textviewtimeincouponbotuser = helper.getView(R.id.textviewtimeincouponbotuser);
        ImageView imageusagerecord = helper.getView(R.id.imageusagerecord);
        LinearLayout layoutxulinebot = helper.getView(R.id.layoutxulinebot);


        SuperTextView supertextdetailiNuser = helper.getView(R.id.supertextdetailinuser);

        ExpandableLayout expandable_layout_bot = helper.getView(R.id.expandable_layout_bot);
        TextView textviewdetaildesbot = helper.getView(R.id.textviewdetaildesbot);


        // The symbol comes from the default MMKV store under p_currencysymbol and falls back to
        // the string resource when that key is absent.
        String currencySymbol = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol));
        textviewfuhaocouponuser.setText(currencySymbol);


        // A null amount shows as 0. The fraction is kept, so 12.99 shows as 12.99.
        BigDecimal couponAmount = item.getCouponAmount();//金额
        String amount = "0";
        if (couponAmount != null) {
            // stripTrailingZeros drops extra zeros, so 12.50 becomes "12.5". toPlainString keeps
            // 100.00 as "100" instead of "1E+2".
            amount = couponAmount.stripTrailingZeros().toPlainString();//金额
        }

        // Four characters or fewer use 44sp, and anything longer uses 34sp. For example, "12.5"
        // gets 44 and "1000.5" (six characters) gets 34. The second test covers every remaining
        // length.
        if (String.valueOf(amount).length() <= 4) {
            textviewamountcontentcouponuser.setTextSize(44);
            CommUtils.setText(textviewamountcontentcouponuser, String.valueOf(amount));
        } else if (String.valueOf(amount).length() >= 5) {
            textviewamountcontentcouponuser.setTextSize(34);
            CommUtils.setText(textviewamountcontentcouponuser, String.valueOf(amount));
        }

        CommUtils.setText(textviewcouponcobdesuser, item.getCouponLowAmountInfo());


        String couponDetail = item.getCouponDetail();//详情
        // With detail text, the row shows the divider and the toggle and starts collapsed with the
        // down icon. Without it, both are hidden and the layout is collapsed, so a reused row
        // never keeps an open detail.
        if (!TextUtils.isEmpty(couponDetail)) {
            textviewdetaildesbot.setText(couponDetail);
            layoutxulinebot.setVisibility(View.VISIBLE);
            expandable_layout_bot.setExpanded(false);
            supertextdetailiNuser.setRightIcon(ContextCompat.getDrawable(mContext, R.drawable.iconbtndo));
            supertextdetailiNuser.setVisibility(View.VISIBLE);

            // The listener is set anew on each bind and captures this row's views. Each click
            // swaps the icon and then expands or collapses the layout.
            supertextdetailiNuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandable_layout_bot.isExpanded()) {
                        supertextdetailiNuser.setRightIcon(ContextCompat.getDrawable(mContext, R.drawable.iconbtndo));
                        expandable_layout_bot.collapse();
                    } else {
                        supertextdetailiNuser.setRightIcon(ContextCompat.getDrawable(mContext, R.drawable.iconbtnup));
                        expandable_layout_bot.expand();
                    }
                }
            });


        } else {
            layoutxulinebot.setVisibility(View.GONE);
            expandable_layout_bot.setExpanded(false);
            supertextdetailiNuser.setVisibility(View.GONE);
        }

        CommUtils.setText(textviewtagincoupontopuser, item.getCouponTypeInfo());//标签文字

        // The item is stored on the row under the R.id.layoutcouponleftuser key. The async
        // callbacks below compare against it by reference and return if the row has since been
        // bound to another coupon.
        helper.itemView.setTag(R.id.layoutcouponleftuser, item);
        GlideApp.with(mContext)
                .asBitmap()
                .load(item.getCouponImage().trim())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (helper.itemView.getTag(R.id.layoutcouponleftuser) != item) {
                            return;
                        }

                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);


                        // Palette runs in the background. The dominant swatch's color fills the
                        // tag, or the fixed biaocoupont color is used when there is no dominant
                        // swatch.
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(@Nullable Palette palette) {
                                if (helper.itemView.getTag(R.id.layoutcouponleftuser) != item) {
                                    return;
                                }
                                Palette.Swatch swatch = palette.getDominantSwatch();
                                if (swatch != null) {


                                    textviewtagincoupontopuser.getDelegate().setBackgroundColor(swatch.getRgb());


                                } else {
                                    textviewtagincoupontopuser.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.biaocoupont));
                                }
                            }
                        });


                        // The bitmap becomes the left panel's background right after Palette
                        // starts, without waiting for the color.
                        if (layoutcouponleftuser != null) {
                            layoutcouponleftuser.setBackground(bitmapDrawable);
                        }


                    }
                });

        // Only 0 and 1 change the badge; any other value leaves the visibility from the row's
        // previous bind.
        if (item.getIsUsageRecord() == 0) {
            imageusagerecord.setVisibility(View.GONE);
        } else if (item.getIsUsageRecord() == 1) {
            imageusagerecord.setVisibility(View.VISIBLE);
        }


        //优惠券左边
        String couponName = item.getCouponName();
        if (TextUtils.isEmpty(couponName)) {
            textviewcouponnameinoneuser.setText("");
            textviewcouponnameintwouser.setText("");
        } else {

            // The name is split by screen width in pixels: under 720 after 6 characters, from 720
            // to 1080 after 8, and over 1080 after 10. For example, a 12-character name on a
            // 1080-wide screen puts 8 characters on the first line and 4 on the second. A name
            // that fits leaves the second line empty.
            if (ScreenUtils.getScreenWidth() < 720) {
                if (couponName.length() > 6) {
                    String first = couponName.substring(0, 6);
                    String second = couponName.substring(6, couponName.length());
                    textviewcouponnameinoneuser.setText(first);
                    textviewcouponnameintwouser.setText(second);
                } else {
                    textviewcouponnameinoneuser.setText(couponName);
                    textviewcouponnameintwouser.setText("");
                }
            } else if ((720 <= ScreenUtils.getScreenWidth()) && (ScreenUtils.getScreenWidth() <= 1080)) {
                if (couponName.length() > 8) {
                    String first = couponName.substring(0, 8);
                    String second = couponName.substring(8, couponName.length());
                    textviewcouponnameinoneuser.setText(first);
                    textviewcouponnameintwouser.setText(second);
                } else {
                    textviewcouponnameinoneuser.setText(couponName);
                    textviewcouponnameintwouser.setText("");
                }
            } else if (ScreenUtils.getScreenWidth() > 1080) {
                if (couponName.length() > 10) {
                    String first = couponName.substring(0, 10);
                    String second = couponName.substring(10, couponName.length());
                    textviewcouponnameinoneuser.setText(first);
                    textviewcouponnameintwouser.setText(second);
                } else {
                    textviewcouponnameinoneuser.setText(couponName);
                    textviewcouponnameintwouser.setText("");
                }

            }
        }

        Date beginTime = item.getBeginTime();
        Date endTime = item.getEndTime();


        String Begintimestr = "";
        String endtimestr = "";
        // Each date is formatted as yyyy.MM.dd, and a missing date leaves its side empty. With
        // only a begin date the text ends in " - ", and with neither date it is just " - ".
        if (!ObjectUtils.isEmpty(beginTime)) {
            String beginTimestr = TimeUtils.date2String(beginTime, new SimpleDateFormat("yyyy.MM.dd"));
            Begintimestr = beginTimestr;
        }

        if (!ObjectUtils.isEmpty(endTime)) {
            String end_time = TimeUtils.date2String(endTime, new SimpleDateFormat("yyyy.MM.dd"));
            endtimestr = end_time;
        }

        String resutl = Begintimestr + " - " + endtimestr;
        textviewtimeincouponbotuser.setText(resutl);


    }
}

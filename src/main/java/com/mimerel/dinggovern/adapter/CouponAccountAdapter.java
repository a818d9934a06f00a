/*
 * Binds a coupon row with selection: currency symbol, amount, threshold text, type tag, a name
 * split over two lines, validity range and checkbox. The coupon image is loaded as a bitmap that
 * becomes the left panel's background. Palette then takes the image's dominant colour for the type
 * tag, and both steps finish asynchronously. The item is stored as the tag view's tag before
 * loading, and each callback checks it, so a row rebound to another coupon ignores late results.
 * The name is split by screen width in pixels, not by measured text width.
 */
package com.mimerel.dinggovern.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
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

public class CouponAccountAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponAccountAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean item) {
        if (!ObjectUtils.isEmpty(item)) {
            RelativeLayout layoutCouponLeft = helper.getView(R.id.layoutcouponleftaccou);
            TextView textviewfuhao = helper.getView(R.id.textviewfuhaocoupon);
            TextView textviewamountcontent = helper.getView(R.id.textviewamountcontentcoupon);
            TextView textviewcoupondes = helper.getView(R.id.textviewcouponcobdes);
            RoundTextView textviewcouponintop = helper.getView(R.id.textviewtagincoupontop);
            TextView textviewcouponnameinone = helper.getView(R.id.textviewcouponnameinone);
            TextView textviewnameintwo = helper.getView(R.id.textviewcouponnameintwo);
            TextView textviewtimeincouponbot = helper.getView(R.id.textviewtimeincouponbot);

            RelativeLayout relativeLayoutCheck = helper.getView(R.id.layoutcheckincoupon);
            CheckBox imagecouponselect = helper.getView(R.id.imagecouponselect);
            CommUtils.setButtonDrawable(imagecouponselect);
            SuperTextView superTextView = helper.getView(R.id.buttoncouponcou);
            // Some layouts may lack this button. Where it exists, this adapter always hides it.
            if (superTextView != null) {
                superTextView.setVisibility(View.GONE);
            }

            // The symbol comes from MMKV key "p_currencysymbol", with a string resource used when
            // the key is missing.
            textviewfuhao.setText(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)));

            BigDecimal bg = item.getCouponAmount();
            String amount = "0";
            // A null amount stays "0". toPlainString keeps a stripped value such as 100 from
            // showing as 1E+2.
            if (bg != null) {
                // The fraction is kept, so 12.50 shows as 12.5 and 0.99 as 0.99.
                amount = bg.stripTrailingZeros().toPlainString();
            }
            CommUtils.setText(textviewamountcontent, String.valueOf(amount));
            String lowamount = item.getCouponLowAmountInfo();
            CommUtils.setText(textviewcoupondes, lowamount);
            String type = item.getCouponTypeInfo();
            CommUtils.setText(textviewcouponintop, type);
            /**
             * 设置图片
             */
            textviewcouponintop.setTag(item);
            // The tag set just above identifies which coupon this load belongs to, because the
            // holder may be rebound before the bitmap arrives.
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(item.getCouponImage().trim())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // If the row now shows a different coupon, the bitmap is dropped so it
                            // cannot overwrite that coupon's background.
                            if (textviewcouponintop.getTag() != item) {
                                return;
                            }
                            // The bitmap is wrapped as a drawable so it can serve as the left
                            // panel background further down.
                            BitmapDrawable drawableMy = new BitmapDrawable(resource);
                            // Palette works in the background and calls back later, so the tag is
                            // checked again there: the row may have been rebound in between.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(@Nullable Palette palette) {
                                    if (textviewcouponintop.getTag() != item) {
                                        return;
                                    }
                                    Palette.Swatch dominantSwatch = palette.getDominantSwatch();
                                    // When no dominant swatch is found, the tag falls back to the
                                    // biaocoupont colour.
                                    if (dominantSwatch != null) {
                                        textviewcouponintop.getDelegate().setBackgroundColor(dominantSwatch.getRgb());
                                    } else {
                                        textviewcouponintop.getDelegate().setBackgroundColor(ColorUtils.getColor(R.color.biaocoupont));
                                    }
                                }
                            });
                            if (layoutCouponLeft != null) {
                                layoutCouponLeft.setBackground(drawableMy);
                            }
                        }
                    });

            String couponName = item.getCouponName();
            if (!TextUtils.isEmpty(couponName)) {
                // The line break depends on width: under 720 px at 6 characters, 720 to 1080
                // inclusive at 8, and above 1080 at 10. A 9-character name on a 1080 px screen
                // shows 8 characters, then 1 on the second line. Names at or under the limit clear
                // the second line.
                if (ScreenUtils.getScreenWidth() < 720) {
                    if (couponName.length() > 6) {
                        String before = couponName.substring(0, 6);
                        String after = couponName.substring(6, couponName.length());
                        textviewcouponnameinone.setText(before);
                        textviewnameintwo.setText(after);
                    } else {
                        textviewcouponnameinone.setText(couponName);
                        textviewnameintwo.setText("");
                    }

                } else if (720 <= ScreenUtils.getScreenWidth() && ScreenUtils.getScreenWidth() <= 1080) {
                    if (couponName.length() > 8) {
                        String before = couponName.substring(0, 8);
                        String after = couponName.substring(8, couponName.length());
                        textviewcouponnameinone.setText(before);
                        textviewnameintwo.setText(after);
                    } else {
                        textviewcouponnameinone.setText(couponName);
                        textviewnameintwo.setText("");
                    }
                } else if (ScreenUtils.getScreenWidth() > 1080) {
                    if (couponName.length() > 10) {
                        String before = couponName.substring(0, 10);
                        String after = couponName.substring(10, couponName.length());
                        textviewcouponnameinone.setText(before);
                        textviewnameintwo.setText(after);
                    } else {
                        textviewcouponnameinone.setText(couponName);
                        textviewnameintwo.setText("");
                    }
                }
            } else {
                textviewcouponnameinone.setText("");
                textviewnameintwo.setText("");
            }

            // Each date is formatted as yyyy.MM.dd, and a missing one becomes empty. With only an
            // end date the text is " - " followed by that date.
            Date begin = item.getBeginTime();
            Date end = item.getEndTime();
            String beginText = "";
            String endText = "";
            String time = "";
            if (!ObjectUtils.isEmpty(begin)) {
                beginText = TimeUtils.date2String(begin, new SimpleDateFormat("yyyy.MM.dd"));
            }

            if (!ObjectUtils.isEmpty(end)) {
                endText = TimeUtils.date2String(end, new SimpleDateFormat("yyyy.MM.dd"));
            }
            time = beginText + " - " + endText;
            textviewtimeincouponbot.setText(time);

            /**
             * 是否选中
             */

            if (item.getIsUsableOrDisable() == 1) {//可使用
                // A usable flag of 1 shows the check area and mirrors isChecked, while 0 hides it.
                // Any other value keeps the visibility the recycled row had.
                relativeLayoutCheck.setVisibility(View.VISIBLE);

                if (item.isChecked()) {
                    imagecouponselect.setChecked(true);
                } else {
                    imagecouponselect.setChecked(false);
                }

            } else if (item.getIsUsableOrDisable() == 0) {
                relativeLayoutCheck.setVisibility(View.GONE);
            }
        }
    }
}

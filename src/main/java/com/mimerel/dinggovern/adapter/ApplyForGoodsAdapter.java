/*
 * Binds a selectable product row of an apply list: price, name, cancel info, quantity, logo,
 * checkbox state and name colour. Selection is read from the bean flags on every bind, so a tap
 * only shows once the hosting screen changes the bean and refreshes the adapter. Two child views
 * are registered for clicks, so the screen handles selection and reason taps through the adapter's
 * item-child click listener, not here.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShopCartApplyforBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class ApplyForGoodsAdapter extends BaseQuickAdapter<ShopCartApplyforBean, BaseViewHolder> {
    public ApplyForGoodsAdapter(int layoutResId, @Nullable List<ShopCartApplyforBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCartApplyforBean item) {
        if (item != null) {
            CheckBox checkBox = helper.getView(R.id.imageviewselectiteminapply);
            // The button drawable is set again on each bind because the checkbox belongs to a
            // recycled holder.
            CommUtils.setButtonDrawable(checkBox);

            int count = item.getProductCount();
            String price = "";
            BigDecimal priceb = item.getSalesPrice();
            // A null price falls back to the symbol plus zero, so the price text is never just a
            // symbol. The symbol is read from MMKV key "p_currencysymbol", or from a string
            // resource when that key is missing.
            if (priceb != null) {
                price = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(priceb);
            } else {
                price = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(CommUtils.valueOf(Double.valueOf(0)));
            }
            if (!TextUtils.isEmpty(price)) {
                helper.setText(R.id.textviewshoppriceinapply, price);
            } else {
                helper.setText(R.id.textviewshoppriceinapply, "");
            }
            TextView textView = helper.getView(R.id.textvewititlenameinapply);
            ImageView imageviewfen = helper.getView(R.id.imageviewiconright);
            // The right-hand icon shows only when a cancel reason exists. GONE, rather than
            // INVISIBLE, means it takes no space when hidden.
            if (TextUtils.isEmpty(item.getCancelReason())) {
                imageviewfen.setVisibility(View.GONE);
            } else {
                imageviewfen.setVisibility(View.VISIBLE);
            }
            CommUtils.setText(textView, item.getProductFullName());

            // Empty info is written as "" so a reused row does not show another item's text.
            if (!TextUtils.isEmpty(item.getCancelInfo())) {
                helper.setText(R.id.textviewinfojieinapply, item.getCancelInfo());
            } else {
                helper.setText(R.id.textviewinfojieinapply, "");
            }

            if (!TextUtils.isEmpty(String.valueOf(count))) {
                // A count of 2 shows as "x2".
                helper.setText(R.id.textviewcountrightinapply, "x" + String.valueOf(count));
            } else {
                helper.setText(R.id.textviewcountrightinapply, "x" + "" + "0");
            }
            // The placeholder, error and fallback states all use the same drawable.
            GlideApp.with(mContext)
                    .load(item.getLogoImg().trim())
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into((ImageView) helper.getView(R.id.imageviewinapply));

            // A VIP receive flag of 1 forces the box checked whatever isCheckedApply says.
            // Otherwise 1 checks it and 0 unchecks it, and any other value leaves the recycled
            // checkbox as it was.
            if (item.getIsVipOrderReceive() == 1) {
                checkBox.setChecked(true);
            } else {
                if (item.getIsCheckedApply() == 1) {
                    checkBox.setChecked(true);
                } else if (item.getIsCheckedApply() == 0) {
                    checkBox.setChecked(false);
                }
            }
            // A cancel flag of 0 greys the name with gray14 and 1 makes it black. Other values
            // keep the colour the recycled view already had.
            if (item.getIsCancel() == 0) {
                textView.setTextColor(ColorUtils.getColor(R.color.gray14));
            } else if (item.getIsCancel() == 1) {
                textView.setTextColor(ColorUtils.getColor(R.color.black));
            }
            // These ids send taps to the item-child click listener along with the row position.
            helper.addOnClickListener(R.id.textviewselectiteminapply);
            helper.addOnClickListener(R.id.layoutcontentreasonright);
        }
    }


}

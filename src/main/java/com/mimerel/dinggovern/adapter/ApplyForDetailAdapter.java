/*
 * Binds one product row of an apply detail list from a ShopCartApplyforBean: its name, price with
 * a currency prefix, quantity and logo image. BaseQuickAdapter calls convert with a recycled
 * holder for each visible position. For that reason each field is written on every bind instead of
 * being left from an earlier row. The currency symbol comes from the default MMKV store under
 * "p_currencysymbol", with a string resource used when the key is absent.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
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

public class ApplyForDetailAdapter extends BaseQuickAdapter<ShopCartApplyforBean, BaseViewHolder> {
    public ApplyForDetailAdapter(int layoutResId, @Nullable List<ShopCartApplyforBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCartApplyforBean item) {
        // An empty item skips all binding, so the recycled holder keeps whatever the previous row
        // showed.
        if (!ObjectUtils.isEmpty(item)) {
            String img = item.getLogoImg();
            int count = item.getProductCount();
            // A null or empty name is written as "" so a reused row does not keep an older product
            // name.
            if (TextUtils.isEmpty(item.getProductFullName())) {
                helper.setText(R.id.textvewititlenameinapplydetail, "");
            } else {
                helper.setText(R.id.textvewititlenameinapplydetail, item.getProductFullName());
            }
            String price = "";
            // A null sales price is shown as the symbol plus zero, sent through the same
            // formatter, so a valid item never gets a bare symbol.
            BigDecimal priceb = item.getSalesPrice();
            if (priceb != null) {
                price = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(priceb);
            } else {
                price = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(CommUtils.valueOf(Double.valueOf(0)));
            }
            if (!TextUtils.isEmpty(price)) {
                helper.setText(R.id.textviewshoppriceinapplydetail, price);
            } else {
                helper.setText(R.id.textviewshoppriceinapplydetail, "");
            }
            if (!TextUtils.isEmpty(String.valueOf(count))) {
                // The quantity gets an "x" prefix, so a count of 3 shows as "x3".
                helper.setText(R.id.textviewcountrightinapplydetail, "x" + String.valueOf(count));
            } else {
                helper.setText(R.id.textviewcountrightinapplydetail, "x" + "" + "0");
            }
            // A null URL reaches Glide as null and shows the fallback drawable. A failed load
            // shows the error drawable, and the same image is also the placeholder.
            GlideApp.with(mContext)
                    .load(img == null ? null : img.trim())
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into((ImageView) helper.getView(R.id.imageviewinapplydetail));
        }
    }
}

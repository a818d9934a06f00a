/*
 * Binds one product line inside an order card: name, price, specification, quantity and image. How
 * the price shows depends on getIsVipOrderSon(): 0 shows the formatted sales price after the
 * stored currency symbol, and 1 blanks the price. Glide loads the image from the product's logo
 * URL.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

/**
 * 独立的订单商品item的更新数据
 */
public class OrderInsideAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    public OrderInsideAdapter(int layoutResId, List<ShopCartBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        if (null != item) {
            String imgUrl = item.getLogoImg();

            String productName = item.getProductFullName();
            String productSpecification = item.getSpecification();
            int productCount = item.getProductCount();

            helper.setText(R.id.textvewititlenameinside, TextUtils.isEmpty(productName) ? "" : productName);
            //会员订单的子商品隐藏掉价格
            if(item.getIsVipOrderSon() == 0){
            //设置取商品的现价
            BigDecimal salesPrice = item.getSalesPrice();
            // The price text joins the MMKV "p_currencysymbol" value (or the
            // yangjiaocurrencysymbol string resource if none is stored) with the amount formatted
            // by CommUtils.formatComma2BigDecimal.
            String priceStr;
            if (null != salesPrice) {

                priceStr = MMKV.defaultMMKV().decodeString(
                        "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(salesPrice);
            } else {
                // A null sales price is formatted as zero, so the row still shows the symbol and a
                // zero amount.
                priceStr = MMKV.defaultMMKV().decodeString(
                        "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0));
            }

            helper.setText(R.id.textviewshoppriceinside, TextUtils.isEmpty(priceStr) ? "" : priceStr);

        }else if(item.getIsVipOrderSon() == 1){
                // Sub-items of a VIP order clear the price text; values other than 0 and 1 leave
                // the price view untouched.
                helper.setText(R.id.textviewshoppriceinside, "");

        }

            helper.setText(R.id.textviewinfojieinside, TextUtils.isEmpty(productSpecification) ? "" : productSpecification);
            // The quantity gets an "x" prefix, so a count of 3 shows "x3".
            helper.setText(R.id.textviewcountrightinside, "x" + (TextUtils.isEmpty(String.valueOf(productCount)) ? "0" : String.valueOf(productCount)));

            // Whitespace around a non-null URL is trimmed before loading; one drawable serves as
            // placeholder, error and fallback image.
            ImageView imageViewinside = helper.getView(R.id.imageviewinside);
            // A null imgUrl is passed through as null so the fallback image is shown.
            GlideApp.with(mContext).load(imgUrl == null ? null : imgUrl.trim())
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into(imageViewinside);
        }
    }
}

/*
 * Binds each product line of an order as one row: logo, full name, sale price with currency
 * symbol, specification and a "x" count. FurnitureAdapter and FurnitureDetailAdapter both use it
 * as their nested product list. A white separator view at the bottom of each row is hidden on the
 * last row, so separators appear only between products.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class FurnitureInsideAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public FurnitureInsideAdapter(int layoutResId, @Nullable List<ShopCartBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        /**
         * 获取数据
         */
        String logoImage = item.getLogoImg();
        String itemTitle = item.getProductFullName();
        //价格
        BigDecimal priceamount = item.getSalesPrice();
        String pricestr;
        // A null price is formatted as zero, so the price text always has the symbol followed by a
        // formatted number. The symbol comes from the MMKV key "p_currencysymbol", or the string
        // resource when that key is not set.
        if (priceamount != null) {
            pricestr = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(priceamount);
        } else {
            pricestr = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0d));
        }
        String infojue = item.getSpecification();
        int numbers = item.getProductCount();
        /**
         * 找出商品的所有控件
         */
        ImageView imageviewinright = helper.getView(R.id.imageviewinsidefurniturein);
        TextView textviewbottonwhite = helper.getView(R.id.textviewbottomwhite);

        helper.setText(R.id.textvewititlenameinsidefurniture, TextUtils.isEmpty(itemTitle) ? "" : itemTitle);
        helper.setText(R.id.textviewshoppriceinsidefurniture, TextUtils.isEmpty(pricestr) ? "" : pricestr);
        helper.setText(R.id.textviewinfojieinsidefurniture, TextUtils.isEmpty(infojue) ? "" : infojue);
        // The count is printed after an "x": a quantity of 3 shows "x3".
        helper.setText(R.id.textviewcountrightinsidefurniture, new StringBuilder().append("x").append(TextUtils.isEmpty(String.valueOf(numbers)) ? "0" : String.valueOf(numbers)).toString());
        /**
         * 如果是最后一个则隐藏掉
         */
        if (helper.getLayoutPosition() == (getData().size() - 1)) {
            textviewbottonwhite.setVisibility(View.GONE);
        } else {
            textviewbottonwhite.setVisibility(View.VISIBLE);
        }

        // getLogoImg must not be null because it is trimmed. The same drawable covers loading,
        // failure and a null model.
        GlideApp.with(mContext).load(logoImage.trim()).placeholder(R.drawable.icon_errorfang).error(R.drawable.icon_errorfang).fallback(R.drawable.icon_errorfang).into(imageviewinright);
    }
}

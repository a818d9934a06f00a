/*
 * Binds PersonMallBean cards into rows showing a title, a price with a currency symbol and a
 * Glide-loaded card image. PersonMallOutsideAdapter creates one of these per shop row and attaches
 * the item click handling.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PersonMallBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class PersonMallInsideAdapter extends BaseQuickAdapter<PersonMallBean, BaseViewHolder> {
    public PersonMallInsideAdapter(int layoutResId, List<PersonMallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMallBean item) {
        if (!ObjectUtils.isEmpty(item)) {
            String type = item.getTitle();
            String cardImg = item.getCardImg();
            BigDecimal amount = item.getSalesPrice();
            // stripTrailingZeros with toPlainString drops useless decimals. For example, 12.50
            // shows as 12.5, and 100.00 strips to 1E+2 but still prints as 100. A null price falls
            // back to CommUtils.valueOf(0.0).
            if (amount != null) {
                amount = amount.stripTrailingZeros();
            } else {
                amount = CommUtils.valueOf(0.0);
            }
            helper.setText(R.id.textviewnameinmall,
                    !TextUtils.isEmpty(type) ? type : "");
            // The symbol is read from MMKV key p_currencysymbol, falling back to the
            // yangjiaocurrencysymbol string resource when nothing is stored. It is prefixed to the
            // plain amount.
            helper.setText(R.id.textviewinmallprice,
                    !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + amount.toPlainString())
                            ? MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + amount.toPlainString() : "");
            // A null cardImg is passed on as null, so the fallback drawable is shown.
            GlideApp.with(mContext).load(cardImg != null ? cardImg.trim() : null)
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into((ImageView) helper.getView(R.id.imageviewinmallada));
        }
    }
}

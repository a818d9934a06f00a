/*
 * Binds PersonNotesBean records into rows showing a title, a final amount with a currency symbol,
 * and the creation date.
 */
package com.mimerel.dinggovern.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PersonNotesBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonNotesAdapter extends BaseQuickAdapter<PersonNotesBean, BaseViewHolder> {
    public PersonNotesAdapter(int layoutResId, List<PersonNotesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonNotesBean item) {
        if (!ObjectUtils.isEmpty(item)) {
            String type = item.getTitle();
            BigDecimal amount = item.getFinalAmount();
            // Trailing zeros are stripped before printing, so 8.00 prints as 8 and 8.50 as 8.5. A
            // null amount uses CommUtils.valueOf(0.0).
            if (amount != null) {
                amount = amount.stripTrailingZeros();
            } else {
                amount = CommUtils.valueOf(0.0);
            }
            Date date = item.getCreateTime();
            TextView textViewCategory = helper.getView(R.id.textviewcategoryinadapter);
            TextView textViewPrice = helper.getView(R.id.textviewpriceinadapter);
            TextView textViewTime = helper.getView(R.id.textviewtimeinadapter);
            CommUtils.setText(textViewCategory, type);
            // The currency symbol comes from MMKV key p_currencysymbol, or from the
            // yangjiaocurrencysymbol resource when no value is stored.
            CommUtils.setText(textViewPrice, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + amount.toPlainString());
            // The date is formatted as yyyy-MM-dd in the default locale and time zone. A null date
            // leaves the text empty.
            CommUtils.setText(textViewTime, !ObjectUtils.isEmpty(date) ? TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")) : "");
        }
    }
}

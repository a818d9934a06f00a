/*
 * Binds property-fee items to rows of a detail list, showing the house number, fee name, remark,
 * the period from start time to end time, and the amount with a currency prefix. Unlike the
 * payment list adapter it has no selection mode and shows the house number without the community
 * name. Each text field is set to blank when its value is empty.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PropertyPaymentBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class PropertyPaymentDetailAdapter extends BaseQuickAdapter<PropertyPaymentBean, BaseViewHolder> {
    public PropertyPaymentDetailAdapter(int layoutResId, List<PropertyPaymentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyPaymentBean payment) {
        String roomnumber = payment.getHouseNo();
        String paymentname = payment.getPaymentName();
        String paymentmark = payment.getRemark();
        String paystartdatetime = payment.getStartTime();
        String payenddatetime = payment.getEndTime();
        StringBuffer allpaydatetime = new StringBuffer();
        // Both times and the separator are always appended, so the period text is never empty,
        // even when either time is missing.
        allpaydatetime.append(paystartdatetime);
        allpaydatetime.append(" 至 ");
        allpaydatetime.append(payenddatetime);
        String paydatetime = allpaydatetime.toString();
        BigDecimal paytypedec = payment.getPayAmount();
        String paytypedesfinal;
        // A null amount is shown as a formatted zero, so the amount field always has a value after
        // the symbol.
        if (paytypedec!=null) {
            paytypedesfinal = CommUtils.formatComma2BigDecimal(paytypedec).toString();
        } else {
            paytypedesfinal = CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0)).toString();
        }
        // The symbol comes from the default MMKV store under "p_currencysymbol", with a string
        // resource as the fallback when the key is absent.
        String paytypedesfinaltextshow = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + paytypedesfinal;

        helper.setText(R.id.textuinlistindetail,
                TextUtils.isEmpty(roomnumber) ? "" : roomnumber);
        helper.setText(R.id.textViewpaymentnameindetail,
                TextUtils.isEmpty(paymentname) ? "" : paymentname);
        helper.setText(R.id.textmarksorder,
                TextUtils.isEmpty(paymentmark) ? "" : paymentmark);
        helper.setText(R.id.textdatetime,
                TextUtils.isEmpty(paydatetime) ? "" : paydatetime);
        helper.setText(R.id.textpayamountdes, paytypedesfinaltextshow);
    }
}

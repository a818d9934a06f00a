/*
 * Binds property-fee items to list rows, showing the room with its community in parentheses, the
 * fee name, the remark, the billing period and an amount with a currency symbol in front. A mode
 * value given at construction decides whether each row shows a selection checkbox (1) or hides it
 * (2). In mode 1 the checkbox mirrors each item's checked flag, and selectedAll and unSelectedAll
 * rewrite that flag on every item and then redraw the list. Selection should be changed through
 * the item flags rather than the checkboxes, because convert resets each checkbox from the data
 * whenever a row is bound.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.response.PropertyPaymentBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class PropertyPaymentAdapter extends BaseQuickAdapter<PropertyPaymentBean, BaseViewHolder> {
    /**
     * Row mode: 1 shows the checkbox and 2 hides it. With the two-argument constructor it stays 0,
     * and then convert leaves the checkbox container's visibility as the layout or a recycled row
     * left it.
     */
    private int flag_jumpfrom = 0;

    public PropertyPaymentAdapter(int layoutResId, List<PropertyPaymentBean> data) {
        super(layoutResId, data);
    }

    public PropertyPaymentAdapter(int layoutResId, List<PropertyPaymentBean> datas, int flag_jumpfrom, Session session) {
        super(layoutResId, datas);
        this.flag_jumpfrom = flag_jumpfrom;
    }

    /**
     * Sets the checked flag to 1 on every item in place, then calls notifyDataSetChanged so that
     * convert rebinds each checkbox from those flags; on an empty list only the refresh happens.
     */
    public void selectedAll() {
        if (!getData().isEmpty()) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same as selectedAll but clears every flag to 0 before refreshing.
     */
    public void unSelectedAll() {
        if (!getData().isEmpty()) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyPaymentBean payment) {
        String roomnumber = payment.getHouseNo();
        String communityname = payment.getCommunityName();
        StringBuffer alldata = new StringBuffer();
        // Example: house "3-101" with community "Park" gives "3-101", then the spacing string
        // resource, then "(Park)". A null community gives "()" rather than the text "null".
        alldata.append(roomnumber)
                .append(
                        mContext.getResources().getString(R.string.kongge))
                .append("(").append(communityname == null ? "" : communityname)
                .append(")");
        String paymentname = payment.getPaymentName();
        String paymentmark = payment.getRemark();
        String paystartdatetime = payment.getStartTime();
        String payenddatetime = payment.getEndTime();
        StringBuffer allpaydatetime = new StringBuffer();
        // The separator is added only after a start time. Start "A" with no end gives "A 至 ", no
        // start with end "B" gives "B", and neither gives an empty string, which is later shown as
        // blank text.
        if (!TextUtils.isEmpty(paystartdatetime)) {
            allpaydatetime.append(paystartdatetime);
            allpaydatetime.append(" 至 ");
        }
        if (!TextUtils.isEmpty(payenddatetime)) {
            allpaydatetime.append(payenddatetime);
        }
        String paydatetime = allpaydatetime.toString();
        BigDecimal paytypedec = payment.getPayAmount();
        String paytypedesfinal;
        // A null amount is formatted as zero in the same way, so every row shows an amount.
        if (paytypedec != null) {
            paytypedesfinal = CommUtils.formatComma2BigDecimal(paytypedec).toString();
        } else {
            paytypedesfinal = CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0)).toString();
        }
        RelativeLayout layoutcheckbox = helper.getView(R.id.layoutcheckbox);
        if (flag_jumpfrom == 1) {
            CommUtils.setViewVisible(layoutcheckbox);
            // Flag values other than 0 and 1 leave the checkbox as a recycled row set it.
            int ischecked = payment.getChecked();
            CheckBox checkbox = helper.getView(R.id.imagepaymentselect);
            CommUtils.setButtonDrawable(checkbox);
            if (ischecked == 0) {
                checkbox.setChecked(false);
            } else if (ischecked == 1) {
                checkbox.setChecked(true);
            }
        } else if (flag_jumpfrom == 2) {
            CommUtils.setViewGone(layoutcheckbox);
        }
        // The combined room text appears only when the house number itself is non-empty; otherwise
        // the field is blank even if a community name exists.
        helper.setText(R.id.textpayroomnuinlist,
                TextUtils.isEmpty(roomnumber) ? "" : alldata.toString());
        helper.setText(R.id.textViewpaymentname,
                TextUtils.isEmpty(paymentname) ? "" : paymentname);
        helper.setText(R.id.textvieworder,
                TextUtils.isEmpty(paymentmark) ? "" : paymentmark);
        helper.setText(R.id.textpaydatetime,
                TextUtils.isEmpty(paydatetime) ? "" : paydatetime);
        // The currency symbol is read from the default MMKV store under "p_currencysymbol",
        // falling back to a string resource when that key is absent, and is placed directly before
        // the formatted amount.
        helper.setText(R.id.textpaytypedes,
                MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + paytypedesfinal);
    }
}

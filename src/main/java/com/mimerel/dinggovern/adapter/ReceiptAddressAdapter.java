/*
 * Binds delivery addresses to rows, showing the consignee name, a masked phone number, the
 * complete address, a default tag and a divider line. The default flag shows or hides the tag, and
 * the item's last-item flag hides the divider under the final row. A click listener on the edit
 * area lets the adapter's child-click handler act on that row.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ReceiptAddressBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ReceiptAddressAdapter extends BaseQuickAdapter<ReceiptAddressBean, BaseViewHolder> {
    private int headerViewCount = 0;
    public ReceiptAddressAdapter(int layoutResId, List<ReceiptAddressBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ReceiptAddressBean item) {
        // An empty item binds nothing, so the row keeps whatever a recycled row left in its views.
        if (ObjectUtils.isEmpty(item)) {
        } else {
            TextView textviewreceiptname = helper.getView(R.id.textviewreceiptname);
            TextView textviewreceiptphonenumber = helper.getView(R.id.textviewreceiptphonenumber);
            RoundTextView textviewtagnameinadd = helper.getView(R.id.textviewtagnameinadd);
            TextView textviewreceiptaddress = helper.getView(R.id.textviewreceiptaddress);
            TextView textviewlineinreceipt = helper.getView(R.id.textviewlineinreceipt);
            // Only flag values 0 and 1 are handled; any other value keeps the tag's previous
            // visibility and text.
            if (item.getIsDefault() == 0) {
                textviewtagnameinadd.setVisibility(View.GONE);
                textviewtagnameinadd.setText("");
            } else {
                if (item.getIsDefault() == 1) {
                    textviewtagnameinadd.setVisibility(View.VISIBLE);
                    textviewtagnameinadd.setText("默认");
                }
            }
            // The last-item flag comes from the data, so whoever builds the list must set it on
            // the final entry for the divider to be hidden there.
            if (item.isLastItem()) {
                textviewlineinreceipt.setVisibility(View.GONE);
            } else {
                textviewlineinreceipt.setVisibility(View.VISIBLE);
            }
            CommUtils.setText(textviewreceiptname,item.getConsigneeName());
            String phone = item.getConsigneeMobile();
            if (!TextUtils.isEmpty(phone)) {
                // Numbers matching the simple mobile pattern have the middle four of their eleven
                // digits masked, so "13800001234" becomes "138****1234". Other non-empty values
                // are shown unchanged.
                if (RegexUtils.isMobileSimple(phone)) {
                    String phonehide = phone.replaceAll(
                            "(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    CommUtils.setText(textviewreceiptphonenumber, phonehide);
                } else {
                    CommUtils.setText(textviewreceiptphonenumber, phone);
                }

            } else {
                // An empty phone clears the field so that a recycled row does not show an old
                // number.
                textviewreceiptphonenumber.setText("");
            }
            CommUtils.setText(textviewreceiptaddress,item.getCompleteAddress());
            helper.addOnClickListener(R.id.layoutconteneditimage);
        }
    }
}

/*
 * Binds repair history items to rows by putting the repair number and the status text into two
 * text views. It skips a null item, and skips either of those views if the layout lacks it.
 */
package com.mimerel.dinggovern.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.WorkPoolOneClickRepairHistoryBean;

import java.util.List;

public class RepairComBackAdapter extends BaseQuickAdapter<WorkPoolOneClickRepairHistoryBean, BaseViewHolder> {

    public RepairComBackAdapter(int layoutResId, List<WorkPoolOneClickRepairHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPoolOneClickRepairHistoryBean item) {
        if (item != null) {
            String workcombacknumber = item.getRepairNo();
            String comebackstatetype = item.getRepairStatusInfo();
            TextView textviewworkcombacknumber = helper.getView(R.id.textviewworkcombacknumber);
            TextView textviewstateinworkpoolcombackitem = helper.getView(R.id.textviewstateinworkpoolcombackitem);
            TextView textviewlineincomebackadapter = helper.getView(R.id.textviewlineincomebackadapter);
            // Each view is null-checked, so the same adapter works with layouts that leave out
            // either text view.
            if (textviewworkcombacknumber!=null) {
                textviewworkcombacknumber.setText(workcombacknumber);
            }
            if (textviewstateinworkpoolcombackitem!=null) {
                // The status text is set as given, with no empty-value substitution, unlike most
                // of the other adapters here.
                textviewstateinworkpoolcombackitem.setText(comebackstatetype);
            }

        }
    }
}

/*
 * Binds PickUpBean entries into selectable rows with a name, a full area address and a check box.
 * The check box state and the name color both come from the bean's checked value.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PickUpBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class PickUpSelectAdapter extends BaseQuickAdapter<PickUpBean, BaseViewHolder> {
    public PickUpSelectAdapter(int layoutResId, List<PickUpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUpBean item) {
        if (!ObjectUtils.isEmpty(item)) {
            String type = item.getSelfMentionName();
            String address = item.getAreaFullName();
            CheckBox checkBox = helper.getView(R.id.imagepaymentselectinpickup);
            CommUtils.setButtonDrawable(checkBox);
            TextView textViewType = helper.getView(R.id.textviewpickupname);
            // A value of 1 colors the name with buttonnomcolor and checks the box, and 0 uses
            // black and unchecks it. Any other value leaves both as the recycled view last had
            // them, so checked should hold only 0 or 1.
            if (item.getChecked() == 1) {
                textViewType.setTextColor(ColorUtils.getColor(R.color.buttonnomcolor));
                checkBox.setChecked(true);
            } else if (item.getChecked() == 0) {
                textViewType.setTextColor(ColorUtils.getColor(R.color.black));
                checkBox.setChecked(false);
            }
            // Null or empty names and addresses become empty strings, which clears text left on a
            // recycled row.
            helper.setText(R.id.textviewpickupname,
                    !TextUtils.isEmpty(type) ? type : "");
            helper.setText(R.id.textaddresspickup,
                    !TextUtils.isEmpty(address) ? address : "");
        }
    }
}

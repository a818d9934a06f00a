/*
 * Shows each face-enrolled person as a row of name, phone and house number, each taken from one
 * FacePersonBean and passed through CommUtils.setText. A null item binds nothing.
 */
package com.mimerel.dinggovern.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.FacePersonBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class FacePersonListAdapter extends BaseQuickAdapter<FacePersonBean, BaseViewHolder> {

    public FacePersonListAdapter(int layoutResId, @Nullable List<FacePersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FacePersonBean item) {
        // The null check guards every getter call below.
        if (item != null) {
            String trueName = item.getTrueName();
            String phone = item.getPhone();
            String houseNo = item.getHouseNo();
            TextView textviewpersonnameface = helper.getView(R.id.textviewpersonnameface);
            TextView textviewpersonphoneface = helper.getView(R.id.textviewpersonphoneface);
            TextView textviewhosenumberface = helper.getView(R.id.textviewhosenumberface);
            TextView textviewbottominfaceperson = helper.getView(R.id.textviewbottominfaceperson);
            CommUtils.setText(textviewpersonnameface, trueName);
            CommUtils.setText(textviewpersonphoneface, phone);
            CommUtils.setText(textviewhosenumberface, houseNo);
        }
    }
}

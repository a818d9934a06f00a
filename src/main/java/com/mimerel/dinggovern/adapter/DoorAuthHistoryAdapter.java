/*
 * Fills a visitor-authorization history row with the visitor's name, state, community, end time
 * and phone from one DoorAuthHistoryBean. Each value is read once and written to its own TextView.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.DoorAuthHistoryBean;

import java.util.List;

//访客授权历史记录的adapter
public class DoorAuthHistoryAdapter extends BaseQuickAdapter<DoorAuthHistoryBean, BaseViewHolder> {

    public DoorAuthHistoryAdapter(int layoutResId, @Nullable List<DoorAuthHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DoorAuthHistoryBean item) {
        // A null item leaves the row unbound.
        if (item != null) {
            String name = item.getName();
            String stateInfo = item.getStateInfo();
            String communityName = item.getCommunityName();
            String endtime = item.getEndtime();
            String phone = item.getPhone();
            // Each field maps null or empty to "" before setText, so a recycled row never keeps
            // the previous visitor's text; for example, a null end time shows a blank instead of
            // the last row's time.
            helper.setText(R.id.textviewvisitname, TextUtils.isEmpty(name) ? "" : name);
            helper.setText(R.id.textviewvisitstate, TextUtils.isEmpty(stateInfo) ? "" : stateInfo);
            helper.setText(R.id.textviewvisitcommunity, TextUtils.isEmpty(communityName) ? "" : communityName);
            helper.setText(R.id.textviewvisitendtime, TextUtils.isEmpty(endtime) ? "" : endtime);
            helper.setText(R.id.textviewvisitphonenumber, TextUtils.isEmpty(phone) ? "" : phone);
        }
    }
}

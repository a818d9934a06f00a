/*
 * Lists family members, one row per FamilyMemberBean, showing the user name and phone number.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.FamilyMemberBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

/**
 * 家庭成员堆积的list 列表
 */
public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    public FamilyMemberAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FamilyMemberBean item) {
        TextView textViewName = helper.getView(R.id.textviewframliyname);
        TextView textviewframliynumber=helper.getView(R.id.textviewframliynumber);
        String userName = item.getUserName();
        String userPhone = item.getUserPhone();
        // Null or empty names and phones are turned into "" before being passed to
        // CommUtils.setText, so this adapter never gives that helper null.
        CommUtils.setText(textViewName,TextUtils.isEmpty(userName)?"":userName);
        CommUtils.setText(textviewframliynumber,TextUtils.isEmpty(userPhone)?"":userPhone);
    }
}

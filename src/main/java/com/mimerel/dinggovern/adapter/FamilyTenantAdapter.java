/*
 * Shows each family member as one row of a RecyclerView list. BaseQuickAdapter keeps the list
 * passed to the constructor and calls convert once for each row it binds. The first line shows the
 * member's name, with the house number added in parentheses when there is one. The second line
 * shows the phone number, and a missing value becomes empty text.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.FamilyMemberBean;

import java.util.List;

/**
 * 功能描述：租赁房屋的时候--家庭人口在提交数据之前
 */

public class FamilyTenantAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public FamilyTenantAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        /**
         * 控件初始化
         */
        TextView textviewframliyname = helper.getView(R.id.textviewframliyname);
        TextView textviewframliynumber = helper.getView(R.id.textviewframliynumber);
        /**
         * 获取数据
         */
        String member_name = item.getUserName();
        String member_id = item.getHouseNo();
        String member_phone = item.getUserPhone();
        /**
         * 门牌号不为空时拼接在姓名后面
         */
        if (!TextUtils.isEmpty(member_id)) {
            // With name "Li" and house number "3-101" this builds "Li( 3-101 )". If the name is
            // missing, the text is just "( 3-101 )", because trim only removes outer whitespace.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(TextUtils.isEmpty(member_name) ? "" : member_name)
                    .append("( ")
                    .append(member_id)
                    .append(" )");
            textviewframliyname.setText(stringBuffer.toString().trim());

        } else {
            // Null or empty values are written as "" instead of being skipped, so a recycled row
            // does not keep the previous member's text.
            textviewframliyname.setText(TextUtils.isEmpty(member_name) ? "" : member_name);
        }
        textviewframliynumber.setText(TextUtils.isEmpty(member_phone) ? "" : member_phone);

    }
}

/*
 * Binds house entries to selectable rows showing the house address and house number, with a
 * checkbox set from each item's checked flag. The checkbox drawable is applied again on every
 * bind, and the text fields are set to blank when empty.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.HouseAuthBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

public class SelecetRoomAdapter extends BaseQuickAdapter<HouseAuthBean, BaseViewHolder> {
    public SelecetRoomAdapter(int layoutResId, List<HouseAuthBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HouseAuthBean item) {
        CheckBox imagepaymentselectinroom=helper.getView(R.id.imagepaymentselectinroom);
        CommUtils.setButtonDrawable(imagepaymentselectinroom);
         // 房屋地址
         String communityname=item.getHouseAddress();
         // 房屋号
         String roomnumber=item.getHouseNo();
        // Flag values other than 0 and 1 leave the checkbox as a recycled row set it.
        int ischecked=item.getChecked();
        if (ischecked==0){
            // 选中取消
            imagepaymentselectinroom.setChecked(false);
        }else if(ischecked==1){
            // 选中
            imagepaymentselectinroom.setChecked(true);
        }
        // Empty values become blank text so that a recycled row does not show old values.
        helper.setText(R.id.textviecommunityname,TextUtils.isEmpty(communityname)?"":communityname);
        helper.setText(R.id.textroomnumber,TextUtils.isEmpty(roomnumber)?"":roomnumber);
    }
}

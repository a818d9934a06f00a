/*
 * Binds the door access records at the bottom of the door page. The device name and creation time
 * are shown as text, an icon is chosen from the device type letter, and a lock icon is chosen from
 * the unlock flag. Text fields fall back to empty strings so recycled rows are cleared.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.DoorOpenBean;

import java.util.List;

/*
    在门禁页面上的底部关于门jilu 的记录
 */
public class DoorNotesAdapter extends BaseQuickAdapter<DoorOpenBean, BaseViewHolder> {
    public DoorNotesAdapter(int layoutResId, @Nullable List<DoorOpenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DoorOpenBean item) {
        if (item != null) {
            helper.setText(R.id.textviewnameindoornotes, TextUtils.isEmpty(item.getDeviceName()) ? "" : item.getDeviceName());
            String createTime = item.getCreateTime();
            helper.setText(R.id.textviewtimeindoornotes, !TextUtils.isEmpty(createTime) ? createTime : "");
            ImageView imageviewdoor = helper.getView(R.id.imageviewindoornotes);
            // The type is lowercased before comparing, so "W" or "w" picks iconda and "M" or "m"
            // picks icondan. Any other value, or a null or empty type, picks iconqitat. The
            // emptiness check comes first so toLowerCase is never called on null.
            if (!TextUtils.isEmpty(item.getDeviceType())) {
                if (TextUtils.equals(item.getDeviceType().toLowerCase(), "w")) {
                    imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconda));
                } else if (TextUtils.equals(item.getDeviceType().toLowerCase(), "m")) {
                    imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icondan));
                } else {
                    imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconqitat));
                }
            } else {
                imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconqitat));
            }
            ImageView imageviewdoorlock = helper.getView(R.id.imageviewdoorlockinnotes);
            // isUnlock 1 shows the open-lock drawable and 0 the closed one.
            if (item.getIsUnlock() == 1) {
                imageviewdoorlock.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconsuopen));
            } else if (item.getIsUnlock() == 0) {
                imageviewdoorlock.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconsuclose));
            }
        }

    }

}

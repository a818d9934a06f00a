/*
 * Shows house configuration options as rounded, selectable text chips. Each bean's checked flag
 * picks between filled and outlined colors. Taps on the chip are forwarded as child clicks, so the
 * host can change the checked state and refresh the list. The text size grows with screen width in
 * three steps.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.HouseConfigBottomBean;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class HouseConfigAdapter extends BaseQuickAdapter<HouseConfigBottomBean, BaseViewHolder> {

    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public HouseConfigAdapter(int layoutResId, @Nullable List<HouseConfigBottomBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, HouseConfigBottomBean item) {
        if (item != null) {
            /**
             * 获取数据
             */
            String mName=item.getName();
            item.getId();
            RoundTextView roundTextViewhouseconfigbottom = helper.getView(R.id.roundTextViewhouseconfigbottom);
            /**
             * 控件加载
             */
            roundTextViewhouseconfigbottom.setText(TextUtils.isEmpty(mName)?"":mName);
            // The chip's id is registered for child clicks, so the adapter's
            // OnItemChildClickListener receives the tap with the row position.
            helper.addOnClickListener(R.id.roundTextViewhouseconfigbottom);

            // The width comes from ScreenUtils.getScreenWidth and setTextSize(float) uses sp
            // units. A width up to 720 gives 11, from 721 to 1080 gives 12, and above 1080 gives
            // 13. For example, a 1080-wide screen uses 12. These three ranges cover every width,
            // so a size is always set.
            if (ScreenUtils.getScreenWidth()<=720){
                roundTextViewhouseconfigbottom.setTextSize(11);
            }else if (720<ScreenUtils.getScreenWidth()&&ScreenUtils.getScreenWidth()<=1080){
                roundTextViewhouseconfigbottom.setTextSize(12);
            }else if (ScreenUtils.getScreenWidth()>1080){
                roundTextViewhouseconfigbottom.setTextSize(13);
            }
            /**
             * 不同的状态
             */
            if (item.isChecked()){
                roundTextViewhouseconfigbottom.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                roundTextViewhouseconfigbottom.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.buttonnomcolor));
                roundTextViewhouseconfigbottom.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.buttonnomcolor));
                roundTextViewhouseconfigbottom.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mContext,R.color.buttonnomcolor));

            }else{
                roundTextViewhouseconfigbottom.setTextColor(ContextCompat.getColor(mContext,R.color.dark));
                roundTextViewhouseconfigbottom.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                roundTextViewhouseconfigbottom.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.graybian));
                roundTextViewhouseconfigbottom.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mContext,R.color.graybian));
            }
        }
    }
}

/*
 * Binds satisfaction choices to rows, each made of a radio button labelled with the choice name
 * and a star bar. The satisfaction code sets the number of stars. The checked flag sets the
 * button's checked state, its text colour and a bold or normal text style, so the highlighted row
 * follows the data each time it is bound.
 */
package com.mimerel.dinggovern.adapter;

import android.os.Build;
import android.widget.RadioButton;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.EvaReapirSatisfactionBean;
import com.mimerel.dinggovern.views.RatingBarView;

import java.util.List;

public class SatisfactionAdapter extends BaseQuickAdapter<EvaReapirSatisfactionBean, BaseViewHolder> {
    public SatisfactionAdapter(int layoutResId, List<EvaReapirSatisfactionBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, EvaReapirSatisfactionBean item) {
        if (item!=null){
            String satisfactionname=item.getSatisfactionName();
            int satisfactionid=item.getSatisfaction();
            int ischecked=item.getIsChecked();
            RadioButton radiaobuttonevainadapter=helper.getView(R.id.radiaobuttonevainadapter);
            radiaobuttonevainadapter.setText(satisfactionname);
            // Trace of the mapping below: code 1 gives 4 stars, 10 gives 3, 2 gives 2, 3 gives 1
            // and 30 gives 0. Any other code leaves the bar as a recycled row set it.
            RatingBarView ratingbarright=helper.getView(R.id.ratingbarright);

            // 满意度编号对应的星数
            if (satisfactionid == 1) {
                ratingbarright.setSelectedCount(4);
            } else if (satisfactionid == 10) {
                ratingbarright.setSelectedCount(3);
            } else if (satisfactionid == 2) {
                ratingbarright.setSelectedCount(2);
            } else if (satisfactionid == 3) {
                ratingbarright.setSelectedCount(1);
            } else if (satisfactionid == 30) {
                ratingbarright.setSelectedCount(0);
            }

            // Only flag 1 gets the highlighted look; 0 and every other value fall to the same
            // unchecked colour and style.
            if (ischecked==1){
                radiaobuttonevainadapter.setChecked(true);
                radiaobuttonevainadapter.setTextColor(ColorUtils.getColor(R.color.buttonnomcolor));
                // setTextAppearance(int) exists only from API 23, so older devices change the
                // colour but keep the layout's text style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    radiaobuttonevainadapter.setTextAppearance(R.style.txt_bold);
                }
            }else{
                if (ischecked==0){
                    radiaobuttonevainadapter.setChecked(false);
                    radiaobuttonevainadapter.setTextColor(ColorUtils.getColor(R.color.dark));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        radiaobuttonevainadapter.setTextAppearance(R.style.txt_nomal);
                    }
                }else{
                    radiaobuttonevainadapter.setChecked(false);
                    radiaobuttonevainadapter.setTextColor(ColorUtils.getColor(R.color.dark));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        radiaobuttonevainadapter.setTextAppearance(R.style.txt_nomal);
                    }
                }
            }
        }
    }
}

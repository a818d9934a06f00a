package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.SuggestionsBean;

import java.util.List;

/**
 * 意见建议列表的adapter
 */

public class SuggestionsListAdapter extends BaseQuickAdapter<SuggestionsBean, BaseViewHolder> {

    public SuggestionsListAdapter(int layoutResId, List<SuggestionsBean> data) {
        super(layoutResId,data);
    }

    /**
     * Each text falls back to an empty string, so a recycled row never keeps another suggestion's
     * text.
     */
    @Override
    protected void convert(BaseViewHolder helper, SuggestionsBean item) {
        if (item != null) {
            //建议的时间
            String times = item.getCreateTime();
            int read = item.getIsRead();
            int state = item.getSuggestionState();
            String status = item.getStatusName();
            String categoryName = item.getCategoryName();
            String content = item.getContent();

            helper.setText(R.id.textviewsuggesttime, TextUtils.isEmpty(times) ? "" : times);
            //建议的状态
            helper.setText(R.id.textviewmessagenoticemiddle, TextUtils.isEmpty(status) ? "" : status);
            //建议的分类
            helper.setText(R.id.textviewsuggestiontype, TextUtils.isEmpty(categoryName) ? "" : categoryName);
            //建议的内容
            helper.setText(R.id.textviewsuggestioncontent, TextUtils.isEmpty(content) ? "" : content);

            // The red dot is shown only for state 6 with read flag 0. States 1 and 2, and state 6
            // with any other read value, hide it. Other states leave it untouched.
            if(state ==1 || state == 2) {
                //小红点
                ImageView image = helper.getView(R.id.imageviewmessagenotice);
                // INVISIBLE rather than GONE keeps the dot's space, so the layout doesn't shift
                // when it toggles.
                image.setVisibility(View.INVISIBLE);
            }else if(state == 6){
                //小红点
                if(read == 0){
                    //未读   小红点出现在右上角
                    ImageView image = helper.getView(R.id.imageviewmessagenotice);
                    image.setVisibility(View.VISIBLE);
                }else if(read == 1){
                    //已读   隐藏小红点
                    ImageView image = helper.getView(R.id.imageviewmessagenotice);
                    image.setVisibility(View.INVISIBLE);
                }
                else {
                    //其他状态   隐藏小红点
                    ImageView image = helper.getView(R.id.imageviewmessagenotice);
                    image.setVisibility(View.INVISIBLE);
                }
            }
        }

    }
}

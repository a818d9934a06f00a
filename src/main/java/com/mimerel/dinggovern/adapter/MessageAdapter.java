/*
 * Binds each MessageBean to a row by writing its title, creation time and content into three text
 * views; null or empty fields show as blank text.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.MessageBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

/**
 * 我的消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean item) {
        // A null item leaves the row's views as they were.
        if (null != item) {
            String msgTitle = item.getTitle();
            String msgDate = item.getCreateTime();
            String messageContent = item.getContent();

            baseViewHolder.setText(R.id.textviewtitle, TextUtils.isEmpty(msgTitle) ? "" : msgTitle);
            baseViewHolder.setText(R.id.textviewcreatetime, TextUtils.isEmpty(msgDate) ? "" : msgDate);
            // Only non-empty content passes through CommUtils.ToDBC before display; title and date
            // are shown as received.
            baseViewHolder.setText(R.id.textviewmessagecontent, TextUtils.isEmpty(messageContent) ? "" : CommUtils.ToDBC(messageContent));

        }

    }

}

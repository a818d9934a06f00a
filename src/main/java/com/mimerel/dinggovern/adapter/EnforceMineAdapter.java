/*
 * Binds enforcement history rows: creation time, status message, address and content as text, plus
 * a row of change and give-up buttons whose visibility follows the numeric status. Statuses 1 to 3
 * show the buttons and wire them to EnforceHistoryListener, and statuses 4 to 7 hide them. The
 * visibility changes and button listeners are handed to Delivery as Runnables instead of being
 * applied inline, so they take effect when Delivery runs them.
 */
package com.mimerel.dinggovern.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.EnforceHistoryListener;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 执法历史记录的列表
 */
public class EnforceMineAdapter extends BaseQuickAdapter<EnforceBean, BaseViewHolder> {

    /**
     * Read when a button is tapped, so it can be set after rows are bound; while it is null, taps
     * do nothing.
     */
    private EnforceHistoryListener enforceHistoryListener;

    public void setEnforceHistoryListener(EnforceHistoryListener enforceHistoryListener) {
        this.enforceHistoryListener = enforceHistoryListener;
    }

    public EnforceMineAdapter(int layoutResId, @Nullable List<EnforceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnforceBean enforceBean) {
        if (enforceBean != null) {
            TextView textviewenforcenumber = helper.getView(R.id.textviewenforcenumber);
            TextView textviewenforcestate = helper.getView(R.id.textviewenforcestate);
            TextView textviewenforcelocation = helper.getView(R.id.textviewenforcelocation);
            TextView textviewenforcecontent = helper.getView(R.id.textviewenforcecontent);
            final LinearLayout linearLayoutTwoButtonsInEnforce = helper.getView(R.id.linearlayouttwobuttonsinenforce);
            final RoundTextView buttonChangeInEnforce = helper.getView(R.id.buttonchangeinenforce);
            final RoundTextView buttonGiveUpInEnforce = helper.getView(R.id.buttongiveupinenforce);
            String createTime = enforceBean.getCreateTime();
            String address = enforceBean.getAddress();
            String content = enforceBean.getContent();
            int status = enforceBean.getStatus();
            String statusMsg = enforceBean.getStatusMsg();
            // textviewenforcenumber receives the creation time, not a number field.
            CommUtils.setText(textviewenforcenumber, createTime);
            // Status decides both the state text and the buttons. For example, status 2 shows
            // statusMsg with the two buttons, status 6 shows statusMsg with the buttons hidden,
            // and status 0 or 8 clears the state text.
            if (status == 1 || status == 2 || status == 3) {
                //状态为1、2、3时显示   变更和放弃 两个按钮
                CommUtils.setText(textviewenforcestate, statusMsg);
                // The listeners capture this bind's enforceBean. Because setOnClickListener
                // replaces any earlier listener, a recycled row's buttons report only the current
                // record.
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        linearLayoutTwoButtonsInEnforce.setVisibility(View.VISIBLE);
                        //绑定事件    按钮 变更和暂时放弃  点击事件
                        buttonChangeInEnforce.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (null != enforceHistoryListener) {
                                    enforceHistoryListener.buttonChangeClick(enforceBean);
                                }
                            }
                        });
                        buttonGiveUpInEnforce.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (null != enforceHistoryListener) {
                                    enforceHistoryListener.buttonGiveUpClick(enforceBean);
                                }
                            }
                        });
                    }
                });
            } else if (status == 4) {
                // Statuses 4 through 7 share the same handling: show statusMsg and post a Runnable
                // that removes the button row from the layout.
                CommUtils.setText(textviewenforcestate, statusMsg);
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // GONE rather than INVISIBLE also gives the button row's space back to the
                        // list item.
                        linearLayoutTwoButtonsInEnforce.setVisibility(View.GONE);
                    }
                });
            } else if (status == 5) {
                CommUtils.setText(textviewenforcestate, statusMsg);
                //去掉两个按钮
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        linearLayoutTwoButtonsInEnforce.setVisibility(View.GONE);
                    }
                });
            } else if (status == 6) {
                CommUtils.setText(textviewenforcestate, statusMsg);
                //去掉两个按钮
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        linearLayoutTwoButtonsInEnforce.setVisibility(View.GONE);
                    }
                });
            } else if (status == 7) {
                CommUtils.setText(textviewenforcestate, statusMsg);
                //去掉两个按钮
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        linearLayoutTwoButtonsInEnforce.setVisibility(View.GONE);
                    }
                });
            } else {
                // Any status outside 1 to 7 only blanks the state text.
                CommUtils.setText(textviewenforcestate, "");//清空状态文字
            }
            // Address and content are set for every non-null record, whatever its status.
            CommUtils.setText(textviewenforcelocation, address);
            CommUtils.setText(textviewenforcecontent, content);
        }
    }
}

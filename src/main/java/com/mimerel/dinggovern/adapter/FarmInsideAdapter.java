/*
 * Lists farm product submissions, each showing a logo, product name, origin, creation time and a
 * status label. convert reads one FarmBean and branches on the review status (1, 2 or 3) and, for
 * status 1, on the cancel flag. That branch decides whether the denial reason panel is shown and
 * which of the cancel, delete and republish buttons appear. Button taps are registered as child
 * clicks, so the hosting screen handles them in its child-click listener and tells them apart by
 * view id.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.FarmBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class FarmInsideAdapter extends BaseQuickAdapter<FarmBean, BaseViewHolder> {

    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public FarmInsideAdapter(int layoutResId, @Nullable List<FarmBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, FarmBean item) {
        /**
         * 获取数据
         */
        String logoImage = item.getLogoImg();
        // trim is called on the name, origin and denial reason before the empty checks, so the
        // bean has to supply non-null strings for these three fields.
        String itemTitle = item.getFarmProductName().trim();
        String itemInfo = item.getFarmProductOrigin().trim();
        int itemState = item.getFarmProductStatus();
        String itemReason = item.getDenialReason().trim();

        String createTime = item.getCreateTime();
        int canceled = item.getIsCancel();
        String canceledinfo = item.getIsCancelInfo();
        String farmProductStatusInfo = item.getFarmProductStatusInfo();
        /**
         * 控件
         */
        TextView textviewstatetright = helper.getView(R.id.textviewstateright);
        helper.setText(R.id.textviewtimeleft, TextUtils.isEmpty(createTime) ? "" : createTime);
        helper.setText(R.id.textvewititlenamefarminside, TextUtils.isEmpty(itemTitle) ? "" : itemTitle);
        helper.setText(R.id.textviewaddressfarminside, TextUtils.isEmpty(itemInfo) ? "" : itemInfo);

        LinearLayout layoutcontenttwocon = helper.getView(R.id.layoutcontenttwocon);
        TextView textviewdenialreason = helper.getView(R.id.textviewdenialreason);
        TextView textdenialreasonhelp = helper.getView(R.id.textdenialreasonhelp);

        LinearLayout layoutcontentthreebutton = helper.getView(R.id.layoutcontentthreebutton);
        RoundTextView buttoncanclpublish = helper.getView(R.id.buttoncanclpublish);
        RoundTextView buttondeletepublish = helper.getView(R.id.buttondeletepublish);
        RoundTextView buttonrepublish = helper.getView(R.id.buttonrepublish);

        // Every branch sets each view's visibility explicitly because rows are recycled: a view
        // left unset would keep the state of whichever item used the row before. A status other
        // than 1, 2 or 3 changes none of these views.
        if (itemState == 1) {//待审核
            // When not canceled, a pending item shows its status text and the second content block
            // without the reason lines, and only the cancel button is offered. When canceled, the
            // cancel info replaces the status text and everything else is hidden.
            if (canceled == 0) {//未撤销
                CommUtils.setText(textviewstatetright, farmProductStatusInfo);
                CommUtils.setViewVisible(layoutcontenttwocon);
                CommUtils.setViewGone(textviewdenialreason);
                CommUtils.setViewGone(textdenialreasonhelp);
                CommUtils.setViewVisible(layoutcontentthreebutton);
                CommUtils.setViewVisible(buttoncanclpublish);
                CommUtils.setViewGone(buttondeletepublish);
                CommUtils.setViewGone(buttonrepublish);
            } else {//已经撤销
                CommUtils.setText(textviewstatetright, canceledinfo);
                CommUtils.setViewGone(layoutcontenttwocon);
                CommUtils.setViewGone(textviewdenialreason);
                CommUtils.setViewGone(textdenialreasonhelp);
                CommUtils.setViewGone(layoutcontentthreebutton);
                CommUtils.setViewGone(buttoncanclpublish);
                CommUtils.setViewGone(buttondeletepublish);
                CommUtils.setViewGone(buttonrepublish);
            }
        } else if (itemState == 2) {//已发布
            CommUtils.setText(textviewstatetright, farmProductStatusInfo);
            CommUtils.setViewGone(layoutcontenttwocon);
            CommUtils.setViewGone(textviewdenialreason);
            CommUtils.setViewGone(textdenialreasonhelp);
            CommUtils.setViewGone(layoutcontentthreebutton);
            CommUtils.setViewGone(buttoncanclpublish);
            CommUtils.setViewGone(buttondeletepublish);
            CommUtils.setViewGone(buttonrepublish);
        } else if (itemState == 3) {//已拒绝
            CommUtils.setText(textviewstatetright, farmProductStatusInfo);
            CommUtils.setViewVisible(layoutcontenttwocon);
            CommUtils.setViewVisible(textviewdenialreason);
            CommUtils.setViewVisible(textdenialreasonhelp);
            CommUtils.setViewVisible(layoutcontentthreebutton);
            CommUtils.setViewGone(buttoncanclpublish);
            CommUtils.setViewVisible(buttondeletepublish);
            CommUtils.setViewVisible(buttonrepublish);
            if (!TextUtils.isEmpty(itemReason)) {
                // SpanUtils applies setForegroundColor to the text appended just before it. Here
                // the "拒绝原因：" label is red and the reason keeps the default color, while in the
                // else branch the red goes to "未知原因" instead of the label.
                textviewdenialreason.setText(new SpanUtils().append("拒绝原因：").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_normal)).append(itemReason).create());
            } else {
                textviewdenialreason.setText(new SpanUtils().append("拒绝原因：").append("未知原因").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_normal)).create());
            }
        }
        // The same drawable is shown while the image loads, when loading fails, and when the model
        // is null. The URL is trimmed first, so getLogoImg must not return null.
        GlideApp.with(mContext).load(logoImage.trim()).placeholder(R.drawable.icon_errorfang).error(R.drawable.icon_errorfang).fallback(R.drawable.icon_errorfang).into((ImageView) helper.getView(R.id.imageviewinfarminside));
        // These ids are added to BaseQuickAdapter's child-click handling, so the adapter's
        // OnItemChildClickListener receives the taps along with the row position.
        helper.addOnClickListener(R.id.buttoncanclpublish);
        helper.addOnClickListener(R.id.buttondeletepublish);
        helper.addOnClickListener(R.id.buttonrepublish);
    }
}

/*
 * Binds each order card in a list of orders. The card shows the order number, the state text, the
 * number of items, and the final amount prefixed with the stored currency symbol. Inside it, a
 * horizontal RecyclerView shows the order's product images through a new PersonOrderInsideAdapter
 * on each bind. Tapping an image opens OrderDetailActivity for that order, unless the tap is a
 * fast double click or the order number is empty.
 */
package com.mimerel.dinggovern.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.PersonOrderBean;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*=============================================================================
 *
 * 
 *
 *             Project Name  :  快递订单 外部适配器
 *
 * 
 *============================================================================*/
public class PersonOrderOutsideAdapter extends BaseQuickAdapter<PersonOrderBean, BaseViewHolder> {

    public PersonOrderOutsideAdapter(int layoutResId, List<PersonOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonOrderBean personOrderBean) {

        String orderNo = personOrderBean.getOrderNo();
        String orderStateInfo = personOrderBean.getOrderStateInfo();
        ArrayList<String> productImg = personOrderBean.getProductImg();

        // The item count shown is the number of images; a null image list would throw here, so
        // every order must carry a list.
        int productImgSize = productImg.size();
        BigDecimal finalAmount = personOrderBean.getFinalAmount();
        // A missing amount is shown as CommUtils.valueOf(0.0d); any other amount goes through
        // CommUtils.formatComma2BigDecimal before display.
        BigDecimal totalAmount = finalAmount == null ? CommUtils.valueOf(0.0d) : CommUtils.formatComma2BigDecimal(finalAmount);

        //查看
        RecyclerView recyclerview = baseViewHolder.getView(R.id.recyclerviewinpersonorder);
        // A new horizontal layout manager is set on each bind, because the holder and its inner
        // RecyclerView are reused for other orders.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Null or empty fields are shown as blank after their labels rather than as "null".
        baseViewHolder.setText(R.id.textviewtimeinpersonorder, "订单编号：" + (TextUtils.isEmpty(orderNo) ? "" : orderNo));
        baseViewHolder.setText(R.id.textviewstateinpersonorder, (TextUtils.isEmpty(orderStateInfo) ? "" : orderStateInfo));
        baseViewHolder.setText(R.id.textnubmertotalinpersonorder, "共" + (productImgSize) + "件商品");

        baseViewHolder.setText(R.id.textpricetotalinpersonorder,
                MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + totalAmount.toString());
        //数据适配器
        PersonOrderInsideAdapter personOrderInsideAdapter = new PersonOrderInsideAdapter(R.layout.orderinsidepersonadapter, productImg);
        recyclerview.setAdapter(personOrderInsideAdapter);
        personOrderInsideAdapter.notifyDataSetChanged();

        personOrderInsideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener captures this bind's personOrderBean, so a tap always opens the
                // order the card currently shows.
                if (!DoubleClickListener.isFastDoubleClick() && !ObjectUtils.isEmpty(personOrderBean.getOrderNo())) {
                    Bundle bundle = new Bundle();
                    // OrderDetailActivity receives the order number under the key
                    // "extra_order_number".
                    bundle.putString("extra_order_number", personOrderBean.getOrderNo());
                    ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
                }
            }
        });
    }
}

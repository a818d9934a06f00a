/*
 * Lists orders, each with its order number, state text, item count and final amount prefixed by a
 * currency symbol. The products of each order appear in a nested RecyclerView driven by
 * FurnitureInsideAdapter. Tapping any product opens FurnitureDetailActivity for the whole order,
 * passing the order number under "extra_order_number". The currency symbol is read from the MMKV
 * key "p_currencysymbol", falling back to a string resource. The inner decoration class supplies a
 * top divider line for product rows.
 */
package com.mimerel.dinggovern.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.FurnitureBean;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.ui.usercenter.FurnitureDetailActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FurnitureAdapter extends BaseQuickAdapter<FurnitureBean, BaseViewHolder> {

    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public FurnitureAdapter(int layoutResId, @Nullable List<FurnitureBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, FurnitureBean item) {
        /**
         * 获取信息
         */
        final String ordernumber = item.getOrderNo();
        String orderstate = item.getOrderStateInfo();
        ArrayList<ShopCartBean> items = item.getOrderDetails();
        // The count is the number of detail lines, not the sum of their quantities: two lines of
        // three pieces each show "共2件商品". size is called directly, so getOrderDetails must not
        // return null.
        int number = items.size();
        //总价格
        BigDecimal pricetotal = item.getFinalAmount();
        // A null final amount displays as zero; any other value goes through
        // formatComma2BigDecimal before being appended after the currency symbol.
        BigDecimal pricend = CommUtils.valueOf(0d);
        if (pricetotal != null) {
            pricend = CommUtils.formatComma2BigDecimal(pricetotal);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerviewinorderfurniture);
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row always lists the products of the order it is now bound to.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        helper.setText(R.id.textViewTimefurniture, new StringBuilder().append("订单编号：").append(TextUtils.isEmpty(ordernumber) ? "" : ordernumber).toString());
        helper.setText(R.id.textViewStatefurniture, TextUtils.isEmpty(orderstate) ? "" : orderstate);

        helper.setText(R.id.textNubmerTotalfurniture, new StringBuilder().append("共").append(number).append("件商品").toString());
        helper.setText(R.id.textPriceTotalfurniture, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + pricend.toString());
        FurnitureInsideAdapter furnitureAdapter = new FurnitureInsideAdapter(R.layout.furnitureinsideadapter, items);
        recyclerView.setAdapter(furnitureAdapter);
        furnitureAdapter.notifyDataSetChanged();


        // The tapped product's position is ignored: the listener uses the outer order captured
        // from convert, so every product in one order opens the same detail screen. Taps that
        // DoubleClickListener.isFastDoubleClick reports as too quick are dropped.
        furnitureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品的点击事件，跳转到订单详情
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (!ObjectUtils.isEmpty(item)) {
                        Bundle bundle=new Bundle();
                        bundle.putString("extra_order_number",item.getOrderNo());
                        ActivityUtils.startActivity(bundle,FurnitureDetailActivity.class);
                    }
                }
            }
        });
    }

    /**
     * 商品之间加上分割线，通过这个类来重写父类的方法
     */
    class DividerItemDecorationInFurniture extends Y_DividerItemDecoration {
        public DividerItemDecorationInFurniture(Context context) {
            super(context);
        }

        /**
         * The same top-line divider is built fresh for every position; itemPosition is never
         * consulted, so all product rows get identical spacing.
         */
        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider = null;
            Y_DividerBuilder builder = new Y_DividerBuilder().setTopSideLine(true, 0xFFFFFF, 6f, 0f, 0f);
            divider = builder.create();
            return divider;
        }
    }
}

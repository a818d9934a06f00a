/*
 * Renders each order as a card with four parts: a header holding the order number, state and
 * product count; a nested product list driven by OrderInsideAdapter; and a price block. Every bind
 * builds a new inner adapter and layout manager for the card's RecyclerView. Tapping an inner
 * product opens that product's detail page. VIP orders hide the price block. Other orders show
 * total, discount, freight and final amounts, each prefixed with the currency symbol stored in
 * MMKV.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.MyOrderBean;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    public OrderDetailAdapter(int layoutResId, List<MyOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {

        if (null != item) {
            String orderID = item.getOrderNo();
            String orderstate = item.getOrderStateInfo();
            ArrayList<ShopCartBean> shopCartBeans = item.getOrderDetails();
            // The product count is the size of the order's detail list, so an order with three
            // details shows "共3件商品".
            int numberZ = shopCartBeans.size();

            BigDecimal priceTotal = item.getTotalAmount();
            BigDecimal priceConpar = item.getDiscountAmount();
            BigDecimal priceFianal = item.getFinalAmount();

            //设置recycleview的布局
            RecyclerView orderinsidedetailrecycle = helper.getView(R.id.recyclerViewinorder);
            // Set on every bind, so the inner list always gets a vertical linear layout, whichever
            // order the recycled card showed before.
            orderinsidedetailrecycle.setLayoutManager(new LinearLayoutManager(mContext));

            helper.setText(R.id.textViewTime, "订单编号：" + (TextUtils.isEmpty(orderID) ? "" : orderID));
            helper.setText(R.id.textViewState, TextUtils.isEmpty(orderstate) ? "" : orderstate);
            helper.setText(R.id.textNubmerTotal, "共" + numberZ + "件商品");

            //设置内部item的数据
            OrderInsideAdapter orderInsideAdapter = new OrderInsideAdapter(R.layout.orderinsideadapter, shopCartBeans);
            orderinsidedetailrecycle.setAdapter(orderInsideAdapter);
            // DoubleClickListener.isFastDoubleClick() drops fast repeat taps. An accepted tap
            // reads the tapped ShopCartBean from the inner adapter and passes it to
            // CommUtils.intentToWebDetailGoods.
            orderInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        //到指定的商品详情页面
                        ShopCartBean shopCartBean = (ShopCartBean) adapter.getItem(position);
                        CommUtils.intentToWebDetailGoods(shopCartBean);

                    }
                }
            });
            orderInsideAdapter.notifyDataSetChanged();

            LinearLayout linarlayoutbottom = helper.getView(R.id.linarlayoutbottomaolaigone);
            // When getIsVipOrder() is 1, the whole price block is hidden; any other value shows
            // the block and fills it below.
            if (item.getIsVipOrder() == 1) {
                linarlayoutbottom.setVisibility(View.GONE);
            } else {
                linarlayoutbottom.setVisibility(View.VISIBLE);
                if (null != priceTotal) {
                    // The symbol is read from MMKV under "p_currencysymbol", falling back to the
                    // yangjiaocurrencysymbol string resource when nothing is stored; the amount is
                    // then formatted by CommUtils.formatComma2BigDecimal.
                    helper.setText(R.id.textPriceTotal, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + CommUtils.formatComma2BigDecimal(priceTotal).toString());
                } else {
                    // A null total shows the symbol followed by "0.00".
                    helper.setText(R.id.textPriceTotal, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + "0.00");
                }

                if (null != priceConpar) {
                    // A present discount is shown with a leading "- " before the symbol.
                    helper.setText(R.id.textpricecoupon, "- " + MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + CommUtils.formatComma2BigDecimal(priceConpar).toString());
                } else {
                    helper.setText(R.id.textpricecoupon, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + "0.00");
                }
                RelativeLayout layoutcontentfreight = helper.getView(R.id.layoutcontentfreight);
                // The freight row is made visible on every non-VIP bind, whatever state the
                // recycled view held.
                layoutcontentfreight.setVisibility(View.VISIBLE);
                if (null != item.getFreight()) {
                    helper.setText(R.id.textpricefreight, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + CommUtils.formatComma2BigDecimal(item.getFreight()).toString());
                } else {
                    helper.setText(R.id.textpricefreight, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + "0.00");
                }

                // The final amount follows the same pattern: the formatted value when present, the
                // symbol plus "0.00" when null.
                if (null != priceFianal) {
                    helper.setText(R.id.textpricefinal, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) +
                            CommUtils.formatComma2BigDecimal(priceFianal).toString());
                } else {
                    helper.setText(R.id.textpricefinal, MMKV.defaultMMKV().decodeString(
                            "p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))
                            + "0.00");
                }
            }
        }
    }
}

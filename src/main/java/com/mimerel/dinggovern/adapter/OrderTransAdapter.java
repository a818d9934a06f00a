/*
 * Binds each order in an order list. A card shows the order number, state, product count and final
 * amount (prefixed with the session's currency symbol), plus a nested product list from
 * OrderInsideAdapter. Tapping an inner product does not open that product. Instead, the whole
 * enclosing order is reported to the listener set through setOnClickJumpToOrderDetailListener.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.listener.ClickJumpToOrderDetailListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.MyOrderBean;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @brief 订单商品的适配器
 */
public class OrderTransAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {
    /**
     * Fetched from mContext while the field initializes; it is used only to read the currency
     * symbol.
     */
    private Session mSession = Session.get(mContext);
    private ClickJumpToOrderDetailListener clickJumpToOrderDetailListener;

    /**
     * Optional; while unset, taps on inner products are ignored.
     */
    public void setOnClickJumpToOrderDetailListener(ClickJumpToOrderDetailListener onClickListener) {
        this.clickJumpToOrderDetailListener = onClickListener;
    }

    public OrderTransAdapter(int layoutResId, List<MyOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {

        String orderID = item.getOrderNo();
        String orderstate = item.getOrderStateInfo();
        ArrayList<ShopCartBean> shopCartBeans = item.getOrderDetails();
        int numberZ = shopCartBeans.size();

        BigDecimal priceFianal = item.getFinalAmount();
        //指示符
        String symbol = mSession.getCurrencySymbol();
        // A null final amount becomes CommUtils.valueOf(0.0) and is shown without further
        // formatting; a present amount is formatted by CommUtils.formatComma2BigDecimal first.
        if (null == priceFianal) {
            priceFianal = CommUtils.valueOf(0.0);
        } else {
            priceFianal = CommUtils.formatComma2BigDecimal(priceFianal);
        }

        //设置recycleview的布局
        RecyclerView orderinsidedetailrecycle = helper.getView(R.id.recyclerViewinorder);
        orderinsidedetailrecycle.setLayoutManager(new LinearLayoutManager(mContext));

        helper.setText(R.id.textViewTime, "订单编号：" + (TextUtils.isEmpty(orderID) ? "" : orderID));
        helper.setText(R.id.textViewState, TextUtils.isEmpty(orderstate) ? "" : orderstate);
        helper.setText(R.id.textNubmerTotal, "共" + numberZ + "件商品");
        helper.setText(R.id.textPriceTotal,symbol + priceFianal.toString());

        //设置内部item的数据
        OrderInsideAdapter orderInsideAdapter = new OrderInsideAdapter(R.layout.orderinsideadapter, shopCartBeans);
        orderinsidedetailrecycle.setAdapter(orderInsideAdapter);
        orderInsideAdapter.notifyDataSetChanged();
        //内部item点击跳转订单详情页
        orderInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.
                OnItemClickListener() {
            // Each bind sets a new listener that captures the current item. A tap on any inner row
            // therefore reports the order this card was bound to when the listener was set, after
            // fast repeat taps are filtered out.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (null != item) {
                        if (null != clickJumpToOrderDetailListener) {
                            //直接跳转订单详情页
                            clickJumpToOrderDetailListener.clickJumpToOrderDetail(item);
                        }
                    }
                }
            }
        });
    }

}

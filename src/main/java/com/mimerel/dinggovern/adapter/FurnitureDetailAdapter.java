/*
 * Binds order records into rows showing the order number, state, item count and three amounts:
 * total, discount and final payable. Each amount is prefixed with the currency symbol from the
 * MMKV key "p_currencysymbol", or from a string resource if the key is not set. The order's
 * products are listed in a nested RecyclerView driven by FurnitureInsideAdapter. Tapping a product
 * builds a GoodsBean from that line's id, full name and available stock. It then opens
 * WebGoodDetaillActivity with the bean and the flag 306 under "extra_webview_flag".
 */
package com.mimerel.dinggovern.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.MyOrderBean;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FurnitureDetailAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    /**
     * 同一类型的item布局，对应加入的item的数据是多个相同的类型的数据
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        列表数据
     */
    public FurnitureDetailAdapter(int layoutResId, @Nullable List<MyOrderBean> data) {
        super(layoutResId, data);
    }

    /**
     * 该方法是加入到recyclerview容器的时候
     */
    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        /**
         * 1.获取订单编号
         * 2.对应的状态信息
         * 3.商品的个数
         * 4.支付总金额  支付的优惠券，减免掉的金额，最终要支付的金额
         */
        String orderNumber = item.getOrderNo();
        String orderState = item.getOrderStateInfo();
        ArrayList<ShopCartBean> shopCartBeen = item.getOrderDetails();

        // This counts detail lines, not quantities, and calls size directly, so getOrderDetails
        // must not return null.
        int numbeshopcart = shopCartBeen.size();
        BigDecimal totalamount = item.getTotalAmount();
        BigDecimal reductionamount = item.getDiscountAmount();
        BigDecimal finalamount = item.getFinalAmount();
        /**
         * 找到控件
         */
        RecyclerView recyclerView = helper.getView(R.id.recyclerViewinorderfurniture);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //设置控件上面的值
        helper.setText(R.id.textViewTimefurniture, new StringBuilder().append("订单编号：").append(TextUtils.isEmpty(orderNumber) ? "" : orderNumber).toString());
        helper.setText(R.id.textViewStatefurniture, TextUtils.isEmpty(orderState) ? "" : orderState);

        helper.setText(R.id.textNubmerTotalfurniture, new StringBuilder().append("共").append(numbeshopcart).append("件商品").toString());
        // The symbol is read once per bind and reused for all three amount fields.
        String curren = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol));
        // Each amount is formatted the same way: when present, the symbol plus
        // formatComma2BigDecimal output; when null, the symbol followed by the literal "0.00".
        if (totalamount != null) {
            helper.setText(R.id.textPriceTotalfurniture, curren + CommUtils.formatComma2BigDecimal(totalamount).toString());
        } else {
            helper.setText(R.id.textPriceTotalfurniture, curren + "0.00");
        }

        if (reductionamount != null) {
            // A discount is shown with a leading minus, as "-" + symbol + formatted value. A null
            // discount shows symbol + "0.00" without the minus.
            helper.setText(R.id.textpricecouponfurniture, "-" + curren + CommUtils.formatComma2BigDecimal(reductionamount).toString());
        } else {
            helper.setText(R.id.textpricecouponfurniture, curren + "0.00");
        }

        if (finalamount != null) {
            helper.setText(R.id.textpricefinalfurniture, curren + CommUtils.formatComma2BigDecimal(finalamount).toString());
        } else {
            helper.setText(R.id.textpricefinalfurniture, curren + "0.00");
        }
        //商品的条目
        FurnitureInsideAdapter furnitureInsideAdapter = new FurnitureInsideAdapter(R.layout.furnitureinsideadapter, shopCartBeen);
        recyclerView.setAdapter(furnitureInsideAdapter);
        //recycleView里面商品item的点击事件
        furnitureInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // Unlike FurnitureAdapter, this opens the specific product at the clicked
                    // position of the nested adapter, not the whole order.
                    ShopCartBean shopCartBean = (ShopCartBean) adapter.getItem(position);
                    Bundle mbundle = new Bundle();
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setProductId(shopCartBean.getProductId());
                    goodsBean.setProductFullName(shopCartBean.getProductFullName());
                    goodsBean.setAvailableStore(shopCartBean.getAvailableStore());
                    // Only the product id, full name and available stock are copied into the new
                    // GoodsBean; its other fields keep their defaults when the detail screen reads
                    // it.
                    mbundle.putParcelable("extra_productbean", goodsBean);
                    mbundle.putInt("extra_webview_flag", 306);
                    ActivityUtils.startActivity(mbundle, WebGoodDetaillActivity.class);
                }
            }
        });
        // notifyDataSetChanged runs after the adapter and its listener are attached, so the nested
        // list draws with click handling already in place.
        furnitureInsideAdapter.notifyDataSetChanged();
    }

}

/*
 * Binds one shopping-cart line item into a row view, building the price text from the sale price
 * and a currency symbol read from MMKV and loading the product image through Glide. It sets the
 * name, specification, quantity and checkbox state. `convert` then picks `method_supportBuy` or
 * `method_notSupportBuy` from the item's support-buy flag, passing the edit-mode flag. These
 * helpers decide the stock label, status text, dimming overlay and status badge from the on-sale
 * flag and the available stock. Taps on the select area, the minus and plus areas and the quantity
 * field go to the adapter's item-child click listener.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShopCartInSideBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundRelativeLayout;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车内商品的adapter
 */

public class ShopCartInSideAdapter extends BaseQuickAdapter<ShopCartInSideBean, BaseViewHolder> {

    /**
     * Hands the row layout id and the backing list to `BaseQuickAdapter`, which calls `convert`
     * once per visible row.
     */
    public ShopCartInSideAdapter(int layoutResId, List<ShopCartInSideBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartInSideBean item) {
        // An empty item skips the whole bind, so a recycled row keeps whatever the previous item
        // wrote into it.
        if(!ObjectUtils.isEmpty(item)) {
            BigDecimal prices = item.getSalesPrice();
            BigDecimal price = null;
            // A null sale price is replaced by zero and passed through the same formatter, so the
            // price text always ends in a number.
            if (prices != null) {
                price = CommUtils.formatComma2BigDecimal(prices);//销售价格，这里用点代表精度
            } else {
                price = CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0));
            }
            // The symbol comes from the MMKV key "p_currencysymbol", falling back to a string
            // resource when the key is absent; for example, symbol "¥" and price 12.50 give
            // "¥12.50".
            String currencySpecifies = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol));
            String pricesString = currencySpecifies + price;
            RelativeLayout select = helper.getView(R.id.textviewselectiteminside);
            CheckBox selectCheck = helper.getView(R.id.imageviewselectiteminside);
            CommUtils.setButtonDrawable(selectCheck);
            ImageView shoppicture = helper.getView(R.id.imageviewshuiguocotion);
            LinearLayout realtimeblurview = helper.getView(R.id.realtimeblurviewinshop);
            // Both alpha values are set on every bind, so they hold no matter what the helpers
            // later do to visibility.
            realtimeblurview.setAlpha(0.3f);
            RoundRelativeLayout roundRelativeLayout = helper.getView(R.id.roundrelativelayoutinadapter);
            roundRelativeLayout.setAlpha(0.8f);
            TextView flag = helper.getView(R.id.textviewflaginshopcart);
            TextView store = helper.getView(R.id.textviewstoreshort);
            ImageView remove = helper.getView(R.id.imageviewremovebutton);
            // The remove button is enabled only when the quantity is above 1, so at quantity 1 or
            // less it is disabled.
            if (item.getProductCount() > 1) {
                remove.setEnabled(true);
            } else {
                remove.setEnabled(false);
            }
            // A null logo URL goes straight to the fallback drawable; otherwise the URL is trimmed
            // before loading at low priority.
            GlideApp.with(mContext)
                    .load(item.getLogoImg() == null ? null : item.getLogoImg().trim()).priority(Priority.LOW)
                    .placeholder(R.drawable.icon_errorfang)//默认
                    .fallback(R.drawable.icon_errorfang)//异常
                    .into(shoppicture);
            //商品的名称
            helper.setText(R.id.textvewititlename, TextUtils.isEmpty(item.getProductFullName()) ? "" : item.getProductFullName());
            helper.setText(R.id.textviewshopprice, TextUtils.isEmpty(pricesString) ? "" : pricesString);
            //商品的规格
            helper.setText(R.id.textviewinfojianjie, TextUtils.isEmpty(item.getSpecification()) ? "" : item.getSpecification());

            //商品的数量
            helper.setText(R.id.editmiddle, !TextUtils.isEmpty(String.valueOf(item.getProductCount())) ? String.valueOf(item.getProductCount()) : "");
            // The select container is forced visible on every bind.
            select.setVisibility(View.VISIBLE);

            // Only 1 and 0 change the checkbox; any other value leaves the state from the
            // previously bound item.
            if (item.getInSideChecked() == 1) {
                selectCheck.setChecked(true);
            } else if (item.getInSideChecked() == 0) {
                selectCheck.setChecked(false);
            }
            // Both branches call the same two helpers and differ only in the edit-mode argument; a
            // support-buy value other than 0 or 1 leaves the stock, status, overlay and badge
            // views as they were.
            if (!item.getEditCanableListViewInSide()) {//不是编辑状态
                if (item.getSupportBuyInSide() == 1) {//支持购买
                    method_supportBuy(item, store, flag, realtimeblurview, roundRelativeLayout,false);
                } else if (item.getSupportBuyInSide() == 0) {//不支持购买
                    method_notSupportBuy(item, store, flag, realtimeblurview, roundRelativeLayout,false);
                }
            } else {//编辑状态
                if (item.getSupportBuyInSide() == 1) {//支持购买
                    method_supportBuy(item, store, flag, realtimeblurview, roundRelativeLayout,true);

                } else if (item.getSupportBuyInSide() == 0) {//不支持购买
                    method_notSupportBuy(item, store, flag, realtimeblurview, roundRelativeLayout,true);
                }
            }
            // While the overlay is shown, an empty listener consumes its taps so they do not reach
            // the row beneath.
            if (realtimeblurview.getVisibility() == View.VISIBLE) {
                //遮罩可见时拦截点击
                realtimeblurview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            // These ids are registered as child clicks, so taps on them reach the adapter's
            // OnItemChildClickListener with this position.
            helper.addOnClickListener(R.id.textviewselectiteminside);//产品的点击编辑
            helper.addOnClickListener(R.id.layoutremoveleft);//产品的点击编辑
            helper.addOnClickListener(R.id.layoutaddright);//产品的点击编辑
            helper.addOnClickListener(R.id.editmiddle);//产品的点击编辑
        }
    }
    /**
     * 商品不支持购买的处理，0代表商品已下架，1代表商品已上架
     */
    private void method_notSupportBuy(ShopCartInSideBean bean, TextView tv_remainingStock, TextView tvStatus, LinearLayout realtimeblurviews, RoundRelativeLayout roundlayoutimage,boolean editMode ){
        // For an on-sale item it branches on stock. With zero stock, the overlay shows outside
        // edit mode and the badge shows the sold-out status. With positive stock, the overlay
        // shows outside edit mode, the badge is hidden and the status is empty. A delisted item
        // gets the overlay outside edit mode, a visible badge and the delisted status text.
        if(bean.getIsPutSale() == 1){
            // With zero stock, any positive quantity exceeds stock, so the label shows the prefix
            // followed by "0".
            if(bean.getAvailableStore() == 0){
                //该产品已售罄
                if(bean.getProductCount()>bean.getAvailableStore() ){
                    CommUtils.setViewVisible(tv_remainingStock);
                    CommUtils.setText(tv_remainingStock, "\u4ec5\u5269\u4f59"+bean.getAvailableStore());
                }else {
                    CommUtils.setText(tv_remainingStock,"");
                    CommUtils.setViewGone(tv_remainingStock);
                }
                // Edit mode hides the overlay so the row stays tappable for editing.
                if(!editMode) {
                    realtimeblurviews.setVisibility(View.VISIBLE);
                }else {
                    realtimeblurviews.setVisibility(View.GONE);

                }
                roundlayoutimage.setVisibility(View.VISIBLE);
                CommUtils.setText( tvStatus,"\u5df2\u62a2\u5149");
            }else {
                //该产品库存紧张
                if(bean.getProductCount()>bean.getAvailableStore() ){
                    CommUtils.setViewVisible(tv_remainingStock);
                    CommUtils.setText(tv_remainingStock,"\u4ec5\u5269\u4f59"+bean.getAvailableStore());
                }else {
                    CommUtils.setViewGone(tv_remainingStock);
                    CommUtils.setText(tv_remainingStock,"");
                }
                if(!editMode) {
                    realtimeblurviews.setVisibility(View.VISIBLE);
                }else {
                    realtimeblurviews.setVisibility(View.GONE);
                }
                // Low stock here shows no status text and hides the badge, while the overlay still
                // follows edit mode.
                CommUtils.setText( tvStatus,"");
                roundlayoutimage.setVisibility(View.GONE);

            }
        }else if(bean.getIsPutSale() == 0){
            // A delisted item always hides the stock label, whatever the quantity.
            if(!editMode) {
                realtimeblurviews.setVisibility(View.VISIBLE);
            }else {
                realtimeblurviews.setVisibility(View.GONE);
            }            roundlayoutimage.setVisibility(View.VISIBLE);
            CommUtils.setText(tv_remainingStock,"");
            CommUtils.setViewGone(tv_remainingStock);
            CommUtils.setText(tvStatus,"\u5df2\u4e0b\u67b6");
        }
    }
    /**
     * 商品支持购买的处理，0代表商品已下架，1代表商品已上架
     */
    private void method_supportBuy(ShopCartInSideBean bean,TextView tv_remainingStock,TextView tvStatus , LinearLayout realtimeblurviews,RoundRelativeLayout layoutImage,boolean editMode){
        // This follows the same table as `method_notSupportBuy`, except when the item is on sale
        // with positive stock.
        if(bean.getIsPutSale() == 1){
            if(bean.getAvailableStore() == 0){
                //该产品已售罄
                if(bean.getProductCount()>bean.getAvailableStore() ){
                    CommUtils.setViewVisible(tv_remainingStock);
                    CommUtils.setText(tv_remainingStock, "\u4ec5\u5269\u4f59"+bean.getAvailableStore());
                }else {
                    CommUtils.setText(tv_remainingStock,"");
                    CommUtils.setViewGone(tv_remainingStock);
                }
                if(!editMode) {
                    realtimeblurviews.setVisibility(View.VISIBLE);
                }else {
                    realtimeblurviews.setVisibility(View.GONE);
                }
                layoutImage.setVisibility(View.VISIBLE);
                CommUtils.setText( tvStatus,"\u5df2\u62a2\u5149");
            }else {
                //该产品库存紧张
                if(bean.getProductCount()>bean.getAvailableStore() ){
                    CommUtils.setViewVisible(tv_remainingStock);
                    CommUtils.setText( tv_remainingStock,"\u4ec5\u5269\u4f59"+bean.getAvailableStore());
                }else {
                    CommUtils.setText( tv_remainingStock,"");
                    CommUtils.setViewGone(tv_remainingStock);
                }
                // A purchasable item with stock left is never dimmed and shows no badge, in or out
                // of edit mode.
                realtimeblurviews.setVisibility(View.GONE);
                layoutImage.setVisibility(View.GONE);
                CommUtils.setText( tvStatus,"");
            }
        }else if(bean.getIsPutSale() == 0){
            // Delisted items get the overlay outside edit mode, just as in `method_notSupportBuy`.
            if(!editMode) {
                realtimeblurviews.setVisibility(View.VISIBLE);
            }else {
                realtimeblurviews.setVisibility(View.GONE);
            }
            layoutImage.setVisibility(View.VISIBLE);
            CommUtils.setText(tv_remainingStock,"");
            CommUtils.setViewGone(tv_remainingStock);
            CommUtils.setText(tvStatus,"\u5df2\u4e0b\u67b6");
        }
    }

}

/*
 * Binds one shopping-cart product per row in a checkout list: image, name, specification, quantity
 * and a price prefixed with a currency symbol read from MMKV. On each bind, the on-sale flag and
 * available stock decide two things. One is whether a translucent overlay with a sold-out or
 * delisted label covers the row. The other is whether a remaining-stock warning appears. For flags
 * 1 and 0 the overlay, label and warning views are set explicitly, because holders are recycled.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundRelativeLayout;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class AccountPayAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    public AccountPayAdapter(int layoutResId, List<ShopCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        String headImg = item.getLogoImg();

        String title = item.getProductFullName();

       BigDecimal  shopPrice = item.getSalesPrice();
        String strShopPrice;
        if(shopPrice!=null){
            // The symbol stored under p_currencysymbol is used when present, with the string
            // resource as the default; the amount is comma-formatted by
            // CommUtils.formatComma2BigDecimal and appended directly after the symbol.
            strShopPrice = MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(shopPrice);
        }else{
            // A missing sales price is shown as a formatted zero with the same symbol, so the
            // price line still shows a value.
            strShopPrice = MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0));
        }


        String jianJie = item.getSpecification();//规格

            //商品数量
        int shopCount = item.getProductCount();
        int shopUpItem = item.getIsPutSale();//是否上架
        int availableStore = item.getAvailableStore();//可用库存
        String productUnit = item.getProductUnit();//单位

        //更新一波UI//模糊动态处理
        ImageView imageViewInAccount = helper.getView(R.id.imageviewinaccount);
        LinearLayout relativeLayout = helper.getView(R.id.realtimeblurviewinaccount);
        // The overlay and rounded layout get fixed alphas of 0.4 and 0.8 on every bind; whether
        // they show at all is decided by the sale and stock checks below.
        relativeLayout.setAlpha(0.4f);//模糊
        RoundRelativeLayout relativeLayout2 = helper.getView(R.id.roundrelativelayoutinaccount);
        relativeLayout2.setAlpha(0.8f);

        TextView textBottomWhite = helper.getView(R.id.textviewbottomwhiteinaccount);
        // Hides the bottom spacer text only on the last data row; header rows are subtracted, so
        // with one header and three items the holder at layout position 3 maps to index 2 and
        // hides it.
        if((helper.getLayoutPosition()-getHeaderLayoutCount())==getData().size()-1){
            textBottomWhite.setVisibility(View.GONE);
        }else{
            textBottomWhite.setVisibility(View.VISIBLE);
        }
        TextView textViewFlagInto = helper.getView(R.id.textviewflaginto);
        TextView textStoreShort = helper.getView(R.id.textviewstoreshortinaccount);

        helper.setText(R.id.textvewititlename,TextUtils.isEmpty(title)?"":title);
        helper.setText(R.id.textviewshopprice,TextUtils.isEmpty(strShopPrice)?"":strShopPrice);
        helper.setText(R.id.textviewinfojianjie, TextUtils.isEmpty(jianJie) ? "" : jianJie);


        helper.setText(R.id.textviewcountright,"x"+(TextUtils.isEmpty(String.valueOf(shopCount))?"0":String.valueOf(shopCount)));

        // A null logo URL is passed to Glide as null instead of being trimmed, which would throw.
        GlideApp.with(mContext).load(headImg == null ? null : headImg.trim())
                .into(imageViewInAccount);

        if(shopUpItem == 1){//上架
            // On sale with zero stock: the overlay and 已抢光 label show, and the shortage line is
            // added whenever the cart count is positive, e.g. count 3 gives 仅剩余0 followed by the
            // unit.
            if(availableStore==0){
                //商品已抢光
                if(shopCount>availableStore){
                    CommUtils.setViewVisible(textStoreShort);
                    String strTextStoreShort = "仅剩余"+availableStore+productUnit;
                    CommUtils.setText(textStoreShort,strTextStoreShort);
                }else{
                    CommUtils.setViewGone(textStoreShort);
                    String strTextStoreShort = "";
                    CommUtils.setText(textStoreShort,strTextStoreShort);
                }
                CommUtils.setViewVisible(relativeLayout);
                CommUtils.setViewVisible(relativeLayout2);

                String strTextViewFlagInto = "已抢光";
                CommUtils.setText(textViewFlagInto,strTextViewFlagInto);
            }else{
                // On sale with stock left: the overlays are hidden and the label cleared, and only
                // a cart count above stock shows the shortage line, e.g. 5 wanted with 2 left
                // gives 仅剩余2 plus the unit.
                if(shopCount>availableStore){
                    CommUtils.setViewVisible(textStoreShort);
                    String strTextStoreShort = "仅剩余"+availableStore+productUnit;
                    CommUtils.setText(textStoreShort,strTextStoreShort);
                }else{
                    CommUtils.setViewGone(textStoreShort);
                    String strTextStoreShort = "";
                    CommUtils.setText(textStoreShort,strTextStoreShort);
                }
                CommUtils.setViewGone(relativeLayout);
                CommUtils.setViewGone(relativeLayout2);
                String strTextViewFlagInto = "";
                CommUtils.setText(textViewFlagInto,strTextViewFlagInto);
            }
        }else if(shopUpItem==0){
            //商品已下架
            CommUtils.setViewGone(textStoreShort);
            // A delisted product gets the overlay with 已下架 and no shortage line regardless of
            // stock. Flag values other than 1 and 0 match no branch, so these views keep the state
            // the recycled holder last had.
            CommUtils.setViewVisible(relativeLayout);
            CommUtils.setViewVisible(relativeLayout2);

            String strTextViewFlagInto = "已下架";
            CommUtils.setText(textViewFlagInto,strTextViewFlagInto);
        }
    }
}

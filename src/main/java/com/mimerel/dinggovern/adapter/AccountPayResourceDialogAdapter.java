/*
 * Renders each product of one store group as a row in the resource list dialog. It applies the
 * same sale and stock rules as the checkout list rows, but with its own view ids, a lighter
 * overlay and a 数量 quantity prefix. Price text joins the stored currency symbol to the amount. The
 * status overlay, label and shortage line are set together from the sale flag, available stock and
 * cart count.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShopCartInSideBean;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundRelativeLayout;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

public class AccountPayResourceDialogAdapter extends BaseQuickAdapter<ShopCartInSideBean, BaseViewHolder> {
    public AccountPayResourceDialogAdapter(int layoutResId, List<ShopCartInSideBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartInSideBean item) {
        BigDecimal shopPrice = item.getSalesPrice();
        String strShopPrice;
       // The symbol comes from MMKV key p_currencysymbol with a string resource as default; a
       // present price is comma-formatted, while a missing one appends CommUtils.valueOf(0.0) as
       // it is, without formatComma2BigDecimal.
       if(shopPrice!=null){
           strShopPrice = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(shopPrice);
       }else{
           //没有销售金额的情况
           strShopPrice = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.valueOf(0.0);
       }


        int shopUpItem = item.getIsPutSale();//是否上架
        int availableStore = item.getAvailableStore();//可用库存
        String productUnit = item.getProductUnit();//单位

        //更新一波UI//模糊动态处理
        ImageView imageViewInAccount = helper.getView(R.id.imageviewinaccounttrans);
        LinearLayout relativeLayout = helper.getView(R.id.realtimeblurviewinaccounttrans);
        // Overlay alpha is 0.3 here, against 0.8 for the rounded layout; whether either shows is
        // decided by the sale checks below.
        relativeLayout.setAlpha(0.3f);//模糊


        RoundRelativeLayout relativeLayout2 = helper.getView(R.id.roundrelativelayoutinaccounttrans);
        relativeLayout2.setAlpha(0.8f);

       TextView textViewWhiteBottom = helper.getView(R.id.textviewbottomwhiteinaccounttrans);
        // With no header, the holder at layout position size minus one is the last row, and its
        // bottom spacer text is hidden; headers shift this by their count.
        if((helper.getLayoutPosition()-getHeaderLayoutCount())==getData().size()-1){
            textViewWhiteBottom.setVisibility(View.GONE);
        }else{
            textViewWhiteBottom.setVisibility(View.VISIBLE);
        }
        TextView textViewFlagInto = helper.getView(R.id.textviewflagintotrans);

        TextView textStoreShort = helper.getView(R.id.textviewstoreshortinaccounttrans);

        helper.setText(R.id.textvewititlenametrans,TextUtils.isEmpty(item.getProductFullName())?"":item.getProductFullName());
        helper.setText(R.id.textviewshoppricetrans,TextUtils.isEmpty(strShopPrice)?"":strShopPrice);
        helper.setText(R.id.textviewinfojianjietrans,TextUtils.isEmpty(item.getSpecification())?"":item.getSpecification());

        // A cart count of 4 reads 数量 x4.
        helper.setText(R.id.textviewcountrighttrans,"数量 x"+(TextUtils.isEmpty(String.valueOf(item.getProductCount()))?"0":String.valueOf(item.getProductCount())));

        // Uses Glide directly, with one icon for placeholder, error and a null logo URL, which is
        // passed as null rather than trimmed.
        Glide.with(mContext).load(item.getLogoImg() == null ? null : item.getLogoImg().trim())
                .placeholder(R.drawable.icon_errorfang)
                .error(R.drawable.icon_errorfang)
                .fallback(R.drawable.icon_errorfang)
                .into(imageViewInAccount);

        if(shopUpItem == 1){//上架
            // Zero stock on an on-sale item shows both overlays with 已抢光; the shortage line is
            // added when the cart count is above zero, reading 仅剩余0 plus the unit.
            if(availableStore==0){
                //商品已抢光
                if(item.getProductCount()>availableStore){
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
                // With stock left, the overlays are hidden, and only a cart count above stock
                // shows the shortage line, e.g. 3 wanted with 1 left gives 仅剩余1 plus the unit.
                if(item.getProductCount()>availableStore){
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
                //默认显示类型
                String strTextViewFlagInto = "";
                CommUtils.setText(textViewFlagInto,strTextViewFlagInto);
            }

        }else if(shopUpItem==0){
            //商品已下架
            CommUtils.setViewGone(textStoreShort);
            // Delisted items show both overlays with 已下架 and hide the shortage line; flags other
            // than 1 and 0 leave these views as the recycled holder had them.
            CommUtils.setViewVisible(relativeLayout);
            CommUtils.setViewVisible(relativeLayout2);

            String strTextViewFlagInto = "已下架";
            CommUtils.setText(textViewFlagInto,strTextViewFlagInto);
        }
    }
}

/*
 * Binds one product thumbnail per cell in a horizontally scrolling strip inside a checkout store
 * card, with a single status badge over it. The badge text is chosen from the sale flag, stock and
 * cart count, and the item's own sale info string is preferred where it is non-empty.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.ShopCartInSideBean;

import java.util.List;

public class AccountPayInSideLandscapeAdapter extends BaseQuickAdapter<ShopCartInSideBean, BaseViewHolder> {

    public AccountPayInSideLandscapeAdapter(int layoutResId, List<ShopCartInSideBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartInSideBean item) {
        if(item!=null){
            // Placeholder, error and fallback all use the same icon, so loading, a failed load and
            // a null logo URL look alike.
            GlideApp.with(mContext).load(item.getLogoImg() == null ? null : item.getLogoImg().trim())
                    .placeholder(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .fallback(R.drawable.icon_errorfang)
                    .into((ImageView) helper.getView(R.id.imageviewinsideaccountpay));

            SuperTextView textViewNotSupport = helper.getView(R.id.supertextnotsupport);
            int isPutSale = item.getIsPutSale();
            if(isPutSale==1){//已上架
                if(item.getAvailableStore()==0){//已抢光
                    textViewNotSupport.setVisibility(View.VISIBLE);
                    // A non-empty sale info string from the item replaces the default sold-out
                    // wording.
                    if(!TextUtils.isEmpty(item.getIsSaleInfo())){
                        textViewNotSupport.setText(item.getIsSaleInfo());
                    }else{
                        textViewNotSupport.setText("商品已抢光");
                    }
                }else{
                    // Stock is positive here; the badge warns only when the cart count exceeds it,
                    // e.g. 5 wanted with 2 left gives 仅剩余2 plus the unit, otherwise it is hidden
                    // and cleared.
                    if(item.getProductCount()>item.getAvailableStore()){
                        textViewNotSupport.setVisibility(View.VISIBLE);
                        textViewNotSupport.setText("仅剩余"+item.getAvailableStore()+item.getProductUnit());
                    }else{
                        textViewNotSupport.setVisibility(View.GONE);
                        textViewNotSupport.setText("");
                    }
                }
            }else{//已下架
                // Any flag other than 1 lands here, so values besides 0 are also shown as
                // delisted.
                textViewNotSupport.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getIsSaleInfo())){
                    textViewNotSupport.setText(item.getIsSaleInfo());
                }else{
                    textViewNotSupport.setText("商品已下架");
                }
            }
        }
    }
}

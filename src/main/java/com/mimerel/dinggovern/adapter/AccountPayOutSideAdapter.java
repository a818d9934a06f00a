/*
 * Binds one store group of the checkout page: store name, delivery mode, a scrolling
 * area-restriction notice, a horizontal strip of the group's products and a note field. The note
 * field is wired to an RxBinding text stream, and its Disposable is stored in the field's own view
 * tag. On each rebind of a recycled holder, the previous row's stream is disposed before the new
 * text is set. A tap on any product in the strip is forwarded to the resources listener with the
 * whole store bean. Taps on the count and delivery views go through the base adapter's child-click
 * mechanism.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ResourcesListAndDeliveryListener;
import com.mimerel.dinggovern.response.ShopCartOutSideBean;
import com.mimerel.dinggovern.views.ClearEditText;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.sunfusheng.marqueeview.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountPayOutSideAdapter extends BaseQuickAdapter<ShopCartOutSideBean, BaseViewHolder> {

    /**
     * Optional; when unset, taps on the product strip do nothing.
     */
    private ResourcesListAndDeliveryListener resourcesListAndDeliveryListener;
    public void setResourcesListAndDeliveryListener(ResourcesListAndDeliveryListener resourcesListAndDeliveryListener){
        this.resourcesListAndDeliveryListener = resourcesListAndDeliveryListener;
    }

    public AccountPayOutSideAdapter(int layoutResId, List<ShopCartOutSideBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartOutSideBean itemOutSide) {
        // A null or empty bean returns before any view is touched, so the holder keeps the
        // previous row's contents.
        if(ObjectUtils.isEmpty(itemOutSide)){
            return;
        }
        String storeName = itemOutSide.getShopName();//店铺名称
        String distributionMode = itemOutSide.getDistributionModeInfo();
        SuperTextView textViewStoreName = helper.getView(R.id.supertextviewstorenameinpay);
        if(!TextUtils.isEmpty(storeName)){
            textViewStoreName.setText(storeName);
        }else{
            textViewStoreName.setText("");
        }

        String areaLimitedInfo = itemOutSide.getAreaLimitedInfo();
        int isAreaLimitd = itemOutSide.getIsAreaLimited();//是否区域限购1是0否
        RelativeLayout relativeLayout = helper.getView(R.id.realtimeblurviewinaccountoutside);
        MarqueeView marqueeView = helper.getView(R.id.realtimeblurtextview);


        // Only flag 1 shows the restriction banner; any other value hides both the overlay and the
        // marquee.
        if(isAreaLimitd==1){
            relativeLayout.setVisibility(View.VISIBLE);
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.startWithText(areaLimitedInfo);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the banner opens a cancelable dialog with the full restriction text
                    // and one close button; its item callback is empty.
                    new AlertView("", areaLimitedInfo, null,
                            new String[]{"关    闭"},
                            null, mContext,
                            AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {

                        }
                    }).setCancelable(true).show();
                }
            });
        }else {
            marqueeView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }
        RecyclerView recyclerViewBottom = helper.getView(R.id.recyclerviewinpay);//单个商品展示
        SuperTextView superTextView = helper.getView(R.id.supertextviewcountmore);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBottom.setLayoutManager(llm);
        // With a non-null product list, a fresh inner adapter replaces the previous one on every
        // bind; with a null list the strip keeps whatever adapter it had and only the count text
        // is reset to 共0件.
        if(itemOutSide.getProducts()!=null){
            AccountPayInSideLandscapeAdapter accountPayInSideLandscapeAdapter = new AccountPayInSideLandscapeAdapter(R.layout.accountinsidepayadapter,itemOutSide.getProducts());
            recyclerViewBottom.setAdapter(accountPayInSideLandscapeAdapter);
            // The position inside the strip is ignored: every product tap passes the enclosing
            // store bean to showResourceListPanel.
            accountPayInSideLandscapeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(resourcesListAndDeliveryListener!=null){
                        resourcesListAndDeliveryListener.showResourceListPanel(itemOutSide);//传递监听到实体信息
                    }

                }
            });
            //设置总数
            if(itemOutSide.getProducts()!=null&&!itemOutSide.getProducts().isEmpty()){
                // The total is the number of product entries, not the sum of their quantities:
                // three entries each with count 2 still read 共3件.
                String strMoreAmount = "共"+itemOutSide.getProducts().size()+"件";
                superTextView.setText(strMoreAmount);
            }else{
                String strMoreAmount = "共0件";
                superTextView.setText(strMoreAmount);
            }
        }else{
            //异常状态
            String strMoreAmount = "共0件";
            superTextView.setText(strMoreAmount);
        }
        SuperTextView textViewDeliveryMethod = helper.getView(R.id.supertextviewdeliverymethod);
        if(!TextUtils.isEmpty(distributionMode)){
            textViewDeliveryMethod.setText(distributionMode);
        }else{
            textViewDeliveryMethod.setText("");
        }
        //邮寄地址
        ClearEditText editTextAddress = helper.getView(R.id.textviewaccountaddressoutside);
        // Disposal must come before the setText below, otherwise the old subscription would
        // receive the new text and, after its debounce, write it into the previous row's bean.
        Object oldTipsSubscription = editTextAddress.getTag(R.id.textviewaccountaddressoutside);
        if(oldTipsSubscription instanceof Disposable){
            ((Disposable) oldTipsSubscription).dispose();
            editTextAddress.setTag(R.id.textviewaccountaddressoutside, null);
        }
        // Empty tips clear the field.
        if(!TextUtils.isEmpty(itemOutSide.getTips())){
            editTextAddress.setText(itemOutSide.getTips());
        }else{
            editTextAddress.setText("");
        }

        //Flag==1 时不可编辑
        if (itemOutSide.getFlagJumpFromWhere()==1){
            // With flag 1 the field is read-only, no text subscription is created and the
            // delivery-method row is not registered for child clicks.
            editTextAddress.setFocusable(false);
            editTextAddress.setFocusableInTouchMode(false);
            editTextAddress.setLongClickable(false);
        }else {
            helper.addOnClickListener(R.id.layoutdeliverymethod);
            editTextAddress.setFocusable(true);
            editTextAddress.setFocusableInTouchMode(true);
            editTextAddress.setLongClickable(true);

            // RxBinding emits the current text on subscribe, so the text just bound is written
            // back once after the 600 ms quiet period; debounce runs on a background scheduler,
            // and observeOn returns to the main thread before the bean is touched.
            Disposable tipsSubscription = RxTextView.textChangeEvents(editTextAddress).debounce(600, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                            if (textViewTextChangeEvent!=null){
                                // Only non-empty text is stored, so clearing the field entirely
                                // leaves the bean's previous tips in place.
                                if(!TextUtils.isEmpty(textViewTextChangeEvent.getText().toString())){
                                    itemOutSide.setTips(textViewTextChangeEvent.getText().toString());
                                }
                            }
                        }
                    });
            // Tagging under the field's own id lets the next bind of this holder find and dispose
            // this subscription.
            editTextAddress.setTag(R.id.textviewaccountaddressoutside, tipsSubscription);
        }

        // Registered on every bind regardless of the flag, so the count view's click reaches the
        // owner's child-click listener.
        helper.addOnClickListener(R.id.supertextviewcountmore);
    }
}

/*
 * Lists borrowed goods with a name and a quantity field, and validates and reports quantity edits
 * when the adapter is built as editable. Each bound field has one debounced RxBinding subscription
 * and one TextWatcher, kept in maps keyed by the field view. A rebind removes and detaches both
 * before setting the new text, so the old row's handlers do not receive it. The subscription
 * corrects the typed number in place. The watcher passes the field's text to the fill-data
 * listener together with the goods id and name.
 */
package com.mimerel.dinggovern.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.ConstantApi;
import com.mimerel.dinggovern.listener.FillDataChangeAfterModityListener;
import com.mimerel.dinggovern.response.CommodityBorrowBean;
import com.mimerel.dinggovern.views.LastInputEditText;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdapterInSideAddModity extends BaseQuickAdapter<CommodityBorrowBean, BaseViewHolder> {

    private FillDataChangeAfterModityListener fillDataChangeAfterModityListener;
    public void setFillDataChangeAfterModityListener(FillDataChangeAfterModityListener fillDataChangeAfterModityListener){
        this.fillDataChangeAfterModityListener = fillDataChangeAfterModityListener;
    }

    /**
     * Stays 0 when the three-argument constructor is not used; a value equal to neither edit
     * constant leaves the field's enabled state as it was.
     */
    private int flagCanEdit;

    /**
     * Keyed by the recycled EditText, so each field holds at most one live subscription and one
     * watcher at a time.
     */
    private final Map<View, Disposable> countDisposables = new HashMap<>();
    private final Map<View, TextWatcher> countWatchers = new HashMap<>();

    public AdapterInSideAddModity(int layoutResId, List<CommodityBorrowBean> data) {
        super(layoutResId, data);
    }

    /**
     * @param flagCanEditFlag 是否可编辑
     */
    public AdapterInSideAddModity(int layoutResId, List<CommodityBorrowBean> data , int flagCanEditFlag) {
        super(layoutResId, data);
        this.flagCanEdit = flagCanEditFlag;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommodityBorrowBean commodityBorrowBean) {
        if(commodityBorrowBean!=null){
            String strModity = commodityBorrowBean.getGoodsName();
            String strModityCount = commodityBorrowBean.getBorrowNumber();
            TextView textViewModityName = helper.getView(R.id.textviewmodityname);
            LastInputEditText editTextModityCount = helper.getView(R.id.edittextviewmoditycount);

            textViewModityName.setText(strModity);
            Disposable oldCountDisposable = countDisposables.remove(editTextModityCount);
            if (oldCountDisposable != null) {
                oldCountDisposable.dispose();
            }
            TextWatcher oldCountWatcher = countWatchers.remove(editTextModityCount);
            if (oldCountWatcher != null) {
                editTextModityCount.removeTextChangedListener(oldCountWatcher);
            }
            // Set only after the old watcher and subscription are removed, so binding does not
            // reach the previous row's handlers.
            editTextModityCount.setText(strModityCount);

            if(flagCanEdit == ConstantApi.JUMPFROM_FLAGCANEDIT_HASACTION){//可编辑
                editTextModityCount.setEnabled(true);
                // The tag records the position at bind time; the watcher compares it with the
                // holder's current layout position before reporting.
                editTextModityCount.setTag(helper.getLayoutPosition());

                // RxBinding emits the current text on subscribe, so the bound value is also
                // checked once input is quiet for 400 ms; debounce runs off the main thread, and
                // observeOn brings results back before views are touched.
                Disposable countDisposable = RxTextView.textChangeEvents(editTextModityCount).debounce(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<TextViewTextChangeEvent>() {
                            @Override
                            public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                //判断字符串是否为零，处理数字
                                if (textViewTextChangeEvent!=null){
                                    // Blank or whitespace-only text skips both steps;
                                    // Observable.just(0,1) runs them synchronously in order, step
                                    // 0 then step 1.
                                    if(!TextUtils.isEmpty(textViewTextChangeEvent.getText().toString().trim()))
                                    Observable.just(0,1).subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if(integer==0){
                                                // Step 0 replaces a leading zero with 1, e.g. 0
                                                // becomes 1 and 05 becomes 15; the rewrite itself
                                                // produces a new text event that goes through the
                                                // debounce again.
                                                if (textViewTextChangeEvent.getText().toString().trim().startsWith("0")){
                                                    editTextModityCount.setText("1"+textViewTextChangeEvent.getText().toString().trim().substring(1,textViewTextChangeEvent.getText().toString().trim().length()));
                                                }
                                            }else if(integer==1){
                                                try {
                                                // Step 1 parses the event's text and the available
                                                // amount as ints; with 10 available, typing 25
                                                // resets the field to 10 and toasts 仅剩余10, and the
                                                // reset value then passes this check.
                                                if (Integer.parseInt(textViewTextChangeEvent.getText().toString().trim())>Integer.parseInt(commodityBorrowBean.getAvailableAmount())){
                                                    //input最大值处理
                                                    editTextModityCount.setText(String.valueOf(commodityBorrowBean.getAvailableAmount()));
                                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("仅剩余"+commodityBorrowBean.getAvailableAmount());
                                                }
                                                } catch (NumberFormatException ignored) {
                                                    // Not a valid int; the field is left as typed.
                                                }

                                            }
                                        }
                                    });
                                }
                            }
                        });
                // Stored so that the next bind of this field disposes the subscription before new
                // text is set.
                countDisposables.put(editTextModityCount, countDisposable);
                //修改数据源
                TextWatcher countWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reports only when the field still belongs to the position it was bound
                        // at and has focus, so text set without focus is not sent; a correction
                        // made in place while the user is in the field is sent as well.
                        if(((Integer)editTextModityCount.getTag()).intValue() == helper.getLayoutPosition()){
                            if(editTextModityCount.hasFocus()){
                                if(fillDataChangeAfterModityListener!=null){
                                    fillDataChangeAfterModityListener.changeEditTextModity(commodityBorrowBean.getGoodsId(),commodityBorrowBean.getGoodsName(),editTextModityCount.getText().toString().trim());
                                }
                            }
                        }
                    }
                };
                editTextModityCount.addTextChangedListener(countWatcher);
                countWatchers.put(editTextModityCount, countWatcher);
            }else if(flagCanEdit == ConstantApi.JUMPFROM_FLAGCANEDIT_NOTACTION){//不可编辑
                editTextModityCount.setEnabled(false);
            }
        }
    }
}

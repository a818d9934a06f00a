/*
 * Binds a sectioned shopping-cart list. Header rows show only a text, and each content row shows a
 * store checkbox, name and fee texts, plus a nested RecyclerView of products fed by a fresh
 * ShopCartInSideAdapter on every bind. Product clicks open a detail page, change quantities (by
 * button or through an edit dialog), toggle checks or ask to delete. Quantity changes, deletions
 * and select-all refreshes are passed to the ShopCartInSideCallBackListener. On bind, the store's
 * checked flags on item.t are pushed down to product checks, and methodCheckBoxInSideListener
 * pushes product checks back up to the store checkbox before telling the listener.
 */
package com.mimerel.dinggovern.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ShopCartInSideCallBackListener;
import com.mimerel.dinggovern.response.ShopCartBean;
import com.mimerel.dinggovern.response.ShopCartInSideBean;
import com.mimerel.dinggovern.response.ShopCartOutSideBean;
import com.mimerel.dinggovern.response.ShopCartOutSideBeanSelection;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.LastInputEditText;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 最外层店铺购物车列表适配器
 */
public class ShopCartOutSideAdapter extends BaseSectionQuickAdapter<ShopCartOutSideBeanSelection, BaseViewHolder> {
    /**
     * Only used to delay focusing the quantity dialog's input by 300 ms after the dialog shows.
     */
    private Handler mHandler;

    /**
     * Receives quantity changes (first argument 1 for increment, -1 for decrement, 0 for a
     * dialog-entered value), deletion id lists and requests to refresh the outer select-all state.
     * The increment and dialog-confirm paths call it without a null check, so it must be set
     * before those clicks can happen.
     */
    private ShopCartInSideCallBackListener shopCartInSideCallBackListener;

    /**
     * Can be called at any time; the click handlers built in convert read this field when they
     * fire, not when the row is bound.
     */
    public void setShopCartInSideCallBackListener(ShopCartInSideCallBackListener shopCartInSideCallBackListener) {
        this.shopCartInSideCallBackListener = shopCartInSideCallBackListener;
    }

    /**
     * layoutResId inflates content rows and sectionHeadResId inflates header rows; the handler is
     * kept for the dialog focus delay.
     */
    public ShopCartOutSideAdapter(int layoutResId, int sectionHeadResId, List<ShopCartOutSideBeanSelection> data, Handler mHandler) {
        super(layoutResId, sectionHeadResId, data);
        this.mHandler = mHandler;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShopCartOutSideBeanSelection item) {
        // Header rows carry no store data; only item.header is shown, and it is written on every
        // bind so recycled header views never keep stale text.
        helper.setText(R.id.textviewselectionheader, item.header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopCartOutSideBeanSelection item) {
        // Rows whose item is empty or whose item.t is null are left untouched, so a recycled view
        // keeps whatever it showed before.
        if (!ObjectUtils.isEmpty(item)) {
            if (item.t != null) {
                String storeName = null;
                String feePrice = null;
                int have = 0;
                storeName = item.t.getShopName();
                feePrice = item.t.getReductionFreightInfo();
                // The value read here only decides whether the "去凑单" link is shown below; the fee
                // text itself comes from getReductionFreightInfo.
                have = item.t.getIsReductionFreight();
                // 选择状态
                final CheckBox checkBoxSelectOutSideItem = helper.getView(R.id.imageviewselectstore);
                CommUtils.setButtonDrawable(checkBoxSelectOutSideItem);
                // The checkbox view is stored on item.t on each bind, because recycled views mean
                // the same view may now belong to another row.
                item.t.setCheckBoxOutSideView(checkBoxSelectOutSideItem);
                // 店铺名称
                SuperTextView supertextviewstorename = helper.getView(R.id.supertextviewstorename);
                // 快递费用名称
                SuperTextView supertextviewstorefare = helper.getView(R.id.supertextviewstorefare);
                // 去凑单
                SuperTextView supertextviewstorefullorder = helper.getView(R.id.supertextviewstorefullorder);
                // Only the value 3 shows the link; every other value clears and hides it, which
                // also resets a recycled view that showed it for another store.
                if (have == 3) {
                    supertextviewstorefullorder.setVisibility(View.VISIBLE);
                    supertextviewstorefullorder.setText("去凑单");
                } else {
                    supertextviewstorefullorder.setText("");
                    supertextviewstorefullorder.setVisibility(View.GONE);
                }
                CommUtils.setText(supertextviewstorename, storeName);
                CommUtils.setText(supertextviewstorefare, feePrice);
                RecyclerView recyclerviewshopcartinside = helper.getView(R.id.recyclerviewshopcartinside);
                // With a null or empty product list the rest of the bind is skipped: no inner
                // adapter is built, no product listeners are set and the nested list is not given
                // a new adapter.
                if (item.t.getProducts() != null && !item.t.getProducts().isEmpty()) {
                    // A new inner adapter is made on each bind, and every listener below captures
                    // it together with helper and item, so a click always acts on the adapter and
                    // row of its latest bind.
                    ShopCartInSideAdapter shopCartInSideAdapter = new ShopCartInSideAdapter(R.layout.shopcarinsideadapter, item.t.getProducts());
                    shopCartInSideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Rapid repeat taps are dropped, so one tap opens at most one detail
                            // page.
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                ShopCartInSideBean shopCartInSideBean = (ShopCartInSideBean) adapter.getItem(position);
                                if (shopCartInSideBean != null) {
                                    // Products in edit mode ignore item clicks entirely, with no
                                    // toast.
                                    if (!shopCartInSideBean.getEditCanableListViewInSide()) {
                                        // A detail page opens only when isPutSale is 1 and stock
                                        // is not 0, and the bean built here carries only id, full
                                        // name and stock.
                                        if (shopCartInSideBean.getIsPutSale() == 1) {
                                            if (shopCartInSideBean.getAvailableStore() != 0) {
                                                ShopCartBean shopCartBean = new ShopCartBean();
                                                shopCartBean.setProductId(shopCartInSideBean.getProductId());
                                                shopCartBean.setProductFullName(shopCartInSideBean.getProductFullName());
                                                shopCartBean.setAvailableStore(shopCartInSideBean.getAvailableStore());
                                                CommUtils.intentToWebDetailGoods(shopCartBean);
                                            } else {
                                                // Shown when the product is on sale but has 0 stock.
                                                CommUtils.displayToastShort(Utils.getApp(), "库存不足");
                                            }
                                        } else {
                                            // Shown when isPutSale is anything other than 1,
                                            // whatever the stock.
                                            CommUtils.displayToastShort(Utils.getApp(), "商品已下架");
                                        }
                                    }
                                }
                            }
                        }
                    });
                    // Child clicks are split by view id; ids not listed in the switch fall through
                    // and do nothing.
                    shopCartInSideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(final BaseQuickAdapter adapter, final View view, int _inSidePosition) {
                            // The item is looked up at click time, so a position that no longer
                            // maps to a bean ends in the data-error toast at the bottom.
                            final ShopCartInSideBean shopCartBeanInSide = (ShopCartInSideBean) adapter.getItem(_inSidePosition);
                            if (shopCartBeanInSide != null) {
                                switch (view.getId()) {
                                    // Increment is allowed only when on sale, stock is above 0 and
                                    // stock exceeds the current count. With stock 5 and count 4
                                    // the listener gets delta 1; with count 5 the stock toast
                                    // shows and nothing is sent.
                                    case R.id.layoutaddright: {
                                        if (!DoubleClickListener.isFastDoubleClick()) {
                                            if (shopCartBeanInSide.getIsPutSale() == 1) {
                                                if (shopCartBeanInSide.getAvailableStore() > 0) {
                                                    if (shopCartBeanInSide.getAvailableStore() > shopCartBeanInSide.getProductCount()) {
                                                        // The outer position is read at click time through
                                                        // getLayoutPosition, so it matches where the row
                                                        // currently sits rather than where it was bound.
                                                        shopCartInSideCallBackListener.clickUpdateNumberInSide(1, _inSidePosition, helper.getLayoutPosition(), item.t, shopCartBeanInSide, shopCartInSideAdapter);
                                                    } else {
                                                        CommUtils.displayToastShort(Utils.getApp(), "库存不足");
                                                    }
                                                } else {
                                                    CommUtils.displayToastShort(Utils.getApp(), "库存不足");
                                                }
                                            } else {
                                                CommUtils.displayToastShort(Utils.getApp(), "商品已下架");
                                            }
                                        }
                                        break;
                                    }
                                    // The dialog is not cancelable, so it closes only through its
                                    // own cancel or confirm buttons.
                                    case R.id.editmiddle: {
                                        final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                                                .title("修改购买数量")
                                                .titleGravity(GravityEnum.CENTER)
                                                .customView(R.layout.item_cart, false)
                                                .cancelable(false)
                                                .show();
                                        // All controls below come from the item_cart custom view
                                        // and are captured by final references used in the
                                        // listeners.
                                        View customView = materialDialog.getCustomView();
                                        final RelativeLayout layoutremovebu = customView.findViewById(R.id.layoutremoveleftdialog);
                                        final ImageView imageviewremovebu = customView.findViewById(R.id.imageviewremovebudialog);
                                        final LastInputEditText editmiddle = customView.findViewById(R.id.editmiddledialog);
                                        // The field starts at the current count, and minus is
                                        // enabled only for counts above 1, matching the rule step
                                        // 2 of the watcher applies later.
                                        editmiddle.setText(String.valueOf(shopCartBeanInSide.getProductCount()));
                                        if (shopCartBeanInSide.getProductCount() > 1) {
                                            imageviewremovebu.setEnabled(true);
                                        } else {
                                            imageviewremovebu.setEnabled(false);
                                        }

                                        // Each text change is acted on only after 400 ms without
                                        // further typing. RxBinding also emits the current text on
                                        // subscribe, so the prefilled count goes through the same
                                        // checks once. Empty or blank text skips every check.
                                        RxTextView.textChangeEvents(editmiddle)
                                                .debounce(400, TimeUnit.MILLISECONDS)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                                                    @Override
                                                    public void accept(final TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                                        if (textViewTextChangeEvent != null) {
                                                            if (!TextUtils.isEmpty(textViewTextChangeEvent.getText().toString().trim())) {
                                                                // Observable.just(0, 1, 2) runs the three steps one
                                                                // after another, synchronously and in that order, on
                                                                // the main thread: step 0 fixes a leading zero, step
                                                                // 1 caps the value at stock, and step 2 sets the
                                                                // minus button state.
                                                                Observable.just(0, 1, 2)
                                                                        .subscribe(new Consumer<Integer>() {
                                                                            @Override
                                                                            public void accept(Integer integer) throws Exception {
                                                                                if (integer == 0) {
                                                                                    if (textViewTextChangeEvent.getText().toString().trim().startsWith("0") && shopCartBeanInSide.getAvailableStore() > 0) {
                                                                                        // While stock is above 0, only the leading zero is replaced, so "05" becomes
                                                                                        // "15" and "0" becomes "1"; the edited text is
                                                                                        // rechecked on the next debounced event.
                                                                                        editmiddle.setText("1" + textViewTextChangeEvent.getText().toString().trim().substring(1));
                                                                                    }
                                                                                } else if (integer == 1) {
                                                                                    // BigInteger lets very long digit strings be
                                                                                    // compared without int overflow. Step 1 reads the
                                                                                    // event's original text, not text step 0 may have
                                                                                    // just written. With stock 8 and typed "12", the
                                                                                    // field becomes "8" and a long toast reads "仅剩余8"
                                                                                    // plus the unit.
                                                                                    if (new BigInteger(textViewTextChangeEvent.getText().toString().trim()).compareTo(BigInteger.valueOf(shopCartBeanInSide.getAvailableStore())) > 0) {
                                                                                        editmiddle.setText(String.valueOf(shopCartBeanInSide.getAvailableStore()));
                                                                                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show("仅剩余" + shopCartBeanInSide.getAvailableStore() + shopCartBeanInSide.getProductUnit());
                                                                                    }
                                                                                } else if (integer == 2) {
                                                                                    // Step 2 reads the field itself, so it sees any
                                                                                    // value steps 0 or 1 just wrote. "12" capped to "8"
                                                                                    // enables minus, while "1" disables it.
                                                                                    if (Integer.parseInt(editmiddle.getText().toString().trim()) > 1) {
                                                                                        imageviewremovebu.setEnabled(true);
                                                                                    } else {
                                                                                        imageviewremovebu.setEnabled(false);
                                                                                    }
                                                                                }
                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    }
                                                });

                                        // Plus, minus, cancel and confirm are wired after the
                                        // watcher, and they all act on the same editmiddle field.
                                        RelativeLayout layoutaddbu = customView.findViewById(R.id.layoutaddrightdialog);
                                        SuperTextView buttonsupercancel = customView.findViewById(R.id.buttonsupercancel);
                                        SuperTextView buttonsupersure = customView.findViewById(R.id.buttonsupersure);
                                        // Dialog minus: values above 1 drop by one, 0 is raised to
                                        // 1 and 1 is left as is. Empty text only shows the
                                        // "请输入数字~" toast.
                                        layoutremovebu.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtils.isEmpty(editmiddle.getText().toString())) {
                                                    final int editText = Integer.parseInt(editmiddle.getText().toString().trim());
                                                    if (editText > 1) {
                                                        // The new text is posted to the field's queue, so it
                                                        // is written after the current click handling
                                                        // finishes, and the watcher then rechecks it after
                                                        // 400 ms.
                                                        editmiddle.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                editmiddle.setText(String.valueOf(editText - 1));
                                                            }
                                                        });
                                                    } else if (editText == 0) {
                                                        editmiddle.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                editmiddle.setText(String.valueOf(1));
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("请输入数字~");
                                                }
                                            }
                                        });
                                        // Dialog plus does not check stock: 7 becomes 8 even when
                                        // stock is 7, and the debounced watcher caps it back to
                                        // stock afterwards.
                                        layoutaddbu.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtils.isEmpty(editmiddle.getText().toString())) {
                                                    final int editText = Integer.parseInt(editmiddle.getText().toString().trim());
                                                    // Any value of 0 or more goes up by one. A negative
                                                    // value, or empty text, resets the field to 1
                                                    // instead.
                                                    if (editText >= 0) {
                                                        editmiddle.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                editmiddle.setText(String.valueOf(editText + 1));
                                                            }
                                                        });
                                                    } else {
                                                        editmiddle.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                editmiddle.setText(String.valueOf(1));
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    // Empty text counts as nothing entered, so plus
                                                    // starts the count at 1.
                                                    editmiddle.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            editmiddle.setText(String.valueOf(1));
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                        // Cancel hides the keyboard and closes the dialog without
                                        // touching the product's count or calling the listener.
                                        buttonsupercancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!DoubleClickListener.isFastDoubleClick()) {
                                                    if (materialDialog != null) {
                                                        KeyboardUtils.hideSoftInput(editmiddle);
                                                        materialDialog.cancel();
                                                        materialDialog.dismiss();
                                                    }
                                                }
                                            }
                                        });
                                        // Confirm with empty text keeps the dialog open and only
                                        // shows a toast. Otherwise the dialog closes first, and
                                        // then the count is parsed and stored.
                                        buttonsupersure.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!DoubleClickListener.isFastDoubleClick()) {
                                                    if (!TextUtils.isEmpty(editmiddle.getText().toString())) {
                                                        if (materialDialog != null) {
                                                            KeyboardUtils.hideSoftInput(editmiddle);
                                                            materialDialog.cancel();
                                                            materialDialog.dismiss();
                                                        }
                                                        // The field is parsed again here, so a value typed
                                                        // within 400 ms of confirming has not yet been
                                                        // capped by the watcher. That is why stock is
                                                        // checked again below.
                                                        int editText = Integer.parseInt(editmiddle.getText().toString().trim());
                                                        // With stock 8 and "12" entered, the count is stored
                                                        // as 8 and the remaining-stock toast shows; "5" is
                                                        // stored as 5.
                                                        if (editText > shopCartBeanInSide.getAvailableStore()) {
                                                            shopCartBeanInSide.setProductCount(shopCartBeanInSide.getAvailableStore());
                                                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show("仅剩余" + shopCartBeanInSide.getAvailableStore() + shopCartBeanInSide.getProductUnit());
                                                        } else {
                                                            shopCartBeanInSide.setProductCount(editText);
                                                        }
                                                        // The inner row is refreshed before the listener
                                                        // runs, so it already shows the new count.
                                                        if (shopCartInSideAdapter != null) {
                                                            shopCartInSideAdapter.notifyItemChanged(_inSidePosition);
                                                        }
                                                        // The listener gets 0 as its first argument here,
                                                        // unlike 1 and -1 from the step buttons, and the
                                                        // bean already holds the new count.
                                                        shopCartInSideCallBackListener.clickUpdateNumberInSide(0, _inSidePosition, helper.getLayoutPosition(), item.t, shopCartBeanInSide, shopCartInSideAdapter);
                                                    } else {
                                                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("请输入数字~");
                                                    }
                                                }
                                            }
                                        });

                                        // After the dialog shows, the field is focused 300 ms
                                        // later with all text selected, so typing replaces the old
                                        // number, and the keyboard is opened.
                                        materialDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialog) {
                                                //使EditText触发一次获取焦点事件
                                                mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        editmiddle.setFocusable(true);
                                                        editmiddle.setFocusableInTouchMode(true);
                                                        editmiddle.requestFocus();
                                                        editmiddle.setSelectAllOnFocus(true);
                                                        editmiddle.selectAll();
                                                        //调用系统输入法
                                                        KeyboardUtils.showSoftInput(editmiddle);
                                                    }
                                                }, 300);
                                            }

                                        });

                                        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                // Every dismissal hides the soft keyboard through
                                                // the input method service.
                                                inputMethodManager.hideSoftInputFromWindow(editmiddle.getWindowToken(), 0);
                                            }
                                        });
                                        break;
                                    }
                                    // Row minus acts only on counts above 1; at 1 nothing happens
                                    // and no toast is shown. It does not check sale state or
                                    // stock.
                                    case R.id.layoutremoveleft: {
                                        if (!DoubleClickListener.isFastDoubleClick()) {
                                            if (shopCartBeanInSide.getProductCount() > 1) {
                                                //商品数量减1
                                                if (shopCartInSideCallBackListener != null) {
                                                    shopCartInSideCallBackListener.clickUpdateNumberInSide(-1, _inSidePosition, helper.getLayoutPosition(), item.t, shopCartBeanInSide, shopCartInSideAdapter);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Toggling a product's check outside edit mode needs it to be
                                    // on sale with stock above 0. In edit mode any product can be
                                    // toggled.
                                    case R.id.textviewselectiteminside: {
                                        //商品编辑状态是否被选中
                                        if (!DoubleClickListener.isFastDoubleClick()) {
                                            // Edit mode is read from item.t, the store level, not
                                            // from the product's own edit flag used by item
                                            // clicks.
                                            if (!item.t.isEditCanableListViewOutSide()) {
                                                if (shopCartBeanInSide.getIsPutSale() == 1) {
                                                    // 库存是否充足
                                                    if (shopCartBeanInSide.getAvailableStore() > 0) {
                                                        //正常结算状态
                                                        methodCheckBoxInSideListener(item.t.isEditCanableListViewOutSide(),
                                                                checkBoxSelectOutSideItem,
                                                                item,
                                                                helper.getLayoutPosition(),
                                                                shopCartInSideAdapter,
                                                                _inSidePosition,
                                                                shopCartBeanInSide);
                                                    } else {
                                                        //库存不足
                                                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show("库存不足");
                                                    }
                                                } else {
                                                    //商品下架
                                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show("商品已下架");
                                                }
                                            } else {
                                                //编辑状态被选中
                                                methodCheckBoxInSideListener(item.t.isEditCanableListViewOutSide(),
                                                        checkBoxSelectOutSideItem,
                                                        item,
                                                        helper.getLayoutPosition(),
                                                        shopCartInSideAdapter,
                                                        _inSidePosition,
                                                        shopCartBeanInSide);
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else {
                                CommUtils.displayToastShort(Utils.getApp(), "数据异常~");
                            }
                        }
                    });
                    // A long press asks for confirmation, and any position other than -1 reported
                    // by the alert is treated as choosing delete.
                    shopCartInSideAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int positionOut) {
                            new AlertView("", "确定要删除该商品吗？", "取消",
                                    new String[]{"删除"}, null, mContext, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if (position != -1) {
                                        // The deletion list always holds exactly one product id,
                                        // the one long-pressed.
                                        final ArrayList<Integer> deleteShopCartInSideGoodListPre = new ArrayList<>();
                                        // The product is looked up again when delete is chosen,
                                        // using the position captured at long-press time.
                                        ShopCartInSideBean shopCartInSideBean = (ShopCartInSideBean) adapter.getItem(positionOut);
                                        deleteShopCartInSideGoodListPre.add(shopCartInSideBean.getProductId());
                                        if (shopCartInSideCallBackListener != null) {
                                            shopCartInSideCallBackListener.methodDeleteInSideListener(deleteShopCartInSideGoodListPre);
                                        }
                                    }
                                }
                            }).setCancelable(true).show();
                            // Returning true marks the long press as handled.
                            return true;
                        }
                    });
                    // Store state is pushed down only when getCheckBoxOutSideAutoEffectValue
                    // matches getOutSideChecked and isUpdateShopCartInSideNumber is false, so a
                    // bind after a quantity update leaves product checks alone.
                    if (!item.t.isEditCanableListViewOutSide()) {
                        // Unchecked store outside edit mode: products whose getSupportBuyInSide is
                        // 1 take their getSelectState value and those with 0 are unchecked, while
                        // any other value keeps its check. Every row is refreshed.
                        if (item.t.getOutSideChecked() == 0) {
                            checkBoxSelectOutSideItem.setChecked(false);
                            // The checkbox is stored on item.t again after its checked state is
                            // set.
                            item.t.setCheckBoxOutSideView(checkBoxSelectOutSideItem);
                            if (item.t.getCheckBoxOutSideAutoEffectValue() == 0) {
                                if (!item.t.isUpdateShopCartInSideNumber()) {
                                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                                        if (item.t.getProducts().get(j).getSupportBuyInSide() == 1) {
                                            item.t.getProducts().get(j).setInSideChecked(item.t.getProducts().get(j).getSelectState());
                                        } else if (item.t.getProducts().get(j).getSupportBuyInSide() == 0) {
                                            item.t.getProducts().get(j).setInSideChecked(0);
                                        }
                                        shopCartInSideAdapter.notifyItemChanged(j);
                                    }
                                }
                            }
                        } else if (item.t.getOutSideChecked() == 1) {
                            // Checked store outside edit mode: only products on sale with stock
                            // above 0 become checked and refreshed; the rest keep their value.
                            checkBoxSelectOutSideItem.setChecked(true);
                            item.t.setCheckBoxOutSideView(checkBoxSelectOutSideItem);
                            if (item.t.getCheckBoxOutSideAutoEffectValue() == 1) {
                                if (!item.t.isUpdateShopCartInSideNumber()) {
                                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                                        if (item.t.getProducts().get(j).getIsPutSale() == 1) {
                                            if (item.t.getProducts().get(j).getAvailableStore() > 0) {
                                                item.t.getProducts().get(j).setInSideChecked(1);
                                                shopCartInSideAdapter.notifyItemChanged(j);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Unchecked store in edit mode: each product's checked value is written
                        // back unchanged, so the loop only refreshes every row.
                        if (item.t.getOutSideChecked() == 0) {
                            checkBoxSelectOutSideItem.setChecked(false);
                            if (item.t.getCheckBoxOutSideAutoEffectValue() == 0) {
                                if (!item.t.isUpdateShopCartInSideNumber()) {
                                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                                        item.t.getProducts().get(j).setInSideChecked(item.t.getProducts().get(j).getInSideChecked());
                                        shopCartInSideAdapter.notifyItemChanged(j);
                                    }
                                }
                            }
                        } else if (item.t.getOutSideChecked() == 1) {
                            // Checked store in edit mode: every product is checked, whatever its
                            // sale state or stock.
                            checkBoxSelectOutSideItem.setChecked(true);
                            if (item.t.getCheckBoxOutSideAutoEffectValue() == 1) {
                                if (!item.t.isUpdateShopCartInSideNumber()) {
                                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                                        item.t.getProducts().get(j).setInSideChecked(1);
                                        shopCartInSideAdapter.notifyItemChanged(j);
                                    }
                                }
                            }
                        }
                    }
                    // These outer-row views are registered so their clicks reach the outer
                    // adapter's child-click listener, not the inner one.
                    helper.addOnClickListener(R.id.textviewselectstore);
                    helper.addOnClickListener(R.id.supertextviewstorename);
                    helper.addOnClickListener(R.id.supertextviewstorefullorder);
                    // The inner adapter is attached last, after the loops above have set product
                    // checks, with a new LinearLayoutManager on each bind.
                    recyclerviewshopcartinside.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerviewshopcartinside.setAdapter(shopCartInSideAdapter);
                }
            }
        }
    }

    /**
     * 方法内部自动改变，父部分是否被勾选
     */
    private void methodCheckBoxInSideListener(final boolean isEditCanableListViewOutSide,
                                              final CheckBox checkBoxSelectOutSideItem,
                                              ShopCartOutSideBeanSelection item,
                                              int helperLayoutPosition,
                                              ShopCartInSideAdapter shopCartInSideAdapter,
                                              int _inSidePosition,
                                              ShopCartInSideBean shopCartBeanInSide) {
        // 设置checkbox选中状态
        if (shopCartBeanInSide.getInSideChecked() == 1) {
            // Flips the product's checked value between 1 and 0. Any other value is left as it is,
            // but the row is still refreshed and the store state is still recomputed below.
            shopCartBeanInSide.setInSideChecked(0);
        } else if (shopCartBeanInSide.getInSideChecked() == 0) {
            shopCartBeanInSide.setInSideChecked(1);
        }
        // The clicked product's row is redrawn before the store checkbox is recomputed from the
        // products.
        shopCartInSideAdapter.notifyItemChanged(_inSidePosition);
        // Outside edit mode only products that are on sale with stock above 0 are counted when
        // deciding the store checkbox.
        if (!isEditCanableListViewOutSide) {
            // Store already checked: one counted product at 0 unchecks it. For counted values [1,
            // 0] the checkbox, getOutSideChecked and the auto-effect value all become 0.
            if (checkBoxSelectOutSideItem.isChecked()) {
                List<Integer> insideCheckBoxStateList = new ArrayList<>();
                // 父布局已选中时，判断可售商品中是否有未选中的，如果有就让父布局未选中
                if (item.t.getProducts() != null && !item.t.getProducts().isEmpty()) {
                    // Products that are off sale or out of stock are skipped, so their checked
                    // value never affects the store checkbox.
                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                        if (item.t.getProducts().get(j).getIsPutSale() == 1) {
                            //如果是正常状态
                            if (item.t.getProducts().get(j).getAvailableStore() > 0) {
                                insideCheckBoxStateList.add(item.t.getProducts().get(j).getInSideChecked());
                            }
                        }
                    }
                    // If no product qualifies, the store cannot stay checked, so the empty case
                    // below unchecks it as well.
                    if (!insideCheckBoxStateList.isEmpty()) {
                        if (insideCheckBoxStateList.contains(0)) {
                            checkBoxSelectOutSideItem.setChecked(false);
                            item.t.setOutSideChecked(0);
                            item.t.setCheckBoxOutSideAutoEffectValue(0);
                        }
                    } else {
                        // 如果集合是空的，那么父布局是不能被被选中的
                        checkBoxSelectOutSideItem.setChecked(false);
                        // Both flags are cleared together with the checkbox, so the next bind's
                        // push-down condition sees them as matching.
                        item.t.setOutSideChecked(0);
                        item.t.setCheckBoxOutSideAutoEffectValue(0);
                    }
                }
            } else {
                //父布局未选中时，可售商品都被选中则父布局选中，否则父布局未选中
                List<Integer> insideCheckBoxStateList = new ArrayList<>();
                // Store unchecked: the store becomes checked only when every counted product is 1.
                // [1, 1] checks it and sets both flags to 1, while [1, 0] keeps it unchecked.
                if (item.t.getProducts() != null && !item.t.getProducts().isEmpty()) {
                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                        if (item.t.getProducts().get(j).getIsPutSale() == 1) {
                            if (item.t.getProducts().get(j).getAvailableStore() > 0) {
                                insideCheckBoxStateList.add(item.t.getProducts().get(j).getInSideChecked());
                            }
                        }
                    }
                    // When no product qualifies there is no else branch, so the store state is
                    // left as it was.
                    if (!insideCheckBoxStateList.isEmpty()) {
                        if (!insideCheckBoxStateList.contains(0)) {
                            checkBoxSelectOutSideItem.setChecked(true);
                            item.t.setOutSideChecked(1);
                            item.t.setCheckBoxOutSideAutoEffectValue(1);
                        } else {
                            checkBoxSelectOutSideItem.setChecked(false);
                            item.t.setOutSideChecked(0);
                            item.t.setCheckBoxOutSideAutoEffectValue(0);
                        }
                    }
                }
            }
            // The listener is called only after the store checkbox and flags are settled, so the
            // outer select-all sees the updated store state.
            if (shopCartInSideCallBackListener != null) {
                // 处理外层的勾选状态
                shopCartInSideCallBackListener.methodOutSideItemHandlerChooseAll(isEditCanableListViewOutSide);
            }
        } else {
            //在编辑状态下
            if (checkBoxSelectOutSideItem.isChecked()) {
                //选中父
                List<Integer> insideCheckBoxStateList = new ArrayList<>();
                // In edit mode every product is counted, whatever its sale state or stock. A null
                // or empty product list leaves the store state unchanged.
                if (ObjectUtils.isNotEmpty(item.t.getProducts())) {
                    for (ShopCartInSideBean shopCartInSideBean : item.t.getProducts()) {
                        insideCheckBoxStateList.add(shopCartInSideBean.getInSideChecked());
                    }
                    // The list has one entry per product, so it is empty only when the product
                    // list is, which the check above already rules out.
                    if (!insideCheckBoxStateList.isEmpty()) {
                        if (insideCheckBoxStateList.contains(0)) {
                            //如果含有未勾选，父也设置成未勾选
                            checkBoxSelectOutSideItem.setChecked(false);
                            item.t.setOutSideChecked(0);
                            item.t.setCheckBoxOutSideAutoEffectValue(0);
                        }
                    } else {
                        checkBoxSelectOutSideItem.setChecked(false);
                        item.t.setOutSideChecked(0);
                        item.t.setCheckBoxOutSideAutoEffectValue(0);
                    }
                }
            } else {
                //商品都被选中则父布局选中，否则父布局未选中
                List<Integer> insideCheckBoxStateList = new ArrayList<>();
                // Same rule as outside edit mode, but over all products: all 1 checks the store,
                // and any 0 unchecks it.
                if (ObjectUtils.isNotEmpty(item.t.getProducts())) {
                    for (int j = 0; j < item.t.getProducts().size(); j++) {
                        insideCheckBoxStateList.add(item.t.getProducts().get(j).getInSideChecked());
                    }
                    if (!insideCheckBoxStateList.isEmpty()) {
                        if (!insideCheckBoxStateList.contains(0)) {
                            //如果全被勾选
                            checkBoxSelectOutSideItem.setChecked(true);
                            // Both flags are set to 1 with the checkbox, keeping them equal for
                            // the push-down check in convert.
                            item.t.setCheckBoxOutSideAutoEffectValue(1);
                            item.t.setOutSideChecked(1);
                        } else {
                            checkBoxSelectOutSideItem.setChecked(false);
                            item.t.setOutSideChecked(0);
                            item.t.setCheckBoxOutSideAutoEffectValue(0);
                        }
                    } else {
                        // Reached only for an empty product list, where the store is left
                        // unchecked.
                        checkBoxSelectOutSideItem.setChecked(false);
                        item.t.setOutSideChecked(0);
                        item.t.setCheckBoxOutSideAutoEffectValue(0);
                    }
                }
            }
            // Edit mode notifies the listener in the same way, passing true so it can apply
            // edit-mode rules to the outer select-all.
            if (shopCartInSideCallBackListener != null) {
                // 处理外层的勾选状态
                shopCartInSideCallBackListener.methodOutSideItemHandlerChooseAll(isEditCanableListViewOutSide);
            }
        }
    }
}

/*
 * Shows the shopping cart as a list of store entries, each holding product entries, and keeps
 * selection, edit mode, the total and a locally stored item count in step with the server. Every
 * load goes through getServerDatas. It first splits the current list into selected and unselected
 * product ids and posts them; onSuccess then rebuilds mDataOutSideSelectionResources from the
 * available stores, one shared title entry and the area-limited stores. Checkbox taps, quantity
 * changes and deletions change that shared list in place, refresh the adapter and recompute both
 * select-all checkboxes through listListener. Most of them then reload, so the server's selection
 * and total win. isEditCanableState switches between checkout mode, where only on-sale products
 * with stock in purchasable stores can be chosen, and edit mode, where any product can be marked
 * for deletion; EventBus messages both drive these switches and report them to the home screen.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.ShopCartInSideAdapter;
import com.mimerel.dinggovern.adapter.ShopCartOutSideAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.EventBusToHome;
import com.mimerel.dinggovern.event.EventBusToShopCart;
import com.mimerel.dinggovern.event.SingleShopEvent;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.listener.ShopCartInSideCallBackListener;
import com.mimerel.dinggovern.response.ShopCartInSideBean;
import com.mimerel.dinggovern.response.ShopCartOutSideBean;
import com.mimerel.dinggovern.response.ShopCartOutSideBeanSelection;
import com.mimerel.dinggovern.response.ShopCartOutSideBeanSelectionTemp;
import com.mimerel.dinggovern.response.ShopCartOutSideBeanTemp;
import com.mimerel.dinggovern.response.ShopCartSeletctionDatasTools;
import com.mimerel.dinggovern.response.ShopCartUpdateTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShopCartTwoFragment extends FragmentClamour {

    /**
     * isHidden mirrors the last onHiddenChanged value and picks the last argument gainDatas passes
     * to getServerDatas. isEditCanableState is true in delete (edit) mode and false in checkout
     * mode. Nearly every selection rule below branches on it, and serverDatasBoth and
     * setEditAttribute force it back to false.
     */
    private boolean isHidden, isEditCanableState = false;
    private View viewShopCartFragment;
    private SmartRefreshLayout refreshLayoutinshopcart;
    private RecyclerView recyclerViewinshopcart;
    private RelativeLayout layoutjiesuan, layoutshanchu;
    private TextView textviewamountinshopcart;
    private CheckBox imageViewUnSelectJieSuan, imageViewUnSelectDelete;
    /**
     * Empty-cart text. method_nulldata and the post-delete empty check both show it through
     * CommUtils.checkCurrently, and onError passes it when the list is empty.
     */
    private String messageNull = "购物车空空如也~";
    private String notSupportBuy = "以下商品当前地址暂不支持购买";
    private String haveNoCanableInside = "没有可被结算的商品";//无可被结算的商品时弹出的提示
    /**
     * One title entry is reused across every reload. It is inserted between the available and the
     * area-limited stores and removed later by equals, so adding and removing must both use this
     * same field.
     */
    private ShopCartOutSideBeanSelection shopCartOutSideBeanSelectionTitle = new ShopCartOutSideBeanSelection(true, notSupportBuy);
    private ShopCartOutSideAdapter shopCartOutSideAdapter;
    /**
     * Holds the subscription of the five-step stream that follows a successful delete. onCreate
     * recreates it if it is null.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The fragment drives itself through this object. methodOutSideAutoHandlerCheckBoxAllView and
     * the bottom-bar clicks call it to set the two select-all checkboxes, re-mark the list and
     * show the total, so all checkbox logic for the bars sits in one place.
     */
    private ListCheckListener listListener = new ListCheckListener() {
        @Override
        public void outSideAutoHandlerChooseAll(boolean editCanableState) {
            // Runs when every counted store is already selected. Both select-all boxes are ticked
            // and the whole list is then re-marked. Outside edit mode the filtered pass leaves
            // unsellable products and area-limited stores unchecked; in edit mode every store and
            // product is marked.
            imageViewUnSelectJieSuan.setChecked(true);
            imageViewUnSelectDelete.setChecked(true);
            if (!editCanableState) {
                selectedAllHasFilterPass(editCanableState, mDataOutSideSelectionResources, shopCartOutSideAdapter);
            } else if (editCanableState) {
                selectedAllNoFilterPass(editCanableState, mDataOutSideSelectionResources, shopCartOutSideAdapter);
            }
        }

        @Override
        public void clickAllItemEditDelete(boolean editCanableState) {
            // This toggle uses the delete-bar checkbox's current state. Unticked means select
            // every product in every store with no sale or stock filter. Ticked means clear
            // everything, keeping each store's own edit flag.
            if (!imageViewUnSelectDelete.isChecked()) {
                imageViewUnSelectDelete.setChecked(true);
                selectedAllNoFilterPass(editCanableState, mDataOutSideSelectionResources, shopCartOutSideAdapter);
            } else {
                imageViewUnSelectDelete.setChecked(false);
                unSelectedAll(mDataOutSideSelectionResources, shopCartOutSideAdapter);
            }
        }

        @Override
        public void clickAllItemNomal(boolean editCanableState) {
            //先判断有没有可被结算的商品
            ArrayList<ShopCartInSideBean> canSubmitList = new ArrayList<>();
            // Before toggling, it checks that at least one product could be bought: the store has
            // supportBuy 1, and the product has isPutSale 1 and availableStore above 0. Example:
            // one store with supportBuy 0, plus one with supportBuy 1 whose only product has stock
            // 0, leaves canSubmitList empty.
            for (ShopCartOutSideBeanSelection it : mDataOutSideSelectionResources) {
                if (it.t != null) {
                    if (it.t.getSupportBuyOutSide() == 1) {
                        for (ShopCartInSideBean inside : it.t.getProducts()) {
                            if (inside.getIsPutSale() == 1 && inside.getAvailableStore() > 0) {
                                canSubmitList.add(inside);
                            }
                        }
                    }
                }
            }
            if (canSubmitList.isEmpty()) {
                // Nothing to settle, so only a centered long toast is shown and the checkout
                // checkbox and the list stay as they are.
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(haveNoCanableInside);
            } else {
                // When unticked, tick it and select only sellable products in purchasable stores;
                // when ticked, clear every store and product.
                if (!imageViewUnSelectJieSuan.isChecked()) {
                    imageViewUnSelectJieSuan.setChecked(true);
                    selectedAllHasFilterPass(editCanableState, mDataOutSideSelectionResources, shopCartOutSideAdapter);
                } else {
                    imageViewUnSelectJieSuan.setChecked(false);
                    unSelectedAll(mDataOutSideSelectionResources, shopCartOutSideAdapter);
                }
            }
        }

        @Override
        public void accountTotalPrice(BigDecimal bigDecimal) {
            // The total comes either from the server's formatted amount or from zero;
            // method_totalPrice writes it into the label.
            method_totalPrice(bigDecimal);
        }

        @Override
        public void unChooseCheckBoxAllItem() {
            // The null checks cover calls made before initViewShopCart has bound the checkboxes,
            // for example from methodOutSideAutoHandlerCheckBoxAllView during an early load.
            if (imageViewUnSelectJieSuan != null) {
                imageViewUnSelectJieSuan.setChecked(false);
            }
            if (imageViewUnSelectDelete != null) {
                imageViewUnSelectDelete.setChecked(false);
            }
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though newInstance exists.
     */
    public ShopCartTwoFragment() {
    }

    /**
     * The bar clicks use the first two methods, the sync after store or product changes uses the
     * third, and total refresh and clearing use the last two. The boolean passed in is the current
     * isEditCanableState.
     */
    public interface ListCheckListener {
        void clickAllItemNomal(boolean isEditCanable);

        void clickAllItemEditDelete(boolean isEditCanable);

        void outSideAutoHandlerChooseAll(boolean isEditCanable);

        void accountTotalPrice(BigDecimal bigDecimal);

        void unChooseCheckBoxAllItem();
    }

    /**
     * No arguments are put into a Bundle; all state is built at runtime from the session and the
     * server.
     */
    public static ShopCartTwoFragment newInstance() {
        return new ShopCartTwoFragment();
    }

    /**
     * 购物车列表数据
     */
    private ArrayList<ShopCartOutSideBeanSelection> mDataOutSideSelectionResources = new ArrayList<>();

    /**
     * Built in onCreate, handed to the outer adapter, and used to post handlerTotalNumberRunnable.
     * onDestroy removes that runnable and sets this field to null, after which methodRestData does
     * nothing.
     */
    private BetterHandlerInShopCart mHandler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks keep one handler, one disposable set and one EventBus registration per
        // instance. EventBus throws if the same subscriber is registered twice.
        if (mHandler == null) {
            mHandler = new BetterHandlerInShopCart(this);
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept in viewShopCartFragment. A later onCreateView reuses it and
        // skips initViewShopCart, so listeners and the adapter are wired only once per fragment
        // instance. Session.handlerFragment runs on every call.
        if (viewShopCartFragment == null) {
            viewShopCartFragment = inflater.inflate(R.layout.shopcartfragmentlayouttwo, container, false);
            initLoading(viewShopCartFragment);

            initViewShopCart(viewShopCartFragment, inflater);
        }
        Session.handlerFragment(viewShopCartFragment);
        return viewShopCartFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        // Each time the fragment becomes visible it leaves edit mode. With data, setEditAttribute
        // shows the checkout bar and posts 2732. With no data, both bars are hidden and 2730 is
        // posted, the same code setButtonEditAndCompleteHiden sends.
        if (!hidden) {
            isEditCanableState = false;
            if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
                setEditAttribute();
            } else {
                setEditAttributeBottomHiden();
                EventBus.getDefault().post(new EventBusToHome(2730));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart reloads on every resume, so changes made on other screens appear when the user
        // returns.
        gainDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadSingleShopEvent(SingleShopEvent event) {
        if (!ObjectUtils.isEmpty(event)) {
            // Message 272 forces a reload with false as the last argument, as gainDatasFromServer
            // does. Without a connection it shows the network error and hides both bars instead.
            switch (event.getMessage()) {
                case 272:
                    if (NetworkUtils.isConnected()) {
                        getServerDatas(_sessionErrorActivity.getCommunityId(), _sessionErrorActivity.getShopInfoId(), false);
                    } else {
                        netWorkError();
                        setButtonEditAndCompleteHiden();
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadShopCartChange(EventBusToShopCart event) {
        if (event != null) {
            // Codes 2735, 2736 and 2737 only swap or hide the bottom bars; setEditAttribute also
            // forces isEditCanableState to false, while setFinishAttribute does not change it.
            // Code 2734 toggles edit mode, but only when the list holds something; otherwise a
            // toast is shown.
            switch (event.getMessage()) {
                case 2735:
                    setFinishAttribute();
                    break;
                case 2736:
                    setEditAttribute();
                    break;
                case 2737:
                    setButtonEditAndCompleteHiden();
                    break;
                case 2734:
                    if (!mDataOutSideSelectionResources.isEmpty()) {
                        method_buttonRight();
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show("购物车无数据，不可操作~");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isHidden = false;
        this.isEditCanableState = false;
        // The list is the same instance the adapter was built over, so clearing it empties the
        // adapter's data as well. The handler's pending count runnable is removed before the
        // handler is dropped, so it cannot run after destruction.
        if (!mDataOutSideSelectionResources.isEmpty()) {
            mDataOutSideSelectionResources.clear();
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(handlerTotalNumberRunnable);
            this.mHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 购物车首页右键_编辑列表
     */
    private void method_buttonRight() {
        // Leaving edit mode shows the checkout bar, strips selections of unsellable products
        // through methodButtonRightHandlerChooseCheckBoxAll(false), and then reloads, so the
        // server receives the filtered ids. Entering edit mode only swaps the bar and re-marks the
        // list locally, with no request.
        if (isEditCanableState) {
            isEditCanableState = false;
            setEditAttribute();

            methodButtonRightHandlerChooseCheckBoxAll(isEditCanableState);
            gainDatasFromServer();
        } else {
            isEditCanableState = true;
            setFinishAttribute();

            methodButtonRightHandlerChooseCheckBoxAll(isEditCanableState);
        }
    }

    private void setButtonEditAndCompleteHiden() {
        // Both bars are hidden inside a Runnable posted through Delivery, while the 2730 EventBus
        // post is made directly from this call. The null checks cover calls that come before the
        // views are bound.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (layoutshanchu != null) {
                    layoutshanchu.setVisibility(View.GONE);
                }
                if (layoutjiesuan != null) {
                    layoutjiesuan.setVisibility(View.GONE);
                }
            }
        });
        EventBus.getDefault().post(new EventBusToHome(2730));
    }

    private void setEditAttributeBottomHiden() {
        // Does the same as setButtonEditAndCompleteHiden but posts no EventBus code. Callers that
        // need the home screen told, such as onHiddenChanged and method_nulldata, post 2730
        // themselves.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (layoutshanchu != null) {
                    layoutshanchu.setVisibility(View.GONE);
                }
                if (layoutjiesuan != null) {
                    layoutjiesuan.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setEditAttribute() {
        // Showing the checkout bar always means checkout mode, so the flag is reset here before
        // the bar swap is posted and 2732 is sent.
        isEditCanableState = false;
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (layoutshanchu != null) {
                    layoutshanchu.setVisibility(View.GONE);
                }
                if (layoutjiesuan != null) {
                    layoutjiesuan.setVisibility(View.VISIBLE);
                }
            }
        });
        EventBus.getDefault().post(new EventBusToHome(2732));
    }

    private void setFinishAttribute() {
        // Shows the delete bar and posts 2731. Callers set isEditCanableState to true themselves
        // where needed; method_buttonRight does so before calling.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (layoutshanchu != null) {
                    layoutshanchu.setVisibility(View.VISIBLE);
                }
                if (layoutjiesuan != null) {
                    layoutjiesuan.setVisibility(View.GONE);
                }
            }
        });
        EventBus.getDefault().post(new EventBusToHome(2731));
    }

    /**
     * 点击NoData布局事件
     */
    @Override
    public void onClickNodata(View v) {
        // Tapping the empty-state layout retries the same load as onResume.
        gainDatas();
    }

    /**
     * Binds the bar views, wires the four bar click targets to ClickInShopTwo, builds the adapter
     * over the shared list and sets up pull-to-refresh. onCreateView calls it only when the view
     * is first inflated.
     */
    public void initViewShopCart(View view, LayoutInflater inflater) {

        //下拉刷新组件
        refreshLayoutinshopcart = view.findViewById(R.id.refreshLayoutinshopcarttwo);
        //recyclerview
        recyclerViewinshopcart = view.findViewById(R.id.recyclerviewinshopcartfragmenttwo);
        // Any view animation still running on the list is cleared; closeDefaultAnimator below also
        // turns off the RecyclerView item animator.
        recyclerViewinshopcart.clearAnimation();

        //结算布局
        layoutjiesuan = view.findViewById(R.id.layoutjiesuantwo);
        //全选的复选框
        imageViewUnSelectJieSuan = view.findViewById(R.id.imageviewunselectjiesuantwo);
        CommUtils.setButtonDrawable(imageViewUnSelectJieSuan);
        //合计
        textviewamountinshopcart = view.findViewById(R.id.textviewamountinshopcarttwo);

        //删除布局
        layoutshanchu = view.findViewById(R.id.layoutshanchutwo);
        //删除全选的复选框
        imageViewUnSelectDelete = view.findViewById(R.id.imageViewUnSelectdelete);
        CommUtils.setButtonDrawable(imageViewUnSelectDelete);

        //结算全选
        RelativeLayout relacontentselectall = view.findViewById(R.id.relacontentselectall);
        // Each click target gets its own ClickInShopTwo instance. Dispatch depends only on the
        // view id, so the instances behave the same.
        relacontentselectall.setOnClickListener(new ClickInShopTwo());
        //结算-下一步
        RoundTextView buttonnextroundinshopcart = view.findViewById(R.id.buttonnextroundinshopcarttwo);
        buttonnextroundinshopcart.setOnClickListener(new ClickInShopTwo());

        //删除全选
        RelativeLayout relacontentdeleteselectall = view.findViewById(R.id.relacontentdeleteselectalltwo);
        relacontentdeleteselectall.setOnClickListener(new ClickInShopTwo());

        //删除-下一步
        RoundTextView buttonnextroundshanchu = view.findViewById(R.id.buttonnextroundshanchutwo);
        buttonnextroundshanchu.setOnClickListener(new ClickInShopTwo());

        // Leftover entries are removed before the adapter is created over this list, so a new view
        // never shows rows from an earlier one.
        if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
            mDataOutSideSelectionResources.clear();
        }
        // The layout manager is set only while the host activity is alive, which is checked with
        // ActivityUtils.
        if (ActivityUtils.isActivityAlive(getActivity())) {
            recyclerViewinshopcart.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        }
        // Every row gets the top spacing defined in DividerItemDecorationInShorp.
        recyclerViewinshopcart.addItemDecoration(new DividerItemDecorationInShorp(getActivity()));
        //设置适配器
        shopCartOutSideAdapter = new ShopCartOutSideAdapter(R.layout.shopcaroutsideadapter, R.layout.shopcarselectheader, mDataOutSideSelectionResources, mHandler);
        // The adapter was built over mDataOutSideSelectionResources itself, together with
        // mHandler. In-place edits to the list are what it draws once it is notified, and
        // setNewData later passes in the same list.
        shopCartOutSideAdapter.closeLoadAnimation();//关闭条目加载动画

        // The outer adapter reports product-level events through this callback: a product checkbox
        // changed, a store's edited products should be deleted, or a quantity was stepped or
        // entered.
        shopCartOutSideAdapter.setShopCartInSideCallBackListener(new ShopCartInSideCallBackListener() {
            @Override
            public void methodOutSideItemHandlerChooseAll(boolean isEditCanable) {

                // After a product checkbox inside a store changes, both select-all boxes are
                // recomputed. Outside edit mode the list is also reloaded, so methodFitler sends
                // the new selection and the server returns the matching total.
                methodOutSideAutoHandlerCheckBoxAllView(mDataOutSideSelectionResources, isEditCanable);
                if (!isEditCanable) {
                    gainDatasFromServer();
                }
            }

            @Override
            public void methodDeleteInSideListener(ArrayList<Integer> productIdsList) {
                //单个店铺所编辑的商品id集合进行联网删除
                methodDeleteListener(productIdsList);
            }

            @Override
            public void clickUpdateNumberInSide(int which, int outSidePosition, int inSidePosition, ShopCartOutSideBean shopCartOutSideBean, ShopCartInSideBean shopCartInSideBean, ShopCartInSideAdapter shopCartInSideAdapter) {
                // which is 1 to add one, -1 to remove one, or 0 to submit the typed count. Only
                // which and shopCartInSideBean are used to build the request.
                methodUpdateListener(which, outSidePosition, inSidePosition, shopCartOutSideBean, shopCartInSideBean, shopCartInSideAdapter);
            }
        });
        //条目点击
        shopCartOutSideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose bean or whose t is null ignore child clicks, so nothing below has to
                // check for them.
                ShopCartOutSideBeanSelection _bean = (ShopCartOutSideBeanSelection) adapter.getItem(position);
                if (_bean != null && _bean.t != null) {
                    switch (view.getId()) {
                        case R.id.textviewselectstore:
                            // Taps that DoubleClickListener reports as too fast are dropped, so
                            // one tap toggles the store only once.
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                if (!isEditCanableState) {//非编辑状态
                                    if (_bean.t != null) {
                                        _bean.t.setEditCanableListViewOutSide(isEditCanableState);
                                        _bean.t.setUpdateShopCartInSideNumber(false);
                                        // In checkout mode a store can be toggled only if its
                                        // supportBuy is 1 and it has at least one product with
                                        // isPutSale 1 and availableStore above 0. Example: a store
                                        // whose two products have stock 0 and 3 qualifies through
                                        // the second; with stock 0 and 0 the toast is shown. A
                                        // store with a null or empty product list does nothing and
                                        // shows no toast.
                                        if (_bean.t.getSupportBuyOutSide() == 1) {
                                            //条件：该店铺下,至少有一件商品可被选中(isPutSale为1和availableStore大于0)
                                            //否则,点击选中店铺按钮无效
                                            ArrayList<ShopCartInSideBean> words = new ArrayList<>();
                                            if (_bean.t.getProducts() != null && !_bean.t.getProducts().isEmpty()) {

                                                for (ShopCartInSideBean it : _bean.t.getProducts()) {
                                                    if (it.getIsPutSale() == 1 && it.getAvailableStore() > 0) {
                                                        words.add(it);
                                                    }
                                                }
                                                if (!words.isEmpty()) {
                                                    //点击选中店铺
                                                    methodCheckBoxOutSideClickListener(isEditCanableState, position, _bean.t);
                                                } else {
                                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(haveNoCanableInside);
                                                }
                                            }
                                        } else {
                                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("暂不支持该店铺购买~");
                                        }
                                    }
                                } else {//编辑状态
                                    // In edit mode any store toggles, including area-limited ones,
                                    // because products are being marked for deletion rather than
                                    // purchase.
                                    if (_bean.t != null) {
                                        _bean.t.setEditCanableListViewOutSide(isEditCanableState);
                                        _bean.t.setUpdateShopCartInSideNumber(false);
                                        //点击选中店铺
                                        methodCheckBoxOutSideClickListener(isEditCanableState, position, _bean.t);
                                    }
                                }
                            }
                            break;
                        case R.id.supertextviewstorefullorder:
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                //跳转店铺全部商品-Activity
                                final Bundle mBundle = new Bundle();
                                // Opens the store page in WebViewNormalActivity with the store id
                                // and the fixed mode value 11 in the extras.
                                mBundle.putString("extra_shopstoreid_flag", _bean.t.getShopInfoId());
                                mBundle.putInt("extra_webview_flag", 11);
                                ActivityUtils.startActivity(mBundle, WebViewNormalActivity.class);
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        // The adapter is attached only after both listeners are set, so no row can be bound
        // without its callbacks.
        recyclerViewinshopcart.setAdapter(shopCartOutSideAdapter);

        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewinshopcart);
        shopCartOutSideAdapter.notifyDataSetChanged();

        refreshLayoutinshopcart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload is posted to the refresh layout, and finishRefresh is called right
                // after gainDatas starts the request, so the pull indicator closes without waiting
                // for the response.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 获得数据开始
     */
    @Override
    public void gainDatas() {
        // With no connection, it shows the network error and hides both bars. Otherwise the last
        // argument to getServerDatas is false while hidden and true while visible.
        if (NetworkUtils.isConnected()) {
            if (isHidden) {
                getServerDatas(_sessionErrorActivity.getCommunityId(), _sessionErrorActivity.getShopInfoId(), false);
            } else {
                getServerDatas(_sessionErrorActivity.getCommunityId(), _sessionErrorActivity.getShopInfoId(), true);
            }
        } else {
            netWorkError();
            setButtonEditAndCompleteHiden();
        }
    }

    /**
     * 单店铺_修改数据后_直接获取服务器所有数据
     */
    private void gainDatasFromServer() {
        // Used after local selection or quantity changes. It always passes false as the last
        // argument, whatever the visibility.
        if (NetworkUtils.isConnected()) {
            getServerDatas(_sessionErrorActivity.getCommunityId(), _sessionErrorActivity.getShopInfoId(), false);
        } else {
            netWorkError();
            setButtonEditAndCompleteHiden();
        }
    }

    /**
     * 购物车删除数量后,get购物车数量方法
     */
    private void methodRestData() {
        // Count syncing is posted to mHandler rather than run inline. After onDestroy the handler
        // is null, so late calls are skipped.
        if (this.mHandler != null) {
            this.mHandler.post(handlerTotalNumberRunnable);
        }
    }

    /**
     * 将购物车数据同步到本地并返回购物车商品总数量
     */
    private Integer methodCountTotalNumber() {
        // Rewrites the local cart from the in-memory list. Everything is deleted first, then one
        // ShopGoodsEntity is inserted per product with its id as a string and its productCount,
        // and getTotalNumber is read back. Stores with empty t or no products add nothing.
        if (_sessionErrorActivity != null) {
            _sessionErrorActivity.deleteShopCarAll(true);
            for (ShopCartOutSideBeanSelection it : mDataOutSideSelectionResources) {
                if (!ObjectUtils.isEmpty(it.t)) {
                    if (it.t.getProducts() != null && !it.t.getProducts().isEmpty()) {
                        for (ShopCartInSideBean wt : it.t.getProducts()) {
                            ShopGoodsEntity goodsEntity = new ShopGoodsEntity();
                            goodsEntity.setProductid(String.valueOf(wt.getProductId()));
                            goodsEntity.setNumber(wt.getProductCount());
                            _sessionErrorActivity.insertShopCar(goodsEntity, Utils.getApp());
                        }
                    }
                }
            }
            return _sessionErrorActivity.getTotalNumber();
        }
        return _sessionErrorActivity.getTotalNumber();
    }

    /**
     * 当购物车商品数量改变时,重新统计数量
     */
    private Runnable handlerTotalNumberRunnable = new Runnable() {
        @Override
        public void run() {
            methodCountTotalNumber();
        }
    };

    /**
     * 当购物车，全部得到的数据为空时
     */
    private void method_nulldata(String message) {
        // On an empty cart the local cart table is also wiped, so the stored item count cannot
        // keep counting products that no longer exist. Then the empty state is shown and both bars
        // are hidden with 2730 posted.
        _sessionErrorActivity.deleteShopCarAll(true);
        CommUtils.checkCurrently(this, R.drawable.errorshop, messageNull, "目前暂无数据");
        setEditAttributeBottomHiden();
        EventBus.getDefault().post(new EventBusToHome(2730));
    }

    /**
     * methodFitler refills these two lists right before each cart request, and
     * methodMapFillRequest puts them into the JSON body as they are.
     */
    private ArrayList<Integer> selectedProductIds = new ArrayList<>();
    private ArrayList<Integer> unselectedProductIds = new ArrayList<>();

    /**
     * 过滤数据,分出选中和未选中的商品id
     */
    private void methodFitler(ArrayList<ShopCartOutSideBeanSelection> dataSources) {
        // Splits the current list into selected and unselected ids for the request body. Example:
        // a store with supportBuy 1 holding A (on sale, stock 5, checked 1) and B (on sale, stock
        // 0, checked 1), plus a store with supportBuy 0 holding C (checked 1), gives selected [A]
        // and unselected [B, C]. A sellable product whose inSideChecked is neither 0 nor 1 lands
        // in neither list.
        if (!(dataSources == null || dataSources.isEmpty())) {
            if (!(selectedProductIds == null || selectedProductIds.isEmpty())) {
                selectedProductIds.clear();
            }
            if (!(unselectedProductIds == null || unselectedProductIds.isEmpty())) {
                unselectedProductIds.clear();
            }
            for (ShopCartOutSideBeanSelection ds : dataSources) {
                if (ds.t != null) {
                    //有效店铺的数据过滤
                    if (ds.t.getSupportBuyOutSide() == 1) {
                        if (ds.t.getProducts() != null && !ds.t.getProducts().isEmpty()) {
                            for (ShopCartInSideBean ws : ds.t.getProducts()) {
                                if (ws.getIsPutSale() == 1 && ws.getAvailableStore() > 0) {
                                    if (ws.getInSideChecked() == 1) {
                                        selectedProductIds.add(ws.getProductId());
                                    } else if (ws.getInSideChecked() == 0) {
                                        unselectedProductIds.add(ws.getProductId());
                                    }
                                } else {
                                    unselectedProductIds.add(ws.getProductId());
                                }
                            }
                        }
                    }
                    //无效店铺的商品全部为未选中
                    else if (ds.t.getSupportBuyOutSide() == 0) {
                        if (ds.t.getProducts() != null && !ds.t.getProducts().isEmpty()) {
                            for (ShopCartInSideBean ws : ds.t.getProducts()) {
                                unselectedProductIds.add(ws.getProductId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 得到新数据组合请求api
     */
    private Request<JSONObject> serverDatasBoth(String communityId, String shopInfoId) {
        // Each cart request resets to checkout mode and sends the ids filtered by checkout rules.
        // The POST goes to the cart endpoint from Constants with a fastjson-serialized body.
        isEditCanableState = false;
        methodFitler(mDataOutSideSelectionResources);
        Request<JSONObject> _requestBodys = NoHttp.createJsonObjectRequest(Constants.getInstance().getCartShopInfo(), RequestMethod.POST);
        _requestBodys.setDefineRequestBodyForJson(JSON.toJSONString(methodMapFillRequest(communityId, shopInfoId)));
        return _requestBodys;
    }

    /**
     * 组装请求参数
     */
    private Map<String, Object> methodMapFillRequest(String communityId, String shopInfoId) {
        // The body holds four keys: the two session ids and the two id lists from methodFitler.
        // The lists are put in by reference, not copied.
        Map<String, Object> Map = new HashMap<>();
        Map.put("communityId", communityId);
        Map.put("shopInfoId", shopInfoId);
        Map.put("selectedProductIds", selectedProductIds);
        Map.put("unselectedProductIds", unselectedProductIds);
        return Map;
    }

    /**
     * 请求购物车数据
     */
    private void getServerDatas(String communityId, String shopInfoId, boolean isAutoCancelDialog) {
        // The request is skipped only when both ids are empty, and the empty state is shown
        // instead. Java evaluates arguments left to right, so serverDatasBoth runs methodFitler
        // before the second map is built for logging; both maps point to the same id lists.
        if (TextUtils.isEmpty(communityId) && TextUtils.isEmpty(shopInfoId)) {
            method_nulldata(messageNull);
        } else {
            startRequest(629, serverDatasBoth(communityId, shopInfoId), methodMapFillRequest(communityId, shopInfoId), httpListener, true, isAutoCancelDialog);
        }
    }

    /**
     * 显示合计金额
     */
    private void method_totalPrice(final BigDecimal totalPrice) {
        // The label gets the session's currency symbol followed by the BigDecimal's string form,
        // so 12.50 becomes the symbol plus "12.50". The write is posted through Delivery and
        // skipped if the view is not bound yet.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (textviewamountinshopcart != null) {
                    textviewamountinshopcart.setText(_sessionErrorActivity.getCurrencySymbol() + String.valueOf(totalPrice));
                }
            }
        });
    }

    /**
     * 处理购物车数据请求结果
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map, String logMessage) {
            CommUtils.addLog(what, request, map, logMessage);
        }

        @Override
        public void onStart(int what) {
            // In checkout mode and while visible, the bar is decided by the item count MMKV stores
            // under "p_totalnumber": above 0 shows the checkout bar, 0 or unset hides both bars.
            // In edit mode nothing changes.
            if (what == 629) {
                if (!isEditCanableState) {
                    if (!isHidden) {
                        //返回数量
                        if (MMKV.defaultMMKV().decodeInt("p_totalnumber") > 0) {//如果购物车有数据
                            //状态为非编辑状态,底部结算布局显示
                            if (!isHidden) {
                                setEditAttribute();
                            }
                        } else {
                            //为0时则隐藏
                            setEditAttributeBottomHiden();
                        }
                    }
                }
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            if (what == 629) {
                ShopCartSeletctionDatasTools shopCartDatasTools;
                // An empty or null body leaves the list untouched and only notifies the adapter.
                if (response.get() != null && !TextUtils.isEmpty(response.get().toString())) {
                    if (((shopCartDatasTools = ShopCartSeletctionDatasTools.getShopCartDatasTools(response.get().toString())) != null)) {
                        // The list is cleared before the code is checked. So a response with an
                        // error code leaves it empty, and onError then takes its empty-list branch
                        // with the empty state.
                        if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
                            mDataOutSideSelectionResources.clear();
                        }
                        // 20000 is the code this parser treats as success; anything else goes to
                        // onError and is logged.
                        if (shopCartDatasTools.getCode() == 20000) {
                            loadingGone();
                            if (MMKV.defaultMMKV().decodeInt("p_totalnumber") > 0) {//如果购物车有数据
                                //状态为非编辑状态,底部结算布局显示
                                if (!isHidden) {
                                    setEditAttribute();
                                }
                            }
                            // onStart is run again after the bar update. While not editing it
                            // either keeps the checkout bar or hides both bars if the stored count
                            // is 0.
                            onStart(what);
                            ShopCartOutSideBeanSelectionTemp cartData;
                            if (((cartData = shopCartDatasTools.getData()) != null)) {
                                ArrayList<ShopCartOutSideBeanSelection> selectionOutSideArrayList = new ArrayList<>();
                                if (cartData.getAvailableShopInfo() != null && !cartData.getAvailableShopInfo().isEmpty()) {
                                    // Available stores are marked supportBuy 1. The store and
                                    // product checked flags come from the server's select states,
                                    // so the server's selection replaces any local one. Products
                                    // are appended to the new store bean's own list.
                                    for (ShopCartOutSideBeanTemp bean : cartData.getAvailableShopInfo()) {
                                        ShopCartOutSideBean shopCartOutSideBean = new ShopCartOutSideBean();
                                        shopCartOutSideBean.setShopInfoId(bean.getShopInfoId());
                                        shopCartOutSideBean.setShopName(bean.getShopName());
                                        shopCartOutSideBean.setReductionFreightInfo(bean.getReductionFreightInfo());
                                        shopCartOutSideBean.setIsFreeFreight(bean.getIsFreeFreight());
                                        shopCartOutSideBean.setIsReductionFreight(bean.getIsReductionFreight());
                                        shopCartOutSideBean.setSupportBuyOutSide(1);
                                        shopCartOutSideBean.setOutSideChecked(bean.getStoreSelectState());
                                        shopCartOutSideBean.setEditCanableListViewOutSide(isEditCanableState);
                                        shopCartOutSideBean.setCheckBoxOutSideAutoEffectValue(bean.getStoreSelectState());
                                        shopCartOutSideBean.setUpdateShopCartInSideNumber(false);
                                        if (bean.getProducts() != null && !bean.getProducts().isEmpty()) {
                                            for (ShopCartInSideBean word : bean.getProducts()) {
                                                word.setSupportBuyInSide(1);
                                                word.setInSideChecked(word.getSelectState());
                                                word.setEditCanableListViewInSide(isEditCanableState);
                                                shopCartOutSideBean.getProducts().add(word);
                                            }
                                        }
                                        selectionOutSideArrayList.add(new ShopCartOutSideBeanSelection(shopCartOutSideBean));
                                    }
                                }
                                // Only available stores with at least one product are added, so
                                // empty stores never appear.
                                if (!selectionOutSideArrayList.isEmpty()) {
                                    for (ShopCartOutSideBeanSelection it : selectionOutSideArrayList) {
                                        if (it.t != null && it.t.getProducts() != null && !it.t.getProducts().isEmpty()) {
                                            mDataOutSideSelectionResources.add(it);
                                        }
                                    }
                                }

                                ArrayList<ShopCartOutSideBeanSelection> selectionOutSideDisArrayList = new ArrayList<>();
                                if (cartData.getAreaLimitedShopInfo() != null && !cartData.getAreaLimitedShopInfo().isEmpty()) {
                                    // Area-limited stores are built the same way, but store and
                                    // products are forced to supportBuy 0 and unchecked, whatever
                                    // the server sent.
                                    for (ShopCartOutSideBeanTemp beant : cartData.getAreaLimitedShopInfo()) {
                                        ShopCartOutSideBean shopCartOutSideBeant = new ShopCartOutSideBean();
                                        shopCartOutSideBeant.setShopInfoId(beant.getShopInfoId());
                                        shopCartOutSideBeant.setShopName(beant.getShopName());
                                        shopCartOutSideBeant.setReductionFreightInfo(beant.getReductionFreightInfo());
                                        shopCartOutSideBeant.setIsFreeFreight(beant.getIsFreeFreight());
                                        shopCartOutSideBeant.setIsReductionFreight(beant.getIsReductionFreight());

                                        shopCartOutSideBeant.setOutSideChecked(0);
                                        shopCartOutSideBeant.setSupportBuyOutSide(0);

                                        shopCartOutSideBeant.setEditCanableListViewOutSide(isEditCanableState);
                                        shopCartOutSideBeant.setCheckBoxOutSideAutoEffectValue(0);
                                        shopCartOutSideBeant.setUpdateShopCartInSideNumber(false);

                                        if (beant.getProducts() != null && !beant.getProducts().isEmpty()) {
                                            for (ShopCartInSideBean word : beant.getProducts()) {
                                                word.setInSideChecked(0);
                                                word.setSupportBuyInSide(0);
                                                word.setEditCanableListViewInSide(isEditCanableState);
                                                shopCartOutSideBeant.getProducts().add(word);
                                            }
                                        }
                                        selectionOutSideDisArrayList.add(new ShopCartOutSideBeanSelection(shopCartOutSideBeant));
                                    }
                                }
                                //最后加无效店铺的标题
                                mDataOutSideSelectionResources.add(shopCartOutSideBeanSelectionTitle);
                                if (!selectionOutSideDisArrayList.isEmpty()) {
                                    for (ShopCartOutSideBeanSelection ir : selectionOutSideDisArrayList) {
                                        //如果最后一个无效店铺没有商品且标题下无店铺,移除标题
                                        if (ir.t != null) {
                                            //只添加含有商品的店铺
                                            if (ir.t.getProducts() != null && !ir.t.getProducts().isEmpty()) {
                                                mDataOutSideSelectionResources.add(ir);
                                            } else {
                                                // An empty area-limited store is skipped. If it is
                                                // the last one and the title is still the last
                                                // entry, the title is removed. Example: [S1 with
                                                // products, S2 empty] keeps the title, since S1
                                                // already follows it. [S1 empty] removes it.
                                                if (ir.equals(selectionOutSideDisArrayList.get(selectionOutSideDisArrayList.size() - 1))
                                                        && shopCartOutSideBeanSelectionTitle.equals(mDataOutSideSelectionResources.get(mDataOutSideSelectionResources.size() - 1))) {//这个是最后一个
                                                    mDataOutSideSelectionResources.remove(shopCartOutSideBeanSelectionTitle);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //没有无效店铺时移除标题
                                    mDataOutSideSelectionResources.remove(shopCartOutSideBeanSelectionTitle);
                                }

                                if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
                                    // Sums productCount over every store, limited ones included.
                                    // Example: counts 2 and 3 give 5; if MMKV holds 4 under
                                    // "p_totalnumber", methodRestData rewrites the local cart.
                                    int count = 0;
                                    for (ShopCartOutSideBeanSelection it : mDataOutSideSelectionResources) {
                                        if (!ObjectUtils.isEmpty(it.t)) {
                                            if (it.t.getProducts() != null && !it.t.getProducts().isEmpty()) {
                                                for (ShopCartInSideBean wt : it.t.getProducts()) {
                                                    count += wt.getProductCount();
                                                }
                                            }
                                        }
                                    }
                                    if (count != MMKV.defaultMMKV().decodeInt("p_totalnumber")) {
                                        methodRestData();
                                    }
                                } else {
                                    // If every store was dropped, the cart counts as empty even
                                    // though the request succeeded.
                                    method_nulldata(shopCartDatasTools.getMessage());
                                }
                                //刷新列表
                                if (shopCartOutSideAdapter != null) {
                                    // The adapter is refreshed with the same list instance it
                                    // already holds.
                                    shopCartOutSideAdapter.setNewData(mDataOutSideSelectionResources);
                                }
                                //textview_全选-data
                                if (cartData.getShopCartSelectState() == 0) {
                                    if (imageViewUnSelectJieSuan != null) {
                                        imageViewUnSelectJieSuan.setChecked(false);
                                    }
                                    if (imageViewUnSelectDelete != null) {
                                        imageViewUnSelectDelete.setChecked(false);
                                    }
                                } else {
                                    if (imageViewUnSelectJieSuan != null) {
                                        imageViewUnSelectJieSuan.setChecked(true);
                                    }
                                    if (imageViewUnSelectDelete != null) {
                                        imageViewUnSelectDelete.setChecked(false);
                                    }
                                }
                                //textview_合计-data
                                if (cartData.getSelectProductTotalAmount() != null) {
                                    // The server sends a formatted amount;
                                    // CommUtils.formatComma2BigDecimal turns it into a BigDecimal,
                                    // and a missing amount shows zero.
                                    listListener.accountTotalPrice(CommUtils.formatComma2BigDecimal(cartData.getSelectProductTotalAmount()));
                                } else {
                                    listListener.accountTotalPrice(CommUtils.valueOf(0.0));
                                }
                            } else {
                                // Success with no data keeps the list just cleared and only
                                // redraws.
                                if (shopCartOutSideAdapter != null) {
                                    shopCartOutSideAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (shopCartOutSideAdapter != null) {
                                shopCartOutSideAdapter.notifyDataSetChanged();
                            }
                            apiRequestListener.onError(what, shopCartDatasTools.getCode(), shopCartDatasTools.getMessage());
                            apiRequestListener.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(shopCartDatasTools.getCode(), shopCartDatasTools.getMessage()));
                        }
                    }
                } else {
                    if (shopCartOutSideAdapter != null) {
                        shopCartOutSideAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(int what, int statusCode, String message) {
            // With nothing listed, both bars are hidden and the empty state is shown, and
            // CommTools handles the error only for request 629, with false passed to
            // CommUtils.onError. With data still listed, any request id is handled, and true is
            // passed.
            if (mDataOutSideSelectionResources.isEmpty()) {
                setButtonEditAndCompleteHiden();
                method_nulldata(messageNull);
                if (what == 629) {//此处对应的是购物车内数据请求
                    CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(false, getActivity(), statusCode, message);
                        }
                    });
                }
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), statusCode, message);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Only HTTP 200 is parsed; any other code on the cart request hides both bars and
            // shows the network error. Other request ids with a non-200 code are ignored here.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else if (what == 629) {
                setButtonEditAndCompleteHiden();
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Transport failures of the cart request hide the bars and go to CommUtils.onFailed
            // with code 201.
            if (what == 629) {
                setButtonEditAndCompleteHiden();
                CommUtils.onFailed(ShopCartTwoFragment.this, 201, response);
            }
        }
    };

    /**
     * 访问-更改单店铺数量接口
     */
    private void methodUpdateListener(final int which, final int outSidePosition, final int inSidePosition, ShopCartOutSideBean shopCartOutSideBean, ShopCartInSideBean shopCartInSideBean, ShopCartInSideAdapter shopCartInSideAdapter) {
        // Every branch posts the new absolute count, not a difference, as request 630. Example
        // with count 3: which 1 sends 4 and which -1 sends 2. At count 1, which -1 sends nothing.
        // On code 20000 the cart is reloaded, so the row shows the server's count.
        if (NetworkUtils.isConnected()) {
            Request<JSONObject> serverDatas = NoHttp.createJsonObjectRequest(Constants.getInstance().saveOrUpdateCart(), RequestMethod.POST);
            Map<String, Object> map = new HashMap<>();
            map.put("productId", shopCartInSideBean.getProductId());
            //1为数量加一,-1为数量大于1时减一,0为提交当前数量
            if (which == 1) {
                map.put("productCount", shopCartInSideBean.getProductCount() + 1);
                serverDatas.setDefineRequestBodyForJson(JSON.toJSONString(map));
                startRequest(630, serverDatas, map, new HttpListener<JSONObject>() {
                    @Override
                    public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                        ShopCartUpdateTools shopCartUpdateTools;
                        // Any other code shows the server message as a toast and is logged. A body
                        // that does not parse shows a fixed retry toast, and transport failures go
                        // to CommUtils.onFailed with 202.
                        if ((shopCartUpdateTools = ShopCartUpdateTools.getShopCartUpdateTools(response.get().toString())) != null) {
                            if (shopCartUpdateTools.getCode() == 20000) {
                                gainDatasFromServer();
                            } else {
                                CommUtils.displayToastShort(Utils.getApp(), shopCartUpdateTools.getMessage());
                                CommUtils.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(shopCartUpdateTools.getCode(), shopCartUpdateTools.getMessage()));
                            }
                        } else {
                            CommUtils.displayToastShort(Utils.getApp(), "连接失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                        CommUtils.onFailed(ShopCartTwoFragment.this, 202, response);
                    }
                }, false, true);
            } else if (which == -1) {
                if (shopCartInSideBean.getProductCount() > 1) {
                    map.put("productCount", shopCartInSideBean.getProductCount() - 1);
                    serverDatas.setDefineRequestBodyForJson(JSON.toJSONString(map));
                    startRequest(630, serverDatas, map, new HttpListener<JSONObject>() {
                        @Override
                        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                            ShopCartUpdateTools shopCartUpdateTools;
                            if ((shopCartUpdateTools = ShopCartUpdateTools.getShopCartUpdateTools(response.get().toString())) != null) {
                                if (shopCartUpdateTools.getCode() == 20000) {
                                    gainDatasFromServer();
                                } else {
                                    CommUtils.displayToastShort(Utils.getApp(), shopCartUpdateTools.getMessage());
                                    CommUtils.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(shopCartUpdateTools.getCode(), shopCartUpdateTools.getMessage()));
                                }
                            } else {
                                CommUtils.displayToastShort(Utils.getApp(), "连接失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                            CommUtils.onFailed(ShopCartTwoFragment.this, 202, response);
                        }

                    }, false, true);
                }
            } else if (which == 0) {
                // A typed count is sent unchanged, and the fourth startRequest argument is true
                // here while the step buttons pass false. Error codes are only logged, with no
                // toast.
                map.put("productCount", shopCartInSideBean.getProductCount());
                serverDatas.setDefineRequestBodyForJson(JSON.toJSONString(map));
                startRequest(630, serverDatas, map, new HttpListener<JSONObject>() {
                    @Override
                    public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                        ShopCartUpdateTools shopCartUpdateTools;
                        if ((shopCartUpdateTools = ShopCartUpdateTools.getShopCartUpdateTools(response.get().toString())) != null) {
                            if (shopCartUpdateTools.getCode() == 20000) {
                                gainDatasFromServer();
                            } else {
                                CommUtils.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(shopCartUpdateTools.getCode(), shopCartUpdateTools.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headMap) {

                    }
                }, true, true);
            }
        } else {
            CommUtils.displayToastShort(Utils.getApp(), "网络连接失败，请稍后重试");
        }
    }

    /**
     * 访问--删除购物车内商品Api接口
     */
    private void methodDeleteListener(ArrayList<Integer> _productIds) {
        // Deletes the given product ids as request 631 with body {"productIds": [...]}. The ids
        // come either from one store's edit action or from the delete bar. Without a connection
        // only a toast is shown.
        if (NetworkUtils.isConnected()) {
            Request<JSONObject> serverDatas = NoHttp.createJsonObjectRequest(Constants.getInstance().deleteByProductIds(), RequestMethod.POST);
            Map<String, Object> map = new HashMap<>();
            map.put("productIds", _productIds);
            serverDatas.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(631, serverDatas, map, new HttpListener<JSONObject>() {
                @Override
                public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                    SingleObjectTools objectTools;
                    if ((objectTools = SingleObjectTools.getSingleObject(response.get().toString())) != null) {
                        if (objectTools.getCode() == 20000) {
                            // On success, five steps run in order on the main thread: 0 prunes the
                            // local list, 1 syncs the select-all boxes, 2 reloads from the server,
                            // 3 resyncs the local cart count, and 4 shows the empty state if
                            // nothing is left. The subscription is kept in mCompositeDisposable.
                            mCompositeDisposable.add(Observable.just(0, 1, 2, 3, 4).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    if (integer == 0) {
                                        if (mDataOutSideSelectionResources != null && !mDataOutSideSelectionResources.isEmpty()) {
                                            for (Iterator<ShopCartOutSideBeanSelection> iterator = mDataOutSideSelectionResources.iterator(); iterator.hasNext(); ) {
                                                ShopCartOutSideBeanSelection beanSelection = iterator.next();
                                                //store类
                                                ShopCartOutSideBean it = beanSelection.t;
                                                if (it != null) {
                                                    //迭代每一件商品
                                                    Iterator<ShopCartInSideBean> inner = it.getProducts().iterator();
                                                    if (inner != null) {
                                                        while (inner.hasNext()) {
                                                            ShopCartInSideBean substance = inner.next();
                                                            if (_productIds.contains(substance.getProductId())) {
                                                                inner.remove();

                                                                //删除商品后,根据剩余商品重新判断店铺的选中状态
                                                                if (!it.getProducts().isEmpty()) {
                                                                    // In checkout mode only sellable products count. A
                                                                    // checked store with remaining sellable states [1,
                                                                    // 0] becomes unchecked. An unchecked store whose
                                                                    // remaining sellable products are [1, 1] becomes
                                                                    // checked. A store with no sellable product left is
                                                                    // unchecked either way.
                                                                    if (!isEditCanableState) {//非编辑态,只统计有效商品
                                                                        if (it.getOutSideChecked() == 1) {
                                                                            ArrayList<Integer> checkedStates = new ArrayList<>();
                                                                            for (ShopCartInSideBean last : it.getProducts()) {
                                                                                if (last.getIsPutSale() == 1 && last.getAvailableStore() > 0) {
                                                                                    checkedStates.add(last.getInSideChecked());
                                                                                }
                                                                            }
                                                                            if (it.getProducts().size() > 0) {
                                                                                if (!checkedStates.isEmpty()) {
                                                                                    if (checkedStates.contains(0)) {
                                                                                        //重置为未选中
                                                                                        it.setOutSideChecked(0);
                                                                                        it.setCheckBoxOutSideAutoEffectValue(0);
                                                                                    }
                                                                                } else {//店铺内无有效商品
                                                                                    //重置为未选中
                                                                                    it.setOutSideChecked(0);
                                                                                    it.setCheckBoxOutSideAutoEffectValue(0);
                                                                                }
                                                                            }
                                                                        } else if (it.getOutSideChecked() == 0) {
                                                                            //店铺未选中时,剩余有效商品全部选中则店铺置为选中
                                                                            ArrayList<Integer> checkedStates = new ArrayList<>();
                                                                            for (ShopCartInSideBean last : it.getProducts()) {
                                                                                if (last.getIsPutSale() == 1 && last.getAvailableStore() > 0) {
                                                                                    checkedStates.add(last.getInSideChecked());
                                                                                }
                                                                            }
                                                                            if (it.getProducts().size() > 0) {
                                                                                if (!checkedStates.isEmpty()) {
                                                                                    if (!checkedStates.contains(0)) {
                                                                                        it.setOutSideChecked(1);//被选中
                                                                                        //同步自动选定
                                                                                        it.setCheckBoxOutSideAutoEffectValue(1);//被选中
                                                                                    }
                                                                                } else {//店铺内无有效商品
                                                                                    //重置为未选中
                                                                                    it.setOutSideChecked(0);
                                                                                    it.setCheckBoxOutSideAutoEffectValue(0);
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        //编辑状态下,统计所有商品的选中状态
                                                                        if (it.getOutSideChecked() == 1) {
                                                                            ArrayList<Integer> checkedStates = new ArrayList<>();
                                                                            for (ShopCartInSideBean last : it.getProducts()) {
                                                                                checkedStates.add(last.getInSideChecked());
                                                                            }
                                                                            if (!checkedStates.isEmpty()) {
                                                                                if (checkedStates.contains(0)) {
                                                                                    //重置为未选中
                                                                                    it.setOutSideChecked(0);
                                                                                    it.setCheckBoxOutSideAutoEffectValue(0);
                                                                                }
                                                                            }
                                                                        } else if (it.getOutSideChecked() == 0) {
                                                                            ArrayList<Integer> checkedStates = new ArrayList<>();
                                                                            if (it.getProducts() != null && !it.getProducts().isEmpty()) {
                                                                                for (ShopCartInSideBean last : it.getProducts()) {
                                                                                    checkedStates.add(last.getInSideChecked());
                                                                                }
                                                                                if (!checkedStates.isEmpty()) {
                                                                                    if (!checkedStates.contains(0)) {
                                                                                        it.setOutSideChecked(1);//被选中
                                                                                        //同步自动选定
                                                                                        it.setCheckBoxOutSideAutoEffectValue(1);//被选中
                                                                                    } else {
                                                                                        //重置为未选中
                                                                                        it.setOutSideChecked(0);
                                                                                        it.setCheckBoxOutSideAutoEffectValue(0);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    //商品为空时,直接移除该店铺
                                                                    iterator.remove();
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                            //列表末尾只剩无效店铺标题时,删除标题
                                            if (!mDataOutSideSelectionResources.isEmpty()) {
                                                // If only area-limited stores were emptied, the
                                                // title can end up last with nothing under it, so it
                                                // is dropped.
                                                if (shopCartOutSideBeanSelectionTitle.equals(mDataOutSideSelectionResources.get(mDataOutSideSelectionResources.size() - 1))) {
                                                    mDataOutSideSelectionResources.remove(shopCartOutSideBeanSelectionTitle);
                                                }
                                            }
                                        }
                                        //刷新列表
                                        if (shopCartOutSideAdapter != null) {
                                            shopCartOutSideAdapter.setNewData(mDataOutSideSelectionResources);
                                        }
                                    } else if (integer == 1) {
                                        //同步全选按钮状态
                                        methodOutSideAutoHandlerCheckBoxAllView(mDataOutSideSelectionResources, isEditCanableState);
                                    } else if (integer == 2) {
                                        gainDatasFromServer();
                                    } else if (integer == 3) {
                                        methodRestData();
                                    } else if (integer == 4) {
                                        // Once the list is empty, edit mode is left, both bars are
                                        // hidden with 2730 posted, and the empty state is shown.
                                        if (mDataOutSideSelectionResources.isEmpty()) {//如果数据移除后,无数据,底部布局需要隐藏
                                            if (isEditCanableState) {
                                                isEditCanableState = false;
                                            }
                                            setButtonEditAndCompleteHiden();
                                            CommUtils.checkCurrently(ShopCartTwoFragment.this, R.drawable.errorshop, messageNull, "目前暂无数据");
                                        }
                                    }
                                }
                            }));
                        } else {
                            // An error code is reported with true passed to CommUtils.onError and
                            // logged; the list is left untouched.
                            CommUtils.onError(true, getActivity(), objectTools.getCode(), objectTools.getMessage());
                            CommUtils.addLog(what, request, map, CommUtils.addLogFormatCodeMessage(objectTools.getCode(), objectTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(Utils.getApp(), "连接失败，请稍后重试");
                    }

                }

                @Override
                public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
                    CommUtils.onFailed(ShopCartTwoFragment.this, 202, response);
                }
            }, true, true);
        } else {
            CommUtils.displayToastShort(Utils.getApp(), "网络连接失败，请稍后重试");
        }
    }

    /**
     * 切换店铺的选中状态
     * 非编辑状态下只选中店铺内的有效商品
     *
     * @param outSidePosition 店铺位置
     */
    private void methodCheckBoxOutSideClickListener(boolean isEditCanableState, int outSidePosition, ShopCartOutSideBean mShopCartOutSideBeanAdapter) {
        // In checkout mode, checking a store checks only its on-sale products with stock and
        // unchecks the rest; unchecking clears them all. Example: A (stock 4) and B (stock 0)
        // become A 1, B 0 with the store at 1. In edit mode every product follows the store. Then
        // the row is redrawn, the select-all boxes are synced and, in checkout mode only, the cart
        // is reloaded.
        if (!isEditCanableState) {
            if (mShopCartOutSideBeanAdapter.getOutSideChecked() == 0) {
                mShopCartOutSideBeanAdapter.setOutSideChecked(1);
                mShopCartOutSideBeanAdapter.setCheckBoxOutSideAutoEffectValue(1);
                mShopCartOutSideBeanAdapter.setUpdateShopCartInSideNumber(false);
                for (ShopCartInSideBean in : mShopCartOutSideBeanAdapter.getProducts()) {
                    if (in.getIsPutSale() == 1 && in.getAvailableStore() > 0) {
                        in.setInSideChecked(1);
                    } else {
                        in.setInSideChecked(0);
                    }
                }
            } else if (mShopCartOutSideBeanAdapter.getOutSideChecked() == 1) {
                mShopCartOutSideBeanAdapter.setOutSideChecked(0);
                mShopCartOutSideBeanAdapter.setCheckBoxOutSideAutoEffectValue(0);
                for (ShopCartInSideBean in : mShopCartOutSideBeanAdapter.getProducts()) {
                    in.setInSideChecked(0);
                }
            }
        } else {
            if (mShopCartOutSideBeanAdapter.getOutSideChecked() == 0) {
                mShopCartOutSideBeanAdapter.setOutSideChecked(1);
                mShopCartOutSideBeanAdapter.setCheckBoxOutSideAutoEffectValue(1);
                mShopCartOutSideBeanAdapter.setUpdateShopCartInSideNumber(false);
                for (ShopCartInSideBean in : mShopCartOutSideBeanAdapter.getProducts()) {
                    in.setInSideChecked(1);
                }
            } else if (mShopCartOutSideBeanAdapter.getOutSideChecked() == 1) {
                mShopCartOutSideBeanAdapter.setOutSideChecked(0);
                mShopCartOutSideBeanAdapter.setCheckBoxOutSideAutoEffectValue(0);
                for (ShopCartInSideBean in : mShopCartOutSideBeanAdapter.getProducts()) {
                    in.setInSideChecked(0);
                }
            }
        }
        if (shopCartOutSideAdapter != null) {
            shopCartOutSideAdapter.notifyItemChanged(outSidePosition);
        }//刷新该店铺条目
        methodOutSideAutoHandlerCheckBoxAllView(mDataOutSideSelectionResources, isEditCanableState);
        if (!isEditCanableState) {
            gainDatasFromServer();
        }
    }

    /**
     * 切换编辑状态时同步店铺和商品的选中状态
     * 非编辑状态下,isPutSale不为1或可售数量为0的商品置为未选中
     */
    private void methodButtonRightHandlerChooseCheckBoxAll(boolean isEditCanableState) {
        // Leaving edit mode: every store gets edit flags off, and purchasable stores re-check
        // their products. A checked store re-checks each sellable product and unchecks the rest.
        // checkedStates then holds only 1s, so the store is unchecked only when it has no sellable
        // product. An unchecked store becomes checked when all its sellable products are already
        // 1. Stores with no products keep their state.
        if (!isEditCanableState) {
            if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
                for (int out = 0; out < mDataOutSideSelectionResources.size(); out++) {
                    if (mDataOutSideSelectionResources.get(out).t != null) {
                        mDataOutSideSelectionResources.get(out).t.setEditCanableListViewOutSide(isEditCanableState);
                        mDataOutSideSelectionResources.get(out).t.setUpdateShopCartInSideNumber(false);
                        //可购买店铺
                        if (mDataOutSideSelectionResources.get(out).t.getSupportBuyOutSide() == 1) {
                            //被选中
                            if (mDataOutSideSelectionResources.get(out).t.getOutSideChecked() == 1) {
                                //店铺内含有商品数据
                                if (mDataOutSideSelectionResources.get(out).t.getProducts() != null && !mDataOutSideSelectionResources.get(out).t.getProducts().isEmpty()) {
                                    ArrayList<Integer> checkedStates = new ArrayList<>();
                                    for (ShopCartInSideBean word : mDataOutSideSelectionResources.get(out).t.getProducts()) {
                                        word.setEditCanableListViewInSide(isEditCanableState);
                                        word.setSupportBuyInSide(1);
                                        //有效商品选中
                                        if (word.getIsPutSale() == 1 && word.getAvailableStore() > 0) {
                                            word.setInSideChecked(1);
                                            checkedStates.add(word.getInSideChecked());
                                        } else {
                                            word.setInSideChecked(0);
                                        }
                                    }
                                    if (!checkedStates.isEmpty()) {
                                        if (checkedStates.contains(0)) {
                                            // The store's checkbox view from
                                            // getCheckBoxOutSideView is set along with the two
                                            // stored values, so the row shows the change before
                                            // notifyItemChanged rebinds it.
                                            mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                                            mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                                            mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                                        }
                                    } else {
                                        mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                                        mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                                        mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                                    }
                                }
                            }
                            //未被选中状态
                            else if (mDataOutSideSelectionResources.get(out).t.getOutSideChecked() == 0) {
                                //店铺内含有商品数据
                                if (mDataOutSideSelectionResources.get(out).t.getProducts() != null && !mDataOutSideSelectionResources.get(out).t.getProducts().isEmpty()) {
                                    ArrayList<Integer> checkedStates = new ArrayList<>();
                                    for (ShopCartInSideBean word : mDataOutSideSelectionResources.get(out).t.getProducts()) {
                                        word.setEditCanableListViewInSide(isEditCanableState);
                                        word.setSupportBuyInSide(1);
                                        if (word.getIsPutSale() == 1 && word.getAvailableStore() > 0) {
                                            checkedStates.add(word.getInSideChecked());
                                        } else {
                                            word.setInSideChecked(0);
                                        }
                                    }
                                    if (!checkedStates.isEmpty()) {
                                        if (!checkedStates.contains(0)) {
                                            mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(true);
                                            mDataOutSideSelectionResources.get(out).t.setOutSideChecked(1);
                                            mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(1);
                                        } else {
                                            mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                                            mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                                            mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                                        }
                                    } else {
                                        mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                                        mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                                        mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                                    }
                                }

                            }
                        }
                        //失效店铺
                        else if (mDataOutSideSelectionResources.get(out).t.getSupportBuyOutSide() == 0) {
                            // Area-limited stores can't stay selected after edit mode, so the
                            // store and all its products are unchecked.
                            mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                            mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                            mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                            for (ShopCartInSideBean word : mDataOutSideSelectionResources.get(out).t.getProducts()) {
                                word.setEditCanableListViewInSide(isEditCanableState);
                                word.setInSideChecked(0);
                            }
                        }
                    }
                    //刷新条目
                    if (shopCartOutSideAdapter != null) {
                        shopCartOutSideAdapter.notifyItemChanged(out);
                    }
                }
                //同步全选按钮状态
                methodOutSideAutoHandlerCheckBoxAllView(mDataOutSideSelectionResources, isEditCanableState);
            }
        } else {
            // Entering edit mode: a checked store checks all its products whether or not they can
            // be bought, and products take the store's supportBuy value. An unchecked store
            // becomes checked only if every product is already 1. Each row is redrawn and the
            // select-all boxes are synced.
            if (isEditCanableState) {
                if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
                    for (int out = 0; out < mDataOutSideSelectionResources.size(); out++) {
                        if (mDataOutSideSelectionResources.get(out).t != null) {
                            mDataOutSideSelectionResources.get(out).t.setEditCanableListViewOutSide(isEditCanableState);
                            mDataOutSideSelectionResources.get(out).t.setUpdateShopCartInSideNumber(false);
                            //店铺内含有商品数据
                            if (mDataOutSideSelectionResources.get(out).t.getProducts() != null && !mDataOutSideSelectionResources.get(out).t.getProducts().isEmpty()) {
                                //被选中
                                if (mDataOutSideSelectionResources.get(out).t.getOutSideChecked() == 1) {
                                    //全选操作
                                    for (ShopCartInSideBean in : mDataOutSideSelectionResources.get(out).t.getProducts()) {
                                        in.setEditCanableListViewInSide(isEditCanableState);
                                        in.setSupportBuyInSide(mDataOutSideSelectionResources.get(out).t.getSupportBuyOutSide());
                                        if (in.getIsPutSale() == 1 && in.getAvailableStore() > 0) {
                                            in.setInSideChecked(1);
                                        } else {
                                            in.setInSideChecked(1);
                                        }
                                    }
                                    mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(1);
                                } else if (mDataOutSideSelectionResources.get(out).t.getOutSideChecked() == 0) {
                                    for (ShopCartInSideBean in : mDataOutSideSelectionResources.get(out).t.getProducts()) {
                                        in.setEditCanableListViewInSide(isEditCanableState);
                                    }
                                    //店铺内含有商品数据
                                    if (mDataOutSideSelectionResources.get(out).t.getProducts() != null && !mDataOutSideSelectionResources.get(out).t.getProducts().isEmpty()) {
                                        ArrayList<Integer> checkedStates = new ArrayList<>();
                                        for (ShopCartInSideBean word : mDataOutSideSelectionResources.get(out).t.getProducts()) {
                                            word.setEditCanableListViewInSide(isEditCanableState);
                                            word.setSupportBuyInSide(mDataOutSideSelectionResources.get(out).t.getSupportBuyOutSide());
                                            checkedStates.add(word.getInSideChecked());
                                        }
                                        if (!checkedStates.isEmpty()) {
                                            if (!checkedStates.contains(0)) {
                                                mDataOutSideSelectionResources.get(out).t.setOutSideChecked(1);
                                                mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(1);
                                            } else {
                                                mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                                                mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                                                mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                                            }
                                        } else {
                                            mDataOutSideSelectionResources.get(out).t.getCheckBoxOutSideView().setChecked(false);
                                            mDataOutSideSelectionResources.get(out).t.setOutSideChecked(0);
                                            mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                                        }
                                    }
                                    mDataOutSideSelectionResources.get(out).t.setCheckBoxOutSideAutoEffectValue(mDataOutSideSelectionResources.get(out).t.getOutSideChecked());
                                }
                            }
                        }
                        //刷新条目
                        if (shopCartOutSideAdapter != null) {
                            shopCartOutSideAdapter.notifyItemChanged(out);
                        }
                    }
                    methodOutSideAutoHandlerCheckBoxAllView(mDataOutSideSelectionResources, isEditCanableState);
                }
            }
        }
    }

    /**
     * 根据店铺的选中状态同步全选按钮
     * 非编辑状态下只统计可购买的店铺,编辑状态下统计所有店铺
     */
    private void methodOutSideAutoHandlerCheckBoxAllView(ArrayList<ShopCartOutSideBeanSelection> dataSources, boolean isEditCanableState) {
        // Reads each store's auto-effect value. In checkout mode only stores with supportBuy 1
        // count; in edit mode all stores count. Example: checkout with values [1, 1] and an
        // area-limited [0] calls outSideAutoHandlerChooseAll, which re-marks the whole list. Edit
        // mode with [1, 1, 0] clears both boxes. An empty or null list also clears them.
        if (!(dataSources == null || dataSources.isEmpty())) {
            if (!isEditCanableState) {
                //当非编辑状态下的处理
                ArrayList<Integer> checkedStates = new ArrayList<>();
                for (int out = 0; out < dataSources.size(); out++) {
                    if (dataSources.get(out).t != null) {
                        if (dataSources.get(out).t.getSupportBuyOutSide() == 1) {
                            checkedStates.add(dataSources.get(out).t.getCheckBoxOutSideAutoEffectValue());
                        }
                    }
                }
                if (!checkedStates.isEmpty()) {
                    if (!checkedStates.contains(0)) {
                        //全是选中状态
                        if (listListener != null) {
                            listListener.outSideAutoHandlerChooseAll(isEditCanableState);
                        }
                    } else {
                        //明确设置未选中
                        if (listListener != null) {
                            listListener.unChooseCheckBoxAllItem();
                        }
                    }
                } else {
                    if (listListener != null) {
                        listListener.unChooseCheckBoxAllItem();
                    }
                }
            } else {
                //编辑状态下统计所有店铺
                ArrayList<Integer> checkedStates = new ArrayList<>();
                for (int out = 0; out < dataSources.size(); out++) {
                    if (dataSources.get(out).t != null) {
                        checkedStates.add(dataSources.get(out).t.getCheckBoxOutSideAutoEffectValue());
                    }
                }
                if (!checkedStates.isEmpty()) {
                    if (!checkedStates.contains(0)) {
                        //全是选中状态
                        if (listListener != null) {
                            listListener.outSideAutoHandlerChooseAll(isEditCanableState);
                        }
                    } else {
                        //明确设置未选中
                        if (listListener != null) {
                            listListener.unChooseCheckBoxAllItem();
                        }
                    }
                } else {
                    if (listListener != null) {
                        listListener.unChooseCheckBoxAllItem();
                    }
                }
            }
        } else {
            if (listListener != null) {
                listListener.unChooseCheckBoxAllItem();
            }
        }
    }

    /**
     * 统计购物车下选中的商品总金额
     * 条件1,店铺supportBuy=1
     * 条件2,商品isPutSale=1并可售数量大于0件
     * 条件3,商品选中状态=1
     */
    private BigDecimal methodToatal(List<ShopCartOutSideBeanSelection> dataSources) {
        // Adds salesPrice times productCount for each checked, on-sale product with stock in a
        // purchasable store; products with a null price are skipped. Example: 2 × 3.50 plus 1 × 10
        // gives 17.00. An empty or null list returns 0.
        BigDecimal count = new BigDecimal(0);
        if (!(dataSources == null || dataSources.isEmpty())) {
            for (ShopCartOutSideBeanSelection outside : dataSources) {
                if (outside.t != null && outside.t.getSupportBuyOutSide() == 1 && outside.t.getProducts() != null && !outside.t.getProducts().isEmpty()) {
                    for (ShopCartInSideBean iside : outside.t.getProducts()) {
                        if (iside.getIsPutSale() == 1 && iside.getAvailableStore() > 0) {
                            if (iside.getInSideChecked() == 1 && iside.getSalesPrice() != null) {
                                count = count.add(iside.getSalesPrice().multiply(new BigDecimal(iside.getProductCount())));
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * 全选可购买店铺下的有效商品
     * 失效店铺和无效商品(isPutSale不为1或可售数量为0)置为未选中
     */
    private void selectedAllHasFilterPass(boolean isEditCanableState, ArrayList<ShopCartOutSideBeanSelection> dataSources, ShopCartOutSideAdapter shopCartOutSideAdapter) {
        // Purchasable stores are all checked, and inside them only products with isPutSale 1 and
        // availableStore above 0 are checked. Area-limited stores and their products are
        // unchecked. Each store and product takes the given edit flag, and the whole adapter is
        // redrawn.
        if (!(dataSources == null || dataSources.isEmpty())) {
            for (int out = 0; out < dataSources.size(); out++) {
                if (dataSources.get(out).t != null) {
                    dataSources.get(out).t.setEditCanableListViewOutSide(isEditCanableState);
                    if (dataSources.get(out).t.getSupportBuyOutSide() == 1) {
                        dataSources.get(out).t.setOutSideChecked(1);
                        dataSources.get(out).t.setCheckBoxOutSideAutoEffectValue(1);
                        dataSources.get(out).t.setUpdateShopCartInSideNumber(false);
                        //如果该店铺下有商品数据
                        if (dataSources.get(out).t.getProducts() != null && !dataSources.get(out).t.getProducts().isEmpty()) {
                            for (ShopCartInSideBean icube : dataSources.get(out).t.getProducts()) {
                                icube.setEditCanableListViewInSide(isEditCanableState);
                                icube.setSupportBuyInSide(1);
                                if (icube.getIsPutSale() == 1 && icube.getAvailableStore() > 0) {
                                    icube.setInSideChecked(1);
                                } else {
                                    icube.setInSideChecked(0);
                                }
                            }
                        }
                    } else if (dataSources.get(out).t.getSupportBuyOutSide() == 0) {
                        dataSources.get(out).t.setOutSideChecked(0);
                        dataSources.get(out).t.setCheckBoxOutSideAutoEffectValue(0);
                        dataSources.get(out).t.setUpdateShopCartInSideNumber(false);
                        if (dataSources.get(out).t.getProducts() != null && !dataSources.get(out).t.getProducts().isEmpty()) {
                            for (ShopCartInSideBean iside : dataSources.get(out).t.getProducts()) {
                                iside.setSupportBuyInSide(0);
                                iside.setEditCanableListViewInSide(isEditCanableState);
                                iside.setInSideChecked(0);
                            }
                        }
                    }

                }
            }
        }
        if (shopCartOutSideAdapter != null) {
            shopCartOutSideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks every store and every product, unsellable ones included, and copies each store's
     * supportBuy value onto its products. Both edit-mode select-all paths use this.
     */
    public void selectedAllNoFilterPass(boolean isEditCanableState, ArrayList<ShopCartOutSideBeanSelection> dataSources, ShopCartOutSideAdapter shopCartOutSideAdapter) {
        if (!(dataSources == null || dataSources.isEmpty())) {
            for (int out = 0; out < dataSources.size(); out++) {
                if (dataSources.get(out).t != null) {
                    dataSources.get(out).t.setEditCanableListViewOutSide(isEditCanableState);
                    dataSources.get(out).t.setOutSideChecked(1);
                    dataSources.get(out).t.setCheckBoxOutSideAutoEffectValue(1);
                    dataSources.get(out).t.setUpdateShopCartInSideNumber(false);
                    if (dataSources.get(out).t.getProducts() != null && !dataSources.get(out).t.getProducts().isEmpty()) {
                        for (ShopCartInSideBean iside : dataSources.get(out).t.getProducts()) {
                            iside.setEditCanableListViewInSide(isEditCanableState);
                            iside.setInSideChecked(1);
                            iside.setSupportBuyInSide(dataSources.get(out).t.getSupportBuyOutSide());
                        }
                    }
                }
            }
        }
        if (shopCartOutSideAdapter != null) {
            shopCartOutSideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unchecks every store and product. Each store keeps its own edit flag and passes it down to
     * its products, so the call works the same in either mode.
     */
    public void unSelectedAll(ArrayList<ShopCartOutSideBeanSelection> dataSources, ShopCartOutSideAdapter shopCartOutSideAdapter) {
        if (!(dataSources == null || dataSources.isEmpty())) {
            for (ShopCartOutSideBeanSelection wt : dataSources) {
                if (wt.t != null) {
                    wt.t.setOutSideChecked(0);
                    wt.t.setCheckBoxOutSideAutoEffectValue(0);
                    wt.t.setEditCanableListViewOutSide(wt.t.isEditCanableListViewOutSide());
                    wt.t.setUpdateShopCartInSideNumber(false);
                    if (wt.t.getProducts() != null && !wt.t.getProducts().isEmpty()) {
                        for (ShopCartInSideBean it : wt.t.getProducts()) {
                            it.setEditCanableListViewInSide(wt.t.isEditCanableListViewOutSide());
                            it.setInSideChecked(0);
                        }
                    }
                }
            }
        }
        if (shopCartOutSideAdapter != null) {
            shopCartOutSideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 购物车条目分割线
     */
    class DividerItemDecorationInShorp extends Y_DividerItemDecoration {
        public DividerItemDecorationInShorp(Context context) {
            super(context);

        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            return new Y_DividerBuilder().setTopSideLine(true, 0x00FFFFFF, 6, 0, 0).create();

        }

    }

    /**
     * Holds the dialog currently shown. Each bar action passes the previous one to
     * CommUtils.checkDialog before assigning a new one.
     */
    private AlertView mAlertView;

    /**
     * Handles the four bottom-bar targets. Each case first drops taps that DoubleClickListener
     * reports as too fast.
     */
    private class ClickInShopTwo implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relacontentselectall://结算全选
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        // The checkout select-all toggles locally, then reloads so the server gets
                        // the new selection. The reload also runs when the toggle was refused with
                        // a toast.
                        listListener.clickAllItemNomal(isEditCanableState);
                        gainDatasFromServer();
                    }
                    break;
                case R.id.buttonnextroundinshopcarttwo://选中-下一步
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        if (NetworkUtils.isConnected()) {
                            // Collects checked, on-sale products with stock in purchasable stores.
                            // Any whose productCount exceeds availableStore blocks checkout.
                            // Example: count 5 with stock 3 shows the low-stock dialog even if
                            // other products are fine.
                            final ArrayList<Integer> productIdsList = new ArrayList<>();
                            ArrayList<HashMap<Integer, ShopCartInSideBean>> outOfStockBeanList;
                            ArrayList<HashMap<Integer, ShopCartInSideBean>> newOutOfStockBeanList = new ArrayList<>();
                            outOfStockBeanList = newOutOfStockBeanList;
                            if (mDataOutSideSelectionResources != null && !mDataOutSideSelectionResources.isEmpty()) {
                                for (ShopCartOutSideBeanSelection ds : mDataOutSideSelectionResources) {
                                    if (ds.t != null) {
                                        if (ds.t.getSupportBuyOutSide() == 1) {
                                            if (ds.t.getProducts() != null && !ds.t.getProducts().isEmpty()) {
                                                for (ShopCartInSideBean beand : ds.t.getProducts()) {
                                                    if (beand.getIsPutSale() == 1 && beand.getAvailableStore() > 0) {
                                                        //以下为该店铺下有效商品步骤
                                                        if (beand.getInSideChecked() == 1) {
                                                            productIdsList.add(beand.getProductId());
                                                            if (beand.getProductCount() > beand.getAvailableStore()) {
                                                                HashMap<Integer, ShopCartInSideBean> hs = new HashMap<>();
                                                                hs.put(beand.getProductId(), beand);
                                                                outOfStockBeanList.add(hs);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!productIdsList.isEmpty()) {//如果有选定结算的商品
                                if (!outOfStockBeanList.isEmpty()) {
                                    CommUtils.checkDialog(mAlertView);
                                    mAlertView = new AlertView("", "您选择的商品库存不足", null, new String[]{"关    闭"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                        }
                                    });
                                    mAlertView.setCancelable(true).show();
                                } else {
                                    //下一步
                                    Bundle mBundle = new Bundle();
                                    mBundle.putIntegerArrayList("extra_productids", productIdsList);
                                    mBundle.putInt("extra_jumpfrom_where", 273);
                                    // Checkout opens AccountPayTransActivity with the selected ids
                                    // and the fixed source value 273.
                                    ActivityUtils.startActivity(mBundle, AccountPayTransActivity.class);
                                }
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("", "您还没有选择商品", null, new String[]{"关    闭"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                        } else {
                            CommUtils.displayToastShort(getActivity(), "网络连接失败，请稍后重试");
                        }
                    }
                    break;
                case R.id.relacontentdeleteselectalltwo://删除全选
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        // Toggles the delete-bar select-all through listListener. No reload
                        // follows, because edit-mode selection stays local.
                        listListener.clickAllItemEditDelete(isEditCanableState);
                    }
                    break;
                case R.id.buttonnextroundshanchutwo://删除-下一步
                    if (!DoubleClickListener.isFastDoubleClick()) {
                        // Every checked product is collected, whatever its store's supportBuy,
                        // sale state or stock. With none, a prompt is shown; otherwise deletion
                        // waits for the confirm dialog.
                        ArrayList<Integer> tempShopCartInSideIdsList = new ArrayList<>();
                        if (!(mDataOutSideSelectionResources == null || mDataOutSideSelectionResources.isEmpty())) {
                            for (ShopCartOutSideBeanSelection outs : mDataOutSideSelectionResources) {
                                if (outs != null && outs.t != null && outs.t.getProducts() != null && !outs.t.getProducts().isEmpty()) {
                                    for (ShopCartInSideBean ins : outs.t.getProducts()) {
                                        if (ins.getInSideChecked() == 1) {
                                            tempShopCartInSideIdsList.add(ins.getProductId());
                                        }
                                    }
                                }
                            }
                            if (tempShopCartInSideIdsList == null || tempShopCartInSideIdsList.isEmpty()) {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = CommUtils.method_showAlertView(getActivity(), "请选择商品", null);
                                mAlertView.setCancelable(true).show();
                            } else {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("", "确定要删除商品？", "取消", new String[]{"删除"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        //-1为取消
                                        if (position != -1) {
                                            // The delete request is sent only once the adapter
                                            // exists, which initViewShopCart makes sure of before
                                            // this bar can be tapped.
                                            if (shopCartOutSideAdapter != null) {
                                                methodDeleteListener(tempShopCartInSideIdsList);
                                            }
                                        }
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holds the fragment only through a WeakReference, so queued work does not keep it reachable.
     * handleMessage is empty; the handler is used only for post and removeCallbacks.
     */
    private static class BetterHandlerInShopCart extends Handler {
        private final WeakReference<ShopCartTwoFragment> mFragmentInit;

        public BetterHandlerInShopCart(ShopCartTwoFragment fragment) {
            mFragmentInit = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}

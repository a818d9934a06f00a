/*
 * Lists the unpaid property fees for the current community, optionally filtered by one room, lets
 * the user tick fees, sums the ticked amounts and hands the ticked payment ids and total to
 * PaymentFeeActivity. Data flows from getServerDatas through httpListener and apiRequestListener
 * into mDataResources, which the adapter shows and methodToatal sums; every selection change ends
 * in method_totalPrice. Paging uses housePaymentIdPass as a cursor holding the last loaded item's
 * id, while houseIdPass is the room filter. gainDatas, pull-to-refresh and a room change each
 * clear the list, the selection and the cursor before fetching the first page. Room picks arrive
 * through RxBus and reload requests through EventBus, both subscribed in onCreate and released in
 * onDestroy.
 */
package com.mimerel.dinggovern.payment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PropertyPaymentAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.EventPaymentSubmint;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.response.PropertyPaymentBean;
import com.mimerel.dinggovern.response.PropertyPaymentTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 物业缴费
 */
public class PropertyPaymentActivity extends ErrorActivity {
    /**
     * Views bound by ButterKnife from the layout returned by getContentViewId.
     */
    @BindView(R.id.buttonnextround)
    RoundTextView buttonNext;
    @BindView(R.id.layoutbuttoncontent)
    RelativeLayout layoutButtonContent;
    @BindView(R.id.relacontentquanxuan)
    RelativeLayout relaContentQuanXuan;
    /**
     * Its checked state is set only from chooseListenerFunction, to mirror isSelectAll; taps on
     * the surrounding row, not this box, start select-all.
     */
    @BindView(R.id.imageViewUnSelectquanxuan)
    CheckBox imageViewUnSelectQuanXuan;
    /**
     * Shows the currency symbol followed by the sum of the checked fees, written only through
     * method_totalPrice.
     */
    @BindView(R.id.textviewamount)
    TextView textviewamount;

    /**
     * Holds the RxBus room subscription made in onCreate; cleared in onDestroy so the callback
     * stops touching this activity's views.
     */
    private CompositeDisposable mCompositeDisposable;
    private RecyclerView recyclerViewPayment;
    /**
     * Built in initViews over mDataResources; every edit to that list here is followed by
     * notifyDataSetChanged so the rows match.
     */
    private PropertyPaymentAdapter propertyPaymentAdapter;
    /**
     * Latest dialog from the settle button; the previous one goes through checkDialog before being
     * replaced, and onDestroy dismisses it if still showing.
     */
    private AlertView mAlertView;
    /**
     * Text for the footer built by getFooterView when there are no fees to show.
     */
    private String messageNull = "暂无待缴费用~";
    private TextView textviewRoom;

    /**
     * Read from the extra_jumpfrom_where extra; when it equals 304, leaving the screen also starts
     * HomeMainActivity.
     */
    private int jumpFromFlag;//标志位
    /**
     * Room filter sent as houseId; empty means no room chosen. Set from the RxBus room event and
     * passed to SelectRoomActivity when not empty.
     */
    private String houseIdPass = "";
    /**
     * Paging cursor sent as housePaymentId: empty asks for the first page, otherwise it holds the
     * housePaymentId of the last item loaded.
     */
    private String housePaymentIdPass = "";
    /**
     * All fees loaded so far across pages, appended page by page; an item counts as selected when
     * its checked value is 1 and unselected at 0, so the list must be cleared before any fetch
     * that starts over.
     */
    private ArrayList<PropertyPaymentBean> mDataResources = new ArrayList<>();
    private SmartRefreshLayout refreshLayoutInProperptyMent;

    /**
     * Whether everything is selected; chooseAllItem toggles on this flag, so if it drifts from the
     * item states a tap on select-all does the opposite of what the checkbox shows.
     */
    private boolean isSelectAll;
    /**
     * Shared selection logic: chooseAllItem flips between selecting and unselecting every item,
     * unChooseAllItem only clears the flag and checkbox. Both recompute the total afterwards.
     */
    private ChooseListener chooseListenerFunction = new ChooseListener() {
        @Override
        public void chooseAllItem() {
            if (propertyPaymentAdapter != null) {
                // With no adapter nothing happens; otherwise a false flag selects every item
                // through the adapter, a true flag unselects them, and the total is summed again
                // from the items' new checked values.
                if (!isSelectAll) {
                    isSelectAll = true;
                    imageViewUnSelectQuanXuan.setChecked(true);
                    propertyPaymentAdapter.selectedAll();
                    method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
                } else if (isSelectAll) {
                    isSelectAll = false;
                    imageViewUnSelectQuanXuan.setChecked(false);
                    propertyPaymentAdapter.unSelectedAll();
                    method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
                }
            }
        }

        // Leaves each item's checked value untouched; used after one item is deselected or the
        // list is cleared, when only the flag, the checkbox and the total need updating.
        @Override
        public void unChooseAllItem() {
            isSelectAll = false;
            imageViewUnSelectQuanXuan.setChecked(false);
            method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_property_payment;
    }

    /**
     * Handles both the settle button and the select-all row.
     */
    @OnClick({R.id.buttonnextround, R.id.relacontentquanxuan})
    public void ClickInPayMent(View cView) {
        switch (cView.getId()) {
            case R.id.buttonnextround://结算
                // Fast repeated taps are ignored so one tap opens the payment screen only once.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (NetworkUtils.isConnected()) {
                        // Collects the housePaymentIds of items whose checked value is 1, in list
                        // order; the amount passed along is summed from the same items, so ids and
                        // total agree.
                        ArrayList<String> mDatas = new ArrayList<>();
                        for (int i = 0; i < mDataResources.size(); i++) {
                            if (mDataResources.get(i).getChecked() == 1) {
                                mDatas.add(mDataResources.get(i).getHousePaymentId());
                            }
                        }
                        // With nothing ticked, a one-button dialog is shown instead of navigating;
                        // its click handler is empty, so the button just closes it.
                        if (!mDatas.isEmpty()) {
                            Bundle mBundle = new Bundle();
                            // The total travels as a string; for example checked fees of 12.5 and
                            // 30 sum to 42.5 before formatComma2BigDecimal is applied.
                            mBundle.putString("extra_payment_amount", CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)).toString());
                            mBundle.putStringArrayList("extra_payment_housepaymentids", mDatas);
                            ActivityUtils.startActivity(mBundle, PaymentFeeActivity.class);
                        } else {
                            CommUtils.checkDialog(mAlertView);
                            //构造AlertView
                            mAlertView = new AlertView("", "请选择缴费项", null,
                                    new String[]{"关    闭"},
                                    null, this, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {

                                }
                            });
                            //设置点击外部是否消失
                            mAlertView.setCancelable(true).show();
                        }
                    } else {
                        CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
                    }
                }
                break;
            case R.id.relacontentquanxuan://全选
                method_selectAll();
                break;
        }
    }

    /**
     * With no items loaded there is nothing to toggle, so only a toast is shown and isSelectAll
     * stays as it was.
     */
    private void method_selectAll() {
        if (!mDataResources.isEmpty()) {
            chooseListenerFunction.chooseAllItem();
        } else {
            CommUtils.displayToastShort(this, "暂无数据");
        }
    }

    /*update text total value */
    private void method_totalPrice(final BigDecimal _totalPrice) {
        // Posting to the view runs the update on the UI thread whichever thread calls this; with
        // no bound view the call does nothing.
        if (textviewamount != null) {
            textviewamount.post(new Runnable() {
                @Override
                public void run() {
                    CommUtils.setText(textviewamount, _sessionErrorActivity.getCurrencySymbol() + _totalPrice.toString());
                }
            });
        }
    }

    /**
     * Sums payAmount of every item whose checked value is 1; a null or empty list gives zero.
     * Example: 10.00 checked, 5.50 unchecked and 2.25 checked give 12.25. Items with any other
     * checked value are skipped.
     */
    private BigDecimal methodToatal(ArrayList<PropertyPaymentBean> mArrays) {
        BigDecimal totals = new BigDecimal(0);
        if (mArrays != null && !mArrays.isEmpty()) {
            for (int i = 0; i < mArrays.size(); i++) {
                PropertyPaymentBean addressBean = mArrays.get(i);
                if (addressBean.getChecked() == 1) {
                    totals = totals.add(addressBean.getPayAmount());
                }
            }
        }
        return totals;
    }

    /**
     * Order matters: initViews creates textviewRoom and the adapter before processExtraData calls
     * gainDatas, which resets them and sends the first request.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initloading();
        initViews();
        processExtraData();
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxFamilyMember.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxFamilyMember>() {
                    @Override
                    public void accept(final RxFamilyMember rxFamilyMember) throws Exception {
                        // Only message 270 carries a picked room; 270 is also the jump-from value
                        // put in the extras when SelectRoomActivity is opened.
                        if (rxFamilyMember.getMessage() == 270) {
                            if (textviewRoom != null) {
                                textviewRoom.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommUtils.setText(textviewRoom, rxFamilyMember.getRoomBean().getHouseNo());
                                        // A new room restarts paging: the cursor is emptied, the
                                        // list and selection are cleared, the total is reset from
                                        // the empty list and the first page for the new houseId is
                                        // requested.
                                        housePaymentIdPass = "";
                                        houseIdPass = rxFamilyMember.getRoomBean().getHouseId();
                                        if (!mDataResources.isEmpty()) {
                                            mDataResources.clear();
                                            if (propertyPaymentAdapter != null) {
                                                propertyPaymentAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        chooseListenerFunction.unChooseAllItem();
                                        method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
                                        getServerDatas(houseIdPass, housePaymentIdPass);
                                    }
                                });
                            }
                        }
                    }
                }));
        // Guarded so registration is not attempted twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whenever the system reports a font scale other than 1, the whole configuration is reset to
     * defaults and applied, so text in this screen ignores the user's font size setting.
     */
    public Resources getResources() {
        final Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Storing the new intent first lets processExtraData read its extras; the list is then
     * reloaded from the start.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * A bundle without the key yields 0, and with no extras at all jumpFromFlag keeps its old
     * value; in every case the data is reloaded.
     */
    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jumpFromFlag = extras.getInt("extra_jumpfrom_where");
        }
        gainDatas();
    }

    /**
     * The back arrow goes through methodBack, the same exit path as the back key; the right-hand
     * action opens PaymentNotesActivity.
     */
    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("物业缴费");
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutRight(true, 1, "缴费记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PaymentNotesActivity.class);
            }
        });
    }

    /**
     * Retry from the no-data view: reloads when online, otherwise stays in the network error state
     * with the bottom bar hidden and load-more off.
     */
    @Override
    public void onClickNodata(View mView) {
        if (NetworkUtils.isConnected()) {
            gainDatas();
        } else {
            netWorkError();
            CommUtils.setViewGone(layoutButtonContent);
            setEnableLoadmore(refreshLayoutInProperptyMent, false);
        }
    }

    /**
     * Builds a new footer on each call; callers remove all footers first, so only one is shown at
     * a time.
     */
    private View getFooterView(RecyclerView mRecyclerView) {
        View loadSingleFooter = CommUtils.getLayoutInflater(this).inflate(R.layout.loadsingle, mRecyclerView, false);
        ImageView mImageViewError = loadSingleFooter.findViewById(R.id.imageViewErrorSingle);
        mImageViewError.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.errorjiaofei));
        TextView mTextVtewError = loadSingleFooter.findViewById(R.id.textViewErrorSingle);
        mTextVtewError.setText(messageNull);
        return loadSingleFooter;
    }

    @Override
    public void initViews() {
        CommUtils.setButtonDrawable(imageViewUnSelectQuanXuan);
        refreshLayoutInProperptyMent = findViewById(R.id.refreshLayoutinproperptyment);
        recyclerViewPayment = findViewById(R.id.recyclerviewinpayment);
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this);
        recyclerViewPayment.setLayoutManager(mLinearLayoutManager);
        // Every row gets the same bottom divider from DividerItemDecorationInPaymentList.
        recyclerViewPayment.addItemDecoration(new DividerItemDecorationInPaymentList(this));

        // The room picker sits in the adapter header, so it scrolls with the list; inflating with
        // the RecyclerView as parent but not attaching keeps its layout params.
        View mHeaderView = CommUtils.getLayoutInflater(this).inflate(R.layout.propertypaymentheader, recyclerViewPayment, false);
        RelativeLayout relativeLayoutRoomView = mHeaderView.findViewById(R.id.layoutselectroom);
        textviewRoom = mHeaderView.findViewById(R.id.textviewroom);
        relativeLayoutRoomView.setOnClickListener(new ClickEventOutActivity());

        //recyclerView绑定Adapter
        propertyPaymentAdapter = new PropertyPaymentAdapter(R.layout.paymentlistadapter, mDataResources, 1, _sessionErrorActivity);
        propertyPaymentAdapter.addHeaderView(mHeaderView);
        if (propertyPaymentAdapter != null)
            propertyPaymentAdapter.notifyDataSetChanged();
        recyclerViewPayment.setAdapter(propertyPaymentAdapter);
        propertyPaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its checked value between 0 and 1; any other value is left
                // alone.
                PropertyPaymentBean mBean = (PropertyPaymentBean) adapter.getItem(position);
                int mChecked = mBean.getChecked();
                if (mChecked == 0) {
                    mBean.setChecked(1);
                } else if (mChecked == 1) {
                    mBean.setChecked(0);
                }

                // Snapshot of every checked state, used below to test whether all items are now
                // selected.
                ArrayList<Boolean> mArrays = new ArrayList<>();
                for (int i = 0; i < mDataResources.size(); i++) {
                    PropertyPaymentBean mBeanFlag = mDataResources.get(i);
                    int mCheckedFlag = mBeanFlag.getChecked();
                    if (mCheckedFlag == 0) {
                        mArrays.add(false);
                    } else if (mCheckedFlag == 1) {
                        mArrays.add(true);
                    }
                }
                // Stops at the first item: if it is unchecked the select-all state is cleared; if
                // it is checked and no item is unchecked, chooseAllItem runs. Example: three items
                // with the last one just ticked give [true, true, true], so chooseAllItem runs.
                for (int i = 0; i < mDataResources.size(); i++) {
                    PropertyPaymentBean mBeanFlag = mDataResources.get(i);
                    int mCheckedFlag = mBeanFlag.getChecked();
                    if (mCheckedFlag == 0) {
                        chooseListenerFunction.unChooseAllItem();
                        break;
                    } else if (mCheckedFlag == 1) {
                        if (!mArrays.contains(false)) {
                            chooseListenerFunction.chooseAllItem();
                            break;
                        }
                    }
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                // Total recomputed once the flags are settled, whichever branch ran.
                method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
            }
        });
        refreshLayoutInProperptyMent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多;
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more is switched off before the request so another scroll cannot
                        // fetch with the same cursor; it is switched back on by onStart after a
                        // 20000 response, or by onFailed and onError when items are already
                        // loaded.
                        setEnableLoadmore(refreshLayoutInProperptyMent, false);
                        getServerDatas(houseIdPass, housePaymentIdPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新;
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh drops both the room filter and the cursor, so all fees of the
                        // community reload from the first page, and the room label is cleared to
                        // match.
                        houseIdPass = "";
                        housePaymentIdPass = "";
                        if (textviewRoom != null) {
                            textviewRoom.setText("");
                        }
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                            if (propertyPaymentAdapter != null) {
                                propertyPaymentAdapter.notifyDataSetChanged();
                            }
                        }
                        chooseListenerFunction.unChooseAllItem();
                        method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
                        if (NetworkUtils.isConnected()) {
                            getServerDatas(houseIdPass, housePaymentIdPass);
                        } else {
                            netWorkError();
                            CommUtils.setViewGone(layoutButtonContent);
                            setEnableLoadmore(refreshLayoutInProperptyMent, false);
                        }
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * Full reset and reload used on start, on a new intent, on retry and on event 279; when
     * offline it shows the network error instead and leaves the current list as it is.
     */
    @Override
    public void gainDatas() {
        if (NetworkUtils.isConnected()) {
            houseIdPass = "";
            housePaymentIdPass = "";
            if (textviewRoom != null) {
                if (!TextUtils.isEmpty(textviewRoom.getText().toString().trim()))
                    textviewRoom.setText("");
            }
            if (mDataResources != null) {
                if (!mDataResources.isEmpty()) {
                    mDataResources.clear();
                    if (propertyPaymentAdapter != null) {
                        propertyPaymentAdapter.notifyDataSetChanged();
                    }
                }
            }
            chooseListenerFunction.unChooseAllItem();
            method_totalPrice(CommUtils.formatComma2BigDecimal(methodToatal(mDataResources)));
            getServerDatas(houseIdPass, housePaymentIdPass);
        } else {
            netWorkError();
            CommUtils.setViewGone(layoutButtonContent);
            setEnableLoadmore(refreshLayoutInProperptyMent, false);
        }
    }

    /**
     * Posts a JSON body with communityId, houseId and housePaymentId under request id 637; the
     * reply arrives through httpListener. A first page with no room sends both ids as empty
     * strings.
     */
    private void getServerDatas(final String houseIdFlag,
                                final String housePaymentIdFlag) {
        int what = 637;
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getHousePaymentListPage(), RequestMethod.POST);
        Map<String, Object> mHashMaps = new HashMap<>();
        mHashMaps.put("communityId", _sessionErrorActivity.getCommunityId());
        mHashMaps.put("houseId", houseIdFlag);
        mHashMaps.put("housePaymentId", housePaymentIdFlag);
        mRequest.setDefineRequestBodyForJson(JSON.toJSONString(mHashMaps));
        startRequest(what, mRequest, mHashMaps, httpListener, true, true);
    }

    /**
     * Only HTTP 200 replies reach apiRequestListener; a success callback with any other code is
     * dropped here.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> nohttpRequest, Map<String, Object> mapParams) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, nohttpRequest, mapParams);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> mRequest, Map<String, Object> mapParams) {
            // With nothing loaded the screen switches to the no-data view and hides the bottom
            // bar; with items loaded, load-more is turned back on so the next page can be tried
            // again.
            if (what == 637) {
                if (mDataResources.isEmpty()) {
                    setEnableLoadmore(refreshLayoutInProperptyMent, false);
                    CommUtils.setViewGone(layoutButtonContent);
                    CommUtils.checkCurrently(PropertyPaymentActivity.this, R.drawable.errorjiaofei, "目前暂无数据", "目前暂无数据");
                } else {
                    setEnableLoadmore(refreshLayoutInProperptyMent, true);
                }
            }
            CommUtils.onFailed(PropertyPaymentActivity.this, 201, response);
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> mRequest, Map<String, Object> mapParams, String errorNote) {
            CommUtils.addLog(what, mRequest, mapParams, errorNote);
        }

        // Called from onSuccess once a reply with code 20000 arrives: removes the loading view,
        // shows the bottom bar and turns load-more back on.
        @Override
        public void onStart(int what) {
            if (what == 637) {
                loadingGone();//移除loadingLayout
                CommUtils.setViewVisible(layoutButtonContent);
                setEnableLoadmore(refreshLayoutInProperptyMent, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> nohttpRequest, Map<String, Object> mapParams) {
            if (what == 637) {
                // The body is turned back into a string and parsed into PropertyPaymentTools; a
                // null result is treated like an empty list and shows the empty footer.
                String result = response.get().toString();
                PropertyPaymentTools mTools = PropertyPaymentTools.getPropertyPaymentTools(result);
                if (mTools != null) {
                    int code = mTools.getCode();
                    if (code == 20000) {
                        onStart(what);
                        ArrayList<PropertyPaymentBean> mArrays = (ArrayList<PropertyPaymentBean>) mTools.getData();
                        if (mArrays != null) {
                            // A non-empty page replaces the "no fees" footer; an empty first page,
                            // a null page or an unparsable result shows it instead.
                            if (!mArrays.isEmpty()) {
                                mDataResources.addAll(mArrays);
                                if (propertyPaymentAdapter != null) {
                                    propertyPaymentAdapter.removeAllFooterView();
                                    propertyPaymentAdapter.notifyDataSetChanged();
                                }
                                //设置传递进来参数
                                housePaymentIdPass = String.valueOf(mDataResources.get(mDataResources.size() - 1).getHousePaymentId());
                                // This runs after every non-empty page. The flag is cleared first,
                                // so the toggle always selects every item, including the new page.
                                isSelectAll = false;
                                method_selectAll();
                            } else if (mDataResources.isEmpty()) {
                                if (propertyPaymentAdapter != null) {
                                    propertyPaymentAdapter.removeAllFooterView();
                                    propertyPaymentAdapter.addFooterView(getFooterView(recyclerViewPayment));
                                    propertyPaymentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (propertyPaymentAdapter != null) {
                                propertyPaymentAdapter.removeAllFooterView();
                                propertyPaymentAdapter.addFooterView(getFooterView(recyclerViewPayment));
                                propertyPaymentAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Any code other than 20000 goes to onError and is logged together with
                        // the request and its parameters.
                        apiRequestListener.onError(what, mTools.getCode(), mTools.getMessage());
                        apiRequestListener.addLog(what, nohttpRequest, mapParams, CommUtils.addLogFormatCodeMessage(mTools.getCode(), mTools.getMessage()));
                    }
                } else {
                    if (propertyPaymentAdapter != null) {
                        propertyPaymentAdapter.removeAllFooterView();
                        propertyPaymentAdapter.addFooterView(getFooterView(recyclerViewPayment));
                        propertyPaymentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            if (what == 637) {
                // Same split as onFailed: an empty list shows the empty footer and hides the
                // bottom bar, a partly loaded list keeps its items and allows load-more again;
                // both cases show a toast built from the code and message.
                if (mDataResources.isEmpty()) {
                    setEnableLoadmore(refreshLayoutInProperptyMent, false);
                    CommUtils.setViewGone(layoutButtonContent);
                    if (propertyPaymentAdapter != null) {
                        propertyPaymentAdapter.removeAllFooterView();
                        propertyPaymentAdapter.addFooterView(getFooterView(recyclerViewPayment));
                        propertyPaymentAdapter.notifyDataSetChanged();
                    }
                    CommUtils.onErrorShortToast10001InBetween19999(true, PropertyPaymentActivity.this, code, message);
                } else {
                    setEnableLoadmore(refreshLayoutInProperptyMent, true);
                    CommUtils.onErrorShortToast10001InBetween19999(true, PropertyPaymentActivity.this, code, message);
                }
            }
        }
    };

    /**
     * When the screen was opened with jump-from 304, HomeMainActivity is started with loginkey 408
     * before this activity finishes.
     */
    public void checkFinish() {
        if (jumpFromFlag == 304) {
            Bundle mBundlr = new Bundle();
            mBundlr.putInt("loginkey", 408);
            ActivityUtils.startActivity(mBundlr, HomeMainActivity.class);
        }
    }

    /**
     * Shared exit for the toolbar arrow and the back key; the activity is finished only while
     * ActivityUtils still reports it alive.
     */
    @Override
    public void methodBack() {
        checkFinish();
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeats from holding the key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            methodBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Header room row: opens SelectRoomActivity with jump-from 270 and, when a room is already
     * set, its houseId; the picked room comes back as RxFamilyMember message 270.
     */
    @Override
    protected void ClickeOnEvent(View v) {
        super.ClickeOnEvent(v);
        switch (v.getId()) {
            case R.id.layoutselectroom:
                Bundle mBundleExit = new Bundle();
                mBundleExit.putInt("extra_jumpfrom_where", 270);
                if (!TextUtils.isEmpty(houseIdPass)) {
                    mBundleExit.putString("extra_propertypaymenthouseidpass", houseIdPass);
                }
                ActivityUtils.startActivity(mBundleExit, SelectRoomActivity.class);
                break;
        }
    }

    /**
     * Only message 279 matters: it triggers a full reload from the first page; every other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventPayMent(EventPaymentSubmint mSubmint) {
        switch (mSubmint.getMessage()) {
            case 279:
                gainDatas();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the paging state and the list, dismisses a showing dialog, ends the RxBus
     * subscription and unregisters from EventBus so no later event reaches this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        jumpFromFlag = 0;
        houseIdPass = "";
        housePaymentIdPass = "";
        if (textviewRoom != null) {
            if (!TextUtils.isEmpty(textviewRoom.getText().toString().trim()))
                textviewRoom.setText("");
        }
        if (mDataResources != null) {
            if (!mDataResources.isEmpty()) {
                mDataResources.clear();
            }
        }
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
                mAlertView = null;
            }
        }
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置 item视图
     */
    private class DividerItemDecorationInPaymentList extends Y_DividerItemDecoration {
        public DividerItemDecorationInPaymentList(Context context) {
            super(context);
        }

        /**
         * The switch has only a default branch, so every position gets the same bottom side line
         * in colour 0xfff5f5f5.
         */
        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider = null;
            // 通过itemPosition可以指定每一个Item的分割线
            switch (itemPosition) {
                default:
                    divider = new Y_DividerBuilder()
                            .setBottomSideLine(true, 0xfff5f5f5, 10, 0, 0)
                            .create();
                    break;
            }
            return divider;
        }
    }

    /**
     * Selection callbacks, implemented here by chooseListenerFunction and called from the click
     * handlers, the adapter item listener and the reload paths.
     */
    public interface ChooseListener {
        void chooseAllItem();

        void unChooseAllItem();
    }

}

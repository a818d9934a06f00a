/*
 * Shows a pull-to-refresh list of goods that can be borrowed in the current community, lets the
 * user tick items, and sends the ticked items on to the submit screen. onCreate reads the extras,
 * builds the list and adapter, then loads data. Both gainDatas and the refresh listener clear
 * mDataResoureces and call getServerDatas, whose POST response passes through httpListener into
 * apiRequestListener, which appends items to the list the adapter displays. The bottom button
 * filters checked items into tagsCheckedPass before starting the next screen. An EventBus event
 * with message 740 reloads the list, and onDestroy releases the disposables, the adapter and the
 * bus registration.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.CommodityBorrowAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.CommodityBorrowBean;
import com.mimerel.dinggovern.response.CommodityBorrowTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.mimerel.propertyred.event.EventCommodityBorrowList;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 物品借用
 */
public class CommodityBorrowActivity extends ErrorActivity implements ErrorParentListener {

    /**
     * The four view fields below are assigned by the binding class from these layout ids; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.refreshlayoutincommodity)
    SmartRefreshLayout refreshLayoutInCommodity;
    @BindView(R.id.recyclerviewincommodity)
    RecyclerView recyclerViewInCommodity;
    @BindView(R.id.layoutbuttonincommodity)
    LinearLayout layoutButtonInCommodity;
    @BindView(R.id.buttontocommodity)
    RoundTextView buttonToCommodity;

    /**
     * Text for the empty-state page, used both when the server returns no items and on request
     * errors.
     */
    private String messageNull = "暂无数据";
    /**
     * Set from the launching Intent extra, which gives 0 when the key is absent; reset to 0 in
     * onDestroy.
     */
    private int jumpFromFlag = 0;
    /**
     * Collects the subscription made on each button press; recreated in onCreate if null and
     * cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Single backing list shared with the adapter, which is given this same instance, so it is
     * changed in place (clear, addAll) and then followed by notifyDataSetChanged rather than
     * replaced.
     */
    private ArrayList<CommodityBorrowBean> mDataResoureces = new ArrayList<>();
    /**
     * Rebuilt on each button press to hold only the checked items, in list order; sent as a
     * Parcelable list extra.
     */
    private ArrayList<CommodityBorrowBean> tagsCheckedPass = new ArrayList<>();

    private CommodityBorrowAdapter commodityBorrowAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commodity_borrow;
    }

    @OnClick({R.id.buttontocommodity})
    public void ClickInCommodityBorrow(View view) {
        switch (view.getId()) {
            case R.id.buttontocommodity:
                // Second guard on top of the binding's DebouncingOnClickListener, so a rapid
                // repeat press neither refilters nor starts the next screen twice.
                if (DoubleClickListener.isFastDoubleClick()) {
                    return;
                }
                // Must run before the emptiness check: fromIterable without a scheduler emits on
                // the calling thread, so tagsCheckedPass is already filled here. Example: three
                // items with the first and third checked leave those two in it, in that order.
                methodFilterListChecked();
                if (tagsCheckedPass == null || tagsCheckedPass.isEmpty()) {
                    CommUtils.method_showAlertViewSingle(mActivityInstance, "提示", "请选择借用物品", true);
                } else {
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList requires CommodityBorrowBean to be Parcelable; the
                    // whole checked list goes under this single key.
                    bundle.putParcelableArrayList("extra_key_commodityborrow_list", tagsCheckedPass);
                    ActivityUtils.startActivity(bundle, CommodityBorrowActivity.this, CommodityBorrowAddSubmitActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivityInstance must be set before the steps below, because dialogs, the error page
        // and the gallery use it as their context.
        mActivityInstance = CommodityBorrowActivity.this;
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //获取传送过来的参数
        processExtraData();
        //draw loading
        initloading();
        //初始化基本视图
        initViews();
        //获取所有数据
        gainDatas();
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber is
            // registered twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any system font scale other than 1.0, for example 1.3, is replaced by a default
        // Configuration on every getResources call, so this screen always lays out text at scale
        // 1.0.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("物品借用");
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        // The right toolbar action opens the user's own borrow records screen, with clicks
        // debounced by ClickUtils.
        toolbarHelper.setLayoutRight(true, 1, "我的借用", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ActivityUtils.startActivity(new Bundle(), CommodityBorrowActivity.this, MineCommodityBorrowActivity.class);
            }
        });
    }

    @Override
    protected void onClickNodata(View v) {
        // Retry from the no-data page goes through gainDatas, so the connectivity check runs
        // again.
        gainDatas();
    }

    @Override
    protected void initViews() {
        //声明一个LinearLayoutManager
        recyclerViewInCommodity.setLayoutManager(new MyLinearLayoutManager(this));
        // The default item animator is turned off; every change on this screen is a full
        // notifyDataSetChanged.
        recyclerViewInCommodity.clearAnimation();
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewInCommodity);
        commodityBorrowAdapter = new CommodityBorrowAdapter(R.layout.commodityborrowadapter, mDataResoureces);
        recyclerViewInCommodity.setAdapter(commodityBorrowAdapter);
        commodityBorrowAdapter.notifyDataSetChanged();
        //点击事件
        commodityBorrowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                CommodityBorrowBean commodityBorrowBean = (CommodityBorrowBean) adapter.getItem(position);
                if (null != commodityBorrowBean) {
                    // Only items whose availableAmount string is not exactly "0" can be toggled.
                    // Example: "0" ignores taps and "3" flips between checked and unchecked;
                    // because this is a string comparison, a null amount is also toggleable.
                    if (!TextUtils.equals(commodityBorrowBean.getAvailableAmount(), "0")) {
                        if (commodityBorrowBean.isChecked()) {
                            commodityBorrowBean.setChecked(false);
                        } else {
                            commodityBorrowBean.setChecked(true);
                        }
                        if (commodityBorrowAdapter != null) {
                            // The checked flag lives on the bean itself, so a full refresh redraws
                            // it and it survives rebinding and scrolling.
                            commodityBorrowAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //不做处理
                    }
                }
            }
        });
        //查看单个图片
        commodityBorrowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityBorrowBean commodityBorrowBean = (CommodityBorrowBean) adapter.getItem(position);
                if (commodityBorrowBean != null) {
                    if (DoubleClickListener.isFastDoubleClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.imageviewinborrow:
                            // The bean's source string is the image path; an empty source makes
                            // the tap do nothing.
                            String originalPhoto = commodityBorrowBean.getSource();
                            if (TextUtils.isEmpty(originalPhoto)) {
                            } else {
                                ArrayList<String> pathList = new ArrayList<>();
                                pathList.add(originalPhoto);
                                // Opens the gallery in view-only mode: one image at position 0,
                                // not checkable, and the result callback ignores what it receives.
                                Album.gallery(mActivityInstance)
                                        .checkedList(pathList)
                                        .currentPosition(0)
                                        .checkable(false)
                                        .widget(
                                                Widget.newLightBuilder(mActivityInstance)
                                                        .statusBarColor(0xFFFFFFFF)
                                                        .title("查看大图")
                                                        .build()
                                        )
                                        .onResult(new Action<ArrayList<String>>() {
                                            @Override
                                            public void onAction(ArrayList<String> result) {
                                            }
                                        })
                                        .start();
                            }
                            break;
                    }
                }
            }
        });
        // 添加下拉刷新
        refreshLayoutInCommodity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The list is cleared before fetching because onSuccess appends with addAll;
                // without the clear a refresh would duplicate every item.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDataResoureces != null) {
                            if (!mDataResoureces.isEmpty()) {
                                mDataResoureces.clear();
                                if (commodityBorrowAdapter != null) {
                                    commodityBorrowAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        //获取所有数据
                        getServerDatas();
                        // finishRefresh runs right after the request is started, not when its
                        // response arrives, so the spinner stops before the new data appears.
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // Offline, the current list is left as it is and the network error view is shown; online,
        // the list is cleared first for the same append reason as in refresh.
        if (NetworkUtils.isConnected()) {
            if (mDataResoureces != null) {
                if (!mDataResoureces.isEmpty()) {
                    mDataResoureces.clear();
                    if (commodityBorrowAdapter != null) {
                        commodityBorrowAdapter.notifyDataSetChanged();
                    }
                }
            }
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    private void getServerDatas() {
        // The POST carries a JSON body holding only the session's communityId; 741 is the request
        // code that onSuccess and onError check to recognise this call.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().GetGoodsListApp(), RequestMethod.POST);
        Map<String, Object> mapHttp = new HashMap<>();
        mapHttp.put("communityId", _sessionErrorActivity.getCommunityId());
        request.setDefineRequestBodyForJson(JSON.toJSONString(mapHttp));
        startRequest(741, request, mapHttp, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Second stage of response handling: httpListener forwards only HTTP 200 responses here.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> mapHttp, String logString) {
            CommUtils.addLog(what, request, mapHttp, logString);
        }

        @Override
        public void onStart(int what) {
            // Called from onSuccess once code 20000 is seen, so the loading view is hidden only on
            // a successful result.
            loadingGone();
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapHttp) {
            if (what == 741) {
                // The raw JSON text is parsed into the wrapper; a null parse result shows the
                // empty-state page.
                CommodityBorrowTools commodityBorrowTools = CommodityBorrowTools.getCommodityBorrowTools(response.get().toString());
                if (commodityBorrowTools != null) {
                    // 20000 is the only code treated as success; any other code is routed through
                    // onError and also logged with its code and message.
                    if (commodityBorrowTools.getCode() == 20000) {
                        onStart(what);
                        ArrayList<CommodityBorrowBean> dataList = (ArrayList<CommodityBorrowBean>) commodityBorrowTools.getData();
                        // A null or empty data list shows the empty-state page; otherwise the
                        // items are appended to the shared list.
                        if (dataList != null) {
                            if (!dataList.isEmpty()) {
                                mDataResoureces.addAll(dataList);
                                if (commodityBorrowAdapter != null) {
                                    commodityBorrowAdapter.notifyDataSetChanged();
                                }
                            } else {
                                methodPageNull();
                            }
                        } else {
                            methodPageNull();
                        }
                    } else {
                        apiRequestListener.onError(what, commodityBorrowTools.getCode(), commodityBorrowTools.getMessage());
                        apiRequestListener.addLog(what, request, mapHttp, CommUtils.addLogFormatCodeMessage(commodityBorrowTools.getCode(), commodityBorrowTools.getMessage()));
                    }
                } else {
                    methodPageNull();
                }
            }
        }

        @Override
        public void onError(final int what, final int code, final String errorMessage) {
            if (what == 741) {
                // The code and message go to errorTokenOrEqument first; the empty-state page and
                // the error report run only when it invokes the SequenceListener callback.
                CommTools.errorTokenOrEqument(mActivityInstance, code, errorMessage, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, messageNull, "目前暂无数据");
                        CommUtils.onError(true, mActivityInstance, code, errorMessage);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, final Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapHttp) {
            // Only HTTP status 200 reaches the parsing stage; any other status shows the network
            // error view.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, mapHttp);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapHttp) {
            // Transport-level failures are handed to CommUtils.onFailed together with the
            // response.
            CommUtils.onFailed(CommodityBorrowActivity.this, 201, response);
        }
    };

    /**
     * 获取传送过来的参数
     */
    public void processExtraData() {
        // With no extras the flag keeps its default of 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jumpFromFlag = extras.getInt("extra_jumpfrom_where");
        }
    }

    //通知是否刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadCommodityBorrow(EventCommodityBorrowList event) {
        // Only events whose message is 740 trigger a reload; MAIN thread mode is needed because
        // the reload touches the adapter.
        if (event != null) {
            if (event.getMessage() == 740) {
                //获取所有数据
                gainDatas();
            }
        }
    }

    @Override
    public void methodPageNull() {
        // Shows the empty-state page, then notifies the adapter so the list matches its current
        // contents.
        CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, messageNull, "目前暂无数据");
        if (commodityBorrowAdapter != null) {
            commodityBorrowAdapter.notifyDataSetChanged();
        }
    }

    private void methodFilterListChecked() {
        // doOnSubscribe clears the previous result before any item is emitted, so repeated presses
        // do not pile up duplicates. Example: a press with A checked gives [A]; after unchecking A
        // and checking B, a second press gives [B].
        mCompositeDisposable.add(Observable.fromIterable(mDataResoureces)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (tagsCheckedPass != null) {
                            if (!tagsCheckedPass.isEmpty()) {
                                tagsCheckedPass.clear();
                            }
                        }
                    }
                })
                .filter(new Predicate<CommodityBorrowBean>() {
                    @Override
                    public boolean test(CommodityBorrowBean commodityBorrowBean) throws Exception {
                        // Every element of mDataResoureces must be non-null, since fromIterable
                        // errors on a null element.
                        return commodityBorrowBean.isChecked();
                    }
                })
                .subscribe(new Consumer<CommodityBorrowBean>() {
                    @Override
                    public void accept(CommodityBorrowBean commodityBorrowBean) throws Exception {
                        tagsCheckedPass.add(commodityBorrowBean);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown clears the disposables, notifies and drops the adapter, and empties the checked
        // list, then unregisters from EventBus so no further reload events reach this destroyed
        // activity.
        jumpFromFlag = 0;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            if (commodityBorrowAdapter != null) {
                commodityBorrowAdapter.notifyDataSetChanged();
            }
            commodityBorrowAdapter = null;
        }
        if (tagsCheckedPass != null) {
            if (!tagsCheckedPass.isEmpty()) {
                tagsCheckedPass.clear();
                tagsCheckedPass = null;
            }
        }
        //解注册
        EventBus.getDefault().unregister(this);
    }
}

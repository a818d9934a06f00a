/*
 * Shows the details of one borrowed item and lets its borrower start the return. onCreate reads
 * the item bean from the intent extras, shows its returned or in-use state right away, and then
 * asks the server for full details using request id 751. httpListener passes only HTTP 200 replies
 * to apiRequestListener, which parses them. On business code 20000 it redraws the state and fills
 * the borrow and return sections; any other outcome shows the empty page and hides the return
 * button. Pull-to-refresh, a tap on the empty page and an EventBusRefresh with flag 755 all reload
 * through gainDatas.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.AdapterInSideAddModity;
import com.mimerel.dinggovern.adapter.ImageInDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.CommodityBorrowDetailBean;
import com.mimerel.dinggovern.response.CommodityBorrowDetailTools;
import com.mimerel.dinggovern.response.CommodityBorrowMineBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.mimerel.propertyred.event.EventBusRefresh;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Extends ErrorActivity and overrides its hooks: toolbar setup, view setup, data loading, retry on
 * the no-data page, back handling and the content layout. mActivityInstance, startRequest,
 * netWorkError and the loading helpers are inherited from it, since they are not declared here.
 */
public class CommodityBorrowDetailActivity extends ErrorActivity implements ErrorParentSingleListener {

    /**
     * 物品详情
     */
    @BindView(R.id.recyclerviewinmoditydetail)
    RecyclerView recyclerViewInModityDetail;
    @BindView(R.id.textviewinmoditydetailtimelimitused)
    TextView textViewInmodityDetailTimeLimitUsed;
    @BindView(R.id.textviewroominmoditydetail)
    TextView textViewRoomInModityDetail;
    @BindView(R.id.textviewnameinmoditydetail)
    TextView textViewNameInModityDetail;
    @BindView(R.id.textviewphonenumberinmoditydetail)
    TextView textViewPhoneNumberInModityDetail;
    @BindView(R.id.textviewaddressinmoditydetail)
    TextView textViewAddressInModityDetail;
    @BindView(R.id.textviewtimeinmoditydetail)
    TextView textViewTimeInModityDetail;
    @BindView(R.id.gridviewpicsinmoditydetail)
    NoScrollGridView gridViewPicsInModityDetail;
    @BindView(R.id.imageviewsignaturebiginmoditydetail)
    ImageView imageViewSignatureBigInModityDetail;
    @BindView(R.id.textviewinmoditydetailremarks)
    TextView textViewInModityDetailRemarks;
    @BindView(R.id.textviewinmoditydetailused)
    TextView textViewInModityDetailUsed;
    @BindView(R.id.imageviewinmoditydetailused)
    ImageView imageViewInModityDetailUsed;
    /**
     * Row that holds the return button. It is shown only for state 0 (in use), and it is hidden
     * whenever the detail load ends without data.
     */
    @BindView(R.id.layoutbuttonreturnedincommodity)
    LinearLayout layoutButtonReturnedInCommodity;
    @BindView(R.id.buttontoreturnedinmoditydetail)
    RoundTextView buttonToReturnedInModityDetail;
    /**
     * 物品归还
     */
    @BindView(R.id.linearlayoutmodityusedreturned)
    LinearLayout linearLayoutModityUsedReturned;
    /**
     * Views of the return section, inside linearLayoutModityUsedReturned. That section is visible
     * only for state 1, and these views are filled only when the server record has isReturn == 1.
     */
    @BindView(R.id.textviewaddressinmodityreturned)
    TextView textViewAddressInModityReturned;
    @BindView(R.id.gridviewpicsinmodityreturned)
    NoScrollGridView gridViewPicsInModityReturned;
    @BindView(R.id.imageviewsignaturebiginmodityreturned)
    ImageView imageViewSignatureBigInModityReturned;
    @BindView(R.id.textviewinmodityreturned)
    TextView textViewInModityReturned;
    /**
     * 刷新
     */
    @BindView(R.id.refreshlayoutinmodityborrowdetail)
    SmartRefreshLayout refreshLayoutInModityBorrowDetail;
    /**
     * data
     */
    private CommodityBorrowMineBean extra_commodityborrowminebean;
    /**
     * Bundle.getInt gives 0 when the key is missing, so this stays 0 for callers that do not pass
     * it.
     */
    private int extra_jumpfrom_where;


    /**
     * Handles the parsed result of each request this screen sends. httpListener calls it only
     * after an HTTP 200, and it reacts only to request id 751, the detail request built in
     * getServerDatas.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        /**
         * 添加日志
         *
         * @param what
         * @param request
         * @param traceInformation
         * @param exception
         */
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> traceInformation, String exception) {
            // Logging goes through CommUtils.addLog. onSuccess also calls this for non-success
            // business codes, with the code and message formatted into the exception text.
            CommUtils.addLog(what, request, traceInformation, exception);
        }

        /**
         * 请求开始
         * @param what
         */
        @Override
        public void onStart(int what) {
            // For the detail request this hides the loading view. onSuccess calls it again once
            // the reply carries code 20000, so the page content is shown before it is filled.
            if (what == 751) {
                loadingGone();
            }
        }

        /**
         * 请求成功
         * @param what
         * @param response
         * @param request
         * @param traceInformation
         */
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> traceInformation) {
            if (what == 751) {
                // The JSONObject is turned back into a string and parsed into the tools wrapper. A
                // null result means the body could not be read, and that is handled in the outer
                // else.
                CommodityBorrowDetailTools commodityBorrowDetailTools = CommodityBorrowDetailTools.getCommodityBorrowDetailTools(response.get().toString());
                if (commodityBorrowDetailTools != null) {
                    // Only 20000 counts as success. For any other code the empty page is shown,
                    // the code and message go to onError (which hides the return button for id
                    // 751), and the failure is logged.
                    if (commodityBorrowDetailTools.getCode() == 20000) {
                        onStart(what);
                        CommodityBorrowDetailBean detailBean = commodityBorrowDetailTools.getData();
                        if (detailBean != null) {
                            int isReturn = detailBean.getIsReturn();
                            // The state comes from the server record, not from the intent bean. So
                            // an item returned since the list was loaded switches to the returned
                            // layout, and methodFillData then fills that section.
                            methodHandlerState(isReturn);
                            methodFillData(detailBean);
                        } else {
                            // A success reply with no data leaves nothing to return. So the empty
                            // page is shown and the return button row is hidden.
                            CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, "", "目前暂无数据");
                            Delivery.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (layoutButtonReturnedInCommodity != null) {
                                        layoutButtonReturnedInCommodity.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    } else {
                        CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, "", "目前暂无数据");
                        apiRequestListener.onError(what, commodityBorrowDetailTools.getCode(), commodityBorrowDetailTools.getMessage());
                        //添加log
                        apiRequestListener.addLog(what, request, traceInformation, CommUtils.addLogFormatCodeMessage(commodityBorrowDetailTools.getCode(), commodityBorrowDetailTools.getMessage()));
                    }
                } else {
                    // Unparseable body: the return button is hidden and the empty page is shown,
                    // as for a reply with no data.
                    Delivery.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (layoutButtonReturnedInCommodity != null) {
                                layoutButtonReturnedInCommodity.setVisibility(View.GONE);
                            }
                        }
                    });
                    CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, "", "目前暂无数据");
                }
            }
        }

        /**
         * 请求出错
         * @param what
         * @param responseCode
         * @param message
         */
        @Override
        public void onError(int what, final int responseCode, final String message) {// 获取成功下, 获取数据失败
            // Both branches hand the code and message to CommTools.errorTokenOrEqument, whose
            // SequenceListener then shows the error through CommUtils.onError. For the detail
            // request the return button row is also hidden first, so a failed load cannot offer a
            // return.
            if (what != 751) {
                CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message, _sessionErrorActivity, new SequenceListener() {
                    /**
                     * 顺序处理事i
                     */
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, mActivityInstance, responseCode, message);
                    }
                });
            } else {
                Delivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (layoutButtonReturnedInCommodity != null) {
                            layoutButtonReturnedInCommodity.setVisibility(View.GONE);
                        }
                    }
                });
                CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message, _sessionErrorActivity, new SequenceListener() {
                    /**
                     * 顺序处理事i
                     */
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, mActivityInstance, responseCode, message);
                    }
                });
            }
        }
    };
    /**
     * Callbacks given to startRequest for the detail request. They sort transport results before
     * any business parsing.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        /**
         *
         * @param what
         * @param response
         * @param request
         * @param traceInformation
         */
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> traceInformation) {
            // Only HTTP status 200 reaches parsing. For example, a 500 reply goes straight to
            // netWorkError and the body is never read.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, traceInformation);
            } else {
                netWorkError();
            }
        }

        /**
         *
         * @param what
         * @param response
         * @param request
         * @param libTraceInformation
         */
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> libTraceInformation) {
            // Transport failures are reported through CommUtils.onFailed with the fixed code 201
            // and the raw response.
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before the calls below. initViews and methodHandlerState use
        // mActivityInstance for Glide and toasts.
        mActivityInstance = this;

            // Order matters here. processExtraData fills extra_commodityborrowminebean, initViews
            // reads it to show a first state, and only then does gainDatas send the request that
            // needs its borrow id.
            processExtraData();
            initloading();
            initViews();

        gainDatas();

        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper toolbarHelper) {
        // Only the back arrow is shown; the scan, close and right actions are turned off.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("我的借用");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        // Tapping the no-data page retries the same load as pull-to-refresh.
        gainDatas();
    }

    @Override
    protected void initViews() {
        try {
            // Shows the state carried by the list-page bean before the server answers. If the bean
            // is missing, the screen falls back to state 0 (in use) and shows a toast; any
            // exception here is only printed.
            if (extra_commodityborrowminebean != null) {
                methodHandlerState(extra_commodityborrowminebean.getIsReturn());
            } else {
                methodHandlerState(0);
                CommUtils.displayToastShort(mActivityInstance, "extra_commodityborrowminebean 参数为空~");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerViewInModityDetail.setLayoutManager(new MyLinearLayoutManager(this));
        // Pull-to-refresh posts the reload to the refresh layout's view. finishRefresh runs right
        // after gainDatas returns, so the spinner does not wait for the reply.
        refreshLayoutInModityBorrowDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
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
     * 归还时间
     *
     * @param time
     */
    private void methodHandlerDuration(int time) {
        // Maps the duration in hours to a label. For example, 12 gives "0.5天" (half a day) and 48
        // gives "2天". Values outside 2, 12, 24, 48, 72, 96 and 120 leave the text view unchanged.
        if (time == 2) {
            CommUtils.setText(textViewTimeInModityDetail, "2小时");
        } else if (time == 12) {
            CommUtils.setText(textViewTimeInModityDetail, "0.5天");
        } else if (time == 24) {
            CommUtils.setText(textViewTimeInModityDetail, "1天");
        } else if (time == 48) {
            CommUtils.setText(textViewTimeInModityDetail, "2天");
        } else if (time == 72) {
            CommUtils.setText(textViewTimeInModityDetail, "3天");
        } else if (time == 96) {
            CommUtils.setText(textViewTimeInModityDetail, "4天");
        } else if (time == 120) {
            CommUtils.setText(textViewTimeInModityDetail, "5天");
        }
    }

    /**
     * 处理状态
     *
     * @param state
     */
    private void methodHandlerState(int state) {
        //0 使用中   1 已归还
        if (state == 0) {
            // State 0 (in use): in-use icon and text, return button shown, return section hidden.
            // States other than 0 and 1 change nothing.
            GlideApp.with(mActivityInstance).load(R.drawable.iconmousin).fitCenter().into(imageViewInModityDetailUsed);
            Delivery.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (textViewInModityDetailUsed != null) {
                        textViewInModityDetailUsed.setText("使用中");
                        textViewInModityDetailUsed.setTextColor(ColorUtils.getColor(R.color.borrowstateuseingcolor));
                    }
                    if (layoutButtonReturnedInCommodity != null)
                        layoutButtonReturnedInCommodity.setVisibility(View.VISIBLE);
                    if (linearLayoutModityUsedReturned != null)
                        linearLayoutModityUsedReturned.setVisibility(View.GONE);
                    // The click reads extra_commodityborrowminebean at tap time. So the return
                    // screen gets the borrowDay and storageLocation that methodFillData copied
                    // into it from the server reply. The debouncing listener drops rapid repeat
                    // taps.
                    buttonToReturnedInModityDetail.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("extra_commodityborrowminebean", extra_commodityborrowminebean);
                            ActivityUtils.startActivity(bundle, CommodityBorrowReturnSubmitActivity.class);
                        }
                    });
                }
            });
        } else if (state == 1) {
            // State 1 (returned): returned icon and text, return button hidden, return section
            // shown.
            GlideApp.with(mActivityInstance).load(R.drawable.iconmre).fitCenter().into(imageViewInModityDetailUsed);
            Delivery.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (textViewInModityDetailUsed != null) {
                        textViewInModityDetailUsed.setText("已归还");
                        textViewInModityDetailUsed.setTextColor(ColorUtils.getColor(R.color.borrowstateusedcolor));
                    }
                    if (layoutButtonReturnedInCommodity != null)
                        layoutButtonReturnedInCommodity.setVisibility(View.GONE);
                    if (linearLayoutModityUsedReturned != null)
                        linearLayoutModityUsedReturned.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void gainDatas() {
        // A request is sent only when a network is connected and the intent bean exists. Otherwise
        // the screen shows the network error or a toast.
        if (NetworkUtils.isConnected()) {
            if (extra_commodityborrowminebean != null) {
                getServerDatas(extra_commodityborrowminebean.getGoodsBorrowId());
            } else {
                CommUtils.displayToastShort(mActivityInstance, "extra_commodityborrowminebean 参数为空~");
            }
        } else {
            netWorkError();
        }
    }

    /**
     * 做请求操作
     */
    private void getServerDatas(String borrowid) {
        // POSTs a JSON body holding only the borrow id. For example, id "abc" is sent as
        // {"goodsBorrowId":"abc"}. Id 751 is what makes both listeners handle this reply.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getById(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsBorrowId", borrowid);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(751, request, map, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        // Finishes only a live activity, so a back tap during teardown does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bean reference, then unregisters the EventBus subscriber registered in
        // onCreate.
        if (extra_commodityborrowminebean != null){
            extra_commodityborrowminebean = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commodity_borrow_detail;
    }

    /**
     * 主线程
     *
     * @param busrefresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventInModityDetail(EventBusRefresh busrefresh) {
        // Only events with action flag 755 reload the details; other flags and null events are
        // ignored. Subscribed on the main thread.
        if (busrefresh != null) {
            if (busrefresh.getActionFlag() == 755)
                gainDatas();
        }
    }

    @Override
    public void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields keep their defaults (null and 0). gainDatas then only shows a
        // toast and sends no request.
        if (bundle != null) {
            extra_jumpfrom_where = bundle.getInt("extra_jumpfrom_where");
            extra_commodityborrowminebean = bundle.getParcelable("extra_commodityborrowminebean");
        }
    }

    //填充数据
    private void methodFillData(final CommodityBorrowDetailBean detailbean) {
        // borrowDay is also written into the intent bean, which is the bean handed to the return
        // submit screen.
        CommUtils.setText(textViewInmodityDetailTimeLimitUsed, detailbean.getBorrowDay());
        extra_commodityborrowminebean.setBorrowDay(detailbean.getBorrowDay());
        CommUtils.setText(textViewRoomInModityDetail, detailbean.getBorrowerAddress());
        CommUtils.setText(textViewNameInModityDetail, detailbean.getBorrower());
        CommUtils.setText(textViewPhoneNumberInModityDetail, detailbean.getBorrowerPhone());
        // If the first goods entry has a storage location, it replaces the record's own location,
        // both here and in the intent bean. That location is shown in the borrow section and again
        // in the return section.
        if (detailbean.getGoodsManageVoList() != null && !detailbean.getGoodsManageVoList().isEmpty()) {
            if (!TextUtils.isEmpty(detailbean.getGoodsManageVoList().get(0).getStorageLocation())) {
                detailbean.setStorageLocation(detailbean.getGoodsManageVoList().get(0).getStorageLocation());
                extra_commodityborrowminebean.setStorageLocation(detailbean.getGoodsManageVoList().get(0).getStorageLocation());
            }
        }
        // Lists every goods entry of the record; the tap listener set below does nothing.
        final AdapterInSideAddModity adapterInSideAddModity = new AdapterInSideAddModity(R.layout.adapterinsideaddmodity, detailbean.getGoodsManageVoList(), 748);
        recyclerViewInModityDetail.setAdapter(adapterInSideAddModity);
        adapterInSideAddModity.notifyDataSetChanged();
        adapterInSideAddModity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        CommUtils.setText(textViewAddressInModityDetail, detailbean.getStorageLocation());
        // getDuration must be a numeric string, since Integer.parseInt throws
        // NumberFormatException on null or other text. For example, "24" becomes 24 and shows
        // "1天".
        methodHandlerDuration(Integer.parseInt(detailbean.getDuration()));
        // Borrow photos go into the borrow section's grid.
        initGridView(detailbean.getBorrowUrlList(), gridViewPicsInModityDetail);  //填中gridview
        // Loads the borrow signature as a bitmap. Glide shows the same error image while loading,
        // when the URL is null (fallback) and when loading fails.
        GlideApp.with(mActivityInstance).asBitmap()
                .load(detailbean.getBorrowSignature())
                .fitCenter()
                .fallback(R.drawable.icon_errorfang)
                .error(R.drawable.icon_errorfang)
                .placeholder(R.drawable.icon_errorfang)
                .into(new BitmapImageViewTarget(imageViewSignatureBigInModityDetail) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
        // Tapping the signature opens the large-image view only when a signature URL exists.
        imageViewSignatureBigInModityDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(detailbean.getBorrowSignature())) {
                    CommUtils.methodBigImageView(mActivityInstance, detailbean.getBorrowSignature());
                }
            }
        });
        // An empty borrow message is shown as "无" (none).
        if (!TextUtils.isEmpty(detailbean.getBorrowMessage())) {
            CommUtils.setText(textViewInModityDetailRemarks, detailbean.getBorrowMessage());
        } else {
            CommUtils.setText(textViewInModityDetailRemarks, "无");
        }

        // The return section is filled only for returned records, matching the visibility that
        // methodHandlerState sets for state 1.
        if (detailbean.getIsReturn() == 1) {
            CommUtils.setText(textViewAddressInModityReturned, detailbean.getStorageLocation());
            initGridView(detailbean.getReturnUrlList(), gridViewPicsInModityReturned);
            // Return signature uses the same loading and fallback images as the borrow signature,
            // but without fitCenter.
            GlideApp.with(mActivityInstance).asBitmap()
                    .load(detailbean.getReturnSignature())
                    .fallback(R.drawable.icon_errorfang)
                    .error(R.drawable.icon_errorfang)
                    .placeholder(R.drawable.icon_errorfang)
                    .into(new BitmapImageViewTarget(imageViewSignatureBigInModityReturned) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }
                    });
            // As with the borrow signature, a tap opens the large view only when a URL exists.
            imageViewSignatureBigInModityReturned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(detailbean.getReturnSignature())) {
                        CommUtils.methodBigImageView(mActivityInstance, detailbean.getReturnSignature());
                    }
                }
            });
            // An empty return message is also shown as "无".
            if (!TextUtils.isEmpty(detailbean.getReturnMessage())) {
                CommUtils.setText(textViewInModityReturned, detailbean.getReturnMessage());
            } else {
                CommUtils.setText(textViewInModityReturned, "无");
            }
        }
    }

    /**
     * 填充gridview
     */
    private void initGridView(final ArrayList<String> mDatasImageList, final NoScrollGridView gridView) {
        // Builds the image adapter over the given URL list and skips everything when the grid is
        // null. A tap opens the Album gallery over the same list, starting at the tapped image.
        // Checking is off and the gallery result is ignored, so it is view-only.
        final ImageInDetailAdapter imageAdapter = new ImageInDetailAdapter(mActivityInstance, mDatasImageList);
        if (gridView != null) {
            gridView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //查看图片
                    Album.gallery(mActivityInstance)
                            .checkedList(mDatasImageList)
                            .currentPosition(position) // 第几张图片。
                            .checkable(false) // 是否勾选。
                            .widget(
                                    Widget.newLightBuilder(mActivityInstance)
                                            .statusBarColor(Color.WHITE) // 状态栏颜色。
                                            .title("查看大图") // Title.
                                            .build()
                            )
                            .onResult(new Action<ArrayList<String>>() {
                                @Override
                                public void onAction(ArrayList<String> result) {
                                    // 没有勾选，什么都不做。
                                }
                            })
                            .start();
                }
            });
        }
    }
}

/*
 * Lists the current user's borrow records in a paged, pull-to-refresh list and opens a detail
 * screen when a row is tapped. A full reload clears the list and requests with an empty
 * goodsBorrowId. Load-more sends the id of the last listed record, and both paths go through
 * getServerDatas with request code 753. Responses pass from httpListener, which checks the HTTP
 * status, to apiRequestListener, which parses the body, appends records, moves the paging cursor
 * or shows empty and error states. An EventBus message of 756 triggers a full reload; the
 * subscription lasts from onCreate to onDestroy.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.CommodityBorrowMineAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.CommodityBorrowMineBean;
import com.mimerel.dinggovern.response.CommodityBorrowMineTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.mimerel.propertyred.event.EventBusMineModity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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

public class MineCommodityBorrowActivity extends ErrorActivity implements ErrorParentListener {
    
    @BindView(R.id.refreshlayoutinminecommodityborrow)
    SmartRefreshLayout refreshLayoutInMineCommodityBorrow;
    
    @BindView(R.id.recyclerviewincommodityborrow)
    RecyclerView recyclerViewInCommodityBorrow;
    
    /**
     * Shown in the empty-state view both when the first page is empty and when an error happens
     * with no records listed.
     */
    private String messageNull = "暂无借用数据~";

    /**
     * The adapter is built on this list, so each change here must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private ArrayList<CommodityBorrowMineBean> mDataResources = new ArrayList<>();

    /**
     * Paging cursor: an empty string asks for the first page; after every non-empty page it holds
     * the goodsBorrowId of the last record in the list.
     */
    private String commodityBorrowIdPass= "";
    
    private CommodityBorrowMineAdapter commodityBorrowMineAdapter;

    private int jumpFromFlag;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mActivityInstance = this;
        processExtraData();
        // The loading view is set up before the first request; onStart for code 753 later hides
        // it.
        initloading();
        initViews();
        gainDatas();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, processExtraData would keep reading the extras of the intent that
        // first created the activity.
        this.setIntent(intent);//必须要调用这句！
        processExtraData();
    }
    
    @Override
    public Resources getResources() {
        return super.getResources();
    }
    
    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("我的借用");
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "",null);
    }

    @Override
    protected void onClickNodata(View view) {
        // Tapping the empty or error view retries with a full reload.
        gainDatas();
    }
    
    @Override
    protected void initViews() {
        recyclerViewInCommodityBorrow.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerViewInCommodityBorrow.clearAnimation();
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewInCommodityBorrow);
        commodityBorrowMineAdapter = new CommodityBorrowMineAdapter(R.layout.commodityborrowmineadapter,mDataResources);
        recyclerViewInCommodityBorrow.setAdapter(commodityBorrowMineAdapter);
        commodityBorrowMineAdapter.notifyDataSetChanged();
        commodityBorrowMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast second tap, as judged by DoubleClickListener, is dropped, and a null item
                // opens nothing; the record travels to the detail screen as a Parcelable.
                CommodityBorrowMineBean item = (CommodityBorrowMineBean) adapter.getItem(position);
                if(!DoubleClickListener.isFastDoubleClick()) {
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("extra_commodityborrowminebean", item);
                        ActivityUtils.startActivity(bundle, CommodityBorrowDetailActivity.class);
                    }
                }
            }
        });
        refreshLayoutInMineCommodityBorrow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // finishRefresh is called right after gainDatas returns, not when the response
                // arrives.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more sends the current cursor, so the server continues after the
                        // last listed record.
                        getServerDatas(commodityBorrowIdPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String logError) {
            CommUtils.addLog(what, request, params, logError);
        }

        @Override
        public void onStart(int what) {
            // Starting a 753 request hides the loading view and re-enables load-more, which an
            // earlier empty page or error may have switched off.
            if (what == 753) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInMineCommodityBorrow, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headersStateRate) {
            if (what == 753) {
                String jsonCommodityBorrow = response.get().toString();
                // A null result from parsing is ignored, so neither records nor an error message
                // are shown.
                CommodityBorrowMineTools commodityBorrowMineTools = CommodityBorrowMineTools.getCommodityBorrowMineTools(jsonCommodityBorrow);
                if (commodityBorrowMineTools != null) {
                    // Only code 20000 counts as success; any other code goes to onError with the
                    // server's code and message and is then logged.
                    if (commodityBorrowMineTools.getCode() == 20000) {
                        ArrayList<CommodityBorrowMineBean> data = (ArrayList<CommodityBorrowMineBean>) commodityBorrowMineTools.getData();
                        if (data != null && !data.isEmpty()) {
                            mDataResources.addAll(data);
                            if(commodityBorrowMineAdapter!=null) {
                                commodityBorrowMineAdapter.notifyDataSetChanged();
                            }
                            // Example: after an empty list receives records with ids a, b and c,
                            // the cursor becomes c, and the next load-more sends goodsBorrowId c.
                            commodityBorrowIdPass = mDataResources.get((mDataResources.size() - 1)).getGoodsBorrowId();
                        } else if (mDataResources.isEmpty()) {
                            // An empty first page shows the empty-state view and stops load-more.
                            methodPageNull();
                        } else {
                            // An empty later page keeps the listed records and only stops load-more.
                            setEnableLoadmore(refreshLayoutInMineCommodityBorrow, false);
                        }
                    } else {
                        apiRequestListener.onError(what, commodityBorrowMineTools.getCode(),commodityBorrowMineTools.getMessage());
                        apiRequestListener.addLog(what, request, headersStateRate, CommUtils.addLogFormatCodeMessage(commodityBorrowMineTools.getCode(),commodityBorrowMineTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(final int what, final int code, final String message) {
            // With nothing listed, load-more is disabled and the empty-state view is shown before
            // the shared error handling runs; with records listed, the list stays and only that
            // handling runs.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInMineCommodityBorrow, false);
                CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, messageNull, "目前暂无数据");
                // CommTools.errorTokenOrEqument is given the code, message and session error
                // activity, plus a callback that reports the error through CommUtils.onError.
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, mActivityInstance, code, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, mActivityInstance, code, message);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headersStateRate) {
            // Only HTTP 200 reaches body parsing; any other status shows the network error view
            // and stops load-more.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, headersStateRate);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutInMineCommodityBorrow, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headersStateRate) {
            // A transport failure stops load-more and hands the response to CommUtils.onFailed
            // with the fixed code 201.
            setEnableLoadmore(refreshLayoutInMineCommodityBorrow, false);
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
        }
    };

    private void getServerDatas(String goodsBorrowId) {
        // The request is a POST whose body is the params map serialized as JSON, e.g.
        // {"goodsBorrowId":""} for the first page.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().GetMyBorrowApp(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        //goodsBorrowId为空时下拉刷新，不为空时从该条之后上拉加载更多
        params.put("goodsBorrowId", goodsBorrowId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        // 753 is the request code that both listeners check; responses under any other code are
        // ignored.
        startRequest(753, request, params, httpListener, true, true);
    }

    @Override
    protected void gainDatas() {
        // When offline, no request is made; the network error view shows and load-more is disabled
        // while the current list stays as it is.
        boolean connected = NetworkUtils.isConnected();
        if (connected) {
            // The cursor is reset and the list cleared before requesting, so the first page
            // replaces the old records instead of being appended to them.
            commodityBorrowIdPass = "";
            if (mDataResources != null && !mDataResources.isEmpty()) {
                mDataResources.clear();
                if (commodityBorrowMineAdapter != null) {
                    commodityBorrowMineAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(commodityBorrowIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInMineCommodityBorrow, false);
        }
    }
    
    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_commodity_borrow;
    }

    @Override
    public void methodPageNull() {
        // Called for an empty first page; it disables load-more so the list does not keep asking
        // for pages.
        setEnableLoadmore(refreshLayoutInMineCommodityBorrow, false);
        CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrepair, messageNull, "目前暂无数据");
    }

    @Override
    public void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jumpFromFlag = extras.getInt("extra_jumpfrom_where");
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMineModityBorrow(EventBusMineModity eventBusMineModity) {
        if (eventBusMineModity != null) {
            // Only message 756 reloads the list; other messages are ignored.
            if (eventBusMineModity.getMessage() == 756) {
                gainDatas();
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and the adapter reference dropped only when records exist; an empty
        // list leaves the adapter field set.
        if (mDataResources != null && !mDataResources.isEmpty()) {
            mDataResources.clear();
            if(commodityBorrowMineAdapter!=null){
                commodityBorrowMineAdapter.notifyDataSetChanged();
                commodityBorrowMineAdapter = null;
            }
        }
        // Matches the registration in onCreate so the destroyed activity gets no more reload
        // events.
        EventBus.getDefault().unregister(this);
    }
    
}

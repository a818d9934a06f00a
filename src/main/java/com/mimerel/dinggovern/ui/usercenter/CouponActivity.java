/*
 * Shows the user's coupons in a pull-to-refresh list that pages by cursor. gainDatas resets the
 * cursor and the list, then getServerDatas posts the cursor as JSON. The reply goes to
 * httpListener, which passes HTTP 200 replies to apiRequestListener.onSuccess for parsing under
 * request tag 672. Each accepted page is appended to the list the adapter was built with, and the
 * cursor moves to the last coupon's couponCustomerId. Load-more then asks for what follows that
 * coupon, while refresh starts over from an empty cursor. Failures and empty replies fall back to
 * a placeholder screen through networkErrorReplace.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.CouponMineAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.response.CouponBeansTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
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

import org.json.JSONObject;

/**
 * 我的优惠券主页
 */

public class CouponActivity extends ErrorActivity {
    /**
     * Paging cursor: empty means the first page; otherwise it holds the couponCustomerId of the
     * last coupon loaded and is sent as the start point for the next page.
     */
    private String couponCustomerIdPass = "";
    /**
     * Loaded coupons in display order; handed to the adapter when it is created, and every change
     * below is followed by notifyDataSetChanged.
     */
    private ArrayList<CouponBean> mDataResources = new ArrayList<>();

    @BindView(R.id.refreshLayoutincoupon)
    SmartRefreshLayout refreshLayoutinCoupon;

    @BindView(R.id.recyclerViewincommunty)
    RecyclerView recyclerViewinCoupon;

    private CouponMineAdapter couponMineAdapter;

    /**
     * Placeholder text passed to networkErrorReplace when there is nothing to show.
     */
    private String messageNull = "暂无优惠券";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // initViews has to run before gainDatas, because the response handlers use the refresh
        // layout and the adapter that initViews sets up.
        initloading();
        initViews();
        gainDatas();
    }

    /**
     * 限制字体大小
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // When the system font scale is anything other than 1, the whole configuration is reset to
        // defaults, so text is drawn at normal size whatever size the user chose.
        if (config.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 显示的主视图ID
     */
    @Override
    protected int getContentViewId() {
        return R.layout.couponactivity;
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        // Only the title and the back button are shown; the other toolbar slots are turned off.
        helper.setLayoutSao(false, null);
        helper.setTitle("优惠券");
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View v) {
        // Tapping the no-data view retries from the first page.
        gainDatas();
    }

    @Override
    protected void initViews() {
        couponMineAdapter = new CouponMineAdapter(R.layout.couponinadapter, mDataResources);
        recyclerViewinCoupon.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewinCoupon.setAdapter(couponMineAdapter);

        couponMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        if (couponMineAdapter != null) {
            couponMineAdapter.notifyDataSetChanged();
        }

        refreshLayoutinCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each handler posts its work to the layout's view queue and ends the spinner as
                // soon as the request is started, so the list changes later, when the reply is
                // handled.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more reuses the cursor, asking only for coupons after the last one
                        // shown.
                        getServerDatas(couponCustomerIdPass);
                        refreshlayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh goes through gainDatas, which clears the list and the cursor
                        // first.
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 初始化数据，获取数据
     */
    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            // Resetting the cursor and clearing the list before the request stops a refresh from
            // appending a repeated first page to old data; the adapter is notified at once so no
            // stale rows stay on screen.
            couponCustomerIdPass = "";
            if (!mDataResources.isEmpty()) {
                mDataResources.clear();
                if (couponMineAdapter != null) {
                    couponMineAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(couponCustomerIdPass);
        } else {
            // Offline: shows the network error view and turns load-more off until a later accepted
            // reply turns it back on.
            netWorkError();
            setEnableLoadmore(refreshLayoutinCoupon, false);
        }
    }

    /**
     * 无数据显示
     */
    private void networkErrorReplace(String message) {
        // Load-more is turned off so the placeholder screen cannot start further paging.
        setEnableLoadmore(refreshLayoutinCoupon, false);
        CommUtils.checkCurrently(CouponActivity.this, R.drawable.errorjiaofei, message, "目前暂无数据");
    }

    /**
     * 服务器获取优惠券数据
     */
    private void getServerDatas(String couponCustomerId) {
        // The cursor goes both into the JSON body and into the map passed to startRequest as the
        // original parameters, which reach addLog and the listeners; 672 is the tag that onSuccess
        // switches on.
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getCustomerCouponList(), RequestMethod.POST);
        Map<String, Object> headers = new HashMap<>();
        headers.put("couponCustomerId", couponCustomerId);
        jsonObjectRequest.setDefineRequestBodyForJson(JSON.toJSONString(headers));
        startRequest(672, jsonObjectRequest, headers, httpListener, true, true);
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> original) {
            // Only an HTTP 200 reply is parsed; any other status shows the no-coupon placeholder.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, original);
            } else {
                networkErrorReplace(messageNull);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> original) {
            // Transport failures are handed to CommUtils.onFailed together with the reply.
            CommUtils.onFailed(CouponActivity.this, 201,
                    response);
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> original, String result) {
            CommUtils.addLog(what, request, original, result);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view; onSuccess calls this once a page is accepted.
            loadingGone();
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> original) {
            switch (what) {
                case 672:
                    // If parsing gives null, the placeholder is shown instead of the list.
                    CouponBeansTools couponBeansTools = CouponBeansTools.getCouponBeansTools(response.get().toString());
                    if (couponBeansTools != null) {
                        // Only business code 20000 counts as success; any other code goes to
                        // onError with the server's message and is then logged.
                        if (couponBeansTools.getCode() == 20000) {
                            onStart(what);
                            setEnableLoadmore(refreshLayoutinCoupon, true);
                            ArrayList<CouponBean> datas = (ArrayList<CouponBean>) couponBeansTools.getData();
                            if (datas == null || datas.isEmpty()) {
                                if (mDataResources.isEmpty()) {

                                }
                            } else {
                                // Example: with 10 coupons already shown and a page of 10 more,
                                // the list grows to 20 and the cursor becomes the 20th coupon's
                                // couponCustomerId; an empty page leaves both the list and the
                                // cursor unchanged.
                                mDataResources.addAll(datas);
                                couponCustomerIdPass = mDataResources.get(mDataResources.size() - 1).getCouponCustomerId();

                            }

                            if (couponMineAdapter != null) {
                                couponMineAdapter.notifyDataSetChanged();
                            }
                        } else {
                            apiRequestListener.onError(what, couponBeansTools.getCode(), couponBeansTools.getMessage());
                            apiRequestListener.addLog(what, request, original, CommUtils.addLogFormatCodeMessage(couponBeansTools.getCode(), couponBeansTools.getMessage()));
                        }
                    } else {
                        networkErrorReplace(messageNull);
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // With nothing loaded, the placeholder replaces the list before the error is handled.
            // When coupons are already shown they stay on screen, and CommUtils.onError receives
            // true instead of false.
            if (mDataResources.isEmpty()) {
                networkErrorReplace(messageNull);
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, CouponActivity.this, statusCode, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, CouponActivity.this, statusCode, message);
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        couponCustomerIdPass = "";
        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
        }
    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive, so a repeated back press does nothing
        // once it is closing.
        if (ActivityUtils.isActivityAlive(CouponActivity.this)) {
            ActivityUtils.finishActivity(CouponActivity.this);
        }
    }
}

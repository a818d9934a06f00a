/*
 * Shows one tab of coupons, chosen by the tab id passed to newInstance, as a paged list fetched by
 * POST into a RecyclerView inside a SmartRefreshLayout. Loading is lazy: gainDatas is called from
 * both setUserVisibleHint and onCreateView, but it fetches only once the view exists and the tab
 * is visible. Paging uses couponCustomerIdPass as a cursor, which is empty for the first page and
 * then holds the id of the last coupon listed. Responses pass from httpListener, which checks the
 * HTTP status, to apiRequestListener. That listener checks the body code, appends the page and,
 * for the unused tab, stores and broadcasts the coupon count.
 */
package com.mimerel.dinggovern.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.CouponUserAdapter;
import com.mimerel.dinggovern.constant.ConstantApi;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventCouponCount;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.response.CouponUserBean;
import com.mimerel.dinggovern.response.CouponUserBeanTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CouponTransFragment extends FragmentClamour {

    /**
     * Key under which newInstance stores the tab id that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private View view_coupontransfragment;
    private String couponCustomerIdPass;
    private SmartRefreshLayout refreshLayoutInFragment;
    private String messageNull = "您暂无优惠券";
    /**
     * Status value sent as useStatus. It stays 0 unless the tab id matches one of the three coupon
     * tab constants.
     */
    private int useStatusPass = 0;
    /**
     * Backing list shared with couponUserAdapter. It is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<CouponBean> mDataResources = new ArrayList<>();
    /**
     * Set from setUserVisibleHint; together with isViewPrepared it gates every fetch in gainDatas.
     */
    protected boolean isVisible;
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕
    private CouponUserAdapter couponUserAdapter;

    public CouponTransFragment() {
    }

    public static CouponTransFragment newInstance(int param1) {
        CouponTransFragment fragment = new CouponTransFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //按标签Id确定优惠券使用状态
            int tabId = getArguments().getInt(ARG_PARAM1);
            if (tabId == ConstantApi.COUPON_UNUSED) {
                useStatusPass = 0;
            } else if (tabId == ConstantApi.COUPON_USAGERECORD) {
                useStatusPass = 1;
            } else if (tabId == ConstantApi.COUPON_EXPIRED) {
                useStatusPass = 2;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists. In that case gainDatas does nothing, and
        // onCreateView makes the first fetch once isViewPrepared is set.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            gainDatas();
        } else {
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so views, adapter and listeners
        // are set up once per fragment instance and this fetch runs only the first time.
        if (view_coupontransfragment == null) {
            view_coupontransfragment = inflater.inflate(R.layout.fragment_coupon_trans, container, false);
            //初始化页面
            initLoading(view_coupontransfragment);
            initViews(view_coupontransfragment);
            // isViewPrepared must be true before this gainDatas call, otherwise a tab that is
            // already visible would never load.
            isViewPrepared = true;
            gainDatas();
        }
        Session.handlerFragment(view_coupontransfragment);
        return view_coupontransfragment;
    }

    @Override
    protected void gainDatas() {
        if (isViewPrepared && isVisible) {
            if (NetworkUtils.isConnected()) {
                // Resetting the cursor and emptying the list makes every gainDatas a reload from
                // the first page rather than an append.
                couponCustomerIdPass = "";
                if (mDataResources != null && !mDataResources.isEmpty())
                    mDataResources.clear();
                if (couponUserAdapter != null)
                    couponUserAdapter.notifyDataSetChanged();
                getServerDatas(couponCustomerIdPass, useStatusPass);
            } else {
                netWorkError();
                // Offline, load-more is switched off and the list is left as it was.
                setEnableLoadmore(refreshLayoutInFragment, false);
            }
        }
    }

    private void initViews(View view) {
        refreshLayoutInFragment = view.findViewById(R.id.refreshlayoutincoutrans);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerviewincoutrans);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds mDataResources itself, so later addAll and clear calls only need
        // notifyDataSetChanged.
        couponUserAdapter = new CouponUserAdapter(R.layout.couponuseradapter, mDataResources);
        recyclerView.setAdapter(couponUserAdapter);
        couponUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refreshLayoutInFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted to the layout. finishRefresh ends the animation right after
                // the request is started, not when the response arrives.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        couponCustomerIdPass = "";
                        //刷新
                        if (mDataResources != null && !mDataResources.isEmpty())
                            mDataResources.clear();
                        if (couponUserAdapter != null)
                            couponUserAdapter.notifyDataSetChanged();
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more sends the current cursor without clearing the list, so the new page is
                // appended after the rows already shown.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        //以最后一条优惠券Id继续加载
                        getServerDatas(couponCustomerIdPass, useStatusPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    private void getServerDatas(String couponCustomerIdPass, int useStatusPass) {
        // The body is the JSON of the map, for example couponCustomerId "" and useStatus 0 for the
        // first page of the unused tab. Request id 705 is the value both listeners match on.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getCustomerCouponListPage(), RequestMethod.POST);
        Map<String, Object> aa = new HashMap<>();
        aa.put("couponCustomerId", couponCustomerIdPass);
        aa.put("useStatus", useStatusPass);
        request.setDefineRequestBodyForJson(JSON.toJSONString(aa));
        startRequest(705, request, aa, httpListener, true, true);
    }

    @Override
    public void onClickNodata(View view) {
        //刷新
        if (mDataResources != null && !mDataResources.isEmpty())
            mDataResources.clear();
        // Resetting the cursor makes the reload from the empty view ask for the first page.
        couponCustomerIdPass = "";
        //刷新
        gainDatas();
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> aa, String result) {
            CommUtils.addLog(what, request, aa, result);
        }

        @Override
        public void onStart(int what) {
            // onSuccess calls this again for a 20000 body. Each good page therefore hides the
            // loading view and re-enables load-more before the empty-page branch may switch it
            // off.
            if (what == 705) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInFragment, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, final Request<JSONObject> request, final Map<String, Object> params) {
            if (what == 705) {
                // The body is parsed from its JSON text; a null parse result is ignored and leaves
                // the list and refresh state as they were.
                final CouponUserBeanTools couponUserBeanTools = CouponUserBeanTools.getCouponUserBeanTools(response.get().toString());
                if (couponUserBeanTools != null) {
                    // Only body code 20000 counts as success. Any other code goes to onError and
                    // is logged with its code and message.
                    if (couponUserBeanTools.getCode() == 20000) {
                        onStart(what);
                        CouponUserBean couponUserBean = couponUserBeanTools.getData();
                        if (couponUserBean != null) {
                            ArrayList<CouponBean> userBeanArrayList = couponUserBean.getDataList();
                            if (userBeanArrayList != null && !userBeanArrayList.isEmpty()) {
                                // Pages append to the list and the cursor moves to its last
                                // element. Example: after a 10-coupon page follows 10 earlier
                                // ones, the cursor is the id at index 19.
                                mDataResources.addAll(userBeanArrayList);
                                //记录最后一条优惠券Id
                                couponCustomerIdPass = mDataResources.get(mDataResources.size() - 1).getCouponCustomerId();
                                //缓存优惠券数量  只有在useStatusPass为0的时候才进行值缓存
                                if (useStatusPass == 0) {
                                    // The count is the server's dataCount, not the number of rows
                                    // listed. It is stored as a string under p_coupon_datacount
                                    // and posted as an EventCouponCount.
                                    MMKV.defaultMMKV().encode("p_coupon_datacount", String.valueOf(couponUserBean.getDataCount()));
                                    EventBus.getDefault().post(new EventCouponCount(ConstantApi.EVENTBUS_COUPON_COUNT, String.valueOf(couponUserBean.getDataCount())));
                                }
                                //设置是否为记录使用
                                if (useStatusPass == 1) {
                                    // The flag is rewritten on every element, earlier pages
                                    // included, so all rows carry 1 on the usage-record tab and 0
                                    // on the others.
                                    for (CouponBean bean : mDataResources) {
                                        bean.setIsUsageRecord(1);
                                    }
                                } else {
                                    for (CouponBean bean : mDataResources) {
                                        bean.setIsUsageRecord(0);
                                    }
                                }
                                //适配器
                                if (couponUserAdapter != null) {
                                    couponUserAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty or missing page ends paging; the empty-state view
                                // shows only when nothing is listed.
                                setEnableLoadmore(refreshLayoutInFragment, false);
                                if (mDataResources.isEmpty())
                                    CommUtils.checkCurrently(CouponTransFragment.this, R.drawable.errorcoup, messageNull, "目前暂无数据");
                                if (couponUserAdapter != null)
                                    couponUserAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A body with no data object ends paging and shows the empty-state
                            // view, even when earlier pages are already listed.
                            setEnableLoadmore(refreshLayoutInFragment, false);
                            CommUtils.checkCurrently(CouponTransFragment.this, R.drawable.errorcoup, messageNull, "目前暂无数据");
                            if (couponUserAdapter != null)
                                couponUserAdapter.notifyDataSetChanged();
                        }
                    } else {
                        apiRequestListener.onError(what, couponUserBeanTools.getCode(), couponUserBeanTools.getMessage());
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(couponUserBeanTools.getCode(), couponUserBeanTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // With nothing listed, the empty-state view replaces the list and CommUtils.onError
            // receives false. With rows already shown, the rows stay and it receives true. In both
            // cases that call is handed to CommTools.errorTokenOrEqument as the callback.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInFragment, false);
                CommUtils.checkCurrently(CouponTransFragment.this, R.drawable.errorcoup, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), statusCode, message);
                    }
                });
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
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> aa) {
            // Only HTTP 200 reaches the body handling. Any other status shows the network-error
            // view, stops the refresh animation and turns off load-more.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, aa);
            } else {
                netWorkError();
                if (refreshLayoutInFragment != null)
                    refreshLayoutInFragment.finishRefresh();
                setEnableLoadmore(refreshLayoutInFragment, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> aa) {
            // A failed request turns off load-more, so no further pages are offered after the
            // error.
            setEnableLoadmore(refreshLayoutInFragment, false);
            CommUtils.onFailed(CouponTransFragment.this, 201, response);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the tab status and cursor and drops the adapter reference when the fragment is
        // destroyed.
        useStatusPass = 0;
        couponCustomerIdPass = "";
        if (couponUserAdapter != null)
            couponUserAdapter = null;
    }
}

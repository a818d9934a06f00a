/*
 * Lets the user pick a self-pickup point for a product, from a paged list loaded from the server.
 * gainDatas checks connectivity and posts the current page number. httpListener passes only HTTP
 * 200 responses to apiRequestListener, which parses them into PickUpTools. With code 20000 it
 * appends the items to mDataResources, pre-checks the one matching the id received in the extras,
 * and stores the next page number the server returned. Other codes go to onError. Tapping an
 * unchecked item marks it, posts the choice on RxBus as an EventBusPickUp with action 673, and
 * then finishes the activity; tapping the already checked item only finishes it. Pull-to-refresh
 * resets the page to 1 and clears the list, while load-more requests the stored next page.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PickUpSelectAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusPickUp;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.PickUpBean;
import com.mimerel.dinggovern.response.PickUpOutSideBean;
import com.mimerel.dinggovern.response.PickUpTools;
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

public class PickUpAddressActivity extends ErrorActivity {

    @BindView(R.id.refreshlayoutinpickup)
    SmartRefreshLayout refreshLayoutInPickUp;
    @BindView(R.id.recyclerviewinpickup)
    RecyclerView recyclerViewInPickUp;

    private PickUpSelectAdapter pickUpSelectAdapter;
    /**
     * Page number sent in the next request. It starts at 1 and is replaced by the server's next
     * pagination after each successful response. Refresh and onDestroy reset it to 1.
     */
    private int pagination = 1;
    private String consigneeAddressId;
    private String productShopInfoId;
    /**
     * Id of the pickup point already chosen, taken from the extras. Any loaded item with an equal
     * selfMentionId is marked checked.
     */
    private String pickupIdReceive;
    /**
     * Accumulates items across pages. This list is handed to PickUpSelectAdapter, and every change
     * to it is followed by notifyDataSetChanged.
     */
    private ArrayList<PickUpBean> mDataResources = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pick_up_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启用资源中的矢量图兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The steps run in this order so the extras are available for the request body and the
        // adapter exists before gainDatas fires the first request.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }


    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            consigneeAddressId = bundle.getString("extra_consigneeaddressid");
            productShopInfoId = bundle.getString("extra_productshopinfoid");
            pickupIdReceive = bundle.getString("extra_pickupidreceive");
        }
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("选择自提点");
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
    protected void gainDatas() {
        // Offline, no request is made: the network error view is shown and load-more is disabled
        // until a later request succeeds.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInPickUp, false);
        }
    }

    private void getServerDatas() {
        // The body combines the session's community and shop ids, the two ids from the extras, and
        // the current page. Request code 700 is what both listeners check before handling a
        // response.
        Request request = NoHttp.createJsonObjectRequest(Constants.getInstance().getSelfMentionVoPage(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        params.put("productShopInfoId", productShopInfoId);
        params.put("consigneeAddressId", consigneeAddressId);
        params.put("pagination", pagination);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(700, request, params, httpListener, true, true);
    }


    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches apiRequestListener. Any other status shows the network error
            // view without parsing the body.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // On a failed request, the no-data view is shown with an empty message and load-more
            // is turned off before CommUtils handles the failure.
            errorReplace("");
            setEnableLoadmore(refreshLayoutInPickUp, false);
            CommUtils.onFailed(PickUpAddressActivity.this, 201, response);
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            // Reached from onSuccess only after the server returns code 20000. It hides the
            // loading view and re-enables load-more.
            if (what == 700) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInPickUp, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what == 700) {
                JSONObject jsonObject = response.get();
                // A null parse result is ignored, leaving both the list and the pagination
                // unchanged.
                PickUpTools pickUpTools = PickUpTools.getPickUpTools(jsonObject.toString());
                if ((pickUpTools != null)) {
                    if (pickUpTools.getCode() == 20000) {
                        onStart(what);
                        PickUpOutSideBean pickUpOutSideBean = pickUpTools.getData();
                        if (pickUpOutSideBean != null) {
                            if (pickUpOutSideBean.getDataList() != null
                                    && !pickUpOutSideBean.getDataList().isEmpty()) {
                                // Example: if pickupIdReceive is "p2" and the page holds items
                                // "p1", "p2" and "p3", only "p2" is set to checked (1) before all
                                // three are appended.
                                for (PickUpBean pickUpBean : pickUpOutSideBean.getDataList()) {
                                    // 0、没有选中      1、选中
                                    if (TextUtils.equals(pickUpBean.getSelfMentionId(), pickupIdReceive)) {
                                        pickUpBean.setChecked(1);
                                    }
                                    mDataResources.add(pickUpBean);
                                }
                            }
                            // The server's next page number is stored even when the page held no
                            // items.
                            pagination = pickUpOutSideBean.getNextPagination();
                        } else {
                            // A missing data object shows the no-data view and leaves the
                            // pagination unchanged.
                            errorReplace("");
                        }
                        if (pickUpSelectAdapter != null) {
                            // The header is removed before it is added again, so repeated pages
                            // keep a single header rather than stacking copies.
                            pickUpSelectAdapter.removeAllHeaderView();
                            pickUpSelectAdapter.addHeaderView(getHeadView(recyclerViewInPickUp, CommUtils.getLayoutInflater(PickUpAddressActivity.this)));
                            pickUpSelectAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any code other than 20000 is sent to onError and also logged with its
                        // code and message.
                        apiRequestListener.onError(what, pickUpTools.getCode(), pickUpTools.getMessage());
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(pickUpTools.getCode(), pickUpTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(int what, int codeError, String message) {
            // With nothing loaded yet, the no-data view shows the server message and load-more is
            // disabled. Once items are shown, they stay in place. In both cases CommTools checks
            // the error code against the session first, then runs CommUtils.onError through the
            // callback, passing false when the list is empty and true when it is not.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInPickUp, false);
                CommUtils.checkCurrently(PickUpAddressActivity.this, R.drawable.errorjiaofei, message, "目前暂无数据");
                errorReplace(message);
                CommTools.errorTokenOrEqument(mActivityInstance, codeError, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, PickUpAddressActivity.this, codeError, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, codeError, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, PickUpAddressActivity.this, codeError, message);
                    }
                });
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(what, request, params, message);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the paging and preselection state as the activity is destroyed.
        pagination = 1;
        pickupIdReceive = "";
    }

    private void errorReplace(String message) {
        // Shows the no-data placeholder with the given message, alongside the fixed text 目前暂无数据.
        CommUtils.checkCurrently(PickUpAddressActivity.this, R.drawable.errorjiaofei, message, "目前暂无数据");
    }

    @Override
    protected void onClickNodata(View v) {
        // Tapping the no-data view retries from the current page.
        gainDatas();
    }

    @Override
    protected void initViews() {
        recyclerViewInPickUp.setLayoutManager(new LinearLayoutManager(this));
        pickUpSelectAdapter = new PickUpSelectAdapter(R.layout.selecetpickupadapter, mDataResources);
        recyclerViewInPickUp.setAdapter(pickUpSelectAdapter);
        pickUpSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PickUpBean pickUpBean = (PickUpBean) adapter.getItem(position);
                if (pickUpBean != null) {
                    // 0、没有选中      1、选中
                    if (pickUpBean.getChecked() != 1) {
                        CheckBox imageButtonChoice = view.findViewById(R.id.imagepaymentselectinpickup);
                        CommUtils.setButtonDrawable(imageButtonChoice);
                        if (pickUpBean.getChecked() == 0) {
                            // Makes the tapped position the single checked item. Example: with
                            // three items and a tap at position 1, items 0 and 2 are set to 0 and
                            // item 1 is set to 1.
                            for (int i = 0; i < mDataResources.size(); i++) {
                                if (i == position) {
                                    mDataResources.get(i).setChecked(1);
                                    imageButtonChoice.setChecked(true);
                                } else {
                                    mDataResources.get(i).setChecked(0);
                                    imageButtonChoice.setChecked(false);
                                }
                            }
                        } else if (pickUpBean.getChecked() == 1) {
                            for (int i = 0; i < mDataResources.size(); i++) {
                                mDataResources.get(i).setChecked(0);
                                imageButtonChoice.setChecked(false);
                            }
                        }
                        // The adapter rebinds its rows after the checked flags change.
                        if (pickUpSelectAdapter != null) {
                            pickUpSelectAdapter.notifyDataSetChanged();
                        }
                        // The chosen point's id and name travel on RxBus under action flag 673, so
                        // any subscriber to that flag receives the selection.
                        EventBusPickUp eventBusPickUp = new EventBusPickUp();
                        eventBusPickUp.setActionFlag(673);
                        eventBusPickUp.setSelfMentionId(pickUpBean.getSelfMentionId());
                        eventBusPickUp.setSelfMentionName(pickUpBean.getSelfMentionName());
                        RxBus.getInstance().post(eventBusPickUp);
                    }
                    // The screen closes after a tap on any non-null item, whether or not the
                    // selection changed.
                    if (ActivityUtils.isActivityAlive(PickUpAddressActivity.this)) {
                        ActivityUtils.finishActivity(PickUpAddressActivity.this);
                    }
                }
            }
        });
        refreshLayoutInPickUp.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Posted to the layout's queue. It requests the stored next page and ends the
                // load-more animation right after starting the request.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page to 1 and clearing the list before fetching means the
                        // refreshed results replace the old ones instead of being appended to
                        // them.
                        pagination = 1;
                        if (mDataResources != null && !mDataResources.isEmpty()) {
                            mDataResources.clear();
                        }
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * When the RecyclerView has a parent, the header is inflated against it with attachToRoot
     * false, so it gets that parent's layout params. Otherwise it is inflated with no root.
     */
    private View getHeadView(RecyclerView recyclerView, LayoutInflater layoutInflater) {
        // headView
        return !ObjectUtils.isEmpty((ViewGroup) recyclerView.getParent()) ? layoutInflater.inflate(R.layout.pickupheader, (ViewGroup) recyclerView.getParent(), false) : layoutInflater.inflate(R.layout.pickupheader, null);
    }

    private void methodPost() {

    }

    @Override
    protected void methodBack() {
        // Finishes only if the activity is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}

/*
 * Shows the community's parking spaces in a list and opens ParkingBundleActivity with the id of
 * the tapped space. onCreate sets up loading and the list with pull-to-refresh, then calls
 * gainDatas. gainDatas posts the community and shop ids when a network is connected and shows the
 * network error view otherwise. httpListener sends HTTP 200 replies to apiRequestListener. On body
 * code 20000 that listener refills mDataResources in place and refreshes the adapter. Other codes
 * go to CommTools.errorTokenOrEqument, whose callback shows an empty-state view when no spaces are
 * held.
 */
package com.mimerel.dinggovern.parkmanagement;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ParkingSpaceAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ParkingSpaceBean;
import com.mimerel.dinggovern.response.ParkingSpaceTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * description:选择车位
 */
public class ParkingSelectSpaceActivity extends ErrorActivity {
    //刷新
    @BindView(R.id.refreshlayoutinparkspace)
    SmartRefreshLayout refreshLayoutInParkspace;
    @BindView(R.id.recyclerviewparkspace)
    RecyclerView recyclerviewParkspace;
    /**
     * The empty-state text that the error callback passes to CommUtils.checkCurrently.
     */
    private String messageNull = "暂无数据~";
    /**
     * This list is shared with the adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged shows new data without a new adapter.
     */
    private ArrayList<ParkingSpaceBean> mDataResources = new ArrayList<>();
    private ParkingSpaceAdapter parkingSpaceAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_parking_select_space;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processExtraData();
        initloading();
        initViews();
        // Data is requested only after initViews has created the adapter that onSuccess notifies.
        gainDatas();
    }
    //提取数据
    private void processExtraData() {
        final Bundle extra = getIntent().getExtras();
    }
    /**
     * Makes text ignore the system font size. When fontScale is not 1.0, a default Configuration
     * (fontScale 1.0) is applied to the shared Resources before they are returned.
     */
    @Override
    public Resources getResources() {
        final Resources res = super.getResources();

        // For example, at a font scale of 1.15 this check is true and the update runs. Later calls
        // then see 1.0 and return res unchanged.
        if (res.getConfiguration().fontScale != (float) 1.0) {

            final Configuration config = new Configuration();

            config.setToDefaults();

            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper tb) {
        tb.setTitle("选择车位");
        tb.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        tb.setLayoutClose(false, "", null);
        tb.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View v) {
        // A tap on the no-data view simply retries the load.
        gainDatas();
    }

    @Override
    protected void initViews() {
        parkingSpaceAdapter = new ParkingSpaceAdapter(R.layout.parkingspaceadapter, mDataResources);
        recyclerviewParkspace.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerviewParkspace.setAdapter(parkingSpaceAdapter);
        parkingSpaceAdapter.notifyDataSetChanged();
        parkingSpaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are ignored. The space id is put under "parkingspaceid", the
                // key that ParkingBundleActivity reads from its extras.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ParkingSpaceBean parkingSpaceBean = (ParkingSpaceBean) adapter.getItem(position);
                    if (parkingSpaceBean != null) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("parkingspaceid",parkingSpaceBean.getParkingSpaceId());
                        ActivityUtils.startActivity(mBundle,ParkingBundleActivity.class);
                    }
                }
            }
        });
        //下拉刷新
        refreshLayoutInParkspace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload runs on the layout's message queue. finishRefresh is called as soon
                // as gainDatas returns, without waiting for the listeners.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override public void run() {
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // Without a connection no request is sent, and the network error view is shown instead.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
            netWorkError();
        }
    }

    private void getServerDatas() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppParkList(), RequestMethod.POST);
        Map<String,Object> mapParams = new HashMap<>();
        mapParams.put("communityId",_sessionErrorActivity.getCommunityId());
        mapParams.put("shopInfoId",_sessionErrorActivity.getShopInfoId());
        String mapStr = JSON.toJSONString(mapParams);
        request.setDefineRequestBodyForJson(mapStr);
        // The request id 716 comes back to the listeners as the "what" argument.
        startRequest(716,request,mapParams,httpListener,true,true);
    }
    private ApiRequestListener apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> param, String errorMessage) {
            CommUtils.addLog(what,request,param,errorMessage);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            ParkingSpaceTools parkingMineTools = ParkingSpaceTools.getParkingMineTools(response.get().toString());
            if (parkingMineTools != null) {
                if (parkingMineTools.getCode() == 20000) {
                    // On success the held list is emptied before anything is added, so a reply
                    // without spaces leaves the list empty. For example, 3 held spaces followed by
                    // a reply with 0 spaces gives an empty list.
                    if (mDataResources != null && !mDataResources.isEmpty()){
                        mDataResources.clear();
                    }
                    ArrayList<ParkingSpaceBean> newlist = (ArrayList<ParkingSpaceBean>) parkingMineTools.getData();
                    if (newlist != null && !newlist.isEmpty()){
                        mDataResources.addAll(newlist);
                    }
                    // The adapter field is nulled in onDestroy, so a reply that arrives after
                    // destruction updates the list without notifying.
                    if (parkingSpaceAdapter != null) {
                        parkingSpaceAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success code is sent to onError with its message, then logged with the
                    // request and its params.
                    apiRequestListener.onError(what,parkingMineTools.getCode(),parkingMineTools.getMessage());
                    apiRequestListener.addLog(what,request,param,CommUtils.addLogFormatCodeMessage(parkingMineTools.getCode(),parkingMineTools.getMessage()));
                }
            }
        }

        @Override
        public void onError(int what, int sequenceType, String error) {
            // The error goes to CommTools together with the session. The callback shows the
            // empty-state view only when no spaces are held, so a list from an earlier load stays
            // visible.
            CommTools.errorTokenOrEqument(mActivityInstance, sequenceType, error, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    if (mDataResources != null && mDataResources.isEmpty()) {
                        CommUtils.checkCurrently(ParkingSelectSpaceActivity.this,R.drawable.errorjiaofei, messageNull, "目前暂无数据");
                    }
                }
            });
        }
    };
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            int responseCode = response.getHeaders().getResponseCode();
            // Any status other than 200 shows the network error view, and the body is not parsed.
            if (responseCode == 200){
                apiRequestListener.onSuccess(what, response, request, param);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> param) {
            // Transport failures go to CommUtils.onFailed with the constant 201 and the raw
            // response.
            CommUtils.onFailed(ParkingSelectSpaceActivity.this,201,response);
        }
    };
    //返回键
    @Override
    protected void methodBack() {
        // The activity is finished only while it is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared list is emptied and the adapter reference dropped, so a late reply skips
        // notifying the adapter.
        if (!mDataResources.isEmpty()){
            mDataResources.clear();
        }
        if (parkingSpaceAdapter != null){
            parkingSpaceAdapter=null;
        }
    }
}

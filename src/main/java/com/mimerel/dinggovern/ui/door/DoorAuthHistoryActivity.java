/*
 * Lists authorization records in a pull-to-refresh list that loads more pages as the user scrolls,
 * each page fetched by a JSON POST to the notification-page endpoint. gainDatas empties the list
 * and asks for the first page with an empty cursor. Load-more sends theLastOneIdPass, the
 * lastoneid of the last row, so new pages append. Replies pass through httpListener, which turns
 * away any HTTP status but 200, then through apiRequestSubListener, which accepts code 20000,
 * appends rows and moves the cursor forward. The adapter shares mDatasResources, so every change
 * to it is followed by notifyDataSetChanged.
 */
package com.mimerel.dinggovern.ui.door;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.DoorAuthHistoryAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.DoorAuthHistoryBean;
import com.mimerel.dinggovern.response.DoorAuthHistoryTools;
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

public class DoorAuthHistoryActivity extends ErrorActivity implements ErrorParentSingleListener {

    /**
     * Paging cursor sent as notificationId. It is the empty string for the first page, then the
     * lastoneid of the last loaded row.
     */
    private String theLastOneIdPass;
    @BindView(R.id.refreshlayoutindoorauthhistory)
    SmartRefreshLayout refreshLayoutInDoorAuthHistory;
    @BindView(R.id.recyclerviewindoorauthhistory)
    RecyclerView recyclerViewInDoorAuthHistory;
    /**
     * Empty-state text shown when a page has no rows or a request fails with nothing loaded.
     */
    private String messageNull = "暂无数据~";
    /**
     * This same list instance is given to the adapter, so it is changed in place with clear and
     * addAll rather than replaced.
     */
    private ArrayList<DoorAuthHistoryBean> mDatasResources = new ArrayList<>();

    // 适配器的对象
    private DoorAuthHistoryAdapter doorAuthHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        // initViews runs before gainDatas, so the adapter and refresh listeners exist before the
        // first reply is handled.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void processExtraData() {

    }

    @Override
    protected void initToolBar(final ToolbarHelper helper) {
        // toolbar Title
        helper.setLayoutSao(false, null);
        helper.setTitle("授权记录");
        // toolbar left
        helper.setLayoutLeft(true, R.drawable.backicon, v -> methodBack());
        // toolbar close
        helper.setLayoutClose(false, "", null);
        // toolbar menu
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        gainDatas();
    }

    @Override
    protected void initViews() {
        doorAuthHistoryAdapter = new DoorAuthHistoryAdapter(R.layout.doorauthhistoryadapter, mDatasResources);
        recyclerViewInDoorAuthHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInDoorAuthHistory.setAdapter(doorAuthHistoryAdapter);

        // Tapping a row passes its bean as a parcelable under "extra_doorauthhistorybean" to the
        // detail screen. A null item is ignored.
        doorAuthHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                 DoorAuthHistoryBean doorAuthHistoryBean = ((DoorAuthHistoryBean)adapter.getItem(position));
                 if (doorAuthHistoryBean != null) {
                     Bundle bundle = new Bundle();
                     bundle.putParcelable("extra_doorauthhistorybean", doorAuthHistoryBean);
                     ActivityUtils.startActivity(bundle, DoorAuthDetailActivity.class);
                 }
        });

        refreshLayoutInDoorAuthHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh restarts from the first page when online. finishRefresh runs as soon as
                // gainDatas returns, not when the reply is handled.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isConnected()) {
                            gainDatas();    //加载数据的方法
                        } else {
                            netWorkError();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more keeps the rows already shown and asks for the page after the current
                // cursor.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isConnected()) {
                            getServerDatas(theLastOneIdPass);
                        } else {
                            netWorkError();
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });

    }

    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            // Old rows are cleared and the adapter notified before the cursor is reset, so the
            // first page is not appended after stale rows.
            if (!this.mDatasResources.isEmpty()) {
                this.mDatasResources.clear();
                if (doorAuthHistoryAdapter != null) {
                    doorAuthHistoryAdapter.notifyDataSetChanged();
                }
            }
            this.theLastOneIdPass = "";
            getServerDatas(theLastOneIdPass);
        } else {
            netWorkError();
            // Offline, load-more is turned off so no page is requested with a stale cursor.
            setEnableLoadmore(refreshLayoutInDoorAuthHistory, false);
        }
    }

    private void getServerDatas(String lastOneIdPass) {
        // The body is the JSON map, e.g. {"notificationId":""} for the first page. The same map
        // goes to startRequest as params and comes back to the listeners for logging.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAppNotificationPage(), RequestMethod.POST);
        Map<String, Object> loadingParamMap = new HashMap<>();
        loadingParamMap.put("notificationId", lastOneIdPass);
        request.setDefineRequestBodyForJson(JSON.toJSONString(loadingParamMap));
        // Request code 794 is what the success and start handlers check to recognize this page
        // request.
        startRequest(794, request, loadingParamMap, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_door_auth_history;
    }

    private ApiRequestSubListener apiRequestSubListener = new ApiRequestSubListener<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what == 794) {
                // Parses the reply's JSON text into the wrapper that holds code, message and the
                // row list.
                DoorAuthHistoryTools doorAuthHistoryTools = DoorAuthHistoryTools.getDoorAuthHistoryTools(response.get().toString());
                if (doorAuthHistoryTools.getCode() == 20000) {
                    // Only a 20000 code counts as success; onStart then hides the loading view and
                    // turns load-more back on.
                    onStart(what);
                    ArrayList<DoorAuthHistoryBean> doorAuthHistoryBeanList = (ArrayList<DoorAuthHistoryBean>) doorAuthHistoryTools.getData();
                    // An empty page turns load-more off and shows the empty state, even when
                    // earlier pages already filled the list.
                    if (doorAuthHistoryBeanList == null || doorAuthHistoryBeanList.isEmpty()) {
                        setEnableLoadmore(refreshLayoutInDoorAuthHistory, false);
                        CommUtils.checkCurrently((ErrorActivity)mActivityInstance, R.drawable.errormessage, messageNull, "目前暂无数据");
                    } else {
                        mDatasResources.addAll(doorAuthHistoryBeanList);
                        // The cursor comes from the last row of the whole list; e.g. after two
                        // pages of 10 rows, it is the lastoneid of row index 19.
                        theLastOneIdPass = mDatasResources.get(mDatasResources.size() - 1).getLastoneid();
                    }
                    if (doorAuthHistoryAdapter != null) {
                        doorAuthHistoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other code is handled as an error and also logged with the request, its
                    // params and the code and message.
                    apiRequestSubListener.onError(what, doorAuthHistoryTools.getCode(), doorAuthHistoryTools.getMessage());
                    apiRequestSubListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(doorAuthHistoryTools.getCode(), doorAuthHistoryTools.getMessage()));
                }
            }
        }

        @Override
        public void onError(final int what, final int code, final String message) {
            // With nothing loaded, the empty state is shown and load-more turned off. Both
            // branches pass through CommTools.errorTokenOrEqument with a fallback calling
            // CommUtils.onError, whose flag is false when the list is empty and true otherwise.
            if (mDatasResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInDoorAuthHistory, false);
                CommUtils.checkCurrently((ErrorActivity)mActivityInstance, R.drawable.errormessage, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, () -> CommUtils.onError(false, mActivityInstance, code, message));
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, () -> CommUtils.onError(true, mActivityInstance, code, message));
            }
        }

        @Override
        public void onStart(int what) {
            if (what == 794) {
                loadingGone();
                setEnableLoadmore(refreshLayoutInDoorAuthHistory, true);
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(final int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Any HTTP status but 200 is treated as a network error without parsing the body.
            if (response.getHeaders().getResponseCode() != 200) {
                netWorkError();
                setEnableLoadmore(refreshLayoutInDoorAuthHistory, false);
            } else {
                apiRequestSubListener.onSuccess(what, response, request, params);
            }
        }

        @Override
        public void onFailed(final int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // On transport failure, load-more is turned off and the failure is passed to
            // CommUtils.onFailed with 201.
            setEnableLoadmore(refreshLayoutInDoorAuthHistory, false);
            CommUtils.onFailed((ErrorActivity)mActivityInstance, 201, response);
        }
    };

}

/*
 * Shows the repair log timeline for one repair record. onCreate reads the record id from the
 * intent extras, then initViews sets up pull-to-refresh, and gainDatas checks connectivity,
 * empties mDataList and sends a GET to the repair-log URL with the id appended. httpListener
 * receives the response: HTTP 200 is passed to apiRequestListener, and any other status is shown
 * as a network error. apiRequestListener parses a TimeLineTools, fills mDataList and binds a new
 * OrderProgrAdapter, or shows an empty-state view or an error. Pull-to-refresh and a tap on the
 * no-data view both run gainDatas again.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.OrderProgrAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.TimeLineModel;
import com.mimerel.dinggovern.response.TimeLineTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RepairProgresstwoActivity extends ErrorActivity {


    private SmartRefreshLayout refreshLayoutinProgress;

    private ListView mRecyclerView;
    /**
     * Headline of the empty-state view. It is shown when the server's data list is null and also
     * when it is empty.
     */
    private String messageNull = "暂无报修进度~";

    /**
     * Filled by each successful load and cleared at the start of the next one, so a reload
     * replaces the entries instead of appending duplicates. The adapter is built over this same
     * list instance.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();
    private OrderProgrAdapter mTimeLineAdapter;

    /**
     * Read from the "extra_payment_receiptid" extra. It stays null when the intent carries no
     * extras, and string concatenation then puts "null" into the request URL.
     */
    private String repairIdPass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the id must be read before gainDatas builds the URL, and initViews must
        // find mRecyclerView before any response tries to set its adapter.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {

        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // When the system font scale is not 1.0, a default Configuration (fontScale 1.0) replaces
        // the current one, so text keeps its designed size. After that first update the scale is
        // 1.0, so later calls return the resources without changing them.
        if (config.fontScale != 1.0f) {

            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();

            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void processExtraData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            repairIdPass = bundle.getString("extra_payment_receiptid");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper mHelper) {
        // Only the left back button is shown. It calls methodBack, and the other toolbar slots are
        // turned off.
        mHelper.setLayoutSao(false, null);
        mHelper.setTitle("报修进度");
        mHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mHelper.setLayoutClose(false, "", null);
        mHelper.setLayoutRight(false, 0, "", null);
    }


    @Override
    protected void onClickNodata(View mView) {
        // A tap on the no-data view retries the whole load, including the connectivity check.
        gainDatas();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.repairprogresstwoactivity;
    }

    @Override
    protected void initViews() {
        refreshLayoutinProgress = findViewById(R.id.refreshLayoutinpro);
        mRecyclerView = findViewById(R.id.recyclerViewinpro);
        refreshLayoutinProgress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The work is posted to the layout's message queue. finishRefresh runs in the same
                // Runnable as soon as gainDatas returns, which is when the request has been
                // started.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {   //数据加载完成后，必需显式的关闭刷新
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });

    }

    @Override
    protected void gainDatas() {
        // When offline, the list is left as it is and only the network error view is shown.
        if (NetworkUtils.isConnected()) {
            if (!mDataList.isEmpty()) {
                mDataList.clear();
            }
            getServerDatas(repairIdPass);
        } else {
            netWorkError();
        }
    }

    private void getServerDatas(String repairIdPass) {
        // The URL is the repair-log base from Constants, a slash, then the id. For example, base
        // ".../log" with id "42" gives ".../log/42".
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getRepairLogById() + "/" + repairIdPass, RequestMethod.GET);
        // Request code 656 tags this request. apiRequestListener's onSuccess and onStart act only
        // when they receive this code.
        startRequest(656, objectRequest, null, httpListener, true, true);
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what == 656) {
                // Parses the JSON body text. A null result leaves the screen as it was, with no
                // error shown.
                TimeLineTools config = TimeLineTools.getTimeLineTools(response.get().toString());
                if (config != null) {
                    if (config.getCode() == 20000) {
                        // The loading view is hidden only on result code 20000. Error codes go to
                        // onError instead.
                        onStart(what); //隐藏加载视图

                        ArrayList<TimeLineModel> mTimeLineList = (ArrayList<TimeLineModel>) config.getData();
                        if (mTimeLineList != null) {
                            if (!mTimeLineList.isEmpty()) {
                                mDataList.addAll(mTimeLineList);
                                // A new adapter is created on each successful load, wrapping
                                // mDataList itself rather than a copy of the parsed list.
                                mTimeLineAdapter = new OrderProgrAdapter(RepairProgresstwoActivity.this, RepairProgresstwoActivity.this, (ArrayList<TimeLineModel>) mDataList);
                                if (mTimeLineAdapter != null) {
                                    mRecyclerView.setAdapter(mTimeLineAdapter);
                                    mTimeLineAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CommUtils.checkCurrently(RepairProgresstwoActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                            }
                        } else {
                            CommUtils.checkCurrently(RepairProgresstwoActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                        }

                    } else {
                        // For any code other than 20000, the server's code and message are shown
                        // through onError and also written to the request log.
                        apiRequestListener.onError(what, config.getCode(), config.getMessage());
                        apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(config.getCode(), config.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {
            if (what == 656) {
                loadingGone();
            }
        }

        @Override
        public void onError(final int what, final int errorCode, final String message) {
            // Passes the code and message to CommTools.errorTokenOrEqument together with the
            // session error activity. The SequenceListener it may call shows the error through
            // CommUtils.onError.
            CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, RepairProgresstwoActivity.this, errorCode, message);
                }
            });
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String log) {
            CommUtils.addLog(what, request, params, log);
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // The HTTP status is checked before the body is parsed. For example, a 500 response
            // goes to netWorkError and its body is never read.
            int mResponseCode = response.getHeaders().getResponseCode();
            if (mResponseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures skip both the status check and the parsing, and go straight to
            // CommUtils.onFailed.
            CommUtils.onFailed(RepairProgresstwoActivity.this, 201, response);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        repairIdPass = "";
        // mDataList is set to null only when it holds entries. An empty list stays as a non-null
        // object.
        if (mDataList != null && !mDataList.isEmpty()) {
            mDataList.clear();
            mDataList = null;
        }
    }

    @Override
    protected void methodBack() {
        // Finishes the activity only while it is still alive, so a second back tap during
        // finishing does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}

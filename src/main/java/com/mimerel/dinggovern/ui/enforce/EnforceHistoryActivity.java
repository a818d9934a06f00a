/*
 * Shows a paged list of the user's reports and lets the user open, edit or give up each one. Items
 * are fetched by POST from the report-list endpoint and appended to mDataResources, which the
 * adapter displays. Paging uses a cursor: enforceIdPass holds the last loaded item's reportId and
 * is sent with the next request, and gainDatas empties it and clears the list to start again. The
 * list request (what 762) and the delete request (what 764) both go through httpListener, which
 * passes HTTP 200 responses to apiRequestListener, where the what code picks the branch. A
 * successful delete reloads from the first page.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.content.Intent;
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
import com.mimerel.dinggovern.adapter.EnforceMineAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.EnforceHistoryListener;
import com.mimerel.dinggovern.listener.ErrorParentListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.response.EnforceBeanTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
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
 * Gets the loading, no-data and network-error views, setEnableLoadmore and startRequest from
 * ErrorActivity.
 */
public class EnforceHistoryActivity extends ErrorActivity implements ErrorParentListener {
    @BindView(R.id.refreshlayoutmineinenforce)
    SmartRefreshLayout refreshLayoutMineInEnforce;
    @BindView(R.id.recyclerviewmineinenforce)
    RecyclerView recyclerViewMineInEnforce;
    private EnforceMineAdapter enforceMineAdapter;
    /**
     * The message shown by methodPageNull in the empty state.
     */
    private String messageNull = "暂无数据~";
    /**
     * The adapter is built on this list. The activity adds to it and clears it, and calls
     * notifyDataSetChanged after each change. onDestroy may set it to null.
     */
    private ArrayList<EnforceBean> mDataResources = new ArrayList<>();
    /**
     * The paging cursor. It is empty for the first page; after that it holds the reportId of the
     * last item already loaded.
     */
    private String enforceIdPass = "";
    /**
     * Receives the two action buttons from adapter rows.
     */
    private EnforceHistoryListener enforceHistoryListener = new EnforceHistoryListener() {
        @Override
        public void buttonChangeClick(EnforceBean _enforceBean) {
            Bundle bundle = new Bundle();
            // Starts the upload screen with origin code 766, the selected bean and the edit flag
            // set to true. This screen is then finished.
            bundle.putInt("extra_jumpfrom_where", 766);
            bundle.putParcelable("extra_enforce_bean", _enforceBean);
            bundle.putBoolean("extra_enforce_isedit", true);
            ActivityUtils.startActivity(bundle, EnforceUpLoadActivity.class);
            // Finishes the activity only while it is still alive.
            if (ActivityUtils.isActivityAlive(EnforceHistoryActivity.this)) {
                ActivityUtils.finishActivity(EnforceHistoryActivity.this);
            }
        }

        @Override
        public void buttonGiveUpClick(EnforceBean _enforceBean) {
            methodGiveUp(_enforceBean);
        }
    };

    /**
     * Handles parsed results by request code: 762 is a list page and 764 is a delete.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> map,
                              String _addLogFormatCodeMessage) {
            CommUtils.addLog(what, request, map, _addLogFormatCodeMessage);
        }

        @Override
        public void onStart(int what) {
            // For 762 this hides the loading view and turns load-more back on. onSuccess calls it
            // directly after each successful page.
            switch (what) {
                case 762: {
                    loadingGone();
                    setEnableLoadmore(refreshLayoutMineInEnforce, true);
                }
                break;
                case 764:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request,
                                 Map<String, Object> map) {
            switch (what) {
                case 762: {
                    EnforceBeanTools enforceBeanTools
                            = EnforceBeanTools.getEnforceBeanTools(response.get().toString());
                    if (null != enforceBeanTools) {
                        // 20000 is the only code treated as success. Any other code is sent to
                        // onError and then logged.
                        if (enforceBeanTools.getCode() == 20000) {
                            onStart(what);
                            // For example, if the first page returns 10 items, they are appended
                            // and the cursor becomes the 10th item's reportId. The next load-more
                            // sends that id.
                            ArrayList<EnforceBean> varTempMineBeans = (ArrayList<EnforceBean>) enforceBeanTools.getData();
                            if (null != varTempMineBeans && !varTempMineBeans.isEmpty()) {
                                mDataResources.addAll(varTempMineBeans);
                                enforceIdPass = mDataResources.get(mDataResources.size() - 1).getReportId();
                            } else if (mDataResources.isEmpty()) {
                                // Runs when a page is empty and nothing is loaded yet. It disables
                                // load-more and shows the "no data" state.
                                methodPageNull();
                            } else {
                                // A later page came back empty while items are already shown.
                                // Load-more is stopped and the existing list is kept.
                                setEnableLoadmore(refreshLayoutMineInEnforce, false);
                            }
                            if (null != enforceMineAdapter) {
                                enforceMineAdapter.notifyDataSetChanged();
                            }
                        } else {
                            apiRequestListener.onError(what, enforceBeanTools.getCode(), enforceBeanTools.getMessage());
                            apiRequestListener.addLog(what, request, map,
                                    CommUtils.addLogFormatCodeMessage(enforceBeanTools.getCode(), enforceBeanTools.getMessage()));
                        }
                    } else {
                        // A body that cannot be parsed gets the same empty state as an empty first
                        // page.
                        methodPageNull();
                    }
                }
                break;
                case 764: {
                    SingleObjectTools singleObjectTools
                            = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != singleObjectTools) {
                        if (singleObjectTools.getCode() == 20000) {
                            // The delete succeeded. gainDatas clears the list and cursor and asks
                            // for the first page again.
                            gainDatas();
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(),
                                    singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, map,
                                    CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    } else {
                        // The delete response could not be parsed. A short toast is shown and the
                        // list is not changed.
                        CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
                    }
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, int errorCode, final String message) {
            switch (what) {
                case 762:
                    // Nothing is loaded yet, so the full-page error state is shown with the server
                    // message. The callback passes false to CommUtils.onError.
                    if (mDataResources.isEmpty()) {
                        setEnableLoadmore(refreshLayoutMineInEnforce, false);
                        CommUtils.checkCurrently((ErrorActivity) mActivityInstance,
                                R.drawable.errororder, message, "目前暂无数据");
                        CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message,
                                _sessionErrorActivity, new SequenceListener() {
                                    @Override
                                    public void doSomeThing() {
                                        CommUtils.onError(false,
                                                mActivityInstance, errorCode,
                                                message);
                                    }
                                });
                    } else {
                        // Items are already on screen, so they are kept. The callback passes true
                        // instead.
                        CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message,
                                _sessionErrorActivity, new SequenceListener() {
                                    @Override
                                    public void doSomeThing() {
                                        CommUtils.onError(true,
                                                mActivityInstance, errorCode,
                                                message);
                                    }
                                });
                    }
                    break;
                case 764:
                    // Delete errors are reported the same way as list errors that happen when
                    // items are already shown.
                    CommTools.errorTokenOrEqument(mActivityInstance, errorCode, message,
                            _sessionErrorActivity, new SequenceListener() {
                                @Override
                                public void doSomeThing() {
                                    CommUtils.onError(true,
                                            mActivityInstance, errorCode,
                                            message);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The transport-level listener shared by both requests.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Only HTTP 200 goes on to parsing. Any other status shows the network error and turns
            // load-more off, for either request code.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutMineInEnforce, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // 没有截取getHeaders().getResponseCode() == 200这一步
            setEnableLoadmore(refreshLayoutMineInEnforce, false);
            // Turns load-more off and passes the failed response to CommUtils.onFailed with the
            // value 201.
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, response);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enforce_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivityInstance must be set before the callbacks and helpers that use it run. The
        // views and adapter are set up before processExtraData sends the first request.
        mActivityInstance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initloading();
        initViews();
        processExtraData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. processExtraData then reloads from the
        // first page.
        setIntent(intent);
        processExtraData();
    }

    @Override
    protected void initToolBar(ToolbarHelper _helper) {
        // Only the back button is turned on; it calls methodBack.
        _helper.setLayoutSao(false, null);
        _helper.setTitle("历史记录");
        _helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        _helper.setLayoutClose(false, "", null);
        _helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View _view) {
        // Tapping the no-data view retries from the first page.
        gainDatas();
    }

    @Override
    protected void initViews() {
        recyclerViewMineInEnforce.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerViewMineInEnforce.clearAnimation();
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewMineInEnforce);
        // Passes mDataResources to the adapter, so the adapter shows the same list the callbacks
        // change.
        enforceMineAdapter
                = new EnforceMineAdapter(R.layout.enforcemineadapter, mDataResources);
        enforceMineAdapter.setEnforceHistoryListener(enforceHistoryListener);
        recyclerViewMineInEnforce.setAdapter(enforceMineAdapter);
        enforceMineAdapter.notifyDataSetChanged();

        enforceMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that comes too quickly.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    EnforceBean varTempAlbumPictureInfo = (EnforceBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // Opens the detail web view with flag 13 and the tapped bean.
                    bundle.putInt("extra_webview_flag", 13);
                    bundle.putString("extra_category_id", "举报详情");
                    bundle.putParcelable("extra_enforce_bean", varTempAlbumPictureInfo);
                    ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                }
            }
        });
        refreshLayoutMineInEnforce.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh restarts from the first page. It is posted to the layout's message queue
                // and then ends the refresh.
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
                // Load-more asks for the page after enforceIdPass, so it depends on the cursor set
                // by the last successful page.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        getServerDatas(enforceIdPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // When offline, no request is sent. The network-error view is shown, and the list and
        // cursor are left as they are.
        if (NetworkUtils.isConnected()) {
            // The cursor is reset and the list cleared before the first-page request, so page one
            // is not appended after old items.
            enforceIdPass = "";
            if (null != mDataResources && !mDataResources.isEmpty()) {
                mDataResources.clear();
                if (null != enforceMineAdapter) {
                    enforceMineAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(enforceIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutMineInEnforce, false);
        }
    }

    private void getServerDatas(final String _enforceIdPass) {
        // Sends a JSON body such as {"reportId":""} for the first page, or the last loaded id for
        // later pages.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getReportList(),
                RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", _enforceIdPass);// 上次查询的最后一条的id
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // Request code 762 tells apiRequestListener to take the list branch.
        startRequest(762, request, map, httpListener,
                true, true);
    }

    /**
     * Only one confirmation dialog is kept. checkDialog is called on the previous one before it is
     * replaced.
     */
    private AlertView mAlertView;

    private void methodGiveUp(final EnforceBean _enforceBean) {
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", "确定放弃吗？",
                "取消", new String[]{"确定"},
                null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Deletion runs only when position is not -1.
                if (position != -1) {
                    // Takes the id from the bean captured when the dialog was built.
                    methodGiveUpDelete(_enforceBean.getReportId());
                }
            }
        });
        mAlertView.setCancelable(true).show();
    }

    private void methodGiveUpDelete(String reportId) {
        // Request code 764 tells apiRequestListener to take the delete branch.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().deleteReportById(),
                RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(764, request, map, httpListener,
                true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the dialog to checkDialog and drops the reference.
        CommUtils.checkDialog(mAlertView);
        mAlertView = null;
        // The adapter and list references are set to null only when the list had items and the
        // adapter existed.
        if (null != mDataResources && !mDataResources.isEmpty()) {
            mDataResources.clear();
            if (null != enforceMineAdapter) {
                enforceMineAdapter.notifyDataSetChanged();
                enforceMineAdapter = null;
                mDataResources = null;
            }
        }
    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void methodPageNull() {
        // Used both for an empty first page and for a list response that cannot be parsed.
        setEnableLoadmore(refreshLayoutMineInEnforce, false);
        CommUtils.checkCurrently((ErrorActivity) mActivityInstance,
                R.drawable.errororder, messageNull, "目前暂无数据");
    }

    /**
     * Called from onCreate and onNewIntent, so each start or new intent loads from the first page.
     */
    @Override
    public void processExtraData() {
        // 网络请求
        gainDatas();
    }
}

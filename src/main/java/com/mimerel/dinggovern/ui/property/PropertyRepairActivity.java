/*
 * Shows a paged list of property repair records in a pull-to-refresh list, and routes taps on a
 * record or its buttons to the detail, progress, rating, signing or call screens. gainDatas clears
 * the rows and requests the first page; each later page sends the repair id of the last loaded
 * row, held in repairIdPass. Responses go first to httpListener, which checks the HTTP status.
 * They then go to apiRequestListener, which parses the body, appends rows, and switches load-more
 * and the no-data view on or off. Repair events from EventBus and new intents restart the load
 * from the first page.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.mimerel.dinggovern.adapter.PropertyRepairAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventRepair;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.PropertyRepairBean;
import com.mimerel.dinggovern.response.PropertyRepairJudgment;
import com.mimerel.dinggovern.response.PropertyRepairJudgmentTools;
import com.mimerel.dinggovern.response.PropertyRepairTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 维修记录
 */

public class PropertyRepairActivity extends ErrorActivity {
    @BindView(R.id.refreshLayoutinrepair)
    SmartRefreshLayout refreshLayoutinrepair;
    @BindView(R.id.recyclerViewinrepair)
    RecyclerView recyclerViewinrepair;
    /**
     * Created in initViews over mDatasResources; the response and reload paths check it for null
     * before notifying it.
     */
    private PropertyRepairAdapter propertyRepairAdapter;
    /**
     * Holds one dialog at a time. CommUtils.checkDialog is called on the old dialog before each
     * new AlertView replaces it, and onDestroy dismisses it if it is still showing.
     */
    private AlertView mAlertView;
    private PermissionSetting mSetting;
    /**
     * Text for the no-data view, shown when no rows are loaded or when a list response has no
     * data.
     */
    private String messageNull = "暂无报修提交~";
    /**
     * Rows on screen, in server order. Pages are appended here and the list is cleared on each
     * full reload, and every change is followed by notifyDataSetChanged on the adapter built from
     * it.
     */
    private ArrayList<PropertyRepairBean> mDatasResources = new ArrayList<>();
    /**
     * Read from the extra_jumpfrom_where extra, and stays 0 when the intent has no extras.
     * checkFinish compares it with 304 when the screen is left.
     */
    private int jumpFromFlag;
    /**
     * Paging cursor sent as repairId. gainDatas sets it to null for the first page, and after
     * every non-empty page it becomes the repairId of the last loaded row. For example, a first
     * page ending in a row with id R10 makes the next load-more request send repairId R10.
     */
    private String repairIdPass = "";
    /**
     * Second stage of the response path: it receives only bodies that passed the HTTP 200 check in
     * httpListener, and handles each one by its request code.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String responseCode) {
            CommUtils.addLog(what, request, params, responseCode);
        }

        @Override
        public void onStart(int what) {
            // For the list request 649, hides the loading view and turns load-more back on, since
            // onLoadMore turned it off while the page was in flight.
            switch (what) {
                case 649:
                    loadingGone();
                    setEnableLoadmore(refreshLayoutinrepair, true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 649:
                    // The body is parsed into a wrapper whose code 20000 means success. A null
                    // parse result ends this case without changing the screen.
                    PropertyRepairTools _PropertyRepairTools = PropertyRepairTools.getPropertyRepairTools(response.get().toString());
                    if (_PropertyRepairTools != null) {
                        if (_PropertyRepairTools.getCode() == 20000) {
                            // Reuses onStart to hide loading and re-enable load-more before the
                            // page is applied; an empty page turns load-more off again below.
                            onStart(what);
                            ArrayList<PropertyRepairBean> mResultDatas = (ArrayList<PropertyRepairBean>) _PropertyRepairTools.getData();
                            if (mResultDatas != null) {
                                if (!mResultDatas.isEmpty()) {
                                    // Appends rather than replaces, because gainDatas has already
                                    // emptied the list before a first-page load.
                                    mDatasResources.addAll(mResultDatas);
                                    // The new cursor is the repairId of the last row in the whole
                                    // list, which is the last row of this page.
                                    repairIdPass = mDatasResources.get(mDatasResources.size() - 1).getRepairId();
                                    if (propertyRepairAdapter != null) {
                                        propertyRepairAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page means the end of the list, so load-more is
                                    // switched off, and the no-data view is shown when no rows are loaded.
                                    setEnableLoadmore(refreshLayoutinrepair, false);
                                    if (mDatasResources.isEmpty()) {
                                        CommUtils.checkCurrently(PropertyRepairActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                                    }
                                }
                            } else {
                                // A missing data list is treated like an empty page: load-more is
                                // turned off and the no-data view is shown without checking
                                // whether rows are already loaded.
                                setEnableLoadmore(refreshLayoutinrepair, false);
                                CommUtils.checkCurrently(PropertyRepairActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                            }
                        } else {
                            // A non-success code goes to onError, which chooses how to report it
                            // by whether any rows are loaded, and is then logged with its code and
                            // message.
                            apiRequestListener.onError(what, _PropertyRepairTools.getCode(), _PropertyRepairTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(_PropertyRepairTools.getCode(), _PropertyRepairTools.getMessage()));
                        }
                    }
                    break;
                case 688:
                    // Code 688 answers whether a repair may be submitted now. Status 0 shows a
                    // dialog with the prompt message, status 1 opens the submit screen, and any
                    // other status does nothing.
                    PropertyRepairJudgmentTools _PropertyRepairJudgmentTools = PropertyRepairJudgmentTools.getPropertyRepairJudgmentTools(response.get().toString());
                    if (_PropertyRepairJudgmentTools != null) {
                        if (_PropertyRepairJudgmentTools.getCode() == 20000) {
                            PropertyRepairJudgment data = _PropertyRepairJudgmentTools.getData();
                            final int status = data.getStatus();
                            String promptMessage = data.getPromptMessage();
                            final String nightTelephone = data.getNightTelephone();
                            switch (status) {
                                case 0://夜间 不可提交
                                    CommUtils.checkDialog(mAlertView);
                                    mAlertView = new AlertView("", promptMessage,
                                            "取消", new String[]{"复制"},
                                            null, PropertyRepairActivity.this, AlertView.Style.Alert,
                                            new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    // Any position other than -1 starts the dial intent
                                                    // for the night telephone number taken from the
                                                    // response.
                                                    if (position != -1) {
                                                        startActivity(CommUtils.callThePhoneNumAction_dial(nightTelephone));
                                                    }
                                                }
                                            });
                                    // Shown with setCancelable(false), unlike the record phone
                                    // dialog, which is shown as cancelable.
                                    mAlertView.setCancelable(false).show();
                                    break;
                                case 1://不是夜间可提交
                                    ActivityUtils.startActivity(RepairAddSubmitActivity.class);
                                    break;
                            }
                        } else {
                            if (apiRequestListener != null) {
                                apiRequestListener.onError(what, _PropertyRepairJudgmentTools.getCode(), _PropertyRepairJudgmentTools.getMessage());
                                apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(_PropertyRepairJudgmentTools.getCode(), _PropertyRepairJudgmentTools.getMessage()));
                            }
                        }
                    } else {
                        // This case shows a toast when the body cannot be parsed, while the 649
                        // case leaves the screen unchanged.
                        CommUtils.displayToastLong(PropertyRepairActivity.this, "连接失败，请稍后重试");
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // With no rows on screen, the no-data view replaces the list and load-more stays off.
            // CommTools.errorTokenOrEqument then receives the status and message, with a callback
            // that calls CommUtils.onError with false.
            if (mDatasResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutinrepair, false);
                CommUtils.checkCurrently(PropertyRepairActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, PropertyRepairActivity.this, statusCode, message);
                    }
                });
            } else {
                // With rows already shown, they stay. A failed list page turns load-more back on
                // so the same cursor can be requested again, and CommUtils.onError receives true
                // instead.
                if (what == 649) {
                    setEnableLoadmore(refreshLayoutinrepair, true);
                }
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, PropertyRepairActivity.this, statusCode, message);
                    }
                });
            }
        }
    };
    /**
     * First stage of the response path: only an HTTP 200 response reaches apiRequestListener. Any
     * other status shows the network error view and turns load-more off.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutinrepair, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // A failed request turns load-more off, and the response is handed to
            // CommUtils.onFailed along with the value 201.
            setEnableLoadmore(refreshLayoutinrepair, false);
            CommUtils.onFailed(PropertyRepairActivity.this, 201, response);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_property_repair;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // mActivityInstance is set before any load so that onError can pass this activity to
        // CommTools.errorTokenOrEqument.
        mActivityInstance = this;
        // Extras are read before the first load, and initViews runs before gainDatas so the first
        // page's rows appear through the adapter created there.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
        mSetting = new PermissionSetting(this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any non-default font scale is replaced by loading a default Configuration into these
        // resources, so text ignores the system font size setting.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so processExtraData reads the new
        // extras instead of the first ones, and the list then reloads from the first page.
        setIntent(intent);
        processExtraData();
        gainDatas();
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelperLeft) {
        // Only the title and back button are shown, and the back button goes through methodBack
        // just like the hardware back key.
        mToolbarHelperLeft.setLayoutSao(false, null);
        mToolbarHelperLeft.setTitle("物业报修");
        mToolbarHelperLeft.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelperLeft.setLayoutClose(false, "", null);
        mToolbarHelperLeft.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void onClickNodata(View view) {
        gainDatas();
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewinrepair.setLayoutManager(layoutManager);
        propertyRepairAdapter = new PropertyRepairAdapter(R.layout.propertyrepairtransadapter, mDatasResources);
        recyclerViewinrepair.setAdapter(propertyRepairAdapter);
        propertyRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the row's detail screen with its repairId and source flag 882. Rapid
                // repeat taps are ignored through DoubleClickListener, and a null item is skipped.
                PropertyRepairBean itemData = (PropertyRepairBean) adapter.getItem(position);
                if (!DoubleClickListener.isFastDoubleClick() && itemData != null) {//不是快速点击
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_jumpfrom_where", 882);
                    bundle.putString("extra_repair_repairid", itemData.getRepairId());
                    ActivityUtils.startActivity(bundle, RepairdDetailActivity.class);
                }
            }
        });
        propertyRepairAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClickListener.isFastDoubleClick()) {//不是快速点击
                    PropertyRepairBean itemData = (PropertyRepairBean) adapter.getItem(position);
                    // Each child button passes the row's repairId to a different screen; the
                    // progress screen receives it under the extra_payment_receiptid key. The call
                    // button shows the phone dialog only when the row has a telephone.
                    switch (view.getId()) {
                        case R.id.layoutlook:
                            Bundle bundlelook = new Bundle();
                            bundlelook.putString("extra_payment_receiptid", itemData.getRepairId());
                            ActivityUtils.startActivity(bundlelook, RepairProgresstwoActivity.class);
                            break;
                        case R.id.layoutpingjia:
                            Bundle bundlepingjia = new Bundle();
                            bundlepingjia.putString("extra_repair_repairid", itemData.getRepairId());
                            ActivityUtils.startActivity(bundlepingjia, RepairEvaActivity.class);
                            break;
                        case R.id.layoutworkerorderqianzi:
                            Bundle bundleworkerorderqianzi = new Bundle();
                            bundleworkerorderqianzi.putString("extra_repair_repairid", itemData.getRepairId());
                            ActivityUtils.startActivity(bundleworkerorderqianzi, WorkQianZiActivity.class);
                            break;
                        case R.id.layoutcall:
                            String telephone = itemData.getTelephone();
                            if (!TextUtils.isEmpty(telephone)) {
                                //电话号码
                                showAlertViewPhoneNumber(telephone);
                            } else {
                                CommUtils.displayToastShort(PropertyRepairActivity.this, "电话信息获取失败~");
                            }
                            break;
                    }
                }
            }
        });
        refreshLayoutinrepair.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is disabled before the request, so no second page request can start
                // until a response or error turns it back on. The request uses the current cursor,
                // and finishLoadMore runs as soon as getServerDatas returns.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        setEnableLoadmore(refreshLayoutinrepair, false);
                        getServerDatas(repairIdPass);
                        refreshlayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh discards the rows and reloads from the first page through
                // gainDatas.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }


    /**
     * Replaces any open dialog with a cancelable one that shows the number; choosing any option
     * other than cancel starts the dial intent for it.
     */
    private void showAlertViewPhoneNumber(String phoneNumber) {
        CommUtils.checkDialog(mAlertView);
        final String _phoneNumber =phoneNumber;
        mAlertView = new AlertView(null, _phoneNumber, "取消",
                new String[]{"复制"}, null, PropertyRepairActivity.this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            startActivity(CommUtils.callThePhoneNumAction_dial(_phoneNumber));
                        }
                    }
                });
        mAlertView.setCancelable(true).show();
    }

    @Override
    public void gainDatas() {
        // Without a connection nothing is cleared: the network error view is shown and load-more
        // is turned off.
        if (NetworkUtils.isConnected()) {
            // A null cursor requests the first page.
            repairIdPass = null;
            if (mDatasResources != null) {
                // The adapter is notified right after the rows are cleared.
                if (!mDatasResources.isEmpty()) {
                    mDatasResources.clear();
                    if (propertyRepairAdapter != null) {
                        propertyRepairAdapter.notifyDataSetChanged();
                    }
                }
            }
            getServerDatas(repairIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutinrepair, false);
        }
    }

    private void getServerDatas(String repairId) {
        // Every page request posts a JSON body holding only repairId. With fastjson's default
        // settings a null value is left out, so the first-page body has no repairId key.
        Request<JSONObject> mRequests = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageRepairList(), RequestMethod.POST);
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("repairId", repairId);
        mRequests.setDefineRequestBodyForJson(JSON.toJSONString(jsonObject));
        // Request code 649 links the response back to the list cases in apiRequestListener and
        // onError.
        startRequest(649, mRequests, jsonObject, httpListener, true, true);
    }

    public void checkFinish() {
        // Only when the activity was opened with flag 304 does it start HomeMainActivity, with
        // loginkey 408, on the way out; from any other source it just finishes.
        if (jumpFromFlag== 304){
            Bundle bundle=new Bundle();
            bundle.putInt("loginkey",408);
            ActivityUtils.startActivity(bundle,HomeMainActivity.class);
        }
    }

    @Override
    public void methodBack() {
        checkFinish();
        // Finishes only while ActivityUtils still reports the activity as alive, so it is not
        // finished a second time.
        if (ActivityUtils.isActivityAlive(PropertyRepairActivity.this)) {
            ActivityUtils.finishActivity(PropertyRepairActivity.this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back key event is handled and consumed, so holding the key does not
            // call methodBack again; repeated events go to the default handler.
            if (event.getRepeatCount() == 0) {
                methodBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadRepair(EventRepair mEventRepair) {
        if (mEventRepair != null) {
            // Any of these four event messages reloads the list from the first page, and other
            // messages are ignored. Delivery is on the main thread, so gainDatas can touch the
            // views directly.
            if (mEventRepair.getMessage() == 280
                    || mEventRepair.getMessage() == 302
                    || mEventRepair.getMessage() == 303
                    || mEventRepair.getMessage() == 3035) {
                gainDatas();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the cursor and source flag, empties the rows, closes an open dialog, and
        // unregisters from EventBus to match the registration in onCreate.
        repairIdPass = "";
        jumpFromFlag = 0;
        if (mDatasResources != null) {
            if (!mDatasResources.isEmpty()) {
                mDatasResources.clear();
            }
        }
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        EventBus.getDefault().unregister(this);
    }
}

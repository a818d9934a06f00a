/*
 * Shows a paged list of furniture orders fetched by POST from the order-list endpoint, with
 * pull-to-refresh and load-more. onCreate reads the launch extra, builds the RecyclerView and
 * adapter over mDataResources, then calls gainDatas, which sends the request through startRequest
 * with httpListener. httpListener checks the HTTP status and hands status-200 responses to
 * apiRequestListener. apiRequestListener parses the body, appends the rows and moves the
 * orderIdPass cursor to the last row's id, so the next load-more asks for the following page.
 * Pull-to-refresh and an EventFurniture with message 311 clear the list, reset the cursor and
 * reload.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.FurnitureAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.EventFurniture;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.FurnitureBean;
import com.mimerel.dinggovern.response.FurnituresTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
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

public class FurnitureActivity extends ErrorActivity {

    /**
     * Placeholder text passed to CommUtils.checkCurrently when a request leaves the list with no
     * rows to show.
     */
    private String messageNull = "暂无订单，快去下单吧~";
    /**
     * Read from the launch extras; the value 404 makes methodBack open HomeMainActivity instead of
     * finishing this screen.
     */
    private int flag_jumpFrom_where;

    private FurnitureAdapter furnitureAdapter;
    /**
     * Paging cursor holding the orderId of the last loaded row, sent as the orderId parameter;
     * refresh and the 311 event set it to an empty string before reloading.
     */
    private String orderIdPass;
    /**
     * Backing list shared with furnitureAdapter and changed in place, so the adapter has to be
     * notified after every add or clear.
     */
    private ArrayList<FurnitureBean> mDataResources = new ArrayList<FurnitureBean>();
    @BindView(R.id.recyclerviewinfurniture)
    RecyclerView recyclerViewInFurniture;
    @BindView(R.id.refreshLayoutinfurniture)
    SmartRefreshLayout refreshLayoutInFurniture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        processExtraData();
        initloading();
        initViews();
        // The first request goes out here, before any page has set orderIdPass.
        gainDatas();
        // Guarded so that registering an already registered subscriber does not throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    // Keeps the font scale at the default regardless of the system setting.
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Any scale other than 1 resets the whole configuration to defaults, not only fontScale,
        // and applies it to the returned Resources.
        if (config.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag_jumpFrom_where = 0;
        // Pairs with the registration in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventFurniture(EventFurniture eventFurniture) {
        if (null != eventFurniture) {
            // Only message 311 triggers a reload, and it runs the same reset-and-reload steps as
            // pull-to-refresh; other messages are ignored.
            if (eventFurniture.getMessage() == 311) {
                if (!mDataResources.isEmpty()) {
                    mDataResources.clear();
                    furnitureAdapter.notifyDataSetChanged();
                }
                orderIdPass = "";
                gainDatas();
            }
        }
    }

    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // getInt returns 0 when the key is absent, and 0 takes the finish path in methodBack.
            flag_jumpFrom_where = extras.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("家具订单");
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
        // Retries with the current cursor, so a no-data click reloads the page after the last
        // loaded row.
        gainDatas();
    }

    @Override
    protected void initViews() {
        // Every row gets the same divider; see DividerItemInFruniture.
        recyclerViewInFurniture.addItemDecoration(new DividerItemInFruniture(this));
        recyclerViewInFurniture.setLayoutManager(new LinearLayoutManager(this));
        furnitureAdapter = new FurnitureAdapter(R.layout.furnitureadapter, mDataResources);
        recyclerViewInFurniture.setAdapter(furnitureAdapter);

        refreshLayoutInFurniture.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the page after orderIdPass; finishLoadMore is called as soon as
                        // the request is issued, not from the response callbacks.
                        getServerDatas(orderIdPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before the cursor reset makes the reload start from an empty
                        // list instead of appending to the old rows.
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                            furnitureAdapter.notifyDataSetChanged();
                        }
                        orderIdPass = "";
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // When offline no request is sent: the error view is shown and load-more stays off until a
        // successful response re-enables it through onStart.
        if (NetworkUtils.isConnected()) {
            getServerDatas(orderIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInFurniture, false);
        }
    }

    private void getServerDatas(String orderId) {
        // Each call builds a new POST whose JSON body carries the cursor and a fixed orderSource
        // of "3"; request id 676 routes the response to the matching case in onSuccess.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getOrderList(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderId);
        params.put("orderSource", "3");
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        startRequest(676, request, params, httpListener, true, true);
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String e) {
            CommUtils.addLog(what, request, params, e);
        }

        @Override
        public void onStart(int what) {
            // Called from onSuccess only when the body code is 20000; it hides the loading view
            // and re-enables load-more before the new rows are handled.
            loadingGone();
            setEnableLoadmore(refreshLayoutInFurniture, true);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 676:
                    // If parsing yields null, the response is dropped with no change to the list
                    // or the views.
                    FurnituresTools furnituresTools = FurnituresTools.getFurnituresTools(response.get().toString());
                    if (null != furnituresTools) {
                        if (furnituresTools.getCode() == 20000) {
                            onStart(what);
                            ArrayList<FurnitureBean> data = (ArrayList<FurnitureBean>) furnituresTools.getData();
                            if (null != data) {
                                if (!data.isEmpty()) {
                                    mDataResources.addAll(data);
                                    // Worked example: a page with orderIds A, B, C is appended and
                                    // sets the cursor to C, so the next load-more posts orderId C.
                                    orderIdPass = mDataResources.get(mDataResources.size() - 1).getOrderId();
                                } else {
                                    // An empty or null page ends paging and shows the no-orders
                                    // placeholder when no rows are loaded.
                                    setEnableLoadmore(refreshLayoutInFurniture, false);
                                    if (mDataResources.isEmpty()) {
                                        CommUtils.checkCurrently(FurnitureActivity.this,R.drawable.errororder, messageNull, "目前暂无数据");
                                    }
                                }
                            } else {
                                // A null data field also ends paging, but here the placeholder is
                                // shown even when rows are already loaded.
                                setEnableLoadmore(refreshLayoutInFurniture, false);
                                CommUtils.checkCurrently(FurnitureActivity.this,R.drawable.errororder, messageNull, "目前暂无数据");
                            }
                            if(null!=furnitureAdapter){
                                furnitureAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any other body code goes through onError and is logged with that
                            // code and message.
                            apiRequestListener.onError(what, furnituresTools.getCode(), furnituresTools.getMessage());
                            apiRequestListener.addLog(what, request, params,
                                    CommUtils.addLogFormatCodeMessage(furnituresTools.getCode(), furnituresTools.getMessage()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int what, int code, String msg) {
            // With no rows loaded, the placeholder replaces the list; with rows already shown,
            // they stay. The two branches pass different booleans to CommUtils.onError.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInFurniture, false);
                CommUtils.checkCurrently(FurnitureActivity.this,R.drawable.errororder, messageNull, "目前暂无数据");
                CommUtils.onError(false, FurnitureActivity.this, code, msg);
            } else {
                CommUtils.onError(true, FurnitureActivity.this, code, msg);
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // A delivered response is parsed only when the HTTP status is 200; any other status
            // shows the network error view, stops the refresh animation and turns load-more off.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) { // 200代表执行成功。
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
                if (null != refreshLayoutInFurniture) {
                    refreshLayoutInFurniture.finishRefresh();
                }
                setEnableLoadmore(refreshLayoutInFurniture, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Any transport failure turns load-more off and hands the response to
            // CommUtils.onFailed with the fixed value 201.
            setEnableLoadmore(refreshLayoutInFurniture, false);
            CommUtils.onFailed(FurnitureActivity.this, 201, response);
        }
    };

    @Override
    protected void methodBack() {
        // In the 404 case HomeMainActivity is started with loginkey 404 and this code does not
        // finish the activity; otherwise the activity is finished only if it is still alive.
        if (flag_jumpFrom_where == 404) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginkey", 404);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        } else {
            if (ActivityUtils.isActivityAlive(FurnitureActivity.this)) {
                ActivityUtils.finishActivity(FurnitureActivity.this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and sent to methodBack; repeats and other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            methodBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_furniture;
    }

    class DividerItemInFruniture extends Y_DividerItemDecoration {
        public DividerItemInFruniture(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // Every position gets the same top-side line built from fixed values (0xf5f5f5, 10, 0,
            // 0), so itemPosition does not change the result.
            Y_Divider divider = new Y_DividerBuilder()
                    .setTopSideLine(true, 0xf5f5f5, 10, 0, 0).create();
            return divider;
        }
    }

}

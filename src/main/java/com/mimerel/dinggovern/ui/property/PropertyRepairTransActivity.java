/*
 * Shows the repair categories for the user's shop and community, fetched by a JSON POST, and opens
 * the submit form for the category the user taps. onCreate reads the entry flag from the intent,
 * sets up loading, the list and pull-to-refresh, and then requests data. gainDatas empties the
 * shared mDatasResources list before each request, so the success branch of apiRequestListener can
 * append the server's items and notify the adapter. Responses enter through httpListener, which
 * forwards only HTTP 200 responses to apiRequestListener. Back navigation from the toolbar or the
 * back key goes through methodBack, which may start the home screen before finishing.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PropertyRepairTransAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.PropertyRepairTransBean;
import com.mimerel.dinggovern.response.PropertyRepairTransTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PropertyRepairTransActivity extends ErrorActivity {

    /**
     * 内容列表
     */
    @BindView(R.id.recyclerviewinpropertyrepairtrans)
    RecyclerView recyclerViewinPropertyRepairtrans;
    /**
     * Pull-to-refresh container; initViews turns load-more off, so the only gesture it offers is a
     * full reload.
     */
    @BindView(R.id.refreshLayoutpropertyrepairtrans)
    SmartRefreshLayout refreshLayoutPropertyRepairtrans;

    /**
     * Text for the empty-state view, shown when the request yields no items or fails while the
     * list is empty.
     */
    private String messageNull = "暂无报修项~";

    /**
     * The adapter reads mDatasResources directly, so each change to that list needs
     * notifyDataSetChanged before the rows update.
     */
    private PropertyRepairTransAdapter propertyRepairTransAdapter;
    /**
     * 传递过来的值
     */
    private String repairIdPass = "";
    /**
     * 跳转标记
     */
    private int jumpFromFlag;

    /**
     * 数据源
     */
    private ArrayList<PropertyRepairTransBean> mDatasResources = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry flag is read first because checkFinish depends on it later. initViews then
        // builds the adapter that gainDatas' results are shown through.
        processExtraData();
        this.initloading();
        this.initViews();
        this.gainDatas();
    }

    @Override
    public Resources getResources() {
        // Forces the default font scale: when the system font scale is not 1, the shared Resources
        // is updated with a full default Configuration, not only a reset fontScale, so this screen
        // ignores the user's font-size setting.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void processExtraData() {
        // With no extras, or no such key, jumpFromFlag stays 0, and checkFinish then starts
        // nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // The left icon goes through methodBack just like the hardware back key. The right text
        // button opens PropertyRepairActivity without finishing this screen.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("选择报修项");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(true, 1, "我的报修", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(PropertyRepairActivity.class);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_property_repair_trans;
    }

    @Override
    protected void onClickNodata(View view) {
        // Tapping the empty-state view retries the same full reload.
        this.gainDatas();
    }

    @Override
    protected void initViews() {
        recyclerViewinPropertyRepairtrans.addItemDecoration(new DividerItemDecorationInRepairTrans(this));
        recyclerViewinPropertyRepairtrans.setLayoutManager(new LinearLayoutManager(this));
        propertyRepairTransAdapter = new PropertyRepairTransAdapter(R.layout.pertyrepairtransadapter, mDatasResources);
        recyclerViewinPropertyRepairtrans.setAdapter(propertyRepairTransAdapter);
        propertyRepairTransAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored, so one tap opens the submit form only once. The
                // tapped row's repair type id goes to it under extra_repairtypeid.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_repairtypeid", mDatasResources.get(position).getRepairTypeId());
                    ActivityUtils.startActivity(bundle, RepairAddSubmitActivity.class);
                }
            }
        });
        //刷新加载判断
        refreshLayoutPropertyRepairtrans.setEnableLoadMore(false);
        refreshLayoutPropertyRepairtrans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload is posted to the layout's queue rather than run inside the callback.
                // finishRefresh follows the start of the request, not its response.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        //清空数据，重新请求
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 获取服务器数据
     *
     * @param repairId
     */
    private void getServerDatas(String repairId) {
        // The body holds only the shop and community ids from the session, serialised to JSON with
        // fastjson. Request code 6491 is the value apiRequestListener's onStart and onSuccess
        // check, so it must match there.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getOneStairVillageRepairType(), RequestMethod.POST);
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        httpParams.put("communityId", _sessionErrorActivity.getCommunityId());
        //传参数
        request.setDefineRequestBodyForJson(JSON.toJSONString(httpParams));
        startRequest(6491, request, httpParams, httpListener, true, true);
    }

    /**
     * 获取后台服务器数据
     */
    @Override
    protected void gainDatas() {
        //检测network网络是否连接
        if (NetworkUtils.isConnected()) {
            // With no connection nothing is cleared and netWorkError takes over the screen. With
            // one, the list is emptied and the adapter notified before the request, because
            // onSuccess appends with addAll and old rows would otherwise mix with the new ones.
            repairIdPass = null;
            //清空已有的数据源
            if (mDatasResources != null && !mDatasResources.isEmpty()) {
                this.mDatasResources.clear();
                if (propertyRepairTransAdapter != null) {
                    propertyRepairTransAdapter.notifyDataSetChanged();
                }
            }
            this.getServerDatas(repairIdPass);
        } else {
            netWorkError();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //恢复默认值
        repairIdPass = "";
        jumpFromFlag = 0;
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            this.mDatasResources.clear();
        }
    }
    @Override
    protected void methodBack() {
        // checkFinish runs first, so the home screen is started before this activity finishes. The
        // alive check skips finishing an activity that is already going away.
        this.checkFinish();
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed. Held-key repeats (repeat count above 0) and
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.methodBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void checkFinish() {
        // When the screen was opened with extra_jumpfrom_where equal to 304, back also starts
        // HomeMainActivity with loginkey 408. Any other flag, including the default 0, leads
        // methodBack to finish the activity without starting another screen.
        if (jumpFromFlag == 304) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginkey", 408);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        }
    }

    /**
     * 获取数据请求
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String returnResult) {
            CommUtils.addLog(what, request, params, returnResult);
        }

        @Override
        public void onStart(int what) {
            // Only request 6491 hides the loading view; other request codes do nothing here.
            switch (what) {
                case 6491:
                    loadingGone();
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _params) {
            if (what == 6491) {
                // A null parse result means nothing is shown or reported. Code 20000 is the only
                // success value. For example, a 20000 response with three items appends three
                // rows, while 20000 with an empty or missing list shows the empty-state message
                // instead.
                PropertyRepairTransTools propertyRepairTools = PropertyRepairTransTools.getPropertyRepairTools(response.get().toString());
                if (propertyRepairTools != null) {
                    if (propertyRepairTools.getCode() == 20000) {
                        this.onStart(what);
                        ArrayList<PropertyRepairTransBean> listMode = (ArrayList<PropertyRepairTransBean>) propertyRepairTools.getData();
                        if (listMode != null) {
                            if (!listMode.isEmpty()) {
                                //添加新的数据源
                                mDatasResources.addAll(listMode);
                                if (propertyRepairTransAdapter != null) {
                                    propertyRepairTransAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CommUtils.checkCurrently(PropertyRepairTransActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                            }
                        } else {
                            CommUtils.checkCurrently(PropertyRepairTransActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                        }
                    } else {
                        // Any other code is reported as an error with the server's message, and
                        // also logged with the code and message combined by
                        // addLogFormatCodeMessage.
                        apiRequestListener.onError(what, propertyRepairTools.getCode(), propertyRepairTools.getMessage());
                        apiRequestListener.addLog(what, request, _params, CommUtils.addLogFormatCodeMessage(propertyRepairTools.getCode(), propertyRepairTools.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onError(final int what, final int code, final String message) {
            //数据源为空时显示无数据提示，否则保留已有列表
            if (mDatasResources.isEmpty()) {
                // With no rows yet, the empty-state view is shown and CommUtils.onError gets
                // false. When rows already exist they stay on screen and onError gets true. In
                // both cases onError runs from the callback handed to errorTokenOrEqument, not
                // directly.
                CommUtils.checkCurrently(PropertyRepairTransActivity.this, R.drawable.errorrepair, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, PropertyRepairTransActivity.this, code, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, PropertyRepairTransActivity.this, code, message);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _params) {
            // Only an HTTP 200 status reaches the parser. Any other status the library still
            // delivers as success is treated as a network error.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, _params);
            } else {
                //网络错误
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> _params) {
            // A failed request goes to CommUtils.onFailed with the fixed code 201 and the raw
            // response.
            CommUtils.onFailed(PropertyRepairTransActivity.this, 201, response);
        }
    };


    /**
     * 列表分割线
     */
    private class DividerItemDecorationInRepairTrans extends Y_DividerItemDecoration {
        public DividerItemDecorationInRepairTrans(Context context) {
            super(context);
        }

        /**
         * Every position gets the same opaque light grey bottom line; itemPosition is not used.
         */
        @Override
        public Y_Divider getDivider(int itemPosition) {
            //不同的item,有不同的风格,这里可以根据position不同，来定制编写
            return new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xfff5f5f5, 10, 0, 0)
                    .create();
        }
    }
}

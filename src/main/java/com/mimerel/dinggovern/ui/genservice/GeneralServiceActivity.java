/*
 * Shows a three-column grid of service entries fetched from the server for a code passed in the
 * intent extras. The request runs from onCreate through gainDatas and getServerDatas into
 * startRequest. httpListener first checks the HTTP status, then apiRequestListener parses the
 * body, fills mDatasResources and refreshes the adapter that shares that list. Pull to refresh and
 * a tap on the no-data view both call gainDatas again. Tapping an entry opens a web page for most
 * codes. For 90203 it either opens property repair or, through a Handler message, shows an alert
 * asking the user to add property information.
 */
package com.mimerel.dinggovern.ui.genservice;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.GeneralServiceBean;
import com.mimerel.dinggovern.response.GeneralServiceBeanTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.property.PropertyRepairTransActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Grid of service entries whose contents and title depend on the extras the activity was launched
 * with.
 */
public class GeneralServiceActivity extends ErrorActivity {

    @BindView(R.id.recyclerviewingeneralservice)
    RecyclerView recyclerviewInGeneralservice;
    @BindView(R.id.refreshLayoutingeneralservice)
    SmartRefreshLayout refreshLayoutInGeneralservice;
    /**
     * Empty-state text shown when the server returns no entries, or when an error arrives while
     * the grid is empty.
     */
    private String messageNull = "暂无综合服务内容~";
    private GeneralAdapter generalAdapter;
    /**
     * The same list object backs GeneralAdapter and is never reassigned. Every change is made by
     * clearing or adding to it and then calling notifyDataSetChanged.
     */
    private ArrayList<GeneralServiceBean> mDatasResources = new ArrayList<>();
    private String isjumpfrom_hometop_title;//综合服务标题
    /**
     * Appended to the request URL and put into the request map. It stays 0 when there are no
     * extras or the key is missing.
     */
    private int extraCode;//获取综合服务信息的code
    /**
     * Holds the single property alert, so it can be closed before a new one is built and dismissed
     * in onDestroy.
     */
    private AlertView mAlertView;//提示房产信息

    @Override
    protected int getContentViewId() {
        return R.layout.activity_general_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processExtraData must run before gainDatas so the request uses the passed code, and
        // initViews must run first so the adapter exists when data arrives.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {//还原字体
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            extraCode = bundle.getInt("extra_jumpfrom_extracode");//综合服务code
        }
    }

    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        // Reads the extras itself. A non-empty hometop_title becomes the toolbar title, and a
        // missing bundle or an empty title falls back to the default.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            isjumpfrom_hometop_title = bundle.getString("hometop_title");
            if (!TextUtils.isEmpty(isjumpfrom_hometop_title)) {
                helper.setTitle(isjumpfrom_hometop_title);
            } else {
                helper.setTitle("综合服务");
            }
        } else {
            helper.setTitle("综合服务");
        }

        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回事件
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View v) {
        gainDatas();
    }

    @Override
    protected void initViews() {

        // Three items per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerviewInGeneralservice.setLayoutManager(mGridLayoutManager);
        recyclerviewInGeneralservice.clearAnimation();
        generalAdapter = new GeneralAdapter(R.layout.generalserviceadapter, mDatasResources);
        recyclerviewInGeneralservice.setAdapter(generalAdapter);
        generalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is null-checked before use, and a fast second tap is dropped by
                // isFastDoubleClick.
                GeneralServiceBean mGeneralServiceBean = (GeneralServiceBean) adapter.getItem(position);
                if (null != mGeneralServiceBean) {
                    if (DoubleClickListener.isFastDoubleClick()) {
                        return;
                    } else {
                        // Codes 90201, 90202, 90204, 90205 and 90206 all open a child web page
                        // with the entry's name, code and URL. 90203 checks ownership instead, and
                        // any other code does nothing.
                        switch (mGeneralServiceBean.getPurviewCode()) {
                            case 90201:
                                CommUtils.method_childWeb(mGeneralServiceBean.getPurviewName(), mGeneralServiceBean.getPurviewCode(), mGeneralServiceBean.getUrl(), true);
                                break;
                            case 90202:
                                CommUtils.method_childWeb(mGeneralServiceBean.getPurviewName(), mGeneralServiceBean.getPurviewCode(), mGeneralServiceBean.getUrl(), true);

                                break;
                            case 90203://需要房产信息
                                int isHouseOwner = _sessionErrorActivity.getHouseOwner();//1 有房产
                                if (isHouseOwner == 1) {
                                    ActivityUtils.startActivity(PropertyRepairTransActivity.class);
                                } else {
                                    // The alert is raised through handlerInGeneral rather than
                                    // directly, so it is shown when the handler processes the
                                    // message, not inside the click callback.
                                    sendMsg(handlerInGeneral, HANDLER_ISHOUSEOWNER, null);
                                }
                                break;
                            case 90204:
                                CommUtils.method_childWeb(mGeneralServiceBean.getPurviewName(), mGeneralServiceBean.getPurviewCode(), mGeneralServiceBean.getUrl(), true);

                                break;
                            case 90205:
                                CommUtils.method_childWeb(mGeneralServiceBean.getPurviewName(), mGeneralServiceBean.getPurviewCode(), mGeneralServiceBean.getUrl(), true);
                                break;
                            case 90206:
                                CommUtils.method_childWeb(mGeneralServiceBean.getPurviewName(), mGeneralServiceBean.getPurviewCode(), mGeneralServiceBean.getUrl(), true);
                                break;
                        }
                    }
                }
            }
        });
        refreshLayoutInGeneralservice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // gainDatas and finishRefresh are posted to the refresh layout. finishRefresh runs
                // right after the request starts, not when the response arrives.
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
     * Used only as the message what that handlerInGeneral switches on.
     */
    private final int HANDLER_ISHOUSEOWNER = 223;
    /**
     * Created during activity construction, so it is bound to the main thread's looper. onDestroy
     * removes any message still queued on it.
     */
    private Handler handlerInGeneral = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int obj_Code = msg.what;
            switch (obj_Code) {
                case HANDLER_ISHOUSEOWNER://未添加房产信息
                    methodAlertIsHouseOwner();
                    break;
            }
        }
    };


    /**
     * Closes any earlier alert through checkDialog before replacing mAlertView. The new alert
     * cannot be cancelled by tapping outside it. Any position other than -1, which in practice
     * means the single "去添加" button, opens MyHomeActivity.
     */
    private void methodAlertIsHouseOwner() {
        CommUtils.checkDialog(mAlertView);
        (mAlertView = new AlertView("", "您还未添加房产信息~", "关闭", new String[]{"去添加"}, null, this, AlertView.Style.Alert,
                new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1) {
                            ActivityUtils.startActivity(MyHomeActivity.class);
                        }
                    }
                })).setCancelable(false).show();
    }

    @Override
    protected void gainDatas() {
        //调取接口获取综合服务列表
        if (NetworkUtils.isConnected()) {
            if (null != mDatasResources && !mDatasResources.isEmpty()) {
                mDatasResources.clear();
                if (generalAdapter != null) {
                    generalAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(extraCode);
        } else {
            netWorkError();
        }

    }

    @Override
    protected void methodBack() {
        // Finishes the activity by its class rather than by this instance.
        ActivityUtils.finishActivity(GeneralServiceActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!android.text.TextUtils.isEmpty(isjumpfrom_hometop_title)) {
            isjumpfrom_hometop_title = "";
        }
        extraCode = 0;
        if (null != mDatasResources && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }
        if (mAlertView != null) {
            mAlertView.dismiss();
            mAlertView = null;
        }
        if (!ObjectUtils.isEmpty(handlerInGeneral)) {
            handlerInGeneral.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Binds each bean to one grid cell: the name, or an empty string when it is empty, and an
     * image loaded with Glide. The same drawable is used while loading, when loading fails and
     * when the URL is null.
     */
    private class GeneralAdapter extends BaseQuickAdapter<GeneralServiceBean, BaseViewHolder> {

        public GeneralAdapter(@LayoutRes int layoutResId, @Nullable List<GeneralServiceBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GeneralServiceBean mGeneralServiceBean) {
            if (null != mGeneralServiceBean) {
                String mImage_url = mGeneralServiceBean.getPurviewUrl();
                String mText_name = mGeneralServiceBean.getPurviewName();
                helper.setText(R.id.textviewgenservicetop, TextUtils.isEmpty(mText_name) ? "" : mText_name);
                GlideApp.with(mContext).load(mImage_url)
                        .placeholder(R.drawable.iconerroryuan)
                        .error(R.drawable.iconerroryuan)
                        .fallback(R.drawable.iconerroryuan)
                        .into((ImageView) helper.getView(R.id.imageviewgenservicetop));
            }
        }
    }

    /**
     * The URL is the base child-by-code address, a slash and the code, so code 5 requests ".../5".
     * The code is also placed in the request map, which comes back to the listeners for logging.
     * 693 is the request id that apiRequestListener checks.
     */
    private void getServerDatas(final int fatherCode) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getChildByCode() + "/" + fatherCode, RequestMethod.GET);
        Map<String, Object> maps = new HashMap<>();
        maps.put("request_param_key", fatherCode);
        startRequest(693, request, maps, httpListener, true, true);
    }

    /**
     * Handles the body of the response. httpListener calls it only after an HTTP 200, and it can
     * also call its own onError and addLog.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> requestMap, String message) {
            CommUtils.addLog(what, request, requestMap, message);
        }

        @Override
        public void onStart(int what) {
            if (what == 693) {
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {

            if (what == 693) {
                // A body that cannot be parsed into a GeneralServiceBeanTools is treated as a
                // network error.
                GeneralServiceBeanTools mGeneralServiceBeanTools = GeneralServiceBeanTools.getGeneralServiceBeanTools(response.get().toString());
                if (null != mGeneralServiceBeanTools) {
                    // Only the business code 20000 counts as success. Any other code goes to
                    // onError and is then logged with the formatted code and message.
                    if (mGeneralServiceBeanTools.getCode() == 20000) {
                        onStart(what);
                        // The list is cleared again here because gainDatas may have run more than
                        // once before the response arrived.
                        if (mDatasResources != null && !mDatasResources.isEmpty()) {
                            mDatasResources.clear();
                        }
                        ArrayList<GeneralServiceBean> generalServiceBeans = (ArrayList<GeneralServiceBean>) mGeneralServiceBeanTools.getData();
                        if (generalServiceBeans != null && !generalServiceBeans.isEmpty()) {
                            mDatasResources.addAll(generalServiceBeans);
                        } else {
                            // A successful but empty list shows the empty-state page, and the
                            // adapter is still notified so the grid is emptied.
                            CommUtils.checkCurrently(GeneralServiceActivity.this, R.drawable.errororder, messageNull, "目前暂无数据");
                        }
                        if (generalAdapter != null) {
                            generalAdapter.notifyDataSetChanged();
                        }

                    } else {
                        apiRequestListener.onError(what, mGeneralServiceBeanTools.getCode(), mGeneralServiceBeanTools.getMessage());
                        apiRequestListener.addLog(what, request, requestMap, CommUtils.addLogFormatCodeMessage(mGeneralServiceBeanTools.getCode(), mGeneralServiceBeanTools.getMessage()));
                    }
                } else {
                    netWorkError();
                }
            }
        }

        @Override
        public void onError(final int what, final int responseErrorCode, final String responseErrorMessage) {
            if (mDatasResources.isEmpty()) {
                CommUtils.checkCurrently(GeneralServiceActivity.this, R.drawable.errororder, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance,
                        responseErrorCode,
                        responseErrorMessage,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(false, GeneralServiceActivity.this, responseErrorCode, responseErrorMessage);
                            }
                        });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance,
                        responseErrorCode,
                        responseErrorMessage,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(true, GeneralServiceActivity.this, responseErrorCode, responseErrorMessage);
                            }
                        });
            }
        }
    };
    /**
     * Transport-level listener given to startRequest. Only HTTP 200 responses reach
     * apiRequestListener, and any other status shows netWorkError. Failed requests go to
     * CommUtils.onFailed with 201.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, requestMap);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestMap) {
            CommUtils.onFailed(GeneralServiceActivity.this, 201, response);
        }
    };
}

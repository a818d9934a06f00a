/*
 * Shows a pageable list of help phone numbers fetched from the server and lets the user dial one.
 * gainDatas resets the list and the cursor and asks for the first page; each later load-more sends
 * the helpPhoneId of the last row held, so pages chain through that cursor. Every reply for
 * request tag 691 passes first through httpListener, which checks the HTTP status. It then reaches
 * apiRequestListener, which checks the body code and either appends rows or shows the empty or
 * error state. mDatasResources is shared with PhoneMentAdapter, so rows change by editing that
 * list and calling notifyDataSetChanged. Tapping a row opens an AlertView whose non-cancel choice
 * starts a dial intent.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.GovernmentPhoneBean;
import com.mimerel.dinggovern.response.GovernmentPhoneTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 为民电话 - 页面
 */
public class GovernmentPhoneActivity extends ErrorActivity {
    @BindView(R.id.recyclerviewinphone)
    RecyclerView recyclerViewInPhone;
    @BindView(R.id.refreshLayoutinphone)
    SmartRefreshLayout refreshLayoutInPhone;
    /**
     * Every row loaded since the last reset, in page order; the adapter renders this same list,
     * and its last element supplies the next paging cursor.
     */
    private ArrayList<GovernmentPhoneBean> mDatasResources = new ArrayList<>();
    private PhoneMentAdapter phoneMentAdapter;
    /**
     * An empty string asks for the first page; after each non-empty page it holds the last row's
     * helpPhoneId, so a page ending in a row with id X makes the next load-more send helpPhoneId
     * X.
     */
    private String helpPhoneIdPass;//后期的网络请求需要此参数的拼接
    /**
     * The phone dialog last built, kept so it can be handed to checkDialog on the next tap and
     * dismissed in onDestroy.
     */
    private AlertView mAlertView;
    private PermissionSetting mSetting;

    /**
     * 网络请求结果回调
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> stringObjectMap,
                           String format_code_msg) {
            // Forwards the entry unchanged; onSuccess also calls this itself after a body code
            // other than 20000.
            CommUtils.addLog(what, request, stringObjectMap, format_code_msg);
        }

        @Override
        public void onStart(int what) {
            // Only tag 691 is handled, calling loadingGone as that request starts; any other tag
            // passes through with no effect.
            switch (what) {
                case 691:
                    loadingGone();
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> stringObjectMap) {
            switch (what) {
                case 691:
                    // A null result from getGovernmentPhoneTools skips every branch below, so
                    // neither the list nor the load-more state changes.
                    GovernmentPhoneTools mGovernmentPhoneTools = GovernmentPhoneTools.getGovernmentPhoneTools(response.get().toString());
                    if (mGovernmentPhoneTools != null) {
                        int dataCode = mGovernmentPhoneTools.getCode();
                        // 20000 is the only body code treated as success; any other code goes to
                        // onError and is then logged with its code and message.
                        if (dataCode == 20000) {
                            ArrayList<GovernmentPhoneBean> mGovernmentPhoneBeans =
                                    (ArrayList<GovernmentPhoneBean>)mGovernmentPhoneTools.getData();
                            if (mGovernmentPhoneBeans != null && !mGovernmentPhoneBeans.isEmpty()) {
                                // Rows are appended rather than replaced, since gainDatas clears
                                // the list before the first page is requested.
                                mDatasResources.addAll(mGovernmentPhoneBeans);
                                // Read after addAll, so the cursor is the id of the last row of
                                // the newest page.
                                helpPhoneIdPass = mDatasResources.get(mDatasResources.size() - 1).getHelpPhoneId();
                                if (phoneMentAdapter != null) {
                                    phoneMentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                //设置无法使用上拉加载更多
                                setEnableLoadmore(refreshLayoutInPhone, false);
                                //暂无数据占位
                                if (mDatasResources.isEmpty()) {
                                    // The placeholder appears only when no page has returned rows;
                                    // an empty later page just ends paging and leaves earlier rows
                                    // on screen.
                                    CommUtils.checkCurrently(GovernmentPhoneActivity.this, R.drawable.errororder,
                                            mGovernmentPhoneTools.getMessage(), "\u76ee\u524d\u6682\u65e0\u6570\u636e");
                                }
                                if (phoneMentAdapter != null) {
                                    phoneMentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            //其他问题
                            apiRequestListener.onError(what, mGovernmentPhoneTools.getCode(), mGovernmentPhoneTools.getMessage());
                            // Logged after onError so the log entry carries the body code and
                            // message formatted by addLogFormatCodeMessage.
                            apiRequestListener.addLog(what, request, stringObjectMap, CommUtils.addLogFormatCodeMessage(
                                    mGovernmentPhoneTools.getCode(), mGovernmentPhoneTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int code, final String msg) {
            // Branches on whether any rows are shown: with none, load-more is turned off and the
            // placeholder shown first. Both branches then pass the code to errorTokenOrEqument,
            // whose callback calls CommUtils.onError with false here and true when rows exist.
            if (mDatasResources.isEmpty()) {
                //设置无法使用上拉加载更多
                setEnableLoadmore(refreshLayoutInPhone, false);
                //暂无数据占位
                CommUtils.checkCurrently(GovernmentPhoneActivity.this, R.drawable.errororder,
                        msg, "\u76ee\u524d\u6682\u65e0\u6570\u636e");
                CommTools.errorTokenOrEqument(mActivityInstance, code, msg,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(false, GovernmentPhoneActivity.this,
                                        code, msg);
                            }
                        });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, msg,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(true, GovernmentPhoneActivity.this,
                                        code, msg);
                            }
                        });
            }
        }
    };

    /**
     * 网络请求监听
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int tag, Response<JSONObject> response, Request<JSONObject> request,
                              Map<String, Object> stringObjectMap) {
            // Only HTTP 200 reaches body parsing; any other status calls netWorkError and stops
            // load-more, leaving current rows in place.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(tag, response, request, stringObjectMap);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutInPhone,false);
            }
        }

        @Override
        public void onFailed(int tag, Response<JSONObject> response,
                             Request<JSONObject> request, Map<String, Object> stringObjectMap) {
            // Transport failures go to CommUtils.onFailed with the fixed value 201 and the raw
            // response; apiRequestListener is not reached on this path.
            CommUtils.onFailed(GovernmentPhoneActivity.this, 201, response);
        }
    };

    /**
     * 初始化页面并请求数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        processExtraData();
        initloading();
        initViews();
        mSetting = new PermissionSetting(this);
        // The first page is requested last, after initViews has set up the adapter and refresh
        // listeners that the response path touches.
        gainDatas();
    }

    /**
     * 保持字体大小不随系统字体缩放变化
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // When the system font scale is anything but 1.0, for example 1.3, a new Configuration
        // reset by setToDefaults (fontScale 1.0) is applied. setToDefaults also resets every other
        // field of that Configuration.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 加载布局
     *
     * @return 布局id
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_government_phone;
    }

    /**
     * 初始化ToolBar
     *
     * @param toolbarHelper 自定义的ToolBar帮助类
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // Only the back button is shown; the setLayoutSao, close and right slots are turned off by
        // their false flags.
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("\u4e3a\u6c11\u7535\u8bdd");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    private void processExtraData() {

    }

    /**
     * 初始化控件信息
     */
    @Override
    protected void initViews() {
        recyclerViewInPhone.setLayoutManager(new MyLinearLayoutManager(GovernmentPhoneActivity.this));
        // The adapter is given mDatasResources itself, so addAll or clear on that list followed by
        // notifyDataSetChanged is how rows appear or vanish.
        phoneMentAdapter = new PhoneMentAdapter(R.layout.phonementadapter, mDatasResources);
        recyclerViewInPhone.setAdapter(phoneMentAdapter);
        phoneMentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GovernmentPhoneBean mGovernmentPhoneBean = (GovernmentPhoneBean)adapter.getItem(position);
                // A missing item and a blank number both show the same short toast instead of
                // opening the dialog.
                if (!ObjectUtils.isEmpty(mGovernmentPhoneBean)) {
                    String phoneNumbers = mGovernmentPhoneBean.getHelpPhone();
                    if (!TextUtils.isEmpty(phoneNumbers)) {
                        showAlertViewPhoneNumber(phoneNumbers);
                    } else {
                        CommUtils.displayToastShort(GovernmentPhoneActivity.this, "电话信息获取失败~");
                    }
                } else {
                    CommUtils.displayToastShort(GovernmentPhoneActivity.this, "电话信息获取失败~");
                }
            }
        });
        refreshLayoutInPhone.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayoutPhone) {
                // Work is posted to the layout's queue, so it runs after the current refresh
                // callback returns; finishLoadMore follows getServerData directly in the same
                // runnable.
                refreshLayoutPhone.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the cursor from the last page, so load-more continues where the
                        // list ends.
                        getServerData(helpPhoneIdPass);
                        refreshLayoutPhone.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayoutPhone) {
                refreshLayoutPhone.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Pull to refresh restarts paging from scratch through gainDatas.
                        gainDatas();
                        refreshLayoutPhone.finishRefresh();
                    }
                });
            }
        });
    }

    private void showAlertViewPhoneNumber(final String content) {
        // The previous dialog is passed to CommUtils.checkDialog before mAlertView is overwritten
        // by the new one.
        CommUtils.checkDialog(mAlertView);
        (mAlertView = new AlertView.Builder()
                .setContext(GovernmentPhoneActivity.this)
                .setStyle(AlertView.Style.Alert)
                .setTitle("")
                .setMessage(content)
                .setCancelText("\u53d6\u6d88")
                .setDestructive("\u590d\u5236")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int p) {
                        // Any position other than -1 starts the dial intent that CommUtils builds
                        // from the shown number.
                        if (p != -1) {
                            startActivity(CommUtils.callThePhoneNumAction_dial(content));
                        }
                    }
                })
                .setOthers(null)
                .build())
                .setCancelable(true)
                .show();
    }

    /**
     * 获取数据
     */
    @Override
    protected void gainDatas() {
        // Offline, nothing is cleared: netWorkError is called and load-more is disabled, so rows
        // already listed stay.
        if (NetworkUtils.isConnected()) {
            // Resetting the cursor, the list and the load-more flag together makes the next
            // request fetch the first page into an empty list.
            helpPhoneIdPass = "";
            if (!mDatasResources.isEmpty()) {
                mDatasResources.clear();
                if (phoneMentAdapter != null) {
                    phoneMentAdapter.notifyDataSetChanged();
                }
            }
            setEnableLoadmore(refreshLayoutInPhone, true);
            getServerData(helpPhoneIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutInPhone, false);
        }
    }

    private void getServerData(String helpPhoneId) {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(
                Constants.getInstance().getAppHelpPhoneList(), RequestMethod.POST);
        // The body is this map as JSON: community and shop ids from the session plus the paging
        // cursor, which is empty for the first page.
        final Map<String, Object> map_data = new HashMap<>();
        map_data.put("communityId", _sessionErrorActivity.getCommunityId());
        map_data.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        map_data.put("helpPhoneId", helpPhoneId);
        String jsonObject = JSON.toJSONString(map_data);
        mRequest.setDefineRequestBodyForJson(jsonObject);
        // Tag 691 is what routes the reply, via httpListener, to the case 691 branches of
        // apiRequestListener.
        startRequest(691, mRequest, map_data,
                httpListener, true, true);
    }

    /**
     * 点击无数据占位图的处理
     */
    @Override
    protected void onClickNodata(View headerPlaceNoData) {

    }

    /**
     * 返回上一个页面
     */
    @Override
    protected void methodBack() {
        // Finishes only while the activity is alive, so a back tap after destruction does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(GovernmentPhoneActivity.this);
        }
    }

    private class PhoneMentAdapter extends BaseQuickAdapter<GovernmentPhoneBean, BaseViewHolder> {

        public PhoneMentAdapter(int layoutResId, List<GovernmentPhoneBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GovernmentPhoneBean governmentPhoneBean) {
            // A null bean leaves the row untouched; a blank title or number is shown as empty
            // text.
            if (governmentPhoneBean != null) {
                String title = governmentPhoneBean.getTitle();
                String phoneNumber = governmentPhoneBean.getHelpPhone();
                int isUrgent = governmentPhoneBean.getIsUrgent();
                baseViewHolder.setText(R.id.textviewphonename,
                        TextUtils.isEmpty(title) ? "" : title);
                baseViewHolder.setText(R.id.textviewphonenumberinph,
                        TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
                // isUrgent 0 paints both texts black and 1 paints both colorgreenbg; other values
                // leave the current text colors as they are.
                if (isUrgent == 0) {
                    ((TextView) baseViewHolder.getView(R.id.textviewphonename))
                            .setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    ((TextView) baseViewHolder.getView(R.id.textviewphonenumberinph))
                            .setTextColor(ContextCompat.getColor(mContext, R.color.black));
                } else if (isUrgent == 1) {
                    ((TextView) baseViewHolder.getView(R.id.textviewphonename))
                            .setTextColor(ContextCompat.getColor(mContext, R.color.colorgreenbg));
                    ((TextView) baseViewHolder.getView(R.id.textviewphonenumberinph))
                            .setTextColor(ContextCompat.getColor(mContext, R.color.colorgreenbg));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the paging cursor and rows and drops the adapter, the permission helper and the
        // dialog, dismissing the dialog first if it is still showing.
        if (!TextUtils.isEmpty(helpPhoneIdPass)) {
            helpPhoneIdPass = "";
        }
        if (!mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }
        if (phoneMentAdapter != null) {
            phoneMentAdapter = null;
        }
        if (mSetting != null) {
            mSetting = null;
        }
        if (mAlertView != null) {
            if (mAlertView.isShowing()) {
                mAlertView.dismiss();
            }
            mAlertView = null;
        }
    }
}

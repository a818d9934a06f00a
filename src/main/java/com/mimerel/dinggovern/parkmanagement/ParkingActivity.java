/*
 * Shows a list of parking spaces, each grouped with its cars, and lets the user delete a car after
 * confirming. Creating the screen, a new intent, pull-to-refresh and the no-data view all lead to
 * gainDatas, which posts a list request tagged 717. Replies pass through httpListener, which
 * forwards only HTTP 200, and then apiRequestListener, which branches on the tag. An
 * EventParkingInside event with message 397 opens a confirmation dialog. Its positive button sends
 * a delete tagged 719, and a successful delete reloads the list. mDataResources is the single list
 * shared with the adapter, so every reload changes it in place and then notifies the adapter.
 */
package com.mimerel.dinggovern.parkmanagement;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ParkingAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventParkingInside;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ParkingLicenseBean;
import com.mimerel.dinggovern.response.ParkingSpaceBean;
import com.mimerel.dinggovern.response.ParkingSpaceTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 车辆管理
 */
public class ParkingActivity extends ErrorActivity {
    /*填充数据*/
    private String messageNull = "暂无数据~";
    /**
     * This same instance is handed to ParkingAdapter in initViews. It must be cleared and
     * refilled, never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<MultiItemEntity> mDataResources = new ArrayList<>();
    /**
     * Set to null in onDestroy. Response handlers test it for null before notifying.
     */
    private ParkingAdapter parkingAdapter;
    /**
     * At most one delete dialog is kept. Each new event dismisses the old one before building a
     * replacement.
     */
    private MaterialDialog materialDialogDelete;
    /*自定义布局控件*/
    @BindView(R.id.refreshlayoutinparking)
    SmartRefreshLayout refreshLayoutInParking;
    /**
     * Both views are set by ParkingActivity_ViewBinding and must be bound before initViews
     * dereferences them.
     */
    @BindView(R.id.recyclerviewparking)
    RecyclerView recyclerviewparking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*初始化Loading*/
        initloading();
        // initViews must run before processExtraData: the first load may finish into
        // mDataResources and notify parkingAdapter, which must already exist.
        initViews();
        /*处理数据*/
        processExtraData();
        /*注册EventBus*/
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber
            // registers twice. onDestroy unregisters it.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in processExtraData would still return the intent the
        // activity was first started with.
        setIntent(intent);
        /*处理数据*/
        processExtraData();
    }

    /*处理接收数据*/
    private void processExtraData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Every call, from onCreate or onNewIntent, ends in a full reload of the list from the
        // server.
        gainDatas();
    }

    /**
     * Delivered on the main thread, because the handler inflates views and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadParkingInside(EventParkingInside eventParkingInside) {
        if (eventParkingInside != null) {
            // Any message value other than 397 is ignored.
            if (eventParkingInside.getMessage() == 397) {
                // Dismissing first keeps a single dialog on screen and in the field, so onDestroy
                // can still dismiss the visible one.
                if (materialDialogDelete != null && materialDialogDelete.isShowing()) {
                    materialDialogDelete.dismiss();
                }

                // Inflated with no parent. Its text view gets the event's car number, set bold and
                // underlined by SpanUtils, followed by a fixed sentence.
                View event_parking_inside = View.inflate(mActivityInstance, R.layout.event_parking_inside, null);
                TextView textViewCardNumber = (TextView) event_parking_inside.findViewById(R.id.textviewcardnumber);
                SpanUtils.with(textViewCardNumber)
                        .append(eventParkingInside.getCarNo()).setBold().setUnderline()
                        .append(",未在库状态可删除！")
                        .create();
                /*动态弹框*/
                materialDialogDelete = new MaterialDialog.Builder(this)
                        .title("删除提示：")
                        .customView(event_parking_inside, false)
                        .contentColor(ColorUtils.getColor(R.color.buttonnomcolor))
                        .positiveText("确定")
                        .positiveColor(ColorUtils.getColor(R.color.buttonnomcolor))
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Uses the space id and car id captured from the event that opened
                                // this dialog, not from any later event.
                                method_deleteById(eventParkingInside.getParkingSpaceIdOut(), eventParkingInside.getCarNoId());
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .canceledOnTouchOutside(false)
                        .show();
                // TextView.setTextSize takes sp by default, so the title is 16sp and both buttons
                // 15sp.
                materialDialogDelete.getTitleView().setTextSize(16);
                materialDialogDelete.getActionButton(DialogAction.POSITIVE).setTextSize(15);
                materialDialogDelete.getActionButton(DialogAction.NEGATIVE).setTextSize(15);
            }
        }
    }

    private void method_deleteById(String parkingSpaceId, String carNoId) {
        // Sends a POST whose JSON body has only parkingSpaceId and carNoId.
        Request<JSONObject> request_deleteById = NoHttp.createJsonObjectRequest(Constants.getInstance().deleteCarNoById(), RequestMethod.POST);
        final Map<String, Object> httpParams_deleteById = new HashMap<>();
        httpParams_deleteById.put("parkingSpaceId", parkingSpaceId);
        httpParams_deleteById.put("carNoId", carNoId);
        request_deleteById.setDefineRequestBodyForJson(JSON.toJSONString(httpParams_deleteById));
        // Tag 719 sends the reply to the delete branch of apiRequestListener. The list request
        // uses 717, and its last flag is false where this one is true.
        startRequest(719, request_deleteById, httpParams_deleteById, httpListener, true, true);
    }


    @Override
    public Resources getResources() {
        /*字体不随系统改变变化*/
        Resources resources = super.getResources();
        // Any font scale other than 1, for example 1.3 from system settings, is replaced by a
        // default Configuration with scale 1, so text sizes ignore the system setting.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        /*设置自定义toolbar*/
        toolbarHelper.setLayoutSao(false, null);
        /*设置标题*/
        toolbarHelper.setTitle("车辆管理");
        /*设置返回键监听按钮*/
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        /*设置关闭按钮*/
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutClose(false, "", null);
        /*自定义文字右键*/
        toolbarHelper.setLayoutRight(true, 1, "添加", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second quick tap, so one burst of taps cannot open the space-selection
                // screen twice.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(new Bundle(), ParkingSelectSpaceActivity.class);
                }
            }
        });
    }

    @Override
    protected void onClickNodata(View view) {
        // Tapping the no-data view retries the same load as pull-to-refresh.
        gainDatas();
    }

    @Override
    protected void initViews() {
        parkingAdapter = new ParkingAdapter(mDataResources);
        parkingAdapter.closeLoadAnimation();
        MyLinearLayoutManager myLinearLayoutManagerResources = new MyLinearLayoutManager(this);
        recyclerviewparking.setLayoutManager(myLinearLayoutManagerResources);
        recyclerviewparking.setAdapter(parkingAdapter);
        // At this point the list is still empty. expandAll is called again after each load,
        // because every load brings new group objects.
        parkingAdapter.notifyDataSetChanged();
        parkingAdapter.expandAll();

        refreshLayoutInParking.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // gainDatas only queues an asynchronous request. So finishRefresh closes the
                // indicator right away, not when the reply arrives.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    private void getServerDatas() {
        // The list is filtered by the session's communityId and shopInfoId, sent as a JSON body.
        Request<JSONObject> request_gainDatas = NoHttp.createJsonObjectRequest(Constants.getInstance().getAPPCarNoList(), RequestMethod.POST);
        final Map<String, Object> httpParams_gainDatas = new HashMap<>();
        /*请求网络加入参数*/
        httpParams_gainDatas.put("communityId", _sessionErrorActivity.getCommunityId());
        httpParams_gainDatas.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
        request_gainDatas.setDefineRequestBodyForJson(JSON.toJSONString(httpParams_gainDatas));
        startRequest(717, request_gainDatas, httpParams_gainDatas, httpListener, true, false);
    }

    @Override
    protected void gainDatas() {
        // When offline, no request is made and only the network-error state is shown.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        } else {
			/*给出提示网络问题*/
            netWorkError();
        }
    }

    /**
     * First stage of each reply. Only HTTP status 200 goes on to apiRequestListener; any other
     * status shows a toast and the network-error state.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> httpParams) {
            /*响应码*/
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, httpParams);
            } else {
                CommUtils.displayToastShort(ParkingActivity.this, "连接失败，请稍后重试");
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> httpParams) {
            // Transport failures skip apiRequestListener entirely and go to CommUtils.onFailed
            // with code 201.
            CommUtils.onFailed(ParkingActivity.this, 201, response);
        }
    };
    /**
     * Second stage: parses the body according to the request tag and checks the business code
     * inside it.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onSuccess(int whats, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> httpParams) {
            switch (whats) {
                case 717:
                    // If parsing returns null, this branch does nothing and the current list stays
                    // as it is.
                    ParkingSpaceTools parkingSpaceTools = ParkingSpaceTools.getParkingMineTools(response.get().toString());
                    if (parkingSpaceTools != null) {
                        // Only code 20000 counts as success. Any other code is sent to onError and
                        // then logged through addLog.
                        if (parkingSpaceTools.getCode() == 20000) {
                            onStart(whats);
                            // Old groups are cleared, and the adapter is notified, before the new
                            // data is added, so no stale rows remain between the two steps.
                            if (mDataResources != null && !mDataResources.isEmpty()) {
                                mDataResources.clear();
                            }
                            if (parkingAdapter != null) {
                                parkingAdapter.notifyDataSetChanged();
                            }

                            if (parkingSpaceTools.getData() != null && !parkingSpaceTools.getData().isEmpty()) {
                                /*转换
                                 * 数据*/
                                for (ParkingSpaceBean parkingSpaceBean : parkingSpaceTools.getData()) {
                                    // Each space's car list becomes child rows of that space. For
                                    // example, two spaces with 3 and 0 cars give two top-level
                                    // items, the first with 3 children. Each load parses fresh
                                    // beans, so children are not doubled on reload.
                                    ArrayList<ParkingLicenseBean> parkingLicenseBeens = parkingSpaceBean.getCarNoList();
                                    for (ParkingLicenseBean parkingLicenseBean : parkingLicenseBeens) {
                                        parkingSpaceBean.addSubItem(parkingLicenseBean);
                                    }
                                    mDataResources.add(parkingSpaceBean);
                                }
                            } else {
                                /*无数据中间弹框*/
                                CommUtils.checkCurrently(ParkingActivity.this, R.drawable.errorjiaofei, messageNull, "目前暂无数据");
                            }
                            if (parkingAdapter != null) {
                                parkingAdapter.notifyDataSetChanged();
                                // expandAll opens every group, so each space's cars show without a
                                // tap.
                                parkingAdapter.expandAll();
                            }
                        } else {
                            apiRequestListener.onError(whats, parkingSpaceTools.getCode(), parkingSpaceTools.getMessage());
                            apiRequestListener.addLog(whats, request, httpParams, CommUtils.addLogFormatCodeMessage(parkingSpaceTools.getCode(), parkingSpaceTools.getMessage()));
                        }
                    }
                    break;

                case 719:
                    // The delete reply is parsed as a single-object result, with its own null and
                    // code checks.
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showShort("删除成功~");

                            // Reloading after a successful delete makes the removed car disappear
                            // from the list.
                            gainDatas();
                        } else {
                            apiRequestListener.onError(whats, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(whats, request, httpParams, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    } else {
                        /*object是空的*/
                        CommUtils.displayToastShort(ParkingActivity.this, "网络连接失败，请稍后重试");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int whats, final int errorCode, final String errorMessage) {
            // The code, message and session go to CommTools.errorTokenOrEqument. The callback
            // given to it shows the no-data placeholder only if the list is still empty, then
            // reports the error through CommUtils.onError.
            CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    if (mDataResources != null) {
                        if (mDataResources.isEmpty()) {
                            /*无数据中间弹框*/
                            CommUtils.checkCurrently(ParkingActivity.this, R.drawable.errorjiaofei, messageNull, "目前暂无数据");
                        }
                    }
                    CommUtils.onError(true, ParkingActivity.this, errorCode, errorMessage);
                }
            });
        }

        @Override
        public void addLog(int whats, Request<JSONObject> request, Map<String, Object> httpParams, String logMessage) {
            // Logging is passed on unchanged to CommUtils.addLog.
            CommUtils.addLog(whats, request, httpParams, logMessage);
        }

        @Override
        public void onStart(int whats) {
        }

    };

    @Override
    protected void methodBack() {
        // The activity is finished only if it is still alive, so a back tap during teardown does
        // nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed before the activity goes away, so its window does not outlive
        // the activity. The field is then nulled.
        if (materialDialogDelete != null) {
            if (materialDialogDelete.isShowing()) {
                materialDialogDelete.dismiss();
            }
            materialDialogDelete = null;
        }
        if (mDataResources != null && !mDataResources.isEmpty()) {
            mDataResources.clear();
        }
        // A null adapter makes any reply that arrives late skip its notify calls.
        if (parkingAdapter != null) {
            parkingAdapter = null;
        }
        // Matches the registration in onCreate, so no more events reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        // Layout that must contain refreshlayoutinparking and recyclerviewparking, or binding
        // fails.
        return R.layout.activity_parking;
    }
}

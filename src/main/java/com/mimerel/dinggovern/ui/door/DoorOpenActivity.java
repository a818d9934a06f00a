/*
 * Shows the current community's doors as a three-column grid and opens a door when its cell is
 * tapped. onCreate builds the views and calls gainDatas, which clears the list and starts a GET
 * for the device list; apiRequestListener fills mDatasResources from the reply and rebuilds the
 * footer. A tapped cell reaches clickLimit, which posts an unlock request; a success code runs
 * methodLimit, which disables that cell, shows a success dialog for two seconds and re-enables the
 * cell after five. mDatasResources, the adapter and the dialog fields are shared across these
 * callbacks.
 */
package com.mimerel.dinggovern.ui.door;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.DoorOpenAdapter;
import com.mimerel.dinggovern.adapter.DoorOpenFooterAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.CallBackDoorFooterListener;
import com.mimerel.dinggovern.listener.CallBackDoorListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.DoorOpenBean;
import com.mimerel.dinggovern.response.DoorOpenTools;
import com.mimerel.dinggovern.response.DoorUnLockTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Receives door taps from DoorOpenAdapter through CallBackDoorListener.clickLimit, because
 * initViews registers this activity with the adapter.
 */
public class DoorOpenActivity extends ErrorActivity implements CallBackDoorListener {

    @BindView(R.id.refreshLayoutindooropen)
    SmartRefreshLayout refreshLayoutInDoorOpen;

    @BindView(R.id.recyclerViewindooropen)
    RecyclerView recyclerViewInDoorOpen;

    private String messageNull = "暂无数据";

    /**
     * The list handed to the adapter in initViews; it is changed in place (cleared in gainDatas,
     * appended in onSuccess, flags set in methodLimit), and each change is followed by
     * notifyDataSetChanged so the grid matches it.
     */
    private ArrayList<DoorOpenBean> mDatasResources = new ArrayList<>();
    private DoorOpenAdapter doorOpenAdapter;
    /**
     * Given to the adapter and used for methodLimit's subscriptions.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Progress dialog for the unlock request currently in flight; replaced on each tap.
     */
    private MaterialDialog materialDialogOpen;
    /**
     * "Door opened" dialog; methodLimit closes the previous one before creating a new one, so
     * repeated successes do not stack dialogs.
     */
    private MaterialDialog materialDialogSuccess;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_door_open;
    }

    private void cancelRequest() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        processExtraData();
        // The field initializer already creates one, so this only re-creates it when it has been
        // set to null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // initViews must run before gainDatas, because gainDatas uses refreshLayoutInDoorOpen and
        // doorOpenAdapter.
        initloading();
        initViews();
        //请求数据
        gainDatas();
    }

    /**
     * Keeps text at default size. Whenever the system font scale is anything other than 1, the
     * whole configuration is replaced with a default one and pushed into these Resources before
     * they are returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void processExtraData() {
    }

    /**
     * Plays the success sequence for one device by emitting 0, 1, 2 and 3 in that order on the
     * main thread: 0 marks the first bean with this id as opened and unclickable, 1 starts a 5 s
     * timer that reverses this, 2 shows the success dialog, and 3 starts a 2 s timer that closes
     * it. So the dialog disappears at about 2 s and the cell becomes tappable again at about 5 s.
     * Every stage is bound to DESTROY, so pending timers stop when the activity is destroyed.
     */
    private void methodLimit(int curCommunityDeviceId) {
        Disposable disposable = Observable.just(0, 1, 2, 3)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 0) {
                            // Stops at the first match, so only one bean per device id changes
                            // state.
                            for (DoorOpenBean bean : mDatasResources) {
                                if (curCommunityDeviceId == bean.getCommunityDeviceId()) {
                                    bean.setOpenDoorSuccess(true);
                                    bean.setCanClickable(false);
                                    break;
                                }
                            }
                            if (doorOpenAdapter != null) {
                                doorOpenAdapter.notifyDataSetChanged();
                            }
                        } else if (integer == 1) {
                            // This timer is bound only to DESTROY; it is not added to
                            // mCompositeDisposable.
                            Observable.timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            for (DoorOpenBean bean : mDatasResources) {
                                                if (curCommunityDeviceId == bean.getCommunityDeviceId()) {
                                                    bean.setOpenDoorSuccess(false);
                                                    bean.setCanClickable(true);
                                                    break;
                                                }
                                            }
                                            if (doorOpenAdapter != null) {
                                                doorOpenAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                        } else if (integer == 2) {
                            checkOpenDialog(materialDialogSuccess);
                            // Skips building the dialog when the activity is finishing or
                            // destroyed, because a dialog needs a live window.
                            if (ActivityUtils.isActivityAlive(DoorOpenActivity.this)) {
                                materialDialogSuccess = new MaterialDialog.Builder(DoorOpenActivity.this)
                                        .content("开门成功")
                                        .contentGravity(GravityEnum.CENTER)
                                        .contentColorRes(R.color.black)
                                        .show();
                            }
                        } else if (integer == 3) {
                            mCompositeDisposable.add(Observable
                                    .timer(2, TimeUnit.SECONDS)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            // Reads the field when the timer fires, so it closes
                                            // whichever success dialog is current at that moment.
                                            checkOpenDialog(materialDialogSuccess);
                                        }
                                    }));
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Called by the adapter when a door cell is tapped; only the bean's device id is passed on to
     * the unlock request.
     */
    @Override
    public void clickLimit(DoorOpenBean doorOpenBean) {
        int communityDeviceId = doorOpenBean.getCommunityDeviceId();
        method_opentDoor(communityDeviceId);
    }

    /**
     * The left button finishes the activity through methodBack. The right button opens
     * DoorNotesActivity, but the DoubleClickListener check drops a second tap that comes too
     * quickly.
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("手机开门");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(true, 1, "开门记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickListener.isFastDoubleClick())
                    ActivityUtils.startActivity(DoorNotesActivity.class);
            }
        });
    }

    /**
     * Retry from the no-data view repeats the full load, including clearing the list.
     */
    @Override
    protected void onClickNodata(View v) {
        //请求数据
        gainDatas();
    }

    /**
     * Builds a three-column grid with a fixed header. Pull-to-refresh starts disabled; the failure
     * paths in gainDatas and apiRequestListener enable it so the user can retry.
     */
    @Override
    protected void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerViewInDoorOpen.setLayoutManager(gridLayoutManager);
        doorOpenAdapter = new DoorOpenAdapter(R.layout.dooropenadapter, mDatasResources);
        doorOpenAdapter.setCallBackDoorListener(this, mCompositeDisposable);
        doorOpenAdapter.removeAllHeaderView();
        doorOpenAdapter.addHeaderView(getHeadView(this, recyclerViewInDoorOpen));
        recyclerViewInDoorOpen.setAdapter(doorOpenAdapter);
        refreshLayoutInDoorOpen.setEnableRefresh(false);
        refreshLayoutInDoorOpen.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload is posted to the layout's view, and finishRefresh runs right after
                // gainDatas starts the request, so the refresh indicator stops before the reply
                // arrives.
                refreshLayoutInDoorOpen.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        //请求数据
                        gainDatas();
                        refreshLayoutInDoorOpen.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * When a network is connected, disables pull-to-refresh, empties the list and redraws so old
     * doors do not remain, then requests the list. When no network is connected, it enables
     * pull-to-refresh as a retry path and shows the network error.
     */
    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            refreshLayoutInDoorOpen.setEnableRefresh(false);
            if (mDatasResources != null && !mDatasResources.isEmpty()) {
                mDatasResources.clear();
                if (doorOpenAdapter != null) {
                    doorOpenAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas();
        } else {
            refreshLayoutInDoorOpen.setEnableRefresh(true);
            netWorkError();
        }
    }

    /**
     * Inflates against the RecyclerView's parent only for layout parameters; attachToRoot is
     * false, so the adapter adds the view as its header.
     */
    private View getHeadView(Context context, RecyclerView recyclerViewInDoorOpen) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.headerindooropen, (ViewGroup) recyclerViewInDoorOpen.getParent(), false);
        TextView textViewHeaderInDoorOpen = view.findViewById(R.id.textviewheaderindooropen);
        textViewHeaderInDoorOpen.setText("点击开门");
        return view;
    }

    /**
     * Builds the footer: a nested three-column grid holding one "invite visitor" cell whose tap
     * opens DoorAddGuestActivity with an empty Bundle. onSuccess calls it on each successful load,
     * after removing the previous footer, so only one footer is present.
     */
    private View getFooterView(Context context, RecyclerView recyclerViewInDoorOpen) {
        View view = CommUtils.getLayoutInflater(mActivityInstance).inflate(R.layout.footerindooropen, recyclerViewInDoorOpen, false);
        TextView textViewFooterInDoorOpen = view.findViewById(R.id.textviewfooterindooropen);
        textViewFooterInDoorOpen.setText("来访授权");
        RecyclerView recyclerViewInFooterDoor = view.findViewById(R.id.recyclerviewinfooterdoor);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivityInstance, 3);
        recyclerViewInFooterDoor.setLayoutManager(gridLayoutManager);
        recyclerViewInFooterDoor.clearAnimation();

        ArrayList<DoorOpenBean> mDatasInFooters = new ArrayList<>();
        if (!mDatasInFooters.isEmpty()) {
            mDatasInFooters.clear();
        }
        DoorOpenBean doorOpenBeanInFooter = new DoorOpenBean();
        doorOpenBeanInFooter.setDeviceName("邀约访客");
        mDatasInFooters.add(doorOpenBeanInFooter);
        DoorOpenFooterAdapter doorOpenFooterAdapter = new DoorOpenFooterAdapter(R.layout.dooropenfooteradapter, mDatasInFooters);
        doorOpenFooterAdapter.setCallBackDoorFooterListener(new CallBackDoorFooterListener() {
            @Override
            public void clickLimitInFooter(DoorOpenBean doorOpenBean) {
                if (doorOpenBean != null) {
                    ActivityUtils.startActivity(new Bundle(), DoorAddGuestActivity.class);
                }
            }
        });
        recyclerViewInFooterDoor.setAdapter(doorOpenFooterAdapter);
        doorOpenFooterAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Safe to call with null or with a dialog that is already closed. It closes whichever dialog
     * is passed in.
     */
    private void checkOpenDialog(MaterialDialog dialog) {
        // Calls dismiss only when the dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 开锁
     */
    private void method_opentDoor(int communityDeviceId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().unlockDevice(), RequestMethod.POST);
        final Map<String, Object> httpRequestParams = new HashMap<String, Object>();
        httpRequestParams.put("communityId", _sessionErrorActivity.getCommunityId());
        httpRequestParams.put("communityDeviceId", communityDeviceId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(httpRequestParams));

        // Closes a progress dialog left open by an earlier tap before the field is overwritten.
        checkOpenDialog(materialDialogOpen);
        if (ActivityUtils.isActivityAlive(this)) {
            materialDialogOpen = new MaterialDialog.Builder(this)
                    .title("开锁中").content("请您稍等...")
                    .progress(true, 0)
                    .progressIndeterminateStyle(false).show();
        }

        startRequest(communityDeviceId, request, httpRequestParams, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> callParams) {
                // Replies whose what value is not this request's device id are ignored.
                if (what == communityDeviceId) {
                    DoorUnLockTools doorUnLockTools = DoorUnLockTools.getDoorUnLockTools(response.get().toString());
                    if (doorUnLockTools != null) {
                        checkOpenDialog(materialDialogOpen);
                        int code = doorUnLockTools.getCode();
                        if (code == 20000) {
                            methodLimit(communityDeviceId);
                        } else {
                            checkOpenDialog(materialDialogOpen);
                            CommUtils.onError(true, DoorOpenActivity.this, code, doorUnLockTools.getMessage());
                            apiRequestListener.addLog(what, request, callParams, CommUtils.addLogFormatCodeMessage(code, doorUnLockTools.getMessage()));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> callParams) {
                // The progress dialog stays visible for 2 s after a failure, then closes; the
                // error is reported right away.
                Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                checkOpenDialog(materialDialogOpen);
                            }
                        });
                CommUtils.onFailed(DoorOpenActivity.this, 202, response);
                CommUtils.addLog(what, request, callParams, CommUtils.addLogFormatException(response.getException()));
            }
        }, true, false);
    }

    /**
     * Handles the device-list request, which uses what = 689; other what values are ignored in
     * every method.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            // Hides the loading view and disables pull-to-refresh once a list reply with code
            // 20000 has been received.
            if (what == 689) {
                loadingGone();
                refreshLayoutInDoorOpen.setEnableRefresh(false);
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> callParams, String e) {
            CommUtils.addLog(what, request, callParams, e);
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> callParams) {
            if (what == 689) {
                DoorOpenTools doorOpenTools = DoorOpenTools.getDoorOpenTools(response.get().toString());
                if (doorOpenTools != null) {
                    int code = doorOpenTools.getCode();
                    // On 20000, a non-empty data list is appended to mDatasResources. An empty or
                    // null list shows the no-data view with the server's message, but the footer
                    // is still rebuilt and the grid refreshed in both cases.
                    if (code == 20000) {
                        onStart(what);
                        ArrayList<DoorOpenBean> mDatas = (ArrayList<DoorOpenBean>) doorOpenTools.getData();
                        if (mDatas != null && !mDatas.isEmpty()) {
                            mDatasResources.addAll(mDatas);
                        } else {
                            //显示暂无数据
                            CommUtils.checkCurrently(DoorOpenActivity.this, R.drawable.errordevice, doorOpenTools.getMessage(), "目前暂无数据");
                        }
                        if (doorOpenAdapter != null) {
                            doorOpenAdapter.removeAllFooterView();
                            doorOpenAdapter.addFooterView(getFooterView(mActivityInstance, recyclerViewInDoorOpen));
                            doorOpenAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-20000 code enables pull-to-refresh, then goes to onError and is
                        // logged with its code and message.
                        refreshLayoutInDoorOpen.setEnableRefresh(true);
                        apiRequestListener.onError(what, code, doorOpenTools.getMessage());
                        apiRequestListener.addLog(what, request, callParams, CommUtils.addLogFormatCodeMessage(code, doorOpenTools.getMessage()));
                    }
                } else {
                    // A reply that cannot be parsed shows the no-data view with messageNull.
                    refreshLayoutInDoorOpen.setEnableRefresh(true);
                    //显示失败布局
                    CommUtils.checkCurrently(DoorOpenActivity.this, R.drawable.errordevice, messageNull, "目前暂无数据");
                }
            }
        }

        @Override
        public void onError(int what, int responseCode, String error) {
            if (what == 689) {
                // With nothing loaded, shows the error view in place of the grid and disables
                // pull-to-refresh. With doors already shown, keeps them and enables
                // pull-to-refresh. Both paths pass through CommTools.errorTokenOrEqument, and its
                // callback reports the error with false or true respectively.
                if (mDatasResources.isEmpty()) {
                    refreshLayoutInDoorOpen.setEnableRefresh(false);
                    CommUtils.checkCurrently(DoorOpenActivity.this, R.drawable.errordevice, error, "目前暂无数据");
                    CommTools.errorTokenOrEqument(mActivityInstance, responseCode, error, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(false, DoorOpenActivity.this, responseCode, error);
                        }
                    });
                } else {
                    refreshLayoutInDoorOpen.setEnableRefresh(true);
                    CommTools.errorTokenOrEqument(mActivityInstance, responseCode, error, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, DoorOpenActivity.this, responseCode, error);
                        }
                    });
                }
            }
        }
    };

    /**
     * Forwards a reply to apiRequestListener only when the HTTP status is 200; any other status
     * shows the network error. Transport failures are reported with code 201.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> callParams) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, callParams);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> callParams) {
            CommUtils.onFailed(DoorOpenActivity.this, 201, response);
        }
    };

    /**
     * 请求服务器
     */
    private void getServerDatas() {
        // GETs the device list with the community id appended as a path segment; the same id is
        // put in the params map passed to startRequest with what = 689, which apiRequestListener
        // checks for.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getDeviceList() + "/" + _sessionErrorActivity.getCommunityId(), RequestMethod.GET);
        HashMap<String, Object> httpRequestParams = new HashMap<>();
        httpRequestParams.put("communityId", _sessionErrorActivity.getCommunityId());
        startRequest(689, request, httpRequestParams, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        // Finishes the activity only if it is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

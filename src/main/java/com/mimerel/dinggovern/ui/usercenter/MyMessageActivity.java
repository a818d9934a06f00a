/*
 * Shows a paged list of messages from the server in a pull-to-refresh list, where a long press
 * copies a message's content. gainDatas and pull-to-refresh clear the list and reset the cursor to
 * an empty string. Load-more sends the current cursor, which is the id of the last loaded message,
 * to fetch the next page. Responses pass from httpListener, which checks the HTTP status, to
 * apiRequestListener, which appends items, moves the cursor, turns load-more on or off and shows
 * the empty or error page. methodBack opens the home screen before closing only when a session
 * flag is set.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.Intent;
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
import com.mimerel.dinggovern.adapter.MessageAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.MessagDatasTools;
import com.mimerel.dinggovern.response.MessageBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
消息中心
 */
public class MyMessageActivity extends ErrorActivity {

    /**
     * When the font scale is anything other than 1.0, the shared Resources get a default
     * configuration before they are returned, so the system text-size setting does not resize this
     * screen; at scale 1.0 nothing is changed.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        float fontScale = configuration.fontScale;
        if (fontScale != (float) 1.0) {
            //重置字体大小不变
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_message;
    }

    @BindView(R.id.refreshLayoutinmessage)
    SmartRefreshLayout refreshLayoutinmessage;
    @BindView(R.id.recyclerViewinmessage)
    RecyclerView recyclerViewinmessage;
    private MessageAdapter messageAdapter;
    private String messageNull = "暂无消息~";
    /**
     * The paging cursor: an empty string asks for the first page, and after each non-empty page it
     * holds the notificationId of the last element of mDatasResources.
     */
    private String notificationIdPass;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 调用setIntent更新Activity已经持有的示例中的Intent
        setIntent(intent);
        // setIntent has to run first, or getIntent inside processExtraData would still return the
        // intent the activity was created with.
        processExtraData();
    }
    /**
     * 接受外部传递的参数
     */
    private void processExtraData() {
        //取得bundle对象
        getIntent().getExtras();
    }
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("消息中心");
        // The toolbar back icon and the hardware back key both go through methodBack, so the
        // session-flag check applies to both.
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, view -> methodBack());
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void onClickNodata(View v) {
        // Tapping the no-data page retries from the first page.
        gainDatas();
    }

    /**
     * Holds every loaded message in server order; its last element supplies the cursor for the
     * next page.
     */
    private ArrayList<MessageBean> mDatasResources = new ArrayList<>();
    /**
     * Passed to the notification-count call after each successful page and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void initViews() {
        messageAdapter = new MessageAdapter(R.layout.messageadapter, mDatasResources);
        recyclerViewinmessage.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewinmessage.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        // Returning true marks the long press as handled; a null item copies nothing.
        messageAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MessageBean data = (MessageBean) adapter.getItem(position);
            if (data != null) {
                CommUtils.methodCopyClip(data.getContent(), true);
            }
            return true;
        });

        refreshLayoutinmessage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Posting runs the request on the layout's thread after the gesture callback
                // returns; when offline, no request is sent and a network error is shown instead.
                refreshLayout.getLayout().post(() -> {
                    //上拉加载更多
                    if (NetworkUtils.isConnected()) {
                        getServerDatas(notificationIdPass);
                    } else {
                        netWorkError();
                    }
                    refreshLayout.finishLoadMore();
                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(() -> {
                    //下拉刷新时   刷新数据
                    if (!mDatasResources.isEmpty()) {
                        mDatasResources.clear();
                        if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
                    }
                    notificationIdPass = "";
                    getServerDatas(notificationIdPass);
                    refreshLayout.finishRefresh();
                });
            }
        });
    }


    @Override
    public void gainDatas() {
        // Same reset as pull-to-refresh, but offline it also turns off load-more, since no page
        // can be fetched.
        if (NetworkUtils.isConnected()) {
            if (!mDatasResources.isEmpty()) {
                mDatasResources.clear();
                if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
            }
            notificationIdPass = "";
            getServerDatas(notificationIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutinmessage, false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //适用于矢量图背景
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        _sessionErrorActivity.setPushToMyMessage(false);
        //接受外部传递的参数入口
        processExtraData();
        // initViews must run before gainDatas so the adapter and refresh listeners exist when the
        // first response arrives.
        initloading();
        initViews();
        gainDatas();
    }

    /**
     * 获取后台数据
     */
    private void getServerDatas(String notificationIdPass) {
        // Sends a POST with JSON body {"notificationId": cursor}; request code 636 sends the reply
        // to the what == 636 branches of apiRequestListener through httpListener.
        String httpUrl = Constants.getInstance().getAppNotificationPage();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(httpUrl, RequestMethod.POST);
        HashMap<String, Object> mapParam = new HashMap<>();

        mapParam.put("notificationId", notificationIdPass);//上一页最后一个消息的id,第一次传空字符串
        String strData = JSON.toJSONString(mapParam);
        request.setDefineRequestBodyForJson(strData);
        startRequest(636, request, mapParam, httpListener, true, true);
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> mapParams, String logMessage) {
            CommUtils.addLog(what, request, mapParams, logMessage);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view and turns load-more back on; in this code it is reached from
            // onSuccess, after a code-20000 reply has been parsed.
            if (what == 636) {
                loadingGone();
                setEnableLoadmore(refreshLayoutinmessage, true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            if (what == 636) {
                // A body that parses to null leaves the list and UI unchanged.
                MessagDatasTools messaginfoTools = MessagDatasTools.getMessagDatasTools(response.get().toString());
                if (messaginfoTools != null) {
                    int code = messaginfoTools.getCode();
                    // Only code 20000 takes the data path; any other code goes to onError and is
                    // logged with its code and message.
                    if (code == 20000) {
                        onStart(what);
                        ArrayList<MessageBean> listResponse = (ArrayList<MessageBean>) messaginfoTools.getData();
                        // A non-empty page is appended and moves the cursor: with 10 items held
                        // and 10 more received, size is 20 and the cursor becomes the id at index
                        // 19.
                        if (listResponse != null && !listResponse.isEmpty()) {
                            mDatasResources.addAll(listResponse);
                            //获取最后一个消息的id
                            int size = mDatasResources.size();
                            MessageBean messageBean = mDatasResources.get(size - 1);
                            notificationIdPass = messageBean.getNotificationId();
                        } else {
                            // An empty or null page ends paging by turning off load-more; the
                            // empty-state page is shown only when nothing has been loaded at all.
                            setEnableLoadmore(refreshLayoutinmessage, false);
                            if (mDatasResources.isEmpty()) {
                                CommUtils.checkCurrently(MyMessageActivity.this,
                                        R.drawable.errormessage, messageNull, "目前暂无数据");
                            }
                        }
                        if (messageAdapter != null)messageAdapter.notifyDataSetChanged();
                        // Runs after every code-20000 reply, including empty pages;
                        // mCompositeDisposable is passed here and cleared in onDestroy.
                        ToolUtils.getAppNotificationCountSlowly(mActivityInstance, mActivityInstance, _sessionErrorActivity, mCompositeDisposable, apiRequestListener);
                    } else {//20000以外的情况
                        apiRequestListener.onError(what, messaginfoTools.getCode(), messaginfoTools.getMessage());
                        String addprefix = CommUtils.addLogFormatCodeMessage(messaginfoTools.getCode(), messaginfoTools.getMessage());
                        apiRequestListener.addLog(what, request, mapParams, addprefix);
                    }
                }
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // With no items, load-more is turned off and the empty page shown, and
            // CommUtils.onError gets false; with items already on screen it gets true and the list
            // is kept.
            if (mDatasResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutinmessage, false);
                CommUtils.checkCurrently(MyMessageActivity.this,
                        R.drawable.errormessage, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, MyMessageActivity.this, code, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, MyMessageActivity.this, code, message);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            int responseCode = response.getHeaders().getResponseCode();
            // Any HTTP status other than 200 skips parsing, shows a network error and turns off
            // load-more.
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, mapParams);
            } else {//http返回码不是200，没有得到正确的返回值
                netWorkError();
                setEnableLoadmore(refreshLayoutinmessage, false);
            }
        }

        @Override
        public void onFailed(int requestCode, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mapParams) {
            // A transport failure also turns off load-more, so no further pages are requested
            // until a refresh.
            setEnableLoadmore(refreshLayoutinmessage, false);
            CommUtils.onFailed(MyMessageActivity.this, 201, response);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press (repeat count 0) is handled, so holding the key
        // calls methodBack once; returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && (event.getRepeatCount() == 0)) {
            methodBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and the adapter notified before the adapter reference is dropped,
        // then the pending disposables are cleared.
        if (mDatasResources != null && !mDatasResources.isEmpty()) mDatasResources.clear();

        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
            messageAdapter = null;
        }
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    /**
     * 返回：由推送进入时先跳转首页，再关闭本页
     */
    @Override
    public void methodBack() {
        // The flag is reset before navigating, so later back presses only close this page.
        if (_sessionErrorActivity.isPushToMyMessageProce()) {
            _sessionErrorActivity.setPushToMyMessageProce(false);
            Bundle bundle = new Bundle();
            bundle.putInt("loginkey", 679);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
            // The alive check keeps finishActivity from running on an activity that is already
            // finishing or destroyed.
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        } else {
            if (ActivityUtils.isActivityAlive(this)) {
                ActivityUtils.finishActivity(this);
            }
        }
    }
}

/*
 * Shows the user's door-unlock log as a paged list with pull-to-refresh and load-more. onCreate
 * builds the RecyclerView and adapter over mDatasResources, then gainDatas clears the list and
 * posts a first-page request with an empty cursor. Each successful page with code 20000 is
 * appended, and the id of the last entry becomes the doorNotesIdPass cursor that load-more sends
 * for the next page. A header with the server's total count is replaced on each non-empty page.
 * Empty, null or non-200 results turn load-more off and show the empty-state view; tag 691 links
 * each request to its handler.
 */
package com.mimerel.dinggovern.ui.door;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.DoorNotesAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.DoorNotesBean;
import com.mimerel.dinggovern.response.DoorNotesTools;
import com.mimerel.dinggovern.response.DoorOpenBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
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

import org.json.JSONObject;

/**
 * 开门记录
 */

public class DoorNotesActivity extends ErrorActivity {

    /**
     * Filled by DoorNotesActivity_ViewBinding from these ids and set back to null when it unbinds.
     */
    @BindView(R.id.recyclerviewinindoornotes)RecyclerView recyclerViewInDoorNotes;
    @BindView(R.id.refreshLayoutindoornotes)SmartRefreshLayout refreshLayoutInDoorNotes;
    private DoorNotesAdapter doorNotesAdapter;
    /**
     * Text for the empty-state view when a page has no entries or the response parse returns null.
     */
    private String messageNull = "暂无数据~";
    /**
     * The list handed to the adapter in initViews; every clear or append here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<DoorOpenBean> mDatasResources = new ArrayList<>();
    /**
     * Paging cursor sent as unlockDeviceLogId: empty for the first page, otherwise the id of the
     * last loaded entry.
     */
    private String doorNotesIdPass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before gainDatas so the adapter and refresh layout exist when the
        // first response arrives.
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // If the system font scale is not 1 (for example 1.3), the whole configuration is reset to
        // defaults, so text in this screen ignores the user's font size.
        if (res.getConfiguration().fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private View getHeadView(Context context, RecyclerView recyclerView, String doorNum) {
        // The parent supplies layout params, but attachToRoot is false because the adapter adds
        // the view as a header.
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.headerindoornotes,(ViewGroup) recyclerView.getParent(),false);
        TextView textView = view.findViewById(R.id.textviewheaderindoornotes);
        // doorNum is the server's total count, not the number of entries loaded so far.
        textView.setText("您共有"+doorNum+"条开门记录");
        return view;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_door_notes;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("开门记录");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                methodBack();
            }
        });

        // Passing false leaves the right side of the toolbar without an icon, text or listener.
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View v) {
        // Retrying from the no-data view starts again from the first page.
        gainDatas();
    }

    @Override
    protected void initViews() {
        final LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerViewInDoorNotes.setLayoutManager(lm);
        doorNotesAdapter = new DoorNotesAdapter(R.layout.doornotesadapter,mDatasResources);
        recyclerViewInDoorNotes.setAdapter(doorNotesAdapter);

        // Each callback posts to the layout's queue and finishes the spinner as soon as the
        // request is started, not when its response arrives.
        refreshLayoutInDoorNotes.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the current cursor, so the next page continues after the last
                        // loaded entry.
                        getServerDatas(doorNotesIdPass);
                        refreshlayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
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

    @Override
    protected void gainDatas() {
        // Offline, no request is sent and the current list is left as it is.
        if(NetworkUtils.isConnected()){
            // Resetting the cursor and clearing old entries first keeps a refresh from appending a
            // second copy of the first page.
            doorNotesIdPass = "";
            if(mDatasResources != null && !mDatasResources.isEmpty()){
                mDatasResources.clear();
                if(doorNotesAdapter != null){
                    doorNotesAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(doorNotesIdPass);
        }else{

            netWorkError();
        }
    }

    private void getServerDatas(String doorNotesIdPass){
        // The parameter shadows the field; the body is JSON such as {"unlockDeviceLogId":""} for
        // the first page.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getUnlockDeviceLogList(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("unlockDeviceLogId",doorNotesIdPass);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        // 691 is the tag that onSuccess and onStart switch on; map is passed back as state for
        // logging.
        startRequest(691, request, map, httpListener, true, true);
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> state) {
            // Only HTTP 200 reaches the parser; any other status shows the network error and stops
            // load-more.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, state);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutInDoorNotes,false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> state) {
            setEnableLoadmore(refreshLayoutInDoorNotes,false);
            CommUtils.onFailed(DoorNotesActivity.this, 201, response);
        }
    };

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String log){
            CommUtils.addLog(what, request, params, log);
        }

        @Override
        public void onStart(int what) {
            switch (what){
                case 691:
                    // Only reached from onSuccess after code 20000; it re-enables load-more, which
                    // the empty-page branches below may turn off again.
                    loadingGone();
                    setEnableLoadmore(refreshLayoutInDoorNotes,true);
                    break;
            }
        }

        @Override
        public void onSuccess(final int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> state) {
            final DoorNotesTools doorNotesTools;
            switch (what) {
                case 691://获取开门记录列表691
                    doorNotesTools = DoorNotesTools.getDoorNotesTools(response.get().toString());
                    if(doorNotesTools != null){
                        // 20000 is the only code treated as success; any other code goes to
                        // onError and is logged with its code and message.
                        if(doorNotesTools.getCode() == 20000){
                            onStart(what);
                            DoorNotesBean doorNotesBean = doorNotesTools.getData();
                            if(doorNotesBean != null){
                                // This branch runs on any page, so a later page with no entries
                                // also shows the empty-state view and removes the header.
                                if(doorNotesBean.getUnlockDeviceLogList() == null || doorNotesBean.getUnlockDeviceLogList().isEmpty()){
                                    setEnableLoadmore(refreshLayoutInDoorNotes,false);
                                    CommUtils.checkCurrently(DoorNotesActivity.this, R.drawable.errordoornote, messageNull,"目前暂无数据");
                                    if(doorNotesAdapter != null){
                                        doorNotesAdapter.removeAllHeaderView();
                                        doorNotesAdapter.notifyDataSetChanged();
                                    }
                                }else{
                                    // Example: after a first page of 20 entries the cursor becomes
                                    // the id at index 19, and the next load-more sends that id.
                                    mDatasResources.addAll(doorNotesBean.getUnlockDeviceLogList());

                                    // 记下最后一条的id，供加载更多使用
                                    doorNotesIdPass = mDatasResources.get(mDatasResources.size() - 1).getUnlockDeviceLogId();
                                    if(doorNotesAdapter != null){
                                        // Removing before adding keeps exactly one header,
                                        // refreshed with each page's total count.
                                        doorNotesAdapter.removeAllHeaderView();
                                        doorNotesAdapter.addHeaderView(getHeadView(DoorNotesActivity.this,recyclerViewInDoorNotes,doorNotesBean.getUnlockDeviceLogCount()));
                                        doorNotesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else {
                                setEnableLoadmore(refreshLayoutInDoorNotes,false);
                                // Here the text shown is the server's message rather than
                                // messageNull.
                                CommUtils.checkCurrently(DoorNotesActivity.this, R.drawable.errordoornote, doorNotesTools.getMessage(),"目前暂无数据");
                            }
                        }else{
                            apiRequestListener.onError(what,doorNotesTools.getCode(),doorNotesTools.getMessage());
                            apiRequestListener.addLog(what,request,state,CommUtils.addLogFormatCodeMessage(doorNotesTools.getCode(),doorNotesTools.getMessage()));
                        }
                    }else{
                        // The parse returned null, so the empty-state view is shown with the
                        // default text.
                        setEnableLoadmore(refreshLayoutInDoorNotes,false);
                        CommUtils.checkCurrently(DoorNotesActivity.this, R.drawable.errordoornote, messageNull,"目前暂无数据");
                    }
                    break;
            }
        }

        @Override
        public void onError(final int what, final int code, final String message) {
            // With no entries loaded, the error takes over the empty-state view; otherwise the
            // list stays and CommUtils.onError receives true instead of false.
            if(mDatasResources.isEmpty()){
                setEnableLoadmore(refreshLayoutInDoorNotes,false);
                CommUtils.checkCurrently(DoorNotesActivity.this, R.drawable.errordoornote, message,"目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false,DoorNotesActivity.this, code, message);
                    }
                });
            }else{
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true,DoorNotesActivity.this, code, message);
                    }
                });
            }
        }
    };

    @Override
    protected void methodBack() {
        // Finishing happens only when ActivityUtils reports the activity alive.
        if(ActivityUtils.isActivityAlive(DoorNotesActivity.this)){
            ActivityUtils.finishActivity(DoorNotesActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cursor and list so no paging state remains once the screen is destroyed.
        if(!TextUtils.isEmpty(doorNotesIdPass)){
            doorNotesIdPass = "";
        }
        if(!mDatasResources.isEmpty()){
            mDatasResources.clear();
        }
    }

    /**
     * Empty; onCreate calls it before any view or request setup.
     */
    private void processExtraData() {

    }
}

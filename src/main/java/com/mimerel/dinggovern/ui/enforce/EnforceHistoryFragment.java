/*
 * Shows a paged list of the user's reports for one status and lets the user open, edit or delete a
 * report. newInstance stores an int status code, and onCreate maps it to the status string sent
 * with every list request. gainDatas loads only once the view exists and the page is visible, and
 * always restarts from the first page. Load-more asks for the next page by passing the reportId of
 * the last row held. Every response goes through httpListener, which checks for HTTP 200 and hands
 * it to apiRequestListener; that listener routes by request code 762 (list page) or 764 (delete),
 * and a successful delete reloads from the first page.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.EnforceMineAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusEnforceHistory;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.EnforceHistoryListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.EnforceBean;
import com.mimerel.dinggovern.response.EnforceBeanTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment that holds one status tab of the report list; the list rows, the paging cursor and the
 * two visibility flags are shared by every loading path below.
 */
public class EnforceHistoryFragment extends FragmentClamour {
    /**
     * Bundle key under which newInstance stores the status int that onCreate reads back.
     */
    private static final String ARG_STATUS = "arg_status";
    private SmartRefreshLayout refreshLayoutMineInEnforceFragment;
    /**
     * Message shown on the no-data view when a list response adds no rows and none are already
     * shown.
     */
    private String messageNull = "暂无数据~";
    private EnforceMineAdapter enforceMineAdapter;
    //记录是否已经加载完成
    private boolean isViewPrepared;
    //记录用户是否可见
    protected boolean isVisible;
    /**
     * Also created here so the field is never null before onCreate runs; onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();

    /**
     * Paging cursor sent as reportId: empty asks for the first page, otherwise it holds the
     * reportId of the last row loaded.
     */
    private String enforceIdPass="";
    /**
     * Stays null when the status argument is none of the four codes mapped in onCreate, and is
     * then sent as is.
     */
    private String enforceStatusPass;
    private int enforce_status;
    /**
     * Confirmation dialog for giving up a report; it is passed to CommUtils.checkDialog before a
     * new one is built and again in onDestroy.
     */
    private AlertView mAlertView;

    /**
     * Inflated once and kept, so onCreateView hands back the same view without rebuilding it.
     */
    private View view_enforcefragment;

    /**
     * The same list object is given to the adapter, so each change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private ArrayList<EnforceBean> mDataResources=new ArrayList<>();

    /**
     * Creates the fragment with its status code in the arguments, so the code is still there when
     * the fragment is recreated.
     */
    public static EnforceHistoryFragment newInstance(int status) {
        EnforceHistoryFragment fragment = new EnforceHistoryFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_STATUS,status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (getArguments() != null) {
            // Example: 769 gives enforceStatusPass "1" and 768 gives "", so one int picks the
            // filter for every request this fragment makes.
            enforce_status=getArguments().getInt(ARG_STATUS);
            if (enforce_status==768){
                enforceStatusPass="";
            }else if (enforce_status==769){
                enforceStatusPass="1";
            }else if (enforce_status==770){
                enforceStatusPass="4";
            }else if (enforce_status==771){
                enforceStatusPass="5";
            }
        }
        // The guard is needed because EventBus throws if the same object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * The host can call this before the view exists; gainDatas then does nothing until
     * onCreateView sets isViewPrepared and calls it again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible=true;
            gainDatas();
        }else {
            isVisible=false;
        }
    }

    @Override
    public void gainDatas() {
        // Both flags must be true, so a tab that is hidden or not yet built sends no request;
        // whichever of onCreateView or setUserVisibleHint completes the pair starts the load.
        if (isViewPrepared&&isVisible){
            if (NetworkUtils.isConnected()) {
                // Resetting the cursor and clearing the rows makes the reply be shown as page one
                // instead of being appended after old rows.
                enforceIdPass="";
                if (mDataResources!=null&&!mDataResources.isEmpty()){
                    mDataResources.clear();
                    if (enforceMineAdapter!=null){
                        enforceMineAdapter.notifyDataSetChanged();
                    }
                }
                getServerDatas(enforceIdPass,enforceStatusPass);
            } else{
                // When offline, the error view is shown and load-more is turned off so scrolling
                // cannot fire requests that will fail.
                netWorkError();
                setEnableLoadmore(refreshLayoutMineInEnforceFragment, false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On later calls the cached view is returned without a new load; a reload comes from
        // setUserVisibleHint instead.
        if (view_enforcefragment == null) {
            view_enforcefragment = inflater.inflate(R.layout.fragment_enforce_history, container, false);
            initLoading(view_enforcefragment);
            initViews(view_enforcefragment);
            // Must be set before the gainDatas call below, or its isViewPrepared check would stop
            // the first load.
            isViewPrepared=true;
            gainDatas();
        }
        Session.handlerFragment(view_enforcefragment);
        return view_enforcefragment;
    }


    private void initViews(View view) {
        refreshLayoutMineInEnforceFragment=view.findViewById(R.id.refreshlayoutmineinenforcefragment);
        RecyclerView recyclerViewMineInEnforceFragment =  view.findViewById(R.id.recyclerviewmineinenforcefragment);
        recyclerViewMineInEnforceFragment.clearAnimation();
        // Default item animations are turned off; clearing and refilling the shared list then
        // redraws without animating each change.
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewMineInEnforceFragment);
        recyclerViewMineInEnforceFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over mDataResources itself, so rows added by the response handler
        // show after notifyDataSetChanged.
        enforceMineAdapter=new EnforceMineAdapter(R.layout.enforcemineadapter,mDataResources);
        enforceMineAdapter.closeLoadAnimation();
        enforceMineAdapter.setEnforceHistoryListener(enforceHistoryListener);
        recyclerViewMineInEnforceFragment.setAdapter(enforceMineAdapter);
        enforceMineAdapter.notifyDataSetChanged();
        enforceMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps are ignored, so one tap opens one detail screen.
                if(!DoubleClickListener.isFastDoubleClick()){
                    // The tapped bean is put in the extras as a Parcelable, together with an int
                    // flag and a title string.
                    EnforceBean enforceBean=(EnforceBean)adapter.getItem(position);
                    Bundle bundle=new Bundle();
                    bundle.putInt("extra_webview_flag",13);
                    bundle.putString("extra_category_id", "举报详情");
                    bundle.putParcelable("extra_enforce_bean", enforceBean);
                    ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                }
            }
        });


        refreshLayoutMineInEnforceFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Work is posted to the layout's queue; the refresh indicator is finished as soon
                // as the request starts, not when its reply arrives.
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
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike refresh, this keeps the current rows and cursor, so the reply is
                        // appended as the next page.
                        getServerDatas(enforceIdPass,enforceStatusPass);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });

    }

    // 添加监听到如果无数据状态界面再次点击需要干的事
    @Override
    public void onClickNodata(View view) {
        // Clears the rows and the cursor, so tapping the no-data view reloads from the first page
        // once both flags allow it.
        if (mDataResources!=null&&!mDataResources.isEmpty()){
            mDataResources.clear();
        }
        enforceIdPass="";
        gainDatas();
    }

    /**
     * Gets the edit and give-up button clicks from each adapter row.
     */
    private EnforceHistoryListener enforceHistoryListener =new EnforceHistoryListener() {
        @Override
        public void buttonChangeClick(EnforceBean enforceBean) {
            Bundle bundle=new Bundle();
            bundle.putInt("extra_jumpfrom_where", 766);
            bundle.putParcelable("extra_enforce_bean",enforceBean);
            bundle.putBoolean("extra_enforce_isedit",true);  //标记是否处于编辑状态
            // Opens the upload screen in edit mode with the row's bean, then finishes the host
            // activity if it is still alive.
            ActivityUtils.startActivity(bundle,EnforceUpLoadActivity.class);
            if (ActivityUtils.isActivityAlive(getActivity())){
                ActivityUtils.finishActivity(getActivity());
            }
        }

        @Override
        public void buttonGiveUpClick(EnforceBean enforceBean) {
            //放弃
            methodGiveUp(enforceBean);
        }
    };

    /**
     * Sends a JSON body holding reportId (the cursor) and status, for example an empty reportId
     * with status "1" for the first page of that filter; code 762 routes the reply back here.
     */
    private void getServerDatas(String idFirst,String status){
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(Constants.getInstance().getReportList(), RequestMethod.POST);
        Map<String,Object> mRequestParam=new HashMap<>();
        mRequestParam.put("reportId",idFirst);//分页用的举报id，首次为空
        mRequestParam.put("status",status);//请求的状态
        request.setDefineRequestBodyForJson(JSON.toJSONString(mRequestParam)); //传参
        startRequest(762, request, mRequestParam, httpListener,true,true);
    }

    //放弃
    private void methodGiveUp(final EnforceBean enforceBean){
        // Any earlier dialog is passed to checkDialog first; the delete runs only for a click
        // whose position is not -1.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("", "确定放弃吗？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                if (position != -1) {
                    methodGiveUpDelete(enforceBean.getReportId());
                }
            }
        });
        mAlertView.setCancelable(true).show();
    }


    /**
     * Asks the server to delete one report by its reportId under code 764; onSuccess reloads the
     * list when it succeeds.
     */
    private void methodGiveUpDelete(final String reportId){
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(Constants.getInstance().deleteReportById(), RequestMethod.POST);
        Map<String,Object> mRequestParam=new HashMap<>();
        mRequestParam.put("reportId",reportId);//要删除的举报id
        request.setDefineRequestBodyForJson(JSON.toJSONString(mRequestParam)); //传参
        startRequest(764, request, mRequestParam, httpListener,true,true);
    }

/****************************************  网络请求 ***************************************************************************/

    private ApiRequestListener<JSONObject> apiRequestListener=new ApiRequestListener<JSONObject>() {

        @Override
        public void onStart(int what) {
            // Only onSuccess calls this, for code 762: it hides the loading view and turns
            // load-more back on before the page is added, and an empty page turns it off again.
            if (what == 762){
                loadingGone();
                setEnableLoadmore(refreshLayoutMineInEnforceFragment,true);
            }

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mRequestParam) {
            switch (what) {
                case 762:
                    //成功从服务器获取我的某一状态下的所有详情后的回调
                    final EnforceBeanTools enforceBeanTools = EnforceBeanTools.getEnforceBeanTools(response.get().toString());
                    if (enforceBeanTools != null) {
                        // Only code 20000 adds rows; any other code goes to onError and is logged
                        // with its code and message.
                        if (enforceBeanTools.getCode() == 20000) {
                            onStart(what);
                            ArrayList<EnforceBean> mArrayListEnforce=(ArrayList<EnforceBean>)enforceBeanTools.getData();
                            if (mArrayListEnforce!=null&&!mArrayListEnforce.isEmpty()){
                                mDataResources.addAll(mArrayListEnforce);
                                //取出来最后一条id
                                enforceIdPass=mDataResources.get(mDataResources.size()-1).getReportId();
                            }else {
                                // An empty page turns load-more off, so the list stops asking for
                                // more pages. With no rows shown it also shows the no-data view with messageNull.
                                setEnableLoadmore(refreshLayoutMineInEnforceFragment,false);
                                if (mDataResources.isEmpty()){
                                    CommUtils.checkCurrently(EnforceHistoryFragment.this,R.drawable.errororder,messageNull,"目前暂无数据");
                                }
                            }

                            if (enforceMineAdapter != null) {
                                enforceMineAdapter.notifyDataSetChanged();
                            }
                        } else {
                            //code不为20000的所有情况
                            apiRequestListener.onError(what, enforceBeanTools.getCode(), enforceBeanTools.getMessage());
                            apiRequestListener.addLog(what, request, mRequestParam,CommUtils.addLogFormatCodeMessage(enforceBeanTools.getCode(), enforceBeanTools.getMessage()));
                        }
                    }else {
                        // An unparseable reply turns load-more off and shows the no-data view
                        // whatever rows are already shown.
                        setEnableLoadmore(refreshLayoutMineInEnforceFragment,false);
                        CommUtils.checkCurrently(EnforceHistoryFragment.this,R.drawable.errororder,messageNull,"目前暂无数据");
                    }
                    break;
                case 764:
                    SingleObjectTools singleObjectTools=SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools!=null){
                        if (singleObjectTools.getCode()==20000){
                            // A successful delete reloads the list from the first page, so the
                            // removed report is gone from the rows.
                            gainDatas();
                        }else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, mRequestParam,CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
            }

        }

        @Override
        public void onError(final int what, final int responseCode, final String message) {
            if (what == 762) {
                // With nothing on screen, the error message replaces the list and load-more is
                // turned off; otherwise the rows stay, and the later CommUtils.onError call gets
                // true instead of false.
                if(mDataResources.isEmpty()){
                    setEnableLoadmore(refreshLayoutMineInEnforceFragment,false);
                    CommUtils.checkCurrently(EnforceHistoryFragment.this,R.drawable.errororder,message,"目前暂无数据");
                    // CommTools.errorTokenOrEqument gets the response code, the message and a
                    // callback; the callback is what calls CommUtils.onError.
                    CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(false,getActivity(),responseCode,message);
                        }
                    });
                }else {
                    CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true,getActivity(),responseCode,message);
                        }
                    });
                }
            } else if (what==764){
                // A failed delete leaves the list as it is and passes the error on the same way as
                // a list error with rows shown.
                CommTools.errorTokenOrEqument(mActivityInstance, responseCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true,getActivity(),responseCode,message);
                    }
                });
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> mRequest, Map<String, Object> mRequestParam, String responseInfo) {
            // Every logged failure goes through CommUtils.addLog with its request code, request,
            // parameters and formatted code and message.
            CommUtils.addLog(what, mRequest, mRequestParam, responseInfo);
        }
    };

    private HttpListener<JSONObject> httpListener=new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mRequestParam) {
            // Only HTTP 200 replies reach apiRequestListener; any other status shows the network
            // error view and turns load-more off.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, mRequestParam);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutMineInEnforceFragment,false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> mRequestParam) {
            // On a transport failure load-more is turned off and the response is handed to
            // CommUtils.onFailed with code 201.
            setEnableLoadmore(refreshLayoutMineInEnforceFragment,false);
            CommUtils.onFailed(EnforceHistoryFragment.this,201,response);
        }
    };

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, and only while the fragment is
     * registered, that is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventEnforce(EventBusEnforceHistory eventBusEnforceHistory) {
        if (eventBusEnforceHistory!=null){
            eventBusEnforceHistory.getMessage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cursor and the status filter are reset, and the dialog is passed to checkDialog and
        // then dropped.
        enforceIdPass="";
        enforceStatusPass="";
        CommUtils.checkDialog(mAlertView);
        mAlertView=null;
        // The adapter and the list are set to null only when the list held rows and the adapter
        // existed.
        if (mDataResources!=null&&!mDataResources.isEmpty()){
            mDataResources.clear();
            if (enforceMineAdapter!=null){
                enforceMineAdapter.notifyDataSetChanged();
                enforceMineAdapter=null;
                mDataResources=null;
            }
        }

        // Clearing the CompositeDisposable disposes anything it holds, so no subscription outlives
        // the fragment.
        if(mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

        // Unregistering is skipped when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


}

/*
 * Shows the user's order history as a paged list with pull-to-refresh and load-more. Each page is
 * a POST, tagged with request code 692, that carries the community id and the id of the last
 * record shown; that id is empty for the first page. httpListener drops non-200 replies and passes
 * the rest to apiRequestListener. That listener appends records to mDataResources, advances
 * vipUseRecordIdPass, and fills an empty or error template when nothing is shown. Refreshes reset
 * both the list and the cursor, and an EventPay on RxBus or an EventOrder with message 276 on
 * EventBus also reloads from the first page.
 */
package com.mimerel.dinggovern.ui.person;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventOrder;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.HistoryPersonToos;
import com.mimerel.dinggovern.response.PersonOrderBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @描述 :订单历史记录界面
 */


public class OrderHistoryActivity extends ErrorActivity {
    @BindView(R.id.refreshlayoutinorderperson)
    SmartRefreshLayout refreshLayoutInOrderPerson;
    @BindView(R.id.recyclerviewinorderpersonout)
    RecyclerView recyclerViewInorderPersonOut;
    private PersonOrderOutsideAdapter orderOutsidePersonAdapter;
    /**
     * Text for the empty template, used when the very first page holds no orders.
     */
    private String messageNull="暂无订单，快去下单吧~";
    /**
     * Paging cursor holding the id of the last record loaded; an empty value asks the server for
     * the first page.
     */
    private String vipUseRecordIdPass="";
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, not
     * replaced while the screen is live.
     */
    private ArrayList<PersonOrderBean> mDataResources=new ArrayList<>();

    @Override
    protected void initToolBar(ToolbarHelper toolbar) {
        toolbar.setTitle("订货历史");
        toolbar.setLayoutLeft(true, R.drawable.backicon, v -> {
           methodBack();
        });
        toolbar.setLayoutClose(false,"",null);
        toolbar.setLayoutRight(false,0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        // Tapping the no-data view reloads from scratch. When online, gainDatas also clears the
        // list and cursor itself.
        if (!mDataResources.isEmpty()){
            mDataResources.clear();
        }
        vipUseRecordIdPass="";
        gainDatas();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Loading view and views are set up before gainDatas, since gainDatas may touch the
        // adapter and the refresh layout.
        initloading();
        initViews();
        gainDatas();
        /**下单成功后，通知更新*/
        RxBus.getInstance().toObserverable(EventPay.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<EventPay>() {
                    @Override
                    public void accept(EventPay eventPay) throws Exception {
                        // bindUntilEvent ends this subscription at DESTROY. Until then, any
                        // non-empty payment event reloads the first page.
                        if (!ObjectUtils.isEmpty(eventPay)){
                            gainDatas();
                        }
                    }
                });
        /**注册EventBus*/
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus rejects a second registration of the same subscriber.
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initViews() {
        recyclerViewInorderPersonOut.setLayoutManager(new LinearLayoutManager(this));
        orderOutsidePersonAdapter=new PersonOrderOutsideAdapter(R.layout.orderoutsidepersonadapter,mDataResources);
        recyclerViewInorderPersonOut.setAdapter(orderOutsidePersonAdapter);
        refreshLayoutInOrderPerson.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Old rows are cleared and the adapter notified before the request starts.
                        // finishRefresh runs right after the request is started, not from its
                        // reply.
                        if (!mDataResources.isEmpty()){
                            mDataResources.clear();
                            orderOutsidePersonAdapter.notifyDataSetChanged();
                        }
                        vipUseRecordIdPass="";
                        gainDatas();
                        refreshLayout.finishRefresh();

                    }
                });
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
              refreshLayout.getLayout().post(new Runnable() {
                  @Override
                  public void run() {
                      // Load-more stays off until a 20000 reply turns it back on in onStart. The
                      // current cursor asks for the records after the last one shown.
                      setEnableLoadmore(refreshLayoutInOrderPerson,false);
                      getServerDatas(vipUseRecordIdPass);
                      refreshLayout.finishLoadMore();

                  }
              });

            }
        });
    }

    @Override
    protected void gainDatas() {
        // Offline, the rows are left as they are, the network error view is shown, and load-more
        // is disabled.
        if (NetworkUtils.isConnected()) {
            vipUseRecordIdPass="";
            if (!mDataResources.isEmpty()){
                mDataResources.clear();
                orderOutsidePersonAdapter.notifyDataSetChanged();
            }
            getServerDatas(vipUseRecordIdPass);
        } else {
            netWorkError();
            /**设置上拉为False**/
            setEnableLoadmore(refreshLayoutInOrderPerson,false);
        }
    }

    /**
     * Shared by the "no orders" case and server errors: it disables load-more and fills the empty
     * template with the order image and the given text.
     */
    private void networkErrorReplace(String localMessage){
        /**设置上拉为False**/
        setEnableLoadmore(refreshLayoutInOrderPerson,false);
        /**关闭网络-->填充模板**/
        CommUtils.checkCurrently(this,R.drawable.errororder,localMessage,"目前暂无数据");
    }
    /**
     * 历史记录行
     * vipUseRecordId   String 最后一行的ID
     */
    private void getServerDatas(String localVipUseRecordId) {
        // Example: after a page ending with record id X, the next body is {communityId,
        // vipUseRecordId: X}.
        Request<JSONObject> historyPersonRequest=NoHttp.createJsonObjectRequest(Constants.getInstance().getVipCustomerRecordList(),RequestMethod.POST);
        Map<String,Object> historyPersonMap=new HashMap<>();
        historyPersonMap.put("communityId",_sessionErrorActivity.getCommunityId());
        historyPersonMap.put("vipUseRecordId",localVipUseRecordId);
        historyPersonRequest.setDefineRequestBodyForJson(JSON.toJSONString(historyPersonMap));
        // 692 is the code both listeners check to recognise this request; replies arrive at
        // httpListener.
        startRequest(692,historyPersonRequest,historyPersonMap,httpListener,true,true);
    }

    @Override
    protected void methodBack() {
        ActivityUtils.finishActivity(OrderHistoryActivity.class);
    }


    private ApiRequestListener<JSONObject> apiRequestListener=new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> param,String result) {
            CommUtils.addLog(what, request, param,result);
        }

        @Override
        public void onStart(int what) {
            // Also called directly from onSuccess on a 20000 reply; in both cases it hides the
            // loading view and turns load-more back on.
            if (what==692){
                /**请求了-->数据显示出来*/
                loadingGone();
                /**设置上拉为True**/
                setEnableLoadmore(refreshLayoutInOrderPerson,true);
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            if (what==692){
                // The body is parsed from its string form; a null or empty parse result falls to
                // the "no orders" template.
                HistoryPersonToos historyPersonToos=HistoryPersonToos.getHistoryPersonTools(response.get().toString());
                if (!ObjectUtils.isEmpty(historyPersonToos)){
                    // Only code 20000 counts as success. Any other code goes to onError with the
                    // server's message and is also logged.
                    if (historyPersonToos.getCode()==20000){
                        onStart(what);
                        ArrayList<PersonOrderBean> orderBeans=(ArrayList<PersonOrderBean>) historyPersonToos.getData();
                        // Example: with 10 rows shown and 5 returned, the list holds 15 rows and
                        // the cursor becomes row 15's id. An empty page with rows already shown
                        // changes nothing.
                        if (orderBeans!=null&&!orderBeans.isEmpty()){
                            mDataResources.addAll(orderBeans);
                            /**获取最后一个位置的ID**/
                            vipUseRecordIdPass=mDataResources.get(mDataResources.size()-1).getVipUseRecordId();
                        }else if (mDataResources.isEmpty()){
                            /** 暂无订单，快去下单吧~**/
                            networkErrorReplace(messageNull);
                        }
                        if (!ObjectUtils.isEmpty(orderOutsidePersonAdapter)){
                            /**刷新界面*/
                            orderOutsidePersonAdapter.notifyDataSetChanged();
                        }
                    }else {
                        apiRequestListener.onError(what,historyPersonToos.getCode(),historyPersonToos.getMessage());
                        apiRequestListener.addLog(what, request, params,CommUtils.addLogFormatCodeMessage(historyPersonToos.getCode(),historyPersonToos.getMessage()));
                    }
                }else {
                    /** 暂无订单，快去下单吧~**/
                    networkErrorReplace(messageNull);
                }
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // With no rows shown, the error text replaces the list through the template. Otherwise
            // the rows stay and load-more is re-enabled. In both cases CommUtils.onError is handed
            // to errorTokenOrEqument as its follow-up, and the boolean tells it whether rows are
            // present.
            if (mDataResources.isEmpty()){
                /**暂时无数据关闭**/
                networkErrorReplace(message);
                /**切换-->掉线或者异地动作--纠正*/
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false,OrderHistoryActivity.this,code,message);
                    }
                });
            }else {
                setEnableLoadmore(refreshLayoutInOrderPerson,true);
                /**切换-->掉线或者异地动作--纠正*/
                CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true,OrderHistoryActivity.this,code,message);
                    }
                });
            }
        }
    };

    private HttpListener<JSONObject> httpListener=new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches the parser. Any other status shows the network error, ends a
            // running refresh and disables load-more, but keeps the rows.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
                if (refreshLayoutInOrderPerson!=null) {
                    refreshLayoutInOrderPerson.finishRefresh();
                }
                /**设置上拉为False**/
                setEnableLoadmore(refreshLayoutInOrderPerson,false);
            }
        }
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request,Map<String, Object> params) {
            /**关闭上拉功能*/
            setEnableLoadmore(refreshLayoutInOrderPerson,false);
            // On a transport failure, load-more is disabled and the response is passed on with
            // code 201.
            CommUtils.onFailed(OrderHistoryActivity.this,201, response);
        }
    };


    //Registers an event for this subscribe,You should drop registration(反注册) for this event when this subscribers no longer needs to receive events.
    //Subscribers have event handling methods that must be annotated by @Subscribe.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventOrderHistory(EventOrder localEventOrder) {
        // Only EventOrder message 276 reloads the list; other messages are ignored.
        if (localEventOrder != null && localEventOrder.getMessage() == 276){
            gainDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is released only if it held rows. The EventBus unregister below matches the
        // register in onCreate.
        if (mDataResources!=null&&!mDataResources.isEmpty()){
            mDataResources.clear();
            mDataResources=null;
        }
        if (!ObjectUtils.isEmpty(orderOutsidePersonAdapter)){
            orderOutsidePersonAdapter=null;
        }
        //When you destroy your Activity or Fragment(or your Presenter depending of where you
        // registered for events), unsubscribe the subscriber to events.
        EventBus.getDefault().unregister(this);

    }
}

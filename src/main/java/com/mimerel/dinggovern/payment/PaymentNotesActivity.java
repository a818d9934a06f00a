/*
 * Shows a paged list of payment receipts fetched from the receipt-list endpoint, with
 * pull-to-refresh and load-more. gainDatas starts from an empty cursor and clears the list, and
 * each successful non-empty page is appended. The last row's receiptId then becomes the cursor
 * sent with the next load-more request. Responses pass through httpListener, which checks the HTTP
 * status, then apiRequestListener, which checks the business code and hands failures to the shared
 * error helpers. The refresh layout's load-more switch holds the paging state: it is off while a
 * page is in flight and comes back on when a page arrives, or when a request fails while rows are
 * already shown.
 */
package com.mimerel.dinggovern.payment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.PaymentNotesBean;
import com.mimerel.dinggovern.response.PaymentNotesTools;
import com.mimerel.dinggovern.response.PropertyPaymentBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//缴费记录
public class PaymentNotesActivity extends ErrorActivity {

    /**
     * Backing list shared with the adapter by reference; every add or clear must be followed by
     * notifyDataSetChanged before the RecyclerView shows the change.
     */
    private ArrayList<PaymentNotesBean> mDatasResources=new ArrayList<>();
    private PaymentNotesAdapter paymentNotesAdapter;
    private SmartRefreshLayout refreshLayoutInPaymentNotes;
    /**
     * Paging cursor: empty for the first page, otherwise the receiptId of the last loaded row;
     * e.g. after a page ending in receipt "R10" the next request body is {"receiptId":"R10"}.
     */
    private String receiptIdPass;//记录的id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initloading();
        // initViews must run before gainDatas, because gainDatas toggles load-more on the refresh
        // layout and notifies the adapter, and initViews creates both.
        initViews();
        gainDatas();
    }

    /**
     * Whenever the system font scale is not 1, the whole configuration is replaced with defaults,
     * so text is drawn unscaled whatever the user's font setting; the check repeats on every call.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//默认的就是1
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        receiptIdPass="";
        if(mDatasResources!=null&&!mDatasResources.isEmpty()){
            mDatasResources.clear();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_notes;
    }


    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("缴费记录");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false,"",null);//中间
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    public void methodBack() {
        // Finishes only while the activity is still alive, so repeated back taps do not act on a
        // screen that is already finishing.
        if(ActivityUtils.isActivityAlive(this)){
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onClickNodata(View v) {
        gainDatas();
    }

    @Override
    public void initViews() {
        refreshLayoutInPaymentNotes= this.findViewById(R.id.refreshLayoutinpaynotes);
        RecyclerView recyclerView= this.findViewById(R.id.recyclerViewinpaymentnotes);
        // Every row gets the same top divider built by DividerItemDecorationInNotes.
        recyclerView.addItemDecoration(new DividerItemDecorationInNotes(this));
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        paymentNotesAdapter=new PaymentNotesAdapter(R.layout.paymentnotesadapter,mDatasResources);
        recyclerView.setAdapter(paymentNotesAdapter);
        // Rapid repeat taps are ignored; otherwise the row's pay type, time, receipt number and
        // total amount are copied into a PropertyPaymentBean, which is passed with the receiptId
        // to PaymentDetailActivity.
        paymentNotesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!DoubleClickListener.isFastDoubleClick()){
                    PaymentNotesBean bean =(PaymentNotesBean)adapter.getItem(position);
                    if(bean!=null){
                        PropertyPaymentBean paymentBean=new PropertyPaymentBean();
                        paymentBean.setPayTypeInfo(bean.getPayTypeInfo());
                        paymentBean.setPayTime(bean.getPayTime());
                        paymentBean.setReceiptNo(bean.getReceiptNo());
                        // The row's totalAmount travels as the detail bean's payAmount.
                        paymentBean.setPayAmount(bean.getTotalAmount());

                        String receiptIdThis=bean.getReceiptId();

                        Bundle bundle=new Bundle();
                        bundle.putString("extra_payment_receiptid",receiptIdThis);
                        bundle.putParcelable("extra_propertypaymentbean",paymentBean);
                        ActivityUtils.startActivity(bundle,PaymentDetailActivity.class);
                    }
                }
            }
        });

        //刷新
        refreshLayoutInPaymentNotes.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Posting to the layout's message queue runs the request after the current
                // load-more callback has returned.
                refresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Loads the next page after the current cursor. The spinner is closed as
                        // soon as the request is sent; load-more stays off until a page comes back.
                        setEnableLoadmore(refreshLayoutInPaymentNotes,false);
                        getServerData(receiptIdPass);//服务器
                        refresh.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Pull-to-refresh reloads from the first page; finishRefresh is called right after
                // the request is sent, not when the response arrives.
                refresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refresh.finishRefresh();
                    }
                });
            }
        });

    }

    @Override
    public void gainDatas() {
        // A full reload resets the cursor, re-enables load-more and empties the list before
        // fetching, so the first page replaces the old rows instead of being appended to them.
        // When offline, nothing is requested and load-more is switched off.
        if (NetworkUtils.isConnected()) {
            receiptIdPass="";
            setEnableLoadmore(refreshLayoutInPaymentNotes,true);
            // Because the list is cleared before the request, it stays blank while the first page
            // loads.
            if(!mDatasResources.isEmpty()){
                mDatasResources.clear();
                if (paymentNotesAdapter != null) {
                    paymentNotesAdapter.notifyDataSetChanged();
                }
            }
            getServerData(receiptIdPass);//服务器
        }else{
            netWorkError();
            setEnableLoadmore(refreshLayoutInPaymentNotes,false);
        }
    }


    //服务器
    private void getServerData(String receiptId) {
        // Posts a JSON body holding only the cursor to the receipt-list URL, e.g. {"receiptId":""}
        // for the first page; 644 is the request id that both listeners match on.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getReceiptList(), RequestMethod.POST);
        Map<String,Object> map=new HashMap<>();
        map.put("receiptId",receiptId);
        request.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(644,request,map,httpListener,true,true);
    }


    /**
     * Business-level handling of request 644; httpListener forwards only HTTP 200 responses here.
     */
    private ApiRequestListener<JSONObject> apiRequestListener=new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, com.yanzhenjie.nohttp.rest.Request<JSONObject> request, Map<String, Object> params ,String msg) {
            CommUtils.addLog(what,request,params,msg);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view as soon as request 644 starts.
            if(what==644){
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, com.yanzhenjie.nohttp.rest.Request<JSONObject> request, Map<String, Object> params) {
            if(what==644){
                // Parses the raw JSON text into PaymentNotesTools; a null result is ignored and
                // leaves the list and the load-more state unchanged.
                PaymentNotesTools paymentNotesTools=PaymentNotesTools.getPaymentNotesTools(response.get().toString());
                if(paymentNotesTools!=null){
                    // 20000 is the success code; any other code is routed to onError and logged
                    // together with its code and message.
                    if(paymentNotesTools.getCode()==20000) {
                        ArrayList<PaymentNotesBean> list = (ArrayList<PaymentNotesBean>) paymentNotesTools.getData();
                        if (list != null) {
                            // A non-empty page is appended, load-more is re-enabled and the cursor
                            // moves to the last row. An empty page only refreshes the adapter, so
                            // after a load-more the switch stays off and paging stops there.
                            if (!list.isEmpty()) {
                                mDatasResources.addAll(list);
                                setEnableLoadmore(refreshLayoutInPaymentNotes,true);

                                PaymentNotesBean lastObject = mDatasResources.get(mDatasResources.size() - 1);
                                receiptIdPass = lastObject.getReceiptId();
                                if (paymentNotesAdapter != null) {
                                    paymentNotesAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (paymentNotesAdapter != null) {
                                    paymentNotesAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }else{
                        apiRequestListener.onError(what,paymentNotesTools.getCode(),paymentNotesTools.getMessage());
                        apiRequestListener.addLog(what,request,params,CommUtils.addLogFormatCodeMessage(paymentNotesTools.getCode(),paymentNotesTools.getMessage()));
                    }

                }
            }
        }

        @Override
        public void onError(int what, int codeOrigin, String message) {
            // The code is first handled by CommTools.errorTokenOrEqument with a callback. With no
            // rows loaded, the callback disables load-more and shows the empty-state view with the
            // message and a payment error image. With rows loaded, they stay visible and load-more
            // is re-enabled so the next page can be retried.
            CommTools.errorTokenOrEqument(mActivityInstance, codeOrigin, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    if(mDatasResources.isEmpty()){
                        setEnableLoadmore(refreshLayoutInPaymentNotes,false);//刷新
                        CommUtils.checkCurrently(PaymentNotesActivity.this, R.drawable.errorjiaofei,message,"目前暂无数据");
                        CommUtils.onError(false,PaymentNotesActivity.this,codeOrigin,message);
                    }else{
                        setEnableLoadmore(refreshLayoutInPaymentNotes,true);
                        CommUtils.onError(true,PaymentNotesActivity.this,codeOrigin,message);
                    }
                }
            });
        }
    };
    /**
     * Transport-level listener given to startRequest: a completed request with HTTP status 200
     * continues to apiRequestListener, and any other status is treated as a network error.
     */
    private HttpListener<JSONObject> httpListener=new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, com.yanzhenjie.nohttp.rest.Request<JSONObject> request, Map<String, Object> params) {
            if(response.getHeaders().getResponseCode()==200){//http的connection
                apiRequestListener.onSuccess(what,response,request,params);
            }else{//http的错误码
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, com.yanzhenjie.nohttp.rest.Request<JSONObject> request, Map<String, Object> params) {
            // onLoadMore may have switched load-more off, so it is turned back on only when rows
            // exist; CommUtils.onFailed receives the fixed code 201 along with the response.
            if(!mDatasResources.isEmpty()){
                setEnableLoadmore(refreshLayoutInPaymentNotes,true);
            }
            CommUtils.onFailed(PaymentNotesActivity.this,201,response);
        }
    };

    /**
     * Binds each PaymentNotesBean to the row layout; null or empty text fields are shown as empty
     * strings.
     */
    class PaymentNotesAdapter extends BaseQuickAdapter<PaymentNotesBean,BaseViewHolder>{
        public PaymentNotesAdapter(int layoutResId, @Nullable List<PaymentNotesBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, PaymentNotesBean item) {
            String receiptTypeInfo=item.getReceiptTypeInfo();
            String payTypeInfo=item.getPayTypeInfo();
            String receiptNo=item.getReceiptNo();
            String payTime=item.getPayTime();
            // The total amount string is converted by CommUtils.formatComma2BigDecimal and shown
            // after the session currency symbol; e.g. a symbol "¥" and a value of 12.50 display as
            // "¥12.50".
            BigDecimal decimal=CommUtils.formatComma2BigDecimal(item.getTotalAmount());
            if(TextUtils.isEmpty(receiptTypeInfo)){
                receiptTypeInfo="";
            }
            helper.setText(R.id.textViewpayonoroffline,receiptTypeInfo);
            if(TextUtils.isEmpty(receiptNo)){
                receiptNo="";
            }
            helper.setText(R.id.textvieworder,receiptNo);
            if(TextUtils.isEmpty(payTime)){
                payTime="";
            }
            helper.setText(R.id.textpaytime,payTime);
            if(TextUtils.isEmpty(payTypeInfo)){
                payTypeInfo="";
            }
            helper.setText(R.id.textpaytype,payTypeInfo);
            helper.setText(R.id.textamount,_sessionErrorActivity.getCurrencySymbol()+decimal.toString());
        }
    }


    private class DividerItemDecorationInNotes extends Y_DividerItemDecoration {
        public DividerItemDecorationInNotes(Context context) {
            super(context);
        }
        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider = new Y_DividerBuilder()
                    .setTopSideLine(true, 0xfff5f5f5, 10f, 0, 0)
                    .create();
            return divider;
        }
    }

}

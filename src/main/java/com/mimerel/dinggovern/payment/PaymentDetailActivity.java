/*
 * Shows one payment receipt: a header with payment type, time, receipt number and amounts above a
 * list of line items. onCreate reads the intent extras, builds the views, then requests the
 * receipt detail by id. The header is first filled from the PropertyPaymentBean passed in the
 * intent, and the server reply then overwrites it and refills the shared list. HTTP results pass
 * from httpListener to apiRequestListener, where the request tag 645 and a body code of 20000
 * decide between showing data and showing an error.
 */
package com.mimerel.dinggovern.payment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.PropertyPaymentDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.ProperPaymentDetailBean;
import com.mimerel.dinggovern.response.ProperPaymentDetailTools;
import com.mimerel.dinggovern.response.PropertyPaymentBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class PaymentDetailActivity extends ErrorActivity {

    private SmartRefreshLayout refreshLayoutInproperptyMentDetail;

    /**
     * The adapter is handed this same list instance, so rows change only by mutating this list and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<PropertyPaymentBean> mDatasResources = new ArrayList<>();
    private PropertyPaymentDetailAdapter paymentDetailAdapter;

    /**
     * Comes from the intent and is used only to prefill the header before the server reply
     * arrives; it stays null when no extras are passed.
     */
    private PropertyPaymentBean propertyPaymentBean = null;
    /**
     * Receipt id appended to the detail URL; it stays "" if the intent has no extras at all.
     */
    private String receiptIdPass = "";

    /**
     * Header text views, assigned in initViews; the discount and final amount fields are written
     * only by the server reply, never by the intent prefill.
     */
    private TextView textViewPaymentName, textpayTimeIndetail, textDiscountsAmount, textFinalAmount, textAmountAll,
            textPayorderNumbertop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be read before initViews, which prefills the header from
        // propertyPaymentBean, and before gainDatas, which needs receiptIdPass.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any non-default user font scale is reset on each call, so text sizes in this screen stay
        // at 1.0 scale.
        if (resources.getConfiguration().fontScale != 1) {
            //non-default font size
            Configuration configuration = new Configuration();
            // The fresh Configuration holds default values for all of its fields, and
            // updateConfiguration applies all of them, not only fontScale.
            configuration.setToDefaults();//set font size to default 1.0
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both values are read from the same bundle; a missing key simply leaves that value
            // unset for this screen.
            propertyPaymentBean = bundle.getParcelable("extra_propertypaymentbean");
            receiptIdPass = bundle.getString("extra_payment_receiptid");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        receiptIdPass = "";
        if (propertyPaymentBean != null) {
            propertyPaymentBean = null;
        }
        // The list is released only when it holds rows; an empty list keeps its reference.
        if (null != mDatasResources && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
            mDatasResources = null;
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setTitle("\u7f34\u8d39\u8be6\u60c5");
        // Only the left back icon is shown; it finishes the screen through methodBack, and the
        // close and right slots are hidden below.
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    public void onClickNodata(View v) {
        // Retrying from the no-data view reruns the same network check and request as a
        // pull-to-refresh.
        gainDatas();
    }

    @Override
    public void initViews() {
        refreshLayoutInproperptyMentDetail = findViewById(R.id.refreshLayoutinproperptymentdetail);
        RecyclerView recyclerViewInPaymentDetail = findViewById(R.id.recyclerviewinpaymentdetail);
        recyclerViewInPaymentDetail.addItemDecoration(new DividerItemDecorationInPaymentDetail(this));
        recyclerViewInPaymentDetail.setLayoutManager(new LinearLayoutManager(this));

        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter places the header as its own first item.
        View header = CommUtils.getLayoutInflater(this).inflate(R.layout.propertypaymentdeatilheader, (ViewGroup) recyclerViewInPaymentDetail.getParent(), false);

        textViewPaymentName = header.findViewById(R.id.textViewpaymentname);
        textpayTimeIndetail = header.findViewById(R.id.textpaytimeindetail);
        textPayorderNumbertop = header.findViewById(R.id.textpayordernumbertop);
        textDiscountsAmount = header.findViewById(R.id.textamountdiscountsAmountall);
        textFinalAmount = header.findViewById(R.id.textfinalamountall);
        textAmountAll = header.findViewById(R.id.textamountall);

        // Without an intent bean the header stays blank until the server reply fills it.
        if (propertyPaymentBean != null) {
            String classTypeInfoName = propertyPaymentBean.getPayTypeInfo();
            String payTime = propertyPaymentBean.getPayTime();
            String receiptNo = propertyPaymentBean.getReceiptNo();
            BigDecimal bigDecimalPayAmount = propertyPaymentBean.getPayAmount();

            String formatPayAmount;
            // A missing pay amount shows as zero, for example the currency symbol followed by the
            // 0.00 formatting, instead of leaving the total empty.
            if (bigDecimalPayAmount != null) {
                formatPayAmount = _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(bigDecimalPayAmount);
            } else {
                BigDecimal formatBigDecimal = CommUtils.valueOf(0.00D);
                formatPayAmount = _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(formatBigDecimal);
            }

            // Null or empty strings become "" so CommUtils.setText always receives a non-null
            // value.
            classTypeInfoName = TextUtils.isEmpty(classTypeInfoName) ? "" : classTypeInfoName;
            payTime = TextUtils.isEmpty(payTime) ? "" : payTime;
            receiptNo = TextUtils.isEmpty(receiptNo) ? "" : receiptNo;

            CommUtils.setText(textViewPaymentName, classTypeInfoName);
            CommUtils.setText(textpayTimeIndetail, payTime);
            CommUtils.setText(textPayorderNumbertop, receiptNo);
            CommUtils.setText(textAmountAll, formatPayAmount);
        }

        paymentDetailAdapter = new PropertyPaymentDetailAdapter(R.layout.propertypaymentdetailadapter, mDatasResources);
        // Headers are cleared before adding, so only this one header sits at the top of the list.
        paymentDetailAdapter.removeAllHeaderView();
        paymentDetailAdapter.addHeaderView(header);
        recyclerViewInPaymentDetail.setAdapter(paymentDetailAdapter);

        refreshLayoutInproperptyMentDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request is posted to the layout's message queue, and finishRefresh runs
                // right after it is issued, so the spinner stops without waiting for the reply.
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
    public void gainDatas() {
        // Offline, no request is sent and netWorkError handles the screen instead.
        if (NetworkUtils.isConnected()) {
            // Old rows are removed and the adapter notified before the request goes out, so stale
            // line items do not stay visible while the reply is pending.
            if (!mDatasResources.isEmpty()) {
                mDatasResources.clear();
                if (null != paymentDetailAdapter) {
                    paymentDetailAdapter.notifyDataSetChanged();
                }
            }
            getServerDatas(receiptIdPass);
        } else {
            netWorkError();
        }
    }

    private void getServerDatas(String receiptIdCome) {
        // The receipt id is a path segment after the detail endpoint, fetched with GET; 645 is the
        // tag the listeners switch on to recognise this reply.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getReceiptDetailList() + "/" + receiptIdCome, RequestMethod.GET);
        startRequest(645, request, null, httpListener, true, true);
    }

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> globalCacheMap) {
            // Any HTTP status other than 200 is treated like a network failure, even when a body
            // arrived; only 200 reaches the JSON handling.
            if (response.getHeaders().getResponseCode() != 200) {
                netWorkError();
            } else {
                apiRequestListener.onSuccess(what, response, request, globalCacheMap);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> responseError, Request<JSONObject> request, Map<String, Object> globalCacheMap) {
            CommUtils.onFailed(PaymentDetailActivity.this, 201, responseError);
        }
    };

    /**
     * Draws a top line above list items, leaving one out at position 1.
     */
    private class DividerItemDecorationInPaymentDetail extends Y_DividerItemDecoration {
        public DividerItemDecorationInPaymentDetail(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // Position 1 is built with the top-line flag off; every other position, including 0,
            // gets a line of the same colour and width 10f.
            return itemPosition == 1 ? new Y_DividerBuilder()
                    .setTopSideLine(false, -0x0a0a0b, 10f, 0, 0)
                    .create() :
                    new Y_DividerBuilder()
                            .setTopSideLine(true, -0x0a0a0b, 10f, 0, 0)
                            .create();
        }
    }

    private ApiRequestListener apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            // Only tag 645 hides the loading view; other tags do nothing here.
            switch (what) {
                case 645:
                    loadingGone();
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> globalCacheMap) {
            switch (what) {
                case 645:
                    // A null parse result ends the handling with no error shown and no log
                    // written.
                    ProperPaymentDetailTools properPaymentDetailTools = ProperPaymentDetailTools.getProperPaymentDetailTools(response.get().toString());
                    if (properPaymentDetailTools != null) {
                        // Only body code 20000 counts as success; any other code goes to onError
                        // and is logged with its code and message.
                        if (properPaymentDetailTools.getCode() == 20000) {
                            // onStart is called by hand here, so the loading view is hidden only
                            // after a successful reply, not when the request begins.
                            onStart(what);

                            // Cleared again because a refresh may have refilled the list since
                            // gainDatas emptied it, and the rows are appended, not merged.
                            if (!mDatasResources.isEmpty()) {
                                mDatasResources.clear();
                            }
                            ProperPaymentDetailBean properPaymentDetailData = properPaymentDetailTools.getData();
                            if (null != properPaymentDetailData) {
                                // Server values replace the intent prefill, and this is where the
                                // discount and final amounts are first filled.
                                CommUtils.setText(textViewPaymentName, properPaymentDetailData.getPayTypeInfo());
                                CommUtils.setText(textpayTimeIndetail, properPaymentDetailData.getPayTime());
                                CommUtils.setText(textPayorderNumbertop, properPaymentDetailData.getReceiptNo());
                                CommUtils.setText(textDiscountsAmount, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(properPaymentDetailData.getDiscountsAmount()));
                                CommUtils.setText(textFinalAmount, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(properPaymentDetailData.getFinalAmount()));
                                CommUtils.setText(textAmountAll, _sessionErrorActivity.getCurrencySymbol() + CommUtils.formatComma2BigDecimal(properPaymentDetailData.getTotalAmount()));

                                ArrayList<PropertyPaymentBean> detailList = properPaymentDetailData.getDetailList();
                                // An empty or missing detail list leaves only the header, but the
                                // adapter is still notified so any cleared rows disappear.
                                if (null != detailList && !detailList.isEmpty()) {
                                    mDatasResources.addAll(detailList);
                                }
                                if (null != paymentDetailAdapter) {
                                    paymentDetailAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            apiRequestListener.onError(what, properPaymentDetailTools.getCode(), properPaymentDetailTools.getMessage());
                            apiRequestListener.addLog(what, request, globalCacheMap, CommUtils.addLogFormatCodeMessage(properPaymentDetailTools.getCode(), properPaymentDetailTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int responseCode, String emsg) {
            // With no rows on screen the no-data view is shown with the payment error image, and
            // CommUtils.onError gets false; with rows already shown it gets true and the list
            // stays.
            if (mDatasResources.isEmpty()) {
                CommUtils.checkCurrently(PaymentDetailActivity.this, R.drawable.errorjiaofei, emsg, "\u76ee\u524d\u6682\u65e0\u6570\u636e");
                CommUtils.onError(false, PaymentDetailActivity.this, responseCode, emsg);
            } else {
                CommUtils.onError(true, PaymentDetailActivity.this, responseCode, emsg);
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> globalCacheMap, String logEvent) {
            switch (what) {
                // Each tag, 645 included, is passed unchanged to CommUtils.addLog.
                default:
                    CommUtils.addLog(what, request, globalCacheMap, logEvent);
                    break;
            }
        }
    };

    @Override
    public void methodBack() {
        // Finishing happens only while the activity is still alive, so a late back press on a
        // finishing screen does nothing.
        if ((ActivityUtils.isActivityAlive(this))) {
            ActivityUtils.finishActivity(PaymentDetailActivity.this);
        }
    }
}

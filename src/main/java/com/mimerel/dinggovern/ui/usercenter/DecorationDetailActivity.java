/*
 * Shows one decoration order. It reads an order id from the launching intent, fetches the order
 * with a GET request tagged 677, and renders the result into a header view above a one-row list.
 * httpListener receives the raw response and passes HTTP 200 results to apiRequestListener. That
 * listener parses the body, fills the header fields and the bottom total, and, depending on order
 * status, shows either a pay button bar or a price-breakdown footer. Pull-to-refresh, the no-data
 * retry and a SingleDecoration event with message 301 all reload the same order, and initViews
 * must run before any response so the header fields exist.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.DecorationDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.SingleDecoration;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.response.DecorationBean;
import com.mimerel.dinggovern.response.MyDecorationDetailTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 装修详情
 */
public class DecorationDetailActivity extends ErrorActivity {

    /**
     * These views are assigned by DecorationDetailActivity_ViewBinding from the content layout and
     * set back to null by its unbind.
     */
    @BindView(R.id.refreshLayoutindecorationdetail)
    SmartRefreshLayout refreshLayoutInDecorationdetail;
    @BindView(R.id.recyclerViewindecorationdetail)
    RecyclerView recyclerViewInDecorationDetail;
    @BindView(R.id.textpricetotalindecortail)
    TextView textPriceTotalindecorTail;
    @BindView(R.id.layoutonebuttonindecoration)
    RelativeLayout layoutoneButtoninDecoration;
    @BindView(R.id.buttonlijipayindecor)
    RoundTextView buttonPay;
    //订单状态描述
    private TextView textviewOrderStateDes;
    //图片状态icon
    private ImageView imageViewState;
    //订单号
    private TextView textviewOrderNumber;
    //支付状态
    private TextView textviewPayState;
    //创建时间
    private TextView textviewCreateTime;
    //小区名称
    private TextView textviewCommunityName;
    //房屋编号
    private TextView textviewHomeNumber;
    //支付方式布局
    private LinearLayout layoutPayType;
    //支付方式描述
    private TextView textviewPayTypeDes;
    //联系方式
    private TextView textviewContactWay;
    /**
     * Created in initViews; the success handler checks it for null because a response could
     * otherwise reach it before the list is set up.
     */
    private DecorationDetailAdapter decorationDetailAdapter;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Backs the adapter; each successful load clears it and adds only the returned order, so it
     * then holds zero or one item.
     */
    private ArrayList<DecorationBean> mDatasResources = new ArrayList<>();
    //orderid
    private String orderIdPass;
    /**
     * Handles parsed results; httpListener forwards here only after the HTTP status check.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> headers, String errorMessage) {
            CommUtils.addLog(what, request, headers, errorMessage);
        }

        @Override
        public void onStart(int what) {
            DecorationDetailActivity.this.loadingGone();
        }

        @Override
        public void onSuccess(final int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headers) {

            // Only request tag 677, issued by getServerDatas, is handled; results with any other
            // tag are ignored.
            switch (what) {
                case 677:
                    MyDecorationDetailTools mytool = MyDecorationDetailTools.getMyDecorationDetailTools(response.get().toString());
                    if (mytool != null) {
                        int code = mytool.getCode();
                        // Body code 20000 is treated as success; any other code goes to the else
                        // branch at the bottom.
                        if (code == 20000) {
                            // Clearing first makes a refresh replace the previous order instead of
                            // appending a second row.
                            if (!mDatasResources.isEmpty()) {
                                mDatasResources.clear();
                            }
                            final DecorationBean data = mytool.getData();
                            if (data != null) {
                                final int orderStatus = data.getOrderStatus();
                                final String orderStateDes = data.getOrderStatusInfo();
                                final String payTypeInfo = data.getPayTypeInfo();
                                // Header views are null until initViews runs, so every header
                                // update is guarded.
                                if (textviewOrderStateDes != null) {
                                    textviewOrderStateDes.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommUtils.setText(textviewOrderStateDes, orderStateDes);
                                        }
                                    });
                                }
                                // The server's id replaces the intent id, so later refreshes and
                                // events without an id reload the order just returned.
                                orderIdPass = data.getDecorationOrderId();
                                final String orderNumbmer = data.getOrderNo();
                                String createTime = data.getCreateTime();
                                String communityName = data.getCommunityName();
                                String houseNo = data.getHouseNo();
                                String consignee = data.getConsignee();
                                String phone = data.getPhone();
                                // Name and phone are joined with two spaces; for example,
                                // consignee "Wang" and phone "138" give "Wang  138".
                                StringBuffer buffer = new StringBuffer().append(consignee).append("  ").append(phone);
                                BigDecimal totalAmount = data.getTotalAmount();
                                // A missing total falls back to the currency symbol followed by
                                // CommUtils.valueOf(0.0); otherwise the amount is comma-formatted
                                // after the symbol.
                                String amountString = totalAmount != null ? _sessionErrorActivity.getCurrencySymbol() +
                                        CommUtils.formatComma2BigDecimal(totalAmount) : (_sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0.0));
                                if (textPriceTotalindecorTail != null) {
                                    textPriceTotalindecorTail.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommUtils.setText(textPriceTotalindecorTail, amountString);
                                        }
                                    });
                                }
                                CommUtils.setText(textviewOrderNumber, orderNumbmer);
                                CommUtils.setText(textviewPayState, orderStateDes);
                                CommUtils.setText(textviewCreateTime, createTime);
                                CommUtils.setText(textviewCommunityName, communityName);
                                CommUtils.setText(textviewHomeNumber, houseNo);
                                CommUtils.setText(textviewContactWay, buffer.toString());
                                // The order itself becomes the single list row, whose click opens
                                // the web view in initViews.
                                mDatasResources.add(data);
                                // Status 0 shows the waiting icon and the pay bar and drops the
                                // footer. Status 1 shows the success icon and the pay type, hides
                                // the bar, and rebuilds the footer. Other statuses only refresh
                                // the list, so the icon and bar keep whatever state they had.
                                if (orderStatus == 0) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.orderwaiting));//待支付
                                    CommUtils.setViewGone(layoutPayType);
                                    CommUtils.setViewVisible(layoutoneButtoninDecoration);
                                    if (decorationDetailAdapter != null) {
                                        decorationDetailAdapter.removeAllFooterView();
                                        decorationDetailAdapter.notifyDataSetChanged();
                                    }
                                    // The listener is replaced on every status-0 load and captures
                                    // that response's order number, which the payment screen
                                    // receives as "extra_orderno".
                                    buttonPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Fast repeated taps are ignored so the payment screen
                                            // is opened once.
                                            if (!DoubleClickListener.isFastDoubleClick()) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("extra_orderno", orderNumbmer);
                                                ActivityUtils.startActivity(bundle, AccountPayDecorActivity.class);
                                            }
                                        }
                                    });
                                } else if (orderStatus == 1) {
                                    CommUtils.setViewVisible(imageViewState);
                                    imageViewState.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.ordersuccess));//已支付
                                    CommUtils.setViewVisible(layoutPayType);
                                    textviewPayTypeDes.setText(payTypeInfo);
                                    CommUtils.setViewGone(layoutoneButtoninDecoration);
                                    if (decorationDetailAdapter != null) {
                                        // Removing before adding keeps exactly one footer across
                                        // repeated loads.
                                        decorationDetailAdapter.removeAllFooterView();
                                        decorationDetailAdapter.addFooterView(getFooterView(recyclerViewInDecorationDetail, data));
                                        decorationDetailAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (decorationDetailAdapter != null) {
                                        decorationDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // The error is shown through onError and also logged with a message
                            // built from the body's code and text.
                            apiRequestListener.onError(what, mytool.getCode(), mytool.getMessage());
                            apiRequestListener.addLog(what, request, headers, CommUtils.addLogFormatCodeMessage(mytool.getCode(), mytool.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int responseCode, String errorMsg) {
            CommUtils.onError(true, DecorationDetailActivity.this, responseCode, errorMsg);
        }

    };
    /**
     * Receives transport-level results for the detail request and decides whether the body is
     * parsed.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headers) {
            int responseCode = response.getHeaders().getResponseCode();
            // Only HTTP 200 responses are parsed; any other status shows the network error view
            // instead.
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, headers);
            } else {
                netWorkError();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headers) {
            CommUtils.onFailed(DecorationDetailActivity.this, 201, response);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so orderIdPass is set before gainDatas builds the request URL.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        final Resources res = super.getResources();
        // Any non-default font scale is replaced by a default Configuration, so a scale of 1.3,
        // for example, is reset to 1.0 and the system text size does not change this screen's
        // layout.
        if (res.getConfiguration().fontScale != 1.0f) {
            final Configuration conf = new Configuration();
            conf.setToDefaults();
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        return res;
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventDecor(final SingleDecoration decorationTools) {
        if (decorationTools != null) {
            // Only message 301 triggers a reload; the event's own order id is preferred, and the
            // current orderIdPass is used when it is empty.
            if (decorationTools.getMessage() == 301) {
                if (NetworkUtils.isConnected()) {
                    if (!TextUtils.isEmpty(decorationTools.getOrderId())) {
                        getServerDatas(decorationTools.getOrderId());
                    } else {
                        getServerDatas(orderIdPass);
                    }
                } else {
                    netWorkError();
                }
            }
        }
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Same key that the list row click uses when passing the order id onward.
            orderIdPass = bundle.getString("extra_order_id");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        // Only the title and a back button are shown; the other toolbar slots are disabled.
        helper.setLayoutSao(false, null);
        helper.setTitle("订单详情");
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
    protected void onClickNodata(View view) {
        // The retry from the no-data view goes through the same connectivity check as the first
        // load.
        gainDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the conditional registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        recyclerViewInDecorationDetail.setLayoutManager(new LinearLayoutManager(this));
        decorationDetailAdapter = new DecorationDetailAdapter(R.layout.decorationdetailadapter, mDatasResources);
        final View headerView;
        // Inflating against the list's parent keeps the header's layout parameters; attachToRoot
        // is false because the adapter attaches it. Without a parent, those root parameters are
        // not applied.
        if (!ObjectUtils.isEmpty((ViewGroup) recyclerViewInDecorationDetail.getParent())) {
            headerView = getLayoutInflater().inflate(R.layout.headerinorderdetaildecoration, (ViewGroup) recyclerViewInDecorationDetail.getParent(), false);
        } else {
            headerView = getLayoutInflater().inflate(R.layout.headerinorderdetaildecoration, null);
        }
        TextView textviewOrderState = (TextView) headerView.findViewById(R.id.textvieworderstatedecor);
        textviewOrderState.setText("订单状态");
        textviewOrderStateDes = (TextView) headerView.findViewById(R.id.textvieworderstatedesdecor);
        imageViewState = (ImageView) headerView.findViewById(R.id.imageviewstatedector);
        // The icon stays hidden until a response with status 0 or 1 sets its drawable.
        CommUtils.setViewGone(imageViewState);
        textviewOrderNumber = (TextView) headerView.findViewById(R.id.textviewordernumberdector);
        textviewPayState = (TextView) headerView.findViewById(R.id.textviewpaystate);
        textviewCreateTime = (TextView) headerView.findViewById(R.id.textviewcreatetimedecor);
        textviewCommunityName = (TextView) headerView.findViewById(R.id.textviewcommunidecor);
        textviewHomeNumber = (TextView) headerView.findViewById(R.id.textviewhomenumberdector);
        layoutPayType = (LinearLayout) headerView.findViewById(R.id.layoutpaytypedecor);
        textviewPayTypeDes = (TextView) headerView.findViewById(R.id.textviewpaytypedesdecor);
        textviewContactWay = (TextView) headerView.findViewById(R.id.textviewcontentway);
        // The header must be added before any response, because the success handler fills these
        // field references.
        decorationDetailAdapter.addHeaderView(headerView);
        recyclerViewInDecorationDetail.setAdapter(decorationDetailAdapter);
        decorationDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // Rows without a data item are skipped.
                    DecorationBean data = (DecorationBean) adapter.getItem(position);
                    if (data != null) {
                        String orderId = data.getDecorationOrderId();
                        String orderNumber = data.getOrderNo();
                        String houseProjectId = data.getHouseProjectId();
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_order_id", orderId);
                        bundle.putString("extra_order_number", orderNumber);
                        bundle.putString("extra_order_houseprojectid",houseProjectId);
                        bundle.putInt("extra_webview_flag", 6);
                        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                    }
                }

            }
        });
        refreshLayoutInDecorationdetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload is posted to the layout's queue; finishRefresh runs right after the
                // request is started, not when the response arrives.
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

    //footView
    private View getFooterView(RecyclerView recyclerView, DecorationBean datas) {
        // Built fresh from the given order on each status-1 load, so its amounts always match the
        // latest response.
        final View footerView;
        if (!ObjectUtils.isEmpty((ViewGroup) recyclerView.getParent())) {
            footerView = CommUtils.getLayoutInflater(this).inflate(R.layout.decorationfooterv, (ViewGroup) recyclerView.getParent(), false);
        } else {
            footerView = CommUtils.getLayoutInflater(this).inflate(R.layout.decorationfooterv, null);
        }
        TextView textPriceTotal = (TextView) footerView.findViewById(R.id.textpricetotaldecfooter);
        TextView textPriceCoupon = (TextView) footerView.findViewById(R.id.textpricecoupondecfooter);
        TextView textPriceFinal = (TextView) footerView.findViewById(R.id.textpricefinaldecfooter);
        BigDecimal totalAmount = datas.getTotalAmount();
        CommUtils.setText(textPriceTotal, totalAmount != null ? _sessionErrorActivity.getCurrencySymbol() +
                CommUtils.formatComma2BigDecimal(totalAmount) : (_sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0.0)));
        BigDecimal couponAmount = datas.getDiscountAmount();
        // The discount is shown with a leading minus sign before the currency symbol, and a
        // missing discount gives a minus sign followed by the zero fallback.
        CommUtils.setText(textPriceCoupon, "-" + (couponAmount != null ? _sessionErrorActivity.getCurrencySymbol() +
                CommUtils.formatComma2BigDecimal(couponAmount) : (_sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0.0))));
        BigDecimal finalAmount = datas.getFinalAmount();
        CommUtils.setText(textPriceFinal, finalAmount != null ? _sessionErrorActivity.getCurrencySymbol() +
                CommUtils.formatComma2BigDecimal(finalAmount) : (_sessionErrorActivity.getCurrencySymbol() + CommUtils.valueOf(0.0)));
        return footerView;
    }

    @Override
    protected void gainDatas() {
        // Connectivity is checked before each request; when offline, only the error view is shown
        // and nothing is sent.
        if (NetworkUtils.isConnected()) {
            getServerDatas(orderIdPass);
        } else {
            netWorkError();
        }
    }

    private void getServerDatas(String orderId) {
        // The order id is appended as the last path segment of the order-detail endpoint.
        Request<JSONObject> requestDecorationDetail = NoHttp.createJsonObjectRequest(Constants.getInstance().getOrderDetailById() + "/" +  orderId, RequestMethod.GET);
        // Tag 677 routes the response to the matching case in apiRequestListener.onSuccess.
        startRequest(677, requestDecorationDetail, null, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        // Finishing only a live activity avoids acting on one that is already finishing or
        // destroyed.
        if (ActivityUtils.isActivityAlive(DecorationDetailActivity.this)) {
            ActivityUtils.finishActivity(DecorationDetailActivity.this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_decoration_detail;
    }
}

/*
 * Shows the detail page for one return application and lets the user cancel it while it is still
 * pending. onCreate reads the application number and a VIP flag from the launching intent, binds
 * the list and the cancel button, and then calls gainDatas to fetch the detail. Every request goes
 * through startRequest with an integer tag (722 for the detail fetch, 723 for cancel) and comes
 * back to httpListener. httpListener checks the HTTP status and hands the response to
 * apiRequestListener, which switches on the tag. A detail response rebuilds the item list, the
 * header and the footer and toggles the cancel bar; a successful cancel fetches the detail again.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ApplyForDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ShopCartApplyForImageBean;
import com.mimerel.dinggovern.response.ShopCartApplyforBean;
import com.mimerel.dinggovern.response.ShopCartBeanApplyForDetail;
import com.mimerel.dinggovern.response.ShopCartDatasApplyDetailTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApplyForDetailActivity extends ErrorActivity {

    /**
     * Application number taken from the intent extras. It is sent as returnApplyNo in both the
     * detail and the cancel request bodies, and stays null when the intent has no extras.
     */
    private String returnApplyNoPass;
    /**
     * VIP flag from the intent. Only the value 1 changes anything: it stops the amounts footer
     * from being added. When the extra is absent it stays 0, so the footer is shown.
     */
    private int returnIsVipOrder;

    /**
     * Adapter for the returned goods rows. It carries the header and footer views that each detail
     * response rebuilds, and onDestroy may set it to null.
     */
    private ApplyForDetailAdapter applyForDetailAdapter;

    /**
     * The list handed to the adapter. Detail responses clear and refill this list and then notify
     * the adapter instead of building a new adapter.
     */
    private ArrayList<ShopCartApplyforBean> mDatasResources = new ArrayList<>();
    @BindView(R.id.recyclerviewinapplydetail)
    RecyclerView recyclerViewInapplyDetail;

    @BindView(R.id.refreshlayoutinapplydetail)
    SmartRefreshLayout refreshLayoutInapplyDetail;

    /**
     * The cancel confirmation dialog currently shown. A new one replaces it on each accepted tap,
     * and onDestroy dismisses it if it is still showing.
     */
    private AlertView mAlertView;

    @BindView(R.id.buttontcancelinapplydetail)
    RoundTextView buttontCancelInApplyDetail;
    @BindView(R.id.layoutbuttoninapplydetail)
    LinearLayout layoutButtonInApplyDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before gainDatas runs, because the request body uses
        // returnApplyNoPass.
        super.onCreate(savedInstanceState);
        processExtraData();
        initloading();
        initViews();
        gainDatas();
    }

    private void processExtraData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            returnApplyNoPass = bundle.getString("extra_order_returnapplyno");
            // getInt returns 0 when this key is missing.
            returnIsVipOrder = bundle.getInt("extra_order_returnapply_isviporder");
        }
    }

    /**
     * Every resource lookup in this activity goes through this override, so text sizes ignore the
     * user's system font scaling.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // When the font scale is anything other than 1, for example 1.3 from a large system font
        // setting, the configuration is reset to defaults and pushed back into the same Resources
        // object. Later lookups then measure text at scale 1.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Shows only the title and a back arrow; the back arrow calls methodBack. The scan, close and
     * right-side toolbar slots are all hidden.
     */
    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        toolbarHelper.setTitle("退货详情");
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    /**
     * Tapping the empty or error placeholder retries the detail fetch through the same network
     * check.
     */
    @Override
    protected void onClickNodata(View view) {
        gainDatas();
    }

    @Override
    protected void initViews() {

        recyclerViewInapplyDetail.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter starts with the empty shared list. Rows appear only after a detail response
        // fills mDatasResources.
        applyForDetailAdapter = new ApplyForDetailAdapter(R.layout.applyfordetailadapter, mDatasResources);
        recyclerViewInapplyDetail.setAdapter(applyForDetailAdapter);
        applyForDetailAdapter.notifyDataSetChanged();
        applyForDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //下拉刷新
        refreshLayoutInapplyDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The fetch is posted to the refresh layout's view queue. finishRefresh runs right
                // after the request has been started, not when its response arrives.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshLayout.finishRefresh();//关掉刷新
                    }
                });
            }
        });

        // The cancel bar is visible only when the last detail response had applyState 0 (see
        // onSuccess).
        buttontCancelInApplyDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastDoubleClick reports as a fast repeat do nothing, which keeps a
                // double tap from opening a second dialog.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    // The previous dialog reference is passed to CommUtils.checkDialog before a
                    // new dialog overwrites it.
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = new AlertView("", "确定取消申请吗?", "取消", new String[]{"确定"}, null, ApplyForDetailActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Any position other than -1 sends the cancel request. The only listed
                            // button besides the cancel label is 确定.
                            if (position != -1) {
                                method_cancelApplyfor(returnApplyNoPass);
                            }
                        }
                    });
                    // setCancelable(true) lets the user close the dialog without choosing a
                    // button, and then no request is sent.
                    mAlertView.setCancelable(true).show();
                }
            }
        });
    }

    /**
     * 初始化footerview
     */
    private View getFooterView(RecyclerView recyclerView, ShopCartBeanApplyForDetail shopCartBeanApplyForDetail) {
        // Builds the amounts footer. It is inflated against the RecyclerView's parent so it gets
        // proper layout params, with attachToRoot false because the adapter attaches it. The
        // detail argument is used without a null check, so callers must pass a non-null bean.
        View footerview = null;
        if (!ObjectUtils.isEmpty(recyclerView)) {
            footerview = getLayoutInflater().inflate(R.layout.footerviewinapplyfor, (ViewGroup) recyclerView.getParent(), false);
        } else {
            footerview = getLayoutInflater().inflate(R.layout.footerviewinapplyfor, null);
        }

        TextView textViewOrderSum = footerview.findViewById(R.id.textpricetotalapply);
        TextView textViewCouponSum = footerview.findViewById(R.id.textpricecouponapply);
        TextView textViewReturnSum = footerview.findViewById(R.id.textpricereturnapply);

        RelativeLayout layountContentReturnType = footerview.findViewById(R.id.layountcontentreturntypeview);
        TextView textViewReturnType = footerview.findViewById(R.id.textreturntypeapply);

        // Each amount line is the stored currency symbol plus a comma-formatted BigDecimal. A null
        // amount prints "0.00" instead. The symbol is read from MMKV key p_currencysymbol and
        // falls back to the yangjiaocurrencysymbol string resource when that key is absent.
        BigDecimal totalSalePrice = shopCartBeanApplyForDetail.getTotalSalePrice();
        if (totalSalePrice != null) {
            CommUtils.setText(textViewOrderSum, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(totalSalePrice).toString());
        } else {
            CommUtils.setText(textViewOrderSum, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + "0.00");
        }
        BigDecimal disAmount = shopCartBeanApplyForDetail.getDisAmount();
        if (disAmount != null) {
            CommUtils.setText(textViewCouponSum, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(disAmount).toString());
        } else {
            CommUtils.setText(textViewCouponSum, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + "0.00");
        }
        BigDecimal returnAmount = shopCartBeanApplyForDetail.getReturnAmount();
        if (returnAmount != null) {
            CommUtils.setText(textViewReturnSum, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + CommUtils.formatComma2BigDecimal(returnAmount).toString());
        } else {
            CommUtils.setText(textViewReturnSum, MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol)) + "0.00");
        }

        // Three known refund type codes are mapped to display labels. Any other value, including
        // null, takes the else branch.
        if (TextUtils.equals(shopCartBeanApplyForDetail.getRefundType(), "91DGJ")) {
            CommUtils.setText(textViewReturnType, "大管家卡");
        } else if (TextUtils.equals(shopCartBeanApplyForDetail.getRefundType(), "ALIPAY_APP")) {
            CommUtils.setText(textViewReturnType, "支付宝");
        } else if (TextUtils.equals(shopCartBeanApplyForDetail.getRefundType(), "WECHAT_APP")) {
            CommUtils.setText(textViewReturnType, "微信");
        } else {
            // For an unrecognised refund type the whole refund-method row is hidden, and the label
            // is also cleared.
            layountContentReturnType.setVisibility(View.GONE);
            CommUtils.setText(textViewReturnType, "");
        }

        return footerview;
    }

    /**
     * Builds the status header: state text, application number, order number, creation time, and
     * optional rows for the refund time, the reason and the proof images. A null detail leaves the
     * inflated layout with its default contents.
     */
    private View getHeaderView(RecyclerView recyclerView, ShopCartBeanApplyForDetail shopCartBeanApplyForDetail) {
        View headerview = null;
        // ObjectUtils.isEmpty is true for a null view. In that case the layout is inflated without
        // a parent, so it gets no parent-derived layout params.
        if (!ObjectUtils.isEmpty(recyclerView)) {
            headerview = getLayoutInflater().inflate(R.layout.headerinapplydetail, (ViewGroup) recyclerView.getParent(), false);
        } else {
            headerview = getLayoutInflater().inflate(R.layout.headerinapplydetail, null);
        }

        TextView textViewState = headerview.findViewById(R.id.textviewapplystate);
        TextView textViewApllyNo = headerview.findViewById(R.id.textviewdannumber);
        TextView textViewOrderNo = headerview.findViewById(R.id.textviewordernumber);
        TextView textViewApllyTime = headerview.findViewById(R.id.textviewapplytime);

        LinearLayout layoutReturnMoney = headerview.findViewById(R.id.layoutreturnmoney);

        LinearLayout layoutResonCon = headerview.findViewById(R.id.layoutresoncon);

        LinearLayout layoutImageList = headerview.findViewById(R.id.layoutimagelist);

        if (shopCartBeanApplyForDetail != null) {

            CommUtils.setText(textViewState, shopCartBeanApplyForDetail.getApplyStateInfo());
            CommUtils.setText(textViewApllyNo, shopCartBeanApplyForDetail.getReturnApplyNo());
            CommUtils.setText(textViewOrderNo, shopCartBeanApplyForDetail.getOrderNo());
            CommUtils.setText(textViewApllyTime, shopCartBeanApplyForDetail.getCreateTime());

            // Only applyState 3 shows the refund row, and it uses updateTime as the refund time.
            // Every other state hides the row.
            if (shopCartBeanApplyForDetail.getApplyState() == 3) {
                layoutReturnMoney.setVisibility(View.VISIBLE);
                TextView textViewRefundTime = headerview.findViewById(R.id.textviewrefundtime);
                CommUtils.setText(textViewRefundTime, shopCartBeanApplyForDetail.getUpdateTime());
            } else {
                layoutReturnMoney.setVisibility(View.GONE);
            }

            // The reason row appears only for a non-empty description; both null and "" hide it.
            if (!TextUtils.isEmpty(shopCartBeanApplyForDetail.getReturnApplyDesc())) {
                layoutResonCon.setVisibility(View.VISIBLE);
                TextView textViewResonCon = headerview.findViewById(R.id.textviewapplyreson);
                CommUtils.setText(textViewResonCon, shopCartBeanApplyForDetail.getReturnApplyDesc());
            } else {
                layoutResonCon.setVisibility(View.GONE);
            }

            // The image row is shown only when the image list exists and has at least one entry.
            if (shopCartBeanApplyForDetail.getImgList() != null && !shopCartBeanApplyForDetail.getImgList().isEmpty()) {
                layoutImageList.setVisibility(View.VISIBLE);
                // A flat list of URLs in the same order as the beans. The gallery needs plain
                // strings, while the thumbnail adapter reads the beans directly.
                ArrayList<String> datas = new ArrayList<>();
                for (ShopCartApplyForImageBean shopCartApplyForImageBean : shopCartBeanApplyForDetail.getImgList()) {
                    datas.add(shopCartApplyForImageBean.getImgUrl());
                }

                // The horizontal thumbnail strip gets its own adapter and layout manager. The
                // click listener is registered in this same call, after setAdapter.
                ImageViewAdapterInApply imageViewAdapterInApply = new ImageViewAdapterInApply(shopCartBeanApplyForDetail.getImgList());
                RecyclerView recyclerViewUser = headerview.findViewById(R.id.gridviewinapplydetailright);
                recyclerViewUser.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                recyclerViewUser.setAdapter(imageViewAdapterInApply);
                imageViewAdapterInApply.notifyDataSetChanged();
                imageViewAdapterInApply.setOnItemClickListenerImageView(new OnItemClickListenerImageView() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens a read-only gallery (checkable false) over all proof image URLs,
                        // starting at the tapped thumbnail's index. The result callback is empty,
                        // so nothing comes back to this screen.
                        Album.gallery(ApplyForDetailActivity.this)
                                .checkedList(datas)
                                .currentPosition(position)
                                .checkable(false)
                                .widget(Widget.newLightBuilder(ApplyForDetailActivity.this).statusBarColor(Color.WHITE).title("查看大图").build())
                                .onResult(new Action<ArrayList<String>>() {
                                    @Override
                                    public void onAction(ArrayList<String> result) {
                                    }
                                }).start();
                    }
                });
            } else {
                layoutImageList.setVisibility(View.GONE);
            }
        }
        return headerview;
    }

    @Override
    protected void gainDatas() {
        // With no connection, netWorkError runs and no request is made. Both the initial load and
        // every retry path use this check.
        if (NetworkUtils.isConnected()) {
            getDatasFromServer(returnApplyNoPass);
        } else {
            netWorkError();
        }
    }

    /**
     * 取消申请功能
     */
    private void method_cancelApplyfor(String returnApplyNo) {
        // Cancel request: a POST whose JSON body holds only returnApplyNo. For example,
        // {"returnApplyNo":"R1"} becomes the body when the field is "R1".
        Request<JSONObject> canclerequest = NoHttp.createJsonObjectRequest(Constants.getInstance().cancelReturnApply(), RequestMethod.POST);
        Map<String, Object> canclemap = new HashMap<>();
        canclemap.put("returnApplyNo", returnApplyNo);
        canclerequest.setDefineRequestBodyForJson(JSON.toJSONString(canclemap));
        // Tag 723 routes the response to the cancel branch of apiRequestListener. Both requests
        // pass true for the two startRequest flags.
        startRequest(723, canclerequest, canclemap, httpListener, true, true);
    }

    /**
     * 从服务器上获取退货详情
     */
    private void getDatasFromServer(String returnApplyNo) {
        // Detail request: the same JSON body shape as the cancel request, sent to the detail
        // endpoint.
        Request<JSONObject> cartslistrequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getReturnApplyDetail(), RequestMethod.POST);
        Map<String, Object> cartslistmap = new HashMap<>();
        cartslistmap.put("returnApplyNo", returnApplyNo);
        cartslistrequest.setDefineRequestBodyForJson(JSON.toJSONString(cartslistmap));
        // Tag 722 is the only tag for which onStart calls loadingGone.
        startRequest(722, cartslistrequest, cartslistmap, httpListener, true, true);
    }

    /**
     * 回退
     */
    @Override
    protected void methodBack() {
        // Finishes only a live activity, so a back tap that lands after teardown does not try to
        // finish again.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);//结束当前activity
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the intent-derived fields and the dialog so that nothing from this screen is left
        // in them after destruction.
        if (!TextUtils.isEmpty(returnApplyNoPass)) {
            returnApplyNoPass = "";
        }

        returnIsVipOrder = 0;

        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }

        // The adapter is notified and set to null only when the list had rows. With an empty list
        // the adapter reference is kept.
        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
            if (applyForDetailAdapter != null) {
                applyForDetailAdapter.notifyDataSetChanged();
            }
            applyForDetailAdapter = null;
        }
    }

    /**
     * 处理多种网络请求结果
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String detail) {
            CommUtils.addLog(what, request, params, detail);
        }

        @Override
        public void onStart(int what) {
            // Only the detail fetch (722) triggers loadingGone when its request starts; the cancel
            // request (723) does nothing here.
            if (what == 722) {
                loadingGone();//开始
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Responses are told apart by the tag given to startRequest: 722 parses detail data
            // and 723 parses a single-object result. Code 20000 is the only code treated as
            // success; any other code goes to onError and is logged.
            switch (what) {
                case 722://获取退货详情
                    ShopCartDatasApplyDetailTools shopCartDatasApplyDetailTools = ShopCartDatasApplyDetailTools.getShopCartDatasApplyDetailTools(response.get().toString());
                    if (shopCartDatasApplyDetailTools != null) {
                        if (shopCartDatasApplyDetailTools.getCode() == 20000) {
                            // The old rows are cleared and the adapter notified before the new
                            // rows are added, so a refresh replaces rows instead of appending
                            // them.
                            if (mDatasResources != null && !mDatasResources.isEmpty()) {
                                mDatasResources.clear();
                            }
                            if (applyForDetailAdapter != null) {
                                applyForDetailAdapter.notifyDataSetChanged();
                            }
                            ShopCartBeanApplyForDetail shopCartBeanApplyForDetail = shopCartDatasApplyDetailTools.getData();
                            mDatasResources.addAll(shopCartBeanApplyForDetail.getDetailVoList());
                            // Header and footer are removed before new ones are added. Without
                            // this, each reload would stack another header and footer above and
                            // below the list.
                            applyForDetailAdapter.removeAllHeaderView();
                            applyForDetailAdapter.removeAllFooterView();
                            applyForDetailAdapter.addHeaderView(getHeaderView(recyclerViewInapplyDetail, shopCartBeanApplyForDetail));
                            // The footer is added for every value except 1.
                            if (returnIsVipOrder != 1) {
                                applyForDetailAdapter.addFooterView(getFooterView(recyclerViewInapplyDetail, shopCartBeanApplyForDetail));
                            }
                            if (applyForDetailAdapter != null) {
                                applyForDetailAdapter.notifyDataSetChanged();
                            }
                            // The cancel bar shows only while applyState is 0 and hides for every
                            // other state.
                            if (shopCartBeanApplyForDetail.getApplyState() != 0) {
                                layoutButtonInApplyDetail.setVisibility(View.GONE);
                            } else {
                                layoutButtonInApplyDetail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A parsed response with a non-success code is routed to onError with
                            // the server's code and message, then logged with the same code and
                            // message.
                            apiRequestListener.onError(what, shopCartDatasApplyDetailTools.getCode(), shopCartDatasApplyDetailTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(shopCartDatasApplyDetailTools.getCode(), shopCartDatasApplyDetailTools.getMessage()));
                        }
                    } else {
                        //访问失败
                        layoutButtonInApplyDetail.setVisibility(View.GONE);
                        CommUtils.checkCurrently(ApplyForDetailActivity.this, R.drawable.errororder, "", "目前暂无数据");
                    }
                    break;
                case 723://取消申请
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    // A null parse result for a cancel response produces no toast, no reload and
                    // no error message.
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("取消成功~");
                            // After a successful cancel the detail is fetched again, so the state
                            // text and the cancel bar reflect the server's new state.
                            gainDatas();
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(final int what, final int responseCode, final String errorMessage) {
            switch (what) {
                case 722://获取退货详情
                    // Both tags get the same handling: the code and message go to
                    // CommTools.errorTokenOrEqument together with a callback that shows them
                    // through CommUtils.onError.
                    CommTools.errorTokenOrEqument(mActivityInstance, responseCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, ApplyForDetailActivity.this, responseCode, errorMessage);
                        }
                    });
                    break;
                case 723://取消申请
                    CommTools.errorTokenOrEqument(mActivityInstance, responseCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, ApplyForDetailActivity.this, responseCode, errorMessage);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Http回调
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 is passed on to apiRequestListener; any other HTTP status goes to
            // netWorkError. The server's own result code is checked later, inside onSuccess.
            if (response.getHeaders().getResponseCode() == 200) {// 响应码
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
            }
        }

        // Transport failures are handed to CommUtils.onFailed with the fixed value 201 and the raw
        // response, whatever the request's tag was.
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            //错误返回提示
            CommUtils.onFailed(ApplyForDetailActivity.this, 201, response);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_for_detail;
    }

    /**
     * Thumbnail adapter for the proof images in the header. It reads image URLs from the bean list
     * given to its constructor and reports taps through OnItemClickListenerImageView.
     */
    private class ImageViewAdapterInApply extends RecyclerView.Adapter<ImageViewAdapterInApply.ImageHolder> {

        private ArrayList<String> datas;
        private ArrayList<ShopCartApplyForImageBean> filesReplace;
        private OnItemClickListenerImageView onItemClickListener;

        /**
         * The bean list is stored as given and read on every bind. getItemCount is its size, so
         * the list must not be null.
         */
        public ImageViewAdapterInApply(ArrayList<ShopCartApplyForImageBean> filesReplace) {
            datas = new ArrayList<>();
            this.filesReplace = filesReplace;
        }

        private void setOnItemClickListenerImageView(OnItemClickListenerImageView onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Items are inflated with the application context from Utils.getApp rather than the
            // activity.
            View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.applyimageright, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, final int position) {
            // The URL is trimmed before loading. The same error drawable is used as placeholder,
            // as fallback for a null model and as error image.
            String filePath = filesReplace.get(position).getImgUrl();
            GlideApp.with(ApplyForDetailActivity.this).asBitmap()
                    .load(filePath.trim())//图片地址
                    .centerCrop()
                    .fallback(R.drawable.iconerrorone)
                    .error(R.drawable.iconerrorone)
                    .placeholder(R.drawable.iconerrorone)
                    .into(new BitmapImageViewTarget(holder.imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }
                    });
            // A click listener is set only if one was registered before this bind. Each bind
            // captures its own position, which becomes the gallery's starting index.
            if (onItemClickListener != null) {
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The item count comes straight from the bean list, the same list onBindViewHolder
            // indexes into.
            return filesReplace.size();
        }

        /**
         * Holds the thumbnail view and sizes it to a square when the holder is created.
         */
        class ImageHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public ImageHolder(View view) {
                super(view);

                imageView = view.findViewById(R.id.imageviewinapplydetailholder);

                // A throwaway TextView measures the label text with its own default paint. The
                // width therefore depends on that default text size, not on the label's style in
                // the header layout.
                TextView textView = new TextView(Utils.getApp());
                textView.setText("退货凭证：");

                float itemWidthPX = textView.getPaint().measureText(textView.getText().toString());

                // 三张图片平分去掉标签宽度和两侧边距后的屏幕宽度
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Three thumbnails share the screen width left after the label and two 30dp
                // margins. For example, a 1080px screen with a 150px label at density 3 gives
                // (1080 - 150 - 180) / 3 = 250px. The height is set equal to the width, so each
                // image is 250px square.
                layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - itemWidthPX - (ConvertUtils.dp2px(30) + ConvertUtils.dp2px(30))) / 3);
                layoutParams.height = layoutParams.width;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Callback from the thumbnail adapter to getHeaderView. The position is the index in the image
     * list, which is also the index in the URL list passed to the gallery.
     */
    private interface OnItemClickListenerImageView {
        void onItemClick(View view, int position);
    }
}

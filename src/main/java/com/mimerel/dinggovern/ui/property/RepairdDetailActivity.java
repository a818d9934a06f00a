/*
 * Shows one property repair order in detail and lets the user cancel it. The order id and an entry
 * flag come in as intent extras. `gainDatas` posts the id to the repair endpoint as request 650.
 * `httpListener` passes any HTTP 200 reply to `apiRequestListener`, which parses it and fills the
 * page. The repair status picks which sections are shown first. Later steps check those same
 * sections' visibility before filling them, so view visibility is the state that carries decisions
 * from step to step. Cancelling sends request 651 and, on success, posts an `EventRepair` and then
 * closes the page.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.RepairComBackAdapter;
import com.mimerel.dinggovern.adapter.SatisfactionAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventRepair;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.EvaReapirSatisfactionBean;
import com.mimerel.dinggovern.response.PropertyRepairBean;
import com.mimerel.dinggovern.response.PropertyRepairDetailTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.response.WorkPoolOneClickRepairHistoryBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MarqueTextView;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description:报修详情个人
 */
public class RepairdDetailActivity extends ErrorActivity {
    @BindView(R.id.layoutbaoxiupics)
    RelativeLayout layoutBaoXiuPics;//自己的工单报修图片布局

    @BindView(R.id.gridviewpics)
    NoScrollGridView gridviewpics;//自己的工单报修图片展示网格布局
    @BindView(R.id.gridviewpicsworkstart)
    NoScrollGridView gridviewPicsworkStart;

    @BindView(R.id.gridviewpicsworkend)
    NoScrollGridView gridviewPicsworkEnd;//维修签字展示完成图的

    @BindView(R.id.layoutrepairfeesmiddleout)
    LinearLayout layoutRepairFeesMiddle;//自己的工单费用中间

    @BindView(R.id.layoutcontentfeedbackcomplatework)
    LinearLayout layoutContentFeedBackComplateWork;//回访完成出来

    @BindView(R.id.layoutbuttoninrepair)
    LinearLayout layoutButtoninRepair;//拒绝或者提交之类

    @BindView(R.id.layoutcontentevacomplaterepair)
    LinearLayout layoutContentEvaComplateRepair;//评价完成出来
    @BindView(R.id.layoutcontentmanname)
    RelativeLayout layoutContentManName;//维修人员

    @BindView(R.id.textviewweixiumanname)
    TextView textviewWeixiuManName;//维修人员

    @BindView(R.id.recyclersatisfactionpingjia)
    RecyclerView recyclerSatisfactionPingJia;//评价人员

    @BindView(R.id.layoutcontentevatextcompleterepair)
    RelativeLayout layoutContentEvaTextCompleteRepair;//评价文件内容
    @BindView(R.id.textviewevacompleterepair)
    TextView textviewEvaCompleteRepair;//评价报修文件

    @BindView(R.id.layoutcontentfeedbacktextcompleterepair)
    RelativeLayout layoutContentFeedBackTextCompleteRepair;//回访文件内容

    @BindView(R.id.textviewfeedbackcompleterepair)
    TextView textviewFeedBackCompleteRepair;//回访报修文件

    @BindView(R.id.textviewlinefeedbacktop)
    TextView textviewLineFeedBackTop;//评价图片回访条
    @BindView(R.id.textviewlineweixiuhuiinforepair)
    TextView textviewLineWeiXiuHuiinfoRepair;//回访底部开始
    @BindView(R.id.recyclersatisfactionhuifang)
    RecyclerView recyclerSatisfactionHuiFang;//回访满意度

    @BindView(R.id.textviewcanreceiveorder)
    TextView textViewCanReceiveOrder;//可接单人员

    @BindView(R.id.textviewhometimeindetail)
    TextView textViewHomeTimeInDetail;//自己的工单上门时间

    @BindView(R.id.layoucontshowdownreasoncontent)
    RelativeLayout layouContShowDownReasonContent;//显示挂起或者暂停

    @BindView(R.id.textviewshutdownorhanguporderdes)
    TextView textViewShutDownOrHangUporderDES;//个人工单挂起或者暂停描述
    @BindView(R.id.textviewshutdownorder)
    TextView textViewShutDownOrder;//个人工单挂起或者暂停内容

    @BindView(R.id.textpriceusershoulder)
    TextView textPriceUserShoulder;//用户承担费用

    @BindView(R.id.textpricetotalcurdetail)
    TextView textPriceTotalCurDetail;//报修工单的服务费用
    @BindView(R.id.textviewuseparts)
    MarqueTextView textviewUseParts;//报修工单的说明
    @BindView(R.id.textviewcompletiondes)
    TextView textviewCompletionDes;//完成情况显示

    @BindView(R.id.textviewhelpbetweengridpics)
    TextView textViewHelpBetweenGridPics;//修改之前和修改之后图片用

    @BindView(R.id.layoutpicsworkstartgridviewshow)
    RelativeLayout layoutPicsWorkStartGridViewShow;//维修签字展示开始的

    @BindView(R.id.layoutpicsworkendgridviewshow)
    RelativeLayout layoutPicsWorkEndGridViewShow;//维修签字展示完成图的

    @BindView(R.id.textviewresultcontent)
    TextView textviewResultContent;//维修结果

    @BindView(R.id.textviewresultcompletiontime)
    TextView textviewResultCompletionTime;//维修完成时间

    @BindView(R.id.textviewordertimework)
    TextView textViewOrderTimeWork;//自己的工单预约时间

    @BindView(R.id.textviewstartingtimework)
    TextView textViewStartingTimeWork;//开始施工时间
    @BindView(R.id.textviewendtimework)
    TextView textViewEndTimeWork;//施工完成时间

    @BindView(R.id.layoutcontentworkstartorendinfo)
    LinearLayout layoutContentWorkStartOrEndInfo;//维修施工情况

    @BindView(R.id.layoutcontentweixiuresult)
    LinearLayout layoutContentWeixiuResult;//维修结果显示

    @BindView(R.id.layoutweixiuqianziwork)
    LinearLayout layoutWeiXiuQianZiWork;//维修签字结果完成
    @BindView(R.id.imageviewqianziwork)
    ImageView imageviewQianziwork;//维修签字结果完成

    @BindView(R.id.refreshLayoutinrepairdetail)
    SmartRefreshLayout refreshLayoutInRepairdetail;//下拉刷新

    @BindView(R.id.layoutcontentphonerightinrepair)
    RelativeLayout layoutContentPhoneRightInRepair;//拨打电话

    @BindView(R.id.textcategorydetail)
    TextView textCategoryDetail;//维修名字


    @BindView(R.id.textcontentcategorydetail)
    TextView textcontentCategoryDetail;//维修名字内容

    @BindView(R.id.imageviewcategorydetail)
    ImageView imageviewCategoryDetail;//维修类型图片

    @BindView(R.id.recyclerviewinrepairdetailcomeback)
    RecyclerView recyclerViewInRepairDetailComeBack;//返修单

    @BindView(R.id.linearlayoutrepaircomback)
    LinearLayout linearLayoutRepairComBack;//返修单布局

    //房间信息
    @BindView(R.id.textviewroomcode)
    TextView textviewroomcode;

    @BindView(R.id.textviewroomtime)
    TextView textviewroomtime;

    @BindView(R.id.textviewroomphone)
    TextView textviewroomphone;

    @BindView(R.id.textviewroomname)
    TextView textviewroomname;

    @BindView(R.id.textviewstatebaoxiuren)
    TextView textviewstatebaoxiuren;

    @BindView(R.id.textviewcategory)
    TextView textviewCategoryName;//维修类型名字

    @BindView(R.id.textviewcontenttext)
    TextView textviewcontenttext;

    /**
     * Is 0 when the extra is missing. 881 is the value this activity passes when it opens an item
     * from its own rework list. That value switches the title, the back icon, the rework list and
     * the bottom buttons.
     */
    private int jumpFromFlag;//从哪里跳转到该页面标识

    /**
     * Sent as `repairId` in the detail POST and appended to the cancel URL. It stays null when the
     * extra is missing, and `onDestroy` sets it to an empty string.
     */
    private String repairIdPass;//从哪里传递过来的物业报修ID

    /**
     * Shared by the cancel confirmation and the phone-call helper. `checkDialog` is handed the
     * previous instance before a new one is built, and `onDestroy` dismisses it if it is still
     * showing.
     */
    private AlertView mAlertView;

    /**
     * Created in `onCreate` and only handed on to `CommTools.methodPhone` when the phone row is
     * tapped.
     */
    private PermissionSetting mSetting;

    /**
     * Holds the subscription that runs after a successful cancel. `onDestroy` clears it so a
     * pending step cannot reach a finished activity.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();//处理rx请求

    @OnClick(R.id.buttontoacancel)
    public void ClickInRepairDetail(View view) {
        if (view.getId() == R.id.buttontoacancel) {
            // A tap that comes too soon after the previous one is dropped, so a quick double tap
            // cannot stack two confirmation dialogs.
            if (DoubleClickListener.isFastDoubleClick()) {
                return;
            } else {
                CommUtils.checkDialog(mAlertView);
                // Builds a dialog with a cancel button and a single confirm entry. The item
                // callback below decides from the clicked position whether to send the cancel
                // request.
                mAlertView = new AlertView(null, "确认取消报修吗？", "取消", new String[]{"确定"}, null, this,
                        AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // The callback treats -1 as the cancel button. The only other entry is the
                        // single confirm button at index 0, so only that entry sends the cancel
                        // request for the current `repairIdPass`.
                        if (position != -1) {
                            methodRepairCancel(repairIdPass);
                        }
                    }
                });
                mAlertView.setCancelable(true).show();
            }
        }
    }


    /**
     * 重写
     */
    @Override
    public Resources getResources() {
        // Returns the activity's resources, reset to the default configuration whenever the system
        // font scale is not 1.0. For example, with the system font set to 1.3 the configuration is
        // rebuilt with defaults before returning. The grid cell sizing in `ImageInDetailAdapter`
        // also reads its density through this override.
        Resources res = super.getResources();
        //非默认值
        if (res.getConfiguration().fontScale != 1.0f) {
            // `setToDefaults` brings `fontScale` back to 1.0. Applying it with the current display
            // metrics keeps sp-sized text at its designed size whatever the user's font setting.
            Configuration config = new Configuration();
            config.setToDefaults();//设置默认
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // `getInt` gives 0 and `getString` gives null when the keys are missing. The page then
            // behaves as a normal detail page, and the request carries a null id.
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");//取出来
            repairIdPass = bundle.getString("extra_repair_repairid");
        }
    }

    /**
     * @param toolbarHelper 处理中间内容
     */
    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {

        // Reads the extras here too, because both the title and the back icon below depend on
        // `jumpFromFlag`.
        processExtraData();

        toolbarHelper.setLayoutSao(false, null);

        // A page opened from the rework list (flag 881) gets a different title. Every other entry
        // value gets the normal detail title.
        if (jumpFromFlag == 881) {
            toolbarHelper.setTitle("返修详情");
        } else {
            toolbarHelper.setTitle("报修详情");
        }

        // Both branches close the page through `methodBack` and hide the close button. They differ
        // only in the drawable used for the left icon.
        if (jumpFromFlag == 881) {
            toolbarHelper.setLayoutLeft(true, R.drawable.iconose, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    methodBack();
                }
            });
            toolbarHelper.setLayoutClose(false, "", null);
        } else {
            toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    methodBack();
                }
            });
            toolbarHelper.setLayoutClose(false, "", null);
        }

        // The right-hand toolbar slot is always hidden on this page.
        toolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        // Tapping the no-data view simply retries the full load, with the same connectivity check
        // as the first load.
        gainDatas();
    }

    @Override
    protected void initViews() {
        refreshLayoutInRepairdetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The load is posted to the refresh layout's queue. `finishRefresh` is called
                // right after `gainDatas` returns, without waiting for `httpListener` to report
                // back.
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

    /**
     * 获取数据
     */
    @Override
    protected void gainDatas() {
        // When offline, no request is made and the base error view is shown instead.
        if (NetworkUtils.isConnected()) {
            getServerDatas(repairIdPass);
        } else {
            netWorkError();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repaird_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base `onCreate` runs first. After it, the extras are read again so that
        // `repairIdPass` is set before `gainDatas` sends it.
        super.onCreate(savedInstanceState);
        processExtraData();
        mSetting = new PermissionSetting(this);
        // Recreates the disposable container if it is null, so the post-cancel subscription always
        // has a container to join.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        initloading();
        initViews();
        // Loading starts only after `initViews` has attached the refresh listener, so a pull
        // during the first load already triggers a reload.
        gainDatas();
    }


    /**
     * 结束界面跳转
     */
    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive. This lets both the toolbar button and
        // the post-cancel sequence call it without finishing twice.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * @param satisfactionListPj 评价列表数据
     *                           <p>
     *                           显示评价的列表数据
     */
    private void methodSatisfactionListForPJ(boolean isEvaluate, ArrayList<EvaReapirSatisfactionBean> satisfactionListPj, String evaluateContent) {
        // Does nothing unless the evaluation block was made visible by the status branch in
        // `onSuccess`. So evaluation data for orders outside that branch is never bound.
        if (layoutContentEvaComplateRepair.getVisibility() == View.VISIBLE) {
            if (isEvaluate) {
                // An empty evaluation text hides both its row and its text view. The satisfaction
                // list below is still bound.
                if (!TextUtils.isEmpty(evaluateContent)) {
                    CommUtils.setViewVisible(layoutContentEvaTextCompleteRepair);
                    CommUtils.setViewVisible(textviewEvaCompleteRepair);
                    textviewEvaCompleteRepair.setText(evaluateContent);
                } else {
                    CommUtils.setViewGone(layoutContentEvaTextCompleteRepair);
                    CommUtils.setViewGone(textviewEvaCompleteRepair);
                }
                // A fresh layout manager and adapter are attached on every load. A pull-to-refresh
                // therefore replaces the list instead of adding to it.
                recyclerSatisfactionPingJia.setLayoutManager(new MyLinearLayoutManager(mActivityInstance));
                recyclerSatisfactionPingJia.clearAnimation();
                SatisfactionAdapter satisfactionAdapter = new SatisfactionAdapter(R.layout.satisfactionadapter, satisfactionListPj);
                satisfactionAdapter.closeLoadAnimation();
                recyclerSatisfactionPingJia.setAdapter(satisfactionAdapter);
                satisfactionAdapter.notifyDataSetChanged();
            } else {
                // When `isEvaluate` is false, the text row and the satisfaction list are hidden,
                // while the surrounding evaluation block keeps its visibility.
                CommUtils.setViewGone(layoutContentEvaTextCompleteRepair);
                CommUtils.setViewGone(layoutContentEvaTextCompleteRepair);
                CommUtils.setViewGone(recyclerSatisfactionPingJia);
            }
        }
    }

    /**
     * @param satisfactionListHf 回访列表数据
     *                           <p>
     *                           显示回访的列表数据
     */
    private void methodsatisfactionListForHF(int isFeedBackValue, String feedBackContent, ArrayList<EvaReapirSatisfactionBean> satisfactionListHf) {
        // Acts only when the feedback block is visible. Otherwise only the divider above it is
        // hidden.
        if (layoutContentFeedBackComplateWork.getVisibility() == View.VISIBLE) {
            textviewLineFeedBackTop.setVisibility(View.VISIBLE);
            // A value of 1 binds the feedback text and its satisfaction list. A value of 0 hides
            // the list and also the evaluation block and its text row. Any other value leaves the
            // views as they are.
            if (isFeedBackValue == 1) {
                if (!TextUtils.isEmpty(feedBackContent)) {
                    CommUtils.setViewVisible(layoutContentFeedBackTextCompleteRepair);
                    CommUtils.setViewVisible(textviewFeedBackCompleteRepair);
                    textviewFeedBackCompleteRepair.setText(feedBackContent);
                } else {
                    CommUtils.setViewGone(layoutContentFeedBackTextCompleteRepair);
                    CommUtils.setViewGone(textviewFeedBackCompleteRepair);
                }
                recyclerSatisfactionHuiFang.setLayoutManager(new MyLinearLayoutManager(mActivityInstance));
                recyclerSatisfactionHuiFang.clearAnimation();
                SatisfactionAdapter satisfactionAdapter = new SatisfactionAdapter(R.layout.satisfactionadapter, satisfactionListHf);
                satisfactionAdapter.closeLoadAnimation();
                recyclerSatisfactionHuiFang.setAdapter(satisfactionAdapter);
                satisfactionAdapter.notifyDataSetChanged();
            } else if (isFeedBackValue == 0) {
                CommUtils.setViewGone(textviewLineWeiXiuHuiinfoRepair);
                CommUtils.setViewGone(layoutContentEvaComplateRepair);
                CommUtils.setViewGone(layoutContentEvaTextCompleteRepair);
                CommUtils.setViewGone(recyclerSatisfactionHuiFang);
            }
        } else {
            CommUtils.setViewGone(textviewLineFeedBackTop);
        }
    }

    /**
     * 头部背景View对象
     */
    private View getHeadView(Context mContext, RecyclerView mRecyclerView, String peopleServiceMan) {
        // Inflates the header layout against the RecyclerView's parent when there is one, so that
        // its layout params are resolved. Without a parent it inflates with null. The repair
        // person's name is then written into the header.
        View head;  //自行创建头部背景的VIew视图
        if (!ObjectUtils.isEmpty((ViewGroup) mRecyclerView.getParent())) {
            head = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.headerinrepairdetail,
                    (ViewGroup) mRecyclerView.getParent(), false);
        } else {
            head = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.headerinrepairdetail,
                    null);
        }
        TextView textViewRepairMan = head.findViewById(R.id.textviewrepairman);

        textViewRepairMan.setText(peopleServiceMan);

        return head;
    }


    @Override
    protected void onDestroy() {
        // The base teardown runs first, then local state is dropped. The id is emptied, a showing
        // dialog is dismissed and released, and pending Rx work is cleared.
        super.onDestroy();
        repairIdPass = "";
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Gates every network reply. Only HTTP 200 goes on to `apiRequestListener` for parsing. Any
     * other status shows the network error view, for both the detail and the cancel request.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> ext) {
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, ext);
            } else {
                netWorkError();
            }

        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> ext) {
            // Transport failures are mapped by request id. The detail load (650) reports with 201
            // and the cancel (651) reports with 202, both through `CommUtils.onFailed`.
            switch (what) {
                case 650:
                    CommUtils.onFailed(RepairdDetailActivity.this, 201, response);
                    break;

                case 651:
                    CommUtils.onFailed(RepairdDetailActivity.this, 202, response);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 从网络获取相关数据
     */
    private void getServerDatas(String currentRepairId) {

        // The detail is fetched with a POST whose body is JSON, not form fields. For example, an
        // id of 123 gives the body `{"repairId":"123"}`.
        Request<JSONObject> repaidsRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getRepairWeb(),
                RequestMethod.POST);

        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("repairId", currentRepairId);

        repaidsRequest.setDefineRequestBodyForJson(JSON.toJSONString(paramsMap));

        // 650 is the request id that `httpListener` and `apiRequestListener` switch on to treat
        // this as the detail load.
        startRequest(650, repaidsRequest, paramsMap, httpListener, true, true);

    }

    private void methodRepairCancel(String repairId) {
        if (NetworkUtils.isConnected()) {
            // Cancel is a GET with the id appended as a path segment to the `updateRepairById`
            // base. For example, id 123 gives that base plus `/123`. No parameter map is sent.
            Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().
                    updateRepairById() + "/" + repairId, RequestMethod.GET);

            startRequest(651, mRequest, null, httpListener, true, true);
        } else {
            // When offline, no request is made. Only a short toast is shown and the dialog
            // callback ends there.
            CommUtils.displayToastShort(this, "网络连接失败，请稍后重试");
        }
    }

    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> ext, String logMessage) {
            CommUtils.addLog(what, request, ext, logMessage);
        }

        @Override
        public void onStart(int what) {
            // For the detail load, `onStart` hides the loading view. It is also called by hand
            // from `onSuccess`, right before the data is bound.
            switch (what) {

                case 650:
                    loadingGone();
                    break;

                case 651:
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> ext) {
            switch (what) {

                // A null parse result skips everything. Any code other than 20000 shows the error
                // view, reports through `onError` and writes a log entry. Only 20000 leads to the
                // data binding below.
                case 650: {
                    PropertyRepairDetailTools propertyRepairDetailTools =
                            PropertyRepairDetailTools.getPropertyRepairDetailTools(response.get().toString());

                    if (propertyRepairDetailTools != null) {

                        if (propertyRepairDetailTools.getCode() != 20000) {

                            CommUtils.checkCurrently(RepairdDetailActivity.this, R.drawable.errorrepair, propertyRepairDetailTools.getMessage(), "目前暂无数据");

                            apiRequestListener.onError(what, propertyRepairDetailTools.getCode(), propertyRepairDetailTools.getMessage());

                            apiRequestListener.addLog(what, request, ext, CommUtils.addLogFormatCodeMessage(propertyRepairDetailTools.getCode(), propertyRepairDetailTools.getMessage()));

                        } else {

                            // Hides the loading view before any field is written, so the bound
                            // content is what the user sees.
                            onStart(what);

                            PropertyRepairBean data = propertyRepairDetailTools.getData();
                            // A success code with a null `data` shows the empty state instead of
                            // the detail.
                            if (data != null) {
                                //获取数据
                                GlideApp.with(RepairdDetailActivity.this)
                                        .load(data.getImgUrl().trim())
                                        .fallback(R.drawable.iconerroryuan)
                                        .error(R.drawable.iconerroryuan)
                                        .placeholder(R.drawable.iconerroryuan)
                                        .into(imageviewCategoryDetail);

                                CommUtils.setText(textCategoryDetail, data.getTypeName());

                                CommUtils.setText(textcontentCategoryDetail, data.getContent().trim());

                                // Missing times and missing assignable staff are shown as "无" in
                                // the gray content color. Real values are shown in black.
                                if (!TextUtils.isEmpty(data.getServiceTime())) {
                                    CommUtils.setText(textViewHomeTimeInDetail, data.getServiceTime());
                                    textViewHomeTimeInDetail.setTextColor(ColorUtils.getColor(R.color.black));
                                } else {
                                    CommUtils.setText(textViewHomeTimeInDetail, "无");
                                    textViewHomeTimeInDetail.setTextColor(ColorUtils.getColor(R.color.graycontent));
                                }

                                if (!TextUtils.isEmpty(data.getManagerNames())) {
                                    CommUtils.setText(textViewCanReceiveOrder, data.getManagerNames());
                                    textViewCanReceiveOrder.setTextColor(ColorUtils.getColor(R.color.black));
                                } else {
                                    CommUtils.setText(textViewCanReceiveOrder, "无");
                                    textViewCanReceiveOrder.setTextColor(ColorUtils.getColor(R.color.graycontent));
                                }

                                //挂起原因
                                String loayUpInfo = data.getLayUpInfo();

                                // The suspend reason row is shown only when `layUpInfo` has text.
                                // The label depends on the status: status 6 and status 5 each pick
                                // their own string, and any other status uses a third one.
                                if (!TextUtils.isEmpty(loayUpInfo)) {
                                    if (TextUtils.equals(String.valueOf(data.getRepairStatus()), "6")) {
                                        //挂起
                                        textViewShutDownOrHangUporderDES.setText(StringUtils.getString(R.string.texthangupindetailstring));
                                    } else if (TextUtils.equals(String.valueOf(data.getRepairStatus()), "5")) {
                                        //暂停
                                        textViewShutDownOrHangUporderDES.setText(StringUtils.getString(R.string.textshutdownindetailstring));
                                    } else {
                                        textViewShutDownOrHangUporderDES.setText(StringUtils.getString(R.string.textothersuspendindetailstring));
                                    }
                                    layouContShowDownReasonContent.setVisibility(View.VISIBLE);
                                    textViewShutDownOrder.setText(loayUpInfo);
                                } else {
                                    layouContShowDownReasonContent.setVisibility(View.GONE);
                                }

                                //处理返修单
                                if (jumpFromFlag == 881) {
                                    // A page opened from the rework list (flag 881) never shows
                                    // its own rework list. Any other entry builds the list from
                                    // `repairReworkList`.
                                    CommUtils.setViewGone(linearLayoutRepairComBack);
                                } else {
                                    methodHandler_Repair_ComeBack(data);
                                }

                                CommUtils.setText(textviewroomcode, data.getHouseNo());

                                CommUtils.setText(textviewroomtime, data.getCreateTime());

                                CommUtils.setText(textviewroomphone, data.getUserPhone().trim());

                                // The phone row gets its click handler from the trimmed user
                                // phone.
                                methodPhone(data.getUserPhone().trim());

                                CommUtils.setText(textviewroomname, data.getUserName().trim());

                                //处理状态
                                CommUtils.setText(textviewstatebaoxiuren, data.getRepairStatusInfo());

                                //维修类型名字
                                CommUtils.setText(textviewCategoryName, data.getTypeName().trim());

                                //报修内容
                                CommUtils.setText(textviewcontenttext, data.getContent().trim());

                                //处理图片
                                final ArrayList<String> imgList = data.getImglist();
                                // The user's own repair photos are shown only for a non-empty
                                // list. Null and empty lists hide the whole photo section.
                                if (imgList == null || imgList.isEmpty()) {
                                    CommUtils.setViewGone(layoutBaoXiuPics);
                                } else {
                                    CommUtils.setViewVisible(layoutBaoXiuPics);
                                    initGridViewReal(imgList, gridviewpics);
                                }

                                // `serviceCost` is written to `textPriceTotalCurDetail` and
                                // `money` to `textPriceUserShoulder`, each with a yen sign in
                                // front. For example, a `serviceCost` of 50 becomes ¥50.
                                String personPayStartString = "¥" + data.getServiceCost();

                                String partUseStartString = data.getServiceExplain();

                                String totalPriceStartString = "¥" + data.getMoney();

                                CommUtils.setText(textPriceTotalCurDetail, personPayStartString);

                                CommUtils.setText(textviewUseParts, partUseStartString);

                                CommUtils.setText(textPriceUserShoulder, totalPriceStartString);

                                //处理整个工单状态
                                final int statusWork = data.getRepairStatus();
                                // These three values drive the visibility branches below and are
                                // read again by the evaluation and feedback helpers at the end.
                                final boolean evaluateIsDone = data.isEvaluate();
                                final int isFeebackValue = data.getIsFeedBack();

                                // Statuses 20, 21 and 22 open the work-progress, staff, result,
                                // signature and fee sections. Start and end photo sections appear
                                // only for non-empty lists, and the bottom buttons are hidden.
                                if (statusWork == 20 || statusWork == 22 || statusWork == 21) {
                                    //维修施工情况显示
                                    CommUtils.setViewVisible(layoutContentWorkStartOrEndInfo);
                                    //维修人员姓名
                                    CommUtils.setViewVisible(layoutContentManName);
                                    //开始的图片和完成的图片都这样
                                    final ArrayList<String> startImgList = data.getBeforeImgList();
                                    // This only sets visibility. The grids themselves are filled
                                    // further down, in the block that checks these same layouts
                                    // again.
                                    if (startImgList == null || startImgList.isEmpty()) {
                                        CommUtils.setViewGone(layoutPicsWorkStartGridViewShow);
                                    } else {
                                        CommUtils.setViewVisible(layoutPicsWorkStartGridViewShow);
                                    }
                                    final ArrayList<String> endImgList = data.getAfterImgList();
                                    if (endImgList == null || endImgList.isEmpty()) {
                                        CommUtils.setViewGone(textViewHelpBetweenGridPics);
                                        CommUtils.setViewGone(layoutPicsWorkEndGridViewShow);
                                    } else {
                                        CommUtils.setViewVisible(textViewHelpBetweenGridPics);
                                        CommUtils.setViewVisible(layoutPicsWorkEndGridViewShow);
                                    }
                                    //维修结果
                                    CommUtils.setViewVisible(layoutContentWeixiuResult);
                                    //维修签字
                                    CommUtils.setViewVisible(layoutWeiXiuQianZiWork);
                                    //中间部分
                                    CommUtils.setViewVisible(layoutRepairFeesMiddle);
                                    //评价布局内容初始化
                                    if (evaluateIsDone) {
                                        // The evaluation block follows `isEvaluate`.
                                        // `methodSatisfactionListForPJ` later fills it only if it
                                        // stays visible.
                                        CommUtils.setViewVisible(layoutContentEvaComplateRepair);
                                    } else {
                                        CommUtils.setViewGone(layoutContentEvaComplateRepair);
                                    }
                                    //回访
                                    if (isFeebackValue == 1) {
                                        // Only 1 and 0 change the feedback block. Any other value
                                        // keeps whatever visibility the layout had before.
                                        CommUtils.setViewVisible(layoutContentFeedBackComplateWork);
                                    } else if (isFeebackValue == 0) {
                                        CommUtils.setViewGone(layoutContentFeedBackComplateWork);
                                    }

                                    //底部布局
                                    CommUtils.setViewGone(layoutButtoninRepair);

                                } else if (statusWork == 0) {
                                    //无施工情况
                                    CommUtils.setViewGone(layoutContentWorkStartOrEndInfo);

                                    //无费用
                                    CommUtils.setViewGone(layoutRepairFeesMiddle);

                                    //底部布局
                                    if (jumpFromFlag == 881) {
                                        // For status 0 the bottom buttons are shown, except on a
                                        // page opened from the rework list, where they stay
                                        // hidden.
                                        CommUtils.setViewGone(layoutButtoninRepair);
                                    } else {
                                        CommUtils.setViewVisible(layoutButtoninRepair);
                                    }
                                    // The staff name row is hidden for status 0, and the work and
                                    // fee sections are hidden as well.
                                    CommUtils.setViewGone(layoutContentManName);
                                } else if (statusWork == 30 || statusWork == 10) {
                                    //无施工情况
                                    CommUtils.setViewGone(layoutContentWorkStartOrEndInfo);
                                    //无费用
                                    CommUtils.setViewGone(layoutRepairFeesMiddle);
                                    //无回访
                                    CommUtils.setViewGone(layoutContentFeedBackComplateWork);
                                    //底部布局
                                    CommUtils.setViewGone(layoutButtoninRepair);
                                } else {
                                    // Statuses not matched above only hide the fee section. Every
                                    // other section keeps the visibility it had from the layout or
                                    // an earlier refresh.
                                    CommUtils.setViewGone(layoutRepairFeesMiddle);//费用
                                }

                                //处理签字
                                methodQianZi(data);

                                // Every fill step below runs only when the status branch made the
                                // work section visible. So statuses 0, 10 and 30 never bind work
                                // times, results or work photos.
                                if (layoutContentWorkStartOrEndInfo.getVisibility() == View.VISIBLE) {
                                    if (layoutContentManName.getVisibility() == View.VISIBLE) {
                                        // An empty serviceman name leaves the text view unchanged,
                                        // so an earlier value can stay on screen after a refresh.
                                        if (!TextUtils.isEmpty(data.getServiceman())) {
                                            CommUtils.setText(textviewWeixiuManName, data.getServiceman());
                                        }
                                    }

                                    //处理图片显示
                                    if (layoutPicsWorkStartGridViewShow.getVisibility() == View.VISIBLE) {
                                        //维修前的图片
                                        final ArrayList<String> beforeImgStartList = data.getBeforeImgList();
                                        // Reads the list again, because visibility alone does not
                                        // guarantee a non-null list. Only this step attaches the
                                        // adapter to the start-photo grid.
                                        if (beforeImgStartList == null || beforeImgStartList.isEmpty()) {
                                            CommUtils.setViewGone(layoutPicsWorkStartGridViewShow);
                                        } else {
                                            CommUtils.setViewVisible(layoutPicsWorkStartGridViewShow);
                                            initGridViewBerfore(beforeImgStartList, gridviewPicsworkStart);
                                        }
                                    }
                                    // Like the start photos, this shows the separator text and the
                                    // end-photo grid only for a non-empty after-list, and then
                                    // attaches the adapter.
                                    if (layoutPicsWorkEndGridViewShow.getVisibility() == View.VISIBLE) {
                                        //维修后的图片
                                        final ArrayList<String> afterImgEndList = data.getAfterImgList();
                                        if (afterImgEndList == null || afterImgEndList.isEmpty()) {
                                            CommUtils.setViewGone(textViewHelpBetweenGridPics);
                                            CommUtils.setViewGone(layoutPicsWorkEndGridViewShow);
                                        } else {
                                            CommUtils.setViewVisible(textViewHelpBetweenGridPics);
                                            CommUtils.setViewVisible(layoutPicsWorkEndGridViewShow);
                                            initGridViewAfter(afterImgEndList, gridviewPicsworkEnd);
                                        }

                                    }
                                    // `serviceExplain` is written here to the completion text and,
                                    // earlier, to the marquee notes view, so both show the same
                                    // text.
                                    if (layoutContentWeixiuResult.getVisibility() == View.VISIBLE) {
                                        String weixiuResultString = data.getFinishsituation();
                                        CommUtils.setText(textviewResultContent, weixiuResultString);

                                        String weixiuResultCompletionTime = data.getRepairTime();
                                        CommUtils.setText(textviewResultCompletionTime, weixiuResultCompletionTime);

                                        String weiXiuCompletionDes = data.getServiceExplain();
                                        CommUtils.setText(textviewCompletionDes, weiXiuCompletionDes);

                                        String bookTimeWork = data.getMeetTime();
                                        CommUtils.setText(textViewOrderTimeWork, bookTimeWork);

                                        String startTimeWork = data.getBeginTime();

                                        CommUtils.setText(textViewStartingTimeWork, startTimeWork);

                                        String endTimeWork = data.getFinishTime();

                                        CommUtils.setText(textViewEndTimeWork, endTimeWork);
                                    }
                                }

                                //评价评论
                                String pingJiaWenZiContent = data.getEvaluateContent();

                                // Evaluation and feedback are bound last, after every visibility
                                // decision above has been made, because both helpers check
                                // visibility first.
                                final ArrayList<EvaReapirSatisfactionBean> satisfactionListForPj = data.getSatisfactionListForPJ();

                                //显示评价列表数据
                                methodSatisfactionListForPJ(evaluateIsDone, satisfactionListForPj, pingJiaWenZiContent);

                                //回访文字评论
                                ArrayList<EvaReapirSatisfactionBean> satisfactionListForHf = data.getSatisfactionListForHF();

                                String feedBackString = data.getFeedBackContent();

                                //显示回访列表数据
                                methodsatisfactionListForHF(isFeebackValue, feedBackString, satisfactionListForHf);

                            } else {
                                // Shown when the reply has a success code but no `data` object.
                                CommUtils.checkCurrently(RepairdDetailActivity.this, R.drawable.errorrepair, "", "目前暂无数据");
                            }
                        }
                    }

                }

                break;

                case 651: {
                    // A null parse result does nothing. A code other than 20000 goes through
                    // `onError` and the log, and only 20000 starts the closing sequence.
                    SingleObjectTools currentRepairDoDeal = SingleObjectTools
                            .getSingleObject(response.get().toString());
                    if (currentRepairDoDeal != null) {
                        if (currentRepairDoDeal.getCode() != 20000) {
                            apiRequestListener.onError(what, currentRepairDoDeal.getCode(), currentRepairDoDeal.getMessage());
                            apiRequestListener.addLog(what, request, ext, CommUtils.addLogFormatCodeMessage(currentRepairDoDeal.getCode(), currentRepairDoDeal.getMessage()));
                        } else {

                            // Emits 1 then 2 on the main thread, and stops once the activity is
                            // destroyed. 1 posts `EventRepair(280)`, and 2 then finishes the page,
                            // so the event goes out before the page closes.
                            mCompositeDisposable.add(Observable.just(1, 2)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (integer == 1) {
                                                EventBus.getDefault().post(new EventRepair(280));
                                            } else if (integer == 2) {
                                                methodBack();
                                            }
                                        }
                                    }));

                        }
                    }
                }

                default:
                    break;
            }
        }

        @Override
        public void onError(int what, final int code, final String message) {
            // Hands the code and message to `CommTools.errorTokenOrEqument` with the session error
            // activity. The callback shows the error through `CommUtils.onError` when
            // `errorTokenOrEqument` runs it.
            CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                @Override
                public void doSomeThing() {
                    CommUtils.onError(true, RepairdDetailActivity.this, code, message);
                }
            });
        }

    };


    /**
     * 初始化图片展示历史
     */
    private void initGridViewReal(final ArrayList<String> mDatasImageList, NoScrollGridView gridView) {
        // The adapter is built before the null check on the grid, so a null grid just drops the
        // adapter.
        ImageInDetailAdapter adapter = new ImageInDetailAdapter(mDatasImageList);
        if (gridView != null) {
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a cell opens the Album gallery at that index, over the same list,
                    // with selection turned off. The result callback is left empty, so closing the
                    // gallery changes nothing here.
                    Album.gallery(RepairdDetailActivity.this)
                            .checkedList(mDatasImageList)
                            .currentPosition(position)
                            .checkable(false)
                            .widget(
                                    Widget.newLightBuilder(RepairdDetailActivity.this)
                                            .statusBarColor(Color.WHITE)
                                            .title("查看大图")
                                            .build())
                            .onResult(new Action<ArrayList<String>>() {
                                @Override
                                public void onAction(ArrayList<String> result) {
                                }
                            })
                            .start();
                }
            });
        }
    }

    /**
     * @param userPhone 手机号
     *                  <p>
     *                  点击打电话发起回调
     */
    private void methodPhone(final String userPhone) {
        // The click handler is attached only for a non-empty phone. With an empty phone, a handler
        // from an earlier load stays in place.
        if (!TextUtils.isEmpty(userPhone)) {
            layoutContentPhoneRightInRepair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommTools.methodPhone(mActivityInstance, userPhone, mAlertView, mSetting);
                }
            });
        }
    }


    /**
     * A plain grid adapter with one `ImageView` per URL. Row id equals position, and each cell is
     * a square 100 dp on a side.
     */
    private class ImageInDetailAdapter extends BaseAdapter {
        private ArrayList<String> filesReplace = new ArrayList<>();

        public ImageInDetailAdapter(ArrayList<String> files) {
            // Keeps the caller's list reference, so `clearData` also empties the list the caller
            // passed in.
            filesReplace = files;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so a grid given null shows no cells.
            return filesReplace == null ? 0 : filesReplace.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a position at or past the end instead of throwing. Negative
            // positions still reach `get`.
            if (position >= getCount())
                return null;
            return filesReplace.get(position);
        }

        /**
         * Notifies the grid even when the list was already empty, but does nothing at all for a
         * null list.
         */
        public void clearData() {
            if (filesReplace != null) {
                if (!filesReplace.isEmpty()) {
                    filesReplace.clear();
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new `ImageView` is created for every cell instead of reusing `convertView`. That
            // is acceptable for the few photos an order holds.
            ImageView imageView = new ImageView(RepairdDetailActivity.this);
            // Converts 100 dp to pixels using the screen density. For example, a density of 3.0
            // gives 300 by 300 px, and 2.0 gives 200 px.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams((int) (100 * getResources()
                    .getDisplayMetrics().density),
                    (int) (100 * getResources().getDisplayMetrics().density));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String picsIn = filesReplace.get(position);

            // Loads each trimmed URL as a bitmap with a cross-fade. The same error drawable is
            // used for the placeholder, the error case and a null URL.
            GlideApp.with(RepairdDetailActivity.this)
                    .asBitmap()
                    .load(picsIn.trim())
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .fallback(R.drawable.iconerrorone)
                    .error(R.drawable.iconerrorone)
                    .placeholder(R.drawable.iconerrorone)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }
                    });
            return imageView;
        }
    }

    /**
     * 初始化图片展示历史
     */
    private void initGridViewBerfore(final ArrayList<String> mDatasImageList, NoScrollGridView gridView) {
        // Same steps as `initGridViewReal`, but used for the before-work photos. The gallery here
        // is opened from `mActivityInstance`.
        ImageInDetailAdapter adapter = new ImageInDetailAdapter(mDatasImageList);
        if (gridView != null) {
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Album.gallery(mActivityInstance)
                            .checkedList(mDatasImageList)
                            .currentPosition(position)
                            .checkable(false)
                            .widget(
                                    Widget.newLightBuilder(mActivityInstance)
                                            .statusBarColor(Color.WHITE)
                                            .title("查看大图")
                                            .build())
                            .onResult(new Action<ArrayList<String>>() {
                                @Override
                                public void onAction(ArrayList<String> result) {
                                }
                            })
                            .start();
                }
            });
        }
    }

    /**
     * 初始化图片展示历史
     */
    private void initGridViewAfter(final ArrayList<String> mDatasImageList, NoScrollGridView gridView) {
        // Same steps again, used for the after-work photos that appear under the separator text.
        ImageInDetailAdapter adapter = new ImageInDetailAdapter(mDatasImageList);
        if (gridView != null) {
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Album.gallery(mActivityInstance)
                            .checkedList(mDatasImageList)
                            .currentPosition(position)
                            .checkable(false)
                            .widget(
                                    Widget.newLightBuilder(mActivityInstance)
                                            .statusBarColor(Color.WHITE)
                                            .title("查看大图")
                                            .build())
                            .onResult(new Action<ArrayList<String>>() {
                                @Override
                                public void onAction(ArrayList<String> result) {
                                }
                            })
                            .start();
                }
            });
        }
    }


    /**
     * @param propertyRepairBean 物业报修数据
     *                           <p>
     *                           显示电子签字
     */
    private void methodQianZi(PropertyRepairBean propertyRepairBean) {
        // Acts only when the status branch left the signature section visible. An empty signature
        // URL then hides the section, and a non-empty one loads the image.
        if (layoutWeiXiuQianZiWork.getVisibility() == View.VISIBLE) {
            final String imageViewcompleted = propertyRepairBean.getTenantsautographimage();
            if (!TextUtils.isEmpty(imageViewcompleted)) {
                layoutWeiXiuQianZiWork.setVisibility(View.VISIBLE);
                // The image load is skipped once the activity is destroyed, but the tap listener
                // below is still attached.
                if (!mActivityInstance.isDestroyed()) {
                    GlideApp.with(mActivityInstance)
                            .load(imageViewcompleted)
                            .fallback(R.drawable.icon_errorfang)
                            .error(R.drawable.icon_errorfang)
                            .placeholder(R.drawable.icon_errorfang)
                            .into(imageviewQianziwork);
                }
                // Tapping the signature opens it full-size through `CommUtils.methodBigImageView`.
                imageviewQianziwork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommUtils.methodBigImageView(mActivityInstance, imageViewcompleted);//跳转大图
                    }
                });
            } else {
                layoutWeiXiuQianZiWork.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param currentRepair 返修单
     *                      <p>
     *                      处理返修单
     */
    private void methodHandler_Repair_ComeBack(PropertyRepairBean currentRepair) {
        // Rework orders linked to this order. A non-empty list shows the section with a fresh
        // adapter on each load, and a null or empty list hides it.
        final ArrayList<WorkPoolOneClickRepairHistoryBean> repairListComeBack =
                currentRepair.getRepairReworkList();
        if (repairListComeBack != null && !repairListComeBack.isEmpty()) {
            CommUtils.setViewVisible(linearLayoutRepairComBack);
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mActivityInstance.getBaseContext());
            recyclerViewInRepairDetailComeBack.setLayoutManager(layoutManager);
            RepairComBackAdapter repairComBackAdapter = new RepairComBackAdapter(R.layout.repairdetailcomebackadapter, repairListComeBack);
            repairComBackAdapter.closeLoadAnimation();
            if (recyclerViewInRepairDetailComeBack != null) {
                recyclerViewInRepairDetailComeBack.setAdapter(repairComBackAdapter);
                recyclerViewInRepairDetailComeBack.clearAnimation();
                repairComBackAdapter.notifyDataSetChanged();
            }
            repairComBackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WorkPoolOneClickRepairHistoryBean workPoolOneClickRepairHistoryBean =
                            (WorkPoolOneClickRepairHistoryBean) adapter.getItem(position);
                    if (workPoolOneClickRepairHistoryBean != null) {
                        Bundle bundle = new Bundle();
                        // Opens another copy of this activity with flag 881 and the item's
                        // `repairId` as a string. That page hides its own rework list, so this
                        // list goes only one level deep.
                        bundle.putInt("extra_jumpfrom_where", 881);
                        bundle.putString("extra_repair_repairid",
                                String.valueOf(workPoolOneClickRepairHistoryBean.getRepairId()));
                        ActivityUtils.startActivity(bundle, RepairdDetailActivity.class);
                    }
                }
            });
        } else {
            CommUtils.setViewGone(linearLayoutRepairComBack);
        }
    }


}

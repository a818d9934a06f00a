/*
 * Shows the detail of one suggestion. The id and state arrive as intent extras, a GET request
 * fetches the record, and the reply is parsed and written into the bound views. onCreate reads the
 * extras before gainDatas, so the request URL carries the id, and both pull-to-refresh and the
 * no-data button call gainDatas again. Replies pass from httpListener, which checks the HTTP
 * status, to apiRequestSubListener, which checks the body code and fills the views on the main
 * thread through Delivery. The state decides whether the staff feedback block and its images are
 * shown, and tapping any image opens it full size in a gallery.
 */
package com.mimerel.dinggovern.ui.suggestion;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ImageInDetailAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusSuggestions;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestSubListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.SuggestionHandleVo;
import com.mimerel.dinggovern.response.SuggestionsDetailBean;
import com.mimerel.dinggovern.response.SuggestionsDetailTools;
import com.mimerel.dinggovern.response.SuggestionsImageBean;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述:意见建议详情
 */
public class SuggestionsDetailActivity extends ErrorActivity implements ErrorParentSingleListener {

    /**
     * Passed to the dial helper in methodPhone and dropped in onDestroy.
     */
    private PermissionSetting mSetting;
    /**
     * Handed to the dial helper in methodPhone and passed to CommUtils.checkDialog in onDestroy.
     */
    private AlertView mAlertView;

    /**
     * Pull-to-refresh container; the listener set in initViews reloads the detail.
     */
    @BindView(R.id.refreshlayoutinsuggestionsdetail)
    SmartRefreshLayout refreshLayoutInSuggestionsDetail;
    /**
     * Tap target for calling the submitter; it gets a click listener only when the loaded phone is
     * non-empty.
     */
    @BindView(R.id.layoutphonerightinfeedbackdetail)
    RelativeLayout layoutPhoneRightInFeedBackDetail;//打电话

    @BindView(R.id.textsuggestioncategorydetail)
    TextView textViewSuggestionCategoryDetail;//分类详情
    @BindView(R.id.textviewsuggestionsstate)
    TextView textViewSuggestionsState;//建议的状态
    @BindView(R.id.textsuggestioncontentintroduction)
    TextView textViewSuggestionContentIntroduction;//建议内容的介绍
    @BindView(R.id.textviewsuggestionsroomcode)
    TextView textViewSuggestionsRoomCode;//户号的填充
    @BindView(R.id.textviewsuggestiontime)
    TextView textViewSuggestionTime;//显示用户提交建议的时间
    @BindView(R.id.textviewsuggestionpersonname)
    TextView textViewSuggestionPersonName;//显示用户的姓名
    @BindView(R.id.textviewsuggestphone)
    TextView textViewSuggestPhone;//显示用户的电话
    @BindView(R.id.textviewsuggestioncategorybottom)
    TextView textViewSuggestionCategoryBottom;//分类
    @BindView(R.id.textviewsuggestioncontentbottom)
    TextView textViewSuggestionContentBottom;//建议的详情

    /**
     * Wrapper of the submitter's image grid, hidden when the reply holds no images.
     */
    @BindView(R.id.layoutcomplaintimages)
    RelativeLayout layoutComplaintImages;//用户提供的内容图片部分
    @BindView(R.id.gridviewcomplaintimages)
    NoScrollGridView gridViewComplaintImages;//显示用户提交的图片

    /**
     * Staff feedback block, shown only for state 6 and hidden for every other state.
     */
    @BindView(R.id.layoutcontentcallbackcomplate)
    LinearLayout layoutContentCallbackComplate;//已经完成的反馈部分
    @BindView(R.id.textviewsuggestionperson)
    TextView textViewSuggestionPerson;//员工的姓名
    @BindView(R.id.textviewsuggestioncallbacktime)
    TextView textViewSuggestionCallbackTime;//工作人员回馈时间
    @BindView(R.id.textviewsuggestioncallbackfinishtime)
    TextView textViewSuggestionCallbackFinishTime;//反馈完成的时间
    @BindView(R.id.textviewsuggestioncallbackcontent)
    TextView textViewSuggestionCallbackContent;//员工反馈的内容
    /**
     * Wrapper of the staff feedback images, hidden when the finished-image list is null or empty.
     */
    @BindView(R.id.laycontentsuggestioncallbackimage)
    RelativeLayout laycontentSuggestionCallbackImage;//员工反馈所传递的图片
    @BindView(R.id.gridviewemployeefeedbackimages)
    NoScrollGridView gridViewEmployeeFeedBackImages;//展现员工反馈的图片

    /**
     * Read from the extra, then replaced by the id the server returns, so later reloads use the
     * server's value.
     */
    private String extra_suggestionId;//建议Id
    /**
     * Starts at 0, which is also what Bundle.getInt gives when the extra is absent; each
     * successful load overwrites it, and it picks which blocks to show.
     */
    private int extra_suggestions_suggestion_state = 0;//建议状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        mSetting = new PermissionSetting(this);
        // Must run before gainDatas, because the request URL is built from the suggestion id read
        // here.
        processExtraData();
        // Runs before the request, so the loading state is in place when request 789 later calls
        // loadingGone.
        initloading();
        initViews();
        gainDatas();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolbarHelper) {//设置toolbar样式等
        mToolbarHelper.setLayoutSao(false, null);
        mToolbarHelper.setTitle("提交详情");
        // Only the left back button is enabled; it finishes the activity through methodBack.
        mToolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        mToolbarHelper.setLayoutClose(false, "", null);
        mToolbarHelper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View v) {
        // Retry from the no-data view repeats the same fetch.
        gainDatas();
    }

    @Override
    protected void initViews() {
        //下拉刷新
        refreshLayoutInSuggestionsDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout _refreshLayout) {
                // The reload runs on the layout's message queue and finishRefresh follows at once,
                // so the refresh header closes as soon as the request starts, not when the reply
                // arrives.
                _refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        _refreshLayout.finishRefresh();//传入false表示刷新失败
                    }
                });
            }
        });
    }

    @Override
    protected void gainDatas() {
        // Without a connection no request is made, and netWorkError handles the screen instead.
        if (NetworkUtils.isConnected()) {//网络连接成功
            getServerDatas(extra_suggestionId);
        } else {//网络连接错误
            netWorkError();
        }
    }

    //查询意见建议详情
    private void getServerDatas(String _suggestionId) {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getSuggestionDetailByCustomerId() + File.separator + _suggestionId, RequestMethod.GET);
        // The what code 789 is the only one apiRequestSubListener acts on, so a different code
        // here would leave the reply unhandled.
        startRequest(789, mRequest, null, httpListener, true, true);
    }

    /**
     * Second stage of reply handling, reached from httpListener only after an HTTP 200; every
     * branch acts only on what 789.
     */
    private ApiRequestSubListener apiRequestSubListener = new ApiRequestSubListener() {//网络请求结果
        @Override
        public void onStart(int _what) {
            if (_what == 789) {//查询意见建议详情
                loadingGone();
            }
        }

        @Override
        public void onSuccess(int _what, Response _response, Request _request, Map _addLogUrlParams) {
            if (_what == 789) {//查询意见建议详情

                // The raw JSON text is parsed into a wrapper; a null wrapper ends handling with no
                // change to the views.
                final SuggestionsDetailTools mDgjDatas = SuggestionsDetailTools.getSuggestionsDetailTools(_response.get().toString());
                if (mDgjDatas != null) {
                    // 20000 is the body's success code; any other code goes to onError and the
                    // request log instead.
                    if (mDgjDatas.getCode() == 20000) {//成功

                        // Calling onStart here hides the loading view only once a success body has
                        // arrived.
                        onStart(_what);
                        final SuggestionsDetailBean suggestionsDetailBean = mDgjDatas.getData();
                        if (suggestionsDetailBean != null) {
                            // Both extras are overwritten with server values, so a refresh fetches
                            // the id the server returned, and the state test below uses the
                            // current state.
                            extra_suggestionId = suggestionsDetailBean.getSuggestionId();//建议id
                            extra_suggestions_suggestion_state = suggestionsDetailBean.getSuggestionState();//建议状态
                            final String categoryName = suggestionsDetailBean.getCategoryName();//分类
                            final String content = suggestionsDetailBean.getContent();//内容的详情
                            final String statusName = suggestionsDetailBean.getStatusName();//状态
                            final String houseNo = suggestionsDetailBean.getHouseNo();//户号;
                            final String createTime = suggestionsDetailBean.getCreateTime();//创建时间
                            final String nickName = suggestionsDetailBean.getNickName();//姓名
                            final String phone = suggestionsDetailBean.getPhone();//电话
                            final ArrayList<SuggestionsImageBean> complaintImageBeanArrayList = suggestionsDetailBean.getSuggestionImgList();
                            // Delivery posts the view updates to the main thread, because views
                            // must be changed there.
                            Delivery.getInstance().post(new Runnable() {//主线程
                                @Override
                                public void run() {
                                    CommUtils.setText(textViewSuggestionCategoryDetail, categoryName);
                                    CommUtils.setText(textViewSuggestionsState, statusName);
                                    CommUtils.setText(textViewSuggestionContentIntroduction, content);
                                    CommUtils.setText(textViewSuggestionsRoomCode, houseNo);
                                    CommUtils.setText(textViewSuggestionTime, createTime);
                                    CommUtils.setText(textViewSuggestionPersonName, nickName);
                                    CommUtils.setText(textViewSuggestPhone, phone);
                                    // Attaches the dial listener when the phone is non-empty,
                                    // otherwise shows a short toast.
                                    methodPhone(phone);
                                    CommUtils.setText(textViewSuggestionCategoryBottom, categoryName);
                                    CommUtils.setText(textViewSuggestionContentBottom, content);
                                    // The image block is shown only for a non-empty list, and each
                                    // bean adds its image URL, so two beans give a two-cell grid.
                                    if (complaintImageBeanArrayList != null && !complaintImageBeanArrayList.isEmpty()) {
                                        CommUtils.setViewVisible(layoutComplaintImages);
                                        ArrayList<String> mDatasImageList = new ArrayList<>();
                                        for (SuggestionsImageBean complaintImageBean : complaintImageBeanArrayList) {
                                            mDatasImageList.add(complaintImageBean.getImgUrl());
                                        }
                                        initGridView(mDatasImageList, gridViewComplaintImages);
                                    } else {
                                        CommUtils.setViewGone(layoutComplaintImages);
                                    }
                                }
                            });
                            // Read outside the posted runnable, so the runnable captures it as a
                            // final local.
                            final ArrayList<SuggestionsImageBean> suggestionFinishImgList = suggestionsDetailBean.getSuggestionFinishImgList();
                            // Branches on state: 1 or 2 hides the feedback block, 6 shows it with
                            // the handler's data, and any other value hides it too.
                            if (extra_suggestions_suggestion_state == 1 || extra_suggestions_suggestion_state == 2) {
                                CommUtils.setViewGone(layoutContentCallbackComplate);
                            } else if (extra_suggestions_suggestion_state == 6) {//已完成真正的反馈
                                Delivery.getInstance().post(new Runnable() {//主线程
                                    @Override
                                    public void run() {
                                        CommUtils.setViewVisible(layoutContentCallbackComplate);
                                        // A missing handle object leaves the four feedback texts
                                        // unchanged while the block is still shown.
                                        SuggestionHandleVo suggestionHandleVo = suggestionsDetailBean.getSuggestionHandleVo();
                                        if (suggestionHandleVo != null) {
                                            String handleTime = suggestionHandleVo.getHandleTime();//反馈的时间
                                            String finishTime = suggestionHandleVo.getFinishTime();//完成的时间
                                            String solveContent = suggestionHandleVo.getSolveContent();//如何解决的
                                            String solveCustomerName = suggestionHandleVo.getSolveCustomerName();//反馈人
                                            CommUtils.setText(textViewSuggestionPerson, solveCustomerName);
                                            CommUtils.setText(textViewSuggestionCallbackTime, handleTime);
                                            CommUtils.setText(textViewSuggestionCallbackFinishTime, finishTime);
                                            CommUtils.setText(textViewSuggestionCallbackContent, solveContent);
                                        }
                                        if (suggestionFinishImgList != null && !suggestionFinishImgList.isEmpty()) {
                                            CommUtils.setViewVisible(laycontentSuggestionCallbackImage);
                                            ArrayList<String> mDatasImageList = new ArrayList<>();
                                            for (SuggestionsImageBean suggestionsImageBean : suggestionFinishImgList) {
                                                // Null entries are skipped, so the grid holds only
                                                // real URLs.
                                                if (suggestionsImageBean != null) {
                                                    mDatasImageList.add(suggestionsImageBean.getImgUrl());
                                                }
                                            }
                                            initGridView(mDatasImageList, gridViewEmployeeFeedBackImages);
                                        } else {
                                            CommUtils.setViewGone(laycontentSuggestionCallbackImage);
                                        }
                                    }
                                });
                                // Posts what 790 with the suggestion id on the default EventBus
                                // for any subscriber; this is sent only for state 6.
                                EventBus.getDefault().post(new EventBusSuggestions(790, extra_suggestionId));
                            } else {//隐藏反馈部分
                                if (layoutContentCallbackComplate != null) {
                                    layoutContentCallbackComplate.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {//失败的返回数据
                        if (apiRequestSubListener != null) {
                            // Forwards the body's code and message to onError, which does nothing
                            // here, then writes a log entry with them.
                            apiRequestSubListener.onError(_what, mDgjDatas.getCode(), mDgjDatas.getMessage());
                            apiRequestSubListener.addLog(_what, _request, _addLogUrlParams, CommUtils.addLogFormatCodeMessage(mDgjDatas.getCode(), mDgjDatas.getMessage()));
                        }
                    }
                }
            }
        }

        @Override
        public void onError(int _what, int _code, String _message) {

        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int _what, Response<JSONObject> _response, Request<JSONObject> _request, Map<String, Object> _addLogUrlParams) {
            // Only a 200 status reaches body parsing; any other status is handled like a lost
            // connection.
            if (_response.getHeaders().getResponseCode() == 200) {
                apiRequestSubListener.onSuccess(_what, _response, _request, _addLogUrlParams);
            } else {//网络连接错误
                netWorkError();
            }
        }

        @Override
        public void onFailed(int _what, Response<JSONObject> _response, Request<JSONObject> _request, Map<String, Object> _addLogUrlParams) {
            // Transport failures go to the shared failure handler with this activity and code 201.
            CommUtils.onFailed((ErrorActivity) mActivityInstance, 201, _response);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the permission helper reference after the base class has torn down.
        if (mSetting != null) {
            mSetting = null;
        }
        CommUtils.checkDialog(mAlertView);
    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive, so a repeated back press does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestions_detail;
    }

    @Override
    public void processExtraData() {
        Bundle extras = getIntent().getExtras();
        // Missing extras leave the id null and the state at 0.
        if (extras != null) {
            extra_suggestionId = extras.getString("extra_suggestions_suggestionid");//建议id
            extra_suggestions_suggestion_state = extras.getInt("extra_suggestions_suggestion_state");//状态
        }
    }

    /**
     * Binds a new adapter over the URL list to the grid; a null grid makes the call do nothing.
     */
    private void initGridView(ArrayList<String> mDatasImageList, NoScrollGridView noScrollGridView) {
        ImageInDetailAdapter imagInDetailsAdapter = new ImageInDetailAdapter(mActivityInstance, mDatasImageList);
        if (noScrollGridView != null) {
            noScrollGridView.setAdapter(imagInDetailsAdapter);
            imagInDetailsAdapter.notifyDataSetChanged();
            // A tap opens the whole list in a read-only gallery at the tapped index, for example
            // the third cell opens at position 2; the list the gallery returns is ignored.
            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Album.gallery(mActivityInstance)
                            .checkedList(mDatasImageList)
                            .currentPosition(position)
                            .checkable(false)
                            .widget(Widget.newLightBuilder(mActivityInstance).statusBarColor(Color.WHITE).title("查看大图").build())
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
     * An empty or null phone sets no listener and shows a toast; otherwise a tap hands the number,
     * the dialog and the permission helper to CommTools.methodPhone.
     */
    private void methodPhone(String _userPhone) {
        if (!TextUtils.isEmpty(_userPhone)) {
            layoutPhoneRightInFeedBackDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //意见建议
                    CommTools.methodPhone(mActivityInstance, _userPhone, mAlertView, mSetting);
                }
            });
        } else {
            CommUtils.displayToastShort(mActivityInstance, "未获取到电话信息");
        }
    }
}

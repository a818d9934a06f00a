/*
 * Shows the current community's face-authentication members as a paged list. The list is fetched
 * with POST request 729 and rows are deleted with POST request 726, both sent through startRequest
 * with httpListener. httpListener passes only HTTP 200 replies to apiRequestListener, which parses
 * the JSON, appends rows to mDatasResources, stores the next page number in paginationPass and
 * routes failures to its own onError. Every full reload (first load, pull-to-refresh, retry, a
 * successful delete, the add/edit EventBus message) resets paginationPass to 1 and empties the
 * list before asking for page 1. Load-more asks for whatever page the last reply named.
 */
package com.mimerel.dinggovern.ui.face;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.FaceCollectionAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusFromFaceAddSubmit;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.FaceCollectionBean;
import com.mimerel.dinggovern.response.FaceCollectionOutside;
import com.mimerel.dinggovern.response.FaceCollectionTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 人脸采集
 */
public class FaceCollectionActivity extends ErrorActivity implements ErrorParentListener {
    //recyclerview
    @BindView(R.id.recyclerviewinfacecollection)
    SwipeRecyclerView recyclerViewInFacecollection;
    //refresh
    @BindView(R.id.refreshlayoutinfacecollection)
    SmartRefreshLayout refreshLayoutInFacecollection;

    //message
    private String messageNull = "暂无信息";

    //adapter
    private FaceCollectionAdapter faceCollectionAdapter;

    //alert
    private AlertView mAlertView;

    //datas
    private ArrayList<FaceCollectionBean> mDatasResources = new ArrayList<>();
    //paginationpass
    private int paginationPass = 1;

    //jumpfromflag
    private int jumpFromFlag;

    /**
     * The order matters here. Extras are read first. The loading view and the list are set up
     * before gainDatas, so the adapter exists when the first page arrives. EventBus registration
     * is guarded because registering a subscriber that is already registered throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets vector drawables be loaded from resources by the compat widgets on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mActivityInstance = this;

        processExtraData();

        initloading();

        initViews();

        gainDatas();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the caller's "extra_jumpfrom_where" int. Bundle.getInt yields 0 when the key is
     * absent, and the field keeps its default 0 when the intent has no extras at all.
     */
    @Override
    public void processExtraData() {
        Bundle _bundle = getIntent().getExtras();
        if (_bundle != null) {
            jumpFromFlag = _bundle.getInt("extra_jumpfrom_where");
        }
    }

    /**
     * Runs on every resource lookup, so each lookup rechecks the font scale. Any value other than
     * 1, for example a user setting of 1.15, is replaced by a freshly defaulted Configuration,
     * which keeps this screen's text sizes independent of the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }

        return resources;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_collection;
    }

    /**
     * The toolbar gets a back button that finishes the screen and a right-side "添加" action; the
     * setLayoutSao and close areas are switched off by passing false.
     */
    @Override
    protected void initToolBar(ToolbarHelper _toolbarHelper) {
        _toolbarHelper.setLayoutSao(false, null);
        //title
        _toolbarHelper.setTitle("人脸认证");
        //back
        _toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        //close
        _toolbarHelper.setLayoutClose(false, "", null);
        //right word
        _toolbarHelper.setLayoutRight(true, 1, "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转人脸添加或编辑
                Bundle mBundle = new Bundle();

                // Opens FaceAddSubmitActivity with an empty bundle. This list is not reloaded when
                // that screen returns, but when an EventBusFromFaceAddSubmit carrying message 728
                // arrives.
                ActivityUtils.startActivity(mBundle, FaceAddSubmitActivity.class);
            }
        });
    }

    /**
     * Retry from the no-data view does a full reload from page 1 rather than repeating the last
     * requested page.
     */
    @Override
    protected void onClickNodata(View _view) {
        gainDatas();
    }

    @Override
    protected void initViews() {
        recyclerViewInFacecollection.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter is given mDatasResources. Every later update clears or appends to this same
        // list and then calls notifyDataSetChanged.
        faceCollectionAdapter = new FaceCollectionAdapter(R.layout.facecollectionadapter, mDatasResources);
        /**
         * menu
         */
        recyclerViewInFacecollection.setSwipeMenuCreator(swipeMenuCreator);
        // The menu creator and menu click listener are set before setAdapter, which is the order
        // the swipe library expects.
        recyclerViewInFacecollection.setOnItemMenuClickListener(menuItemClickListener);
        recyclerViewInFacecollection.setAdapter(faceCollectionAdapter);
        faceCollectionAdapter.notifyDataSetChanged();
        //itemclick
        faceCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Plain taps on a row do nothing; only a long press, the swipe menu and the head image
            // react.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //itemlongclick -- dialog 对话框
        faceCollectionAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FaceCollectionBean bean = (FaceCollectionBean) adapter.getItem(position);
                if (bean != null) {
                    // A long press has no swipe bridge, so null is passed and the dialog skips
                    // closing a menu.
                    method_showAlert(null, bean);
                }
                // Returning true consumes the long press, so it is not also delivered as an
                // ordinary click.
                return true;
            }
        });
        //itemchildclick
        faceCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //双击
                if (DoubleClickListener.isFastDoubleClick()) {
                    // Drops taps that come too soon after the previous one, so a quick double tap
                    // cannot open the viewer twice.
                    return;
                }

                //判断url
                FaceCollectionBean bean = (FaceCollectionBean) adapter.getItem(position);
                // Rows without a picture URL open nothing.
                if (TextUtils.isEmpty(bean.getPicUrl())) {
                    return;
                }

                ArrayList<String> imagePick = new ArrayList<>();
                imagePick.add(((FaceCollectionBean) adapter.getItem(position)).getPicUrl());

                // Only the head image opens the viewer. It receives a one-item list, so
                // currentPosition 0 is that picture, and checkable(false) removes selection
                // because the viewer is only for looking.
                if (view.getId() == R.id.imageviewheadinfoface) {
                    //只显示当前这一张图片
                    GalleryWrapper galleryWrapper = Album.gallery(FaceCollectionActivity.this).
                            checkedList(imagePick);
                    ((GalleryWrapper) ((GalleryWrapper) ((GalleryWrapper)
                            galleryWrapper.currentPosition(0)).checkable(false)).
                            widget(Widget.newLightBuilder(FaceCollectionActivity.this)
                                    .statusBarColor(Color.WHITE)
                                    .title("查看大图")
                                    .build())).
                            onResult(new Action<ArrayList<String>>() {
                                // A view-only gallery returns nothing useful, so the result is
                                // ignored.
                                @Override
                                public void onAction(ArrayList<String> result) {

                                }
                            }).start();
                }
            }
        });
        /**
         * refresh
         */
        refreshLayoutInFacecollection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The work is posted to the layout's queue. It resets to page 1, empties the list
                // and redraws before requesting. The refresh animation is ended right after
                // sending, not when the reply arrives.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        paginationPass = 1;

                        if (mDatasResources != null && !mDatasResources.isEmpty()) {
                            mDatasResources.clear();
                        }

                        if (faceCollectionAdapter != null) {
                            faceCollectionAdapter.notifyDataSetChanged();
                        }

                        getServerDatas(paginationPass);

                        refreshlayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the page the last successful reply stored. For example, after
                        // page 1 answered with next page 2, this asks for page 2. The spinner is
                        // closed right after the request is sent.
                        getServerDatas(paginationPass);

                        refreshlayout.finishLoadMore();
                    }
                });
            }
        });
    }

    /**
     * alertview -- dialog
     */
    private void method_showAlert(final SwipeMenuBridge menuBridge, final FaceCollectionBean faceCollectionBean) {
        // Builds a confirmation dialog naming the member, "确定要删除" + trueName + "吗？", and leaves
        // the name out when it is empty. Deleting the row needs the confirmation; neither entry
        // point deletes directly.
        CommUtils.checkDialog(mAlertView);

        mAlertView = new AlertView(null, "确定要删除" + (TextUtils.isEmpty(faceCollectionBean.getTrueName()) ? "" : faceCollectionBean.getTrueName()) + "吗？", "取消", new String[]{"删除"}, null, FaceCollectionActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The dialog is dismissed first, whichever button was pressed.
                if (mAlertView != null && mAlertView.isShowing()) {
                    mAlertView.dismiss();
                }

                //-1 为取消
                if (position != -1) {
                    // A non-cancel position can only come from the single "删除" button. When the
                    // dialog came from a swipe, the menu is closed before the request is sent.
                    if (menuBridge != null) {
                        menuBridge.closeMenu();
                    }

                    //删除
                    method_delete(faceCollectionBean.getpId(), faceCollectionBean.getCustomerId(), faceCollectionBean.getIsVisitor());
                }
            }
        });

        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * swipemenucreator
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        // Runs for every row regardless of viewType. It adds one red "删除" item on the right, dp_70
        // wide and as tall as the row, and no left menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(FaceCollectionActivity.this);
            deleteItem.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_red));
            deleteItem.setText("删除");
            deleteItem.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
            deleteItem.setTextSize(16);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Full reload: page 1, empty list, redraw, then one request. When offline, no request is sent;
     * the network error view is shown and load-more is switched off, so nobody can page an empty
     * list.
     */
    @Override
    protected void gainDatas() {
        paginationPass = 1;

        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }

        if (faceCollectionAdapter != null) {
            faceCollectionAdapter.notifyDataSetChanged();
        }

        //判断网络
        if (NetworkUtils.isConnected()) {
            getServerDatas(paginationPass);
        } else {
            netWorkError();

            setEnableLoadmore(refreshLayoutInFacecollection, false);
        }
    }

    /**
     * 删除
     *
     * @param pId
     * @param customerId
     * @param isVisitor
     */
    private void method_delete(String pId, String customerId, int isVisitor) {
        // Sends the row's pId, customerId and isVisitor, plus the session's community id, as a
        // JSON body. The reply arrives as code 726 in apiRequestListener.onSuccess, where success
        // triggers a full reload instead of removing the row locally.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().deleteAuthMember(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("pId", pId);
        params.put("customerId", customerId);
        params.put("isVisitor", isVisitor);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        //726 删除
        startRequest(726, request, params, httpListener, true, true);
    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive, so a late back tap does nothing.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Used when a 20000 list reply has no data object. It switches off load-more and shows the
     * empty placeholder with messageNull.
     */
    @Override
    public void methodPageNull() {
        //取消上拉加载更多
        setEnableLoadmore(refreshLayoutInFacecollection, false);

        CommUtils.checkCurrently(this, R.drawable.errorfamily, messageNull, "目前暂无数据");
    }

    /**
     * getServerDatas
     */
    private void getServerDatas(int pagination) {
        // Each call sends one code-729 request for the given page: 1 for reloads and
        // paginationPass for load-more. Rows are appended on success, so a caller that wants a
        // fresh list must clear mDatasResources first.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAuthMembers(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("communityId", _sessionErrorActivity.getCommunityId());
        params.put("pagination", pagination);
        request.setDefineRequestBodyForJson(JSON.toJSONString(params));
        //729 列表
        startRequest(729, request, params, httpListener, true, true);
    }

    /**
     * Runs on the main thread because it touches the list and the adapter. Message 728 repeats the
     * gainDatas reload; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadFromAddSubmit(EventBusFromFaceAddSubmit _busFromFaceAddSubmit) {
        if (_busFromFaceAddSubmit != null) {
            switch (_busFromFaceAddSubmit.getMessage()) {
                //728 添加或编辑成功
                case 728:
                    paginationPass = 1;

                    if (mDatasResources != null && !mDatasResources.isEmpty()) {
                        mDatasResources.clear();
                    }

                    if (faceCollectionAdapter != null) {
                        faceCollectionAdapter.notifyDataSetChanged();
                    }

                    if (NetworkUtils.isConnected()) {
                        getServerDatas(paginationPass);
                    } else {
                        netWorkError();

                        setEnableLoadmore(refreshLayoutInFacecollection, false);
                    }

                    break;
            }
        }
    }

    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        // Looks the row up by the position argument. It opens the delete dialog only for
        // right-side menu clicks and passes the bridge, so the menu can be closed after a
        // confirmed delete.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            //规定左侧或是右侧，以及哪个位置
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getPosition();

            if (faceCollectionAdapter != null) {
                FaceCollectionBean bean = faceCollectionAdapter.getData().get(position);

                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    method_showAlert(menuBridge, bean);
                }
            }
        }
    };

    /**
     * apiRequestListener
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String message) {
            CommUtils.addLog(what, request, params, message);
        }

        @Override
        public void onStart(int what) {
            // Only the list request reacts here: the loading view is hidden and load-more is
            // enabled again. onSuccess calls this for each 20000 list reply, so a page that then
            // turns out empty switches load-more back off right after.
            switch (what) {
                case 729:
                    loadingGone();
                    setEnableLoadmore(refreshLayoutInFacecollection, true);

                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 726:
                    // Delete reply. Code 20000 means success and triggers a full reload from page
                    // 1. Any other code goes to onError, and a body that cannot be parsed is
                    // ignored.
                    SingleObjectTools _singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());

                    if (_singleObjectTools != null) {
                        if (_singleObjectTools.getCode() == 20000) {
                            CommUtils.displayToastShort(mActivityInstance, "删除成功~");

                            gainDatas();
                        } else {
                            apiRequestListener.onError(what, _singleObjectTools.getCode(), _singleObjectTools.getMessage());
                        }
                    }

                    break;
                case 729:
                    // List reply, worked through: page 1 returns 10 rows with next page 2, so the
                    // list holds 10 rows and paginationPass becomes 2. If page 2 then returns no
                    // rows, load-more is switched off, and because rows are still shown onError
                    // reports messageNull without the placeholder.
                    FaceCollectionTools faceCollectionTools = FaceCollectionTools.getFaceCollectionTools(response.get().toString());

                    if (faceCollectionTools != null) {
                        if (faceCollectionTools.getCode() == 20000) {
                            onStart(what);

                            FaceCollectionOutside faceCollectionOutside = faceCollectionTools.getData();

                            if (faceCollectionOutside != null) {
                                ArrayList<FaceCollectionBean> resourcesTemp = faceCollectionOutside.getDataList();

                                // Non-empty pages are appended to the existing rows. An empty page
                                // stops load-more and reports messageNull; onError shows the no-data
                                // state only when nothing is listed.
                                if (resourcesTemp != null && !resourcesTemp.isEmpty()) {
                                    mDatasResources.addAll(resourcesTemp);
                                } else {
                                    setEnableLoadmore(refreshLayoutInFacecollection, false);
                                    apiRequestListener.onError(
                                            what,
                                            faceCollectionTools.getCode(),
                                            messageNull);
                                }

                                //pagination
                                paginationPass = faceCollectionOutside.getNextPagination();
                            } else {
                                // A 20000 reply with no data object shows the empty placeholder
                                // and then also goes through onError.
                                methodPageNull();
                                apiRequestListener.onError(
                                        what,
                                        faceCollectionTools.getCode(),
                                        faceCollectionTools.getMessage());
                            }

                            // A single redraw after either branch shows the appended rows or the
                            // emptied list.
                            if (faceCollectionAdapter != null) {
                                faceCollectionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            //ERROR
                            apiRequestListener.onError(
                                    what,
                                    faceCollectionTools.getCode(),
                                    faceCollectionTools.getMessage());
                            //打印日志
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(faceCollectionTools.getCode(), faceCollectionTools.getMessage()));
                        }
                    } else {
                        // A body that cannot be parsed is treated like a network problem: the
                        // error view is shown and load-more is turned off.
                        netWorkError();

                        //取消上拉加载更多
                        setEnableLoadmore(refreshLayoutInFacecollection, false);
                    }

                    break;
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            switch (what) {
                case 726:
                    // Both request codes hand the code and message to
                    // CommTools.errorTokenOrEqument, with a callback that finally shows the error
                    // through CommUtils.onError.
                    CommTools.errorTokenOrEqument(FaceCollectionActivity.this.mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, FaceCollectionActivity.this, code, message);
                        }
                    });

                    break;
                case 729:
                    // For the list, an empty list gets the no-data placeholder and load-more
                    // turned off, and false is passed to CommUtils.onError. When rows are already
                    // shown they stay visible and true is passed instead.
                    if (mDatasResources.isEmpty()) {
                        //取消上拉加载更多
                        setEnableLoadmore(refreshLayoutInFacecollection, false);

                        //提示现无任何数据
                        CommUtils.checkCurrently(FaceCollectionActivity.this, R.drawable.errorfamily, messageNull, "目前暂无数据");

                        CommTools.errorTokenOrEqument(FaceCollectionActivity.this.mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(false, FaceCollectionActivity.this, code, message);
                            }
                        });
                    } else {
                        CommTools.errorTokenOrEqument(FaceCollectionActivity.this.mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(true, FaceCollectionActivity.this, code, message);
                            }
                        });
                    }

                    break;
            }
        }
    };

    /**
     * httpListener
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 replies are parsed. For any other status the list shows the network
            // error view and stops load-more, while a delete only shows a short toast and leaves
            // the list unchanged.
            if (response.getHeaders().getResponseCode() == HttpURLConnection.HTTP_OK) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                if (what == 729) {
                    netWorkError();

                    //取消上拉加载更多
                    setEnableLoadmore(refreshLayoutInFacecollection, false);
                } else {
                    //ERROR
                    CommUtils.displayToastShort(FaceCollectionActivity.this, "连接失败，请稍后重试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures go to CommUtils.onFailed with a different number per request: 202
            // for delete and 201 for the list.
            switch (what) {
                case 726:
                    CommUtils.onFailed(FaceCollectionActivity.this, 202, response);

                    break;
                case 729:
                    CommUtils.onFailed(FaceCollectionActivity.this, 201, response);

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets paging, empties the shared list and drops the adapter, so nothing held here
        // outlives the screen.
        paginationPass = 1;

        if (mDatasResources != null && !mDatasResources.isEmpty()) {
            mDatasResources.clear();
        }

        if (faceCollectionAdapter != null) {
            faceCollectionAdapter.notifyDataSetChanged();

            faceCollectionAdapter = null;
        }

        // Pairs with the registration in onCreate, so a later 728 message does not reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

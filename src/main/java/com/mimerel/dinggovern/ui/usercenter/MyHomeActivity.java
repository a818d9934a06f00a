/*
 * Shows the user's bound houses for the current community in a pull-to-refresh list, with a header
 * card above the rows and an empty-state footer. onCreate reads the caller flag, builds the header
 * and adapter, then calls gainDatas, which posts a JSON request. The response passes from
 * httpListener to apiRequestListener, which either fills mDataResources and refreshes the adapter
 * or falls back to netWorkErrorReplace. mDataResources is the list the adapter shows, so every
 * path clears or fills it and then notifies the adapter. Pull-to-refresh, the no-data retry and an
 * EventHouseAuth event with message 264 all reload through gainDatas.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventHouseAuth;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.HouseAuthBean;
import com.mimerel.dinggovern.response.HouseAuthTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.DividerItemDecorationLine;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的家
 *
 */
public class MyHomeActivity extends ErrorActivity {
    @BindView(R.id.refreshLayoutinhose)
    SmartRefreshLayout refreshLayoutinhose;
    @BindView(R.id.recyclerviewinhouse)
    SwipeRecyclerView recyclerViewInHouse;
    private TextView textViewTitledesNum;
    private AlertView mAlertView;
    //来自不同的地方
    private int jumpFromFlag;
    /**
     * Text shown in the empty-state view that getTwoHeaderView builds.
     */
    private String messageNull = "您还没有已添加的房屋~";
    private HouseAuthedAdapter houseAuthedAdapter;
    /**
     * Handed to houseAuthedAdapter in initViews; onSuccess and netWorkErrorReplace clear or fill
     * it and then call notifyDataSetChanged.
     */
    private ArrayList<HouseAuthBean> mDataResources = new ArrayList<>();
    /**
     * Swipe-menu click handler: a tap on a left or right menu closes the menu and asks for delete
     * confirmation for the tapped house.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // adapterPosition counts the header row, so the header count is subtracted to get the
            // data index; with one header, position 3 maps to item 2.
            HouseAuthBean yYDLieBiaoResponse = houseAuthedAdapter.getItem(adapterPosition - houseAuthedAdapter.getHeaderLayoutCount());
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION || direction == SwipeRecyclerView.LEFT_DIRECTION) {
                menuBridge.closeMenu();
                method_showAlert(menuBridge, yYDLieBiaoResponse, adapterPosition);
            }
        }
    };

    /**
     * 菜单创建器
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // Builds a single red "删除" item, 70dp wide and as tall as the row.
            SwipeMenuItem menu = new SwipeMenuItem(MyHomeActivity.this);
            menu.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_red));
            menu.setText("删除");
            menu.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
            menu.setWidth(width);
            menu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Rows whose view type is 1 get no menu; every other row gets this same item on both
            // its right and its left side.
            if (viewType != 1) {
                rightMenu.addMenuItem(menu);// 在Item右侧添加一个菜单。
                leftMenu.addMenuItem(menu);
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processExtraData runs first so jumpFromFlag is set before any back action; initViews
        // runs before gainDatas so the header count view and the adapter exist when the response
        // is handled.
        processExtraData();
        initloading();
        initViews();
        gainDatas();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any font scale other than 1 replaces the whole configuration with defaults, so text
        // sizes follow the layout and not the system font setting; this resets every configuration
        // field, not only fontScale.
        if (configuration.fontScale != 1) {
            //防止系统字体影响到布局
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 接收数据处理
     */
    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields 0, which checkFinish treats like any caller other than 304.
            jumpFromFlag = bundle.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setLayoutSao(false, null);
        helper.setTitle("我的房屋");
        // The toolbar back arrow shares methodBack with the hardware back key.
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
    public void onClickNodata(View view) {
        // The retry action on the no-data view reloads the list.
        gainDatas();
    }

    @Override
    public void initViews() {
        View headerView;
        // Inflating against the list's parent with attachToRoot false gives the header layout
        // params from that parent without adding it there; with no parent the layout is inflated
        // without a root.
        if (!ObjectUtils.isEmpty(((ViewGroup) recyclerViewInHouse.getParent()))) {
            headerView = CommUtils.getLayoutInflater(this).inflate(R.layout.myhouseheader, ((ViewGroup) recyclerViewInHouse.getParent()), false);
        } else {
            headerView = CommUtils.getLayoutInflater(this).inflate(R.layout.myhouseheader, null);
        }
        //小区名称
        TextView textViewNameCommunity = headerView.findViewById(R.id.textviewnamecommunity);
        //图标
        ImageView comtycurcer = headerView.findViewById(R.id.imagecommunity);
        RoundTextView roundTextViewLook = headerView.findViewById(R.id.buttonauth);
        //标题栏个数
        textViewTitledesNum = headerView.findViewById(R.id.textviewtitledesnum);
        roundTextViewLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HomeFragmentActivity with extra_jumpfrom_where set to 724, the same key
                // this activity reads in processExtraData.
                Bundle bundle = new Bundle();
                //来自于房屋绑定跳转
                bundle.putInt("extra_jumpfrom_where", 724);
                ActivityUtils.startActivity(bundle, HomeFragmentActivity.class);
            }
        });
        //更换小区名称
        CommUtils.setText(textViewNameCommunity, _sessionErrorActivity.getShopInfoOrCommunityName());
        // The count shows "0" until a successful response sets the real size.
        method_titledesNum("0");
        // Loads a local drawable with a cross-fade; placeholder, error and fallback all use the
        // same image, so the icon appears whatever the load outcome.
        GlideApp.with(this).asBitmap()
                .load(R.drawable.comtycur)
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.drawable.comtycur)
                .error(R.drawable.comtycur)
                .fallback(R.drawable.comtycur)
                .into(new BitmapImageViewTarget(comtycurcer) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
        // The header is added to the adapter but is not part of mDataResources, which is why
        // positions are shifted by getHeaderLayoutCount in the menu handler.
        houseAuthedAdapter = new HouseAuthedAdapter(R.layout.houseauthed, mDataResources);
        houseAuthedAdapter.addHeaderView(headerView);
        recyclerViewInHouse.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线。
        DividerItemDecorationLine divider = new DividerItemDecorationLine(this);
        recyclerViewInHouse.addItemDecoration(divider);
        recyclerViewInHouse.setAdapter(houseAuthedAdapter);
        houseAuthedAdapter.notifyDataSetChanged();
        refreshLayoutinhose.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload is posted to the layout's message queue, and finishRefresh is called
                // right after gainDatas returns, not from the response callbacks.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        //刷新操作，下拉刷新
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });

            }
        });
    }

    /**
     * 显示提示对话框
     */
    private void method_showAlert(final SwipeMenuBridge menuBridge, HouseAuthBean yyDlieBiao, final int adapterPosition) {
        // Any earlier dialog is handed to checkDialog before a new one replaces mAlertView.
        CommUtils.checkDialog(mAlertView);
        // The message is "确定要删除" followed by the shop name, or nothing when the name is empty,
        // then "吗？".
        mAlertView = new AlertView(null, "确定要删除" + (TextUtils.isEmpty(yyDlieBiao.getShopName()) ? "" : yyDlieBiao.getShopName()) + "吗？", "取消", new String[]{"删除"}, null, this, AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (mAlertView != null && mAlertView.isShowing()) {
                    mAlertView.dismiss();
                }
                //-1 为取消
                if (position != -1) {
                    // Confirming only closes the swipe menu; no request is sent and the list is
                    // not changed here.
                    menuBridge.closeMenu();
                }

            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 我的房屋信息（份）
     */
    private void method_titledesNum(String num) {
        // For "3" the header reads "房屋信息（3）".
        StringBuffer stringBuffer = new StringBuffer("房屋信息（");
        stringBuffer.append(num).append("）");
        // The view is null until initViews has run.
        if (textViewTitledesNum != null) {
            textViewTitledesNum.setText(stringBuffer.toString());
        }
    }

    /**
     * 获取缺省的布局样式
     */
    private View getTwoHeaderView(RecyclerView recyclerView) {
        // Builds the empty-state view that netWorkErrorReplace adds as the adapter's footer;
        // inflation follows the same parent rule as the header in initViews.
        View headerView;
        if (!ObjectUtils.isEmpty(((ViewGroup) recyclerView.getParent()))) {
            headerView = CommUtils.getLayoutInflater(this).inflate(R.layout.loadsingle, ((ViewGroup) recyclerView.getParent()), false);
        } else {
            headerView = CommUtils.getLayoutInflater(this).inflate(R.layout.loadsingle, null);
        }
        ImageView imageViewSingle = headerView.findViewById(R.id.imageViewErrorSingle);
        imageViewSingle.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.errorjiaofei));
        TextView textViewMessage = headerView.findViewById(R.id.textViewErrorSingle);
        textViewMessage.setText(messageNull);
        return headerView;
    }

    @Override
    public void gainDatas() {
        // Offline goes straight to the empty state without sending a request.
        if (NetworkUtils.isConnected()) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageCustomerHouse(), RequestMethod.POST);
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("communityId", _sessionErrorActivity.getCommunityId());
            paramsMap.put("shopInfoId",_sessionErrorActivity.getShopInfoId());
            // The body is a JSON object with the session's communityId and shopInfoId; the id 619
            // passed next selects the matching case in apiRequestListener.onSuccess.
            request.setDefineRequestBodyForJson(JSON.toJSONString(paramsMap));
            startRequest(619, request, paramsMap, httpListener, true, true);
        } else {
            netWorkErrorReplace();
        }

    }


    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            // 请求成功。
            int responseCode = response.getHeaders().getResponseCode();// 服务器响应码。
            // Only HTTP 200 reaches apiRequestListener; any other status shows a toast and leaves
            // the list as it was.
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, paramsMap);
            } else {
                CommUtils.displayToastShort(MyHomeActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            // Request failures go to CommUtils.onFailed with the fixed value 202 and leave the
            // list untouched.
            CommUtils.onFailed(MyHomeActivity.this, 202, response);
        }
    };
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> paramsMap, String message) {
            CommUtils.addLog(what, request, paramsMap, message);
        }

        @Override
        public void onStart(int what) {
            // Hides the loading view; onSuccess calls it once a 20000 reply arrives.
            loadingGone();
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            HouseAuthTools houseAuthTools = null;
            switch (what) {
                case 619:
                    // A body that cannot be parsed gives null, which shows the empty state.
                    houseAuthTools = HouseAuthTools.getHouseAuthTools(response.get().toString());
                    if (houseAuthTools != null) {
                        // The list is cleared before the business code is checked, so a reply
                        // other than 20000 also drops the old rows, and onError then finds the
                        // list empty and shows the empty state.
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                        }
                        // 20000 counts as success; any other code goes to onError and is logged
                        // with its code and message.
                        if (houseAuthTools.getCode() == 20000) {
                            onStart(what);
                            ArrayList<HouseAuthBean> houseAuthedArray = (ArrayList<HouseAuthBean>) houseAuthTools.getData();
                            if (houseAuthedArray != null) {
                                // A non-empty array sets the count to its size, adds its rows and
                                // removes the empty-state footer before notifying; an empty or
                                // null array shows the empty state.
                                if (!houseAuthedArray.isEmpty()) {
                                    method_titledesNum(String.valueOf(houseAuthedArray.size()));
                                    mDataResources.addAll(houseAuthedArray);
                                    if (houseAuthedAdapter != null) {
                                        houseAuthedAdapter.removeAllFooterView();
                                        houseAuthedAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    netWorkErrorReplace();
                                }
                            } else {
                                netWorkErrorReplace();
                            }
                        } else {
                            apiRequestListener.onError(what, houseAuthTools.getCode(), houseAuthTools.getMessage());
                            apiRequestListener.addLog(what, request, paramsMap, CommUtils.addLogFormatCodeMessage(houseAuthTools.getCode(), houseAuthTools.getMessage()));
                        }
                    } else {
                        netWorkErrorReplace();
                    }
                    break;
            }

        }

        @Override
        public void onError(final int what, final int error, final String message) {
            // With no rows the empty-state footer is shown and CommUtils.onError gets false; with
            // rows kept it gets true. Both run through CommTools.errorTokenOrEqument with the
            // session.
            if (mDataResources.isEmpty()) {
                netWorkErrorReplace();
                CommTools.errorTokenOrEqument(mActivityInstance, error, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, MyHomeActivity.this, error, message);
                    }
                });
            } else {
                CommTools.errorTokenOrEqument(mActivityInstance, error, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, MyHomeActivity.this, error, message);
                    }
                });
            }
        }
    };

    /**
     * 清空数据并显示空数据布局
     */
    private void netWorkErrorReplace() {
        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
        }
        method_titledesNum("0");
        if (houseAuthedAdapter != null) {
            // Existing footers are removed first, so repeated failures leave exactly one
            // empty-state footer.
            houseAuthedAdapter.removeAllFooterView();
            houseAuthedAdapter.addFooterView(getTwoHeaderView(recyclerViewInHouse));
            houseAuthedAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Binds each HouseAuthBean to a row of R.layout.houseauthed, with the house address as the
     * title.
     */
    class HouseAuthedAdapter extends BaseQuickAdapter<HouseAuthBean, BaseViewHolder> {

        public HouseAuthedAdapter(int layoutResId, List<HouseAuthBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseAuthBean item) {
            if (!ObjectUtils.isEmpty(item)) {
                //图标
                ImageView comtycurcer = helper.getView(R.id.imagecommunityinsidehom);
                //小区名称
                TextView textViewNameCommunityin = helper.getView(R.id.textviewnamecommunityin);
                //小区具体的地址
                TextView textViewAddressCommunityin = helper.getView(R.id.textviewaddresscommunityin);
                //地址提示字符串
                String addressStr = item.getHouseAddress();
                String houseNoStr = item.getHouseNo();
                String realStr = item.getUserName();
                String phoneStr = item.getUserPhone();
                CommUtils.setText(textViewNameCommunityin, addressStr);
                StringBuffer stringBuffer = new StringBuffer();
                // The second line joins house number, user name and phone with four spaces each,
                // using "" for empty parts; trim drops only outer spaces, so house "A1", no name
                // and phone "P" give "A1" and "P" separated by eight spaces.
                stringBuffer.append(TextUtils.isEmpty(houseNoStr) ? "" : houseNoStr)
                        .append("    ").append(TextUtils.isEmpty(realStr) ? "" : realStr)
                        .append("    ").append(TextUtils.isEmpty(phoneStr) ? "" : phoneStr);
                textViewAddressCommunityin.setText(stringBuffer.toString().trim());
                GlideApp.with(mContext).asBitmap()
                        .load(R.drawable.comtycurcer)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.comtycurcer)
                        .error(R.drawable.comtycurcer)
                        .into(new BitmapImageViewTarget(comtycurcer) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                            }
                        });
            }
        }
    }

    /***
     * 访问之前的界面
     */
    public void checkFinish() {
        // Only a caller that passed 304 gets HomeMainActivity started with loginkey 407 before
        // this screen closes; other callers just close it.
        if (jumpFromFlag == 304) {
            Bundle bundle = new Bundle();
            int typeNum = 407;
            bundle.putInt("loginkey", typeNum);
            ActivityUtils.startActivity(bundle, HomeMainActivity.class);
        }
    }

    @Override
    public void methodBack() {
        checkFinish();
        // Closes the screen by class through ActivityUtils rather than calling finish on this
        // instance.
        ActivityUtils.finishActivity(MyHomeActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, not auto-repeats, and it is consumed so the
        // default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            methodBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadHouse(EventHouseAuth eventHouseAuth) {
        // Only a non-empty event whose message is 264 triggers a reload.
        if (!ObjectUtils.isEmpty(eventHouseAuth) && eventHouseAuth.getMsg() == 264) {
            gainDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jumpFromFlag = 0;
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's tenants as a paged, swipeable list and lets each entry be edited or deleted.
 * Pages are fetched by POST with audit type "2" and a cursor, houseCustomerIdPass, which holds the
 * id of the last record received. Pull-to-refresh, tapping the empty view, a successful delete and
 * an EventFamily message 266 each reset the cursor, clear the list and fetch the first page again.
 * Every response passes through httpListener, which checks for HTTP 200 and then hands off to
 * apiRequestListener; that listener branches on the request code (621 for the list, 626 for a
 * delete) and on the business code 20000. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.FamilyTenantAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFamily;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.FamilyMemberBean;
import com.mimerel.dinggovern.response.FamilyMemberTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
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

public class FamilyTenantFragment extends FragmentClamour {
    private SwipeRecyclerView swipemenuRecyclerViewIntenant;
    /**
     * Holds the most recent delete confirmation dialog. The dialog's own click callback reads this
     * field to dismiss it, so each new dialog replaces the reference.
     */
    private AlertView mAlertView;
    /**
     * 无数据时的提示
     */
    private String messageNull = "您还没有添加您的租客哦~";
    /**
     * 分页用的最后一条记录id
     */
    private String houseCustomerIdPass = "";
    /**
     * The adapter is built on this same list instance, so adding or clearing entries and then
     * calling notifyDataSetChanged updates the screen. Pages are appended in the order they
     * arrive, and onDestroy may set the field to null.
     */
    private ArrayList<FamilyMemberBean> mDataResources = new ArrayList<>();
    /**
     * Root view cached across view recreation. Only the first onCreateView inflates it and starts
     * a load; later calls return the same view with its data already in place.
     */
    private View view_familytenantfragment;
    private FamilyTenantAdapter familyTenantAdapter;
    private SmartRefreshLayout refreshLayoutintenant;
    /**
     * 权限类
     */
    private PermissionSetting mSetting;
    /**
     * 实例化
     */
    public static FamilyTenantFragment newInstance() {
        return new FamilyTenantFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The null check restores the list if onDestroy nulled it. Registration is guarded by
        // isRegistered because EventBus throws when the same subscriber is registered twice.
        super.onCreate(savedInstanceState);
        if (mDataResources == null) {
            mDataResources = new ArrayList<>();
        }
        mSetting = new PermissionSetting(getActivity());
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs only the first time: it inflates the layout, wires up the views and requests the
        // first page.
        if (view_familytenantfragment == null) {
            view_familytenantfragment = inflater.inflate(R.layout.familytenantfragment, container, false);
            initLoading(view_familytenantfragment);
            initViews(view_familytenantfragment);
            // An empty cursor makes getServerDatas ask for the first page.
            houseCustomerIdPass = "";
            gainDatas();
        }
        Session.handlerFragment(view_familytenantfragment);
        return view_familytenantfragment;
    }

    /**
     * 初始化views
     */
    private void initViews(@NonNull View rootView) {
        // The adapter shares mDataResources, so this fragment changes the data and the adapter
        // only renders it.
        familyTenantAdapter = new FamilyTenantAdapter(R.layout.framliyadapter, mDataResources);
        refreshLayoutintenant = rootView.findViewById(R.id.refreshLayoutintenant);
        swipemenuRecyclerViewIntenant = rootView.findViewById(R.id.swipemenurecyclerviewintenant);
        swipemenuRecyclerViewIntenant.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipemenuRecyclerViewIntenant.setSwipeMenuCreator(swipeMenuCreator);
        swipemenuRecyclerViewIntenant.setOnItemMenuClickListener(menuItemClickListener);
        swipemenuRecyclerViewIntenant.setAdapter(familyTenantAdapter);
        familyTenantAdapter.notifyDataSetChanged();
        refreshLayoutintenant.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more reuses the current cursor, so it fetches the page after the last
                // received record. The animation is finished as soon as the request is issued,
                // because the response arrives later through httpListener.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh clears the cursor and the list, then turns load-more back on,
                        // since an earlier empty page, error or offline state may have switched it
                        // off.
                        houseCustomerIdPass = "";
                        if (!mDataResources.isEmpty()) {
                            mDataResources.clear();
                            familyTenantAdapter.notifyDataSetChanged();
                        }
                        setEnableLoadmore(refreshLayoutintenant, true);
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 侧滑监听
     */
    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            int direction = menuBridge.getDirection(); // 左侧还是右侧。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // The tapped item is read from the adapter's data, which is the same list as
            // mDataResources.
            final FamilyMemberBean item = familyTenantAdapter.getData().get(adapterPosition);
            // Both sides get identical menus from swipeMenuCreator, so position 0 means edit and
            // position 1 means delete whichever way the row was swiped.
            if (direction == SwipeRecyclerView.LEFT_DIRECTION || direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    menuBridge.closeMenu();
                    // Editing needs both storage permissions. If they are already granted, the
                    // edit screen opens at once; otherwise an explanation is shown before the
                    // runtime request.
                    if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) && AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Bundle bundle = new Bundle();
                        // The tenant is passed as a Parcelable, and the boolean flag true opens
                        // FamilyTenantAddActivity for editing the existing entry.
                        bundle.putParcelable("extra_tenant", item);
                        bundle.putBoolean("extra_tenant_edit", true);
                        ActivityUtils.startActivity(bundle, FamilyTenantAddActivity.class);
                    } else {
                        // The explanation text is shown first, and its callback then starts the
                        // runtime permission request. The edit screen opens only if that request
                        // is granted.
                        CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                            @Override
                            public void doSomeThing() {
                                AndPermission.with(getActivity())
                                        .runtime()
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("extra_tenant", item);
                                                bundle.putBoolean("extra_tenant_edit", true);
                                                ActivityUtils.startActivity(bundle, FamilyTenantAddActivity.class);
                                            }
                                        }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // Only a permanent denial leads to the settings prompt,
                                        // with request code 681. An ordinary denial does nothing,
                                        // and the user can swipe again.
                                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                            // 这些权限被用户总是拒绝。
                                            mSetting.showSetting(681, getActivity(), permissions);
                                        }
                                    }
                                }).start();
                            }
                        });
                    }
                } else if (menuPosition == 1) {
                    // Delete does not run straight away; it waits for confirmation in the dialog.
                    method_showAlert(menuBridge, item, adapterPosition);
                }
            }
        }
    };

    /**
     * Builds the confirmation message around the tenant's user name, using an empty name when it
     * is blank. In the click callback, only position 0 closes the swipe menu and sends the delete
     * request for the item's houseCustomerId.
     */
    private void method_showAlert(final SwipeMenuBridge menuBridge, final FamilyMemberBean item, final int adapterPosition) {
        mAlertView = new AlertView(null, "确定要删除" + (TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName()) + "吗？", "取消", new String[]{"删除"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object arg0, int arg1) {
                if (mAlertView != null && mAlertView.isShowing())
                    mAlertView.dismiss();
                if (arg1 == 0) {
                    menuBridge.closeMenu();
                    method_delete(item.getHouseCustomerId());
                }
            }
        });
        // Lets the dialog be dismissed without choosing anything, which leaves the item in place.
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 侧滑菜单创建者
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu menuLeftLayout, SwipeMenu menuRightLayout, int viewType) {
            // Takes the 70dp width from the fragment's resources when it is attached, and from the
            // activity's otherwise; the dimension is the same either way.
            int width = 0;
            if (isAdded())
                width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            else
                width = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_70);
            // A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each menu button fills the
            // row height.
            SwipeMenuItem itemEdit = new SwipeMenuItem(Utils.getApp())
                    .setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_gray))
                    .setText("编辑")
                    .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.tagyellow))
                    .setWidth(width)
                    .setHeight(-1);
            // The same item object goes into both side menus, keeping edit at position 0 on either
            // side as the click listener expects.
            menuRightLayout.addMenuItem(itemEdit);
            menuLeftLayout.addMenuItem(itemEdit);
            SwipeMenuItem itemDelete = new SwipeMenuItem(Utils.getApp())
                    .setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_red))
                    .setText("删除")
                    .setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white))
                    .setWidth(width)
                    .setHeight(-1);
            // Delete is added second, so it sits at menu position 1.
            menuRightLayout.addMenuItem(itemDelete);
            menuLeftLayout.addMenuItem(itemDelete);
        }
    };

    /**
     * Tapping the empty or error view restarts from the first page, just as pull-to-refresh does.
     */
    @Override
    public void onClickNodata(View view) {
        houseCustomerIdPass = "";
        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
            if (familyTenantAdapter != null)
                familyTenantAdapter.notifyDataSetChanged();
        }
        gainDatas();
    }

    @Override
    protected void gainDatas() {
        if (NetworkUtils.isConnected()) {
            getServerDatas(houseCustomerIdPass);
        } else {
            netWorkError();
            setEnableLoadmore(refreshLayoutintenant, false);
        }
    }

    /**
     * The record id is appended to the URL as a path segment and sent as GET under request code
     * 626. Its response refreshes the whole list.
     */
    private void method_delete(String houseCustomerId) {
        Request<JSONObject> deleteRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().deleteById() + "/" + houseCustomerId, RequestMethod.GET);
        startRequest(626, deleteRequest, null, httpListener, true, true);
    }

    /**
     * 访问网络
     *
     * @param houseCustomerId 上一页最后一条记录的id，首页传空
     */
    private void getServerDatas(String houseCustomerId) {
        // Sends the JSON body {"auditType":"2","houseCustomerId":<cursor>}, where an empty cursor
        // requests the first page. The same map is passed to startRequest so that it reaches
        // addLog on errors.
        Request<org.json.JSONObject> getHouseCustomerListRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getHouseCustomerList(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("auditType", "2");
        map.put("houseCustomerId", houseCustomerId);
        getHouseCustomerListRequest.setDefineRequestBodyForJson(JSON.toJSONString(map));
        startRequest(621, getHouseCustomerListRequest, map, httpListener, true, true);
    }

    /**
     * Works on parsed server results, while httpListener deals only with transport outcomes.
     * Request codes 621 and 626 select which branch handles a response.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> paramsMap, String errorMessage) {
            CommUtils.addLog(what, request, paramsMap, errorMessage);
        }

        // It is called here only from onSuccess after a 20000 code, so the loading view is hidden
        // once a valid list response arrives.
        @Override
        public void onStart(int what) {
            switch (what) {
                case 621:
                    loadingGone();
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMap) {
            switch (what) {
                case 621:
                    // A null parse result falls through without any UI change.
                    final FamilyMemberTools familyMemberTools = FamilyMemberTools.getFamilyMemberTools(response.get().toString());
                    if (familyMemberTools != null) {
                        if (familyMemberTools.getCode() == 20000) {
                            onStart(what);
                            ArrayList<FamilyMemberBean> data = (ArrayList<FamilyMemberBean>) familyMemberTools.getData();
                            if (data != null) {
                                if (!data.isEmpty()) {
                                    // The last record's id becomes the next cursor. For a page
                                    // with ids a, b and c, the next load-more sends "c" and the
                                    // new page is appended after c.
                                    houseCustomerIdPass = data.get(data.size() - 1).getHouseCustomerId();
                                    mDataResources.addAll(data);
                                } else {
                                    // An empty page means there is nothing more to load, so
                                    // load-more is turned off. The empty placeholder appears only
                                    // when no rows were loaded at all, so an empty later page
                                    // keeps the rows already shown.
                                    setEnableLoadmore(refreshLayoutintenant, false);
                                    if (isAdded() && mDataResources.isEmpty())
                                        CommUtils.checkCurrently(FamilyTenantFragment.this, R.drawable.errortentan, messageNull, "目前暂无数据");
                                }
                                if (familyTenantAdapter != null)
                                    familyTenantAdapter.notifyDataSetChanged();
                            } else {
                                // A null data field also stops paging and shows the empty
                                // placeholder, whether or not rows are already loaded.
                                setEnableLoadmore(refreshLayoutintenant, false);
                                if (isAdded())
                                    CommUtils.checkCurrently(FamilyTenantFragment.this, R.drawable.errortentan, messageNull, "目前暂无数据");
                            }
                        } else {
                            // A code other than 20000 is treated like an error response: it is
                            // shown through onError and logged with the formatted code and
                            // message.
                            apiRequestListener.onError(what, familyMemberTools.getCode(), familyMemberTools.getMessage());
                            apiRequestListener.addLog(what, request, paramsMap, CommUtils.addLogFormatCodeMessage(familyMemberTools.getCode(), familyMemberTools.getMessage()));
                        }
                    }
                    break;
                case 626:
                    SingleObjectTools objectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (objectTools != null) {
                        if (objectTools.getCode() == 20000) {
                            // After a delete succeeds, the list is rebuilt from the first page
                            // rather than removing one row locally, so it shows the server's
                            // current state.
                            houseCustomerIdPass = "";
                            if (!mDataResources.isEmpty()) {
                                mDataResources.clear();
                                if (familyTenantAdapter != null)
                                    familyTenantAdapter.notifyDataSetChanged();
                            }
                            gainDatas();
                        } else {
                            apiRequestListener.onError(what, objectTools.getCode(), objectTools.getMessage());
                            apiRequestListener.addLog(what, request, paramsMap, CommUtils.addLogFormatCodeMessage(objectTools.getCode(), objectTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // With no rows loaded, the error turns off load-more and shows the empty placeholder
            // before reporting, and passes false to CommUtils.onError. With rows present, the list
            // is kept and true is passed.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutintenant, false);
                if (isAdded())
                    CommUtils.checkCurrently(FamilyTenantFragment.this, R.drawable.errortentan, messageNull, "目前暂无数据");
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(false, getActivity(), statusCode, message);
                    }
                });
            } else
                CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true, getActivity(), statusCode, message);
                    }
                });
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Only an HTTP 200 response reaches the business-code checks. Any other status shows
            // the network error view and stops paging.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, map);
            } else {
                netWorkError();
                setEnableLoadmore(refreshLayoutintenant, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> map) {
            // Transport failures are handed to CommUtils.onFailed with the fixed code 201 and the
            // raw response.
            CommUtils.onFailed(FamilyTenantFragment.this, 201, response);
        }
    };

    /**
     * EventBus 接收函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadTenant(EventFamily eventFamily) {
        // Message 266 triggers a full reload from the first page, using the same reset steps as
        // refresh.
        if (eventFamily != null && eventFamily.getMsg() == 266) {
            houseCustomerIdPass = "";
            if (!mDataResources.isEmpty()) {
                mDataResources.clear();
                if (familyTenantAdapter != null)
                    familyTenantAdapter.notifyDataSetChanged();
            }
            gainDatas();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter and list are nulled only when the list held entries. With an empty list,
        // both references are kept.
        houseCustomerIdPass = "";
        if (mDataResources != null && !mDataResources.isEmpty()) {
            mDataResources.clear();
            if (familyTenantAdapter != null) {
                familyTenantAdapter.notifyDataSetChanged();
                familyTenantAdapter = null;
            }
            mDataResources = null;
        }
        if (mSetting != null)
            mSetting = null;
        // Unregistering depends on isAdded, so the subscription is removed only while the fragment
        // is still attached at this point.
        if (isAdded())
            EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's family members in a swipeable, pull-to-refresh list that loads page by page
 * using a cursor. gainDatas checks connectivity and sends the list request tagged 620, with
 * houseCustomerIdPass as the cursor. Each non-empty page is appended to mDataResoureces and the
 * cursor moves to that page's last id. Refresh, the empty-data click, a successful delete (tag
 * 625) and an EventFamily message of 265 all run the same reset: empty the cursor, clear the rows,
 * notify the adapter, then request again. The swipe menu either opens FamilyMemberAddActivity in
 * edit mode or asks before deleting.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.annotation.SuppressLint;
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
import com.mimerel.dinggovern.adapter.FamilyMemberAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFamily;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * <p>
 * 家庭成员fragment
 */
@SuppressWarnings("ALL")
public class FamilyMemberFragment extends FragmentClamour{

    private View view_familymemberfragment;/*主布局View*/
    private SwipeRecyclerView swipemenuRecyclerViewInmember;
    private SmartRefreshLayout refreshLayoutinmember;

    private FamilyMemberAdapter familyMemberAdapter;/*适配器*/

    private AlertView mAlertView;
    private String messageNull = "您还没有添加您的家人哦~";/*没有数据时提示*/

    /**
     * Rows handed to the adapter in initViews; the code below changes this instance in place and
     * then calls notifyDataSetChanged instead of assigning a new list.
     */
    private ArrayList<FamilyMemberBean> mDataResoureces = new ArrayList<>();
    /**
     * Paging cursor sent as houseCustomerId: empty asks for the first page, and after each
     * non-empty page it holds that page's last id. For example, a page ending with id "57" makes
     * the next load-more send "57".
     */
    private String houseCustomerIdPass = "";

    private PermissionSetting mSetting;

    public static FamilyMemberFragment newInstance() {
        return new FamilyMemberFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds the list if onDestroy set it to null; otherwise the null checks further down
        // would quietly skip every append.
        if (mDataResoureces==null){
            mDataResoureces = new ArrayList<>();
        }
        mSetting = new PermissionSetting(getActivity());
        // The guard keeps a second onCreate on this instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so when the view is created again it is reused
        // with its rows and no new request is made; only the first inflation loads, starting from
        // an empty cursor.
        if (view_familymemberfragment == null) {
            view_familymemberfragment = inflater.inflate(R.layout.familymemberfragment, container, false);
            initLoading(view_familymemberfragment);/*添加了loading*/
            initViews(view_familymemberfragment);
            houseCustomerIdPass = "";
            gainDatas();
        }
        Session.handlerFragment(view_familymemberfragment);
        return view_familymemberfragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化View
     *
     * @param view_familymemeber
     */
    private void initViews(View view_familymemeber) {

        // The adapter exists before the RecyclerView is configured, so the swipe menu creator and
        // click listener are in place before setAdapter is called.
        familyMemberAdapter = new FamilyMemberAdapter(R.layout.framliyadapter, mDataResoureces);

        refreshLayoutinmember = view_familymemeber.findViewById(R.id.refreshLayoutinmember);
        swipemenuRecyclerViewInmember = view_familymemeber.findViewById(R.id.swipemenurecyclerviewinmember);
        swipemenuRecyclerViewInmember.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipemenuRecyclerViewInmember.setSwipeMenuCreator(swipeMenuCreator);

        swipemenuRecyclerViewInmember.setOnItemMenuClickListener(menuItemClickListener);
        swipemenuRecyclerViewInmember.setAdapter(familyMemberAdapter);
        familyMemberAdapter.notifyDataSetChanged();

        refreshLayoutinmember.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Both callbacks post to the layout's queue. finish* is called right after
                // gainDatas returns, not when the response arrives.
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
                        // Reset runs before the request so the first page replaces the rows
                        // instead of being appended to them.
                        houseCustomerIdPass = "";
                        if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
                            mDataResoureces.clear();
                            if (familyMemberAdapter != null) {
                                familyMemberAdapter.notifyDataSetChanged();
                            }
                        }
                        gainDatas();
                        refreshLayout.finishRefresh();
                    }
                });

            }
        });
    }

    /**
     * 添加操作按钮，编辑和删除
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // When attached, the width comes from the fragment's resources; otherwise from the
            // activity's, which needs getActivity() to be non-null. getDimensionPixelSize rounds
            // and getDimensionPixelOffset truncates, so the two branches can differ by one pixel.
            int width;
            if (isAdded()) {
                width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            } else {
                width = getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_70);
            }
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            /*编辑菜单*/
            SwipeMenuItem editmenuitem = new SwipeMenuItem(getActivity());
            editmenuitem.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_gray));
            editmenuitem.setText("编辑");
            editmenuitem.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.tagyellow));
            editmenuitem.setWidth(width);
            editmenuitem.setHeight(height);

            // The same item goes on both sides, so swiping either way gives edit at position 0 and
            // delete at position 1, which is the mapping menuItemClickListener depends on.
            swipeRightMenu.addMenuItem(editmenuitem);/*在Item右边添加菜单*/
            swipeLeftMenu.addMenuItem(editmenuitem);/*在Item左边也添加菜单*/

            /*删除菜单*/
            SwipeMenuItem deletemenuitem = new SwipeMenuItem(getActivity());
            deletemenuitem.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_red));
            deletemenuitem.setText("删除");
            deletemenuitem.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
            deletemenuitem.setWidth(width);
            deletemenuitem.setHeight(height);

            swipeRightMenu.addMenuItem(deletemenuitem);/*在Item右边添加菜单*/
            swipeLeftMenu.addMenuItem(deletemenuitem);/*在Item左边也添加菜单*/
        }
    };

    /**
     * Item菜单点击：编辑时把当前成员信息通过bundle传给编辑页面，删除时弹出确认框
     */
    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // adapterPosition indexes the adapter's data, so the bean is read before the menu is
            // closed or the list changes.
            FamilyMemberBean familyMemberBean = (FamilyMemberBean) familyMemberAdapter.getData().get(adapterPosition);/*获取当前点击的item*/
            // Both swipe directions are handled the same way because both menus hold the same two
            // items in the same order.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION || direction == SwipeRecyclerView.LEFT_DIRECTION){
                if (menuPosition == 0) {/*编辑点击事件*/
                    menuBridge.closeMenu();

                    Bundle bundle = new Bundle();
                    // The edit flag is always set, but the member is added only when the bean is
                    // non-null, so the edit screen may receive the flag with no member.
                    bundle.putBoolean("extra_member_edit", true);
                    if (familyMemberBean != null) {
                        bundle.putParcelable("extra_member", familyMemberBean);
                    }
                    ActivityUtils.startActivity(bundle, FamilyMemberAddActivity.class);
                } else if (menuPosition == 1){
                    method_showAlert(menuBridge, familyMemberBean, adapterPosition);
                }
            }
        }
    };

    /**
     * 提示dialog
     */
    private void method_showAlert(final SwipeMenuBridge menuBridge, final FamilyMemberBean familyMemberBean, final int adapter){
        // Any dialog already open is handled before mAlertView is replaced, so the field refers
        // only to the newest dialog.
        CommUtils.checkDialog(mAlertView);
        // A null or empty name gives the prompt "确定要删除吗？".
        String name = TextUtils.isEmpty(familyMemberBean.getUserName())?"":familyMemberBean.getUserName();
        String msg = "确定要删除"+name+"吗？";
        mAlertView=new AlertView(null, msg, "取消", new String[]{"删除"}, null,
                getActivity(), AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object obj, int which) {
                if(mAlertView!=null && mAlertView.isShowing()){
                    mAlertView.dismiss();
                }
                // Any other index, which here can only be the single 删除 button, closes the swipe
                // menu and sends the delete for the bean's houseCustomerId.
                if(which!=-1){/*-1为取消*/
                    menuBridge.closeMenu();
                    method_delete(familyMemberBean.getHouseCustomerId());
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    @Override
    public void onClickNodata(View view) {/*空数据，您还没有添加家庭成员哦。*/
        // Tapping the empty-data view does the same reset as pull-to-refresh and reloads from the
        // first page.
        houseCustomerIdPass = "";
        if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
            mDataResoureces.clear();
            if (familyMemberAdapter != null) {
                familyMemberAdapter.notifyDataSetChanged();
            }
        }
        gainDatas();
    }

    @Override
    protected void gainDatas() {
        // When offline, no request is sent: the network error view is shown and load-more is
        // turned off until a successful list response turns it back on through onStart.
        boolean isConnect = NetworkUtils.isConnected();
        if (isConnect) {
            getServerDatas(houseCustomerIdPass);
        } else {
            netWorkError();/*网络错误提示*/
            setEnableLoadmore(refreshLayoutinmember, false);/*让加载不可用*/
        }
    }

    /**
     * 删除
     *
     * @param familyId
     */
    private void method_delete(String familyId){
        // The id is appended as a path segment; tag 625 sends the result to the delete branch of
        // apiRequestListener.
        String url = Constants.getInstance().deleteById() + "/"+familyId;/*根据id删除*/

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        startRequest(625, request, null, httpListener, true, true);
    }

    /**
     * 请求家庭成员列表
     *
     * @param houseCustomerId 上一页最后一条的id，为空时从头加载
     */
    private void getServerDatas(final String houseCustomerId) {
        String url = Constants.getInstance().getHouseCustomerList();/*家庭成员接口*/

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);

        Map<String, Object> jsonMap = new HashMap<>();
        // auditType is always "1"; houseCustomerId is the cursor, empty for the first page.
        jsonMap.put("auditType", "1");
        jsonMap.put("houseCustomerId", houseCustomerId);

        String json = JSON.toJSONString(jsonMap);
        request.setDefineRequestBodyForJson(json);
        // jsonMap is also passed to startRequest, so the callbacks get it back as stringObjectMap
        // and use it for logging.
        startRequest(620, request, jsonMap, httpListener, true, true);
    }

    /**
     * Delivered on the main thread, so it can change the list and adapter directly. Only message
     * 265 triggers a full reload; every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMember(EventFamily eventFamily){
        if (eventFamily != null) {
            if (eventFamily.getMsg() == 265){
                houseCustomerIdPass = "";
                if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
                    mDataResoureces.clear();
                    if (familyMemberAdapter != null) {
                        familyMemberAdapter.notifyDataSetChanged();
                    }
                }
                gainDatas();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list and adapter are set to null only when the list still has rows; if it is already
        // empty, both stay referenced.
        houseCustomerIdPass = "";
        if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
            mDataResoureces.clear();
            if (familyMemberAdapter != null) {
                familyMemberAdapter.notifyDataSetChanged();
                familyMemberAdapter = null;
            }
            mDataResoureces = null;
        }
        if (isAdded()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 请求结果的回调
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> stringObjectMap) {
            // The HTTP status is checked first, and only 200 reaches the business handling. A
            // non-200 on the list request shows the network error and stops paging; any other
            // request only shows a toast.
            int responseCode = response.getHeaders().getResponseCode();/*服务器响应码*/
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, stringObjectMap);
            } else {
                if (what == 620) {
                    netWorkError();/*网络错误提示*/
                    setEnableLoadmore(refreshLayoutinmember, false);/*让加载不可用*/
                } else {
                    CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> stringStringMap) {
            // Transport failures go to the shared handler with code 201, whatever the request tag.
            CommUtils.onFailed(FamilyMemberFragment.this, 201, response);
        }
    };

    /**
     * 系列数据请求监听
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> responseData, String messages) {
            CommUtils.addLog(what, request, responseData, messages);
        }

        @Override
        public void onStart(int what) {
            // Called from onSuccess only after a 20000 code, so each good list page hides the
            // loading view and turns load-more back on before its rows are used.
            if (what == 620) {
                loadingGone();
                setEnableLoadmore(refreshLayoutinmember, true);
            }

        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> stringObjectMap) {
            switch (what) {
                case 620:
                    // If parsing returns null, the response is dropped with no message and paging
                    // stays as it was.
                    FamilyMemberTools familyMemberTools = FamilyMemberTools.getFamilyMemberTools(response.get().toString());
                    if (familyMemberTools != null) {
                        if (familyMemberTools.getCode() == 20000) {
                            onStart(what);
                            ArrayList<FamilyMemberBean> familyMemberBeans = (ArrayList<FamilyMemberBean>) familyMemberTools.getData();
                            if (familyMemberBeans != null) {
                                if (!familyMemberBeans.isEmpty()) {
                                    if (mDataResoureces != null) {
                                        mDataResoureces.addAll(familyMemberBeans);
                                    }
                                    // The cursor moves only on a non-empty page; an empty page
                                    // leaves it unchanged and turns load-more off.
                                    houseCustomerIdPass = familyMemberBeans.get(familyMemberBeans.size() - 1).getHouseCustomerId();
                                } else {
                                    // An empty page ends paging: load-more is disabled and the
                                    // empty-data view is shown when no rows are loaded.
                                    setEnableLoadmore(refreshLayoutinmember, false);/*让加载不可用*/
                                    if (isAdded() && mDataResoureces != null && mDataResoureces.isEmpty()) {/*目前暂无数据*/
                                        CommUtils.checkCurrently(FamilyMemberFragment.this,R.drawable.errorfamily,messageNull,"目前暂无数据");
                                    }
                                }
                                if (familyMemberAdapter != null) {
                                    familyMemberAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null data field ends paging like an empty page, but the
                                // empty-data view is requested whenever the fragment is attached,
                                // even if rows are already shown.
                                setEnableLoadmore(refreshLayoutinmember, false);/*让加载不可用*/
                                if (isAdded()) {/*目前暂无数据*/
                                    CommUtils.checkCurrently(FamilyMemberFragment.this,R.drawable.errorfamily,messageNull,"目前暂无数据");
                                }
                            }
                        } else {
                            // Any code other than 20000 goes to onError and is also logged with
                            // its code and message.
                            apiRequestListener.onError(what, familyMemberTools.getCode(), familyMemberTools.getMessage());
                            apiRequestListener.addLog(what,request,stringObjectMap,CommUtils.addLogFormatCodeMessage(familyMemberTools.getCode(), familyMemberTools.getMessage()));
                        }
                    }
                    break;
                case 625:
                    SingleObjectTools singleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (singleObjectTools != null) {
                        if (singleObjectTools.getCode() == 20000) {
                            // After a successful delete the list is reset and reloaded from the
                            // first page, so rows and cursor match the server again.
                            houseCustomerIdPass = "";
                            if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
                                mDataResoureces.clear();
                                if (familyMemberAdapter != null) {
                                    familyMemberAdapter.notifyDataSetChanged();
                                }
                            }
                            gainDatas();
                        } else {
                            apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
                            apiRequestListener.addLog(what,request,stringObjectMap,CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int returnCode, final String msg) {
            if (what == 620) {
                // errorTokenOrEqument decides how the code is handled and is given a callback that
                // shows the common prompt; the handling below then runs either way.
                CommTools.errorTokenOrEqument(mActivityInstance, returnCode, msg,_sessionErrorActivity, new SequenceListener() {
                    @Override
                    public void doSomeThing() {
                        CommUtils.onError(true,getActivity(), returnCode, msg);/*公用提示*/
                    }
                });
                // If no rows are loaded, paging stops, the empty-data view is shown when attached,
                // and the prompt is called with false. If rows are already shown, they stay and
                // the prompt is called with true.
                if (mDataResoureces != null && mDataResoureces.isEmpty()) {
                    setEnableLoadmore(refreshLayoutinmember, false);/*让加载不可用*/
                    if (isAdded()) {
                        CommUtils.checkCurrently(FamilyMemberFragment.this, R.drawable.errorfamily, messageNull, "目前暂无数据");
                    }
                    CommUtils.onError(false, getActivity(), returnCode, msg);/*公用提示*/
                } else {
                    CommUtils.onError(true, getActivity(), returnCode, msg);/*公用提示*/
                }
            } else if (what == 625) {
                // A failed delete only shows the prompt; the list and cursor are left as they
                // were.
                CommUtils.onError(true, getActivity(), returnCode, msg);/*公用提示*/
            }
        }
    };
}

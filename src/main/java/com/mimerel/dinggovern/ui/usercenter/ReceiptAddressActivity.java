/*
 * Shows the user's saved receipt addresses in a swipeable list, with pull-to-refresh,
 * swipe-to-delete and links to the add and edit screen. onCreate reads the caller's extras, shows
 * the loading state, builds the list, fetches data and registers with EventBus so that a matching
 * event reloads the list. Requests go through startRequest with tag 703 for the list fetch or 704
 * for a delete. httpListener checks the HTTP status and passes 200 replies to apiRequestListener,
 * which parses the body and refills mDataResoureces, the list the adapter displays. A delete needs
 * confirmation in a dialog, and a successful delete fetches the list again.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.ReceiptAddressAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventBusReceipt;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ReceiptAddressBean;
import com.mimerel.dinggovern.response.ReceiptAddressTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *
 * 类描述:
 * 收货地址维护
 **/

public class ReceiptAddressActivity extends ErrorActivity {

  @BindView(R.id.refreshlayoutinreceipt)
  SmartRefreshLayout refreshLayoutInReceipt;

  @BindView(R.id.swipemenurecyclerviewinreceipt)
  SwipeRecyclerView swipemenuRecyclerViewInReceipt;

  @BindView(R.id.buttontreceiptbottom)
  RoundTextView buttontReceiptBottom;

  private ReceiptAddressAdapter receiptAddressAdapter;

  private AlertView mAlertView;

  /**
   * Text shown by CommUtils.checkCurrently when there are no rows to display.
   */
  private String messageNull = "您暂无收货地址~";

  /**
   * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter keeps
   * the same reference and only needs notifyDataSetChanged.
   */
  private ArrayList<ReceiptAddressBean> mDataResoureces = new ArrayList<>();

  /**
   * Set from the "extra_jumpfrom_where" extra, and left at 0 when the intent has no extras.
   */
  private int jumpFromFlag ;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assigned first, because the menu creator, the dialogs and the response handlers all use it
    // as their context.
    mActivityInstance = this ;
    processExtraData() ;
    initloading();
    initViews();
    gainDatas();
    // EventBus throws if the same subscriber registers twice, so registration happens only when it
    // is not already in place.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Delivered on the main thread, since gainDatas updates views. Null events and any message other
   * than 2791 are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThreadReceipt(
      EventBusReceipt _eventBusReceipt) {
    if (_eventBusReceipt != null){
      if (_eventBusReceipt.getMessage() == 2791){
        gainDatas();
      }
    }
  }

  @Override
  public Resources getResources() {
    //还原字体大小
    Resources _resources = super.getResources();
    // Whenever the system font scale is not 1, the configuration is reset to defaults and applied
    // to these Resources. Text in this screen therefore keeps its default size. The check runs on
    // every getResources call, but the update happens only while the scale is off 1.
    if (_resources.getConfiguration().fontScale != 1) {
      Configuration _configuration = new Configuration();
      _configuration.setToDefaults();
      _resources.updateConfiguration(_configuration, _resources.getDisplayMetrics());
    }
    return _resources;
  }

  /**
   * 处理Extra数据
   */
  private void processExtraData() {
    // getExtras returns null when the intent carries no extras, so the flag keeps its default.
    Bundle extras = getIntent().getExtras();
    if (null != extras){
      jumpFromFlag = extras.getInt("extra_jumpfrom_where");
    }
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_receipt_address;
  }

  @Override protected void initToolBar(ToolbarHelper helper) {
    helper.setLayoutSao(false, null);
    helper.setTitle("管理收货地址");
    helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
      @Override public void onClick(View v) {
        methodBack();
      }
    });
    helper.setLayoutClose(false, "", null);
    helper.setLayoutRight(false, 0, "", null);
  }

  @Override
  protected void onClickNodata(View v) {
    /**
     * 网络异常时，再次获取数据
     */
    gainDatas();
  }

  @Override
  protected void initViews() {
    swipemenuRecyclerViewInReceipt.setLayoutManager(new LinearLayoutManager(this));
    // The header counts as a row position, so the child-click handler subtracts getHeaderCount to
    // index the data. For example, with one header, position 3 maps to mDataResoureces index 2.
    swipemenuRecyclerViewInReceipt.addHeaderView(getHeaderView(swipemenuRecyclerViewInReceipt));
    receiptAddressAdapter = new ReceiptAddressAdapter(R.layout.receiptaddressadapter, mDataResoureces);
    swipemenuRecyclerViewInReceipt.setSwipeMenuCreator(swipeMenuCreator);
    swipemenuRecyclerViewInReceipt.setOnItemMenuClickListener(menuItemClickListener);
    swipemenuRecyclerViewInReceipt.setAdapter(receiptAddressAdapter);
    receiptAddressAdapter.notifyDataSetChanged();
    receiptAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int index = position - swipemenuRecyclerViewInReceipt.getHeaderCount();
        ReceiptAddressBean bean = (ReceiptAddressBean) adapter.getItem(index);
        if (null != bean){
          if (view.getId() == R.id.layoutconteneditimage){
            // Rapid repeat taps are filtered out, so the edit screen is not opened twice for one
            // tap burst.
            if (!DoubleClickListener.isFastDoubleClick()){
              Bundle bundle = new Bundle() ;
              // An edit flag of true plus the parcelable bean opens the add screen in edit mode
              // for this address. The bottom button passes false and no item.
              bundle.putBoolean("extra_receipt_edit", true);
              bundle.putParcelable("extra_receipt_item", bean);
              ActivityUtils.startActivity(bundle, ReceiptAddrAddActivity.class);
            }
          }
        }
      }
    });
    refreshLayoutInReceipt.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().post(new Runnable() {
          @Override public void run() {
            // finishRefresh is called as soon as gainDatas returns, on the layout's message queue.
            gainDatas();
            refreshLayout.finishRefresh();
          }
        });
      }
    });
  }

  @OnClick({R.id.buttontreceiptbottom}) public void ClickInReceIpt(View view) {
    if (view.getId() == R.id.buttontreceiptbottom){
//      跳转启动收货地址
      Bundle bundle = new Bundle() ;
      bundle.putBoolean("extra_receipt_edit", false);
      ActivityUtils.startActivity(bundle, ReceiptAddrAddActivity.class);
    }
  }

  /**
   * 侧滑
   */
  private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
    @Override public void onItemClick(SwipeMenuBridge swipeMenuBridge, int i) {
      int direction = swipeMenuBridge.getDirection();// 左侧还是右侧菜单。
      int menuPosition = swipeMenuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。

      ReceiptAddressBean currentReceiptAddress = (ReceiptAddressBean) receiptAddressAdapter.getItem(i);
      // Only the first right-side menu item, the delete item built by swipeMenuCreator, acts. The
      // menu is closed before the confirmation dialog opens.
      if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0){
        swipeMenuBridge.closeMenu();
        method_showAlert(swipeMenuBridge, currentReceiptAddress);
      }
    }
  };
  //菜单创建器。
  private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
    @Override public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
        int viewType) {
        // Width comes from a dimension resource. The MATCH_PARENT height makes the delete button
        // as tall as the row.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_86);
        // MATCH_PARENT 自适应高度，保持和Item一样高
        SwipeMenuItem deleteItem = new SwipeMenuItem(mActivityInstance);
        deleteItem.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.selector_red));
        deleteItem.setText("删除");
        deleteItem.setTextSize(16);
        deleteItem.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
      }
  };

  private void method_showAlert(final SwipeMenuBridge _menuBridge, final ReceiptAddressBean _receiptAddressBean) {
    // The previous dialog is handed to CommUtils.checkDialog before mAlertView is replaced.
    CommUtils.checkDialog(mAlertView);
    mAlertView = new AlertView(null, "是否删除该地址", "取消", new String[]{"删除地址"}, null, mActivityInstance ,
        AlertView.Style.Alert, new OnItemClickListener() {
      @Override public void onItemClick(Object o, int position) {
        if (mAlertView != null && mAlertView.isShowing()){
          mAlertView.dismiss();
        }
        // Any position other than -1 counts as the single "delete" entry. The dialog is dismissed
        // first in every case.
        if (position != -1){
          _menuBridge.closeMenu();
          method_delete(_receiptAddressBean.getConsigneeAddressId());
        }
      }
    });
    mAlertView.setCancelable(true);
    mAlertView.show();
  }

  private void method_delete(String consigneeAddressId) {
    // The address id is appended as a path segment, and the request is sent as GET with no body
    // under tag 704. The reply is handled in apiRequestListener.onSuccess.
    startRequest(704,
        NoHttp.createJsonObjectRequest(Constants.getInstance().deleteByIdAddress() + "/"+consigneeAddressId, RequestMethod.GET),
        null, httpListener, true, true);
  }

  @Override
  protected void gainDatas() {
    // With no connection, no request is sent. The network error view is shown and load-more is
    // switched off instead.
    if (NetworkUtils.isConnected()){
      getServerDatas();
    } else {
      netWorkError();
      setEnableLoadmore(refreshLayoutInReceipt, false);
    }
  }

  /**
   * 网络请求获取数据
   */
  private void getServerDatas() {
    String url = Constants.getInstance().getConsigneeAddressList();
    Request<JSONObject> request= NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
    Map<String, Object> params = new HashMap<>();
    // The session's community and shop ids go in the JSON body. The same map is passed to
    // startRequest so that it can be logged if the reply reports an error.
    params.put("communityId", _sessionErrorActivity.getCommunityId());
    params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
    request.setDefineRequestBodyForJson(JSON.toJSONString(params));
    startRequest(703, request, params, httpListener, true, true);
  }

  private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
    @Override
    public void addLog(int what, Request<JSONObject> response, Map<String, Object> map, String errorMsg) {
      CommUtils.addLog(what, response, map, errorMsg);
    }

    @Override public void onStart(int what) {
      switch (what) {
        // For the list fetch this only hides the loading view. onSuccess calls it once a 703 reply
        // carries the success code.
        case 703:
        {
          loadingGone();
        }
        break;
      }
    }

    @Override
    public void onSuccess(int what, Response<JSONObject> response,Request<JSONObject> _request,
        Map<String, Object> _requestData) {
      switch (what) {
        case 703:
        {
          // A body that does not parse yields null, which falls through to the empty-state view at
          // the end of this branch.
          ReceiptAddressTools mReceiptAddressTools = ReceiptAddressTools.getReceiptAddressTools(response.get().toString());
          if (null != mReceiptAddressTools){
            // Old rows are cleared before the code is checked. A failed reply therefore leaves an
            // empty list, which onError then shows as the empty state.
            if (!mDataResoureces.isEmpty()){
              mDataResoureces.clear();
              if (receiptAddressAdapter != null){
                receiptAddressAdapter.notifyDataSetChanged();
              }
            }
            // 20000 is the code these replies treat as success, both here and for deletes.
            if (mReceiptAddressTools.getCode() == 20000){
              onStart(what);
              ArrayList<ReceiptAddressBean> mCacheList = (ArrayList<ReceiptAddressBean>) mReceiptAddressTools.getData();
              if (null != mCacheList){
                if (!mCacheList.isEmpty()){
                  mDataResoureces.addAll(mCacheList);
                  // Every row gets an explicit flag, and only the final one gets true. With three
                  // addresses, index 2 is marked last and indexes 0 and 1 are not.
                  for (int i = 0; i < mDataResoureces.size(); i++){
                    if (i == mDataResoureces.size() - 1){
                      mDataResoureces.get(i).setLastItem(true);
                    }else{
                      mDataResoureces.get(i).setLastItem(false);
                    }
                  }
                  if (receiptAddressAdapter != null){
                    receiptAddressAdapter.notifyDataSetChanged();
                  }
                }else {
                  // An empty list and a missing data field both show the empty-state view with
                  // messageNull.
                  CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrece, messageNull, "目前暂无数据");
                }
              }else {
                CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrece, messageNull, "目前暂无数据");
              }
            }else {
              if (receiptAddressAdapter != null){
                receiptAddressAdapter.notifyDataSetChanged();
              }
              // A non-success code is passed to onError with the server's message, and then logged
              // together with the request and its parameters.
              apiRequestListener.onError(what, mReceiptAddressTools.getCode(), mReceiptAddressTools.getMessage());
              apiRequestListener.addLog(what, _request, _requestData,
                  CommUtils.addLogFormatCodeMessage(mReceiptAddressTools.getCode(), mReceiptAddressTools.getMessage()));
            }
          }else {
            CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrece, messageNull, "目前暂无数据");
          }
        }
        break;

        case 704:
        {
          // A successful delete shows a centered toast and fetches the list again. A reply that
          // cannot be parsed does nothing.
          SingleObjectTools mSingleObjectTools = SingleObjectTools.getSingleObject(response.get().toString());
          if (null != mSingleObjectTools){
            if (mSingleObjectTools.getCode() == 20000){
              ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("删除成功");
              gainDatas();
            }else {
              apiRequestListener.onError(what, mSingleObjectTools.getCode(), mSingleObjectTools.getMessage());
              apiRequestListener.addLog(what, _request, _requestData,
                  CommUtils.addLogFormatCodeMessage(mSingleObjectTools.getCode(), mSingleObjectTools.getMessage()));
            }
          }
        }
        break;
      }
    }

    @Override
    public void onError(int what, final int errorCode, final String errorMessage) {
      // Behaviour depends on whether rows are on screen. With none, the empty-state view is shown
      // and CommUtils.onError gets false. Otherwise the list stays and it gets true. In both cases
      // the call is wrapped by CommTools.errorTokenOrEqument, which is given the callback to run.
      if (mDataResoureces.isEmpty()){
        CommUtils.checkCurrently((ErrorActivity) mActivityInstance, R.drawable.errorrece, messageNull, "目前暂无数据");
        CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
          @Override
          public void doSomeThing() {
            CommUtils.onError(false, mActivityInstance, errorCode, errorMessage);
          }
        });
      }else {
        CommTools.errorTokenOrEqument(mActivityInstance, errorCode, errorMessage, _sessionErrorActivity, new SequenceListener() {
          @Override
          public void doSomeThing() {
            CommUtils.onError(true, mActivityInstance, errorCode, errorMessage);
          }
        });
      }
    }
  };
  //	网络请求的回调函数
  private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
    @Override
    public void onSucceed(int what, Response<JSONObject> response,
                          Request<JSONObject> _request, Map<String, Object> _requestData) {
      // The HTTP status is checked before the body is read. For either tag, a non-200 status shows
      // the network error view and a short toast.
      int responseCode = response.getHeaders().getResponseCode();//服务器响应码
      if (responseCode == 200) {
        apiRequestListener.onSuccess(what, response, _request, _requestData);
      } else {
        netWorkError();
        CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
      }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailed(int what, Response<JSONObject> response,
                         Request<JSONObject> _request, Map<String, Object> _requestData) {
      // Only a failed list fetch switches to the network error view. Every failure is then passed
      // to CommUtils.onFailed with 202.
      switch (what) {
        case 703:
        {
          netWorkError();
        }
        break;
      }
      CommUtils.onFailed((ErrorActivity) mActivityInstance, 202, response);
    }
  };

  private View getHeaderView(RecyclerView parent) {
    // The header is inflated against the list's parent so that it gets layout params without being
    // attached. When the parent is empty, it is inflated with no root.
    View receiptAddressHeaderView = !ObjectUtils.isEmpty(parent) ? getLayoutInflater().inflate(
        R.layout.receiptaddressheader, (ViewGroup) parent.getParent(),
        false) : getLayoutInflater().inflate(R.layout.receiptaddressheader, null);
    return receiptAddressHeaderView;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // On destroy the rows are cleared and the adapter is notified before the adapter reference is
    // dropped.
    if (mDataResoureces != null && !mDataResoureces.isEmpty()) {
      mDataResoureces.clear();
      if (receiptAddressAdapter != null) {
        receiptAddressAdapter.notifyDataSetChanged();
      }
    }
    if (receiptAddressAdapter != null) {
      receiptAddressAdapter = null;
    }
  }

  @Override protected void methodBack() {
    // Finishing happens only while the activity is alive, so a back tap during teardown is
    // ignored.
    if (ActivityUtils.isActivityAlive(mActivityInstance)){
      ActivityUtils.finishActivity(mActivityInstance);
    }
  }
}

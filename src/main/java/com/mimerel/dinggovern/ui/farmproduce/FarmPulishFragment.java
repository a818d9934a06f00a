/*
 * Shows one status tab of the user's published farm produce as a paged list, and lets the user
 * open an item, republish it, cancel its publication or delete it. Loading starts only once the
 * view exists and the tab is visible. Pull-to-refresh clears the list and reloads from the first
 * page, while load-more sends the id of the last loaded item as the paging key. Every network
 * reply passes through httpListener into apiRequestListener, which branches on request code 695
 * (list), 696 (cancel) or 697 (delete). A successful cancel or delete posts an EventFarmPulish,
 * and each registered tab whose category matches reloads; an RxBus EventPay with message 283 also
 * reloads.
 */
package com.mimerel.dinggovern.ui.farmproduce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.FarmInsideAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFarmPulish;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.response.FarmBean;
import com.mimerel.dinggovern.response.FarmTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 功能：农产品发布
 */
public class FarmPulishFragment extends FragmentClamour {
    /**
     * Cached root view: onCreateView inflates and initialises only while this is null, so when the
     * view is attached again it reuses the same views and list instead of rebuilding them.
     */
    private View view_farmPulishFragment;
    private SmartRefreshLayout refreshLayoutInFramFragment;
    /**
     * Paging cursor sent as farmProductId. method_refreshData resets it to "" for the first page,
     * and each non-empty page sets it to the id of the last item in mDataResources.
     */
    private String farmIdPass;
    /**
     * Status filter sent as farmProductStatus: "" for tab 0 and for any unknown index, and "1",
     * "2" or "3" for tabs 1 to 3.
     */
    private String farmStatePass = "";
    private FarmInsideAdapter farmInsideAdapter;
    /**
     * Passed to the adapter when it is built; the code always adds to or clears this same list in
     * place and then notifies the adapter.
     */
    private ArrayList<FarmBean> mDataResources = new ArrayList<>();
    private String messageNull = "暂无发布，快去发布吧~";
    /**
     * Holds the RxBus subscription and any pending delayed list requests, so that clearing it in
     * onDestroy cancels both.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Only the most recent confirm dialog; the previous one goes to CommUtils.checkDialog before a
     * new one is created.
     */
    private AlertView mAlertView;

    /**
     * The tab index is stored under "arg". onCreate turns it into the status filter, and the
     * EventFarmPulish handler reads it again to decide whether to refresh.
     */
    public static FarmPulishFragment newInstance(int index) {
        FarmPulishFragment fragment = new FarmPulishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Example: newInstance(2) gives category 2, so farmStatePass becomes "2";
            // newInstance(7) falls to the last branch and sends "" as tab 0 does.
            int category = arguments.getInt("arg");
            if (category == 0) {
                farmStatePass = "";
            } else if (category == 1) {
                farmStatePass = "1";
            } else if (category == 2) {
                farmStatePass = "2";
            } else if (category == 3) {
                farmStatePass = "3";
            } else {
                farmStatePass = "";
            }
        }
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // a repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // An EventPay carrying 283 reloads the list. isAdded skips fragments that are not
        // attached, and gainDatas still requires both a prepared view and visibility.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(EventPay.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventPay>() {
                    @Override
                    public void accept(EventPay event) throws Exception {
                        if (event.getMessage() == 283) {
                            if (isAdded()) {
                                gainDatas();
                            }
                        }
                    }
                }));
    }

    /**
     * Set from the visibility hint. Together with isViewPrepared it gates gainDatas, so whichever
     * of the two becomes true last starts the first load.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the value just passed to super, so it matches isVisibleToUser.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            gainDatas();
        } else {
            isVisible = false;
        }
    }

    /**
     * Becomes true once, right after the first inflation and view setup.
     */
    private boolean isViewPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view_farmPulishFragment == null) {
            view_farmPulishFragment = inflater.inflate(R.layout.farmfragment, container, false);
            initLoading(view_farmPulishFragment);
            initViews(view_farmPulishFragment);
            isViewPrepared = true;
            // Covers the case where the tab was made visible before its view existed; that earlier
            // gainDatas call did nothing because this flag was still false.
            gainDatas();
        }
        Session.handlerFragment(view_farmPulishFragment);
        return view_farmPulishFragment;
    }


    @Override
    public void onDestroyView() { //销毁view
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cleanup mirrors onCreate: clearing the container stops the RxBus subscription and any
        // pending timer, and unregistering stops EventFarmPulish delivery.
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wires the list and the refresh layout. It is called once per inflation, before the first
     * load, so that farmInsideAdapter and refreshLayoutInFramFragment exist when replies arrive.
     */
    private void initViews(View view_farmPulishFragment) {
        refreshLayoutInFramFragment = view_farmPulishFragment.findViewById(R.id.refreshLayoutinfarm);
        RecyclerView recyclerviewinfarmlistout = view_farmPulishFragment.findViewById(R.id.recyclerviewinfarmlistout);
        recyclerviewinfarmlistout.setLayoutManager(new LinearLayoutManager(getActivity()));
        farmInsideAdapter = new FarmInsideAdapter(R.layout.farmpulishadapter, mDataResources);
        recyclerviewinfarmlistout.setAdapter(farmInsideAdapter);
        farmInsideAdapter.notifyDataSetChanged();
        farmInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClickListener.isFastDoubleClick()) { //防止快速双击
                    // A row tap opens the web detail screen with flag 9, a title and the tapped
                    // bean. The fast-double-click check keeps one tap from opening two screens.
                    FarmBean farmBeanItem = (FarmBean) adapter.getItem(position);
                    if (null != farmBeanItem) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_webview_flag", 9);
                        // A detached fragment may have no activity to read resources from, so a
                        // fixed title is used instead.
                        if (isAdded()) {
                            bundle.putString("extra_category_id", getActivity().getResources().getString(R.string.farmdetailtitle));
                        } else {
                            bundle.putString("extra_category_id", "农产品详情");
                        }
                        bundle.putParcelable("republish_bean", farmBeanItem);
                        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                    }
                }
            }
        });
        farmInsideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each of the three buttons first asks for confirmation and acts only when the
                // dialog reports a position other than -1. The bean is read once here and captured
                // by the dialog callback.
                FarmBean farmBeanItem = (FarmBean) adapter.getItem(position);
                if (null != farmBeanItem) {
                    switch (view.getId()) {
                        // Republish makes no request; it opens the produce editor in edit mode
                        // with this bean.
                        case R.id.buttonrepublish: //重新发布
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("", "确定重新发布吗？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        if (position != -1) {
                                            method_Republish(farmBeanItem);
                                        }
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                            break;
                        // Cancel sends request 696 using the item's product id.
                        case R.id.buttoncanclpublish: //取消发布
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("", "确定取消发布吗？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        if (position != -1) {
                                            method_Unpublish(farmBeanItem.getFarmProductId());
                                        }
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                            break;
                        // Delete sends request 697 using the item's product id.
                        case R.id.buttondeletepublish: //刪除
                            if (!DoubleClickListener.isFastDoubleClick()) {
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("", "确定删除吗？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        if (position != -1) {
                                            method_Deletepublish(farmBeanItem.getFarmProductId());
                                        }
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                            break;
                    }
                }
            }
        });
        refreshLayoutInFramFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { //监听
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        getServerDatas(farmIdPass, farmStatePass, true);
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isConnected()) { //网络加载数据
                            method_refreshData(true);
                        } else {
                            netWorkError();
                            setEnableLoadmore(refreshLayoutInFramFragment, false);
                        }
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * Cancel success (3050) refreshes tabs 0 and 1, and delete success (3051) refreshes tabs 0 and
     * 3. The sending fragment receives its own post too, so its tab also reloads if its category
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventLoginInFarm(EventFarmPulish event) {
        if (event != null) {
            if (event.getMessage() == 3050) { //取消发布
                Bundle arguments = getArguments();
                if (arguments != null) {
                    int category = arguments.getInt("arg");
                    if (category == 0|| category == 1) {
                        method_refreshData(false);
                    }
                }
            } else if (event.getMessage() == 3051) { //删除
                Bundle arguments = getArguments();
                if (arguments != null) {
                    int category = arguments.getInt("arg");
                    if (category == 0|| category == 3) {
                        method_refreshData(false);
                    }
                }
            }
        }
    }


    /**
     * Starts over from the first page: it resets the cursor, empties the list (notifying only if
     * it had items), then requests the page. isloading chooses between an immediate request and a
     * 200 ms delayed one.
     */
    private void method_refreshData(boolean isloading) {
        farmIdPass = "";
        if (null != mDataResources && !mDataResources.isEmpty()) {
            mDataResources.clear();
            if (null != farmInsideAdapter) {
                farmInsideAdapter.notifyDataSetChanged();
            }
        }
        getServerDatas(farmIdPass, farmStatePass, isloading);
    }


    /**
     * Tapping the empty-state view reloads the first page through the delayed path.
     */
    @Override
    public void onClickNodata(View view) {
        method_refreshData(false);
    }

    @Override
    protected void gainDatas() {
        // Both gates must be true. The no-network branch touches refreshLayoutInFramFragment,
        // which initViews has already set because isViewPrepared is true.
        if (isViewPrepared && isVisible) {
            if (NetworkUtils.isConnected()) { //网络加载数据
                method_refreshData(true);
            } else { //无网络
                netWorkError();
                setEnableLoadmore(refreshLayoutInFramFragment, false);
            }
        }
    }

    /**
     * 重新发布
     *
     * @param bean
     */
    private void method_Republish(FarmBean bean) {
        // Opens FarmProduceActivity with the edit flag and the bean under "republish_bean", the
        // same key the detail screen receives.
        Bundle bundle = new Bundle();
        bundle.putBoolean("republish_isedit", true);
        bundle.putParcelable("republish_bean", bean);
        ActivityUtils.startActivity(bundle, FarmProduceActivity.class);
    }

    /**
     * 取消发布
     *
     * @param farmProductId
     */
    private void method_Unpublish(String farmProductId) {
        // The URL is the cancel endpoint plus "/" and the id, sent as a GET. An empty id would end
        // the URL with "/".
        String urlString = Constants.getInstance().cancelFarmProduct() + "/" + farmProductId;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(urlString, RequestMethod.GET);
        startRequest(696, request, null, httpListener, true, true);
    }

    /**
     * 删除发布
     *
     * @param farmProductId
     */
    private void method_Deletepublish(String farmProductId) {
        // Same shape as cancel, using the delete endpoint and request code 697.
        String urlString = Constants.getInstance().deleteFarmProductById() + "/" + farmProductId;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(urlString, RequestMethod.GET);
        startRequest(697, request, null, httpListener, true, true);
    }


    /**
     * 服务端获取农产品列表
     *
     * @param farmIdPass
     * @param farmPulishIndex
     */
    private void getServerDatas(String farmIdPass, String farmPulishIndex, boolean isLoading) {
        // POSTs a JSON body with the cursor and the status. For example, the first page of tab 1
        // sends farmProductId "" and farmProductStatus "1". The body map is also passed as params
        // so that failures can be logged with it.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getFarmProductList(), RequestMethod.POST);
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("farmProductId", farmIdPass); // 列表分页key
        body.put("farmProductStatus", farmPulishIndex); //状态
        request.setDefineRequestBodyForJson(JSON.toJSONString(body));
        if (isLoading) {
            startRequest(695, request, body, httpListener, true, true);
        } else {
            // This path waits 200 ms before starting the same request and differs only in the last
            // startRequest argument. The timer is held in mCompositeDisposable, so onDestroy
            // cancels a request that has not started yet.
            mCompositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            startRequest(695, request, body, httpListener, true, false);
                        }
                    }));
        }
    }


    /**
     * 正常网络请求
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP 200 reaches apiRequestListener. Any other status shows the network error,
            // stops the refresh animation and turns off load-more.
            if (response.getHeaders().getResponseCode() == 200) {
                apiRequestListener.onSuccess(what, response, request, params);
            } else {
                netWorkError();
                if (refreshLayoutInFramFragment != null) {
                    refreshLayoutInFramFragment.finishRefresh();
                }
                setEnableLoadmore(refreshLayoutInFramFragment, false);
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Load-more is turned off first so that a failed page cannot be retried by scrolling.
            // The failure is then handed to CommUtils.onFailed.
            setEnableLoadmore(refreshLayoutInFramFragment, false);
            CommUtils.onFailed(FarmPulishFragment.this, 201, response);
        }
    };

    /**
     * 服务端请求
     */
    ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {
        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String error) {
            CommUtils.addLog(what, request, params, error);
        }

        @Override
        public void onStart(int what) {
            // onSuccess calls this only after a list reply returns code 20000. It hides the
            // loading view and turns load-more back on before the page is handled; an empty or
            // missing page then turns it off again.
            switch (what) {
                case 695:
                    loadingGone(); //菊花消失
                    setEnableLoadmore(refreshLayoutInFramFragment, true);
                    break;
            }
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            switch (what) {
                case 695: // 服务端获取农产品列表
                    // The list reply counts as success only with code 20000. Example: a page with
                    // ids a, b, c is appended and farmIdPass becomes "c", so the next load-more
                    // asks for items after "c". If the reply cannot be parsed, this branch shows
                    // nothing.
                    FarmTools farmPulishListTools = FarmTools.getFarmTools(response.get().toString());
                    if (null != farmPulishListTools) {
                        if (farmPulishListTools.getCode() == 20000) {
                            onStart(what);
                            ArrayList<FarmBean> data = (ArrayList<FarmBean>) farmPulishListTools.getData();
                            if (data != null) { //农产品列表
                                if (!data.isEmpty()) { //数据不为空
                                    mDataResources.addAll(data);
                                    farmIdPass = mDataResources.get(mDataResources.size() - 1).getFarmProductId();
                                } else {
                                    setEnableLoadmore(refreshLayoutInFramFragment, false);
                                    if (mDataResources.isEmpty()) {
                                        CommUtils.checkCurrently(FarmPulishFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                                    }
                                }
                            } else {
                                // Null data is handled like an empty first page, whatever is
                                // already listed.
                                setEnableLoadmore(refreshLayoutInFramFragment, false);
                                CommUtils.checkCurrently(FarmPulishFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                            }
                            if (null != farmInsideAdapter) {
                                farmInsideAdapter.notifyDataSetChanged();
                            }
                        } else { //失败
                            // A non-20000 code goes to onError, which decides between placeholder
                            // and message based on whether any items are listed, and is logged
                            // with the request and body.
                            apiRequestListener.onError(what, farmPulishListTools.getCode(), farmPulishListTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(farmPulishListTools.getCode(), farmPulishListTools.getMessage()));
                        }
                    }
                    break;
                case 696: //取消发布
                    // On success, cancel shows a toast and posts 3050, which makes the matching
                    // tabs refresh through onEventMainThreadEventLoginInFarm. An unparsable reply
                    // shows a retry toast instead.
                    SingleObjectTools cancelTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != cancelTools) {
                        if (cancelTools.getCode() == 20000) {
                            CommUtils.displayToastShort(getActivity(), "取消成功");
                            EventBus.getDefault().post(new EventFarmPulish(3050)); //已取消
                        } else { //失败
                            apiRequestListener.onError(what, cancelTools.getCode(), cancelTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(cancelTools.getCode(), cancelTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
                case 697: //删除发布
                    // Delete mirrors cancel but posts 3051, so tabs 0 and 3 refresh.
                    SingleObjectTools deleteTools = SingleObjectTools.getSingleObject(response.get().toString());
                    if (null != deleteTools) {
                        if (deleteTools.getCode() == 20000) {
                            CommUtils.displayToastShort(getActivity(), "删除成功");
                            EventBus.getDefault().post(new EventFarmPulish(3051)); //删除
                        } else { //失败
                            apiRequestListener.onError(what, deleteTools.getCode(), deleteTools.getMessage());
                            apiRequestListener.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(deleteTools.getCode(), deleteTools.getMessage()));
                        }
                    } else {
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int code, String message) {
            // With an empty list it turns off load-more, shows the placeholder and reports with
            // false. Otherwise it keeps the loaded items and reports with true.
            if (mDataResources.isEmpty()) {
                setEnableLoadmore(refreshLayoutInFramFragment, false);
                CommUtils.checkCurrently(FarmPulishFragment.this, R.drawable.errororder, messageNull, "目前暂无数据");
                CommUtils.onError(false,getActivity(), code, message);
            } else {
                CommUtils.onError(true,getActivity(), code, message);
            }
        }
    };
}

/*
 * Shows a paged, pull-to-refresh list of community notices for one label, loads each page from the
 * notice-list API and opens a tapped item in WebViewNormalActivity. A full load starts in
 * gainDatas only once the view is inflated and the page is visible; it resets the page to 1,
 * clears the list and sends a request. The reply passes through httpListener into
 * apiRequestListener, which appends the items and stores the next page number. Each request is
 * stamped with the reload generation current when it was sent, so a reply from before the latest
 * reload is dropped. EventBus events reload the list after a publish, or patch the like count,
 * liked flag and read flag of a shown item.
 */
package com.mimerel.dinggovern.comdynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventFromNoticeDetail;
import com.mimerel.dinggovern.event.EventFromPublish;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.ComDynamicBean;
import com.mimerel.dinggovern.response.ComDynamicBeanOut;
import com.mimerel.dinggovern.response.ComDynamicBeanTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ComDynamicFragment extends FragmentClamour {
	private static final String ARG_PARAM1 = "labelid";
	private static final String ARG_PARAM2 = "labelname";
	private String labelIdPass;					//类标的id
	private String messageNull = "还未发布动态~";
	/**
	 * Set by setUserVisibleHint; with isViewPrepared it gates every load in gainDatas.
	 */
	protected boolean isVisible;
	private boolean isViewPrepared;    // 标识fragment视图已经初始化完毕
	/**
	 * Root view kept across onCreateView calls, so only the first call inflates, wires views and
	 * loads; later calls reuse the same views and list.
	 */
	private View view_comdynamicfragment;
	private SmartRefreshLayout refreshLayoutInFragment;
	private ComDynamicAdapter comDynamicAdapter;
	/**
	 * Page sent by the next load-more; reset to 1 on reload and replaced by the server's next
	 * pagination after each successful page.
	 */
	private int paginationPass = 1;
	/**
	 * Handed to the adapter as its data, so it is cleared and filled in place and followed only by
	 * notifyDataSetChanged.
	 */
	private ArrayList<ComDynamicBean> mDataResources = new ArrayList<>();
	// Counts full reloads; a reply to a request sent before the latest reload is ignored.
	private int reloadGeneration;
	/**
	 * Generation stamped on each pending request by getServerDatas and removed when its reply or
	 * failure arrives; a reply with no entry is still processed.
	 */
	private final Map<Request<JSONObject>, Integer> requestGenerations = new HashMap<>();

	public static ComDynamicFragment newInstance(String param1, String param2) {
		ComDynamicFragment fragment = new ComDynamicFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			labelIdPass = getArguments().getString(ARG_PARAM1);
		}
		// EventBus rejects registering the same subscriber twice, so the check guards against
		// onCreate running again on this instance.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible before the view exists does nothing here, because gainDatas also needs
		// isViewPrepared; onCreateView then makes the load itself.
		if (getUserVisibleHint()) {
			isVisible = true;
			//去执行初始化数据
			gainDatas();
		} else {
			isVisible = false;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view_comdynamicfragment == null) {
			view_comdynamicfragment = inflater.inflate(R.layout.fragment_com_dynamic, container, false);
			initLoading(view_comdynamicfragment);
			initViews(view_comdynamicfragment);
			isViewPrepared = true;
			gainDatas();
		}
		Session.handlerFragment(view_comdynamicfragment);
		return view_comdynamicfragment;
	}

	private void initViews(View view){
		refreshLayoutInFragment = view.findViewById(R.id.refreshLayoutindynamic);
		RecyclerView recyclerView_dongtai = view.findViewById(R.id.recyclerviewindynamic);
		recyclerView_dongtai.clearAnimation();
		// Falls back to getContext when the host activity is not alive.
		if (ActivityUtils.isActivityAlive(getActivity())) {
			recyclerView_dongtai.setLayoutManager(new MyLinearLayoutManager(getActivity()));
		} else {
			recyclerView_dongtai.setLayoutManager(new MyLinearLayoutManager(getContext()));
		}
		RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerView_dongtai);
		comDynamicAdapter = new ComDynamicAdapter(R.layout.comdynamicadapterout,mDataResources);
		recyclerView_dongtai.setAdapter(comDynamicAdapter);
		comDynamicAdapter.notifyDataSetChanged();
		comDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Rapid repeat taps are ignored, so one tap opens only one detail page.
				if (!DoubleClickListener.isFastDoubleClick()) {
					ComDynamicBean comDynamicBean = (ComDynamicBean) adapter.getItem(position);
					//开启活动页面
					if(comDynamicBean != null){
						Bundle bundle = new Bundle();
						if(!TextUtils.isEmpty(comDynamicBean.getLabelName())){
							bundle.putString("extra_category_id", comDynamicBean.getLabelName());
						}else{
							//null to "社区动态"
							bundle.putString("extra_category_id", "社区动态");
						}
						bundle.putInt("extra_webview_flag", 1);
						bundle.putString("extra_webview_noticeid", comDynamicBean.getNoticeId());
						ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
					}
				}
			}
		});
		refreshLayoutInFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Posting runs the fetch on a later main-thread pass; the load-more indicator is
				// finished right after the request is sent, not when its reply arrives.
				refreshLayout.getLayout().post(new Runnable() {
					@Override
					public void run() {
						// Uses the page stored from the last successful reply: if page 1 reported
						// a next pagination of 2, this requests page 2.
						getServerDatas(labelIdPass, paginationPass);
						refreshLayoutInFragment.finishLoadMore();
					}
				});
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				refreshLayout.getLayout().post(new Runnable() {
					@Override
					public void run() {
						//刷新作废原来数据 首次获取数据要去掉全部数据
						paginationPass = 1;
						gainDatas();
						// The refresh spinner closes once the request is sent; the data arrives
						// later through httpListener.
						refreshLayout.finishRefresh();
					}
				});
			}
		});
	}

	@Override
	protected void gainDatas() {
		// Example: setUserVisibleHint(true) before onCreateView returns here without loading; the
		// call from onCreateView then finds both flags true and loads.
		if (isViewPrepared && isVisible) {
			if (NetworkUtils.isConnected()) {
				paginationPass = 1;
				// Bumping the generation before sending makes any older page still in flight get
				// discarded instead of appended to the cleared list.
				reloadGeneration++;
				if(mDataResources != null && !mDataResources.isEmpty()){
					mDataResources.clear();
					if(comDynamicAdapter != null){
						comDynamicAdapter.notifyDataSetChanged();
					}
				}
				getServerDatas(labelIdPass, paginationPass);
			} else {
				// Offline: the list, page and generation stay as they were; only the error view is
				// shown and load-more is turned off.
				netWorkError();
				setEnableLoadmore(refreshLayoutInFragment, false);
			}
		}
	}

	/**
	 * Parameters shadow the fields of the same names; the body is JSON with the session's
	 * community and shop ids, an empty search, the label id and the page, and code 710 selects
	 * this list's handling in apiRequestListener.
	 */
	private void getServerDatas(String labelIdPass, int paginationPass) {
		Request<JSONObject> httpRequest = NoHttp.createJsonObjectRequest(Constants.getInstance().getAPPNoticeInfoList(), RequestMethod.POST);
		Map<String, Object> params = new HashMap<>();
		params.put("communityId", _sessionErrorActivity.getCommunityId());
		params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
		params.put("search", "");
		params.put("noticeLabelId", labelIdPass);
		params.put("pagination", paginationPass);
		httpRequest.setDefineRequestBodyForJson(JSON.toJSONString(params));
		requestGenerations.put(httpRequest, reloadGeneration);
		startRequest(710, httpRequest, params, httpListener, true, false);
	}

	private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
		@Override
		public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headers) {
			// Removing the entry keeps the map from growing. Example: page 2 sent at generation 3,
			// then the user refreshes to generation 4; the page 2 reply carries 3, differs from 4
			// and is dropped.
			Integer generation = requestGenerations.remove(request);
			if(generation != null && generation != reloadGeneration){
				return;
			}
			// Any HTTP status other than 200 shows the network error, stops the refresh spinner
			// and turns off load-more.
			if(response.getHeaders().getResponseCode() == 200){
				apiRequestListener.onSuccess(what,response,request,headers);
			}else{
				netWorkError();
				if(refreshLayoutInFragment != null){
					refreshLayoutInFragment.finishRefresh();
				}
				setEnableLoadmore(refreshLayoutInFragment, false);
			}
		}

		@Override
		public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> responseHeaders) {
			// A failure removes the stamp but is not checked against the generation, so a stale
			// failure still turns off load-more and reports.
			requestGenerations.remove(request);
			setEnableLoadmore(refreshLayoutInFragment, false);
			CommUtils.onFailed(ComDynamicFragment.this,201,response);
		}

	};

	private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>(){

		@Override
		public void addLog(int what, Request<JSONObject> request, Map<String, Object> header, String msg) {
			CommUtils.addLog(what, request, header, msg);
		}

		@Override
		public void onStart(int what) {
			// Hides the loading view and re-enables load-more; onSuccess calls it only for a reply
			// with code 20000.
			if(what==710){
				loadingGone();
				setEnableLoadmore(refreshLayoutInFragment, true);
			}
		}
		@Override
		public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> headers) {
			if(what==710){
				// If the body does not parse into a bean, nothing happens.
				ComDynamicBeanTools bean = ComDynamicBeanTools.getComDynamicBeanTools(response.get().toString());
				if(bean != null){
					// 20000 marks success; any other code goes to onError and is logged with its
					// code and message.
					if(bean.getCode() == 20000){
						//获取数据
						onStart(what);
						ComDynamicBeanOut comDynamicBeanOut = bean.getData();
						// Three cases: a non-empty page is appended; an empty page turns off
						// load-more and shows the empty placeholder only if nothing is loaded yet;
						// a null list always shows the placeholder.
						if(comDynamicBeanOut.getDataList() != null){
							if(!comDynamicBeanOut.getDataList().isEmpty()){
								//有数据
								mDataResources.addAll(comDynamicBeanOut.getDataList());
								if(comDynamicAdapter != null){
									comDynamicAdapter.notifyDataSetChanged();
								}

							}else{
								//无数据
								setEnableLoadmore(refreshLayoutInFragment, false);
								if(mDataResources.isEmpty()){
									CommUtils.checkCurrently(ComDynamicFragment.this, R.drawable.errornoticne, messageNull, "目前暂无数据");
								}
								if(comDynamicAdapter != null){
									comDynamicAdapter.notifyDataSetChanged();
								}
							}
						}else{
							//无数据
							setEnableLoadmore(refreshLayoutInFragment, false);
							CommUtils.checkCurrently(ComDynamicFragment.this, R.drawable.errornoticne, messageNull, "目前暂无数据");
							if(comDynamicAdapter != null){
								comDynamicAdapter.notifyDataSetChanged();
							}
						}
						// The next page is stored even when the page was empty, so a later
						// load-more sends whatever the server returned.
						paginationPass = comDynamicBeanOut.getNextPagination();

					}else{
						if (apiRequestListener != null){
							apiRequestListener.onError(what,bean.getCode(),bean.getMessage());
							apiRequestListener.addLog(what,request,headers, CommUtils.addLogFormatCodeMessage(bean.getCode(),bean.getMessage()));
						}
					}
				}
			}
		}
		@Override
		public void onError(int what, int code, String message) {
			// With nothing loaded, the empty placeholder is shown and load-more turned off before
			// the code is handled; both branches pass the code to errorTokenOrEqument and differ
			// only in the boolean given to CommUtils.onError.
			if(mDataResources.isEmpty()){
				setEnableLoadmore(refreshLayoutInFragment, false);
				CommUtils.checkCurrently(ComDynamicFragment.this, R.drawable.errornoticne, messageNull, "目前暂无数据");
				CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity,new SequenceListener() {
					@Override
					public void doSomeThing() {
						CommUtils.onError(false,getActivity(),code, message);
					}
				});
			}else{
				CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity,new SequenceListener() {
					@Override
					public void doSomeThing() {
						CommUtils.onError(true,getActivity(),code, message);
					}
				});
			}
		}

	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThreadEventFromPublish(EventFromPublish event) {
		// Message 323 triggers a full reload, which still runs only while the view is prepared and
		// visible.
		if (event != null && event.getMessage() == 323 ) {
			gainDatas();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThreadEventFromDetail(EventFromNoticeDetail event) {
		// Message 316 patches every item whose notice id matches: 317 unlikes, 318 likes and 319
		// marks as read; the loop does not stop at the first match.
		if (event != null && event.getMessage() == 316 ) {
			for (ComDynamicBean comDynamicBean: mDataResources) {
				if(TextUtils.equals(comDynamicBean.getNoticeId(),event.getNoticeId())){
					if(event.getValueContent() == 317){
						int spotFabulousTotal = comDynamicBean.getSpotFabulousTotal();
						// Keeps the count from going below zero: a count of 0 stays 0 while the
						// liked flag is still cleared.
						if(spotFabulousTotal > 0){
							spotFabulousTotal--;
							comDynamicBean.setSpotFabulousTotal(spotFabulousTotal);
						}
						comDynamicBean.setIsLiked(0);
						if(comDynamicAdapter != null){
							comDynamicAdapter.notifyDataSetChanged();
						}
					}else if (event.getValueContent() == 318){
						comDynamicBean.setSpotFabulousTotal(comDynamicBean.getSpotFabulousTotal()+1);
						comDynamicBean.setIsLiked(1);
						if(comDynamicAdapter != null){
							comDynamicAdapter.notifyDataSetChanged();
						}
					}else if (event.getValueContent() == 319){
						comDynamicBean.setIsReaded(1);
						if(comDynamicAdapter != null){
							comDynamicAdapter.notifyDataSetChanged();
						}
					}
				}

			}
		}
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		paginationPass = 1;
		if (mDataResources != null && !mDataResources.isEmpty()){
			mDataResources.clear();
			comDynamicAdapter.notifyDataSetChanged();
		}
		if (comDynamicAdapter != null){
			comDynamicAdapter = null;
		}
		// Pairs with the registration in onCreate so no events reach the destroyed fragment.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onClickNodata(View view) {
		gainDatas();
	}

}

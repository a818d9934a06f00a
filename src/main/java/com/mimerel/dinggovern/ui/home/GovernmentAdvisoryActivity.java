/*
 * Shows a list of advisory contacts, each with a name and a phone number, loaded page by page from
 * a POST endpoint; tapping a row opens a dialog that can start a phone dial. gainDatas starts a
 * fresh load: it clears the list, resets the paging cursor affairsAdvisoryIdPass to empty and
 * requests the first page, while load-more sends the current cursor. Each response passes through
 * httpListener, which checks the HTTP status, then apiRequestListener, which appends the items and
 * moves the cursor to the last item's id. The adapter renders mDatasResources directly, so every
 * change to that list is followed by notifyDataSetChanged, and an empty page turns load-more off
 * until the next full reload.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.GovernmentAdvBean;
import com.mimerel.dinggovern.response.GovernmentAdvTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The two annotated view fields are filled by GovernmentAdvisoryActivity_ViewBinding, and the
 * layout comes from getContentViewId.
 */
public class GovernmentAdvisoryActivity extends ErrorActivity{
	@BindView(R.id.recyclerviewingovernment)				RecyclerView 	recyclerViewInGovernment;
	@BindView(R.id.refreshLayoutingovernment)				SmartRefreshLayout refreshLayoutInGovernment;

	/**
	 * The adapter is built around this same list object, so the list is only cleared or appended
	 * to and never replaced; replacing it would detach the adapter.
	 */
	private ArrayList<GovernmentAdvBean>					mDatasResources = new ArrayList<GovernmentAdvBean>();
	private GovernmentAdapter								governmentAdapter;
	/**
	 * Paging cursor: empty for the first page, otherwise the affairsAdvisoryId of the last item in
	 * mDatasResources.
	 */
	private String											affairsAdvisoryIdPass;

	private PermissionSetting								mSetting;
	private AlertView 										mAlertView;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Allows vector drawables to be loaded from resources on older platform versions through
		// AppCompat.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		processExtraData();
		initloading();//初始化错误页面
		// initViews must run before gainDatas so the adapter and the refresh listener exist when
		// the first page arrives.
		initViews();
		mSetting =  new PermissionSetting(this);
		gainDatas();
	}
	@Override
	public Resources getResources(){
		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		// Any font scale other than 1.0 makes the configuration be replaced with defaults, so the
		// system font-size setting does not resize this screen's text.
		if(configuration.fontScale != 1.0f){
			configuration = new Configuration();
			configuration.setToDefaults();
			resources.updateConfiguration(configuration,resources.getDisplayMetrics());
		}
		return resources;
	}
	@Override
	protected void initToolBar(ToolbarHelper toolbarHelper){
		toolbarHelper.setLayoutSao(false,null);
		toolbarHelper.setTitle("政务咨询");
		// Only the left back button is shown; it finishes the activity through methodBack.
		toolbarHelper.setLayoutLeft(true,R.drawable.backicon,new View.OnClickListener(){
			@Override
			public void onClick(View v){
				methodBack();
			}
		});
		toolbarHelper.setLayoutClose(false,"",null);
		toolbarHelper.setLayoutRight(false,0,"",null);
	}
	@Override
	protected void onClickNodata(View v){
		// A tap on the no-data view retries by reloading from the first page.
		gainDatas();
	}
	@Override
	protected void initViews(){
		recyclerViewInGovernment.setLayoutManager(new LinearLayoutManager(this));
		governmentAdapter = new GovernmentAdapter(R.layout.governmentadapter,mDatasResources);
		recyclerViewInGovernment.setAdapter(governmentAdapter);
		governmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(BaseQuickAdapter adapter,View view,int position){
				GovernmentAdvBean governmentAdvBean = (GovernmentAdvBean)adapter.getItem(position);
				String advisoryPhone = governmentAdvBean.getAdvisoryPhone();
				// A row with no phone number only shows a toast instead of the dialog.
				if(!TextUtils.isEmpty(advisoryPhone)){
					showAlertViewPhoneNumber(advisoryPhone);
				}else{
					CommUtils.displayToastShort(GovernmentAdvisoryActivity.this, "电话信息获取失败~");
				}
			}
		});
		refreshLayoutInGovernment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
			@Override
			public void onLoadMore(final RefreshLayout refreshLayout){
				refreshLayout.getLayout().post(new Runnable(){
					@Override
					public void run(){
						// affairsAdvisoryIdPass holds the last loaded item's id, so this asks for the page
						// after it.
						getServerData(affairsAdvisoryIdPass);
						refreshLayout.finishLoadMore();
					}
				});
			}
			@Override
			public void onRefresh(final RefreshLayout refreshLayout){
				refreshLayout.getLayout().post(new Runnable(){
					@Override
					public void run(){
						gainDatas();
						// The refresh indicator is closed as soon as the reload is queued; the
						// rows arrive later in onSuccess.
						refreshLayout.finishRefresh();
					}
				});
			}
		});
	}
	private void showAlertViewPhoneNumber(final String content){
		CommUtils.checkDialog(mAlertView);
		// A new dialog is built on every tap and kept in mAlertView so onDestroy can dismiss it.
		mAlertView = new AlertView.Builder()
				.setContext(this)
				.setStyle(AlertView.Style.Alert)
				.setTitle("")
				.setMessage(content)
				.setCancelText("取消")
				.setDestructive("复制")
				.setOnItemClickListener(new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener(){
					@Override
					public void onItemClick(Object o,int position){
						// Any button that reports a position other than -1 starts the dial intent
						// for the shown number.
						if(position != -1){
							startActivity(CommUtils.callThePhoneNumAction_dial(content));
						}
					}
				})
				.setOthers(null)
				.build();
		mAlertView.setCancelable(true).show();
	}
	@Override
	protected void gainDatas(){
		if(NetworkUtils.isConnected()){
			// Resetting the cursor makes the request fetch the first page.
			affairsAdvisoryIdPass = "";
			if(!mDatasResources.isEmpty()){
				mDatasResources.clear();
				if(governmentAdapter != null){
					governmentAdapter.notifyDataSetChanged();
				}
			}
			// Load-more is turned back on because an earlier empty page or error may have turned
			// it off.
			setEnableLoadmore(refreshLayoutInGovernment,true);
			getServerData(affairsAdvisoryIdPass);//首次加载
		}else{
			// When offline, the error view is shown and load-more stays off until a reload
			// succeeds.
			netWorkError();
			setEnableLoadmore(refreshLayoutInGovernment,false);//加载无效
		}
	}
	private void getServerData(String affairsAdvisoryId){
		Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getAPPAffairsAdvisoryList(),RequestMethod.POST);
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("shopInfoId", _sessionErrorActivity.getShopInfoId());
		params.put("communityId", _sessionErrorActivity.getCommunityId());
		params.put("affairsAdvisoryId", affairsAdvisoryId);//上次查询的最后一条Id,第一次查询传空值就可以
		request.setDefineRequestBodyForJson(JSON.toJSONString(params));
		// Request code 691 is what the branches in apiRequestListener check; the result is
		// delivered to httpListener.
		startRequest(691,request,params,httpListener,true,true);
	}
	private class GovernmentAdapter extends BaseQuickAdapter<GovernmentAdvBean,BaseViewHolder>{
		public GovernmentAdapter(int layoutResId,List<GovernmentAdvBean> data){
			super(layoutResId,data);
		}
		@Override
		protected void convert(BaseViewHolder helper,GovernmentAdvBean item){
			// Null names or phone numbers are shown as empty text rather than the string "null".
			if(item != null){
				String advisoryName = item.getAdvisoryName();
				String advisoryPhone = item.getAdvisoryPhone();
				helper.setText(R.id.textviewgovername,advisoryName == null ? "" : advisoryName);
				helper.setText(R.id.textviewgovernumber,advisoryPhone == null ? "" : advisoryPhone);
			}
		}
	}
	private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>(){
		@Override
		public void onStart(int what){
			if(what == 691){
				loadingGone();
			}
		}
		@Override
		public void onSuccess(int what,Response<JSONObject> response,Request<JSONObject> request,Map<String,Object> params){
			if(what == 691){
				// The whole JSON body is handed to GovernmentAdvTools as a string for parsing; a
				// null result is ignored.
				String strReponse = response.get().toString();
				GovernmentAdvTools governmentAdvTools = GovernmentAdvTools.getGovernmentAdvTools(strReponse);
				if(governmentAdvTools != null){
					// Only code 20000 is treated as success; any other code is sent to onError and
					// written to the log with its code and message.
					if(governmentAdvTools.getCode() == 20000){
						ArrayList<GovernmentAdvBean> datas = (ArrayList<GovernmentAdvBean>)governmentAdvTools.getData();
						if(datas != null && !datas.isEmpty()){
							mDatasResources.addAll(datas);
							// The cursor comes from the combined list, so after two pages of 10 it
							// is the id at index 19.
							GovernmentAdvBean governmentAdvBean = mDatasResources.get(mDatasResources.size() - 1);
							affairsAdvisoryIdPass = governmentAdvBean.getAffairsAdvisoryId();
							if(governmentAdapter != null){
								governmentAdapter.notifyDataSetChanged();
							}

						}else{
							// An empty page ends paging. The empty-state view is shown only when
							// nothing is loaded, and the adapter is still notified.
							setEnableLoadmore(refreshLayoutInGovernment,false);//加载无效
							if(mDatasResources.isEmpty()){
								CommUtils.checkCurrently(GovernmentAdvisoryActivity.this, R.drawable.errororder,governmentAdvTools.getMessage(),"目前暂无数据");
							}
							if(governmentAdapter != null){
								governmentAdapter.notifyDataSetChanged();
							}
						}
					}else{
						apiRequestListener.onError(what,governmentAdvTools.getCode(),governmentAdvTools.getMessage());
						apiRequestListener.addLog(what,request,params,CommUtils.addLogFormatCodeMessage(governmentAdvTools.getCode(),governmentAdvTools.getMessage()));
					}
				}
			}
		}
		@Override
		public void onError(int what,final int responseCode,final String message){
			// With nothing loaded, the failure also disables load-more and shows the empty view
			// with the server message; either way the error is passed to errorTokenOrEqument, and
			// only the first argument given to CommUtils.onError differs (false here, true below).
			if(mDatasResources.isEmpty()){
				setEnableLoadmore(refreshLayoutInGovernment,false);//加载无效
				CommUtils.checkCurrently(GovernmentAdvisoryActivity.this, R.drawable.errororder,message,"目前暂无数据");
				CommTools.errorTokenOrEqument(mActivityInstance,responseCode,message,_sessionErrorActivity,new SequenceListener(){
					@Override
					public void doSomeThing(){
						CommUtils.onError(false,GovernmentAdvisoryActivity.this,responseCode,message);
					}
				});
			}else{
				CommTools.errorTokenOrEqument(mActivityInstance,responseCode,message,_sessionErrorActivity,new SequenceListener(){
					@Override
					public void doSomeThing(){
						CommUtils.onError(true,GovernmentAdvisoryActivity.this,responseCode,message);
					}
				});
			}
		}
		@Override
		public void addLog(int what,Request<JSONObject> request,Map<String,Object> params,String log){
			CommUtils.addLog(what,request,params,log);
		}
	};
	private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>(){
		@Override
		public void onSucceed(int what,Response<JSONObject> response,Request<JSONObject> request,Map<String,Object> params){
			// Only HTTP status 200 is parsed; any other status shows the network error view and
			// stops paging.
			if(response.getHeaders().getResponseCode() == 200){
				apiRequestListener.onSuccess(what,response,request,params);
			}else{
				netWorkError();
				setEnableLoadmore(refreshLayoutInGovernment,false);//加载无效
			}
		}
		@Override
		public void onFailed(int what,Response<JSONObject> response,Request<JSONObject> request,Map<String,Object> params){
			CommUtils.onFailed(GovernmentAdvisoryActivity.this,201,response);
		}
	};
	@Override
	protected void methodBack(){
		// Finishing is skipped if the activity is no longer alive.
		if(ActivityUtils.isActivityAlive(this)){
			ActivityUtils.finishActivity(this);
		}
	}
	private void processExtraData(){

	}
	@Override
	protected void onDestroy(){
		// Clears the list and cursor and dismisses an open dialog so it does not outlive the
		// activity's window.
		super.onDestroy();
		if(!TextUtils.isEmpty(affairsAdvisoryIdPass)){
			affairsAdvisoryIdPass = "";
		}
		if(!mDatasResources.isEmpty()){
			mDatasResources.clear();
		}
		if(governmentAdapter != null){
			governmentAdapter = null;
		}
		if(mSetting != null){
			mSetting = null;
		}
		if(mAlertView != null){
			if(mAlertView.isShowing()){
				mAlertView.dismiss();
			}
			mAlertView = null;
		}
	}
	@Override
	protected int getContentViewId(){
		return R.layout.activity_government_advisory;
	}
}

/*
 * Lets a user rate a repair work order by picking one satisfaction option and optionally typing
 * feedback. On create it reads the repair id from the intent, loads the satisfaction options with
 * request 654, and shows them in a single-choice list. Submitting sends repairId, satisfaction and
 * content with request 655. Both requests pass through httpListener, which hands HTTP 200
 * responses to apiRequestListener to dispatch by request code. A successful submit posts
 * EventRepair(302) and then closes the screen.
 */
package com.mimerel.dinggovern.ui.property;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.SatisfactionAdapter;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventRepair;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.EvaReapirAll;
import com.mimerel.dinggovern.response.EvaReapirBean;
import com.mimerel.dinggovern.response.EvaReapirSatisfactionBean;
import com.mimerel.dinggovern.response.EvaRepairTools;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.FJEditTextCountRepair;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;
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
 * 工单评价界面
 */

public class RepairEvaActivity extends ErrorActivity{

	/**
	 * Set from the intent extra "extra_repair_repairid"; stays null when the intent has no extras
	 * and is then sent as null in the submit body.
	 */
	private String repairIdPass;

	private ArrayList<EvaReapirBean> mDatas=new ArrayList<EvaReapirBean>();
	/**
	 * The adapter is built on this same list object, so the list is cleared and refilled in place,
	 * never reassigned, to keep the adapter showing it.
	 */
	private ArrayList<EvaReapirSatisfactionBean> mDatasSatisfaction=new ArrayList<EvaReapirSatisfactionBean>();

	private SatisfactionAdapter satisfactionAdapter;

	/**
	 * -1 means nothing is selected, and submit is blocked while it stays -1; otherwise it holds
	 * the satisfaction value of the last tapped option.
	 */
	private int satisfactionPass=-1;

	private FJEditTextCountRepair edittextEvaContent;//反馈内容

	/**
	 * Whenever the system font scale is not 1.0, the configuration is reset to defaults so text on
	 * this screen ignores the user's font-size setting.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		if (res.getConfiguration().fontScale != 1.0F) {
			Configuration config=new Configuration();
			config.setToDefaults();
			res.updateConfiguration(config,res.getDisplayMetrics() );
		}
		return res;
	}

	private void processExtraData() {
		Bundle extras=getIntent().getExtras();
		if(extras!=null){
			repairIdPass = extras.getString("extra_repair_repairid");
		}
	}

	/**
	 * The toolbar back icon goes through checkEdit, the same path as the hardware back key, so
	 * unsaved feedback text is confirmed first.
	 */
	@Override
	protected void initToolBar(ErrorActivity.ToolbarHelper toolbarHelper) {
		toolbarHelper.setLayoutSao(false, null);
		toolbarHelper.setTitle("用户评价");
		toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkEdit();
			}
		});
		toolbarHelper.setLayoutClose(false, "", null);
		toolbarHelper.setLayoutRight(false, 0, "", null);
	}

	@Override
	protected void onClickNodata(View view){
		gainDatas();
	}

	/**
	 * Extras are read first so repairIdPass is set before any request, and the adapter is created
	 * in initViews before gainDatas so the loaded options have a list to refresh.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processExtraData();
		if(mCompositeDisposable==null) mCompositeDisposable=new CompositeDisposable();
		initloading();
		initViews();
		gainDatas();
	}

	@Override
	protected void initViews() {
		RecyclerView recyclerviewsatisfaction=this.findViewById(R.id.recyclersatisfaction);
		recyclerviewsatisfaction.setLayoutManager(new MyLinearLayoutManager(this));
		satisfactionAdapter = new SatisfactionAdapter(R.layout.satisfactionadapter, mDatasSatisfaction);
		recyclerviewsatisfaction.setAdapter(satisfactionAdapter);
		satisfactionAdapter.notifyDataSetChanged();
		// Single-select: every option whose satisfaction equals the tapped one gets flag 1 and the
		// rest 0, e.g. values 1,2,3 with 2 tapped give flags 0,1,0 and satisfactionPass=2.
		satisfactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (KeyboardUtils.isSoftInputVisible(RepairEvaActivity.this)) {
					KeyboardUtils.hideSoftInput(RepairEvaActivity.this);
				}
				EvaReapirSatisfactionBean peopleTagsBean = (EvaReapirSatisfactionBean) adapter.getItem(position);
				if (peopleTagsBean != null) {
					satisfactionPass=peopleTagsBean.getSatisfaction();
					for (EvaReapirSatisfactionBean allTagsBean : mDatasSatisfaction) {
						int iden=allTagsBean.getSatisfaction();
						if(peopleTagsBean.getSatisfaction()==iden){
							allTagsBean.setIsChecked(1);
						}else{
							allTagsBean.setIsChecked(0);
						}
					}
					if (satisfactionAdapter != null) {
						satisfactionAdapter.notifyDataSetChanged();
					}
				}
			}
		});

		edittextEvaContent=findViewById(R.id.edittextevacontent);

		// This view's height is set at run time to half the screen height, e.g. 1920 px screen
		// gives 960 px.
		TextView textViewHelpSupport = findViewById(R.id.textviewhelpsupportheight);
		ViewGroup.LayoutParams layoutParams = textViewHelpSupport.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ScreenUtils.getScreenHeight() / 2;
		textViewHelpSupport.setLayoutParams(layoutParams);

		RoundTextView buttontoeva=this.findViewById(R.id.buttontoeva);
		buttontoeva.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps that DoubleClickListener reports as a fast double click are ignored so the
				// confirm dialog is not stacked.
				if(!DoubleClickListener.isFastDoubleClick()){
					// Any alert already held in mAlertView is handled before a new one replaces
					// the reference.
					CommUtils.checkDialog(mAlertView);
					if (KeyboardUtils.isSoftInputVisible(RepairEvaActivity.this)) {
						KeyboardUtils.hideSoftInput(RepairEvaActivity.this);
					}
					if(satisfactionPass==-1){
						method_showAlert("请选择满意度~");
						return;
					}
					mAlertView = new AlertView("提示", "确定提交吗？", "取消", new String[]{"提交"}, null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
						@Override
						public void onItemClick(final Object obj, final int position) {
							// Any position other than -1 is treated as confirming the submit.
							if (position != -1) {
								// The upload runs inside a subscription kept in
								// mCompositeDisposable, which onDestroy clears.
								mCompositeDisposable.add(Observable.just(0)
										.subscribeOn(AndroidSchedulers.mainThread())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new Consumer<Integer>() {
											@Override
											public void accept(Integer integer) throws Exception {
												methodUpLoadRepairEva();
											}
										}, new Consumer<Throwable>() {
											@Override
											public void accept(Throwable throwable) throws Exception {
											}
										}));
							}
						}
					});
					mAlertView.setCancelable(true);
					mAlertView.show();
				}
			}
		});
	}

	/**
	 * The feedback text is read and trimmed at the moment of submit, so leading and trailing
	 * spaces are not sent.
	 */
	private void methodUpLoadRepairEva(){
		String edittextContent=edittextEvaContent.getText().toString().trim();
		method_uploadInfo(repairIdPass,edittextContent,satisfactionPass);
	}

	private void method_showAlert(final String content){
		new AlertView("", content, null, new String[]{"关    闭"}, null, this, AlertView.Style.Alert, null).setCancelable(true).show();
	}

	/**
	 * Opens a progress dialog that is closed on a 200 response for 655, on a non-200 response, or
	 * in onDestroy; the map is serialized to the JSON body and also passed on for logging.
	 */
	private void method_uploadInfo(final String repairIdPass,final String edittextEvaContent,final int satisfactionPass){
		materialDialog = CommUtils.createMaterialDialog(this, "提交中");
		Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().saveEvaluate(), RequestMethod.POST);
		final Map<String, Object> map=new HashMap<>();
		map.put("repairId", repairIdPass);
		map.put("satisfaction", satisfactionPass);
		map.put("content", edittextEvaContent);
		request.setDefineRequestBodyForJson(JSON.toJSONString(map));
		startRequest(655, request, map, httpListener, true, true);
	}

	/**
	 * Without a connection no request is made and netWorkError is shown; onClickNodata calls this
	 * again to retry.
	 */
	@Override
	protected void gainDatas() {
		if (NetworkUtils.isConnected()) {
			getServerDatas();
		} else {
			netWorkError();
		}
	}

	private void getServerDatas(){
		Request<JSONObject> request= NoHttp.createJsonObjectRequest(Constants.getInstance().getEvaluateSum(),RequestMethod.GET);
		startRequest(654, request, null, httpListener, true, true);
	}

	/**
	 * Handles parsed results by request code: 654 loads the options, 655 confirms the submit.
	 */
	private final ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

		@Override
		public void addLog(int what, Request<JSONObject> request, Map<String, Object> paramsMay, String result) {
			CommUtils.addLog(what, request, paramsMay, result);
		}

		// For 654 the loading view is hidden here, but this is called from onSuccess only after a
		// code-20000 reply, not when the request starts.
		@Override
		public void onStart(int what) {
			switch (what) {
				case 654:
					loadingGone();
					break;
				case 655:
					break;
			}
		}

		@Override
		public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> requestParams) {
			switch (what) {
				case 654:
					// A response that does not parse gives null, and then nothing changes on
					// screen; 20000 is the success code checked in both cases.
					EvaRepairTools evaRepairTools=EvaRepairTools.getEvaRepairTools(response.get().toString());
					if(evaRepairTools!=null){
						if(evaRepairTools.getCode()==20000){
							onStart(what);
							if (!mDatas.isEmpty())mDatas.clear();
							EvaReapirAll evaReapirAll=evaRepairTools.getData();
							if(evaReapirAll!=null){
								// The options are cleared only when data is present, so a reply
								// with null data leaves the previous options shown.
								if (mDatasSatisfaction != null && !mDatasSatisfaction.isEmpty())mDatasSatisfaction.clear();
								ArrayList<EvaReapirSatisfactionBean> listSatisfaction=evaReapirAll.getSatisfactionList();
								if(listSatisfaction!=null&&!listSatisfaction.isEmpty()){
									mDatasSatisfaction.addAll(listSatisfaction);
								}
								if (satisfactionAdapter != null) {
									satisfactionAdapter.notifyDataSetChanged();
								}
							}
						}else{
							// Any other business code goes to onError for display and is logged
							// with its code and message.
							apiRequestListener.onError(what, evaRepairTools.getCode(), evaRepairTools.getMessage());
							apiRequestListener.addLog(what, request, requestParams, CommUtils.addLogFormatCodeMessage(evaRepairTools.getCode(), evaRepairTools.getMessage()));
						}
					}
					break;
				case 655:
					// The progress dialog is closed before parsing, so it closes even when the
					// reply fails to parse.
					CommUtils.checkMaterialDialog(materialDialog);
					SingleObjectTools singleObjectTools=SingleObjectTools.getSingleObject(response.get().toString());
					if(singleObjectTools!=null){
						if(singleObjectTools.getCode()==20000){
							// Emits 1 then 2 in order: first EventRepair(302) is posted to
							// EventBus, then the screen closes; the chain is bound to DESTROY so
							// it stops if the activity is destroyed.
							mCompositeDisposable.add(Observable.just(1,2)
									.subscribeOn(AndroidSchedulers.mainThread())
									.observeOn(AndroidSchedulers.mainThread())
									.compose(RepairEvaActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
									.subscribe(new Consumer<Integer>() {
										@Override
										public void accept(Integer iden) throws Exception {
											if(iden==1){
												EventBus.getDefault().post(new EventRepair(302));
											}else if(iden==2){
												methodBack();
											}
										}
									}));
						}else{
							apiRequestListener.onError(what, singleObjectTools.getCode(), singleObjectTools.getMessage());
							apiRequestListener.addLog(what, request, requestParams, CommUtils.addLogFormatCodeMessage(singleObjectTools.getCode(), singleObjectTools.getMessage()));
						}
					}
					break;
			}
		}

		// Passes code and message to CommTools.errorTokenOrEqument with a callback that shows the
		// error through CommUtils.onError.
		@Override
		public void onError(final int what, final int code, final String message) {
			CommTools.errorTokenOrEqument(mActivityInstance, code, message, _sessionErrorActivity, new SequenceListener() {
				@Override
				public void doSomeThing() {
					CommUtils.onError(true, RepairEvaActivity.this, code, message);
				}
			});
		}
	};

	/**
	 * Entry point for both requests; only status 200 reaches apiRequestListener.
	 */
	private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
		@Override
		public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMay) {
			// Only HTTP 200 responses are parsed; any other status in onSucceed goes to the
			// failure handling.
			if (response.getHeaders().getResponseCode() == 200) {
				apiRequestListener.onSuccess(what, response, request, paramsMay);
			} else {
				CommUtils.checkMaterialDialog(materialDialog);
				onFailed(what, response, request, paramsMay);
			}
		}

		// Load failures are reported with 201 and every other request with 202.
		@Override
		public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> paramsMay) {
			switch (what) {
				case 654:
					CommUtils.onFailed(RepairEvaActivity.this, 201, response);
					break;
				default:
					CommUtils.onFailed(RepairEvaActivity.this, 202, response);
					break;
			}
		}
	};

	/**
	 * Exits at once when the feedback box is empty; otherwise asks "退出此次编辑?" first. The untrimmed
	 * text is tested, so spaces alone still trigger the prompt, while a chosen satisfaction alone
	 * does not.
	 */
	private void checkEdit(){
		if (KeyboardUtils.isSoftInputVisible(RepairEvaActivity.this)) {
			KeyboardUtils.hideSoftInput(RepairEvaActivity.this);
		}
		methodTags();
		boolean isEmpt=TextUtils.isEmpty(edittextEvaContent.getText().toString());
		if(!isEmpt){
			CommUtils.checkDialog(mAlertView);
			this.mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
				@Override
				public void onItemClick(Object o, int position) {
					if (position != -1)methodBack();
				}
			});
			mAlertView.setCancelable(true).show();
		}else{
			methodBack();
		}
	}

	private void methodTags(){

	}

	/**
	 * Hides the keyboard and finishes the activity only if ActivityUtils reports it alive, so a
	 * repeated call does not finish it twice.
	 */
	@Override
	protected void methodBack() {
		if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);
		if (ActivityUtils.isActivityAlive(this)) ActivityUtils.finishActivity(this);
	}

	/**
	 * Only the first back key event (repeat count 0) is handled and consumed so it runs through
	 * checkEdit; held-key repeats and other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			checkEdit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.repairevaactivity;
	}

	/**
	 * Clears pending subscriptions so no upload or close runs after destruction, and closes any
	 * open progress dialog.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mCompositeDisposable!=null)mCompositeDisposable.clear();
		CommUtils.checkMaterialDialog(materialDialog);
	}

	/* 加载对话框 */
	private MaterialDialog materialDialog;

	private AlertView mAlertView;

	/**
	 * Created here, so the null check in onCreate finds it already set.
	 */
	private CompositeDisposable mCompositeDisposable=new CompositeDisposable();

}

/*
 * Base activity for screens that share a loading overlay. onCreate registers the activity with
 * MianTaskManager and the push agent. Font scaling is pinned by resetting the configuration each
 * time resources are read. Subclasses call initLoading after setContentView, then toggle the
 * overlay with loadingGone and netWorkError. On destroy, work keyed to this activity's token is
 * cancelled. Subclasses supply the click, back and view-setup methods.
 */
package com.mimerel.dinggovern.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.utils.ViewUitls;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public abstract class BaseFragmentActivity extends FragmentActivity {
	protected FrameLayout loading;
	private RelativeLayout layoutNoData;
	private RelativeLayout layoutNullData;
	protected TextView no_data_one;
	private ImageView imageViewErrorNull;
	private TextView textViewErrorNull;
	/**
	 * Per-instance identity token that onDestroy passes to CallServer.cancelBySign.
	 */
	private Object object = new Object();// 标记请求队列

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The WeakReference keeps the manager's entry from holding a destroyed activity in memory.
		MianTaskManager.getInstance(this).pushOneActivity(new WeakReference<>(this));// 监听
		PushAgent.getInstance(this).onAppStart();
	}

	/** 禁止app字体大小跟随系统字体大小调节 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		// setToDefaults gives a fontScale of 1, and updateConfiguration re-applies it to the
		// shared Resources on every call.
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}

	/** 禁止app字体大小跟随系统字体大小调节 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// When the system font scale moves away from 1, getResources is called to restore the
		// default before the framework handles the change.
		if (newConfig.fontScale != 1) {
			getResources();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 必须放在setContentView()之后
	 */
	public void initLoading() {
		loading = (FrameLayout) findViewById(R.id.loadingfragmentall);
		if (loading != null) {
			loading.setFocusable(false);
			loading.setPressed(false);
			// An empty listener makes the overlay clickable, so taps on it do not reach the views
			// underneath.
			loading.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

			// These stay null if initLoading is never called or the overlay id is missing, which
			// is why the toggle methods check loading first.
			layoutNoData = ViewUitls.getLayoutNoData(loading);
			no_data_one = ViewUitls.getNo_data_one(loading);
			layoutNullData = ViewUitls.getLayoutNullData(loading);
			imageViewErrorNull = ViewUitls.getImageViewErrorNull(loading);
			textViewErrorNull = ViewUitls.getTextViewErrorNull(loading);
			// The overlay starts hidden until a subclass shows it.
			if (loading.getVisibility() == View.VISIBLE) {
				loading.setVisibility(View.GONE);
			}
		}
	}

	/** 传递信息用handler */
	protected void sendMsg(Handler mHandler, int what, Object obj) {
		// obtainMessage takes a pooled Message that already targets mHandler, so sendMessage
		// delivers it there.
		Message msg = mHandler.obtainMessage(what);
		msg.obj = obj;
		mHandler.sendMessage(msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CallServer.getInstance().cancelBySign(object);
	}



	public void loadingGone() {
		if (loading != null) {
			// This hides the overlay together with both sub-layouts; netWorkError instead shows
			// the overlay with the no-data layout and hides the null-data one.
			ViewUitls.LoadingGone(loading);

			if (layoutNoData != null) {
				if (layoutNoData.getVisibility() == View.VISIBLE) {
					layoutNoData.setVisibility(View.GONE);
				}
			}
			if (layoutNullData != null) {
				if (layoutNullData.getVisibility() == View.VISIBLE) {
					layoutNullData.setVisibility(View.GONE);
				}
			}
		}
	}

	public void netWorkError() {
		if (loading != null) {
			ViewUitls.LoadingVisible(loading);
			if (layoutNoData != null) {
				if (layoutNoData.getVisibility() == View.GONE) {
					layoutNoData.setVisibility(View.VISIBLE);
				}
			}
			if (layoutNullData != null) {
				if (layoutNullData.getVisibility() == View.VISIBLE) {
					layoutNullData.setVisibility(View.GONE);
				}
			}
		}
	}
	public class NodataClicker implements View.OnClickListener {

		/**
		 * Forwards to onClickNodata, an empty hook that subclasses override for their retry
		 * action.
		 */
		public void onClick(View v) {
			onClickNodata(v);
		}

	}

	public void onClickNodata(View v) {

	}

	public abstract void ClickeOnEvent(View v);

	public abstract void methodBack();

	public void gainDatas() {
	};

	public abstract void initViews();

	public final class ClickEventOutFragmentActivity implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Clicks that DoubleClickListener reports as a fast repeat are dropped before they
			// reach ClickeOnEvent.
			if (!DoubleClickListener.isFastDoubleClick()) {
				ClickeOnEvent(v);
			}

		}

	}

}

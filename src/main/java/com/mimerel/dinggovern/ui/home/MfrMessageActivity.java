/*
 * Handles a tap on a push notification: the Umeng click activity hands the notification intent to
 * onMessage, which reads the open target and notice id from the JSON body extra into two fields.
 * It then routes on the main thread with those fields. It either opens the target through
 * PushHelper.methodOpenSetting or stores it in the session with methodKeepForSplash and starts the
 * splash screen or the app. The activity itself shows only a full-screen layout with no title bar.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.mimerel.dinggovern.PushHelper;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.response.UmengNotifyInsideExtra;
import com.mimerel.dinggovern.response.UmengNotifyMessageBean;
import com.umeng.message.UmengNotifyClickActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 推送通知点击处理页面
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {
    /**
     * Both stay null when the body is absent or fails to parse, and routing then runs with those
     * nulls.
     */
    private String open_value;
    private String extra_noticeId;

    /**
     * 初始化方法，界面渲染之前
     *
     * @param savedInstanceState 保存数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //默认全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title feature and full-screen flag come before setContentView, since window
        // features must be requested before content is added.
        setContentView(R.layout.activity_mfr_message);
    }

    /**
     * 友盟通知点击后的回调，解析通知内容并跳转
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        /*
         * intent为接收到的通知，可通过下面的方式获取通知内容及自定义key-values
         */
        try {
            // Parse errors are caught and printed, so a malformed payload never stops the routing
            // below.
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // The body extra holds the whole message as JSON; its extra object carries the
                // open and noticeId values read here.
                String body = mBundle.getString("body");
                if (!TextUtils.isEmpty(body)) {
                    UmengNotifyMessageBean mUmengNotifyMessageBean = JSON.parseObject(body, UmengNotifyMessageBean.class);
                    if (mUmengNotifyMessageBean != null) {
                        UmengNotifyInsideExtra mUmengNotifyExtra = mUmengNotifyMessageBean.getExtra();
                        if (mUmengNotifyExtra != null) {
                            open_value = mUmengNotifyExtra.getOpen();
                            extra_noticeId = mUmengNotifyExtra.getNoticeId();
                        }
                    }
                }
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        // A single value emitted on the main thread only serves to run the routing in the consumer
        // on that thread.
        Observable<Integer> mIntegerObservable = Observable.just(0);
        mIntegerObservable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Checks by the fixed package name whether the app process is running.
                        final boolean appRun = AppUtils.isAppRunning("com.mimerel.dinggovern");
                        // Routing rule: open the target directly if the app is in the foreground
                        // or the home screen is still in the back stack. Otherwise go through the
                        // splash screen, which opens the target kept in the session; the same
                        // when the app is not running at all.
                        if (appRun) {
                            if (AppUtils.isAppForeground()) {
                                //应用在前台
                                PushHelper.methodOpenSetting(MfrMessageActivity.this, Session.get(MfrMessageActivity.this),
                                        open_value, extra_noticeId);
                            } else {
                                boolean mResult = ActivityUtils
                                        .isActivityExistsInStack(HomeMainActivity.class);
                                if (mResult) {
                                    //首页仍在回退栈中
                                    PushHelper.methodOpenSetting(MfrMessageActivity.this, Session.get(MfrMessageActivity.this),
                                            open_value, extra_noticeId);
                                } else {
                                    //启动图开始
                                    PushHelper.methodKeepForSplash(Session.get(MfrMessageActivity.this), open_value, extra_noticeId);
                                    // The target is stored in the session before the splash screen
                                    // starts, so the splash flow can open it.
                                    PushHelper.method_toSplash(MfrMessageActivity.this);
                                }
                            }
                        } else {
                            //应用未运行时直接启动
                            PushHelper.methodKeepForSplash(Session.get(MfrMessageActivity.this), open_value, extra_noticeId);
                            // As in the splash branch, the target is stored first and then the app
                            // is launched by package name.
                            AppUtils.launchApp("com.mimerel.dinggovern");
                        }
                    }
                });
    }

    /**
     * Activity生命周期方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the parsed values when the activity is destroyed.
        if (!TextUtils.isEmpty(open_value)) {
            open_value = "";
        }
        if (!TextUtils.isEmpty(extra_noticeId)) {
            extra_noticeId = "";
        }
    }
}

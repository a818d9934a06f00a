/*
 * Settings screen for push notifications. It shows whether the system lets the app post
 * notifications and offers five switches whose states are stored in MMKV and passed to the
 * PushAgent. initViews restores each switch from MMKV before attaching its listener; each listener
 * writes the new value back and then calls a matching PushAgent setter. One row clears all
 * notifications after a confirmation dialog, the other opens the app's system settings page, and
 * onResume re-reads the notification state so a change made there shows on return.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;

public class PushUmSettingActivity  extends ErrorActivity {
    @BindView(R.id.relativemessagesystemset)
    RelativeLayout relativeMessageSystemset;
    @BindView(R.id.textviewmessagestate)
    TextView textviewMessageState;
    @BindView(R.id.switchbuttonappbanners)
    SwitchButton switchButtonAppBanners;
    @BindView(R.id.switchbuttonappsound)
    SwitchButton switchButtonAppSound;
    @BindView(R.id.switchbuttonappshock)
    SwitchButton switchButtonAppShock;
    @BindView(R.id.switchbuttonappmiddayrest)
    SwitchButton switchButtonAppMiddayrest;
    @BindView(R.id.switchbuttonapppersonalized)
    SwitchButton switchButtonAppPersonalized;
    @BindView(R.id.relativecleanmessage)
    RelativeLayout relativeCleanMessage;
    /**
     * Holds the last confirmation dialog, which is passed to CommUtils.checkDialog before each new
     * dialog replaces it.
     */
    private AlertView mAlertView;
    private PushAgent mPushAgent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_push_um_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews; it is the context used by the clear-messages dialog and by
        // methodBack.
        this.mActivityInstance = this;
        initViews();
        // Assigned only after initViews returns, which is why the listeners attached there check
        // it for null.
        this.mPushAgent = PushAgent.getInstance(this);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the settings page opened by the
        // relativemessagesystemset row refreshes the status text.
        super.onResume();
        //通知是否开启
        methodInitTextIsOpen();
    }

    @Override
    protected void initViews() {
        // On first start this runs here and again from onResume.
        methodInitTextIsOpen();

        // decodeBool returns false for keys never written, so every switch starts off on first
        // use. setChecked runs before any listener is attached, so restoring a value neither
        // writes it back nor calls PushAgent.
        switchButtonAppBanners.setChecked(MMKV.defaultMMKV().decodeBool("p_switchbuttonappbanners"));
        switchButtonAppSound.setChecked(MMKV.defaultMMKV().decodeBool("p_switchbuttonappsound"));
        switchButtonAppShock.setChecked(MMKV.defaultMMKV().decodeBool("p_switchbuttonappshock"));
        // This key starts with a capital P. The listener below writes the same spelling, and the
        // two must stay identical for the value to persist.
        switchButtonAppMiddayrest.setChecked(MMKV.defaultMMKV().decodeBool("P_switchbuttonappmiddayrest"));
        switchButtonAppPersonalized.setChecked(MMKV.defaultMMKV().decodeBool("p_switchbuttonapppersonalized"));
        switchButtonAppBanners.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MMKV.defaultMMKV().encode("p_switchbuttonappbanners", isChecked);
                if (mPushAgent != null) {
                    if (isChecked) {
                        // The switch state is passed straight through as the
                        // foreground-notification flag.
                        mPushAgent.setNotificationOnForeground(true);
                    } else {
                        mPushAgent.setNotificationOnForeground(false);
                    }
                }
            }
        });
        switchButtonAppSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MMKV.defaultMMKV().encode("p_switchbuttonappsound", isChecked);
                if (mPushAgent != null) {
                    if (isChecked) {
                        // Checked passes 1 and unchecked passes 2; the shock switch below uses the
                        // same pair for vibration.
                        mPushAgent.setNotificationPlaySound(1);
                    } else {
                        mPushAgent.setNotificationPlaySound(2);
                    }
                }
            }
        });
        switchButtonAppShock.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MMKV.defaultMMKV().encode("p_switchbuttonappshock", isChecked);
                if (mPushAgent != null) {
                    if (isChecked) {
                        mPushAgent.setNotificationPlayVibrate(1);
                    } else {
                        mPushAgent.setNotificationPlayVibrate(2);
                    }
                }
            }
        });
        switchButtonAppMiddayrest.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MMKV.defaultMMKV().encode("P_switchbuttonappmiddayrest", isChecked);
                if (mPushAgent != null) {
                    if (isChecked) {
                        // Both states call setNoDisturbMode: 12, 0, 14, 0 when checked and 23, 0,
                        // 7, 0 when unchecked.
                        mPushAgent.setNoDisturbMode(12, 0, 14, 0);
                    } else {
                        mPushAgent.setNoDisturbMode(23, 0, 7, 0);
                    }
                }
            }
        });
        switchButtonAppPersonalized.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MMKV.defaultMMKV().encode("p_switchbuttonapppersonalized", isChecked);
                if (mPushAgent != null) {
                    if (isChecked) {
                        mPushAgent.setNotificationOnForeground(true);
                    } else {
                        mPushAgent.setNotificationOnForeground(true);
                    }
                }
            }
        });
    }

    @OnClick({R.id.relativecleanmessage, R.id.relativemessagesystemset})
    public void OnClickInPushSetting(View view) {
        switch (view.getId()) {
            case R.id.relativecleanmessage://清空通知栏消息
                if (!DoubleClickListener.isFastDoubleClick()) {
                    CommUtils.checkDialog(mAlertView);
                    mAlertView = CommUtils.method_showAlertViewTwoButton(mActivityInstance, "取消", "删除", "确定要清空所有消息吗？", false, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            //-1 为点击了取消
                            if (position != -1) {
                                // Any position other than -1 confirms, and every notification the
                                // app has posted is removed.
                                NotificationUtils.cancelAll();
                            }
                        }
                    });
                    mAlertView.show();
                }
                break;
            case R.id.relativemessagesystemset:
                // This opens the app's details page in system settings, and onResume updates the
                // status text on return.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    //系统通知设置
                    AppUtils.launchAppDetailsSettings();
                }
                break;
        }
    }

    //显示通知开启
    private void methodInitTextIsOpen() {
        // Only the status text is refreshed. areNotificationsEnabled reports the system-level
        // setting for the app, apart from the five in-app switches.
        Delivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                boolean isNoticeOpen = NotificationUtils.areNotificationsEnabled();
                if (isNoticeOpen) {
                    textviewMessageState.setText("已开启");
                } else {
                    textviewMessageState.setText("未开启，去“设置”修改");
                }
            }
        });
    }

    @Override
    protected void onClickNodata(View view) {

    }

    @Override
    protected void initToolBar(ToolbarHelper toolbar) {
        // Only the title and a back button are shown; the other toolbar slots are disabled and
        // given empty values.
        toolbar.setLayoutSao(false, null);
        toolbar.setTitle("消息设置");
        toolbar.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbar.setLayoutClose(false, "", null);
        toolbar.setLayoutRight(false, 0, "", null);
    }


    @Override
    protected void gainDatas() {

    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive.
        if (ActivityUtils.isActivityAlive(mActivityInstance)) {
            ActivityUtils.finishActivity(mActivityInstance);
        }
    }

}

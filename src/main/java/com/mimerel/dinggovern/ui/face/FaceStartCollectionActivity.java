/*
 * Runs a face-liveness setup screen. In onCreate it keeps the screen on, asks for camera and
 * storage permissions if any of them is missing, and configures the face SDK with a single
 * head-left-or-right liveness action and quality thresholds. It then registers with EventBus.
 * Tapping the bound button opens FaceExpActivity. The toolbar back arrow finishes this activity,
 * and so does any EventBusFromExp event. The static livenessList is shared by all instances and is
 * rebuilt on each onCreate.
 */
package com.mimerel.dinggovern.ui.face;

import android.Manifest;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Config;
import com.mimerel.dinggovern.event.EventBusFromExp;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the ErrorActivity hooks overridden here, only initToolBar, initViews and methodBack do
 * anything; onClickNodata, processExtraData and gainDatas are empty.
 */
public class FaceStartCollectionActivity extends ErrorActivity implements ErrorParentSingleListener {

    /**
     * FaceStartCollectionActivity_ViewBinding assigns this field, and initViews dereferences it,
     * so binding must happen before initViews runs in onCreate.
     */
    @BindView(R.id.buttontoaddinfacestart)
    RoundTextView buttonToAddInFaceStart;

    /**
     * Static and public, so it outlives each activity instance; onCreate empties it and adds one
     * entry before handing it to the SDK config.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /**
     * Used only in the denial path to open the permission settings prompt.
     */
    private PermissionSetting mSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The permission checks below read mActivityInstance, so it is set first.
        mActivityInstance = FaceStartCollectionActivity.this;
        mSetting = new PermissionSetting(this);
        processExtraData();
        // The request runs only when at least one of the three permissions is missing, and
        // onCreate carries on with initViews and SDK setup whatever the outcome.
        if (!AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA)
                || !AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // When the rationale callback fires, it requests all three permissions at once,
            // including any that were already granted.
            CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
                @Override
                public void doSomeThing() {
                    AndPermission.with(FaceStartCollectionActivity.this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale(new RuntimeRationale())
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // A denial always shows a toast, but the settings prompt
                                    // appears only when a permission is permanently denied,
                                    // because the runtime dialog can no longer be shown in that
                                    // case.
                                    CommUtils.displayToastShort(FaceStartCollectionActivity.this, "获取权限失败");
                                    // 是否有不再允许的权限。
                                    if (AndPermission.hasAlwaysDeniedPermission(FaceStartCollectionActivity.this, permissions)) {
                                        mSetting.showSetting(681, FaceStartCollectionActivity.this, permissions);
                                    }
                                }
                            })
                            .start();
                }
            });
        }
        initViews();

        // Clearing before adding keeps exactly one HeadLeftOrRight entry when the activity is
        // created again, since the static list still holds the previous run's entries.
        if (livenessList != null && !livenessList.isEmpty()) {
            livenessList.clear();
        }
        livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
        // The SDK is initialized before getFaceConfig, so the config read next belongs to the
        // initialized manager.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        // The setters below change this one object, which takes effect only when setFaceConfig
        // writes it back.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作
        config.setLivenessTypeList(livenessList);
        // 设置活体动作是否随机
        config.setLivenessRandom(false);
        // 设置模糊度阈值
        config.setBlurnessValue(0.5f);
        // 设置最小光照阈值
        config.setBrightnessValue(60f);
        // 设置裁剪人脸大小
        config.setCropFaceValue(1000);
        // 设置人脸姿态角阈值
        config.setHeadPitchValue(10);
        // Pitch, roll and yaw each share the same limit of 10.
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 设置人脸最小检测阈值
        config.setMinFaceSize(200);
        // 设置非人脸阈值
        config.setNotFaceValue(0.6f);
        // 设置遮挡阈值
        config.setOcclusionValue(0.5f);
        // 设置是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置人脸解码线程数
        config.setFaceDecodeNumberOfThreads(4);
        // 设置是否开启声音提示
        config.setSound(true);
        // Hands the modified config back to the SDK so detection uses these thresholds.
        FaceSDKManager.getInstance().setFaceConfig(config);
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // against that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 解决手机放大缩小字体影响app字体的bug
    @Override
    public Resources getResources() {
        // If fontScale is anything other than 1, for example 1.3, the resources are updated to a
        // default configuration so text ignores the system font size. With a fontScale of 1,
        // nothing changes. setToDefaults resets every field of the new configuration, not only
        // fontScale.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//Set the default font size
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;

    }


    @Override
    protected void initToolBar(ErrorActivity.ToolbarHelper helper) {
        // Only the left back icon is shown; the scan, close and right slots are hidden.
        helper.setLayoutSao(false, null);
        helper.setTitle("人脸认证");
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        helper.setLayoutClose(false, "", null);
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void initViews() {
        buttonToAddInFaceStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are filtered out so FaceExpActivity is not started twice.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(new Bundle(), FaceExpActivity.class);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_camera;
    }

    @Override
    protected void onClickNodata(View view) {

    }

    @Override
    public void processExtraData() {
    }

    @Override
    protected void gainDatas() {

    }


    @Override
    protected void methodBack() {
        // Finishing is attempted only while the activity is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    /**
     * Delivered on the main thread; any non-null EventBusFromExp closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventFromExp(EventBusFromExp eventBusFromExp) {
        if (null != eventBusFromExp) {
            methodBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so EventBus stops holding this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

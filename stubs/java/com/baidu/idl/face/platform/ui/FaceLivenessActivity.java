// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a device SDK, not served):
// the liveness screen. There is no camera here: once the screen is resumed it completes with
// status OK and generated images (bestImage0..3 plus one per configured liveness action, keyed by
// the action's name).
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.HashMap;
import java.util.List;

public class FaceLivenessActivity extends Activity {

    /** True once the capture has finished with all its images. */
    protected boolean mIsCompletion = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mIsCompletion || isFinishing()) {
                        return;
                    }
                    HashMap<String, String> images = CameraFreeCapture.bestImages();
                    List<LivenessTypeEnum> actions = FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList();
                    if (actions != null) {
                        String image = images.get("bestImage0");
                        for (LivenessTypeEnum action : actions) {
                            images.put(action.name(), image);
                        }
                    }
                    mIsCompletion = true;
                    onLivenessCompletion(FaceStatusEnum.OK, FaceStatusEnum.OK.name(), images);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Called once the liveness check ends.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}

// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a device SDK, not served):
// the face-detect screen. There is no camera here: once the screen is resumed it completes with
// status OK and generated images (bestImage0..3).
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {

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
                    mIsCompletion = true;
                    onDetectCompletion(FaceStatusEnum.OK, FaceStatusEnum.OK.name(), CameraFreeCapture.bestImages());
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
     * Called once the face detection ends.
     */
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}

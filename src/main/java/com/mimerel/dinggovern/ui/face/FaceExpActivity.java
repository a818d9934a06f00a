/*
 * Handles the result of a liveness check. On success it passes the captured images to the app over
 * EventBus and closes itself; on a timeout it shows an alert. onLivenessCompletion lets the base
 * class process the result first. It then queues three main-thread steps in order: post the image
 * map (event 734), post event 733, and finish if still alive. The composite disposable keeps those
 * queued steps tied to this activity so that onDestroy can drop them.
 */
package com.mimerel.dinggovern.ui.face;

import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.event.EventBusFromExp;
import com.mimerel.dinggovern.event.EventBusHasExpBitmap;
import com.mimerel.dinggovern.utils.CommUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FaceExpActivity extends FaceLivenessActivity {
    /**
     * Keeps the queued post-liveness steps so they can be disposed when the activity is destroyed.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Both the OK status and the inherited mIsCompletion flag must hold before anything is
        // posted.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // Emissions are delivered on the main thread after this callback returns. Ordering 0,
            // 1, 2 guarantees that the images reach subscribers before the closing event and
            // before finish.
            mCompositeDisposable.add(Observable.just(0, 1, 2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (integer == 0) {
                                //信息解析完成，扫脸人脸照片
                                EventBus.getDefault().post(new EventBusHasExpBitmap(734, base64ImageMap));
                            } else if (integer == 1) {
                                //提示信息框结束
                                EventBus.getDefault().post(new EventBusFromExp(733));
                            } else if (integer == 2) {
                                //结束activity
                                if (ActivityUtils.isActivityAlive(FaceExpActivity.this)) {
                                    ActivityUtils.finishActivity(FaceExpActivity.this);
                                }
                            }
                        }
                    }));
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // Only the detect, liveness and general timeout statuses show the alert. Any other
            // failure is left to the base class.
            CommUtils.method_showAlertViewSingle(FaceExpActivity.this, "", "采集超时~", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // Disposes pending emissions so no events fire after the activity is gone.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
}

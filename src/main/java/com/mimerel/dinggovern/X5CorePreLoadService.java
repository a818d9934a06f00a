/*
 * Initializes the X5 web kernel through QbSdk, with each intent handled once on the IntentService
 * worker thread, off the main thread.
 */
package com.mimerel.dinggovern;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class X5CorePreLoadService extends IntentService {

    private static final String TAG = "itchen";

    /**
     * Both callbacks are empty, so the results of initialization are ignored.
     */
    private QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {

        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    public X5CorePreLoadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        initX5();
    }

    private void initX5() {
        HashMap<String, Object> map = new HashMap<>();
        // These settings reach initTbsSettings before the environment is initialized.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        //x5內核初始化接口
        QbSdk.initTbsSettings(map);
        //非wifi下也允许下载内核
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.canLoadX5FirstTimeThirdApp(getApplicationContext());
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // preInit runs only if the core still reports as not initialized after initX5Environment.
        if (!QbSdk.isTbsCoreInited())
            QbSdk.preInit(getApplicationContext(), cb);//设置x5初始化完成的回调接口
        //x5内核下载回调
        QbSdk.setTbsListener(new TbsListener() {
            // All three download and install callbacks are empty.
            @Override
            public void onDownloadFinish(int stateCode) {
            }

            @Override
            public void onInstallFinish(int stateCode) {
            }

            @Override
            public void onDownloadProgress(int stateCode) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

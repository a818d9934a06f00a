/*
 * Downloads an APK from the "url" extra in a background service, shows its progress in an ongoing
 * notification with a custom RemoteViews layout, and starts installation when the file is
 * complete. onStartCommand either installs a file already cached in the "downapp" folder under the
 * same name or starts a NoHttp download through CallServer. The download listener's callbacks post
 * messages to mHandler, which updates the notification and reports progress to a bound client's
 * callback. On error, cancel or an empty URL, the handler removes the notification and stops the
 * service. method_downstart must build the notification fields before progress updates can reach
 * the notification, and bound clients use MyBinder to register a callback or ask for cancellation.
 */
package com.mimerel.dinggovern;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UpdateService extends Service {
    //通知栏
    private NotificationManager notificationManager = null;
    /**
     * Built by method_downstart only while still null and rebuilt by method_downok; the handler
     * re-posts it under notification_id after each RemoteViews change.
     */
    private Notification notification;
    //handler消息
    private static final int CANCELNOTIFICATION = 2;
    private static final int UPDATEPROGRESS = 1;
    private static final int APKDOWNOK = 0;
    /**
     * Passed to CallServer as the "what" of the download; none of the listener callbacks reads it.
     */
    public static final int FLAG_DOWNAPP = 102;
    /**
     * The same id is used for the foreground notification from onCreate and for the download
     * notification.
     */
    private int notification_id = 1010;
    private String CHANNEL_ID = "property_channel_02";//O通知频道
    private String CHANNEL_NAME = "property_channel";//O通知频道名称

    /**
     * Custom layout holding a title, a percent text and a 0-100 progress bar; it is changed in
     * place, and the notification must be posted again for a change to appear.
     */
    private RemoteViews contentView;

    /**
     * Attached to the download request so onDestroy can cancel it both through the request and
     * through CallServer.
     */
    private Object cancelSign = new Object();

    /**
     * Set by a bound client through MyBinder.addCallBack and given each progress percentage.
     */
    private ICallbackResult callback;//回调数据

    /**
     * Kept so the completion path can swap the content intent and rebuild the notification.
     */
    private Notification.Builder mBuilder;

    /**
     * Every listener event arrives here as a message, so notification updates, installation and
     * stopSelf all run on this handler's looper in the order they were posted.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case APKDOWNOK://apk下载完成
                    String fileNamePath = (String) msg.obj;
                    // The broadcast is explicit, with its package and component set to
                    // BroadcastReceiverMgr and the downloaded path in the "file" extra, so tapping
                    // the finished notification delivers that path to the receiver.
                    Intent intentBroad = new Intent();
                    intentBroad.setAction("com.updateapk.dinggovern");
                    intentBroad.putExtra("file",fileNamePath);
                    intentBroad.setPackage(AppUtils.getAppPackageName());
                    ComponentName componentName = new ComponentName(AppUtils.getAppPackageName(), "com.mimerel.dinggovern.BroadcastReceiverMgr");
                    intentBroad.setComponent(componentName);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(Utils.getApp(), 0,
                            intentBroad, PendingIntent.FLAG_UPDATE_CURRENT);
                    if (mBuilder != null) {
                        mBuilder.setContentIntent(pendingIntent);
                    }
                    // Rebuilds the notification from mBuilder so the new content intent takes
                    // effect, then re-posts it with the completion text.
                    method_downok();

                    // Installs at once only when CommUtils.getUninatllApkInfo accepts the file;
                    // otherwise the finished notification is still available to tap.
                    boolean installable = CommUtils.getUninatllApkInfo(UpdateService.this,fileNamePath);
                    if(installable){
                        AppUtils.installApp(fileNamePath);
                    }
                    break;
                case UPDATEPROGRESS://进度显示
                    // arg1 carries the 0-100 percentage and obj the text formatted in onProgress.
                    int mProgress = msg.arg1;
                    callback.OnBackResult(mProgress);
                    String str = (String) msg.obj;
                    if (contentView != null) {
                        contentView.setProgressBar(R.id.textviewmiddlefenprogress, 100, mProgress, false);
                        contentView.setTextViewText(R.id.notificationPercent, str);
                    }
                    if (notificationManager != null) {
                        // Changes to the RemoteViews show only once the notification is posted
                        // again under the same id.
                        notificationManager.notify(notification_id, notification);
                    }
                    break;
                // Reached on download error or cancel, on an empty URL, on a binder cancel
                // request, or one second after a cached file is installed.
                case CANCELNOTIFICATION:
                    if (notificationManager != null && notification != null) {
                        notificationManager.cancel(notification_id);
                    }
                    stopSelf();
                    break;

            }
        }

        ;
    };
    //销毁订阅者
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Connects the NoHttp download callbacks to the method_down helpers; error and cancel both end
     * in CANCELNOTIFICATION.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadError(int what, Exception exception) {//下载错误回调
            method_downcancel();
        }

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            CommUtils.displayToastShort(Utils.getApp(), "后台下载中，请稍等~");
            method_downstart();
        }

        @Override
        public void onProgress(int what, int progress, long fileCount, long speed) {
            // speed is divided by 1024.0 and printed with two decimals, so 153600 becomes
            // "150.00", and it goes with the percentage into the download_progress string
            // resource.
            DecimalFormat decimalFormat = new DecimalFormat("###0.00");
            String formatDownProgress = UpdateService.this.getString(R.string.download_progress);
            String progressStr = String.format(Locale.getDefault(), formatDownProgress, progress, decimalFormat.format(speed / 1024.0));
            method_downprogress(progressStr, progress);
        }

        @Override
        public void onFinish(int what, String filePath) {//下载完成回调
            method_downfinish(filePath);
        }

        @Override
        public void onCancel(int what) {
            method_downcancel();
        }
    };

    /**
     * Builds the ongoing progress notification, which cannot auto-cancel, using the channel-aware
     * builder on O and later. The custom RemoteViews is attached with setCustomContentView on N
     * and later, or assigned to the contentView field before N. The notification is created only
     * if none exists yet, and it is posted only after method_downApk has fetched
     * notificationManager, cancelling any earlier one with the same id first.
     */
    private void method_downstart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            mBuilder = new Notification.Builder(this);
        }
        mBuilder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon);
        mBuilder.setContentTitle(AppUtils.getAppName());
        mBuilder.setContentText(AppUtils.getAppName());
        mBuilder.setTicker(AppUtils.getAppName());
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.ic_launcher));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(CHANNEL_ID);
        }
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setOnlyAlertOnce(true);//只提醒一次
        // This broadcast sets only the action, with no package or component; the explicit intent
        // replaces it once the download completes.
        Intent intentBroad = new Intent();
        intentBroad.setAction("com.updateapk.dinggovern");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(Utils.getApp(), 0,
                intentBroad, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setOngoing(true);
        mBuilder.setAutoCancel(false);
        //////////////自定义通知View//////////////////////
        contentView = new RemoteViews(Utils.getApp().getPackageName(), R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, AppUtils.getAppName() + TimeUtils.getNowString());
        contentView.setTextViewText(R.id.notificationPercent, AppUtils.getAppName() + "下载中...");
        contentView.setProgressBar(R.id.textviewmiddlefenprogress, 100, 0, false);
        if (notification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setCustomContentView(contentView);
                notification = mBuilder.build();
            } else {
                notification = mBuilder.build();
                notification.contentView = contentView;
            }
            if (notificationManager != null) {
                notificationManager.cancel(notification_id);
                notificationManager.notify(notification_id, notification);
            }
        }
    }

    /**
     * Hands the finished file path to the handler as APKDOWNOK.
     */
    private void method_downfinish(String filePath) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(APKDOWNOK);
            msg.obj = filePath;
            mHandler.sendMessage(msg);
        }
    }

    private void method_downprogress(String progressStr, int progress_results) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(UPDATEPROGRESS);
            msg.obj = progressStr;
            msg.arg1 = progress_results;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The builder is still ongoing and autoCancel stays false, so the finished notification stays
     * until the service cancels it.
     */
    private void method_downok() {
        if (mBuilder != null) {
            mBuilder.setAutoCancel(false);
            notification = mBuilder.build();
        }
        if (contentView != null) {
            contentView.setTextViewText(R.id.notificationTitle, AppUtils.getAppName() + TimeUtils.getNowString());
            contentView.setTextViewText(R.id.notificationPercent, "(下载完成，请点击安装)");
        }
        if (notificationManager != null && notification != null) {
            notificationManager.notify(notification_id, notification);
        }
    }

    /**
     * Goes through the handler rather than cancelling directly, so the cancel and stopSelf run
     * after any messages already queued.
     */
    private void method_downcancel() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(CANCELNOTIFICATION);
        }
    }

    private String down_url;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding only records the URL; a download starts only from onStartCommand.
        down_url = intent.getStringExtra("url");
        return new MyBinder();
    }

    /**
     * Handed to bound clients; both calls act on this service instance.
     */
    public class MyBinder extends Binder implements BinderInterface {

        @Override
        public void callCancel() {//取消下载
            method_downcancel();
        }

        @Override
        public void addCallBack(ICallbackResult callback) {
            UpdateService.this.callback = callback;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Recreated here if onDestroy had set it to null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // From O on, this creates the channel and puts the service in the foreground with a bare
        // notification under notification_id. The manager here is a local one, so the field stays
        // null until method_downApk fetches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, channelImportance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder mBuilder;
            mBuilder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            Notification notification_server = mBuilder.build();
            startForeground(notification_id, notification_server);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // A null intent, which the system passes when it restarts a sticky service, starts no
        // work.
        if (intent == null) {
            return START_STICKY_COMPATIBILITY;
        } else {
            down_url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(down_url)) {
                // The cached name is the URL text after its last slash, so "a/b/v2.apk" maps to
                // downapp/v2.apk; with no slash, lastIndexOf gives -1 and the whole URL is used.
                File apkFile = new File(CommUtils.mkdirExternalCache("downapp") + File.separator + down_url.substring(down_url.lastIndexOf("/") + 1));
                if (FileUtils.isFileExists(apkFile)) {
                    boolean installable = CommUtils.getUninatllApkInfo(Utils.getApp(), apkFile.getAbsolutePath());
                    if (installable) {
                        AppUtils.installApp(apkFile.getAbsolutePath());
                        // Waits one second after starting the installer, then removes the
                        // notification and stops the service; the subscription is kept so
                        // onDestroy can dispose of it.
                        mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        method_downcancel();
                                    }
                                }));
                    }
                } else {//文件不存在
                    method_downApk();
                }
                // START_NOT_STICKY means the system will not restart the service after killing it.
                return START_NOT_STICKY;
            } else {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(CANCELNOTIFICATION);
                }
                return START_NOT_STICKY;
            }
        }

    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onDestroy() {
        // The download is cancelled by sign, directly and through CallServer before the handler is
        // emptied.
        if (mDownloadRequest != null) {
            mDownloadRequest.cancelBySign(cancelSign);
            mDownloadRequest.cancel();
        }
        CallServer.getInstance().cancelBySignDown(cancelSign);
        super.onDestroy();
        // Drops pending messages so no notification update or stopSelf runs after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCompositeDisposable != null) {
            // Clearing disposes of any pending one-second timer.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * 下载apk
     */
    private void method_downApk() {
        // The manager is fetched and the channel set up only on the first download of this
        // instance, with lights and vibration turned off.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int channelImportance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, channelImportance);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setImportance(channelImportance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        method_downApkNOHttp();
    }

    private DownloadRequest mDownloadRequest;

    private void method_downApkNOHttp() {//下载apk
        // A second call while a download runs cancels it instead of starting another. A new
        // request is made only when none exists or the previous one has finished; a request that
        // has neither started nor finished is left alone.
        if (mDownloadRequest != null && mDownloadRequest.isStarted() && !mDownloadRequest.isFinished()) {
            mDownloadRequest.cancel();
        } else if (mDownloadRequest == null || mDownloadRequest.isFinished()) {
            String folder = "";
            // Uses the external cache's downapp folder and falls back to the internal cache when
            // no external cache directory is available.
            if (Utils.getApp().getExternalCacheDir() != null) {
                folder = Utils.getApp().getExternalCacheDir().getPath() + File.separator + "downapp";
            } else {
                folder = getCacheDir().getPath() + File.separator + "downapp";
            }
            // The last two NoHttp arguments turn off range resume and ask it to replace an
            // existing file of the same name.
            mDownloadRequest = new DownloadRequest(down_url.trim(), RequestMethod.GET, folder, false, true);
            mDownloadRequest.setCancelSign(cancelSign);
            // From here on, the listener's callbacks drive the notification and the service's
            // lifetime.
            CallServer.getInstance().download(FLAG_DOWNAPP, mDownloadRequest, downloadListener);
        }
    }
}

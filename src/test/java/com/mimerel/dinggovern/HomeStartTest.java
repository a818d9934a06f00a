/*
 * Tests for what an app start brings to the home screen: the splash ad and its countdown, the
 * once-a-day pop-up, fetching system config, the update offer and download, and push clicks.
 * Several helpers reach into private fields by reflection: CallServer's request queue, nohttp's
 * request set and executor, Umeng's click handler, and utilcode's background flag. laterStart
 * holds the request queue's lock while the splash is built, so both of the splash's replies are
 * released together. repliesHandedOver then waits until every request has been answered. Tests
 * that edit store records put the old values back in finally.
 */
package com.mimerel.dinggovern;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.listener.CallServer;
import com.mimerel.dinggovern.ui.home.AdvertiseMentImageActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.home.MfrMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.LoginActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.mimerel.dinggovern.ui.splash.SplashActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import dinggovern.server.StandInServer;

import static com.mimerel.dinggovern.HomeTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the start brings to the home screen: the splash ad, the home pop-up, the update offer and
 * download, and push clicks.
 */
public class HomeStartTest extends AppTestBase {

    /**
     * Runs before every test in this class.
     */
    @org.junit.Before
    public void startWithFreshBuses() throws Exception {
        HomeTest.freshBuses();
    }

    /** The first view under root of that type with a click listener. */
    static View clickable(View view, Class<?> type) {
        // Depth-first: the root is tested first, then each child subtree in order, and the first
        // match is returned, or null when nothing matches.
        if (type.isInstance(view) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The update dialog with that title showing now, or null. */
    static MaterialDialog shown(String title) {
        // Every shown dialog is searched, not only the latest, and the title must match exactly.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && dialog.isShowing()
                    && title.equals(((MaterialDialog) dialog).getTitleView().getText().toString())) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    /**
     * A first start: agreeing to the privacy dialog opens the login screen (the dialog is looked
     * up by its title, as a late reply to an earlier test's screen may show a dialog as well).
     */
    private static LoginActivity openLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // If no dialog with this title is showing, shown returns null and this line fails the
        // test.
        shown("用户协议和隐私政策").getActionButton(DialogAction.POSITIVE).performClick();
        return Robolectric.buildActivity(LoginActivity.class, waitForNextActivity(splash)).setup().get();
    }

    /** The app's request queue: its threads hand over no reply while the queue is locked. */
    private static RequestQueue requestQueue() throws Exception {
        // requestQueue is private in CallServer, so it is read by reflection from the singleton.
        Field field = CallServer.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        return (RequestQueue) field.get(CallServer.getInstance());
    }

    /**
     * Waits, with the main thread held, until the queue's threads have handed it the reply to every
     * request sent so far.
     */
    private static void repliesHandedOver(RequestQueue queue) throws Exception {
        // mRequests and mExecutor are private in nohttp's RequestQueue.
        Field requests = RequestQueue.class.getDeclaredField("mRequests");
        requests.setAccessible(true);
        Field executor = RequestQueue.class.getDeclaredField("mExecutor");
        executor.setAccessible(true);
        ThreadPoolExecutor threads = (ThreadPoolExecutor) executor.get(queue);
        // The limit is ten seconds of real time; when it passes, the method returns without
        // failing, and the caller's next wait decides.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            boolean answered;
            // The set is read under the queue's own monitor, the lock whose holding keeps the
            // threads from handing over replies.
            synchronized (queue) {
                answered = ((Set<?>) requests.get(queue)).isEmpty();
            }
            // a request leaves the set just before its reply is posted, and its thread's task ends after that
            long completed = threads.getCompletedTaskCount();
            // Both conditions must hold: the set is empty, and every task is complete. For
            // example, a task count of 2 with 1 completed means one thread may still be posting
            // its reply.
            if (answered && threads.getTaskCount() == completed) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * A later start of the logged-in owner, from the splash to the screen it opens. The splash asks
     * for the system config (with the newest package) and its ad at once, hands over on the ad's
     * reply and drops a config reply that comes after it has finished; so both replies are let in
     * together, as when they come back in the order they were sent.
     */
    private static Intent laterStart() throws Exception {
        // Logging in first means the later splash starts with a stored login.
        StartAndLoginTest.logIn(openLogin(), StartAndLoginTest.OWNER_PHONE);
        // Clears the static Session instance, so the coming start does not reuse the one set
        // during login.
        Session.mInstance = null;
        RequestQueue queue = requestQueue();
        Activity splash;
        // Building the splash under the queue's lock means neither reply can be handed over until
        // the block ends, so the config reply and the ad reply arrive together.
        synchronized (queue) {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        }
        repliesHandedOver(queue);
        // Returns the intent the splash started once both replies have been handled.
        return waitForNextActivity(splash);
    }

    /**
     * Gives the second ad image a link. Left alone, the countdown must open home; a tap on the ad
     * image must open the web view with flag 14 and that link. The link is cleared again in
     * finally.
     */
    @Test
    public void theSplashAdCountsDownToHomeAndATapOpensItsPage() throws Exception {
        JSONObject first = StandInServer.store().record("twinkle").getJSONArray("picUrls").getJSONObject(1);
        first.put("interlinkage", StandInServer.baseUrl() + "home/pages/activity");
        try {
            Intent ad = laterStart();
            // the starts showed no toast of the Umeng SDK: its companion library is there, and push and share are new enough for it
            assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
            assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
            assertEquals(AdvertiseMentImageActivity.class.getName(), ad.getComponent().getClassName());
            Activity counting = Robolectric.buildActivity(AdvertiseMentImageActivity.class, ad).setup().get();
            assertTrue(Screen.of(counting).contains("跳过"));
            // With no tap, the countdown ends by starting home.
            Intent home = waitForNextActivity(counting);
            assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());

            // A second ad screen is built from the same intent, so the tap starts on a fresh
            // countdown.
            Activity tapped = Robolectric.buildActivity(AdvertiseMentImageActivity.class, ad).setup().get();
            // The tap goes to the first ImageView with a click listener inside the banner.
            tap(clickable(tapped.findViewById(R.id.bannerimageadvertise), ImageView.class));
            Intent page = waitForNextActivity(tapped);
            assertEquals(WebViewNormalActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(14, page.getIntExtra("extra_webview_flag", 0));
            assertEquals(StandInServer.baseUrl() + "home/pages/activity", page.getStringExtra("extra_jumpfrom_extraurl"));
        } finally {
            first.put("interlinkage", "");
        }
    }

    /**
     * With twinkleDate set to 0, the two ad images share the five-second default, so the first
     * flip comes at 2.5 s. The old value is restored in finally.
     */
    @Test
    public void aSplashAdWithoutItsOwnTimeSpacesItsImagesOverTheDefaultFiveSeconds() throws Exception {
        JSONObject twinkle = StandInServer.store().record("twinkle");
        int date = twinkle.getIntValue("twinkleDate");
        twinkle.put("twinkleDate", 0);
        try {
            Activity counting = Robolectric.buildActivity(AdvertiseMentImageActivity.class, laterStart()).setup().get();
            ViewPager pager = (ViewPager) ((ViewGroup) counting.findViewById(R.id.bannerimageadvertise)).getChildAt(0);
            // A one-element array, because the anonymous listener can only capture an effectively
            // final local.
            int[] flips = new int[1];
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    flips[0]++;
                }
            });
            // two images over five seconds: the second shows after 2.5 s
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
            assertEquals(0, flips[0]);
            // 2400 + 200 = 2600 ms is past 2500 ms, so exactly one flip must have happened.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(1, flips[0]);
        } finally {
            twinkle.put("twinkleDate", date);
        }
    }

    /**
     * After the ad is skipped, home shows a pop-up whose image opens its link and closes it. A
     * second home built from the same intent must show no new dialog.
     */
    @Test
    public void theHomePopUpShowsOnceADayAndOpensItsLink() throws Exception {
        Intent ad = laterStart();
        Activity counting = Robolectric.buildActivity(AdvertiseMentImageActivity.class, ad).setup().get();
        // Tapping the seconds area skips the countdown and opens home at once.
        tap(counting.findViewById(R.id.layoutseconds));
        Intent next = waitForNextActivity(counting);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
        // Waits for a showing dialog that holds a clickable image, which is the pop-up, not some
        // other dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ImageView.class) != null);
        Dialog popUp = ShadowDialog.getLatestDialog();
        tap(clickable(popUp.getWindow().getDecorView(), ImageView.class));
        Intent page = waitForNextActivity(home);
        assertEquals(WebViewNormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StandInServer.baseUrl() + "home/pages/activity", page.getStringExtra("extra_linkurl"));
        assertTrue(!popUp.isShowing());

        // A real three-second sleep and an idle give the second home time to show a pop-up; the
        // latest dialog must still be the first one.
        HomeMainActivity again = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
        waitUntil(() -> Screen.of(again).contains("物业缴费"));
        Thread.sleep(3000);
        waitUntil(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == popUp);
    }

    /**
     * With three config keys removed from MMKV, the home screen must fetch them and store
     * non-empty values.
     */
    @Test
    public void homeFetchesTheSystemConfigThatIsNotStored() throws Exception {
        Intent next = StartAndLoginTest.logIn(openLogin(), StartAndLoginTest.OWNER_PHONE);
        String[] keys = {"public_url_prefix", "p_currencysymbol", "p_app_update_android_download_url"};
        for (String key : keys) {
            // The String cast picks MMKV's String overload of encode.
            MMKV.defaultMMKV().encode(key, (String) null);
        }
        Robolectric.buildActivity(HomeMainActivity.class, next).setup();
        waitUntil(() -> !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(keys[0]))
                && !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(keys[1]))
                && !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(keys[2])));
    }

    /** The intent of the download's finished notification, once it is shown. */
    static Intent finished(NotificationManager notifications) {
        // Only the last notification is examined; its content intent is returned when its action
        // is the update action, and otherwise null.
        List<Notification> shown = Shadows.shadowOf(notifications).getAllNotifications();
        Intent last = shown.isEmpty() || shown.get(shown.size() - 1).contentIntent == null ? null
                : Shadows.shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        return last != null && "com.updateapk.dinggovern".equals(last.getAction()) ? last : null;
    }

    /**
     * Points the download URL at a newer package and binds home to a test-owned UpdateService. The
     * test then checks the offer dialog, the service start URL, the progress dialog, the
     * downloaded file, the finished notification, the install activity, and the release of the
     * binding. The URL is restored in finally.
     */
    @Test
    public void aNewerPackageIsOfferedAndDownloadedWithProgress() throws Exception {
        JSONObject url = StandInServer.store().find("systemConfig", "key", "community_apk_download_url");
        String installed = url.getString("value");
        url.put("value", "/files/dgj2.0.0.apk");
        Application app = RuntimeEnvironment.getApplication();
        // The service is created here and its binder is registered for bindService, so home binds
        // to this instance and the test can start it by hand.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                service.get().onBind(new Intent()));
        // Storage permissions are granted so the download can be written.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Intent ad = laterStart();
            Activity counting = Robolectric.buildActivity(AdvertiseMentImageActivity.class, ad).setup().get();
            tap(counting.findViewById(R.id.layoutseconds));
            org.robolectric.android.controller.ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class, waitForNextActivity(counting)).setup();
            waitUntil(() -> shown("更新提示：") != null);
            MaterialDialog offer = shown("更新提示：");
            assertEquals("叮管家发布新版本，请下载安装", offer.getContentView().getText().toString());
            // The negative button is the one that starts the download, as the started-service
            // check below requires.
            offer.getActionButton(DialogAction.NEGATIVE).performClick();

            Intent start = Shadows.shadowOf(app).getNextStartedService();
            // Other services started during the start-up are skipped until UpdateService's intent
            // comes up.
            while (!UpdateService.class.getName().equals(start.getComponent().getClassName())) {
                start = Shadows.shadowOf(app).getNextStartedService();
            }
            // The stored relative path is resolved against the server's base URL.
            assertEquals(StandInServer.baseUrl() + "files/dgj2.0.0.apk", start.getStringExtra("url"));
            MaterialDialog progress = shown("叮管家");
            assertEquals("正在下载中，请稍等", progress.getContentView().getText().toString());
            // Delivers the start intent to the same service instance that home bound to, with
            // flags 0 and start id 1.
            service.withIntent(start).startCommand(0, 1);

            File apk = new File(app.getExternalCacheDir(), "downapp/dgj2.0.0.apk");
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The screen sets each progress value from a thread of its own, so the last value shown may be an earlier one.
            waitUntil(() -> apk.length() == 120330 && progress.getCurrentProgress() > 0 && finished(notifications) != null);
            Intent tapped = finished(notifications);
            assertEquals("com.updateapk.dinggovern", tapped.getAction());
            // The notification's intent targets BroadcastReceiverMgr and carries the path of the
            // downloaded file.
            assertEquals(BroadcastReceiverMgr.class.getName(), tapped.getComponent().getClassName());
            assertEquals(apk.getAbsolutePath(), tapped.getStringExtra("file"));

            // Sending the notification's intent must start an activity whose data names the
            // package file.
            app.sendBroadcast(tapped);
            waitUntil(() -> true);
            Intent install = Shadows.shadowOf(app).getNextStartedActivity();
            assertTrue(String.valueOf(install), install != null && String.valueOf(install.getData()).contains("dgj2.0.0.apk"));

            // leaving home releases its binding to the update service
            home.pause().stop().destroy();
            // Connections are matched by whether their class is nested in HomeMainActivity.
            assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().stream().noneMatch(c -> c.getClass().getEnclosingClass() == HomeMainActivity.class));
        } finally {
            url.put("value", installed);
        }
    }

    private static UmengNotificationClickHandler clickHandler(Context app) throws Exception {
        // notificationClickHandler is private in PushAgent, so it is read by reflection from the
        // app's instance.
        Field field = PushAgent.class.getDeclaredField("notificationClickHandler");
        field.setAccessible(true);
        return (UmengNotificationClickHandler) field.get(PushAgent.getInstance(app));
    }

    private static ActivityController<HomeMainActivity> loggedInHome() throws Exception {
        Intent next = StartAndLoginTest.logIn(openLogin(), StartAndLoginTest.OWNER_PHONE);
        ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class, next).setup();
        // The home screen counts as loaded once 物业缴费 is on screen.
        waitUntil(() -> Screen.of(home.get()).contains("物业缴费"));
        return home;
    }

    /** The splash the push started routes to the notice page of notice 5002. */
    private static void splashOpensNotice(Intent splash) throws Exception {
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent page = waitForNextActivity(started);
        assertEquals(WebViewNormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("extra_webview_flag", 0));
        assertEquals("5002", page.getStringExtra("extra_webview_noticeid"));
        // The splash must also be finishing once it has handed over.
        assertTrue(started.isFinishing());
    }

    /** The app as the system sees it: in front or behind (utilcode follows activity starts). */
    private static void inBackground(boolean background) throws Exception {
        // Sets utilcode's private background flag directly, rather than moving activities through
        // their lifecycle.
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Field flag = lifecycle.getDeclaredField("mIsBackground");
        flag.setAccessible(true);
        flag.setBoolean(instance.get(null), background);
    }

    /** The app's task as the system lists it, or none when the app is not running. */
    private static void running(boolean running) {
        // An empty task list means not running; otherwise one task from the splash up to home.
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (running) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = new ComponentName(app, SplashActivity.class);
            task.topActivity = new ComponentName(app, HomeMainActivity.class);
            tasks.add(task);
        }
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /**
     * While the app is in the background, a notice push goes through the splash to the notice
     * page. Once it is in front, a MY_MESSAGE push opens MyMessageActivity directly.
     */
    @Test
    public void aPushClickOpensItsTargetThroughTheSplashOrInFront() throws Exception {
        ActivityController<HomeMainActivity> home = loggedInHome();
        Application app = RuntimeEnvironment.getApplication();
        // Home is paused and stopped so it sits behind, matching the background flag set next.
        home.pause().stop();
        inBackground(true);
        try {
            UMessage notice = new UMessage();
            notice.extra.put("open", "NOTICE_IS_PUSH");
            notice.extra.put("noticeId", "5002");
            clickHandler(app).dealWithCustomAction(app, notice);
            splashOpensNotice(waitForNextActivity(home.get()));
        } finally {
            inBackground(false);
        }

        UMessage message = new UMessage();
        message.extra.put("open", "MY_MESSAGE");
        clickHandler(app).dealWithCustomAction(app, message);
        assertEquals(MyMessageActivity.class.getName(), waitForNextActivity(home.get()).getComponent().getClassName());
    }

    @Test
    public void aVendorPushClickOpensItsTargetInFrontOrThroughTheSplash() throws Exception {
        ActivityController<HomeMainActivity> home = loggedInHome();
        // The vendor push body is JSON whose extra carries the open target and the notice id, the
        // same keys the Umeng message uses.
        Intent click = new Intent().putExtra("body", "{\"extra\":{\"open\":\"NOTICE_IS_PUSH\",\"noticeId\":\"5002\"}}");
        running(true);
        try {
            // While the app is listed as running, the vendor push screen opens the notice web view
            // directly.
            Robolectric.buildActivity(MfrMessageActivity.class, click).setup();
            Intent direct = waitForNextActivity(home.get());
            assertEquals(WebViewNormalActivity.class.getName(), direct.getComponent().getClassName());
            assertEquals("5002", direct.getStringExtra("extra_webview_noticeid"));
        } finally {
            running(false);
        }
        // not running: the app is launched and its splash opens the notice
        Robolectric.buildActivity(MfrMessageActivity.class, click).setup();
        splashOpensNotice(waitForNextActivity(home.get()));
    }
}

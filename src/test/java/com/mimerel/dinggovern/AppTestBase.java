package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import dinggovern.server.StandInServer;

/**
 * Starts the backend stand-in once and gives every test a fresh Session; helpers wait for the
 * app's background requests while running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        // -Ddinggovern.port=N runs the stand-in on another port, so that two builds can run at once.
        int port = Integer.getInteger("dinggovern.port", StandInServer.DEFAULT_PORT);
        StandInServer.start(port);
        if (port != StandInServer.DEFAULT_PORT) {
            System.setProperty(com.mimerel.dinggovern.constant.Constants.SERVER_URL_PROPERTY, StandInServer.baseUrl());
        }
        // Each test is a new process for the app: its static singletons start empty again.
        Session.mInstance = null;
        Field instance = DingGovernApplication.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        // The event buses are static too: screens of earlier tests must not get this test's events.
        Field eventBus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        Field rxBus = com.mimerel.dinggovern.listener.RxBus.class.getDeclaredField("mInstance");
        rxBus.setAccessible(true);
        rxBus.set(null, null);
        // The app's debounced buttons share one static switch that a posted runnable turns back on;
        // a test that ended within that second would leave it shut for this one.
        Field debounce = com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /**
     * Lets the requests still under way finish inside this test: the request threads hand their
     * replies to the main looper, which the next test would otherwise run with this test's screens.
     */
    @After
    public void letRequestsFinish() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && requestsUnderWay()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean requestsUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("NoHttp-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the app, agrees to the privacy dialog and logs in as the owner of house 101 in
     * 海景花园 ({@link StartAndLoginTest#OWNER_PHONE}); returns the home screen that opens.
     */
    protected static com.mimerel.dinggovern.ui.home.HomeMainActivity logInAsOwner() throws Exception {
        Intent home = StartAndLoginTest.logIn(StartAndLoginTest.openLogin(), StartAndLoginTest.OWNER_PHONE);
        return org.robolectric.Robolectric.buildActivity(com.mimerel.dinggovern.ui.home.HomeMainActivity.class, home)
                .setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time; last toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps as a person would, after the screen has settled: the main looper runs while 850 ms
     * pass, on the wall clock for the background replies and on the app's clock for its
     * double-tap filter.
     */
    protected static void tap(View view) throws Exception {
        long end = System.currentTimeMillis() + 850;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A person's tap: after the screen has settled (as {@link #tap}), a finger goes down and up at
     * the middle of the view, given to its window; whatever view lies there takes it. Fails when
     * the view is not on screen.
     */
    protected static void touch(View view) throws Exception {
        tap(new View(view.getContext()));
        float[] at = middleOnScreen(view);
        finger(view.getRootView(), at[0], at[1], at[1]);
    }

    /**
     * A person's drag over the view, through its window: from its middle, dy pixels down (a pull,
     * dy &gt; 0) or up (a push, dy &lt; 0). Fails when the view is not on screen.
     */
    protected static void drag(View view, float dy) throws Exception {
        tap(new View(view.getContext()));
        float[] at = middleOnScreen(view);
        finger(view.getRootView(), at[0], at[1], at[1] + dy);
    }

    /** The middle of the part of the view that shows in its window, in the window's pixels. */
    protected static float[] middleOnScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.isShown() || !view.getLocalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not on screen: " + view);
        }
        shown.offset(-view.getScrollX(), -view.getScrollY());
        int[] window = new int[2];
        view.getLocationInWindow(window);
        View root = view.getRootView();
        if (window[0] + shown.left >= root.getWidth() || window[1] + shown.top >= root.getHeight()) {
            throw new AssertionError("outside its window: " + view);
        }
        float bottom = Math.min(window[1] + shown.bottom, root.getHeight());
        float right = Math.min(window[0] + shown.right, root.getWidth());
        return new float[] {(window[0] + shown.left + right) / 2f, (window[1] + shown.top + bottom) / 2f};
    }

    private static void finger(View root, float x, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10 && fromY != toY; step++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 10,
                    android.view.MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, toY, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The colour that a check box draws for its state: its left-hand shape's when it has one (a
     * box with text), else its background's. Fails when the box is not on screen.
     */
    protected static int drawnColour(android.widget.CompoundButton box) {
        middleOnScreen(box);
        android.graphics.drawable.Drawable shape = box.getCompoundDrawables()[0];
        if (shape == null) {
            shape = box.getBackground();
        }
        return ((android.graphics.drawable.GradientDrawable) shape.getCurrent()).getColor().getDefaultColor();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent waitForNextActivity(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}

package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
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
        StandInServer.start(StandInServer.DEFAULT_PORT);
        // Each test is a new process for the app: its static singletons start empty again.
        Session.mInstance = null;
        Field instance = DingGovernApplication.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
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

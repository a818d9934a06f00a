package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's host (README): starts the backend stand-in, resolves the manifest's
 * MAIN/LAUNCHER activity, starts it through the real Application and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=AppHost
 */
public class AppHost extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        waitUntil(() -> true);
        System.out.println(Screen.of(activity));
    }
}

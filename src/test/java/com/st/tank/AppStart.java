/*
 * Starts the app under Robolectric: the launcher activity that the manifest names, as Android
 * would, then the activity its splash starts, then AlbeZaHelper.init as the game's Lua script
 * would call it. Every log line goes to the console. Run: mvn -q test -Dtest=AppStart
 * (the name keeps it out of the plain test run).
 */
package com.st.tank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        Log.i("AppStart", "started " + activity + ", showing " + content.getChildAt(0));
        return activity;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName));
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Log.i("AppStart", "splash finishing: " + splash.isFinishing());
        launch(shadowOf(splash).getNextStartedActivity());
        AlbeZaHelper.init(1, 2, 3, 4);
        Log.i("AppStart", "channel login listener: " + SFOnlineHelper.loginListener);
    }
}

/*
 * Checks the start-up path and TankActivity's ties to the AlbeZa Sdk, read back from the Sdk log.
 * The launcher intent opens DataSplashActivity, shown on black. When the splash stub's 2000 ms
 * delay runs out, it starts TankActivity and finishes. TankActivity registers itself where the
 * helpers find it, keeps the screen on and shows the Cocos2d-x GL view. Before AlbeZaHelper.init
 * only onStart calls are expected to reach the Sdk; after it, every lifecycle step is expected.
 */
package com.st.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TankActivityTest {
    /**
     * The first word of each Sdk line is the name of the Sdk method that was called.
     */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sdk")) {
            calls.add(item.msg.split(" ")[0]);
        }
        return calls;
    }

    @Test
    public void launcherSplashOnBlackEndsInTankActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brasaren.jalriza");
        assertEquals(DataSplashActivity.class.getName(), launch.getComponent().getClassName());
        DataSplashActivity splash = Robolectric.buildActivity(DataSplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Idling two seconds runs the splash stub's delayed stop, which is expected to start
        // TankActivity.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TankActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tankActivityKeepsScreenOnAndShowsGlView() {
        TankActivity activity = Robolectric.buildActivity(TankActivity.class).setup().get();
        assertSame(activity, TankActivity.instance);
        assertSame(activity, AppHelper.activity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void lifecycleReachesSdkOnlyAfterInit() {
        ActivityController<TankActivity> controller = Robolectric.buildActivity(TankActivity.class).setup();
        controller.pause().stop().restart();
        // One onStart comes from setup and one from restart. Before init, pause, stop and restart
        // are expected to leave no Sdk line.
        assertEquals(List.of("onStart", "onStart"), sdkCalls());

        ShadowLog.clear();
        // init is expected to log "init" and then report onCreate for the activity that already
        // exists, ahead of the later calls.
        AlbeZaHelper.init(1, 2, 3, 4);
        Intent intent = new Intent("refresh");
        controller.resume().newIntent(intent);
        controller.get().startActivityForResult(intent, 5);
        // A result of -1 for request 5 is expected to be passed on as onActivityResult.
        shadowOf(controller.get()).receiveResult(intent, -1, null);
        controller.pause().stop().restart().resume().pause().stop().destroy();
        // The intent given to newIntent is expected to replace the activity's own.
        assertSame(intent, controller.get().getIntent());
        assertEquals(List.of("init", "onCreate", "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onPause", "onStop", "onDestroy"), sdkCalls());
    }
}

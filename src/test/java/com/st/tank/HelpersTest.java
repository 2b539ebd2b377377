/*
 * Exercises the static helpers the Lua script calls once a TankActivity exists. It unpacks zip
 * assets on a worker and counts them, posts a delayed notification from a broadcast, and reads
 * device identity, storage sizes and manifest facts. Robolectric shadows supply the telephony id,
 * the build fields, the file system statistics, the storage state and the running tasks, so each
 * expected value follows from the figures set here.
 */
package com.st.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brasaren.jalriza.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The helpers as the game's Lua script reaches them, once TankActivity has run initHelper. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Lowercase hex groups of 8-4-4-4-12. getDeviceUUID is expected to be the device id followed
     * by one such UUID, or two UUIDs when there is no device id.
     */
    private static final String UUID = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";
    private Context context;

    @Before
    public void startGame() {
        // A new activity before each test gives the helpers the context they read from.
        context = Robolectric.buildActivity(TankActivity.class).setup().get();
    }

    @Test
    public void assetZipsAreUnpackedAndCounted() throws Exception {
        File dst = new File(context.getFilesDir(), "game");
        // c.zip has no directory entry for its folder; missing.zip is no asset, so it is not counted
        DecompressHelper.decompressAllZip("a.zip;;b.zip;c.zip;missing.zip", ";", dst.getPath() + "/");
        // Unpacking runs off the test thread, so the count is polled for up to 10 seconds.
        // getCount is expected to report only zips finished since its last call, so the calls are
        // summed: a.zip, b.zip and c.zip make 3, and the empty item between ";;" adds nothing.
        int done = 0;
        for (long end = System.currentTimeMillis() + 10000; done < 3 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            done += DecompressHelper.getCount();
        }
        assertEquals(3, done);
        assertEquals("alpha", Files.readString(new File(dst, "a.txt").toPath()));
        assertEquals("beta", Files.readString(new File(dst, "sub/b.txt").toPath()));
        assertEquals("gamma", Files.readString(new File(dst, "deep/c.txt").toPath()));
        // Once the finished zips have been reported, a further call is expected to give 0.
        assertEquals(0, DecompressHelper.getCount());
    }

    @Test
    public void delayedNotificationIsPostedUnlessTheGameIsOnTop() {
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // A broadcast without extras is expected to post nothing.
        context.sendBroadcast(new Intent(context, DelayNotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());

        // The id and the icon resource number are passed as strings; the notification is expected
        // under id 7.
        Intent intent = new Intent(context, DelayNotificationReceiver.class).putExtra("package_name", "com.brasaren.jalriza")
                .putExtra("id", "7").putExtra("icon", String.valueOf(R.drawable.icon)).putExtra("app_name", "Tank")
                .putExtra("msg", "Fuel is full");
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.brasaren.jalriza", TankActivity.class.getName());
        // With TankActivity on top of the task list, the game is in front and no notification is
        // expected.
        shadowOf(context.getSystemService(ActivityManager.class)).setTasks(List.of(top));
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());

        // top is changed in place. The list given to setTasks still holds it, so the next
        // broadcast sees the launcher on top.
        top.topActivity = new ComponentName("com.android.launcher", "Home");
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals(R.drawable.icon, notification.icon);
        assertEquals("Fuel is full", notification.tickerText);
        // Default sound and lights only, no vibration, and the notification is removed when
        // tapped.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, notification.defaults);
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);
        assertEquals("Tank", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Fuel is full", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // Tapping the notification is expected to open TankActivity.
        assertEquals(TankActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void deviceFacts() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("A1");
        assertEquals("A1", DeviceHelper.getDeviceId());
        // The device id "A1" is expected as the prefix of the UUID.
        assertTrue(DeviceHelper.getDeviceUUID().matches("A1" + UUID));
        shadowOf(telephony).setDeviceId(null);
        // With a null device id, two UUIDs are expected with no separator between them.
        assertTrue(DeviceHelper.getDeviceUUID().matches(UUID + UUID));

        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("T1");
        // Manufacturer and model are expected to be joined by an underscore.
        assertEquals("Acme_T1", DeviceHelper.getDeviceType());

        // ShadowStatFs blocks are 4096 bytes: 256 blocks make 1 MB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 512000, 300000, 256000);
        // So 512000 blocks give 2000 MB and 2560 give 10 MB. The available sizes follow the third
        // figure, not the free blocks: 256000 gives 1000 MB and 768 gives 3 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2560, 1000, 768);
        ShadowEnvironment.setExternalStorageState("mounted");
        assertEquals(2000, DeviceHelper.getTotalExternalStorageSize());
        assertEquals(1000, DeviceHelper.getAvailableExternalStorageSize());
        // Read-only external storage is expected to count as absent, giving 0 for both sizes.
        ShadowEnvironment.setExternalStorageState("mounted_ro");
        assertEquals(0, DeviceHelper.getTotalExternalStorageSize());
        assertEquals(0, DeviceHelper.getAvailableExternalStorageSize());
        assertEquals(10, DeviceHelper.getTotalInternalStorageSize());
        assertEquals(3, DeviceHelper.getAvailableInternalStorageSize());
    }

    @Test
    public void appFactsComeFromTheManifest() {
        // Name, version and package are expected as the manifest declares them.
        assertEquals("Tank", AppHelper.getApplicationName());
        assertEquals("1.0", AppHelper.getPackageVersion());
        assertEquals("com.brasaren.jalriza", AppHelper.getPackageName());
    }
}

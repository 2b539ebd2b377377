/*
 * Checks the log file written by TankActivity.logo: the first write of a run empties whatever an
 * older run left, later writes append, and once the activity is destroyed the next write starts
 * the file over.
 */
package com.st.tank;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
    @Test
    public void logFileIsEmptiedThenAppendedAndOpenedAfreshAfterDestroy() throws Exception {
        File log = new File("/mnt/sdcard/tanklogo.log");
        log.getParentFile().mkdirs();
        Files.writeString(log.toPath(), "old run\n");

        TankActivity.logo("a\n");
        TankActivity.logo("b\n");
        assertEquals("a\nb\n", Files.readString(log.toPath()));

        Robolectric.buildActivity(TankActivity.class).setup().destroy();
        TankActivity.logo("c\n");
        assertEquals("c\n", Files.readString(log.toPath()));
    }
}

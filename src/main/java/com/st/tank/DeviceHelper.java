/*
 * Static queries for device identity and storage space: build fields, the telephony device id,
 * random identifiers, and free and total space on external and internal storage. The telephony and
 * identifier calls need the Context from init; the storage methods read Environment and StatFs
 * directly.
 */
package com.st.tank;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.UUID;

public class DeviceHelper {
    private static Context activity;

    public static void init(Context a) {
        activity = a;
    }

    public static String buildInfo() {
        String board = Build.BOARD;
        String cpuABI = Build.CPU_ABI;
        String cpuABI2 = Build.CPU_ABI2;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String serial = Build.SERIAL;
        return "";
    }

    public static String getDeviceId() {
        // Read through the telephony system service. The result may be null, a case getDeviceUUID
        // handles.
        return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceType() {
        return getManufacturer() + "_" + getModel();
    }

    /**
     * A fresh random UUID is always appended, and another one replaces a null device id, so every
     * call returns a different string. For example, id "A1" gives "A1" followed by a new UUID each
     * time.
     */
    public static String getDeviceUUID() {
        String deviceId = getDeviceId();
        if (deviceId == null) {
            deviceId = getUUID();
        }
        return deviceId + getUUID();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static boolean externalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Only the exact MEDIA_MOUNTED state counts, so read-only media report as unavailable.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    // Sizes are returned in megabytes
    public static int getAvailableExternalStorageSize() {
        // Unmounted external storage reports 0 rather than failing.
        if (!externalStorageAvailable()) {
            return 0;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // The block product is computed in long, and the two 10-bit shifts divide by 1,048,576.
        // For example, 2,000,000 free blocks of 4096 bytes are 8,192,000,000 bytes, which becomes
        // 7812.
        return (int) ((availableBlocks * blockSize) >> 10 >> 10);
    }

    public static int getTotalExternalStorageSize() {
        if (!externalStorageAvailable()) {
            return 0;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return (int) ((blockSize * totalBlocks) >> 10 >> 10);
    }

    public static int getAvailableInternalStorageSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (int) ((availableBlocks * blockSize) >> 10 >> 10);
    }

    public static int getTotalInternalStorageSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return (int) ((blockSize * totalBlocks) >> 10 >> 10);
    }
}

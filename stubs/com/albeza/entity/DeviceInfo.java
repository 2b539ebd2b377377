/*
 * Stand-in for the AlbeZa aggregator SDK's device record, handed to its statistics reports.
 */
package com.albeza.entity;

import android.content.Context;

public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance(Context context) {
        return instance;
    }
}

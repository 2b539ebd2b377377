/*
 * Stand-in for the AlbeZa aggregator SDK's statistics service: each report is logged.
 */
package com.albeza.statistics;

import android.app.Activity;
import android.util.Log;

import com.albeza.entity.DeviceInfo;
import com.albeza.entity.UserInfo;

public class Statistics {
    private static final String TAG = "Statistics";
    private static final Statistics instance = new Statistics();

    public static Statistics getInstance() {
        return instance;
    }

    public void sdkInitSuccess(Activity activity, DeviceInfo deviceInfo) {
        Log.i(TAG, "sdkInitSuccess");
    }

    public void userLoginSuccess(Activity activity, UserInfo userInfo, DeviceInfo deviceInfo) {
        Log.i(TAG, "userLoginSuccess " + userInfo);
    }

    public void userLogoutSuccess(Activity activity, UserInfo userInfo, DeviceInfo deviceInfo) {
        Log.i(TAG, "userLogoutSuccess " + userInfo);
    }
}

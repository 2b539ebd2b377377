/*
 * Static helpers that read the application label and version through the Activity stored by init,
 * using a package name fixed in code rather than taken from the activity. init must run before any
 * lookup.
 */
package com.st.tank;

import android.app.Activity;
import android.content.pm.PackageManager;

public class AppHelper {
    public static Activity activity = null;

    public static void init(Activity a) {
        activity = a;
    }

    public static String getApplicationName() {
        CharSequence label = "";
        try {
            PackageManager packageManager = activity.getPackageManager();
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
        }
        // If the fixed package is not found, the empty label set above is returned.
        return (String) label;
    }

    public static String getPackageName() {
        return "com.brasaren.jalriza";
    }

    public static String getPackageVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On failure this returns the text "null", not a null reference.
            return "null";
        }
    }

    public static void exit() {
        activity.finish();
        System.exit(0);
    }
}

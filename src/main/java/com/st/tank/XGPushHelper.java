/*
 * Push notification helper for the game's scripts; init keeps the Context.
 */
package com.st.tank;

import android.content.Context;

public class XGPushHelper {
    private static Context activity;

    public static void init(Context a) {
        activity = a;
    }
}

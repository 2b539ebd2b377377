/*
 * Network helper for the game's scripts; init keeps the Context.
 */
package com.st.tank;

import android.content.Context;

public class NetHelper {
    private static Context activity;

    public static void init(Context a) {
        activity = a;
    }
}

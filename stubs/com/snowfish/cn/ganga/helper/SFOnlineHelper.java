/*
 * Stand-in for the channel SDK's entry point. It keeps each listener it is given, so that a run
 * can answer as the channel would; the channel itself (its screens and server) is not rebuilt.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;

public class SFOnlineHelper {
    public static SFOnlineLoginListener loginListener;
    public static SFOnlineInitListener initListener;
    public static SFOnlineExitListener exitListener;

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        loginListener = listener;
    }

    public static void onCreate(Activity activity, SFOnlineInitListener listener) {
        initListener = listener;
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        exitListener = listener;
    }
}

/*
 * Stand-in for the channel SDK's start-up listener.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineInitListener {
    void onResponse(String result, String msg);
}

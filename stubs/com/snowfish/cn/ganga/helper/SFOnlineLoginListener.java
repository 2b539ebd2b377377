/*
 * Stand-in for the channel SDK's login listener.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object extra);

    void onLoginFailed(String msg, Object extra);

    void onLogout(Object extra);
}

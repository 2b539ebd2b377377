/*
 * Stand-in for the AlbeZa aggregator SDK's user service: it holds the signed-in user's record and
 * logs the requests it would pass to the channel.
 */
package com.albeza;

import android.app.Activity;
import android.util.Log;

import com.albeza.entity.GameRoleInfo;
import com.albeza.entity.UserInfo;

public class User {
    private static final String TAG = "User";
    private static final User instance = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void login(Activity activity) {
        Log.i(TAG, "login " + activity);
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout " + activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean typeZero, boolean typeTwo) {
        Log.i(TAG, "setGameRoleInfo " + role + " " + typeZero + " " + typeTwo);
    }
}

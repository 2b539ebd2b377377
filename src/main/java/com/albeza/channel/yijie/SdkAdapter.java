/*
 * Bridges the channel's SFOnline callbacks for login, logout, start-up and exit to the game-facing
 * AlbeZa notifiers, and keeps the shared User record and Statistics reports in step. init must
 * run first. It registers the login listener and then starts the channel through onCreate, whose
 * result goes to the InitNotifier. Each login success replaces the stored UserInfo. The UID held
 * before is compared with the new one to decide whether this is a first login, a repeat login of
 * the same account, or an account switch. Exit either hands control to the game's ExitNotifier,
 * ends the process, or asks the player through a local dialog when the channel has no exit screen.
 */
package com.albeza.channel.yijie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.util.Log;

import com.albeza.AlbeZa;
import com.albeza.User;
import com.albeza.channel.IChannelSdkAdapter;
import com.albeza.entity.DeviceInfo;
import com.albeza.entity.UserInfo;
import com.albeza.notifier.ExitNotifier;
import com.albeza.notifier.InitNotifier;
import com.albeza.notifier.LoginNotifier;
import com.albeza.notifier.LogoutNotifier;
import com.albeza.notifier.SwitchAccountNotifier;
import com.albeza.statistics.Statistics;
import com.albeza.util.AppConfig;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

public class SdkAdapter implements IChannelSdkAdapter {

    private String TAG = "sfwarning-";

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches AdapterHolder.
     * Class initialisation guarantees that this creation happens once, even across threads.
     */
    private static class AdapterHolder {
        private static SdkAdapter instance = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * The channel user id fills both the UID, in its String.valueOf form, and the platform UID, so
     * the UID comparisons in onLoginSuccess follow the channel id; for example, an id of 42
     * becomes UID "42".
     */
    private UserInfo toUserInfo(SFOnlineUser onlineUser) {
        Log.d("data-debug","user "+"123456"+onlineUser.getChannelUserId()+"654321"+onlineUser.getUserName());
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(String.valueOf(onlineUser.getChannelUserId()));
        userInfo.setToken(onlineUser.getToken());
        userInfo.setUserName(onlineUser.getUserName());
        userInfo.setPlatformUid(onlineUser.getChannelUserId());
        return userInfo;
    }

    @Override
    public void exit(final Activity activity) {

        SFOnlineHelper.exit(activity, new SFOnlineExitListener() {
            @Override
            public void onSDKExit(boolean isSdkExit) {
                // When isSdkExit is false, nothing is done.
                if (isSdkExit) {
                    // Only the exact value "true" for "call_sdk_exit" passes control to the game's
                    // ExitNotifier. Any other value, including null, kills the process at once
                    // without notifying anyone.
                    if ("true".equals(AppConfig.getInstance().getConfigValue("call_sdk_exit"))) {
                        ExitNotifier exitNotifier = AlbeZa.getInstance().getExitNotifier();
                        if (exitNotifier != null) {
                            exitNotifier.onSDKExit();
                        }
                    } else {
                        Process.killProcess(Process.myPid());
                    }
                }
            }

            @Override
            public void onNoExiterProvide() {
                Log.d("sfwarn","call onNoExiterProvide");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("确认退出游戏？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Process.killProcess(Process.myPid());
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    @Override
    public String getChannelSdkVersion() {
        return "2.7";
    }

    @Override
    public String getAlbeZaVersion() {
        return "2.0.3";
    }

    @Override
    public void init(final Activity activity) {
        // Registered before onCreate starts the channel, so login events raised from then on reach
        // this listener.
        SFOnlineHelper.setLoginListener(activity, new SFOnlineLoginListener() {
            @Override
            public void onLoginSuccess(SFOnlineUser user, Object extra) {
                // The previous record is read before setUserInfo overwrites it, and the branches
                // below depend on that order. Example: stored UID "100" with new UID "200" takes
                // the switch branch; new UID "100" takes the repeat-login branch, which sends no
                // Statistics report; no stored user takes the first-login branch.
                UserInfo channelUserInfo = toUserInfo(user);
                UserInfo myUserInfo = User.getInstance().getUserInfo();

                User.getInstance().setUserInfo(channelUserInfo);

                if (myUserInfo != null) {
                    if (!myUserInfo.getUID().equals(channelUserInfo.getUID())) {
                        Log.w(TAG, "switch onSuccess");
                        // 切换帐号回调
                        Statistics.getInstance().userLoginSuccess(activity, channelUserInfo, DeviceInfo.getInstance(activity));

                        // When this is "true", a switch reaches the game as a logout followed by a
                        // login. By then the User record already holds the new account. Otherwise
                        // only the SwitchAccountNotifier is told.
                        String useLogout = AppConfig.getInstance().getConfigValue("switch_use_logout");
                        if ("true".equals(useLogout)) {
                            Log.w(TAG, "switch use logout");
                            LogoutNotifier logoutNotifier = AlbeZa.getInstance().getLogoutNotifier();
                            if (logoutNotifier != null) {
                                logoutNotifier.onSuccess();
                            }

                            LoginNotifier loginNotifier = AlbeZa.getInstance().getLoginNotifier();
                            if (loginNotifier != null) {
                                loginNotifier.onSuccess(channelUserInfo);
                            }

                        } else {
                            SwitchAccountNotifier switchAccountNotifier = AlbeZa.getInstance().getSwitchAccountNotifier();
                            if (switchAccountNotifier != null) {
                                switchAccountNotifier.onSuccess(channelUserInfo);
                            }
                        }

                    } else {
                        // 自动登录回调
                        LoginNotifier loginNotifier = AlbeZa.getInstance().getLoginNotifier();
                        if (loginNotifier != null) {
                            loginNotifier.onSuccess(channelUserInfo);
                        }
                    }
                } else {
                    // 登录回调
                    Statistics.getInstance().userLoginSuccess(activity, channelUserInfo, DeviceInfo.getInstance(activity));

                    LoginNotifier loginNotifier = AlbeZa.getInstance().getLoginNotifier();
                    if (loginNotifier != null) {
                        loginNotifier.onSuccess(channelUserInfo);
                    }
                }
            }

            @Override
            public void onLoginFailed(String msg, Object extra) {
                // The channel gives a single message, so it is passed as both the message and the
                // reason.
                LoginNotifier loginNotifier = AlbeZa.getInstance().getLoginNotifier();
                if (loginNotifier != null) {
                    loginNotifier.onFailed(msg, msg);
                }
            }

            @Override
            public void onLogout(Object extra) {
                // The logout is reported while the user is still stored, and the record is cleared
                // only afterwards. Swapping these steps would report the logout without its user.
                Statistics.getInstance().userLogoutSuccess(activity, User.getInstance().getUserInfo(),
                        DeviceInfo.getInstance(activity));

                User.getInstance().setUserInfo(null);

                LogoutNotifier logoutNotifier = AlbeZa.getInstance().getLogoutNotifier();
                if (logoutNotifier != null) {
                    logoutNotifier.onSuccess();
                }
            }
        });

        SFOnlineHelper.onCreate(activity, new SFOnlineInitListener() {

            @Override
            public void onResponse(String result, String msg) {
                // The result is compared without regard to case. Results other than "success" or
                // "fail" reach neither InitNotifier method.
                if (result.equalsIgnoreCase("success")) {

                    // Statistics records the successful start before the game is notified.
                    Statistics.getInstance().sdkInitSuccess(activity, DeviceInfo.getInstance(activity));

                    InitNotifier initNotifier = AlbeZa.getInstance().getInitNotifier();
                    if (initNotifier != null) {
                        initNotifier.onSuccess();
                    }

                } else if (result.equalsIgnoreCase("fail")) {
                    Log.e(TAG, "sdk init fail: msg = " + msg);

                    InitNotifier initNotifier = AlbeZa.getInstance().getInitNotifier();
                    if (initNotifier != null) {
                        initNotifier.onFailed(msg, "sdk init failed");
                    }
                }
            }
        });
    }

    @Override
    public boolean isShowExitDialog() {
        return false;
    }
}

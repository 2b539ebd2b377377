/*
 * Drives AlbeZaHelper through the static listeners on SFOnlineHelper, as the channel would call
 * them, and checks what each step leaves in the log under a given tag. The tags are
 * Cocos2dxLuaJavaBridge for messages to Lua, and User, Payment, Sdk and Statistics for calls into
 * the AlbeZa stubs. Lua messages are expected as a code, a space and a payload: 1 for a login
 * result, 2 for logout, 3 for an account switch and 4 for exit. AppConfig answers from Java system
 * properties, so the tests set switch_use_logout and call_sdk_exit that way and clear them after
 * each test.
 */
package com.st.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import com.albeza.AlbeZa;
import com.albeza.User;
import com.albeza.notifier.InitNotifier;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Each test starts where the game's Lua script would, once TankActivity runs and AlbeZaHelper.init(1, 2, 3, 4) is done. */
@RunWith(RobolectricTestRunner.class)
public class AlbeZaHelperTest {
    @Before
    public void startGame() {
        Robolectric.buildActivity(TankActivity.class).setup();
        AlbeZaHelper.init(1, 2, 3, 4);
        // the channel signs out whoever an earlier test left signed in
        SFOnlineHelper.loginListener.onLogout(null);
        // Emptying the log here means every list compared later holds only lines this test caused,
        // not the Sdk lines from setup or any line from the forced logout.
        ShadowLog.clear();
    }

    /**
     * System properties are JVM-wide and outlive a test. Without clearing them, switch_use_logout
     * set in one test would change how a later test's second login is handled.
     */
    @After
    public void clearConfig() {
        System.clearProperty("switch_use_logout");
        System.clearProperty("call_sdk_exit");
    }

    /**
     * Returns just the message text, in logging order, of every line logged under the tag since
     * the last clear.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Each entry is expected as a code, a space and a payload, for example "1 success|42|".
     */
    private static List<String> lua() {
        return logs("Cocos2dxLuaJavaBridge");
    }

    /**
     * Reports a successful channel login for the uid, with user name "player" plus the uid; token
     * may be null, which reaches Lua as an empty field (see the "1 success|42|" case below).
     */
    private static void channelLogin(long uid, String token) {
        SFOnlineHelper.loginListener.onLoginSuccess(new SFOnlineUser(uid, "player" + uid, token), null);
    }

    @Test
    public void initReportsTheChannelAnswer() {
        List<String> seen = new ArrayList<>();
        AlbeZa.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Capturing the Statistics log at the moment of success checks that the
                // sdkInitSuccess report is made before the notifier hears of it.
                seen.add("success after " + logs("Statistics"));
            }

            @Override
            public void onFailed(String message, String reason) {
                // On failure the channel's text arrives as the message, and "sdk init failed" as
                // the reason.
                seen.add(message + " / " + reason);
            }
        });
        SFOnlineHelper.initListener.onResponse("SUCCESS", "");
        SFOnlineHelper.initListener.onResponse("fail", "no network");
        // A state that is neither "SUCCESS" nor "fail" is expected to reach neither callback, so
        // seen ends with two entries.
        SFOnlineHelper.initListener.onResponse("pending", "");
        assertEquals(List.of("success after [sdkInitSuccess]", "no network / sdk init failed"), seen);
    }

    @Test
    public void firstLoginReachesLuaAndRepeatLoginTheSwitchHandle() {
        AlbeZaHelper.toLogin();
        // toLogin only asks User to log in; nothing reaches Lua until the channel answers.
        assertTrue(logs("User").get(0).startsWith("login "));
        channelLogin(42, null);
        assertEquals("42", User.getInstance().getUserInfo().getUID());
        // A second login for the same uid 42 is expected to send "3 " rather than a second login
        // message. Only one userLoginSuccess report is expected, so the repeat is not reported
        // again.
        channelLogin(42, "tok");
        assertEquals(List.of("1 success|42|", "3 "), lua());
        assertEquals(1, logs("Statistics").size());
    }

    @Test
    public void loginFailureReachesLua() {
        SFOnlineHelper.loginListener.onLoginFailed("denied", null);
        // A failed channel login reaches Lua as code 1 with "error|" and the channel's message.
        assertEquals(List.of("1 error|denied"), lua());
    }

    @Test
    public void switchReachesSwitchHandleOrLogoutThenLogin() {
        channelLogin(100, "a");
        // A different uid while 100 is signed in gives "3 ". Unlike the repeat of one uid, it
        // still adds a second Statistics report.
        channelLogin(200, "b");
        assertEquals(List.of("1 success|100|a", "3 "), lua());
        assertEquals(2, logs("Statistics").size());

        // With switch_use_logout set, a change of user is expected as a logout ("2 ") followed by
        // a fresh login message for uid 300.
        System.setProperty("switch_use_logout", "true");
        ShadowLog.clear();
        channelLogin(300, "c");
        assertEquals(List.of("2 ", "1 success|300|c"), lua());
    }

    @Test
    public void logoutReportsStoredUserThenClearsIt() {
        channelLogin(7, "t");
        // logout only asks User to log out; the stored user stays until the channel's onLogout
        // arrives.
        AlbeZaHelper.logout();
        assertTrue(logs("User").get(0).startsWith("logout "));
        SFOnlineHelper.loginListener.onLogout(null);
        // Index 1 follows the login report at index 0. The logout report must carry the user
        // stored at login (UID 7) before that record is cleared to null.
        assertTrue(logs("Statistics").get(1).startsWith("userLogoutSuccess UserInfo[UID=7,"));
        assertNull(User.getInstance().getUserInfo());
        assertEquals(List.of("1 success|7|t", "2 "), lua());
    }

    @Test
    public void paymentCarriesTheLastRole() {
        // goodsID 12 is passed as a number and expected as the text "12"; count is expected to be
        // fixed at 1.
        String order = "pay OrderInfo[amount=600, cpOrderID=o1, count=1, extrasParams=x, goodsID=12, goodsName=gem] ";
        // Called before any setRole, so the order is expected to carry a null role.
        AlbeZaHelper.toPay("o1", "gem", 600, 12, "x");
        String role = "GameRoleInfo[serverID=3, serverName=S3, gameRoleName=Ann, gameRoleID=r9, vipLevel=2, gameBalance=50,"
                + " gameRoleLevel=7, partyName=P, roleCreateTime=t]";
        // The last argument, 0, 2 or 1, is expected to select the flags passed to
        // User.setGameRoleInfo: true/false, false/true and false/false.
        AlbeZaHelper.setRole(3, "S3", "Ann", "r9", 2, 50, 7, "P", "t", 0);
        AlbeZaHelper.setRole(3, "S3", "Ann", "r9", 2, 50, 7, "P", "t", 2);
        AlbeZaHelper.setRole(3, "S3", "Ann", "r9", 2, 50, 7, "P", "t", 1);
        // The second payment carries the role from the most recent setRole call.
        AlbeZaHelper.toPay("o1", "gem", 600, 12, "x");
        assertEquals(List.of("setGameRoleInfo " + role + " true false", "setGameRoleInfo " + role + " false true",
                "setGameRoleInfo " + role + " false false"), logs("User"));
        assertEquals(List.of(order + "null", order + role), logs("Payment"));
    }

    @Test
    public void exitPassesToGameKillsOrAsks() {
        AlbeZaHelper.toExit();
        assertTrue(logs("Sdk").get(0).startsWith("exit "));
        System.setProperty("call_sdk_exit", "true");
        // With call_sdk_exit set, neither answer is expected to kill the process, and only one "4
        // 0" message is expected to reach Lua.
        SFOnlineHelper.exitListener.onSDKExit(true);
        SFOnlineHelper.exitListener.onSDKExit(false);
        assertEquals(List.of("4 0"), lua());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        System.clearProperty("call_sdk_exit");
        // Without call_sdk_exit, the channel's exit answer is expected to kill the process.
        SFOnlineHelper.exitListener.onSDKExit(true);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Resetting the killed list lets the check below show that the dialog alone does not kill
        // the process.
        ShadowProcess.clearKilledProcesses();
        SFOnlineHelper.exitListener.onNoExiterProvide();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出游戏？", shadowOf(dialog).getTitle());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's listener runs through a message on the main looper, so the looper is idled
        // before checking for the kill.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Calling the helper's own notifier method is expected to send "4 1", after the earlier "4
        // 0".
        AlbeZaHelper.instance.onNoExiterProvide();
        assertEquals(List.of("4 0", "4 1"), lua());
    }
}

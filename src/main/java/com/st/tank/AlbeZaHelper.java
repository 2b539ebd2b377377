/*
 * Connects Lua script calls to the AlbeZa. Static methods start login, logout, role reporting,
 * payment and exit. The single instance made by init receives the SDK's notifier callbacks and
 * forwards them to Lua functions whose handles were passed to init. init must come first; it also
 * sets instance, which TankActivity checks before forwarding lifecycle events. savedUser tracks
 * login state, and setRole must precede toPay, because every order carries the stored role.
 */
package com.st.tank;

import com.albeza.AlbeZa;
import com.albeza.Payment;
import com.albeza.Sdk;
import com.albeza.User;
import com.albeza.entity.GameRoleInfo;
import com.albeza.entity.OrderInfo;
import com.albeza.entity.UserInfo;
import com.albeza.notifier.ExitNotifier;
import com.albeza.notifier.LoginNotifier;
import com.albeza.notifier.LogoutNotifier;
import com.albeza.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AlbeZaHelper implements LoginNotifier, LogoutNotifier, SwitchAccountNotifier, ExitNotifier {
    /**
     * Integer handles of Lua functions, used by Cocos2dxLuaJavaBridge to call back into the
     * script.
     */
    private static int exitCallback;
    private static int loginCallback;
    private static int logoutCallback;
    private static GameRoleInfo role;
    private static UserInfo savedUser;
    private static int switchCallback;
    public static AlbeZaHelper instance = null;

    /**
     * The SDK is initialised and given onCreate before this object is created and registered as
     * every notifier, and instance is assigned only here.
     */
    public static void init(int loginHandle, int logoutHandle, int switchHandle, int exitHandle) {
        TankActivity.logo("sdk init  \n");
        Sdk.getInstance().init(TankActivity.instance, "YOUR_APP_ID", "YOUR_APP_KEY");
        Sdk.getInstance().onCreate(TankActivity.instance);
        instance = new AlbeZaHelper();
        loginCallback = loginHandle;
        logoutCallback = logoutHandle;
        switchCallback = switchHandle;
        exitCallback = exitHandle;
        AlbeZa.getInstance().setLoginNotifier(instance);
        AlbeZa.getInstance().setLogoutNotifier(instance);
        AlbeZa.getInstance().setSwitchAccountNotifier(instance);
        AlbeZa.getInstance().setExitNotifier(instance);
    }

    @Override
    public void onFailed(String message, String reason) {
        TankActivity.logo("sdk failed  \n");
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCallback, "error|" + message);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(UserInfo uinfo) {
        // A second success while a user is saved is reported as an account switch
        if (savedUser != null) {
            TankActivity.logo("sdk switch  \n");
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(switchCallback, "");
            savedUser = null;
            return;
        }
        // Because the switch branch clears savedUser, the success after a switch counts as a fresh
        // login. Example: login A sends "success|A|tok", the next success sends the switch
        // callback, and the one after that is a login again.
        TankActivity.logo("sdk login " + uinfo + "  \n");
        savedUser = uinfo;
        String token = uinfo.getToken();
        // A null token would otherwise be concatenated as the text "null"; here it becomes empty,
        // giving "success|1001|".
        if (token == null) {
            token = "";
        }
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCallback, "success|" + uinfo.getUID() + "|" + token);
    }

    @Override
    public void onSuccess() {
        TankActivity.logo("sdk logout  \n");
        // Clears the saved user, so the next login success is treated as a first login, then calls
        // the Lua logout function with an empty string.
        savedUser = null;
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(logoutCallback, "");
    }

    public static void toLogin() {
        User.getInstance().login(TankActivity.instance);
    }

    public static void logout() {
        TankActivity.logo("sdk tologout  \n");
        // Cleared before the SDK is asked to log out, so a success arriving later is treated as a
        // new login.
        savedUser = null;
        User.getInstance().logout(TankActivity.instance);
    }

    public static void setRole(int serverId, String serverName, String roleName, String roleId, int vipLevel, int balance, int roleLevel, String partyName, String createTime, int type) {
        // type maps onto the two flags: 0 gives (true, false), 2 gives (false, true), and any
        // other value, such as 1, gives (false, false).
        TankActivity.logo("sdk setrole " + type + "  \n");
        role = new GameRoleInfo();
        // Numbers reach the SDK as decimal strings; serverId 3 becomes "3".
        role.setServerID(String.valueOf(serverId));
        role.setServerName(serverName);
        role.setGameRoleName(roleName);
        role.setGameRoleID(roleId);
        role.setVipLevel(String.valueOf(vipLevel));
        role.setGameBalance(String.valueOf(balance));
        role.setGameRoleLevel(String.valueOf(roleLevel));
        role.setPartyName(partyName);
        role.setRoleCreateTime(createTime);
        User.getInstance().setGameRoleInfo(TankActivity.instance, role, type == 0, type == 2);
    }

    public static void toPay(String cpOrderId, String goodsName, int amount, int goodsId, String extras) {
        TankActivity.logo("sdk topay  \n");
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setAmount(amount);
        orderInfo.setCpOrderID(cpOrderId);
        // Every order is for one item, and amount is passed on unchanged.
        orderInfo.setCount(1);
        orderInfo.setExtrasParams(extras);
        orderInfo.setGoodsID(String.valueOf(goodsId));
        orderInfo.setGoodsName(goodsName);
        // role is whatever setRole stored last, or null if setRole was never called.
        Payment.getInstance().pay(TankActivity.instance, orderInfo, role);
    }

    public static void toExit() {
        TankActivity.logo("java toexit\n");
        Sdk.getInstance().exit(TankActivity.instance);
    }

    @Override
    public void onSDKExit() {
        TankActivity.logo("java callback exit 0\n");
        // The exit handle receives "0" here and "1" from onNoExiterProvide, so the script can tell
        // the two exit paths apart.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(exitCallback, "0");
    }

    @Override
    public void onNoExiterProvide() {
        TankActivity.logo("java callback exit 1\n");
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(exitCallback, "1");
    }
}

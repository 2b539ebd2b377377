/*
 * Stand-in for the Cocos2d-x Lua bridge and the game's Lua script behind it: a call to a Lua
 * function is logged with its handle and value.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionId + " " + value);
    }
}

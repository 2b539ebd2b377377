/*
 * Main Cocos2d-x activity. It stores itself in the static instance that helper classes use, hands
 * itself to each helper on creation, and forwards lifecycle events to the AlbeZa. Apart from
 * onStart, forwarding waits until AlbeZaHelper.init has created its instance, so earlier events
 * are not passed on. The activity also owns a shared debug log stream, which logo opens on first
 * use and onDestroy closes.
 */
package com.st.tank;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.albeza.Sdk;

import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class TankActivity extends Cocos2dxActivity {
    private static FileOutputStream fos;
    public static TankActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initHelper, because AlbeZaHelper reads instance for every SDK request.
        instance = this;
        initHelper();
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initHelper() {
        NetHelper.init(this);
        DecompressHelper.init(this);
        AppHelper.init(this);
        DeviceHelper.init(this);
        XGPushHelper.init(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike the other callbacks, onStart is forwarded even before AlbeZaHelper.init has run.
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onDestroy(this);
        }
        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
            }
            fos = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        setIntent(intent);
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onNewIntent(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (AlbeZaHelper.instance != null) {
            Sdk.getInstance().onRestart(this);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
        // Requests 5 red, 6 green and 5 blue bits, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return view;
    }

    // Appends a debug message to a log file on external storage
    public static void logo(String str) {
        try {
            if (fos == null) {
                // Opened without the append flag, so the file is emptied at the first message and
                // later messages accumulate. The stream stays open until onDestroy, after which the
                // next message opens it afresh. Any failure is swallowed, so logging never throws.
                fos = new FileOutputStream("/mnt/sdcard/tanklogo.log");
            }
            fos.write(str.getBytes());
            fos.flush();
        } catch (Exception e) {
        }
    }
}

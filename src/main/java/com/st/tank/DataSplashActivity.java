/*
 * Splash screen that starts TankActivity and closes itself when the splash ends, drawn on an
 * opaque black background (0xFF000000 in ARGB).
 */
package com.st.tank;

import android.content.Intent;
import android.graphics.Color;

import com.albeza.AlbeZaSplashActivity;

public class DataSplashActivity extends AlbeZaSplashActivity {
    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, TankActivity.class));
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }
}

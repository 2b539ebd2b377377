/*
 * Stand-in for the AlbeZa aggregator SDK's splash screen: a plain view in the subclass's
 * background colour, which ends after two seconds with onSplashStop.
 */
package com.albeza;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class AlbeZaSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, 2000);
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}

/*
 * Stand-in for the AlbeZa aggregator SDK's core: init hands the activity to the channel adapter,
 * exit asks the adapter to exit, and the lifecycle calls are logged.
 */
package com.albeza;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.albeza.channel.IChannelSdkAdapter;
import com.albeza.channel.yijie.SdkAdapter;

public class Sdk {
    private static final String TAG = "Sdk";
    private static final Sdk instance = new Sdk();
    private IChannelSdkAdapter adapter;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String appKey) {
        Log.i(TAG, "init " + activity + " " + appId + " " + appKey);
        adapter = SdkAdapter.getInstance();
        adapter.init(activity);
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit " + activity);
        adapter.exit(activity);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }
}

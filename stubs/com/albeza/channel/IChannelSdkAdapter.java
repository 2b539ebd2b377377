/*
 * Stand-in for the AlbeZa aggregator SDK's channel adapter type.
 */
package com.albeza.channel;

import android.app.Activity;

public interface IChannelSdkAdapter {
    void init(Activity activity);

    void exit(Activity activity);

    String getChannelSdkVersion();

    String getAlbeZaVersion();

    boolean isShowExitDialog();
}

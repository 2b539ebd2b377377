/*
 * Stand-in for the AlbeZa aggregator SDK's exit notifier, which the game hands in.
 */
package com.albeza.notifier;

public interface ExitNotifier {
    void onSDKExit();

    void onNoExiterProvide();
}

/*
 * Stand-in for the AlbeZa aggregator SDK's start-up notifier, which the game hands in.
 */
package com.albeza.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String reason);
}

/*
 * Stand-in for the AlbeZa aggregator SDK's logout notifier, which the game hands in.
 */
package com.albeza.notifier;

public interface LogoutNotifier {
    void onSuccess();
}

/*
 * Stand-in for the AlbeZa aggregator SDK's account-switch notifier, which the game hands in.
 */
package com.albeza.notifier;

import com.albeza.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
}

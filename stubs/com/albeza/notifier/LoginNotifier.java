/*
 * Stand-in for the AlbeZa aggregator SDK's login notifier, which the game hands in.
 */
package com.albeza.notifier;

import com.albeza.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String reason);
}

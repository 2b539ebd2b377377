/*
 * Stand-in for the AlbeZa aggregator SDK's payment service: an order is logged and never paid.
 */
package com.albeza;

import android.app.Activity;
import android.util.Log;

import com.albeza.entity.GameRoleInfo;
import com.albeza.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo role) {
        Log.i("Payment", "pay " + orderInfo + " " + role);
    }
}

/*
 * Stand-in for Alipay's PayTask (payment through the Alipay app or its web checkout). No payment
 * service is reached: pay() always answers a failed payment, in Alipay's result form
 * resultStatus={...};memo={...};result={...}, so an order stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String FAILED =
            "resultStatus={4000};memo={no payment service is reachable};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return FAILED;
    }
}

/*
 * Stand-in for Alipay's PayTask (payment through the Alipay app or its web checkout). No payment
 * service is reached: pay() always answers a failed payment, in Alipay's result form
 * resultStatus={...};memo={...};result={...}, so an order stays unpaid. Only test code, in this
 * package, can make it answer otherwise, through the package-private resultForTests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String FAILED =
            "resultStatus={4000};memo={no payment service is reachable};result={}";

    /** Set by tests alone: the answer pay() gives in place of the failure, while not null. */
    static volatile String resultForTests;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String answer = resultForTests;
        return answer != null ? answer : FAILED;
    }
}

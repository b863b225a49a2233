package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Plain stand-in for the Alipay payment service (billing), written from this app's caller
 * (core/pay/alipay/PayRunnable). No payment can be made here: pay answers in Alipay's result format
 * with resultStatus 6001, the user cancelled. Only a test's own call to setResultForTest changes
 * the answer.
 */
public class PayTask {

    /** Alipay's result string for a payment the user cancelled. */
    public static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static volatile String resultForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real flow would and returns the result string, unpaid unless a test set
     * another answer.
     */
    public String pay(String orderInfo) {
        // Returns at once, ignores orderInfo and opens no payment page; Alipay's pay blocks until
        // the user finishes or leaves.
        String result = resultForTest;
        return result != null ? result : RESULT_CANCELLED;
    }

    /**
     * For tests only: the answer every later pay call returns (for example
     * "resultStatus={9000};memo={};result={...}"); null restores the unpaid answer.
     */
    public static void setResultForTest(String result) {
        resultForTest = result;
    }
}

// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): only the members this app calls.
// Billing is not reached: a payment is never paid here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers at once with resultStatus "6001" (the user cancelled), so no order is paid. A
 * test may set another status for the following payments with setTestResultStatus.
 */
public class PayTask {

    public static final String STATUS_CANCELLED = "6001";

    private static volatile String sTestResultStatus;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * For tests only: the resultStatus that the next payV2 calls answer; null restores "6001".
     */
    public static void setTestResultStatus(String resultStatus) {
        sTestResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = sTestResultStatus != null ? sTestResultStatus : STATUS_CANCELLED;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}

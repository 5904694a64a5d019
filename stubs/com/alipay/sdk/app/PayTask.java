// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): only the members this app calls.
// Billing is not reached: a payment is never paid here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers at once with resultStatus "6001" (the user cancelled), so no order is paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

// Stand-in for Alipay's PayTask (com.alipay.sdk, served, but it would really pay, reaching Alipay's
// servers or its client, and cannot complete under Robolectric): every payment ends unpaid, as the
// user cancelling it in Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers at once with resultStatus 6001 (cancelled by the user), never 9000 (paid).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

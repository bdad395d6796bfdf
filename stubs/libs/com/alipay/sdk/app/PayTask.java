/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The Alipay payment service is not
 * part of this build, so every payment answers unpaid: resultStatus "6001" with a memo saying the
 * service isn't available here. Nothing makes it answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, unpaid, in the keys the app reads: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝支付服务在此不可用，订单未支付");
        return result;
    }
}

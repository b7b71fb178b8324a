/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing service, not here. Every payment is answered
   unpaid, as when the user leaves the Alipay page: resultStatus "6001". Only a test may set `resultStatus` to another
   code (e.g. "9000", paid) to drive the caller's other branches. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing service, not here. Every payment is answered
   unpaid, as when the user leaves the Alipay page: resultStatus "6001". Only a test may set `resultStatus` to another
   code (e.g. "9000", paid) to drive the caller's other branches; a paid order is then reported to its notify_url, as
   Alipay's server reports it to the merchant. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once without opening any payment page, unlike the real payV2, which blocks the
     * calling thread until the user finishes in Alipay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if ("9000".equals(resultStatus)) {
            notifyMerchant(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    private static void notifyMerchant(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (!order.containsKey("notify_url")) return;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(("out_trade_no=" + order.get("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            http.getResponseCode();
        } catch (IOException e) {
            // the merchant's server is not reachable: the payment stays unreported
        }
    }
}

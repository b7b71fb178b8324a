/* Stand-in for the UnionPay payment control (com.unionpay.UPPayAssistEx): a billing service, not here. Nothing is
   started and nothing is paid; no "pay_result" ever comes back to the caller. */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
    }
}

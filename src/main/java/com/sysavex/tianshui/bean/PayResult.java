/*
 * Copies the map entries keyed resultStatus and result into read-only fields and ignores every
 * other key. A null map, or a missing key, leaves the matching field null.
 */
package com.sysavex.tianshui.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class PayResult implements Serializable {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            // TextUtils.equals is null-safe, so a null key is skipped without an exception. For
            // example, {resultStatus=s, memo=m} yields resultStatus s and result null.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

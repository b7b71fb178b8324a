/*
 * Holds the string constant for the recharge pay type, for comparing against pay type values.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class PayType implements Serializable {
    public static final String TYPE_RECHARGE = "recharge";
}

/*
 * Event value carrying a message string fixed at construction.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class PayOkEvent implements Serializable {
    private String message;

    public PayOkEvent(String message) {
        this.message = message;
    }
}

/*
 * Response whose payload is one data string, carried beside code and message.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CheckPhoneResponse implements Serializable {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}

/*
 * Response that carries only a code and a message.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CertificateMyDeleteBean implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

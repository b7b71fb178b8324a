/*
 * Wraps a single url string, set once by the constructor and then only read.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class RegisterSopPicBean implements Serializable {
    private String url;

    public RegisterSopPicBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

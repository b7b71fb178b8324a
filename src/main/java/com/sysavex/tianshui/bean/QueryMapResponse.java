/*
 * Wraps a code, a message and a list of LocationInfo entries; serializing it also needs those
 * entries to be serializable.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class QueryMapResponse implements Serializable {
    private String code;
    private String message;
    private List<LocationInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<LocationInfo> getData() {
        return data;
    }
}

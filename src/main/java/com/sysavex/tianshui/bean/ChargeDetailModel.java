/*
 * Read-only pair of strings, standard and standardInfo, with no setters or constructor.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class ChargeDetailModel implements Serializable {
    private String standard;
    private String standardInfo;

    public String getStandard() {
        return standard;
    }

    public String getStandardInfo() {
        return standardInfo;
    }
}

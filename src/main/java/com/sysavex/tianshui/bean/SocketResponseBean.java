/*
 * Holds a plNo and its freeParkingSpace, both as strings; a count must be parsed before use.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class SocketResponseBean implements Serializable {
    private String plNo;
    private String freeParkingSpace;

    public String getPlNo() {
        return plNo;
    }

    public String getFreeParkingSpace() {
        return freeParkingSpace;
    }
}

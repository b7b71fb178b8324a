package com.sysavex.tianshui.bean;

import java.io.Serializable;

/**
 * Read-only place record with a title, an address, and latitude and lonTitude as doubles that
 * default to 0.0 when unset.
 */
public class LocationInfo implements Serializable {
    private String title;
    private String address;
    private double latitude;
    private double lonTitude;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLonTitude() {
        return lonTitude;
    }
}

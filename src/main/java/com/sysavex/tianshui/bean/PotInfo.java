/*
 * Mutable record of one location: coordinates, code, name, type, address, total and left counts, a
 * distance and a distance message. Every field has a setter, so an instance is filled field by
 * field after the no-argument constructor. Coordinates are primitive doubles that default to 0,
 * while the counts and distance are strings. Any arithmetic on them, or sorting by distance, must
 * parse them first.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class PotInfo implements Serializable {
    private double lat;
    private double lng;
    private String potCode;
    private String potName;
    private String type;
    private String address;
    private String total;
    private String left;
    /**
     * distance and distanceMsg are stored independently, so setting one leaves the other
     * unchanged.
     */
    private String distance;
    private String distanceMsg;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPotCode() {
        return potCode;
    }

    public void setPotCode(String potCode) {
        this.potCode = potCode;
    }

    public String getPotName() {
        return potName;
    }

    public void setPotName(String potName) {
        this.potName = potName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceMsg() {
        return distanceMsg;
    }

    public void setDistanceMsg(String distanceMsg) {
        this.distanceMsg = distanceMsg;
    }
}

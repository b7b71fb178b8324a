/*
 * Mutable location with latitude, longitude, radius and city name.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class Location implements Serializable {
    /**
     * lat and lng are boxed Doubles, so either can be null. Unboxing a null from getLat() or
     * getLng() into a double throws NullPointerException.
     */
    private Double lat;
    private Double lng;
    /**
     * radius is a primitive float and defaults to 0 when unset.
     */
    private float radius;
    private String city;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

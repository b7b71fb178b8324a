/*
 * Plain mutable record of one search-history entry: place name, address, latitude, longitude and a
 * place type. Latitude and longitude are boxed Doubles, so an entry without coordinates holds null
 * instead of 0.0, and PoiDao keeps that null when reading and writing.
 */
package com.sysavex.tianshui.db;

/**
 * A searched place kept in the search history.
 */
public class Poi {
    private String poi;
    private String poiaddress;
    private Double lat;
    private Double lng;
    private String plType;

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getPoiaddress() {
        return poiaddress;
    }

    public void setPoiaddress(String poiaddress) {
        this.poiaddress = poiaddress;
    }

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

    public String getPlType() {
        return plType;
    }

    public void setPlType(String plType) {
        this.plType = plType;
    }
}

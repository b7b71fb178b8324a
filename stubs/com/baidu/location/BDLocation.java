/* Stand-in for the Baidu Location SDK (com.baidu.location.BDLocation): one location fix, with the SDK's result types
   (61 a satellite fix, 161 a network fix, 62 no fix could be made). No address lookup is done, so the city is null. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(int locType, double latitude, double longitude, float radius) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Always null here; the real SDK fills the city when address lookup is turned on in its
     * options.
     */
    public String getCity() {
        return null;
    }
}

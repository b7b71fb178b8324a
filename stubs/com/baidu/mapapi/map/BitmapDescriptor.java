/* Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor): the picture of a marker, as a drawable
   resource. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    /**
     * Holds only the resource id; the real descriptor holds a decoded bitmap.
     */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

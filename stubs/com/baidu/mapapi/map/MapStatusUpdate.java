/* Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapStatusUpdate): a camera move to a status. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}

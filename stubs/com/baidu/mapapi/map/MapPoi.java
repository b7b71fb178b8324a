/* Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapPoi): a place label tapped on the map (never, here). */
package com.baidu.mapapi.map;

/**
 * Carries no name or position, unlike the real MapPoi.
 */
public class MapPoi {
}

/* Stand-in for the Baidu Map SDK's weather search (com.baidu.mapapi.search.weather): the weather now. */
package com.baidu.mapapi.search.weather;

public class WeatherSearchRealTime {
    String phenomenon;

    public String getPhenomenon() {
        return phenomenon;
    }
}

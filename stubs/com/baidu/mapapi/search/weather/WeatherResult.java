/* Stand-in for the Baidu Map SDK's weather search (com.baidu.mapapi.search.weather): a search result. */
package com.baidu.mapapi.search.weather;

public class WeatherResult {
    WeatherSearchRealTime realTimeWeather;

    public WeatherSearchRealTime getRealTimeWeather() {
        return realTimeWeather;
    }
}

/* Stand-in for the Baidu Map SDK's weather search (com.baidu.mapapi.search.weather): the listener a search answers. */
package com.baidu.mapapi.search.weather;

public interface OnGetWeatherResultListener {
    void onGetWeatherResultListener(WeatherResult result);
}

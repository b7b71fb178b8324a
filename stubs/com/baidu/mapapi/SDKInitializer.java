/* Stand-in for the Baidu Map SDK's initializer (com.baidu.mapapi.SDKInitializer): the real one loads the native map
   engine and checks the app key; the stand-in map needs neither. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

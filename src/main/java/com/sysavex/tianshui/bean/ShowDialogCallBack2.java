/*
 * Callback taking a Baidu map LatLng for the user and a PotInfo.
 */
package com.sysavex.tianshui.bean;

import com.baidu.mapapi.model.LatLng;

public interface ShowDialogCallBack2 {
    void showAbduction(LatLng userLocation, PotInfo potInfo);
}

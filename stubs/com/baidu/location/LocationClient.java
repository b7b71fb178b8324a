/* Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient): the positioning hardware is a device, so
   this client asks the platform's LocationManager for its last known fix (GPS first, then network; on Robolectric a
   test sets it through ShadowLocationManager). start() reports one fix to the listeners on the main looper, or a
   fix of type 62 when there is none (or no permission to read it); stop() drops a fix not yet reported. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.post(() -> {
            BDLocation fix = lastKnownFix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            int type = BDLocation.TypeGpsLocation;
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
            if (location != null) {
                return new BDLocation(type, location.getLatitude(), location.getLongitude(), location.getAccuracy());
            }
        } catch (SecurityException e) {
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0);
    }
}
